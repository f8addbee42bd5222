/*
 * Domain class for external commission calculation detail lines. It adds nothing beyond a
 * constructor that delegates to BfpDomain's constructor.
 */
package org.evlaren.salemangement.commissionmanagement.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 *  Description. 外部佣金计算详情明细 Domain
 */
public class ExternalCommissionCalcDetailLineDomain extends BfpDomain implements IExternalCommissionCalcDetailLineDomain
{
    
    public ExternalCommissionCalcDetailLineDomain()
    {
        super();
    }
    
}
