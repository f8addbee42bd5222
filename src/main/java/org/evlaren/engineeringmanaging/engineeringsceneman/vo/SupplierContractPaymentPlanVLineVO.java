/*
 * Defines a payment plan detail line whose only own state is a back-reference to its
 * SupplierContractPaymentPlanVVO header, assigned through its setter.
 */
package org.evlaren.engineeringmanaging.engineeringsceneman.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

public class SupplierContractPaymentPlanVLineVO extends HdVoucherDetailVO {

	//主付款计划
	private SupplierContractPaymentPlanVVO parent;
	public SupplierContractPaymentPlanVVO getParent() {
		return parent;
	}
	public void setParent(SupplierContractPaymentPlanVVO parent) {
		this.parent = parent;
	}

	
}
