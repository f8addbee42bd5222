/*
 * Discount voucher domain that tidies the voucher during save, after the base save hook has run.
 * Depending on the discount parameter it empties the room set, the building set or both. It then
 * turns curly double quotes in the three formula fields into straight ones. Cancel puts a
 * saveInMatter flag on the voucher and then hands over to the base cancel.
 */
package org.evlaren.salemangement.marketingpromotion.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.util.HashSet;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.salemangement.marketingpromotion.vo.DiscountManagerVO;

public class DiscountManagerDomain extends PHdVoucherDomain implements
		IDiscountManagerDomain {

	@Override
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		// The base save hook runs first, so it sees the sets and formulas as they arrived, not as
		// tidied below.
		super.beforeSave(voucherVO);
		DiscountManagerVO vo = (DiscountManagerVO) voucherVO;
		// Parameter 1 empties both sets, 2 only rooms, 3 only buildings; any other value leaves
		// both untouched.
		if(vo.getDiscountParameter() == 1){
			vo.setRooms(new HashSet<>());
			vo.setBuildings(new HashSet<>());
		}
		else if(vo.getDiscountParameter() == 2){
			vo.setRooms(new HashSet<>());
		}
		else if(vo.getDiscountParameter() == 3){
			vo.setBuildings(new HashSet<>());
		}
		String calculFormula = vo.getCalculFormula();
		if(calculFormula!=null){
			// For example “x” becomes "x"; a null formula stays null and is set back as null.
			calculFormula = calculFormula.replaceAll("“", "\"").replaceAll("”", "\"");
		}
		vo.setCalculFormula(calculFormula);
		String conditionFormula = vo.getConditionFormula();
		if(conditionFormula!=null){
			conditionFormula = conditionFormula.replaceAll("“", "\"").replaceAll("”", "\"");
		}
		vo.setConditionFormula(conditionFormula);
		String conditionFormula_name = vo.getConditionFormula_name();
		if(conditionFormula_name!=null){
			conditionFormula_name = conditionFormula_name.replaceAll("“", "\"").replaceAll("”", "\"");
		}
		vo.setConditionFormula_name(conditionFormula_name);
	}

	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		super.writeValidate(valueObject);
	}

	@Override
	public void writeSubmit(IBfpValueObject valueObject) throws BfpException {
		super.writeSubmit(valueObject);
	}

	@Override
	public void unWriteValidate(IBfpValueObject valueObject)
			throws BfpException {
		super.unWriteValidate(valueObject);
	}

	@Override
	public IVoucherVO cancel(IVoucherVO voucherVO) throws BfpException {
		// The flag goes into the voucher's add-info before super.cancel, so it is already present
		// while the base cancel runs.
		voucherVO.setAddInfo("saveInMatter", true);
		return super.cancel(voucherVO);
	}

}
