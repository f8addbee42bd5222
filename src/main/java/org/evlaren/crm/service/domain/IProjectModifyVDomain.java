/*
 * Names the project modify domain type, adding nothing to IPVoucherWithAttachmentDomain.
 */
package org.evlaren.crm.service.domain;

import com.fennorex.ris.core.domain.IPVoucherWithAttachmentDomain;

public interface IProjectModifyVDomain extends IPVoucherWithAttachmentDomain {
}
