package org.evlaren.businessandpropertyman.rentmanager.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;

/**
 * 租赁管理 租金分拆合并申请
 */
public interface IRentSplitMergeDomain extends IPHdVoucherDomain {
}
