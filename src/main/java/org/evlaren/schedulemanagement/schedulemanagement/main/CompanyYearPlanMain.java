/*
 * Serves a company annual-plan report on the ReportJqMain base: it declares the filter conditions,
 * table columns and toolbar actions, and fetches rows through the control service
 * "findCompanyYearPlans". queryDataList turns the submitted conditions into a parameter map, sends
 * it with the pager's size and page, then passes each returned row map to
 * ScheduleManagerHelper.calPlanFinishStatus with today's midnight. changeCompany swaps the current
 * company for one from the cached "initialData" list, then answers through isShowParent.
 * initComboboxDatas narrows the plan-type and plan-department pickers by writing a
 * "promptParamCustomWhere" clause into the activity context before the base class loads them.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.schedulemanagement.schedulemanagement.vo.PlanManageSystemSetVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.PlanManageSystemtUnFeedBackSettingVO;
import org.evlaren.schedulemanagement.utils.ScheduleManagerHelper;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.main.context.IBfpActivityContext;
import org.evlaren.web.utils.Page;

public class CompanyYearPlanMain extends ReportJqMain {
	private static final long serialVersionUID = 1L;

	public int getPageSize() {
		// Reports the largest int as the page size, so any row count fits under this limit.
		return Integer.MAX_VALUE;
	}

	@Override
	public IBfpActivityContext getBfpActivityContext() {
		return super.getBfpActivityContext();
	}

	/**
	 * 切换公司
	 * 
	 * @throws BfpException
	 */
	public void changeCompany() throws BfpException {
		setUiEvent(true);
		// 设置当前公司
		String companyoid = getParameter("company");
		// An empty parameter leaves the current company as it was, but the return value below is
		// still computed from that empty oid.
		if (!StringUtils.isEmpty(companyoid)) {
			@SuppressWarnings("unchecked")
			Map<String, Object> initdata = (Map<String, Object>)getBfpActivityContext().get("initialData");
			if(initdata != null){
				List<CompanyVO> list = (List<CompanyVO>)initdata.get("company");
				CompanyVO company = null;
				if (list != null) {
					for (CompanyVO item : list) {
						// Null entries are skipped and the first entry whose oid matches wins, so
						// a duplicate oid later in the list is never chosen.
						if (item != null && companyoid.equals(item.getOid())) {
							company = item;
							break;
						}
					}
				}
				// An oid not found in the list leaves the current company unchanged.
				if(company != null){
					this.setCompany(company);
				}
			}
		}
		// The reply is the string "showParent" or Boolean true. isShowParent compares settings
		// lines against getCompany(), so it must run after setCompany above for the new company to
		// count.
		addInitData("returnValue", isShowParent(companyoid) ? "showParent" : true);
	}

	/**
	 * Yields two actions, export and view, in that order, each parsed from an inline JSON
	 * description.
	 */
	public List getActionList() {
		List actionList = new ArrayList();
		
		// built but not added to the list
		MActivityAction ma = Jacksons.toObj(
				"{permission:true,hide:false,"
				+"maction:{code:'exportDailyReport',name:'生成日报'}}"
				,MActivityAction.class);		
		ma = Jacksons.toObj(
				"{permission:true,hide:false,"
				+"maction:{code:'exportToExcel',name:'导出'}}"
				,MActivityAction.class);		
		actionList.add(ma);
		ma = Jacksons.toObj(
				"{permission:true,hide:false,"
				+"maction:{code:'view',name:'查看'}}"
				,MActivityAction.class);		
		actionList.add(ma);
		return actionList;
	}
	@Override
	protected List initComboboxDatas(String property,MQueryScheme mQueryScheme) throws BfpException {
		// For the plan-type picker, the context clause limits task classes to taskType 4.
		if("planType".equals(property)) {
			getBfpActivityContext().put("promptParamCustomWhere", " and TaskClassVO.taskType = 4 ");
		} else if("planDepartment".equals(property)) {
			// limit departments to those responsible for this year's plans of the current company
			Calendar ca = Calendar.getInstance();
			// Finds the responsible departments of plans with FplanType 4 for the current calendar
			// year, read from the system clock, and for the current company.
			String sql = "select FresponseDepart from tprojectplan where FplanType = 4 and fplanYear = " 
					+ ca.get(Calendar.YEAR) + " and fCompanyOid = '" + getCompany().getOid() + "'";
			@SuppressWarnings("unchecked")
			List<List<?>> rs = (List<List<?>>)InvokeCtrlService( "findBySQL", sql, String.class);
			// With no rows, no clause is written here, so the department picker is not narrowed by
			// this method.
			if(rs != null && rs.size() > 0) {
				// Builds a quoted list: rows D1 and D2 give "'D1','D2'," and the trailing comma is
				// cut below, leaving "'D1','D2'". A department repeated across plans appears more
				// than once in the list.
				String oids = "";
				for (List<?> row : rs) {
					oids = oids + "'" + row.get(0) + "',";
				}
				oids = oids.substring(0, oids.length() - 1);
				getBfpActivityContext().put("promptParamCustomWhere", "and DepartmentVO.oid in (" + oids + ")");
			}
		}
		// The clause is placed in the context before this call so that the base class's loading of
		// the combobox data can see it.
		return super.initComboboxDatas(property, mQueryScheme);
	}
	
	/**
	 * Builds the report's filters in display order. Company, year and planDepartment come first
	 * without the advanced flag; every filter after them is marked advanced.
	 */
	public List<ReportCondition> getConditionList() {
		Calendar ca = Calendar.getInstance();
		ca.set(Calendar.HOUR_OF_DAY, 0);
		ca.set(Calendar.MINUTE, 0);
		ca.set(Calendar.SECOND, 0);
		ca.set(Calendar.MILLISECOND, 0);

		// The pattern is reused below as the display format of every date-range filter.
		String df = "yyyy-MM-dd";
		SimpleDateFormat sdf = new SimpleDateFormat(df);
		sdf.format(ca.getTime());

		ca.set(Calendar.DATE, ca.getActualMaximum(Calendar.DATE));		
		sdf.format(ca.getTime());
		
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		
		condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setDataType((short) 7);
		
		RelativeVariable variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		StaffVO staff = this.getUser().getStaff();
		// The default company is the logged-in user's staff company, falling back to the current
		// company when the user has no staff record or that staff has no company.
		condition.setDefalutValue(staff != null && staff.getCompany() != null ? staff.getCompany().getOid() : getCompany().getOid());
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("year");
		condition.setLabel("年度");
		// Year is the only filter given setNullProperty(false); the date and delay filters get
		// true.
		condition.setNullProperty(false);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy");
		conditionList.add(condition);
		
		condition = new ReportCondition();
		// This property name matches the branch in initComboboxDatas that narrows the picker to
		// this year's responsible departments.
		condition.setProperty("planDepartment");
		condition.setLabel("计划部门");
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("DepartmentQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		// Matches the planType branch in initComboboxDatas, which limits the task classes offered.
		condition.setProperty("planType");
		condition.setLabel("计划分类");
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("TaskClassQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("controlLevel");
		condition.setEnumProperty("controlLevel");
		condition.setLabel("管控级别");
		condition.setDataType((short) 3);
		condition.setMulti(true);
		// Multi-select with all five codes preselected; progressStatus below uses the same
		// default, while feedbackStatus is single-value with no default.
		condition.setDefalutValue("1,2,3,4,5");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("progressStatus");
		condition.setEnumProperty("progressStatus");
		condition.setLabel("进度状态");
		condition.setDataType((short) 3);
		condition.setMulti(true);
		condition.setDefalutValue("1,2,3,4,5");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("feedbackStatus");
		condition.setEnumProperty("feedbackStatus");
		condition.setLabel("反馈状态");
		condition.setDataType((short) 3);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("code");
		condition.setLabel("任务编码");
		condition.setDataType((short) 2);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("name");
		condition.setLabel("任务名称");
		condition.setDataType((short) 2);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("dutyPerson");
		condition.setLabel("责任人");
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		// The person and department pickers from here on return the code as the hidden value,
		// where the pickers above return the oid, and they are not flagged as comboboxes.
		variable.setQuerySchema("StaffQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("responseDepart");
		condition.setLabel("责任部门");
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setQuerySchema("DepartmentQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("checkPerson");
		condition.setLabel("检查人");
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setQuerySchema("StaffQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("coorDepart");
		condition.setLabel("配合部门");
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setQuerySchema("DepartmentQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		// Each _s/_e pair bounds one date field from below and above, as the ≥ and ≤ labels show.
		condition.setProperty("planBeginDate_s");
		condition.setLabel("计划开始日期≥");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat(df);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("planBeginDate_e");
		condition.setLabel("计划开始日期≤");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat(df);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("planEndDate_s");
		condition.setLabel("计划完成日期≥");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat(df);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("planEndDate_e");
		condition.setLabel("计划完成日期≤");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat(df);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("realBeginDate_s");
		condition.setLabel("实际开始日期≥");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat(df);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("realBeginDate_e");
		condition.setLabel("实际开始日期≤");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat(df);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("realEndDate_s");
		condition.setLabel("实际完成日期≥");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat(df);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("realEndDate_e");
		condition.setLabel("实际完成日期≤");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat(df);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		// A single lower bound on delay, with no upper counterpart.
		condition.setProperty("delay");
		condition.setLabel("延迟≥");
		condition.setNullProperty(true);
		condition.setDataType((short) 1);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		return conditionList;
	}
	
	// 是否显示上级未反馈计划
	public boolean isShowParent(String companyOid){
		try {
			// Settings are looked up with a CompanyVO carrying only the oid.
			CompanyVO company = new CompanyVO();
			company.setOid(companyOid);
			
			PlanManageSystemSetVO planManageSystemSet =
				ScheduleManagerSettingsUtil.getInstance().getSettings(company, null);
			if(planManageSystemSet != null) {
				Collection c = planManageSystemSet.getPlanManageSystemtUnFeedBackSetting();
				if(c != null && !c.isEmpty()){
					for (Iterator it = c.iterator(); it.hasNext();) {
						PlanManageSystemtUnFeedBackSettingVO line = (PlanManageSystemtUnFeedBackSettingVO) it.next();
						// Lines are matched against getCompany(), not against companyOid, so the
						// answer depends on which company is current when this is called.
						if (line == null || line.getSettingCompany() == null
								|| !getCompany().equals(line.getSettingCompany()))
							continue;
						// Returns true at the first matching line whose unfeedback type is 2; no
						// match, no settings or an empty collection all give false.
						if (line.getUnFeedBackType() == 2) {
							return true;
						}
					}
				}
			}
		} catch (BfpException e) {
			// A BfpException is printed and the method falls back to false.
			e.printStackTrace();
		}
		return false;
	}
	
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		List<Map> config = (List<Map>)Jacksons.FileToObj("ui_app/**/CompanyYearPlanListTitles.json", List.class);
		if(config != null && !config.isEmpty()){
			for (Map obj : config) {
				// Each map is turned back into JSON and then into a ReportQueryTitle. Columns with
				// dataType 0 hold an enum code in their expression, which is swapped for the
				// conditional expression built from that enum.
				ReportQueryTitle tt = Jacksons.toObj(Jacksons.toJson(obj), ReportQueryTitle.class);
				if(tt.getDataType() == 0){
					tt.setExpression(getEnumExpressionByCode(tt.getExpression()));
				}
				list.add(tt);
			}
			// The built-in layout below is used only when the file yields no columns.
			if(list.size() > 0) return list;
		}
		
		ReportQueryTitle tt = null;
		tt = new ReportQueryTitle();
		// The hidden oid column comes first and the hidden progressStatusColor column last,
		// neither with a display width.
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		tt.setHidden(true);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("计划分类");
		tt.setName("planType");
		tt.setWidth(100);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("计划部门");
		tt.setName("planDepartment");
		tt.setWidth(120);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("任务编码");
		tt.setName("code");
		tt.setWidth(120);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("任务名称");
		tt.setName("name");
		tt.setWidth(300);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("工期(天)");
		tt.setName("duration");
		tt.setDataType((short) 2);
		tt.setWidth(55);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("计划开始日期");
		tt.setName("planBeginDate");
		tt.setWidth(80);
		tt.setFormat("yyyy-MM-dd");
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("管控级别");
		tt.setName("controlLevel");
		// The expression shows the enum label in place of the stored controlLevel code;
		// progressStatus below is handled the same way.
		tt.setExpression(getEnumExpressionByCode("controlLevel"));
		tt.setWidth(55);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("计划完成日期");
		tt.setName("planEndDate");
		tt.setWidth(80);
		tt.setFormat("yyyy-MM-dd");
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("完成状态");
		tt.setName("progressStatus");
		tt.setExpression(getEnumExpressionByCode("progressStatus"));
		tt.setWidth(55);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("完成进度%");
		tt.setName("progress");
		tt.setDataType((short) 2);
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
		tt.setDisplay("延迟(天)");
		tt.setName("delay");
		tt.setDataType((short) 2);
		tt.setWidth(55);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("完成说明");
		tt.setName("finallyRemark");
		tt.setWidth(300);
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
		tt.setDisplay("配合部门");
		tt.setName("coorDepart");
		tt.setWidth(150);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("检查人");
		tt.setName("checkPerson");
		tt.setWidth(150);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("KPI指标");
		tt.setName("KPI");
		tt.setWidth(300);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setName("progressStatusColor");
		tt.setHidden(true);
		list.add(tt);
		return list;
	}

	/**
	 * Builds a chained conditional expression from the enum map. For code "controlLevel" with
	 * entries 1=A and 2=B it yields "controlLevel==1?'A':controlLevel==2?'B':controlLevel", so an
	 * unknown value shows as itself. Entries follow the map's iteration order.
	 */
	protected String getEnumExpressionByCode(String code) {
		try {
			Map m = findEnumByCode(code);
			String exp = "";
			for(Iterator it = m.entrySet().iterator(); it.hasNext(); ){
	        	Map.Entry e = (Map.Entry) it.next();
	        	exp += code + "==" + e.getKey() + "?'" + e.getValue() + "':";
	        }
			// An empty enum map leaves the expression as just the code, which shows the raw value.
			exp += code;
			return exp;
		} catch (BfpException e) {}
		return code;
	}
	
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		Page page = getPager();
		// The submitted conditions are flattened to a map of strings for the service call.
		Map<String, String> conds = toParameterMap(queryDataList);
		
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(conds, Map.class));
		// Parameters go as conditions, page size and current page, in that order, each with its
		// declared type.
		paramList.add(new ServiceParam(page.getPageSize(), int.class));
		paramList.add(new ServiceParam(page.getCurrentPage(), int.class));

		Map rs = (Map)InvokeCtrlService( "findCompanyYearPlans", paramList);	

		// A missing result or total gives 0; a present total must be an Integer for the int cast.
		int totalNumber = rs == null || rs.get("totalNumber") == null ? 0 : (int)rs.get("totalNumber");
		page.setTotalNumber(totalNumber);
		// The page figures are recalculated only after the total has been set on the pager.
		page.autoCalculate();
		List list = rs == null ? null : (List)rs.get("rows");
		if (list != null && !list.isEmpty()) {
			// One midnight-of-today calendar is built once and passed with every row map to
			// calPlanFinishStatus.
			Calendar c = Calendar.getInstance();
			c.set(Calendar.HOUR_OF_DAY, 0);
			c.set(Calendar.MINUTE, 0);
			c.set(Calendar.SECOND, 0);
			c.set(Calendar.MILLISECOND, 0);
			for (Iterator it = list.iterator(); it.hasNext();) {
				Map line = (Map) it.next();
				ScheduleManagerHelper.calPlanFinishStatus(line, c);
			}
		}
		// Returns null when the service gave no result, and the service's list otherwise,
		// including when it is empty.
		return list;
	}
}
