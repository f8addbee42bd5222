/*
 * Charts each project's key-node completion rate as a horizontal bar chart and maps a clicked bar
 * back to its project. The list of projects with approved plans comes from a SQL query and is
 * cached in the activity context. initial fills that cache if it is empty, changePortalCompany
 * refreshes it for a given company, and getConditionList renders it as a multi-select. When the
 * call comes from the portal, getECharts builds the query conditions from request parameters.
 * queryDataList calls "getProjectPlanKeyNodeRate" and stores the row count, and getOptions stores
 * the project oids in bar order. getSelectedProjectOid reads those oids, so it relies on
 * getOptions having run earlier in the same activity context.
 */
package org.evlaren.financemanagement.readymoneymangement.main;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportEChartsMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;

/**
 * 项目关键节点完成情况分析
 */
public class ProjectKeyNodeCompleteRateAnalysisMain extends ReportEChartsMain {

	/**
	 * Activity-context key under which the project list for the selector is cached.
	 */
	private static final String PROJECTKEYNODECOMPLETEPROJECTS = "ProjectKeyNodeCompleteProjects";
	/**
	 * Activity-context key for the project oids, kept in the same order as the chart's bars.
	 */
	private static final String PROJECTOIDS = "projectOids";

	@Override
	public void changeCompany() throws BfpException {
		super.changeCompany();
	}

	/**
	 * Re-runs the project query for the "companyOid" parameter, replaces the cached list and
	 * returns true to the caller.
	 */
	public void changePortalCompany() throws BfpException {
		setUiEvent(true);
		String companyOid = getParameter("companyOid");
		List<Map<String, String>> projects = queryVoucherProjects(companyOid);
		// 缓存已录入计划的项目
		getBfpActivityContext().put(PROJECTKEYNODECOMPLETEPROJECTS, projects);
		addInitData("returnValue", true);
	}

	@Override
	public void initial() throws BfpException {
		super.initial();
		// The cached list is reused only when it is non-empty; an empty list triggers a new query.
		// With no current company the query gets an empty oid, which drops the company filter.
		List<Map<String, String>> projects = (List<Map<String, String>>) getBfpActivityContext()
				.get(PROJECTKEYNODECOMPLETEPROJECTS);
		if (projects == null || projects.isEmpty()) {
			projects = queryVoucherProjects(getCompany() == null ? "" : getCompany().getOid());
			// 缓存已录入计划的项目
			getBfpActivityContext().put(PROJECTKEYNODECOMPLETEPROJECTS, projects);
		}
	}

	@Override
	protected List initComboboxDatas(String property, MQueryScheme mQueryScheme) throws BfpException {
		// Only for the project combobox: if the staff member has authorized project ids, they are
		// appended as-is after "in". The value must therefore already be a parenthesized SQL list.
		if (property.equals("project")) {
			String projectids = SaleManagementUtils.getAllProjectAuthorizeOidsByStaff(getUser().getStaff());
			if (!StringUtils.isEmpty(projectids)) {
				getBfpActivityContext().put("promptParamCustomWhere",
						new StringBuilder(" or ProjectVO.oid in ").append(projectids).toString());
			}
		}
		return super.initComboboxDatas(property, mQueryScheme);
	}

	@SuppressWarnings("unchecked")
	private List<Map<String, String>> queryVoucherProjects(String companyOid) throws BfpException {
		// 单引号转义，防止SQL注入
		String companyCon = StringUtils.isEmpty(companyOid) ? ""
				: new StringBuilder(" and pp.fcompanyOid = '").append(companyOid.replace("'", "''")).append("'").toString();
		// The WHERE clause on pp.fstatus drops rows where the plan join found nothing, so only
		// projects with a matching plan remain. DISTINCT removes the repeats that come from
		// several plan lines. Wrapping FMODULECON in commas makes the match exact: "1,9,12"
		// becomes ",1,9,12," and matches, while "19" becomes ",19," and does not.
		String sql = new StringBuilder(
				"select distinct(project.fOid) oid, project.fName name, project.fCode FROM TPROJECT project LEFT JOIN TProjectPlanLine line ")
						.append(" ON project.fOid = line.fproject AND line.fcontrolLevel = 1 and line.foperationStatus !=3 LEFT JOIN tprojectplan pp ")
						.append("ON pp.foid= line.fparent AND pp.fplantype=1 LEFT JOIN TTaskClass c ON c.foid= pp.FSPECPLANTYPE  AND c.ftasktype = 1 ")
						.append(" WHERE pp.fstatus= 3 and project.FCLOSE=0  and ','+project.FMODULECON+',' like '%,9,%' ")
						.append(companyCon).append(" order by project.fCode").toString();
		List<Map<String, String>> projects = findBySQLMap(sql);
		return projects;
	}

	@Override
	public void setQeruySchemeParam() throws BfpException {
		super.setQeruySchemeParam();
	}

