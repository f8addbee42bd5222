/*
 * Serves a report page that monitors project dynamic cost: it lists projects for a chosen company,
 * gathers cost figures from a controller service and turns them into summary cards plus one
 * ECharts gauge per project. queryVoucherProjects records the raw company oid in the activity
 * context, and initComboboxDatas and queryDataList later read it back from there. queryDataList
 * returns a two-element list, summary cards first and ranking items second, which getOptions then
 * turns into chart options. queryDataList also stores the ranked project oids in the same order as
 * the ranking, so getSelectedProjectOid can map a clicked gauge index back to its project.
 */
package org.evlaren.financemanagement.readymoneymangement.main;

import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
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
import org.evlaren.web.utils.EChartsHelper;

/**
 * 项目动态成本监控
 */
public class ProjectDynamicCostMonitoringMain extends ReportEChartsMain {

	/**
	 * 保存查询到的所有项目 信息到上下文中
	 */
	private static final String PROJECTDYNAMICCOSTPROJECTS = "ProjectDynamicCostProjects";

	/**
	 * Reloads the project list for the company in the "company" request parameter and replaces the
	 * cached list, then reports true to the caller.
	 */
	@Override
	public void changeCompany() throws BfpException {
		super.changeCompany();
		String companyOid = getParameter("company");
		List<Map<String, String>> projects = queryVoucherProjects(companyOid);
		getBfpActivityContext().put(PROJECTDYNAMICCOSTPROJECTS, projects);
		super.addInitData("returnValue", true);
	}

	/**
	 * 门户公司项目切换事件
	 */
	public void changePortalCompany() throws BfpException {
		// The portal variant reads the oid from a parameter named "companyOid" rather than
		// "company"; otherwise it refreshes the cache the same way.
		super.setUiEvent(true);
		String companyOid = getParameter("companyOid");
		List<Map<String, String>> projects = queryVoucherProjects(companyOid);
		getBfpActivityContext().put(PROJECTDYNAMICCOSTPROJECTS, projects);
		super.addInitData("returnValue", true);
	}

	/**
	 * 根据公司oid 查询对应项目
	 */
	private List<Map<String, String>> queryVoucherProjects(String companyOid) throws BfpException {
		// The oid is stored before the sentinel is mapped away, so the context can still hold
		// "_DefaultCompanyOId", which initComboboxDatas and queryDataList test for.
		getBfpActivityContext().put("companyOid", companyOid);
		// The sentinel and null both end up with no company clause, so projects of every company
		// are returned.
		companyOid = "_DefaultCompanyOId".equals(companyOid) ? "" : companyOid;
		String companyCon = StringUtils.isEmpty(companyOid) ? ""
				: new StringBuilder(" and cost.fcompanyOid = '").append(escapeSql(companyOid)).append("'").toString();
		// Only predictions with status 3 count, and each project appears once, ordered by its
		// code. The left join keeps a prediction row even when no matching project exists, leaving
		// its name null.
		String sql = new StringBuilder(
				"select distinct(Fproject) oid, project.fName name, project.fCode from TCOSTPREDICTION cost left join TPROJECT project on project.fOid = cost.FPROJECT where cost.fStatus = 3 ")
						.append(companyCon).append(" order by project.fCode")
						.toString();
		// The raw list is returned as-is under an unchecked conversion to the map-list type.
		List projects = findBySQLMap(sql);
		return projects;
	}

	/**
	 * 转义单引号，防止拼接查询语句时被注入
	 */
	private static String escapeSql(String value) {
		// Each single quote is doubled, e.g. a'b becomes a''b, so the value stays inside the
		// quoted literal it is appended into; null passes through unchanged.
		return value == null ? null : value.replace("'", "''");
	}

	@Override
	public void setQeruySchemeParam() throws BfpException {
		super.setQeruySchemeParam();
	}

	@Override
	public String parseConditionHTMLFlex(ReportCondition condition)
			throws BfpException, IllegalAccessException, InvocationTargetException, NoSuchMethodException {
		String conditionHTML = super.parseConditionHTMLFlex(condition);
		return conditionHTML;
	}

