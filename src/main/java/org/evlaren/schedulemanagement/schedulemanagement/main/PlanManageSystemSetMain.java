/*
 * Backs the edit screen for plan-management settings kept per company, or per company and project,
 * in one PlanManageSystemSetVO with many detail collections. create, initial, changeCompany and
 * changeProject each look the record up by HQL on company and project. When none exists they build
 * one with default flags, then add any missing detail rows (feedback companies, query permissions,
 * per-department weights, reminder rows per control level, score tables) and register it as
 * oprValueObject. beforeSave checks the edited record and reports through the returnValue init
 * data; save then fills code, name and status before the parent's save. Other handlers serve the
 * organisation tree as JSON, toggle per-unit flags and resolve evaluator staff through control
 * services.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import com.fennorex.ris.core.main.PHdBasicDataMain;
import com.fennorex.ris.core.vo.IProjectVO;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONObject;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.domain.QueryHelper;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.ui.core.MPropertyItem;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.schedulemanagement.constant.ControlLevelCon;
import org.evlaren.schedulemanagement.constant.FeedbackQueryPermissionCon;
import org.evlaren.schedulemanagement.schedulemanagement.vo.AssignPlanMonthScoreVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.BuildPlanMonthScoreVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.CheckPlanWeightSettingVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.DepartmentMonthScoreVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.FeedbackQueryPermissionLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.KpiassessmentVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ManagementPLanMonthScoreVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MasterPlanMonthScoreVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MeetingPlanMonthScoreVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthScoreSetVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.OutlinePLanMonthScoreVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.PlanManageSystemSetLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.PlanManageSystemSetVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.PlanManageSystemtUnFeedBackSettingVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.PlanMessageSetLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.SpecialPlanMonthScoreVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.SpecialResponseDepartSettingVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.TemporaryPlanMonthScoreVO;
import org.evlaren.schedulemanagement.utils.ScheduleManagerHelper;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.utils.Page;

/**
 * 计划管理系统设置的Main类。
 */
public class PlanManageSystemSetMain extends PHdBasicDataMain implements IPlanManageSystemSetMain{
	/**
	 * 返回细单明细的属性列表
	 */
	public String getDetailProperty() {
		// Comma-separated names of the record's detail collections; the names passed to
		// getDetailMClass and addLine in this class all appear here, so a new detail collection
		// must be added to this string as well.
		return "specialResponseDepartSetting,departmentMonthScore,monthScoreSet,kpiassessment,planManageSystemSetLine,planManageSystemtUnFeedBackSetting," + 
			"feedbackQueryPermissionLine," +
			"checkPlanWeightSetting,planMessageSetLine,planContrlColor,"+
			"masterPlanMonthScore,specialPlanMonthScore,meetingPlanMonthScore,"+
			"managementPLanMonthScore,outlinePLanMonthScore,temporaryPlanMonthScore,"+
			"buildPlanMonthScore,assignPlanMonthScore";
	}
	
	/**
	 * 返回细单编辑的属性列表
	 */
	public String getEditDetailProperty() {
		// Returns the same string, so every detail that is shown is also editable; changing
		// getDetailProperty changes both lists.
		return getDetailProperty();
	}
	
	/**
	 * 设置查询方案参数.作用时查询出已经选择的项目所在的公司的项目.
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException{
		// The component request parameter chooses which extra where-clause fragment goes into the
		// activity context under promptParamCustomWhere; a missing parameter throws
		// NullPointerException at equals.
		setUiEvent(true);
		String component = getParameter("component");
		if(component.equals("projectMonthReportProjects")){
			//添加查询条件,过滤公司
			PlanManageSystemSetVO vo = (PlanManageSystemSetVO)getValueObject();
			// The company oid passes through escapeLiteral, so a quote in it is doubled before it
			// is placed between quotes; a record with no company fails at getOid.
			getBfpActivityContext().put("promptParamCustomWhere", 
					new StringBuilder(" and ProjectVO.company = '").append(escapeLiteral(vo.getCompany().getOid())).append("'").toString());
		}else if(component.equals("specializedPlanType")){
			//过滤任务分类
			getBfpActivityContext().put("promptParamCustomWhere", 
					" and SpecializedPlanTypeVO.planTypeNew like '%1%2%'");
		}else{
			// Any other component is left to the parent's query-scheme handling, with no custom
			// where fragment added here.
			super.setQeruySchemeParam();
		}
		// returnValue is set to true on every path that does not throw.
		addInitData("returnValue", "true");
	}
	

	/**
	 * 执行指定的操作方法
	 */
	@Override
	public void onExecute(MAction action) throws BfpException{
		// The parent runs first; the status work below only happens once oprValueObject init data
		// exists and the value object is not null.
		super.onExecute(action);
		PlanManageSystemSetVO vo;
		if(hasInitData("oprValueObject")){
			//已初始化编辑数据时设置公司、项目的控件状态
			vo = (PlanManageSystemSetVO)getValueObject();
			if(vo!=null){
				// Company and project components get their status registered with different third
				// flags: true for company, false for project.
				enrollComponentStatus("model.oprValueObject.company", false, true);
				enrollComponentStatus("model.oprValueObject.project", false, false);
				
				// tag equal to 1 is the project-level screen, the case for which
				// getExecActionResult returns mntInput_project. The company's projectplan setting
				// is read and published as isSpecialPlan; the cast to Boolean is unboxed, so a
				// null setting value throws NullPointerException.
				if("1".equals(getParameter("tag"))){
					//读取公司的项目计划设置
					boolean isSpecialPlan = (Boolean)ScheduleManagerSettingsUtil.getInstance()
						.getSettingValue("projectplan", 
								vo.getCompany(), null);
					addInitData("isSpecialPlan", isSpecialPlan);
				}
			}
		}
	}
	
	/**
	 * Wraps a value and its declared type as one InvokeCtrlService argument; clickCheckbox builds
	 * its findByPrimaryKey arguments with it.
	 */
	protected ServiceParam createServiceParam(Class paramClass, Object obj){
		ServiceParam sp = new ServiceParam();
		sp.setParam(obj);
		sp.setParamType(paramClass);
		return sp;
	}
	
	/**
	 * Maps an action code to a result name. initialDetail appends the property parameter, so
	 * property checkPlanWeightSetting gives mntDetailInitialcheckPlanWeightSetting. initTreeList
	 * gives none because that action writes its JSON straight to the response.
	 */
	@Override
	public String getExecActionResult(MAction action) {
		if (action.getCode().equals("initialDetail")) {
			return new StringBuilder("mntDetailInitial").append(getParameter(
					"property")).toString();
		}else if("initTreeList".equals(action.getCode())) {
			return "none";
		}else if(action.getCode().equals("changeCompany") || 
				action.getCode().equals("changeProject") || action.getCode().equals("initial")) {
			// changeCompany, changeProject and initial, and save in the branch below, all return
			// mntInput_project when tag is 1 and mntInput otherwise.
			if("1".equals(getParameter("tag"))){
				return "mntInput_project";
			}else{
				return "mntInput";
			}
		}else if(action.getCode().equals("save")){
			if("1".equals(getParameter("tag"))){
				return "mntInput_project";
			}else{
				return "mntInput";
			}
		}else {
			return super.getExecActionResult(action);
		}
	}
	
	@Override
	public void execAction(MAction action) throws BfpException {
		// Save first persists the record, then rebuilds the edit UI state (action list, ui,
		// constants, property map and list reference data) before the saved object is put back as
		// oprValueObject.
		if(action.getCode().equals("save")) {
			PlanManageSystemSetVO valueObject = (PlanManageSystemSetVO) save(getValueObject());
			MUI mui = getCurrentEditMUI(getMClass());
			addInitData("actionList", getCurrentMActionList(mui, null));
			addInitData("ui", mui);
			setConstantData(getMClass());
			setPropertyMap(getMClass(), "oprValueObject");
			initialData();
			// The returned object gets oprStatus 2, the same value create and initDataForSetting
			// give a record that was found in the database.
			valueObject.setOprStatus((short)2);
			addInitData("oprValueObject", valueObject);
			
			// controlNodeDelay is a string of level digits; each flag is a contains test, so the
			// default 1,2,3,4 gives oneLevel to fourLevel true and fiveLevel false. Only null is
			// skipped here, while create and initDataForSetting also skip an empty string.
			String controlLevel= valueObject.getControlNodeDelay();
			if(controlLevel!=null){
				addInitData("oneLevel", controlLevel.contains("1"));
				addInitData("twoLevel", controlLevel.contains("2"));
				addInitData("threeLevel", controlLevel.contains("3"));
				addInitData("fourLevel", controlLevel.contains("4"));
				addInitData("fiveLevel", controlLevel.contains("5"));
			}
			
			// monthPlanFollowLevel is decoded the same way into the five monthPlanFollowLevel
			// flags, for example 2,5 sets only the two and five flags true.
			String monthPlanFollowLevel = valueObject.getMonthPlanFollowLevel();
			if(monthPlanFollowLevel!=null)
			{
				addInitData("monthPlanFollowLeveloneLevel", monthPlanFollowLevel.contains("1"));
				addInitData("monthPlanFollowLeveltwoLevel", monthPlanFollowLevel.contains("2"));
				addInitData("monthPlanFollowLevelthreeLevel", monthPlanFollowLevel.contains("3"));
				addInitData("monthPlanFollowLevelfourLevel", monthPlanFollowLevel.contains("4"));
				addInitData("monthPlanFollowLevelfiveLevel", monthPlanFollowLevel.contains("5"));

			}
				   
			enrollOprValueObject(valueObject);
		}else if(action.getCode().equals("fresh")){
			// fresh only rebuilds the edit UI; the value object is neither reloaded nor saved.
			initEditUI();
		}else {
			super.execAction(action);
		} 
	}
	
	/**
	 * 改变公司事件，将项目设为空并重新初始化设置数据
	 */
	@Override
	public void changeCompany() throws BfpException {
		// The project is cleared so that initDataForSetting queries for company-level settings,
		// the records whose project is null.
		super.changeCompany();
		PlanManageSystemSetVO vo = (PlanManageSystemSetVO)getValueObject();
		vo.setProject(null);
		this.initDataForSetting(vo);
	}

	/**
	 * 改变项目事件，重新初始化设置数据
	 */
	@Override
	public void changeProject() throws BfpException {
		// initDataForSetting receives the record carrying the newly chosen project and looks up or
		// builds the settings for that company and project pair.
		super.changeProject();
		PlanManageSystemSetVO vo = (PlanManageSystemSetVO)getValueObject();
		vo.getProject();
		this.initDataForSetting(vo);
	}