	/**
	 * The company, year and month conditions are hidden, so they carry values without being shown;
	 * company defaults to the current company's oid, or "" if there is none. Project is the only
	 * visible filter, built from the cached project list.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;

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
		condition.setDefalutValue(getCompany() == null ? "" : getCompany().getOid());
		condition.setVisible(false);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("year");
		condition.setLabel("年月");
		condition.setAddWidth(true);
		condition.setNullProperty(false);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy");
		condition.setWidth(70);
		condition.setLabelWidth(60);
		condition.setVisible(false);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("month");
		condition.setLabel("");
		condition.setNullProperty(false);
		condition.setDataType((short) 6);
		condition.setFormat("MM");
		condition.setWidth(60);
		condition.setLabelWidth(0);
		condition.setVisible(false);
		conditionList.add(condition);

		// 项目
		@SuppressWarnings("unchecked")
		List<Map<String, String>> projects = (List<Map<String, String>>) getBfpActivityContext()
				.get(PROJECTKEYNODECOMPLETEPROJECTS);
		StringBuffer sb = new StringBuffer();
		// Builds a multi-select in raw HTML with one option per cached project; the names are
		// passed through escapeXMLstr. A null or empty cache produces an empty select.
		sb.append("<select name ='project' class='sel' style='width:120px;' multiple>");
		if (projects != null && !projects.isEmpty()) {
			for (Map<String, String> item : projects) {
				sb.append("<option value='").append(item.get("oid")).append("'>").append(StringUtils.escapeXMLstr(item.get("name")))
						.append("</option>");
			}
		}
		sb.append("</select>");

		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setDataType((short) 3);
		condition.setNullProperty(true);
		condition.setMulti(true);
		// The select markup is supplied as the condition's component, so the project list comes
		// from the cache and not from a query scheme.
		condition.setComp(sb.toString());
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		return conditionList;
	}

	@Override
	public void queryData() throws BfpException {
		super.queryData();
	}

	@Override
	public void getECharts() throws BfpException {
		String fromPortal = getParameter("fromPortal");
		// Only the exact string "true" switches to portal mode. In that mode the company, project,
		// year and month request parameters become the conditions stored under "queryDataList"
		// before the base chart logic runs.
		if (StringUtils.isNotEmpty(fromPortal) && fromPortal.equals("true")) {
			String companyOid = getParameter("company");
			String projectOid = getParameter("project");
			String year = getParameter("year");
			String month = getParameter("month");

			Map<String, String> conds = CollectionUtils.map().put("company", companyOid).put("project", projectOid)
					.put("year", year).put("month", month).get();
			List<ReportQueryData> queryDataList = new ArrayList<ReportQueryData>();
			ReportQueryData queryData;
			for (String key : conds.keySet()) {
				queryData = new ReportQueryData();
				queryData.setProperty(key);
				queryData.setQueryValue(conds.get(key));
				queryDataList.add(queryData);
			}
			getBfpActivityContext().put("queryDataList", queryDataList);
		}
		super.getECharts();
	}

	@SuppressWarnings("unchecked")
	public Map getOptions(List dataList) throws BfpException {
		List yAxisData = new ArrayList();
		List<String> projectOids = new ArrayList<String>();
		List seriesData = new ArrayList();
		if (dataList != null && !dataList.isEmpty()) {
			for (int i = 0; i < dataList.size(); i++) {
				Map item = (Map) dataList.get(i);
				yAxisData.add(item.get("projectName"));
				projectOids.add((String) item.get("oid"));
				seriesData.add(item.get("rate"));
			}

		}
		getBfpActivityContext().put(PROJECTOIDS, projectOids);

		getHelper().getOption().put("color", "#1CB5FF");
		getHelper().getOption()
				.put("grid",
						CollectionUtils.map().put("containLabel", true).put("top", "6%").put("left", "3%")
								.put("right", "12%").put("bottom", "1%").get());
		getHelper().getOption()
				.put("tooltip",
						CollectionUtils.map().put("trigger", "axis")
								.put("axisPointer", CollectionUtils.map().put("type", "shadow").get()).get());
		// The x axis is fixed from 0 to 100, so rates are drawn as percentages on a constant
		// scale.
		getHelper().getOption()
				.put("xAxis",
						CollectionUtils.map().put("min", "0").put("max", "100").put("type", "value")
								.put("axisLine", CollectionUtils.map().put("show", false).get())
								.put("axisTick", CollectionUtils.map().put("show", false).get()).get());
		getHelper().getOption()
				.put("yAxis",
						CollectionUtils.map().put("type", "category")
								.put("axisTick", CollectionUtils.map().put("show", false).get())
								.put("axisLine", CollectionUtils.map().put("lineStyle",
										CollectionUtils.map().put("color", "#CCCCCC").get()).get())
								.put("axisLabel",
										CollectionUtils.map()
												.put("textStyle",
														CollectionUtils.map().put("color", "#666666").get())
												.put("rotate", "40").put("formatter", "").get())
								.put("data", yAxisData).get());

		// 纵向滚动条，超过11行时可见区域约显示11行
		int endPercent = yAxisData.isEmpty() ? 100 : 1100 / yAxisData.size();
		// The zoom end is 1100 divided by the number of projects, using integer division. For
		// example, 22 projects give an end of 50, so half the bars, about 11, are visible. With 11
		// projects or fewer, no dataZoom is added.
		if(yAxisData.size() > 11) {
			List dataZooms = new ArrayList();
			String[] yAxisIndex = { "0" };
			dataZooms.add(CollectionUtils.map().put("type", "slider").put("yAxisIndex", yAxisIndex).put("start", "0")
					.put("end", endPercent).get());
			getHelper().getOption().put("dataZoom", dataZooms);
		}
		// Draws a dotted reference line at x = 70 and labels its end "70%".
		List markLineData = new ArrayList();
		markLineData.add(
				CollectionUtils.map().put("xAxis", "70").put("lineStyle", CollectionUtils.map().put("width", "2")
						.put("type", "dotted").put("color", "#FFAC84").get()).get());

		List seriesList = new ArrayList();
		// The list is placed in the option before it is filled; the series added next appears in
		// the option because both refer to the same list object.
		getHelper().getOption().put("series", seriesList);
		seriesList.add(CollectionUtils.map().put("type", "bar").put("barWidth", "20").put("data", seriesData)
				.put("markLine",
						CollectionUtils.map().put("symbol", "none").put("data", markLineData)
								.put("label", CollectionUtils.map().put("position", "end").put("formatter", "70%").get())
								.get())
				.get());

		// The count is read from the value queryDataList stored, so it is null if no query has
		// run. The response wraps this count together with the option.
		Integer projectCount = (Integer) getBfpActivityContext().get("projectCount");
		Map response = CollectionUtils.map().put("projectCount", projectCount).put("option", getHelper().getOption())
				.get();
		return response;
	}

	/**
	 * 前端柱图点击
	 */
	public void getSelectedProjectOid() {
		// "index" is the position of the clicked bar and is parsed with Integer.valueOf, which
		// throws NumberFormatException on non-numeric input. It is looked up in the oid list that
		// getOptions stored for the same rows.
		setUiEvent(true);
		Integer index = Integer.valueOf(getParameter("index"));
		@SuppressWarnings("unchecked")
		List<String> projectOids = (List<String>) getBfpActivityContext().get(PROJECTOIDS);
		if (projectOids != null && projectOids.size() > index) {
			addInitData("returnValue", projectOids.get(index));
		} else {
			addInitData("returnValue", projectOids.get(index));
		}
	}

