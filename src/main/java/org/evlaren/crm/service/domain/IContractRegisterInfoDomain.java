/*
 * Names the registration domain type, adding nothing to IPVoucherWithAttachmentDomain.
 */
package org.evlaren.crm.service.domain;

import com.fennorex.ris.core.domain.IPVoucherWithAttachmentDomain;

public interface IContractRegisterInfoDomain extends IPVoucherWithAttachmentDomain {
}
