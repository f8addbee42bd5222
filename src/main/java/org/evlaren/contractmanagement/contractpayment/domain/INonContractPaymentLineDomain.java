package org.evlaren.contractmanagement.contractpayment.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 *  系统:
 * 功能:NonContractPaymentLineDomain
 * 模块:  合同管理 非合同付款登记  付款记录(NonContractPaymentLine)
 * 
 */
public interface INonContractPaymentLineDomain extends IBfpDomain{
}
