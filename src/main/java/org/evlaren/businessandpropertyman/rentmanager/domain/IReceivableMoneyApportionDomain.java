package org.evlaren.businessandpropertyman.rentmanager.domain;

import org.evlaren.core.template.domain.IGeneralVoucherDomain;

/**
 * 租赁管理 应收租金分摊表
 * 标准单据
 */
public interface IReceivableMoneyApportionDomain extends IGeneralVoucherDomain {
}