	/**
	 * Builds an ECharts title map. "text" is always set, while every other key is added only when
	 * its string is non-empty or its style map is non-null.
	 */
	private Map setEchartTitle(String text, String subtext, String x, String y, String top, String left, String bottom,
			String right, Map textStyle, Map subtextStyle) {
		Map title = new HashMap();
		title.put("text", text); // 标题
		if (StringUtils.isNotEmpty(subtext)) {
			title.put("subtext", subtext);
		}
		if (StringUtils.isNotEmpty(x)) {
			title.put("x", x);
		}
		if (StringUtils.isNotEmpty(y)) {
			title.put("y", y);
		}
		if (StringUtils.isNotEmpty(top)) {
			title.put("top", top);
		}
		if (StringUtils.isNotEmpty(left)) {
			title.put("left", left);
		}
		if (StringUtils.isNotEmpty(bottom)) {
			title.put("bottom", bottom);
		}
		if (StringUtils.isNotEmpty(right)) {
			title.put("right", right);
		}
		if (textStyle != null) {
			title.put("textStyle", textStyle);
		}
		if (subtextStyle != null) {
			title.put("subtextStyle", subtextStyle);
		}
		return title;
	}

	/**
	 * Passes the filter values as a single Map argument and casts the service result straight to a
	 * list. The list's size is stored as "projectCount" for getOptions, so a null result throws at
	 * size().
	 */
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		Map<String, String> conds = toParameterMap(queryDataList);
		List<ServiceParam> params = new ArrayList<ServiceParam>();
		params.add(new ServiceParam(conds, Map.class));
		@SuppressWarnings("unchecked")
		List dataList = (List) InvokeCtrlService("getProjectPlanKeyNodeRate", params);
		// 需要保存在后台获取echart的option
		getBfpActivityContext().put("projectCount", dataList.size());
		return dataList;
	}

	/**
	 * Returning Integer.MAX_VALUE means every project is requested in one page, which the chart's
	 * scrolling then handles.
	 */
	public int getPageSize() {
		return Integer.MAX_VALUE;
	}

	/**
	 * Returns null, so this report defines no table column titles.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		return null;
	}
}
