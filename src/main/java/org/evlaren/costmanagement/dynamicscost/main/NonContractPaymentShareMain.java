package org.evlaren.costmanagement.dynamicscost.main;

import java.math.BigDecimal;

import org.evlaren.officesystem.financialservices.vo.CostPayVO;

/**
 * The share of a non-contract payment (CostPayVO) to the project's cost subjects and products:
 * NonContractShareMain's logic on NonContractPaymentShareVO and its line classes.
 */
public class NonContractPaymentShareMain extends NonContractShareMain implements
		INonContractPaymentShareMain {
	public static final String MCLASS="NonContractPaymentShare";

	@Override
	public String getMClassCode() {
		return MCLASS;
	}

	@Override
	public String getLineProperty() {
		return "nonContractPaymentShareLine";
	}

	@Override
	public String getProductLineProperty() {
		return "nonContractPaymentShareLine.nonContractPaymentProductShareLine";
	}

	@Override
	protected String getSourceFinder(){
		return "findByCostPay";
	}

	@Override
	protected String getSourceProperty(){
		return "unContractPayment";
	}

	@Override
	protected String getSourceCode(){
		return new CostPayVO().getMClassValueObjectCode();
	}

	@Override
	public BigDecimal getTotalAmount(){
		return ((CostPayVO)this.getSource()).getPaySumAmount();
	}
}
