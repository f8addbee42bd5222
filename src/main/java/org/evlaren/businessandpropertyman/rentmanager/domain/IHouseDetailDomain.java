package org.evlaren.businessandpropertyman.rentmanager.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 租赁管理 租赁签订附表 房屋明细
 */
public interface IHouseDetailDomain extends IBfpDomain {
}
