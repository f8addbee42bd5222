package org.evlaren.messagecenter.engine.webservice.domain;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.evlaren.common.util.DateUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.schedulemanagement.constant.ControlLevelCon;
import org.evlaren.schedulemanagement.schedulemanagement.main.ScheduleManagerSettingsUtil;
import org.evlaren.schedulemanagement.schedulemanagement.vo.PlanMessageSetLineVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.utils.Page;

public class RIMCloudDomain extends WSBaseDomain {

	private Map findMonthPlanList(int page, int pageSize, Map conds) throws BfpException {
		StringBuilder where = new StringBuilder();
		Calendar cd = Calendar.getInstance();
		int year = cd.get(Calendar.YEAR);
		int month = cd.get(Calendar.MONTH);
		cd.get(Calendar.DAY_OF_MONTH);
		if (conds.get("planYearMonth") != null) {
			String planYearMonth = (String) conds.get("planYearMonth");
			String[] yms = planYearMonth.split("-");
			year = Integer.valueOf(yms[0]);
			month = Integer.valueOf(yms[1]) - 1;
		}
		if (conds.get("planStatus") == null) {
			conds.put("planStatus", "1,2,3,5");
		}
		String planMode = (String) conds.get("planMode");
		if ("StartPlanWarn".equals(planMode) || "EndPlanWarn".equals(planMode) || "StartingPlanWarn".equals(planMode) || "EndedPlanWarn".equals(planMode)
				|| "warnJob".equals(planMode)) {
			String val = "1,2";
			if ("StartPlanWarn".equals(planMode)) {
				val = "1";
			} else if ("EndPlanWarn".equals(planMode)) {
				val = "2";
			} else if ("StartingPlanWarn".equals(planMode)) {
				val = "3";
			} else if ("EndedPlanWarn".equals(planMode)) {
				val = "4";
			}
			conds.put("warnJob", val);
			conds.put("feedbackQueryPermission", SystemParametersUtil.getInstance().getValue("messageCenterPlanQueryPermission") == null ? "1,3,5"
					: SystemParametersUtil.getInstance().getValue("messageCenterPlanQueryPermission"));
		}
		String dt = new SimpleDateFormat("yyyy-MM-dd").format(cd.getTime());

		Calendar cale = Calendar.getInstance();
		cale.add(Calendar.MONTH, 0);
		cale.set(Calendar.DAY_OF_MONTH, 1);
		String firstday = new SimpleDateFormat("yyyy-MM-dd").format(cale.getTime());

		cale = Calendar.getInstance();
		cale.add(Calendar.MONTH, 1);
		cale.set(Calendar.DAY_OF_MONTH, 0);
		String lastday = new SimpleDateFormat("yyyy-MM-dd").format(cale.getTime());
		if (conds != null && conds.size() > 0) {
			for (Iterator it = conds.entrySet().iterator(); it.hasNext();) {
				Map.Entry<String, String> entry = (Map.Entry<String, String>) it.next();
				if ((!StringUtils.isEmpty(entry.getValue()) && (("planStatus".equals(entry.getKey())) || "completeStatus".equals(entry.getKey())))
						|| "company".equals(entry.getKey()) || "project".equals(entry.getKey()) || "department".equals(entry.getKey())
						|| "responseDepart".equals(entry.getKey())) {
					String[] vs = entry.getValue().split(",");
					StringBuilder sb = new StringBuilder();
					for (int i = 0; i < vs.length; i++) {
						if ("planStatus".equals(entry.getKey())) {
							if ("1".equals(vs[i])) {
								sb.append(" ((select count(fb.foid) from tProjectPlanExecuteFeedBack fb where fstatus in (2,3) and ftasksingleoid=mpel.ftasksingleoid)=0  and mpel.fplanBeginDate>'"
										+ dt + "') ");
							} else if ("2".equals(vs[i])) {

								sb.append(" (mpel.frealEndDate is null and ((select count(fb.foid) from tProjectPlanExecuteFeedBack fb where fb.fstatus in (2,3) and fb.ftasksingleoid=mpel.ftasksingleoid)=0  and mpel.fplanBeginDate<='"
										+ dt + "' and mpel.fplanEndDate>='" + dt + "' and mpel.FprogressStatus<>2 "
										+ " and mpel.FprogressStatus<>6 " + " or "
										+ "(select count(fb.foid) from tProjectPlanExecuteFeedBack fb where fb.fstatus in (2,3) and fb.ftasksingleoid=mpel.ftasksingleoid)>0 "
										+ " and mpel.fplanEndDate>='" + dt + "' and mpel.FprogressStatus<>2 "
										+ " and mpel.FprogressStatus<>6 " + " )) ");
							} else if ("3".equals(vs[i])) {
								sb.append(" ((mpel.frealEndDate is null and '" + dt + "'>mpel.fplanEndDate) or mpel.FprogressStatus=6) ");
							} else if ("4".equals(vs[i])) {
								sb.append("(mpel.frealEndDate is not null )");
							} else if ("5".equals(vs[i])) {
								sb.append(" (mpel.FexpecteEndDate is not null and mpel.fplanEndDate>='" + dt + "' and mpel.FprogressStatus=2) ");
							} else {
								sb.append(" 1<>1 ");
							}
						} else if ("completeStatus".equals(entry.getKey())) {
							if ("1".equals(vs[i])) {
								sb.append("(mpel.fplanEndDate>='" + firstday + "' " + "and mpel.fplanEndDate <= '" + lastday + "')");
							} else if ("2".equals(vs[i])) {
								sb.append("(mpel.fplanBeginDate>='" + firstday + "' " + "and mpel.fplanBeginDate <= '" + lastday + "')");
							} else if ("3".equals(vs[i])) {
								sb.append("(mpel.frealEndDate is null and " + "mpel.fplanEndDate<'" + dt + "' )");
							} else {
								sb.append(" 1<>1 ");
							}
						} else if ("company".equals(entry.getKey())) {
							sb.append("mp.fcompanyOid='" + escapeSql(vs[i]) + "'");
						} else if ("project".equals(entry.getKey())) {
							sb.append("mpel.fproject='" + escapeSql(vs[i]) + "'");
						} else if ("department".equals(entry.getKey()) || "responseDepart".equals(entry.getKey())) {
							sb.append("mpel.fresponseDepart='" + escapeSql(vs[i]) + "'");
						}
						if (i < vs.length - 1) {
							sb.append(" or ");
						}
					}
					if (sb.length() > 0) {
						where.append(" and (" + sb + ") ");
					}
				} else if (!StringUtils.isEmpty(entry.getValue()) && "keyword".equals(entry.getKey())) {
					where.append(" and (mpel.fname like '%" + escapeSql(entry.getValue()) + "%' ")
							.append(" or mpel.fcode like '%" + escapeSql(entry.getValue()) + "%' )");
				}
			}
		}
		StringBuilder mpWhere = new StringBuilder(where);
		StringBuilder hyWhere = new StringBuilder(where);
		List paramList = new ArrayList();
		paramList.add(new ServiceParam("MonthPlanAdjustLine", String.class));
		paramList.add(new ServiceParam("BFPID000000LXX011W", String.class));
		paramList.add(new ServiceParam(conds.get("feedbackQueryPermission") + "&app", String.class));
		paramList.add(new ServiceParam(new StringBuilder(where), StringBuilder.class));
		String permissionwhere = (String) InvokeCtrlService("getPlanPermission", paramList);
		mpWhere.append(permissionwhere);
		paramList = new ArrayList();
		paramList.add(new ServiceParam("ProjectPlanLine", String.class));
		paramList.add(new ServiceParam("BFPID000000LXX001Z", String.class));
		paramList.add(new ServiceParam(conds.get("feedbackQueryPermission") + "&app", String.class));
		paramList.add(new ServiceParam(new StringBuilder(where), StringBuilder.class));
		permissionwhere = (String) InvokeCtrlService("getPlanPermission", paramList);
		hyWhere.append(permissionwhere);
		if (conds.get("planYearMonth") != null) {
			String planYearMonth = escapeSql((String) conds.get("planYearMonth"));
			String[] yms = planYearMonth.split("-");
			cale = Calendar.getInstance();
			cale.set(year, month, 1);
			cale.add(Calendar.MONTH, 1);
			cale.set(Calendar.DAY_OF_MONTH, 0);
			String lastDay = new SimpleDateFormat("yyyy-MM-dd").format(cale.getTime());
			mpWhere.append(" and mpe.fplanyear='" + yms[0] + "' and mpe.fplanmonth='" + yms[1] + "' ");
			hyWhere.append("and (" + "(mpel.fplanBeginDate<='" + planYearMonth + "-01' and mpel.frealEndDate is null) or " + "(mpel.fplanBeginDate>='"
					+ planYearMonth + "-01' and mpel.fplanBeginDate<='" + lastDay + "') " + "or (mpel.fplanEndDate>='" + planYearMonth
					+ "-01' and mpel.fplanEndDate<='" + lastDay + "') " + "or (mpel.frealEndDate>='" + planYearMonth + "-01' and mpel.frealEndDate<='"
					+ lastDay + "'))");
		} else {
			mpWhere.append(" and mpe.fplanyear='" + year + "' and mpe.fplanmonth='"
					+ new SimpleDateFormat("MM").format(System.currentTimeMillis()) + "' ");
			hyWhere.append("and (" + "(mpel.fplanBeginDate<='" + firstday + "' and mpel.frealEndDate is null) or " + "(mpel.fplanBeginDate>='" + firstday
					+ "' and mpel.fplanBeginDate<='" + lastday + "') " + "or (mpel.fplanEndDate>='" + firstday + "' and mpel.fplanEndDate<='" + lastday
					+ "') " + "or (mpel.frealEndDate>='" + firstday + "' and mpel.frealEndDate<='" + lastday + "'))");
		}
		String planStartDate_GTE = escapeSql((String) conds.get("planStartDate_GTE"));
		String planStartDate_LTE = escapeSql((String) conds.get("planStartDate_LTE"));
		String planEndDate_GTE = escapeSql((String) conds.get("planEndDate_GTE"));
		String planEndDate_LTE = escapeSql((String) conds.get("planEndDate_LTE"));
		String realEndDate_GTE = escapeSql((String) conds.get("realEndDate_GTE"));
		String realEndDate_LTE = escapeSql((String) conds.get("realEndDate_LTE"));
		if (planStartDate_GTE != null) {
			mpWhere.append(" and mpel.fplanBeginDate>='" + planStartDate_GTE + "' ");
		}
		if (planStartDate_LTE != null) {
			mpWhere.append(" and mpel.fplanBeginDate<='" + planStartDate_LTE + "' ");
		}
		if (planEndDate_GTE != null) {
			mpWhere.append(" and mpel.fplanEndDate>='" + planEndDate_GTE + "' ");
		}
		if (planEndDate_LTE != null) {
			mpWhere.append(" and mpel.fplanEndDate<='" + planEndDate_LTE + "' ");
		}
		if (realEndDate_GTE != null) {
			mpWhere.append(" and mpel.frealEndDate>='" + realEndDate_GTE + "' ");
		}
		if (realEndDate_LTE != null) {
			mpWhere.append(" and mpel.frealEndDate<='" + realEndDate_LTE + "' ");
		}
		String checkPerson = escapeSql((String) conds.get("checkPerson"));
		if (checkPerson != null) {
			mpWhere.append(" and mpel.foid in (SELECT fMonthPlanAdjustLineOid  from TMonthPlanAdjustLineCheckPersonRel where fStaffOid in ('"
					+ checkPerson.replaceAll(",", "','") + "') )");
			hyWhere.append(" and mpel.foid in (SELECT fprojectplanexecutefeedbackoid from TProjectPlanExecuteFeedBackCheckPersonRel where fStaffOid in ('"
					+ checkPerson.replaceAll(",", "','") + "')) ");
		}
		String dutyPerson = escapeSql((String) conds.get("dutyPerson"));
		if (dutyPerson != null) {
			mpWhere.append(" and mpel.foid in (SELECT fMonthPlanAdjustLineOid  from TMonthPlanAdjustLinePeopleRel where fStaffOid in ('"
					+ dutyPerson.replaceAll(",", "','") + "') )");
			hyWhere.append(" and mpel.foid in (SELECT fprojectplanexecutefeedbackoid from TProjectPlanExecuteFeedBackdutyPersonRel where fStaffOid in ('"
					+ dutyPerson.replaceAll(",", "','") + "')) ");
		}
		if (conds.get("warnJob") != null) {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			String warnJob = (String) conds.get("warnJob");
			if (warnJob.contains("1") || warnJob.contains("2")) {
				List messages = (List) this.getUser().getAddInfo("PlanMessageSet");
				if (messages == null) {
					messages = (List) this.getBfpDao()
							.findByHQL(" from PlanMessageSetLineVO where parent.company.oid='" + this.getUser().getCompany().getOid() + "'");
				}
				new HashMap<String, String>();
				if (messages != null) {
					String startWhere = "1<>1";
					String endWhere = "1<>1";
					StringBuilder sb = new StringBuilder();
					StringBuilder hysb = new StringBuilder();
					for (Iterator it = messages.iterator(); it.hasNext();) {
						BfpValueObject pm = (BfpValueObject) it.next();
						if (warnJob.contains("1")) {
							startWhere = "(fplanBeginDate>='" + sdf.format(new java.sql.Date(System.currentTimeMillis()))
									+ "' and DATEDIFF(DAY,GETDATE(),fplanBeginDate)>=0 and DATEDIFF(DAY,GETDATE(),fplanBeginDate)<="
									+ this.getProperty("planBeginDateDay", pm) + ")";
						}
						if (warnJob.contains("2")) {
							endWhere = "(fplanBeginDate<'" + sdf.format(new java.sql.Date(System.currentTimeMillis())) + "' and ISNULL(fexpecteEndDate, fplanEndDate)>='"
									+ sdf.format(new java.sql.Date(System.currentTimeMillis()))
									+ "' and DATEDIFF(DAY,GETDATE(),ISNULL(fexpecteEndDate, fplanEndDate))<=" + this.getProperty("planEndDateDay", pm)
									+ ")";
						}
						List ls = this.getBfpDao().findBySQL("select l.foid oid from TMonthPlanAdjustLine l " + "left join TMonthPlanAdjust p on p.foid=l.fparent "
								+ "where p.fplanYear=" + year + " and p.fplanMonth=" + (month + 1)
								+ " and p.fstatus=3  and l.frealEndDate is null and l.fcontrolLevel=" + this.getProperty("controlLevel", pm)
								+ " and l.foperationStatus<>3 and l.fprogressStatus<>10 " + "and (" + startWhere + "or " + endWhere + ")", true);
						if (ls != null) {
							for (Iterator itt = ls.iterator(); itt.hasNext();) {
								Map item = (Map) itt.next();
								String oid = (String) item.get("oid");
								if (!sb.toString().contains(oid)) {
									sb.append(oid).append(",");
								}
							}
						}
						ls = this.getBfpDao()
								.findBySQL("select l.foid oid from TProjectPlanLine l left join TProjectPlan p on p.foid=l.fparent "
										+ "where p.fplanType in(3,7)   and l.frealEndDate is null and p.fstatus=3 and l.fcontrolLevel="
										+ this.getProperty("controlLevel", pm) + " and l.foperationStatus<>3 and l.fprogressStatus<>10 " + " and ("
										+ startWhere + "or " + endWhere + ")");
						if (ls != null) {
							for (Iterator itt = ls.iterator(); itt.hasNext();) {
								List item = (List) itt.next();
								String oid = (String) item.get(0);
								if (!hysb.toString().contains(oid)) {
									hysb.append(oid).append(",");
								}
							}
						}
					}
					if (sb.length() > 0) {
						mpWhere.append(" and mpel.foid in ('" + sb.substring(0, sb.length() - 1).replaceAll(",", "','") + "')");
					} else {
						mpWhere.append(" and 1<>1 ");
					}
					if (hysb.length() > 0) {
						hyWhere.append(" and mpel.foid in ('" + hysb.substring(0, hysb.length() - 1).replaceAll(",", "','") + "')");
					} else {
						hyWhere.append(" and 1<>1 ");
					}
				}
			} else {
				String nt = new SimpleDateFormat("yyyy-MM-dd").format(new java.sql.Date(System.currentTimeMillis()));
				if ("3".equals(warnJob)) {
					mpWhere.append("and mpel.fPlanBeginDate <'" + nt + "' and mpel.frealEndDate is null and ISNULL(mpel.fexpecteEndDate,mpel.fPlanEndDate)>'"
							+ nt + "'");
					hyWhere.append("and mpel.fPlanBeginDate <'" + nt + "' and mpel.frealEndDate is null and ISNULL(mpel.fexpecteEndDate,mpel.fPlanEndDate)>'"
							+ nt + "'");
				} else if ("4".equals(warnJob)) {
					mpWhere.append("and ISNULL(mpel.fexpecteEndDate,mpel.fPlanEndDate) <'" + nt + "' and mpel.frealEndDate is null ");
					hyWhere.append("and ISNULL(mpel.fexpecteEndDate,mpel.fPlanEndDate) <'" + nt + "' and mpel.frealEndDate is null ");
				}
			}

		}
		String taskType = escapeSql((String) conds.get("taskType"));
		StringBuilder tbWhere = new StringBuilder("");
		if (taskType != null) {
			tbWhere.append(" and TB.taskType='" + taskType + "' ");
		}
		String planType = (String) conds.get("planType");
		if (planType != null) {
			String others = planType.contains("6") ? "1,2,4,5,6,8" : "-2";
			mpWhere.append(" and mpel.FPLANCLASSIFY in(" + others + ")");
			if (planType.contains("3") || planType.contains("7")) {
				hyWhere.append(" and mp.fplanType in('" + escapeSql(planType.replace("6,", "")).replaceAll(",", "','") + "')");
			} else {
				hyWhere.append(" and 1<>1 ");
			}
		}
		String follow = (String) conds.get("follow");
		if (follow != null) {
			tbWhere.append(" and TB.follow='" + escapeSql(follow) + "' ");
		}
		String pushOid = escapeSql((String) conds.get("pushOid"));
		if (pushOid != null) {
			mpWhere = new StringBuilder();
			tbWhere = new StringBuilder();
			hyWhere = new StringBuilder();
			mpWhere.append(" and (mpel.foid='" + pushOid + "' or mpel.foid in (select fclassOid from TPROJECTPLANEXECUTEFEEDBACK where foid='" + pushOid
					+ "') or mpel.foid in (select fsrcOid from TTASKDIVISION where foid='" + pushOid + "'))");
			hyWhere.append(" and (mpel.foid='" + pushOid + "' or mpel.foid in (select fclassOid from TPROJECTPLANEXECUTEFEEDBACK where foid='" + pushOid
					+ "') or mpel.foid in (select fsrcOid from TTASKDIVISION where foid='" + pushOid + "'))");
			tbWhere.append(" and (TB.oid='" + pushOid + "' or TB.oid in (select fclassOid from TPROJECTPLANEXECUTEFEEDBACK where foid='" + pushOid
					+ "' ) or TB.oid in (select fsrcOid from TTASKDIVISION where foid='" + pushOid + "'))");
		}
		StaffVO staff = this.getUser().getStaff();
		boolean onlyCount = conds.get("onlyCount") == null ? false : Boolean.valueOf(conds.get("onlyCount") + "");
		String from = " from ( ";
		String monthPlan = "SELECT (select top 1 fname from TMENUMERATIONLITERAL where FMENUMERATIONTYPE='9C1302190931504801' and FID=mpel.FcontrolLevel) controlLevel,"
				+ "mpel.FSTANDARD standard,mpel.FTASKTYPE taskType,mp.fcompanyOid company,mpel.foid oid,ISNULL((select top 1 fname from TMonthPlanAdjustLine where foid=mpel.FSUPERIORTASK),' ') superiorTaskName,"
				+ "mpel.fcode code,resD.FCODE departCode,p.fname project,mpel.fname name, resD.FNAME responseDepart, mpel.ffollow follow,"
				+ "mpel.FPROGRESSSTATUS planStatus,CONVERT(varchar(100), mpel.frealEndDate, 23) realEndDate,CONVERT(varchar(100), mpel.fplanEndDate, 23) planEndDate,CONVERT(varchar(100), mpel.fplanBeginDate, 23) planBeginDate,CONVERT(varchar(100), mpel.fexpecteEndDate, 23) expecteEndDate,"
				+ "mpel.ftaskSingleOid taskSingleOid,'' keyPath,'' milestone, mpel.FPROGRESSREMARK finallyRemark,mpel.FDELAY delay,"
				+ "(select count(fstaffOid) from TMonthPlanAdjustLinePeopleRel where fmonthplanAdjustlineOid=mpel.foid and fstaffOid='"
				+ (staff == null ? "" : staff.getOid()) + "') responsePeopleCount," + "mpel.fplanClassify planType, '月度计划' tableName "
				+ "FROM TMonthPlanAdjustLine  mpel " + "LEFT JOIN TMonthPlanAdjust mp on mp.foid =mpel.fparent "
				+ "LEFT JOIN tproject p on p.foid =mpel.Fproject " + "LEFT JOIN TORGUNIT resD on resD.foid =mpel.fresponseDepart "
				+ "LEFT JOIN TMonthPlanAdjust mpe on mpe.foid =mpel.fparent " + "LEFT JOIN TSYSCORESTAFF mpres on mpres.toid =mp.FRESPONSEPEOPLE "
				+ " where 1=1 and mp.fstatus=3 and mpel.fleaf=1 and mpel.FOPERATIONSTATUS<>3 and mpel.fprogressStatus<>10 ";
		monthPlan += mpWhere;

		String taskBook = "SELECT (select top 1 fname from TMENUMERATIONLITERAL where FMENUMERATIONTYPE='9C1302190931504801' and FID=mpel.FcontrolLevel) controlLevel,"
				+ "mpel.FSTANDARD standard,mpel.FPROJECTPLANTYPE taskType,mp.fcompanyOid company,mpel.foid oid,'' superiorTaskName,"
				+ "mpel.fcode code,resD.FCODE departCode,p.fname project,mpel.fname name, resD.FNAME responseDepart, mpel.ffollow follow,"
				+ "mpel.FPROGRESSSTATUS planStatus,CONVERT(varchar(100), mpel.frealEndDate, 23) realEndDate,CONVERT(varchar(100), mpel.fplanEndDate, 23) planEndDate,CONVERT(varchar(100), mpel.fplanBeginDate, 23) planBeginDate,CONVERT(varchar(100), mpel.fexpecteEndDate, 23) expecteEndDate,"
				+ "mpel.ftaskSingleOid taskSingleOid,mpel.FKEYPATH keyPath,mpel.FISMILESTONE milestone,mpel.fFinallyRemark finallyRemark, mpel.FDELAY delay,"
				+ "(select count(fstaffOid) from TProjectPlanLinedutyPersonRel where fprojectplanLineOid=mpel.foid and fstaffOid='"
				+ (staff == null ? "" : staff.getOid()) + "') responsePeopleCount," + "mpel.fplanType planType,'项目计划' tableName "
				+ "FROM TProjectPlanLine  mpel " + "LEFT JOIN TProjectPlan mp on mp.foid =mpel.fparent " + "LEFT JOIN tproject p on p.foid =mp.Fproject "
				+ "LEFT JOIN TORGUNIT resD on resD.foid =mpel.fresponseDepart " + " where 1=1 and mp.fstatus=3 and mpel.FOPERATIONSTATUS<>3 and mpel.fprogressStatus<>10 "
				+ (StringUtils.isEmpty(pushOid) ? " and mp.fplanType in(3,7) " : " ") + hyWhere
				+ " and mpel.ftaskSingleOid not in(select mpel.ftaskSingleOid FROM TMonthPlanAdjustLine  mpel "
				+ "LEFT JOIN TMonthPlanAdjust mp on mp.foid =mpel.fparent " + "LEFT JOIN TMonthPlanAdjust mpe on mpe.foid =mpel.fparent "
				+ "where 1=1 and mpe.fstatus=3 and mpel.fleaf=1 and mpel.FOPERATIONSTATUS<>3  and mpel.fprogressStatus<>10 " + mpWhere + ")";

		from += "(" + monthPlan + ") union all(" + taskBook + ")";
		from += " ) TB " + "where 1=1 " + tbWhere;
		Map result = new HashMap();
		if (!onlyCount) {
			String sql = "SELECT * ";
			sql += from;
			String sort = (String) conds.get("sort");
			if ("startDateDesc".equals(sort)) {
				sort = " planBeginDate desc, ";
			} else if ("finishDateDesc".equals(sort)) {
				sort = " planEndDate desc, ";
			} else if ("delayDaysDesc".equals(sort)) {
				sort = " delay desc, ";
			} else if ("myJob".equals(sort)) {
				sort = " responsePeopleCount desc, ";
			} else if ("follow".equals(sort)) {
				sort = " follow desc, ";
			} else {
				sort = "";
			}
			sort += " departCode ASC,code ASC";
			List dataList = this.getBfpDao().findBySQLPage(sql, sort, pageSize, page);
			if (dataList.size() > 0) {
				for (Iterator it = dataList.iterator(); it.hasNext();) {
					Map line = (Map) it.next();
					String companyOid = (String) line.get("company");
					CompanyVO company = new CompanyVO();
					company.setOid(companyOid);
					short controlLevel = ControlLevelCon.getValue(line.get("controlLevel") + "");
					PlanMessageSetLineVO pm = ScheduleManagerSettingsUtil.getInstance().getPlanMessageSetLineValue(company, null, controlLevel);
					String warningStatus = "";
					String warningStatusColor = "";
					if (pm != null) {
						Calendar ca1 = java.util.Calendar.getInstance();
						DateUtils.setMinTime(ca1);
						java.util.Date date1 = ca1.getTime();
						java.sql.Date planBeginDate = line.get("planBeginDate") == null ? null
								: DateUtils.StringToDate(line.get("planBeginDate") + "");
						int planb = pm.getPlanBeginDateDay();
						int plane = pm.getPlanEndDateDay();
						ca1 = java.util.Calendar.getInstance();
						DateUtils.setMinTime(ca1);
						ca1.add(Calendar.DATE, planb);
						java.util.Date planBDate = ca1.getTime();
						if (planBeginDate != null && planBeginDate.getTime() >= date1.getTime() && planBeginDate.getTime() <= planBDate.getTime()) {
							warningStatus = "开始";
							warningStatusColor = "#FF8000";
						}
						java.sql.Date expecteEndDate = line.get("expecteEndDate") == null ? null
								: DateUtils.StringToDate(line.get("expecteEndDate") + "");
						java.sql.Date planEndDate = line.get("planEndDate") == null ? null : DateUtils.StringToDate(line.get("planEndDate") + "");
						ca1 = java.util.Calendar.getInstance();
						DateUtils.setMinTime(ca1);
						ca1.add(Calendar.DATE, plane);
						java.util.Date planEDate = ca1.getTime();
						if ((expecteEndDate != null && expecteEndDate.getTime() >= date1.getTime() && expecteEndDate.getTime() <= planEDate.getTime())
								|| (planEndDate != null && planEndDate.getTime() >= date1.getTime() && planEndDate.getTime() <= planEDate.getTime())) {
							warningStatus = "到期";
							warningStatusColor = "#F4DA7E";
						}
					}
					line.put("warningStatus", warningStatus);
					line.put("warningStatusColor", warningStatusColor);
				}
			}
			Page pageBean = this.getPage("select count(*) count " + from, page, pageSize);
			result.put("dataList", dataList);
			result.put("page", pageBean);
		} else {
			Page pageBean = this.getPage("select count(*) count " + from, page, pageSize);
			result.put("page", pageBean);
		}
		return result;
	}

	private static String escapeSql(String value) {
		return value == null ? null : value.replace("'", "''");
	}

}
