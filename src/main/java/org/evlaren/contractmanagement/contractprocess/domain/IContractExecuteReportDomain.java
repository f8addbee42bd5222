package org.evlaren.contractmanagement.contractprocess.domain;

import com.fennorex.ris.core.domain.IPVoucherWithAttachmentDomain;

/**
 * 工程执行报告值域接口
 */
public interface IContractExecuteReportDomain extends IPVoucherWithAttachmentDomain{

}
