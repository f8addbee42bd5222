/*
 * Attachment line holding a back-reference to its SupplierQualificationPredictVO; nothing in this
 * class sets parent, so whoever builds a line must call setParent.
 */
package org.evlaren.purchasemanagement.tendermanagement.vo;

import org.evlaren.core.vo.AttachmentVO;

public class SupplierQualificationPredictLineVO extends AttachmentVO
{
	
	private SupplierQualificationPredictVO parent;

	public SupplierQualificationPredictVO getParent() {
		return parent;
	}

	public void setParent(SupplierQualificationPredictVO parent) {
		this.parent = parent;
	}

}
