package org.evlaren.schedulemanagement.schedulemanagement.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.CalendarEventLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ICalEventLine;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectCalendarVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanExecuteFeedBackVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectProductStructureVO;
import org.evlaren.schedulemanagement.utils.ScheduleManagerHelper;

public class ProjectPlanDomain extends PHdVoucherDomain  implements IProjectPlanDomain
{
	//校验并更新进度
	public Collection validateHistory(Collection lines) throws BfpException {
		
		Calendar now = Calendar.getInstance();
		
		// Lines already flagged by an earlier pass, or marked with operation status 3, are
		// skipped, so calling this again on the same collection does not recompute their finish
		// status.
		for (Iterator it = lines.iterator(); it.hasNext();) {
			ProjectPlanLineVO line = (ProjectPlanLineVO) it.next();
			if (line.getOprStatus() == 3
					|| Boolean.TRUE.equals(line
							.getAddInfo("_calPlanFinishStatus"))
					) {
				continue;
			}
			// Non-leaf lines are reset to -1 before the helper runs, so their status is always
			// derived afresh.
			if (!line.isLeaf()) {
				line.setProgressStatus((short) -1);
			}
			String taskSingleOid = line.getTaskSingleOid();
			// Only the newest feedback with status 3 for this task counts: top 1 ordered by
			// feedback date descending. The top keyword ties this query to a SQL Server style
			// dialect.
			String sql = "select top 1 FSCHEDULESTATUS from TPROJECTPLANEXECUTEFEEDBACK "
					+ "where ftasksingleoid=?"
					+ " and "
					+ "fstatus" 
					+ " =" 
					+ 3 
					+ " ORDER BY FFEEDBACKDATE desc";
			List rs = this.getBfpDao().findBySQL(sql, new Object[]{taskSingleOid});
			int feedbackLines = 0;
			// "-1" and a count of 0 mean no audited feedback exists. With a hit, the status
			// becomes the string form of the column, and a null column becomes "null".
			String STATUS = "-1";
			if (rs != null && !rs.isEmpty()) {
				feedbackLines = 1;
				STATUS = ((List) rs.get(0)).get(0)+"";
			}
			ScheduleManagerHelper.calPlanFinishStatus(line, now, feedbackLines, STATUS);
			// The flag is set after the calculation so a later call on the same lines skips them.
			line.setAddInfo("_calPlanFinishStatus", true);
		}
		
		return lines;
	}

	//导入计划保存单据时 按导入的进度状态生成对应 完成、办理中、未办理 的反馈单
	public void validateHistory(ProjectPlanVO prv)throws BfpException {
		
		if(CollectionUtils.isNotEmpty(prv.getProjectPlanLine())){
		
			for (Iterator it = prv.getProjectPlanLine().iterator(); it.hasNext();) {
				ProjectPlanLineVO line = (ProjectPlanLineVO) it.next();
				if(line==null||line.getOprStatus()==3)continue;
				
				// Feedback is generated only for imported leaf lines whose status is 7, 5 or 1.
				// Other statuses produce nothing.
				if(!line.isLeaf())continue;
				if(!line.isImportAddProgressStatus())continue;
				if(line.getProgressStatus()==7//完成
						||line.getProgressStatus()==5//进行
						||line.getProgressStatus()==1//未进行
						){
					ProjectPlanExecuteFeedBackVO feedback = new ProjectPlanExecuteFeedBackVO();
					//构建反馈单系统属性信息
					
					feedback.setOid(ObjectIdGenerator.generateId(this.getConnection()));

					feedback.setOprStatus((short) 1);
					feedback.setStatus((short) 3);
					feedback.setGestor(prv.getGestor());
					feedback.setHandler(feedback.getGestor()!=null?feedback.getGestor().getName():"");
					this.setSystemProperty(feedback);
					// The MClass code comes from a fresh feedback instance, because the feedback
					// being built has no code yet.
					feedback.setMClass(this.getMClass(new ProjectPlanExecuteFeedBackVO().getMClassCode()));
					feedback.setMClassCode(feedback.getMClass().getCode());
					this.setVoucherProperty(feedback);
					this.setHdProperty(feedback);
					//构建反馈单非系统属性信息
					feedback.setFeedBackDate(new Timestamp(prv.getVoucherDate().getTime()));

					feedback.setTaskSingleOid(line.getTaskSingleOid()); 
					feedback.setClassCode(line.getClassCode());
					feedback.setClassOid(line.getOid());
					// A null progress is stored as 0.
					feedback.setSchedule(line.getProgress()==null?0:line.getProgress().intValue());//进度
					feedback.setScheduleStatus(line.getProgressStatus());//是否完成
					feedback.setRealEndDate(line.getRealEndDate());//实际完成时间
					feedback.setRemark("计划导入完成时自动生成反馈单记录！");
					feedback.setRealStartDate(line.getRealBeginDate());//实际开始时间
					feedback.setSrcVoucherOid(line.getOid());
					feedback.setControlLevel(line.getControlLevel());//控制级别
					feedback.setResponseDepartment(line.getResponseDepart());//责任部门
					feedback.setPlanType(line.getPlanType());//单据类型
					feedback.setTaskName(line.getName());//任务简称
					//新增反馈单
					getBfpDao().insert(feedback);
					//执行反馈单基本自造审核流程
					updateStatus(feedback, (short) 3);
				}
			}

		}
	}


