/*
 * Attachment row of a contract stop application: an AttachmentVO that also keeps a reference to
 * the ContractStopApplyVO header that owns it.
 */
package org.evlaren.contractmanagement.contractstop.vo;

import org.evlaren.core.vo.AttachmentVO;

/**
 * 合同暂停申请附件表体VO
 */
public class ContractStopApplyLineVO  extends AttachmentVO{
	private ContractStopApplyVO parent;

	public ContractStopApplyVO getParent() {
		return parent;
	}

	public void setParent(ContractStopApplyVO parent) {
		this.parent = parent;
	}
}
