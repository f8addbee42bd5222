package org.evlaren.businessandpropertyman.rentmanager.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 租赁管理 金额定价表附表
 */
public interface IMoenyPriceLineDomain extends IBfpDomain {
}
