/*
 * Stores loan standard interest records and looks them up by credit time limit, newest loanDate
 * first.
 */
package org.evlaren.bailoutmanage.dg_bailoutmanage.domain;

import java.util.Collection;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralDataDomain;
import org.evlaren.core.vo.IBfpValueObject;

public class LoanStandardInterestDomain extends GeneralDataDomain implements
		ILoanStandardInterestDomain {

	protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
		// Every saved record is forced to status 3 before the base save runs, whatever status it
		// came in with.
		valueObject.setStatus((short)3);
		super.beforeSave(valueObject);
	}

	
	public Collection findLoanOrderDate(short credittime)  throws BfpException{
		String hql="from LoanStandardInterestVO where FCREDITTIMELIMIT=? order by loanDate desc";
		return getBfpDao().findByHQL(hql, new Object[]{credittime});
	}



}