	/**
	 * 创建一个普通对象，对公司节点设置
	 */
	@Override
	public void create() throws BfpException{
		// project is set to null and never changed, so poid is always empty and the query always
		// takes the project is null branch; create only loads or builds the company-level record.
		super.create();
		IProjectVO project = null;
		CompanyVO cmpVo = this.getCompany();
		// With no current company the literal _DefaultCompanyOId is compared with setVO.company in
		// place of an oid.
		String coid = cmpVo == null ? "_DefaultCompanyOId" : cmpVo.getOid();
		String poid = project == null ? "" : project.getOid();
		PlanManageSystemSetVO projectParam = null;
		String hql = new StringBuilder("from PlanManageSystemSetVO setVO where setVO.company = '")
			.append(coid).append("' ").toString();
		if(StringUtils.isNotEmpty(poid)){
			hql = new StringBuilder(hql).append(" and setVO.project.oid ='").append(poid).append("' ").toString();
		}else{
			hql = new StringBuilder(hql).append(" and setVO.project is null ").toString();
		}
		// Only the first match is used if several records share the same company and project.
		List tempList = this.findByHQL(hql, null);
		if(CollectionUtils.isNotEmpty(tempList)){
			projectParam = (PlanManageSystemSetVO)tempList.get(0);
			projectParam.setOprStatus((short)2);
		}else{
			//创建一个新的PlanManageSystemSetVO，并将默认的配置项进行设置
			projectParam = (PlanManageSystemSetVO)this.createNewValueObject();
			projectParam.setProject(null);
			projectParam.setAllowImportLasMonthUnFinishPlan(true);//允许导入上月未完工计划
			projectParam.setAllowImportProjectPlan(true);//允许导入项目计划
			projectParam.setAllowWithChildren(true);//允许对带子计划的计划进行编辑
			projectParam.setAllowEditWithOutSum(true);//允许对工期为0的计划进行编辑
			projectParam.setControlNodeDelay("1,2,3,4");//进行预警管控的控制节点级别
			projectParam.setCriticalPathNodeDelay(true);//允许对关键路径上的计划节点进行延期预警
			projectParam.setCompany(cmpVo);
			// unFeedBackType 2 matches the value createUnFeedBackSettingLine gives every new
			// feedback line.
			projectParam.setUnFeedBackType((short)2);
		}
		// This also runs for a loaded record, so its project is replaced by the local project,
		// which is null here.
		projectParam.setProject(project);	
		String controlLevel= projectParam.getControlNodeDelay();
		
		// When controlNodeDelay is null or empty none of the five level flags is added at all,
		// rather than being added as false.
		if(StringUtils.isNotEmpty(controlLevel))
		{
			addInitData("oneLevel", controlLevel.contains("1"));
			addInitData("twoLevel", controlLevel.contains("2"));
			addInitData("threeLevel", controlLevel.contains("3"));
			addInitData("fourLevel", controlLevel.contains("4"));
			addInitData("fiveLevel", controlLevel.contains("5"));
		}
		
		String monthPlanFollowLevel = projectParam.getMonthPlanFollowLevel();
		if(StringUtils.isNotEmpty(monthPlanFollowLevel))
		{
			addInitData("monthPlanFollowLeveloneLevel", monthPlanFollowLevel.contains("1"));
			addInitData("monthPlanFollowLeveltwoLevel", monthPlanFollowLevel.contains("2"));
			addInitData("monthPlanFollowLevelthreeLevel", monthPlanFollowLevel.contains("3"));
			addInitData("monthPlanFollowLevelfourLevel", monthPlanFollowLevel.contains("4"));
			addInitData("monthPlanFollowLevelfiveLevel", monthPlanFollowLevel.contains("5"));

		}

		
		//计划填报设置中的填报部门设置
		Collection lines = projectParam.getPlanManageSystemtUnFeedBackSetting();
		// The two construct calls add rows only for companies and permissions that have no row
		// yet, so running them on a loaded record does not duplicate rows.
		this.constructUnFeedBackSettingLines(projectParam, lines);
		
		//查询权限设置
		lines = projectParam.getFeedbackQueryPermissionLine();
		this.constructFeedbackQueryPermissionLines(projectParam, lines);
		
		//考评权重设置，每个部门一行
		Collection checkPlanLists = projectParam.getCheckPlanWeightSetting();
		// A null weight collection is replaced by a new set stored on the record, so the rows
		// added below stay attached to it.
		if(checkPlanLists == null){
			checkPlanLists = new HashSet();
			projectParam.setCheckPlanWeightSetting(checkPlanLists);
		}
		HashMap cpms = new HashMap();
		Iterator it = checkPlanLists.iterator();
		while(it.hasNext()){
			CheckPlanWeightSettingVO line = (CheckPlanWeightSettingVO)it.next();
			if(line.getDepartment()!=null){
				// Existing weight rows are keyed by department oid. A row whose department has
				// status 7 gets oprStatus 3, the value removeDetail sets, and is left out of the
				// map.
				if(line.getDepartment().getStatus()==7){
					line.setOprStatus((short)3);
				}else{
					cpms.put(line.getDepartment().getOid(), line);
				}
				
			}
		}
		// Each department with status 3 that has no keyed row gets a new blank row. Example:
		// departments A and B, with a row only for A, gives one new row for B, so every such
		// department ends with a row.
		List departments = this.findByHQL(" from DepartmentVO where status=3");
		if(departments!=null){
			Iterator it1 = departments.iterator();
			while(it1.hasNext()){
				DepartmentVO depart = (DepartmentVO)it1.next();
				if(cpms.get(depart.getOid())==null){
					CheckPlanWeightSettingVO l = (CheckPlanWeightSettingVO)this.createNewDetailValueObject(getDetailMClass("checkPlanWeightSetting"));
					l.setDepartment(depart);
					checkPlanLists.add(l);
				}
			}
			
		}

		//计划提醒管控的设置
		Collection messageLists = projectParam.getPlanMessageSetLine();
		// Existing reminder rows are keyed by control level. For levels 1 to
		// ControlLevelCon.getCount() a missing row is created with begin and end day 3 and cycle
		// 24, a cycle beforeSave accepts because it allows 0 to 24.
		Map mls = new HashMap();
		if(CollectionUtils.isNotEmpty(messageLists)){
			Iterator it1 = messageLists.iterator();
			while(it1.hasNext()){
				PlanMessageSetLineVO pm = (PlanMessageSetLineVO)it1.next();
				mls.put(pm.getControlLevel(), pm);
			}
		}else{
			messageLists = new HashSet();
			projectParam.setPlanMessageSetLine(messageLists);
		}
		for(short i=1;i<=ControlLevelCon.getCount();i++){
			PlanMessageSetLineVO pm = (PlanMessageSetLineVO)mls.get(i);
			if(pm==null){
				pm = (PlanMessageSetLineVO)this.createNewDetailValueObject(getDetailMClass("planMessageSetLine"));
				pm.setIndex(i);
				pm.setControlLevel(i);
				pm.setPlanBeginDateDay(3);
				pm.setPlanEndDateDay(3);
				pm.setCycle(24);
			}
			messageLists.add(pm);
		}
		
		// 月考评配置参数设置
		projectParam.setStatus((short)3);
		// The status is set to 3 before the score tables are built. Each score table below is
		// filled only when it is empty; existing rows are never merged. kpi is never filled, so
		// every get returns null and every row is new. Here rows run from i = 0 to getCount() with
		// index i + 1, i = 0 labelled as the milestone row and fraction and rule 0; if getCount()
		// returns 5, six rows indexed 1 to 6 are made.
		Collection kpiassessmentLists = projectParam.getKpiassessment();
		Map kpi = new HashMap();
		if(CollectionUtils.isEmpty(kpiassessmentLists)){
			kpiassessmentLists = new HashSet();
			for(short i=0;i<=ControlLevelCon.getCount();i++){
				KpiassessmentVO pm = (KpiassessmentVO)kpi.get(i);
				if(pm==null){
					pm = (KpiassessmentVO)this.createNewDetailValueObject(getDetailMClass("kpiassessment"));
					pm.setIndex(i+1);
					if(i == 0)
						pm.setObjectKPI("里程碑节点");
					else if(i == 1)
						pm.setObjectKPI("一级");
					else if(i == 2)
						pm.setObjectKPI("二级");
					else if(i == 3)
						pm.setObjectKPI("三级");
					else if(i == 4)
						pm.setObjectKPI("四级");
					else if(i == 5)
						pm.setObjectKPI("五级");
					pm.setFractionKPI(0);
					pm.setRuleKPI(0);
				}
				kpiassessmentLists.add(pm);
			}
			projectParam.setKpiassessment(kpiassessmentLists);
		}
		
		// 部门月度得分表配置
		Collection departmentMonthScoreLists = projectParam.getDepartmentMonthScore();
		// Same loop, but the i = 0 milestone row is built and then dropped by the i > 0 test, so
		// only level rows are kept, indexed from 2 upward.
		if(CollectionUtils.isEmpty(departmentMonthScoreLists)){
			departmentMonthScoreLists = new HashSet();
			for(short i=0;i<=ControlLevelCon.getCount();i++){
				DepartmentMonthScoreVO pm = (DepartmentMonthScoreVO)kpi.get(i);
				if(pm==null){
					pm = (DepartmentMonthScoreVO)this.createNewDetailValueObject(getDetailMClass("departmentMonthScore"));
					pm.setIndex(i+1);
					if(i == 0)
						pm.setObjectKPI("里程碑节点");
					else if(i == 1)
						pm.setObjectKPI("一级");
					else if(i == 2)
						pm.setObjectKPI("二级");
					else if(i == 3)
						pm.setObjectKPI("三级");
					else if(i == 4)
						pm.setObjectKPI("四级");
					else if(i == 5)
						pm.setObjectKPI("五级");
					pm.setFractionKPI(0);
				}
				if(i > 0){
					departmentMonthScoreLists.add(pm);
				}
				
			}
			projectParam.setDepartmentMonthScore(departmentMonthScoreLists); 
		}
		
		// 月度得分配置
		Collection monthScoreSetLists = projectParam.getMonthScoreSet();
		if(CollectionUtils.isEmpty(monthScoreSetLists)){
			monthScoreSetLists = new HashSet();
			// A fixed five rows for i = 1 to 5 with index i + 1, so the indices run 2 to 6. Each
			// row names one score table and has controlLevel 0.
			for(short i=1;i<=5;i++){
				MonthScoreSetVO pm = (MonthScoreSetVO)kpi.get(i);
				if(pm==null){
					pm = (MonthScoreSetVO)this.createNewDetailValueObject(getDetailMClass("monthScoreSet"));
					pm.setIndex(i+1);
					if(i == 1)
						pm.setObjectKPI("项目月度得分表");
					else if(i == 2)
						pm.setObjectKPI("部门月度得分表-部门维度");
					else if(i == 3)
						pm.setObjectKPI("部门月度得分表-人员维度");
					else if(i == 4)
						pm.setObjectKPI("条线月度得分表-条线维度");
					else if(i == 5)
						pm.setObjectKPI("条线月度得分表-部门维度");
					pm.setControlLevel(0);
				}
				monthScoreSetLists.add(pm);
				
			}
			projectParam.setMonthScoreSet(monthScoreSetLists); 
		}
		
		// 主计划月度考评得分配置
		Collection masterPlanMonthScoreLists = projectParam.getMasterPlanMonthScore();
		// Like kpiassessment this table keeps the milestone row at i = 0 with index 1; the other
		// plan score tables below drop it.
		if(CollectionUtils.isEmpty(masterPlanMonthScoreLists)){
			masterPlanMonthScoreLists = new HashSet();
			for(short i=0;i<=ControlLevelCon.getCount();i++){
				MasterPlanMonthScoreVO pm = (MasterPlanMonthScoreVO)kpi.get(i);
				if(pm==null){
					pm = (MasterPlanMonthScoreVO)this.createNewDetailValueObject(getDetailMClass("masterPlanMonthScore"));
					pm.setIndex(i+1);
					if(i == 0)
						pm.setObjectKPI("里程碑节点");
					else if(i == 1)
						pm.setObjectKPI("一级");
					else if(i == 2)
						pm.setObjectKPI("二级");
					else if(i == 3)
						pm.setObjectKPI("三级");
					else if(i == 4)
						pm.setObjectKPI("四级");
					else if(i == 5)
						pm.setObjectKPI("五级");
					pm.setFractionKPI(0);
				}
				masterPlanMonthScoreLists.add(pm);
				
			}
			projectParam.setMasterPlanMonthScore(masterPlanMonthScoreLists); 
		}
		// 特殊任务月度考评配置
		Collection SpecialPlanMonthScoreLists = projectParam.getSpecialPlanMonthScore();
		// Special-task scores: milestone row dropped, as in departmentMonthScore, leaving level
		// rows indexed from 2.
		if(CollectionUtils.isEmpty(SpecialPlanMonthScoreLists)){
			SpecialPlanMonthScoreLists = new HashSet();
			for(short i=0;i<=ControlLevelCon.getCount();i++){
				SpecialPlanMonthScoreVO pm = (SpecialPlanMonthScoreVO)kpi.get(i);
				if(pm==null){
					pm = (SpecialPlanMonthScoreVO)this.createNewDetailValueObject(getDetailMClass("specialPlanMonthScore"));
					pm.setIndex(i+1);
					if(i == 0)
						pm.setObjectKPI("里程碑节点");
					else if(i == 1)
						pm.setObjectKPI("一级");
					else if(i == 2)
						pm.setObjectKPI("二级");
					else if(i == 3)
						pm.setObjectKPI("三级");
					else if(i == 4)
						pm.setObjectKPI("四级");
					else if(i == 5)
						pm.setObjectKPI("五级");
					pm.setFractionKPI(0);
				}
				if(i > 0){
					SpecialPlanMonthScoreLists.add(pm);
				}
				
			}
			projectParam.setSpecialPlanMonthScore(SpecialPlanMonthScoreLists); 
		}
		
		// 会议计划月度考评配置
		Collection MeetingPlanMonthScoreLists = projectParam.getMeetingPlanMonthScore();
		// Meeting-plan scores use the same loop and also keep only the rows where i > 0.
		if(CollectionUtils.isEmpty(MeetingPlanMonthScoreLists)){
			MeetingPlanMonthScoreLists = new HashSet();
			for(short i=0;i<=ControlLevelCon.getCount();i++){
				MeetingPlanMonthScoreVO pm = (MeetingPlanMonthScoreVO)kpi.get(i);
				if(pm==null){
					pm = (MeetingPlanMonthScoreVO)this.createNewDetailValueObject(getDetailMClass("meetingPlanMonthScore"));
					pm.setIndex(i+1);
					if(i == 0)
						pm.setObjectKPI("里程碑节点");
					else if(i == 1)
						pm.setObjectKPI("一级");
					else if(i == 2)
						pm.setObjectKPI("二级");
					else if(i == 3)
						pm.setObjectKPI("三级");
					else if(i == 4)
						pm.setObjectKPI("四级");
					else if(i == 5)
						pm.setObjectKPI("五级");
					pm.setFractionKPI(0);
				}
				if(i > 0){
					MeetingPlanMonthScoreLists.add(pm);
				}
				
			}
			projectParam.setMeetingPlanMonthScore(MeetingPlanMonthScoreLists); 
		}
		
		// 大纲计划月度考评配置
		Collection OutlinePLanMonthScoreList = projectParam.getOutlinePLanMonthScore();
		// Outline-plan scores use the same loop, milestone row dropped.
		if(CollectionUtils.isEmpty(OutlinePLanMonthScoreList)){
			OutlinePLanMonthScoreList = new HashSet();
			for(short i=0;i<=ControlLevelCon.getCount();i++){
				OutlinePLanMonthScoreVO pm = (OutlinePLanMonthScoreVO)kpi.get(i);
				if(pm==null){
					pm = (OutlinePLanMonthScoreVO)this.createNewDetailValueObject(getDetailMClass("outlinePLanMonthScore"));
					pm.setIndex(i+1);
					if(i == 0)
						pm.setObjectKPI("里程碑节点");
					else if(i == 1)
						pm.setObjectKPI("一级");
					else if(i == 2)
						pm.setObjectKPI("二级");
					else if(i == 3)
						pm.setObjectKPI("三级");
					else if(i == 4)
						pm.setObjectKPI("四级");
					else if(i == 5)
						pm.setObjectKPI("五级");
					pm.setFractionKPI(0);
				}
				if(i > 0){
					OutlinePLanMonthScoreList.add(pm);
				}
				
			}
			projectParam.setOutlinePLanMonthScore(OutlinePLanMonthScoreList); 
		}
		
		// 临时任务月度考评配置
		Collection TemporaryPlanMonthScoreList = projectParam.getTemporaryPlanMonthScore();
		// Temporary-task scores use the same loop, milestone row dropped.
		if(CollectionUtils.isEmpty(TemporaryPlanMonthScoreList)){
			TemporaryPlanMonthScoreList = new HashSet();
			for(short i=0;i<=ControlLevelCon.getCount();i++){
				TemporaryPlanMonthScoreVO pm = (TemporaryPlanMonthScoreVO)kpi.get(i);
				if(pm==null){
					pm = (TemporaryPlanMonthScoreVO)this.createNewDetailValueObject(getDetailMClass("temporaryPlanMonthScore"));
					pm.setIndex(i+1);
					if(i == 0)
						pm.setObjectKPI("里程碑节点");
					else if(i == 1)
						pm.setObjectKPI("一级");
					else if(i == 2)
						pm.setObjectKPI("二级");
					else if(i == 3)
						pm.setObjectKPI("三级");
					else if(i == 4)
						pm.setObjectKPI("四级");
					else if(i == 5)
						pm.setObjectKPI("五级");
					pm.setFractionKPI(0);
				}
				if(i > 0){
					TemporaryPlanMonthScoreList.add(pm);
				}
				
			}
			projectParam.setTemporaryPlanMonthScore(TemporaryPlanMonthScoreList); 
		}
		// 建设计划月度考评配置
		Collection BuildPlanMonthScoreList = projectParam.getBuildPlanMonthScore();
		// Build-plan scores use the same loop, milestone row dropped.
		if(CollectionUtils.isEmpty(BuildPlanMonthScoreList)){
			BuildPlanMonthScoreList = new HashSet();
			for(short i=0;i<=ControlLevelCon.getCount();i++){
				BuildPlanMonthScoreVO pm = (BuildPlanMonthScoreVO)kpi.get(i);
				if(pm==null){
					pm = (BuildPlanMonthScoreVO)this.createNewDetailValueObject(getDetailMClass("buildPlanMonthScore"));
					pm.setIndex(i+1);
					if(i == 0)
						pm.setObjectKPI("里程碑节点");
					else if(i == 1)
						pm.setObjectKPI("一级");
					else if(i == 2)
						pm.setObjectKPI("二级");
					else if(i == 3)
						pm.setObjectKPI("三级");
					else if(i == 4)
						pm.setObjectKPI("四级");
					else if(i == 5)
						pm.setObjectKPI("五级");
					pm.setFractionKPI(0);
				}
				if(i > 0){
					BuildPlanMonthScoreList.add(pm);
				}
				
			}
			projectParam.setBuildPlanMonthScore(BuildPlanMonthScoreList); 
		}
		// 下达计划月度考评配置
		Collection AssignPlanMonthScoreList = projectParam.getAssignPlanMonthScore();
		// Assigned-plan scores use the same loop, milestone row dropped.
		if(CollectionUtils.isEmpty(AssignPlanMonthScoreList)){
			AssignPlanMonthScoreList = new HashSet();
			for(short i=0;i<=ControlLevelCon.getCount();i++){
				AssignPlanMonthScoreVO pm = (AssignPlanMonthScoreVO)kpi.get(i);
				if(pm==null){
					pm = (AssignPlanMonthScoreVO)this.createNewDetailValueObject(getDetailMClass("assignPlanMonthScore"));
					pm.setIndex(i+1);
					if(i == 0)
						pm.setObjectKPI("里程碑节点");
					else if(i == 1)
						pm.setObjectKPI("一级");
					else if(i == 2)
						pm.setObjectKPI("二级");
					else if(i == 3)
						pm.setObjectKPI("三级");
					else if(i == 4)
						pm.setObjectKPI("四级");
					else if(i == 5)
						pm.setObjectKPI("五级");
					pm.setFractionKPI(0);
				}
				if(i > 0){
					AssignPlanMonthScoreList.add(pm);
				}
				
			}
			projectParam.setAssignPlanMonthScore(AssignPlanMonthScoreList); 
		}
		// 管理计划月度考评配置
		Collection ManagementPLanMonthScoreList = projectParam.getManagementPLanMonthScore();
		// Management-plan scores use the same loop, milestone row dropped; this is the last table
		// filled before the record is registered.
		if(CollectionUtils.isEmpty(ManagementPLanMonthScoreList)){
			ManagementPLanMonthScoreList = new HashSet();
			for(short i=0;i<=ControlLevelCon.getCount();i++){
				ManagementPLanMonthScoreVO pm = (ManagementPLanMonthScoreVO)kpi.get(i);
				if(pm==null){
					pm = (ManagementPLanMonthScoreVO)this.createNewDetailValueObject(getDetailMClass("managementPLanMonthScore"));
					pm.setIndex(i+1);
					if(i == 0)
						pm.setObjectKPI("里程碑节点");
					else if(i == 1)
						pm.setObjectKPI("一级");
					else if(i == 2)
						pm.setObjectKPI("二级");
					else if(i == 3)
						pm.setObjectKPI("三级");
					else if(i == 4)
						pm.setObjectKPI("四级");
					else if(i == 5)
						pm.setObjectKPI("五级");
					pm.setFractionKPI(0);
				}
				if(i > 0){
					ManagementPLanMonthScoreList.add(pm);
				}
				
			}
			projectParam.setManagementPLanMonthScore(ManagementPLanMonthScoreList); 
		}
		
		// The record is registered and published as oprValueObject only after every detail
		// collection has been filled, so the screen sees all added rows.
		this.enrollOprValueObject(projectParam);
		this.addInitData("oprValueObject",projectParam);
		setContinueSave();
	}
	
