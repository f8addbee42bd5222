/*
 * Validates attendance-correction vouchers for one staff member's month and applies them to that
 * month's sign-in sheet rows in the database. beforeSave rejects an empty voucher or two lines on
 * the same date. It also refuses any correction once a report with status 2 or 3 exists for the
 * company's month. When the company setting allows input, it accepts only days whose sheet status
 * reads as absence or missed punch, then numbers the lines. checkBeforeSave returns a warning
 * text, rather than throwing, when other vouchers cover the same dates. writeValidate appends code
 * 8 to each corrected day's column and unWriteValidate strips it again; both leave the sheet alone
 * while such a report exists.
 */
package org.evlaren.hrsystem.timemanage.domain;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.hrsystem.constant.registExceptionCon;
import org.evlaren.hrsystem.hrsystemsetting.main.HRSystemSettingUtil;
import org.evlaren.hrsystem.hrsystemsetting.vo.HRSystemSettingVO;
import org.evlaren.hrsystem.timemanage.vo.EmployeeSignInAbnormalManageLineVO;
import org.evlaren.hrsystem.timemanage.vo.EmployeeSignInAbnormalManageVO;

public class EmployeeSignInAbnormalManageDomain extends HdVoucherDomain implements IEmployeeSignInAbnormalManageDomain {
	@Override
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		EmployeeSignInAbnormalManageVO vo = (EmployeeSignInAbnormalManageVO) voucherVO;
		Collection<EmployeeSignInAbnormalManageLineVO> lines = vo.getEmployeeSignInAbnormalManageLine();
		if (lines == null || lines.isEmpty()) {
			throw new BfpException("明细行必须录入！");
		}
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		if (lines != null) {
			for (EmployeeSignInAbnormalManageLineVO line : lines) {
				// Lines with oprStatus 3 take part in no check here, neither as the outer line nor
				// as the compared line at 41.
				if (line.getSignInDate() == null||line.getOprStatus()==3) {
					continue;
				}
				// Dates are compared as yyyy-MM-dd text, so two lines on the same calendar day
				// clash even if their times differ.
				String date1 = format.format(line.getSignInDate());
				for(EmployeeSignInAbnormalManageLineVO line2:lines){
					if(line2.getOprStatus()!=3){
						String date2 = format.format(line2.getSignInDate());
						if(date1.equals(date2)){
							// The inner loop also meets the outer line itself; comparing oids
							// keeps a line from clashing with itself.
							if(!line.getOid().equals(line2.getOid())){
								throw new BfpException("明细行考勤日期"+date1+"不允许重复，请核实!");
							}
						}
					}
				}
			}
		}
		// Checked before the sign-in sheet: once a report with status 2 or 3 exists for this
		// company, year and month, no correction may be saved whatever the setting says.
		String sql = " select foid from TEMPLOYEESIGNINREPORT  where fstatus in (2,3) and  fyear="
				+ vo.getYear() + " and fmonth=" + vo.getMonth()
				+ " and fcompanyOid='" + vo.getCompany().getOid() + "'";
		List list = this.getBfpDao().findBySQL(sql, true);
		if(list!=null&&!list.isEmpty()){
			throw new BfpException("本月考勤表已生成，不允许发起考勤补录，请核实！");
		}
		HRSystemSettingVO setting = HRSystemSettingUtil.getInstance().getSettings(vo.getCompany());
		if(setting.isAllowInputSignIn()){
			// A sheet with status 3 must exist for the month, because the allowed-status check
			// below reads its day columns.
			sql = " select foid from TEMPLOYEESIGNINMANAGE where fstatus=3 and  fyear="
				+ vo.getYear() + " and fmonth=" + vo.getMonth()
				+ " and fcompanyOid='" + vo.getCompany().getOid() + "'";
			list = this.getBfpDao().findBySQL(sql, true);
			if (list == null || list.isEmpty()) {
				throw new BfpException("本月员工考勤打卡表未生成，不允许发起考勤补录，请核实！");
			}

			sql = "select ";
			// Builds the aliases day1 to day31 so that each row map can be read with the key "day"
			// + day-of-month at 90.
			for (int i = 1; i < 32; i++) {
				sql += "l.fday" + i + " " + "day" + i + ",";
			}
			sql += " l.foid oid from TEmployeeSignInManageLine l left join TEmployeeSignInManage p on p.foid=l.fparent where p.fstatus=3"
					+ " and p.fyear="
					+ vo.getYear()
					+ " and p.fmonth="
					+ vo.getMonth()
					+ " and l.fsignInStaff='"
					+ vo.getSignInStaff().getOid() + "'";
			List signIns = this.getBfpDao().findBySQL(sql, true);
			if (signIns != null && !signIns.isEmpty()) {
				// Only the first returned row is checked, and it is chosen by staff, year and
				// month, without a company filter.
				Map signIn = (Map) signIns.get(0);
				String dayInfos = "";
				Iterator it = lines.iterator();
				while (it.hasNext()) {
					EmployeeSignInAbnormalManageLineVO l = (EmployeeSignInAbnormalManageLineVO) it
							.next();
					// The day number comes from the formatted date text: a date ending in -07
					// gives 7, so the key day7 is read.
					int day = Integer.valueOf(format.format(l.getSignInDate())
							.split("-")[2]);
					String signInStatus = (String) signIn.get("day" + day);
					signInStatus = registExceptionCon.getNames(signInStatus);
					// A day is rejected when its status name contains neither the absence text nor
					// the missed-punch text; a day whose name lookup gives null passes.
					if((l.getOprStatus()!=3)&& signInStatus!=null
							&&!(signInStatus.contains("缺勤") || signInStatus.contains("未打卡"))) {
						dayInfos += day + "号,";
					}
				}
				// Every offending day is gathered first, so one error lists them all, for example
				// "7号,12号,".
				if (!StringUtils.isEmpty(dayInfos)) {
					throw new BfpException(
							dayInfos +
							"仅允许对‘缺勤、未打卡’考勤状态进行登记，请核实！");
				}
			}
		}
		// Indexes follow signInDate order and run 1, 2, 3 over the lines not in oprStatus 3, so
		// those lines get no new number.
		List lists=new ArrayList(lines);
		CollectionUtils.sort(lists,"signInDate",true);
		int index=1;
		Iterator it = lists.iterator();
		while (it.hasNext()) {
			EmployeeSignInAbnormalManageLineVO l = (EmployeeSignInAbnormalManageLineVO) it
					.next();
			if(l.getOprStatus()!=3){
				l.setIndex(index++);
			}
		}
		// The base save runs last, after every check has passed and the indexes are set.
		super.beforeSave(voucherVO);
	}

	/**
	 * Reports a conflict as a returned message instead of an exception, so the caller can ask
	 * whether to continue; a line without a date ends the check at once with its own message.
	 */
	@Override
	public String checkBeforeSave(IBfpValueObject bfpValueObject)
			throws BfpException {
		EmployeeSignInAbnormalManageVO vo = (EmployeeSignInAbnormalManageVO) bfpValueObject;
		Collection<EmployeeSignInAbnormalManageLineVO> lines = vo
				.getEmployeeSignInAbnormalManageLine();
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		if (lines != null) {
			String dayInfos = "";
			for (EmployeeSignInAbnormalManageLineVO line : lines) {
				if (line.getSignInDate() == null) {
					return "明细行的考勤日期不能为空，请核实！";
				}
				// One query per line looks for a different line (other oid) on the same date for
				// the same company, staff, year and month whose voucher has status 2 or 3.
				List list = this
						.getBfpDao()
						.findBySQL(
								"select l.foid from TEmployeeSignInAbnormalManageLine l left join TEmployeeSignInAbnormalManage p on p.foid=l.fparent where p.fstatus in (2,3) and p.fyear="
										+ vo.getYear()
										+ " and p.fmonth="
										+ vo.getMonth()
										+ " and p.fcompanyOid='"
										+ vo.getCompany().getOid()
										+ "' and p.fsignInStaff='"
										+ vo.getSignInStaff().getOid()
										+ "'"
										+ " and l.fSignInDate='"
										+ format.format(line.getSignInDate())
										+ "' and l.foid<>'" + line.getOid()
										+ "'");
				if (list != null && !list.isEmpty()) {
					dayInfos += format.format(line.getSignInDate()).split("-")[2]
							+ "号,";
				}
			}
			// Only when no day conflicts does the base class's check run.
			if(!StringUtils.isEmpty(dayInfos)){
				return dayInfos
						+ "存在提交或有效状态的考勤登记记录，是否继续！";
			}
		}
		return super.checkBeforeSave(bfpValueObject);
	}

	/**
	 * Marks each corrected day on the staff's status-3 sheet row by appending ",8" in SQL;
	 * unWriteValidate undoes this.
	 */
	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		super.writeValidate(valueObject);
		EmployeeSignInAbnormalManageVO vo = (EmployeeSignInAbnormalManageVO) valueObject;
		String sql = " select foid from TEMPLOYEESIGNINREPORT  where fstatus in (2,3) and  fyear="
				+ vo.getYear() + " and fmonth=" + vo.getMonth()
				+ " and fcompanyOid='" + vo.getCompany().getOid() + "'";
		List list = this.getBfpDao().findBySQL(sql, true);
		// While a report with status 2 or 3 exists for the month, the sheet is not touched.
		if (list != null && !list.isEmpty()) {
			return;
		}
		String setDay = "";
		if (vo.getEmployeeSignInAbnormalManageLine() != null) {
			Collection<EmployeeSignInAbnormalManageLineVO> coll = vo
					.getEmployeeSignInAbnormalManageLine();
			for (EmployeeSignInAbnormalManageLineVO line : coll) {
				if (line.getOprStatus() == 3) {
					continue;
				}
				Date date = line.getSignInDate();
				Calendar c = Calendar.getInstance();
				c.setTime(date);
				// Day of month picks the column: lines on day 3 and day 15 give
				// "fday3=fday3+',8',fday15=fday15+',8',", whose trailing comma is cut at 188.
				int day = c.get(Calendar.DAY_OF_MONTH);
				// append status 8 to the day's status list
				setDay = setDay + "fday" + day + "=fday" + day + "+',8',";
			}
		}
		if (!"".equals(setDay)) {
			setDay = setDay.substring(0, setDay.length() - 1);
			// The update matches sheet rows by staff and department as well as company, year,
			// month and status 3.
			sql = "update TEmployeeSignInManageLine set "
					+ setDay
					+ " from TEmployeeSignInManageLine line left join tEmployeeSignInManage mange on line.fparent=mange.foid "
					+ " where   mange.fyear="
					+ vo.getYear()
					+ " and  mange.fmonth="
					+ vo.getMonth()
					+ " and  mange.fcompanyoid='"
					+ vo.getCompany().getOid()
					+ "' and  mange.fstatus=3 "
					+ " and line.fsignInStaff='"
					+ vo.getSignInStaff().getOid()
					+ "' and line.fdepartment='"
					+ vo.getDepartment().getOid() + "'";
			getBfpDao().executeBySQL(sql, null);
		}
	}

	/**
	 * Reverses writeValidate by reading the staff's current day columns and writing them back
	 * without their "8" entries.
	 */
	@Override
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		super.unWriteValidate(valueObject);
		EmployeeSignInAbnormalManageVO vo = (EmployeeSignInAbnormalManageVO) valueObject;
		String sql = " select foid from TEMPLOYEESIGNINREPORT  where fstatus in (2,3) and  fyear="
				+ vo.getYear() + " and fmonth=" + vo.getMonth()
				+ " and fcompanyOid='" + vo.getCompany().getOid() + "'";
		List list = this.getBfpDao().findBySQL(sql, true);
		if (list != null && !list.isEmpty()) {
			return;
		}

		String setDay = "";
		if (vo.getEmployeeSignInAbnormalManageLine() != null) {
			Collection<EmployeeSignInAbnormalManageLineVO> coll = vo
					.getEmployeeSignInAbnormalManageLine();
			for (EmployeeSignInAbnormalManageLineVO line : coll) {
				if (line.getOprStatus() == 3) {
					continue;
				}
				Date date = line.getSignInDate();
				Calendar c = Calendar.getInstance();
				c.setTime(date);
				int day = c.get(Calendar.DAY_OF_MONTH);
				// Collects day numbers as text, for example "3,15", which are split again at 261
				// to build keys such as day3.
				setDay = setDay + day + ",";
			}
			if (!"".equals(setDay)) {
				setDay = setDay.substring(0, setDay.length() - 1);
			}
		}

		if ("".equals(setDay)) {
			return;
		}
		// Reads every day column for the matching sheet rows so that each corrected day's current
		// value can be rewritten.
		sql = "select line.fday1 day1,line.fday2 day2,line.fday3 day3,line.fday4 day4,line.fday5 day5,line.fday6 day6,line.fday7 day7,line.fday8 day8,line.fday9 day9,line.fday10 day10,line.fday11 day11, "
				+ " line.fday12 day12,line.fday13 day13,line.fday14 day14,line.fday15 day15,line.fday16 day16,line.fday17 day17,line.fday18 day18,line.fday19 day19,line.fday20 day20,line.fday21 day21,line.fday22 day22,line.fday23 day23, "
				+ " line.fday24 day24,line.fday25 day25,line.fday26 day26,line.fday27 day27, line.fday28 day28, line.fday29 day29, line.fday30 day30, line.fday31 day31  "
				+ "  from TEmployeeSignInManageLine line left join tEmployeeSignInManage sim on line.fparent=sim.foid  where line.fsignInStaff='"
				+ vo.getSignInStaff().getOid()
				+ "' and line.fdepartment='"
				+ vo.getDepartment().getOid()
				+ "' "
				+ " and sim.fyear="
				+ vo.getYear()
				+ " and sim.fmonth="
				+ vo.getMonth()
				+ " and sim.fcompanyoid='"
				+ vo.getCompany().getOid()
				+ "' and sim.fstatus=3 ";
		List manages = this.getBfpDao().findBySQL(sql, true);
		if (manages != null) {
			String setValue = "";
			for (int i = 0; i < manages.size(); i++) {
				Map map = (Map) manages.get(i);
				String[] days = setDay.split(",");
				for (int j = 0; j < days.length; j++) {
					String day = days[j];
					
					String dayValue = (String) map.get("day" + day);

					// drop status 8 from the day's status list
					String[] dayVs = dayValue.split(",");
					String uv = "";
					for (int d = 0; d < dayVs.length; d++) {
						String dv = dayVs[d];
						if (!"8".equals(dv)) {
							uv = uv + dv + ",";
						}
					}
					if (!"".equals(uv)) {
						uv = uv.substring(0, uv.length() - 1);
					}
					// Each value is written as a quoted literal, for example fday3='1,5'.
					setValue = setValue + "fday" + day + "='" + uv + "',";
				}

			}
			if (!"".equals(setValue)) {
				setValue = setValue.substring(0, setValue.length() - 1);
				
				// One update built from the rewritten columns is applied to all matching rows for
				// the staff and department.
				sql = "update TEmployeeSignInManageLine set "
						+ setValue
						+ " from TEmployeeSignInManageLine line left join tEmployeeSignInManage mange on line.fparent=mange.foid"
						+ " where   mange.fyear="
						+ vo.getYear()
						+ " and  mange.fmonth="
						+ vo.getMonth()
						+ " and  mange.fcompanyoid='"
						+ vo.getCompany().getOid()
						+ "' and  mange.fstatus=3 "
						+ " and line.fsignInStaff='"
						+ vo.getSignInStaff().getOid()
						+ "' and line.fdepartment='"
						+ vo.getDepartment().getOid() + "'";

				getBfpDao().executeBySQL(sql, null);
			}
		}
	}
}
