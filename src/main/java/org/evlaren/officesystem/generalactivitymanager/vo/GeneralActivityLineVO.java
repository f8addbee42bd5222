package org.evlaren.officesystem.generalactivitymanager.vo;

import org.evlaren.core.vo.AttachmentVO;

/**
 * Attachment row of a general activity; the parent links it back to the owning voucher.
 */
public class GeneralActivityLineVO extends AttachmentVO {
	private GeneralActivityVO parent ;

	/**
	 * @return the parent
	 */
	public GeneralActivityVO getParent() {
		return parent;
	}

	/**
	 * @param parent the parent to set
	 */
	public void setParent(GeneralActivityVO parent) {
		this.parent = parent;
	}
	
	
}
