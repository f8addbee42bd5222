package org.evlaren.contractmanagement.contractprocess.domain;

import com.fennorex.ris.core.domain.IPVoucherWithAttachmentDomain;

/**
 * 工程诉讼接口
 */
public interface IContractSuitVDomain extends IPVoucherWithAttachmentDomain{

}
