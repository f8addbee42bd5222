/*
 * A timed job snapshots schedule KPI scores into score tables. checktextByTime reads two enable
 * flags and, if either is on, hands a projectPlanScoreDsRunnable to ScheduledThreadPool.stard;
 * each run calls projectPlanScoreDs, which compares the clock with configured day, hour and minute
 * settings and then calls findprojectPlanScore or findprojectMonthPlanScore for the current or
 * previous month. Both find methods build one large SQL query, run it through getBfpDao(), and
 * turn each result row into a header record. They then store the plan lines behind that row as
 * child records. Headers and lines are upserted: an existing row found by its key keeps its oid
 * and is updated, otherwise a new oid is generated and the row is inserted. All settings are read
 * for the company oid "_DefaultCompanyOId".
 */
package org.evlaren.schedulemanagement.schedulemanagement.domain;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.template.domain.GeneralDataDomain;
import org.evlaren.projectmanagement.crm.domain.LockRunnable;
import org.evlaren.projectmanagement.crm.domain.ScheduledThreadPool;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.schedulemanagement.schedulemanagement.main.ScheduleManagerSettingsUtil;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ControlLevelBasicDataVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanAdjustLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanAdjustVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthScoreSetVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectMonthgetScoreLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectMonthgetScoreVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanScoreLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanScoreVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;

public class ProjectPlanScoreDomain  extends GeneralDataDomain implements IProjectPlanScoreDomain {
	/**
	 * These three string constants hold the exact names of the methods findprojectPlanScore,
	 * findprojectMonthPlanScore and setDepartMonthGetScore.
	 */
	public  static final String FINDPROJECTPLANSCORE="findprojectPlanScore";
	public  static final String FINDPROJECTMONTHPLANSCORE="findprojectMonthPlanScore";
	public  static final String SETDEPARTMONTHGETSCORE="setDepartMonthGetScore";


