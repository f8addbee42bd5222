/*
 * Declares no methods of its own beyond those of IVoucherWithAttachmentDomain.
 */
package org.evlaren.officesystem.personaloffice.domain;

import org.evlaren.core.template.domain.IVoucherWithAttachmentDomain;

public interface IContactLetterDomain extends IVoucherWithAttachmentDomain {
}
