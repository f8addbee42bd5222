/*
 * Detail row of a contract type, holding a link back to its owning ContractTypeVO.
 */
package org.evlaren.hrsystem.workcontract.vo;

import org.evlaren.core.vo.AttachmentVO;

public class ContractTypeLineVO extends AttachmentVO {
	//主表
	private ContractTypeVO parent;//父VO
	public ContractTypeVO getParent() {
		return parent;
	}
	public void setParent(ContractTypeVO parent) {
		this.parent = parent;
	}
}
