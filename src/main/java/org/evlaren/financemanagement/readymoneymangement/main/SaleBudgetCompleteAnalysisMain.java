/*
 * Drives a sales-budget completion dashboard: it limits project choices by company and staff
 * authorization, fetches plan and achievement figures from the "getSalePlanRate" service, and
 * reshapes them into three dimension items, one of which becomes a pie chart option. The steps
 * share state through the activity context under the keys SaleBudgetCompleteProjects, companyOid,
 * promptParamCustomWhere, queryDataList_ and projectNamesMap. queryVoucherProjects records
 * companyOid, which initComboboxDatas and queryDataList later read. queryDataList stores
 * projectNamesMap, which getOptions reads, so the data query must run before the options are
 * built.
 */
package org.evlaren.financemanagement.readymoneymangement.main;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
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
 * Report page built on ReportEChartsMain: it overrides the base hooks for company changes,
 * combobox data, the query and chart options, and leaves the rest to the base class.
 */
public class SaleBudgetCompleteAnalysisMain extends ReportEChartsMain {

	/**
	 * Activity-context key for the cached project list, written by changeCompany,
	 * changePortalCompany and, when the list is missing, initial.
	 */
	private static final String SALEBUDGETCOMPLETEPROJECTS = "SaleBudgetCompleteProjects";
	
	@Override
	public void changeCompany() throws BfpException {
		// Base handling runs first; the project list is then refreshed from the "company" request
		// parameter, and the same call also stores that value under companyOid.
		super.changeCompany();
		String companyOid = getParameter("company");
		List<Map<String,String>> projects = queryVoucherProjects(companyOid);
		getBfpActivityContext().put(SALEBUDGETCOMPLETEPROJECTS, projects);
	}
	
	@Override
	public void setQeruySchemeParam() throws BfpException{
		super.setQeruySchemeParam();
	}
	
	/**
	 * 销售回款完成情况(公司变动刷新项目)
	 * @throws BfpException
	 */
	public void changePortalCompany() throws BfpException{
		// Portal variant of changeCompany that reads the parameter named "companyOid" instead of
		// "company"; it answers the caller through the returnValue init data.
		setUiEvent(true);
		String companyOid = getParameter("companyOid");
		List<Map<String,String>> projects = queryVoucherProjects(companyOid);
		getBfpActivityContext().put(SALEBUDGETCOMPLETEPROJECTS, projects);
		addInitData("returnValue", true);
	}
	
	@Override
	public void initial() throws BfpException {
		super.initial();
		List<Map<String,String>> projects = (List<Map<String,String>>)getBfpActivityContext().get(SALEBUDGETCOMPLETEPROJECTS);
		// Re-queries only when the cached list is missing or empty, so a company with no matching
		// projects is queried again on every initial call.
		if(projects == null || projects.isEmpty()){
			// With no current company, the empty string reaches queryVoucherProjects, which then
			// adds no company filter and lists projects of every company.
			projects = queryVoucherProjects(getCompany() == null ? "" : getCompany().getOid());
			getBfpActivityContext().put(SALEBUDGETCOMPLETEPROJECTS, projects);
		}
	}
	
	@Override
	protected List initComboboxDatas(String property, MQueryScheme mQueryScheme)
			throws BfpException {
		// Only the project combobox is narrowed; every other property goes straight to the base
		// implementation.
		if(property.equals("project")){
			mQueryScheme.setValue("noCompany", true);	
			
			// companyOid is the raw value stored by queryVoucherProjects, so the
			// "_DefaultCompanyOId" sentinel can still appear here.
			String companyOid = (String) getBfpActivityContext().get("companyOid");
			String projectids = SaleManagementUtils
					.getAllProjectAuthorizeOidsByStaff(this.getUser().getStaff());
			// When the staff has no authorized project string, nothing is written under
			// promptParamCustomWhere in this call.
			if (!StringUtils.isEmpty(projectids)) {
				// projectids is appended right after "in", so by SQL syntax it must already be a
				// parenthesized list. With the sentinel, no company clause is added; otherwise,
				// for company A1, the clause reads "and ProjectVO.company.oid='A1'  and
				// ProjectVO.oid in (...)".
				getBfpActivityContext().put(
						"promptParamCustomWhere",
						("_DefaultCompanyOId".equals(companyOid) ? " " : "and ProjectVO.company.oid='" + escapeQuotes(companyOid) + "'  ")
								+ " and ProjectVO.oid in " + projectids);
			}
		}
		return super.initComboboxDatas(property, mQueryScheme);
	}
	
