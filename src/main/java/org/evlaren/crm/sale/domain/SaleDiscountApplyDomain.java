/*
 * Implements the discount-apply voucher domain on top of PHdVoucherDomain. Every override here
 * only forwards its argument to the same PHdVoucherDomain method and returns any result, so
 * saving, the pre-save hook and both validation hooks behave exactly as inherited.
 */
package org.evlaren.crm.sale.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;

public class SaleDiscountApplyDomain extends PHdVoucherDomain implements ISaleDiscountApplyDomain {
	@Override
	protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
		super.beforeSave(valueObject);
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
	public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException {
		return super.save(valueObject);
	}
}
