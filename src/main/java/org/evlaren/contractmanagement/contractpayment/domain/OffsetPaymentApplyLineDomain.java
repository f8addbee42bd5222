package org.evlaren.contractmanagement.contractpayment.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 *  系统:
 * 功能:OffsetPaymentApplyLineDomain
 * 模块:  合同管理 抵付款申请  抵付明细(OffsetPaymentApplyLine)
 * 
 */

public class OffsetPaymentApplyLineDomain extends BfpDomain implements IOffsetPaymentApplyLineDomain{
}
