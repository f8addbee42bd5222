/*
 * Domain class for external commission settlement lines. It adds nothing beyond a constructor that
 * delegates to BfpDomain.
 */
package org.evlaren.salemangement.commissionmanagement.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 *  Description. 外部佣金结算明细 Domain
 */
public class ExternalCommissionSettleLineDomain extends BfpDomain implements IExternalCommissionSettleLineDomain
{
    
    public ExternalCommissionSettleLineDomain()
    {
        super();
    }
    
}
