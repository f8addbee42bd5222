package org.evlaren.schedulemanagement.schedulemanagement.domain;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.costmanagement.constant.OperationStatusCon;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.schedulemanagement.constant.MonthPlanTypeCon;
import org.evlaren.schedulemanagement.schedulemanagement.main.ScheduleManagerSettingsUtil;
import org.evlaren.schedulemanagement.schedulemanagement.vo.CheckPlanWeightSettingVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanAdjustLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanAdjustVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanLineVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

public class MonthPlanAdjustDomain extends HdVoucherDomain implements IMonthPlanAdjustDomain
{

	/**    
	 * 描述 科室自动产生月度计划
	 * @param Lines 已有明细行，按任务单号索引
	 * @param versionNum 版本号
	 * @param company 公司
	 * @param deptOid 科室OID
	 * @param planYear 计划年份
	 * @param planMonth 计划月份
	 * @param taskOids 已有任务单号，逗号分隔
	 * @return 包含 dataList 与 taskSingleOids 的Map
	 */
	public Map getGenerateDataDeptList(Map Lines,int versionNum,CompanyVO company,String deptOid, int planYear, int planMonth,String taskOids) throws BfpException
	{
		long time =System.currentTimeMillis();

		 List dataList=new ArrayList();

		 // January's previous period is December of the year before; any other month keeps the
		 // year and subtracts one.
		 int lastPlanYear=(planMonth==1)?planYear-1:planYear;
		 int lastPlanMonth=(planMonth==1)?12:planMonth-1;
		 // The index runs on across carried lines and project plan lines, so the combined dataList
		 // is numbered 1..n without gaps.
		 int index=1;//排序

		 //获取输入科室的struId
		 String orgUnitStruId="";
		 // Single quotes are doubled so the OID cannot end the SQL literal early.
		 String sql=new StringBuilder().append("select org.fstruid struid from TOrgUnit org where org.foid ='").append(String.valueOf(deptOid).replace("'", "''")).append("'").toString();
		 List l= getBfpDao().findBySQL(sql);
		 // When no org unit matches, orgUnitStruId stays "" and the queries below filter on an
		 // empty struId.
		 if(CollectionUtils.isNotEmpty(l)){
			 List org=(List)l.get(0);
			 orgUnitStruId=(String)org.get(0);
		 }

		 List<String> taskSingleOidList= new ArrayList<String>();//月计划任务单号的list

		 Map<String, MonthPlanAdjustLineVO> monthPlans = new HashMap<String, MonthPlanAdjustLineVO>();

		 Map<String, MonthPlanAdjustLineVO> lastMonthPlans = new HashMap<String, MonthPlanAdjustLineVO>();

		 String taskSingleOids = "";

		 Map<String, String> lastTaskSingleOids = new HashMap<String, String>();

		 if(StringUtils.isNotEmpty(taskOids))
		 {
			 // Quotes are stripped before splitting, so "'a','b'" yields the keys a and b. The map
			 // is used only as a set of task OIDs.
			 String[] oids = taskOids.replaceAll("'", "").split(",");
			 for(int i =0 ; i < oids.length; i ++)
			 {
				 String taskSingleOid = oids[i];
				 lastTaskSingleOids.put(taskSingleOid, taskSingleOid);

			 }
		 }

		 //部门从上期转入未完成的计划
		 Boolean allowImportLastMonthTask = (Boolean) ScheduleManagerSettingsUtil.getInstance().getSettingValue("allowImportLasMonthUnFinishPlan", company, null);

		 // The setting is unboxed, so it must not be null or a NullPointerException is thrown. The
		 // same holds for the three settings read below.
		 if(allowImportLastMonthTask)
		 {
			 // Selects last month's unfinished lines (schedule below 100) of parent status 3 for
			 // this department's struId. It excludes lines whose approved project plan line for
			 // the same task has progress status 10 or operation status 3, or starts after the
			 // plan month.
			 String hql = new StringBuilder()
			 		.append(" from MonthPlanAdjustLineVO line  where line.parent.status=3 and line.parent.planYear=").append(lastPlanYear).
			 			append(" and line.parent.planMonth=").append(lastPlanMonth).
			 			append(" and line.schedule < 100.00 ").
			 			append(" and line.operationStatus <> 3 ").
                        append(" and line.progressStatus <> 10 ").
			 			append(" and line.parent.responseDepart.struId = '").append(orgUnitStruId).append("'").
			 			append(" and not EXISTS(select mx.oid from ProjectPlanLineVO mx where mx.parent.status=3 ").
			 				append(" and mx.taskSingleOid=line.taskSingleOid ").
			 				append(" and (mx.progressStatus=10 or mx.operationStatus=3 ").
			 				append(" or (year(mx.planBeginDate)>").append(planYear).append(" or(year(mx.planBeginDate)=").append(planYear).
			 					append(") and month(mx.planBeginDate)>").append(planMonth).append(" ) ))"

			 					).
			 			append(" order by line.code").toString();

			 List<MonthPlanAdjustLineVO> list_monthplans= getBfpDao().findByHQL(hql, null);

			 if (list_monthplans!=null && list_monthplans.size()>0)
			 {

				 List<MonthPlanAdjustLineVO> copy_monthplans= new ArrayList<MonthPlanAdjustLineVO>();

				 for(MonthPlanAdjustLineVO plan: list_monthplans){

					 MonthPlanAdjustLineVO newplan=null;
					 try
					 {
						 // The changes below (index, plan type) are made on the clone rather than
						 // on the line returned by the query. If cloning fails, the line is
						 // skipped.
						 newplan=(MonthPlanAdjustLineVO)plan.clone();
					 }
					 catch (CloneNotSupportedException e)
					 {
						 e.printStackTrace();
					 }
					 if (newplan!=null)
					 {
						 boolean flag =true;

						 String taskSingleOid = newplan.getTaskSingleOid();
				 		String taskSingleOidp = lastTaskSingleOids.get(taskSingleOid);
				 		// A task already listed in taskOids is not added again. Unless its
				 		// classify is 6 it is still kept in lastMonthPlans, so the project plan
				 		// pass below can compare it.
				 		if(StringUtils.isNotEmpty(taskSingleOid) && StringUtils.isNotEmpty(taskSingleOidp) && (taskSingleOid.equals(taskSingleOidp)))
				 		 {
				 			if(newplan.getPlanClassify() != 6)
				 			{
				 				lastMonthPlans.put(newplan.getTaskSingleOid(), newplan);
				 			}
				 			flag = false;

				 		 }
				 		if(flag){
					 			newplan.setIndex(index);
					 			if (!newplan.isSubtask())
					 			{
					 				// Maps planClassify to plan type: 1→9, 3→5, 4→2, 2 or 8→10,
					 				// 7→12, 9→13, otherwise 3. Subtasks always get 3.
					 				if(newplan.getPlanClassify() == 1)
					 					newplan.setPlanType((short)9);
					 				else if(newplan.getPlanClassify() == 3)
					 					newplan.setPlanType((short)5);
					 				else if(newplan.getPlanClassify() == 4)
					 					newplan.setPlanType((short)2);
					 				else if(newplan.getPlanClassify() == 2 || newplan.getPlanClassify() == 8)
					 					newplan.setPlanType((short)10);
					 				else if(newplan.getPlanClassify() == 7)
					 					newplan.setPlanType((short)12);
					 				else if(newplan.getPlanClassify() == 9)
					 					newplan.setPlanType((short)13);
					 				else
					 					newplan.setPlanType((short)3);
					 			}
					 			else
					 				newplan.setPlanType((short)3);

					 			monthPlans.put(newplan.getTaskSingleOid(), newplan);

					 			// Lines of classify 6 are left out of lastMonthPlans, so project
					 			// plan lines for those tasks are never compared and are always
					 			// added as new lines.
					 			if(newplan.getPlanClassify() != 6)
					 			{
					 				lastMonthPlans.put(newplan.getTaskSingleOid(), newplan);
					 			}
					 			newplan.setKey(newplan.isKey());
					 			newplan.setMilestone(newplan.isMilestone());
					 			newplan.setGroupManagementNode(newplan.getGroupManagementNode());

					 			copy_monthplans.add(newplan);
					 			index++;
					 	}
					 }
				 }

				 dataList.addAll(copy_monthplans);
			 }
		 	}

		 //系统设置
		 Boolean allowImportMeetingTask = (Boolean) ScheduleManagerSettingsUtil.getInstance().getSettingValue("allowImportMeetingTask", company, null);
		 Boolean allowWithChildren = (Boolean)ScheduleManagerSettingsUtil.getInstance().getSettingValue("allowWithChildren", company, null);
		 Boolean isAllowImportProjectPlan= (Boolean)ScheduleManagerSettingsUtil.getInstance().getSettingValue("allowImportProjectPlan", company, null);
		 Boolean isAllowImportspecialPlan= (Boolean)ScheduleManagerSettingsUtil.getInstance().getSettingValue("allowImportSpecialPlan", company, null);
		 Boolean specialplan = true;
		 // The special-plan setting only adds types 2 and 8 when one of these three settings is
		 // already on. On its own it does not trigger the project plan query.
		 if (isAllowImportProjectPlan  || allowWithChildren || allowImportMeetingTask)
		 {
			 //获取科室及其下级的项目与专项计划

			 String type="";
			 if (allowWithChildren)
				  type = type + "4,";
			 if(allowImportMeetingTask)
				 type = type + "3,7,9,";
			 if (isAllowImportProjectPlan)
				 type = type + "1,";
			 if(isAllowImportspecialPlan)
				 type = type + "2,8,";

			 String excludeCond = "";
			 // Drops the trailing comma, e.g. "4,3,7,9,1," becomes "4,3,7,9,1".
			 if (!StringUtils.isEmpty(type)){
				 type = type.substring(0,type.length() - 1);
				 if(!specialplan){
				 }
			 }
			 StringBuilder sb = new StringBuilder();
			 //项目、专项
			 long t = System.currentTimeMillis();

			 List<ProjectPlanLineVO> list_p = ((MonthPlanEditDomain)getDomain("MonthPlanEdit")).monthPlanEditFindAllProjectPlanLine(orgUnitStruId,lastPlanYear,lastPlanMonth,type,taskSingleOidList,excludeCond);
			 long t1 = System.currentTimeMillis();
			 if(list_p!=null && !list_p.isEmpty())
			 {
				 Map checkPeoples =new HashMap();

				 Map examinerPeoples =new HashMap();

				 List<MonthPlanAdjustLineVO> list_Projectplans = new ArrayList<MonthPlanAdjustLineVO>();
				 for (Iterator iterator = list_p.iterator(); iterator.hasNext();)
				 {
					 ProjectPlanLineVO projectPlanLine = (ProjectPlanLineVO) iterator.next();

					 String taskSingleOid = projectPlanLine.getTaskSingleOid();
					 String namep = projectPlanLine.getName();
					 java.util.Date endDatep = projectPlanLine.getPlanEndDate();
					 short levelp = projectPlanLine.getControlLevel();
					 String taskTypep = projectPlanLine.getTaskType()== null?"":projectPlanLine.getTaskType().getOid();
					 boolean color = false;
					 boolean flag = true;
					 // A task carried over from last month is compared with the project plan line
					 // on name, task type, control level and end date. The first difference
					 // records the task in taskSingleOids (comma-terminated, e.g. "a,b,"), drops
					 // the carried line from dataList and builds a fresh line marked as modified.
					 // If nothing differs, flag is cleared so the carried line stays and no new
					 // line is added.
					 if(StringUtils.isNotEmpty(taskSingleOid) && lastMonthPlans != null && !lastMonthPlans.isEmpty()&& lastMonthPlans.get(taskSingleOid) != null)
					 {
						 MonthPlanAdjustLineVO line = lastMonthPlans.get(taskSingleOid);
						 String name = line.getName();
						 java.util.Date endDate = line.getPlanEndDate();
						 short level = line.getControlLevel();
				 		 String taskType = line.getTaskType()== null?"":line.getTaskType().getOid();

						 if(!name.trim().equals(namep.trim()))
						 {
							 //修改过名称
							 taskSingleOids = taskSingleOids + projectPlanLine.getTaskSingleOid() + ",";
							 dataList.remove(line);
							 color = true;
						 }else if(!taskType.trim().equals(taskTypep.trim()))

						 {	//项目计划的任务类型变更
							 taskSingleOids = taskSingleOids + projectPlanLine.getTaskSingleOid() + ",";
							 dataList.remove(line);
							 color = true;
						 }else if(level != levelp){
							 //项目计划受控级别的变更
							 taskSingleOids = taskSingleOids + projectPlanLine.getTaskSingleOid() + ",";
							 dataList.remove(line);
							 color = true;
						 }
						 else if(endDate.compareTo(endDatep)!=0){
							 //修改过结束时间
							 taskSingleOids = taskSingleOids + projectPlanLine.getTaskSingleOid() + ",";
							 dataList.remove(line);
							 color = true;
						 }
						 else
						 {
							 flag =false;
						 }
					 }
				 	 else if (StringUtils.isNotEmpty(taskSingleOid) && lastTaskSingleOids.get(taskSingleOid) != null  && StringUtils.isNotEmpty(lastTaskSingleOids.get(taskSingleOid)) && Lines != null && !Lines.isEmpty() && Lines.get(taskSingleOid) != null)
					 {
				 		 MonthPlanAdjustLineVO line = (MonthPlanAdjustLineVO) Lines.get(taskSingleOid);
				 		 String name = line.getName();

						 java.util.Date endDate = line.getPlanEndDate();

						 short level = line.getControlLevel();

				 		 String taskType = line.getTaskType()== null?"":line.getTaskType().getOid();


				 		 if(!name.trim().equals(namep.trim()))
						 {
							 //修改过名称
							 taskSingleOids = taskSingleOids + projectPlanLine.getTaskSingleOid() + ",";

							 dataList.remove(line);
							 color = true;
						 }else if(!taskType.trim().equals(taskTypep.trim()))
						 {
						 	//项目计划的任务类型变更
							 taskSingleOids = taskSingleOids + projectPlanLine.getTaskSingleOid() + ",";
							 dataList.remove(line);
							 color = true;

						 }
						 else if(level != levelp)
						 {
							//项目计划受控级别的变更
							 taskSingleOids = taskSingleOids + projectPlanLine.getTaskSingleOid() + ",";
							 dataList.remove(line);
							 color = true;
						 }
						 else if(endDate.compareTo(endDatep)!=0)
						 {
							 //修改过结束时间
							 taskSingleOids = taskSingleOids + projectPlanLine.getTaskSingleOid() + ",";
							 dataList.remove(line);
							 color = true;
						 }
						 else
						 {
							 flag =false;
						 }
					 }

					 if(flag)
					 {

						MonthPlanAdjustLineVO line = new MonthPlanAdjustLineVO(); //准备插入的行数据

						line.setOid(ObjectIdGenerator.generateId(getConnection()));
						if(color)
						{
							line.setNameColor(OperationStatusCon.getOperationStatusColor("修改"));
						}
						line.setProject((ProjectVO)projectPlanLine.getProject());

						String projectCode=projectPlanLine.getCode();
						line.setCode(projectCode);
						line.setName(projectPlanLine.getName());
						line.setStandard(projectPlanLine.getStandard());
						line.setPlanBeginDate(projectPlanLine.getPlanBeginDate());

						line.setPlanEndDate(projectPlanLine.getPlanEndDate());
						line.setRealBeginDate(projectPlanLine.getRealBeginDate());

						// Only control levels 1 and 2 mark the line as department-imported and
						// assessed; other levels keep the defaults.
						if (projectPlanLine.getControlLevel()==1 || projectPlanLine.getControlLevel()==2)
						{
							line.setDepartImport(true);
							line.setAssess(true);
						}

						// 项目负责部门、科室设置承办状态默认为true,否则默认false
						if(deptOid.equals(projectPlanLine.getResponseDepart().getOid()))
							line.setIsHost(true);
						else
							line.setIsHost(false);

						String source = "";
						// Maps the parent plan's task type to the month plan type: 1→9, 3→5, 4→2,
						// 7→12, 9→13, 2 or 8→10, any other→9. For carried lines an unlisted
						// classify gives 3 instead.
						if (projectPlanLine.getParent().getSpecPlanType().getTaskType()==1)
						{
							line.setPlanType((short)9);
						}
						else if (projectPlanLine.getParent().getSpecPlanType().getTaskType()==3)
						{
							line.setPlanType((short)5);
						}
						else if(projectPlanLine.getParent().getSpecPlanType().getTaskType()==4)
						{
							line.setPlanType((short)2);
						}
						else if(projectPlanLine.getParent().getSpecPlanType().getTaskType()!=2 &&
								projectPlanLine.getParent().getSpecPlanType().getTaskType()!=8)
						{
							if (projectPlanLine.getParent().getSpecPlanType().getTaskType()==7) {
								line.setPlanType((short)12);
							}
							else if (projectPlanLine.getParent().getSpecPlanType().getTaskType()==9) {
								line.setPlanType((short)13);
							}
							else{
								line.setPlanType((short)9);
							}
						}
						else
						{
							line.setPlanType((short)10);
						}

						// Source is derived from the plan type, so it must come after the plan
						// type branches above.
						source=MonthPlanTypeCon.getName(line.getPlanType());

						line.setSource(source);
						line.setPlanType(line.getPlanType());
						line.setControlLevel(projectPlanLine.getControlLevel());
						line.setKey(projectPlanLine.isIsKey());
						line.setMilestone(projectPlanLine.isIsMilestone());
						line.setGroupManagementNode(projectPlanLine.getGroupManagementNode());
						line.setTaskSingleOid(projectPlanLine.getTaskSingleOid());//系统中唯一的id
						line.setClassCode(projectPlanLine.getClassCode());
						line.setTaskScore(projectPlanLine.getTaskScoreValue());//任务分值
						line.setSchedule(projectPlanLine.getProgress() == null ? 0	: projectPlanLine.getProgress().intValue());//项目 任务单进度

						line.setTaskType(projectPlanLine.getProjectPlanType()== null?null:projectPlanLine.getProjectPlanType());

						//协办科室
						Set<DepartmentVO> CoorDeparts = projectPlanLine.getCoorDepart();
						// The line gets its own set filled from the plan line's set, not a shared
						// one, so changing the month line's people does not alter the project plan
						// line.
						Set bookdeparts = line.getCoorDepart();
						if(bookdeparts==null)
						{
							bookdeparts = new HashSet();
							line.setCoorDepart(bookdeparts);
						}
						bookdeparts.clear();
						if(CoorDeparts != null && CoorDeparts.size()>0)
						{
							for(DepartmentVO depart : CoorDeparts)
							{
								bookdeparts.add(depart);
							}
						}

						//带看领导
						Set<StaffVO> staffs = projectPlanLine.getCheckPerson();
						Set bookStaffs = line.getCheckPerson();
						if(bookStaffs==null)
						{
							bookStaffs = new HashSet();
							line.setCheckPerson(bookStaffs);
						}
						bookStaffs.clear();
						if(staffs != null && staffs.size()>0)
						{
							for(StaffVO staff_ : staffs)
							{
								bookStaffs.add(staff_);
							}
						}

						//责任人
						Set<StaffVO> duty_staffs = projectPlanLine.getResponsePeople();
						Set responseStaffs = line.getResponsePeople();
						if(responseStaffs==null)
						{
							responseStaffs = new HashSet();
							line.setResponsePeople(responseStaffs);
						}
						responseStaffs.clear();
						if(duty_staffs != null && duty_staffs.size()>0)
						{
							for(StaffVO staff_ : duty_staffs)
							{
								responseStaffs.add(staff_);
							}
						}

						line.setEndFeedbackDate(projectPlanLine.getLastbackFeedDate() == null ? null : new Timestamp(projectPlanLine.getLastbackFeedDate().getTime()));

						line.setSchedule(projectPlanLine.getProgress() == null ? 0
								: projectPlanLine.getProgress().intValue());
						line.setRealBeginDate(projectPlanLine.getRealBeginDate());
						line.setRealEndDate(projectPlanLine.getRealEndDate());

						line.setProgressStatus(projectPlanLine.getProgressStatus());

						line.setIndex(index);
						line.setLeaf(true);
						line.setSubtask(false);
						line.setResponseDepart(projectPlanLine.getResponseDepart());
						line.setPlanClassify(projectPlanLine.getPlanType());
						// Parent schedule is fixed at 100 except for classify 6.
						if(line.getPlanClassify() != 6)
						{
							line.setParentSchedule(100);
						}
						// 责任部门考核打分权限
						String departOid = line.getResponseDepart() != null?line.getResponseDepart().getOid():"";
						Collection ps  = (Collection)checkPeoples.get(departOid);
						Collection es = (Collection)examinerPeoples.get(departOid);
						// Evaluation people are cached per responsible department, so the settings
						// are read once per department. An empty list is cached when a setting has
						// no people. When no weight setting exists nothing is cached, and the
						// lookup repeats for each line of that department.
						if(ps == null || es == null){
							CheckPlanWeightSettingVO weightSettingVO = ScheduleManagerSettingsUtil.getInstance()
							.getEvaluationWeight(company,line.getResponseDepart());
							if(weightSettingVO != null){
								ps = weightSettingVO.getDepartmonthCheckEvaluationPerson();
								checkPeoples.put(line.getResponseDepart().getOid(), ps!=null?ps:new ArrayList());
								es = weightSettingVO.getDepartmonthManageEvaluationPerson();
								examinerPeoples.put(line.getResponseDepart().getOid(),es!=null?es:new ArrayList());
							}
						}

						// Check people from the evaluation settings replace those copied from the
						// plan line. This happens only when the setting list is non-empty;
						// otherwise the copied ones stay.
						if(CollectionUtils.isNotEmpty(ps)){
							Set persons = line.getCheckPerson();
							if(persons == null)
								persons = new HashSet<StaffVO>();
							else
								persons.clear();
							if(ps != null && !ps.isEmpty())
								persons.addAll(ps);

							line.setCheckPerson(persons);
						}

						if(CollectionUtils.isNotEmpty(es)){
							Set persons = line.getExaminer();
							if(persons == null)
								persons = new HashSet<StaffVO>();
							else
								persons.clear();
							if(es!=null && !es.isEmpty())
								persons.addAll(es);
							line.setExaminer(persons);
						}

						list_Projectplans.add(line);
						monthPlans.put(line.getTaskSingleOid(), line);
						String masterOid = projectPlanLine.getProjectPlanMasterOid();
						if(!StringUtils.isEmpty(masterOid) && projectPlanLine.getPlanType() != 1)
						{
							if(!sb.toString().contains(masterOid))
							{
								sb.append(masterOid).append(",");
							}
						}
						index++;
					}
				 }
					// Project plan lines come after the carried lines, matching their higher index
					// values.
					dataList.addAll(list_Projectplans);
			 }
		 }


		 // Callers read the keys "dataList" and "taskSingleOids". The latter is "" when no task
		 // changed.
		 Map map = new HashMap();
		 map.put("dataList", dataList);
		 map.put("taskSingleOids", taskSingleOids);
		 long t2 = System.currentTimeMillis();
		 return map;
	}


