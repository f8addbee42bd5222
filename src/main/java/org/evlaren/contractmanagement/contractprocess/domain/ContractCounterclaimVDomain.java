package org.evlaren.contractmanagement.contractprocess.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;

/**
 * 工程反索赔实体域
 */
public class ContractCounterclaimVDomain extends PVoucherWithAttachmentDomain implements IContractCounterclaimVDomain{

}
