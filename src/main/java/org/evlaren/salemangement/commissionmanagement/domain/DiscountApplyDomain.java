/*
 * Domain class for discount applications. Its constructor only calls PHdVoucherDomain, so all
 * voucher behaviour is inherited unchanged.
 */
package org.evlaren.salemangement.commissionmanagement.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

/**
 *  Description. 让利申请 Domain
 */
public class DiscountApplyDomain extends  PHdVoucherDomain implements IDiscountApplyDomain
{
    
    public DiscountApplyDomain()
    {
        super();
    }
    
}
