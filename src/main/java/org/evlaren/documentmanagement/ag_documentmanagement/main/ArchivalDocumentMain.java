/*
 * Controller for archival documents that carry attachments. New documents start with the current
 * user's staff as gestor, and initData adds an attachment filter entry to the activity context
 * once the base initialisation has run. The other overrides only call the superclass.
 */
package org.evlaren.documentmanagement.ag_documentmanagement.main;

import com.fennorex.ris.core.main.PVoucherWithAttachmentMain;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.documentmanagement.dg_documentmanagement.vo.ArchivalDocumentVO;
import org.evlaren.metadata.core.MAction;

public class ArchivalDocumentMain extends PVoucherWithAttachmentMain implements
		IArchivalDocumentMain {
	public void setQeruySchemeParam() throws BfpException {
		super.setQeruySchemeParam();
	}

	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		return super.save(bfpValueObject);
	}

	public void initData(MAction action) throws BfpException {
		super.initData(action);
		this.getBfpActivityContext().put("attachment_filter", "&filter=filingVisual|true");
	}

	public String getExecActionResult(MAction action) {
		return super.getExecActionResult(action);
	}

	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}

	protected IBfpValueObject createNewValueObject() throws BfpException {
		// The cast assumes the base class builds an ArchivalDocumentVO for this controller; any
		// other value object type fails here with a ClassCastException.
		ArchivalDocumentVO adv = (ArchivalDocumentVO) super.createNewValueObject();
		adv.setGestor(getUser().getStaff());
		return adv;
	}

}
