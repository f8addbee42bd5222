/*
 * Declares no methods; NonContractCostDomain implements it through PVoucherWithAttachmentDomain.
 */
package org.evlaren.contractmanagement.contractregister.domain;

import org.evlaren.core.template.domain.IVoucherWithAttachmentDomain;

public interface INonContractCostDomain extends IVoucherWithAttachmentDomain {
}
