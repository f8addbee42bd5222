/*
 * Attachment record for an alteration settlement voucher; it adds only a back-reference to the
 * owning ContractAlterationSettlementVO on top of AttachmentVO.
 */
package org.evlaren.contractmanagement.contractsettlement.vo;

import org.evlaren.core.vo.AttachmentVO;

/**
 * 合同结算申请 附件vo
 */
public class ContractAlterationSettlementLineVO extends AttachmentVO {
	// 父class指针
	private ContractAlterationSettlementVO parent;

	public ContractAlterationSettlementVO getParent() {
		return parent;
	}

	public void setParent(ContractAlterationSettlementVO parent) {
		this.parent = parent;
	}

}
