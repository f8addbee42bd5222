package org.evlaren.crm.market.domain;

import org.evlaren.core.domain.IBfpDomain;

/** 
 * 优惠规则朝向行
 */
public interface IDiscountRuleOrientationLineDomain extends IBfpDomain{
	
}