	public Map findValidateOrSubmitSpecialPlan(Collection planlines)throws SysException {
		
		Map map = new HashMap();
		
		//未选中任何条目,直接退回
		if(planlines == null || planlines.isEmpty()){return map;}
		
		// Builds a quoted, comma-separated list of the selected oids. A null line contributes ''
		// so the IN list keeps a valid shape. The trailing comma is cut afterwards. The list is
		// never empty here because the collection was checked first.
		String oids = "";
		for (Iterator it = planlines.iterator();it.hasNext();){
			ProjectPlanLineVO line = (ProjectPlanLineVO)it.next();
			String lineoid =  line==null?"":line.getOid();
			oids+=quoteHql(lineoid)+",";
		}
		oids = StringUtils.isEmpty(oids)?"":oids.substring(0, oids.length()-1);
		
		String hql = " from ProjectPlanLineVO ProjectPlanLineVO where "+
		" ProjectPlanLineVO.isLeaf = true "+
		" and ProjectPlanLineVO.backFeed = true "+
		" and ProjectPlanLineVO.planType = 8 "+//计划流程办理加班 标识
		" and ProjectPlanLineVO.projectPlanMasterOid in ("+oids+")" ;
		List list = this.getBfpDao().findByHQL(hql,null);
		if(list==null||list.isEmpty()){return map;}
		// 根据 明细主计划ID 分组  	
		for (Iterator it = planlines.iterator();it.hasNext();){
			ProjectPlanLineVO line = (ProjectPlanLineVO)it.next();
			if(line==null)continue;
			String lineoid =  line==null?"":line.getOid();
			
			List<ProjectPlanLineVO> lines = new ArrayList();
			//从list中remove 并 重新赋给相应 的分组
			for (Iterator itbuilds = list.iterator();itbuilds.hasNext();){
				ProjectPlanLineVO line_build = (ProjectPlanLineVO)itbuilds.next();
				if(line_build!=null&&line_build.getProjectPlanMasterOid()!=null&&!StringUtils.isEmpty(line_build.getProjectPlanMasterOid())&&line_build.getProjectPlanMasterOid().equals(lineoid)){
					lines.add(line_build);
					itbuilds.remove();
				}
			}
			// Only masters that have at least one child get a key. Each group is sorted into tree
			// order before it is stored.
			if(lines!=null&&!lines.isEmpty()){
				ScheduleManagerHelper.sortTreeDatas(lines);
				map.put(lineoid, lines);
			}
		}
		return map;
	}
	
