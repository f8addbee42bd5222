package org.evlaren.hrsystem.recruitmanage.domain;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.crm.sale.util.SaleReportQuery;
import org.evlaren.hrsystem.recruitmanage.vo.YearStaffingPlanLineVO;
import org.evlaren.hrsystem.recruitmanage.vo.YearStaffingPlanVO;
import org.evlaren.hrsystem.timemanage.domain.EmployeeSignInReportDomain;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;

/**
 * <p>Description: 年度人员编制</p>
 */
public class YearStaffingPlanDomain extends HdVoucherDomain implements IYearStaffingPlanDomain{
	public static final String FINDBYSQLBACKMAP = "findBySqlBackMap";
	@Override
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		//重复性编制申请检查
		YearStaffingPlanVO vo = (YearStaffingPlanVO)voucherVO;
		String sql="select foid from tYearStaffingPlan where fyear='"+vo.getYear()+"' and fcompanyOid='"+escapeLiteral(vo.getCompany().getOid())+"' " +
				"and fstatus in (2,3,7)  and foid<> '"+escapeLiteral(vo.getOid())+"' and fversionNum="+vo.getVersionNum();
		List list = this.getBfpDao().findBySQL(sql);
		if (list != null&&!list.isEmpty()) {
			throw new BfpException("该年度编制已经存在不允许提交,请核实!");
		}
		//规划起薪不能大于规划顶薪
		if (vo.getYearStaffingPlanLine()!= null) {
			Iterator<YearStaffingPlanLineVO> its= vo.getYearStaffingPlanLine().iterator();
			while (its.hasNext()) {
				YearStaffingPlanLineVO line = its.next();
				if (line.getPlanMoneyBegin()!=null&&line.getPlanMoneyEnd()!=null) {
					BigDecimal salaryB = line.getPlanMoneyBegin().getSalaryTotal();
					BigDecimal salaryE = line.getPlanMoneyEnd().getSalaryTotal();
					if(salaryB.compareTo(salaryE)>=1){
						throw new BfpException("规划薪资(起薪)不能大于规划薪资(顶薪),请核实!");
					}
				}
			}
		}
		super.beforeSave(voucherVO);
	}
	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		YearStaffingPlanVO vo =(YearStaffingPlanVO)valueObject;
		int newVersionNum = vo.getVersionNum()-10;
		String sql="select foid from tYearStaffingPlan where fyear='"+vo.getYear()+"' and fcompanyOid='"+escapeLiteral(vo.getCompany().getOid())+"' " +
		"and fstatus=3  and fversionNum="+newVersionNum;
		List list = this.getBfpDao().findBySQL(sql);
		if (list != null&&!list.isEmpty()) {
			List lis = (List)list.get(0);
			String oldOid=(String)lis.get(0);
			sql="update tYearStaffingPlan set fstatus=? where foid=? ";
			this.getBfpDao().executeBySQL(sql,new Object[]{(short) 7,oldOid});
		}
		super.writeValidate(valueObject);
	}
	
	@Override
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		YearStaffingPlanVO vo =(YearStaffingPlanVO)valueObject;
		int newVersionNum=vo.getVersionNum()-10;
		String sql="select foid from tYearStaffingPlan where fyear='"+vo.getYear()+"' and fcompanyOid='"+escapeLiteral(vo.getCompany().getOid())+"' " +
				" and fversionNum="+newVersionNum;
				List list = this.getBfpDao().findBySQL(sql);
		if(list != null&&!list.isEmpty()){
			List lis = (List)list.get(0);
			String oldOid=(String)lis.get(0);
			sql="update tYearStaffingPlan set fstatus=? where foid=? ";
			this.getBfpDao().executeBySQL(sql,new Object[]{(short) 3,oldOid});	
		}
		super.unWriteValidate(valueObject);
	}
	/** 年度编制：the lines of the company's effective staffing plan of the year (latest version), by org unit. */
	public List yearStaffingPlanExistsLastYear(CompanyVO company, Integer year) throws BfpException {
		return getBfpDao().findByHQL("select l from YearStaffingPlanLineVO l where l.parent.company.oid = ? and l.parent.year = ?"
				+ " and l.parent.status = 3 and l.parent.versionNum = (select max(p.versionNum) from YearStaffingPlanVO p"
				+ " where p.company.oid = ? and p.year = ? and p.status = 3) order by l.orgunit.struId",
				new Object[] { company.getOid(), year, company.getOid(), year });
	}

	/** 实在编制数：staff in service (quit 1) of the company, department and position. */
	public int yearStaffingPlanGetNowStaffNum(CompanyVO company, DepartmentVO dept, FirmPositionVO position) throws BfpException {
		List n = getBfpDao().findByHQL("select count(s.oid) from StaffVO s where s.company.oid = ? and s.department.oid = ?"
				+ " and s.firmPosition.oid = ? and s.quit = 1", new Object[] { company.getOid(), dept == null ? "" : dept.getOid(), position.getOid() });
		return ((Number) n.get(0)).intValue();
	}

	/** 增补编制数：the changes of effective staffing plan changes of the year for the department and position. */
	public int yearStaffingPlanStaffingApplyCount(CompanyVO company, DepartmentVO dept, FirmPositionVO position, int year) throws BfpException {
		List n = getBfpDao().findByHQL("select sum(l.changeNum) from StaffingPlanChangeLineVO l where l.parent.company.oid = ?"
				+ " and l.parent.applyDept.oid = ? and l.position.oid = ? and l.parent.status = 3 and year(l.parent.applyDate) = ?",
				new Object[] { company.getOid(), dept == null ? "" : dept.getOid(), position.getOid(), year });
		return n.isEmpty() || n.get(0) == null ? 0 : ((Number) n.get(0)).intValue();
	}

	/**
	 * 年度招聘计划 (AnnualRecrPlanMain, report "AnnualRecrPlan") and 年度编制查询 (HrBudgetReportMain, "HrBudgetReport"): a row
	 * per line of the company's validated (status 3) staffing plans of the year, of the chosen departments and those below them
	 * when some are chosen: its company, departments (depart_1.. by level under the company), post, 本年编制, 现有人员 and
	 * 规划薪级 (起薪~顶薪); by month the people the line plans to recruit (its monthly breakdown "<month>M<people>D", or its
	 * lack in December when it has none, as the plan's screen shows it). The budget adds 缺编 and the remark and shows the months
	 * as planned; the recruitment plan adds 已申请, the people of the year's submitted or validated recruitment applications of
	 * the line's department and post, by month of application, and 待招聘, the planned less the applied, by month and in all.
	 * departLevel, the titles' department columns, does not change the rows. Answers rows and totalNumber.
	 */
	public Map findAnnualRecrPlan(String company, String department, String year, int departLevel, String report, int pageSize, int page)
			throws BfpException {
		int theYear = NumberUtils.getInt(year);
		boolean budget = "HrBudgetReport".equals(report);
		Map<String, Integer> applied = budget ? new HashMap<String, Integer>() : sums(getBfpDao().findBySQL("select rec.FAPPDEPT, line.FRECRUITPOSITION, month(rec.FAPPDATE),"
				+ " sum(line.FNUMOFPEOPLE) from TRECRUITAPPLYLINE line inner join TRECRUITAPPLY rec on rec.FOID = line.FPARENT"
				+ " where rec.FSTATUS in (2, 3) and rec.FCOMPANYOID = ? and year(rec.FAPPDATE) = ?"
				+ " group by rec.FAPPDEPT, line.FRECRUITPOSITION, month(rec.FAPPDATE)", company, theYear));
		List rows = new ArrayList();
		for (Map row : planRows("company", company, theYear, department)) {
			List line = (List) row.remove("line");
			int lack = NumberUtils.getInt(line.get(6));
			row.put("firmName", line.get(3));
			row.put("yearEdit", NumberUtils.getInt(line.get(4)));
			row.put("nowPerson", NumberUtils.getInt(line.get(5)));
			row.put("ghxj", line.get(8) == null && line.get(9) == null ? ""
					: (line.get(8) == null ? "" : line.get(8)) + "~" + (line.get(9) == null ? "" : line.get(9)));
			int[] planned = new int[13];
			String recruit = (String) line.get(10);
			if (StringUtils.isEmpty(recruit)) {
				planned[12] = lack;
			} else {
				for (String m : recruit.split(",")) {
					planned[Integer.parseInt(m.substring(0, m.indexOf("M")))] += Integer.parseInt(m.substring(m.indexOf("M") + 1, m.length() - 1));
				}
			}
			if (budget) {
				row.put("qbry", lack);
				row.put("remark", line.get(7) == null ? "" : line.get(7));
			}
			int plannedAll = 0;
			int appliedAll = 0;
			for (int m = 1; m <= 12; m++) {
				Integer people = applied.get(line.get(1) + "|" + line.get(2) + "|" + m);
				int a = people == null ? 0 : people;
				plannedAll += planned[m];
				appliedAll += a;
				if (!budget) {
					row.put("ysq_M" + m, a);
				}
				row.put("dzp_M" + m, planned[m] - a);
			}
			if (!budget) {
				row.put("ysq", appliedAll);
				row.put("dzp", plannedAll - appliedAll);
			}
			rows.add(row);
		}
		return SaleReportQuery.page(rows, pageSize, page);
	}

	/**
	 * 招聘入职统计 (PeopleResumeApplyentryReportMain): a row per line of the company's validated staffing plans of the year (the
	 * current one when none is given), of the chosen departments and those below them: its company, departments, post, 缺编 (the
	 * line's lack), 招聘 (the people of the submitted or validated recruitment applications of its department and post) and
	 * 入职 (the submitted or validated entry applications to them) dated in the year and the month (unless none or -1),
	 * 招聘达成率 (入职 of 招聘) and 缺编率 (the lack of the line's plan). Answers rows and totalNumber.
	 */
	public Map findPeopleResumeApplyentry(Map<String, String> conds, int pageSize, int page) throws BfpException {
		String company = conds.get("company");
		int year = StringUtils.isEmpty(conds.get("year")) ? Calendar.getInstance().get(Calendar.YEAR) : NumberUtils.getInt(conds.get("year"));
		boolean byMonth = StringUtils.isNotEmpty(conds.get("month")) && !"-1".equals(conds.get("month"));
		Object[] values = byMonth ? new Object[] { company, year, NumberUtils.getInt(conds.get("month")) } : new Object[] { company, year };
		String period = " and year(%1$s) = ?" + (byMonth ? " and month(%1$s) = ?" : "");
		Map<String, Integer> applys = sums(getBfpDao().findBySQL("select rec.FAPPDEPT, line.FRECRUITPOSITION, sum(line.FNUMOFPEOPLE)"
				+ " from TRECRUITAPPLYLINE line inner join TRECRUITAPPLY rec on rec.FOID = line.FPARENT where rec.FSTATUS in (2, 3)"
				+ " and rec.FCOMPANYOID = ?" + String.format(period, "rec.FAPPDATE") + " group by rec.FAPPDEPT, line.FRECRUITPOSITION", values));
		Map<String, Integer> entries = sums(getBfpDao().findBySQL("select FENDEPARTMENT, FFIRMPOSITION, count(*) from TAPPLYENTRYEMPLOY"
				+ " where FSTATUS in (2, 3) and FCOMPANYOID = ?" + String.format(period, "FENTRYDATE") + " group by FENDEPARTMENT, FFIRMPOSITION", values));
		List rows = new ArrayList();
		for (Map row : planRows("companyName", company, year, conds.get("department"))) {
			List line = (List) row.remove("line");
			String post = line.get(1) + "|" + line.get(2);
			int lack = NumberUtils.getInt(line.get(6));
			int applied = applys.containsKey(post) ? applys.get(post) : 0;
			int entered = entries.containsKey(post) ? entries.get(post) : 0;
			row.put("firmPositionName", line.get(3));
			row.put("defectApplys", lack);
			row.put("applys", applied);
			row.put("formalApplys", entered);
			row.put("rateFormalApplys", EmployeeSignInReportDomain.percent(entered, applied));
			row.put("retaDefectApplys", EmployeeSignInReportDomain.percent(lack, NumberUtils.getInt(line.get(4))));
			rows.add(row);
		}
		return SaleReportQuery.page(rows, pageSize, page);
	}

	/**
	 * The lines of the company's validated staffing plans of the year, of the chosen departments (comma-separated oids) and
	 * those below them when some are chosen, in department order: a row each with its oid, the company's name (under the key
	 * given), the names of its department and those above it by level under the company (depart_1..) and the line itself
	 * (oid, department, post, post name, plan, staff, lack, remark, pay levels from and to, monthly breakdown, department's
	 * structure id).
	 */
	private List<Map> planRows(String companyKey, String company, int year, String department) throws BfpException {
		List<Object> values = new ArrayList<Object>();
		values.add(company);
		values.add(year);
		String chosen = "";
		if (StringUtils.isNotEmpty(department)) {
			for (String oid : department.split(",")) {
				chosen += chosen.length() == 0 ? "?" : ", ?";
				values.add(oid);
			}
			chosen = " and exists (select 1 from TORGUNIT c where c.FOID in (" + chosen + ") and d.FSTRUID like CONCAT(c.FSTRUID, '%'))";
		}
		List<List> lines = getBfpDao().findBySQL("select line.FOID, line.FDEPARTMENT, line.FFIRMPOSITION, p.FNAME, line.FNOWYEARPLANNUM,"
				+ " line.FNOWSTAFFNUM, line.FLACKNUM, line.FREMARK, pb.FSALARYLEVEL, pe.FSALARYLEVEL, line.FYEARRECRSTAFF, d.FSTRUID from TYEARSTAFFINGPLANLINE line"
				+ " inner join TYEARSTAFFINGPLAN pla on pla.FOID = line.FPARENT left join TORGUNIT d on d.FOID = line.FDEPARTMENT"
				+ " left join TFIRMPOSITION p on p.FOID = line.FFIRMPOSITION left join TPAYLEVEL pb on pb.FOID = line.FPLANMONEYBEGIN"
				+ " left join TPAYLEVEL pe on pe.FOID = line.FPLANMONEYEND where pla.FSTATUS = 3 and pla.FCOMPANYOID = ? and pla.FYEAR = ?"
				+ chosen + " order by d.FSTRUID, line.FINDEX", values.toArray());
		List<List> units = getBfpDao().findBySQL("select FSTRUID, FNAME from TORGUNIT where FOID = ?", company);
		String cstruId = units.isEmpty() ? "" : (String) units.get(0).get(0);
		Object companyName = units.isEmpty() ? null : units.get(0).get(1);
		List<List> departments = getBfpDao().findBySQL("select FSTRUID, FNAME from TORGUNIT where FTYPE = 2 and FSTRUID like ?",
				cstruId + "%");
		List<Map> rows = new ArrayList<Map>();
		for (List line : lines) {
			Map row = new LinkedHashMap();
			row.put("oid", line.get(0));
			row.put(companyKey, companyName);
			String struId = (String) line.get(11);
			for (List above : departments) {
				if (struId != null && struId.startsWith((String) above.get(0))) {
					row.put("depart_" + (((String) above.get(0)).length() / 4 - cstruId.length() / 4), above.get(1));
				}
			}
			row.put("line", line);
			rows.add(row);
		}
		return rows;
	}

	/** The last column of grouped rows by the others joined with "|". */
	private static Map<String, Integer> sums(List<List> grouped) {
		Map<String, Integer> sums = new HashMap<String, Integer>();
		for (List g : grouped) {
			String key = String.valueOf(g.get(0));
			for (int i = 1; i < g.size() - 1; i++) {
				key += "|" + g.get(i);
			}
			sums.put(key, NumberUtils.getInt(g.get(g.size() - 1)));
		}
		return sums;
	}

	public List findBySqlBackMap(String sql) throws BfpException {
		return this.getBfpDao().findBySQL(sql,true);
	}
	private static String escapeLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}
}
