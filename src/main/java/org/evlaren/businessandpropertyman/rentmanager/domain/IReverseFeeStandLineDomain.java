package org.evlaren.businessandpropertyman.rentmanager.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 租赁管理 租金基本条款(倒挂) 费用标准附表
 */
public interface IReverseFeeStandLineDomain extends IBfpDomain {
}
