package org.evlaren.contractmanagement.contractprocess.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;

/**
 * 洽商单实体域
 */
public class ContractPalaverVDomain extends PVoucherWithAttachmentDomain implements IContractPalaverVDomain{

}
