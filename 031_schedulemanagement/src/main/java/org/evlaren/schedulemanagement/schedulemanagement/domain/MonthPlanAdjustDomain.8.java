package org.evlaren.schedulemanagement.schedulemanagement.domain;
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
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.messagecenter.MessageCenter;
import org.evlaren.messagecenter.PushRange;
import org.evlaren.schedulemanagement.schedulemanagement.main.ScheduleManagerSettingsUtil;
import org.evlaren.schedulemanagement.schedulemanagement.vo.PlanManageSystemSetVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.PlanMessageSetLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.system.user.vo.UserVO;

/**
 * Builds the plan reminder lists and sends the start, end, started and overdue task reminders
 * through the message center.
 */
public class MonthPlanAdjustDomain extends HdVoucherDomain implements IMonthPlanAdjustDomain {

	/**
	 * 即将开始、即将结束、已经开始、已经到期提醒任务列表
	 * @throws BfpException 
	 */
	@SuppressWarnings("unchecked")
	public void planJobWarnRemind() throws BfpException {
		// Only users with forbid 0 and status 3 are checked for reminders.
		List<UserVO> users=getBfpDao().findByHQL(" from UserVO where forbid=0 and status=3 ");
		Map conds=new HashMap();
		conds.put("taskClass", "m,7,3");
		conds.put("dateModel", "1");
		conds.put("controlLevel", "1,2,3,4,5");
		// When the system parameter is unset, the permission levels default to "1,3,5".
		conds.put("feedbackQueryPermission", SystemParametersUtil.getInstance().getValue("messageCenterPlanQueryPermission")==null?"1,3,5":SystemParametersUtil.getInstance().getValue("messageCenterPlanQueryPermission"));
		if(users!=null){
			ProjectPlanDomain projectPlanDomain = (ProjectPlanDomain)getDomain(new ProjectPlanVO().getMClassCode());
			List mreceiverList_s=new ArrayList();
			List mreceiverList_e=new ArrayList();
			List mreceiverList_si=new ArrayList();
			List mreceiverList_ed=new ArrayList();
			List preceiverList_s=new ArrayList();
			List preceiverList_e=new ArrayList();
			List preceiverList_si=new ArrayList();
			List preceiverList_ed=new ArrayList();
			// When there is no current user, a default system sender is built so the messages
			// still have a sender.
			UserVO sender=getUser();//当前操作人
			if(sender==null){
				sender=new UserVO();
				sender.setOid("_DefaultUserOID001");
				sender.setName("系统管理员");
			}
			Map map=new HashMap();
			for(UserVO user:users){
				// Each job works on a fresh copy of the shared conditions, so the warnJob value
				// never leaks into conds or into the next job.
				Map c=new HashMap(conds);
				c.put("warnJob", "1");
				// Only the first page of up to 500 rows is read. The result decides whether the
				// user gets a reminder, and for project plans which project names appear in it.
				List lists=findMonthPlanFeedBack(user, c, 500, 1);
				if(CollectionUtils.isNotEmpty(lists)){
					mreceiverList_s.add(user);
				}
				List projectplans=findProjectPlanFeedBack(user, c, 500, 1);
				if(CollectionUtils.isNotEmpty(projectplans)){
					preceiverList_s=new ArrayList();
					preceiverList_s.add(user);
					String content="";
					map=new HashMap();
					for(Iterator it=projectplans.iterator(); it.hasNext();){
						Map item=(Map)it.next();
						String pname=(String)item.get("pname");
						// Blank project names are skipped and repeats are dropped. For example,
						// rows A, A, B give "[A][B]".
						if(StringUtils.isNotEmpty(pname) && map.get(pname)==null){
							content+="["+pname+"]";
							map.put(pname, pname);
						}
					}
					// The project-plan reminder goes to this one user immediately and lists each
					// of their projects once. Month-plan reminders are instead collected and sent
					// in bulk after the loop.
					MessageCenter.sendBiz(sender, preceiverList_s, content+"项目,你今天有即将开始任务需要处理，请尽快查阅处理！","mainFrame.action?url=InsideMessage.action?operation=newMessageCenter&activitycode=InsideMessage" ,PushRange.StartPlanWarn);
				}
				
				
				c=new HashMap(conds);
				c.put("warnJob", "2");
				lists=findMonthPlanFeedBack(user, c, 500, 1);
				if(lists!=null && !lists.isEmpty()){
					mreceiverList_e.add(user);
				}
				projectplans=findProjectPlanFeedBack(user, c, 500, 1);
				if(CollectionUtils.isNotEmpty(projectplans)){
					preceiverList_e=new ArrayList();
					preceiverList_e.add(user);
					String content="";
					map=new HashMap();
					for(Iterator it=projectplans.iterator(); it.hasNext();){
						Map item=(Map)it.next();
						String pname=(String)item.get("pname");
						if(StringUtils.isNotEmpty(pname) && map.get(pname)==null){
							content+="["+pname+"]";
							map.put(pname, pname);
						}
					}
					MessageCenter.sendBiz(sender, preceiverList_e, content+"项目,你今天有即将结束任务需要处理，请尽快查阅处理！","mainFrame.action?url=InsideMessage.action?operation=newMessageCenter&activitycode=InsideMessage" ,PushRange.EndPlanWarn);
				}
				
				
				c=new HashMap(conds);
				c.put("warnJob", "3");
				lists=findMonthPlanFeedBack(user, c, 500, 1);
				if(lists!=null && !lists.isEmpty()){
					mreceiverList_si.add(user);
				}
				projectplans=findProjectPlanFeedBack(user, c, 500, 1);
				if(CollectionUtils.isNotEmpty(projectplans)){
					preceiverList_si=new ArrayList();
					preceiverList_si.add(user);
					String content="";
					map=new HashMap();
					for(Iterator it=projectplans.iterator(); it.hasNext();){
						Map item=(Map)it.next();
						String pname=(String)item.get("pname");
						if(StringUtils.isNotEmpty(pname) && map.get(pname)==null){
							content+="["+pname+"]";
							map.put(pname, pname);
						}
					}
					MessageCenter.sendBiz(sender, preceiverList_si, content+"项目,你今天有已经开始的任务需要处理，请尽快查阅处理！","mainFrame.action?url=InsideMessage.action?operation=newMessageCenter&activitycode=InsideMessage" ,PushRange.StartingPlanWarn);
				}
				
				c=new HashMap(conds);
				c.put("warnJob", "4");
				lists=findMonthPlanFeedBack(user, c, 500, 1);
				if(lists!=null && !lists.isEmpty()){
					mreceiverList_ed.add(user);
				}
				projectplans=findProjectPlanFeedBack(user, c, 500, 1);
				if(CollectionUtils.isNotEmpty(projectplans)){
					preceiverList_ed=new ArrayList();
					preceiverList_ed.add(user);
					String content="";
					map=new HashMap();
					for(Iterator it=projectplans.iterator(); it.hasNext();){
						Map item=(Map)it.next();
						String pname=(String)item.get("pname");
						if(StringUtils.isNotEmpty(pname) && map.get(pname)==null){
							content+="["+pname+"]";
							map.put(pname, pname);
						}
					}
					MessageCenter.sendBiz(sender, preceiverList_ed, content+"项目,你今天有已经到期任务需要处理，请尽快查阅处理！","mainFrame.action?url=InsideMessage.action?operation=newMessageCenter&activitycode=InsideMessage" ,PushRange.EndedPlanWarn);
				}
				
			}
			
			
			// Each month-plan reminder is sent once, to all collected users, and only when at
			// least one user qualified.
			if(!mreceiverList_s.isEmpty()){
				MessageCenter.sendBiz(sender, mreceiverList_s, "你今天有即将开始任务需要处理，请尽快查阅处理！","mainFrame.action?url=InsideMessage.action?operation=newMessageCenter&activitycode=InsideMessage" ,PushRange.StartPlanWarn);
			}
			if(!mreceiverList_e.isEmpty()){
				MessageCenter.sendBiz(sender, mreceiverList_e, "你今天有即将结束任务需要处理，请尽快查阅处理！","mainFrame.action?url=InsideMessage.action?operation=newMessageCenter&activitycode=InsideMessage" ,PushRange.EndPlanWarn);
			}
			if(!mreceiverList_si.isEmpty()){
				MessageCenter.sendBiz(sender, mreceiverList_si, "你今天有已经开始的任务需要处理，请尽快查阅处理！","mainFrame.action?url=InsideMessage.action?operation=newMessageCenter&activitycode=InsideMessage" ,PushRange.StartingPlanWarn);
			}
			if(!mreceiverList_ed.isEmpty()){
				MessageCenter.sendBiz(sender, mreceiverList_ed, "你今天有已经到期任务需要处理，请尽快查阅处理！","mainFrame.action?url=InsideMessage.action?operation=newMessageCenter&activitycode=InsideMessage" ,PushRange.EndedPlanWarn);
			}
			
			
		}
	}



