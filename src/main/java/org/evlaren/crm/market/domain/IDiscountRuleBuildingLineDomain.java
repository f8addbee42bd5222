package org.evlaren.crm.market.domain;

import org.evlaren.core.domain.IBfpDomain;

/** 
 * 优惠规则楼盘行
 */
public interface IDiscountRuleBuildingLineDomain extends IBfpDomain {
}
