/*
 * Manages annual sales-fee target vouchers. When the version number is 10, saving is blocked if
 * another status 2 or 3 target exists for the same company, project and year. Validating or
 * unvalidating a target hands it to SalesFeeMonthDomain.saveSalesFeeMonthVO with true or false. It
 * also finds the latest year that has such a target.
 */
package org.evlaren.operationmanagement.marketingmanagement.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.operationmanagement.marketingmanagement.vo.SalesFeeMonthVO;
import org.evlaren.operationmanagement.marketingmanagement.vo.SalesFeeTargetVO;

public class SalesFeeTargetDomain extends PHdVoucherDomain implements
		ISalesFeeTargetDomain {
    public static final String FINDSALESFEETARGETYEAR="findSalesFeeTargetYear";
	@Override
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		// Unlike the room ledger domains, this runs the parent save logic before the duplicate
		// check.
		super.beforeSave(voucherVO);
		SalesFeeTargetVO vo=(SalesFeeTargetVO)voucherVO;
		
		//**************不能存在相同项目、年的单据*****************************
		String companyStr=vo.getCompany()==null?"":vo.getCompany().getOid();
		String oid=vo.getOid();
		int year=vo.getYear();
		String projectStr=vo.getProject()==null?"":vo.getProject().getOid();
		if (vo.getVersionNum() == 10) {//版本号为10时，进行项目年度唯一性判断
			String sql = "select foid from tSalesFeeTarget where fstatus in(2,3) "+ " and fyear="+year+" and fcompanyoid='"+escapeSqlLiteral(companyStr)+"' and fproject='"+escapeSqlLiteral(projectStr)+"'";
			// A new voucher with no oid skips the self-exclusion, so any existing target for that
			// year counts as a duplicate.
			if(oid!=null&&!"".equals(oid)){
				sql=sql+ " and foid<>'"+escapeSqlLiteral(oid)+"' ";
			}
			List list=getBfpDao().findBySQL(sql);
			if (list!=null&&!list.isEmpty()) {
			 throw new BfpException("此项目"+year+"年的销售费用预算已存在，请核实。");
			}
		}
		
		//**************不能存在相同项目、年的单据*****************************
		
	}
	
	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		super.writeValidate(valueObject);
		SalesFeeTargetVO vo=(SalesFeeTargetVO)valueObject;
		//单月月目标录入生成
		SalesFeeMonthDomain salesMonthDomain=(SalesFeeMonthDomain)getDomain(new SalesFeeMonthVO().getMClassCode());
		// The flag is true here and false in unWriteValidate, so the same month-domain method
		// serves both directions.
		salesMonthDomain.saveSalesFeeMonthVO(vo, true);
	}
	@Override
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		super.unWriteValidate(valueObject);
		SalesFeeTargetVO vo=(SalesFeeTargetVO)valueObject;
		//单月月目标录入
		SalesFeeMonthDomain salesMonthDomain=(SalesFeeMonthDomain)getDomain(new SalesFeeMonthVO().getMClassCode());
		salesMonthDomain.saveSalesFeeMonthVO(vo, false);
		
	}
	
	
	/**
	 * 查找最近会计期间
	 */
	public SalesFeeTargetVO findSalesFeeTargetYear(String project_oid,String companyOid)throws BfpException{
		SalesFeeTargetVO vo=null;
		// Sorting the grouped years in descending order puts the latest first; a null year becomes
		// 0, and no rows give null.
		String hql = new StringBuilder("select fyear")
			.append(" from tSalesFeeTarget")
			.append(" where fproject='")
			.append(escapeSqlLiteral(project_oid)).append("' and fcompanyoid='")
			.append(escapeSqlLiteral(companyOid))
			.append("' and fstatus in(2,3) group by fyear order by fyear desc").toString();
		List result=this.getBfpDao().findBySQL(hql);
	    if ((result != null) && (!result.isEmpty())) {
	      List obj = (List)result.get(0);
	      vo=new SalesFeeTargetVO();
	      vo.setYear(obj.get(0) == null ? 0 : Integer.valueOf(obj.get(0).toString()).intValue());
	    }
		return vo;
	}
	
	private static String escapeSqlLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}
	

}