	public IBfpValueObject saveProjectCalendar(ProjectPlanVO plan)
			throws BfpException {
		if (plan.getAddInfo("ProjectCalendar") != null) {
			ProjectCalendarDomain domain = (ProjectCalendarDomain) getDomain("ProjectCalendar");
			ProjectCalendarVO ProjectCalendar = (ProjectCalendarVO) plan
					.getAddInfo("ProjectCalendar");
			Map<String, CalendarEventLineVO> events = new HashMap<String, CalendarEventLineVO>();
			if (ProjectCalendar.getCalendarEventLine() != null) {
				for (Iterator it = ProjectCalendar.getCalendarEventLine()
						.iterator(); it.hasNext();) {
					CalendarEventLineVO cline = (CalendarEventLineVO) it.next();
					// The original oid is kept in addInfo before the save, since saving the
					// calendar may replace the oids of its events.
					cline.setAddInfo("oldOid", cline.getOid());
					events.put(cline.getOid(), cline);
				}
			}

			if (plan.getLine("projectPlanLine") != null) {
				StringBuffer err = new StringBuffer();// 组装错误提示
				for (Iterator it = plan.getLine("projectPlanLine").iterator(); it
						.hasNext();) {
					ProjectPlanLineVO line = (ProjectPlanLineVO) it.next();
					if (line.getLine("planCalendarEventLine") == null)
						continue;
					for (Iterator it1 = line.getLine("planCalendarEventLine")
							.iterator(); it1.hasNext();) {
						IDetailValueObject detail = (IDetailValueObject) it1
								.next();
						ICalEventLine calEventLine = (ICalEventLine) detail;
						// Each task event link is re-pointed at the event instance from the plan's
						// calendar, looked up by oid, so the save writes the same objects.
						CalendarEventLineVO cline = calEventLine.getCalEvent() == null ? null
								: events.get(calEventLine.getCalEvent()
										.getOid());
						calEventLine.setCalEvent(cline);
						// When the event is missing or being deleted: a link that is new (status
						// 1) is dropped, a link already being deleted (status 3) is left as it is,
						// and any other link records an error. All errors are reported together in
						// one exception.
						if (cline == null
								|| cline.getOprStatus() == 3) {// 找不到缓存的信息
							if (detail.getOprStatus() == 1) {
								it1.remove();
								continue;
							}
							if (detail.getOprStatus() == 3) {
								detail.setOprStatus((short) 3);
								continue;
							}
							if (cline == null) {
								err.append("任务明细").append(line.getCode())
										.append("：关联日历不能为空！<br>");
							} else {
								err.append("任务明细").append(line.getCode())
										.append("：关联日历【")
										.append(calEventLine.getTitle())
										.append("】已删除！<br>");
							}
						}
					}
				}
				if (err.length() > 0) {
					throw new BfpException(err.toString() + "请调整任务明细的日历！");
				}
			}

			// A new plan gets its system properties, and so its oid, before the calendar is tied
			// to it with setBizData.
			if (plan.getOid() == null)
				setSystemProperty(plan);
			ProjectCalendar.setBizData(plan);
			ProjectCalendar = (ProjectCalendarVO) domain.save(ProjectCalendar);
			plan.setAddInfo("ProjectCalendar", ProjectCalendar);
		}
		return plan;
	}
	
	//---------任务单项目管控用：校验产品级计划是否存在未生效的修订单----
	/**
	 * 校验产品级计划是否存在未生效的修订单
	 * @throws BfpException
	 */
	public void isReviseProjectPlan(ProjectPlanVO vo) throws BfpException{
		String newReleaseOid = vo.getNewReleaseOid();
		// Revisions share the newReleaseOid of the released plan. When this plan has none, it is
		// itself the root, so its own oid is used.
		newReleaseOid = StringUtils.isEmpty(newReleaseOid)?vo.getOid():newReleaseOid;
		// Counts other plans in the same revision family, either the root or revisions that point
		// at it, that are in status 2. The current plan is excluded by its oid.
		String sql = "select count(p.foid) from TProjectPlan p where p.foid!=? and (p.fnewReleaseOid=? or p.foid=?) and p.fstatus=2";
		List rs = this.getBfpDao().findBySQL(sql, new Object[]{vo.getOid(),newReleaseOid,newReleaseOid});
		int count = 0;
		if (rs != null && !rs.isEmpty()) {
			count = NumberUtils.getInt(((List)rs.get(0)).get(0));
		}
		if(count>0){
			throw new BfpException("此计划存在未生效的修订单，请核实！");
		}
	}
	
	/**
	 * 根据项目OID和产品结构OID
	 * 查询项目或产品结构中是否存在 数据状态为审核的 单据。
	 */
	public List findProjectStructureVOByOids(ProjectVO project, String seloids)
	throws BfpException {
		
		String sel_oids = "";
		// An empty or null selection adds no oid filter, so every audited structure for the
		// project is returned.
		if(seloids==null||(StringUtils.isEmpty(seloids))){
		}else{
			
			String[]  oids = seloids.split(",");
			for (String oid: oids){
				sel_oids += quoteHql(oid)+",";
			}
			if(sel_oids!=null&&!"".equals(sel_oids)){
				sel_oids = sel_oids.substring(0,sel_oids.length()-1);
			}
		}
		String hql = " from ProjectStructureVO ProjectStructureVO"+
		              " where ProjectStructureVO.status =3 ";
		// 结构分类		              
		if(sel_oids!=null&&!StringUtils.isEmpty(sel_oids)){
			hql +=" and  ProjectStructureVO.oid in ("+sel_oids+") ";
		}
		if(project != null){
			hql +=" and  ProjectStructureVO.project.oid  ="+quoteHql(project.getOid())+" ";
		}else{
			hql +=" and  ProjectStructureVO.project is null ";
		}
		
		List list = this.getBfpDao().findByHQL(hql);
		return list;
	}
	
