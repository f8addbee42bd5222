/*
 * An attachment record of a notice register voucher, adding only a back-reference to the owning
 * NoticeRegisterVO.
 */
package org.evlaren.crm.sale.vo;

import org.evlaren.core.vo.AttachmentVO;

/**
*描 述：通知登记单附件表
*/
public class NoticeRegisterLineAttachVO extends AttachmentVO {
	private NoticeRegisterVO parent;

	public NoticeRegisterVO getParent() {
		return parent;
	}

	public void setParent(NoticeRegisterVO parent) {
		this.parent = parent;
	}
	
}