	/**
	 * 转义单引号,防止拼接到查询语句中的值破坏语句
	 */
	private String escapeQuotes(String value) {
		// Doubles each single quote so the value stays inside its quoted literal, for example
		// O'Hara becomes O''Hara; null is returned unchanged.
		return value == null ? null : value.replace("'", "''");
	}
	
	private List<Map<String, String>> queryVoucherProjects(String companyOid) throws BfpException {
		// Stores the value before the sentinel is mapped, so later readers see
		// "_DefaultCompanyOId" itself.
		getBfpActivityContext().put("companyOid", companyOid);
		
		// The sentinel becomes the empty string, which then yields an empty company condition.
		companyOid = "_DefaultCompanyOId".equals(companyOid) ? "" : companyOid;
		// Inside both subqueries, p refers to the outer tproject row, so the condition filters the
		// listed project by its own company.
		String companyCon = StringUtils.isEmpty(companyOid) ? "" : " and p.fcompanyOid = '" + escapeQuotes(companyOid) + "'";
		// Lists each distinct project, by oid and name, that has at least one TSUBSCRIBEV row or
		// one TProjectSalePlan row with fStatus 3 whose project is open (FCLOSE 0) and marked
		// FMARKETING 1.
		String sql = "select distinct(p.fOid) oid, p.fName name ";
		sql += " from tproject p ";
		sql += " WHERE p.fOid in ";
		sql += "(select distinct(FPROJECT) from TSUBSCRIBEV sub_ ";
		sql += "inner join TPROJECT project on project.fOid = sub_.FPROJECT ";
		sql += "where sub_.fStatus = 3 and project.FCLOSE = 0 and project.FMARKETING = 1" + companyCon + ")";
		sql += " or p.fOid in ";
		sql += "(select distinct(FPROJECT) from TProjectSalePlan sub_ ";
		sql += "inner join TPROJECT project on project.fOid = sub_.FPROJECT ";
		sql += "where sub_.fStatus = 3 and project.FCLOSE = 0 and project.FMARKETING = 1" + companyCon + ")";
		// Rows come back as maps keyed by the column aliases and are returned unchecked as a list
		// of string maps.
		List projects = findBySQLMap(sql);
		return projects;
	}

