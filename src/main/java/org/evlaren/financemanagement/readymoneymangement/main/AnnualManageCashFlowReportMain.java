/*
 * Builds a yearly operating cash flow report as an ECharts bar-and-line chart. Its filters are a
 * hidden company, year and month plus a multi-select project filter. The project list comes from
 * approved yearly records (status 3) and is cached in the activity context: initial or
 * changePortalCompany fill the cache, and getConditionList reads it. queryDataList calls a backend
 * service, returns its rows and stores the returned project names, which getOptions adds to the
 * chart result with each row's flag. Portal calls to getECharts build the filter values from
 * request parameters before the base class runs.
 */
package org.evlaren.financemanagement.readymoneymangement.main;

import java.lang.reflect.InvocationTargetException;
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

public class AnnualManageCashFlowReportMain extends ReportEChartsMain {

	/**
	 * Context key for the cached project list, which changePortalCompany, initial and
	 * getConditionList all share.
	 */
	private static final String ANNUALMANAGECASHFLOWPROJECTS = "AnnualManageCashFlowProjects";
	/**
	 * Context key under which queryDataList stores project names for getOptions to return.
	 */
	private static final String PROJECTNAMES = "projectNames";

	@Override
	public void changeCompany() throws BfpException {
		super.changeCompany();
	}

	/**
	 * Reloads the cached project list for the company oid passed as a request parameter. Unlike
	 * initial, it overwrites any list already cached, then reports success through the init data
	 * entry returnValue.
	 */
	public void changePortalCompany() throws BfpException {
		setUiEvent(true);
		String companyOid = getParameter("companyOid");
		List<Map<String, String>> projects = queryVoucherProjects(companyOid);
		getBfpActivityContext().put(ANNUALMANAGECASHFLOWPROJECTS, projects);
		addInitData("returnValue", true);
	}

	@Override
	public void setQeruySchemeParam() throws BfpException {
		super.setQeruySchemeParam();
	}

	@Override
	public void initial() throws BfpException {
		super.initial();
		// Unchecked cast: the entry is expected to hold the rows that queryVoucherProjects
		// returned.
		List<Map<String, String>> projects = (List<Map<String, String>>) getBfpActivityContext()
				.get(ANNUALMANAGECASHFLOWPROJECTS);
		// Queries only when nothing usable is cached, so a list stored by changePortalCompany is
		// kept. An empty cached list is queried again.
		if (projects == null || projects.isEmpty()) {
			projects = queryVoucherProjects(getCompany() == null ? "" : getCompany().getOid());
			getBfpActivityContext().put(ANNUALMANAGECASHFLOWPROJECTS, projects);
		}
	}

	/**
	 * Returns distinct project oid/name rows from approved (status 3) yearly records. An empty or
	 * null oid drops the company filter, so projects of every company are listed.
	 */
	private List<Map<String, String>> queryVoucherProjects(String companyOid) throws BfpException {
		// Single quotes in the oid are doubled so the value stays one SQL string literal, e.g. O'x
		// becomes 'O''x'.
		String companyCon = StringUtils.isEmpty(companyOid) ? ""
				: new StringBuilder(" and manage.fcompanyOid = '").append(companyOid.replace("'", "''")).append("'")
						.toString();
		// The left join keeps records whose project has no TPROJECT row; such rows come back with
		// a null name.
		String sql = new StringBuilder(
				"select distinct(Fproject) oid, project.fName name from TYearManageMoney manage left join TPROJECT project on project.fOid = manage.Fproject where manage.fStatus = 3 ")
						.append(companyCon).toString();
		List projects = findBySQLMap(sql);
		return projects;
	}

	@SuppressWarnings("unchecked")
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
		// Like initial, a missing current company gives an empty oid.
		condition.setDefalutValue(this.getCompany() == null ? "" : this.getCompany().getOid());
		condition.setVisible(false);
		conditionList.add(condition);

		// 年份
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

		// 月份
		condition = new ReportCondition();
		// Month has an empty label and zero label width, so it appears right after the year field
		// as one year-month input.
		condition.setProperty("month");
		condition.setLabel("");
		condition.setNullProperty(false);
		condition.setDataType((short) 6);
		condition.setFormat("MM");
		condition.setWidth(60);
		condition.setLabelWidth(0);
		condition.setVisible(false);
		conditionList.add(condition);

