/*
 * Defines the meeting-plan feedback report by specializing the project plan feedback report: it
 * narrows the plan types to the codes 3 and 7, drops the snapshot action, builds its own search
 * conditions and grid columns, and fetches rows through MonthPlanAdjustDomain. Conditions and
 * columns are each shaped by a JSON file under ui_app when that file yields data, with hardcoded
 * definitions otherwise. The company chosen in the search conditions also decides, through the
 * query data kept in the activity context, whether the evaluation columns show. The taskClass
 * condition defaults to the same "3,7" that getPlanType returns, so the first query matches the
 * plan types this report covers.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.schedulemanagement.schedulemanagement.domain.MonthPlanAdjustDomain;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.utils.IJqGridTreeModel;
import org.evlaren.web.utils.Page;

/**
 * 会议计划反馈
 */
public class MeetingPlanFeedBackMain extends ProjectPlanFeedBackMain {

	@Override
	protected String getPlanType() {
		// Comma-separated plan type codes; the same pair is preselected in the taskClass select
		// and set as that condition's default value.
		return "3,7";
	}

	@Override
	public MActivity getMActivity(CompanyVO company) {
		return super.getMActivity(company);
	}

	/**
	 * 获取功能列表 移除快照查看功能
	 */
	@Override
	public List getActionList() {
		// The parent's action list is edited in place and returned, so any action the parent adds
		// reaches this report unless it is removed here.
		List list = super.getActionList();
		// fetchFirst evaluates the quoted expression against each item and returns the first
		// match, so only one showSnapshot action is removed even if several exist; a null result
		// means nothing matched and the list is returned as is.
		Object item = CollectionUtils.fetchFirst(list, "'showSnapshot'.equals(mAction.code)");
		if (item != null) {
			list.remove(item);
		}
		return list;
	}

