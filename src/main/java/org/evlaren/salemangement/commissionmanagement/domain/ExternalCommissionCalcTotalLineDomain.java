/*
 * Domain class for external commission calculation total lines. It declares just a constructor
 * that delegates to the BfpDomain parent.
 */
package org.evlaren.salemangement.commissionmanagement.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 *  Description. 外部佣金计算汇总 Domain
 */
public class ExternalCommissionCalcTotalLineDomain extends BfpDomain implements IExternalCommissionCalcTotalLineDomain
{
    
    public ExternalCommissionCalcTotalLineDomain()
    {
        super();
    }
    
}