	/**
	 * 定时检查是否启用项目定时运行
	 * @throws SysException
	 */
	@Override
	public void checktextByTime() throws SysException {
		// Any exception, including a NullPointerException from unboxing a missing setting or a
		// ClassCastException from a setting that is not a Boolean, is caught and printed. In that
		// case nothing is scheduled.
		try {
			 CompanyVO companyVO = new CompanyVO();
	        companyVO.setOid("_DefaultCompanyOId");
			// Settings are looked up with a CompanyVO that carries only the default company oid
			// and no other fields.
			boolean evaluationKPI = (Boolean) ScheduleManagerSettingsUtil.getInstance().getSettingValue("evaluationKPI", companyVO, null);
			boolean evaluationDepartment = (Boolean) ScheduleManagerSettingsUtil.getInstance().getSettingValue("evaluationDepartment", companyVO, null);
			//true为启用，
			if(evaluationKPI || evaluationDepartment){
				// One runnable serves both the project snapshot and the department snapshot.
				// projectPlanScoreDs decides on each run which of the two, if either, is due.
				projectPlanScoreDsRunnable myRunnable = new projectPlanScoreDsRunnable();
				Long initialDelay = (Long) 1000l;
				// The initial delay 1000 and the period 60000 are passed unchanged to
				// ScheduledThreadPool.stard, which decides their meaning.
				Long period = (Long) 60000l;
				ScheduledThreadPool.stard(myRunnable, initialDelay, period);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * This is a non-static inner class, so each instance is bound to the enclosing domain object
	 * and calls that object's projectPlanScoreDs.
	 */
	public class projectPlanScoreDsRunnable implements LockRunnable{

		@Override
		public void run() {
			// A BfpException is printed and swallowed, so it never leaves run(). Other runtime
			// exceptions are not caught here.
			try {
				projectPlanScoreDs(  );
			} catch (BfpException e) {
				e.printStackTrace();
			}
		}

		@Override
		public String getName() {
			return "projectPlanScoreTask";
		}
	}

	/**
	 * Two independent triggers use the same clock reading: the snapshot* settings drive
	 * findprojectPlanScore and the department* settings drive findprojectMonthPlanScore. A trigger
	 * fires only when day of month, hour and minute all match exactly, so it needs a run that
	 * falls inside that minute. If several runs fall inside it, the upserts update the rows
	 * already written.
	 */
	public  void projectPlanScoreDs(  ) throws BfpException{
		CompanyVO companyVO = new CompanyVO();
		companyVO.setOid("_DefaultCompanyOId");
		// These are cast to Integer and auto-unboxed, so a missing setting throws a
		// NullPointerException out of this method.
		int snapshotMonthKPI = (Integer) ScheduleManagerSettingsUtil.getInstance().getSettingValue("snapshotMonthKPI", companyVO, null);
		int snapshotDayKPI = (Integer) ScheduleManagerSettingsUtil.getInstance().getSettingValue("snapshotDayKPI", companyVO, null);
		int snapshotTimeKPI = (Integer) ScheduleManagerSettingsUtil.getInstance().getSettingValue("snapshotTimeKPI", companyVO, null);
		int snapshotBranchKPI = (Integer) ScheduleManagerSettingsUtil.getInstance().getSettingValue("snapshotBranchKPI", companyVO, null);

		int departmentMonthKPI = (Integer) ScheduleManagerSettingsUtil.getInstance().getSettingValue("departmentMonthKPI", companyVO, null);
		int departmentDayKPI = (Integer) ScheduleManagerSettingsUtil.getInstance().getSettingValue("departmentDayKPI", companyVO, null);
		int departmentTimeKPI = (Integer) ScheduleManagerSettingsUtil.getInstance().getSettingValue("departmentTimeKPI", companyVO, null);
		int departmentBranchKPI = (Integer) ScheduleManagerSettingsUtil.getInstance().getSettingValue("departmentBranchKPI", companyVO, null);


		// Calendar.MONTH is zero-based. The current calendar month is therefore MONTH + 1, and the
		// raw MONTH value equals the previous month's number.
		Calendar now = Calendar.getInstance();
		if(now.get(Calendar.DAY_OF_MONTH) == snapshotDayKPI && now.get(Calendar.HOUR_OF_DAY)==snapshotTimeKPI && now.get(Calendar.MINUTE) == snapshotBranchKPI){
			// A month setting of 1 snapshots the current month. Any other value snapshots the
			// previous month.
			if(snapshotMonthKPI==1){
				findprojectPlanScore(now.get(Calendar.YEAR),now.get(Calendar.MONTH) + 1);
			}else{
				//快照日期设置为上一个月的时候,快照时间应该是上一个月
				if(now.get(Calendar.MONTH) == 0){
					findprojectPlanScore(now.get(Calendar.YEAR) - 1,12);
				}else{
					findprojectPlanScore(now.get(Calendar.YEAR),now.get(Calendar.MONTH));
				}
			}
		}

		// This check is independent of the first one. If both are configured for the same minute,
		// both snapshots run in the same call, project plan first.
		if(now.get(Calendar.DAY_OF_MONTH) == departmentDayKPI && now.get(Calendar.HOUR_OF_DAY)==departmentTimeKPI && now.get(Calendar.MINUTE) == departmentBranchKPI){
			if(departmentMonthKPI==1){
				findprojectMonthPlanScore(now.get(Calendar.YEAR),now.get(Calendar.MONTH) + 1);
			}else{
				//快照日期设置为上一个月的时候,快照时间应该是上一个月
				if(now.get(Calendar.MONTH) == 0){
					findprojectMonthPlanScore(now.get(Calendar.YEAR) - 1,12);
				}else{
					findprojectMonthPlanScore(now.get(Calendar.YEAR),now.get(Calendar.MONTH));
				}
			}


		}
	}


	@Override
	public void findprojectPlanScore(int year,int month) throws BfpException {
		String sql = "";
		int controlLevel = 0;
		// This finds the lowest fid above 1 that has a positive ffractionKPI and subtracts one to
		// get the control-level threshold. For example, if the first such fid is 3, controlLevel
		// becomes 2.
		sql += "select fid-1 c  ";
		sql += "from TKPIASSESSMENT where ffractionKPI >0 and fid>1 order by fid";
		List<Map<String, ?>> monthscoreSet = (List<Map<String, ?>>) (List) getBfpDao().findBySQLMap(sql, null);
		// With no matching row, controlLevel stays 0 and only milestone lines are scored.
		if(CollectionUtils.isNotEmpty(monthscoreSet)){
			Map o = monthscoreSet.get(0);
			controlLevel = Integer.valueOf(o.get("c")+"");
		}
		String milestoneTemp = "";
		if(controlLevel>0){
			// This starts with OR because it is inserted inside the "(ppl.FISMILESTONE = 1 ... )"
			// group of sql1. With controlLevel 2, it adds non-milestone leaf lines whose control
			// level is 1 or 2.
			milestoneTemp = " OR ( ppl.FISMILESTONE <> 1 AND ppl.fcontrolLevel <="+controlLevel+" ) ";
		}
		String unKPISheet ="";
		//不参与KPI评分的项目
		CompanyVO companyVO = new CompanyVO();
		companyVO.setOid("_DefaultCompanyOId");
		// These projects are excluded from the KPI query. Their oids are joined into a
		// comma-terminated string for StringUtils.commaStrToSqlInValue.
		Set<ProjectVO> projectvo = (Set<ProjectVO>) ScheduleManagerSettingsUtil.getInstance().getSettingValue("unProjectPlanKpiGetScore", companyVO, null);
		if(projectvo!=null && !projectvo.isEmpty()){
			for (ProjectVO item:projectvo) {
				unKPISheet+=item.getOid() +",";
			}
		}
		// This is the shared line filter, applied in three places in the main query so the outer
		// rows and both scoring subqueries see the same lines. It keeps plan types 1 or 2 with
		// status 3 that pass the voucher-date cutoff, leaf lines with both plan dates set,
		// progress status other than 10, and the milestone or control-level rule.
		String sql1 = " AND pp.FplanType in(1,2) AND pp.fVoucherDate > '2021-12-25' AND pp.fstatus = 3 AND ppl.FplanBeginDate is not null and ppl.FPLANENDDATE is not null and ppl.FISLEAF=1 and ppl.fprogressStatus <>10  and (ppl.FISMILESTONE = 1  "+milestoneTemp+" )";

		StringBuffer sb = new StringBuffer();
		// Rows are grouped by project, department and company, plus the node flag from the gmgn
		// subquery. Both scores apply one CASE to SUM(FkpiGetScore): a positive sum gives 100, a
		// sum above -100 gives 100 + sum, and anything else gives 0. For example, -30 gives 70, 0
		// gives 100 and -150 gives 0. projectKPI is 0 whenever gmgn.TYPE is 1, and 100 when the
		// project has no matching lines. depmentobjectKPI is forced to 0 only for the department
		// responsible for that node.
		sb.append("SELECT com.FNAME as companyName,pro.fname AS projectname,"+
				"dep.fname AS depname,com.foid as companyoid, "+
				"pro.fOid AS projectoid,dep.foid AS depoid, ( CASE WHEN gmgn.TYPE = 1 THEN 0  WHEN (SELECT ( CASE WHEN SUM (ppl.FkpiGetScore) > 0 THEN 100 WHEN SUM (ppl.FkpiGetScore) > 0 - 100 THEN 100 + SUM (ppl.FkpiGetScore) ELSE 0 END\t) AS objectKPI "
				+ " FROM TProjectPlanLine ppl LEFT JOIN TProjectPlan pp ON ppl.fParent = pp.foid LEFT JOIN TPROJECT p ON ppl.FPROJECT = p.fOid "
				+ " WHERE\t1 = 1 "+sql1+"\tand p.fOid = pro.fOid) IS NULL THEN 100 " +
				" ELSE (SELECT ( CASE WHEN SUM (ppl.FkpiGetScore) > 0 THEN 100 WHEN SUM (ppl.FkpiGetScore) > 0 - 100 THEN 100 + SUM (ppl.FkpiGetScore) ELSE 0 END\t) AS objectKPI "
				+ " FROM TProjectPlanLine ppl LEFT JOIN TProjectPlan pp ON ppl.fParent = pp.foid LEFT JOIN TPROJECT p ON ppl.FPROJECT = p.fOid "
				+ " WHERE 1 = 1 "+sql1+"\tand p.fOid = pro.fOid)"
				+ " END ) AS projectKPI,"
				+ "( CASE WHEN gmgn.TYPE = 1 AND dep.foid = gmgn.fresponseDepart THEN 0 "
				+ " WHEN ( CASE\tWHEN SUM (ppl.FkpiGetScore) > 0 THEN 100 WHEN SUM (ppl.FkpiGetScore) > 0 - 100 THEN 100 + SUM (ppl.FkpiGetScore) ELSE 0 END )  IS NULL THEN\t100 "
				+ " ELSE ( CASE\tWHEN SUM (ppl.FkpiGetScore) > 0 THEN 100 WHEN SUM (ppl.FkpiGetScore) > 0 - 100 THEN 100 + SUM (ppl.FkpiGetScore) ELSE 0 END ) "
				+ " END ) AS depmentobjectKPI "
				+ " FROM TProjectPlanLine ppl "
				+ " LEFT JOIN TProjectPlan pp ON ppl.fParent = pp.foid "
				+ " LEFT JOIN TPROJECT pro ON ppl.FPROJECT = pro.fOid "
				+ " LEFT JOIN TOrgUnit dep ON dep.fOid = ppl.fresponseDepart "
				+ " LEFT JOIN TOrgUnit com ON com.fOid = pp.fCompanyOid "
				+ " LEFT JOIN (\tSELECT ppl.FPROJECT, ppl.fresponseDepart,(CASE WHEN ppl.frealEndDate IS NOT NULL AND ppl.frealEndDate < ppl.fplanEndDate "
				+ " AND ppl.FprogressStatus <> 10 THEN 0 WHEN ppl.frealEndDate IS NOT NULL AND ppl.frealEndDate = ppl.fplanEndDate AND ppl.FprogressStatus <> 10 THEN 0 "
				+ " WHEN ppl.frealEndDate IS NOT NULL AND ppl.frealEndDate > ppl.fplanEndDate AND ppl.FprogressStatus <> 10 THEN 1 WHEN ( ppl.frealEndDate IS NULL AND ("
				+ " ( SELECT COUNT (fb.foid) FROM tProjectPlanExecuteFeedBack fb WHERE fb.fstatus IN (2, 3) AND fb.ftasksingleoid = ppl.ftasksingleoid ) = 0 "
				+ " AND ppl.fplanBeginDate <= GETDATE() AND ppl.fplanEndDate >= GETDATE() AND ppl.FprogressStatus <> 2 AND ppl.FprogressStatus <> 6 "
				+ " OR ( SELECT\tCOUNT (fb.foid) FROM tProjectPlanExecuteFeedBack fb WHERE fb.fstatus IN (2, 3) AND fb.ftasksingleoid = ppl.ftasksingleoid ) > 0 "
				+ " AND ppl.fplanEndDate >= GETDATE() AND ppl.FprogressStatus <> 2 AND ppl.FprogressStatus <> 6 AND ppl.FprogressStatus <> 10 ) ) THEN "
				+ " 0 WHEN ppl.FexpecteEndDate IS NOT NULL AND ppl.fplanEndDate >= GETDATE() AND ppl.FprogressStatus = 2 THEN 0 WHEN ( ppl.frealEndDate IS NULL "
				+ " AND GETDATE() > ppl.fplanEndDate) OR ppl.FprogressStatus = 6 THEN 1 WHEN (( SELECT COUNT (fb.foid) FROM tProjectPlanExecuteFeedBack fb WHERE "
				+ " fstatus IN (2, 3) AND ftasksingleoid = ppl.ftasksingleoid ) = 0 AND ppl.fplanBeginDate > GETDATE() AND ppl.FprogressStatus <> 10) THEN 0 ELSE 0 END) AS TYPE"
				+ "\tFROM TPROJECTPLAN pp "
				+ " LEFT JOIN TProjectPlanLine ppl ON ppl.fParent = pp.foid "
				+ " LEFT JOIN TGroupManagementNode gmgn ON gmgn.foid = ppl.fgroupManagementNode"
				+ " LEFT JOIN TPROJECT projectvo2_ ON ppl.FPROJECT = projectvo2_.fOid "
				+ " WHERE 1 = 1 "+sql1+" AND gmgn.FNODETYPE = 10 ) gmgn ON gmgn.fproject = pro.fOid "
				+ " WHERE 1 = 1 "+sql1+"AND pro.fOid not in "+StringUtils.commaStrToSqlInValue(unKPISheet)+""
				+ " GROUP BY pro.fname,dep.fname,com.FNAME,com.foid,pro.fOid,dep.foid,gmgn.TYPE,gmgn.fresponseDepart "
				+ " ORDER BY projectname,depname ");

		int count=0;
		System.out.println("kpiquerylist="+sb.toString());
		List<Map<String, ?>>	kpiquerylist = (List<Map<String, ?>>) (List) getBfpDao().findBySQL(sb.toString(),true);
        List<Map<String, ?>>	options = new ArrayList<>();
        //公司ID对应的“规划部门”——对应的项目进度得分 应等于系统配置”公司层依附”下【整个项目得分】
		sql = "SELECT fplanDepartment from TPlanManageSystemSet WHERE fcompanyoid='"+"_DefaultCompanyOId"+"' AND fproject IS null";
		List<Map<String, ?>>	valli = (List<Map<String, ?>>) (List) getBfpDao().findBySQL(sql,true);
		String bind = "";
		if(valli!=null){
			Iterator<Map<String, ?>>	vit= valli.iterator();
				while (vit.hasNext()) {
				Map<String, ?>	vobj=vit.next();
				if(vobj.get("fplanDepartment")!=null){
                    bind =vobj.get("fplanDepartment").toString();
				}
			}
		}
        // The return sits after the planning-department lookup, so that query always runs even
        // when there is nothing to score.
        if (kpiquerylist==null || kpiquerylist.isEmpty()) return;
        Iterator<Map<String, ?>>	kpit= kpiquerylist.iterator();
		while (kpit.hasNext()) {
			Map<String, ?>	kpiobj=kpit.next();

			// Rows without a responsible department are skipped. The other key and name columns
			// are read with toString, so a null value there throws a NullPointerException.
			if(kpiobj.get("depoid")==null) continue;
			String coid	=kpiobj.get("companyoid").toString();
			String poid =kpiobj.get("projectoid").toString();
			String doid	=kpiobj.get("depoid").toString();
			ProjectPlanScoreVO vo = new ProjectPlanScoreVO();
			// A header is keyed by project, department, year and month. Rerunning the same month
			// overwrites scores instead of adding duplicate headers.
			sql = "select foid from TProjectPlanScore  where Fproject='"+ poid +"'"+ " and fdepoid='"+doid+"'" + " and frealyear="+year + " and frealmonth="+month;
			List<Map<String, ?>> list = (List<Map<String, ?>>) (List) getBfpDao().findBySQL(sql,true);
			if(CollectionUtils.isNotEmpty(list)){
				Map<String, ?> map = list.get(0);
				vo.setOid(map.get("foid").toString());
			}else{
				// Only new headers draw a fresh oid from ObjectIdGenerator on the current
				// connection.
				String oid = ObjectIdGenerator.generateId(getConnection());
				vo.setOid(oid);
			}
			vo.setStatus((short)3);
			CompanyVO com = new CompanyVO();
			com.setOid(coid);
			com.setName(kpiobj.get("companyName").toString());
			vo.setCompany(com);
			ProjectVO pro	= new ProjectVO();
			pro.setOid(poid);
			pro.setName(kpiobj.get("projectname").toString());
			vo.setProject(pro);
			DepartmentVO dep = new DepartmentVO();
			dep.setOid(doid);
			dep.setName(kpiobj.get("depname").toString());
			vo.setDepoid(dep);

			vo.setRealyear(year);
			vo.setRealmonth(month);
			vo.setProKPI(Integer.valueOf(kpiobj.get("projectKPI").toString()));
			//公司ID对应的“规划部门”——对应的项目进度得分 应等于系统配置”公司层依附”下【整个项目得分】
			if(dep.getOid().equals(bind)){
                vo.setDepmentobjectKPI(Integer.valueOf(kpiobj.get("projectKPI").toString()));
			}else {
                vo.setDepmentobjectKPI(Integer.valueOf(kpiobj.get("depmentobjectKPI").toString()));
			}


			// The creation time combines the year argument with the current month, day, hour and
			// minute, and sets seconds to zero. For example, a run in month 3 on day 5 at 9:07
			// gives year-3-5 9:7:00. Timestamp.valueOf allows the one-digit month and day.
			Calendar now = Calendar.getInstance();
			int umonth = now.get(Calendar.MONTH) + 1;
			vo.setCreateTime(Timestamp.valueOf(year+"-"+umonth+"-"+now.get(Calendar.DAY_OF_MONTH)+" "+now.get(Calendar.HOUR_OF_DAY)+":"+now.get(Calendar.MINUTE)+":00"));

			// oprStatus tells update (2) apart from insert (1), matching the DAO call made just
			// after.
			if(CollectionUtils.isNotEmpty(list)){
				vo.setOprStatus((short)2);
				getBfpDao().update(vo);
			} else{
				vo.setOprStatus((short)1);
				getBfpDao().insert(vo);
			}



			// This re-selects the individual lines behind the grouped row. It uses the same plan
			// and line filters as sql1, but with the alias "line", so the milestone rule is
			// rebuilt below instead of reusing milestoneTemp.
			sql = "select line.foid oid,line.ftaskSingleOid taskSingleOid,line.FPLANENDDATE planEndDate,line.FREALENDDATE realEndDate,line.FprogressStatus progressStatus, line.FkpiScoreValue kpiScoreValue,line.FtaskScoreValue taskScoreValue,line.FkpiGetScore kpiGetScore,line.FtaskGetScore taskGetScore "
					+ " from TProjectPlanLine line left join TProjectPlan p on p.foid=line.fParent left join TOrgUnit dept on dept.foid=line.fresponseDepart left join TProject proj on proj.foid=line.fProject  where 1=1 and p.fStatus=3 AND p.fVoucherDate > '2021-12-25' AND p.FplanType in(1,2)  "
					+ " and line.FISLEAF=1 and line.FplanBeginDate is not null and line.FPLANENDDATE is not null and line.fprogressStatus <>10 ";

			// Each scope condition is added only for a non-empty oid. An empty oid widens the line
			// set instead of matching nothing.
			if(StringUtils.isNotEmpty(coid)){
				sql += "and line.fCompanyOid='"+coid+"' ";
			}
			if(StringUtils.isNotEmpty(poid)){
				sql += "and line.fProject='"+poid+"' ";
			}
			if(StringUtils.isNotEmpty(doid)){
				sql += "AND line.fresponseDepart = '"+doid +"' ";
			}

			// This gives the same result as milestoneTemp: milestones, plus non-milestone lines at
			// or below the threshold when one exists.
			if(controlLevel>0){
				sql += " and (line.FISMILESTONE = 1 OR ( line.FISMILESTONE <> 1 AND line.fcontrolLevel <="+controlLevel+" ) )";
			}else{
				sql += " and (line.FISMILESTONE = 1 )";
			}


			List<Map<String, ?>> lineList = (List<Map<String, ?>>) (List) getBfpDao().findBySQL(sql,true);

			if(CollectionUtils.isNotEmpty(lineList)){
				Iterator<Map<String, ?>> lineit = lineList.iterator();
				//保存行数据
				while(lineit.hasNext()){
					Map<String, ?> lineMap = lineit.next();
					String oid = lineMap.get("oid").toString();
					String taskSingleOid = lineMap.get("taskSingleOid").toString();
					ProjectPlanScoreLineVO line = new ProjectPlanScoreLineVO();
					// A score line is keyed by its source plan-line oid together with the header
					// oid. The same plan line can therefore appear once under each monthly header.
					sql = " select foid from tProjectPlanScoreLine where fprojectPlanLineOid='"+ oid +"'"+ " and fparent='"+vo.getOid()+"'";
					List<Map<String, ?>> lstLines	= (List<Map<String, ?>>) (List) getBfpDao().findBySQL(sql,true);
					if(CollectionUtils.isNotEmpty(lstLines)){
						Map<String, ?> omap = lstLines.get(0);
						line.setOid(omap.get("foid").toString());
						line.setOprStatus((short)2);
					}else{
						String looid = ObjectIdGenerator.generateId(getConnection());
						line.setOid(looid);
						line.setOprStatus((short)1);
					}
					line.setStatus((short)3);
					line.setCompany(vo.getCompany());
					line.setCreateTime(vo.getCreateTime());
					line.setParent(vo);
					line.setProjectPlanLineOid(oid);
					line.setTaskSingleOid(taskSingleOid);
					Date planenDate = null;
					if(lineMap.get("planEndDate")!=null && StringUtils.isNotEmpty(lineMap.get("planEndDate").toString())){
						// The cast assumes the DAO returns date columns as Timestamp. The value is
						// narrowed to java.sql.Date from its epoch milliseconds.
						planenDate = new java.sql.Date(((Timestamp)lineMap.get("planEndDate")).getTime());
					}
					line.setPlanEndDate(planenDate);
					Date realEndDate = null;
					if(lineMap.get("realEndDate")!=null && StringUtils.isNotEmpty(lineMap.get("realEndDate").toString())){
						realEndDate = new java.sql.Date(((Timestamp)lineMap.get("realEndDate")).getTime());
					}
					line.setRealEndDate(realEndDate);
					// Defaults for missing values: progress status becomes -1, integer scores
					// become 0, and the task score becomes BigDecimal.ZERO. Non-null values are
					// parsed from their string form.
					line.setProgressStatus(lineMap.get("progressStatus")==null?(short)-1:Short.valueOf(lineMap.get("progressStatus")+""));
					line.setKpiScoreValue(lineMap.get("kpiScoreValue")==null?0:Integer.valueOf(lineMap.get("kpiScoreValue")+""));
					line.setKpiGetScore(lineMap.get("kpiGetScore")==null?0:Integer.valueOf(lineMap.get("kpiGetScore")+""));
					line.setTaskScoreValue(lineMap.get("taskScoreValue")==null?0:Integer.valueOf(lineMap.get("taskScoreValue")+""));
					line.setTaskGetScore(lineMap.get("taskGetScore")==null?BigDecimal.ZERO:new BigDecimal(lineMap.get("taskGetScore")+""));

					/**
					 * 计划行之前已经存在则修改数据，不存在则新增数据
					 */
					if(CollectionUtils.isNotEmpty(lstLines)){
						getBfpDao().update(line);
					}else{
						getBfpDao().insert(line);
					}
				}

			}
		}

	}
	@Override
	public void findprojectMonthPlanScore(int year,int month) throws BfpException {
		Calendar now = Calendar.getInstance();
		StringBuilder sql = new StringBuilder();
		CompanyVO companyVO = new CompanyVO();
        companyVO.setOid("_DefaultCompanyOId");
		// new ArrayList requires a non-null collection, so a missing monthScoreSet setting throws
		// a NullPointerException here.
		Collection monthScoreSet = (Collection) ScheduleManagerSettingsUtil.getInstance().getSettingValue("monthScoreSet", companyVO, null);
		List<MonthScoreSetVO> monthScoreSetList  = new ArrayList<>( monthScoreSet );
		Boolean milestone = false;
		String controlLevelStr = "";
		for (MonthScoreSetVO monthScore:monthScoreSetList) {
			// Only the entry whose objectKPI equals this fixed string contributes control levels.
			// Code "0" switches on milestone lines, codes "1" to "5" are collected, and any other
			// code is ignored.
			if("\u9879\u76ee\u6708\u5ea6\u5f97\u5206\u8868".equals(monthScore.getObjectKPI())){
				Set controlLevels = monthScore.getControlLevels();
				for (Object o: controlLevels) {
					ControlLevelBasicDataVO controlLevel = (ControlLevelBasicDataVO) o;
					if(controlLevel.getCode().equals("0")){
						milestone = true;
					}else if(controlLevel.getCode().equals("1")){
						controlLevelStr += 1+",";
					}else if(controlLevel.getCode().equals("2")){
						controlLevelStr += 2+",";
					}else if(controlLevel.getCode().equals("3")){
						controlLevelStr += 3+",";
					}else if(controlLevel.getCode().equals("4")){
						controlLevelStr += 4+",";
					}else if(controlLevel.getCode().equals("5")){
						controlLevelStr += 5+",";
					}
				}
			}
		}
		// This drops the trailing comma. For example, codes {0, 2, 3} give milestone = true and
		// controlLevelStr "2,3".
		if(!"".equals(controlLevelStr)){
			controlLevelStr = controlLevelStr.substring(0,controlLevelStr.length()-1);
		}

		//根据设置的全局参数确定日期
		String realCreateTime = "";

		int departmentMonthKPI = (Integer) ScheduleManagerSettingsUtil.getInstance().getSettingValue("departmentMonthKPI", companyVO, null);
		int departmentDayKPI = (Integer) ScheduleManagerSettingsUtil.getInstance().getSettingValue("departmentDayKPI", companyVO, null);
		int departmentTimeKPI = (Integer) ScheduleManagerSettingsUtil.getInstance().getSettingValue("departmentTimeKPI", companyVO, null);
		int departmentBranchKPI = (Integer) ScheduleManagerSettingsUtil.getInstance().getSettingValue("departmentBranchKPI", companyVO, null);


		// This works out the cutoff date (yyyy-MM-dd) for counting completed feedback. With a
		// month setting of 1, it is the configured day in the current month and year. Otherwise it
		// is the configured day of the month after the snapshot month. Hour and minute are set but
		// dropped by the date format.
		if(departmentMonthKPI==1){
			now.set(Calendar.DAY_OF_MONTH,departmentDayKPI);
			now.set(Calendar.HOUR_OF_DAY,departmentTimeKPI);
			now.set(Calendar.MINUTE,departmentBranchKPI);
			java.util.Date date = now.getTime();
			SimpleDateFormat sdfSD = new SimpleDateFormat("yyyy-MM-dd");
			realCreateTime =  sdfSD.format(date);
		}else{
			//如果启动的不是本月的话，而且传递的月份为12月，那么时间为下一年的1月份，所以年份+1，否则为传递的月份+1的月份
			if(month==12){
				now.set(Calendar.YEAR,year+1);
				now.set(Calendar.MONTH,0);
				now.set(Calendar.DAY_OF_MONTH,departmentDayKPI);
				now.set(Calendar.HOUR_OF_DAY,departmentTimeKPI);
				now.set(Calendar.MINUTE,departmentBranchKPI);
				java.util.Date date = now.getTime();
				SimpleDateFormat sdfSD = new SimpleDateFormat("yyyy-MM-dd");
				realCreateTime =  sdfSD.format(date);
			}else{
				now.set(Calendar.MONTH,month);
				now.set(Calendar.DAY_OF_MONTH,departmentDayKPI);
				now.set(Calendar.HOUR_OF_DAY,departmentTimeKPI);
				now.set(Calendar.MINUTE,departmentBranchKPI);
				java.util.Date date = now.getTime();
				SimpleDateFormat sdfSD = new SimpleDateFormat("yyyy-MM-dd");
				realCreateTime =  sdfSD.format(date);
			}

		}

		// sumcomplete1 is a correlated subquery on the outer row pro. It keeps the latest line
		// (MAX oid) per task across approved month plans up to pro's year and month, limited to
		// tasks present in approved project plans. It then returns floor(round(completed score by
		// the cutoff / SUM(pro.planKPI) * 100)), and 0 when planKPI is not positive.
		sql.append("SELECT (SELECT sumcomplete from ( \t")
				.append("select (CASE WHEN sum(pro.planKPI)>0 THEN floor(ROUND(CAST( ISNULL(SUM(case when a.progressStatus in(1,5,7) and a.endFeedbackDate is not null and a.endFeedbackDate <='").append(realCreateTime).append("' then a.taskGerScore else 0 end),0)").append(" AS FLOAT)/sum(pro.planKPI)* 100,0)) else 0 end) as sumcomplete from ( ")
				.append("\tSELECT DISTINCT ppl.ftaskSingleOid,MAX(ppl.fOid) as oid\t")
				.append("\tfrom TMonthPlanAdjust pp ")
				.append("\tLEFT JOIN TMonthPlanAdjustLine ppl ON ppl.fParent=pp.foid   ")
				.append("\tleft join TOrgUnit com on pp.fCompanyOid=com.foid   ")
				.append("\tleft join TPROJECT project on ppl.FPROJECT=project.fOid   ")
				.append("\tWHERE ppl.FPROJECT is not null AND ( pp.FplanYear < pro.realyear or (pp.FplanYear = pro.realyear AND pp.fplanMonth <= pro.realmonth) ) ")
				.append("\tAND (ppl.FPLANCLASSIFY=1 or ppl.FPLANCLASSIFY=2)  ")
				.append("\tAND pp.fstatus=3 and ppl.fprogressStatus <>10   \t  ");

		// This four-way rule is repeated for every query section. Levels plus milestone keep
		// milestones or the listed levels; levels alone keep non-milestones at the listed levels;
		// milestone alone keeps only milestones; neither adds no filter.
		if(!controlLevelStr.equals("")){
			if(milestone){
				sql.append(" and (ppl.fmilestone=1 OR ppl.fcontrolLevel in (").append(controlLevelStr).append(")) ");
			}else{
				sql.append(" and (ppl.fmilestone=0 AND ppl.fcontrolLevel in (").append(controlLevelStr).append(")) ");
			}
		}else{
			if(milestone){
				sql.append(" and (ppl.fmilestone=1) ");
			}
		}
		sql.append(" and ppl.Fproject=pro.proOid  and EXISTS ( SELECT pl.ftaskSingleOid as taskSingleOid  FROM TProjectPlanLine pl LEFT JOIN TProjectPlan pp ON pl.fParent = pp.foid \t where 1=1 and pp.FPROJECT = pro.proOid and pp.fstatus = 3 and pp.FplanType in(1,2)    AND pl.fprogressStatus <> 10 and pl.foperationStatus !=3 and pl.ftaskSingleOid=ppl.ftaskSingleOid )\tgroup by ppl.ftaskSingleOid) b  LEFT JOIN ( sELECT ppl.fOid AS oid,ppl.ftaskGerScore AS taskGerScore,ppl.fprogressStatus as progressStatus,ppl.fendFeedbackDate as endFeedbackDate  FROM TMonthPlanAdjust pp LEFT JOIN TMonthPlanAdjustLine ppl ON ppl.fParent = pp.foid  ) a ON b.oid = a.oid where 1=1\t) a \t) as sumcomplete1,")

				.append("(SELECT sumcomplete from( SELECT\t ISNULL(SUM(case when a.progressStatus in(1,5,7) and a.endFeedbackDate is not null and a.endFeedbackDate <='").append(realCreateTime).append("' then a.taskGerScore else 0 end),0)")
				.append("  AS sumcomplete from ( ")
				.append("\tSELECT DISTINCT ppl.ftaskSingleOid,MAX(ppl.fOid) as oid\t")
				.append("\tfrom TMonthPlanAdjust pp ")
				.append("\tLEFT JOIN TMonthPlanAdjustLine ppl ON ppl.fParent=pp.foid   ")
				.append("\tleft join TOrgUnit com on pp.fCompanyOid=com.foid   ")
				.append("\tleft join TPROJECT project on ppl.FPROJECT=project.fOid   ")
				.append("\tWHERE ppl.FPROJECT is not null AND ( pp.FplanYear < pro.realyear or (pp.FplanYear = pro.realyear AND pp.fplanMonth <= pro.realmonth) ) ")
				.append("\tAND (ppl.FPLANCLASSIFY=1 or ppl.FPLANCLASSIFY=2)  ")
				.append("\tAND pp.fstatus=3 and ppl.fprogressStatus <>10   \t  ");

		if(!controlLevelStr.equals("")){
			if(milestone){
				sql.append(" and (ppl.fmilestone=1 OR ppl.fcontrolLevel in (").append(controlLevelStr).append(")) ");
			}else{
				sql.append(" and (ppl.fmilestone=0 AND ppl.fcontrolLevel in (").append(controlLevelStr).append(")) ");
			}
		}else{
			if(milestone){
				sql.append(" and (ppl.fmilestone=1) ");
			}
		}
		sql.append(" and ppl.Fproject=pro.proOid  and EXISTS ( SELECT pl.ftaskSingleOid as taskSingleOid  FROM TProjectPlanLine pl LEFT JOIN TProjectPlan pp ON pl.fParent = pp.foid \t where 1=1 and pp.FPROJECT = pro.proOid and pp.fstatus = 3 and pp.FplanType in(1,2)    AND pl.fprogressStatus <> 10 and pl.foperationStatus !=3 and pl.ftaskSingleOid=ppl.ftaskSingleOid )\tgroup by ppl.ftaskSingleOid) b  LEFT JOIN ( sELECT ppl.fOid AS oid,ppl.ftaskGerScore AS taskGerScore,ppl.fprogressStatus as progressStatus,ppl.fendFeedbackDate as endFeedbackDate  FROM TMonthPlanAdjust pp LEFT JOIN TMonthPlanAdjustLine ppl ON ppl.fParent = pp.foid  ) a ON b.oid = a.oid where 1=1\t) a \t) as sumtaskGerScore1,")

				.append(" ( CASE WHEN SUM (pro.planKPI) > 0 THEN\tfloor(ROUND(CAST (SUM(pro.pdepKPI) AS FLOAT) / SUM (pro.planKPI) * 100,\t0))\tELSE 0 END\t) AS sumcomplete, ")
				.append("pro.pdepKPI AS sumtaskGerScore," +
						"pro.planKPI,pro.companyOid, pro.companyName,pro.projectname,pro.proOid,pro.realyear,pro.realmonth")
   				.append(",pro.depKPI")
				.append(",pro.sumdepKPI ,(CASE WHEN sum(pro.sumdepKPI)>0 THEN floor(ROUND(CAST(sum(pro.depKPI) AS FLOAT)/sum(pro.sumdepKPI)* 100,0)) else 0 end) as monthcomplete")
   				.append(" from (  \t" +
				"SELECT com.foid as companyOid, com.fname as companyName,pro.FNAME as projectname,pro.fOid as proOid,pp.FplanYear as realyear,pp.fplanMonth as realmonth," +
				" ISNULL(  " +
				"SUM( case when ppl.fprogressStatus in(1,5,7) and ppl.fendFeedbackDate is not null and ppl.fendFeedbackDate <='").append(realCreateTime).append("' then ppl.ftaskGerScore else 0 end )").append(" ,0)").append(" AS depKPI, ").append(" ISNULL(SUM(case when ( ppl.fprogressStatus not in(1,5,7) and (year(ppl.fplanEndDate)<").append(year).append(" or (year(ppl.fplanEndDate)=").append(year).append(" and month(ppl.fplanEndDate)<=").append(month).append(") ) )\tor (ppl.fprogressStatus in(1,5,7) and ppl.fendFeedbackDate is not null and ppl.fendFeedbackDate <='").append(realCreateTime).append("')").append(" then ppl.ftaskScore else 0 end ) ") .append(" ,0) AS sumdepKPI,b.planKPI as planKPI,b.pdepKPI as pdepKPI ")
				.append("\tfrom TMonthPlanAdjust pp   ")
				.append("\tLEFT JOIN TMonthPlanAdjustLine ppl ON ppl.fParent=pp.foid   ")
				.append("\tleft join TOrgUnit com on pp.fCompanyOid=com.foid   ")
				.append("\tleft join TPROJECT pro on ppl.FPROJECT=pro.fOid    ")
				.append("\tleft join( ")
				.append("\tselect pro.fOid, com.fname as companyName,pro.FNAME as projectname,")
				.append(" ISNULL(SUM(case when ppl.fprogressStatus in(1,5,7) then ppl.FtaskGetScore  else 0 end )").append("\t,0) AS pdepKPI, ")
				.append(" ISNULL(SUM(\tcase when ( ppl.fprogressStatus not in(1,5,7) and (year(ppl.fplanEndDate)< ").append(year).append(" or (year(ppl.fplanEndDate)=").append(year).append(" and month(ppl.fplanEndDate)<=").append(month).append(") ) ")
				.append("\tor ppl.fprogressStatus in(1,5,7) ) ").append(" then ppl.FtaskScoreValue else 0 end\t)").append(" ,0) as planKPI  ")
				.append("\tfrom TProjectPlanLine ppl ")
				.append("\tleft join TProjectPlan pp ON ppl.fParent=pp.foid  ")
				.append("\tleft join TOrgUnit com on pp.fCompanyOid=com.foid    ")
				.append("\tleft join TPROJECT pro on ppl.FPROJECT=pro.fOid    ")
				.append("\tLEFT JOIN TPlanManageSystemSet planset ON planset.fproject=pp.fproject ")
				.append("\twhere (ppl.fplanType=1 or ppl.fplanType=2) ")
			.append("\tAND pp.fstatus=3 and ppl.FplanBeginDate is not null and ppl.FPLANENDDATE is not null and ppl.FISLEAF=1 and ppl.fprogressStatus <>10 and ppl.foperationStatus !=3 ")
			.append("   and ((planset.fspecialplan=1 and (ppl.fplanType=1 or ppl.fplanType=2) ")
			.append("\tand EXISTS (SELECT apsl.ftaskSingleOid from tAuditProjectPlanSummaryLine apsl   ")
			.append("\tLEFT JOIN TAuditProjectPlanSummary aps on aps.foid=apsl.fparent  ")
			.append("\tWHERE aps.fstatus=3 AND ppl.ftaskSingleOid=apsl.ftaskSingleOid)) or (planset.fspecialplan is null or planset.fspecialplan=0)) ");

		if(!controlLevelStr.equals("")){
			if(milestone){
				sql.append(" and (ppl.fismilestone=1 OR ppl.fcontrolLevel in (").append(controlLevelStr).append(")) ");
			}else{
				sql.append(" and (ppl.fismilestone=0 AND ppl.fcontrolLevel in (").append(controlLevelStr).append(")) ");
			}
		}else{
			if(milestone){
				sql.append(" and (ppl.fisMilestone=1) ");
			}
		}
		sql.append("\tGROUP BY com.fname,pro.FNAME ,pro.fOid,pp.foid \t) b on b.fOid = pro.fOid ")
				.append("\tWHERE ppl.FPROJECT is not null AND (ppl.FPLANCLASSIFY=1 or ppl.FPLANCLASSIFY=2) AND pp.fstatus=3 and ppl.fprogressStatus <>10  \t  ");

		if(!controlLevelStr.equals("")){
			if(milestone){
				sql.append(" and (ppl.fmilestone=1 OR ppl.fcontrolLevel in (").append(controlLevelStr).append(")) ");
			}else{
				sql.append(" and (ppl.fmilestone=0 AND ppl.fcontrolLevel in (").append(controlLevelStr).append(")) ");
			}
		}else{
			if(milestone){
				sql.append(" and (ppl.fmilestone=1) ");
			}
		}
		sql.append(" GROUP BY com.foid,com.fname,pro.FNAME,pro.fOid,pp.FplanYear,pp.fplanMonth,b.planKPI,b.pdepKPI \t ) pro \tWHERE   1=1  ")
				.append("\tAND pro.realyear=").append(year);
		// A month of 0 adds no month filter, so every month of the year is returned.
		if(StringUtils.isNotEmpty(month+"") && month!=0) {
			sql.append(" and pro.realmonth=" + month);
		}
		sql.append("\tGROUP BY pro.companyOid,pro.companyName,pro.projectname,pro.proOid,pro.realyear,pro.realmonth,pro.depKPI,pro.sumdepKPI,pro.planKPI,pro.pdepKPI  order by pro.proOid ");
		System.out.println("\u9879\u76ee\u6708\u5ea6\u8bc4\u5206\u8868==="+sql.toString());

		List<Map<String, ?>> list = (List<Map<String, ?>>) (List) getBfpDao().findBySQL(sql.toString(),true);
		if(CollectionUtils.isNotEmpty(list)){
			Iterator<Map<String, ?>> it = list.iterator();
			while(it.hasNext()){
				Map<String, ?> obj=it.next();

				String coid	=obj.get("companyOid").toString();
				String poid =obj.get("proOid").toString();
				ProjectMonthgetScoreVO vo = new ProjectMonthgetScoreVO();
				// A monthly header is keyed by project, year and month only, without a department.
				String inup = "select foid from TProjectMonthgetScore  where Fproject='"+ poid +"'"+ " and frealyear="+year + " and frealmonth="+month;
				List<Map<String, ?>> powList = (List<Map<String, ?>>) (List) getBfpDao().findBySQL(inup,true);
				if(CollectionUtils.isNotEmpty(powList)){
					Map<String, ?> map = powList.get(0);
					vo.setOid(map.get("foid").toString());
				}else{
					String oid = ObjectIdGenerator.generateId(getConnection());
					vo.setOid(oid);
				}

				vo.setStatus((short)3);
				CompanyVO com = new CompanyVO();
				com.setOid(coid);
				com.setName(obj.get("companyName").toString());
				vo.setCompany(com);

				ProjectVO pro	= new ProjectVO();
				pro.setOid(poid);
				pro.setName(obj.get("projectname").toString());
				vo.setProject(pro);
				vo.setRealyear(year);
				vo.setRealmonth(month);
				// The percentage columns come from FLOAT arithmetic, so they are parsed as Double
				// and truncated to int.
				vo.setMonthcomplete(Double.valueOf(obj.get("monthcomplete").toString()).intValue());
				vo.setSumcomplete(Double.valueOf(obj.get("sumcomplete").toString()).intValue());
				vo.setDepKPI(NumberUtils.getInt(obj.get("depKPI")));
				vo.setSumdepKPI(Integer.valueOf(obj.get("sumdepKPI").toString()));
				vo.setSumtaskGerScore(NumberUtils.getBD(obj.get("sumtaskGerScore")));
				vo.setPlanKPI(Integer.valueOf(obj.get("planKPI").toString()));

				// now was moved to the cutoff month, day, hour and minute above, so the creation
				// time uses those values with the year argument, not the time of the run.
				int umonth = now.get(Calendar.MONTH) + 1;
				vo.setCreateTime(Timestamp.valueOf(year+"-"+umonth+"-"+now.get(Calendar.DAY_OF_MONTH)+" "+now.get(Calendar.HOUR_OF_DAY)+":"+now.get(Calendar.MINUTE)+":00"));

				if(CollectionUtils.isNotEmpty(powList)){
					vo.setOprStatus((short)2);
					getBfpDao().update(vo);
				} else{
					vo.setOprStatus((short)1);
					getBfpDao().insert(vo);
				}




				// The detail rows are project-plan lines of this project under the same filters as
				// subquery b. They are further limited to lines due by the given year and month,
				// or already in status 1, 5 or 7.
				String lineSql = " select ppl.foid oid,ppl.ftaskSingleOid taskSingleOid,ppl.fCode,ppl.FPLANENDDATE planEndDate,ppl.FREALENDDATE realEndDate,ppl.FprogressStatus progressStatus,ppl.FtaskScoreValue taskScoreValue,ppl.FtaskGetScore taskGerScore "
						+ "\tFROM TProjectPlanLine ppl  LEFT JOIN TProjectPlan pp ON ppl.fParent = pp.foid  LEFT JOIN TOrgUnit com ON pp.fCompanyOid = com.foid  LEFT JOIN TPROJECT pro ON ppl.FPROJECT = pro.fOid  LEFT JOIN TPlanManageSystemSet planset ON planset.fproject = pp.fproject"
						+ "\tWHERE 1=1 and pp.fproject ='"+poid+"' and\tppl.fplanType in(1,2) AND pp.fstatus = 3 AND ppl.FplanBeginDate IS NOT NULL AND ppl.FPLANENDDATE IS NOT NULL"
						+ "\tAND ppl.FISLEAF = 1 AND ppl.fprogressStatus <> 10 AND ppl.foperationStatus != 3\t"
						+ " AND ((\tplanset.fspecialplan = 1 AND (ppl.fplanType = 1\tOR ppl.fplanType = 2 )"
						+ " AND EXISTS (SELECT apsl.ftaskSingleOid FROM\ttAuditProjectPlanSummaryLine apsl LEFT JOIN TAuditProjectPlanSummary aps ON aps.foid = apsl.fparent"
						+ " WHERE aps.fstatus = 3 AND ppl.ftaskSingleOid = apsl.ftaskSingleOid ) ) OR ( planset.fspecialplan IS NULL OR planset.fspecialplan = 0 ) ) ";
				if(!controlLevelStr.equals("")){
					if(milestone){
						lineSql += " and (ppl.fismilestone=1 OR ppl.fcontrolLevel in ("+controlLevelStr+")) ";
					}else{
						lineSql += " and (ppl.fismilestone=0 AND ppl.fcontrolLevel in ("+controlLevelStr+")) ";
					}
				}else{
					if(milestone){
						lineSql += " and (ppl.fismilestone=1) ";
					}
				}
				lineSql += " and ( ( ppl.fprogressStatus not in(1,5,7) and ( year(ppl.fplanEndDate)< "+year+" or (year(ppl.fplanEndDate)="+year+" and month(ppl.fplanEndDate)<="+month+") )  "
						+ " or ppl.fprogressStatus in(1,5,7) ) \t)";

				System.out.println("sql==="+lineSql);

				List<Map<String, ?>> lineList = (List<Map<String, ?>>) (List) getBfpDao().findBySQL(lineSql,true);

				if(CollectionUtils.isNotEmpty(lineList)){
					Iterator<Map<String, ?>> lineit = lineList.iterator();
					//保存行数据
					while(lineit.hasNext()){
						Map<String, ?> lineMap = lineit.next();
						String oid = lineMap.get("oid").toString();
						String taskSingleOid = lineMap.get("taskSingleOid").toString();
						ProjectMonthgetScoreLineVO line = new ProjectMonthgetScoreLineVO();
						// The project-plan line oid is stored as monthPlanLineOid and, together
						// with the header oid, forms the upsert key.
						String sql_l = " select foid from tProjectMonthgetScoreLine where fMonthPlanLineOid = '"+ oid +"'"+ " and fparent='"+vo.getOid()+"'";
						List<Map<String, ?>> lstLines	= (List<Map<String, ?>>) (List) getBfpDao().findBySQL(sql_l,true);
						if(CollectionUtils.isNotEmpty(lstLines)){
							Map<String, ?> omap = lstLines.get(0);
							line.setOid(omap.get("foid").toString());
							line.setOprStatus((short)2);
						}else{
							String looid = ObjectIdGenerator.generateId(getConnection());
							line.setOid(looid);
							line.setOprStatus((short)1);
						}
						line.setStatus((short)3);
						line.setCompany(vo.getCompany());
						line.setCreateTime(vo.getCreateTime());
						line.setParent(vo);
						line.setMonthPlanLineOid(oid);
						line.setTaskSingleOid(taskSingleOid);
						Date planenDate = null;
						if(lineMap.get("planEndDate")!=null && StringUtils.isNotEmpty(lineMap.get("planEndDate").toString())){
							planenDate = new java.sql.Date(((Timestamp)lineMap.get("planEndDate")).getTime());
						}
						line.setPlanEndDate(planenDate);
						Date realEndDate = null;
						if(lineMap.get("realEndDate")!=null && StringUtils.isNotEmpty(lineMap.get("realEndDate").toString())){
							realEndDate = new java.sql.Date(((Timestamp)lineMap.get("realEndDate")).getTime());
						}
						line.setRealEndDate(realEndDate);
						line.setProgressStatus(lineMap.get("progressStatus")==null?(short)-1:Short.valueOf(lineMap.get("progressStatus")+""));
						line.setTaskScoreValue(lineMap.get("taskScoreValue")==null?0:Integer.valueOf(lineMap.get("taskScoreValue")+""));
						line.setTaskGerScore(NumberUtils.getBD(lineMap.get("taskGerScore")));

						/**
						 * 计划行之前已经存在则修改数据，不存在则新增数据
						 */

						if(CollectionUtils.isNotEmpty(lstLines)){
							getBfpDao().update(line);
						}else{
							getBfpDao().insert(line);

						}
					}

				}


			}
		}



	}

	/**
	 * For approved month-plan adjustments of one fixed year and month, this walks each line and
	 * reuses the adjustment's responsible department. It then looks for the same task in approved
	 * adjustments of that department.
	 */
	public void setDepartMonthGetScore() throws BfpException {
		int year = 2021;
		int month = 11;
		Calendar now = Calendar.getInstance();
		String hql = "from MonthPlanAdjustVO mp WHERE mp.status=3 and mp.planMonth ="+month+" and mp.planYear="+year;

		List<MonthPlanAdjustVO> planList = (List<MonthPlanAdjustVO>) getBfpDao().findByHQL(hql);

		if(planList.size()>0){
			for (MonthPlanAdjustVO vo:planList){
				Collection lineCollection = vo.getMonthPlanAdjustLine();
				if(lineCollection!=null){
					List<MonthPlanAdjustLineVO> lineList  = new ArrayList<>( lineCollection );

					for (MonthPlanAdjustLineVO line:lineList) {
						String taskSingleOid = line.getTaskSingleOid();
						// getResponseDepart() must be non-null for every adjustment that has
						// lines, or this throws a NullPointerException.
						String responseDepart = vo.getResponseDepart().getOid();
						// Results are ordered by plan month, so the first row is the earliest
						// matching month-plan line.
						String taskSql = "SELECT mpl.foid from TMonthPlanAdjustLine mpl "
								+ "\tLEFT JOIN TMonthPlanAdjust mp on mp.foid=mpl.fparent "
								+ "\tWHERE mp.fstatus=3 AND mpl.ftaskSingleOid='"+ taskSingleOid + "' AND mp.fresponseDepart='"+responseDepart+"'"
								+ "\tORDER BY mp.fplanMonth ";

						List<Map<String,?>> taskList = (List<Map<String, ?>>) (List) getBfpDao().findBySQL( taskSql, true );
						if(taskList.size()>0){
							Map<String, ?> obj = taskList.get( 0 );
							String oid = (String) obj.get("foid");

							// The first match is reloaded as a MonthPlanAdjustLineVO entity by its
							// oid through HQL.
							String taskhql = "from MonthPlanAdjustLineVO mpl WHERE mpl.oid='"+ oid+"'";
							List<MonthPlanAdjustLineVO> choList = (List<MonthPlanAdjustLineVO>) getBfpDao().findByHQL(taskhql);
							if(choList.size()>0){
                                line = choList.get( 0 );
							}

						}
					}
				}
			}

		}

		int count=0;

	}


	/**
	 * This expects a "year-month" string such as "yyyy-MM". Setting the one-based month into the
	 * zero-based Calendar.MONTH points at the following month. Day 0, which is the minimum 1 minus
	 * 1, then rolls back to the last day of the given month. For example, month 2 sets March, and
	 * day 0 gives the last day of February for that year.
	 */
	public String getLastDayOfMonth(String monthStr) {
		int year = Integer.parseInt(monthStr.split("-")[0]);
		int month = Integer.parseInt(monthStr.split("-")[1]);
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.YEAR, year);
		cal.set(Calendar.MONTH, month);
		int lastDay = cal.getMinimum(Calendar.DAY_OF_MONTH);
		cal.set(Calendar.DAY_OF_MONTH, lastDay - 1);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String lastDayOfMonth = sdf.format(cal.getTime());
		return lastDayOfMonth;
	}
}
