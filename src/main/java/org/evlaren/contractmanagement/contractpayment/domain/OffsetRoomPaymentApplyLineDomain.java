package org.evlaren.contractmanagement.contractpayment.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 *  系统:
 * 功能:OffsetRoomPaymentApplyLineDomain
 * 模块:  合同管理 抵付款申请  房源明细(OffsetRoomPaymentApplyLine)
 * 
 */

public class OffsetRoomPaymentApplyLineDomain extends BfpDomain implements IOffsetRoomPaymentApplyLineDomain{
}
