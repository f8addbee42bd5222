package org.evlaren.contractmanagement.contractpayment.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 *  系统:
 * 功能:NonContractPaymentFilesDomain
 * 模块:  合同管理 非合同付款登记  附件(NonContractPaymentFiles)
 * 
 */
public interface INonContractPaymentFilesDomain extends IBfpDomain{
}
