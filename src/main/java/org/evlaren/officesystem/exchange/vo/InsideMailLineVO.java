/*
 * Attachment record for an internal mail, adding only a link back to its mail.
 */
package org.evlaren.officesystem.exchange.vo;

import org.evlaren.core.vo.AttachmentVO;

public class InsideMailLineVO  extends AttachmentVO {

	private InsideMailVO parent;

	public InsideMailVO getParent() {
		return parent;
	}

	public void setParent(InsideMailVO parent) {
		this.parent = parent;
	}
}