	/**
	 * 获取条件列表 增加会议计划反馈的条件配置项
	 */
	@Override
	public List<ReportCondition> getConditionList() {
		// The meetingPlanFeedback entry is read as one string listing the labels that belong in
		// the basic (non-advanced) area; if the file or the key is absent, defaultConditions stays
		// null and each condition falls back to a fixed choice below.
		Map config = Jacksons.FileToObj("ui_app/**/FeedBackConditions.json", Map.class);
		String defaultConditions = null;
		if (config != null && config.get("meetingPlanFeedback") != null) {
			defaultConditions = (String) config.get("meetingPlanFeedback");
		}
		// 系统当前时间
		Calendar calendar = Calendar.getInstance();
		// Time fields are cleared before formatting; today is used later as the default upper
		// bound of the last-feedback date range.
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		String df = "yyyy-MM-dd";
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(df);
		String today = simpleDateFormat.format(calendar.getTime());
		// 系统当前时间的当月最后一天时间
		calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
		simpleDateFormat.format(calendar.getTime());
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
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
		// Defaults to the current company from getCompany, and getTableTitle later reads this
		// condition's value back under the property name "company".
		condition.setDefalutValue(getCompany());
		// With no config, the first four conditions (company, plan class, query scope, plan name)
		// default to the basic area; otherwise a condition is basic only when its label occurs in
		// the config string, matched as a plain substring.
		condition.setAdvancedConditio(defaultConditions == null ? false : !defaultConditions.contains(condition.getLabel()));
		conditionList.add(condition);
		// 计划分类
		condition = new ReportCondition();
		condition.setProperty("taskClass");
		condition.setLabel("计划分类");
		condition.setDataType((short) 3);
		condition.setNullProperty(false);
		condition.setMulti(true);
		// The select markup is supplied directly instead of an enum, preselecting options 3 and 7
		// and offering 9 unselected, in step with the default value set below.
		condition.setComp("<select name='taskClass' class='sel' readonly style='width:120px;'"
				+ " multiple><option value='3' selected>会议计划</option><option value='7' selected>临时计划</option>"
				+ "<option value='9'>交办计划</option></select>");
		condition.setAdvancedConditio(defaultConditions == null ? false : !defaultConditions.contains(condition.getLabel()));
		condition.setDefalutValue("3,7");
		conditionList.add(condition);
		// 查询范围
		condition = new ReportCondition();
		condition.setProperty("feedbackQueryPermission");
		condition.setEnumProperty("FeedbackQueryPermission");
		condition.setLabel("查询范围");
		condition.setDataType((short) 3);
		condition.setMulti(true);
		// The default scope comes from getQueryPermission, so it can differ per user or company.
		condition.setDefalutValue(getQueryPermission());
		condition.setAdvancedConditio(defaultConditions == null ? false : !defaultConditions.contains(condition.getLabel()));
		conditionList.add(condition);
		// 计划名称
		condition = new ReportCondition();
		condition.setProperty("meetingName");
		condition.setLabel("计划名称");
		condition.setDataType((short) 2);
		condition.setAdvancedConditio(defaultConditions == null ? false : !defaultConditions.contains(condition.getLabel()));
		conditionList.add(condition);
		// 排序类型
		condition = new ReportCondition();
		condition.setProperty("sortType");
		condition.setLabel("排序方式");
		condition.setDataType((short) 3);
		condition.setNullProperty(false);
		condition.setComp("<select name='sortType' class='sel' readonly style='width:120px;'"
				+ "><option value='1'>--</option><option value='2' selected>优先我的任务</option>"
				+ "<option value='3'>优先到期任务</option><option value='4'>优先延期任务</option></select>");
		// From here on, a missing config places each condition in the advanced area (true), unlike
		// the four above.
		condition.setAdvancedConditio(defaultConditions == null ? true : !defaultConditions.contains(condition.getLabel()));
		conditionList.add(condition);
		// 项目
		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaQ");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(defaultConditions == null ? true : !defaultConditions.contains(condition.getLabel()));
		conditionList.add(condition);
		// 进度状态
		condition = new ReportCondition();
		condition.setProperty("progressStatus");
		condition.setEnumProperty("progressStatus");
		condition.setLabel("进度状态");
		condition.setDataType((short) 3);
		condition.setMulti(true);
		// Multi-valued defaults are comma-separated codes of the named enum, in the same form as
		// the taskClass default.
		condition.setDefalutValue("2,3,4,6");
		condition.setAdvancedConditio(defaultConditions == null ? true : !defaultConditions.contains(condition.getLabel()));
		conditionList.add(condition);
		// 反馈状态
		condition = new ReportCondition();
		condition.setProperty("feedbackStatus");
		condition.setEnumProperty("feedbackStatus");
		condition.setLabel("反馈状态");
		condition.setDataType((short) 3);
		condition.setAdvancedConditio(defaultConditions == null ? true : !defaultConditions.contains(condition.getLabel()));
		conditionList.add(condition);
		// 管控级别
		condition = new ReportCondition();
		condition.setProperty("controlLevel");
		condition.setEnumProperty("controlLevel");
		condition.setLabel("管控级别");
		condition.setDataType((short) 3);
		condition.setMulti(true);
		condition.setDefalutValue("1,2,3,4,5");
		condition.setAdvancedConditio(defaultConditions == null ? true : !defaultConditions.contains(condition.getLabel()));
		conditionList.add(condition);
		// 任务编码
		condition = new ReportCondition();
		condition.setProperty("code");
		condition.setLabel("任务编码");
		condition.setDataType((short) 2);
		condition.setAdvancedConditio(defaultConditions == null ? true : !defaultConditions.contains(condition.getLabel()));
		conditionList.add(condition);
		// 任务名称
		condition = new ReportCondition();
		condition.setProperty("name");
		condition.setLabel("任务名称");
		condition.setDataType((short) 2);
		condition.setAdvancedConditio(defaultConditions == null ? true : !defaultConditions.contains(condition.getLabel()));
		conditionList.add(condition);
		// 任务分类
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
		condition.setAdvancedConditio(defaultConditions == null ? true : !defaultConditions.contains(condition.getLabel()));
		conditionList.add(condition);
		// 责任人
		condition = new ReportCondition();
		condition.setProperty("dutyPerson");
		condition.setLabel("责任人");
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setQuerySchema("StaffQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(defaultConditions == null ? true : !defaultConditions.contains(condition.getLabel()));
		// The format string is passed through to the organization prompt as an options object;
		// responseDepart and coorDepart pass a different type value with the same shape.
		condition.setFormat("{OrgPrompt:true,type:'0',hasCompany:false}");
		conditionList.add(condition);
		// 责任部门
		condition = new ReportCondition();
		condition.setProperty("responseDepart");
		condition.setLabel("责任部门");
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setQuerySchema("DepartmentQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(defaultConditions == null ? true : !defaultConditions.contains(condition.getLabel()));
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
		condition.setAdvancedConditio(defaultConditions == null ? true : !defaultConditions.contains(condition.getLabel()));
		condition.setFormat("{OrgPrompt:true,type:'0',hasCompany:false}");
		conditionList.add(condition);
		// 配合部门
		condition = new ReportCondition();
		condition.setProperty("coorDepart");
		condition.setLabel("配合部门");
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setQuerySchema("DepartmentQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(defaultConditions == null ? true : !defaultConditions.contains(condition.getLabel()));
		condition.setFormat("{OrgPrompt:true,type:'1',hasCompany:false}");
		conditionList.add(condition);

		// 计划开始日期 （从哪天到哪天）
		condition = new ReportCondition();
		// Date ranges are split into an _s (≥) and an _e (≤) condition per field, each nullable,
		// so either end can be left open.
		condition.setProperty("planBeginDate_s");
		condition.setLabel("计划开始日期≥");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat(df);
		condition.setAdvancedConditio(defaultConditions == null ? true : !defaultConditions.contains(condition.getLabel()));
		conditionList.add(condition);
		condition = new ReportCondition();
		condition.setProperty("planBeginDate_e");
		condition.setLabel("计划开始日期≤");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat(df);
		condition.setAdvancedConditio(defaultConditions == null ? true : !defaultConditions.contains(condition.getLabel()));
		conditionList.add(condition);
		// 计划完成日期
		condition = new ReportCondition();
		condition.setProperty("planEndDate_s");
		condition.setLabel("计划完成日期≥");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat(df);
		condition.setAdvancedConditio(defaultConditions == null ? true : !defaultConditions.contains(condition.getLabel()));
		conditionList.add(condition);
		condition = new ReportCondition();
		condition.setProperty("planEndDate_e");
		condition.setLabel("计划完成日期≤");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat(df);
		condition.setAdvancedConditio(defaultConditions == null ? true : !defaultConditions.contains(condition.getLabel()));
		conditionList.add(condition);
		// 实际开始日期 （从哪天到哪天）
		condition = new ReportCondition();
		condition.setProperty("realBeginDate_s");
		condition.setLabel("实际开始日期≥");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat(df);
		condition.setAdvancedConditio(defaultConditions == null ? true : !defaultConditions.contains(condition.getLabel()));
		conditionList.add(condition);
		condition = new ReportCondition();
		condition.setProperty("realBeginDate_e");
		condition.setLabel("实际开始日期≤");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat(df);
		condition.setAdvancedConditio(defaultConditions == null ? true : !defaultConditions.contains(condition.getLabel()));
		conditionList.add(condition);
		// 实际完成日期
		condition = new ReportCondition();
		condition.setProperty("realEndDate_s");
		condition.setLabel("实际完成日期≥");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat(df);
		condition.setAdvancedConditio(defaultConditions == null ? true : !defaultConditions.contains(condition.getLabel()));
		conditionList.add(condition);
		condition = new ReportCondition();
		condition.setProperty("realEndDate_e");
		condition.setLabel("实际完成日期≤");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat(df);
		condition.setAdvancedConditio(defaultConditions == null ? true : !defaultConditions.contains(condition.getLabel()));
		conditionList.add(condition);
		// 计划任务反馈周期
		int feedBackCycleNumber = 0;
		try {
			// If getPlanSetting throws BfpException, the catch below leaves the value at 0 and
			// condition building continues.
			feedBackCycleNumber = getPlanSetting(getCompany()).getFeedBackCycleNumber();
		} catch (BfpException e) {
		}
		String startday = null;
		// Zero or negative cycles produce no start day, so the range is only prefilled for a
		// positive cycle length.
		if (feedBackCycleNumber > 0) {
			// 当前日期减去反馈周期天数
			Calendar startCalendar = Calendar.getInstance();
			startCalendar.set(Calendar.HOUR_OF_DAY, 0);
			startCalendar.set(Calendar.MINUTE, 0);
			startCalendar.set(Calendar.SECOND, 0);
			startCalendar.set(Calendar.MILLISECOND, 0);
			// Calendar is lenient by default, so a negative day rolls into the previous month: on
			// the 3rd with a cycle of 7, DATE becomes -4 and resolves to a day late in the prior
			// month.
			startCalendar.set(Calendar.DATE, startCalendar.get(Calendar.DATE) - feedBackCycleNumber);
			startday = simpleDateFormat.format(startCalendar.getTime());
		}
		// 最后反馈时间 （获取当前系统计划任务反馈周期的开始到当前系统的反馈时间）
		condition = new ReportCondition();
		condition.setProperty("lastbackFeedDate_s");
		condition.setLabel("最后反馈日期≥");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat(df);
		condition.setAdvancedConditio(defaultConditions == null ? true : !defaultConditions.contains(condition.getLabel()));
		conditionList.add(condition);
		// The default is applied after the condition is already in the list; this works because
		// the list holds the same object.
		if (feedBackCycleNumber > 0) {
			condition.setDefalutValue(startday);
		}
		condition = new ReportCondition();
		condition.setProperty("lastbackFeedDate_e");
		condition.setLabel("最后反馈日期≤");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat(df);
		condition.setAdvancedConditio(defaultConditions == null ? true : !defaultConditions.contains(condition.getLabel()));
		conditionList.add(condition);
		// Together with the start default this prefills a window covering the last
		// feedBackCycleNumber days up to today.
		if (feedBackCycleNumber > 0) {
			condition.setDefalutValue(today);
		}
		// 延迟天数
		condition = new ReportCondition();
		condition.setProperty("delay");
		condition.setLabel("延迟≥");
		condition.setNullProperty(true);
		condition.setDataType((short) 1);
		condition.setAdvancedConditio(defaultConditions == null ? true : !defaultConditions.contains(condition.getLabel()));
		conditionList.add(condition);
		// 显示上级节点
		condition = new ReportCondition();
		condition.setProperty("showParent");
		condition.setLabel("显示上级节点");
		condition.setNullProperty(true);
		condition.setDataType((short) 4);
		condition.setFormat("checkbox");
		// The checkbox default follows the company setting from isShowParent, stored as "1" or
		// "0".
		condition.setDefalutValue(isShowParent(getCompany()) ? "1" : "0");
		condition.setAdvancedConditio(defaultConditions == null ? true : !defaultConditions.contains(condition.getLabel()));
		conditionList.add(condition);
		return conditionList;
	}

	/**
	 * 获取列表配置项 定义表头
	 */
	@Override
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		// Each entry of the JSON list is a map with ReportQueryTitle's properties; when the file
		// is missing or empty, the hardcoded columns further down are used instead.
		List<Map> config = (List<Map>) Jacksons.FileToObj("ui_app/**/MeetingPlanFeedBackListTitles.json", List.class);
		if (config != null && !config.isEmpty()) {
			// The current query conditions are read from the activity context, so column
			// visibility follows the company picked in the search form.
			List<ReportQueryData> conditions = (List<ReportQueryData>) this.getBfpActivityContext().get("queryDataList_");
			Map<String, String> conds = toParameterMap(conditions);
			String companyOid = conds.get("company");
			// Both flags stay false when no company is selected or reading a setting fails, which
			// hides the four evaluation columns below.
			boolean evaluationDepartment = false;
			boolean allowCheckEvaluation = false;
			if (StringUtils.isNotEmpty(companyOid)) {
				try {
					CompanyVO company = new CompanyVO();
					company.setOid(companyOid);
					// Settings are looked up by a CompanyVO that carries only the oid from the
					// condition value.
					evaluationDepartment = (Boolean) ScheduleManagerSettingsUtil.getInstance().getSettingValue("evaluationDepartment",
							company, null);
					allowCheckEvaluation = (Boolean) ScheduleManagerSettingsUtil.getInstance().getSettingValue("allowCheckEvaluation", company,
							null);
				} catch (BfpException e) {
					e.printStackTrace();
				}
			}
			for (Map obj : config) {
				// Each map is turned into a ReportQueryTitle by serializing it to JSON and reading
				// it back, so the map keys must match the bean's property names.
				ReportQueryTitle title = Jacksons.toObj(Jacksons.toJson(obj), ReportQueryTitle.class);
				// For data type 0 the configured expression holds an enum code, which is replaced
				// by that enum's display expression.
				if (title.getDataType() == 0) {
					title.setExpression(getEnumExpressionByCode(title.getExpression()));
				}
				// Score columns are kept in the list but hidden when departmental evaluation is
				// off, so the row data still carries them.
				if (title.getName().equals("taskScore") || title.getName().equals("taskGerScore")) {// 评分列受部门评价设置控制
					if (!evaluationDepartment) {
						title.setHidden(true);
					}
				}
				// Checker evaluation columns are hidden the same way when checkers may not
				// evaluate.
				if (title.getName().equals("checkPersonScore") || title.getName().equals("checkEvaluationExplain")) {// 检查人评价列
					if (!allowCheckEvaluation) {
						title.setHidden(true);
					}
				}
				list.add(title);
			}
			// Every config entry is added above, so a non-empty config always returns here; the
			// fallback below runs only when the file yields nothing.
			if (list.size() > 0) {
				return list;
			}
		}
		ReportQueryTitle tt = null;
		tt = new ReportQueryTitle();
		// The first three columns are hidden: the oid as primary key, a progress colour and a
		// single-task oid, present for the grid's own use rather than display.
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
		// Enum columns get the expression built from their enum code so the grid shows labels
		// instead of stored codes.
		tt.setExpression(getEnumExpressionByCode("progressStatus"));
		tt.setWidth(55);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("反馈状态");
		tt.setName("feedbackStatus");
		tt.setExpression(getEnumExpressionByCode("feedbackStatus"));
		tt.setWidth(55);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("项目");
		tt.setName("project");
		tt.setWidth(120);
		list.add(tt);

		// 会议名称
		tt = new ReportQueryTitle();
		tt.setDisplay("会议名称");
		tt.setName("meetingName");
		tt.setWidth(150);
		list.add(tt);

		// 任务编码
		tt = new ReportQueryTitle();
		tt.setDisplay("任务编码");
		tt.setName("code");
		tt.setWidth(100);
		list.add(tt);

		// 任务名称
		tt = new ReportQueryTitle();
		tt.setDisplay("任务名称");
		tt.setName("name");
		tt.setWidth(200);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("工期(天)");
		tt.setName("duration");
		// Duration and delay use data type 1 like the numeric delay condition; dates use the same
		// yyyy-MM-dd pattern as the date conditions.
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
		// Progress is formatted as a number and shown under a header that marks it as a
		// percentage.
		tt.setFormat("number");
		tt.setName("progress");
		tt.setWidth(65);
		list.add(tt);
		// 实际开始日期
		tt = new ReportQueryTitle();
		tt.setDisplay("实际开始日期");
		tt.setName("realBeginDate");
		tt.setWidth(80);
		tt.setFormat("yyyy-MM-dd");
		list.add(tt);
		// 实际完成日期
		tt = new ReportQueryTitle();
		tt.setDisplay("实际完成日期");
		tt.setName("realEndDate");
		tt.setWidth(80);
		tt.setFormat("yyyy-MM-dd");
		list.add(tt);
		// 结束日期
		tt = new ReportQueryTitle();
		tt.setDisplay("结束日期");
		tt.setName("calcEndDate");
		tt.setWidth(80);
		tt.setFormat("yyyy-MM-dd");
		list.add(tt);
		// 延期
		tt = new ReportQueryTitle();
		tt.setDisplay("延迟(天)");
		tt.setName("delay");
		tt.setDataType((short) 1);
		tt.setWidth(55);
		list.add(tt);
		// 完成说明
		tt = new ReportQueryTitle();
		tt.setDisplay("完成说明");
		tt.setName("finallyRemark");
		tt.setWidth(300);
		list.add(tt);
		// 管控级别
		tt = new ReportQueryTitle();
		tt.setDisplay("管控级别");
		tt.setName("controlLevel");
		tt.setExpression(getEnumExpressionByCode("controlLevel"));
		tt.setWidth(55);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("任务分类");
		tt.setName("projectPlanType");
		tt.setWidth(120);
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
		// The fallback set has no score or checker evaluation columns, so those appear only
		// through the JSON config.
		list.add(tt);
		return list;
	}

	@Override
	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList, Page page, IJqGridTreeModel treeModel) throws BfpException {
		return super.getJqGridJsonData(params, dataList, page, treeModel);
	}

	/**
	 * 获取列表数据 用于列表内容渲染
	 */
	@Override
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		// Conditions are flattened into a map keyed by property name, the same keys defined in
		// getConditionList, before the domain sees them.
		Map<String, String> conds = toParameterMap(queryDataList);
		// A new domain is created per query and must be initialized with the login number before
		// queryMeetingDataList runs.
		MonthPlanAdjustDomain domain = new MonthPlanAdjustDomain();
		domain.initial(this.getLoginNo());
		// The domain's result list is returned unchanged as the grid rows.
		List list = domain.queryMeetingDataList(conds);
		return list;
	}

}
