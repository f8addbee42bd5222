/*
 * Domain class for external commission settlement vouchers. Its constructor only calls
 * PHdVoucherDomain, leaving all behaviour inherited.
 */
package org.evlaren.salemangement.commissionmanagement.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

/**
 *  Description. 外部佣金结算 Domain
 */
public class ExternalCommissionSettleDomain extends PHdVoucherDomain implements IExternalCommissionSettleDomain
{
    
    public ExternalCommissionSettleDomain()
    {
        super();
    }
    
}
