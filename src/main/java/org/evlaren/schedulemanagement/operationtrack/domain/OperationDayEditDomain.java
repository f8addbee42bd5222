/*
 * Domain for entering daily project operation reports. Only beforeSave adds logic. It requires a
 * project and a report department, then queries tOperationDayEdit to refuse a second report for
 * the same company, project and department on today's date, and only after that calls the parent's
 * beforeSave. Every other override delegates unchanged.
 */
package org.evlaren.schedulemanagement.operationtrack.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.schedulemanagement.operationtrack.vo.OperationDayEditVO;

/**
 * 项目运营日报填报Domain.
 *
 */
public class OperationDayEditDomain extends PHdVoucherDomain implements IOperationDayEditDomain {

	@Override
	public IBfpValueObject tempSave(IBfpValueObject valueObject) throws BfpException {
		return super.tempSave(valueObject);
	}

	@Override
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		// A null voucher skips all the checks and goes straight to the parent.
		OperationDayEditVO vo = (OperationDayEditVO) voucherVO;
		if (vo != null) {
			if (vo.getProject() == null) {
				throw new BfpException("项目不能为空，请核实！");
			}
			if (vo.getReportDepart() == null) {
				throw new BfpException("填报部门不能为空，请核实！");
			}

			// 同一公司、项目、部门当天只能有一张已提交或已审核的填报单
			String companyoid = vo.getCompany().getOid();
			String projectoid = vo.getProject().getOid();
			String departoid = vo.getReportDepart().getOid();
			// The compared date is today's server date in yyyy-MM-dd form, not a date read from
			// the voucher.
			String dateStr = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
			// Only rows with status 2 or 3 count, so rows in other statuses do not block a save;
			// each id is passed through sqlLiteral before it is placed inside quotes.
			String sql = "select foid from tOperationDayEdit where fstatus in (2,3) and fcompanyoid ='" + sqlLiteral(companyoid)
					+ "' and fproject = '" + sqlLiteral(projectoid) + "'" + " and freportDepart ='" + sqlLiteral(departoid)
					+ "' and fVoucherDate='" + dateStr + "' ";
			// When the voucher already has an id, its own row is excluded, so saving an existing
			// report again is not taken as a duplicate.
			if (StringUtils.isNotEmpty(vo.getOid())) {
				sql += " and foid <> '" + sqlLiteral(vo.getOid()) + "' ";
			}
			List list = this.getBfpDao().findBySQL(sql);
			if (CollectionUtils.isNotEmpty(list)) {
				throw new BfpException("同一个部门、项目今天已经填报过，不能再填报，请核实！");
			}
		}
		super.beforeSave(voucherVO);
	}

	@Override
	public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException {
		return super.save(valueObject);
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
	}

	@Override
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		super.unWriteValidate(valueObject);
	}

	/**
	 * Doubles each single quote, so a'b becomes a''b inside a quoted SQL literal; null stays null.
	 */
	private static String sqlLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}

}
