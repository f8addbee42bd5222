/*
 * Saves a bank together with its account lines. Before saving, the bank's name and company are
 * copied onto each account so the lines match their header.
 */
package org.evlaren.groupmanagement.groupdata.domain;

import java.util.Collection;
import java.util.Iterator;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdBasicDataDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.groupmanagement.groupdata.vo.BankAccountVO;
import org.evlaren.groupmanagement.groupdata.vo.BankVO;

/**
 * <p>
 * Title: Bank 领域
 * </p>
 * <p>
 * Description: 此类是 Bank 领域对象类
 * </p>
 */
@SuppressWarnings("serial")
public class BankDomain extends HdBasicDataDomain implements IBankDomain {

	@Override
	public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException {
		// Adds nothing to the inherited save.
		return super.save(valueObject);
	}

	@Override
	protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
		BankVO bank = (BankVO) valueObject;
		Collection l = bank.getBankAccount();
		// A null or empty account collection skips the copy and goes straight to the inherited
		// hook.
		if (l != null && !l.isEmpty()) {
			Iterator it = l.iterator();
			while (it.hasNext()) {
				BankAccountVO line = (BankAccountVO) it.next();
				// The name is read from the bank on every save, so renaming a bank rewrites the
				// bankName of all its listed accounts.
				String bankName=bank.getName();
				line.setBankName(bankName);
				line.setCompany(bank.getCompany());
			}
		}
		super.beforeSave(bank);
	}

}
