package org.evlaren.crm.market.domain;

import org.evlaren.core.domain.IBfpDomain;

/** 
 * 优惠规则房间行
 */
public interface IDiscountRuleRoomLineDomain extends IBfpDomain {
	
}