	/**
	 * 初始化设置界面，读取或创建公司(项目)的设置
	 */
	public void initial() throws BfpException{
		// The edit UI is built before the lookup. tag 1 takes the default project, so the query
		// adds a project.oid match; otherwise the project is null branch applies.
		super.initEditUI();
		IProjectVO project = null;
		if("1".equals(getParameter("tag"))){
			//项目级设置取默认项目
			project = this.getDefaultProject();
		}
		CompanyVO cmpVo = this.getCompany();
		String coid = cmpVo == null ? "_DefaultCompanyOId" : cmpVo.getOid();
		String poid = project == null ? "" : project.getOid();
		PlanManageSystemSetVO projectParam = null;
		// Same lookup as create, except that a project oid can be present here.
		String hql = new StringBuilder("from PlanManageSystemSetVO setVO where setVO.company = '")
			.append(coid).append("' ").toString();
		if(StringUtils.isNotEmpty(poid)){
			hql = new StringBuilder(hql).append(" and setVO.project.oid ='").append(poid).append("' ").toString();
		}else{
			hql = new StringBuilder(hql).append(" and setVO.project is null ").toString();
		}
		List tempList = this.findByHQL(hql, null);
		if(CollectionUtils.isNotEmpty(tempList)){
			projectParam = (PlanManageSystemSetVO)tempList.get(0);
			projectParam.setOprStatus((short)2);
		}else{
			//创建一个新的PlanManageSystemSetVO，并设置默认的配置项
			projectParam = (PlanManageSystemSetVO)this.createNewValueObject();
			projectParam.setProject(null);
			projectParam.setAllowImportLasMonthUnFinishPlan(true);//允许导入上月未完工计划
			projectParam.setAllowImportProjectPlan(true);//允许导入项目计划
			projectParam.setAllowWithChildren(true);//允许对带子计划的计划进行编辑
			projectParam.setAllowEditWithOutSum(true);//允许对工期为0的计划进行编辑
			projectParam.setControlNodeDelay("1,2,3,4");//进行预警管控的控制节点级别
			projectParam.setCriticalPathNodeDelay(true);//允许对关键路径上的计划节点进行延期预警
			projectParam.setCompany(cmpVo);
			projectParam.setUnFeedBackType((short)2);
		}
		projectParam.setProject(project);	
		// initDataForSetting runs its own query for the same company and project pair and
		// registers its own value object, the one its settings' rows are made on.
		this.initDataForSetting(projectParam);
		projectParam.setStatus((short)3);
		
		setContinueSave();
	}
	
