package org.evlaren.contractmanagement.contractprocess.domain;

import com.fennorex.ris.core.domain.IPVoucherWithAttachmentDomain;

/**
 * 工程违章处理接口
 */
public interface IContractPeccancyVDomain extends IPVoucherWithAttachmentDomain{

}
