/*
 * Rejects saving an asset management report when another report in status 2 or 3, for the same
 * year and month, already has a line with any project named on this report's lines. beforeSave
 * builds a quoted IN list from the line project oids and joins header to lines through fparent.
 */
package org.evlaren.operationmanagement.strategymanagement.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.util.ArrayList;
import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.operationmanagement.strategymanagement.vo.AssetManagementReportingLineVO;
import org.evlaren.operationmanagement.strategymanagement.vo.AssetManagementReportingVO;

public class AssetManagementReportingDomain extends PHdVoucherDomain implements IAssetManagementReportingDomain{
	
	@Override
	protected void beforeSave(IVoucherVO vo) throws BfpException {  
		super.beforeSave(vo);
		AssetManagementReportingVO voucherVO=(AssetManagementReportingVO) vo;
		String companyStr=voucherVO.getCompany()==null?"":voucherVO.getCompany().getOid();
		String oid = voucherVO.getOid();
		int year=voucherVO.getYear();
		int month=voucherVO.getMonth();
		// Lines with project oids A and B give ('A','B'); with no lines the list ends up as ('').
		String projectstr="('";
		if(voucherVO.getAssetManagementReportingLine()!=null && !voucherVO.getAssetManagementReportingLine().isEmpty() ){
			// Copies the line collection into a list so it can be read by index, letting the first
			// oid open the list without a leading comma.
			List<AssetManagementReportingLineVO> list=new ArrayList<AssetManagementReportingLineVO> ();
			list.addAll(voucherVO.getAssetManagementReportingLine());
			for(int i=0;i<list.size();i++){
				AssetManagementReportingLineVO line=list.get(i);
				if(i==0){
					projectstr="('"+escapeSql(line.getProject().getOid()); 
				}else{
					projectstr+="','"+escapeSql(line.getProject().getOid()); 
				}
			}
		}
		projectstr+="')";
		String sql="select hd.foid from TAssetManagementReporting hd, TAssetManagementReportingLine mx  where hd.foid=mx.fparent and fyear="+year+" and fmonth="+month+" and hd.fcompanyoid='_DefaultCompanyOId' and hd.fstatus in(2,3)"
		+ " and  mx.Fproject in "+projectstr;
		// Leaves out the report being saved, by its own oid, so editing it does not match itself.
		if(oid != null && !"".equals(oid)){ sql+=" and hd.foid<>'" + escapeSql(oid) + "' "; }
		List list = getBfpDao().findBySQL(sql);
		if(list!=null && !list.isEmpty())
			throw new BfpException("此公司或明细行中项目当月的销售指标已存在，请核实。");
	}

	@Override
	public void findAnnualBusinessPlanYearAndMonth() throws BfpException {
		
		
	}
	
	// Doubles single quotes so a value cannot break out of its SQL string literal
	private static String escapeSql(String value){
		return value==null?null:value.replace("'", "''");
	}
	
}
