/*
 * Builds, checks and saves monthly work plans for a department or company. Candidate tasks come
 * from project plan lines, composite-year plan lines and the previous month's plan lines, each
 * read through getBfpDao() with HQL or SQL assembled as strings. findMonthPlanLineByCompanyAndDate
 * merges month plan lines, project task books and staff month plan books into one list of
 * MonthPlanEditLineVO, filtered per user when a system parameter asks for it.
 * saveDeptMonthPlanBook turns a MonthPlanAdjustVO into a MonthPlanEditVO header and lines, using
 * deleteRelPlanInfo to purge a task and updateOldDeptMonthPlan, which can call back into it, to
 * move the previous version's status.
 */
package org.evlaren.schedulemanagement.schedulemanagement.domain;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.domain.QueryHelper;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.officesystem.personaloffice.domain.ContactLetterDomain;
import org.evlaren.officesystem.personaloffice.domain.IContactLetterDomain;
import org.evlaren.officesystem.personaloffice.vo.ContactLetterVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.schedulemanagement.schedulemanagement.main.ScheduleManagerSettingsUtil;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ComYearPlanEditLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanAdjustLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanAdjustVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanEditLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanEditVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.PlanManageSystemSetLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.PlanManageSystemSetVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanTaskBookVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ReviewVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.StaffMonthPlanBookVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;

/**
 * Each public String constant below holds the exact name of a public method of this class:
 * monthPlanEditFindAllProjectPlanLine, monthPlanEditFindAllComYearPlanEditLine,
 * monthPlanEditCheckIsReferences, findMonthPlanLineByCompanyAndDate and updateReviewStatus.
 */