	/**
	 *
	 * 按照 计划分类、项目OID、序号 进行明细表的排序
	 * @param list
	 * @return
	 */
	public List listSort(List list)
	{
		// Builds one string key per line from plan classify, project OID and index, each
		// left-justified to 100 characters, and compares the keys as text. Numbers therefore sort
		// as strings: index 10 ("10 …") sorts before index 2 ("2 …"). If either element is null
		// the pair counts as equal. The list is sorted in place and the same list is returned.
		Collections.sort(list, new Comparator(){
			@Override
			public int compare(Object o1, Object o2) {
				MonthPlanAdjustLineVO line1 = (MonthPlanAdjustLineVO) o1;
		        MonthPlanAdjustLineVO line2 = (MonthPlanAdjustLineVO) o2;
		        if ((line1 != null) && (line2 != null))
		        {
		          String projectcode1 = (line1.getProject() == null) ? ""	: line1.getProject().getOid();


		          String projectcode2 = (line2.getProject() == null) ? ""	: line2.getProject().getOid();

				 projectcode1 = String.format("%-100s", new Object[] { projectcode1 });

				 projectcode2 = String.format("%-100s", new Object[] { projectcode2 });

				 String planType1 = String.format("%-100s", new Object[] { line1.getPlanClassify() });

				 String planType2 = String.format("%-100s", new Object[] { line2.getPlanClassify() });

				 String index1 = String.format("%-100s", new Object[] { line1.getIndex() });

				 String index2 = String.format("%-100s", new Object[] { line2.getIndex() });

				 return (planType1+projectcode1+index1).compareTo(planType2+projectcode2+index2);

			}
				return 0;
			}

		});

		return list;
	}

	/**
	 * 描述 设置明细行的操作状态和日期值
	 * @param vo 页面表头信息
	 * @return
	 */
	public MonthPlanAdjustVO insertGenerateDeptPlan(MonthPlanAdjustVO vo) throws BfpException
	{
		if (vo!=null && vo.getMonthPlanAdjustLine()!=null && !vo.getMonthPlanAdjustLine().isEmpty())
		{
			for (Iterator iterator = vo.getMonthPlanAdjustLine().iterator(); iterator.hasNext();)
			{
				MonthPlanAdjustLineVO line = (MonthPlanAdjustLineVO) iterator.next();

				// Lines are set to operation status 2 unless the header's status is 1.
				if(vo.getOprStatus() != 1) // 新建时，无状态
				{
					line.setOprStatus((short)2);
				}

				setLineDateValue(line);

				line.getEndFeedbackDate();
				line.getExpecteEndDate();

			}
			return vo;
		}

		return vo;

	}


}