	@Override
	public void initial() throws BfpException {
		super.initial();
		// The cached list is read back under an unchecked cast from the context.
		List<Map<String, String>> projects = (List<Map<String, String>>) getBfpActivityContext()
				.get(PROJECTDYNAMICCOSTPROJECTS);
		// 如果为空则需要进行查询
		if (projects == null || projects.isEmpty()) {
			// With no current company an empty oid is passed, which queryVoucherProjects treats as
			// "no company filter". An empty result is cached too, so it is queried again on the
			// next initial call.
			projects = queryVoucherProjects(getCompany() == null ? "" : getCompany().getOid());
			getBfpActivityContext().put(PROJECTDYNAMICCOSTPROJECTS, projects);
		}
	}

	@Override
	protected List initComboboxDatas(String property, MQueryScheme mQueryScheme) throws BfpException {
		// Only the project combobox is narrowed, and noCompany is set on its scheme. The extra
		// where clause is put only when the staff member has authorized project oids; otherwise
		// nothing is written and any earlier value stays in the context.
		if (property.equals("project")) {
			mQueryScheme.setValue("noCompany", true);
			String companyOid = (String) getBfpActivityContext().get("companyOid");
			String projectids = SaleManagementUtils.getAllProjectAuthorizeOidsByStaff(getUser().getStaff());
			if (!StringUtils.isEmpty(projectids)) {
				// The company clause is dropped for the group-wide sentinel. The oid string is
				// appended right after " in ", so its text has to form the whole list expression
				// itself.
				super.getBfpActivityContext().put("promptParamCustomWhere",
						new StringBuilder(
								"_DefaultCompanyOId".equals(companyOid) ? " " : new StringBuilder("and ProjectVO.company.oid='").append(escapeSql(companyOid)).append("'  ").toString())
										.append(" and ProjectVO.oid in ").append(projectids).toString());
			}
		}
		return super.initComboboxDatas(property, mQueryScheme);
	}

