/*
 * Builds a company-level plan feedback report on top of the inherited project plan feedback
 * report. It fixes the plan type to "4", removes the snapshot action, and defines the query
 * conditions and table columns. getConditionList and getTableTitle read the last submitted
 * conditions from the activity context under "queryDataList_", so the company chosen on screen
 * decides which settings apply. queryDataList turns the condition map into a SQL where clause,
 * passes it through the "getPlanPermission" service and fetches leaf plan lines with "findBySQL".
 * When asked, it then fetches missing ancestor rows and renumbers their struId, colours non-leaf
 * rows, and computes the finish status of leaves.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.schedulemanagement.utils.ScheduleManagerHelper;
import org.evlaren.system.organization.vo.CompanyVO;

/**
 * Leans on inherited helpers such as toParameterMap, getCompany, getPlanSetting,
 * getEnumExpressionByCode and InvokeCtrlService; the overrides here change the plan type, actions,
 * conditions, columns and data query.
 */
public class CompanyPlanFeedBackMain extends ProjectPlanFeedBackMain{

	@Override
	protected String getPlanType() {
		// The value is spliced bare into an SQL in(...) list in queryDataList and into the
		// combobox filter in initComboboxDatas, so it must stay a plain numeric literal or a comma
		// list of them.
		return "4";
	}

	@Override
	public MActivity getMActivity(CompanyVO company) {
		// Adds nothing to the inherited lookup.
		return super.getMActivity(company);

	}

	@Override
	public List getActionList() {
		// The inherited list is changed in place and then returned.
		List list = super.getActionList();
		// The expression picks the action whose code is 'showSnapshot'; the null check covers a
		// list that has no such action.
		Object o = CollectionUtils.fetchFirst(list, "'showSnapshot'.equals(mAction.code)");
		if(o!=null)
			list.remove(o);
		return list;
	}

