/*
 * Attachment record for a contract settlement: an AttachmentVO with a reference back to the
 * ContractSettlementVVO that owns it.
 */
package org.evlaren.contractmanagement.contractsettlement.vo;

import org.evlaren.core.vo.AttachmentVO;

/**
*  描述 合同结算附件表
*/
public class ContractSettlementFilesVO extends AttachmentVO {

	private ContractSettlementVVO parent;

	public ContractSettlementVVO getParent() {
		return parent;
	}

	public void setParent(ContractSettlementVVO parent) {
		this.parent = parent;
	}
    
}
