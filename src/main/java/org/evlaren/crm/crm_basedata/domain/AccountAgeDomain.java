/*
 * Rejects an account-age bracket on save when its start day exceeds its end day, or when its day
 * range overlaps another bracket of the same company, found with a SQL query through the inherited
 * DAO; either case throws BfpException.
 */
package org.evlaren.crm.crm_basedata.domain;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralBasicDataDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.crm_basedata.vo.AccountAgeVO;

/**
 * <p>
 * Title:AccountAgeDomain
 * </p>
 * <p>
 * Description:账龄结构（领域对象实现）
 * </p>
 */
public class AccountAgeDomain extends GeneralBasicDataDomain implements  IAccountAgeDomain{
 
	@Override
	protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
		AccountAgeVO vo=(AccountAgeVO)valueObject;
		
		// Equal start and end days pass this check.
		if(vo.getStartDays()>vo.getEndDays()){
			throw new BfpException("起始值不能大于截止值！");
		}
		
		
		String accid=String.valueOf(vo.getOid()).replace("'", "''");
		// A record with no company compares against an empty company oid.
		String companyOid=vo.getCompany()!=null?String.valueOf(vo.getCompany().getOid()).replace("'", "''"):"";
		// 查找同公司下与当前区间重叠的账龄
	    String ssql="select * from TACCOUNTAGE where fCompanyOid = '"+companyOid+"' and ((fStartDays> '"+vo.getStartDays()+"' and fStartDays< '"+vo.getEndDays()+"') or  (fStartDays<= '"+vo.getStartDays()+"' and fEndDays>'"+vo.getStartDays()+"'))";
		// 非新增时排除自身
		if(vo.getOprStatus()!=1){
			ssql+=" and foid<> '"+accid+"' ";
		}
		// Any returned row aborts the save; with a stored bracket 0–30, a new 30–60 matches
		// neither clause and passes, while 20–60 hits the second clause.
		List ls=this.getBfpDao().findBySQL(ssql);
		if(ls==null || ls.size()<=0){	
		}else
			throw new BfpException("起始值或截止值已经存在相同范围内的账龄！");
		
		
		
	}

}
