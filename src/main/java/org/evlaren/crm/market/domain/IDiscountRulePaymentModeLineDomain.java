package org.evlaren.crm.market.domain;

import org.evlaren.core.domain.IBfpDomain;

/** 
 * 优惠规则付款方式
 */
public interface IDiscountRulePaymentModeLineDomain extends IBfpDomain {
	
}
