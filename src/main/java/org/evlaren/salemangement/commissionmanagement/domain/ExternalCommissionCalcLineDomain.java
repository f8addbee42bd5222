/*
 * Domain class for external commission calculator lines. Its constructor only calls BfpDomain, so
 * behaviour is entirely inherited.
 */
package org.evlaren.salemangement.commissionmanagement.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 *  Description. 外部佣金计算器明细 Domain
 */
public class ExternalCommissionCalcLineDomain extends BfpDomain implements IExternalCommissionCalcLineDomain
{
    
    public ExternalCommissionCalcLineDomain()
    {
        super();
    }
    
}