	@Override
	public void initEditUI()throws BfpException{
		super.initEditUI();
	}
	
	/**
	 * 初始化列表参照的数据
	 */
	@Override
	public void initialData() throws BfpException {
		// List-picker reference data is meant to be cached per company oid in the allInitialData
		// map kept in the activity context.
		super.initialData();
		Map initialData;
		Map<String, Map> all = null;
		if (all == null) {
			all = new HashMap<String, Map>();
			getBfpActivityContext().put("allInitialData", all);
		}
		initialData = all.get(getCompany().getOid());
		getBfpActivityContext().put("initialData", initialData);
		if (initialData == null) {
			initialData = new HashMap();
			List argumentList = new ArrayList();
			List uiList = getMActivity().getMUIMain().getMUIList();
			// Walks every MUI of the activity. For each item with item type 1 and component type 2
			// whose property has a relation and whose item has a query scheme, it collects a
			// two-element list of property and query scheme.
			for (int k = 0; uiList != null && k < uiList.size(); k++) {
				MUI mui = (MUI) uiList.get(k);
				if (mui != null) {
					// 列表参照的数据
					List uiItemList = mui.getMUIItemList();
					 
					for (int i = 0; uiItemList != null && i < uiItemList.size(); i++) {
						MUIItem item = (MUIItem) uiItemList.get(i);
						if (item.getMUIItemTypeCon() == 1) {
							if(((MPropertyItem) item).getMUIComponentTypeCon() == 2){
								MProperty property = ((MPropertyItem) item).getMProperty();
								if (property != null
										&& property.getMRelation() != null
										&& ((MPropertyItem) item).getMQueryScheme() != null) {
									//列表参照
									List argument = new ArrayList(2);
									argument.add(property);
									argument.add(((MPropertyItem) item).getMQueryScheme());
									argumentList.add(argument);
								}
							}
						}
					}
				}
			}

			// 查询列表参照的数据
			if (argumentList.size() != 0) {
				// All collected pairs go to the initialData control service in one call as a
				// single List parameter. The returned map replaces initialData in the context and
				// is stored under the company oid.
				List paramList = new ArrayList();
				ServiceParam param = new ServiceParam();
				param.setParam(argumentList);
				param.setParamType(List.class);
				paramList.add(param);
				initialData = (Map) InvokeCtrlService("initialData", paramList);
				getBfpActivityContext().put("initialData", initialData);
				all.put(getCompany().getOid(), initialData);
			}
		}
		
		// 将任务分类拼接成"key&value"以逗号分隔的字符串
		List list = (List)findValue("model.specializedPlanType");
		// Only for the specialResponseDepartSetting detail, the task-type nodes are joined as
		// key&value pairs separated by commas; nodes (a, X) and (b, Y) give a&X,b&Y once the
		// trailing comma is cut.
		if((getParameter("property") != null) && 
			(getParameter("property").equals("specialResponseDepartSetting"))){
			String rs = "";
			if(CollectionUtils.isNotEmpty(list)){
				Node node;
				for(Iterator it=list.iterator(); it.hasNext(); ){
					node = (Node)it.next();
					rs = new StringBuilder(rs).append(node.getKey()).append("&").append(node.getValue()).append(",").toString();
				}
			}
			// The last character is cut only when something was appended, so an empty or null list
			// yields an empty string.
			if(StringUtils.isNotEmpty(rs)){
				rs = rs.substring(0, rs.length()-1);
			}
			addInitData("specializedPlanTypeInfo", rs);
		}
	}
	
	@Override
	public void initData(MAction action) throws BfpException {
		super.initData(action);
	}
	
	
	/**
	 * 初始化用于设置的界面数据
	 * @param vo
	 * @throws BfpException
	 */
	public void initDataForSetting(PlanManageSystemSetVO vo) throws BfpException{
		// Unlike create and initial, the company and project oids are escaped before being quoted
		// into the HQL.
		IProjectVO project = vo.getProject();	//获得选中的项目
		CompanyVO companyVO = vo.getCompany();	//获得选中的公司
		String coid = (companyVO == null) ? "_DefaultCompanyOId" : companyVO.getOid();
		String poid = (project == null) ? "" : project.getOid();
		PlanManageSystemSetVO obj = null;
		String hql = new StringBuilder("from PlanManageSystemSetVO setVO where setVO.company = '")
			.append(escapeLiteral(coid)).append("' ").toString();
		if(StringUtils.isNotEmpty(poid)){
			hql = new StringBuilder(hql).append(" and setVO.project.oid ='").append(escapeLiteral(poid)).append("' ").toString();
		}else{
			hql = new StringBuilder(hql).append(" and setVO.project is null ").toString();
		}
		// A found record is marked oprStatus 2, given the selected project and registered.
		// Otherwise a defaulted record with status 3 is built and registered.
		List tempList = this.findByHQL(hql, null);
		if(CollectionUtils.isNotEmpty(tempList)){
			obj = (PlanManageSystemSetVO)tempList.get(0);
			obj.setOprStatus((short)2);
			obj.setProject(project);
			this.enrollOprValueObject(obj);
			this.addInitData("oprValueObject",obj);
			setContinueSave();
		}else{
			//创建一个新的PlanManageSystemSetVO，并设置默认的配置项
			obj = (PlanManageSystemSetVO)this.createNewValueObject();
			obj.setProject(project);
			obj.setAllowImportLasMonthUnFinishPlan(true);//允许导入上月未完工计划
			obj.setAllowImportProjectPlan(true);//允许导入项目计划
			obj.setAllowWithChildren(true);//允许对带子计划的计划进行编辑
			obj.setAllowEditWithOutSum(true);//允许对工期为0的计划进行编辑
			obj.setControlNodeDelay("1,2,3,4");//进行预警管控的控制节点级别
			obj.setCriticalPathNodeDelay(true);//允许对关键路径上的计划节点进行延期预警
			obj.setCompany(companyVO);
			obj.setUnFeedBackType((short)2);
			obj.setStatus((short)3);
			this.addInitData("oprValueObject",obj);
			this.enrollOprValueObject(obj);
			setContinueSave();
			// The new record is also written to the value stack and the activity context under
			// oprValueObject, the same three places clickCheckbox updates.
			this.getOgnlValueStack().setValue("oprValueObject", obj);
			this.getBfpActivityContext().put("oprValueObject", obj);
		}
 		
		// From here on the steps repeat those in create for the level flags, feedback lines, query
		// permissions, weight rows and reminder rows; the score tables are not built on this path.
		String controlLevel= obj.getControlNodeDelay();
		if(StringUtils.isNotEmpty(controlLevel))
		{
			addInitData("oneLevel", controlLevel.contains("1"));
			addInitData("twoLevel", controlLevel.contains("2"));
			addInitData("threeLevel", controlLevel.contains("3"));
			addInitData("fourLevel", controlLevel.contains("4"));
			addInitData("fiveLevel", controlLevel.contains("5"));
		}
		
		String monthPlanFollowLevel = obj.getMonthPlanFollowLevel();
		if(StringUtils.isNotEmpty(monthPlanFollowLevel))
		{
			addInitData("monthPlanFollowLeveloneLevel", monthPlanFollowLevel.contains("1"));
			addInitData("monthPlanFollowLeveltwoLevel", monthPlanFollowLevel.contains("2"));
			addInitData("monthPlanFollowLevelthreeLevel", monthPlanFollowLevel.contains("3"));
			addInitData("monthPlanFollowLevelfourLevel", monthPlanFollowLevel.contains("4"));
			addInitData("monthPlanFollowLevelfiveLevel", monthPlanFollowLevel.contains("5"));

		}
		//计划填报设置中的填报部门设置
		Collection lines = obj.getPlanManageSystemtUnFeedBackSetting();
		// Lines are matched on the record that was found or built, obj, not on the vo passed in.
		this.constructUnFeedBackSettingLines(obj, lines);
		
		//查询权限设置
		lines = obj.getFeedbackQueryPermissionLine();
		this.constructFeedbackQueryPermissionLines(obj, lines);
		
		//考评权重设置，每个部门一行
		Collection checkPlanLists = obj.getCheckPlanWeightSetting();
		if(checkPlanLists == null){
			checkPlanLists = new HashSet();
			obj.setCheckPlanWeightSetting(checkPlanLists);
		}
		HashMap cpms = new HashMap();
		Iterator it = checkPlanLists.iterator();
		while(it.hasNext()){
			CheckPlanWeightSettingVO line = (CheckPlanWeightSettingVO)it.next();
			if(line.getDepartment()!=null){
				// Rows for departments with status 7 get oprStatus 3 and no replacement row,
				// because only status 3 departments are queried below.
				if(line.getDepartment().getStatus()==7){
					line.setOprStatus((short)3);
				}else{
					cpms.put(line.getDepartment().getOid(), line);
				}
				
			}
		}
		// One new weight row is added for each status 3 department that has no row yet.
		List departments = this.findByHQL(" from DepartmentVO where status=3");
		if(departments!=null){
			Iterator it1 = departments.iterator();
			while(it1.hasNext()){
				DepartmentVO depart = (DepartmentVO)it1.next();
				if(cpms.get(depart.getOid())==null){
					CheckPlanWeightSettingVO l = (CheckPlanWeightSettingVO)this.createNewDetailValueObject(getDetailMClass("checkPlanWeightSetting"));
					l.setDepartment(depart);
					checkPlanLists.add(l);
				}
			}
			
		}

		//计划提醒设置，遍历管控级别设置提醒
		Collection messageLists = obj.getPlanMessageSetLine();
		// Reminder rows are keyed by control level, and any level from 1 to the count that is
		// missing gets the defaults of 3 days, 3 days and cycle 24.
		Map mls = new HashMap();
		if(CollectionUtils.isNotEmpty(messageLists)){
			Iterator it1 = messageLists.iterator();
			while(it1.hasNext()){
				PlanMessageSetLineVO pm = (PlanMessageSetLineVO)it1.next();
				mls.put(pm.getControlLevel(), pm);
			}
		}else{
			messageLists = new HashSet();
			obj.setPlanMessageSetLine(messageLists);
		}
		for(short i=1;i<=ControlLevelCon.getCount();i++){
			PlanMessageSetLineVO pm = (PlanMessageSetLineVO)mls.get(i);
			
			if(pm==null){
				pm = (PlanMessageSetLineVO)this.createNewDetailValueObject(getDetailMClass("planMessageSetLine"));
				pm.setIndex(i);
				pm.setControlLevel(i);
				
				pm.setPlanBeginDateDay(3);
				pm.setPlanEndDateDay(3);
				pm.setCycle(24);
			}
			messageLists.add(pm);
		}
	}
	
