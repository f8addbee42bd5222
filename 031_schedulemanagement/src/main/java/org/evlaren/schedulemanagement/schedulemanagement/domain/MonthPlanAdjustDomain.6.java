package org.evlaren.schedulemanagement.schedulemanagement.domain;
import java.sql.Timestamp;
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
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.DateUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.hrsystem.timemanage.main.DateUtil;
import org.evlaren.schedulemanagement.constant.progressStatusCon;
import org.evlaren.schedulemanagement.schedulemanagement.main.ScheduleManagerSettingsUtil;
import org.evlaren.schedulemanagement.schedulemanagement.vo.PlanManageSystemSetVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.PlanMessageSetLineVO;
import org.evlaren.schedulemanagement.utils.ScheduleManagerHelper;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.user.vo.UserVO;

public class MonthPlanAdjustDomain extends HdVoucherDomain implements IMonthPlanAdjustDomain {

	public List findMonthPlanFeedBack(UserVO user, Map<String,String> conds, int pageSize, int page) throws BfpException {
		String select = "select line.fCompanyOid companyOid,line.foid oid,line.fstatus status,line.fcode code,line.fname name,g.fname groupManagementNode,line.fmilestone milestone,"
			+ "line.FSCHEDULE progress,"
			+ "Ceiling(line.ftimelimit) duration,"
			+ "spt.fname planType,"
			+ "ISNULL(line.frealEndDate,line.fexpecteEndDate) finishDate,"
			+ "line.fplanbeginDate planBeginDate,line.FPLANENDDATE planEndDate,"
			+ "line.ftaskScore as taskScore," +
			  "line.ftaskGerScore as  taskGerScore,"
			+ "line.frealBeginDate realBeginDate,line.FREALENDDATE realEndDate,line.fcontrolLevel controlLevel,(case line.ffeedbackStatus when -1 then 1 else line.ffeedbackStatus end ) feedbackStatus,line.fclasscode planClassCode,line.ftaskSingleOid taskSingleOid,"
			+ "line.fplanType monthPlanType,line.FPLANCLASSIFY planTypeNew,"
			+ "(select fname from TDelayReason where foid = line.fdelayReasonClassfiy ) as delayReasonClassfiy,"
			+ "line.fdelayReason delayReason,line.fremedialMeasure remedialMeasure,line.fcheckPersonScore checkPersonScore,line.fcheckEvaluationExplain checkEvaluationExplain,"
			+ "proj.fname project,proj.foid projectOid,proj.fcode projectCode,planDept.fname planDepartment,planDept.foid planDepartmentOid,dept.fname responseDepart,dept.fcode responseDepartCode,"
			+ "line.FSTRUID struId,"
			+ "line.fprogressRemark finallyRemark,"
			+ "(select count(fb.foid) from tProjectPlanExecuteFeedBack fb where fstatus in (2,3) and ftasksingleoid=line.ftasksingleoid) feedbackRows,"
			+ "line.FPROGRESSSTATUS finishStatus,"
			+ "(select stuff((select ','+staff.tname from tsyscorestaff staff left join TMonthPlanAdjustLinePeopleRel rel "
			+ "on rel.fStaffOid=staff.toid "
			+ "where rel.fmonthplanAdjustlineOid=line.fOid "
			+ "order by staff.tcode for xml path('')),1,1,space(0))) dutyPerson,"
			+ "(select stuff((select ','+staff.tname from tsyscorestaff staff left join TMonthPlanAdjustLineCheckPersonRel rel "
			+ "on rel.fStaffOid=staff.toid "
			+ "where rel.fmonthplanAdjustlineOid=line.fOid "
			+ "order by staff.tcode for xml path('')),1,1,space(0))) checkPerson,"
			
			+ "(select stuff((select ','+dept.fname from "
			+ "torgunit dept" 
			+ " left join TDeptAdjustPlanLineDeptRel rel on rel.fdepartmentOid=dept.foid "
			+ "where rel.fAdjustPlanEditLineOid=line.fOid order by dept.fstruId for xml path('')),1,1,space(0))) coorDepart,"
			
			+ "line.fstandard standard,"
			+ "line.ffollow follow,"
			+ "line.fsuperiorTask superiorTask,"
			+ "line.fsuperiorTaskName superiorTaskName,"
			+ "line.fremark remark,"
			+ "line.fexpecteEndDate expecteEndDate,"
			+ "line.fselfScore selfScore,"
			+ "line.fcheckScore checkScore,"
			+ "line.fmanagerScore managerScore,parent.fselfScore departSelfScore,parent.fcheckScore departCheckScore,parent.fmanagerScore departManagerScore,parent.fscore departScore,line.fweight weight,stf.tname departResponsePeople,"
			+ "checkPlanRemark=(select top 1 fRemark from TCHECKPLAN where FplanOid = parent.fOid and FcheckType = 1),"
			+ "(select COUNT(foid) from TATTACHMENT where FVOUCHEROID in (select foid from TPROJECTPLANEXECUTEFEEDBACK where fstatus=3 and fclassOid=line.foid)) attas,"
			+ "(SELECT count(foid) from TPROJECTPLANEXECUTEFEEDBACK where FSTATUS<>7 and ftaskSingleOid=line.ftaskSingleOid and FSRCVOUCHEROID is null) feedbackCount, "
			+ "(select top 1 u.fname name from twfbizmail m " +
			  "left join tWfMailParticipator p " +
			  "on m.foid=p.fwfbizmail " +
			  "left join tuser u " +
			  "on u.foid=p.entityoid and p.entitymetavalue='UserVO'  " +
			  "where m.fstatus=1 " +
			  "and m.fsrcoid in (select TOP 1 foid from TPROJECTPLANEXECUTEFEEDBACK "
			+ "where FSTATUS<>7 and ftaskSingleOid=line.ftaskSingleOid and FSRCVOUCHEROID is null ORDER BY FCREATETIME desc)) currentAudit,"
			// 是否是责任人
			+ "(select COUNT(*) from TMonthPlanAdjustLinePeopleRel where fStaffOid='"+(user.getStaff()==null?"":user.getStaff().getOid())+"' and fMonthPlanAdjustLineOid=line.fOid) responsePeopleSort "
			//本月填报时间.
			+ " ,(select top(1) ffeedBackDate from tProjectPlanExecuteFeedBack b where b.fclassOid=line.foid and b.fstatus in(2,3) order by ffeedBackDate desc)  feedBackDate "
			+ " ,(select top(1) ffeedBackDate from tProjectPlanExecuteFeedBack b where b.ftasksingleoid=line.ftaskSingleOid and b.fstatus in(2,3) order by ffeedBackDate desc)  endFeedbackDate "
			
			+ "from TMonthPlanAdjustLine line "
			+ "left join TMonthPlanAdjust parent on parent.foid=line.fparent "
			+ "left join TOrgUnit dept on dept.foid=line.fresponseDepart "
			+ "left join tsyscorestaff stf on stf.toid=parent.FRESPONSEPEOPLE "
			+ "left join TOrgUnit planDept on planDept.foid=parent.FRESPONSEDEPART "
			+ "left join TSPECIALIZEDPLANTYPE spt on spt.foid=line.ftaskType "
			+"left join TProject proj on proj.foid=line.fProject ";
		select+= " left join TgroupManagementNode g on g.foid=line.fgroupManagementNode ";
		String where =" where 1=1 "
				+ " and line.fleaf=1 and line.fparent is not null " 
				+ " and line.FOPERATIONSTATUS<>3 and line.fprogressStatus<>10 ";
		
		String dateModel=conds.get("dateModel");
		Calendar c=Calendar.getInstance();
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		
		int year=c.get(Calendar.YEAR);
		int month=c.get(Calendar.MONTH)+1;
		SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
		
		if("1".equals(dateModel)){//本月
			conds.put("year", year+"");
			conds.put("month", month+"");
		}else if("2".equals(dateModel)){//上月
			if(month==1){
				month=12;
				year--;
			}else{
				month--;
			}
			conds.put("year", year+"");
			conds.put("month", month+"");
		}else if("3".equals(dateModel)){//本周
			conds.put("year", year+"");
			conds.put("month", month+"");
			String begin = sdf.format(DateUtil.getBeginDayOfWeek());
			String end = sdf.format(DateUtil.getEndDayOfWeek());
			
			where+="and ((line.fplanBeginDate<='"
				+begin
				+"' and line.frealEndDate is null) "
				+"or (line.fplanBeginDate>='"
				+begin
				+"' and line.fplanBeginDate<='"
				+end
				+"') "
				+"or (line.fplanEndDate>='"
				+begin
				+"' and line.fplanEndDate<='"
				+end
				+"')"
				+"or (line.frealEndDate>='"
				+begin
				+"' and line.frealEndDate<='"
				+end
				+"'))";
		}else if("4".equals(dateModel)){
			conds.put("year", year+"");
			conds.put("month", month+"");
			String begin = null;
			String end = null;
			begin = end = sdf.format(new Date());
			where+="and ((line.fplanBeginDate<='"
				+begin
				+"' and line.frealEndDate is null) "
				+"or (line.fplanBeginDate>='"
				+begin
				+"' and line.fplanBeginDate<='"
				+end
				+"') "
				+"or (line.fplanEndDate>='"
				+begin
				+"' and line.fplanEndDate<='"
				+end
				+"')"
				+"or (line.frealEndDate>='"
				+begin
				+"' and line.frealEndDate<='"
				+end
				+"'))";
		}
		if(conds.get("taskClass")!=null){//任务分类
			String taskClass = conds.get("taskClass");
			if(!"m".equals(taskClass)){//不为全部
				taskClass=taskClass.replace("m", "1,2,4,5,6,8");
				where+="and line.FPLANCLASSIFY in("+taskClass+") ";
			}
		}
		//预警工作
		if(conds.get("warnJob")!=null){
			String warnJob = conds.get("warnJob");
			PlanManageSystemSetVO setting = ScheduleManagerSettingsUtil.getInstance().getSettings(user.getCompany(),null);
			Collection messages = setting.getPlanMessageSetLine();
			Map<String,String> params=new HashMap<String, String>();
			if(warnJob.contains("1") || warnJob.contains("2")){
				if (messages == null) return new ArrayList();
				String startWhere = "1<>1";
				String endWhere = "1<>1";
				StringBuilder sb = new StringBuilder();
				for(Iterator it = messages.iterator(); it.hasNext();){
					PlanMessageSetLineVO pm = (PlanMessageSetLineVO) it.next();
					if(warnJob.contains("1")){
						startWhere = "(fplanBeginDate>='"+sdf.format(new Date())+"' and " +
								"DATEDIFF(DAY,GETDATE(),fplanBeginDate)>=0 and DATEDIFF(DAY,GETDATE(),fplanBeginDate)<="+
							pm.getPlanBeginDateDay() +")";
					}
					if(warnJob.contains("2")){
						endWhere = "(fplanBeginDate<'"+sdf.format(new Date())+"' and " +
								"ISNULL(fexpecteEndDate, fplanEndDate)>='"+sdf.format(new Date())+"' and " +
								"DATEDIFF(DAY,GETDATE(),ISNULL(fexpecteEndDate, fplanEndDate))<="+
						pm.getPlanEndDateDay() +")";
					}
					List ls = this.getBfpDao().findBySQL(
							"select l.foid oid from TMonthPlanAdjustLine l left join TMonthPlanAdjust p on p.foid=l.fparent where " +
							"p.fplanYear="+year+" and p.fplanMonth="+month+" and p.fstatus=3 " +
							"and l.frealEndDate is null" +
							" and l.fcontrolLevel="+pm.getControlLevel() +
							" and ("+startWhere+"or "+endWhere+")",true);
					if(ls!=null){
						for(Iterator itt=ls.iterator();itt.hasNext();){
							Map item = (Map) itt.next();
							String oid=(String)item.get("oid");
							if(!sb.toString().contains(oid)){
								sb.append(oid).append(",");
							}
						}
					}
				}
				if (sb.length() > 0) {
					where += "and line.foid in ('"
							+ sb.substring(0, sb.length() - 1).replaceAll(",",
									"','") + "')";
				} else {
					where+="and 1<>1 ";
				}
			}
			else{
				String nt=new SimpleDateFormat("yyyy-MM-dd").format(new Date());
				if("3".equals(warnJob)){
					where+="and line.fPlanBeginDate <'"+nt+"' and line.frealEndDate is null and ISNULL(line.fexpecteEndDate,line.fPlanEndDate)>'"+nt+"' ";
				}
				else if("4".equals(warnJob)){
					where+="and ISNULL(line.fexpecteEndDate,line.fPlanEndDate) <'"+nt+"' and line.frealEndDate is null ";
				}
			}
			
		}
		//当月反馈查询
		String feedbackQueryTime=conds.get("feedbackQueryTime");
		if(StringUtils.isEmpty(feedbackQueryTime))conds.remove("feedbackQueryStatus");
		String feedbackQueryStatus=conds.get("feedbackQueryStatus");
		if(feedbackQueryTime!=null&&feedbackQueryStatus!=null){
			String timeWhere="";
			Calendar tc=Calendar.getInstance();
			String start=null,end=null;
			if("2".equals(feedbackQueryTime)){//当月
				start=sdf.format(DateUtil.getBeginDayOfMonth());
				end = sdf.format(DateUtil.getEndDayOfMonth());
			}else if("3".equals(feedbackQueryTime)){//本周
				start=sdf.format(DateUtil.getBeginDayOfWeek());
				end = sdf.format(DateUtil.getEndDayOfWeek());
			}else if("4".equals(feedbackQueryTime)){//本月上半月
				start=sdf.format(DateUtil.getBeginDayOfMonth());
				tc.setTime(DateUtil.getBeginDayOfMonth());
				tc.add(Calendar.DATE, 14);
				end=sdf.format(tc.getTime());
			}else if("5".equals(feedbackQueryTime)){
				start=sdf.format(DateUtil.getBeginDayOfMonth());
				tc.setTime(DateUtil.getBeginDayOfMonth());
				tc.add(Calendar.DATE, 21);
				end=sdf.format(tc.getTime());
			}else if("6".equals(feedbackQueryTime)){//本日
				start=end=sdf.format(new Date());
			}else if("7".equals(feedbackQueryTime)){//最近3天
				end=sdf.format(tc.getTime());
				tc.add(Calendar.DATE, -3);
				start=sdf.format(tc.getTime());
				
			}else if("8".equals(feedbackQueryTime)){//最近5天
				end=sdf.format(tc.getTime());
				tc.add(Calendar.DATE, -5);
				start=sdf.format(tc.getTime());
				
			}else if("9".equals(feedbackQueryTime)){
				end=sdf.format(tc.getTime());
				tc.add(Calendar.DATE, -2);
				start=sdf.format(tc.getTime());
			}
			if(start!=null&&end!=null){
				timeWhere=" and FFEEDBACKDATE>='"+start+" 00:00:00' and FFEEDBACKDATE<='"+end+" 23:59:59'";
			}
			
			String sign=">";
			String statusWhere="and fstatus in (1,2,3)";
			if("2".equals(feedbackQueryStatus)){//未反馈
				sign="<=";
			}else if("3".equals(feedbackQueryStatus)){//待审中
				statusWhere="and fstatus=1";
			}else if("4".equals(feedbackQueryStatus)){//已退回
				statusWhere="and fstatus=2";
			}else if("5".equals(feedbackQueryStatus)){//已反馈
				statusWhere="and fstatus=3";
			}else{
				statusWhere="";
			}
			if(!StringUtils.isEmpty(timeWhere)||!StringUtils.isEmpty(statusWhere)){
				where+="and (select count(foid) from TPROJECTPLANEXECUTEFEEDBACK where ftaskSingleOid=line.ftaskSingleOid "+timeWhere+" "+statusWhere+")"+sign+"0 ";
			}
		}
		
		if(conds.get("company")!=null){
			where+="and line.fCompanyOid='"+conds.get("company")+"' ";
		}
		if(conds.get("project")!=null){
			where += "and line.fProject='"+conds.get("project")+"' ";
		}
		if(conds.get("planType") != null && !"-1".equals(conds.get("planType"))){
			where += "and line.FTASKTYPE='"+conds.get("planType")+"' ";
		}
		String today=new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
		if(conds.get("progressStatus") != null && !"-1".equals(conds.get("progressStatus"))){
			String []status=conds.get("progressStatus").split(",");
			Map<String,String> psWhere=new HashMap<String, String>();
			psWhere.put("1", " (line.frealEndDate is not null and line.frealEndDate<=line.fplanEndDate and line.FprogressStatus<>10 ) ");
			psWhere.put("2", " (line.frealEndDate is null and (case when line.FSCHEDULE is null then 0 else line.FSCHEDULE end ) <>100 and line.FexpecteEndDate is not null and line.fplanEndDate>='"+today+"' and line.FprogressStatus="+2+") ");
			psWhere.put("3", " (line.frealEndDate is null and (case when line.FSCHEDULE is null then 0 else line.FSCHEDULE end ) <>100 and (" +
					"(select count(fb.foid) from tProjectPlanExecuteFeedBack fb where fb.fstatus in (2,3) and fb.ftasksingleoid=line.ftasksingleoid)=0 and line.fplanBeginDate<='"+today+"' and line.fplanEndDate>='"+today+"' and line.FprogressStatus<>"+2+"and line.FprogressStatus<>"+6+" or " +
					"(select count(fb.foid) from tProjectPlanExecuteFeedBack fb where fb.fstatus in (2,3) and fb.ftasksingleoid=line.ftasksingleoid)>0 " +
					"and line.fplanEndDate>='"+today+"' and line.FprogressStatus<>"+2+"" +
					"and line.FprogressStatus<>"+6+" and line.FprogressStatus<>"+10+"" +
					" )) ");
			psWhere.put("4", " (line.frealEndDate is null and (case when line.FSCHEDULE is null then 0 else line.FSCHEDULE end ) <>100 and (select count(fb.foid) from tProjectPlanExecuteFeedBack fb where fstatus in (2,3) and ftasksingleoid=line.ftasksingleoid)=0 and line.fplanBeginDate>'"+today+"' and line.FprogressStatus<>"+10+") "); 
			psWhere.put("5", " (line.frealEndDate is not null and line.frealEndDate>line.fplanEndDate and line.FprogressStatus<>10) ");
			psWhere.put("6", " ((line.frealEndDate is null and (case when line.FSCHEDULE is null then 0 else line.FSCHEDULE end ) <>100 and '"+today+"'>line.fplanEndDate) " +
					"or (" +
					"(select count(fb.foid) from tProjectPlanExecuteFeedBack fb where fb.fstatus in (2,3) and fb.ftasksingleoid=line.ftasksingleoid)>0 and line.FprogressStatus="+6+" )" +
							" ) " +			
					"and line.FprogressStatus<>"+10); 
			psWhere.put("7", " (line.frealEndDate is not null and line.frealEndDate<line.fplanEndDate and line.FprogressStatus=7) "); 
			psWhere.put("10", " (line.FprogressStatus=10 )"); 
			/*未选中的状态*/
			String progressStatusStr="1,2,3,4,5,6,7,10";
			String ss="";
			int j=0;
			for(int i=0;i<status.length;i++){
				String sStr=status[i];
				if(sStr.equals("10")){//10 在末尾，后面没有逗号
					progressStatusStr=progressStatusStr.replace(sStr,"");
				}else{
					progressStatusStr=progressStatusStr.replace(sStr+",", "");
				}
				
				String s=psWhere.get(sStr);
				if(s!=null){
					if(j++>0)ss+=" or ";
					ss+=s;
				}
			}
			if(StringUtils.isNotEmpty(ss)){
				where+="and ("+ss+") ";
			}
			if(StringUtils.isNotEmpty(progressStatusStr)){
				if(",".equals(progressStatusStr.substring(progressStatusStr.length()-1,progressStatusStr.length()))){
					progressStatusStr=progressStatusStr.substring(0,progressStatusStr.length()-1);
				}
				where+="and line.FprogressStatus not in("+progressStatusStr+") ";
			}
		}
		if(conds.get("feedbackStatus") != null && !"-1".equals(conds.get("feedbackStatus"))){
			where += "and line.ffeedbackStatus="+conds.get("feedbackStatus")+" ";
		}
		if(conds.get("controlLevel") != null&& !"-1".equals(conds.get("controlLevel"))){
			where += "and line.fcontrolLevel in ("+conds.get("controlLevel")+") ";
		}
		if(conds.get("code")!=null){
			where += "and line.fcode like '%"+conds.get("code").replace("'", "''")+"%' ";
		}
		if(conds.get("name")!=null){
			where += "and line.fname like '%"+conds.get("name").replace("'", "''")+"%' ";
		}
		if(conds.get("dutyPerson")!=null){
			where += "and (select count(*) from TMonthPlanAdjustLinePeopleRel "
				+ "where fmonthplanAdjustlineOid=line.foid and fStaffOid='"+conds.get("dutyPerson")+"')>0 ";
		}
		if(conds.get("responseDepart")!=null){
			where += "and dept.fOid='"+conds.get("responseDepart")+"' ";
		}
		if(conds.get("planDepartment")!=null){//多选
			where += "and charindex(planDept.fOid,'"+conds.get("planDepartment")+"')>0";
		}
		if(conds.get("checkPerson")!=null){
			where += "and (select count(*) from TMonthPlanAdjustLineCheckPersonRel " +
					"where fmonthplanAdjustlineOid=line.foid and fStaffOid='"+conds.get("checkPerson")+"')>0 ";
		}
		if(conds.get("coorDepart")!=null){
			where += "and (select count(*) from TDeptAdjustPlanLineDeptRel" 
				+ " where fAdjustPlanEditLineOid=line.foid and fdepart='"+conds.get("coorDepart")+"')>0 ";
		}
		if(conds.get("planBeginDate_s")!=null){
			where += "and line.fplanBeginDate>='"+conds.get("planBeginDate_s")+" 00:00:00' ";
		}
		if(conds.get("planBeginDate_e")!=null){
			where += "and line.fplanBeginDate<='"+conds.get("planBeginDate_e")+" 23:59:59' ";
		}
		if(conds.get("planEndDate_s")!=null){
			where += "and line.fplanEndDate>='"+conds.get("planEndDate_s")+" 00:00:00' ";
		}
		if(conds.get("planEndDate_e")!=null){
			where += "and line.fplanEndDate<='"+conds.get("planEndDate_e")+" 23:59:59' ";
		}
		if(conds.get("realBeginDate_s")!=null){
			where += "and line.frealBeginDate>='"+conds.get("realBeginDate_s")+" 00:00:00' ";
		}
		if(conds.get("realBeginDate_e")!=null){
			where += "and line.frealBeginDate<='"+conds.get("realBeginDate_e")+" 23:59:59' ";
		}
		if(conds.get("realEndDate_s")!=null){
			where += "and line.frealEndDate>='"+conds.get("realEndDate_s")+" 00:00:00' ";
		}
		if(conds.get("realEndDate_e")!=null){
			where += "and line.frealEndDate<='"+conds.get("realEndDate_e")+" 23:59:59' ";
		}
		if(conds.get("lastbackFeedDate_s")!=null){
			where += "and line.fendFeedbackDate>='"+conds.get("lastbackFeedDate_s")+" 00:00:00' ";
		}
		if(conds.get("lastbackFeedDate_e")!=null){
			where += "and line.fendFeedbackDate<='"+conds.get("lastbackFeedDate_e")+" 23:59:59' ";
		}
		if(conds.get("follow")!=null){
			where += "and line.ffollow="+conds.get("follow")+" ";
		}
		if(conds.get("year")!=null){
			where += "and parent.fplanYear="+conds.get("year")+" ";
		}
		if(conds.get("month")!=null&&!"0".equals(conds.get("month"))){
			where+="and parent.fplanMonth="+conds.get("month")+" ";
		}
		if(conds.get("statusC")!=null){
			if(!"1".equals(conds.get("statusC"))){
				where+="and parent.Fstatus="+conds.get("statusC")+" ";
			}else{
				where+="and parent.Fstatus in (2,3) ";
			}
		}else{
			where+="and parent.fstatus=3 ";
		}
		
		if(conds.get("delay")!=null&&!"0".equals(conds.get("delay"))){
			where+="and (line.frealEndDate is not null and line.frealEndDate>line.fplanEndDate and DATEDIFF(day,line.fplanEndDate,line.frealEndDate)>="+conds.get("delay")+" "+
									"or line.frealEndDate is null and '"+today+"'>line.fplanEndDate and DATEDIFF(day,line.fplanEndDate,'"+today+"')>="+conds.get("delay")+" "+") ";
		}
		//里程碑展示增加
		if(("true".equals(conds.get("key1")) || conds.get("key1") == null) && "false".equals(conds.get("key2"))){
			where += " and line.fgroupManagementNode is not null ";
		}
		if(("false".equals(conds.get("key1")) || conds.get("key1") == null) && "true".equals(conds.get("key2"))){
			where += " and line.fgroupManagementNode is null ";
		}
		if(("true".equals(conds.get("isMilestone1")) || conds.get("isMilestone1") == null) && "false".equals(conds.get("isMilestone2"))){
			where += " and line.FMILESTONE=1 ";
		}
		if(("false".equals(conds.get("isMilestone1")) || conds.get("isMilestone1") == null) && "true".equals(conds.get("isMilestone2"))){
			where += " and line.FMILESTONE=0 ";
		}
		
		//权限控制
		where=getPlanPermission(user,"MonthPlanAdjustLine","BFPID000000LXX011W",
				conds.get("feedbackQueryPermission")+"",
				new StringBuilder(where));
		
		String sort="responseDepartCode,planTypeNew,projectOid ";
		if("2".equals(conds.get("sortType"))){
			sort="responsePeopleSort desc,"+sort;
		}
		else if("3".equals(conds.get("sortType"))){
			sort="planEndDate desc,"+sort;
		}
		List rs = this.getBfpDao().findBySQLPage(select+where, sort, pageSize, page);
		String taskClass = conds.get("taskClass");
		String ss="";
		if(taskClass!=null){
			if(taskClass.contains("7")) ss+="7,";
			if(taskClass.contains("3")) ss+="3,";
		}
		if(!StringUtils.isEmpty(ss)){
			conds.put("taskClass", ss.substring(0,ss.length()-1));
		
			//会议
			StringBuilder taskSingleOids=new StringBuilder();
			if(rs!=null){
				for(Iterator it=rs.iterator();it.hasNext();){
					Map item=(Map)it.next();
					String planTypeNew=item.get("planTypeNew")+"";
					if("3".equals(planTypeNew)||"7".equals(planTypeNew)){
						taskSingleOids.append(item.get("taskSingleOid")).append(",");
					}
				}
			}
			if(taskSingleOids.length()>0){
				String ds=taskSingleOids.substring(0, taskSingleOids.length()-1);
				conds.put("taskSingleOids", ds);
			}
			List list = queryMeetingDataList(user,conds);
			if(list!=null){
				for(Iterator it=list.iterator();it.hasNext();){
					Map item=(Map)it.next();
					item.put("planCC", "MeetingPlan");
					rs.add(item);
				}
			}
		}
		
		if(rs!=null&&!rs.isEmpty()){
			boolean flag = true;
			//当前月的往下看
			if("2".equals(dateModel))
			{
				flag = false;
			}
			else if("0".equals(dateModel))
			{
				Calendar.getInstance();
				year=c.get(Calendar.YEAR);
				month=c.get(Calendar.MONTH)+1;
				
				int qyear = Integer.valueOf(""+conds.get("year"));
				int qmonth = Integer.valueOf(""+conds.get("month"));
				
				if (qyear!=year)
				{
					flag = false;
				}
				else
				{
					if (year == qyear && qmonth!=month)
					{
						flag = false;
					}
				} 
			}
			String []itemCodes={"progressStatusColor","warningStatusColor","planTypeNewColor","codeColor","nameColor","standardColor","durationColor","planBeginDateColor","planEndDateColor",
					"feedBackDateColor","expecteEndDateColor","scheduleColor","remarkColor",
					"feedBackDatesColor","expecteEndDatesColor","schedulesColor","remarksColor",
					"feedBackDatexColor","expecteEndDatexColor","schedulexColor","remarkxColor",
					"finishDateColor","taskScoreColor","taskGerScoreColor","dutyPersonColor","checkPersonColor","checkPersonScoreColor","checkEvaluationExplainColor","responseDepartColor",
					"coorDepartColor","projectColor","controlLevelColor","planTypeColor","progressColor","delayColor","feedbackCountColor","currentAuditColor"};
			String unEditeColor="#E0E0E0";
			for(Iterator it=rs.iterator();it.hasNext();){
				Map line=(Map)it.next();
				short progressStatus=line.get("finishStatus")==null?-1:Short.valueOf(line.get("finishStatus")+"");
				if(flag){
					ScheduleManagerHelper.calPlanFinishStatus(line, c);
				}else{
					/**
					 * 查出有月计划汇报的任务的数据，未汇报的任务不需要查询
					 */
					List feedbacks=this.getBfpDao().findBySQL(
						"select top 1 foid from TPROJECTPLANEXECUTEFEEDBACK "
								+ " where ftasksingleoid='"+line.get("taskSingleOid")+"' "
								+ " and fclassOid='"+line.get("oid")+"'"
								+ " and fStatus=3 and FSCHEDULESTATUS in(1,5,7)");
					if(CollectionUtils.isNotEmpty(feedbacks)){
						ScheduleManagerHelper.calPlanFinishStatus(line, c);
					}else{
						Timestamp realEndDate=(Timestamp)line.get("realEndDate");
						Timestamp planEndDate=(Timestamp)line.get("planEndDate");
						Timestamp expecteEndDate=(Timestamp)line.get("finishDate");
						
						line.put("progressStatus", progressStatus);
						line.put("progressStatusName", progressStatusCon.getName(progressStatus));
						if(realEndDate!=null&&realEndDate.compareTo(planEndDate)>0){
							int delay = NumberUtils.getInt((realEndDate.getTime()-planEndDate.getTime())/(86400000L));
							line.put("delay", delay);
						}else if(realEndDate==null&&c.getTime().compareTo(planEndDate)>0){
							int delay = NumberUtils.getInt((c.getTimeInMillis()-planEndDate.getTime())/(86400000L));
							line.put("delay", delay);
						}else{
							line.put("delay", 0);
						}
						line.put("progressStatusColor", progressStatusCon.getStatusColor(progressStatusCon.getName(progressStatus)));
						if(realEndDate!=null){
							line.put("calcEndDate", realEndDate);
						}else if(line.get("expecteEndDate") != null){
							line.put("calcEndDate", (Timestamp)line.get("expecteEndDate"));
						}else{
							line.put("calcEndDate", null);
						}
					}
				}
				//预警状态，作废、已完成的不显示预警状态
				progressStatus=line.get("finishStatus")==null?-1:Short.valueOf(line.get("finishStatus")+"");
				if(progressStatus!=10
				   &&progressStatus!=1
				   &&progressStatus!=5
				   &&progressStatus!=7){
					String companyOid = (String)line.get("companyOid");
					CompanyVO company = new CompanyVO();
					company.setOid(companyOid);
					short controlLevel=Short.valueOf(line.get("controlLevel")+"");
					PlanMessageSetLineVO pm =ScheduleManagerSettingsUtil.getInstance().getPlanMessageSetLineValue(company, null,controlLevel);
					String warningStatus="";
					String warningStatusColor="";
					if(pm!=null){
						//根据预警天数，得到预警结束日期
						Calendar ca1 = Calendar.getInstance();
						DateUtils.setMinTime(ca1);
						Date date = ca1.getTime();
						java.sql.Date planBeginDate=(line.get("planBeginDate")==null?null:DateUtils.StringToDate(line.get("planBeginDate")+""));
						int planb=pm.getPlanBeginDateDay();
						int plane=pm.getPlanEndDateDay();
						ca1 = Calendar.getInstance();
						DateUtils.setMinTime(ca1);
						ca1.add(Calendar.DATE, planb);
						Date planBDate = ca1.getTime();
						if(planBeginDate!=null && planBeginDate.getTime()>=date.getTime() && planBeginDate.getTime()<=planBDate.getTime()){//计划开始日期在开始预警期内
							warningStatus="开始";
							warningStatusColor="#FF8000";
						}
						java.sql.Date expecteEndDate=(line.get("expecteEndDate")==null?null:DateUtils.StringToDate(line.get("expecteEndDate")+""));
						java.sql.Date planEndDate=(line.get("planEndDate")==null?null:DateUtils.StringToDate(line.get("planEndDate")+""));
						if(expecteEndDate!=null && expecteEndDate.getTime()>=date.getTime()){
							planEndDate=expecteEndDate;
						}
						ca1 = Calendar.getInstance();
						DateUtils.setMinTime(ca1);
						ca1.add(Calendar.DATE, plane);
						Date planEDate = ca1.getTime();
						if(planEndDate!=null && planEndDate.getTime()>=date.getTime()&& planEndDate.getTime()<=planEDate.getTime()){//预计结束日期或计划结束日期在到期预警期内
							warningStatus="到期";
							warningStatusColor="#FF8000";
						}
					}
					line.put("warningStatus", warningStatus);
					line.put("warningStatusColor", warningStatusColor);
				}
				
				if(progressStatus==10){//已作废,全部变灰
					for(int i=0;i<itemCodes.length;i++){
						line.put(itemCodes[i], unEditeColor);
					}
					line.put("warningStatusColor", unEditeColor);
					line.put("taskDurationColor", unEditeColor);
				}
				
			}
		}
		
		if("4".equals(conds.get("sortType")) && rs!=null && !rs.isEmpty()){
			CollectionUtils.sort(rs, "delay", true);
		}
		boolean plancycle = false;
		CompanyVO company=new CompanyVO();
		company.setOid(conds.get("company"));
		plancycle = (Boolean)ScheduleManagerSettingsUtil.getInstance().getSettingValue("plancycle",company,null);
		if(plancycle && rs!=null){
			for(Iterator it=rs.iterator();it.hasNext();){
				Map line=(Map)it.next();
				String sql="SELECT ffeedBackDate , fexpecteEndDate , fschedule ,fremark,fcreatetime from TProjectPlanExecuteFeedBack  WHERE  ftaskSingleOid='"+line.get("taskSingleOid")+"' "
						+" and CONVERT(VARCHAR(4),fcreatetime,120) ="+year+" "//获取当年-月的填报数据 
						+" AND SUBSTRING(CONVERT(VARCHAR(7),fcreatetime,120),6,2) ="+month+" "
						+ "ORDER BY fcreatetime";
				List pro = this.getBfpDao().findBySQL(sql, true);
				for(Iterator p=pro.iterator();p.hasNext();){
					Map pline = (Map)p.next();
					
					String startTime=year+"-"+month+"-01 00:00:00";
					String zTime=year+"-"+month+"-15 23:59:59";
					String endTime=year+"-"+(month+1)+"-01 00:00:00";/*月结束时间为下一个月01号00:00:00*/
					String SYSendTime=(pline.get("fcreatetime")).toString();
					SimpleDateFormat sdf1=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					
					try {
						Date startDate=sdf1.parse(startTime);
						Date zDate=sdf1.parse(zTime);
						Date endDate=sdf1.parse(endTime);
						Date SYSend=sdf1.parse(SYSendTime);
						
						Calendar start=Calendar.getInstance();
						Calendar z=Calendar.getInstance();
						Calendar end=Calendar.getInstance();
						Calendar sys=Calendar.getInstance();
						
						start.setTime(startDate);
						z.setTime(zDate);
						end.setTime(endDate);
						sys.setTime(SYSend);
						if(sys.before(z)){//小于某个月的15号--上半月修订，取某个月月初到15号的反馈
							if(sys.after(start)){//某个月的01号之前的数据不取
								line.put("feedBackDates", pline.get("ffeedBackDate"));
								line.put("expecteEndDates", pline.get("fexpecteEndDate"));
								line.put("schedules", pline.get("fschedule"));
								line.put("remarks", pline.get("fremark"));
							}
							continue;
						}else if(sys.after(z) && sys.before(end)){//某个月的15号-下个月初修订，取15号-下个月1号的数据反馈
							line.put("feedBackDatex", pline.get("ffeedBackDate"));
							line.put("expecteEndDatex", pline.get("fexpecteEndDate"));
							line.put("schedulex", pline.get("fschedule"));
							line.put("remarkx", pline.get("fremark"));
						}
					
							
					} catch (ParseException e) {
						e.printStackTrace();
					}
				}
				
			}
			return rs;
		} else {
			return rs;
		}
	}
}
