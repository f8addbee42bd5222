/*
 * Saves company account vouchers and, after each save, recomputes the leaf flag of that account's
 * lines in TCMPANDPROACCOUNTLINE from their fstruId codes. It also finds a company's newest
 * account version and lists companies owning company accounts.
 */
package org.evlaren.groupmanagement.subject.domain;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.groupmanagement.subject.vo.CompanyAccountVO;

public class CompanyAccountDomain extends HdVoucherDomain implements
		ICompanyAccountDomain {
	public final static String GETCOMPANYACCOUNTLATESTVAR="getCompanyAccountLatestVer";
	public boolean isRelated(IBfpValueObject arg0) throws BfpException {
		return false;
	}
	/**
	 * 得到公司科目最新版本
	 */
	public IBfpValueObject getCompanyAccountLatestVer(String oid)
			throws BfpException {
		// oid is matched against the company, not the account; newVer rows sorted by versionNum
		// descending make the first the highest version, and null comes back when none match.
		List list =getBfpDao().findByHQL("from CompanyAccountVO gavo where gavo.newVer=? and gavo.company.oid=? order by gavo.versionNum desc",new Object[]{true,oid});
		if(list!=null &&list.size()>0){
			return (IBfpValueObject)list.get(0);
		}
		return null;
	}
	/**
	 * 得到所有已有公司科目的公司
	 */
	public List findCompanyAccountByCompany() throws BfpException {
		 List list = getBfpDao().findBySQL("select distinct fCompanyOid from TCOMPANYACCOUNT");
		 return list;
	}

    public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException {
    	IBfpValueObject vo= super.save(valueObject);
    	CompanyAccountVO companyAcct= (CompanyAccountVO)vo;
         // A line becomes a leaf when no line of the same account has fstruId equal to its own
         // code plus exactly four characters; e.g. 0001 with no eight-character 0001 child gets
         // fleaf 1.
         String sql ="update tp set tp.fleaf=1 from TCMPANDPROACCOUNTLINE tp join TCOMPANYACCOUNT tpa on tpa.foid=tp.fparent "
			 +"where tp.fleaf=0 and (select count(*) from TCMPANDPROACCOUNTLINE t join TCOMPANYACCOUNT tat on tat.foid=t.fparent "
			 +"where  t.fstruId like tp.fstruId+'____'"
			 +" and tat.foid=?)=0 and tpa.foid=?";
    	// Both placeholders take the saved account oid, for the child count and the updated lines.
    	getBfpDao().executeBySQL(sql, new Object[]{companyAcct.getOid(),companyAcct.getOid()});
    	
    	// Reverse pass: a line with such a child, like 0001 beside 00010002, gets fleaf 0.
    	sql ="update tp set tp.fleaf=0 from TCMPANDPROACCOUNTLINE tp join TCOMPANYACCOUNT tpa on tpa.foid=tp.fparent "
			 +"where tp.fleaf=1 and (select count(*) from TCMPANDPROACCOUNTLINE t join TCOMPANYACCOUNT tat on tat.foid=t.fparent "
			 +"where  t.fstruId like tp.fstruId+'____'"
			 +" and tat.foid=?)>0 and tpa.foid=?";
    	getBfpDao().executeBySQL(sql, new Object[]{companyAcct.getOid(),companyAcct.getOid()});
    	return vo;
    }
}
