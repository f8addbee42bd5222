/*
 * Domain class for the commission subscribe voucher. Its constructor only calls the parent, so all
 * behaviour is inherited.
 */
package org.evlaren.salemangement.commissionmanagement.domain;

import org.evlaren.core.template.domain.HdVoucherDomain;

/**
 *  Description. 佣金认购单 Domain
 */
public class CommissionSubscribeVDomain extends HdVoucherDomain implements ICommissionSubscribeVDomain
{

    public CommissionSubscribeVDomain()
    {
        super();
    }

}
