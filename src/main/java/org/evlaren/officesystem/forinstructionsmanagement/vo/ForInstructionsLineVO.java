/*
 * Attachment line of a for-instructions voucher, holding a back-reference to its owning
 * ForInstructionsVO in parent.
 */
package org.evlaren.officesystem.forinstructionsmanagement.vo;

import org.evlaren.core.vo.AttachmentVO;

public class ForInstructionsLineVO extends AttachmentVO {

	private ForInstructionsVO parent;

	public ForInstructionsVO getParent() {
		return parent;
	}

	public void setParent(ForInstructionsVO parent) {
		this.parent = parent;
	}
}
