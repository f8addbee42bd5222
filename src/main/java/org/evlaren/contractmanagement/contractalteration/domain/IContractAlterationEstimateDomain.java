package org.evlaren.contractmanagement.contractalteration.domain;

import org.evlaren.core.template.domain.IVoucherWithAttachmentDomain;

/**
 * IContractAlterationEstimateDomain 接口.
 *
 */
public interface IContractAlterationEstimateDomain extends IVoucherWithAttachmentDomain {

}
