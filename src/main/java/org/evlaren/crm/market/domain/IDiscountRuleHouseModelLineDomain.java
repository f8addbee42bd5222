package org.evlaren.crm.market.domain;

import org.evlaren.core.domain.IBfpDomain;

/** 
 * 优惠规则房屋模型行
 */
public interface IDiscountRuleHouseModelLineDomain extends IBfpDomain{

}
