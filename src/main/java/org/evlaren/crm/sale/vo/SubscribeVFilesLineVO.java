/*
 * Attachment record that also keeps a back-reference to its owning SubscribeVVO.
 */
package org.evlaren.crm.sale.vo;

import org.evlaren.core.vo.AttachmentVO;

public class SubscribeVFilesLineVO extends AttachmentVO {

	private SubscribeVVO parent;

	public SubscribeVVO getParent() {
		return parent;
	}

	public void setParent(SubscribeVVO parent) {
		this.parent = parent;
	}
	
}