	/**
	 * 根据 任务ID和计划级别为产品级已审核的计划
	 * 查询 加班管控 的计划明细。
	 */
	public List findProjectplanLineByStructure(ProjectPlanLineVO planline, ProjectProductStructureVO projectProductStructure)
	throws BfpException {
		List  list =null;
		// A null structure returns null, not an empty list. A null or empty planline drops the
		// master oid filter.
		if(projectProductStructure != null){
			String planlineOid =  planline==null?"":planline.getOid();
			String projectProductStructureOid =  projectProductStructure==null?"":projectProductStructure.getOid();
			String hql = " from ProjectPlanLineVO ProjectPlanLineVO"+
		                 " where ProjectPlanLineVO.parent.oid  in(select ProjectPlanVO.oid"+
		                 										  " from ProjectPlanVO ProjectPlanVO"+
		                 										  " where ProjectPlanVO.planType =8 " +
		                 										  " and ProjectPlanVO.status=3 )"+
		                 " and ProjectPlanLineVO.operationStatus <> 3 " ;
		                 
			if(planlineOid!=null&&!StringUtils.isEmpty(planlineOid)){
				hql +=" and ProjectPlanLineVO.projectPlanMasterOid = "+quoteHql(planlineOid)+" ";
			}
			if(projectProductStructureOid!=null&&!StringUtils.isEmpty(projectProductStructureOid)){
				hql +=" and ProjectPlanLineVO.planTypeOid = "+quoteHql(projectProductStructureOid)+" ";
			}
			
			list = this.getBfpDao().findByHQL(hql);
		}
		return list;
	}
	
	/**
	 * 根据 计划明细的单据任务编号为审核状态的
	 * 查询 月计划调整单的任务编号、 下达反馈的任务编号是否存在。
	 */
	public List whetherMonthplanByPlanline(ProjectPlanLineVO planline)
	throws BfpException {
		List  list = null;
		if(planline!=null){
			// 任务单号 
			String taskSingleOid =  planline.getTaskSingleOid();
			// 月计划调整单的任务编号
			 String hql = " select MonthPlanAdjustLineVO.oid from MonthPlanAdjustLineVO MonthPlanAdjustLineVO" +
			 		      " where  MonthPlanAdjustLineVO.parent.oid in("+
			 		      					" select MonthPlanAdjustVO.oid "+
			 		      					"\tfrom MonthPlanAdjustVO MonthPlanAdjustVO"+
			 		      					" where MonthPlanAdjustVO.status=3)"+
			 				  " and MonthPlanAdjustLineVO.operationStatus <> 3" +                           
			 				  " and MonthPlanAdjustLineVO.taskSingleOid = "+quoteHql(taskSingleOid)+" ";	
			
			list = this.getBfpDao().findByHQL(hql);
			// 下达反馈的任务编号
			 if(list == null||list.isEmpty()){            
				 hql=" select ProjectPlanExecuteFeedBackVO.oid from ProjectPlanExecuteFeedBackVO ProjectPlanExecuteFeedBackVO" +
				 	 " where  ProjectPlanExecuteFeedBackVO.status = 3  and ProjectPlanExecuteFeedBackVO.taskSingleOid = "+quoteHql(taskSingleOid)+" ";
				 list = this.getBfpDao().findByHQL(hql);
			 }
		}
		return list;
	}
	
	public Map findProjectScore(Map conds, int type, int pageSize, int page)
			throws BfpException {
		// When the condition map has no company, the current user's company is used. Every other
		// missing condition becomes an empty string.
		String company = conds.get("company") == null ? this.getUser().getCompany().getOid() : conds.get("company").toString();
		String project = conds.get("project") == null ? "" :conds.get("project").toString();
		String begindate = conds.get("voucherDate_GTE") == null ? "" :conds.get("voucherDate_GTE").toString();
		String enddate = conds.get("voucherDate_LTE") == null ? "" :conds.get("voucherDate_LTE").toString();
		String construction = conds.get("construction") == null ? "" :conds.get("construction").toString();
		String conVoucherid = conds.get("conVoucherid") == null ? "" :conds.get("conVoucherid").toString();
		String supplyContract = conds.get("supplyContract") == null ? "" :conds.get("supplyContract").toString();
		String supplyConVoucherid = conds.get("supplyConVoucherid") == null ? "" :conds.get("supplyConVoucherid").toString();
		String voucherId = conds.get("voucherId") == null ? "" :conds.get("voucherId").toString();
		String supplyName = conds.get("supplyName") == null ? "" :conds.get("supplyName").toString();
		String supplyType = conds.get("supplyType") == null ? "" :conds.get("supplyType").toString();
		//总结汇总
		return findProjectScorePage(supplyType,supplyName,voucherId,supplyConVoucherid,supplyContract,conVoucherid,construction,
				company,project,type,begindate,enddate,pageSize,page);
	}

	/**
	 * Wraps a value as an HQL string literal by doubling each single quote, so O'Brien becomes
	 * 'O''Brien'. A null value becomes the literal 'null' through String.valueOf, not an SQL NULL,
	 * so a null oid matches no row instead of failing.
	 */
	private static String quoteHql(String value) {
		return "'" + String.valueOf(value).replace("'", "''") + "'";
	}
}
