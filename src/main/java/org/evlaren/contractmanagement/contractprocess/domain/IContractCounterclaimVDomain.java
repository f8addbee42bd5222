package org.evlaren.contractmanagement.contractprocess.domain;

import com.fennorex.ris.core.domain.IPVoucherWithAttachmentDomain;

/**
 * 工程反索赔接口
 */
public interface IContractCounterclaimVDomain extends IPVoucherWithAttachmentDomain{

}
