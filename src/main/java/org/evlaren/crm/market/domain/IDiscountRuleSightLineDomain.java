package org.evlaren.crm.market.domain;

import org.evlaren.core.domain.IBfpDomain;

/** 
 * 优惠规则景观行
 */
public interface IDiscountRuleSightLineDomain extends IBfpDomain{
	
}