	/**
	 * New detail objects made through this no-argument factory keep the parent's behaviour, except
	 * that feedback-setting lines start with critical-path editing allowed.
	 */
	@Override
	protected IDetailValueObject createNewDetailValueObject() throws BfpException {
		PlanManageSystemSetVO vo = (PlanManageSystemSetVO)this.getValueObject();
		BfpValueObject line = (BfpValueObject)super.createNewDetailValueObject();
		if(line instanceof PlanManageSystemtUnFeedBackSettingVO){
			PlanManageSystemtUnFeedBackSettingVO fbvo = (PlanManageSystemtUnFeedBackSettingVO)line;
			fbvo.setAllowProjectPlanCriticalPathEdit(true);
		}
		return (IDetailValueObject)line;
	}
	
	/**
	 * 填报部门的设置，为缺少设置行的公司补充行
	 * @param obj
	 * @throws BfpException
	 */
	public void constructUnFeedBackSettingLines(PlanManageSystemSetVO obj, Collection UnFeedBackSettingCol) throws BfpException{
		// Reads companies with status 3 whose company is _DefaultCompanyOId, through a BfpDao bean
		// obtained for the current login.
		String hql = "from CompanyVO vo where vo.status = 3 and vo.company='_DefaultCompanyOId'";
		BfpDao dao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
		List lst = dao.findByHQL(hql, new Object[0]);
		// Oids of companies that already have a line; lines with no setting company add nothing,
		// so their company counts as uncovered.
		List<String> companyOids = new ArrayList();
		if(UnFeedBackSettingCol!=null && !UnFeedBackSettingCol.isEmpty()){
			Iterator it = UnFeedBackSettingCol.iterator();
			while(it.hasNext()){
				PlanManageSystemtUnFeedBackSettingVO v = (PlanManageSystemtUnFeedBackSettingVO)it.next();
				if(v.getSettingCompany() != null){
					companyOids.add(v.getSettingCompany().getOid());
				}
			}
		}
		
		// An empty query result adds no lines. New indices restart at 1 and do not follow the
		// existing lines: with lines for A and a query returning A, B, C, B gets index 1 and C
		// index 2.
		if(lst != null && lst.size() > 0){
			int index = 0;
			for(Iterator it = lst.iterator(); it.hasNext();){
				CompanyVO com = (CompanyVO)it.next();
				// With no existing collection every company gets a line; otherwise only companies
				// without a line get one, numbered 1, 2, ... in the order of the query.
				if(UnFeedBackSettingCol == null){
					//如果为空则每个公司都需要一行记录
					index += 1;
					this.createUnFeedBackSettingLine(obj, com, index);
				}else{
					//不存在的公司，插入相应的行。
					if(!companyOids.contains(com.getOid())){
						index += 1;
						this.createUnFeedBackSettingLine(obj, com, index);
					}
				}
				
			}
		}
	}
	
	/**
	 * 创建一个填报部门设置行
	 * @param vo
	 * @param com
	 * @param index
	 * @throws BfpException 
	 */
	public void createUnFeedBackSettingLine(PlanManageSystemSetVO vo, CompanyVO com, int index) throws BfpException{
		// Each line gets a fresh oid from ObjectIdGenerator on the login's connection before
		// addLine attaches it to the record.
		PlanManageSystemtUnFeedBackSettingVO lineVO = (PlanManageSystemtUnFeedBackSettingVO)this.createNewDetailValueObject(this.getDetailMClass("planManageSystemtUnFeedBackSetting"));
		lineVO.setIndex(index);
		lineVO.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
		lineVO.setCompany(com);
		// The company is stored twice. constructUnFeedBackSettingLines checks coverage on
		// settingCompany, so that field decides whether a company is seen as already having a
		// line.
		lineVO.setSettingCompany(com);
		lineVO.setProject(null);
		lineVO.setParent(vo);
		lineVO.setAllowProjectPlanCriticalPathEdit(true);
		lineVO.setOprStatus((short)1);
		lineVO.setUnFeedBackType((short)2);
		vo.addLine("planManageSystemtUnFeedBackSetting", lineVO);
	}
	
	/**
	 * 构建查询权限设置行
	 * @throws BfpException 
	 */
	@SuppressWarnings("unchecked")
	private void constructFeedbackQueryPermissionLines(PlanManageSystemSetVO obj,
			Collection<FeedbackQueryPermissionLineVO> queryPermissionCol) throws BfpException {
		// Reads the literal names of the FeedbackQueryPermission enumeration; each result row is
		// used as a List whose first item is the name.
		String sql = "select r.FNAME from tMEnumerationType t " +
			"left join TMENUMERATIONLITERAL r on r.FMENUMERATIONTYPE=t.FOID " +
			"where t.FCODE='FeedbackQueryPermission'";
		List permissionNameList = this.findBySQL(sql);
		List permissionIds = new ArrayList();
		if(queryPermissionCol != null){
			for(FeedbackQueryPermissionLineVO lineVO: queryPermissionCol){
				permissionIds.add(lineVO.getQueryPermission());
			}
		}
		
		if(permissionNameList != null && permissionNameList.size() > 0){
			int index = 0;
			for(Iterator iterator = permissionNameList.iterator(); iterator.hasNext();){
				List nameList = (List)iterator.next();
				if(nameList != null && nameList.size() > 0){
					String permissionName = (String)nameList.get(0);
					// Names become short ids through FeedbackQueryPermissionCon.getIndex and are
					// compared with the ids already on the lines. As with the feedback lines, new
					// indices start at 1 in query order.
					short permissionID = FeedbackQueryPermissionCon.getIndex(permissionName);
					if(queryPermissionCol == null){
						//如果为空则每个记录都需要一行记录
						index += 1;
						this.createFeedbackQueryPermissionLine(obj, permissionID, index);
					}else{
						//不存在的记录，插入相应的行。
						if(!permissionIds.contains(permissionID)){
							index += 1;
							this.createFeedbackQueryPermissionLine(obj, permissionID, index);
						}
					}
				}
			}
		}
	}

	/**
	 * 创建查询权限设置行
	 * @param vo
	 * @param queryPermission
	 * @param index
	 * @throws BfpException
	 */
	private void createFeedbackQueryPermissionLine(PlanManageSystemSetVO vo,
		short queryPermission, int index) throws BfpException {
		// Same oid generation and parent wiring as a feedback-setting line; the role is left null
		// for the user to choose.
		FeedbackQueryPermissionLineVO lineVO = (FeedbackQueryPermissionLineVO)
			this.createNewDetailValueObject(this.getDetailMClass("feedbackQueryPermissionLine"));
		lineVO.setIndex(index);
		lineVO.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
		lineVO.setParent(vo);
		lineVO.setOprStatus((short)1);
		lineVO.setQueryPermission(queryPermission);
		lineVO.setPermissonRole(null);
		vo.addLine("feedbackQueryPermissionLine", lineVO);
	}

