/*
 * Domain for abnormal work and change vouchers. Each override, for save, temporary save, submit,
 * validate and the reversals of submit and validate, only calls the same method on
 * PHdVoucherDomain, so all of the behaviour is the parent's.
 */
package org.evlaren.schedulemanagement.operationtrack.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;

/**
 * 非正常作业及变更Domain.
 *
 */
public class AbnormalWorkAlterationDomain extends PHdVoucherDomain implements IAbnormalWorkAlterationDomain {

	/**
	 * Two beforeSave overloads exist, one taking a general value object and one taking a voucher,
	 * and both pass straight to the parent.
	 */
	@Override
	protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
		super.beforeSave(valueObject);
	}
	
	@Override
	public IBfpValueObject tempSave(IBfpValueObject valueObject) throws BfpException {
		return super.tempSave(valueObject);
	}

	@Override
	public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException {
		return super.save(valueObject);
	}

	@Override
	public void writeSubmit(IBfpValueObject valueObject) throws BfpException {
		super.writeSubmit(valueObject);
	}

	@Override
	public void unWriteSubmit(IBfpValueObject valueObject) throws BfpException {
		super.unWriteSubmit(valueObject);
	}

	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		super.writeValidate(valueObject);
	}

	@Override
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		super.unWriteValidate(valueObject);
	}

	@Override
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		super.beforeSave(voucherVO);
	}
	
}
