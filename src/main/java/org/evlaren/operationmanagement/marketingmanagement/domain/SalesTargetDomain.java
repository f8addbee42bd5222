/*
 * Guards and posts yearly sales targets. A first version (versionNum 10) may be saved only if no
 * other target in status 2 or 3 exists for the same company, project and year; later versions skip
 * that check. findSalesTargetYear reports the latest target year in use. Approval and reversal
 * pass the monthly rows to SalesMonthDomain.saveSalesMonthVO.
 */
package org.evlaren.operationmanagement.marketingmanagement.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.operationmanagement.marketingmanagement.vo.SalesMonthVO;
import org.evlaren.operationmanagement.marketingmanagement.vo.SalesTargetVO;

public class SalesTargetDomain  extends PHdVoucherDomain implements ISalesTargetDomain {
	public static final String FINDSALESTARGETYEAR="findSalesTargetYear";

    protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		super.beforeSave(voucherVO);
		SalesTargetVO vo=(SalesTargetVO)voucherVO;
		String companyStr=vo.getCompany()==null?"":vo.getCompany().getOid();
		String oid=vo.getOid();
		int year=vo.getYear();
		String projectStr=vo.getProject()==null?"":vo.getProject().getOid();
		// Only a version-10 voucher is checked. Its own row is left out by id, so saving it again
		// does not clash with itself. A new voucher with no id is checked against all matching
		// rows.
		if (vo.getVersionNum()==10){//编辑状态不验证
			String sql=new StringBuilder("select foid from tSalesTarget where ").append("fstatus in(2,3) ")
					.append(" and fyear=").append(year)
					.append(" and fcompanyoid='").append(escapeSql(companyStr)).append("'")
					.append(" and fproject='").append(escapeSql(projectStr)).append("'").toString();
			if(oid!=null&&!"".equals(oid)){
				sql=new StringBuilder(sql).append(" and foid<>'").append(escapeSql(oid)).append("' ").toString();
			}
			List list=getBfpDao().findBySQL(sql);
			if(list!=null&&!list.isEmpty()){
				// The message carries the year that already has a target.
				throw new BfpException(new StringBuilder("此项目").append(year).append("年的销售指标已存在，请核实。").toString());
			}
		}
	}
	
	public SalesTargetVO findSalesTargetYear(String projectOid,String companyOid) throws BfpException{
		SalesTargetVO vo=null;
		String hql=new StringBuilder("select fyear from tSalesTarget where fproject='").append(escapeSql(projectOid)).append("'")
		   .append(" and fcompanyoid='").append(escapeSql(companyOid)).append("'")
		   .append(" and fstatus in(2,3)")
		   .append(" group by fyear order by fyear desc").toString();
		// Descending order puts the latest year in row 0. An empty result returns null, and a null
		// year becomes 0.
		List result=getBfpDao().findBySQL(hql);
		if (result!=null&&!result.isEmpty()){
			List obj=(List)result.get(0);
			vo=new SalesTargetVO();
			vo.setYear(obj.get(0)==null?0:Integer.valueOf(obj.get(0).toString()));
		}
	return vo;
}
	
	/* (non-Javadoc)
	 * @see org.evlaren.core.domain.BfpDomain#writeValidate(org.evlaren.core.vo.IBfpValueObject)
	 */
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		super.writeValidate(valueObject);
		SalesTargetVO vo=(SalesTargetVO)valueObject;
		// 添加销售月度表数据
		SalesMonthDomain salesMonthDomain =(SalesMonthDomain)getDomain(new SalesMonthVO().getMClassCode()); 
		// With true, the month rows take this target's figures, and for a revision the previous
		// version is set to status 7.
		salesMonthDomain.saveSalesMonthVO(vo,true);
		
	}

	/* (non-Javadoc)
	 * @see org.evlaren.core.domain.BfpDomain#unWriteValidate(org.evlaren.core.vo.IBfpValueObject)
	 */
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		super.unWriteValidate(valueObject);
		SalesTargetVO vo=(SalesTargetVO)valueObject;
		
		// 删除销售月度表数据
		SalesMonthDomain salesMonthDomain =(SalesMonthDomain)getDomain(new SalesMonthVO().getMClassCode()); 
		// With false, the month rows for this target's months are deleted. For a revision, they
		// are then rebuilt from the previous version, which returns to status 3.
		salesMonthDomain.saveSalesMonthVO(vo,false);
	}

	// 单引号加倍，防止值跳出SQL字符串
	private static String escapeSql(String value) {
		// A null value becomes the bare text null, which then sits inside the surrounding quotes.
		return value == null ? "null" : value.replace("'", "''");
	}
}
