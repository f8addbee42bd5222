/*
 * Attachment line of an accident handling voucher, extending AttachmentVO with a back-reference to
 * its owning AccidentRecordDealVO.
 */
package org.evlaren.engineeringmanaging.qualitymanage.vo;

import org.evlaren.core.vo.AttachmentVO;

public class AccidentRecordDealLineVO extends AttachmentVO{
	private AccidentRecordDealVO parent;

	public AccidentRecordDealVO getParent() {
		return parent;
	}

	public void setParent(AccidentRecordDealVO parent) {
		this.parent = parent;
	}
}
