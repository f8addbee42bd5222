package org.evlaren.crm.service.vo;

import org.evlaren.core.vo.AttachmentVO;

/**
 * Attachment line of a register record. The owner returns "contractRegisterAffLine" as its
 * attachment property, so these lines are stored under that key.
 */
public class ContractRegisterAffLineVO extends AttachmentVO {
	private ContractRegisterInfoVO parent;

	/**
	 * @return the parent
	 */
	public ContractRegisterInfoVO getParent() {
		return parent;
	}

	/**
	 * @param parent
	 *            the parent to set
	 */
	public void setParent(ContractRegisterInfoVO parent) {
		this.parent = parent;
	}
}
