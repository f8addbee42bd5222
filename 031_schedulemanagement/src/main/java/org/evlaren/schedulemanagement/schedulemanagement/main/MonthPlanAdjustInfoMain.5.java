package org.evlaren.schedulemanagement.schedulemanagement.main;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ControlLevelBasicDataVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanAdjustLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanAdjustVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthScoreSetVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanLineVO;
import org.evlaren.schedulemanagement.utils.ScheduleManagerHelper;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.template.main.HdVoucherMain;

@SuppressWarnings("serial")
public class MonthPlanAdjustInfoMain extends HdVoucherMain implements IMonthPlanAdjustInfoMain {

	/**
	 * 将整数参数规范为数字文本（null 保持不变）
	 */
	private static String toIntLiteral(String value) {
		if (value == null) {
			return null;
		}
		// Re-printing the parsed value means the text that goes on is always plain digits.
		// Example: " 07 " becomes "7".
		return String.valueOf(Integer.parseInt(value.trim()));
	}

	/**
	 * 将逗号分隔的整数参数规范为数字列表文本（null 保持不变）
	 */
	private static String toIntList(String value) {
		if (value == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder();
		// Empty parts are skipped, so "1,,2," becomes "1,2". Any non-integer part throws
		// NumberFormatException.
		for (String part : value.split(",")) {
			String p = part.trim();
			if (p.length() == 0) {
				continue;
			}
			if (sb.length() > 0) {
				sb.append(',');
			}
			sb.append(Integer.parseInt(p));
		}
		return sb.toString();
	}

	/**
	 * 初始页面显示信息
	 */
    @SuppressWarnings({ "rawtypes", "unchecked", "unused" })
	public void selectShowInformation() throws BfpException { 
		
		getBfpActivityContext().put(getLoginNo()+"actionselectShowInformation", "actionselectShowInformation");
		String type = getParameter("type");//1-项目月度得分表（里程碑）/2项目月度得分表-计算基础
		MonthPlanAdjustVO vo = new MonthPlanAdjustVO();
		Calendar now = Calendar.getInstance();

		// type must be present, because equals is called on it.
		if(type.equals("1") ||type.equals("2")){

			String proOid = getParameter("proOid");
			// Single quotes are doubled because proOid is concatenated into SQL text.
			// String.valueOf turns null into the literal text "null".
			proOid = String.valueOf(proOid).replace("'", "''");//转义单引号
			// toIntLiteral parses the value as an integer, so only digits can reach the SQL.
			// Malformed input throws NumberFormatException.
			String realyear = toIntLiteral(getParameter("realyear"));
			String realmonth = toIntLiteral(getParameter("realmonth"));
			String show = getParameter("show");

			if(realyear!=null) vo.setPlanYear(Integer.valueOf(realyear));
			// The sumdepKPI and monthcomplete parameters, or sumcomplete and planKPI, must be
			// integers when show is 1 or 2.
			if(show.equals("1")){//显示模式实时基础表生成   （本月得分基础数据）
				if(realmonth!=null) vo.setPlanMonth(Integer.valueOf(realmonth));
				
				String sumdepKPI=getParameter("sumdepKPI");//总得分水准
				vo.setTaskScore(Integer.valueOf(sumdepKPI));
				String monthcomplete=getParameter("monthcomplete");//完成率
				vo.setMonthlyCompletion(Integer.valueOf(monthcomplete));
			}else if(show.equals("2")){//实时基础表
				String sumcomplete = getParameter("sumcomplete");//完成率
				vo.setMonthlyCompletion(Integer.valueOf(sumcomplete));
				String planKPI=getParameter("planKPI");//总得分水准
				vo.setTaskScore(Integer.valueOf(planKPI));
			}
			

			CompanyVO company = new CompanyVO();
			company.setOid("_DefaultCompanyOId");
			vo.setCompany(company);
			
			//业务计算规则 本月得分表的条线
			Collection monthScoreSet = (Collection) ScheduleManagerSettingsUtil.getInstance().getSettingValue("monthScoreSet",company,null);
			List<MonthScoreSetVO> monthScoreSetList =new ArrayList(monthScoreSet);
			Boolean isMilestone = false;
			String controlLevel = "";
			for (Iterator it=monthScoreSetList.iterator();it.hasNext();) {
				MonthScoreSetVO mon = (MonthScoreSetVO)it.next();
				// Only the score set whose objectKPI matches this label adds control levels. Codes
				// outside 0 to 5 are ignored.
				if ("\u9879\u76ee\u6708\u5ea6\u5f97\u5206\u8868".equals(mon.getObjectKPI())) {
					Set con = mon.getControlLevels();
					for (Object obj : con) {
						ControlLevelBasicDataVO v = (ControlLevelBasicDataVO) obj;
						System.out.print(v.getCode().equals("0"));
						if (v.getCode().equals("0")) {
							isMilestone = true;
						} else if (v.getCode().equals("1")) {
							controlLevel += "1,";
						} else if (v.getCode().equals("2")) {
							controlLevel += "2,";
						} else if (v.getCode().equals("3")) {
							controlLevel += "3,";
						} else if (v.getCode().equals("4")) {
							controlLevel += "4,";
						} else if (v.getCode().equals("5")) {
							controlLevel += "5,";
						}
					}
				}
			}

			//获取得分规则统一设置 begin
			String dateStr="";
			// These four settings are cast to int. If a setting is missing, the cast throws when
			// the null is unboxed.
			int departmentMonthKPI = (int) ScheduleManagerSettingsUtil.getInstance().getSettingValue(
					"departmentMonthKPI",company,null);// 得分规则
			int departmentDayKPI = (int) ScheduleManagerSettingsUtil.getInstance().getSettingValue(
					"departmentDayKPI",company,null);// 得分天

			int departmentTimeKPI = (int) ScheduleManagerSettingsUtil.getInstance().getSettingValue(
					"departmentTimeKPI",company,null);// 得分时
			int departmentBranchKPI = (int) ScheduleManagerSettingsUtil.getInstance().getSettingValue(
					"departmentBranchKPI",company,null);// 得分分
			// Rule 1 puts the scoring cutoff on the configured day, hour and minute of the current
			// month. Any other value puts it in the month after the plan month.
			if(departmentMonthKPI == 1) {
				now.set(Calendar.DATE, departmentDayKPI);
				now.set(Calendar.HOUR_OF_DAY, departmentTimeKPI);
				now.set(Calendar.MINUTE, departmentBranchKPI);
				// Only the date part is formatted, so the hour and minute set above do not change
				// dateStr.
				Date  date = now.getTime();
				dateStr = new SimpleDateFormat("yyyy-MM-dd").format(date);
			} else {
				// realmonth must be set here, or Integer.valueOf fails. Month 12 rolls over to
				// January of the next year.
				if(Integer.valueOf(realmonth)==12){
					now.set(Calendar.YEAR, Integer.valueOf(realyear)+1);
					now.set(Calendar.MONTH,0);
					now.set(Calendar.DATE, departmentDayKPI);
					now.set(Calendar.HOUR_OF_DAY, departmentTimeKPI);
					now.set(Calendar.MINUTE, departmentBranchKPI);
					Date  date = now.getTime();
					dateStr = new SimpleDateFormat("yyyy-MM-dd").format(date);
				}else{
					// Calendar.MONTH is 0-based, so passing the 1-based plan month gives the
					// following month. Example: realmonth 5 gives June.
					now.set(Calendar.MONTH,Integer.valueOf(realmonth));
					now.set(Calendar.DATE, departmentDayKPI);
					now.set(Calendar.HOUR_OF_DAY, departmentTimeKPI);
					now.set(Calendar.MINUTE, departmentBranchKPI);
					Date  date = now.getTime();
					dateStr = new SimpleDateFormat("yyyy-MM-dd").format(date);
				}
			}
			
			//获取得分规则统一设置end

			if (!"".equals(controlLevel)) {
				// Drops the trailing comma left by the loop. An empty level list stays empty so no
				// empty IN () is built.
				controlLevel = controlLevel.substring(0, controlLevel.length()-1);
			}

			String sql="";
				// The query is only built when show is 1. For any other show value, sql stays
				// empty and no lines are loaded.
				if("1".equals(show)){
					// For each task the newest line (Max foid) is kept, drawn from approved plans
					// (fstatus 3) of the year and month. Unfinished statuses pass if they end by
					// this month; statuses 1, 5 and 7 pass if feedback was given by the cutoff
					// date.
					sql="SELECT distinct mpl.ftaskSingleOid,Max(mpl.foid) AS moid  "+
							"from tMonthPlanAdjustLine mpl LEFT JOIN TMonthPlanAdjust pp ON mpl.fParent = pp.foid "+
							" where mpl.fproject ='"+proOid+"' and mpl.fprogressStatus <>10 "
							+"AND (mpl.fplanClassify=1 or mpl.fplanClassify=2) "
							+"AND pp.fstatus=3 "+
							" and pp.FplanYear ="+realyear  +
							" and pp.fplanMonth = "+realmonth+
							" and (( mpl.fprogressStatus not in(1,5,7) and (year(mpl.fplanEndDate)<"+realyear+
							" or (year(mpl.fplanEndDate)="+realyear+" and month(mpl.fplanEndDate)<="+realmonth+") ) )"
							+"\tor (mpl.fprogressStatus in(1,5,7) "
							+ "and mpl.fendFeedbackDate is not null and mpl.fendFeedbackDate <='" + dateStr + "'" + ")" + ")";
		 		 	// With milestone code 0 configured, milestone lines or lines in the listed
		 		 	// control levels pass. Without it, non-milestone lines or lines in the listed
		 		 	// levels pass. With only code 0 configured, only milestones pass.
		 		 	if(!controlLevel.equals("")){
		 				if(isMilestone){
		 					sql += " and (mpl.fmilestone=1 OR mpl.fcontrolLevel in ("+controlLevel+")) ";
		 				} else {
		 					sql += " and (mpl.fmilestone=0 OR mpl.fcontrolLevel in ("+controlLevel+")) ";
		 				}
		 			} else if(isMilestone){
		 				sql += " and (mpl.fmilestone=1) ";
		 			}
					sql += " group by mpl.ftaskSingleOid";
					System.out.println("monthplanViewSql==="+sql);
					List list = findBySQLMap(sql);
					if (CollectionUtils.isNotEmpty(list)) {
						Map map = new HashMap();
						String oids = "";
						for (Iterator it=list.iterator();it.hasNext();) {
							Map m = (Map)it.next();
							String oid = (String)m.get("moid");
							oids+=oid+",";
							map.put(oid, m);
						}
						// The same task can only yield one moid, so the IN list has no duplicate
						// tasks.
						String hql = "from MonthPlanAdjustLineVO mpl where mpl.oid in "+StringUtils.commaStrToSqlInValue(oids.substring(0, oids.length()-1));
						List<MonthPlanAdjustLineVO> rs = findByHQL(hql);
						
						// This branch sits inside show == 1, so the "2" check never holds there.
						if("2".equals(show) && CollectionUtils.isNotEmpty(rs)){
							for (Iterator it = rs.iterator();it.hasNext();) {
								MonthPlanAdjustLineVO line = (MonthPlanAdjustLineVO)it.next();
								if(line != null && line.getOprStatus()!=3){
									if(map.get(line.getOid())!=null){
										Map m = (Map)map.get(line.getOid());
										BigDecimal taskgerscore = NumberUtils.getBD(m.get("taskgerscore"));//个人实得分数
										line.setTaskGerScore(taskgerscore);			//个人实得分数
									}
								}
							}
						}
						
						// The project name is taken from the first line, so getProject must not be
						// null on it.
						if(rs.size()>0){
							vo.setAddInfo("proName", rs.get(0).getProject().getName());
						}
						vo.setMonthPlanAdjustLine(rs);
					}
			}else{//历史得分表（里程碑）和 历史基础表
				//历史得分表（里程碑）
				sql =" and mx.foid in ( "+
						"select msl.fMonthPlanLineOid from TProjectMonthgetScoreline msl left join TProjectMonthgetScore ms on ms.foid = msl.fparent "+
						" where 1=1 and ms.frealyear = "+realyear+" and ms.frealmonth = "+realmonth+" and ms.fproject = '"+proOid+"' "
						+ " )";
				List<ServiceParam> splist = new ArrayList();
				splist.add(new ServiceParam(sql,String.class)); 
				splist.add(new ServiceParam(true,boolean.class)); 
				List list =  (List)InvokeCtrlService("findValidateOrSubmitMasterPlan", splist);
				if(CollectionUtils.isNotEmpty(list)){			
					// The plan lines are keyed by line oid so each score row can be matched
					// through its moid.
					Map  lines = ScheduleManagerHelper.ListToMap(list);//key是任务行
					
					//根据项目ID和年、月查询出项目月度得分的行
					sql = " select msl.foid AS oid,msl.fMonthPlanLineOid AS moid,msl.ftaskSingleOid as taskSingleoid,msl.ftaskScorevalue as taskscorevalue  ,msl.ftaskgerscore as taskgerscore, p.foid as poid,p.fName as panme " + 
							" from TProjectMonthgetScoreline msl " + 
							" left join TProjectMonthgetScore ms on ms.foid = msl.fparent " + 
							" left join TPROJECT p on p.foid = ms.Fproject " + 
							" where 1=1 " + 
							" and ms.frealyear = "+realyear+" " + 
							" and ms.frealmonth = "+realmonth+"" + 
							" and ms.fproject = '"+proOid+"' " + 
							" ";
					list = findBySQLMap(sql);
					String oids = "";
					List<MonthPlanAdjustLineVO> rs = new ArrayList();
					for (Iterator it=list.iterator();it.hasNext();) {
						Map m = (Map)it.next();
						String oid = (String)m.get("moid");
						MonthPlanAdjustLineVO line = new MonthPlanAdjustLineVO();
						ProjectPlanLineVO pline  = (ProjectPlanLineVO)lines.get(oid);
						// Score rows with no matching plan line, or with oprStatus 3, are dropped.
						if(pline!=null && pline.getOprStatus()!=3){
							line.setIndex(pline.getIndex());
							line.setParent(vo);
							line.setTaskSingleOid(pline.getTaskSingleOid());
							line.setName(pline.getName());
							line.setTaskScore(pline.getTaskScoreValue());
							
							String poid = (String)m.get("poid"); 
							String panme = (String)m.get("panme");
							ProjectVO  p = new ProjectVO();
							p.setOid(poid);
							p.setName(panme);
							line.setProject(p);
							
							BigDecimal taskgerscore = NumberUtils.getBD(m.get("taskgerscore"));//个人实得分数
							line.setTaskGerScore(taskgerscore);			//个人实得分数
							line.setCode(pline.getCode());
							line.setPlanClassify(pline.getPlanType());
							line.setOperationStatus((short) 1);
							
							line.setTaskClass(pline.getTaskClass());
							line.setPlanType(pline.getPlanType());
							line.setAssess(true);
							line.setIsHost(true);
							line.setTaskType(pline.getTaskType());//任务类型
							line.setControlLevel(pline.getControlLevel()); //管控层级
							line.setName(pline.getName());// 任务名称
							line.setStandard(pline.getStandard());// 计划标准
							line.setPlanBeginDate(pline.getPlanBeginDate());// 开始时间
							line.setPlanEndDate(pline.getPlanEndDate());// 结束时间
							
							line.setResponsePeople(pline.getResponsePeople());  //责任人
							line.setCoorDepart(pline.getCoorDepart());  //协办部门
							line.setTaskContent(pline.getTaskContent());  //任务内容
							
							line.setTaskSingleOid(pline.getTaskSingleOid());
							line.setClassCode(pline.getClassCode());
							
							line.setCheckPerson(pline.getCheckPerson());
							//----进度
							line.setSchedule(pline.getProgress().intValue());
							line.setMilestone(pline.isIsMilestone());
							line.setGroupManagementNode(pline.getGroupManagementNode());
							line.setLeaf(pline.isLeaf());
							
							// If the plan line has no department, the header's responsible
							// department is used instead.
							line.setResponseDepart(pline.getResponseDepart()==null ? vo.getResponseDepart() : pline.getResponseDepart());
							line.setSchedule(pline.getProgress().intValue());
							line.setRealBeginDate(pline.getRealBeginDate());
							line.setRealEndDate(pline.getRealEndDate());
							line.setProgressStatus(pline.getProgressStatus());//进度状态
							line.setFeedbackStatus((short)1);
							
	                        rs.add(line);
						}

					}
					if(rs.size()>0){
						vo.setAddInfo("proName", rs.get(0).getProject().getName());
					}
					vo.setMonthPlanAdjustLine(rs);
				}
			}
		}else if(type.equals("3")){//条线月度本月得分情况
			String projectName = getParameter("projectName");//条线ID
			String userOid = getParameter("userOid");//人员ID
			String realyear = toIntLiteral(getParameter("planYear"));
			String realmonth = toIntLiteral(getParameter("realmonth"));
			
			String sql = "select cpws.fdepartment,sta.tname as username,dep.fname as depname from TCheckPlanWeightSetting cpws "
					+" LEFT JOIN TSysCoreStaff sta on sta.toid= cpws.fdepartmonthSelfEvaluationPerson "
					+" LEFT JOIN TOrgUnit dep on dep.fOid=cpws.fdepartment "
					+" where cpws.fdepartmonthSelfEvaluationPerson="+(userOid == null ? "null" : "'" + userOid.replace("'", "''") + "'");

			BfpDao dao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
			List rw = dao.findBySQL(sql,true);
			String depoid="";
			String username = "";
			String depname="";
			for (Iterator it =rw.iterator();it.hasNext();) {
				Map row = (Map)it.next();
					// The name comes from the first row only. Every row adds its department to the
					// IN list.
					if(username.equals("")){
						username = row.get("username").toString();
					}
					depoid+="'"+row.get("fdepartment").toString().trim()+"',";
					depname += row.get("depname").toString()+",";
			}
			vo.setAddInfo("username", username);
			if(realyear!=null) vo.setPlanYear(Integer.valueOf(realyear));
			if(realmonth!=null) vo.setPlanMonth(Integer.valueOf(realmonth));
			
			CompanyVO company = new CompanyVO();
			company.setOid("_DefaultCompanyOId");
			vo.setCompany(company);
			
			//业务计算规则 本月得分表的条线
			Collection monthScoreSet = (Collection) ScheduleManagerSettingsUtil.getInstance().getSettingValue("monthScoreSet",company,null);
			List<MonthScoreSetVO> monthScoreSetList =new ArrayList(monthScoreSet);
			Boolean isMilestone = false;
			String controlLevel = "";
			for (Iterator it=monthScoreSetList.iterator();it.hasNext();) {
				MonthScoreSetVO mon = (MonthScoreSetVO)it.next();
				if ("\u6761\u7ebf\u6708\u5ea6\u5f97\u5206\u8868-\u6761\u7ebf\u7ef4\u5ea6".equals(mon.getObjectKPI())) {
					Set con = mon.getControlLevels();
					for (Object obj : con) {
						ControlLevelBasicDataVO v = (ControlLevelBasicDataVO) obj;
						if (v.getCode().equals("0")) {
							isMilestone = true;
						} else if (v.getCode().equals("1")) {
							controlLevel += "1,";
						} else if (v.getCode().equals("2")) {
							controlLevel += "2,";
						} else if (v.getCode().equals("3")) {
							controlLevel += "3,";
						} else if (v.getCode().equals("4")) {
							controlLevel += "4,";
						} else if (v.getCode().equals("5")) {
							controlLevel += "5,";
						}
					}
				}
			}

			//获取得分规则统一设置 begin
			String dateStr="";
			int departmentMonthKPI = (int) ScheduleManagerSettingsUtil.getInstance().getSettingValue(
					"departmentMonthKPI",company,null);// 得分规则
			int departmentDayKPI = (int) ScheduleManagerSettingsUtil.getInstance().getSettingValue(
					"departmentDayKPI",company,null);// 得分天

			int departmentTimeKPI = (int) ScheduleManagerSettingsUtil.getInstance().getSettingValue(
					"departmentTimeKPI",company,null);// 得分时
			int departmentBranchKPI = (int) ScheduleManagerSettingsUtil.getInstance().getSettingValue(
					"departmentBranchKPI",company,null);// 得分分
			if(departmentMonthKPI == 1) {
				now.set(Calendar.DATE, departmentDayKPI);
				now.set(Calendar.HOUR_OF_DAY, departmentTimeKPI);
				now.set(Calendar.MINUTE, departmentBranchKPI);
				Date  date = now.getTime();
				dateStr = new SimpleDateFormat("yyyy-MM-dd").format(date);
			} else {
				if(Integer.valueOf(realmonth)==12){
					now.set(Calendar.YEAR, Integer.valueOf(realyear)+1);
					now.set(Calendar.MONTH,0);
					now.set(Calendar.DATE, departmentDayKPI);
					now.set(Calendar.HOUR_OF_DAY, departmentTimeKPI);
					now.set(Calendar.MINUTE, departmentBranchKPI);
					Date  date = now.getTime();
					dateStr = new SimpleDateFormat("yyyy-MM-dd").format(date);
				}else{
					now.set(Calendar.MONTH,Integer.valueOf(realmonth));
					now.set(Calendar.DATE, departmentDayKPI);
					now.set(Calendar.HOUR_OF_DAY, departmentTimeKPI);
					now.set(Calendar.MINUTE, departmentBranchKPI);
					Date  date = now.getTime();
					dateStr = new SimpleDateFormat("yyyy-MM-dd").format(date);
				}
			}
			
			//获取得分规则统一设置end

			if (!"".equals(controlLevel)) {
				controlLevel = controlLevel.substring(0, controlLevel.length()-1);
			}
			
			if (!"".equals(depoid)) {
				// If the user has no departments, depoid stays empty and the query below gets an
				// empty IN () list.
				depoid = depoid.substring(0, depoid.length()-1);
			}

			if (!"".equals(depname)) {
				depname = depname.substring(0, depname.length()-1);
				vo.setAddInfo("depname", depname);
			}
			
			//实时统计表
			sql="SELECT distinct mpl.ftaskSingleOid,Max(mpl.foid) AS moid  "+
			"from tMonthPlanAdjustLine mpl LEFT JOIN TMonthPlanAdjust pp ON mpl.fParent = pp.foid "+
			" where mpl.fresponseDepart in ("+depoid+") and mpl.fprogressStatus <>10 "
			+"AND pp.fstatus=3 "+
			" and pp.FplanYear ="+realyear  +
			" and pp.fplanMonth = "+realmonth+
			" and (( mpl.fprogressStatus not in(1,5,7) and (year(mpl.fplanEndDate)<"+realyear+
			" or (year(mpl.fplanEndDate)="+realyear+" and month(mpl.fplanEndDate)<="+realmonth+") ) )"
			+"\tor (mpl.fprogressStatus in(1,5,7) "
			+ "and mpl.fendFeedbackDate is not null and mpl.fendFeedbackDate <='" + dateStr + "' " + ")" + ")";
		 	if(!controlLevel.equals("")){
		 			if(isMilestone){
		 				sql += " and (mpl.fmilestone=1 OR mpl.fcontrolLevel in ("+controlLevel+")) ";
		 			} else {
		 				sql += " and (mpl.fmilestone=0 OR mpl.fcontrolLevel in ("+controlLevel+")) ";
		 			}
		 	} else if(isMilestone){
		 		sql += " and (mpl.fmilestone=1) ";
		 	}
			sql += " group by mpl.ftaskSingleOid";

			List list = findBySQLMap(sql);
			if (CollectionUtils.isNotEmpty(list)) {
				Map map = new HashMap();
				String oids = "";
				for (Iterator it=list.iterator();it.hasNext();) {
					Map m = (Map)it.next();
					String oid = (String)m.get("moid");
					oids+=oid+",";
					map.put(oid, m);
				}
				String hql = "from MonthPlanAdjustLineVO mpl where mpl.oid in "+StringUtils.commaStrToSqlInValue(oids.substring(0, oids.length()-1));
				List<MonthPlanAdjustLineVO> rs = findByHQL(hql);	
				vo.setMonthPlanAdjustLine(rs);
				}
			}else if(type.equals("4")){//部门月度得分表

				String poid = getParameter("oid");//月度调整计划ID
				poid = String.valueOf(poid).replace("'", "''");//转义单引号
				CompanyVO company = new CompanyVO();
				company.setOid("_DefaultCompanyOId");
				vo.setCompany(company);

				//业务计算规则 本月得分表的条线
				Collection monthScoreSet = (Collection) ScheduleManagerSettingsUtil.getInstance().getSettingValue("monthScoreSet",company,null);
				List<MonthScoreSetVO> monthScoreSetList =new ArrayList(monthScoreSet);
				Boolean isMilestone = false;
				String controlLevel = "";
				for (Iterator it=monthScoreSetList.iterator();it.hasNext();) {
					MonthScoreSetVO mon = (MonthScoreSetVO)it.next();
					if ("\u6761\u7ebf\u6708\u5ea6\u5f97\u5206\u8868-\u90e8\u95e8\u7ef4\u5ea6".equals(mon.getObjectKPI())) {
						Set con = mon.getControlLevels();
						for (Object obj : con) {
							ControlLevelBasicDataVO v = (ControlLevelBasicDataVO) obj;
							if (v.getCode().equals("0")) {
								isMilestone = true;
							} else if (v.getCode().equals("1")) {
								controlLevel += "1,";
							} else if (v.getCode().equals("2")) {
								controlLevel += "2,";
							} else if (v.getCode().equals("3")) {
								controlLevel += "3,";
							} else if (v.getCode().equals("4")) {
								controlLevel += "4,";
							} else if (v.getCode().equals("5")) {
								controlLevel += "5,";
							}
						}
					}
				}
				if (!"".equals(controlLevel)) {
					controlLevel = controlLevel.substring(0, controlLevel.length()-1);
				}
				MonthPlanAdjustLineVO linevo = new MonthPlanAdjustLineVO();
				MonthPlanAdjustVO adjustVo = new MonthPlanAdjustVO();
				String hql = " from MonthPlanAdjustVO vo where vo.oid='"+poid+"'";
				BfpDao dao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
				List<MonthPlanAdjustVO> mvo = dao.findByHQL(hql);
				// If no plan matches the oid, vo stays the new empty object, and its year and
				// month are read below.
				if(mvo.size()>0){
					vo = (MonthPlanAdjustVO) mvo.get(0);
				}
				//当前查询的LINE记录
	    		Collection<MonthPlanAdjustLineVO> coll = vo.getMonthPlanAdjustLine();
	    		// The old lines are cleared before the query results take their place.
	    		vo.removeAllLine("monthPlanAdjustLine");//清除当前VO条线的数据
	    		
	    		Collection collection = vo.getMonthPlanAdjustLine();
	    		int realyear = vo.getPlanYear();//月度计划实际年
	    		int realmonth = vo.getPlanMonth();//月度计划实际月
				
	    		
				String dateStr="";
				int departmentMonthKPI = (int) ScheduleManagerSettingsUtil.getInstance().getSettingValue(
						"departmentMonthKPI",company,null);// 得分规则
				int departmentDayKPI = (int) ScheduleManagerSettingsUtil.getInstance().getSettingValue(
						"departmentDayKPI",company,null);// 得分天

				int departmentTimeKPI = (int) ScheduleManagerSettingsUtil.getInstance().getSettingValue(
						"departmentTimeKPI",company,null);// 得分时
				int departmentBranchKPI = (int) ScheduleManagerSettingsUtil.getInstance().getSettingValue(
						"departmentBranchKPI",company,null);// 得分分
				if(departmentMonthKPI == 1) {
					now.set(Calendar.DATE, departmentDayKPI);
					now.set(Calendar.HOUR_OF_DAY, departmentTimeKPI);
					now.set(Calendar.MINUTE, departmentBranchKPI);
					Date  date = now.getTime();
					dateStr = new SimpleDateFormat("yyyy-MM-dd").format(date);
				} else {
					if(Integer.valueOf(realmonth)==12){
						now.set(Calendar.YEAR, Integer.valueOf(realyear)+1);
						now.set(Calendar.MONTH,0);
						now.set(Calendar.DATE, departmentDayKPI);
						now.set(Calendar.HOUR_OF_DAY, departmentTimeKPI);
						now.set(Calendar.MINUTE, departmentBranchKPI);
						Date  date = now.getTime();
						dateStr = new SimpleDateFormat("yyyy-MM-dd").format(date);
					}else{
						now.set(Calendar.MONTH,Integer.valueOf(realmonth));
						now.set(Calendar.DATE, departmentDayKPI);
						now.set(Calendar.HOUR_OF_DAY, departmentTimeKPI);
						now.set(Calendar.MINUTE, departmentBranchKPI);
						Date  date = now.getTime();
						dateStr = new SimpleDateFormat("yyyy-MM-dd").format(date);
					}
				}
				
	    		String sql = "SELECT distinct mpl.ftaskSingleOid,Max(mpl.foid) AS moid  "+
	    		"from tMonthPlanAdjustLine mpl LEFT JOIN TMonthPlanAdjust pp ON mpl.fParent = pp.foid "+
	    		" where mpl.fparent='"+poid+"' and mpl.fprogressStatus <>10 "
	    		+"AND pp.fstatus=3 "+
	    		" and pp.FplanYear ="+realyear  +
	    		" and pp.fplanMonth = "+realmonth+
	    		" and (( mpl.fprogressStatus not in(1,5,7) and (year(mpl.fplanEndDate)<"+realyear+
	    		" or (year(mpl.fplanEndDate)="+realyear+" and month(mpl.fplanEndDate)<="+realmonth+") ) )"
	    		+"\tor (mpl.fprogressStatus in(1,5,7) "
	    		+ "and mpl.fendFeedbackDate is not null and mpl.fendFeedbackDate <='" + dateStr + "' " + ")" + ")";
	    		if(!controlLevel.equals("")){
	    			if(isMilestone){
	    				sql += " and (mpl.fmilestone=1 OR mpl.fcontrolLevel in ("+controlLevel+")) ";
	    			} else {
	    				sql += " and (mpl.fmilestone=0 OR mpl.fcontrolLevel in ("+controlLevel+")) ";
	    			}
	    		} else if(isMilestone){
	    			sql += " and (mpl.fmilestone=1) ";
	    		}
	    		sql += " group by mpl.ftaskSingleOid";

	    		List list = findBySQLMap(sql);
	    		if (CollectionUtils.isNotEmpty(list)) {
					Map map = new HashMap();
					String oids = "";
					for (Iterator it=list.iterator();it.hasNext();) {
						Map m = (Map)it.next();
						String oid = (String)m.get("moid");
						oids+=oid+",";
						map.put(oid, m);
					}
					String hql1 = "from MonthPlanAdjustLineVO mpl where mpl.oid in "+StringUtils.commaStrToSqlInValue(oids.substring(0, oids.length()-1));
					List<MonthPlanAdjustLineVO> rs = findByHQL(hql1);	
					vo.setMonthPlanAdjustLine(rs);
					}
				// getResponseDepart must not be null on the loaded plan.
				String depOid = vo.getResponseDepart().getOid();
				DepartmentVO depart=new DepartmentVO();
				depart.setOid(depOid);
				List<ServiceParam> serviceParamList=new ArrayList();
				serviceParamList.add(new ServiceParam(depart,DepartmentVO.class));
				// The first staff returned for the department is shown as the evaluator.
				List deplist=  (List) InvokeCtrlService("findDeptDirectorByDept",serviceParamList);
				if(deplist!=null && !deplist.isEmpty()){
					StaffVO staff=(StaffVO)deplist.get(0);
					vo.setAddInfo("evName",staff.getName());
				}
			}else if(type.equals("5")){//条线月度得分表

				String poid = getParameter("oid");//月度调整计划ID
				poid = String.valueOf(poid).replace("'", "''");//转义单引号
				String projectoid = getParameter("projectoid");//项目ID
				projectoid = String.valueOf(projectoid).replace("'", "''");//转义单引号
				CompanyVO company = new CompanyVO();
				company.setOid("_DefaultCompanyOId");
				vo.setCompany(company);

				//业务计算规则 本月得分表的条线
				Collection monthScoreSet = (Collection) ScheduleManagerSettingsUtil.getInstance().getSettingValue("monthScoreSet",company,null);
				List<MonthScoreSetVO> monthScoreSetList =new ArrayList(monthScoreSet);
				Boolean isMilestone = false;
				String controlLevel = "";
				for (Iterator it=monthScoreSetList.iterator();it.hasNext();) {
					MonthScoreSetVO mon = (MonthScoreSetVO)it.next();
					// This uses the same department-dimension score set label as type 4.
					if ("\u6761\u7ebf\u6708\u5ea6\u5f97\u5206\u8868-\u90e8\u95e8\u7ef4\u5ea6".equals(mon.getObjectKPI())) {
						Set con = mon.getControlLevels();
						for (Object obj : con) {
							ControlLevelBasicDataVO v = (ControlLevelBasicDataVO) obj;
							if (v.getCode().equals("0")) {
								isMilestone = true;
							} else if (v.getCode().equals("1")) {
								controlLevel += "1,";
							} else if (v.getCode().equals("2")) {
								controlLevel += "2,";
							} else if (v.getCode().equals("3")) {
								controlLevel += "3,";
							} else if (v.getCode().equals("4")) {
								controlLevel += "4,";
							} else if (v.getCode().equals("5")) {
								controlLevel += "5,";
							}
						}
					}
				}
				if (!"".equals(controlLevel)) {
					controlLevel = controlLevel.substring(0, controlLevel.length()-1);
				}
				MonthPlanAdjustLineVO linevo = new MonthPlanAdjustLineVO();
				MonthPlanAdjustVO adjustVo = new MonthPlanAdjustVO();
				String hql = " from MonthPlanAdjustVO vo where vo.oid='"+poid+"'";
				BfpDao dao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
				List<MonthPlanAdjustVO> mvo = dao.findByHQL(hql);
				if(mvo.size()>0){
					vo = (MonthPlanAdjustVO) mvo.get(0);
				}
				//当前查询的LINE记录
	    		Collection<MonthPlanAdjustLineVO> coll = vo.getMonthPlanAdjustLine();
	    		vo.removeAllLine("monthPlanAdjustLine");//清除当前VO条线的数据
	    		
	    		int realyear = vo.getPlanYear();//月度计划实际年
	    		int realmonth = vo.getPlanMonth();//月度计划实际月
				
	    		
				String dateStr="";
				int departmentMonthKPI = (int) ScheduleManagerSettingsUtil.getInstance().getSettingValue(
						"departmentMonthKPI",company,null);// 得分规则
				int departmentDayKPI = (int) ScheduleManagerSettingsUtil.getInstance().getSettingValue(
						"departmentDayKPI",company,null);// 得分天

				int departmentTimeKPI = (int) ScheduleManagerSettingsUtil.getInstance().getSettingValue(
						"departmentTimeKPI",company,null);// 得分时
				int departmentBranchKPI = (int) ScheduleManagerSettingsUtil.getInstance().getSettingValue(
						"departmentBranchKPI",company,null);// 得分分
				if(departmentMonthKPI == 1) {
					now.set(Calendar.DATE, departmentDayKPI);
					now.set(Calendar.HOUR_OF_DAY, departmentTimeKPI);
					now.set(Calendar.MINUTE, departmentBranchKPI);
					Date  date = now.getTime();
					dateStr = new SimpleDateFormat("yyyy-MM-dd").format(date);
				} else {
					if(Integer.valueOf(realmonth)==12){
						now.set(Calendar.YEAR, Integer.valueOf(realyear)+1);
						now.set(Calendar.MONTH,0);
						now.set(Calendar.DATE, departmentDayKPI);
						now.set(Calendar.HOUR_OF_DAY, departmentTimeKPI);
						now.set(Calendar.MINUTE, departmentBranchKPI);
						Date  date = now.getTime();
						dateStr = new SimpleDateFormat("yyyy-MM-dd").format(date);
					}else{
						now.set(Calendar.MONTH,Integer.valueOf(realmonth));
						now.set(Calendar.DATE, departmentDayKPI);
						now.set(Calendar.HOUR_OF_DAY, departmentTimeKPI);
						now.set(Calendar.MINUTE, departmentBranchKPI);
						Date  date = now.getTime();
						dateStr = new SimpleDateFormat("yyyy-MM-dd").format(date);
					}
				}
				
	    		String sql = "SELECT distinct mpl.ftaskSingleOid,Max(mpl.foid) AS moid  "+
	    		"from tMonthPlanAdjustLine mpl LEFT JOIN TMonthPlanAdjust pp ON mpl.fParent = pp.foid "+
	    		" where mpl.fparent='"+poid+"' and mpl.fproject ='"+projectoid+"' "
	    		+"AND (mpl.fplanClassify=1 or mpl.fplanClassify=2) "
	    		+"and mpl.fprogressStatus <>10 "
	    		+"AND pp.fstatus=3 "+
	    		" and pp.FplanYear ="+realyear  +
	    		" and pp.fplanMonth = "+realmonth+" "+
	    		" and (( mpl.fprogressStatus not in(1,5,7) and (year(mpl.fplanEndDate)<"+realyear+
	    		" or (year(mpl.fplanEndDate)="+realyear+" and month(mpl.fplanEndDate)<="+realmonth+") ) )"
	    		+"\tor (mpl.fprogressStatus in(1,5,7) "
	    		+ "and mpl.fendFeedbackDate is not null and mpl.fendFeedbackDate <='" + dateStr + "' " + ")" + ")";
	    		if(!controlLevel.equals("")){
	    			if(isMilestone){
	    				sql += " and (mpl.fmilestone=1 OR mpl.fcontrolLevel in ("+controlLevel+")) ";
	    			} else {
	    				sql += " and (mpl.fmilestone=0 OR mpl.fcontrolLevel in ("+controlLevel+")) ";
	    			}
	    		} else if(isMilestone){
	    			sql += " and (mpl.fmilestone=1) ";
	    		}
	    		sql += " group by mpl.ftaskSingleOid";
	    		List list = findBySQLMap(sql);
	    		if (CollectionUtils.isNotEmpty(list)) {
					Map map = new HashMap();
					String oids = "";
					for (Iterator it=list.iterator();it.hasNext();) {
						Map m = (Map)it.next();
						String oid = (String)m.get("moid");
						oids+=oid+",";
						map.put(oid, m);
					}
					String hql1 = "from MonthPlanAdjustLineVO mpl where mpl.oid in "+StringUtils.commaStrToSqlInValue(oids.substring(0, oids.length()-1));
					List<MonthPlanAdjustLineVO> rs = findByHQL(hql1);	
					vo.setMonthPlanAdjustLine(rs);
					}
				String depOid = vo.getResponseDepart().getOid();
				DepartmentVO depart=new DepartmentVO();
				depart.setOid(depOid);
				List<ServiceParam> serviceParamList=new ArrayList();
				serviceParamList.add(new ServiceParam(depart,DepartmentVO.class));
				List deplist=  (List) InvokeCtrlService("findDeptDirectorByDept",serviceParamList);
				if(deplist!=null && !deplist.isEmpty()){
					StaffVO staff=(StaffVO)deplist.get(0);
					vo.setAddInfo("evName",staff.getName());
				}
			}else if(type.equals("6")){//部门月度得分表
				String poid = getParameter("oid");
				poid = String.valueOf(poid).replace("'", "''");//转义单引号
				// The control-level filter from the request is reduced to digits and commas. If
				// the parameter is absent, toIntList gives null and contains throws.
				String ctrlLevel = toIntList(getParameter("controlLevel"));
				String planSource = getParameter("planSource"); //规划分类
				CompanyVO company = new CompanyVO();
				company.setOid("_DefaultCompanyOId");
				vo.setCompany(company);

				//业务计算规则 部门月度得分表的条线
				Collection monthScoreSet = (Collection) ScheduleManagerSettingsUtil.getInstance().getSettingValue("monthScoreSet",company,null);
				List<MonthScoreSetVO> monthScoreSetList =new ArrayList(monthScoreSet);
				Boolean isMilestone = false;
				String controlLevel = "";
				for (Iterator it=monthScoreSetList.iterator();it.hasNext();) {
					MonthScoreSetVO mon = (MonthScoreSetVO)it.next();
					if ("\u90e8\u95e8\u6708\u5ea6\u5f97\u5206\u8868-\u90e8\u95e8\u7ef4\u5ea6".equals(mon.getObjectKPI())) {
						Set con = mon.getControlLevels();
						for (Object obj : con) {
							ControlLevelBasicDataVO v = (ControlLevelBasicDataVO) obj;
							if (v.getCode().equals("0")) {
								isMilestone = true;
							} else if (v.getCode().equals("1")) {
								controlLevel += "1,";
							} else if (v.getCode().equals("2")) {
								controlLevel += "2,";
							} else if (v.getCode().equals("3")) {
								controlLevel += "3,";
							} else if (v.getCode().equals("4")) {
								controlLevel += "4,";
							} else if (v.getCode().equals("5")) {
								controlLevel += "5,";
							}
						}
					}
				}
				if (!"".equals(controlLevel)) {
					controlLevel = controlLevel.substring(0, controlLevel.length()-1);
				}
				// A requested level containing the digit 0 switches the milestone mode on. Because
				// this is a substring test, "10" would count too.
				if(ctrlLevel.contains("0")){
					isMilestone=true;
				}
				MonthPlanAdjustLineVO linevo = new MonthPlanAdjustLineVO();
				MonthPlanAdjustVO adjustVo = new MonthPlanAdjustVO();
				String hql = " from MonthPlanAdjustVO vo where vo.oid='"+poid+"'";
				List<MonthPlanAdjustVO> mvo = findByHQL(hql);
				if(CollectionUtils.isNotEmpty(mvo)){
					vo = (MonthPlanAdjustVO) mvo.get(0);
				}
				//当前查询的LINE记录
	    		Collection<MonthPlanAdjustLineVO> coll = vo.getMonthPlanAdjustLine();
	    		vo.removeAllLine("monthPlanAdjustLine");//清除当前VO条线的数据
	    		
	    		int realyear = vo.getPlanYear();//月度计划实际年
	    		int realmonth = vo.getPlanMonth();//月度计划实际月
				
	    		
				String dateStr="";
				int departmentMonthKPI = (int) ScheduleManagerSettingsUtil.getInstance().getSettingValue(
						"departmentMonthKPI",company,null);// 得分规则
				int departmentDayKPI = (int) ScheduleManagerSettingsUtil.getInstance().getSettingValue(
						"departmentDayKPI",company,null);// 得分天

				int departmentTimeKPI = (int) ScheduleManagerSettingsUtil.getInstance().getSettingValue(
						"departmentTimeKPI",company,null);// 得分时
				int departmentBranchKPI = (int) ScheduleManagerSettingsUtil.getInstance().getSettingValue(
						"departmentBranchKPI",company,null);// 得分分
				if(departmentMonthKPI == 1) {
					now.set(Calendar.DATE, departmentDayKPI);
					now.set(Calendar.HOUR_OF_DAY, departmentTimeKPI);
					now.set(Calendar.MINUTE, departmentBranchKPI);
					Date  date = now.getTime();
					dateStr = new SimpleDateFormat("yyyy-MM-dd").format(date);
				} else {
					if(Integer.valueOf(realmonth)==12){
						now.set(Calendar.YEAR, Integer.valueOf(realyear)+1);
						now.set(Calendar.MONTH,0);
						now.set(Calendar.DATE, departmentDayKPI);
						now.set(Calendar.HOUR_OF_DAY, departmentTimeKPI);
						now.set(Calendar.MINUTE, departmentBranchKPI);
						Date  date = now.getTime();
						dateStr = new SimpleDateFormat("yyyy-MM-dd").format(date);
					}else{
						now.set(Calendar.MONTH,Integer.valueOf(realmonth));
						now.set(Calendar.DATE, departmentDayKPI);
						now.set(Calendar.HOUR_OF_DAY, departmentTimeKPI);
						now.set(Calendar.MINUTE, departmentBranchKPI);
						Date  date = now.getTime();
						dateStr = new SimpleDateFormat("yyyy-MM-dd").format(date);
					}
				}
				
	    		String sql="SELECT distinct mpl.ftaskSingleOid,Max(mpl.foid) AS moid  "+
	    		"from tMonthPlanAdjustLine mpl LEFT JOIN TMonthPlanAdjust pp ON mpl.fParent = pp.foid "+
	    		" where mpl.fparent='"+poid+"' and mpl.fprogressStatus <>10 "
	    		+"AND pp.fstatus=3 "    
	    		+"and mpl.fOperationStatus<> 3  "+
	    		" and pp.FplanYear ="+realyear  +
	    		" and pp.fplanMonth = "+realmonth+
	    		" and (( mpl.fprogressStatus not in(1,5,7) and (year(mpl.fplanEndDate)<"+realyear+
	    		" or (year(mpl.fplanEndDate)="+realyear+" and month(mpl.fplanEndDate)<="+realmonth+") ) )"
	    		+"\tor (mpl.fprogressStatus in(1,5,7) "
	    		+ ")" + ")";
	    		if(!controlLevel.equals("")){
	    			if(isMilestone){
	    				sql += " and (mpl.fmilestone=1 OR mpl.fcontrolLevel in ("+controlLevel+")) ";
	    			} else {
	    				// This branch puts the request's ctrlLevel, not the configured levels,
	    				// into the IN list. Both filters below can be added together.
	    				sql += " and mpl.fmilestone=0 and mpl.fcontrolLevel in ("+ctrlLevel+") ";
	    			}
	    		}
	    		if(StringUtils.isNotEmpty(ctrlLevel)){
	    			if(isMilestone){
	    				sql += " and (mpl.fmilestone=1 OR mpl.fcontrolLevel in ("+ctrlLevel+")) ";
	    			} else {
	    				sql += " and mpl.fmilestone=0 and mpl.fcontrolLevel in ("+ctrlLevel+") ";//加入筛选参数
	    			}
	    		}
	    		// Only a positive plan source narrows the plan classify. Zero or less leaves it
	    		// unfiltered.
	    		if(StringUtils.isNotEmpty(planSource) && NumberUtils.getInt(planSource)>0){
	    			sql += " and mpl.fplanClassify="+NumberUtils.getInt(planSource);
	    		}
	    		sql += " group by mpl.ftaskSingleOid";

	    		List list = findBySQLMap(sql);
	    		if (CollectionUtils.isNotEmpty(list)) {
					Map map = new HashMap();
					String oids = "";
					for (Iterator it=list.iterator();it.hasNext();) {
						Map m = (Map)it.next();
						String oid = (String)m.get("moid");
						oids+=oid+",";
						map.put(oid, m);
					}
					String hql1 = "from MonthPlanAdjustLineVO mpl where mpl.oid in "+StringUtils.commaStrToSqlInValue(oids.substring(0, oids.length()-1));
					List<MonthPlanAdjustLineVO> rs = findByHQL(hql1);	
					vo.setMonthPlanAdjustLine(rs);
					}
			}else if(type.equals("7")){//部门人员当月任务成就记录表
				String poid = getParameter("oid");
				poid = String.valueOf(poid).replace("'", "''");//转义单引号
				String toid = getParameter("toid");
				CompanyVO company = new CompanyVO();
				company.setOid("_DefaultCompanyOId");
				vo.setCompany(company);

				//业务计算规则 部门月度得分表的条线
				Collection monthScoreSet = (Collection) ScheduleManagerSettingsUtil.getInstance().getSettingValue("monthScoreSet",company,null);
				List<MonthScoreSetVO> monthScoreSetList =new ArrayList(monthScoreSet);
				Boolean isMilestone = false;
				String controlLevel = "";
				for (Iterator it=monthScoreSetList.iterator();it.hasNext();) {
					MonthScoreSetVO mon = (MonthScoreSetVO)it.next();
					if ("\u90e8\u95e8\u6708\u5ea6\u5f97\u5206\u8868-\u4eba\u5458\u7ef4\u5ea6".equals(mon.getObjectKPI())) {
						Set con = mon.getControlLevels();
						for (Object obj : con) {
							ControlLevelBasicDataVO v = (ControlLevelBasicDataVO) obj;
							if (v.getCode().equals("0")) {
								isMilestone = true;
							} else if (v.getCode().equals("1")) {
								controlLevel += "1,";
							} else if (v.getCode().equals("2")) {
								controlLevel += "2,";
							} else if (v.getCode().equals("3")) {
								controlLevel += "3,";
							} else if (v.getCode().equals("4")) {
								controlLevel += "4,";
							} else if (v.getCode().equals("5")) {
								controlLevel += "5,";
							}
						}
					}
				}
				if (!"".equals(controlLevel)) {
					controlLevel = controlLevel.substring(0, controlLevel.length()-1);
				}
				MonthPlanAdjustLineVO linevo = new MonthPlanAdjustLineVO();
				MonthPlanAdjustVO adjustVo = new MonthPlanAdjustVO();
				String hql = " from MonthPlanAdjustVO vo where vo.oid='"+poid+"'";
				BfpDao dao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
				List<MonthPlanAdjustVO> mvo = dao.findByHQL(hql);
				if(mvo.size()>0){
					vo = (MonthPlanAdjustVO) mvo.get(0);
				}
				//当前查询的LINE记录
	    		Collection<MonthPlanAdjustLineVO> coll = vo.getMonthPlanAdjustLine();
	    		vo.removeAllLine("monthPlanAdjustLine");//清除当前VO条线的数据
	    		
	    		int realyear = vo.getPlanYear();//月度计划实际年
	    		int realmonth = vo.getPlanMonth();//月度计划实际月
				
	    		
				String dateStr="";
				int departmentMonthKPI = (int) ScheduleManagerSettingsUtil.getInstance().getSettingValue(
						"departmentMonthKPI",company,null);// 得分规则
				int departmentDayKPI = (int) ScheduleManagerSettingsUtil.getInstance().getSettingValue(
						"departmentDayKPI",company,null);// 得分天

				int departmentTimeKPI = (int) ScheduleManagerSettingsUtil.getInstance().getSettingValue(
						"departmentTimeKPI",company,null);// 得分时
				int departmentBranchKPI = (int) ScheduleManagerSettingsUtil.getInstance().getSettingValue(
						"departmentBranchKPI",company,null);// 得分分
				if(departmentMonthKPI == 1) {
					now.set(Calendar.DATE, departmentDayKPI);
					now.set(Calendar.HOUR_OF_DAY, departmentTimeKPI);
					now.set(Calendar.MINUTE, departmentBranchKPI);
					Date  date = now.getTime();
					dateStr = new SimpleDateFormat("yyyy-MM-dd").format(date);
				} else {
					if(Integer.valueOf(realmonth)==12){
						now.set(Calendar.YEAR, Integer.valueOf(realyear)+1);
						now.set(Calendar.MONTH,0);
						now.set(Calendar.DATE, departmentDayKPI);
						now.set(Calendar.HOUR_OF_DAY, departmentTimeKPI);
						now.set(Calendar.MINUTE, departmentBranchKPI);
						Date  date = now.getTime();
						dateStr = new SimpleDateFormat("yyyy-MM-dd").format(date);
					}else{
						now.set(Calendar.MONTH,Integer.valueOf(realmonth));
						now.set(Calendar.DATE, departmentDayKPI);
						now.set(Calendar.HOUR_OF_DAY, departmentTimeKPI);
						now.set(Calendar.MINUTE, departmentBranchKPI);
						Date  date = now.getTime();
						dateStr = new SimpleDateFormat("yyyy-MM-dd").format(date);
					}
				}
				
	    		String sql="SELECT distinct mpl.ftaskSingleOid,Max(mpl.foid) AS moid  "+
	    		"from tMonthPlanAdjustLine mpl LEFT JOIN TMonthPlanAdjust pp ON mpl.fParent = pp.foid "+
	    		" where mpl.fparent='"+poid+"' and mpl.fprogressStatus <>10 "
	    		+"AND pp.fstatus=3 "    
	    		+"and mpl.fleaf=1 "
	    		+"and foperationStatus<>3 "+
	    		" and pp.FplanYear ="+realyear  +
	    		" and pp.fplanMonth = "+realmonth+
	    		" and (( mpl.fprogressStatus not in(1,5,7) and (year(mpl.fplanEndDate)<"+realyear+
	    		" or (year(mpl.fplanEndDate)="+realyear+" and month(mpl.fplanEndDate)<="+realmonth+") ) )"
	    		+"\tor (mpl.fprogressStatus in(1,5,7) "
	    		+ "and mpl.fendFeedbackDate is not null and mpl.fendFeedbackDate <='" + dateStr + "' " + ")" + ")";
	    		if(!controlLevel.equals("")){
	    			if(isMilestone){
	    				sql += " and (mpl.fmilestone=1 OR mpl.fcontrolLevel in ("+controlLevel+")) ";
	    			} else {
	    				sql += " and (mpl.fmilestone=0 OR mpl.fcontrolLevel in ("+controlLevel+")) ";
	    			}
	    		} else if(isMilestone){
	    			sql += " and (mpl.fmilestone=1) ";
	    		}
	    		sql += " group by mpl.ftaskSingleOid";
	    		List list = findBySQLMap(sql);
	    		if (CollectionUtils.isNotEmpty(list)) {
					Map map = new HashMap();
					String oids = "";
					for (Iterator it=list.iterator();it.hasNext();) {
						Map m = (Map)it.next();
						String oid = (String)m.get("moid");
						oids+=oid+",";
						map.put(oid, m);
					}
					String hql1 = "from MonthPlanAdjustLineVO mpl where mpl.oid in "+StringUtils.commaStrToSqlInValue(oids.substring(0, oids.length()-1));
					List<MonthPlanAdjustLineVO> rs = findByHQL(hql1);	
					vo.setMonthPlanAdjustLine(rs);
					//只保留责任人包含该人员的行
					List<MonthPlanAdjustLineVO> rw = new ArrayList();
					// Only lines where toid is among the responsible people are kept.
					// getResponsePeople must not be null.
					for(MonthPlanAdjustLineVO l : rs){
						Set<StaffVO> se = l.getResponsePeople() ;
						List<StaffVO> ss = new ArrayList(se);
						boolean in = false;
						for(int i = 0 ; i < ss.size(); i++){
							StaffVO sta = ss.get(i);
							if(sta.getOid().equals(toid)){
								in = true;
								break;
							}
						}
						if(in)rw.add(l);
					}
					vo.setMonthPlanAdjustLine(rw);
					}
			}
		
		
		List<MonthPlanAdjustLineVO> articles = new ArrayList();
		MonthPlanAdjustLineVO line;
		
		int sumfeedbackStatus = 0;
		Collection<MonthPlanAdjustLineVO> colls = vo.getMonthPlanAdjustLine();
		Calendar calendar = Calendar.getInstance(); 
		calendar.setTime(new Date()); 
		if(colls != null){
			int planscore = 0;
			BigDecimal taskgetscore = BigDecimal.ZERO;
			int taskNoScore = 0;
			for(Iterator it = colls.iterator(); it.hasNext(); ){
				line = (MonthPlanAdjustLineVO) it.next();
				Calendar cal = Calendar.getInstance();
				// A line with no plan end date keeps the current date in cal, so its year and
				// month are those of today.
				if(line.getPlanEndDate()!=null)cal.setTime(line.getPlanEndDate());
				int year = cal.get(Calendar.YEAR);
				int month = cal.get(Calendar.MONTH) + 1;
				boolean flag = false;
				// A line counts toward the score when it is in progress status 1, 5 or 7, or when
				// it is in any other status and its plan end falls on or before the plan year and
				// month. Example: plan month 2024-03 with an end date in 2024-04 and status 2 is
				// not counted, so its task score is set to 0.
				if ((line.getProgressStatus()!=1 && line.getProgressStatus()!=5 && line.getProgressStatus()!=7 && (year < vo.getPlanYear() || (year == vo.getPlanYear() && month <= vo.getPlanMonth()))) 
						|| line.getProgressStatus()==1 ||line.getProgressStatus()==5 || line.getProgressStatus()==7){
					flag = true;
				}
				if(flag){
					if(line.getProgressStatus()==1 ||line.getProgressStatus()==5|| line.getProgressStatus()==7 ){
						// For lines in status 1, 5 or 7 the gap between planned and actual score
						// is added up. getTaskGerScore must not be null here, or intValue throws.
						taskNoScore = taskNoScore + line.getTaskScore()-line.getTaskGerScore().intValue();
					}
				}else{
					// Zeroing the task score on the line itself means the page shows 0 as well as
					// leaving the score out of planscore.
					line.setTaskScore(0);
				}
				planscore += line.getTaskScore();
				taskgetscore = NumberUtils.add(taskgetscore,line.getTaskGerScore());
				
				// Non-leaf lines with plan classify 6 get progress status -1 and skip the feedback
				// lookup.
				if(!line.isLeaf() && line.getPlanClassify()==6){
					line.setProgressStatus(Short.valueOf("-1"));
				}else{
					// The first query only checks that at least one approved feedback in status 1,
					// 5 or 7 exists for this task and line. The second then takes the newest
					// approved feedback for the task, whatever its status.
					List feedbacks = findBySQL("select top 1 foid from TPROJECTPLANEXECUTEFEEDBACK  where ftasksingleoid='"+line.getTaskSingleOid()+"' " 
							+ " and fclassOid='"+line.getOid()+"'" 
							+" and fStatus=3 and FSCHEDULESTATUS in(1,5,7)");
					
					if(CollectionUtils.isNotEmpty(feedbacks)){
						int feedbackRows = 0;
						String feedbackStatus = "-1";
						
						feedbacks = findBySQL("select top 1 FSCHEDULESTATUS from TPROJECTPLANEXECUTEFEEDBACK  where ftasksingleoid='"+line.getTaskSingleOid()+"' " 
								+ " and fStatus=3 ORDER BY FFEEDBACKDATE desc;");
						if(feedbacks != null && !feedbacks.isEmpty()){
							feedbackRows = 1;
							// findBySQL returns each row as a list, so the first cell of the first
							// row holds the status.
							feedbacks = (List) feedbacks.get(0);
							feedbackStatus = feedbacks.get(0)+"";
						}
						
						ScheduleManagerHelper.calPlanFinishStatus(line,calendar,feedbackRows,feedbackStatus);
					} 
				}

				// When plancycle is on, each line adds up to 2 to feedbackStatus: one if no
				// feedback this month was at or before hour 15, and one if none was after it.
				boolean plancycle = (boolean) ScheduleManagerSettingsUtil.getInstance().getSettingValue("plancycle",vo.getCompany(),null);
				if(plancycle){
					now = Calendar.getInstance();
					String sql = "SELECT ffeedBackDate  from TProjectPlanExecuteFeedBack  WHERE  fclassOid='"+line.getOid()+"' "
							+" AND SUBSTRING(CONVERT(VARCHAR(7),ffeedBackDate,120),6,2)="+now.get(Calendar.MONTH);
					List feed = findBySQL(sql);

					// The pattern uses hh, which is the 12-hour clock, so a 15:00 timestamp reads
					// back as hour 3. The <=15 and >15 tests below depend on this parsing.
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
					boolean shang = true;
					boolean xia = true;
					if(feed.size()>0){
						for(int i = 0; i<feed.size(); i++){
							Date feeddate = null;
							try {
								List feedl = (List)feed.get(i);
								feeddate = sdf.parse(feedl.get(0).toString());
							} catch (ParseException e) {
								e.printStackTrace();
							}
							Calendar feedcal = Calendar.getInstance();
							// If parsing failed, feeddate is still null when it is handed to
							// setTime.
							feedcal.setTime(feeddate);

							if(feedcal.get(Calendar.HOUR_OF_DAY)<=15){
								shang = false;
							}
							if(feedcal.get(Calendar.HOUR_OF_DAY) > 15){
								xia = false;
							}
						}
					}
					if(shang)sumfeedbackStatus++;
					if(xia)sumfeedbackStatus++;
				}
			}
			vo.setAddInfo("taskgetscore", taskgetscore);
			
			// Types 1 and 2 keep the score level and completion taken from request parameters when
			// show is 1 or 2; every other type recomputes both from the loaded lines.
			if(!type.equals("1") && !type.equals("2")){
				vo.setTaskScore(planscore);
				if(planscore>0){
					// Completion is rounded half-up to a whole percent of the summed plan score.
					// Example: 37.5 got out of 50 planned gives 3750/50 = 75. The planscore > 0
					// guard keeps this divide away from zero.
					vo.setMonthlyCompletion(Integer.valueOf((taskgetscore.multiply(new BigDecimal(100)).divide(new BigDecimal(vo.getTaskScore()),0,BigDecimal.ROUND_HALF_UP)).toString()));
				}else{
					vo.setMonthlyCompletion(0);
				}
			}

			vo.setAddInfo("feedbackStatus", sumfeedbackStatus);
			vo.setAddInfo("type", type);
			vo.setAddInfo("taskNoScore", taskNoScore);
		}

		enrollOprValueObject(vo);
		addInitData("oprValueObject", vo);
	
	}
	
}
