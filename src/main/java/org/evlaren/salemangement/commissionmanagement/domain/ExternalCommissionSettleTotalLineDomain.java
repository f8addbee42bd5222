/*
 * Domain class for external commission settlement total lines. It declares only a constructor that
 * calls BfpDomain, so all behaviour is inherited.
 */
package org.evlaren.salemangement.commissionmanagement.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 *  Description. 外部佣金结算汇总 Domain
 */
public class ExternalCommissionSettleTotalLineDomain extends BfpDomain implements IExternalCommissionSettleTotalLineDomain
{
    
    public ExternalCommissionSettleTotalLineDomain()
    {
        super();
    }
    
}