	/**
	 * 初始化树
	 * @throws BfpException 
	 */
	@SuppressWarnings({ "unchecked" })
	public void  initTreeList() throws BfpException{
		// Writes the organisation tree as tree-grid JSON straight to the response. The
		// planManageSystemSetLine rows supply the flag values shown for each unit.
		PlanManageSystemSetVO pssvo = (PlanManageSystemSetVO)this.getValueObject();
		Collection<PlanManageSystemSetLineVO> col = pssvo.getPlanManageSystemSetLine();//子节点的集合
		// The root is the top company, reached by following company links upward from the current
		// company.
		OrgUnitVO ouv = getCompanyList(this.getCompany());//根节点
		// Every unit whose struId starts with the root's struId, positions excluded; this includes
		// the root itself, and the list size becomes total.
		List<OrgUnitVO> orgUnitLit = getOrgList(ouv.getStruId());//得到当前节点下的所有子节点的集合
		StringBuffer rowDataStr = new StringBuffer();
		generatorJavaScript(rowDataStr,orgUnitLit,col,ouv.getStruId());//递归得到子节点的数据
		StringBuffer dataNewStr = new StringBuffer();
		// The root row is written by hand with the value 3 for all three flags; in the rows below,
		// 3 appears only as companyCollect on company rows.
		String totalStr = "{\"total\":"+orgUnitLit.size()+",\"rows\":[";
		dataNewStr.append(totalStr);
		dataNewStr.append("{\"orgType\":\"" + ouv.getType() + "\",\"id\":\"" + ouv.getStruId()
        + "\",\"orgunit\":\"" + ouv.getName() 
        + "\",\"canMakePlan\":\"3" + "\",\"companyCollect\":\"3\",\"groupCollect\":\"3" + "\"},");
		// generatorJavaScript leaves a comma after each row; it is cut here, and an empty buffer
		// gives substring(0, 0).
		dataNewStr.append(rowDataStr.toString().substring(0, rowDataStr.length()>1?rowDataStr.length()-1:0)+"]}");
		try {
			HttpServletResponse rep = this.getResponse();
			// The content type is text/html in gbk. An IOException from the writer is printed and
			// not rethrown.
			rep.setContentType("text/html;charset=gbk");
			rep.getWriter().println(dataNewStr.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Calls findAllOrgUnitForSet with no arguments and keeps units whose struId begins with
	 * strutId, skipping FirmPositionVO. Example: root 0001 keeps 0001 and 00010002 but not 0002.
	 */
	private List<OrgUnitVO> getOrgList(String strutId) throws BfpException{
		List<OrgUnitVO> newOrgList = new ArrayList<OrgUnitVO>();
		List<ServiceParam> serviceParamList = new ArrayList<ServiceParam>();
		List<OrgUnitVO> orgList =(List<OrgUnitVO>) InvokeCtrlService("findAllOrgUnitForSet", serviceParamList);
		for(OrgUnitVO ouv : orgList){
			if(ouv.getStruId().indexOf(strutId) == 0 && !(ouv instanceof FirmPositionVO)){
				newOrgList.add(ouv);
			}
		}
		return newOrgList;
	}
	
	/**
	 * 根节点需要显示的数据
	 * @param cvo 根节点传的VO
	 * @return 所属公司等于自身的顶级公司
	 */
	@SuppressWarnings("unchecked")
	private OrgUnitVO getCompanyList(CompanyVO cvo){
		// Recurses up the company links until a company's company is itself. A null link throws
		// NullPointerException, and a chain that never reaches such a company recurses until the
		// stack overflows.
		if(cvo.getCompany().getOid().equals(cvo.getOid())){
			return cvo;
		}else{
			return getCompanyList(cvo.getCompany());
		}
	}
	
	/**
	 * 选择checkbox后触发事件
	 * @throws BfpException
	 */
	@SuppressWarnings("unchecked")
	public void clickCheckbox() throws BfpException{
		// Applies one checkbox change from the tree. field groupCollect or companyCollect names
		// that flag, and any other value means canMakePlan. result goes through
		// Boolean.parseBoolean, so anything but true, in any case, counts as false.
		String orgUnitOid = getParameter("orgUnitOid");
		String result     = getParameter("result");
		String field      = getParameter("field");
		PlanManageSystemSetVO pssvo = (PlanManageSystemSetVO)this.getValueObject();
		Collection col = pssvo.getPlanManageSystemSetLine();
		if(col == null){
			col = new HashSet();
		}
		Iterator iterator = col.iterator();
		boolean isHave = false;
		//遍历集合查找到了则修改这一条
		while(iterator != null && iterator.hasNext()){
			PlanManageSystemSetLineVO pmsslv = (PlanManageSystemSetLineVO)iterator.next();
			// Lines are matched by org-unit oid, and only the named flag changes. oprStatus 0 is
			// raised to 2, and other statuses are kept.
			if(orgUnitOid.equals(pmsslv.getOrgOid().getOid())){
				if("groupCollect".equals(field)){
					pmsslv.setGruopCollect(Boolean.parseBoolean(result));
				}else if("companyCollect".equals(field)){
					pmsslv.setCompanyCollect(Boolean.parseBoolean(result));
				}else{
					pmsslv.setCanMakePlan(Boolean.parseBoolean(result));
				}
				if(pmsslv.getOprStatus()==0){
					pmsslv.setOprStatus((short)2);
				}
				isHave = true;
				break;
			}
			isHave = false;
		}
		// With no match a new line is made with oprStatus 1. Only the clicked flag comes from
		// result, and the other two are false.
		if(!isHave){
			PlanManageSystemSetLineVO pmsslv = (PlanManageSystemSetLineVO)this.createNewDetailValueObject();
			pmsslv.setOprStatus((short)1);
			//为orgvo赋值
			List<ServiceParam> serviceParamList = new ArrayList<ServiceParam>();
			serviceParamList.add(this.createServiceParam(String.class, "OrgUnitVO"));
			serviceParamList.add(this.createServiceParam(String.class, orgUnitOid));
			// The org unit is loaded by primary key, with type name OrgUnitVO and the oid as the
			// two string arguments.
			OrgUnitVO ouv = (OrgUnitVO)InvokeCtrlService("findByPrimaryKey", serviceParamList);
			pmsslv.setOrgOid(ouv);
			if("groupCollect".equals(field)){
				pmsslv.setCanMakePlan(false);
				pmsslv.setCompanyCollect(false);
				pmsslv.setGruopCollect(Boolean.parseBoolean(result));
			}else if("companyCollect".equals(field)){
				pmsslv.setCompanyCollect(Boolean.parseBoolean(result));
				pmsslv.setCanMakePlan(false);
				pmsslv.setGruopCollect(false);
			}else{
				pmsslv.setCompanyCollect(false);
				pmsslv.setCanMakePlan(Boolean.parseBoolean(result));
				pmsslv.setGruopCollect(false);
			}
			pmsslv.setParent(pssvo);
			col.add(pmsslv);
		}
		// Setting the collection back matters when it was null, because the new set made above is
		// attached to the record only here.
		pssvo.setPlanManageSystemSetLine(col);//需要再次set进去
		// The record is published again under oprValueObject in init data, the value stack and the
		// activity context, as initDataForSetting does for a new record.
		this.addInitData("oprValueObject",pssvo);
		this.getOgnlValueStack().setValue("oprValueObject", pssvo);
		this.getBfpActivityContext().put("oprValueObject", pssvo);
	}
	
	
	/**
	 * 添加保存前判断
	 * 添加判断：
	 * 1、检查责任部门设置中的责任部门是不是末级部门
	 * 2、责任部门设置中，任务分类和责任部门不能重复
	 * 3、计划提醒中的时间和周期设置是否在有效范围内
	 * 4、考评权重设置中的权重之和是否为0或100
	 * @throws BfpException
	 */
	public void beforeSave() throws BfpException{
		// parseModeal reads the submitted form into the record first. The outcome goes to
		// returnValue: true when every check passes, otherwise a message. Only the
		// responsibility-department checks gather several messages, joined by </br>; every later
		// check stops at the first failure.
		setUiEvent(true);
		parseModeal();	//解析前台参数
		PlanManageSystemSetVO vo = (PlanManageSystemSetVO)this.getValueObject();
		StringBuffer errStr = new StringBuffer();
		if(vo!=null){
			//责任部门设置，需要校验部门是否为末级部门，不能重复。
			if(vo.getProject()!=null && CollectionUtils.isNotEmpty(vo.getSpecialResponseDepartSetting())){
				// One map holds both task-type oids and task-type-plus-department keys. Example:
				// rows 1 and 2 both with type T and department D make row 2 report both the
				// duplicate task type and the duplicate pair.
				Map map = new HashMap();
				Collection coll = vo.getSpecialResponseDepartSetting();
				Iterator it = coll.iterator();
				while(it.hasNext()){
					SpecialResponseDepartSettingVO line = (SpecialResponseDepartSettingVO)it.next();
					if(line!=null && line.getOprStatus()!=3){
						//对数据进行校验
						//1、任务分类不能为空
						//2、责任部门不能为空
						String plantypeStr = "";
						if(line.getSpecializedPlanType()==null){
							errStr.append("第" + line.getIndex() + "行的任务分类不能为空,请核实!").append("</br>");
						}else{
							plantypeStr = line.getSpecializedPlanType().getOid();
						}
						if(StringUtils.isNotEmpty(plantypeStr)){
							if(map.get(plantypeStr)!=null){
								errStr.append("第" + line.getIndex() + "行的任务分类不能重复,请核实!").append("</br>");
							}
							map.put(plantypeStr, line);
						}
						String departoid = "";
						String struid = "";
						if(line.getResponseDepart()==null){
							errStr.append("第" + line.getIndex() + "行的责任部门不能为空,请核实!").append("</br>");
						}else{
							departoid = line.getResponseDepart().getOid();
							struid = line.getResponseDepart().getStruId();
						}
						//判断任务分类和责任部门分类是否重复
						if(StringUtils.isNotEmpty(plantypeStr) && StringUtils.isNotEmpty(departoid)){
							String key = new StringBuilder(plantypeStr).append(departoid).toString();
							if(map.get(key)!=null){
								errStr.append("第" + line.getIndex() + "行的任务分类+责任部门不能重复,请核实!").append("</br>");
							}
							map.put(key, line);
						}
						//责任部门其下不能再有部门
						if(StringUtils.isNotEmpty(departoid) && StringUtils.isNotEmpty(struid)){
							// Looks for other units of type 2 whose struid starts with this
							// department's struid and is longer, which are the departments below
							// it; any hit means the department is not a leaf. Struid 0001 matches
							// 00010003 but not itself.
							String sql = "select foid from TORGUNIT where FTYPE = 2 and FSTRUID like '" + escapeLiteral(struid) +
								"%' and LEN(FSTRUID) >" + struid.length() + " and foid <> '" + escapeLiteral(departoid) +"'";
							List list = this.findBySQL(sql);
							if(CollectionUtils.isNotEmpty(list)){
								errStr.append("第" + line.getIndex() + "行的责任部不是末级部门,请核实!").append("</br>");
							}
						}
					}
				}
			}
			// Any gathered message ends validation here, before the range checks run.
			if(errStr!=null && StringUtils.isNotEmpty(errStr.toString())){
				this.addInitData("returnValue", errStr.toString());
				return ;
			}
			
			//验证计划提醒界面中的数值设置是否正确，小时时间设置不能大于24,分钟时间设置不能大于59,提醒周期不能大于24
			if(vo.getMessageRemindHour()>24 || vo.getMessageRemindHour()<0){
				// Bounds are inclusive, so an hour of 24 passes and 25 fails; the minute allows 0
				// to 59 and the check reminder cycle 0 to 24.
				this.addInitData("returnValue", "消息提醒开始时间小时应该在0-24之间,请核实!");
				return ;
			}
			if(vo.getMessageRemindMin()>59 || vo.getMessageRemindMin()<0){
				this.addInitData("returnValue", "消息提醒开始时间分钟应该在0-59之间,请核实!");
				return ;
			}
			if(vo.getCheckPlanRemindCycle()>24 || vo.getCheckPlanRemindCycle()<0){
				this.addInitData("returnValue", "考评消息提醒周期应该在0-24之间,请核实!");
				return ;
			}
			//还需要验证管控级别设置中的提醒周期
			Collection ms = vo.getPlanMessageSetLine();
			// Every reminder row's cycle must be within 0 to 24. The message names the row's level
			// through ControlLevelCon.getName.
			if(ms!=null){
				Iterator it = ms.iterator();
				while(it.hasNext()){
					PlanMessageSetLineVO pm = (PlanMessageSetLineVO)it.next();
					int cycle = pm.getCycle();
					if(cycle>24 || cycle<0){
						this.addInitData("returnValue", "计划跟踪消息提醒管控级别("+ControlLevelCon.getName(pm.getControlLevel())+")周期应该在0-24之间,请核实!");
						return ;
					}
				}
				
				
			}
			
			// Rows with oprStatus 3 are skipped. Rows with no department are removed from the
			// record's own collection through the iterator, so they are gone even when a later
			// check fails.
			Collection<CheckPlanWeightSettingVO> weightSettings = vo.getCheckPlanWeightSetting();
			if(weightSettings!=null && weightSettings.size()>0){
				for(Iterator iterator = weightSettings.iterator();iterator.hasNext();){
					CheckPlanWeightSettingVO weightSettingVO = (CheckPlanWeightSettingVO)iterator.next();
					if(weightSettingVO.getOprStatus() == 3)continue;
					if(weightSettingVO.getDepartment()==null){
						iterator.remove();
						continue;
					}
					//校验年度经营计划考评的得分权重是否为0或100.
					BigDecimal weightSum = BigDecimal.ZERO;
					// Each group of three weights must sum to exactly 0 or 100 under compareTo. 40
					// + 30 + 30 and 0 + 0 + 0 pass, 50 + 30 + 30 fails, and a null weight throws
					// in add.
					weightSum = weightSum.add(weightSettingVO.getAnnualSelfEvaluationWeight());
					weightSum = weightSum.add(weightSettingVO.getAnnualCheckEvaluationWeight());
					weightSum = weightSum.add(weightSettingVO.getAnnualManageEvaluationWeight());
					if(weightSum.compareTo(BigDecimal.ZERO)==0 || weightSum.compareTo(new BigDecimal(100))==0){
						
					}else{
						this.addInitData("returnValue", weightSettingVO.getDepartment().getName()+"的年度经营计划考评的得分权重之和不等于100, 请核实!");
						return ;
					}
					
					//校验部门月度计划考评的得分权重是否为0或100.
					weightSum = BigDecimal.ZERO;
					weightSum = weightSum.add(weightSettingVO.getMonthSelfEvaluationWeight());
					weightSum = weightSum.add(weightSettingVO.getMonthCheckEvaluationWeight());
					weightSum = weightSum.add(weightSettingVO.getMonthManageEvaluationWeight());
					if(weightSum.compareTo(BigDecimal.ZERO)==0 || weightSum.compareTo(new BigDecimal(100))==0){
						
					}else{
						this.addInitData("returnValue", weightSettingVO.getDepartment().getName()+"的部门月度计划考评的得分权重之和不等于100, 请核实!");
						return ;
					}
					
					//校验部门月度计划考评的环评权重不为零时，环评人是否为空。
					BigDecimal monthCheckEvaluationWeight = weightSettingVO.getMonthCheckEvaluationWeight();
					// The month check evaluator is required only when the month check evaluation
					// option is on and that weight is non-null and non-zero.
					if(vo.isMonthPlanCheckEvaluation()){
						if(monthCheckEvaluationWeight!=null && monthCheckEvaluationWeight.compareTo(BigDecimal.ZERO)!=0){
							if(weightSettingVO.getDepartmonthCheckEvaluationPerson()==null){
								this.addInitData("returnValue", weightSettingVO.getDepartment().getName()+"的部门月度计划考评的环评人不能为空, 请核实!");
								return ;
							}
						}
					}
					
				}
			}
			
		}
		// Reached only when no check returned early, which includes the case where the value
		// object is null.
		this.addInitData("returnValue", "true");
	}
	
	/**
	 * 转义字符串常量中的单引号
	 */
	private static String escapeLiteral(String value){
		// Doubles single quotes so the value can sit inside a quoted SQL or HQL literal; ab'c
		// becomes ab''c, and null stays null.
		return value == null ? null : value.replace("'", "''");
	}
	
	@Override
	public void removeDetail() throws BfpException {
		// Weight rows are marked oprStatus 3 before the parent removes them; beforeSave skips rows
		// with that status. A missing property parameter throws at equals.
		String tag = getParameter("property");
		if(tag.equals("checkPlanWeightSetting")){
			CheckPlanWeightSettingVO weightSettingVO = (CheckPlanWeightSettingVO)getCurrentDetailValueObject();
			weightSettingVO.setOprStatus((short)3);
		}
		super.removeDetail();
	}
	
	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
		// parseModeal reads the form into the record before the defaults below are applied.
		parseModeal();
		PlanManageSystemSetVO vo = (PlanManageSystemSetVO)bfpValueObject;
		//编码和名称为空时用当前时间戳填充
		if(StringUtils.isEmpty(vo.getCode())){
			// An empty code or name is filled with the current time in milliseconds as a decimal
			// string, so each save without them gets a different value.
			vo.setCode(new StringBuilder().append(System.currentTimeMillis()).toString());
		}
		if(StringUtils.isEmpty(vo.getName())){
			vo.setName(new StringBuilder().append(System.currentTimeMillis()).toString());
		}
		// Status 3 is forced on every save, whatever value the form carried.
		vo.setStatus((short)3);
		return super.save(vo);
	}
	
	/**
	 * 填报方式改变事件，目前不做处理
	 */
	public void unFeedBackTypeModify(){
		this.getParameter("unFeedBackType");
		PlanManageSystemSetVO vo = (PlanManageSystemSetVO)this.getValueObject();
	}
	
	/**
	 * 取下一层的组织(结构码比当前结构码长4位且以其开头)
	 */
	protected List findLineNextLayer(List<OrgUnitVO> orgList, String struid){
		// Keeps units whose struId is exactly four characters longer than struid and starts with
		// it. Under 0001, 00010002 qualifies but 000100020003 and 0002 do not. A null orgList
		// gives an empty list.
		List list = new ArrayList();
		if(orgList != null){
			for(OrgUnitVO ouv : orgList){
				if(ouv.getStruId().length() - 4 == struid.length()
						&& ouv.getStruId().substring(0, struid.length()).equals(struid)){
					list.add(ouv);
				}
			}
		}
		return list;
	}
	
	/**
	 * 按结构码排序
	 */
	protected List sortTreeDatas(List treeDatas){
		// Sorts in place by plain string order of struId and returns the same list; null is
		// returned unchanged.
		if(treeDatas == null){
			return treeDatas;
		}
		Collections.sort(treeDatas, new Comparator(){
			public int compare(Object o1, Object o2){
				return ((OrgUnitVO)o1).getStruId().compareTo(((OrgUnitVO)o2).getStruId());
			}
		});
		return treeDatas;
	}
	
	/**
	 * Depth first: for each child of struId, in struId order, one JSON row with a trailing comma
	 * is appended and then its own children, so each row follows its parent.
	 */
	@SuppressWarnings("unchecked")
	private void generatorJavaScript(StringBuffer handlers, List<OrgUnitVO> orgList, 
			Collection planManageSystemSetLineList, String struId) {
		try {
			List<OrgUnitVO> list = findLineNextLayer(orgList, struId);
			list = sortTreeDatas(list);	
			if (list != null && list.size() > 0) {
				for (OrgUnitVO ouv : list) {
					boolean isHave = false;
					// p is read only when isHave is true, and it then holds the line matched for
					// this unit.
					PlanManageSystemSetLineVO p = new PlanManageSystemSetLineVO();
					Iterator iterator = planManageSystemSetLineList == null ? null : planManageSystemSetLineList.iterator();
					while(iterator != null && iterator.hasNext()){
						p = (PlanManageSystemSetLineVO)iterator.next();
						// A line whose org unit is null throws here, and the exception is caught
						// at the bottom of this method.
						if(ouv.getOid().equals(p.getOrgOid().getOid())){
							isHave = true;
							break;
						}
					}
					if(isHave){
						// Company rows always report companyCollect as 3. Other units report 1 or
						// 0 from the matched line, or 0 when there is none.
						if(ouv instanceof CompanyVO){
							handlers.append("{\"OID\":\"" + ouv.getOid() + "\",\"orgType\":\"" + ouv.getType() + "\",\"id\":\"" + ouv.getStruId()
								+ "\",\"orgunit\":\"" + ouv.getName() 
								+ "\",\"canMakePlan\":\"" + (p.isCanMakePlan()?1:0)
								+ "\",\"companyCollect\":\"3\",\"groupCollect\":\"" + (p.isGruopCollect() ? 1:0) + "\"");
						}else{
							handlers.append("{\"OID\":\"" + ouv.getOid() + "\",\"orgType\":\"" + ouv.getType() + "\",\"id\":\"" + ouv.getStruId()
								+ "\",\"orgunit\":\"" + ouv.getName() 
								+ "\",\"canMakePlan\":\"" + (p.isCanMakePlan()?1:0)
								+ "\",\"companyCollect\":\"" + (p.isCompanyCollect() ? 1:0) + "\",\"groupCollect\":\"" + (p.isGruopCollect() ? 1:0) + "\"");
						}
					}else{
						if(ouv instanceof CompanyVO){
							handlers.append("{\"OID\":\"" + ouv.getOid() + "\",\"orgType\":\"" + ouv.getType() + "\",\"id\":\"" + ouv.getStruId()
								+ "\",\"orgunit\":\"" + ouv.getName() 
								+ "\",\"canMakePlan\":\"" + 0
								+ "\",\"companyCollect\":\"3\",\"groupCollect\":\"0\"");
						}else{
							handlers.append("{\"OID\":\"" + ouv.getOid() + "\",\"orgType\":\"" + ouv.getType() + "\",\"id\":\"" + ouv.getStruId()
								+ "\",\"orgunit\":\"" + ouv.getName() 
								+ "\",\"canMakePlan\":\"" + 0
								+ "\",\"companyCollect\":\"0\",\"groupCollect\":\"0\"");
						}
					}
					
					// _parentId links a row to its parent's struId and is left out only when
					// struId is empty.
					if(!"".equals(struId)){
						handlers.append(",\"_parentId\":\"" + struId + "\"");
					}
					handlers.append("},");
					generatorJavaScript(handlers, orgList, planManageSystemSetLineList, ouv.getStruId());
				}
			}
		} catch (Exception ex) {
			// An exception is printed and the rest of this level is dropped; rows already appended
			// stay in the buffer.
			ex.printStackTrace();
		}
	}
	
	/**
	 * Picker query strings for the three evaluator columns of the weight rows. The self-evaluation
	 * picker is single-select, and the check and manage pickers add multiSelect=true.
	 */
	public Map getBfpTableOrgPromptpicker(){
		Map map = new HashMap();
		String prefix = "&property=";
		String terfix = "&component=";
		String des = "&type=0&hasCompany=true&setParam=true&asynchronous=true";
		map.put("checkPlanWeightSetting.departmonthSelfEvaluationPerson", new StringBuilder(prefix).
				append("departmonthSelfEvaluationPerson").append(terfix).append("departmonthSelfEvaluationPerson").
				append(des).toString());
		map.put("checkPlanWeightSetting.departmonthCheckEvaluationPerson", new StringBuilder(prefix).
				append("departmonthCheckEvaluationPerson").append(terfix).append("departmonthCheckEvaluationPerson").
				append("&type=0&multiSelect=true&hasCompany=true&setParam=true&asynchronous=true").toString());
		map.put("checkPlanWeightSetting.departmonthManageEvaluationPerson", new StringBuilder(prefix).
				append("departmonthManageEvaluationPerson").append(terfix).append("departmonthManageEvaluationPerson").
				append("&type=0&multiSelect=true&hasCompany=true&setParam=true&asynchronous=true").toString());
		
		return map;
	}
	
	/**
	 * Finds the weight row whose oid equals rowid and sets one evaluator. evaluationPersonStr 1
	 * sets the self evaluator, 2 the check evaluators and 3 the manage evaluators. returnValue is
	 * true only when a row matched.
	 */
	public void setEvaluationPerson() throws BfpException{
		setUiEvent(true);
		String result = "";
		if(this.getValueObject()!=null){
			PlanManageSystemSetVO vo = (PlanManageSystemSetVO)this.getValueObject();
			if(vo.getCheckPlanWeightSetting()!=null){
				String departOid = this.getParameter("departOid") == null ? "" : this.getParameter("departOid");
				// Missing numeric parameters default to 0, while non-numeric ones throw
				// NumberFormatException from Short.valueOf.
				short evaluationSetting = this.getParameter("evaluationSetting")==null ?0 : Short.valueOf(this.getParameter("evaluationSetting")).shortValue();
				short evaluationPersonStr = this.getParameter("evaluationPersonStr")==null ? 0 : Short.valueOf(this.getParameter("evaluationPersonStr")).shortValue();
				String rowid = this.getParameter("rowid")==null ? "" : this.getParameter("rowid");
				Collection coll = vo.getCheckPlanWeightSetting();
				Iterator it = coll.iterator();
				while(it.hasNext()){
					CheckPlanWeightSettingVO line = (CheckPlanWeightSettingVO)it.next();
					if(line!=null && line.getOid().equals(rowid)){
						if(evaluationPersonStr==1){
							line.setDepartmonthSelfEvaluation(evaluationSetting);
							// For evaluationPersonStr 1 getEvaluationPersonValue returns a single
							// StaffVO or null; for other values it returns a Set, as cast below.
							StaffVO staff = (StaffVO)this.getEvaluationPersonValue(departOid, evaluationSetting, evaluationPersonStr);
							line.setDepartmonthSelfEvaluationPerson(staff);
						}else{
							Set set = (Set)this.getEvaluationPersonValue(departOid, evaluationSetting, evaluationPersonStr);
							if(evaluationPersonStr==2){
								line.setDepartmonthCheckEvaluation(evaluationSetting);
								ScheduleManagerHelper.setSetObjectValue(set, line, "departmonthCheckEvaluationPerson");
							}else if(evaluationPersonStr==3){
								line.setDepartmonthManageEvaluation(evaluationSetting);
								ScheduleManagerHelper.setSetObjectValue(set, line, "departmonthManageEvaluationPerson");
							}
							
						}
						result = "true";
						break;
					}
				}
				
			}
		}
		
		this.addInitData("returnValue", result);
	}
	
	/**
	 * Starts from the first staff that findDeptDirectorByDept returns for the department. With no
	 * director the result is null whatever the setting.
	 */
	public Object getEvaluationPersonValue(String departOid, short evaluationSetting, short evaluationPersonStr) throws BfpException{
		Object obj = null;
		StaffVO staff = null;
		List list_result = new ArrayList();
		DepartmentVO depart = new DepartmentVO();
		depart.setOid(departOid);
		List<ServiceParam> serviceParamList = new ArrayList<ServiceParam>();
		serviceParamList.add(new ServiceParam(depart, DepartmentVO.class));
		List list = (List)this.InvokeCtrlService("findDeptDirectorByDept", serviceParamList);
		if(list!=null && !list.isEmpty()){
			staff = (StaffVO)list.get(0);
			QueryHelper.instance(this.getLoginNo());
			// evaluationSetting picks the source: 1 the director; 2 the department's vice
			// president loaded by key; 3 and 4 the direct or business leaders of the director's
			// firm position, each taken as the user's staff.
			if(evaluationSetting==1){
				//部门负责人
				list_result.add(staff);
			}else if(evaluationSetting==2){
				//部门的分管领导
				serviceParamList = new ArrayList<ServiceParam>();
				serviceParamList.add(new ServiceParam("DepartmentVO", String.class));
				serviceParamList.add(new ServiceParam(depart.getOid(), String.class));
				DepartmentVO d = (DepartmentVO)this.InvokeCtrlService("findByPrimaryKey", serviceParamList);
				if(d!=null){
					list_result.add(d.getVicePresident());
				}
			}else if(evaluationSetting==3){
				//部门负责人岗位的直接领导
				serviceParamList = new ArrayList<ServiceParam>();
				serviceParamList.add(new ServiceParam(staff.getFirmPosition(), FirmPositionVO.class));
				Collection coll = (Collection)this.InvokeCtrlService("findDirectLeader", serviceParamList);
				if(coll!=null && !coll.isEmpty()){
					for(Iterator it=coll.iterator();it.hasNext(); ){
						UserVO user = (UserVO)it.next();
						list_result.add(user.getStaff());
					}
				}
			}else if(evaluationSetting==4){
				//部门负责人岗位的业务领导
				serviceParamList = new ArrayList<ServiceParam>();
				serviceParamList.add(new ServiceParam(staff.getFirmPosition(), FirmPositionVO.class));
				Collection coll = (Collection)this.InvokeCtrlService("findBusinessLeader", serviceParamList);
				if(coll!=null && !coll.isEmpty()){
					for(Iterator it=coll.iterator();it.hasNext(); ){
						UserVO user = (UserVO)it.next();
						list_result.add(user.getStaff());
					}
				}
			}
			// For evaluationPersonStr 1 the first candidate, or null, is returned; otherwise every
			// candidate goes into a HashSet that may be empty. Setting 3 with two leader users
			// gives a set of their two staff.
			if(evaluationPersonStr==1){
				obj = list_result.isEmpty() ? null : list_result.get(0);
			}else{
				Set set2 = new HashSet();
				if(list_result!=null && !list_result.isEmpty()){
					for(Iterator it=list_result.iterator();it.hasNext(); ){
						StaffVO staffvo = (StaffVO)it.next();
						set2.add(staffvo);
					}
				}
				obj = set2;
			}
		}
		return obj;
	}
	@Override
	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList, Page page, String property,
			MActivity mActivity) throws BfpException {
		// Weight rows are sorted by department.struId before the grid JSON is built, so they
		// follow organisation-tree order.
		if("checkPlanWeightSetting".equals(property)){
			CollectionUtils.sort((List)dataList, "department.struId", false);
		}
		return super.getJqGridJsonData(params, dataList, page, property, mActivity);
	}
	@Override
	protected Map getJqGridEditModel(String property, JSONObject params) throws BfpException {
		PlanManageSystemSetVO vo = (PlanManageSystemSetVO)this.getValueObject();
		
		if("checkPlanWeightSetting".equals(property) && vo!=null){
			Collection checkPlanLists = vo.getCheckPlanWeightSetting();
			// Grid height is 22 per row, plus three rows of room: 10 weight rows give 13 × 22 =
			// 286, and a null collection gives 66.
			int count = checkPlanLists==null ? 3 : 3+checkPlanLists.size();
			params.put("height", count*22);
		}
		return super.getJqGridEditModel(property, params);
	}
	
	/**
	 * 按当前年份和月份计算项目月度计划得分
	 * @throws BfpException
	 */
	public void findprojectPlanScore() throws BfpException{
		// Runs only when an edited value object exists; the service gets the current year and the
		// one-based month as int parameters.
		setUiEvent(true);
		String result = "";
		if(this.getValueObject()!=null){
			PlanManageSystemSetVO vo = (PlanManageSystemSetVO)this.getValueObject();
			List splist = new ArrayList();
			Calendar now = Calendar.getInstance();
			splist.add(new ServiceParam(now.get(Calendar.YEAR), int.class));
			// Calendar.MONTH is zero-based, so in March (MONTH = 2) the value passed is 3, and in
			// January it is 1.
			splist.add(new ServiceParam(now.get(Calendar.MONTH)+1, int.class));
			InvokeCtrlService("findprojectMonthPlanScore", splist);
		}
	}
}
