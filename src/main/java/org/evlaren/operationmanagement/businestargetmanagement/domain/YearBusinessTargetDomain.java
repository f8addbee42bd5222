/*
 * Handles yearly business target vouchers, each keyed by year, month, target purpose, company and
 * an optional project. Before a voucher whose versionNum is 10 is saved, it rejects the save if
 * another record with the same key is in status 2 or 3. When any other version is validated or
 * unvalidated, it switches the record ten versions earlier between status 7 and status 3. A lookup
 * also returns the latest year that holds targets for a company, purpose and project.
 */
package org.evlaren.operationmanagement.businestargetmanagement.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.operationmanagement.businestargetmanagement.vo.YearBusinessTargetVO;
import org.evlaren.operationmanagement.constant.targetPurposeCon;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

/**
 * <p>Description: 年度经营指标</p>
 */
public class YearBusinessTargetDomain extends PHdVoucherDomain implements
		IYearBusinessTargetDomain {
	/**
	 * Finder key string, equal to the name of findYearBusinessTargetYear.
	 */
	public static final String FINDYEARBUSINESSTARGETYEAR="findYearBusinessTargetYear";
	@Override
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		YearBusinessTargetVO vo=(YearBusinessTargetVO)voucherVO;
		// A null company, project or gestor department becomes an empty string, so the SQL always
		// has a value to compare; an empty project selects the is-null branch below.
		String companyStr=vo.getCompany()==null?"":vo.getCompany().getOid();
		String oid=vo.getOid();
		int year=vo.getYear();
		short targetP=vo.getTargetPurpose();
		short month=vo.getMonth();
		String projectStr=vo.getProject()==null?"":vo.getProject().getOid();
		String projectName=vo.getProject()==null?"":String.valueOf(((ProjectVO)vo.getProject()).getName());
		String gestorDepartOid=vo.getGestorDepart()==null?"":vo.getGestorDepart().getOid();
		// Only versionNum 10 runs the duplicate check, so other versions may share the year,
		// month, purpose and company of an earlier record.
		if (vo.getVersionNum() == 10) {
			String sql = "select foid from tYearBusinessTarget where fstatus in(2,3)  and fyear="
					+ year + 
					" and fmonth="+month+" and ftargetpurpose="+targetP+" and fcompanyoid='"+quoteLiteral(companyStr)+"' ";
			// Purpose 3 is also narrowed by gestor department, so different departments may each
			// hold a purpose-3 target for the same month.
			if (targetP==3){
				sql+=" and FgestorDepart='"+quoteLiteral(gestorDepartOid)+"'";
			}
			if (!"".equals(projectStr)){
				sql+=" and fproject='"+quoteLiteral(projectStr)+"'";
			}else{
				sql+=" and fproject is null ";
			}
			// Excluding the record's own oid lets an existing record be saved again without
			// matching itself; when the oid is null or empty, nothing is excluded.
			if (oid!=null && !"".equals(oid)){
				sql+=" and foid<>'"+quoteLiteral(oid)+"' ";
			}
			List list = this.getBfpDao().findBySQL(sql);
			if (list != null && !list.isEmpty()) {
				throw new BfpException("此公司" + year + "年" +month+ "月指标用途="+targetPurposeCon.getName(targetP)+"的"+projectName +" 年度经营指标已存在，请核实。");
			}
		}
		// The base save runs only after the check passes, because the thrown exception stops it.
		super.beforeSave(voucherVO);
	}
	
	@Override
	public void writeSubmit(IBfpValueObject valueObject) throws BfpException {
		super.writeSubmit(valueObject);
	}

	@Override
	public void unWriteSubmit(IBfpValueObject valueObject) throws BfpException {
		super.unWriteSubmit(valueObject);
	}

	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		super.writeValidate(valueObject);
		YearBusinessTargetVO vo = (YearBusinessTargetVO) valueObject;
		// Version 10 is skipped because its lookup would search for version 0.
		if (vo.getVersionNum() != 10) {
			this.updateOldYearBusinessTargetVO(vo, true);
		}
	}

	@Override
	public void unWriteValidate(IBfpValueObject valueObject)
			throws BfpException {
		super.unWriteValidate(valueObject);
		YearBusinessTargetVO vo = (YearBusinessTargetVO) valueObject;
		if (vo.getVersionNum() != 10) {
			this.updateOldYearBusinessTargetVO(vo, false);
		}
	}

	/**
	 * Sets the status of the previous version's target to 7 on validate, or back to 3 on unvalidate.
	 */
	private void updateOldYearBusinessTargetVO(YearBusinessTargetVO vo,
			boolean isValidate) throws BfpException {
		YearBusinessTargetVO oldVo = null;
		// Unlike the duplicate check, this lookup ignores gestor department, and only
		// the first match is updated.
		String hql = "from YearBusinessTargetVO where company=? and year=? and month=? and targetPurpose=?  and "
				+ (vo.getProject() == null ? "project is null" : "project=?")
				+ " and versionNum=? and status in(3,7)";
		// The earlier version is taken to be exactly ten lower; for example, validating versionNum
		// 30 updates the matching record with versionNum 20.
		int newVersionNum = vo.getVersionNum() - 10;
		Object[] params = vo.getProject() == null
				? new Object[] { vo.getCompany(), vo.getYear(), vo.getMonth(), vo.getTargetPurpose(),
						newVersionNum }
				: new Object[] { vo.getCompany(), vo.getYear(), vo.getMonth(), vo.getTargetPurpose(),
						vo.getProject(), newVersionNum };
		List<YearBusinessTargetVO> list = this.getBfpDao().findByHQL(hql, params);
		if (list != null && list.size() > 0) {
			oldVo = list.get(0);
			if (isValidate) {
				String sql = "update tYearBusinessTarget set fstatus=? where foid=? ";
				this.getBfpDao().executeBySQL(sql,
						new Object[] { (short) 7, oldVo.getOid() });
				// Setting the status on the loaded object keeps it consistent with the row just
				// changed by SQL.
				oldVo.setStatus((short) 7);
			} else {
				String sql = "update tYearBusinessTarget set fstatus=? where foid=? ";
				this.getBfpDao().executeBySQL(sql,
						new Object[] { (short) 3, oldVo.getOid() });
				oldVo.setStatus((short) 3);
			}
		}
	}

	@SuppressWarnings("unchecked")
	public YearBusinessTargetVO findYearBusinessTargetYear(String projectOid, String companyOid,short targetpurpose) throws BfpException {
		YearBusinessTargetVO vo=null;
		String sql = "select fyear from tYearBusinessTarget "+
				"where fstatus in(2,3) and ftargetpurpose="+targetpurpose+" and fcompanyoid='"+quoteLiteral(companyOid)+"'";
		if (!"".equals(projectOid)){
			sql+=" and fproject='"+quoteLiteral(projectOid)+"' ";
		}else{
			sql+=" and fproject is null ";
		}
		// Grouping by year and sorting in descending order puts the largest year first, and only
		// that row is read.
		sql+= " group by fyear order by fyear desc";
		List result = this.getBfpDao().findBySQL(sql);
		if (result != null && !result.isEmpty()) {
			List obj = (List) result.get(0);
			vo=new YearBusinessTargetVO();
			// Each row is a List of columns, and a null year becomes 0. The returned VO carries
			// only the year and is null when nothing matches.
			vo.setYear(obj.get(0) == null ? 0 : Integer.valueOf(obj.get(0).toString()));
		}
		return vo;
	}

	private static String quoteLiteral(String value) {
		// Doubles each single quote so the value stays inside the surrounding quoted SQL literal;
		// null is returned as null.
		return value == null ? null : value.replace("'", "''");
	}

	
	
}
