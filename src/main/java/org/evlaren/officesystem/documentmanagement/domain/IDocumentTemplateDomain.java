/*
 * Extends the attachment voucher contract with a lookup of templates by the oid of their template
 * type.
 */
package org.evlaren.officesystem.documentmanagement.domain;

import java.util.Collection;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.IVoucherWithAttachmentDomain;

public interface IDocumentTemplateDomain extends IVoucherWithAttachmentDomain {


	public Collection findByType(String type) throws BfpException ;
}