	/**
	 * Builds four conditions in a fixed order: company, year and month are hidden and required,
	 * while project is visible, multi-select and optional with no default.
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
		// Requires a current company, since its oid becomes the default value of the hidden
		// company condition.
		condition.setDefalutValue(getCompany().getOid());
		condition.setVisible(false);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("year");
		condition.setLabel("年月");
		condition.setAddWidth(true);
		condition.setNullProperty(false);
		condition.setDataType((short) 6);
		// year and month share the date type code and differ only in format, yyyy versus MM, so
		// the two parts of one date are picked separately.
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
		
		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setNullProperty(true);
		condition.setMulti(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaQ");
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
		// 从门户进入时,由请求参数构造查询条件
		String fromPortal = getParameter("fromPortal");
		// Runs only when fromPortal is exactly "true"; any other value leaves the conditions the
		// page already has in place.
		if(StringUtils.isNotEmpty(fromPortal) && fromPortal.equals("true")){
			String companyOid = getParameter("company");
			String projectOid = getParameter("project");
			String year = getParameter("year");
			String month = getParameter("month");
			// Missing request parameters become null query values. setType is always "1" on this
			// path.
			Map<String,String> conds = CollectionUtils.<String, String>map().put("company",companyOid).put("project", projectOid).put("year",year).put("month",month).put("fromPortal",fromPortal).put("setType","1").get();
			List<ReportQueryData> queryDataList = new ArrayList<ReportQueryData>();
			for(String key:conds.keySet()){
				ReportQueryData queryData = new ReportQueryData();
				queryData.setProperty(key);
				queryData.setQueryValue(conds.get(key));
				queryDataList.add(queryData);
			}
			// Must be in the context before the base getECharts runs, because the call below comes
			// after it.
			getBfpActivityContext().put("queryDataList_", queryDataList);
		}
		super.getECharts();
	}
	
	public Map getOptions(List dataList) throws BfpException {
		// The result always holds chartData, completeData and projectNamesMap, even when dataList
		// is null or empty.
		Map resultMap = new HashMap();
		
		List chartList = new ArrayList();
		resultMap.put("chartData", chartList);
		
		List completeList = new ArrayList();
		resultMap.put("completeData", completeList);
		
		Map projectNamesMap = (Map) getBfpActivityContext().get("projectNamesMap");
		// projectNamesMap is read from the context filled by queryDataList and is sent as a JSON
		// string, not as a map.
		resultMap.put("projectNamesMap", Jacksons.toJson(projectNamesMap));
		
		if(dataList != null && !dataList.isEmpty()){
			for (int i = 0; i < dataList.size(); i ++){
				Map item = (Map)dataList.get(i);
				String dimension = (String) item.get("dimension");
				List dimensionValues = (List)item.get(dimension);
				// completeData flattens every dimension's value list; with the list built by
				// queryDataList that gives 6 + 6 + 4 = 16 entries.
				completeList.addAll(dimensionValues);
				
				EChartsHelper echart = new EChartsHelper(this);
				
				// Only the contractNoBack dimension produces a chart; the two target dimensions
				// feed completeData only.
				if(dimension.equals("contractNoBack")){
					List chartData = new ArrayList();
					List data = (List)item.get(dimension);
					if(data != null && !data.isEmpty()){
						for(int j = 0; j < data.size(); j++){
							Map dataMap = (Map)data.get(j);
							// The copy lets the chart use a cleaned value while completeData keeps
							// the original formatted one; "1,234.50" becomes "1234.50" for the
							// chart.
							Map newMap = new HashMap((Map)data.get(j));
							String value = String.valueOf(dataMap.get("value"));
							newMap.put("value", value.replace(",", ""));
							chartData.add(newMap);
						}
					}
					
					chartList.add(generateMultiValuePie(echart, chartData, dimension));
				}
			}
			return resultMap;
		}else{
			return resultMap;
		}
	}
	
	/**
	 * Draws a progress ring: a colored slice of size rate and a grey slice of size 100 minus rate,
	 * so rate is read on a 0–100 scale. For example, rate 37.5 gives a remainder of 62.5, and the
	 * center title shows "37.5%" above the subtitle.
	 */
	private Map generateSingleValuePie(EChartsHelper echart, Map chartData, String colorStopsColor) {
		String title = (String) chartData.get("title");
		String subTitle = (String) chartData.get("subTitle");
		List titles = new ArrayList();
		Map textStyle = CollectionUtils.<String, String>map().put("fontSize", "14").put("color", "#363636").get();
		titles.add(setEchartTitle(title, null, null, null, "5", "10", null, null, textStyle, null));
		
		String rate = NumberUtils.getBD(chartData.get("rate")).toString();
		String extraRate = NumberUtils.sub(new BigDecimal("100"), NumberUtils.getBD(chartData.get("rate"))).toString();
		
		textStyle = CollectionUtils.<String, String>map().put("fontSize", "16").put("color", colorStopsColor).get();
		titles.add(setEchartTitle(rate + "%", subTitle, "center", "center", null, null, null, null, textStyle, null));
		echart.put("title", titles);
		
		List series = new ArrayList();
		echart.put("series", series);
		
		Map seriesItem = new HashMap();
		series.add(seriesItem);
		seriesItem.put("type", "pie");
		seriesItem.put("center", new String[]{"50%", "52%"});
		// Inner and outer radii of 60% and 65% turn the pie into a thin ring.
		seriesItem.put("radius", new String[]{"60%", "65%"});
		seriesItem.put("labelLine", CollectionUtils.<String, Boolean>map().put("show", false).get());
		List data = new ArrayList();
		seriesItem.put("data", data);
		List colorStopsList = new ArrayList();
		colorStopsList.add(CollectionUtils.<String, String>map().put("offset", "0").put("color",colorStopsColor).get());
		data.add(CollectionUtils.<String, Object>map().put("value", rate).put("itemStyle",
				CollectionUtils.<String, Object>map().put("normal", CollectionUtils.<String, Object>map().put("color",
						CollectionUtils.<String, List>map().put("colorStops", colorStopsList).get()).get()).get()).get());
		colorStopsList = new ArrayList();
		colorStopsList.add(CollectionUtils.<String, String>map().put("offset", "0").put("color","#d9d9d9").get());
		data.add(CollectionUtils.<String, Object>map().put("value", extraRate).put("itemStyle",
				CollectionUtils.<String, Object>map().put("normal", CollectionUtils.<String, Object>map().put("color",
						CollectionUtils.<String, List>map().put("colorStops", colorStopsList).get()).get()).get()).get());
		return echart.getOption();
	}
	
