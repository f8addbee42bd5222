package org.evlaren.costmanagement.dynamicscost.main;

import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVVO;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.costmanagement.dynamicscost.vo.HappenCostVO;

/**
 * The share of a contract alteration's cost record (opened with the cost record's oid) onto the
 * project's cost subjects and products: ContractShareMain's logic on AlterationShare, its lines and
 * product lines, the share kept under the alteration.
 */
public class AlterationShareMain extends ContractShareMain implements IContractShareMain {
	public static final String MCLASS="AlterationShare";

	@Override
	public String getMClassCode() {
		return MCLASS;
	}

	@Override
	public String getLineProperty() {
		return "alterationShareLine";
	}

	@Override
	public String getProductLineProperty() {
		return "alterationShareLine.alterationProductShareLine";
	}

	@Override
	protected String getSourceProperty() {
		return "alteration";
	}

	@Override
	protected IBfpValueObject getSourceVoucher(String oid,HappenCostVO cost) throws BfpException{
		return cost.getHappenCost() instanceof ContractAlterationVVO ? (IBfpValueObject)cost.getHappenCost():null;
	}

	@Override
	public IBfpValueObject getValueObjectBySource(String oid,IBfpValueObject voucher) throws BfpException{
		return this.findShareBySource(voucher);
	}
}
