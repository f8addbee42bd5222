package org.evlaren.hrsystem.timemanage.domain;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.hrsystem.timemanage.vo.EmployeeSignInReportVO;

/**
 * Attendance report vouchers; blocks a second report per company, year and month once one has
 * reached status 3.
 */
public class EmployeeSignInReportDomain extends HdVoucherDomain implements IEmployeeSignInReportDomain {

	public static final String SIGNINREPORTWHETHEREXISTS = "signInReportWhetherExists";

	@Override
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		EmployeeSignInReportVO vo = (EmployeeSignInReportVO) voucherVO;
		// Only new vouchers (status 1) are checked, so edits to an existing report are not blocked
		// by its own row.
		if (voucherVO.getOprStatus() == 1) {
			if(signInReportWhetherExists(vo.getYear(), vo.getMonth(), vo.getCompany().getOid())){
				throw new BfpException("本月考勤表已生成，不允许重复发起考勤，请核实！");
			}
		}
		super.beforeSave(voucherVO);
	}

	// 查询当前的考勤表是否已经生成
	public boolean signInReportWhetherExists(int year,int month,String company) throws BfpException{
		// Only reports with status 3 count, so drafts for the same month do not block a new one.
		String sql = "select COUNT(*) count from TEMPLOYEESIGNINREPORT where fyear = "+year+" and fmonth = "+month+" and fcompanyOid='"+quote(company)+"' and fstatus = 3";
		List list = this.getBfpDao().findBySQL(sql);
		if(null == list || list.isEmpty()){
			return false;
		}
		// findBySQL returns rows as lists; the first column of the first row holds the count.
		List tempList = (List) list.get(0);
		if(null == tempList || tempList.isEmpty()){
			return false;
		}
		int count = (Integer) tempList.get(0);
		if(count > 0){
			return true;
		}else{
			return false;
		}
	}

	/**
	 * Doubles single quotes so the value stays one SQL string literal; null passes through
	 * unchanged.
	 */
	private static String quote(String value) {
		return value == null ? null : value.replace("'", "''");
	}
	
	@Override
	public void afterSave(IBfpValueObject valueObject) throws BfpException {
		IVoucherVO vo = (IVoucherVO) valueObject;
		// The company-code prefix is added only while the ID is still its bare 10-character form
		// on insert or update, so a prefixed ID is not prefixed twice.
		if (vo.getVoucherID().length() == 10
				&& (vo.getOprStatus() == 1 || vo.getOprStatus() == 2)) {
			vo.setVoucherID(vo.getCompany().getCode()+"_"+vo.getVoucherID());
		}
		super.afterSave(valueObject);
	}
	
}
