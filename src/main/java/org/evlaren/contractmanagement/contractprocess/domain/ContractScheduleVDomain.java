package org.evlaren.contractmanagement.contractprocess.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;

/**
 * 工程进度实体域
 */
public class ContractScheduleVDomain extends PVoucherWithAttachmentDomain implements IContractScheduleVDomain{

}