public class MonthPlanEditDomain extends HdVoucherDomain implements
		IMonthPlanEditDomain {

	/** 月计划编制执行方法：查询所有项目计划任务和作业计划任务 */
	public static final String MONTHPLANEDITFINDALLPROJECTPLANLINE = "monthPlanEditFindAllProjectPlanLine";

	/** 月计划编制执行方法：查询所有综合年计划编制任务 */
	public static final String MONTHPLANEDITFINDALLCOMYEARPLANEDITLINE = "monthPlanEditFindAllComYearPlanEditLine";

	/** 月计划编制执行方法：核实是否被引用 */
	public static final String MONTHPLANEDITCHECKISREFERENCES = "monthPlanEditCheckIsReferences";

	/** 按照公司和被计划执行日期查询月计划表体(不区分月计划状态) */
	public static final String FINDMONTHPLANLINEBYCOMPANYANDDATE = "findMonthPlanLineByCompanyAndDate";
	
	/** 已评价提交 */
	public static final String UPDATEREVIEWSTATUS = "updateReviewStatus";

	/** As MonthPlanEditMain.generateTask asks: company oid, then the plan's department (or company) oid. */
	public List<ProjectPlanLineVO> monthPlanEditFindAllProjectPlanLine(String companyOid, String deptOid, int year, int month) {
		// companyOid takes no part in the lookup; the call goes on with deptOid alone, so the
		// department oid must name an OrgUnitVO row.
		return monthPlanEditFindAllProjectPlanLine(deptOid, year, month);
	}

	/**
	 * Same shape as the four-argument project-line overload: companyOid is dropped and the
	 * three-argument query runs on deptOid.
	 */
	public List<ComYearPlanEditLineVO> monthPlanEditFindAllComYearPlanEditLine(String companyOid, String deptOid, int year, int month) {
		return monthPlanEditFindAllComYearPlanEditLine(deptOid, year, month);
	}

	/**
	 * companyOid is dropped here too; the three-argument method does the month roll-back and the
	 * query.
	 */
	public List<MonthPlanEditLineVO> monthPlanEditFindAllMonthPlanEditLine(String companyOid, String deptOid, int year, int month) {
		return monthPlanEditFindAllMonthPlanEditLine(deptOid, year, month);
	}

	/**
	 * Resolves deptOid to its org unit and asks the six-argument overload for task type "1" only,
	 * with no extra exclusion clause.
	 */
	public List<ProjectPlanLineVO> monthPlanEditFindAllProjectPlanLine(
			String deptOid, int year, int month) {

		try {
			// Only SysException is caught, so a missing org unit surfaces from the getStruId()
			// call rather than as a null result.
			OrgUnitVO orgUnit = (OrgUnitVO) getBfpDao().findByPrimaryKey(
					"OrgUnitVO", deptOid);
			// Passing "1" as type makes the six-argument overload add " and tc.ftaskType in (1) ";
			// the year branch stays off because the first element is not "4".
			return monthPlanEditFindAllProjectPlanLine(orgUnit.getStruId(), year,
					month, "1", null, null);
		} catch (SysException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Collects project plan line oids with one SQL query (two when type starts with "4"), loads
	 * every line through ProjectPlanExecuteFeedBackDomain one oid at a time, and sorts the lines
	 * by project, plan type, struId and code. Returns null when anything in the try block throws.
	 */
	@SuppressWarnings({"rawtypes"})
	public List<ProjectPlanLineVO> monthPlanEditFindAllProjectPlanLine(
			String orgUnitStruId, int year, int month, String type,
			List taskSingleOids, String excludeCond) {
		// 是否需要载入公共业务分项拨款类月计划编制
		String yearWhere = "";
		// type is a comma-separated list of task type numbers; it becomes an "in (...)" clause on
		// tc.ftaskType.
		String typeWhere = "";
		if (!StringUtils.isEmpty(type)) {
			String[] yearStr = type.split(",");
			// A leading "4" switches on the second query and is cut from the list before the
			// in-clause is built. Example: "4,1,2" sets yearWhere to " and tc.ftaskType=4 " and
			// leaves type as "1,2", so typeWhere is " and tc.ftaskType in (1,2) ".
			if (StringUtils.isNotEmpty(yearStr[0]) && yearStr[0].equals("4")) {
				yearWhere = " and tc.ftaskType=4 ";
				type = type.substring(2, type.length());
			}
			// toIntegerList runs before the try block, so a non-numeric element throws
			// NumberFormatException to the caller instead of producing a null result.
			typeWhere = new StringBuilder(" and tc.ftaskType in (")
					.append(toIntegerList(type)).append(") ").toString();
		}

		try {
			String orgCond = new StringBuilder(
					" EXISTS(select collect.fprojectplanline from")
					.append(" tprojectplanline_depart as collect ")
					.append(" left outer join tsyscoredept department on collect.fdepart=department.tOid")
					.append(" left outer join TOrgUnit ou on department.tOid=ou.foid ")
					.append(" where ou.fstruId like '").append(escapeSqlLiteral(orgUnitStruId))
					.append("%' and collect.fprojectplanline=pl.foid)")
					.toString();

			// Captures the current system year and month before cale is reused; they set the
			// cutoff of the second query, not the year and month arguments.
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			Calendar cale = Calendar.getInstance();
			int planYear = cale.get(Calendar.YEAR);
			int planMonth = cale.get(Calendar.MONTH) + 1;

			// firstday is day 1 of the requested month; add(Calendar.MONTH, 0) leaves the date
			// unchanged.
			cale.set(Calendar.YEAR, year);
			cale.set(Calendar.MONTH, month - 1);
			cale.add(Calendar.MONTH, 0);
			cale.set(Calendar.DATE, 1);
			String firstday = format.format(cale.getTime());
			// Calendar months are zero-based, so set(year, month, 1) lands on the first day of the
			// month after the requested one and stepping back one day gives its last day. Example:
			// month 4 gives the 1st of month 5, then the 30th of month 4, so lastday is
			// year-04-30.
			cale = Calendar.getInstance();
			cale.set(year, month, 1);
			cale.add(Calendar.DAY_OF_MONTH, -1);
			String lastday = format.format(cale.getTime());
			// Keeps leaf lines of status-3 plans that have both plan dates, progress below 100 or
			// unset, operation status not 3, fbackFeed 1 and a plan type containing 6, whose
			// responsible unit has exactly this struId. A project flagged fspecialplan=1 also
			// needs plan type 1 or 2 and a status-3 audit summary line for the same task single
			// oid. Date window: begins in the month, ends in the month, ends before it without a
			// real end, or spans it. excludeCond is appended verbatim.
			String sql = new StringBuilder(
					"select pl.foid oid from TProjectPlanLine pl ")
					.append("LEFT JOIN TProjectPlan p on p.foid=pl.fparent ")
					.append("LEFT JOIN TOrgUnit depart on depart.foid=pl.fresponseDepart ")
					.append("LEFT JOIN TTaskClass tc on tc.foid=p.FSPECPLANTYPE ")
					.append("LEFT JOIN TPlanManageSystemSet planset ON planset.fproject=p.fproject ")
					.append("LEFT JOIN TSpecializedPlanType pt on pt.foid=pl.fprojectPlanType ")
					.append("where 1=1  ")
					.append("and  pl.FPLANBEGINDATE is not null ")
					.append("and pl.FPLANENDDATE is not null ")
					.append("and pl.fprogressStatus<>10 ")
					.append("\t and ((planset.fspecialplan=1 and (pl.fplanType=1 or pl.fplanType=2) ")
					.append("\t and EXISTS (SELECT apsl.ftaskSingleOid from tAuditProjectPlanSummaryLine apsl  ")
					.append("\t LEFT JOIN TAuditProjectPlanSummary aps on aps.foid=apsl.fparent ")
					.append(" \t WHERE aps.fstatus=3 AND pl.ftaskSingleOid=apsl.ftaskSingleOid)) ")
					.append("or (planset.fspecialplan is null or planset.fspecialplan=0))  ")
					.append("and (depart.fstruid = '").append(escapeSqlLiteral(orgUnitStruId))
					.append("') ")
					.append("and ((pl.FPLANBEGINDATE>='").append(firstday)
					.append("' and pl.FPLANBEGINDATE<='").append(lastday)
					.append("' ) ")
					.append("or (pl.FPLANENDDATE>='").append(firstday)
					.append("' and pl.FPLANENDDATE<='").append(lastday)
					.append("') ")
					.append("or (pl.FPLANENDDATE<'").append(firstday)
					.append("' and pl.FREALENDDATE is null) ")
					.append("or (pl.FPLANBEGINDATE<'").append(firstday)
					.append("' and pl.FPLANENDDATE>'").append(lastday)
					.append("')) ")
					.append("and (pl.FCURRENTPROGRESS<100.00 or pl.FCURRENTPROGRESS is null) ")
					.append("and p.fStatus=3  ").append("and pl.foperationStatus<>3 ") .append("and pl.FISLEAF=1 ")
					.append("and pl.fbackFeed=1 ")
					.append("AND FPROGRESSSTATUS<>10 ")
					.append("and pt.fplanTypeNew LIKE '%6%' ")
					.append(excludeCond == null ? "" : excludeCond)
					.append(typeWhere).toString();
			// Writes the finished SQL to standard output on every call.
			System.out.println("queryMonthplanlist" + "=====" + sql);
			// With the second argument true each row comes back as a Map, read by the column alias
			// "oid".
			List oidLists = getBfpDao().findBySQL(sql, true);
			// Each oid is then loaded as a full ProjectPlanLineVO, so a result of n oids costs n
			// extra lookups.
			ProjectPlanExecuteFeedBackDomain domain = (ProjectPlanExecuteFeedBackDomain) getDomain("projectPlanExecuteFeedBack");
			List result = new ArrayList();
			if (CollectionUtils.isNotEmpty(oidLists)) {
				Iterator it = oidLists.iterator();
				while (it.hasNext()) {
					Map m = (Map) it.next();
					String oid = (String) m.get("oid");
					result.add(domain.findBasePlanByPrimaryKey(
							"ProjectPlanLine", oid));
				}
			}
			// Second pass only when type began with "4": it adds unfinished ftaskType 4 lines
			// regardless of the month window, appended after the first pass's lines.
			if (StringUtils.isNotEmpty(yearWhere)) {
				// The cutoff is the month after the current system month. Example: current month
				// 12 gives lastPlanYear planYear+1 and lastPlanMonth 1; current month 5 gives the
				// same year and month 6.
				int lastPlanYear = (planMonth != 12 ? planYear : (planYear + 1));
				int lastPlanMonth = (planMonth != 12 ? planMonth + 1 : 1);

				// Same base filters as the first query but without the special-plan clause and
				// date window; instead the line must have no real end date and its parent plan's
				// year and month must fall on or before the cutoff.
				sql = new StringBuilder(
						"select pl.foid oid from TProjectPlanLine pl ")
						.append("LEFT JOIN TProjectPlan p on p.foid=pl.fparent ")
						.append("LEFT JOIN TOrgUnit depart on depart.foid=pl.fresponseDepart ")
						.append("LEFT JOIN TTaskClass tc on tc.foid=p.FSPECPLANTYPE ")
						.append("LEFT JOIN TPlanManageSystemSet planset ON planset.fproject=p.fproject ")
						.append("LEFT JOIN TSpecializedPlanType pt on pt.foid=pl.fprojectPlanType ")
						.append("where 1=1  ")
						.append("and  pl.FPLANBEGINDATE is not null ")
						.append("and pl.FPLANENDDATE is not null ")
						.append("and pl.fprogressStatus<>10 ")
						.append(" and (depart.fstruid = '")
						.append(escapeSqlLiteral(orgUnitStruId)).append("') ")
						.append("and (pl.FCURRENTPROGRESS<100.00 or pl.FCURRENTPROGRESS is null) ")
						.append("and p.fStatus=3  ")
						.append("and pl.foperationStatus<>3 ")
						.append("and pl.FREALENDDATE is null ")
						.append("and pl.FISLEAF=1 ")
						.append("and pl.fbackFeed=1 ")
						.append("AND FPROGRESSSTATUS<>10 ")
						.append("and pt.fplanTypeNew LIKE '%6%' ")
						.append("and ((p.FplanYear=")
						.append(lastPlanYear)
						.append(" and p.FplanMonth<=")
						.append(lastPlanMonth)
						.append(") or (p.FplanYear<").append(lastPlanYear)
						.append(")) ")
						.append(excludeCond == null ? "" : excludeCond)
						.append(yearWhere).toString();
				oidLists = getBfpDao().findBySQL(sql, true);
				if (CollectionUtils.isNotEmpty(oidLists)) {
					Iterator it = oidLists.iterator();
					while (it.hasNext()) {
						Map m = (Map) it.next();
						String oid = (String) m.get("oid");
						result.add(domain.findBasePlanByPrimaryKey(
								"ProjectPlanLine", oid));
					}
				}

			}
			// Each key part is left-justified to 100 characters before concatenation, so the
			// single string comparison orders by project oid first, then plan type, struId and
			// code, as long as no part is longer than 100. Example: codes "A" and "AB" become "A "
			// and "AB" padded, and the space sorts before "B", so "A" comes first.
			Collections.sort(result, new Comparator() {
				@Override
				public int compare(Object o1, Object o2) {
					ProjectPlanLineVO line1 = (ProjectPlanLineVO) o1;
					ProjectPlanLineVO line2 = (ProjectPlanLineVO) o2;
					// A null element compares equal to everything, leaving it wherever the sort
					// places it.
					if (line1 == null || line2 == null) {
						return 0;
					}
					String planType1 = String.format("%-100s",
							line1.getPlanType());
					String planType2 = String.format("%-100s",
							line2.getPlanType());
					String projectcode1 = line1.getProject() == null ? "" : line1
							.getProject().getOid();
					String projectcode2 = line2.getProject() == null ? "" : line2
							.getProject().getOid();
					projectcode1 = String.format("%-100s", projectcode1);
					projectcode2 = String.format("%-100s", projectcode2);
					String oid1 = line1.getStruid() == null ? "" : line1.getStruid();
					String oid2 = line2.getStruid() == null ? "" : line2.getStruid();
					oid1 = String.format("%-100s", oid1);
					oid2 = String.format("%-100s", oid2);
					String code1 = line1.getCode() == null ? "" : line1.getCode();
					String code2 = line2.getCode() == null ? "" : line2.getCode();
					code1 = String.format("%-100s", code1);
					code2 = String.format("%-100s", code2);
					return (projectcode1 + planType1 + oid1 + code1)
							.compareTo(projectcode2 + planType2 + oid2 + code2);
				}
			});
			return result;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;

	}

	/**
	 * Runs three HQL queries over composite-year plan lines whose responsible or coordinating
	 * unit's struId starts with the department's struId, with proPlan 0, parent status 3 and
	 * executeStatus not 3, then concatenates and sorts them by code. Returns null on any
	 * exception.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public List<ComYearPlanEditLineVO> monthPlanEditFindAllComYearPlanEditLine(
			String deptOid, int year, int month) {
		try {
			String hql1 = "";
			String hql2 = "";
			String hql3 = "";
			OrgUnitVO orgUnit = (OrgUnitVO) getBfpDao().findByPrimaryKey(
					"OrgUnitVO", deptOid);
			// hql1: the line's plan period covers the requested month, and a month plan edit line
			// with the same oid is still open (progress under 100, operation status not 3) for
			// department deptOid. The "and" inside each parenthesis binds tighter than "or": a
			// begin date in month 12 of the previous year passes for any requested month.
			hql1 = new StringBuilder(
					"from ComYearPlanEditLineVO ComYearPlanEditLineVO where ")
					.append("ComYearPlanEditLineVO.oid in (select DISTINCT pl.oid from ComYearPlanEditLineVO as pl left join pl.coorDepart as cd ")
					.append(	"where (pl.responseDepart.struId like '")
					.append(orgUnit.getStruId())
					.append("%' or cd.struId like '")
					.append(orgUnit.getStruId())
					.append("%')")
					.append(" and (year(pl.planBeginDate)=").append(year).append(" and month(pl.planBeginDate)<=")
					.append(month).append(" or year(pl.planBeginDate)<")
					.append(year).append(") ")
					.append(" and (year(pl.planEndDate)=").append(year).append(" and month(pl.planEndDate)>=")
					.append(month).append(" or year(pl.planEndDate)>")
					.append(year).append(")")
					.append(" and pl.proPlan=").append(0)
					.append(" and pl.parent.status = ").append(3)
					.append("  ")
					.append(" and pl.oid in( select mpl.oid from MonthPlanEditLineVO as mpl ")
					.append(" where ")
					.append(" mpl.progress < 100.00")
					.append(" and mpl.parent.responseDepart.oid=?")
					.append(" and mpl.operationStatus <> 3 )")
					.append(" and pl.executeStatus <> 3 ")
					.append(")").append(" order by ComYearPlanEditLineVO.code")
					.toString();
			// hql2: same period filter, but no such open month plan edit line exists (the count
			// subquery must equal 0), so hql1 and hql2 never return the same oid.
			hql2 = new StringBuilder(
					"from ComYearPlanEditLineVO ComYearPlanEditLineVO where ")
					.append("ComYearPlanEditLineVO.oid in (")
					.append("select DISTINCT pl.oid from ComYearPlanEditLineVO as pl left join pl.coorDepart as cd ")
					.append(" where (pl.responseDepart.struId like '")
					.append(orgUnit.getStruId())
					.append("%' or cd.struId like '")
					.append(orgUnit.getStruId())
					.append("%')")
					.append(" and (year(pl.planBeginDate)=").append(year).append(" and month(pl.planBeginDate)<=")
					.append(month).append(" or year(pl.planBeginDate)<")
					.append(year).append(") ")
					.append(" and (year(pl.planEndDate)=").append(year).append(" and month(pl.planEndDate)>=")
					.append(month).append(" or year(pl.planEndDate)>")
					.append(year).append(")")
					.append(" and pl.proPlan=").append(0)
					.append(" and pl.parent.status = ").append(3)
					.append(" and pl.executeStatus <> 3 ")
					.append(" and ").append("(select count(mpl) as total from MonthPlanEditLineVO as mpl ")
					.append("where pl.oid=mpl.oid ")
					.append(" and mpl.progress < 100.00")
					.append(" and mpl.parent.responseDepart.oid=?")
					.append(" and mpl.operationStatus <> 3 )")
					.append("=").append(0).append(")")
					.append(" order by ComYearPlanEditLineVO.code").toString();
			// hql3: the line begins and ends after the requested month, yet a month plan edit line
			// with its oid for deptOid has real begin and end dates before that month and is still
			// open. Its begin-date filter is the opposite of hql1 and hql2, so the three sets
			// share no oid.
			hql3 = new StringBuilder(
					"from ComYearPlanEditLineVO ComYearPlanEditLineVO where ")
					.append("ComYearPlanEditLineVO.oid in (")
					.append("select DISTINCT pl.oid from ComYearPlanEditLineVO as pl left join pl.coorDepart as cd ")
					.append(" where (pl.responseDepart.struId like '")
					.append(orgUnit.getStruId())
					.append("%' or cd.struId like '")
					.append(orgUnit.getStruId())
					.append("%')")
					.append(" and (year(pl.planBeginDate)=").append(year).append(" and month(pl.planBeginDate)>")
					.append(month).append(" or year(pl.planBeginDate)>")
					.append(year).append(") ")
					.append(" and (year(pl.planEndDate)=").append(year).append(" and month(pl.planEndDate)>")
					.append(month).append(" or year(pl.planEndDate)>")
					.append(year).append(")")
					.append(" and pl.proPlan=").append(0)
					.append(" and pl.parent.status = ").append(3)
					.append("  ").append(" and pl.executeStatus <> 3 ")
					.append(" and pl.oid in(")
					.append("select mpl.oid from MonthPlanEditLineVO as mpl ")
					.append("where ")
					.append(" mpl.progress < 100.00")
					.append(" and mpl.parent.responseDepart.oid=?")
					.append(" and (year(mpl.realBeginDate)=").append(year).append(" and month(mpl.realBeginDate)<")
					.append(month).append(" or year(mpl.realBeginDate)<")
					.append(year).append(") ")
					.append(" and (year(mpl.realEndDate)=").append(year).append(" and month(mpl.realEndDate)<")
					.append(month).append(" or year(mpl.realEndDate)<")
					.append(year).append(")")
					.append(" and mpl.operationStatus <> 3 )")
					.append(")").append(" order by ComYearPlanEditLineVO.code").toString();

			List<ComYearPlanEditLineVO> result = new ArrayList<ComYearPlanEditLineVO>();
			// Every query has one "?" (the month plan's responsible department), so each gets
			// deptOid alone.
			List list1 = getBfpDao().findByHQL(hql1, new Object[] { deptOid });
			List list2 = getBfpDao().findByHQL(hql2, new Object[] { deptOid });
			List list3 = getBfpDao().findByHQL(hql3, new Object[] { deptOid });
			if (list1 != null && list1.size() > 0) {
				result.addAll(list1);
			}
			if (list2 != null && list2.size() > 0) {
				result.addAll(list2);
			}
			if (list3 != null && list3.size() > 0) {
				result.addAll(list3);
			}
			// This sort by code replaces the per-query "order by", so the final order no longer
			// depends on which query found a line.
			Collections.sort(result, new Comparator() {

				@Override
				public int compare(Object o1, Object o2) {
					ComYearPlanEditLineVO line1 = (ComYearPlanEditLineVO) o1;
					ComYearPlanEditLineVO line2 = (ComYearPlanEditLineVO) o2;
					if (line1 == null || line2 == null) {
						return 0;
					}
					String code1 = line1 == null ? "" : line1.getCode();
					String code2 = line2 == null ? "" : line2.getCode();
					return code1.compareTo(code2);
				}
			});
			return result;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Returns the previous month's still-open plan lines for a department or a company, or null on
	 * SysException. Month 1 rolls back to month 12 of year-1.
	 */
	public List<MonthPlanEditLineVO> monthPlanEditFindAllMonthPlanEditLine(
			String deptOid, int year, int month) {

		try {
			if (month == 1) {
				month = 12;
				year--;
			} else {
				month--;
			}
			// Both plan dates must fall inside that single month; plan types 2, 9 and 10 and
			// headers outside status 2 or 3 are skipped. deptOid is bound twice: as the header's
			// planDepart, or as its company when the header has no planDepart.
			String hql = new StringBuilder(
					"select pl from MonthPlanEditLineVO as pl where ")
					.append("year(pl.planBeginDate)=").append(year)
					.append(" and month(pl.planBeginDate)=").append(month)
					.append(" and year(pl.planEndDate)=").append(year)
					.append(" and month(pl.planEndDate)=").append(month)
					.append(" and pl.finallyPercent<100.00")
					.append(" and pl.planType not in(2,9,10) and pl.parent.status in (")
					.append(2).append(",")
					.append(3).append(") ")
					.append(" and ((pl.parent.planDepart.oid is not null and pl.parent.planDepart.oid=?)")
					.append(" or  (pl.parent.planDepart.oid is null and pl.parent.company.oid=?))")
					.toString();
			return getBfpDao().findByHQL(hql, new Object[] { deptOid, deptOid });
		} catch (SysException e) {
			e.printStackTrace();
			return null;
		}

	}

	/**
	 * Reports whether another status-2 or status-3 month plan edit exists for the same year and
	 * month in scope of this org unit; oid, when given, excludes that record. Returns false on
	 * SysException.
	 */
	public boolean _monthPlanEditIsExistsMonthPlanEdit(String oid,
			String deptOid, int year, int month) {
		try {

			OrgUnitVO org1 = (OrgUnitVO) getBfpDao().findByPrimaryKey(
					"OrgUnitVO", deptOid);
			String hql = new StringBuilder(
					"select mpe from MonthPlanEditVO as mpe where mpe.planYear=")
					.append(year).append(" and mpe.planMonth=").append(month)
					.append(" and mpe.status in (").append(2)
					.append(",").append(3).append(")")
					.toString();
			List<Object> params = new ArrayList<Object>();
			if (oid != null) {
				hql = hql + " and mpe.oid<>?";
				params.add(oid);
			}
			String hql1 = hql;
			String hql2 = hql;
			// Each query gets its own copy of the parameters so that adding deptOid to one does
			// not shift the placeholders of the other.
			List<Object> params1 = new ArrayList<Object>(params);
			List<Object> params2 = new ArrayList<Object>(params);
			// For type 2, hql1 looks for company-level plans (no planDepart) of any type-1 unit
			// whose struId sorts before this unit's, and hql2 for plans of this exact department.
			// For type 1, hql1 matches the company itself and hql2 any department whose struId
			// starts with the company's. Other types run both queries with only the year, month
			// and status filter.
			if (org1.getType() == 2) {
				hql1 = hql1
						+ " and (mpe.planDepart.oid is null and mpe.company.oid in("
						+ "select ou.oid from OrgUnitVO as ou where ou.struId <'"
						+ org1.getStruId() + "' and ou.type="
						+ 1 + "))";
				hql2 = hql2 + " and mpe.planDepart.oid=?";
				params2.add(deptOid);
			} else if (org1.getType() == 1) {
				hql1 = hql1 + " and mpe.company.oid=?";
				params1.add(deptOid);
				hql2 = hql2 + " and mpe.planDepart.struId like '"
						+ org1.getStruId() + "%'";

			}

			// An empty parameter list is passed as null rather than an empty array.
			List resultList1 = getBfpDao().findByHQL(hql1,
					params1.isEmpty() ? null : params1.toArray());
			List resultList2 = getBfpDao().findByHQL(hql2,
					params2.isEmpty() ? null : params2.toArray());
			if (resultList1 != null && resultList1.size() > 0) {

				// 如果存在在本公司中相同年月属于计划类型的月计划编制单据，直接返回true值
				return true;
			} else if (resultList2 != null && resultList2.size() > 0) {

				// 如果存在在本机构中相同年月属于计划类型的月计划编制单据，直接返回true值
				return true;

			}

			return false;
		} catch (SysException e) {
			e.printStackTrace();
			return false;
		}

	}

	/**
	 * Reports whether a status-2 or status-3 month plan edit for the year and month belongs to
	 * this org unit, its parent or one of its direct children, excluding oid when given. Returns
	 * false on any exception.
	 */
	public boolean monthPlanEditIsExistsMonthPlanEdit(String oid,
			String deptOid, int year, int month) {
		try {
			OrgUnitVO orgUnit = (OrgUnitVO) getBfpDao().findByPrimaryKey(
					"OrgUnitVO", deptOid);
			String hql = new StringBuilder(
					"select mpe from MonthPlanEditVO as mpe where mpe.planYear=")
					.append(year).append(" and mpe.planMonth=").append(month)
					.append(" and mpe.status in(")
					.append(2).append(",")
					.append(3).append(")").toString();
			if (oid != null) {
				hql = hql + " and mpe.oid<>?";
			}

			// The parent's struId is this struId minus its last four characters. Example:
			// "00010002" gives "0001"; a struId of four characters or fewer has no parent.
			String subStruId = (orgUnit.getStruId().length() - 4) > 0 ? orgUnit
					.getStruId()
					.substring(0, orgUnit.getStruId().length() - 4) : null;
			List<OrgUnitVO> orgUnitList = null;
			if (subStruId != null) {

				// Each "_" in the LIKE pattern matches exactly one character, so struId + "____"
				// finds children exactly one level below (struId plus four characters), not deeper
				// descendants.
				orgUnitList = getBfpDao()
						.findByHQL(
								new StringBuilder(
										"select ou from OrgUnitVO as ou where ou.struId='")
										.append(subStruId)
										.append("' or ou.oid=?")
										.append(" or ou.struId like '")
										.append(orgUnit.getStruId())
										.append("____'").toString(),
								new Object[] { deptOid });
			} else {

				orgUnitList = getBfpDao()
						.findByHQL(
								new StringBuilder(
										"select ou from OrgUnitVO as ou where ou.oid=?")
										.append(" or ou.struId like '")
										.append(orgUnit.getStruId())
										.append("____'").toString(),
								new Object[] { deptOid });
			}
			if (orgUnitList != null && orgUnitList.size() > 0) {
				hql = new StringBuilder(hql).append(" and (").toString();
				for (int i = 0; i < orgUnitList.size(); i++) {

					// Type-1 units match company-level plans without a planDepart; type-2 units
					// match plans whose planDepart is that unit; other types add nothing.
					if (orgUnitList.get(i).getType() == 1) {
						hql = new StringBuilder(hql)
								.append(" (mpe.planDepart.oid is null and mpe.company.oid='")
								.append(orgUnitList.get(i).getOid())
								.append("') or").toString();
					} else if (orgUnitList.get(i).getType() == 2) {
						hql = new StringBuilder(hql).append(" mpe.planDepart.oid='")
								.append(orgUnitList.get(i).getOid())
								.append("' or").toString();
					}

				}
				// Cuts the trailing "or" left by the last alternative before closing the
				// parenthesis.
				hql = hql.substring(0, hql.length() - 2);
				hql = new StringBuilder(hql).append(")").toString();
			}
			// Only the oid exclusion is bound as a parameter; all unit oids are inlined as
			// literals.
			List<MonthPlanEditVO> list = getBfpDao().findByHQL(hql,
					oid != null ? new Object[] { oid } : null);
			if (list == null || list.size() <= 0) {
				return false;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			return false;
		}
		return true;

	}

	/**
	 * 核实是否被引用
	 * 
	 * @param vo
	 *            月计划调整单据
	 * @return true：被引用 false：未被引用
	 * */
	public boolean monthPlanEditCheckIsReferences(MonthPlanAdjustVO vo) {
		// Finds the month plan edit for the adjust's year, month and department, then checks the
		// monthly collections; a lookup failure is printed and reported as false.
		try {
			return isCollected(getMonthPlanEdit(vo));
		} catch (BfpException e) {
			e.printStackTrace();
		}
		return false;
	}

	/** 核实月计划编制 oid 是否被月度或集团月度汇总引用. */
	public boolean monthPlanEditCheckIsReferences(String oid) throws BfpException {
		// A missing record is loaded as null, which isCollected reports as false.
		return isCollected((MonthPlanEditVO) getBfpDao().findByPrimaryKey("MonthPlanEditVO", oid));
	}

	/** The month plan edit of the adjust's year, month and responsible department (null if none). */
	public MonthPlanEditVO getMonthPlanEdit(MonthPlanAdjustVO vo) throws BfpException {
		// A null adjust yields null. Without a responsible department an empty string is bound in
		// place of the department oid, and only the first match of several is returned.
		if (vo == null) {
			return null;
		}
		String parentHql = "from MonthPlanEditVO where planYear=? and planMonth=? and responseDepart.oid=? ";
		List<MonthPlanEditVO> parentList = getBfpDao().findByHQL(
				parentHql,
				new Object[] { Integer.valueOf(vo.getPlanYear()),
						Integer.valueOf(vo.getPlanMonth()),
						vo.getResponseDepart() == null ? ""
								: vo.getResponseDepart().getOid() });
		return parentList != null && parentList.size() > 0 ? parentList.get(0) : null;
	}

	/**
	 * A plan counts as collected when its org unit (the responsible department, or the company
	 * when there is none) is linked to a monthly collection or a group monthly collection of the
	 * same year and month.
	 */
	private boolean isCollected(MonthPlanEditVO edit) {
		try {
			if (edit == null) {
				return false;
			}

			String orgUnitOID = (edit.getResponseDepart() == null ? edit
					.getCompany().getOid() : edit.getResponseDepart().getOid());
			String sql = new StringBuilder(" select mc.foid from ")
					.append(" TMonthPlanCollect_OrgUnit mco,TMonthPlanCollect mc ")
					.append(" where mco.fMonthPlanCollectId = mc.foid ")
					.append(" and mco.fOrgUnitId ='").append(orgUnitOID)
					.append("' ").append(" and mc.fplanYear=")
					.append(edit.getPlanYear()).append(" and mc.fplanMonth=")
					.append(edit.getPlanMonth()).toString();
			// "union all" merges both collection kinds into one list; any row at all means true.
			sql += " union all "
					+ " select gmc.foid from "
					+ " TGroupMonthPlanCollect_OrgUnit gmco,TGroupMonthPlanCollect gmc "
					+ " where gmco.fGroupMonthPlanCollectId = gmc.foid "
					+ " and gmco.fOrgUnitId ='" + orgUnitOID + "' "
					+ " and gmc.fplanYear=" + edit.getPlanYear()
					+ " and gmc.fplanMonth=" + edit.getPlanMonth();
			List list = getBfpDao().findBySQL(sql);
			if (list == null || list.size() <= 0) {

				return false;

			} else {

				return true;

			}
		} catch (BfpException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Expects at least one PlanManageSystemSetVO row and returns the first; get(0) on an empty
	 * result throws IndexOutOfBoundsException, which the SysException handler does not catch.
	 */
	public PlanManageSystemSetVO monthPlanEditFindPlanManageSystemSet() {
		try {
			return (PlanManageSystemSetVO) getBfpDao().findByHQL(
					"select pms from PlanManageSystemSetVO as pms", null).get(0);
		} catch (SysException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 保存
	 * 
	 * @param bfpValueObject
	 * @return MonthPlanEditVO
	 */
	@SuppressWarnings("unchecked")
	public MonthPlanEditVO monthPlanEdit_save(MonthPlanEditVO bfpValueObject)
			throws BfpException {
		// Saves a header and its lines by operation status: 1 inserts, 2 updates, anything else is
		// neither stamped nor written. The header is stamped and written before its lines; every
		// failure comes back as BfpException.
		this.checkProperty(bfpValueObject);
		try {
			// 取出对象的所有表体表头属性,按照 表头属性->表体属性 的顺序维护每个表体和表头行的oid和创建等信息
			switch (bfpValueObject.getOprStatus()) {
			case 1:
				// An oid that is missing or not exactly 18 characters long is replaced by a
				// freshly generated one. Example: a 12-character oid is discarded.
				if (bfpValueObject.getOid() == null
						|| bfpValueObject.getOid().length() != 18) {
					bfpValueObject.setOid(ObjectIdGenerator
							.generateId(getConnection()));
				}
				bfpValueObject.setCreateTime(new Timestamp(System
						.currentTimeMillis()));
				bfpValueObject.setLastUpdTime(new Timestamp(System
						.currentTimeMillis()));
				bfpValueObject.setCreator(getUser());
				// The company defaults to the current session's company only when none is set.
				if (bfpValueObject.getCompany() == null)
					bfpValueObject.setCompany(getCompany());
				break;
			case 2:
				bfpValueObject.setLastUpdTime(new Timestamp(System
						.currentTimeMillis()));
				break;
			default:
				break;
			}
			Iterator iterator = bfpValueObject.getMonthPlanEditLine() == null ? null
					: bfpValueObject.getMonthPlanEditLine().iterator();
			// First pass over the lines only stamps oid, times, creator and company; nothing is
			// written yet.
			while (iterator != null && iterator.hasNext()) {
				IDetailValueObject detailValueObject = ((IDetailValueObject) iterator
						.next());
				switch (detailValueObject.getOprStatus()) {
				case 1:
					if (detailValueObject.getOid() == null
							|| detailValueObject.getOid().length() != 18) {
						detailValueObject.setOid(ObjectIdGenerator
								.generateId(getConnection()));
					}
					detailValueObject.setCreateTime(new Timestamp(System
							.currentTimeMillis()));
					detailValueObject.setLastUpdTime(new Timestamp(System
							.currentTimeMillis()));
					detailValueObject.setCreator(getUser());
					if (detailValueObject.getCompany() == null)
						detailValueObject.setCompany(getCompany());
					break;
				case 2:
					detailValueObject.setLastUpdTime(new Timestamp(System
							.currentTimeMillis()));
					break;
				default:
					break;
				}
			}
			// The header goes to the DAO before any line, so a new line's parent already exists
			// when the line is inserted.
			if (bfpValueObject.getOprStatus() == 1)
				getBfpDao().insert(bfpValueObject);
			else if (bfpValueObject.getOprStatus() == 2)
				getBfpDao().update(bfpValueObject);
			// Second pass writes each line by its own operation status, independent of the
			// header's status.
			Collection collection = bfpValueObject.getMonthPlanEditLine();
			Iterator iter = collection == null ? null : collection.iterator();
			while (iter != null && iter.hasNext()) {
				MonthPlanEditLineVO line = (MonthPlanEditLineVO) iter.next();
				if (line.getOprStatus() == 1) {
					getBfpDao().insert(line);

				} else if (line.getOprStatus() == 2) {

					getBfpDao().update(line);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			// A BfpException is rethrown unchanged; any other exception is wrapped with its
			// message and cause.
			if (ex instanceof BfpException) {
				throw (BfpException) ex;
			}
			throw new BfpException(ex.getMessage(), ex);
		}

		return bfpValueObject;
	}

	/**
	 * 查找部门在某月的月计划
	 * 
	 * @param departOid
	 *            部门OID
	 * @param year
	 *            年份
	 * @param month
	 *            月份
	 * @return
	 */
	public List findMonthPlanByDepartAndDate(String departOid, String year,
			String month) throws SysException {
		// year and month must be numeric strings; Integer.valueOf throws NumberFormatException
		// otherwise. Only plans whose planDepart is departOid are found.
		List list = new ArrayList();
		String hql = null;
		hql = "from MonthPlanEditVO where planDepart.oid = ? and planYear = ? and planMonth = ?";
		list = getBfpDao().findByHQL(hql,
				new Object[] { departOid, Integer.valueOf(year),
						Integer.valueOf(month) });
		return list;
	}

	/**
	 * Doubles every single quote so the value stays inside a '...' SQL literal. Example: "a'b"
	 * becomes "a''b"; null stays null.
	 */
	private static String escapeSqlLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Normalises a comma-separated list to plain integers. Example: "1, 2" becomes "1,2"; "" or
	 * "x" throws NumberFormatException from Integer.parseInt.
	 */
	private static String toIntegerList(String values) {
		StringBuilder list = new StringBuilder();
		for (String value : values.split(",")) {
			if (list.length() > 0) {
				list.append(",");
			}
			list.append(Integer.parseInt(value.trim()));
		}
		return list.toString();
	}

	/**
	 * Resolves the contact-letter domain through the class code of a fresh ContactLetterVO.
	 */
	private IContactLetterDomain getContactLetterDomain() throws BfpException {
		return (IContactLetterDomain) this.getDomain(new ContactLetterVO()
				.getMClassCode());
	}

	/**
	 * 每个公司进行月计划查询的方法
	 * 
	 * @throws BfpException
	 */
	public List findMonthPlanLineByCompanyAndDate(String companyOid,
			String year, String month, int executeType) throws BfpException,
			CloneNotSupportedException {

		/** 判断是否需要进行编辑过滤 */
		SystemParametersUtil instance = SystemParametersUtil.getInstance();
		// When the "monthPlanExecuteQuery" parameter is "2", both the month plan lines and the
		// project task books are limited to what the current user may see. The result lists month
		// plan lines first, then task books, then staff month plan books, skipping any whose
		// taskSingleOid is already present.
		String monthPlanExecuteQuery = instance
				.getValue("monthPlanExecuteQuery");

		List newList = new ArrayList();

		// 根据时间和公司条件查询已开展月计划和已保存月计划
		String hql_from = "from MonthPlanEditLineVO MonthPlanEditLineVO ";
		// 未被浅度复制的本次月计划单据中所包含的任务事项(公司、部门或小组工作任务书)
		String hql_where = " where MonthPlanEditLineVO.operationStatus <> "
				+ 3
				+ " "
				+ " and MonthPlanEditLineVO.parent in "
				+ "(select MonthPlanEditVO.oid from MonthPlanEditVO MonthPlanEditVO "
				+ " where MonthPlanEditVO.company.oid = ?"
				+ " and MonthPlanEditVO.status = " + 3 + " "
				+ " and MonthPlanEditVO.planYear = ?";
		List<Object> whereParams = new ArrayList<Object>();
		whereParams.add(companyOid);
		whereParams.add(Integer.valueOf(year));

		if ("0".equals(month)) {

			hql_where += ") ";
		} else {
			hql_where += " and MonthPlanEditVO.planMonth = ?) ";
			whereParams.add(Integer.valueOf(month));
		}

		// 如果没有进行编辑过滤 谁都可以看到所有的月计划

		if ("2".equals(monthPlanExecuteQuery)) {

			// 如果仅限责任人查询，仅责任人能看到相关的月计划
			String hql_editWhere = gethqlEditWhereStr(hql_from, hql_where);
			// When the user has business subordinates, gethqlEditWhereStr embeds this whole where
			// clause, placeholders included, in a subquery, so the parameters must be supplied
			// twice. Example: month "3" gives [company, year, 3], which becomes [company, year, 3,
			// company, year, 3].
			if (hql_editWhere.indexOf(hql_where) >= 0) {
				whereParams.addAll(new ArrayList<Object>(whereParams));
			}
			hql_where += hql_editWhere;

		}

		// 月计划
		List tempResultList_edits = getBfpDao().findByHQL(hql_from + hql_where,
				whereParams.toArray());

		if (tempResultList_edits != null && tempResultList_edits.size() > 0) {
			for (int i = 0; i < tempResultList_edits.size(); i++) {

				MonthPlanEditLineVO book = (MonthPlanEditLineVO) tempResultList_edits
						.get(i);
				// Header fields are copied onto each line so these lines carry company, year,
				// month and department just as the task-book and staff-book rows built below do.
				book.setCompany(book.getParent().getCompany());
				book.setPlanYear(book.getParent().getPlanYear());
				book.setPlanMonth(book.getParent().getPlanMonth());
				book.setResponseDepart(book.getParent().getResponseDepart());

				String commentPeople = "";
				String commentRemark = "";
				book.setFeedbackRows(false);

				// Lists every feedback of status 2 or 3 for the task, newest first; any row sets
				// feedbackRows true.
				String sql_ = "select  foid from tProjectPlanExecuteFeedBack "
						+ " where fstatus in (" + 2 + ","
						+ 3 + ") and ftasksingleoid = '"
						+ book.getTaskSingleOid()
						+ "' order by fCreateTime desc"; // 选择最新的进展评价

				List list_FeedBacks = getBfpDao().findBySQL(sql_);

				if (list_FeedBacks != null && !list_FeedBacks.isEmpty()
						&& list_FeedBacks.size() > 0) {
					book.setFeedbackRows(true);
					String oids = "";
					StringBuffer ids = new StringBuffer();
					for (Iterator iter = list_FeedBacks.iterator(); iter
							.hasNext();) {
						List feedBack = (List) iter.next();

						ids.append("'");
						ids.append(feedBack.get(0));
						ids.append("',");
					}
					// The list is non-empty here, so removing the last character drops the
					// trailing comma from "'x','y',".
					ids.deleteCharAt(ids.length() - 1);
					oids = ids.toString();
					if ("".equals(oids)) {
						oids = "''";
					}

					DepartmentVO responseDepart = book.getResponseDepart();

					// Reviews are only looked up when the responsible department has at least one
					// director; with none, commentPeople and commentRemark stay empty.
					String oids_responseDepart = getDepartmentVOStr(responseDepart);

					if (oids_responseDepart != null
							&& !StringUtils.isEmpty(oids_responseDepart)) {
						String hql_comment = " from ReviewVO ReviewVO where ReviewVO.projectFeedBackOid in ("
								+ oids
								+ ") and ReviewVO.commentPeople.oid in ("
								+ oids_responseDepart + ") ";
						List list_comments = getBfpDao().findByHQL(hql_comment);

						if (list_comments != null
								&& !list_comments.isEmpty()
								&& list_comments.size() > 0) {

							// Each review overwrites the previous values, so the last review the
							// query returns supplies the commenter and remark.
							for (Iterator iter = list_comments.iterator(); iter
									.hasNext();) {

								ReviewVO review = (ReviewVO) iter.next();
								if (review != null) {

									commentPeople = review.getCommentPeople() == null ? ""
											: (review.getCommentPeople()
													.getName() == null ? ""
													: review.getCommentPeople()
															.getName());
									commentRemark = review.getCommentRemark() == null ? ""
											: review.getCommentRemark();
								}

							}
						}
					}
				}

				book.setCommentPeople(commentPeople);
				book.setCommentRemark(commentRemark);

				// Takes the newest status-3 feedback for the task within the line's own plan year
				// and month; its expected end date replaces the line's and its feedback date is
				// kept as addInfo "feedBackDate". Both are converted from Timestamp to
				// java.sql.Date.
				List rs = getBfpDao()
						.findBySQL(
								"select top 1 fexpecteEndDate,ffeedBackDate from tProjectPlanExecuteFeedBack  where fstatus="
										+ 3
										+ " and ftasksingleoid=? and fyear=? and fmonth=? order by fCreateTime desc",
								new Object[] { book.getTaskSingleOid(),
										Integer.valueOf(book.getPlanYear()),
										Integer.valueOf(book.getPlanMonth()) });
				if (rs != null && !rs.isEmpty()) {

					List ls = (List) rs.get(0);
					if (ls.get(0) != null) {
						Date expecteEndDate = new Date(
								((Timestamp) ls.get(0)).getTime());
						book.setExpecteEndDate(expecteEndDate);
					}
					if (ls.get(1) != null) {
						java.util.Date feedBackDate = new Date(
								((Timestamp) ls.get(1)).getTime());
						book.setAddInfo("feedBackDate", feedBackDate);
					}
				}

				newList.add(book);

			}

		}

		Calendar cale = Calendar.getInstance();
		cale.set(Calendar.YEAR, Integer.valueOf(year).intValue());
		// An empty or "0" month widens the window to the whole year, starting on day 1 of month 1.
		if (StringUtils.isEmpty(month) || "0".equals(month)) {
			cale.set(Calendar.MONTH, 0);
		} else {
			cale.set(Calendar.MONTH, Integer.valueOf(month).intValue() - 1);
		}
		cale.add(Calendar.MONTH, 0);
		cale.set(Calendar.DATE, 1);
		String firstday = new SimpleDateFormat("yyyy-MM-dd").format(cale
				.getTime());
		cale = Calendar.getInstance();
		cale.set(Calendar.YEAR, Integer.valueOf(year).intValue());

		// For the whole-year case month index 11 plus one month rolls to month 1 of the next year,
		// and day 0 then resolves to the last day of month 12 of the requested year.
		if (StringUtils.isEmpty(month) || "0".equals(month)) {
			cale.set(Calendar.MONTH, 11);
		} else {
			cale.set(Calendar.MONTH, Integer.valueOf(month).intValue() - 1);
		}
		cale.add(Calendar.MONTH, 1);
		cale.set(Calendar.DATE, 0);// 取上月最后一天
		String lastday = new SimpleDateFormat("yyyy-MM-dd").format(cale
				.getTime());

		String hql_PlanTaskBooks = "";
		// Task books of specialClass 6 not in operation status 3 qualify when they end, begin or
		// really end inside the window, span it, or have no real end and a plan end before it.
		hql_PlanTaskBooks = "from ProjectPlanTaskBookVO ProjectPlanTaskBookVO "

				+ " where ProjectPlanTaskBookVO.company.oid = ? "
				+ " and ProjectPlanTaskBookVO.operationStatus <> "
				+ 3
				+ " "
				+ " and ProjectPlanTaskBookVO.specialClass = "
				+ 6 + " "
				+ " and ((ProjectPlanTaskBookVO.planEndDate>='" + firstday
				+ "' "
				+ "and ProjectPlanTaskBookVO.planEndDate <= '" + lastday
				+ "') "
				+ "or (ProjectPlanTaskBookVO.planBeginDate>='" + firstday
				+ "' "
				+ "and ProjectPlanTaskBookVO.planBeginDate <= '" + lastday
				+ "') "
				+ "or (ProjectPlanTaskBookVO.planEndDate>'" + lastday + "'"
				+ "and ProjectPlanTaskBookVO.planBeginDate < '" + firstday
				+ "')" + "or (ProjectPlanTaskBookVO.realEndDate <='" + lastday
				+ "'" + "and ProjectPlanTaskBookVO.realEndDate >= '" + firstday
				+ "')" + "or (ProjectPlanTaskBookVO.realEndDate is null "
				+ "and ProjectPlanTaskBookVO.planEndDate<'" + firstday + "')) ";

		// The permission clause is appended only in the per-user mode; it binds no parameters, so
		// companyOid stays the only one.
		if ("2".equals(monthPlanExecuteQuery)) {

			hql_PlanTaskBooks = hql_PlanTaskBooks + " and "
					+ setProjectPlanTaskBookPermission();

		}

		List List_PlanTaskBooks = getBfpDao().findByHQL(hql_PlanTaskBooks,
				new Object[] { companyOid });
		if (List_PlanTaskBooks != null && !List_PlanTaskBooks.isEmpty()
				&& List_PlanTaskBooks.size() > 0) {
			for (int i = 0; i < List_PlanTaskBooks.size(); i++) {

				ProjectPlanTaskBookVO planTaskBooK = (ProjectPlanTaskBookVO) List_PlanTaskBooks
						.get(i);
				// A task book whose taskSingleOid already appears in newList is skipped; one
				// without a taskSingleOid is always added.
				boolean isAdd = true;
				if (planTaskBooK != null
						&& !StringUtils.isEmpty(planTaskBooK.getTaskSingleOid())) {
					for (int k = 0; k < newList.size(); k++) {

						MonthPlanEditLineVO deptPlanLine = (MonthPlanEditLineVO) newList
								.get(k);
						if (deptPlanLine != null
								&& deptPlanLine.getTaskSingleOid() != null
								&& planTaskBooK.getTaskSingleOid().equals(
										deptPlanLine.getTaskSingleOid())) {
							isAdd = false;
							break;
						}
					}
				}
				if (isAdd) {
					MonthPlanEditLineVO book = new MonthPlanEditLineVO();
					book.setOid(planTaskBooK.getOid());
					book.setName(planTaskBooK.getName());
					book.setCode(planTaskBooK.getCode());
					book.setPlanBeginDate(planTaskBooK.getPlanBeginDate());
					book.setPlanEndDate(planTaskBooK.getPlanEndDate());
					book.setProject((ProjectVO) planTaskBooK.getProject());
					book.setClassCode(planTaskBooK.getClassCode());
					book.setTaskSingleOid(planTaskBooK.getTaskSingleOid());
					book.setRealBeginDate(planTaskBooK.getRealBeginDate());
					book.setRealEndDate(planTaskBooK.getRealEndDate());
					BigDecimal progress = planTaskBooK.getProgress() == null ? BigDecimal.ZERO
							: planTaskBooK.getProgress();
					book.setProgress(progress.intValue());
					book.setProgressStatus(planTaskBooK.getProgressStatus());
					book.setFinallyRemark(planTaskBooK.getFinallyRemark());
					book.setTaskType(planTaskBooK.getSpecialType());
					book.setStandard(planTaskBooK.getStandard());
					book.setControlLevel(planTaskBooK.getControlLevel());
					book.setCompany(planTaskBooK.getCompany());
					// Task-book rows carry year 0 and month 0, as they belong to no month plan.
					book.setPlanYear(Integer.valueOf(0));
					book.setPlanMonth(Short.valueOf("0").shortValue());
					book.setResponseDepart(planTaskBooK.getResponseDepart());
					book.setFeedbackStatus(planTaskBooK.getFeedbackStatus());
					book.setExpecteEndDate(planTaskBooK.getExpecteEndDate());
					// Master task books become plan type 9 and others type 10, the two types that
					// monthPlanEditFindAllMonthPlanEditLine also excludes.
					if (planTaskBooK.isMaster()) {
						book.setPlanType((short) 9);
					} else {
						book.setPlanType((short) 10);
					}
					// 设置责任人
					Set<StaffVO> staffs_books = planTaskBooK.getDutyPerson();
					// The row's responsible and check person sets are refilled from the task
					// book's duty and check persons.
					Set book_Staffs = book.getResponsePeople();
					if (book_Staffs == null) {
						book_Staffs = new HashSet();
						book.setResponsePeople(book_Staffs);
					}
					book_Staffs.clear();
					if (staffs_books != null && staffs_books.size() > 0) {
						for (StaffVO staff : staffs_books) {
							book_Staffs.add(staff);
						}
					}

					// 设置检查人
					Set<StaffVO> staffs = planTaskBooK.getCheckPerson();
					Set bookStaffs = book.getCheckPerson();
					if (bookStaffs == null) {
						bookStaffs = new HashSet();
						book.setCheckPerson(bookStaffs);
					}
					bookStaffs.clear();
					if (staffs != null && staffs.size() > 0) {
						for (StaffVO staff : staffs) {
							bookStaffs.add(staff);
						}
					}
					// Unlike the month-plan branch, the newest status-3 feedback is taken across
					// all years and months.
					List rs = getBfpDao()
							.findBySQL(
									"select top 1 fexpecteEndDate,ffeedBackDate from tProjectPlanExecuteFeedBack where fstatus="
											+ 3
											+ " and ftasksingleoid=? order by fCreateTime desc",
									new Object[] { book.getTaskSingleOid() });
					if (rs != null && rs.size() > 0) {
						List ls = (List) rs.get(0);
						if (ls.get(0) != null) {
							Date expecteEndDate = new Date(
									((Timestamp) ls.get(0)).getTime());
							book.setExpecteEndDate(expecteEndDate);
						}
						if (ls.get(1) != null) {
							java.util.Date feedBackDate = new Date(
									((Timestamp) ls.get(1)).getTime());
							book.setAddInfo("feedBackDate", feedBackDate);
						}
					}

					String commentPeople = "";
					String commentRemark = "";
					book.setFeedbackRows(false);

					String sql_ = "select  foid from tProjectPlanExecuteFeedBack "
							+ " where fstatus in ("
							+ 2
							+ ","
							+ 3
							+ ") and ftasksingleoid = '"
							+ book.getTaskSingleOid()
							+ "' order by fCreateTime desc"; // 选择最新的进展评价

					List list_FeedBacks = getBfpDao().findBySQL(sql_);

					if (list_FeedBacks != null && !list_FeedBacks.isEmpty()
							&& list_FeedBacks.size() > 0) {
						book.setFeedbackRows(true);
						String oids = "";
						StringBuffer ids = new StringBuffer();
						for (Iterator iter = list_FeedBacks.iterator(); iter
								.hasNext();) {
							List feedBack = (List) iter.next();

							ids.append("'");
							ids.append(feedBack.get(0));
							ids.append("',");
						}
						ids.deleteCharAt(ids.length() - 1);
						oids = ids.toString();
						if ("".equals(oids)) {
							oids = "''";
						}

						DepartmentVO responseDepart = book.getResponseDepart();

						String oids_responseDepart = getDepartmentVOStr(responseDepart);

						if (oids_responseDepart != null
								&& !StringUtils.isEmpty(oids_responseDepart)) {
							String hql_comment = " from ReviewVO ReviewVO where ReviewVO.projectFeedBackOid in ("
									+ oids
									+ ") and ReviewVO.commentPeople.oid in ("
									+ oids_responseDepart + ") ";
							List list_comments = getBfpDao().findByHQL(
									hql_comment);

							if (list_comments != null
									&& !list_comments.isEmpty()
									&& list_comments.size() > 0) {

								for (Iterator iter = list_comments.iterator(); iter
										.hasNext();) {

									ReviewVO review = (ReviewVO) iter.next();
									if (review != null) {

										commentPeople = review
												.getCommentPeople() == null ? ""
												: (review.getCommentPeople()
														.getName() == null ? ""
														: review
																.getCommentPeople()
																.getName());
										commentRemark = review
												.getCommentRemark() == null ? ""
												: review.getCommentRemark();
									}

								}
							}
						}
					}

					book.setCommentPeople(commentPeople);
					book.setCommentRemark(commentRemark);
					newList.add(book);

				}

			}
		}
		String hql_staff = "";
		hql_staff = "from StaffMonthPlanBookVO "
				+ "where company.oid = ?"
				+ " and operationStatus <> "
				+ 3
				+ " ";

		hql_staff += " and planYear = ?";

		// A month other than "0" is concatenated as a literal; only company and year are bound
		// below.
		if (!"0".equals(month)) {
			hql_staff += " and planMonth = " + month + " ";
		}
		// executeType 1 keeps the current user's own books; 2 also requires progress other than
		// 100 and a task type of specialClass 6; any other value adds no person filter.
		if (executeType == 1) {
			hql_staff += " and responsePeople.oid ='"
					+ this.getUser().getStaff().getOid() + "' ";
		} else if (executeType == 2) {
			hql_staff += "  and responsePeople.oid ='"
					+ this.getUser().getStaff().getOid() + "' "
					+ " and progress <> 100 "
					+ " and taskType.oid in("
					+ "	select SpecializedPlanTypeVO.oid from SpecializedPlanTypeVO SpecializedPlanTypeVO"
					+ "	where SpecializedPlanTypeVO.specialClass ="
					+ 6 + " " + " ) ";
		}

		List tempResultList_staffs = getBfpDao().findByHQL(hql_staff,
				new Object[] { companyOid, Integer.valueOf(year) });
		if (tempResultList_staffs != null && tempResultList_staffs.size() > 0) {

			for (int i = 0; i < tempResultList_staffs.size(); i++) {
				StaffMonthPlanBookVO staffBook = (StaffMonthPlanBookVO) tempResultList_staffs
						.get(i);
				boolean isAdd = true;

				if (staffBook != null
						&& !StringUtils.isEmpty(staffBook.getTaskSingleOid())) {
					for (int k = 0; k < newList.size(); k++) {

						MonthPlanEditLineVO deptPlanLine = (MonthPlanEditLineVO) newList
								.get(k);
						if (deptPlanLine != null
								&& deptPlanLine.getTaskSingleOid() != null
								&& staffBook.getTaskSingleOid().equals(
										deptPlanLine.getTaskSingleOid())) {
							isAdd = false;
							break;
						}
					}
				}

				// Staff books are mapped into month plan line rows with plan type 8, keeping their
				// own year and month.
				if (isAdd) {
					MonthPlanEditLineVO book = new MonthPlanEditLineVO();
					book.setOid(staffBook.getOid());
					book.setName(staffBook.getName());
					book.setCode(staffBook.getCode());
					book.setPlanBeginDate(staffBook.getPlanBeginDate());
					book.setPlanEndDate(staffBook.getPlanEndDate());
					book.setAssess(staffBook.isAssess());
					book.setProject(staffBook.getProject());
					// The single responsible person becomes a one-element responsible set.
					Set responseSet = new HashSet();
					responseSet.add(staffBook.getResponsePeople());

					book.setResponsePeople(responseSet);

					book.setClassCode(staffBook.getClassCode());
					book.setTaskSingleOid(staffBook.getTaskSingleOid());
					book.setRealBeginDate(staffBook.getRealBeginDate());
					book.setRealEndDate(staffBook.getRealEndDate());
					BigDecimal progress = staffBook.getProgress() == null ? BigDecimal.ZERO
							: staffBook.getProgress();
					book.setProgress(progress.intValue());
					book.setProgressStatus(staffBook.getProgressStatus());
					book.setFinallyRemark(staffBook.getFinallyRemark());
					// The staff book's assess score lands in finallyPercent, with zero when unset.
					book.setFinallyPercent(staffBook.getAssessScore() == null ? BigDecimal.ZERO
							: staffBook.getAssessScore());
					book.setWeight(staffBook.getWeight());
					book.setTaskType(staffBook.getTaskType());
					book.setStandard(staffBook.getStandard());
					book.setControlLevel(staffBook.getControlLevel());
					book.setCompany(staffBook.getCompany());
					book.setPlanYear(staffBook.getPlanYear());
					book.setPlanMonth(staffBook.getPlanMonth());
					book.setResponseDepart(staffBook.getResponseDepart());
					book.setFeedbackStatus(staffBook.getFeedbackStatus());
					book.setAttentionType(staffBook.getAttentionType());
					book.setAssignedPerson(staffBook.getAssignedPerson());
					book.setExpecteEndDate(staffBook.getExpecteEndDate());// 回填调整后预计结束日期
					book.setPlanType((short) 8);

					// 编辑人信息
					Set<StaffVO> staffs = staffBook.getCheckPerson();
					// Check persons are replaced wholesale: the set is cleared and refilled from
					// the staff book.
					Set bookStaffs = book.getCheckPerson();
					if (bookStaffs == null) {
						bookStaffs = new HashSet();
						book.setCheckPerson(bookStaffs);
					}
					bookStaffs.clear();
					if (staffs != null && staffs.size() > 0) {
						for (StaffVO staff : staffs) {
							bookStaffs.add(staff);
						}
					}

					List rs = getBfpDao()
							.findBySQL(
									"select top 1 fexpecteEndDate,ffeedBackDate from tProjectPlanExecuteFeedBack where fstatus="
											+ 3
											+ " and ftasksingleoid=? order by fCreateTime desc",
									new Object[] { book.getTaskSingleOid() });
					if (rs != null && rs.size() > 0) {
						List ls = (List) rs.get(0);
						if (ls.get(0) != null) {
							Date expecteEndDate = new Date(
									((Timestamp) ls.get(0)).getTime());
							book.setExpecteEndDate(expecteEndDate);
						}
						if (ls.get(1) != null) {
							java.util.Date feedBackDate = new Date(
									((Timestamp) ls.get(1)).getTime());
							book.setAddInfo("feedBackDate", feedBackDate);
						}
					}

					String commentPeople = "";
					String commentRemark = "";
					book.setFeedbackRows(false);

					String sql_ = "select  foid from tProjectPlanExecuteFeedBack "
							+ " where fstatus in ("
							+ 2
							+ ","
							+ 3
							+ ") and ftasksingleoid = '"
							+ book.getTaskSingleOid()
							+ "' order by fCreateTime desc"; // 选择最新的进展评价

					List list_FeedBacks = getBfpDao().findBySQL(sql_);

					if (list_FeedBacks != null && !list_FeedBacks.isEmpty()
							&& list_FeedBacks.size() > 0) {
						book.setFeedbackRows(true);
						String oids = "";
						StringBuffer ids = new StringBuffer();
						for (Iterator iter = list_FeedBacks.iterator(); iter
								.hasNext();) {
							List feedBack = (List) iter.next();

							ids.append("'");
							ids.append(feedBack.get(0));
							ids.append("',");
						}
						ids.deleteCharAt(ids.length() - 1);
						oids = ids.toString();
						if ("".equals(oids)) {
							oids = "''";
						}

						DepartmentVO responseDepart = book.getResponseDepart();

						String oids_responseDepart = getDepartmentVOStr(responseDepart);

						if (oids_responseDepart != null
								&& !StringUtils.isEmpty(oids_responseDepart)) {
							String hql_comment = " from ReviewVO ReviewVO where ReviewVO.projectFeedBackOid in ("
									+ oids
									+ ") and ReviewVO.commentPeople.oid in ("
									+ oids_responseDepart + ") ";
							List list_comments = getBfpDao().findByHQL(
									hql_comment);

							if (list_comments != null
									&& !list_comments.isEmpty()
									&& list_comments.size() > 0) {

								for (Iterator iter = list_comments.iterator(); iter
										.hasNext();) {

									ReviewVO review = (ReviewVO) iter.next();
									if (review != null) {

										commentPeople = review
												.getCommentPeople() == null ? ""
												: (review.getCommentPeople()
														.getName() == null ? ""
														: review
																.getCommentPeople()
																.getName());
										commentRemark = review
												.getCommentRemark() == null ? ""
												: review.getCommentRemark();
									}

								}
							}
						}
					}

					book.setCommentPeople(commentPeople);
					book.setCommentRemark(commentRemark);
					newList.add(book);

				}
			}
		}
		// Every row with a project gets its path in the project's task book tree. Rows whose
		// struId is a prefix of this task's struId, ordered by struId, are its ancestors and
		// itself. Example: codes A, A1, A12 with names N1, N2, N3 give addInfo "node"
		// "【A>A1>A12】N1>N2>N3"; the row matching taskSingleOid also sets addInfo "struId".
		if (newList != null && newList.size() > 0) {
			Iterator it = newList.iterator();
			while (it.hasNext()) {
				MonthPlanEditLineVO book = (MonthPlanEditLineVO) it.next();
				if (book.getProject() == null) {
					continue;
				}
				// 获取排序编码
				String sql = " select distinct vo.fstruid,vo.fcode,vo.fname,vo.ftaskSingleOid from TProjectPlanTaskBook vo where "
						+ "(select top 1 fstruid from TProjectPlanTaskBook where ftaskSingleOid=? and fproject=?) like vo.fstruid+'%' and vo.fproject=? "
						+ "order by vo.fstruid";
				List rs = getBfpDao().findBySQL(
						sql,
						new Object[] { book.getTaskSingleOid(),
								book.getProject().getOid(),
								book.getProject().getOid() });
				if (rs != null && rs.size() > 0) {
					String nodecode = "";
					String nodename = "";
					Iterator it1 = rs.iterator();
					while (it1.hasNext()) {
						List row = (List) it1.next();
						nodecode += row.get(1) + ">";
						nodename += row.get(2) + ">";
						if (book.getTaskSingleOid().equals(row.get(3))) {
							book.setAddInfo("struId", row.get(0));
						}
					}
					// Strips the last ">" from both joined strings before wrapping the code path
					// in 【】.
					if (!StringUtils.isEmpty(nodecode)) {
						nodecode = nodecode.substring(0, nodecode.length() - 1);
						nodename = StringUtils.isEmpty(nodecode) ? "" : nodename
								.substring(0, nodename.length() - 1);
						book.setAddInfo("node", new StringBuilder("【").append(
								nodecode).append("】").append(nodename)
								.toString());
					}
				}
			}
		}
		// Each row with a taskSingleOid gets its newest task division: the dividing person's name,
		// the date as yyyy-MM-dd and the remark, stored as addInfo entries.
		if (newList != null && newList.size() > 0) {
			Iterator it = newList.iterator();
			while (it.hasNext()) {
				MonthPlanEditLineVO book = (MonthPlanEditLineVO) it.next();
				if (!StringUtils.isEmpty(book.getTaskSingleOid())) {
					String sql = "select top 1 staff.tname,vo.fdivisionDate,vo.fremark from TTaskDivision vo left join tsyscorestaff staff on staff.toid=vo.fdivisionPerson where vo.ftaskSingleOid=? order by vo.fcreateTime desc";
					List l = getBfpDao().findBySQL(sql,
							new Object[] { book.getTaskSingleOid() });
					if (l != null && l.size() > 0) {
						List row = (List) l.get(0);
						book.setAddInfo("divisionPerson", (String) row.get(0));
						book.setAddInfo("divisionDate", new SimpleDateFormat(
								"yyyy-MM-dd").format((java.util.Date) row
								.get(1)));
						book.setAddInfo("divisionRemark", (String) row.get(2));
					}
				}
			}
			return newList;
		}
		return newList;

	}

	/**
	 * 如果没有进行编辑过滤 谁都可以看到所有的项目任务书,
	 * 如果仅限责任人查询，项目任务书的负责人、参与人、作业项目的责任人、配合人 、责任部门 和 责任人的直接上级能看到相关的月计划
	 * 
	 * @return 项目任务书的权限过滤条件
	 * @throws BfpException
	 */
	public String setProjectPlanTaskBookPermission() throws BfpException {
		// Returns a parenthesised HQL condition on ProjectPlanTaskBookVO for the current user, or
		// an empty string when the user has no staff record. The caller prefixes it with " and ".
		String hql_editWhere = "";
		if (this.getUser().getStaff() != null) {
			hql_editWhere = " (";
			String oids = "";

			// Task books where the user is a duty person are gathered first, then those where the
			// user is a check person, into one quoted oid list.
			String sql_responsePeople = "select fProjectPlanTaskBookOid,fstaffoid from TProjectPlanTaskBookdutyPersonRel"
					+ " where fstaffoid= '" + this.getUser().getStaff().getOid() +"'";
					
			List list = getBfpDao().findBySQL(sql_responsePeople);

			StringBuffer ids = new StringBuffer();
			if (list != null && list.size() > 0) {
				for (Iterator iter = list.iterator(); iter.hasNext();) {
					List line = (List) iter.next();
					ids.append("'").append(line.get(0)).append("',");
				}
				ids.deleteCharAt(ids.length() - 1);
			}

			String sql_CheckPerson = "select fProjectPlanTaskBookOid,fstaffoid from TProjectPlanTaskBookCheckPersonRel "
					+ " where fstaffoid= '" + this.getUser().getStaff().getOid() + "'";

			List list_CheckPerson = getBfpDao().findBySQL(sql_CheckPerson);

			if (list_CheckPerson != null && list_CheckPerson.size() > 0) {
				// A separating comma is needed only when the duty-person list already holds
				// entries.
				if (ids.toString().length() != 0) {
					ids.append(",");
				}
				for (Iterator iter = list_CheckPerson.iterator(); iter
						.hasNext();) {
					List line = (List) iter.next();
					ids.append("'").append(line.get(0)).append("',");
				}
				ids.deleteCharAt(ids.length() - 1);
			}
			oids = ids.toString();
			// With no matching books the list becomes "''" so the "in (...)" clause stays valid
			// and matches nothing.
			if ("".equals(oids)) {
				oids = "''";
			}
			hql_editWhere += " ProjectPlanTaskBookVO.oid in (" + oids + ") ";

			StaffVO staff = this.getUser() == null ? null : this.getUser()
					.getStaff();
			if (staff != null && staff.getDepartment() != null) {

				DepartmentVO staff_depVo = staff.getDepartment();

				String oids_responseDepart = getDepartmentVOStr(staff_depVo);

				// The department condition is added only when the user's oid does not occur in the
				// quoted list of the department's directors.
				if (oids_responseDepart.indexOf(staff.getOid()) == -1)
					hql_editWhere += " or ProjectPlanTaskBookVO.responseDepart.oid ='"
							+ staff_depVo.getOid() + "' ";
			}

			// 可见责任分工的数据
			// 可见当前人员的下属人员的数据
			Set dest = QueryHelper.instance(this.getLoginNo()).getBusinessSub(
					this.getUser().getStaff());
			String oids_user = "";
			// With subordinates, books whose duty or check person holds one of their positions, as
			// a firm position or a part-time one, are also visible.
			if (dest.size() > 0) {
				for (Iterator it = dest.iterator(); it.hasNext();) {
					oids_user += "'" + it.next() + "',";
				}
				// Drops the trailing comma left by the loop.
				oids_user = oids_user.substring(0, oids_user.lastIndexOf(","));
				String select = " select ProjectPlanTaskBookVO.oid  from ProjectPlanTaskBookVO ProjectPlanTaskBookVO ";
				String from = " left join ProjectPlanTaskBookVO.dutyPerson _c_rp left join _c_rp.partTimeInformation _c_rp_pt  "
						+ "left join ProjectPlanTaskBookVO.checkPerson _c_cp left join _c_cp.partTimeInformation _c_cp_pt";
				String where = " where (_c_rp.firmPosition.oid in ("
						+ oids_user + ") ";
				where += " or _c_rp_pt.partTimePosition.oid in (" + oids_user
						+ ") ";
				where += " or _c_cp.firmPosition.oid in (" + oids_user + ") ";
				where += " or _c_cp_pt.partTimePosition.oid in (" + oids_user
						+ ") )";

				hql_editWhere += " or ProjectPlanTaskBookVO.oid in (" + select
						+ from + where + ")";
			}
			hql_editWhere += ")";
		}
		return hql_editWhere;
	}

	/**
	 * 如果没有进行编辑过滤 谁都可以看到所有的月计划 如果仅限责任人查询，月计划的负责人、参与人、作业项目的责任人、配合人
	 * 和 责任部门 和 责任人的直接上级能看到相关的月计划
	 * 
	 * @return 月计划表体的权限过滤条件
	 * @throws BfpException
	 */
	public String gethqlEditWhereStr(String from, String where)
			throws BfpException {
		// Returns " and (...)" limiting MonthPlanEditLineVO rows to the current user, or an empty
		// string without a staff record. from and where are the caller's query parts, reused for
		// the subordinate subquery.
		String hql_editWhere = "";
		if (this.getUser().getStaff() != null) {
			hql_editWhere = " and (";
			String oids = "";

			// Lines where the user is a responsible person are gathered first, then those where
			// the user is a check person, into one quoted oid list.
			String sql_responsePeople = "select fMonthPlanEditLineOid,fstaffoid from TMonthPlanEditLinePeopleRel"
					+ " where fstaffoid= '" + this.getUser().getStaff().getOid() + "'";
			List list = getBfpDao().findBySQL(sql_responsePeople);

			StringBuffer ids = new StringBuffer();
			if (list != null && list.size() > 0) {
				for (Iterator iter = list.iterator(); iter.hasNext();) {
					List line = (List) iter.next();
					ids.append("'").append(line.get(0)).append("',");
				}
				ids.deleteCharAt(ids.length() - 1);
			}

			String sql_CheckPerson = "select fMonthPlanEditLineOid,fstaffoid from TMonthPlanEditLineCheckPersonRel "
					+ " where fstaffoid= '" + this.getUser().getStaff().getOid() + "'";

			List list_CheckPerson = getBfpDao().findBySQL(sql_CheckPerson);

			if (list_CheckPerson != null && list_CheckPerson.size() > 0) {
				// The comma is added only when the first list already contributed oids.
				if (ids.toString().length() != 0) {
					ids.append(",");
				}
				for (Iterator iter = list_CheckPerson.iterator(); iter
						.hasNext();) {
					List line = (List) iter.next();
					ids.append("'").append(line.get(0)).append("',");
				}
				ids.deleteCharAt(ids.length() - 1);
			}
			oids = ids.toString();
			// An empty list becomes "''" so the "in" clause matches nothing instead of failing to
			// parse.
			if ("".equals(oids)) {
				oids = "''";
			}
			hql_editWhere += " MonthPlanEditLineVO.oid in (" + oids + ") ";

			StaffVO staff = this.getUser() == null ? null : this.getUser()
					.getStaff();
			if (staff != null && staff.getDepartment() != null) {

				DepartmentVO staff_depVo = staff.getDepartment();

				String oids_responseDepart = getDepartmentVOStr(staff_depVo);

				// The department clause is added only when the user's oid is not among the quoted
				// director oids of their department.
				if (oids_responseDepart.indexOf(staff.getOid()) == -1)
					hql_editWhere += " or MonthPlanEditLineVO.responseDepart.oid ='"
							+ staff_depVo.getOid() + "' ";
			}

			// 可见责任分工的数据
			// 可见当前人员的下属人员的数据
			Set dest = QueryHelper.instance(this.getLoginNo()).getBusinessSub(
					this.getUser().getStaff());
			String oids_user = "";
			// Extends the caller's from and where with joins to responsible and check persons and
			// their part-time positions; Java strings are immutable, so the caller's own variables
			// stay unchanged. Because the base where clause is copied in, its placeholders appear
			// twice, which findMonthPlanLineByCompanyAndDate detects.
			if (dest.size() > 0) {
				for (Iterator it = dest.iterator(); it.hasNext();) {
					oids_user += "'" + it.next() + "',";
				}
				// Drops the trailing comma left by the loop.
				oids_user = oids_user.substring(0, oids_user.lastIndexOf(","));
				String select = " select MonthPlanEditLineVO.oid  ";
				from += " left join  MonthPlanEditLineVO.responsePeople _c_rp left join _c_rp.partTimeInformation _c_rp_pt "
						+ " left join MonthPlanEditLineVO.checkPerson _c_cp left join _c_cp.partTimeInformation _c_cp_pt  ";
				where += " and (_c_rp.firmPosition.oid in (" + oids_user
						+ ") ";
				where += " or _c_rp_pt.partTimePosition.oid in (" + oids_user
						+ ") ";
				where += " or _c_cp.firmPosition.oid in (" + oids_user + ") ";
				where += " or _c_cp_pt.partTimePosition.oid in (" + oids_user
						+ ") )";

				hql_editWhere += " or " + " MonthPlanEditLineVO.oid in ("
						+ select + from + where + ")";
			}
			hql_editWhere += ")";
		}
		return hql_editWhere;
	}

	/**
	 * 拼接部门的String
	 * 
	 * @return 部门负责人oid串
	 * @throws BfpException
	 */
	public String getDepartmentVOStr(DepartmentVO responseDepart)
			throws BfpException {
		// Returns the department's directors as quoted, comma-separated oids, for example
		// "'a','b'", or an empty string when the department is null or has no director.
		String oids_responseDepart = "";
		if (responseDepart != null) {
			ContactLetterDomain contactLetterDomain = (ContactLetterDomain) this
					.getContactLetterDomain();
			List list = contactLetterDomain
					.findDeptDirectorByDept(responseDepart);

			if (list != null && !list.isEmpty()) {
				StringBuffer ids = new StringBuffer();
				for (Iterator iter = list.iterator(); iter.hasNext();) {

					StaffVO staff = (StaffVO) iter.next();
					ids.append("'");
					ids.append(staff.getOid());
					ids.append("',");

				}
				// The list is non-empty here, so this only drops the trailing comma.
				ids.deleteCharAt(ids.length() - 1);
				oids_responseDepart = ids.toString();
				if ("".equals(oids_responseDepart)) {
					oids_responseDepart = "''";
				}
			}
		}
		return oids_responseDepart;
	}

	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		// The plan is first marked status 3 in storage and on the object; the final status is
		// decided below.
		MonthPlanEditVO edit = (MonthPlanEditVO) valueObject;
		updateStatus(edit, (short) 3);
		edit.setStatus((short) 3);
		// 查询是否是直接生效
		PlanManageSystemSetVO pssv = ScheduleManagerSettingsUtil.getInstance()
				.getSettings(edit.getCompany(), null);

		// 查询是否在不汇总上月总结的情况下同意修改月计划
		if (!pssv.isAllowEditWithOutSum()) {
			String hql = "select mpe from MonthPlanEditVO as mpe where mpe.status="
					+ 3
					+ " and mpe.planYear=? and mpe.planMonth=? and mpe.company.oid=?";
			List<MonthPlanEditVO> monthPlanEditList = null;
			int lastYear = edit.getPlanMonth() == 1 ? edit.getPlanYear() - 1
					: edit.getPlanYear();
			int lastMonth = edit.getPlanMonth() == 1 ? 12 : edit.getPlanMonth() - 1;
			// The plan's responsible department is matched against the earlier plan's planDepart.
			if (edit.getResponseDepart() != null) {
				hql += " and mpe.planDepart.oid=?";
				monthPlanEditList = getBfpDao().findByHQL(
						hql,
						new Object[] { Integer.valueOf(lastYear),
								Integer.valueOf(lastMonth),
								edit.getCompany().getOid(),
								edit.getResponseDepart().getOid() });
			} else {
				monthPlanEditList = getBfpDao().findByHQL(
						hql,
						new Object[] { Integer.valueOf(lastYear),
								Integer.valueOf(lastMonth),
								edit.getCompany().getOid() });
			}
			if (monthPlanEditList != null && monthPlanEditList.size() > 0) {
				// Only the first earlier plan is checked; without a summaryMan submission stops
				// with an exception.
				if (monthPlanEditList.get(0).getSummaryMan() == null) {
					throw new BfpException("请先对上月工作进行总结再提交本月计划");
				}
			}
		}

		// Collection settings come from the responsible department's setting lines, or the
		// company's when there is no department.
		List<PlanManageSystemSetLineVO> lines = null;
		if (edit.getResponseDepart() == null) {
			lines = getBfpDao()
					.findByHQL(
							"select pmsl from PlanManageSystemSetLineVO as pmsl where pmsl.orgOid.oid=?",
							new Object[] { edit.getCompany().getOid() });
		} else {

			lines = getBfpDao()
					.findByHQL(
							"select pmsl from PlanManageSystemSetLineVO as pmsl where pmsl.orgOid.oid=?",
							new Object[] { edit.getResponseDepart().getOid() });
		}
		// The plan stays at status 2 when verification is required and no verifier is set, or when
		// the first setting line asks for company or group collection; otherwise it becomes status
		// 3.
		if ((pssv.isNeedVerify() && edit.getVerifyMan() == null)
				|| (lines != null && lines.size() > 0 && lines.get(0)
						.isCompanyCollect())
				|| (lines != null && lines.size() > 0 && lines.get(0)
						.isGruopCollect())) {
			edit.setStatus((short) 2);
			updateStatus(edit, (short) 2);
		} else {
			updateStatus(edit, (short) 3);
			edit.setStatus((short) 3);
		}
		super.writeValidate(valueObject);
	}

	/**
	 * 验证
	 * 
	 * @param voucherVO
	 *            待验证的单据
	 * @return 验证后的单据
	 * @throws BfpException
	 */
	@Override
	public IVoucherVO validate(IVoucherVO voucherVO) throws BfpException {
		long startTime = System.currentTimeMillis();
		// A null voucher throws IllegalArgumentException before any status check.
		if (voucherVO == null) {
			throw new IllegalArgumentException(
					"the voucher value objcet must not be null!");
		}
		this.checkStatus(voucherVO);
		// Vouchers in status 1 are only status-checked; any other status goes through
		// writeValidate.
		if (voucherVO.getStatus() != 1)
			writeValidate(voucherVO);
		return voucherVO;
	}

	public void beforePullData(IBfpValueObject valueObject) throws BfpException {

		// This voucher type cannot be pulled back: the method throws on every call.
		throw new BfpException("当前单据不能被回收!");
	}

	/**
	 * @param reviewFlag 评价标记
	 * @param valueObject
	 * @return IBfpValueObject 月计划编制单据对象
	 * @throws BfpException
	 */
	public IBfpValueObject updateReviewStatus(String reviewFlag,
			IBfpValueObject valueObject) throws BfpException {
		// reviewFlag must not be null: "1" marks the plan reviewed and any other value clears the
		// flag, and the plan is written at once.
		MonthPlanEditVO vo = (MonthPlanEditVO) valueObject;
		if (reviewFlag.equals("1")) {
			vo.setReview(true);
		} else {
			vo.setReview(false);
		}
		getBfpDao().update(vo);
		return vo;
	}
	/**
	 * 方法描述：更新按月编制计划中任务的执行状态
	 * @param planVo
	 * @param isSubmit 是否提交
	 * @throws SysException
	 */
	public void updateExecuteState(MonthPlanAdjustVO planVo,boolean isSubmit ) throws SysException{
		// For each adjust line the stored operation status of matching month plan edit lines is
		// set by class code and task single oid, in every year and month. A null or empty line
		// collection does nothing.
		Collection<MonthPlanAdjustLineVO> lines = planVo.getMonthPlanAdjustLine();
		if(lines != null && lines.size()>0){
			for(MonthPlanAdjustLineVO line:lines){
				short executeStatus = line.getOperationStatus();
				String classCode = line.getClassCode();
				String taskSingleOid = line.getTaskSingleOid();
				// Lines in operation status 1, or without a class code or task single oid, are
				// left alone.
				if(executeStatus == 1 || classCode==null || classCode.equals("") || taskSingleOid==null || taskSingleOid.equals("")){
					continue;
				}
				String updateSql = "update tMonthPlanEditLine set foperationStatus=? where fclassCode=? and ftaskSingleOid=?";
				//已编辑状态
				int bookStatus = 0;
				// Unsubmitted lines are reset to 0; on submit, status 0 becomes 2 and any other
				// status becomes 3. Example: a line in status 2 is stored as 3.
				if(isSubmit){//提交状态
					bookStatus = (executeStatus==0)?2:3;
				}
				getBfpDao().executeBySQL(updateSql, new Object[]{bookStatus,classCode,taskSingleOid});
			}
		}
	}

	/**
	 * 方法描述：保存部门月计划
	 * 
	 * @param planVo
	 * @return
	 * @throws BfpException
	 */
	public MonthPlanAdjustVO saveDeptMonthPlanBook(MonthPlanAdjustVO planVo,
			boolean isValidate) throws BfpException {

		// With isValidate true, upserts the department's month plan header and reconciles its
		// lines with the adjust lines; with false, undoes adjust lines in operation status 1.
		// Either way it ends by updating or deleting earlier versions.
		CompanyVO company = planVo.getCompany();
		int planYear = planVo.getPlanYear();
		int planMonth = planVo.getPlanMonth();
		DepartmentVO deptVO = planVo.getResponseDepart();

		// 父单据
		boolean isParentExist = false;
		// When not validating the header is never loaded or saved; this empty object is only a
		// placeholder.
		MonthPlanEditVO bookParentVo = new MonthPlanEditVO();

		if (isValidate) {

			String parentHql = "from MonthPlanEditVO where planYear=? and planMonth=? and responseDepart.oid=? ";
			List<MonthPlanEditVO> parentList = getBfpDao().findByHQL(
					parentHql,
					new Object[] { planYear, planMonth,
							deptVO == null ? "" : deptVO.getOid() });
			// An existing header keeps its gestor, voucher date, status and company; only period,
			// department, people, voucher number and scores are refreshed.
			if (parentList != null && parentList.size() > 0) {
				isParentExist = true;
				bookParentVo = parentList.get(0);

				// 设置值
				bookParentVo.setPlanYear(planYear);
				bookParentVo.setPlanMonth(planMonth);
				bookParentVo.setResponseDepart(deptVO);
				bookParentVo.setResponsePeople(planVo.getResponsePeople());
				bookParentVo.setVoucherID(planVo.getVoucherID());

				bookParentVo.setAcceptCompany(planVo.getAcceptCompany());
				bookParentVo.setAssessScore(planVo.getCheckScore()); // 部门考核评分
				bookParentVo.setScore(planVo.getSelfScore()); // 部门自评得分
				bookParentVo.setEvaluateScore(planVo.getManagerScore());// 部门分管领导评分

				getBfpDao().update(bookParentVo);

			} else {

				// 生成父OID
				bookParentVo
						.setOid(ObjectIdGenerator
								.generateId(this.getConnection()));
				// A new header is stored directly with status 3.
				bookParentVo.setCreator(this.getUser());
				bookParentVo.setCreateTime(new Timestamp(System
						.currentTimeMillis()));
				bookParentVo.setLastUpdTime(new Timestamp(System
						.currentTimeMillis()));
				bookParentVo.setCompany(company);
				// 设置值
				bookParentVo.setPlanYear(planYear);
				bookParentVo.setPlanMonth(planMonth);
				bookParentVo.setResponseDepart(deptVO);
				bookParentVo.setResponsePeople(planVo.getResponsePeople());
				bookParentVo.setVoucherID(planVo.getVoucherID());
				bookParentVo.setGestor(planVo.getGestor());// 部门负责人
				bookParentVo.setVoucherDate(planVo.getVoucherDate());
				bookParentVo.setAcceptCompany(planVo.getAcceptCompany());
				bookParentVo.setStatus((short) 3);
				bookParentVo.setAssessScore(planVo.getCheckScore()); // 部门考核评分
				bookParentVo.setScore(planVo.getSelfScore()); // 部门自评得分
				bookParentVo.setEvaluateScore(planVo.getManagerScore());// 部门分管领导评分

				getBfpDao().insert(bookParentVo);
			}
		}
		Collection<MonthPlanAdjustLineVO> lines = planVo
				.getMonthPlanAdjustLine();
		if (lines != null && lines.size() > 0) {
			// 子单据
			List<MonthPlanEditLineVO> list_hql_editline = null;
			if (isValidate) {

				// Existing lines of this department and month whose name matches no adjust line
				// are purged through deleteRelPlanInfo and dropped from the working list. Matching
				// is by name only.
				String hql_editline = "from MonthPlanEditLineVO where planYear=? and planMonth=? and responseDepart.oid = ?";
				list_hql_editline = getBfpDao().findByHQL(
						hql_editline,
						new Object[] { planYear, planMonth,
								deptVO == null ? "" : deptVO.getOid() });
				if (list_hql_editline != null && list_hql_editline.size() > 0) {
					for (Iterator it = list_hql_editline.iterator(); it
							.hasNext();) {
						MonthPlanEditLineVO monthPlanLine = (MonthPlanEditLineVO) it
								.next();

						boolean islineDelete = false;
						for (MonthPlanAdjustLineVO line : lines) {
							if (monthPlanLine.getName().equals(line.getName())) {
								islineDelete = true;
								break;
							}
						}

						if (!islineDelete) {
							deleteRelPlanInfo(monthPlanLine.getClassCode(),
									monthPlanLine.getTaskSingleOid(), planYear,
									planMonth);

							// 在集合中进行删除
							it.remove();

						}
					}
				}
			}

			// Blank class codes default to "MonthPlanEditLine" and blank task single oids get a
			// generated id; both are written back onto the adjust line itself.
			for (MonthPlanAdjustLineVO line : lines) {
				short executeStatus = line.getOperationStatus();
				if (line.getClassCode() == null
						|| "".equals(line.getClassCode())
						|| "".equals(line.getClassCode().trim())) {
					line.setClassCode("MonthPlanEditLine");
				}
				if (line.getTaskSingleOid() == null
						|| "".equals(line.getTaskSingleOid())
						|| "".equals(line.getTaskSingleOid().trim())) {
					line.setTaskSingleOid(ObjectIdGenerator
							.generateId(this.getConnection()));
				}
				String classCode = line.getClassCode();
				String taskSingleOid = line.getTaskSingleOid();

				if (isValidate) {
					// Operation status 3 means the task is removed from this month: its related
					// rows are purged and no line is written.
					if (executeStatus == 3) {
						deleteRelPlanInfo(classCode, taskSingleOid, planYear,
								planMonth);
						continue;
					} else {

						boolean isExist = false;
						MonthPlanEditLineVO bookLineVo = null;

						// An existing line is reused only when the header already existed: first
						// by name within this month's lines, otherwise through the class code,
						// task and period lookup below.
						if (classCode != null && !"".equals(classCode.trim())
								&& taskSingleOid != null
								&& !"".equals(taskSingleOid.trim())
								&& isParentExist) {
							if (list_hql_editline != null
									&& list_hql_editline.size() > 0) {

								boolean islineDelete = false;
								for (MonthPlanEditLineVO monthPlanLine : list_hql_editline) {
									if (monthPlanLine.getName().equals(
											line.getName())) {
										islineDelete = true;
										isExist = true;
										bookLineVo = monthPlanLine;
										break;
									}
								}

								if (!islineDelete) {
									// 生成子单据的oid
									bookLineVo = new MonthPlanEditLineVO();
									bookLineVo
											.setOid(ObjectIdGenerator
													.generateId(this
															.getConnection()));

									// 生成子单据的其他信息
									bookLineVo.setCreator(this.getUser());
									bookLineVo.setCreateTime(new Timestamp(
											System.currentTimeMillis()));
									bookLineVo.setParent(bookParentVo);
									bookLineVo
											.setFeedbackStatus((short) 1);
								}

							}

							// Reached when the header existed but this month had no lines at all.
							if (bookLineVo == null) {
								String hql = "from MonthPlanEditLineVO where classCode=? and taskSingleOid=? and FplanYear=? and fplanMonth=? ";
								List<MonthPlanEditLineVO> list = getBfpDao()
										.findByHQL(
												hql,
												new Object[] { classCode,
														taskSingleOid,
														planYear, planMonth });

								if (list != null && list.size() > 0) {
									isExist = true;
									bookLineVo = list.get(0);

								} else {

									// 生成子单据的oid
									bookLineVo = new MonthPlanEditLineVO();
									bookLineVo
											.setOid(ObjectIdGenerator
													.generateId(this
															.getConnection()));

									// 生成子单据的其他信息
									bookLineVo.setCreator(this.getUser());
									bookLineVo.setCreateTime(new Timestamp(
											System.currentTimeMillis()));
									bookLineVo.setParent(bookParentVo);
									bookLineVo
											.setFeedbackStatus((short) 1);

								}

							}
						} else {
							// 生成子单据的oid
							bookLineVo = new MonthPlanEditLineVO();
							bookLineVo
									.setOid(ObjectIdGenerator
											.generateId(this.getConnection()));

							// 生成子单据的其他信息
							bookLineVo.setCreator(this.getUser());
							bookLineVo.setCreateTime(new Timestamp(System
									.currentTimeMillis()));
							bookLineVo.setParent(bookParentVo);
							bookLineVo.setFeedbackStatus((short) 1);

						}

						// Responsible persons, check persons and coordinating departments are
						// cleared and refilled, so they mirror the adjust line exactly.
						Set<StaffVO> staffs = line.getResponsePeople();
						Set bookStaffs = bookLineVo.getResponsePeople();
						if (bookStaffs == null) {
							bookStaffs = new HashSet();
							bookLineVo.setResponsePeople(bookStaffs);
						}
						bookStaffs.clear();
						if (staffs != null && staffs.size() > 0) {
							for (StaffVO staff : staffs) {
								bookStaffs.add(staff);
							}
						}
						// 设置检查人
						Set<StaffVO> staffvs = line.getCheckPerson();
						Set bookcheckStaffs = bookLineVo.getCheckPerson();
						if (bookcheckStaffs == null) {
							bookcheckStaffs = new HashSet();
							bookLineVo.setCheckPerson(bookcheckStaffs);
						}
						bookcheckStaffs.clear();
						if (staffvs != null && staffvs.size() > 0) {
							for (StaffVO staff : staffvs) {
								bookcheckStaffs.add(staff);
							}
						}
						// 配合部门
						Set<DepartmentVO> coopDepts = line.getCoorDepart();
						Set bookCoopDepts = bookLineVo.getCoorDepart();
						if (bookCoopDepts == null) {
							bookCoopDepts = new HashSet();
							bookLineVo.setCoorDepart(bookCoopDepts);
						}
						bookCoopDepts.clear();
						if (coopDepts != null && coopDepts.size() > 0) {
							for (DepartmentVO staff : coopDepts) {
								bookCoopDepts.add(staff);
							}
						}

						bookLineVo.setCompany(company);
						bookLineVo.setTaskClass(line.getTaskClass()); // 设置计划分类
						bookLineVo.setOperationStatus(line
								.getOperationStatus());
						bookLineVo.setPutForward(line.isPutForward());
						bookLineVo.setIsHost(line.isIsHost());
						bookLineVo.setPlanType(line.getPlanType());
						bookLineVo.setAssess(line.isAssess());
						bookLineVo.setTaskType(line.getTaskType());
						bookLineVo.setTaskContent(line.getTaskContent());
						bookLineVo.setProject(line.getProject());
						bookLineVo.setCode(line.getCode());
						bookLineVo.setControlLevel(line.getControlLevel());
						bookLineVo.setName(line.getName());
						bookLineVo.setStandard(line.getStandard());
						bookLineVo.setWeight(line.getWeight());
						bookLineVo.setPlanBeginDate(line.getPlanBeginDate());
						bookLineVo.setPlanEndDate(line.getPlanEndDate());
						bookLineVo.setClassCode(classCode);
						bookLineVo.setTaskSingleOid(taskSingleOid);
						bookLineVo.setAttentionType(line.getAttentionType());
						bookLineVo.setAssignedPerson(line.getAssignedPerson());
						bookLineVo.setLastMonth(line.isLastMonth());
						bookLineVo.setExpecteEndDate(line.getExpecteEndDate()); // 回填任务调整后预计结束时间
						bookLineVo.setRemark(line.getRemark());
						bookLineVo.setLastUpdTime(new Timestamp(System
								.currentTimeMillis()));
						bookLineVo.setIndex(line.getIndex()); // 设置顺序号
						// Company, year, month and department are taken from the header at the
						// end, overriding the company set above.
						bookLineVo.setCompany(bookParentVo.getCompany());
						bookLineVo.setPlanYear(bookParentVo.getPlanYear());
						bookLineVo.setPlanMonth(bookParentVo.getPlanMonth());
						bookLineVo.setResponseDepart(bookParentVo
								.getResponseDepart());
						bookLineVo.setStruId(line.getStruId());
						// 补充字段
						bookLineVo.setTimelimit(line.getTimelimit());
						bookLineVo.setLeaf(line.isLeaf());
						bookLineVo.setSubtask(line.isSubtask());
						bookLineVo.setSuperiorTask(line.getSuperiorTask()); // 上级任务

						bookLineVo.setSrcOid(line.getOid());
						bookLineVo.setMClassCode(line.getClassCode());
						bookLineVo.setGrade(line.getCheckScore()); // 考核评分
						bookLineVo.setFinallyPercent(line.getSelfScore()); // 自评评分
						bookLineVo.setEvaluateGrade(line.getManagerScore()); // 分管领导考核评分

						// Examiners are only added to the existing set, never cleared, so earlier
						// examiners remain.
						Set<StaffVO> examiners = line.getExaminer();
						Set ns = bookLineVo.getExaminer();
						if (ns == null) {
							ns = new HashSet();
							bookLineVo.setExaminer(ns);
						}
						if (examiners != null) {
							for (StaffVO staff : examiners) {
								ns.add(staff);
							}
						}
						bookLineVo.setExaminer(ns);
						// 信息提交

						bookLineVo.setTaskClass(line.getTaskClass());
						// Lines found in storage are updated; new ones are inserted.
						if (isExist) {
							getBfpDao().update(bookLineVo);
						} else {
							getBfpDao().insert(bookLineVo);
						}
						// For task-book lines the HQL bulk update copies the line's expected end
						// date onto every ProjectPlanTaskBookVO with this task single oid, or sets
						// it to null when the line has none.
						if ("ProjectPlanTaskBook".equals(classCode)) {
							String updateSql = " update ProjectPlanTaskBookVO set  ";

							SimpleDateFormat sf = new SimpleDateFormat(
									"yyyy-MM-dd");
							String beginStr = "";
							java.util.Date expecteEndDate = line
									.getExpecteEndDate();
							if (expecteEndDate != null) {
								beginStr = sf.format(expecteEndDate);
							}
							if (beginStr != null && !"".equals(beginStr)) {
								updateSql += " expecteEndDate = '" + beginStr
										+ "' ";
							} else {

								updateSql += " expecteEndDate = null ";
							}
							updateSql += " where taskSingleOid = ?";
							getBfpDao().executeByHQL(updateSql,
									new Object[] { taskSingleOid });
						}
					}
				} else {// 恢复状态
					// Restoring only touches lines in operation status 1; other statuses need no
					// undo.
					if (executeStatus == 1) {
						// A task counts as referenced when a later adjust (status 1, 2 or 3) or
						// any staff month plan line of status 1, 2 or 3 carries it; then the
						// restore stops with an exception and nothing is purged for it.
						String existSql = "select line.foid from tMonthPlanAdjustLine line  "
								+ " left join tMonthPlanAdjust parent on parent.foid=line.fparent  "
								+ " where line.fclassCode=?"
								+ " and line.ftaskSingleOid=?"
								+ " and (parent.fplanYear>"
								+ planYear
								+ " or (parent.fplanYear="
								+ planYear
								+ " and parent.fplanMonth>"
								+ planMonth
								+ ")) and  parent.fstatus in(1,2,3) "
								+ " union all "
								+ " select line.foid from tStaffMonthPlanLine line "
								+ " left join tStaffMonthPlan parent on line.fparent=parent.foid"
								+ " where line.fclassCode=?"
								+ " and line.ftaskSingleOid=?"
								+ " and parent.fstatus in(1,2,3) ";
						List list = getBfpDao().findBySQL(existSql,
								new Object[] { classCode, taskSingleOid,
										classCode, taskSingleOid });
						if (list != null && list.size() > 0)
							throw new BfpException(
									"操作状态为新增行的计划已被引用，不可修改或删除！");
						deleteRelPlanInfo(classCode, taskSingleOid, planYear,
								planMonth);
					}
				}
			}
		}
		// Any version other than 10 updates the previous version; version 10 has no predecessor,
		// so an undo deletes this period's header instead.
		if (planVo.getVersionNum() != 10) {
			updateOldDeptMonthPlan(planVo, isValidate);
		} else {
			if (!isValidate) {
				String parentSql = " from MonthPlanEditVO MonthPlanEditVO "
						+ " where MonthPlanEditVO.planYear = " + planYear
						+ " and MonthPlanEditVO.planMonth=" + planMonth
						+ " and MonthPlanEditVO.responseDepart.oid=? ";
				List parentList = getBfpDao().findByHQL(parentSql,
						new Object[] { deptVO.getOid() });
				if (parentList != null && parentList.size() > 0) {
					MonthPlanEditVO edit = (MonthPlanEditVO) parentList.get(0);
					getBfpDao().delete(edit);
				}
			}
		}
		return planVo;
	}

	/**
	 * 方法描述：更新上一版本的部门月计划
	 * 
	 * @param planVo
	 * @param isValidate
	 * @throws BfpException
	 */
	private void updateOldDeptMonthPlan(MonthPlanAdjustVO planVo,
			boolean isValidate) throws BfpException {
		// Finds the previous version, whose versionNum is 10 lower and whose status is 3 or 7, of
		// the same company, department and period. Validating marks it status 7. Undoing re-saves
		// it with isValidate true, which recurses one level further back, and sets it to status 3.
		// Example: undoing version 30 re-saves version 20, which marks version 10 status 7.
		MonthPlanAdjustVO oldVo = null;
		String hql = "from MonthPlanAdjustVO where company=? and planYear=? and planMonth=? and responseDepart=? and versionNum=? and status in(3,7)";
		// Example: version 30 looks for version 20.
		int newVersionNum = planVo.getVersionNum()
				- 10;
		List<MonthPlanAdjustVO> list = getBfpDao().findByHQL(
				hql,
				new Object[] { planVo.getCompany(),
						Integer.valueOf(planVo.getPlanYear()),
						Integer.valueOf(planVo.getPlanMonth()),
						planVo.getResponseDepart(),
						Integer.valueOf(newVersionNum) });
		if (list != null && list.size() > 0) {
			oldVo = list.get(0);
			if (isValidate) {
				String sql = "update tMonthPlanAdjust set fstatus=? where foid=? ";
				getBfpDao().executeBySQL(sql, new Object[] { (short) 7,
						oldVo.getOid() });
				oldVo.setStatus((short) 7);
			} else {
				this.saveDeptMonthPlanBook(oldVo, true);
				String sql = "update tMonthPlanAdjust set fstatus=? where foid=? ";
				getBfpDao().executeBySQL(sql,
						new Object[] { (short) 3, oldVo.getOid() });
				oldVo.setStatus((short) 3);
			}

		}
	}

	/**
	 * 方法描述：删除任务在岗位、部门月计划及相关调整、总结中的记录
	 * 
	 * @param classCode
	 * @param taskSingleOid
	 * @param planYear
	 * @param planMonth
	 * @throws BfpException
	 */
	private void deleteRelPlanInfo(String classCode, String taskSingleOid,
			int planYear, int planMonth) throws BfpException {

		// Purges one task from staff books and lines, staff summaries, later adjusts, this
		// period's month plan lines and summaries. Each relation table is cleared before the rows
		// it links to, because the deletes find relation rows by joining to those rows. The
		// "delete from X from X ..." form deletes from the first table using the joins.
		String sql = "";
		Object[] param = null;
		param = new Object[] { classCode, taskSingleOid, planYear, planMonth };

		// 岗位月计划
		sql = "delete from TStaffMonthPlanBookcheckPersonRel from TStaffMonthPlanBookcheckPersonRel rel "
				+ " left join TStaffMonthPlanBook line on line.foid=rel.fStaffMonthPlanBookOid "
				+ " where line.fclassCode=? and line.ftaskSingleOid=? and FplanYear=? and fplanMonth=?";
		getBfpDao().executeBySQL(sql, param);
		sql = "delete from TStaffMonthPlanBook where fclassCode=? and ftaskSingleOid=? and FplanYear=? and fplanMonth=?";
		getBfpDao().executeBySQL(sql, param);

		// 岗位计划相关
		sql = "delete from TStaffMonthPlanLineCheckPersonRel from TStaffMonthPlanLineCheckPersonRel rel "
				+ " left join tStaffMonthPlanLine line1 on line1.foid=rel.fStaffMonthPlanLineOid "
				+ " where line1.foid in (select line.foid from tStaffMonthPlanline line " 
				+ " left join tStaffMonthPlan parent on line.fparent=parent.foid "
				+ " where line.fclassCode=? and line.ftaskSingleOid=? " 
				+ " and parent.fplanyear=? and parent.fplanmonth=?)";
		getBfpDao().executeBySQL(sql, param);
		sql = "delete from tStaffMonthPlanLine from tStaffMonthPlanLine line "
				+ " left join TStaffMonthPlan parent on line.fparent=parent.foid"
				+ " where line.fclassCode=? and line.ftaskSingleOid=? and parent.FplanYear=? and parent.fplanMonth=?";
		getBfpDao().executeBySQL(sql, param);

		// 岗位月总结相关
		sql = "delete from TStaffMonthSummaryLine from TStaffMonthSummaryLine line "
				+" LEFT JOIN dbo.TStaffMonthSummary summary ON line.fParent = summary.fOid" 
				+" LEFT JOIN dbo.TStaffMonthPlan tplan ON summary.fstaffMonthPlan = tplan.fOid"
				+" WHERE  line.fclassCode=? and line.ftaskSingleOid=? and tplan.fplanYear=? and tplan.fplanMonth=? ";
		param = new Object[] { classCode, taskSingleOid, planYear, planMonth }; 
		getBfpDao().executeBySQL(sql, param);
		
		// 部门月计划调整相关
		sql = "delete from TMonthPlanAdjustLinePeopleRel from TMonthPlanAdjustLinePeopleRel rel "
				+ " left join tMonthPlanAdjustLine line on rel.fMonthPlanAdjustLineOid=line.foid "
				+ " left join tMonthPlanAdjust parent on line.fparent=parent.foid "
				+ " where line.fclassCode=? and line.ftaskSingleOid=? " 
				+ " and (parent.fplanyear>? or (parent.fplanyear=? and parent.fplanmonth>?))";
		// Adjust rows are removed only for strictly later periods, so planYear is bound twice.
		// Example: month 5 removes months 6 to 12 of that year and every later year, but not month
		// 5.
		param = new Object[] { classCode, taskSingleOid, planYear, planYear, planMonth };
		getBfpDao().executeBySQL(sql, param);
		sql = "delete from TDeptAdjustPlanLineDeptRel from TDeptAdjustPlanLineDeptRel rel "
				+ " left join tMonthPlanAdjustLine line on rel.fAdjustPlanEditLineOid=line.foid "
				+ " left join tMonthPlanAdjust parent on line.fparent=parent.foid "
				+ " where line.fclassCode=? and line.ftaskSingleOid=? " 
				+ " and (parent.fplanyear>? or (parent.fplanyear=? and parent.fplanmonth>?))";
		getBfpDao().executeBySQL(sql, param);
		sql = "delete from TMonthPlanAdjustLineCheckPersonRel from TMonthPlanAdjustLineCheckPersonRel rel "
				+ " left join tMonthPlanAdjustLine line on rel.fMonthPlanAdjustLineOid=line.foid "
				+ " left join tMonthPlanAdjust parent on line.fparent=parent.foid "
				+ " where line.fclassCode=? and line.ftaskSingleOid=? " 
				+ " and (parent.fplanyear>? or (parent.fplanyear=? and parent.fplanmonth>?))";
		
		getBfpDao().executeBySQL(sql, param);
		sql = "delete from tMonthPlanAdjustLine from tMonthPlanAdjustLine line "
				+ " left join tMonthPlanAdjust parent on line.fparent=parent.foid "
				+ " where line.fclassCode=? and line.ftaskSingleOid=? " 
				+ " and (parent.fplanyear>? or (parent.fplanyear=? and parent.fplanmonth>?))";
		getBfpDao().executeBySQL(sql, param);

		// 部门月计划编制相关
		sql = "delete from TMonthPlanEditLinePeopleRel from TMonthPlanEditLinePeopleRel rel "
				+ " left join TMonthPlanEditLine line on line.foid=rel.fMonthPlanEditLineOid "
				+ " where line.fclassCode=? and line.ftaskSingleOid=? and line.FplanYear=? and line.fplanMonth=?";
		// Month plan edit lines and their relations are matched on the exact year and month of the
		// line itself.
		param = new Object[] { classCode, taskSingleOid, planYear, planMonth };
		getBfpDao().executeBySQL(sql, param);
		sql = "delete from TDeptMonthPlanLineDeptRel from TDeptMonthPlanLineDeptRel rel "
				+ " left join TMonthPlanEditLine line on line.foid=rel.fMonthPlanEditLineOid "
				+ " where line.fclassCode=? and line.ftaskSingleOid=? and line.FplanYear=? and line.fplanMonth=?";
		getBfpDao().executeBySQL(sql, param);
		sql = "delete from TMonthPlanEditLineCheckPersonRel from TMonthPlanEditLineCheckPersonRel rel "
				+ " left join TMonthPlanEditLine line on line.foid=rel.fMonthPlanEditLineOid "
				+ " where line.fclassCode=? and line.ftaskSingleOid=? and line.FplanYear=? and line.fplanMonth=?";
		getBfpDao().executeBySQL(sql, param);
		sql = "delete from TMonthPlanEditLine where fclassCode=? and ftaskSingleOid=? and FplanYear=? and fplanMonth=?";
		getBfpDao().executeBySQL(sql, param);

		// 部门上月计划总结相关
		param = new Object[] { taskSingleOid, planYear, planMonth };
		sql = "delete from TMonthPlanSumLinePeopleRel from TMonthPlanSumLinePeopleRel rel "
				+ " left join TMonthPlanSummaryLine line1 on rel.fMonthPlanSumLineOid=line1.foid "
				+ " where line1.foid in (select line.foid from TMonthPlanSummaryLine line "
				+ " left join TMonthPlanSummary parent on line.fparent=parent.foid "
				+ " where line.fmonthPlanEditLineOID =? and parent.FplanYear=? and parent.fplanMonth=?)";	
		getBfpDao().executeBySQL(sql, param);
		sql = "delete from TMonthPlanSummaryCheckPersonRel from TMonthPlanSummaryCheckPersonRel rel "
				+ " left join TMonthPlanSummaryLine line1 on rel.fMonthPlanSummaryLineOid=line1.foid "
				+ " where line1.foid in (select line.foid from TMonthPlanSummaryLine line "
				+ " left join TMonthPlanSummary parent on line.fparent=parent.foid "
				+ " where line.fmonthPlanEditLineOID =? and parent.FplanYear=? and parent.fplanMonth=?)";
		getBfpDao().executeBySQL(sql, param);
		sql = "delete from TcoorDepartPreTable from TcoorDepartPreTable rel "
				+ " left join TMonthPlanSummaryLine line1 on rel.fTMonthPlanSummaryLineOID=line1.foid "
				+ " where line1.foid in (select line.foid from TMonthPlanSummaryLine line "
				+ " left join TMonthPlanSummary parent on line.fparent=parent.foid "
				+ " where line.fmonthPlanEditLineOID =? and parent.FplanYear=? and parent.fplanMonth=?)";
		getBfpDao().executeBySQL(sql, param);
		sql = "delete from TMonthPlanSummaryLine from TMonthPlanSummaryLine line "
				+ " left join TMonthPlanSummary parent on line.fparent=parent.foid"
				+ " where line.fmonthPlanEditLineOID =? and parent.FplanYear=? and parent.fplanMonth=?";
		getBfpDao().executeBySQL(sql, param);
		
	}
}