	/**
	 * Builds four conditions in a fixed order: hidden company defaulting to the current company,
	 * hidden year and month fields of type 6 formatted as yyyy and MM, and a visible, nullable,
	 * multi-select project combobox.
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
		condition.setDefalutValue(getCompany().getOid());
		condition.setVisible(false);
		conditionList.add(condition);
		// 年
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
		// 月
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
		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setNullProperty(true);
		condition.setMulti(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		condition.setDefalutValue(null);
		condition.setVisible(true);
		conditionList.add(condition);
		return conditionList;
	}

	@Override
	public void queryData() throws BfpException {
		super.queryData();
	}

	@Override
	public void getECharts() throws BfpException {
		// Only when fromPortal is exactly "true" are the query conditions built from the request
		// parameters, bypassing the condition form.
		String fromPortal = getParameter("fromPortal");
		if (StringUtils.isNotEmpty(fromPortal) && fromPortal.equals("true")) {
			// 从门户进入,直接刷新EChart图表
			String companyOid = getParameter("company");
			String projectOid = getParameter("project");
			String year = getParameter("year");
			String month = getParameter("month");
			Map<String, String> conds = CollectionUtils.map().put("company", companyOid).put("project", projectOid)
					.put("year", year).put("month", month).get();
			// 封装查询条件，设置查询条件
			List<ReportQueryData> queryDataList = new ArrayList<ReportQueryData>();
			for (String key : conds.keySet()) {
				ReportQueryData queryData = new ReportQueryData();
				queryData.setProperty(key);
				queryData.setQueryValue(conds.get(key));
				queryDataList.add(queryData);
			}
			// The list must be in the context before super.getECharts() runs, which is why this
			// happens first.
			getBfpActivityContext().put("queryDataList", queryDataList);
		}
		super.getECharts();
	}

	/**
	 * Anything other than a two-element list yields a map holding only an empty rankingList. Each
	 * ranking item becomes one separate gauge option in rankingList, in the same order.
	 */
	public Map getOptions(List dataList) throws BfpException {
		Map resultMap = new HashMap();
		List rankingList = new ArrayList();
		resultMap.put("rankingList", rankingList);
		if (dataList != null && dataList.size() == 2) {
			List costInfos = (List) dataList.get(0);
			resultMap.put("costInfos", costInfos);
			List diffList = (List) dataList.get(1);
			for (int i = 0; i < diffList.size(); i++) {
				Map item = (Map) diffList.get(i);
				String projectName = (String) item.get("projectName");
				// These values are cast to String, so the service has to supply them as strings or
				// the cast fails.
				String targetCost = (String) item.get("targetCost");
				String dynamicCost = (String) item.get("dynamicCost");
				BigDecimal rate = NumberUtils.getBD(item.get("rate"));
				// A fresh helper is created for every project, so titles and series never carry
				// over between gauges.
				EChartsHelper echart = new EChartsHelper(this);
				List titles = new ArrayList();
				// title
				Map textStyle = CollectionUtils.map().put("fontSize", "12").put("color", "#337AB7").get();
				titles.add(setEchartTitle(projectName, null, "5", "10", null, null, textStyle, null));
				// sub title
				textStyle = CollectionUtils.map().put("fontSize", "12").put("color", "#363636").get();
				Map subtextStyle = CollectionUtils.map().put("fontSize", "12").get();
				titles.add(setEchartTitle(targetCost, "目标成本 (万元)", null, "5", "5", null, textStyle, subtextStyle));
				titles.add(setEchartTitle(dynamicCost, "动态成本 (万元)", null, null, "5", "3", textStyle, subtextStyle));
				// 偏差率
				titles.add(CollectionUtils.map().put("text", "偏差率").put("x", "center").put("y", "40%")
						.put("textStyle",
								CollectionUtils.map().put("fontSize", "13").put("fontWeight", "normal").get())
						.get());
				echart.put("title", titles);
				List series = new ArrayList();
				Map seriesItem = new HashMap();
				seriesItem.put("type", "gauge");
				seriesItem.put("radius", "70%");
				// detail
				seriesItem.put("detail", CollectionUtils.map().put("formatter", "{value}%").put("fontSize", "13")
						.put("fontWeight", "bold").get());
				List data = new ArrayList();
				Map dataItem = new HashMap();
				dataItem.put("value", rate);
				data.add(dataItem);
				seriesItem.put("data", data);
				// The gauge spans -10 to 10 and the rate is shown as a percentage.
				seriesItem.put("min", "-10");
				seriesItem.put("max", "10");
				// axisLine
				List color = new ArrayList();
				// The colour stops are fractions of the axis. The range covers 20 units, so 0.8
				// ends at -10 + 16 = 6, and rates above 6 are drawn in the red segment.
				String[] firstPart = { "0.8", "#1CB5FF" };
				String[] secondPart = { "1", "#C23531" };
				color.add(firstPart);
				color.add(secondPart);
				seriesItem.put("axisLine", CollectionUtils.map()
						.put("lineStyle", CollectionUtils.map().put("color", color).put("width", "7").get()).get());
				// splitLine
				seriesItem.put("splitLine", CollectionUtils.map().put("length", "7").get());
				// pointer
				seriesItem.put("pointer", CollectionUtils.map().put("width", "5").get());
				series.add(seriesItem);
				echart.put("series", series);
				rankingList.add(echart.getOption());
			}
			return resultMap;
		}

		return resultMap;
	}