	@Override
	public List<ReportCondition> getConditionList() {
		// The config entry "companyPlanFeedback" is a string of labels. A condition whose label
		// occurs in it is shown as a basic condition, and any other as advanced. The test is a
		// plain substring match with String.contains.
		Map config = Jacksons.FileToObj("ui_app/**/FeedBackConditions.json", Map.class);
		String defaultConditions = null;
		if(config!=null&&config.get("companyPlanFeedback")!=null){
			defaultConditions = (String)config.get("companyPlanFeedback");
		}
		
		// today is midnight of the current day in yyyy-MM-dd form. It becomes the default upper
		// bound of the last-feedback range further down.
		Calendar ca = Calendar.getInstance();	
		ca.set(Calendar.HOUR_OF_DAY, 0);
		ca.set(Calendar.MINUTE, 0);
		ca.set(Calendar.SECOND, 0);
		ca.set(Calendar.MILLISECOND, 0);	
		String df = "yyyy-MM-dd";
		SimpleDateFormat sdf = new SimpleDateFormat(df);	
		String today = sdf.format(ca.getTime());
		ca.set(Calendar.DAY_OF_MONTH, ca.getActualMaximum(Calendar.DAY_OF_MONTH));	
		sdf.format(ca.getTime());
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		// One variable is reused for every entry, so each block starts with a new ReportCondition;
		// setting fields without it would change the object already added to the list.
		ReportCondition condition = null;
		// 公司
		condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setDataType((short) 7);
		condition.setNullProperty(false);
		RelativeVariable variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		// Defaults to the login company's object.
		condition.setDefalutValue(getCompany());
		// With no config entry, the company and query-range conditions are basic (false) while
		// every later condition is advanced (true).
		condition.setAdvancedConditio(defaultConditions==null?false:!defaultConditions.contains(condition.getLabel()));
		conditionList.add(condition);

		//查询范围
		condition = new ReportCondition();
		condition.setProperty("feedbackQueryPermission");
		condition.setEnumProperty("FeedbackQueryPermission");
		condition.setLabel("查询范围");
		condition.setDataType((short) 3);
		condition.setMulti(true);
		// The chosen range reaches queryDataList as feedbackQueryPermission and is handed to the
		// getPlanPermission service.
		condition.setDefalutValue(getQueryPermission());
		condition.setAdvancedConditio(defaultConditions==null?false:!defaultConditions.contains(condition.getLabel()));
		conditionList.add(condition);

		// 排序方式
		condition = new ReportCondition();
		condition.setProperty("sortType");
		condition.setLabel("排序方式");
		condition.setDataType((short) 3);
		condition.setNullProperty(false);
		// Given as raw HTML, not an enum. Option 2 is preselected. queryDataList orders by
		// responsible person for 2 and by plan end date for 3, sorts by delay in memory for 4, and
		// keeps the default order for 1.
		condition.setComp("<select name='sortType' class='sel' readonly style='width:120px;'><option value='1'>--</option><option value='2' selected>优先我的任务</option><option value='3'>优先到期任务</option><option value='4'>优先延期任务</option></select>");
		condition.setAdvancedConditio(defaultConditions==null?true:!defaultConditions.contains(condition.getLabel()));
		conditionList.add(condition);

		// 计划部门
		condition = new ReportCondition();
		condition.setProperty("planDepart");
		condition.setLabel("计划部门");
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("DepartmentQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(defaultConditions==null?true:!defaultConditions.contains(condition.getLabel()));
		conditionList.add(condition);

		// 计划分类
		short managementPLanTime = 1;
		// Uses the conditions the user last submitted, so a company chosen on screen overrides the
		// login company when reading managementPLanTime.
		List<ReportQueryData> conditions = (List<ReportQueryData>) getBfpActivityContext().get("queryDataList_");
		Map<String, String> conds = toParameterMap(conditions);
		String companyOid = conds.get("company" );
		// An empty company value falls back to getCompany(); otherwise only the oid is set on a
		// new CompanyVO for the settings lookup.
		CompanyVO company = new CompanyVO();
		if(StringUtils.isNotEmpty(companyOid)){
			company.setOid(companyOid);
		}else{
			company = getCompany();
		}
		try {
			// A BfpException is swallowed, which leaves the value at 1.
			managementPLanTime = (Short) ScheduleManagerSettingsUtil.getInstance().getSettingValue("managementPLanTime", company, null);
		} catch (BfpException e) {
		}
		// The plan classification condition is added only when the setting is 1. queryDataList
		// still filters on specPlanType whenever a value is present.
		if (managementPLanTime == 1) {
			condition = new ReportCondition();
			condition.setProperty("specPlanType");
			condition.setLabel("计划分类");
			condition.setDataType((short) 7);
			variable = new RelativeVariable();
			variable.setCombox(true);
			variable.setQuerySchema("TaskClassQuery");
			variable.setDisplayProperty("name");
			variable.setHiddenProperty("oid");
			condition.setRelativeComp(variable);
			condition.setAdvancedConditio(defaultConditions==null?true:!defaultConditions.contains(condition.getLabel()));
			conditionList.add(condition);
		}

		//进度状态
		condition = new ReportCondition();
		condition.setProperty("progressStatus");
		condition.setEnumProperty("progressStatus");
		condition.setLabel("进度状态");
		condition.setDataType((short) 3);
		condition.setMulti(true);
		// The default codes 2, 3, 4 and 6 are keys of the psWhere table in queryDataList, so each
		// one becomes an or-ed SQL predicate.
		condition.setDefalutValue("2,3,4,6");
		condition.setAdvancedConditio(defaultConditions==null?true:!defaultConditions.contains(condition.getLabel()));
		conditionList.add(condition);

		// 反馈状态
		condition = new ReportCondition();
		condition.setProperty("feedbackStatus");
		condition.setEnumProperty("feedbackStatus");
		condition.setLabel("反馈状态");
		condition.setDataType((short) 3);
		condition.setAdvancedConditio(defaultConditions==null?true:!defaultConditions.contains(condition.getLabel()));
		conditionList.add(condition);

		//管控级别
		condition = new ReportCondition();
		condition.setProperty("controlLevel");
		condition.setEnumProperty("controlLevel");
		condition.setLabel("管控级别");
		condition.setDataType((short) 3);
		condition.setMulti(true);
		// queryDataList passes this comma list through toNumberList into an in (...) clause.
		condition.setDefalutValue("1,2,3,4,5");
		condition.setAdvancedConditio(defaultConditions==null?true:!defaultConditions.contains(condition.getLabel()));
		conditionList.add(condition);

		// 任务编码
		condition = new ReportCondition();
		condition.setProperty("code");
		condition.setLabel("任务编码");
		condition.setDataType((short) 2);
		condition.setAdvancedConditio(defaultConditions==null?true:!defaultConditions.contains(condition.getLabel()));
		conditionList.add(condition);

		// 任务名称
		condition = new ReportCondition();
		condition.setProperty("name");
		condition.setLabel("任务名称");
		condition.setDataType((short) 2);
		condition.setAdvancedConditio(defaultConditions==null?true:!defaultConditions.contains(condition.getLabel()));
		conditionList.add(condition);

		//任务分类
		condition = new ReportCondition();
		condition.setProperty("projectPlanType");
		condition.setLabel("任务分类");
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("SpecializedPlanTypeQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(defaultConditions==null?true:!defaultConditions.contains(condition.getLabel()));
		conditionList.add(condition);

		//责任人
		condition = new ReportCondition();
		condition.setProperty("dutyPerson");
		condition.setLabel("责任人");
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setQuerySchema("StaffQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(defaultConditions==null?true:!defaultConditions.contains(condition.getLabel()));
		// Staff prompts here use type '0' and department prompts use type '1'.
		condition.setFormat("{OrgPrompt:true,type:'0',hasCompany:false}");
		conditionList.add(condition);

		//责任部门
		condition = new ReportCondition();
		condition.setProperty("responseDepart");
		condition.setLabel("责任部门");
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setQuerySchema("DepartmentQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(defaultConditions==null?true:!defaultConditions.contains(condition.getLabel()));
		condition.setFormat("{OrgPrompt:true,type:'1',hasCompany:false}");
		conditionList.add(condition);

		// 检查人
		condition = new ReportCondition();
		condition.setProperty("checkPerson");
		condition.setLabel("检查人");
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setQuerySchema("StaffQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(defaultConditions==null?true:!defaultConditions.contains(condition.getLabel()));
		condition.setFormat("{OrgPrompt:true,type:'0',hasCompany:false}");
		conditionList.add(condition);

		//配合部门
		condition = new ReportCondition();
		condition.setProperty("coorDepart");
		condition.setLabel("配合部门");
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setQuerySchema("DepartmentQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(defaultConditions==null?true:!defaultConditions.contains(condition.getLabel()));
		condition.setFormat("{OrgPrompt:true,type:'1',hasCompany:false}");
		conditionList.add(condition);

		// 计划开始日期≥
		condition = new ReportCondition();
		// The _s and _e suffixes form an inclusive range. queryDataList appends " 00:00:00" to the
		// _s date and " 23:59:59" to the _e date, so both boundary days match in full.
		condition.setProperty("planBeginDate_s");
		condition.setLabel("计划开始日期≥");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat(df);
		condition.setAdvancedConditio(defaultConditions==null?true:!defaultConditions.contains(condition.getLabel()));
		conditionList.add(condition);

		// 计划开始日期≤
		condition = new ReportCondition();
		condition.setProperty("planBeginDate_e");
		condition.setLabel("计划开始日期≤");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat(df);
		condition.setAdvancedConditio(defaultConditions==null?true:!defaultConditions.contains(condition.getLabel()));
		conditionList.add(condition);

		// 计划完成日期≥
		condition = new ReportCondition();
		condition.setProperty("planEndDate_s");
		condition.setLabel("计划完成日期≥");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat(df);
		condition.setAdvancedConditio(defaultConditions==null?true:!defaultConditions.contains(condition.getLabel()));
		conditionList.add(condition);

		// 计划完成日期≤
		condition = new ReportCondition();
		condition.setProperty("planEndDate_e");
		condition.setLabel("计划完成日期≤");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat(df);
		condition.setAdvancedConditio(defaultConditions==null?true:!defaultConditions.contains(condition.getLabel()));
		conditionList.add(condition);

		// 实际开始日期≥
		condition = new ReportCondition();
		condition.setProperty("realBeginDate_s");
		condition.setLabel("实际开始日期≥");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat(df);
		condition.setAdvancedConditio(defaultConditions==null?true:!defaultConditions.contains(condition.getLabel()));
		conditionList.add(condition);

		// 实际开始日期≤
		condition = new ReportCondition();
		condition.setProperty("realBeginDate_e");
		condition.setLabel("实际开始日期≤");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat(df);
		condition.setAdvancedConditio(defaultConditions==null?true:!defaultConditions.contains(condition.getLabel()));
		conditionList.add(condition);

		// 实际完成日期≥
		condition = new ReportCondition();
		condition.setProperty("realEndDate_s");
		condition.setLabel("实际完成日期≥");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat(df);
		condition.setAdvancedConditio(defaultConditions==null?true:!defaultConditions.contains(condition.getLabel()));
		conditionList.add(condition);

		// 实际完成日期≤
		condition = new ReportCondition();
		condition.setProperty("realEndDate_e");
		condition.setLabel("实际完成日期≤");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat(df);
		condition.setAdvancedConditio(defaultConditions==null?true:!defaultConditions.contains(condition.getLabel()));
		conditionList.add(condition);

		// The cycle comes from the plan settings of the login company, not the company chosen on
		// screen. On BfpException it stays 0, and the last-feedback range then gets no defaults.
		int feedBackCycleNumber = 0;
		try {
			feedBackCycleNumber = getPlanSetting(getCompany()).getFeedBackCycleNumber();
		} catch (BfpException e) {
		}
		String startday = null;
		if(feedBackCycleNumber>0){
			 Calendar ca1 = Calendar.getInstance();	
			 ca1.set(Calendar.HOUR_OF_DAY, 0);
			 ca1.set(Calendar.MINUTE, 0);
			 ca1.set(Calendar.SECOND, 0);
			 ca1.set(Calendar.MILLISECOND, 0);
			 // Calendar.getInstance is lenient, so going below day 1 rolls back into the previous
			 // month. For example, day 3 minus a cycle of 7 gives day -4, which normalises to 4
			 // days before the last day of the previous month.
			 ca1.set(Calendar.DATE, ca1.get(Calendar.DATE) - feedBackCycleNumber);
			 startday = sdf.format(ca1.getTime());
		}
		// 最后反馈日期≥
		condition = new ReportCondition();
		condition.setProperty("lastbackFeedDate_s");
		condition.setLabel("最后反馈日期≥");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat(df);
		condition.setAdvancedConditio(defaultConditions==null?true:!defaultConditions.contains(condition.getLabel()));
		conditionList.add(condition);
		// The default is set after the add; this works because the list holds the same object.
		if(feedBackCycleNumber>0){
			condition.setDefalutValue(startday);
		}

		// 最后反馈日期≤
		condition = new ReportCondition();
		condition.setProperty("lastbackFeedDate_e");
		condition.setLabel("最后反馈日期≤");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat(df);
		condition.setAdvancedConditio(defaultConditions==null?true:!defaultConditions.contains(condition.getLabel()));
		conditionList.add(condition);
		if(feedBackCycleNumber>0){
			// Together with the start default, this gives a window of the last feedBackCycleNumber
			// days up to today.
			condition.setDefalutValue(today);
		}

		//延迟≥
		condition = new ReportCondition();
		condition.setProperty("delay");
		condition.setLabel("延迟≥");
		condition.setNullProperty(true);
		// queryDataList ignores 0 and non-numeric values. Otherwise it keeps finished lines whose
		// real end is at least N days after plan end, and unfinished lines whose plan end is at
		// least N days before today. For example, with 3, an unfinished line due 5 days ago
		// matches.
		condition.setDataType((short) 1);
		condition.setAdvancedConditio(defaultConditions==null?true:!defaultConditions.contains(condition.getLabel()));
		conditionList.add(condition);

		// 显示上级节点
		condition = new ReportCondition();
		condition.setProperty("showParent");
		condition.setLabel("显示上级节点");
		condition.setNullProperty(true);
		condition.setDataType((short) 4);
		condition.setFormat("checkbox");
		// Stored as "1" or "0"; queryDataList fetches ancestor rows only for "1".
		condition.setDefalutValue(isShowParent(getCompany())?"1":"0");
		condition.setAdvancedConditio(defaultConditions==null?true:!defaultConditions.contains(condition.getLabel()));
		conditionList.add(condition);
		return conditionList;
	}


	@Override
	protected List initComboboxDatas(String property, MQueryScheme mQueryScheme) throws BfpException {
		// For the plan classification combobox, adds a task type filter built from getPlanType(),
		// such as " and TaskClassVO.taskType in(4) ".
		if ("specPlanType".equals(property)) {
			// The filter is put into the activity context under promptParamCustomWhere before the
			// inherited method runs.
			getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder(" and TaskClassVO.taskType in(").append(getPlanType()).append(") ").toString());
		}else if("planDepart".equals(property)){
			getCompany().getOid();
		}
		return super.initComboboxDatas(property, mQueryScheme);
	}
	
	@Override
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		// The column list comes from this JSON file when it exists and is non-empty; otherwise the
		// hard-coded columns below are used.
		List<Map> config = (List<Map>)Jacksons.FileToObj("ui_app/**/CompanyPlanFeedBackListTitles.json", List.class);
		if(config!=null&&!config.isEmpty()){
			// 从查询条件中获得公司信息
			List<ReportQueryData> conditions = (List<ReportQueryData>) getBfpActivityContext().get("queryDataList_");
			Map<String, String> conds = toParameterMap(conditions);
			String companyOid = conds.get("company" );
			// Stays false when no company is selected or the setting lookup throws, so
			// taskScoreValue is then hidden.
			boolean evaluationDepartment = false;
			if(StringUtils.isNotEmpty(companyOid)){
				try {
					CompanyVO company = new CompanyVO();
					company.setOid(companyOid);
					evaluationDepartment = (Boolean) ScheduleManagerSettingsUtil.getInstance().getSettingValue("evaluationDepartment", company, null);
				} catch (BfpException e) {
					e.printStackTrace();
				}
			}
			for(Map obj : config) {
				// Each map is turned back into JSON and read as a ReportQueryTitle, so the file's
				// keys must match that class's properties.
				ReportQueryTitle tt = Jacksons.toObj(Jacksons.toJson(obj),ReportQueryTitle.class);
				// With data type 0, the expression holds an enum code and is replaced by the enum
				// expression for that code.
				if(tt.getDataType()==0){
					tt.setExpression(getEnumExpressionByCode(tt.getExpression()));
				}
				// Only the configured column named taskScoreValue depends on evaluationDepartment.
				if(tt.getName().equals("taskScoreValue") && !evaluationDepartment){
					tt.setHidden(true);
				}
				list.add(tt);
			}
			if(list.size()>0)
				return list;
		}
		// The first three fallback columns are hidden, so oid, progressStatusColor and
		// taskSingleOid stay in each row without being displayed.
		ReportQueryTitle tt = new ReportQueryTitle();
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		tt.setHidden(true);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setName("progressStatusColor");
		tt.setHidden(true);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setName("taskSingleOid");
		tt.setHidden(true);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("完成状态");
		tt.setName("progressStatus");
		// Enum columns show labels through the expression built from their enum code.
		tt.setExpression(this.getEnumExpressionByCode("progressStatus"));
		tt.setWidth(55);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("反馈状态");
		tt.setName("feedbackStatus");
		tt.setExpression(this.getEnumExpressionByCode("feedbackStatus"));
		tt.setWidth(55);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("计划部门");
		tt.setName("planDepart");
		tt.setWidth(120);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("计划分类");
		tt.setName("specPlanType");
		tt.setWidth(120);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("任务编码");
		tt.setName("code");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("任务名称");
		tt.setName("name");
		tt.setWidth(200);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("工期(天)");
		tt.setName("duration");
		tt.setDataType((short) 1);
		tt.setWidth(55);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("计划开始日期");
		tt.setName("planBeginDate");
		tt.setWidth(80);
		tt.setFormat("yyyy-MM-dd");
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("计划完成日期");
		tt.setName("planEndDate");
		tt.setWidth(80);
		tt.setFormat("yyyy-MM-dd");
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("完成进度%");
		tt.setFormat("number");
		tt.setName("progress");
		tt.setWidth(65);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("实际开始日期");
		tt.setName("realBeginDate");
		tt.setWidth(80);
		tt.setFormat("yyyy-MM-dd");
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("实际完成日期");
		tt.setName("realEndDate");
		tt.setWidth(80);
		tt.setFormat("yyyy-MM-dd");
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("结束日期");
		tt.setName("calcEndDate");
		tt.setWidth(80);
		tt.setFormat("yyyy-MM-dd");
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("延迟(天)");
		tt.setName("delay");
		tt.setDataType((short) 1);
		tt.setWidth(55);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("完成说明");
		tt.setName("finallyRemark");
		tt.setWidth(300);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("管控级别");
		tt.setName("controlLevel");
		tt.setExpression(this.getEnumExpressionByCode("controlLevel"));
		tt.setWidth(55);
		list.add(tt);
		
		//任务得分
		tt = new ReportQueryTitle();
		// This fallback list does not check evaluationDepartment, so the score column always
		// shows.
		tt.setDisplay("任务得分");
		tt.setName("taskScore");
		tt.setWidth(55);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("责任人");
		tt.setName("dutyPerson");
		tt.setWidth(150);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("责任部门");
		tt.setName("responseDepart");
		tt.setWidth(120);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("检查人");
		tt.setName("checkPerson");
		tt.setWidth(150);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("配合部门");
		tt.setName("coorDepart");
		tt.setWidth(150);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("KPI指标");
		tt.setName("comPlanOutlineDetails");
		tt.setWidth(120);
		list.add(tt);
		return list;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {

		// Keys are condition property names such as "company", "sortType" or "planBeginDate_s",
		// mapped to their submitted string values.
		Map<String, String> conds = toParameterMap(queryDataList);
		// Columns are aliased to the names used by titles and later processing. feedbackStatus
		// maps -1 to 1, and finishDate falls back to the expected end date. Each stuff(... for xml
		// path('')) subquery joins related names with commas and strips the leading comma.
		// responsePeopleSort counts how often the current user's staff is a duty person of the
		// line and backs sortType 2; a user without staff gets an empty oid.
		String select = new StringBuilder("select line.fexpecteEndDate expecteEndDate,line.flastbackFeedDate lastbackFeedDate,line.foid oid,line.fstatus status,line.FPROGRESSSTATUS finishStatus,line.fcode code,line.fname name,")
		.append("line.ftaskSingleOid taskSingleOid,line.FCURRENTPROGRESS progress,line.fduration duration,spt.fname projectPlanType,ISNULL(line.frealEndDate,line.fexpecteEndDate) finishDate,line.fplanbeginDate planBeginDate,line.FPLANENDDATE planEndDate,")
		.append("line.FREALSTARTDATE realBeginDate,line.FREALENDDATE realEndDate,line.FtaskScoreValue taskScoreValue,line.ftaskGetScore taskGetScore,line.fcontrolLevel controlLevel,(case line.FbackFeedStatus when -1 then 1 else line.FbackFeedStatus end ) feedbackStatus,")
		.append("line.FISMILESTONE isMilestone,line.FISLEAF leaf,line.fplanType planType,proj.fname project,proj.foid projectOid,dept.fname responseDepart,line.FSTRUID struId,line.ffinallyRemark finallyRemark,")
		.append("(select count(fb.foid) from tProjectPlanExecuteFeedBack fb where fstatus in (2,3) and ftasksingleoid=line.ftasksingleoid) feedbackRows,")
		.append("(select stuff((select ','+staff.tname from tsyscorestaff staff left join TProjectPlanLinedutyPersonRel rel on rel.fStaffOid=staff.toid ")
		.append("where rel.fProjectPlanLineOid=line.fOid order by staff.tcode for xml path('')),1,1,space(0))) dutyPerson,")
		.append("(select stuff((select ','+staff.tname from tsyscorestaff staff left join TProjectPlanLineCheckPersonRel rel on rel.fStaffOid=staff.toid ")
		.append("where rel.fProjectPlanLineOid=line.fOid order by staff.tcode for xml path('')),1,1,space(0))) checkPerson,")
		.append("(select stuff((select ','+dept.fname from torgunit dept left join TPROJECTPLANLINE_DEPART rel on rel.fdepart=dept.foid ")
		.append("where rel.fprojectplanLine=line.fOid order by dept.fstruId for xml path('')),1,1,space(0))) coorDepart,")
		.append("(select stuff((select ','+outline.ftargetName from TComPlanOutlineDetail outline left join TProjectPlanLineComPlanOutlineDetails rel on rel.fComPlanOutlineDetailOid=outline.foid ")
		.append("where rel.fProjectPlanLineOid=line.fOid order by outline.fId for xml path('')),1,1,space(0))) comPlanOutlineDetails,")
		.append("(select COUNT(*) from TProjectPlanLinedutyPersonRel where fStaffOid='").append(getUser().getStaff()==null?"":getUser().getStaff().getOid()).append("' and fProjectPlanLineOid=line.fOid) responsePeopleSort, ")
		.append("line.fstandard standard,gnode.fName groupManagementNode ").toString();
		// Lines hang off their plan p, which gives the status filter here and, further down, the
		// plan department and classification.
		String from = "from TProjectPlanLine line left join TProjectPlan p on p.foid=line.fParent left join TOrgUnit dept on dept.foid=line.fresponseDepart left join TProject proj on proj.foid=line.fProject "
			       + "left join TGROUPMANAGEMENTNODE gnode on gnode.foid=line.fGroupManagementNode left join TSpecializedPlanType spt on spt.foid=line.FprojectPlanType ";
		// Each later filter is appended as "and ... " with a trailing space. Quoted values go
		// through escapeSql first, and unquoted numbers are checked with isNumber or toNumberList.
		String where = new StringBuilder("where p.fStatus=3 and line.fplanType in(").append(getPlanType()).append(") ").toString();

		// 开始查找所有可能满足的WHERE
		if (conds.get("company") != null) {
			where += "and line.fCompanyOid='" + escapeSql(conds.get("company")) + "' ";
		}
		if (conds.get("project") != null) {
			where += "and line.fProject='" + escapeSql(conds.get("project")) + "' ";
		}
		//任务分类
		if ((conds.get("projectPlanType") != null)&&!"-1".equals(conds.get("projectPlanType"))) {
			where += "and line.fprojectPlanType='" + escapeSql(conds.get("projectPlanType")) + "' ";
		}
		// Midnight today. It is used as a string in the status and delay predicates and passed on
		// to calPlanFinishStatus.
		Calendar c = Calendar.getInstance();
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		String today = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
		// 进度状态
		if (conds.get("progressStatus") != null&&!"-1".equals(conds.get("progressStatus"))) {
			// The submitted status codes are split on commas; each code is looked up in psWhere.
			String[] status = conds.get("progressStatus").split(",");
			// Maps each progress status code to an SQL predicate. Codes missing from the table are
			// skipped.
			Map<String, String> psWhere = new HashMap<String, String>();
			psWhere.put("1", " (line.frealEndDate is not null and line.frealEndDate<=line.fplanEndDate  and line.FprogressStatus=1 ) ");
			psWhere.put("2", " (line.FexpecteEndDate is not null and line.fplanEndDate>='" + today + "' and line.FprogressStatus=" + 2
					+ ") ");
			psWhere.put("3", " (line.frealEndDate is null and ((select count(fb.foid) from tProjectPlanExecuteFeedBack fb where fb.fstatus in (2,3) and fb.ftasksingleoid=line.ftasksingleoid)=0 and line.fplanBeginDate<='"
					+ today + "' and line.fplanEndDate>='"
					+ today
					+ "' and line.FprogressStatus<>"
					+ 2
					+ "and line.FprogressStatus<>"
					+ 6
					+ "or "
					+ "(select count(fb.foid) from tProjectPlanExecuteFeedBack fb where fb.fstatus in (2,3) and fb.ftasksingleoid=line.ftasksingleoid)>0 "
					+ "and line.fplanEndDate>='" + today + "' and line.FprogressStatus<>" + 2
					+ "and line.FprogressStatus<>"
					+ 6
					+ " )) ");
			psWhere.put("4", " ((select count(fb.foid) from tProjectPlanExecuteFeedBack fb where fstatus in (2,3) and ftasksingleoid=line.ftasksingleoid)=0 and line.fplanBeginDate>'"
					+ today + "') ");
			psWhere.put("5", " (line.frealEndDate is not null and line.frealEndDate>line.fplanEndDate) ");
			psWhere.put("6", " ((line.frealEndDate is null and '" + today + "'>line.fplanEndDate) or line.FprogressStatus=" + 6
					+ ") ");
			psWhere.put("7", " (line.frealEndDate is not null and line.frealEndDate<line.fplanEndDate and line.FprogressStatus=7) ");
			psWhere.put("10", " (line.FprogressStatus=10) ");
			String ss = "";
			int j = 0;
			// j counts only codes that matched, so " or " never precedes the first predicate. For
			// example, "2,6" yields "and ( (...2...)  or  (...6...) ) ".
			for (int i = 0; i < status.length; i++) {
				String s = psWhere.get(status[i]);
				if (s != null) {
					if (j++ > 0) {
						ss += " or ";
					}
					ss += s;
				}
			}
			// If none of the submitted codes is known, ss stays empty and no status filter is
			// added.
			if (!StringUtils.isEmpty(ss)) {
				where += "and (" + ss + ") ";
			}
		}
		// 反馈状态
		if (conds.get("feedbackStatus") != null&&!"-1".equals(conds.get("feedbackStatus"))&&isNumber(conds.get("feedbackStatus"))) {
			where += "and line.ffeedbackStatus=" + conds.get("feedbackStatus") + " ";
		}
		// 管控级别
		if (conds.get("controlLevel") != null&&!"-1".equals(conds.get("controlLevel"))) {
			// toNumberList returns null if any part is not numeric, and the whole control level
			// filter is then skipped.
			String controlLevels = toNumberList(conds.get("controlLevel"));
			if (controlLevels != null) {
				where += "and line.fcontrolLevel in (" + controlLevels + ") ";
			}
		}
		// 任务编码
		if (conds.get("code") != null) {
			where += "and line.fcode like '%" + escapeSql(conds.get("code")) + "%' ";
		}
		// 任务名称
		if (conds.get("name") != null) {
			where += "and line.fname like '%" + escapeSql(conds.get("name")) + "%' ";
		}
		// 责任人
		if (conds.get("dutyPerson") != null) {
			where += "and (select count(*) from TProjectPlanTaskBookdutyPersonRel where fProjectPlanTaskBookOid=line.foid and fStaffOid='" + escapeSql(conds.get("dutyPerson")) + "')>0 ";
		}
		// 责任部门
		if (conds.get("responseDepart") != null) {
			where += "and dept.fOid='" + escapeSql(conds.get("responseDepart")) + "' ";
		}
		// 检查人
		if (conds.get("checkPerson") != null) {
			where += "and (select count(*) from TProjectPlanTaskBookCheckPersonRel where fProjectPlanTaskBookOid=line.foid and fStaffOid='" + escapeSql(conds.get("checkPerson")) + "')>0 ";
		}
		// 配合部门
		if (conds.get("coorDepart") != null) {
			where += "and (select count(*) from TPROJECTPLANTASKBOOK_DEPART where fprojectplantaskbook=line.foid and fdepart='" + escapeSql(conds.get("coorDepart")) + "')>0 ";
		}
		// 是否里程碑
		if (conds.get("isMilestone") != null && isNumber(conds.get("isMilestone"))) {
			where += "and line.FISMILESTONE=" + conds.get("isMilestone") + " ";
		}
		// 计划开始日期≥
		if (conds.get("planBeginDate_s") != null) {
			where += "and line.fplanBeginDate>='" + escapeSql(conds.get("planBeginDate_s")) + " 00:00:00' ";
		}
		// 计划开始日期≤
		if (conds.get("planBeginDate_e") != null) {
			where += "and line.fplanBeginDate<='" + escapeSql(conds.get("planBeginDate_e")) + " 23:59:59' ";
		}
		// 计划完成日期≥
		if (conds.get("planEndDate_s") != null) {
			where += "and line.fplanEndDate>='" + escapeSql(conds.get("planEndDate_s")) + " 00:00:00' ";
		}
		// 计划完成日期≤
		if (conds.get("planEndDate_e") != null) {
			where += "and line.fplanEndDate<='" + escapeSql(conds.get("planEndDate_e")) + " 23:59:59' ";
		}
		// 实际开始日期≥
		if (conds.get("realBeginDate_s") != null) {
			where += "and line.FREALSTARTDATE>='" + escapeSql(conds.get("realBeginDate_s")) + " 00:00:00' ";
		}
		// 实际开始日期≤
		if (conds.get("realBeginDate_e") != null) {
			where += "and line.FREALSTARTDATE<='" + escapeSql(conds.get("realBeginDate_e")) + " 23:59:59' ";
		}
		// 实际完成日期≥
		if (conds.get("realEndDate_s") != null) {
			where += "and line.frealEndDate>='" + escapeSql(conds.get("realEndDate_s")) + " 00:00:00' ";
		}
		// 实际完成日期≤
		if (conds.get("realEndDate_e") != null) {
			where += "and line.frealEndDate<='" + escapeSql(conds.get("realEndDate_e")) + " 23:59:59' ";
		}
		// 最后反馈日期≥
		if (conds.get("lastbackFeedDate_s") != null) {
			where += "and line.flastbackFeedDate>='" + escapeSql(conds.get("lastbackFeedDate_s")) + " 00:00:00' ";
		}
		// 最后反馈日期≤
		if (conds.get("lastbackFeedDate_e") != null) {
			where += "and line.flastbackFeedDate<='" + escapeSql(conds.get("lastbackFeedDate_e")) + " 23:59:59' ";
		}
		// 延迟≥
		if (conds.get("delay") != null&&!"0".equals(conds.get("delay"))&&isNumber(conds.get("delay"))) {
			where += "and (line.frealEndDate is not null and line.frealEndDate>line.fplanEndDate and DATEDIFF(day,line.fplanEndDate,line.frealEndDate)>=" + conds.get("delay") +" "+ "or line.frealEndDate is null and '"
					+ today + "'>line.fplanEndDate and DATEDIFF(day,line.fplanEndDate,'" + today + "')>=" + conds.get("delay") + " "+") ";
		}
		String orderby = "ppid,struId";
		
		// Plan department, plan year and classification come from the parent plan p, not the line.
		// ppid is the plan oid, which groups rows below.
		select += ",plandept.fOid planDepartOid,plandept.fname planDepart,p.fplanYear planYear,taskClass.fOid specPlanTypeOid,taskClass.fname specPlanType,p.fOid ppid ";
		from += "left join TOrgUnit plandept on plandept.foid=p.fresponseDepart left join TTaskClass taskClass on taskClass.foid=p.fspecPlanType ";
		
		//计划分类
		if(conds.get("specPlanType")!=null){
			where +="and taskClass.foid='"+escapeSql(conds.get("specPlanType"))+"' ";
		}
		//计划部门
		if(conds.get("planDepart")!=null){
			where +="and plandept.fOid='"+escapeSql(conds.get("planDepart"))+"' ";
		}

		// 构造SQL 把上述条件按WHERE 拼接在一起，形成SQL，并排序
		where += " and line.FISLEAF=1 ";
		// Groups rows by plan department, then plan, then tree position. sortType 2 puts lines
		// where the user is a duty person first, and 3 puts the latest plan end first.
		orderby = "planDepartOid,ppid,struId";
		if ("2".equals(conds.get("sortType"))) {
			orderby = "responsePeopleSort desc," + orderby;
		} else if ("3".equals(conds.get("sortType"))) {
			orderby = "planEndDate desc," + orderby;// 按计划完成日期倒序排序
		}
		// getPlanPermission receives the entity name, a fixed id, the chosen query range and the
		// where clause. Its String result replaces the where clause used for the query.
		List paramList = new ArrayList();
		paramList.add(new ServiceParam("ProjectPlanLine", String.class));
		paramList.add(new ServiceParam("BFPID000000LYB0001", String.class));
		paramList.add(new ServiceParam(conds.get("feedbackQueryPermission"), String.class));
		paramList.add(new ServiceParam(new StringBuilder(where), StringBuilder.class));
		where = (String) InvokeCtrlService("getPlanPermission", paramList);
		System.out.println("CompanyPlanFeedBack---sql=" + select + from + where + " order by" + orderby);
		paramList = new ArrayList();
		// The final SQL joins select, from and the permission-adjusted where; the order is passed
		// separately.
		paramList.add(new ServiceParam(new StringBuilder(select).append(from).append(where).toString(), String.class));
		paramList.add(new ServiceParam(orderby, String.class));
		paramList.add(new ServiceParam(Integer.MAX_VALUE, int.class));
		paramList.add(new ServiceParam(1, int.class));
		List rs = (List) InvokeCtrlService("findBySQL", paramList);
		// A null or empty result skips all post-processing and is returned as is.
		if (rs != null && !rs.isEmpty()) {
			// The first query returns only leaves, so ancestors are fetched separately when the
			// show-parent checkbox is "1".
			if ("1".equals(conds.get("showParent"))) {
				//找出第一次查询出来的信息的上级信息的struID。
				Map parents = new HashMap();
				Iterator it = rs.iterator();
				while (it.hasNext()) {
					Map line = (Map) it.next();
					String ppid = (String) line.get("ppid");
					String struId = (String) line.get("struId");
					// struId grows by 4 characters per tree level. A top-level row (length 4) has
					// no parent. For "00010003", the parent is "0001".
					if (struId == null || struId.length() == 4)
						continue;
					String pstruId = struId.substring(0, struId.length() - 4);
					Set set = (Set) parents.get(ppid);
					if (set == null) {
						set = new HashSet();
						parents.put(ppid, set);
					}
					set.add(pstruId);
				}
				//去除第一次查询出来的信息的struId，剩下的就是未查询出来的上级信息的struID
				Iterator lineIt = rs.iterator();
				// Removes parents that are already in the result. Plans whose sets become empty
				// are dropped, so only plans with missing parents remain.
				while (lineIt.hasNext()) {
					Map line = (Map) lineIt.next();
					String ppid = (String) line.get("ppid");
					String struId = (String) line.get("struId");
					Set set = (Set) parents.get(ppid);
					if (set == null)
						continue;
					set.remove(struId);
					if (set.isEmpty())
						parents.remove(ppid);
				}
				
				// For each plan, the query matches any line whose struId is a prefix of a missing
				// parent's id. So '00010003' like line.fstruId+'%' picks up both "0001" and
				// "00010003", giving the whole ancestor chain.
				if (!parents.isEmpty()) {
					String pwhere = "";
					int i = 0;
					Iterator<Map.Entry> parentIt = (Iterator<Map.Entry>) parents.entrySet().iterator();
					while (parentIt.hasNext()) {
						Map.Entry entry = parentIt.next();
						String key=entry.getKey().toString();
						Set struIds=(Set) entry.getValue();
						String ss = "";
						int j = 0;
						if (struIds != null && struIds.size() != 0) {
							Iterator<String> struIdIt = struIds.iterator();
							while (struIdIt.hasNext()) {
								if (j++ > 0)
									ss += " or ";
								ss += " '" + struIdIt.next() + "' like line.fstruId+'%' ";
							}
							if (i++ > 0)
								pwhere += " or ";
							pwhere += " p.fOid='"+key+"' and (" + ss + ") ";
						}
					}
					// The ancestor query keeps only the plan oid and prefix tests, without the
					// user's filters or the leaf restriction, so ancestors appear whatever
					// conditions were chosen.
					pwhere = "where " + pwhere;
					paramList = new ArrayList();
					paramList.add(new ServiceParam(new StringBuilder(select).append(from).append(pwhere).toString(), String.class));
					paramList.add(new ServiceParam(orderby, String.class));
					paramList.add(new ServiceParam(Integer.MAX_VALUE, int.class));
					paramList.add(new ServiceParam(1, int.class));
					List l = (List) InvokeCtrlService("findBySQL", paramList);
					if (l != null) {
						rs.addAll(l);
						// Ancestors shared by several leaves or already in the result come back
						// more than once; rows are de-duplicated on the plan oid plus struId key.
						CollectionUtils.unique(rs, "ppid+'|'+struId");
						// Pads plan oid, plan department oid and classification oid to 20
						// characters and struId to 60 before one string comparison. Fields then
						// compare field by field, and a parent such as "0007" (padded with spaces)
						// sorts before its child "00070002", because a space sorts before '0'.
						Collections.sort(rs, new Comparator<Map>() {
							@Override
							public int compare(Map o1, Map o2) {
								String ppid= (String) o1.get("ppid");
								String project= (String) o1.get("planDepartOid");
								String planType= (String) o1.get("specPlanTypeOid");
								String struId = (String) o1.get("struId");
								String s1 = new StringBuilder(String.format("%-20s", ppid)).append(String.format("%-20s", project)).append(String.format("%-20s", planType)).append(String.format("%-60s", struId)).toString();
								ppid= (String) o2.get("ppid");
								project= (String) o2.get("planDepartOid");
								planType= (String) o2.get("specPlanTypeOid");
								struId = (String) o2.get("struId");
								String s2 = new StringBuilder(String.format("%-20s", ppid)).append(String.format("%-20s", project)).append(String.format("%-20s", planType)).append(String.format("%-60s", struId)).toString();
								return s1.compareTo(s2);
							}
						});
						//对struID进行重新计算：顶级节点重新编号，下级节点沿用其顶级节点的新编号
						Map parentStruids = new HashMap();
						// Holds the latest top-level number handed out. It is shared across all
						// plans, so top-level numbers run on through the whole result instead of
						// restarting per plan.
						String MaxStruID = "";
						Iterator rowIt = rs.iterator();
						while (rowIt.hasNext()) {
							Map line = (Map) rowIt.next();
							String ppid = (String) line.get("ppid");
							String struId = (String) line.get("struId");
							// A child row takes the new number of its top-level row plus its own
							// remaining characters. For example, if top "0007" became "0004",
							// child "00070002" becomes "00040002". The sort guarantees the
							// top-level row is seen first.
							if (struId != null && struId.length() != 4){
								String key = ppid+"|"+struId.substring(0, 4);
								if(parentStruids.get(key)!=null){
									String currentStruID = (String) parentStruids.get(key);
									currentStruID += struId.substring(4, struId.length());
									line.put("struId", currentStruID);
								}
								continue;
							}
							 // Keyed by plan oid so equal top-level ids in different plans are
							 // renumbered separately.
							 String key = ppid+"|"+struId;
							
							// The first top-level row keeps its own id; each later one gets the
							// previous number plus one.
							if(StringUtils.isEmpty(MaxStruID))
							{
								MaxStruID = struId; 
							}else{
								String currentStruID = "";
								// Counts in base 36 and left-pads to 4 characters. For example,
								// "000z" is 35, plus one is 36, which gives "10" and then "0010".
								// Integer.toString produces lowercase letters.
								int li = Integer.parseInt(MaxStruID, 36) + 1;
								currentStruID += Integer.toString(li, 36);
								if(currentStruID.length()==1)
								{
									currentStruID = "000"+currentStruID;
								}else  if(currentStruID.length()==2)
								{
									currentStruID = "00"+currentStruID;
								}else  if(currentStruID.length()==3)
								{
									currentStruID = "0"+currentStruID;
								}
								MaxStruID = currentStruID;
							}
							parentStruids.put(key, MaxStruID);
							line.put("struId", MaxStruID);
						}
					}
				}
			}
			
			// Every listed colour column of a non-leaf row gets unParentColor, which sets ancestor
			// rows apart from the leaves.
			String[] itemCodes = { "progressStatusColor", "specPlanTypeColor", "codeColor", "nameColor", "nameColor", "standardColor", "durationColor", "planBeginDateColor", "planEndDateColor",
					"lastbackFeedDateColor", "expecteEndDateColor", "progressColor", "finallyRemarkColor", "finishDateColor", "delayColor", "controlLevelColor", "taskScoreValueColor",
					"taskGetScoreColor", "dutyPersonColor", "responseDepartColor", "checkPersonColor", "coorDepartColor", "projectColor" };
			String unParentColor = "#E0EEE0";
			Iterator it = rs.iterator();
			while (it.hasNext()) {
				Map line = (Map) it.next();
				// Compares the string form, so leaf values of 1 and "1" both count as leaves.
				boolean leaf = "1".equals(line.get("leaf") + "");
				if (!leaf) {
					for (int i = 0; i < itemCodes.length; i++)
						line.put(itemCodes[i], unParentColor);
					// Ancestors get progressStatus -1 and skip the finish status calculation.
					line.put("progressStatus", -1);
					continue;
				}
				// Leaves get their finish status computed against midnight today in c.
				ScheduleManagerHelper.calPlanFinishStatus(line, c);
			}
			// Runs after the loop above, so every leaf has passed through calPlanFinishStatus
			// before the in-memory sort on delay.
			if ("4".equals(conds.get("sortType")) && (rs != null && !rs.isEmpty())) {
				CollectionUtils.sort(rs, "delay", true);
			}
		}
		// Can be null when findBySQL returns null.
		return rs;
	}

	// 转义SQL字符串常量中的单引号
	private static String escapeSql(String value) {
		// Doubling keeps the value inside a single-quoted SQL literal: "it's" becomes "it''s".
		// Null passes through unchanged.
		return value == null ? null : value.replace("'", "''");
	}

	private static boolean isNumber(String value) {
		// Trims first and accepts an optional minus sign and an optional decimal part. So " 12 "
		// and "-1.5" pass, while "", "1e3" and "1." fail.
		return value != null && value.trim().matches("-?\\d+(\\.\\d+)?");
	}

	/**
	 * Turns a comma list into a trimmed numeric list, such as "1, 2,3" into "1,2,3". It returns
	 * null as soon as any part fails isNumber, including "" and the empty parts in "1,,2". The
	 * value must be non-null.
	 */
	private static String toNumberList(String value) {
		StringBuilder sb = new StringBuilder();
		for (String part : value.split(",")) {
			if (!isNumber(part)) {
				return null;
			}
			if (sb.length() > 0) {
				sb.append(',');
			}
			sb.append(part.trim());
		}
		return sb.length() == 0 ? null : sb.toString();
	}

}
