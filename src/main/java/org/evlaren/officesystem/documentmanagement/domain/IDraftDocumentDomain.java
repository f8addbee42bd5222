/*
 * Adds two operations: release, which saves the given draft as it is, and received, which lists
 * released drafts that match its units.
 */
package org.evlaren.officesystem.documentmanagement.domain;

import com.fennorex.ris.core.domain.IPVoucherWithAttachmentDomain;

import java.util.Collection;

import org.evlaren.core.exception.BfpException;
import org.evlaren.officesystem.documentmanagement.vo.DraftDocumentVO;

public interface IDraftDocumentDomain extends IPVoucherWithAttachmentDomain {

	public void release(DraftDocumentVO valueObject)throws BfpException ;
	public Collection received(DraftDocumentVO valueObject) throws BfpException;
}