    @SuppressWarnings("unchecked")
	public List findProjectPlanFeedBack(UserVO user, Map<String,String> conds, int pageSize, int page) throws BfpException{
		
		// The STUFF ... FOR XML PATH('') subqueries join related names or oids into one comma list
		// and strip the leading comma. For example, ",A,B" becomes "A,B". Dates are formatted with
		// style 23 as yyyy-mm-dd.
		String select="SELECT DISTINCT line.fOid AS oid,"
		 	+"ROW_NUMBER() over(order by line.fid) as [index],"
			+"line.fid AS line_index,line.FCode AS code,"
			+"line.FName AS name,"
			+"project.fname as pname,"
			+"line.foperationStatus as operationStatus,"
			+"line.fstandard AS standard,"
			+"line.fbeforeTaxkCode as beforeTaxkCode,"
			+"line.fbeforeTaxkCodeInfo AS beforeTaxkCodeInfo,"
			+"line.FISLEAF as isLeaf,"
			+"line.FtemplateLeaf as templateLeaf,"
			+"line.FclassCode as classCode,"
			+"line.FtaskSingleOid AS taskSingleOid,"
			+"line.FSTRUID AS struid,"
			+"line.FplanTypeOid as planTypeOid,"
			+"line.FtemplateDuration as templateDuration,"
			+"line.FtaskDuration as taskDuration,"
			+"line.Fduration as duration," 
			+"CONVERT(varchar(100), line.fplanBeginDate, 23) planBeginDate,"
			+"CONVERT(varchar(100), line.FplanEndDate, 23) planEndDate,"
			+"CONVERT(varchar(100), line.FREALSTARTDATE, 23) realBeginDate,"
			+"CONVERT(varchar(100), line.FrealEndDate, 23) realEndDate,"
			+"CONVERT(varchar(100), line.FlastbackFeedDate, 23) lastbackFeedDate,"
			+"line.fremark remark,"
			+"line.fdelay delay,"
			+"line.ffinallyRemark finallyRemark,"
			+"line.ftemplateDurationText templateDurationText,"
			+"line.foldprogressStatus oldprogressStatus,"
			+"line.fdelayReason delayReason,"
			+"line.fremedialMeasure remedialMeasure,"
			+"CONVERT(varchar(100), line.FexpecteEndDate, 23) expecteEndDate,"
			+"line.fbackFeed as backFeed,"
			+"line.FallTaskStatus as allTaskStatus,"
			+"line.fcontrolLevel controlLevel,"
			+"line.fparent AS parentStr,"
			+"line.FprojectSpecialPlanOid as projectSpecialPlanOid,"
			+"spt.fName AS projectPlanTypeName,"
			+"spt.foid as projectPlanTypeOid,"
			+" node.fName AS groupManagementNodeName,"
			+"node.foid groupManagementNodeOid,"
			+"delayReasonClassfiy.fName AS delayReasonClassfiyName,"
			+"delayReasonClassfiy.foid delayReasonClassfiyOid,"
			+"org.fname AS responseDepartName,"
			+"org.foid AS responseDepartOid,"
			+"line.FCURRENTPROGRESS as progress,"
			+"line.fprogressStatus as progressStatus,"
			+" (select (stuff((select ',' +yg.tname from TProjectPlanLinedutyPersonRel rel,TSYSCORESTAFF yg where rel.fProjectPlanLineOid=line.fOid and rel.fStaffOid=yg.toid order by yg.toid for xml path('')),1,1,''))) as responsePeopleName,"
			+" (select (stuff((select ',' +yg.tname from TProjectPlanLineCheckPersonRel  rel,TSYSCORESTAFF yg where  rel.fProjectPlanLineOid=line.fOid and rel.fStaffOid=yg.toid order by yg.toid for xml path('')),1,1,''))) as checkPersonName,"
			+" (select (stuff((select ',' +bm.fname from TPROJECTPLANLINE_DEPART  rel,TORGUNIT bm where  rel.fprojectplanLine=line.fOid and rel.fdepart=bm.foid order by bm.foid for xml path('')),1,1,''))) as coorDepartName,"
			+" (select (stuff((select ',' +yg.toid from TProjectPlanLinedutyPersonRel rel,TSYSCORESTAFF yg where  rel.fProjectPlanLineOid=line.fOid and rel.fStaffOid=yg.toid for xml path('')),1,1,''))) as responsePeopleOid,"
			+" (select (stuff((select ',' +yg.toid from TProjectPlanLineCheckPersonRel  rel,TSYSCORESTAFF yg where  rel.fProjectPlanLineOid=line.fOid and rel.fStaffOid=yg.toid for xml path('')),1,1,''))) as checkPersonOid,"
			+" (select (stuff((select ',' +bm.foid from TPROJECTPLANLINE_DEPART  rel,TORGUNIT bm where  rel.fprojectplanLine=line.fOid and rel.fdepart=bm.foid for xml path('')),1,1,''))) as coorDepartOid,"
			+" (select (stuff((select ',' +bm.ftargetName from TProjectPlanLineComPlanOutlineDetails  rel,TComPlanOutlineDetail bm where  rel.fProjectPlanLineOid=line.fOid and rel.fComPlanOutlineDetailOid=bm.foid order by bm.foid for xml path('')),1,1,''))) as comPlanOutlineDetailsName,"
			+" (select (stuff((select ',' +yg.foid from TProjectPlanLineComPlanOutlineDetails rel,TComPlanOutlineDetail yg where  rel.fProjectPlanLineOid=line.fOid and rel.fComPlanOutlineDetailOid=yg.foid for xml path('')),1,1,''))) as comPlanOutlineDetailsOid,"
			+" (select (stuff((select ',' +fr.foid from TPlanFrontTaskLine fr where fr.fparent=line.fOid order by foid for xml path('')),1,1,''))) as frontTaskLineOid,"
			+" line.fisMilestone as isMilestone,"
			+"line.fkpiGetScore as kpiGetScore,"
			+"line.fkpiScoreValue as kpiScoreValue,"
			+"line.ftaskGetScore as taskGetScore,"
			+"line.ftaskScoreValue as taskScoreValue,"
			+" line.fisKey as isKey,"
			+"line.fkeyPath as keyPath,"
			+"line.fautoPlan as autoPlan,"
			+"line.fworkResults as workResults,"
			+"line.fformationType as formationType,"
			+"line.fprojectPlanMasterOid as projectPlanMasterOid, "
			+"line.fbackFeedStatus as backFeedStatus,"
			+"line.fstandardPeroidEmu as standardPeroidEmu,"
			+"line.fdurationText as durationText,"
			+"line.flayerSum as layerSum,"
			+" line.fwhetherTemplate as whetherTemplate,"
			+"line.fmaster as master,"
			+"line.fimportAddProgressStatus as importAddProgressStatus,"
			+"'ProjectPlan' planCC,"
			+"line.fplanType as planType "
			+"FROM TProjectPlanLine line "
			+" LEFT OUTER JOIN TProjectPlan parent ON parent.foid= line.fparent "
			+" LEFT OUTER JOIN Tproject project ON project.foid= parent.fproject "
			+" LEFT OUTER JOIN TSPECIALIZEDPLANTYPE spt ON line.fprojectPlanType= spt.fOid "
			+" LEFT OUTER JOIN TGroupManagementNode node ON line.fgroupManagementNode= node.fOid "
			+" LEFT OUTER JOIN TDelayReason delayReasonClassfiy ON line.fdelayReasonClassfiy= delayReasonClassfiy.fOid "
			+" LEFT OUTER JOIN TOrgUnit org ON org.fOid= line.fresponseDepart ";
		
		// Only leaf lines that have a parent are kept, from plans of type 1 or 2 with status 3,
		// excluding operation status 3 and progress status 10. The plan permission filter is
		// wrapped around this condition after the warn filters.
		StringBuilder where = new StringBuilder(" where 1=1 and parent.fplantype in(1,2) and parent.fstatus =3 "
	 						 +" and line.fisleaf=1 and line.fparent is not null "
	 						 +" and line.FOPERATIONSTATUS<>3 and line.fprogressStatus<>10");
		
		if(conds.get("warnJob")!=null){
			Calendar c=Calendar.getInstance();
			int year=c.get(Calendar.YEAR);
			int month=c.get(Calendar.MONTH)+1;
			SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd");
			String warnJob=conds.get("warnJob");
			PlanManageSystemSetVO setting=ScheduleManagerSettingsUtil.getInstance().getSettings(user.getCompany(), null);
			Collection	messages=setting.getPlanMessageSetLine();//提醒消息设置
			Map rolePermissions=new HashMap();
			// This uses contains, not equals, so a combined value such as "1,2" builds both the
			// start and end clauses in one pass. Values "3" and "4" fall through to the date
			// filters in the else branch.
			if(warnJob.contains("1") || warnJob.contains("2")){
				// Without any message settings, the start and end reminders cannot be built, so an
				// empty list is returned without querying.
				if(messages==null){
					return new ArrayList();
				}
				// Both clauses start as an always-false condition, so a warn job that was not
				// requested adds nothing to the OR in the per-level query below.
				String startWhere="1<>1";
				String endWhere="1<>1";
				StringBuilder sb=new StringBuilder();
				for(Iterator it=messages.iterator();it.hasNext();){
					PlanMessageSetLineVO pm=(PlanMessageSetLineVO)it.next();
					if(warnJob.contains("1")){
						// This matches lines that begin between today and planBeginDateDay days
						// ahead. For example, with a value of 3, a line beginning in 2 days
						// matches, and one beginning in 4 days does not.
						startWhere=new StringBuilder("(fplanBeginDate>='").append(sdf.format(new Date())).append("' and DATEDIFF(DAY,GETDATE(),fplanBeginDate)>=0 and DATEDIFF(DAY,GETDATE(),fplanBeginDate)<=").append(pm.getPlanBeginDateDay()).append(")").toString();
					}
					if(warnJob.contains("2")){
						// This matches lines that began before today whose end date is today or
						// later and at most planEndDateDay days away. The expected end date takes
						// priority, and the planned end date is used only when it is null.
						endWhere=new StringBuilder("(fplanBeginDate<'").append(sdf.format(new Date())).append("' and ISNULL(fexpecteEndDate, fplanEndDate)>='").append(sdf.format(new Date())).append("' and DATEDIFF(DAY,GETDATE(),ISNULL(fexpecteEndDate, fplanEndDate))<=").append(pm.getPlanEndDateDay()).append(")").toString();
					}
					// This runs one query per message setting line and keeps only lines whose
					// control level equals that setting's level. It also requires that the line
					// has no real end date and that its plan has status 3.
					List ls=getBfpDao().findBySQL("select l.foid oid from TProjectplanLine l left join TProjectplan p on p.foid=l.fparent where p.fstatus=3 and l.frealEndDate is null and l.fcontrolLevel="+pm.getControlLevel()+
							" and ("+startWhere+"or "+endWhere+")", true);
					if(ls!=null){
						for(Iterator itt=ls.iterator();itt.hasNext();){
							Map item=(Map)itt.next();
							String oid=(String)item.get("oid");
							if(!sb.toString().contains(oid)){
								sb.append(oid).append(',');
							}
						}
					}
				}
				// The comma list becomes a quoted IN list. For example, "a,b," loses its trailing
				// comma and becomes ('a','b'). If no oid was collected, the always-false "1<>1" is
				// appended instead, so the query returns no rows rather than every line.
				if(sb.length()>0){
					where.append("and line.foid in ('").append(sb.substring(0, sb.length()-1).replaceAll(",", "','")).append("')");
				}else{
					where.append("and 1<>1 ");
				}
			}else{
				// Dates are compared as yyyy-MM-dd strings for today. Job 3 keeps lines that began
				// before today and end after today. Job 4 keeps lines whose end date is already
				// past. Both exclude lines that already have a real end date.
				String nt=sdf.format(new Date());
				if("3".equals(warnJob)){
					where.append("and line.fPlanBeginDate <'").append(nt).append("' and line.frealEndDate is null and ISNULL(line.fexpecteEndDate,line.fPlanEndDate)>'").append(nt).append("' ");
				}else if("4".equals(warnJob)){
					where.append("and ISNULL(line.fexpecteEndDate,line.fPlanEndDate) <'").append(nt).append("' and line.frealEndDate is null ");
				}
			}
		}
		
		//计划权限控制
		where=new StringBuilder(getPlanPermission(user,"ProjectPlanLine","BFPID000000LXX001Z",conds.get("feedbackQueryPermission")+"" ,where));
		String sort=" code ";

		List rs = getBfpDao().findBySQLPage(select+where, sort, pageSize, page);
		return rs;
	}



