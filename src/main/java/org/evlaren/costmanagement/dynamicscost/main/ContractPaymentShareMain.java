package org.evlaren.costmanagement.dynamicscost.main;

import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentVVO;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.costmanagement.dynamicscost.vo.HappenCostVO;

/**
 * The share of a contract payment's cost record (opened with the cost record's oid) onto the
 * project's cost subjects and products: ContractShareMain's logic on ContractPaymentShare, its lines and
 * product lines, the share kept under the payment.
 */
public class ContractPaymentShareMain extends ContractShareMain implements IContractShareMain {
	public static final String MCLASS="ContractPaymentShare";

	@Override
	public String getMClassCode() {
		return MCLASS;
	}

	@Override
	public String getLineProperty() {
		return "contractPaymentShareLine";
	}

	@Override
	public String getProductLineProperty() {
		return "contractPaymentShareLine.contractPaymentProductShareLine";
	}

	@Override
	protected String getSourceProperty() {
		return "payment";
	}

	@Override
	protected IBfpValueObject getSourceVoucher(String oid,HappenCostVO cost) throws BfpException{
		return cost.getHappenCost() instanceof ContractPaymentVVO ? (IBfpValueObject)cost.getHappenCost():null;
	}

	@Override
	public IBfpValueObject getValueObjectBySource(String oid,IBfpValueObject voucher) throws BfpException{
		return this.findShareBySource(voucher);
	}
}
