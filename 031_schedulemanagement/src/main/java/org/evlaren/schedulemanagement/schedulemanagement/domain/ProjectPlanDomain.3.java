package org.evlaren.schedulemanagement.schedulemanagement.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.hrsystem.timemanage.main.DateUtil;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.schedulemanagement.constant.MonthPlanTypeCon;
import org.evlaren.schedulemanagement.schedulemanagement.main.ScheduleManagerSettingsUtil;
import org.evlaren.schedulemanagement.schedulemanagement.main.SchedulemanagementUtils;
import org.evlaren.schedulemanagement.schedulemanagement.vo.DepartmentMonthScoreVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanAdjustLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanAdjustVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

public class ProjectPlanDomain extends PHdVoucherDomain implements
		IProjectPlanDomain {

	
	/**
	 * 生成执行版月计划
	 * @param plan
	 * @throws BfpException
	 */
	public void InsterMonthplanlineInfoByParentPlanLine(ProjectPlanVO plan) throws BfpException {
		if (plan == null) return;
		
		
		Collection coll = plan.getProjectPlanLine();

		if (!CollectionUtils.isNotEmpty(coll)) return;

		//日历对象
        Calendar cal = Calendar.getInstance();
        
		// The KPI year and month come from the company's department KPI settings. They select
		// which adjust record is filled and which lines count toward its score.
		Map m = SchedulemanagementUtils.getDepartmentDayKPI(plan.getCompany());
		int month = NumberUtils.getInt(m.get("month"));
		int year = NumberUtils.getInt(m.get("year"));
		
		
		//对里程碑节点按照部门进行分类
		Map planlines = new HashMap();
		List lines = new ArrayList();
		
		Iterator it = coll.iterator();
		while (it.hasNext()) {
			ProjectPlanLineVO line = (ProjectPlanLineVO) it.next();
			
			//作废 、结束的、取消、待开始任务、待准备开始的任务、中止的任务登记的不再生成月计划
			if (line == null || line.getOprStatus() == 3  || line.getOperationStatus()== 3 || !line.isLeaf() ||
				line.getPlanBeginDate() == null || line.getPlanEndDate() == null || line.getResponseDepart() == null || 
				line.getProgressStatus()==1 || line.getProgressStatus()==5 ||line.getProgressStatus()==7 || line.getProgressStatus()==10)
				continue;
			
			
			//计划开始时间是否在月计划当前月份
			String departOid = line.getResponseDepart().getOid();
			
			// Lines are grouped by responsible department. A department gets a fresh list on its
			// first line and reuses it after that.
			if (planlines.get(departOid) == null){
				lines = new ArrayList();
			}else {
				lines = (List)planlines.get(departOid);
			}
			
			//判断计算开始时间，是否在当前月内
			java.sql.Date planBeginDate = line.getPlanBeginDate();
			
			cal.setTime(new java.util.Date(planBeginDate.getTime()));
			
			int planyear = cal.get(Calendar.YEAR);
		    int planMonth = cal.get(Calendar.MONTH) + 1;
				
		    //判断是否是本月内
		    if (planyear >= year && !(planyear == year && planMonth <= month))
		    	continue;

			
			lines.add(line);
			planlines.put(departOid, lines);
		}
		

		//对每个种类的月计划进行插入谋个
		List<String> keys = new ArrayList(planlines.keySet());
		
		for (int i =0 ; i < keys.size(); i++) {
			String departOid = keys.get(i);
			
			//判断执行版本是否存在
			String sql = new StringBuilder("select m.foid from tMonthPlanAdjust m where m.fstatus in (1,2,3) and m.fplanYear=")
						.append(year)
						.append(" and m.fplanMonth=")
						.append(month)
						.append(" ")
						.append(" and m.fResponseDepart='")
						.append(departOid)
						.append("' ")
						.append(" order by m.fstatus desc")
						.toString();
			List list = this.getBfpDao().findBySQL(sql);
			// A department with no adjust record in status 1, 2 or 3 for the KPI year and month is
			// skipped. No record is created here.
			if (!CollectionUtils.isNotEmpty(list)) continue;

			// 对本次生成的里程碑节点进行排序
			List projectPlanLines = (List) planlines.get(departOid);
			CollectionUtils.sort(projectPlanLines,"struid");
			if (!CollectionUtils.isNotEmpty(projectPlanLines))
				continue;
			
			// The query orders by status descending, so the first row is the record with the
			// highest status.
			List l = (List)list.get(0);
			String montthOid = (String) l.get(0);
			MonthPlanAdjustVO monthPlanAdjust = (MonthPlanAdjustVO) this.getBfpDao().findByPrimaryKey("MonthPlanAdjustVO", montthOid);
			// The record is marked with operation status 2 before it is saved.
			monthPlanAdjust.setOprStatus((short) 2);
			
			//获取已经存在的行信息
			int mstruid = 1000;
			String mcode = "";
			Collection mlines = monthPlanAdjust.getMonthPlanAdjustLine();
	
			if (!CollectionUtils.isEmpty(monthPlanAdjust.getMonthPlanAdjustLine())){
				
				List mls=new ArrayList();
				mls.addAll(monthPlanAdjust.getMonthPlanAdjustLine());
				CollectionUtils.sort(mls,"struId",true);
				
				MonthPlanAdjustLineVO line = (MonthPlanAdjustLineVO) mls.get(0);
				if (StringUtils.isNotEmpty(line.getStruId())) {
					String  s = line.getStruId().substring(0, 4);
					mstruid = Integer.valueOf(s);
				}
				
				if(StringUtils.isNotEmpty(line.getCode()))
					mcode = line.getCode();
			}else {
				// A record with no lines gets an empty set attached, so new lines added below are
				// stored on it.
				mlines = new HashSet();
				monthPlanAdjust.setMonthPlanAdjustLine(mlines);
			}
			
			//重复校验
			Map Mapmlines = CollectionUtils.CollectionToMap(mlines, "taskSingleOid");
			
			String code = "";			
			// The code prefix is taken from an existing code. For example, "A-07" gives "A-" and
			// "yd-X-05" gives "yd-X-". With no existing code the prefix is "yd-" plus the
			// department remark and "-".
			if (StringUtils.isNotEmpty(mcode)) {
				String[] mcs = mcode.split("-");
				if (mcs.length == 2) code = mcs[0] + "-";
				else if (mcs.length==3) code = mcs[0] + "-" + mcs[1] + "-";
			}else {
				code = "yd-";
				String depatCode = "";
				if (monthPlanAdjust.getResponseDepart() != null){
					depatCode = monthPlanAdjust.getResponseDepart().getRemark() == null ? "":monthPlanAdjust.getResponseDepart().getRemark();
					code += depatCode + "-";
				}
			}
		
			
		
			// The record's current task score is the starting total. Scores of qualifying lines
			// are added to it.
			int monthplanTaskScore = monthPlanAdjust.getTaskScore(); 
			
			//生成数据
			int index = mlines.size();//当前行数
			//生成执行版本的行
			Iterator it1  = projectPlanLines.iterator(); 
			while (it1.hasNext()) {
				ProjectPlanLineVO projectPlanLine = (ProjectPlanLineVO) it1.next();

				//判断是否重复
				MonthPlanAdjustLineVO line = new MonthPlanAdjustLineVO();
			
				// A reused line is set back to status 2. Its write-back markers are stripped from
				// the remark so the line reads as active again.
				if (Mapmlines!=null && Mapmlines.get(projectPlanLine.getTaskSingleOid()) != null) {
					line = (MonthPlanAdjustLineVO) Mapmlines.get(projectPlanLine.getTaskSingleOid());
					line.setOprStatus((short) 2);
					line.setOperationStatus((short) 2);
					
					//针对在重新选择部门的情况
					String remark = line.getRemark();
					if (remark != null) {
						remark = remark.replaceAll("【作废反写】", "");
						remark = remark.replaceAll("【部门改变反写】", "");
						line.setRemark(remark);
					}
					
				}else {
					line.setOid(ObjectIdGenerator.generateId(this.getConnection()));
					line.setOprStatus((short) 1);
					line.setOperationStatus((short) 1);
					
					index++;//行号
					line.setIndex(index);//行号
					
					if(StringUtils.isEmpty(line.getStruId())) { 
						mstruid++;
						line.setStruId(mstruid+"");
					}
					
					if(StringUtils.isEmpty(line.getCode())) { 
						String indexcode = "";
						// The index is padded to two digits, so 7 becomes "07" and 12 stays "12".
						if (index <= 9) indexcode += "0" + index;
						else indexcode += index;
						line.setCode(code+indexcode);
					}
				
					
					mlines.add(line);
				}


				line.setProject((ProjectVO)projectPlanLine.getProject());
				line.setName(projectPlanLine.getName());
				line.setStandard(projectPlanLine.getStandard());
				line.setPlanBeginDate(projectPlanLine.getPlanBeginDate());
				// The time limit counts both ends. A begin date of the 1st and an end date of the
				// 3rd gives 3 days.
				int days = DateUtil.daysBetween(line.getPlanBeginDate(), projectPlanLine.getPlanEndDate()) + 1;
				line.setTimelimit(new BigDecimal(days));
			
				line.setPlanEndDate(projectPlanLine.getPlanEndDate());
				line.setRealBeginDate(projectPlanLine.getRealBeginDate());
				if (projectPlanLine.getControlLevel() == 1 || projectPlanLine.getControlLevel()==2) {
					line.setDepartImport(true);
					//一级节点、二级节点 默认为考核
					line.setAssess(true);
				}
				
				// The line is hosted only when the plan line's responsible department is the
				// department being processed.
				if(departOid.equals(projectPlanLine.getResponseDepart().getOid())) { 
					line.setIsHost(true);
				}else {
					line.setIsHost(false);
				}
				
				String source = "";
				// Plan types 3, 7 and 9 map to month plan types 5, 12 and 13. Any other type
				// leaves the line's plan type as it was.
				if (projectPlanLine.getPlanType()==3) {// 里程碑
					line.setPlanType((short)5);
				}else if(projectPlanLine.getPlanType()==7) {//整改计划里程碑节点
					line.setPlanType((short)12);
				}else if(projectPlanLine.getPlanType()==9) {//问题已整改一周内整改计划（计划）
						line.setPlanType((short)13);
				}
				source = MonthPlanTypeCon.getName(line.getPlanType());
				line.setSource(source);
				line.setPlanType(line.getPlanType());
				line.setControlLevel(projectPlanLine.getControlLevel());
					
				// The task score stays 0 when department evaluation is off or no score entry
				// matches the control level.
				int taskscore = 0;
				Boolean evaluationDepartment = (Boolean) ScheduleManagerSettingsUtil.getInstance().getSettingValue("evaluationDepartment", monthPlanAdjust.getCompany(), null);
				if (evaluationDepartment) {
					Collection dms = (Collection) ScheduleManagerSettingsUtil.getInstance().getSettingValue("departmentMonthScore", monthPlanAdjust.getCompany(), null);
					if (CollectionUtils.isNotEmpty(dms)) {
						int controlLevel = projectPlanLine.getControlLevel();
						// Every score entry is scanned, so a later entry matching the same control
						// level overwrites an earlier one. Level 6 matches the milestone entry.
						for (Iterator it11 = dms.iterator(); it11.hasNext();) {
							DepartmentMonthScoreVO score = (DepartmentMonthScoreVO) it11.next();
							if (score.getObjectKPI().equals("里程碑节点")) {
								if(controlLevel == 6) {
									taskscore = score.getFractionKPI();
								}
							}else if(score.getObjectKPI().equals("一级")) {
								if(controlLevel == 1) {
									taskscore = score.getFractionKPI();
								}
							}else if(score.getObjectKPI().equals("二级")) {
								if(controlLevel == 2) {
									taskscore = score.getFractionKPI();
								}
							}else if(score.getObjectKPI().equals("三级")) {
								if(controlLevel == 3) {
									taskscore = score.getFractionKPI();
								}
							}else if(score.getObjectKPI().equals("四级")) {
								if(controlLevel == 4) {
									taskscore = score.getFractionKPI();
								}
							}else if(score.getObjectKPI().equals("五级")) {
								if(controlLevel == 5) {
									taskscore = score.getFractionKPI();
								}
							}
						}
					}
				}
				line.setTaskScore(taskscore);
				
				
				line.setKey(projectPlanLine.isIsKey());
				line.setMilestone(projectPlanLine.isIsMilestone());
				line.setGroupManagementNode(projectPlanLine.getGroupManagementNode());
				line.setTaskSingleOid(projectPlanLine.getTaskSingleOid());//工作任务单的OID
				line.setClassCode(projectPlanLine.getClassCode());
			
				line.setSchedule(projectPlanLine.getProgress()==null?0:projectPlanLine.getProgress().intValue());//进度 
				line.setTaskType(projectPlanLine.getProjectPlanType()==null?null:projectPlanLine.getProjectPlanType());
				Set<DepartmentVO> CoorDeparts=projectPlanLine.getCoorDepart();
				Set bookdeparts = line.getCoorDepart();
				if(bookdeparts == null){
					bookdeparts = new HashSet();
					line.setCoorDepart(bookdeparts);
				}
				// The coordinating departments, check persons and response people are replaced
				// with the plan line's current sets rather than merged.
				bookdeparts.clear();
				if(CoorDeparts != null && CoorDeparts.size()>0){
					for(DepartmentVO depart: CoorDeparts){
						bookdeparts.add(depart);
					}
				}
				//检查人
				Set<StaffVO> staffs=projectPlanLine.getCheckPerson();
				Set bookStaffs = line.getCheckPerson();
				if(bookStaffs == null){
					bookStaffs = new HashSet();
					line.setCheckPerson(bookStaffs);
				}
				bookStaffs.clear();
				if(staffs != null && staffs.size()>0){
					for(StaffVO staff_ :staffs){
						bookStaffs.add(staff_);
					}
				}
				//责任人
				Set<StaffVO> duty_staffs=projectPlanLine.getResponsePeople();
				Set responseStaffs = line.getResponsePeople();
				if(responseStaffs == null){
					responseStaffs = new HashSet();
					line.setResponsePeople(responseStaffs);
				}
				responseStaffs.clear();
				if(duty_staffs != null && duty_staffs.size()>0){
					for(StaffVO staff_ :duty_staffs){
						responseStaffs.add(staff_);
					}
				}

				line.setEndFeedbackDate(projectPlanLine.getLastbackFeedDate()!= null ? new Timestamp(projectPlanLine.getLastbackFeedDate().getTime()):null);

				line.setSchedule(projectPlanLine.getProgress()==null?0:projectPlanLine.getProgress().intValue());
				line.setRealBeginDate(projectPlanLine.getRealBeginDate());
				line.setRealEndDate(projectPlanLine.getRealEndDate());
				line.setProgressStatus(projectPlanLine.getProgressStatus());
				line.setLeaf(true);
				line.setSubtask(false);
				line.setResponseDepart(projectPlanLine.getResponseDepart());
				line.setParentSchedule(100);
				line.setPlanClassify(projectPlanLine.getPlanType());

			    line.setParent(monthPlanAdjust);
			    line.setCreateTime(monthPlanAdjust.getCreateTime());
			    line.setMClass(this.getMClass(new MonthPlanAdjustLineVO().getMClassCode()));
			    line.setCompany(monthPlanAdjust.getCompany());
			    line.setCreator(monthPlanAdjust.getCreator());
				
			    // A line without a plan end date is judged by the current date.
			    Calendar now = Calendar.getInstance();
			    if(line.getPlanEndDate() != null) { 
			    	now.setTime(line.getPlanEndDate());
			    }
			    
			    int endyear = now.get(Calendar.YEAR);
			    int endmonth = now.get(Calendar.MONTH) + 1;
			    
			    //判断任务完成时间是否在负责部门的绩效考核时间内
			    boolean flag = false;
			    
			    // Progress states 1, 5 and 7 always count toward the record's score. Other lines
			    // count only when their end month is not after the KPI month: with KPI 2024-05, an
			    // end of 2024-05 counts and an end of 2024-06 does not.
			    if ((line.getProgressStatus() != 1&&line.getProgressStatus() != 5&&line.getProgressStatus() != 7 && (endyear <year || (endyear == year && endmonth <= month))) || line.getProgressStatus() == 1||line.getProgressStatus() == 5||line.getProgressStatus() == 7)
			    	flag = true;
			   
			    if (flag)
			    	monthplanTaskScore += line.getTaskScore().intValue();
			}
			
			monthPlanAdjust.setTaskScore(monthplanTaskScore);
			
			// The record and its lines are saved once per department, after all of its lines are
			// processed.
			this.getBfpDao().update(monthPlanAdjust);
		}
	}
	
	
	/**
	 * 根据任务id，生成返回父节点的id信息
	 * @param lineoids
	 */
	public String createParentLineInfo(Map mapStuids, Map maptaskoids, String lineoids) {
		if (StringUtils.isNotEmpty(lineoids)) {
			
			Map map = new HashMap();
			
			String[] strArr = lineoids.split(",");
			for (int i = 0; i < strArr.length; i++) {
				String lineoid = strArr[i].toString();
				String struid = (String)mapStuids.get(lineoid);
				// A struId of 4 characters or fewer is top level and adds nothing.
				if (StringUtils.isNotEmpty(struid) && struid.length() > 4) {
					struid = struid.substring(0, struid.length() - 4);
					
					// An ancestor already recorded means the ancestors above it were recorded too,
					// so the walk stops there.
					if(map.get(struid) != null) continue;
					
					// At most one step per remaining segment. The last 4-character segment is not
					// shortened further.
					int c = struid.length() / 4;
					for (int j = 0; j < c; j++) {
						String TaskSingleOid = (String)maptaskoids.get(struid);
						if(map.get(struid) != null) break;
						map.put(struid, TaskSingleOid);
						if ( struid.length() != 4)
							struid = struid.substring(0, struid.length() - 4);
					}
				}
			}
			
			if (map != null && !map.isEmpty()) {
				Iterator it = map.values().iterator();
				while (it.hasNext()) {
					lineoids += it.next() + ",";
				}
			}
			
			// The final character is removed, which is the trailing comma when ancestors were
			// appended.
			lineoids = lineoids.substring(0, lineoids.length() -1);
			
			return lineoids;
		}else {
			return lineoids;
		}
	}

}