	/**
	 * With a null cond, this collects start-or-end (jobs "1,2"), started (job "3") and overdue
	 * (job "4") month-plan lines with no page limit. The results are appended without removing
	 * duplicates. A non-null cond is used exactly as given.
	 */
	public List getRemindJobs(Map cond) throws BfpException {
		Map<String,String> conds = new HashMap<String,String>();
		List monthPlanLines=new ArrayList<Map>();
		if(cond!=null){
			conds.putAll(cond);
			monthPlanLines=findMonthPlanFeedBack(conds, Integer.MAX_VALUE, 1);
		}else{
			conds.put("taskClass", "m,7,3");
			conds.put("dateModel", "1");
			conds.put("feedbackQueryPermission", SystemParametersUtil.getInstance().getValue("messageCenterPlanQueryPermission")==null?"1,3,5":SystemParametersUtil.getInstance().getValue("messageCenterPlanQueryPermission"));
			Map c=new HashMap(conds);
			c.put("warnJob", "1,2");
			List list=findMonthPlanFeedBack(c, Integer.MAX_VALUE, 1);
			if(list!=null){
				monthPlanLines.addAll(list);
			}
			
			c=new HashMap(conds);
			c.put("warnJob", "3");
			list=findMonthPlanFeedBack(c, Integer.MAX_VALUE, 1);
			if(list!=null){
				monthPlanLines.addAll(list);
			}
			
			c=new HashMap(conds);
			c.put("warnJob", "4");
			list=findMonthPlanFeedBack(c, Integer.MAX_VALUE, 1);
			if(list!=null){
				monthPlanLines.addAll(list);
			}
		}
		
		return monthPlanLines;
	}



	
	/**
	 * This delegates with the current user.
	 */
	public List queryMeetingDataList(Map conds) throws BfpException{		
		return queryMeetingDataList(getUser(),conds);
	}
	
	
}
