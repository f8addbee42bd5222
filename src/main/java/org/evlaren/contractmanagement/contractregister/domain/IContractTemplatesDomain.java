/*
 * Declares no methods; every operation comes from IVoucherWithAttachmentDomain.
 */
package org.evlaren.contractmanagement.contractregister.domain;

import org.evlaren.core.template.domain.IVoucherWithAttachmentDomain;

public interface IContractTemplatesDomain extends IVoucherWithAttachmentDomain {
}
