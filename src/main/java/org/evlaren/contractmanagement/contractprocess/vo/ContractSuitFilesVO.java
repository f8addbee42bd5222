/*
 * Attachment record of a contract suit, linked back to its owning ContractSuitVVO through the
 * parent field.
 */
package org.evlaren.contractmanagement.contractprocess.vo;

import org.evlaren.core.vo.AttachmentVO;

public class ContractSuitFilesVO extends AttachmentVO{

	// 合同管理-合同诉讼
	private ContractSuitVVO parent; // 单据

	public ContractSuitVVO getParent() {
		return parent;
	}

	public void setParent(ContractSuitVVO parent) {
		this.parent = parent;
	}

	
}
