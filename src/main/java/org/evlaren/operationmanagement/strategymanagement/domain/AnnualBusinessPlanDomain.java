/*
 * Guards annual business plans against duplicates and looks up their years. beforeSave runs the
 * parent checks first, then rejects a save when another plan in status 2 or 3 already has the same
 * year, company and project. findAnnualBusinessPlanYear returns the newest such year for a project
 * and company. Both build SQL by concatenation, passing the quoted string values through
 * escapeSql.
 */
package org.evlaren.operationmanagement.strategymanagement.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.operationmanagement.strategymanagement.vo.AnnualBusinessPlanVO;

public class AnnualBusinessPlanDomain  extends PHdVoucherDomain implements IAnnualBusinessPlanDomain{
	public static final String FINDANNUALBUSINESSPLANYEAR="findAnnualBusinessPlanYear";
	@Override
	protected void beforeSave(IVoucherVO vo) throws BfpException {  
		super.beforeSave(vo);
		AnnualBusinessPlanVO voucherVO=(AnnualBusinessPlanVO) vo;
		// A missing company or project is matched as an empty string in the query.
		String companyStr=voucherVO.getCompany()==null?"":voucherVO.getCompany().getOid();
		String oid = voucherVO.getOid();
		int year=voucherVO.getYear();
		 String  projectStr=voucherVO.getProject()==null?"":voucherVO.getProject().getOid();
		String sql="select foid from TAnnualBusinessPlan where fstatus in(2,3)  and fyear="+year+" and fcompanyoid='"+escapeSql(companyStr)+"' and fproject='"+escapeSql(projectStr)+"'";
		// A stored record excludes its own oid, so re-saving it is not its own duplicate; a new
		// record with a null or empty oid is checked against all rows.
		if(oid != null && !"".equals(oid)){ sql+=" and foid<>'" + escapeSql(oid) + "' "; }
		List list = getBfpDao().findBySQL(sql);
		if(list!=null && !list.isEmpty())
			throw new BfpException("此项目"+year+"年的销售指标已存在，请核实。");
	}
	
	/**
	 * 根据项目查询年度销售指标的年份，默认取最近的年度指标
	 */
	public AnnualBusinessPlanVO findAnnualBusinessPlanYear(String projectOid,String companyOid) throws BfpException {
			AnnualBusinessPlanVO vo=null;
			// Grouping by year and sorting descending puts the highest year in the first row.
			String hql="select FYear from TAnnualBusinessPlan where fproject='"+escapeSql(projectOid)+"' and fcompanyoid='"+escapeSql(companyOid)+"' and fstatus in(2,3) group by fyear order by fyear desc";
			List<List>result=getBfpDao().findBySQL(hql);
			if(result!=null && !result.isEmpty()){
				vo=new AnnualBusinessPlanVO();
				List obj=result.get(0);
				
				// Reads the first column of the first row; a null value becomes year 0.
				vo.setYear(obj.get(0)==null?0:Integer.valueOf(obj.get(0).toString()));
			}
			// Returns null when no matching plan exists; otherwise the VO carries only the year.
			return vo;
	}
	
	// Doubles single quotes so a value cannot break out of its SQL string literal
	private static String escapeSql(String value){
		return value==null?null:value.replace("'", "''");
	}
	
}
