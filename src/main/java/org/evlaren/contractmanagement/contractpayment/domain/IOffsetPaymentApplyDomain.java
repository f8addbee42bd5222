package org.evlaren.contractmanagement.contractpayment.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;

/**
 *  系统:
 * 功能:OffsetPaymentApplyDomain
 * 模块:  合同管理 抵付款申请  (OffsetPaymentApply)
 * 
 */
public interface IOffsetPaymentApplyDomain extends IPHdVoucherDomain{
}
