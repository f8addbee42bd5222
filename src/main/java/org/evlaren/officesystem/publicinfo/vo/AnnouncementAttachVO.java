/*
 * Attachment record that belongs to one announcement and adds only a back-reference to its owning
 * AnnouncementVO.
 */
package org.evlaren.officesystem.publicinfo.vo;

import org.evlaren.core.vo.AttachmentVO;

public class AnnouncementAttachVO extends AttachmentVO {

	private AnnouncementVO parent; 
	
	public AnnouncementVO getParent() {
		return parent;
	}

	public void setParent(AnnouncementVO parent) {
		this.parent = parent;
	}

	

}
