/*
 * General-data domain for subject parameters. It lists all SubjectParamVO records for a company
 * oid, and counts that company's purchase plans with a status other than 1.
 */
package org.evlaren.costmanagement.basedata.domain;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralDataDomain;

public class SubjectParamDomain extends GeneralDataDomain implements
		ISubjectParamDomain {

	public List findSubjectParamByCompany(String company) throws BfpException {
		String hql = "from SubjectParamVO SubjectParamVO where SubjectParamVO.company.oid=?";
		List list = getBfpDao().findByHQL(hql, new Object[] { company });
		return list;
	}
	
	public List findFromPurchase(String company)
	throws BfpException {
		// Single quotes in the company oid are doubled. The list returned holds the single count
		// row.
		String sql = "select count(*) from tpurchaseplan where fcompanyoid='"
			+ (company == null ? null : company.replace("'", "''")) + "' and fstatus<>1";
		List list = getBfpDao().findBySQL(sql);
		return list;
	}
}
