package org.evlaren.contractmanagement.contractprocess.domain;

import com.fennorex.ris.core.domain.IPVoucherWithAttachmentDomain;

/**
 * 工程进度接口
 */
public interface IContractScheduleVDomain extends IPVoucherWithAttachmentDomain{

}
