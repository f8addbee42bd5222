package org.evlaren.contractmanagement.contractprocess.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;

/**
 * 工程诉讼实体域
 */
public class ContractSuitVDomain extends PVoucherWithAttachmentDomain implements IContractSuitVDomain{

}
