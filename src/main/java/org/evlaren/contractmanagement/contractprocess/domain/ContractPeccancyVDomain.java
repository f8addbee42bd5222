package org.evlaren.contractmanagement.contractprocess.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;

/**
 * 工程违章处理实体域
 */
public class ContractPeccancyVDomain extends PVoucherWithAttachmentDomain implements IContractPeccancyVDomain{

}
