/*
 * Domain logic for the employee regularization application voucher; afterSave and writeValidate
 * only delegate to the attachment-capable voucher base, so all save and validation behaviour comes
 * from the superclass.
 */
package org.evlaren.hrsystem.employeeofficial.domain;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.VoucherWithAttachmentDomain;
import org.evlaren.core.vo.IBfpValueObject;

/**
 * <code>EmployeeOfficialApplyDomain</code>员工转正申请单
 */

public class EmployeeOfficialApplyDomain extends VoucherWithAttachmentDomain implements IEmployeeOfficialApplyDomain{
	
	protected void afterSave(IBfpValueObject valueObject)throws BfpException{
		super.afterSave(valueObject);
	}

	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		super.writeValidate(valueObject);
	}
}
