/*
 * Voucher domain for target profit registrations. Its beforeSave, writeValidate and
 * unWriteValidate hooks only delegate to the inherited voucher behaviour and add no rules of their
 * own.
 */
package org.evlaren.costmanagement.basedata.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;

public class ProjectTargetProfitRegisterDomain extends PHdVoucherDomain
		implements IProjectTargetProfitRegisterDomain {
	
	
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		super.beforeSave(voucherVO);
	}

	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		super.writeValidate(valueObject);
		
	}
	
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		super.unWriteValidate(valueObject);
	}

}
