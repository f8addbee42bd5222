package org.evlaren.crm.market.domain;

import org.evlaren.core.domain.IBfpDomain;

/** 
 * 优惠规则房屋用途行
 */
public interface IDiscountRuleHouseKindLineDomain extends IBfpDomain{

}