	private Map generateMultiValuePie(EChartsHelper echart, List chartData, String dimenstion) {
		// The rich styles a and b match the {a|...} and {b|...} segments in the title text, so the
		// heading is bold dark and the unit is smaller grey.
		Map textStyle = CollectionUtils.<String, Map>map()
				.put("rich", CollectionUtils.<String, Map>map()
						.put("a", CollectionUtils.<String, String>map().put("fontSize", "14").put("fontWeight", "bold").put("color", "#363636").get())
						.put("b", CollectionUtils.<String, String>map().put("fontSize", "13").put("color", "#999999").get()).get())
				.get();
		echart.put("title", setEchartTitle("{a|本年已签约待回款}{b|(万元)}", null, null, null, "5", "10", null, null, textStyle, null));
		echart.put("grid", CollectionUtils.<String, Boolean>map().put("containLabel", true).get());
		// COLORS lines up by index with the slice order from BACKTARGET, giving the same colors as
		// the per-item color field.
		echart.put("color", COLORS);
		// The tooltip shows the slice name, its value and its percentage of the whole pie.
		Map tooltip = CollectionUtils.<String, String>map().put("trigger", "item").put("formatter", "{b} : {c} ({d}%)").get();
		echart.put("tooltip", tooltip);
		List series = new ArrayList();
		echart.put("series", series);
		String[] center = { "50%", "55%" };
		Map seriesItem = CollectionUtils.<String, Object>map().put("type", "pie").put("radius", "50%").put("center", center)
				.put("data", chartData).get();
		series.add(seriesItem);
		return echart.getOption();
	}
	
	/**
	 * text is always set; every other key is added only when given, so ECharts falls back to its
	 * defaults for the rest.
	 */
	private Map setEchartTitle(String text, String subtext, String x, String y, String top, String left,
			String bottom, String right, Map textStyle, Map subtextStyle){
		Map title = new HashMap();
		title.put("text", text);
		if(StringUtils.isNotEmpty(subtext))
			title.put("subtext", subtext);
		if(StringUtils.isNotEmpty(x))
			title.put("x", x);
		if(StringUtils.isNotEmpty(y))
			title.put("y", y);
		if(StringUtils.isNotEmpty(top))
			title.put("top", top);
		if(StringUtils.isNotEmpty(left))
			title.put("left", left);
		if(StringUtils.isNotEmpty(bottom))
			title.put("bottom", bottom);
		if(StringUtils.isNotEmpty(right))
			title.put("right", right);
		if(textStyle != null)
			title.put("textStyle", textStyle);
		if(subtextStyle != null)
			title.put("subtextStyle", subtextStyle);
		return title;
	}
	
