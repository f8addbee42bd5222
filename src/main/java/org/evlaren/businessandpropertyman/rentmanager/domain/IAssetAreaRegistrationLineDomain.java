package org.evlaren.businessandpropertyman.rentmanager.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 租赁管理 资产面积登记,每月月初进行梳理汇总，出具登记表。
 * 标准子单据
 */
public interface IAssetAreaRegistrationLineDomain extends IBfpDomain {

}
