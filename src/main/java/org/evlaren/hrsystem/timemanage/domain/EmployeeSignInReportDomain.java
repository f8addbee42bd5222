package org.evlaren.hrsystem.timemanage.domain;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.hrsystem.constant.registExceptionCon;
import org.evlaren.hrsystem.timemanage.vo.EmployeeSignInReportVO;
import org.evlaren.metadata.core.MClass;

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
	

	/**
	 * The month's attendance by department (MonthSignInAnalysisMain): from the validated monthly
	 * sign-in reports of the company (year, month), per department its departments above it
	 * (depart_1.. by level under the company), staff count, days to attend (A) and attended (B), the
	 * staff and days of validated leave by kind (sick 3, personal 2, annual 1, wedding and family 4,
	 * others 5), all leave days and B / A. Answers rows and totalNumber.
	 */
	public Map findMonthSignInAnalysisByDepartment(Map<String, String> conds, int pageSize, int page) throws BfpException {
		List<Object> values = monthValues(conds);
		String month = StringUtils.isEmpty(conds.get("month")) ? "" : " and %s.FMONTH = ?";
		List<List> lines = getBfpDao().findBySQL("select line.FDEPARTMENT, line.FSIGNINSTAFF, line.FSIGNINDAYS, line.FREALATTEND"
				+ " from TEMPLOYEESIGNINREPORTLINE line inner join TEMPLOYEESIGNINREPORT parent on parent.FOID = line.FPARENT"
				+ " where parent.FSTATUS = 3 and parent.FCOMPANYOID = ? and parent.FYEAR = ?" + String.format(month, "parent"), values.toArray());
		List<List> leaves = getBfpDao().findBySQL("select h.FDEPARTMENT, h.FAPPMAN, t.FTYPEOFLEAVE, l.FDAYS from THOLIDAYAPPMANAGELINE l"
				+ " inner join THOLIDAYAPPMANAGE h on h.FOID = l.FPARENT left join TLEAVETYPE t on t.FOID = h.FAPPTYPE"
				+ " where h.FSTATUS = 3 and h.FCOMPANYOID = ? and l.FYEAR = ?" + String.format(month, "l"), values.toArray());
		List rows = new ArrayList();
		for (Map row : departmentRows(conds)) {
			Object department = row.get("oid");
			Set staff = new HashSet();
			BigDecimal signInDays = BigDecimal.ZERO;
			BigDecimal realAttend = BigDecimal.ZERO;
			for (List line : lines) {
				if (department.equals(line.get(0))) {
					staff.add(line.get(1));
					signInDays = signInDays.add(NumberUtils.getBD(line.get(2)));
					realAttend = realAttend.add(NumberUtils.getBD(line.get(3)));
				}
			}
			BigDecimal holidays = BigDecimal.ZERO;
			Map<Integer, Set> leaveStaff = new HashMap<Integer, Set>();
			for (List leave : leaves) {
				if (department.equals(leave.get(0))) {
					int kind = NumberUtils.getInt(leave.get(2));
					kind = kind >= 1 && kind <= 4 ? kind : 5;
					if (!leaveStaff.containsKey(kind)) {
						leaveStaff.put(kind, new HashSet());
					}
					leaveStaff.get(kind).add(leave.get(1));
					BigDecimal days = NumberUtils.getBD(leave.get(3));
					row.put("totalDays_" + kind, days.add(NumberUtils.getBD(row.get("totalDays_" + kind))));
					holidays = holidays.add(days);
				}
			}
			if (staff.isEmpty() && leaveStaff.isEmpty()) {
				continue;
			}
			for (Map.Entry<Integer, Set> e : leaveStaff.entrySet()) {
				row.put("totalStaff_" + e.getKey(), e.getValue().size());
			}
			row.put("employeeCount", staff.size());
			row.put("signInDays", signInDays);
			row.put("realAttend", realAttend);
			row.put("totalHoliday", holidays);
			row.put("averageSignInRate", signInDays.signum() == 0 ? ""
					: realAttend.multiply(new BigDecimal(100)).divide(signInDays, 2, BigDecimal.ROUND_HALF_UP) + "%");
			rows.add(row);
		}
		return page(rows, pageSize, page);
	}

	/**
	 * The staff of the month's attendance analysis with anomalies (MonthSignInAnalysisMain, grid
	 * exceptionEmployeeList): staff of the validated monthly sign-in reports who attended less than
	 * they were to or had validated sign-in anomalies that month, with their departments, days to
	 * attend and attended, the kinds of their anomalies and the reports' and anomalies' remarks.
	 */
	public Map findMonthSignInAnalysisByStaff(Map<String, String> conds, int pageSize, int page) throws BfpException {
		List<Object> values = monthValues(conds);
		String month = StringUtils.isEmpty(conds.get("month")) ? "" : " and %s.FMONTH = ?";
		List<List> lines = getBfpDao().findBySQL("select line.FSIGNINSTAFF, s.TNAME, line.FDEPARTMENT, line.FSIGNINDAYS, line.FREALATTEND,"
				+ " line.FREMARK from TEMPLOYEESIGNINREPORTLINE line inner join TEMPLOYEESIGNINREPORT parent on parent.FOID = line.FPARENT"
				+ " left join TSYSCORESTAFF s on s.TOID = line.FSIGNINSTAFF where parent.FSTATUS = 3 and parent.FCOMPANYOID = ?"
				+ " and parent.FYEAR = ?" + String.format(month, "parent") + " order by s.TCODE", values.toArray());
		List<List> anomalies = getBfpDao().findBySQL("select a.FSIGNINSTAFF, al.FSIGNINSTATUS, al.FREMARK from TEMPLOYEESIGNINABNORMALMANAGELINE al"
				+ " inner join TEMPLOYEESIGNINABNORMALMANAGE a on a.FOID = al.FPARENT where a.FSTATUS = 3 and a.FCOMPANYOID = ?"
				+ " and a.FYEAR = ?" + String.format(month, "a") + " order by al.FSIGNINDATE", values.toArray());
		Map<Object, Map> departments = new HashMap<Object, Map>();
		for (Map row : departmentRows(conds)) {
			departments.put(row.get("oid"), row);
		}
		List rows = new ArrayList();
		for (List line : lines) {
			String status = "";
			String remark = line.get(5) == null ? "" : (String) line.get(5);
			for (List anomaly : anomalies) {
				if (line.get(0).equals(anomaly.get(0))) {
					String name = registExceptionCon.getName(NumberUtils.getShort(anomaly.get(1)));
					status += status.contains(name) ? "" : (status.length() == 0 ? "" : "、") + name;
					remark += anomaly.get(2) == null ? "" : (remark.length() == 0 ? "" : "；") + anomaly.get(2);
				}
			}
			if (status.length() == 0 && NumberUtils.getBD(line.get(4)).compareTo(NumberUtils.getBD(line.get(3))) >= 0) {
				continue;
			}
			Map row = new LinkedHashMap();
			if (departments.get(line.get(2)) != null) {
				row.putAll(departments.get(line.get(2)));
			}
			row.put("oid", line.get(0));
			row.put("employeeName", line.get(1));
			row.put("signInDays", line.get(3));
			row.put("realAttend", line.get(4));
			row.put("signInStatus", status);
			row.put("signInRemark", remark);
			rows.add(row);
		}
		return page(rows, pageSize, page);
	}

	/**
	 * 异动情况一览表 (TransactionBrowseMain): per department of the company (depart_1.. by level under it;
	 * only the chosen departments and those below them when some are chosen), 本年编制 (the planned
	 * numbers of the year's validated staffing plans), 现有人员 (its staff in service, quit 1) and, in the
	 * year (the current one when none is given) and the month (unless none or -1): 入职 (its staff by
	 * induction date), 离职 (validated leave registers of the department by leave date) and the validated
	 * redeploy registers by date: 调入 / 调出 (transfers, type 1, into the department from another or out of
	 * it), 升职 (5), 降职 (6) and 调薪 (4) of the department's staff (their former department), and 异动人数
	 * the people among these. Answers rows and totalNumber.
	 */
	public Map findTransactionBrowse(String company, String department, String year, String month, int pageSize, int page) throws BfpException {
		int theYear = StringUtils.isEmpty(year) ? Calendar.getInstance().get(Calendar.YEAR) : NumberUtils.getInt(year);
		boolean byMonth = StringUtils.isNotEmpty(month) && !"-1".equals(month);
		Object[] values = byMonth ? new Object[] { company, theYear, NumberUtils.getInt(month) } : new Object[] { company, theYear };
		String period = " and year(%1$s) = ?" + (byMonth ? " and month(%1$s) = ?" : "");
		Map<Object, Number> plans = counts(getBfpDao().findBySQL("select line.FDEPARTMENT, sum(line.FNOWYEARPLANNUM) from TYEARSTAFFINGPLANLINE line"
				+ " inner join TYEARSTAFFINGPLAN pla on pla.FOID = line.FPARENT where pla.FSTATUS = 3 and pla.FCOMPANYOID = ? and pla.FYEAR = ?"
				+ " group by line.FDEPARTMENT", new Object[] { company, theYear }));
		Map<Object, Number> staff = counts(getBfpDao().findBySQL("select TDEPARTMENTOID, count(*) from TSYSCORESTAFF where TCOMPANYOID = ? and FQUIT = 1"
				+ " group by TDEPARTMENTOID", new Object[] { company }));
		Map<Object, Number> entered = counts(getBfpDao().findBySQL("select TDEPARTMENTOID, count(*) from TSYSCORESTAFF where TCOMPANYOID = ?"
				+ String.format(period, "FINDUCTIONDATE") + " group by TDEPARTMENTOID", values));
		Map<Object, Number> leavers = counts(getBfpDao().findBySQL("select FBELONGDEPARTMENT, count(*) from TEMPLOYEELEAVEREGISTER where FSTATUS = 3"
				+ " and FCOMPANYOID = ?" + String.format(period, "FLEAVEDATE") + " group by FBELONGDEPARTMENT", values));
		List<List> redeploys = getBfpDao().findBySQL("select FREDPLOYTYPE, FFORMERDEPARTMENT, FREDPLOYDEPARTMENT, FREDPLOYMAN from TEMPLOYEEREDEPLOYREGISTER"
				+ " where FSTATUS = 3 and FCOMPANYOID = ?" + String.format(period, "FREDPLOYDATE"), values);
		Set chosen = chosenDepartments(department);
		Map<String, String> conds = new HashMap<String, String>();
		conds.put("company", company);
		List rows = new ArrayList();
		for (Map row : departmentRows(conds)) {
			Object oid = row.get("oid");
			if (chosen != null && !chosen.contains(oid)) {
				continue;
			}
			int[] kinds = new int[5];
			Set people = new HashSet();
			for (List r : redeploys) {
				int type = NumberUtils.getInt(r.get(0));
				boolean from = oid.equals(r.get(1));
				int kind = type == 1 ? (oid.equals(r.get(2)) && !from ? 0 : from && !oid.equals(r.get(2)) ? 1 : -1)
						: from && type == 5 ? 2 : from && type == 6 ? 3 : from && type == 4 ? 4 : -1;
				if (kind >= 0) {
					kinds[kind]++;
					people.add(r.get(3));
				}
			}
			row.put("companyName", row.get("company"));
			row.put("yearEdit", plans.containsKey(oid) ? plans.get(oid).intValue() : 0);
			row.put("nowPerson", staff.containsKey(oid) ? staff.get(oid).intValue() : 0);
			row.put("ruStaff", entered.containsKey(oid) ? entered.get(oid).intValue() : 0);
			row.put("lzStaff", leavers.containsKey(oid) ? leavers.get(oid).intValue() : 0);
			row.put("ydStaff", people.size());
			String[] names = { "dRu", "dChu", "upPost", "downPost", "tMoney" };
			for (int i = 0; i < names.length; i++) {
				row.put(names[i], kinds[i]);
			}
			rows.add(row);
		}
		return page(rows, pageSize, page);
	}

	/**
	 * 转正人数统计 (EmployeeOfficialReportMain): the validated (status 3) confirmation checks of the company
	 * dated in the year (when given) and the month (unless none or -1), a row per department and position
	 * checked (depart_1.. by level under the company): 合格, 延长试用期 and 不合格 by their assessment
	 * result (1, 2, 3) and 转正通过率, 合格 of all three. Answers rows and totalNumber.
	 */
	public Map findEmployeeOfficial(Map<String, String> conds, int pageSize, int page) throws BfpException {
		List<Object> values = new ArrayList<Object>();
		values.add(conds.get("company"));
		String period = "";
		if (StringUtils.isNotEmpty(conds.get("year"))) {
			period += " and year(c.FVOUCHERDATE) = ?";
			values.add(NumberUtils.getInt(conds.get("year")));
		}
		if (StringUtils.isNotEmpty(conds.get("month")) && !"-1".equals(conds.get("month"))) {
			period += " and month(c.FVOUCHERDATE) = ?";
			values.add(NumberUtils.getInt(conds.get("month")));
		}
		List<List> checks = getBfpDao().findBySQL("select c.FCHECKDEPART, p.FNAME, c.FASSESSRESULT, count(*) from TEMPLOYEEOFFICIALCHECK c"
				+ " left join TFIRMPOSITION p on p.FOID = c.FCHECKPOSITION where c.FSTATUS = 3 and c.FCOMPANYOID = ?" + period
				+ " group by c.FCHECKDEPART, p.FNAME, c.FASSESSRESULT order by p.FNAME", values.toArray());
		List rows = new ArrayList();
		for (Map department : departmentRows(conds)) {
			Map<Object, Map> positions = new LinkedHashMap<Object, Map>();
			for (List check : checks) {
				if (!department.get("oid").equals(check.get(0))) {
					continue;
				}
				Map row = positions.get(check.get(1));
				if (row == null) {
					row = new LinkedHashMap(department);
					row.put("companyName", department.get("company"));
					row.put("firmPositionName", check.get(1));
					row.put("qualifieds", 0);
					row.put("extendTerm", 0);
					row.put("noQualifieds", 0);
					positions.put(check.get(1), row);
				}
				int result = NumberUtils.getInt(check.get(2));
				String name = result == 1 ? "qualifieds" : result == 2 ? "extendTerm" : result == 3 ? "noQualifieds" : null;
				if (name != null) {
					row.put(name, ((Number) check.get(3)).intValue());
				}
			}
			for (Map row : positions.values()) {
				int all = (Integer) row.get("qualifieds") + (Integer) row.get("extendTerm") + (Integer) row.get("noQualifieds");
				row.put("rateQualifieds", all == 0 ? "" : new BigDecimal((Integer) row.get("qualifieds") * 100)
						.divide(new BigDecimal(all), 2, BigDecimal.ROUND_HALF_UP) + "%");
				rows.add(row);
			}
		}
		return page(rows, pageSize, page);
	}

	/**
	 * 离职统计 (StaffDimissionReportMain): the company's validated (status 3) leave registers dated in the year (when given) and
	 * the month (unless none or -1), of the chosen departments and those below them when some are chosen, a row per department
	 * (depart_1.. by level under the company) and post: 离职人员, 人员流失率 (the leavers of the leavers and the post's staff in
	 * service, quit 1), 离职占比 (of all the report's leavers) and the leavers by service from joining to leaving, in months
	 * started: 1-3, 4-6, 7-12, 13-24, 25-36 and more. Answers rows and totalNumber.
	 */
	public Map findStaffDimissionReport(String company, String department, String year, String month, int pageSize, int page) throws BfpException {
		List<Object> values = new ArrayList<Object>();
		values.add(company);
		String period = "";
		if (StringUtils.isNotEmpty(year)) {
			period += " and year(r.FLEAVEDATE) = ?";
			values.add(NumberUtils.getInt(year));
		}
		if (StringUtils.isNotEmpty(month) && !"-1".equals(month)) {
			period += " and month(r.FLEAVEDATE) = ?";
			values.add(NumberUtils.getInt(month));
		}
		List<List> leavers = getBfpDao().findBySQL("select r.FBELONGDEPARTMENT, r.FBELONGPOSITION, p.FNAME, r.FJOINDATE, r.FLEAVEDATE"
				+ " from TEMPLOYEELEAVEREGISTER r left join TFIRMPOSITION p on p.FOID = r.FBELONGPOSITION where r.FSTATUS = 3"
				+ " and r.FCOMPANYOID = ?" + period + " order by p.FNAME", values.toArray());
		Map<String, Integer> inService = new HashMap<String, Integer>();
		for (List s : (List<List>) getBfpDao().findBySQL("select TDEPARTMENTOID, FFIRMPOSITION, count(*) from TSYSCORESTAFF"
				+ " where TCOMPANYOID = ? and FQUIT = 1 group by TDEPARTMENTOID, FFIRMPOSITION", new Object[] { company })) {
			inService.put(s.get(0) + "|" + s.get(1), NumberUtils.getInt(s.get(2)));
		}
		Set chosen = chosenDepartments(department);
		Map<String, String> conds = new HashMap<String, String>();
		conds.put("company", company);
		String[] spans = { "oneToThree", "fourToSix", "sevenToOne", "oneToTwo", "TwoToThree", "ThreeToAll" };
		int[] lasts = { 3, 6, 12, 24, 36, Integer.MAX_VALUE };
		List<Map> rows = new ArrayList<Map>();
		for (Map unit : departmentRows(conds)) {
			if (chosen != null && !chosen.contains(unit.get("oid"))) {
				continue;
			}
			Map<Object, Map> posts = new LinkedHashMap<Object, Map>();
			for (List leaver : leavers) {
				if (!unit.get("oid").equals(leaver.get(0))) {
					continue;
				}
				Map row = posts.get(leaver.get(1));
				if (row == null) {
					row = new LinkedHashMap(unit);
					row.put("oid", unit.get("oid") + "_" + leaver.get(1));
					row.put("companyName", unit.get("company"));
					row.put("firmName", leaver.get(2));
					row.put("leaveNum", 0);
					for (String span : spans) {
						row.put(span, 0);
					}
					row.put("staff", inService.get(leaver.get(0) + "|" + leaver.get(1)));
					posts.put(leaver.get(1), row);
				}
				row.put("leaveNum", (Integer) row.get("leaveNum") + 1);
				if (leaver.get(3) != null && leaver.get(4) != null) {
					Calendar joined = Calendar.getInstance();
					joined.setTime((java.util.Date) leaver.get(3));
					Calendar left = Calendar.getInstance();
					left.setTime((java.util.Date) leaver.get(4));
					int months = (left.get(Calendar.YEAR) - joined.get(Calendar.YEAR)) * 12 + left.get(Calendar.MONTH) - joined.get(Calendar.MONTH)
							+ (left.get(Calendar.DAY_OF_MONTH) > joined.get(Calendar.DAY_OF_MONTH) ? 1 : 0);
					for (int i = 0; i < lasts.length; i++) {
						if (months <= lasts[i]) {
							row.put(spans[i], (Integer) row.get(spans[i]) + 1);
							break;
						}
					}
				}
			}
			rows.addAll(posts.values());
		}
		int all = 0;
		for (Map row : rows) {
			all += (Integer) row.get("leaveNum");
		}
		for (Map row : rows) {
			int left = (Integer) row.get("leaveNum");
			Integer staff = (Integer) row.remove("staff");
			row.put("dimStaffRate", percent(left, left + (staff == null ? 0 : staff)));
			row.put("dimRate", percent(left, all));
		}
		return page(rows, pageSize, page);
	}

	/**
	 * 人力资源统计 (HRStatisticsMain): a row per department of every company (in structure order) that has staff in service
	 * (status 3, quit 1) or movements in the year (the current one when none is given): its company, 员工总人数, its staff by
	 * staff type (staffEdit&lt;type&gt;; 聘用, 5, also split into 实习, post state 1, and the others, 正式员工), by duty
	 * (duty&lt;position oid&gt;), and in the year 入职 (staff by induction date), 转正 (by confirmation date), 续约 (staff of
	 * validated contracts signed that year who had a validated contract starting earlier) and 离职 (validated leave registers by
	 * leave date); then the row 公司合计 summing them. Answers rows and totalNumber.
	 */
	public Map findHRStatistics(String year, int pageSize, int page) throws BfpException {
		Object[] theYear = { StringUtils.isEmpty(year) ? Calendar.getInstance().get(Calendar.YEAR) : NumberUtils.getInt(year) };
		List<List> departments = getBfpDao().findBySQL("select d.FOID, d.FNAME, c.FNAME from TORGUNIT d left join TORGUNIT c on c.FOID = d.FCOMPANYOID"
				+ " where d.FTYPE = 2 and d.FSTATUS = 3 order by d.FSTRUID");
		List<List> staff = getBfpDao().findBySQL("select TDEPARTMENTOID, FSTAFFEDIT, FPOSITIONSTATE, FDUTIES from TSYSCORESTAFF"
				+ " where TSTATUS = 3 and FQUIT = 1 and TDEPARTMENTOID is not null");
		Map<String, Map<Object, Number>> moves = new LinkedHashMap<String, Map<Object, Number>>();
		moves.put("entryCount", counts(getBfpDao().findBySQL("select TDEPARTMENTOID, count(*) from TSYSCORESTAFF where year(FINDUCTIONDATE) = ?"
				+ " group by TDEPARTMENTOID", theYear)));
		moves.put("formalCount", counts(getBfpDao().findBySQL("select TDEPARTMENTOID, count(*) from TSYSCORESTAFF where year(FOFFICIALDATE) = ?"
				+ " group by TDEPARTMENTOID", theYear)));
		moves.put("renewCount", counts(getBfpDao().findBySQL("select r.FBELONGDEPART, count(distinct r.FEMPLOYEENAME) from TWORKCONTRACTREGISTER r"
				+ " where r.FSTATUS = 3 and year(r.FSIGNDATE) = ? and exists (select 1 from TWORKCONTRACTREGISTER o where o.FSTATUS = 3"
				+ " and o.FEMPLOYEENAME = r.FEMPLOYEENAME and o.FSTARTDATE < r.FSTARTDATE) group by r.FBELONGDEPART", theYear)));
		moves.put("leaveCount", counts(getBfpDao().findBySQL("select FBELONGDEPARTMENT, count(*) from TEMPLOYEELEAVEREGISTER where FSTATUS = 3"
				+ " and year(FLEAVEDATE) = ? group by FBELONGDEPARTMENT", theYear)));
		List<Map> rows = new ArrayList<Map>();
		Map<String, Integer> total = new LinkedHashMap<String, Integer>();
		for (List department : departments) {
			Map<String, Integer> counts = new LinkedHashMap<String, Integer>();
			counts.put("totalStaff", 0);
			for (List s : staff) {
				if (department.get(0).equals(s.get(0))) {
					add(counts, "totalStaff");
					if (s.get(1) != null) {
						add(counts, "staffEdit" + NumberUtils.getInt(s.get(1)));
						if (NumberUtils.getInt(s.get(1)) == 5) {
							add(counts, NumberUtils.getInt(s.get(2)) == 1 ? "staffEditSX" : "staffEditZS");
						}
					}
					if (s.get(3) != null) {
						add(counts, "duty" + s.get(3));
					}
				}
			}
			boolean moved = false;
			for (Map.Entry<String, Map<Object, Number>> move : moves.entrySet()) {
				Number n = move.getValue().get(department.get(0));
				counts.put(move.getKey(), n == null ? 0 : n.intValue());
				moved |= n != null && n.intValue() > 0;
			}
			if (counts.get("totalStaff") == 0 && !moved) {
				continue;
			}
			Map row = new LinkedHashMap();
			row.put("oid", department.get(0));
			row.put("companyName", department.get(2));
			row.put("departName", department.get(1));
			row.putAll(counts);
			rows.add(row);
			for (Map.Entry<String, Integer> c : counts.entrySet()) {
				total.put(c.getKey(), c.getValue() + (total.containsKey(c.getKey()) ? total.get(c.getKey()) : 0));
			}
		}
		Map sum = new LinkedHashMap();
		sum.put("companyName", "公司合计");
		sum.put("departName", "");
		sum.putAll(total);
		rows.add(sum);
		return page(rows, pageSize, page);
	}

	/** One more under the key. */
	private static void add(Map<String, Integer> counts, String key) {
		counts.put(key, counts.containsKey(key) ? counts.get(key) + 1 : 1);
	}

	/** a of b as a percentage with two decimals ("" when b is 0). */
	public static String percent(int a, int b) {
		return b == 0 ? "" : new BigDecimal(a * 100).divide(new BigDecimal(b), 2, BigDecimal.ROUND_HALF_UP) + "%";
	}

	/**
	 * 考勤打卡记录 (SignInRecordsMain): the lines of the company's validated (status 3) monthly sign-in
	 * sheet (EmployeeSignInManage) of the year and month, of the chosen departments and staff (oids or
	 * codes) when some are chosen: the staff's department, position, name, days to attend, the day
	 * statuses day1..day31 and, as remark, the remarks of the staff's validated sign-in anomalies of the
	 * month (as the month's analysis by staff joins them). Answers rows and totalNumber.
	 */
	public Map findSignInRecords(MClass mClass, String company, String year, String month, String department, String staff,
			int pageSize, int page) throws BfpException {
		List<Object> values = new ArrayList<Object>();
		values.add(company);
		values.add(NumberUtils.getInt(year));
		values.add(NumberUtils.getInt(month));
		String where = "";
		if (StringUtils.isNotEmpty(department)) {
			where += " and line.FDEPARTMENT in (" + marks(values, department.split(","), 1) + ")";
		}
		if (StringUtils.isNotEmpty(staff)) {
			String in = marks(values, staff.split(","), 2);
			where += " and (s.TOID in (" + in + ") or s.TCODE in (" + in + "))";
		}
		StringBuilder days = new StringBuilder();
		for (int day = 1; day <= 31; day++) {
			days.append(", line.FDAY").append(day);
		}
		List<List> lines = getBfpDao().findBySQL("select line.FOID, line.FSIGNINSTAFF, c.FNAME, d.FNAME, p.FNAME, s.TNAME, line.FSIGNINDAYS" + days
				+ " from TEMPLOYEESIGNINMANAGELINE line inner join TEMPLOYEESIGNINMANAGE parent on parent.FOID = line.FPARENT"
				+ " left join TORGUNIT c on c.FOID = parent.FCOMPANYOID left join TORGUNIT d on d.FOID = line.FDEPARTMENT"
				+ " left join TFIRMPOSITION p on p.FOID = line.FFIRMPOSITION left join TSYSCORESTAFF s on s.TOID = line.FSIGNINSTAFF"
				+ " where parent.FSTATUS = 3 and parent.FCOMPANYOID = ? and parent.FYEAR = ? and parent.FMONTH = ?" + where
				+ " order by d.FSTRUID, line.FINDEX", values.toArray());
		List<List> anomalies = getBfpDao().findBySQL("select a.FSIGNINSTAFF, al.FREMARK from TEMPLOYEESIGNINABNORMALMANAGELINE al"
				+ " inner join TEMPLOYEESIGNINABNORMALMANAGE a on a.FOID = al.FPARENT where a.FSTATUS = 3 and a.FCOMPANYOID = ?"
				+ " and a.FYEAR = ? and a.FMONTH = ? order by al.FSIGNINDATE", values.subList(0, 3).toArray());
		String[] names = { "oid", "staffOid", "companyName", "departmentName", "firmPositionName", "staffName", "signInDays" };
		List rows = new ArrayList();
		for (List line : lines) {
			Map row = new LinkedHashMap();
			for (int i = 0; i < names.length; i++) {
				row.put(names[i], line.get(i));
			}
			for (int day = 1; day <= 31; day++) {
				Object status = line.get(names.length + day - 1);
				row.put("day" + day, status == null ? "" : status);
			}
			String remark = "";
			for (List anomaly : anomalies) {
				if (line.get(1).equals(anomaly.get(0)) && anomaly.get(1) != null) {
					remark += (remark.length() == 0 ? "" : "；") + anomaly.get(1);
				}
			}
			row.put("remark", remark);
			rows.add(row);
		}
		return page(rows, pageSize, page);
	}

	/** The chosen departments (comma-separated oids) and the departments below them; null when none is chosen. */
	private Set chosenDepartments(String department) throws BfpException {
		if (StringUtils.isEmpty(department)) {
			return null;
		}
		Set chosen = new HashSet();
		for (String oid : department.split(",")) {
			for (List below : (List<List>) getBfpDao().findBySQL("select d.FOID from TORGUNIT d inner join TORGUNIT c on d.FSTRUID like CONCAT(c.FSTRUID, '%')"
					+ " where d.FTYPE = 2 and c.FOID = ?", new Object[] { oid })) {
				chosen.add(below.get(0));
			}
		}
		return chosen;
	}

	/** Adds the values to the query's values (times over) and answers as many comma-separated marks. */
	private static String marks(List<Object> values, String[] given, int times) {
		StringBuilder marks = new StringBuilder();
		for (int t = 0; t < times; t++) {
			for (String value : given) {
				values.add(value);
				marks.append(t > 0 ? "" : marks.length() == 0 ? "?" : ", ?");
			}
		}
		return marks.toString();
	}

	/** The counts of grouped rows (key, number) by key. */
	private static Map<Object, Number> counts(List<List> grouped) {
		Map<Object, Number> counts = new HashMap<Object, Number>();
		for (List g : grouped) {
			counts.put(g.get(0), g.get(1) == null ? Integer.valueOf(0) : (Number) g.get(1));
		}
		return counts;
	}

	/** The company, the year and (when given) the month of the analysis, as its queries take them. */
	private List<Object> monthValues(Map<String, String> conds) {
		List<Object> values = new ArrayList<Object>();
		values.add(conds.get("company"));
		values.add(NumberUtils.getInt(conds.get("year")));
		if (StringUtils.isNotEmpty(conds.get("month"))) {
			values.add(NumberUtils.getInt(conds.get("month")));
		}
		return values;
	}

	/** A row per department of the company, in structure order: its oid, the company and the departments above it by level. */
	private List<Map> departmentRows(Map<String, String> conds) throws BfpException {
		List<List> company = getBfpDao().findBySQL("select FSTRUID, FNAME from TORGUNIT where FOID = ?", new Object[] { conds.get("company") });
		String cstruId = company.isEmpty() ? "" : (String) company.get(0).get(0);
		List<List> departments = getBfpDao().findBySQL("select FOID, FNAME, FSTRUID from TORGUNIT where FTYPE = 2 and FSTRUID like ?"
				+ " order by FSTRUID", new Object[] { cstruId + "%" });
		List<Map> rows = new ArrayList<Map>();
		for (List department : departments) {
			Map row = new LinkedHashMap();
			row.put("oid", department.get(0));
			row.put("company", StringUtils.isNotEmpty(conds.get("companyName")) ? conds.get("companyName") : company.get(0).get(1));
			String struId = (String) department.get(2);
			for (List above : departments) {
				String pstruId = (String) above.get(2);
				if (struId.startsWith(pstruId)) {
					row.put("depart_" + (pstruId.length() / 4 - cstruId.length() / 4), above.get(1));
				}
			}
			rows.add(row);
		}
		return rows;
	}

	/** One page of the rows, with their count. */
	private static Map page(List rows, int pageSize, int page) {
		int from = (int) Math.min(rows.size(), (long) Math.max(page - 1, 0) * pageSize);
		int to = (int) Math.min(rows.size(), (long) from + pageSize);
		Map result = new LinkedHashMap();
		result.put("rows", new ArrayList(rows.subList(from, to)));
		result.put("totalNumber", Integer.valueOf(rows.size()));
		return result;
	}
}
