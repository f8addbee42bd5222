/*
 * Voucher domain whose save, submit and validate hooks override only to call the parent. All of
 * its behaviour therefore comes from PHdVoucherDomain.
 */
package org.evlaren.costmanagement.supplymanagement.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;

public class SupplyRecognitionDomain extends PHdVoucherDomain implements
		ISupplyRecognitionDomain {

	/**
	 * Two beforeSave overloads exist, one for IBfpValueObject and one for IVoucherVO. Each passes
	 * the value straight to the matching parent overload.
	 */
	@Override
	protected void beforeSave(IBfpValueObject vo) throws BfpException {
		super.beforeSave(vo);
	}

	@Override
	protected void beforeSave(IVoucherVO vo) throws BfpException {
		super.beforeSave(vo);
	}

	@Override
	public void writeSubmit(IBfpValueObject propertySet) throws BfpException {
		super.writeSubmit(propertySet);
	}

	@Override
	public void unWriteSubmit(IBfpValueObject propertySet) throws BfpException {
		super.unWriteSubmit(propertySet);
	}

	@Override
	public void writeValidate(IBfpValueObject propertySet) throws BfpException {
		super.writeValidate(propertySet);
	}

	@Override
	public void unWriteValidate(IBfpValueObject propertySet)
			throws BfpException {
		super.unWriteValidate(propertySet);
	}

}
