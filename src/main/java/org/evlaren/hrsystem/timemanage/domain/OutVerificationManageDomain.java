/*
 * Handles write-off vouchers that record how much of an official-out application was actually
 * used. beforeSave refuses confirmed write-off lines in months whose attendance report exists.
 * writeValidate releases the applicant's day status from the real end of the trip to the planned
 * end and flags the source application as written off. unWriteValidate restores that status and
 * clears the flag once no other confirmed verification points at the application. Two query
 * methods return verification rows and a line's write-off status.
 */
package org.evlaren.hrsystem.timemanage.domain;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.hrsystem.constant.WriteoffStatusCon;
import org.evlaren.hrsystem.timemanage.vo.OutAppManageVO;
import org.evlaren.hrsystem.timemanage.vo.OutVerificationManageLineVO;
import org.evlaren.hrsystem.timemanage.vo.OutVerificationManageVO;

public class OutVerificationManageDomain extends HdVoucherDomain implements
		IOutVerificationManageDomain {
	
	/**
	 * Method names kept as string constants, matching the two query methods below.
	 */
	public static final String QUERYOUTVERIFICATIONDATAS = "queryOutVerificationDatas";
	
	public static final String QUERYWRITEOFFSTATUSOFOUTAPPLINE = "queryWriteoffStatusOfOutAppLine";

	@Override
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		OutVerificationManageVO vo = (OutVerificationManageVO) voucherVO;
		// 明细行
		Collection<OutVerificationManageLineVO> lines = vo.getOutVerificationManageLine();
		if (lines != null && !lines.isEmpty()) {
			for (OutVerificationManageLineVO line : lines) {
				// 只有核销状态为3且未删除的行需要校验
				if (line.getWriteoffStatus() == 3 && line.getOprStatus() != 3) {
					// Counts status 3 attendance reports for the line's year and month in the
					// voucher's company; any count above zero throws, and the base beforeSave runs
					// only after all lines pass.
					String sql = new StringBuilder("select COUNT(fOid) count from TEMPLOYEESIGNINREPORT")
					.append(" where fStatus = 3")
					.append(" and fyear = ").append(line.getYear())
					.append(" ").append("and fmonth = ").append(line.getMonth())
					.append(" and fCompanyOid = ").append("'").append(sqlLiteral(vo.getCompany().getOid())).append("'")
					.toString();
					List result = this.getBfpDao().findBySQLMap(sql, null);
					if (result != null && !result.isEmpty()) {
						Map item = (Map) result.get(0);
						if ((Integer) item.get("count") > 0) {
							throw new BfpException(new StringBuilder().append(line.getYear()).append("年")
								.append(line.getMonth()).append("月考勤表已经生成，不可以进行核销，请核实！").toString());
						}
					}
				}
			}
		}
		super.beforeSave(voucherVO);
	}
	
	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		OutVerificationManageVO vo = (OutVerificationManageVO) valueObject;
		// 明细行
		Collection<OutVerificationManageLineVO> lines = vo.getOutVerificationManageLine();
		EmployeeSignInManageDomain domain = (EmployeeSignInManageDomain) this.getDomain("EmployeeSignInManage");
		if (lines != null && !lines.isEmpty()) {
			Calendar calendar = Calendar.getInstance();
			for (OutVerificationManageLineVO line : lines) {
				// 只有核销状态为3且未删除的行需要填充
				if (line.getWriteoffStatus() == 3 && line.getOprStatus() != 3) {
					calendar.setTime(line.getBeginDate());
					// Rounding realDays up gives whole days: a begin on day 10 with realDays 2.5
					// adds 3 and gives day 13.
					calendar.add(Calendar.DATE, line.getRealDays().setScale(0, BigDecimal.ROUND_UP).intValue());
					// 计算实际销假日期, 作为公出的开始时间带出去
					Date realEndDate = calendar.getTime();
					calendar.setTime(realEndDate);
					// Only the day of the month is compared, not the full date; if the real end
					// falls on the end's day number, nothing is released. With day 13 against an
					// end on day 15, the span from day 13 to day 15 is written with type "6" and
					// the flag false.
					int realEndDay = calendar.get(Calendar.DAY_OF_MONTH);
					calendar.setTime(line.getEndDate());
					int endDay = calendar.get(Calendar.DAY_OF_MONTH);
					if (realEndDay != endDay) {
						// 释放员工在对应时间段的签到解除状态
                      domain.writeDayStatus(vo.getCompany(), realEndDate,
                              line.getEndDate(), vo.getVerificationMan(),
                              String.valueOf(6),
                              false);
					}
				}
			}
		}
		// 更新公出申请单上的核销状态, 为已核销
		this.getBfpDao().updatePropertiesByPrimaryKey(new OutAppManageVO().getMClassValueObjectCode(),
				new String[] { "writeoff" }, new Object[] { true }, vo.getOutAppManage().getOid());
		
		// The base writeValidate runs after the day-status release and the flag update.
		super.writeValidate(valueObject);
	}
	
	@Override
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		OutVerificationManageVO vo = (OutVerificationManageVO) valueObject;
		// 明细行
		Collection<OutVerificationManageLineVO> lines = vo.getOutVerificationManageLine();
		EmployeeSignInManageDomain domain = (EmployeeSignInManageDomain) this.getDomain("EmployeeSignInManage");
		if (lines != null && !lines.isEmpty()) {
			Calendar calendar = Calendar.getInstance();
			for (OutVerificationManageLineVO line : lines) {
				// 只有核销状态为3且未删除的行需要填充
				if (line.getWriteoffStatus() == 3 && line.getOprStatus() != 3) {
					calendar.setTime(line.getBeginDate());
					// Computes the same real end date as writeValidate, so the restored span
					// matches the one released there.
					calendar.add(Calendar.DATE, line.getRealDays().setScale(0, BigDecimal.ROUND_UP).intValue());
					// 计算实际销假日期, 作为公出的开始时间带出去
					Date realEndDate = calendar.getTime();
					calendar.setTime(realEndDate);
					int realEndDay = calendar.get(Calendar.DAY_OF_MONTH);
					calendar.setTime(line.getEndDate());
					int endDay = calendar.get(Calendar.DAY_OF_MONTH);
					if (realEndDay != endDay) {
						// 恢复员工在对应时间段的签到解除状态
                      domain.writeDayStatus(vo.getCompany(), realEndDate,
                              line.getEndDate(), vo.getVerificationMan(),
                              String.valueOf(6),
                              true);
					}
				}
			}
		}
		// 查看当前公出申请单是否还有其他状态为3的核销单, 没有则更新公出申请单的核销状态, 为未核销
		String sql = new StringBuilder("select COUNT(fOid) count from TOUTVERIFICATIONMANAGE")
		.append(" where fStatus = 3").append(" and foid <> '")
		.append(sqlLiteral(vo.getOid())).append("'")
		.append(" and FOUTAPPMANAGE = '")
		.append(sqlLiteral(vo.getOutAppManage().getOid())).append("'")
		.toString();
		// The count excludes this voucher, so the application stays written off while another
		// confirmed verification for it exists; only a count of zero clears the flag.
		List result = this.getBfpDao().findBySQLMap(sql, null);
		if (result != null && !result.isEmpty()) {
			Map item = (Map) result.get(0);
			int count = (Integer) item.get("count");
			if (count == 0) {
				// 更新公出申请单上的核销状态, 为未核销
				this.getBfpDao().updatePropertiesByPrimaryKey(new OutAppManageVO().getMClassValueObjectCode(),
						new String[] { "writeoff" }, new Object[] { false }, vo.getOutAppManage().getOid());
			}
		}
		super.unWriteValidate(valueObject);
	}
	
	/**
	 * Returns rows of confirmed verification vouchers for one application, leaving out lines whose
	 * write-off status is 1, with the write-off date formatted by SQL Server CONVERT style 23 as
	 * yyyy-mm-dd. Each row's numeric writeoffStatus is replaced by its display name from
	 * WriteoffStatusCon; a null or empty result is returned as it is.
	 */
	public List queryOutVerificationDatas(String outAppOid) throws BfpException {
		// 取得已经确认要销假的公出的情况
		String sql = new StringBuilder("select parent.foid parentOid, line.FYEAR year, line.FMONTH month, line.FBEGINDATE beginDate,")
		.append("line.FENDDATE endDate,line.FDAYS days,line.FWRITEOFFSTATUS writeoffStatus,")
		.append("staff.TNAME writeoffStaff, CONVERT(varchar(100), line.FWRITEOFFDATE, 23) writeoffDate, line.FREALDAYS realDays, line.fremark remark")
		.append(" from TOUTVERIFICATIONMANAGELine line, TOUTVERIFICATIONMANAGE parent, TSYSCORESTAFF staff")
		.append(" where line.fParent = parent.fOid and parent.FVERIFICATIONMAN = staff.TOID")
		.append(" and parent.fStatus = 3").append(" and line.FWRITEOFFSTATUS <> 1")
		.append(" and parent.FOUTAPPMANAGE = '")
		.append(sqlLiteral(outAppOid)).append("'")
		.toString();
		List result = this.getBfpDao().findBySQLMap(sql, null);
		if (result != null && !result.isEmpty()) {
			for (int i = 0; i < result.size(); i++) {
				Map item = (Map) result.get(i);
				Integer writeoffStatus = (Integer) item.get("writeoffStatus");
				item.put("writeoffStatus", WriteoffStatusCon.getName(writeoffStatus.shortValue()));
			}
			return result;
		}
		return result;
	}
	
	/**
	 * Returns the write-off status of the first verification line, in a voucher of status 2 or 3,
	 * that comes from the given application line for the given staff member; with no such row it
	 * returns 1.
	 */
	public short queryWriteoffStatusOfOutAppLine(String outAppLineOid, String staffOid) throws BfpException {
		// 取得核销状态
		String sql = new StringBuilder("select FWRITEOFFSTATUS writeoffStatus from TOUTVERIFICATIONMANAGELine line, TOUTVERIFICATIONMANAGE parent")
		.append(" where line.fParent = parent.foid and parent.fstatus in (2,3)")
		.append(" and fSrcVoucherLineOid = '")
		.append(sqlLiteral(outAppLineOid)).append("'")
		.append(" and parent.FVERIFICATIONMAN = '")
		.append(sqlLiteral(staffOid)).append("'")
		.toString();
		List result = this.getBfpDao().findBySQLMap(sql, null);
		if (result != null && !result.isEmpty()) {
			Map item = (Map) result.get(0);
			return ((Integer) item.get("writeoffStatus")).shortValue();
		}
		return 1;
	}
	
	/**
	 * Same quoting helper as in the application domain: String.valueOf, then each single quote
	 * doubled.
	 */
	private static String sqlLiteral(Object value) {
		return String.valueOf(value).replace("'", "''");
	}

}
