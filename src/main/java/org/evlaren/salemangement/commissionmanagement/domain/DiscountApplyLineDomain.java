/*
 * Domain class for discount application lines. It defines nothing beyond a constructor that calls
 * BfpDomain.
 */
package org.evlaren.salemangement.commissionmanagement.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 *  Description. 让利申请明细 Domain
 */
public class DiscountApplyLineDomain extends BfpDomain implements IDiscountApplyLineDomain
{
    
    public DiscountApplyLineDomain()
    {
        super();
    }
    
}
