package org.evlaren.businessandpropertyman.rentmanager.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 租赁管理 租赁签订附表 费用标准
 */
public interface IFeeStandLineDomain extends IBfpDomain {
}
