package org.evlaren.businessandpropertyman.rentmanager.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 租赁管理 租金分拆合并申请明细
 */
public interface IRentSplitMergeLineDomain extends IBfpDomain {
}
