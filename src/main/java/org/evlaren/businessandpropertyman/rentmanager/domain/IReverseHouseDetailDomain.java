package org.evlaren.businessandpropertyman.rentmanager.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 租赁管理 租金基本条款(倒挂) 房屋明细 附表
 */
public interface IReverseHouseDetailDomain extends IBfpDomain {
}
