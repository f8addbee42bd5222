/*
 * Serves a table and an ECharts chart of delivery acceptance counts and first-time pass rate per
 * project. queryDataList reads the project filter, quotes each oid, and calls the
 * "findProjectVerifyOneRoom" service with page size and current page. It sets the pager total from
 * the result and returns the result's "rows". getOptions turns those rows into a chart option: two
 * bar series of counts on a left axis and a line series of the rate on a right axis. Both
 * getOptions and getTableTitle read the row keys "projectName", "verifyNum", "passVerifyNum" and
 * "passRate".
 */
package org.evlaren.newoperationmanagement.operationMonitor.main;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportEChartsMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.web.utils.Page;

/**
 * 交付1次验收通过率
 */

public class ProjectVerifyOneRoomMain extends ReportEChartsMain{
	@Override
	public void changeCompany() throws BfpException {
		super.changeCompany();
	}

	/** 表格是否启用 */
	public boolean isTableEnable() {
		return true;
	}

	/** 图表是否启用 */
	public boolean isEchartsEnable() {
		return true;
	}

	/**
	 * With a null or empty list, the helper's option is returned without colors, axes or series
	 * being added.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public Map getOptions(List dataList) throws BfpException {

		if (dataList != null && dataList.size() != 0) {
			List<String> colors = new ArrayList<String>();
			colors.add("#5793f3");
			colors.add("#d14a61");
			colors.add("#675bba");
			// Three colors, used in the order of the three series added below.
			getHelper().getOption().put("color", colors);
			List<String> legends = new ArrayList<String>();
			String nameT = "交房验收次数";
			String nameP = "验收合格次数";
			String nameR = "1次通过率%";
			legends.add(nameT);
			legends.add(nameP);
			legends.add(nameR);
			getHelper().setLegend(legends);
			Map<String,Object> config = new HashMap<String,Object>();
			config.put("trigger", "axis");
			Map<String,String> subMap = new HashMap<String,String>();
			subMap.put("type", "cross");
			config.put("axisPointer", subMap);
			getHelper().getOption().put("tooltip",config);
			getHelper().setToolbox(false, true, null, true, true);

			// More than 8 projects adds a locked slider; end is 680 divided by the row count using
			// integer division, so 10 rows show 68 percent and 20 rows show 34 percent.
			if (dataList.size() > 8){
				List dataZoom = new ArrayList();
				Map zoomItem = new HashMap();
				zoomItem.put("show", true);
				zoomItem.put("height", 12);
				zoomItem.put("textStyle", false);
				zoomItem.put("start", 0);
				zoomItem.put("end", 680 / dataList.size());
				zoomItem.put("zoomLock", true);
				dataZoom.add(zoomItem);
				getHelper().getOption().put("dataZoom", dataZoom);
			}
			List xAxis = new ArrayList();
			List xData = new ArrayList();
			Iterator it = dataList.iterator();
			while (it.hasNext()){
				Map itt = (Map)it.next();
				// Category labels follow list order, which is the same order the series data is
				// filled in below.
				xData.add(itt.get("projectName"));
			}
			Map xAxisMap = new HashMap();
			xAxisMap.put("data", xData);
			config = new HashMap<String,Object>();
			// An interval of 0 asks ECharts to draw every category label rather than skipping
			// some.
			config.put("interval", 0);
			xAxisMap.put("axisLabel", config);
			xAxisMap.put("type", "category");
			config = new HashMap<String,Object>();
			config.put("interval", 0);
			xAxisMap.put("axisLabel", config);
			xAxis.add(xAxisMap);
			getHelper().getOption().put("xAxis", xAxis);
			// Index 0 is the left count axis and index 1 the right percent axis; each series picks
			// one through yAxisIndex.
			List yAxis = new ArrayList();
			config = new HashMap<String,Object>();
			config.put("type", "value");
			config.put("name", "次数");
            config.put("min", 0);
			config.put("position", "left");
			subMap = new HashMap<String,String>();
			subMap.put("formatter", "{value}");
			config.put("axisLabel", subMap);
			yAxis.add(config);
			config = new HashMap<String,Object>();
			config.put("type", "value");
			config.put("name", "通过率(%)");
			config.put("min", 0);
			config.put("position", "right");
			subMap = new HashMap<String,String>();
			subMap.put("formatter", "{value} %");
			config.put("axisLabel", subMap);
			yAxis.add(config);
			getHelper().getOption().put("yAxis", yAxis);
			List series = new ArrayList();
			Map planTSeries = new LinkedHashMap();
			planTSeries.put("name", nameT);
			planTSeries.put("type", "bar");
			planTSeries.put("barWidth",20);
			planTSeries.put("yAxisIndex", 0);
			Map planPSeries = new LinkedHashMap();
			planPSeries.put("name", nameP);
			planPSeries.put("type", "bar");
			planPSeries.put("barWidth",20);
			planPSeries.put("yAxisIndex", 0);
			Map rateSeries = new LinkedHashMap();
			rateSeries.put("name", nameR);
			rateSeries.put("type", "line");
			rateSeries.put("yAxisIndex", 1);
			List planTData = new ArrayList();
			List planPData = new ArrayList();
			List rateData = new ArrayList();
			if (dataList != null) {
				it = dataList.iterator();
				while (it.hasNext()) {
					Map row = (Map)it.next();
					Integer verifyCount = 0;  //交房验收次数
					Integer passCount = 0;  //验收合格次数
					BigDecimal passRateValue = BigDecimal.ZERO; //1次通过率
					// Values are cast as Integer and BigDecimal; a missing value becomes 0, while
					// a value of another type throws ClassCastException.
					verifyCount = (row.get("verifyNum") == null) ? 0 : (Integer)row.get("verifyNum");
					passCount = (row.get("passVerifyNum") == null) ? 0 : (Integer)row.get("passVerifyNum");
					passRateValue = (row.get("passRate") == null) ? BigDecimal.ZERO : (BigDecimal)row.get("passRate");
					planTData.add(verifyCount);
					planPData.add(passCount);
					rateData.add(passRateValue);
				}
				planTSeries.put("data",planTData);
				planPSeries.put("data", planPData);
				rateSeries.put("data", rateData);
				series.add(planTSeries);
				series.add(planPSeries);
				series.add(rateSeries);
				getHelper().getOption().put("series", series);
			}
		}
		return getHelper().getOption();
	}

	/**
	 * A single optional multi-select project lookup whose hidden value is the project oid.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;

		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		RelativeVariable variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setMulti(true);
		variable.setQuerySchema("ProjectValiaQ");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);																		
		conditionList.add(condition);

		return conditionList;
	}

	/**
	 * Column names are the row keys returned by the service and read again by getOptions.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list=new ArrayList<ReportQueryTitle>();
		ReportQueryTitle title = new ReportQueryTitle();
		title = new ReportQueryTitle();
		title.setDisplay("项目");
		title.setName("projectName");
		title.setWidth(150);
		list.add(title);
		title = new ReportQueryTitle();
		title.setDisplay("交房验收次数");
		title.setName("verifyNum");
		title.setWidth(100);
		list.add(title);
		title = new ReportQueryTitle();
		title.setDisplay("验收合格次数");
		title.setName("passVerifyNum");
		title.setWidth(100);
		list.add(title);
		title = new ReportQueryTitle();
		title.setDisplay("1次通过率%");
		title.setName("passRate");
		title.setFormat("##,###.00");
		title.setWidth(100);
		list.add(title);
		return list;
	}

	/**
	 * Only the "project" filter is read; any other submitted property is ignored.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList)
			throws BfpException {
		String company = null;
		String project = null;
		Page page = getPager();
		if(queryDataList!=null){
			Iterator<ReportQueryData> it=queryDataList.iterator();
			while(it.hasNext()){
				ReportQueryData qd=it.next();
				if(qd.getQueryValue()!=null&&!"".equals(qd.getQueryValue())){
					if("project".equals(qd.getProperty())){
						project = (String) qd.getQueryValue();
					}
				}
			}
		}
		if(!StringUtils.isEmpty(project)) {
			String projectOids = "";
			// "a,b" becomes "'a','b'" by wrapping each part in quotes and removing the trailing
			// comma.
			String[] oids = project.split(",");
			for(String oid : oids) {
				projectOids += "'" +oid + "',";
			}
			if(!"".equals(projectOids)) {
				project = projectOids.substring(0 , projectOids.length() - 1);
			}
		}
		List paramList = new ArrayList();
		// Parameters are passed in the order project, page size, current page; project is null
		// when no project is chosen.
		paramList.add(new ServiceParam(project,String.class));
		paramList.add(new ServiceParam(page.getPageSize(),int.class));
		paramList.add(new ServiceParam(page.getCurrentPage(),int.class));
		Map result = (Map)InvokeCtrlService("findProjectVerifyOneRoom", paramList);
		int totalNumber = 0;
		// A missing result or missing "totalNumber" leaves the total at 0 before the pager
		// recalculates.
		if(result !=null && result.get("totalNumber") != null) {
			totalNumber = (Integer)result.get("totalNumber");
		}
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		// A null service result gives a null list rather than an empty one.
		List list = (result == null ? null : (List) result.get("rows"));
		return list;
	}

	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		JSONObject setting = super.getJqGridModel(params);
		setting.put("multiselect", false);
		setting.put("pager", false);
		// Unlike the grid setup in the other report, this one shows row numbers and no footer.
		setting.put("rownumbers", true);
		setting.put("footer", false);
		return setting;
	}

	public int getPageSize() {
		return Integer.MAX_VALUE;
	}
}
