/*
 * Drives a report page that shows a yearly money summary, built on the ReportJqMain framework.
 * initial() copies the request parameters company, project, year, month and fromPortal into the
 * activity context. getConditionList reads them back as defaults for the four query conditions,
 * and getTableTitle lays out the grid columns. queryDataList sends the condition map and paging
 * values to the "findYearMoneySummaryTable" service and records the returned total on the pager.
 * setQeruySchemeParam and initComboboxDatas both put a "promptParamCustomWhere" clause into the
 * context before handing control to the superclass.
 */
package org.evlaren.financemanagement.readymoneymangement.main;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.financemanagement.readymoneymangement.vo.YearManageMoneyLineVO;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.web.utils.Page;

public class YearMoneySummaryTableMain extends ReportJqMain {

	@Override
	public void changeCompany() throws BfpException {
		super.changeCompany();
	}

	@Override
	public void setQeruySchemeParam() throws BfpException {
		// Only the "project" component with a non-empty company gets a filter. It keeps projects
		// of that company whose oid appears in the subquery, which selects projects that have
		// YearManageMoneyVO records with status=3.
		String component = getParameter("component");
		if ("project".equals(component)) {
			String company = getParameter("company");
			if (!StringUtils.isEmpty(company)) {
				String hql = "select project.oid from YearManageMoneyVO where status=3 ";
				// escape quotes so the request value cannot break out of the string literal
				getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid='" + company.replace("'", "''") + "' and ProjectVO.oid in (" + hql + ")");
			}
		}
		// The clause is stored before the superclass call, so it is already in the context when
		// the inherited logic runs.
		super.setQeruySchemeParam();
	}

	@Override
	public void initial() throws BfpException {
		super.initial();

		// These context entries are the only source of the defaults that getConditionList applies;
		// when they are absent it falls back to the current company and the current date.
		String companyCon = getParameter("company");
		String projectCon = getParameter("project");
		String yearCon = getParameter("year");
		String monthCon = getParameter("month");
		String fromPortal = getParameter("fromPortal");
		getBfpActivityContext().put("companyCon", companyCon);
		getBfpActivityContext().put("projectCon", projectCon);
		getBfpActivityContext().put("yearCon", yearCon);
		getBfpActivityContext().put("monthCon", monthCon);
		// Any non-empty fromPortal value, even the text "false", is stored as "true"; only a
		// missing or empty value gives "false".
		getBfpActivityContext().put("fromPortal", StringUtils.isEmpty(fromPortal) ? "false" : "true");
	}

	@Override
	protected List initComboboxDatas(String property, MQueryScheme mQueryScheme) throws BfpException {
		if (property.equals("project")) {
			// For the project combobox, the staff member's authorized project oids are OR-ed into
			// the prompt filter. The string is concatenated directly after "in", so it must
			// already be a parenthesized list. It uses the same context key that
			// setQeruySchemeParam writes.
			String projectids = SaleManagementUtils.getProjectAuthorizeOidsByStaff(getUser().getStaff());
			if (!StringUtils.isEmpty(projectids)) {
				getBfpActivityContext().put("promptParamCustomWhere", " or ProjectVO.oid in " + projectids);
			}
		}
		return super.initComboboxDatas(property, mQueryScheme);
	}

