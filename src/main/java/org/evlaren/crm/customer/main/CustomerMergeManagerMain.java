/*
 * Gives merge vouchers HdVoucherMain behaviour as is; createNewValueObject only delegates to the
 * parent and adds no defaults.
 */
package org.evlaren.crm.customer.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.web.template.main.HdVoucherMain;

public class CustomerMergeManagerMain extends HdVoucherMain implements ICustomerMergeManagerMain{
	
	protected IBfpValueObject createNewValueObject() throws BfpException {
		return super.createNewValueObject();
	}
}
