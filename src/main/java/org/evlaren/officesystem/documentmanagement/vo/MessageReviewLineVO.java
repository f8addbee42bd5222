/*
 * Detail line whose only state of its own is its MessageReviewVO parent; setParent stores the
 * owner and changes nothing on it.
 */
package org.evlaren.officesystem.documentmanagement.vo;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;

public class MessageReviewLineVO extends HdBasicDataDetailVO {
	
	private MessageReviewVO parent;

	public MessageReviewVO getParent() {
		return parent;
	}

	public void setParent(MessageReviewVO parent) {
		this.parent = parent;
	}

}
