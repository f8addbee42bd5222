/*
 * Adds to AttachmentVO only a back-reference to its owning PerformEvaluateVO.
 */
package org.evlaren.purchasemanagement.pck_bd_provider.vo;

import org.evlaren.core.vo.AttachmentVO;

public class PerformEvaluateLineVO extends AttachmentVO {

	private PerformEvaluateVO parent;

	public PerformEvaluateVO getParent() {
		return parent;
	}

	public void setParent(PerformEvaluateVO parent) {
		this.parent = parent;
	}
}
