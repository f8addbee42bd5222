package org.evlaren.contractmanagement.contractpayment.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 *  系统:
 * 功能:SupplyOrderDomain
 * 模块:  合同管理 付款申请  供货明细(SupplyOrder)
 * 
 */

public class SupplyOrderDomain extends BfpDomain implements ISupplyOrderDomain{
}
