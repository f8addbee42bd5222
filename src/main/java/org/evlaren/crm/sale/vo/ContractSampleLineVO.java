/*
 * Attachment row of a contract sample, extending AttachmentVO with a back-reference to its owning
 * ContractSampleVO.
 */
package org.evlaren.crm.sale.vo;

import org.evlaren.core.vo.AttachmentVO;

/**
 * 合同样本明细VO
 * 
 */
public class ContractSampleLineVO extends AttachmentVO {

	private static final long serialVersionUID = -3528770931332750808L;

	private ContractSampleVO parent;

	public ContractSampleVO getParent() {
		return parent;
	}

	public void setParent(ContractSampleVO parent) {
		this.parent = parent;
	}
}
