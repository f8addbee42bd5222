package org.evlaren.purchasemanagement.tendermanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 招标单位 Domain 接口
 * 
 * Comments: 招标单位 Domain 接口
 */
public interface ITenderUnitListDomain extends IBfpDomain {

}