		List<Map<String, String>> projects = (List<Map<String, String>>) getBfpActivityContext()
				.get(ANNUALMANAGECASHFLOWPROJECTS);
		// The project selector is raw HTML built from the stored list; oid is inserted unescaped
		// and name is HTML-escaped. An empty or missing list yields an empty select.
		StringBuffer sb = new StringBuffer();
		sb.append("<select name ='project' class='sel' style='width:120px;' multiple>");
		if (projects != null && !projects.isEmpty()) {
			for (Map<String, String> item : projects) {
				sb.append(new StringBuilder("<option value='").append(item.get("oid")).append("'>")
						.append(StringUtils.escapeXMLstr(item.get("name"))).append("</option>").toString());
			}
		}
		sb.append("</select>");

		// 项目
		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setDataType((short) 3);
		// The project filter may be left empty.
		condition.setNullProperty(true);
		condition.setMulti(true);
		condition.setComp(sb.toString());
		condition.setAdvancedConditio(false);
		conditionList.add(condition);

		return conditionList;
	}

	@Override
	public void queryData() throws BfpException {
		// 页面显示和查询
		super.queryData();
	}

	@Override
	public void getECharts() throws BfpException {
		// Portal requests bypass the condition form. The four request parameters become the query
		// filter list stored in the context, and only the exact value "true" triggers this.
		String fromPortal = getParameter("fromPortal");
		if (StringUtils.isNotEmpty(fromPortal) && fromPortal.equals("true")) {
			String companyOid = getParameter("company");
			String projectOid = getParameter("project");
			String year = getParameter("year");
			String month = getParameter("month");

			Map<String, String> conds = CollectionUtils.map().put("company", companyOid).put("project", projectOid)
					.put("year", year).put("month", month).get();
			List<ReportQueryData> queryDataList = new ArrayList<ReportQueryData>();
			ReportQueryData queryData = null;
			for (String key : conds.keySet()) {
				queryData = new ReportQueryData();
				queryData.setProperty(key);
				queryData.setQueryValue(conds.get(key));
				queryDataList.add(queryData);
			}
			getBfpActivityContext().put("queryDataList", queryDataList);
		}
		// 图表ID，选项，数据列表
		super.getECharts();
	}

	/**
	 * Builds the chart option on the helper and returns it together with the stored project names
	 * and the flags. Each row of dataList gives the x label from "date" and one value per series
	 * from curIn, curOut, curNet and totalNet.
	 */
	public Map getOptions(List dataList) throws BfpException {
		String[] legendData = new String[] { "经营现金流入", "经营现金流出", "当期经营净现金流", "累计经营净现金流" };
		String[] legendCodes = new String[] { "curIn", "curOut", "curNet", "totalNet" };

		// 设置网格
		Map grid = new HashMap();
		grid.put("top", "30");
		grid.put("bottom", "20%");
		getHelper().getOption().put("grid", grid);
		// Colors are applied to series in order, so they line up with legendData and legendCodes.
		getHelper().getOption().put("color", new String[] { "#337AB7", "#ED7D31", "#A5A5A5", "#FFC000" });
		// 设置提示
		Map tooltipMap = new HashMap();
		tooltipMap.put("trigger", "axis");
		tooltipMap.put("formatter", "");
		getHelper().getOption().put("tooltip", tooltipMap);
		// 设置图例
		Map legendMap = new HashMap();
		legendMap.put("bottom", "10");
		legendMap.put("data", legendData);
		getHelper().getOption().put("legend", legendMap);
		// 设置X轴数据
		List<String> flags = new ArrayList<String>();
		List xAxisData = new ArrayList();
		// A null dataList gives empty axis and series data instead of failing.
		if (dataList != null) {// 有数据
			for (int i = 0; i < dataList.size(); i++) {
				Map item = (Map) dataList.get(i);
				// flags stays index-aligned with xAxisData, one entry per row.
				flags.add((String) item.get("flag"));
				xAxisData.add(item.get("date"));
			}
		}
		List xAxis = new ArrayList();
		Map xAxisMap = new HashMap();
		xAxisMap.put("type", "category");
		xAxisMap.put("data", xAxisData);
		Map axisPointer = new HashMap();
		axisPointer.put("type", "shadow");
		xAxisMap.put("axisPointer", axisPointer);
		Map axisLabel = new HashMap();
		xAxisMap.put("axisLabel", axisLabel);
		xAxis.add(xAxisMap);
		getHelper().getOption().put("xAxis", xAxis);
		// 设置Y轴
		List yAxis = new ArrayList();
		Map leftYAxis = CollectionUtils.map().put("name", "万元(柱图)").put("type", "value").get();

		yAxis.add(leftYAxis);
		Map rightYAxis = CollectionUtils.map().put("name", "万元(折线)").put("type", "value")
				.put("splitLine", CollectionUtils.map().put("show", false).get()).get();
		yAxis.add(rightYAxis);
		getHelper().getOption().put("yAxis", yAxis);
		// 设置图系
		List seriesList = new ArrayList();
		for (int i = 0; i < legendCodes.length; i++) {
			String legendCode = legendCodes[i];
			Map seriesMap = new HashMap();
			seriesMap.put("name", legendData[i]);
			// Inflow and outflow are bars on the first y axis. Net and cumulative net are lines on
			// the second axis, which hides its split lines so that only the left axis draws grid
			// lines.
			if (legendCode.equals("curIn") || legendCode.equals("curOut")) {
				seriesMap.put("type", "bar");
			} else {
				seriesMap.put("type", "line");
				seriesMap.put("yAxisIndex", "1");
			}
			List data = new ArrayList();
			if (dataList != null) {
				for (int j = 0; j < dataList.size(); j++) {
					Map item = (Map) dataList.get(j);
					data.add(item.get(legendCode));
				}
			}
			seriesMap.put("data", data);
			seriesList.add(seriesMap);
		}
		getHelper().getOption().put("series", seriesList);
		// Reads what the latest queryDataList stored; this is null if no query has run in this
		// context.
		List<String> projectNames = (List<String>) getBfpActivityContext().get(PROJECTNAMES);
		Map result = CollectionUtils.map().put("projectNames", projectNames).put("flags", flags)
				.put("option", getHelper().getOption()).get();
		return result;
	}

	@Override
	public String parseConditionHTMLFlex(ReportCondition condition)
			throws BfpException, IllegalAccessException, InvocationTargetException, NoSuchMethodException {
		String conditionHTML = super.parseConditionHTMLFlex(condition);
		return conditionHTML;
	}

	@Override
	protected List initComboboxDatas(String property, MQueryScheme mQueryScheme) throws BfpException {
		// For the project combobox, projects the staff member is authorized for are added as an OR
		// clause. The returned string is appended unchanged after "in", so it has to be a complete
		// SQL list; an empty result adds no clause.
		if (property.equals("project")) {
			String projectids = SaleManagementUtils.getAllProjectAuthorizeOidsByStaff(getUser().getStaff());
			if (!StringUtils.isEmpty(projectids)) {
				getBfpActivityContext().put("promptParamCustomWhere",
						new StringBuilder(" or ProjectVO.oid in ").append(projectids).toString());
			}
		}
		return super.initComboboxDatas(property, mQueryScheme);
	}

	/**
	 * Turns the filters into a parameter map and calls the backend service
	 * getAnnualManageCashFlowValue. It returns the service's dataList entry and stores its
	 * projectNames entry for getOptions.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		Map<String, String> conds = toParameterMap(queryDataList);
		List<ServiceParam> params = new ArrayList<>();
		params.add(new ServiceParam(conds, Map.class));
		Map response = (Map) InvokeCtrlService("getAnnualManageCashFlowValue", params);
		List dataList = (List) response.get("dataList");
		List<String> projectNames = (List<String>) response.get("projectNames");
		getBfpActivityContext().put(PROJECTNAMES, projectNames);
		return dataList;
	}

	public int getPageSize() {
		// 不分页
		return Integer.MAX_VALUE;
	}

	/**
	 * Returns null, so no table column titles are defined.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		return null;
	}

}