	/**
	 * This order fixes the order of dataList items and therefore the order of values in
	 * completeData.
	 */
	final static String[] DIMENSIONS = {"saleTarget", "backTarget", "contractNoBack"};
	/**
	 * Parallel to MONTHTARGET by index: label i names key i.
	 */
	final static String[] MONTHTARGETNAMES = {"月度目标", "本月达成", "达成率", "年度目标", "年度达成", "达成率"};
	final static String[] MONTHTARGET = {"monthTarget", "monthComplete", "monthRate", "yearTarget", "yearComplete", "yearRate"};
	/**
	 * Parallel to COLORS by index; queryDataList reads COLORS[i] for each entry, so COLORS must be
	 * at least as long.
	 */
	final static String[] BACKTARGET = {"房款", "公积金", "商业贷款", "面积补差款"};
	final static String[] COLORS = {"#c23531","#2f4554", "#61a0a8", "#d48265"};
	
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException{
		// The company entry from the conditions is then overwritten with the context's companyOid,
		// and the sentinel is sent as the literal "集团".
		Map<String,String> conds = toParameterMap(queryDataList);
		String companyOid = (String) getBfpActivityContext().get("companyOid");
		companyOid = "_DefaultCompanyOId".equals(companyOid) ? "集团" : companyOid; 
		conds.put("company", companyOid);
		conds.put("type", "salebudget");
		List<ServiceParam> params = new ArrayList<ServiceParam>();
		params.add(new ServiceParam(conds, Map.class));

		long start = System.currentTimeMillis();
		Map result = (Map)InvokeCtrlService("getSalePlanRate", params);
		// Elapsed time is printed in whole seconds because of integer division, so 1999 ms prints
		// 1.
		System.out.println("销售达成率实际完成查询时间:" + (System.currentTimeMillis() - start) / 1000);
		
		// The service result must contain sale, payed and toReceivable maps; every later step
		// reads from them.
		Map sale = (Map) result.get("sale");
		Map payed = (Map) result.get("payed");
		Map toReceivable = (Map) result.get("toReceivable");
		
		// Keyed by dimension name, so getOptions can pair the project names with each chart and
		// list.
		Map projectNamesMap = new HashMap();
		projectNamesMap.put("saleTarget", sale.get("saleProjectNames"));
		projectNamesMap.put("backTarget", payed.get("payedProjectNames"));
		projectNamesMap.put("contractNoBack", toReceivable.get("toReceivableProjectNames"));
		getBfpActivityContext().put("projectNamesMap", projectNamesMap);
		List dataList = new ArrayList();
		for(String dimension : DIMENSIONS){
			Map item = new HashMap();
			item.put("dimension", dimension);
			// Both target dimensions share one layout of six name/value pairs and differ only in
			// the source map. For example, saleTarget's monthRate reads sale.saleRate, while
			// backTarget's yearTarget reads payed.yearPayedPlan.
			if(dimension.equals("saleTarget") || dimension.equals("backTarget")){
				if(dimension.equals("saleTarget")){
					item.put("title", "本月销售目标");
				}else{
					item.put("title", "本月回款目标");
				}
				List targetList = new ArrayList();
				for(int i = 0; i < MONTHTARGET.length; i++){
					String target = MONTHTARGET[i];
					Map saleTargetValue = new HashMap();
					saleTargetValue.put("name",MONTHTARGETNAMES[i]);
					if(target.equals("monthTarget")){
						saleTargetValue.put("value", dimension.equals("saleTarget") ? sale.get("amountPlan") : payed.get("payedPlan"));
					}else if(target.equals("monthComplete")){
						saleTargetValue.put("value", dimension.equals("saleTarget") ? sale.get("amount") : payed.get("payedAmount"));
					}else if(target.equals("monthRate")){
						saleTargetValue.put("value", dimension.equals("saleTarget") ? sale.get("saleRate") : payed.get("payedRate"));
					}else if(target.equals("yearTarget")){
						saleTargetValue.put("value", dimension.equals("saleTarget") ? sale.get("yearAmountPlan") : payed.get("yearPayedPlan"));
					}else if(target.equals("yearComplete")){
						saleTargetValue.put("value", dimension.equals("saleTarget") ? sale.get("yearAmount") : payed.get("yearPayedAmount"));
					}else if(target.equals("yearRate")){
						saleTargetValue.put("value", dimension.equals("saleTarget") ? sale.get("yearRate") : payed.get("yearPayedRate"));
					}
					targetList.add(saleTargetValue);
				}
				item.put(dimension, targetList);
			}else{
				item.put("title", "已签约待回款");
				List data = new ArrayList();
				// Each of the four receivable entries carries its label, its color and the
				// toReceivable value for its index: houseMoney, publicFundLoan, businessLoan and
				// areaPlusMoney in order.
				for(int i = 0; i < BACKTARGET.length; i++){
					Map unbackItem = new HashMap();
					unbackItem.put("name",BACKTARGET[i]);
					unbackItem.put("color", COLORS[i]);
					if(i == 0){
						unbackItem.put("value", toReceivable.get("houseMoney"));
					}else if(i == 1){
						unbackItem.put("value", toReceivable.get("publicFundLoan"));
					}else if(i == 2){
						unbackItem.put("value", toReceivable.get("businessLoan"));
					}else if(i == 3){
						unbackItem.put("value", toReceivable.get("areaPlusMoney"));
					}
					data.add(unbackItem);
				}
				item.put(dimension, data);
			}
			dataList.add(item);
		}
		return dataList;
	}
	
	@Override
	public void search() throws BfpException {
		super.search();
	}
	
	public int getPageSize() {
		// The largest int page size means the result is never split into pages.
		return Integer.MAX_VALUE;
	}
	
	public List<ReportQueryTitle> getTableTitle() {
		// Returns no table titles.
		return null;
	}
}
