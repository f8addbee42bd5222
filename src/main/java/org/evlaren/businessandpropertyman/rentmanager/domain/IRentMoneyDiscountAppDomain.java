package org.evlaren.businessandpropertyman.rentmanager.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;

/**
 * 租赁管理,租金减免申请
 * 根据合同约定或客户生意情况须开具租金减免发票的情形，由租赁经办人制定租金减免发票申请表。
 */
public interface IRentMoneyDiscountAppDomain extends IPHdVoucherDomain {
}
