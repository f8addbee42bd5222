package org.evlaren.contractmanagement.contractprocess.domain;

import com.fennorex.ris.core.domain.IPVoucherWithAttachmentDomain;

/**
 * 洽商单实体接口
 */
public interface IContractPalaverVDomain extends IPVoucherWithAttachmentDomain{

}