	/**
	 * 组装eChart title信息
	 */
	private Map setEchartTitle(String text, String subtext, String top, String left, String bottom, String right,
			Map textStyle, Map subtextStyle) {
		// text is always put, even when null. The other keys are added only when given, so ECharts
		// falls back to its defaults for the missing ones.
		Map title = new HashMap();
		title.put("text", text);
		if (StringUtils.isNotEmpty(subtext)) {
			title.put("subtext", subtext);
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

	public List<ReportQueryTitle> getTableTitle() {
		return null;
	}

	/**
	 * The array order fixes the order of the four summary cards built in queryDataList.
	 */
	private static final String[] DYNAMICCOSTFIELDS = new String[] { "totalTargetCost", "dynamicCost", "diffCost",
			"happenCost" };

	public int getPageSize() {
		return Integer.MAX_VALUE;
	}

	private static final String PROJECTOIDS = "projectOids";

	/**
	 * Precondition: queryDataList has already run in this activity. A non-numeric index throws
	 * NumberFormatException, and an index beyond the ranking throws IndexOutOfBoundsException.
	 */
	public void getSelectedProjectOid() {
		super.setUiEvent(true);
		Integer index = Integer.valueOf(getParameter("index"));
		List<String> projectOids = (List<String>) getBfpActivityContext().get(PROJECTOIDS);
		super.addInitData("returnValue", projectOids.get(index));
	}

	/**
	 * The form's company value is replaced by the context oid, and the group-wide sentinel is sent
	 * to the service as the literal "集团".
	 */
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		Map<String, String> conds = toParameterMap(queryDataList);
		String companyOid = (String) getBfpActivityContext().get("companyOid");
		companyOid = "_DefaultCompanyOId".equals(companyOid) ? "集团" : companyOid;
		conds.put("company", companyOid);

		List<ServiceParam> params = new ArrayList<ServiceParam>();
		params.add(new ServiceParam(conds, Map.class));
		Map result = (Map) InvokeCtrlService("getProjectDynamicCostMonitoring", params);
		// The service result must contain monitoringInfo, whose keys feed both the cards and the
		// ranking.
		Map monitoringInfo = (Map) result.get("monitoringInfo");
		List dataList = new ArrayList();
		List costInfos = new ArrayList();
		// 目标成本、动态成本、成本偏差、已发生成本
		for (String costField : DYNAMICCOSTFIELDS) {
			Map item = new HashMap();
			if (costField.equals("totalTargetCost")) {
				item.put("name", "总目标成本（万元）");
				item.put("code", costField);
				item.put("value", monitoringInfo.get("finalCost"));
				item.put("rate", new StringBuilder("比上期调整   +").append(monitoringInfo.get("upChangeRate")).toString());
				item.put("color", "#009999");
			} else if (costField.equals("dynamicCost")) {
				item.put("name", "动态成本（万元）");
				item.put("code", costField);
				item.put("value", monitoringInfo.get("dynamicCost"));
				item.put("rate", new StringBuilder("比上期变动   +").append(monitoringInfo.get("upChangeRateD")).toString());
				item.put("color", "#FF9900");
			} else if (costField.equals("diffCost")) {
				item.put("name", "成本偏差（万元）");
				item.put("code", costField);
				item.put("value", monitoringInfo.get("diff"));
				item.put("rate", new StringBuilder("偏差率  ").append(monitoringInfo.get("diffRate")).toString());
				item.put("color", "#7D92E3");
			} else if (costField.equals("happenCost")) {
				item.put("name", "已发生成本（万元）");
				item.put("code", costField);
				item.put("value", monitoringInfo.get("happenCost"));
				// The happened-cost card joins both the contract and non-contract shares into one
				// caption.
				item.put("rate", new StringBuilder("合同成本  ").append(monitoringInfo.get("contractCostRate"))
						.append("     /     非合同成本  ").append(monitoringInfo.get("noContractCostRate")).toString());
				item.put("color", "#d48265");
			}
			costInfos.add(item);
		}
		dataList.add(costInfos);
		// 排名分析
		List diffList = (List) monitoringInfo.get("diffList");
		List<String> projectOids = new ArrayList<String>();
		List rankingList = new ArrayList();
		// A missing or empty diffList still adds an empty ranking list below, so the result always
		// has the two elements that getOptions checks for.
		if (diffList != null && !diffList.isEmpty()) {
			for (int i = 0; i < diffList.size(); i++) {
				Map diffItem = (Map) diffList.get(i);
				Map item = new HashMap();
				// Oids are collected in ranking order, keeping each index in step with its gauge.
				projectOids.add((String) diffItem.get("oid"));
				item.put("projectName", diffItem.get("projectName"));
				item.put("targetCost", diffItem.get("finalCost"));
				item.put("dynamicCost", diffItem.get("dynamicCost"));
				item.put("rate", diffItem.get("diffRate"));
				rankingList.add(item);
			}
		}
		dataList.add(rankingList);
		// Each query replaces the previous oid list.
		getBfpActivityContext().put(PROJECTOIDS, projectOids);
		return dataList;
	}

}
