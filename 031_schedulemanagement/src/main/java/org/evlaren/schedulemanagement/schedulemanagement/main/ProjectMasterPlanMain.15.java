package org.evlaren.schedulemanagement.schedulemanagement.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import com.fennorex.ris.util.HDateTime;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MValueObject;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectStructureVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.schedulemanagement.constant.ControlLevelCon;
import org.evlaren.schedulemanagement.schedulemanagement.domain.ProjectRealPlanDomain;
import org.evlaren.schedulemanagement.schedulemanagement.vo.PlanFrontTaskLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.PlanRevisedTypeVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectProductStructureVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectRealPlanLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectRealPlanVO;
import org.evlaren.schedulemanagement.utils.ScheduleManagerHelper;

public class ProjectMasterPlanMain extends PHdVoucherMain implements IProjectMasterPlanMain {

	public void planAdjust() throws BfpException {// 版本调整
		System.currentTimeMillis();
		ProjectPlanVO bfpValueObject = null;
		ProjectRealPlanVO realVO = null;
		Collection realLines = null;
		String realPlanoid = (String) getParameter("projectRealPlanOid");
		String projectoid = (String) getParameter("projectOid");
		String poid = (String) getParameter("oid");
		//这里是如果又实际计划的话就把实际数据放进去
		//这里是要根据poid 去构建一个实际计划
		if (!StringUtils.isEmpty(realPlanoid)) {
			// With a real plan, the stored plan is reloaded by primary key and a real plan is
			// built from it, so any edits held in the current form are not carried into the new
			// version.
			bfpValueObject = (ProjectPlanVO) (Object) this.findByPrimaryKey(new ProjectPlanVO().getMClassValueObjectCode(),
					poid);
			List<ServiceParam> spList = new ArrayList<ServiceParam>();
			ServiceParam sp = new ServiceParam(bfpValueObject, ProjectPlanVO.class);
			spList.add(sp);
			realVO = (ProjectRealPlanVO) InvokeCtrlService(ProjectRealPlanDomain.CONSTRUCTPROJECTREALPLAN, spList);
			realLines = realVO.getProjectRealPlanLine();
		} else {
			try {
				// If the clone throws, bfpValueObject stays null and the next statement fails with
				// a NullPointerException.
				bfpValueObject = (ProjectPlanVO) getCurrentValueObject().clone();
			} catch (Exception e) {

			}
		}
		// The copy keeps a link to the plan it came from before its own oid is replaced, so the
		// two must stay in this order.
		bfpValueObject.setParentMeetPlan(bfpValueObject.getOid());
		bfpValueObject.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
		int oldVersionNum = bfpValueObject.getVersionNum();
		// Version numbers are stored as ten times the major release, so each adjustment adds 10
		// and the label drops the last digit: 20 becomes 30 and the release reads "V 3.0". Integer
		// division discards any non-zero units digit.
		int versionNum = oldVersionNum + 10;
		String version = "V " + versionNum / 10 + ".0";
		bfpValueObject.setAdjustplan(true);
		// 默认取编码最小的已审核版本调整方案
		String hql = "from PlanRevisedTypeVO PlanRevisedTypeVO where PlanRevisedTypeVO.status=3 order by PlanRevisedTypeVO.code ";
		List list = this.findByHQL(hql);
		if (CollectionUtils.isNotEmpty(list)) {
			PlanRevisedTypeVO planRevisedType = (PlanRevisedTypeVO) list.get(0);
			bfpValueObject.setPlanRevisedType(planRevisedType);
		}
		bfpValueObject.setStatus((short) 1);
		bfpValueObject.setOprStatus((short) 1);
		bfpValueObject.setRelease(version);
		bfpValueObject.setVersionNum(versionNum);
		bfpValueObject.setGestor(getUser().getStaff());
		bfpValueObject.setPlanType(this.getPlanTypeValue());
		bfpValueObject.setVoucherDate(java.sql.Date.valueOf(new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
		enrollComponentStatus("model.oprValueObject.project", true, true);
		enrollComponentStatus("model.oprValueObject.company", true, true);
		bfpValueObject.setCreateTime(new Timestamp(System.currentTimeMillis()));
		Collection coll = bfpValueObject.getProjectPlanLine();
		Map<String, ProjectPlanLineVO> targetTaskMap = new HashMap<String, ProjectPlanLineVO>();
		if (CollectionUtils.isNotEmpty(coll)) {

			for (Iterator it = coll.iterator(); it.hasNext();) {
				ProjectPlanLineVO planLine = (ProjectPlanLineVO) it.next();
				// Lines already marked with operation status 3 are skipped, so they keep their old
				// oid and parent and are never added to the code map that predecessors are
				// relinked through.
				if (planLine.getOperationStatus() == 3) {
					continue;
				}
				// The new line remembers the oid of the line it was copied from, then gets a new
				// oid so that saving inserts rows instead of updating the old version.
				planLine.setProjectPlanMasterOid(planLine.getOid());
				planLine.setOid(ObjectIdGenerator
						.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
				planLine.setOperationStatus((short) 0);
				planLine.setOprStatus((short) 1);
				planLine.setParent(bfpValueObject);

				if (!StringUtils.isEmpty(realPlanoid) && realLines != null) {
					if (planLine.getName().equals("项目调研完成")) {

					}
					ProjectRealPlanLineVO realLine = null;
					Iterator<ProjectRealPlanLineVO> iter = realLines.iterator();
					while (iter.hasNext()) {

						ProjectRealPlanLineVO rLine = iter.next();
						// Real lines are matched to plan lines by task single oid. Only the first
						// match is used, and a real line whose plan line is null throws here.
						if (rLine.getPlanLineoid().getTaskSingleOid().equals(planLine.getTaskSingleOid())) {
							realLine = rLine;
							break;
						}
					}
					// 用实际计划的起止日期重设任务的计划日期
					if (realLine != null && planLine.getProgressStatus() != 1
							&& planLine.getProgressStatus() != 5
					) {
						planLine.setPlanBeginDate(realLine.getStartDate());
						planLine.setPlanEndDate(realLine.getEndDate());
						// The duration is recalculated only when both real dates exist. If parsing
						// fails it is set to 0 rather than left at its old value.
						if (realLine.getStartDate() != null && realLine.getEndDate() != null) {
							int days = 0;
							try {
								days = HDateTime.dateBetweenIncludeToday(realLine.getStartDate(), realLine.getEndDate());
							} catch (ParseException e) {
								e.printStackTrace();
							}
							planLine.setDuration(days);

						}
					}

				}

				// Lines are keyed by code, so if two lines share a code the later one wins and
				// predecessors point to it.
				targetTaskMap.put(planLine.getCode(), planLine);
				// The end date is recorded after any overwrite from the real plan, so this stores
				// the date the new version starts with.
				planLine.setAddInfo("prevPlanEndDate", planLine.getPlanEndDate());
			}

			// This second pass runs only after every line has its new oid and is in the code map.
			// Only then can predecessor links be pointed at the copied lines instead of the old
			// ones.
			for (Iterator it1 = coll.iterator();it1.hasNext();) {
				ProjectPlanLineVO planLine = (ProjectPlanLineVO) it1.next();

				if (planLine.getPlanFrontTaskLine() == null || planLine.getPlanFrontTaskLine().isEmpty()) {
					continue;
				}

				for(Iterator is1=planLine.getPlanFrontTaskLine().iterator();is1.hasNext();) {
					PlanFrontTaskLineVO frt =(PlanFrontTaskLineVO)is1.next();
					if (frt != null) {
						frt.setOid(ObjectIdGenerator
								.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
						// A predecessor whose code has no copied line, such as a skipped deleted
						// line, keeps its reference to the old line.
						if (frt.getProjectPlanLine() != null
								&& targetTaskMap.get(frt.getProjectPlanLine().getCode()) != null) {
							frt.setProjectPlanLine(targetTaskMap.get(frt.getProjectPlanLine().getCode()));
						}
						frt.setOprStatus((short) 1);
					}
				}
			} 
		}
		System.currentTimeMillis();
		this.enrollOprValueObject(bfpValueObject);
		this.addInitData("oprValueObject", bfpValueObject);
		this.enrollCompany(getUser().getCompany());
		initEditUI();
		setContinueSave();
	}
	// 任务选择框
	public void prompListPage() throws BfpException { // 档期的计划列表弹出页

		List schemeList = this.getQuerySchemeList("ProjectPlanLine");
		MQueryScheme Schememe = null;
		for (int i = 0; schemeList != null && i < schemeList.size(); i++) {
			MQueryScheme queryScheme = (MQueryScheme) schemeList.get(i);
			if (queryScheme != null && queryScheme.getCode().equals(getParameter("schemeCode"))) {
				Schememe = queryScheme;
				break;
			}
		}
		// The flag depends only on whether the parameter is present, so any value, even "false",
		// turns on critical-path mode.
		boolean KeyCruxRoute = getParameter("KeyCruxRoute") != null;// 只输出关键路徑上的數據
		this.addInitData("KeyCruxRoute", KeyCruxRoute);
		ProjectPlanLineVO pplv = (ProjectPlanLineVO) this.getDetailValueObject();
		ProjectPlanVO projectPlan = (ProjectPlanVO) this.getValueObject();
		Collection projectPlanList = projectPlan.getProjectPlanLine();
		String keyword = getParameter("keyword");
		keyword = (keyword != null) ? keyword.trim() : keyword;
		List list = new ArrayList();
		if (projectPlanList != null) {
			Iterator it = projectPlanList.iterator();
			ProjectPlanLineVO ppv = null;
			while (it.hasNext()) {
				ppv = (ProjectPlanLineVO) it.next();
				if (ppv.getOprStatus() == 3
						|| ppv.getOperationStatus() == 3)
					continue;
				if (ppv.getPlanType() != this.getPlanTypeValue()) {
					continue; // 类型不相同
				}
				boolean flag = true;
				// For plan type 2 with a department on both sides, only lines of the plan's own
				// responsible department are listed. When either side has no department, nothing
				// is filtered out.
				if (projectPlan.getPlanType() == 2
						&& projectPlan.getResponseDepart() != null && ppv.getResponseDepart() != null) {
					if (!ppv.getResponseDepart().getOid().equals(projectPlan.getResponseDepart().getOid())) {
						flag = false;
					}
				}
				if (!flag) {
					continue;
				}
				if (!StringUtils.isEmpty(keyword)) {// 带了关键字进来的需要进行过滤

					// The control level name and department name are matched against the keyword
					// as well as the task name and code. Level -1 counts as having no level.
					String controlLevel = "";
					if (ppv.getControlLevel() != -1) {
						controlLevel = ControlLevelCon.getName(ppv.getControlLevel());
					}
					String dept = "";
					if (ppv.getResponseDepart() != null) {
						dept = ppv.getResponseDepart().getName();
					}
					if (ppv.getName() == null || ppv.getCode() == null) {
						continue;// 任务任务名为空，则没有查询的必要
					}
					if (ppv.getName().contains(keyword) || ppv.getCode().contains(keyword)
							|| controlLevel.contains(keyword) || dept.contains(keyword)) {
						if (KeyCruxRoute) {

							if (ppv.isIsLeaf()) {
								list.add(ppv);// 还是需要將自身的含入
							}
						} else {
							// In normal mode the detail line currently being edited is excluded,
							// so a task cannot be chosen as its own predecessor. This means pplv
							// must not be null here.
							if (!pplv.getOid().equals(ppv.getOid()) && ppv.isLeaf()) {
								// 任务破不能添加自身为关联前置
								list.add(ppv);
							}
						}
					} else {
						continue;
					}
				} else {
					if (KeyCruxRoute) {
						if (ppv.isIsLeaf()) {
							list.add(ppv);
						}
					} else {
						if (!pplv.getOid().equals(ppv.getOid()) && ppv.isLeaf()) {
							// 任务破不能添加自身为关联前置
							list.add(ppv);
						}
					}
				}

			}
		}
		if (list != null) {
			list = ScheduleManagerHelper.sortTreeDatas(list);
		}
		this.getBfpActivityContext().put("tempValueObjectList", list);
		this.getBfpActivityContext().put("tempTableTitle", this.getTableTitle(Schememe));
	}

	public boolean isParent(ProjectPlanLineVO parent, ProjectPlanLineVO leaf) {
		boolean isP = false;
		// Each tree level adds exactly four characters to struid, so a direct child is four
		// characters longer and starts with the parent's struid. For example, parent "0001" and
		// child "00010003". Grandchildren do not match.
		if (parent.getStruid().length() + 4 == leaf.getStruid().length()
				&& leaf.getStruid().substring(0, parent.getStruid().length()).equals(parent.getStruid())) {
			isP = true;
		}
		return isP;
	}
    
	public List getQuerySchemeList(String property) throws BfpException { // 获取方案列表
		List querySchemeList = new ArrayList();
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(getLoginNo());
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParamType(String.class);
		param.setParam(property);
		paramList.add(param);
		MValueObject[] mValueObjects = (MValueObject[]) this.getServiceInvoker().servcieInvoker(
				this.getMActivity().getCode(), "getQuerySchemeByMClassCode", paramList);
		for (int i = 0; mValueObjects != null && i < mValueObjects.length; i++) {
			querySchemeList.add(mValueObjects[i]);
		}
		// An empty result is returned as null, not as an empty list, so callers must check for
		// null.
		querySchemeList = querySchemeList.size() == 0 ? null : querySchemeList;
		return querySchemeList;
	}

	// 设置是否显示删除类型的任务
	public void showDeleteTask() throws BfpException {
		this.setUiEvent(true);
		// With no parameter this defaults to false, while the two handlers below default to true.
		Boolean showDelete = this.getParameter("showDelete") == null ? false : Boolean.valueOf((String) this
				.getParameter("showDelete"));
		getBfpActivityContext().put("showDelete", showDelete);
		this.addInitData("returnValue", true);
	}

	// 设置是否显示模板项目周期
	public void showTemplateDuration() throws BfpException {
		this.setUiEvent(true);
		Boolean isTemplateDuration = this.getParameter("isTemplateDuration") == null ? true : Boolean.valueOf((String) this
				.getParameter("isTemplateDuration"));
		getBfpActivityContext().put("isTemplateDuration", isTemplateDuration);
		this.addInitData("returnValue", true);
	}

	// 设置专项计划列表和任务信息
	public void showSpecialPlanLineInfoTask() throws BfpException {
		this.setUiEvent(true);
		Boolean isSpecialPlanLineInfo = this.getParameter("isSpecialPlanLineInfo") == null ? true : Boolean.valueOf((String) this
				.getParameter("isSpecialPlanLineInfo"));
		getBfpActivityContext().put("isSpecialPlanLineInfo", isSpecialPlanLineInfo);
		ProjectPlanVO plan = (ProjectPlanVO) this.getValueObject();
		if (plan != null) {
			Collection lines = plan.getProjectPlanLine();
			// An empty collection is replaced with a new set attached to the plan, so the lines
			// added later are kept on the plan.
			if(CollectionUtils.isEmpty(lines)){
				lines = new HashSet<ProjectPlanLineVO>();
				plan.setProjectPlanLine(lines);
			}
			// When hiding, only type-2 lines with operation status 0 are removed. Those are the
			// special-plan lines this method added, because it sets that status on them below.
			if(!isSpecialPlanLineInfo){
				for (Iterator<ProjectPlanLineVO> it = lines.iterator(); it.hasNext();) {
					ProjectPlanLineVO line = it.next();
					if(line != null&&line.getPlanType() == 2&&line.getOprStatus()==0){
						it.remove();
					}
				}
			}else{
				// Lines already in the plan are indexed by struid, so special-plan tasks with a
				// struid that is already present are not added twice.
				Map map = ScheduleManagerHelper.CollectionToMap(lines, "struid");
				Map spMap = (Map) this.getBfpActivityContext().get("showSpecialPlanLineInfoTaskValuelist");//专项任务信息分装
				// The special-plan lines are cached in the activity context and fetched only once.
				// Later calls reuse the same objects even if the data changes meanwhile.
				if(spMap == null || spMap.isEmpty()){
					spMap = new HashMap();
					// Values built into SQL and HQL strings go through escapeLiteral, which
					// doubles single quotes. A missing plan company falls back to the login
					// company, and a missing project becomes "".
					String  companyOid = escapeLiteral(plan.getCompany() == null ? getCompany().getOid() : plan.getCompany().getOid());
					String projectOid = escapeLiteral(plan.getProject() == null ? "" : plan.getProject().getOid());
					String planOid = escapeLiteral(plan.getOid());
					List list1 = null;
					String hql = "";
					boolean isspecialplan = (Boolean)ScheduleManagerSettingsUtil.getInstance().getSettingValue("specialplan",plan.getCompany(), plan.getProject());
					if(isspecialplan){
						String oids = "";
						//查询项目已审核汇总计划中同步过来的任务
						String sql = " select distinct l.fsrcVoucherLineOid oid from tAuditProjectPlanSummaryLine l left join tAuditProjectPlanSummary p on p.foid = l.fparent  where p.fstatus=3 and p.fproject='"+projectOid +"' and p.fcompanyOid ='"+companyOid+"' ";
						List l = this.findBySQLMap(sql);
						if(CollectionUtils.isNotEmpty(l)){
							Iterator it = l.iterator();
							while (it.hasNext()) {
								Map sline = (Map) it.next();
								// This builds a comma-separated oid list with a trailing comma.
								// When no summary lines exist the string stays empty and is passed
								// as is to commaStrToSqlInValue.
								oids = oids + sline.get("oid").toString() + ",";
							}
						}
						hql = " from ProjectPlanLineVO ProjectPlanLineVO where ProjectPlanLineVO.planType=2"
							+" and ProjectPlanLineVO.parent.srcVoucherOid = '"+planOid +"' "
							+" and ProjectPlanLineVO.operationStatus != "+3+" "
							+" and (ProjectPlanLineVO.isLeaf=1 and ProjectPlanLineVO.planBeginDate is not null and ProjectPlanLineVO.planEndDate is not null )"//专项计划的任务只有指定了开始结束时间才同步至总计划
							+" and ProjectPlanLineVO.oid in "+StringUtils.commaStrToSqlInValue(oids)+" "
							;
						
					}else{
						hql = " from ProjectPlanLineVO ProjectPlanLineVO  where ProjectPlanLineVO.parent.company.oid = '"+companyOid +"'"
						+" and ProjectPlanLineVO.parent.project.oid='"+projectOid +"' "
						+" and ProjectPlanLineVO.parent.status = "+3+" "
						+" and ProjectPlanLineVO.planType = "+2+" "
						+" and ProjectPlanLineVO.parent.planType = "+2+" "
						+" and ProjectPlanLineVO.parent.srcVoucherOid = '"+planOid +"' "
						+" and ProjectPlanLineVO.operationStatus != "+3+" "
						+" and (ProjectPlanLineVO.isLeaf=1 and ProjectPlanLineVO.planBeginDate is not null and ProjectPlanLineVO.planEndDate is not null )"//专项计划的任务只有指定了开始结束时间才同步至总计划
						;
					}
						list1 = this.findByHQL(hql);
					if(CollectionUtils.isNotEmpty(list1)){
						for (Iterator it = list1.iterator(); it.hasNext();) {
							ProjectPlanLineVO line = (ProjectPlanLineVO) it.next();
							if(line != null && line.getOperationStatus() != 3
									&&line.getOprStatus() != 3  && map.get(line.getStruid()) == null){
								spMap.put(line.getStruid(), line);
							}
						}
					}
					getBfpActivityContext().put("showSpecialPlanLineInfoTaskValuelist", spMap);
				}
				if(spMap != null && !spMap.isEmpty()){
					for (Iterator it = spMap.values().iterator(); it.hasNext();) {
						ProjectPlanLineVO line = (ProjectPlanLineVO) it.next();
						// Each added line has its operation status set to 0, which marks it for
						// removal when the view is switched off again.
						line.setOprStatus((short) 0);
						lines.add(line);
					}
				}
			}
		}
		this.enrollOprValueObject(plan);
		this.addInitData("oprValueObject", plan);
		this.addInitData("returnValue", true);
	}

	private static String escapeLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}
	// 保存结构的值

	public void saveProjectProductStructureValue() throws BfpException {
		this.setUiEvent(true);
		String seloids = (String) getParameter("seloids");
		if (seloids != null) {
			ProjectPlanVO vo = (ProjectPlanVO) this.getValueObject();
			ProjectPlanLineVO pplv = (ProjectPlanLineVO) this.getDetailValueObject();
			// The existing structures are cleared first, so the chosen oids replace the current
			// links instead of being added to them.
			Collection projectProductStructure = this.clearProjectProductStructures(vo.getOprStatus(), pplv);
			List<ServiceParam> serviceParamList = new ArrayList<ServiceParam>();
			serviceParamList.add(new ServiceParam(vo.getProject(), ProjectVO.class));
			serviceParamList.add(new ServiceParam(seloids, String.class));
			List list = (List) this.InvokeCtrlService("findProjectStructureVOByOids", serviceParamList);
			if (list == null || list.isEmpty()) {

			} else {// 构建新的关联结构
				// Index numbers start at 1 in the order the service returns the structures.
				int index = 1;
				for (Iterator it = list.iterator(); it.hasNext();) {
					ProjectStructureVO projectStructure = (ProjectStructureVO) it.next();
					ProjectProductStructureVO projectProductStructure_line = (ProjectProductStructureVO) this
							.createNewDetailValueObject(this.getMClass(new ProjectProductStructureVO()
									.getMClassCode()));
					projectProductStructure_line.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton()
							.getConnection(getLoginNo())));
					projectProductStructure_line.setParent(pplv);
					projectProductStructure_line.setIndex(index);
					projectProductStructure_line.setProjectStructure(projectStructure);
					projectProductStructure.add(projectProductStructure_line);
					index++;
				}
			}
			pplv.setProjectProductStructure(projectProductStructure);
			this.addInitData("oprDetailValueObject", pplv);
		}
		this.addInitData("returnValue", true);
	}

	public Collection clearProjectProductStructures(short oprstatus, ProjectPlanLineVO pplv) {
		Collection projectProductStructure = null;
		if (pplv.getProjectProductStructure() != null && !pplv.getProjectProductStructure().isEmpty()) {//清理现有的数据
			projectProductStructure = pplv.getProjectProductStructure();
			for (Iterator<ProjectProductStructureVO> it = projectProductStructure.iterator(); it.hasNext();) {
				ProjectProductStructureVO line = it.next();
				// In a new plan (status 1) every link is dropped. Otherwise only links added in
				// this session are removed, and saved ones are marked deleted (3) so that saving
				// removes them.
				if (oprstatus == 1) {// 如果是新增心变更则，直接删除全部明细
					it.remove();
				} else {
					if (line.getOprStatus() == 1) {
						it.remove();
					} else {
						line.setOprStatus((short) 3);
					}
				}
			}
			return projectProductStructure;
		} else {
			projectProductStructure = new HashSet<ProjectProductStructureVO>();
			return projectProductStructure;
		}
	}

	public void settingStructurePrompListPage() throws BfpException {// 弹出项目结构
	}

	public List getQueryTableProjectStructureTitle() throws BfpException {// 获取项目结构标题
		List schemeList = this.getQuerySchemeList("ProjectStructure");
		MQueryScheme Schememe = null;
		for (int i = 0; schemeList != null && i < schemeList.size(); i++) {
			MQueryScheme queryScheme = (MQueryScheme) schemeList.get(i);
			if (queryScheme != null && queryScheme.getCode().equals(this.getParameter("schemeCode"))) {
				Schememe = queryScheme;
				break;
			}
		}
		return this.getTableTitle(Schememe);
	}

	public List getQueryTableProjectStructureList() throws BfpException {// 获取项目结构行
		List list = new ArrayList();
		ProjectPlanVO projectPlan = (ProjectPlanVO) this.getValueObject();
		if (projectPlan == null || projectPlan.getProjectPlanLine() == null
				|| projectPlan.getProjectPlanLine().isEmpty()) {
		} else {
			List<ServiceParam> serviceParamList = new ArrayList<ServiceParam>();
			serviceParamList.add(new ServiceParam(projectPlan.getProject(), ProjectVO.class));
			// An empty oid string is passed when the plan has lines. What it selects is decided by
			// findProjectStructureVOByOids.
			serviceParamList.add(new ServiceParam("", String.class));
			list = (List) this.InvokeCtrlService("findProjectStructureVOByOids", serviceParamList);
		}
		this.getBfpActivityContext().put("queryTableProjectStructureList", list);
		return list;
	}

}
