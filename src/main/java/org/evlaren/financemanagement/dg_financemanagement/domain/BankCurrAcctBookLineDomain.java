/*
 * For a bank current-account book line oid, returns the owning make class name and the parent oid
 * from v_BankCurrAcctBookLine.
 */
package org.evlaren.financemanagement.dg_financemanagement.domain;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralDataDomain;

public class BankCurrAcctBookLineDomain extends GeneralDataDomain implements
		IBankCurrAcctBookLineDomain {

	/**
	 * 根据银行对账单操作处理类
	 * 
	 * @param oid
	 *            String
	 * @return List
	 * @throws BfpException
	 */
	public List findBankBookLineByOid(String oid) throws BfpException {
		// An fisPay of 1 gives FinancePayMake, and any other value gives FinanceCollectMake.
		String sql = new StringBuilder(
				"select case when fisPay=1 then 'FinancePayMake' else 'FinanceCollectMake' end mclassOid,fparentOid from v_BankCurrAcctBookLine where foid='")
				.append(escapeLiteral(oid)).append("'").toString();
		List list = this.getBfpDao().findBySQL(sql);
		// Returns the first row as a list holding mclassOid and fparentOid, or null when no row
		// matches.
		if ((list != null) && (list.size() > 0)) {
			return (List) list.get(0);
		}
		return null;
	}

	private static String escapeLiteral(String value) {
		return (value == null) ? null : value.replace("'", "''");
	}
}
