package org.evlaren.contractmanagement.contractprocess.domain;

import com.fennorex.ris.core.domain.IPVoucherWithAttachmentDomain;

/**
 * 工程签证联系单接口
 */
public interface IContractClarificationVDomain extends IPVoucherWithAttachmentDomain{

}