	/**
	 * 查询条件
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();

		ReportCondition condition = null;

		// 公司
		condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		RelativeVariable variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);

		String company = (String) getBfpActivityContext().get("companyCon");
		// With no company in the request, the default is the session company's oid; the condition
		// is hidden, so the user cannot change it.
		condition.setDefalutValue(StringUtils.isEmpty(company) ? getCompany().getOid() : company);
		condition.setVisible(false);
		conditionList.add(condition);

		// 项目
		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		// The project combobox shows the name but submits the code, while the company condition
		// submits the oid.
		variable.setQuerySchema("ProjectValiaSaleQuerty");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);

		String fromPortal = (String) getBfpActivityContext().get("fromPortal");
		// Multi-select is enabled only for requests from the portal, that is, when initial()
		// stored "true".
		if (StringUtils.isNotEmpty(fromPortal) && fromPortal.equals("true")) {
			condition.setMulti(true);
		} else {
			condition.setMulti(false);
		}
		String project = (String) getBfpActivityContext().get("projectCon");
		if (StringUtils.isNotEmpty(project)) {
			condition.setDefalutValue(project);
		}

		conditionList.add(condition);

		// A single Calendar snapshot supplies the year and month defaults, so both come from the
		// same moment.
		Calendar calendar = Calendar.getInstance();

		// 年
		condition = new ReportCondition();
		condition.setProperty("year");
		condition.setLabel("年月");
		condition.setAddWidth(true);
		condition.setNullProperty(false);
		String year = (String) getBfpActivityContext().get("yearCon");
		if (StringUtils.isNotEmpty(year)) {
			condition.setDefalutValue(year);
		} else {
			// The default here is an int from the calendar, while the other branch passes the
			// request string unchanged.
			condition.setDefalutValue(calendar.get(Calendar.YEAR));
		}
		condition.setDataType((short) 6);
		condition.setFormat("yyyy");
		condition.setWidth(70);
		condition.setLabelWidth(60);
		conditionList.add(condition);

		// 月
		condition = new ReportCondition();
		condition.setProperty("month");
		// The month condition has an empty label and a zero label width, so it sits beside the
		// year field under the shared label "年月".
		condition.setLabel("");
		condition.setNullProperty(false);
		condition.setDataType((short) 6);
		condition.setFormat("MM");
		condition.setWidth(60);
		String month = (String) getBfpActivityContext().get("monthCon");
		if (StringUtils.isNotEmpty(month)) {
			condition.setDefalutValue(month);
		} else {
			// Calendar.MONTH is zero-based, so adding 1 gives the calendar month; March yields 2 +
			// 1 = 3.
			condition.setDefalutValue((calendar.get(Calendar.MONTH) + 1));
		}
		condition.setLabelWidth(0);
		conditionList.add(condition);

		return conditionList;
	}

	@Override
	public void queryData() throws BfpException {
		super.queryData();
	}

	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();

		tt = new ReportQueryTitle();
		tt.setDisplay("科目编码");
		tt.setName("subjectcode");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("叶子结点");
		// The leaf column has width 0, so it stays hidden but is still part of each row's data.
		tt.setName(YearManageMoneyLineVO.LEAF);
		tt.setWidth(0);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("科目名称");
		tt.setName("subjectname");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("类型");
		tt.setName("typeName");
		tt.setWidth(50);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("截止本年");
		tt.setName("untilYearEnd");
		// groupText2 with groupNumber2 = 2 puts one header over this column and the next; here
		// "累计经营净现金流" spans untilYearEnd and untilNow.
		tt.setGroupText2("累计经营净现金流");
		tt.setGroupNumber2(2);
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("截止本期");
		tt.setName("untilNow");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("计划");
		// The names SUM and SUMACT match YearManageMoneyLineVO property names, whose getters
		// compute the yearly plan and actual totals.
		tt.setName(YearManageMoneyLineVO.SUM);
		tt.setGroupText2("本年合计");
		tt.setGroupNumber2(2);
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("实际");
		tt.setName(YearManageMoneyLineVO.SUMACT);
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(100);
		list.add(tt);
		
		// The loop adds 24 columns, a plan_i and reality_i pair under an "i月" header for each
		// month. Together with the 8 columns above, the grid has 32 columns, and the names match
		// the VO's PLAN_n and REALITY_n constants.
		for (int i = 1; i <= 12; i++) {
			tt = new ReportQueryTitle();
			tt.setDisplay("计划");
			tt.setName("plan_" + i);
			tt.setFormat("##,###.00");
			tt.setGroupText2(i + "月");
			tt.setGroupNumber2(2);
			tt.setAlign("right");
			tt.setWidth(90);
			list.add(tt);

			tt = new ReportQueryTitle();
			tt.setDisplay("实际");
			tt.setName("reality_" + i);
			tt.setWidth(90);
			tt.setFormat("##,###.00");
			tt.setAlign("right");
			list.add(tt);
		}

		return list;
	}

	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		Page page = getPager();
		// The service receives its parameters in this order: the condition map, the page size,
		// then the current page.
		Map<String, String> Conds = toParameterMap(queryDataList);
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(Conds, Map.class));
		paramList.add(new ServiceParam(page.getPageSize(), int.class));
		paramList.add(new ServiceParam(page.getCurrentPage(), int.class));
		Map rs = (Map) InvokeCtrlService("findYearMoneySummaryTable", paramList);

		// 自动分页
		int totalNumber = (rs == null || rs.get("totalNumber") == null) ? 0 : ((Integer) rs.get("totalNumber")).intValue();
		page.setTotalNumber(totalNumber);
		page.autoCalculate();

		// When the service returns nothing, the method returns null rather than an empty list.
		List list = rs == null ? null : (List) rs.get("rows");

		return list;
	}

	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		JSONObject setting = super.getJqGridModel(params);
		// The footer row is turned on, and row checkboxes and row numbers are turned off.
		setting.put("footer", true);
		setting.put("multiselect", false);
		setting.put("rownumbers", false);
		return setting;
	}

	public int getPageSize() {
		// The page size is Integer.MAX_VALUE, which in effect asks for every row on one page
		// wherever this value is used.
		return Integer.MAX_VALUE;
	}
	
}
