/*
 * Builds a contract change-rate report that offers both a grid and an ECharts bar-and-line chart.
 * getConditionList defines the filters. toParameterMap turns the submitted values into a string
 * map, and queryDataList sends that map to the findContractChangeRate service and returns its
 * sumInfo list. getOptions turns a row list into the helper's chart option, and getTableTitle maps
 * grid columns onto the same row keys, such as projectName, sumMoney, alterMoney and alterRate.
 * getJqGridModel and getPageSize together show every row on one unpaged page.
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

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportEChartsMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;

/** 
 * 成本监测 合同变更率分析
 */
public class CostMonitoringContractChangeRateMain extends ReportEChartsMain{	
	
	@Override
	public void changeCompany() throws BfpException {
		super.changeCompany();
	}
	
	/**
	 * Both flags return true, so the report enables the grid and the chart.
	 */
	public boolean isTableEnable() {
		return true;
	}

	public boolean isEchartsEnable() {
		return true;
	}
	
	/**
	 * Fills the helper's shared option map in place and returns that same map; a null or empty
	 * list returns it untouched, with no axes or series added.
	 */
	public Map getOptions(List dataList) throws BfpException {
		if (dataList==null||dataList.size()==0)
			return this.getHelper().getOption();
		
		/**图形变量,定义图形完整的(option)值*/
		//设置颜色
		List<String> colors = new ArrayList<String>();
		colors.add("#5793f3");
		colors.add("#d14a61");
		colors.add("#675bba");
		getHelper().getOption().put("color", colors);
		
		//设置Legend
		List<String> legends = new ArrayList<String>();
		// These names are reused as the series names below; ECharts ties legend entries to series
		// by name, so the two must stay identical.
		String nameT = "合同金额", nameP = "变更金额", nameR = "变更率";
		legends.add(nameT);
		legends.add(nameP);
		legends.add(nameR);
		getHelper().setLegend(legends);	
		
		//设置tooltip
		Map<String,Object> tooltip = new HashMap<String,Object>();
			tooltip.put("trigger", "axis");
			Map<String,String> pointer = new HashMap<String,String>();
				pointer.put("type", "cross");
			tooltip.put("axisPointer", pointer);
		getHelper().getOption().put("tooltip", tooltip);

		//设置工具栏
		getHelper().setToolbox(false, true, null, true, true);
		// More than eight projects add a locked zoom slider whose end percentage uses integer
		// division, e.g. 17 rows give 680/17 = 40, about 6.8 projects visible at first, and 10
		// rows give 68.
		if(dataList.size()>8){
			List dataZoom = new ArrayList();
			Map zoom = new HashMap();
				zoom.put("show", true);
				zoom.put("height", 12);
				zoom.put("textStyle", false);
				zoom.put("start", 0);
				zoom.put("end", 680/dataList.size());
				zoom.put("zoomLock", true);
			dataZoom.add(zoom);
			getHelper().getOption().put("dataZoom", dataZoom);
		}
		
		//设置X轴
		List xAxis = new ArrayList();
		List xds = new ArrayList();
		// Labels follow list order, which keeps each project aligned with the values added at the
		// same index in the series loop.
		for(Iterator it=dataList.iterator();it.hasNext();){
			Map row = (Map)it.next();
			xds.add(row.get("projectName"));
		}
		Map xAxisMap = new HashMap();
			xAxisMap.put("data", xds);
			Map labelMap = new HashMap();
			// Interval 0 forces every project name to be drawn instead of letting ECharts skip
			// crowded labels.
			labelMap.put("interval", 0);
			xAxisMap.put("axisLabel", labelMap);
			xAxisMap.put("type", "category");
			labelMap = new HashMap();
			labelMap.put("interval", 0);
			xAxisMap.put("axisLabel", labelMap);
		xAxis.add(xAxisMap);
		getHelper().getOption().put("xAxis", xAxis);
		
		//设置Y轴
		List yAxis = new ArrayList();
		// Axis 0 on the left carries both money bars and axis 1 on the right the rate line, so
		// amounts and percentages keep separate scales, both starting at 0.
		Map yMap = new HashMap();
			yMap.put("type", "value");
			yMap.put("name", "金额");
			yMap.put("min", 0);
			yMap.put("position", "left");
			Map formatMap = new HashMap();
				formatMap.put("formatter", "{value} 万元");
			yMap.put("axisLabel", formatMap);
		yAxis.add(yMap);
		yMap = new HashMap();
			yMap.put("type", "value");
			yMap.put("name", "变更率(%)");
			yMap.put("min", 0);
			yMap.put("position", "right");
			formatMap = new HashMap();
				formatMap.put("formatter", "{value} %");
			yMap.put("axisLabel", formatMap);
		yAxis.add(yMap);
		getHelper().getOption().put("yAxis", yAxis);
		
		//设置series
		List series = new ArrayList();
			Map planT = new LinkedHashMap();
				planT.put("name", nameT);
				planT.put("type", "bar");
				planT.put("barWidth", 20);
				// yAxisIndex picks the axis: 0 for the two bars, 1 for the rate line.
				planT.put("yAxisIndex", 0);
			Map planP = new LinkedHashMap();
				planP.put("name", nameP);
				planP.put("type", "bar");
				planP.put("barWidth", 20);
				planP.put("yAxisIndex", 0);
				Map rate = new LinkedHashMap();
				rate.put("name", nameR);
				rate.put("type", "line");
				rate.put("yAxisIndex", 1);
			List planTData = new ArrayList();
			List planPData = new ArrayList();
			List rateData = new ArrayList();
			if(dataList!=null){
				for(Iterator it=dataList.iterator();it.hasNext();){
					Map data = (Map)it.next();
					BigDecimal contractMoney = BigDecimal.ZERO;
					BigDecimal alterMoney = BigDecimal.ZERO;
					BigDecimal alterRate = BigDecimal.ZERO;
					// A missing value becomes zero so each series keeps one point per project; a
					// present value must already be a BigDecimal or the cast throws
					// ClassCastException.
					contractMoney = (BigDecimal)(data.get("sumMoney")==null?BigDecimal.ZERO:data.get("sumMoney"));
					alterMoney = (BigDecimal)(data.get("alterMoney")==null?BigDecimal.ZERO:data.get("alterMoney"));
					alterRate = (BigDecimal)(data.get("alterRate")==null?BigDecimal.ZERO:data.get("alterRate"));
					planTData.add(contractMoney);
					planPData.add(alterMoney);
					rateData.add(alterRate);
				}
				planT.put("data", planTData);
				planP.put("data", planPData);
				rate.put("data", rateData);
				series.add(planT);
				series.add(planP);
				series.add(rate);
				getHelper().getOption().put("series", series);
			}
		return this.getHelper().getOption();
	}
	
	/**
	 * Company is marked not nullable while project and contract type are nullable; contract type
	 * alone allows several selections.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		//公司
		ReportCondition condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setNullProperty(false);
		condition.setDataType((short) 7); //类型为下拉框
		
		RelativeVariable variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name"); 									//显示字段
		variable.setHiddenProperty("oid");	
		condition.setRelativeComp(variable);
		conditionList.add(condition);
		//项目
		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setNullProperty(true);
		condition.setDataType((short) 7); //类型为下拉框
		
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaQ");
		variable.setDisplayProperty("name"); 									//显示字段
		variable.setHiddenProperty("oid");	
		condition.setRelativeComp(variable);
		conditionList.add(condition);
		//是否是工程合同
		condition = new ReportCondition();
		condition.setProperty("gcContract");
		condition.setLabel("工程合同");
		
		// The engineering-contract filter is plain HTML rather than a combo: 2, selected by
		// default, means all, 1 means yes and 0 means no.
		StringBuffer select = new StringBuffer();
		select.append("<select name ='gcContract'  class='sel' style='width:120px;'>");
		select.append("<option selected value='2'>所有</option>");
		select.append("<option value='1'>是</option>");
		select.append("<option value='0'>否</option>");
		select.append("</select>");
		condition.setComp(select.toString());
		conditionList.add(condition);
		//合同分类
		condition = new ReportCondition();
		condition.setProperty("contractType");
		condition.setLabel("合同分类");
		condition.setNullProperty(true);
		condition.setDataType((short) 7); //类型为下拉框
		
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setMulti(true);
		variable.setQuerySchema("ContractCatalogQuery");
		variable.setDisplayProperty("name"); 									//显示字段
		variable.setHiddenProperty("oid");	
		condition.setRelativeComp(variable);
		conditionList.add(condition);
		return conditionList;
	}

	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		//====项目
		String[] titleNames = { 
			"projectName"
				};
		String[] titleWidths = { "200"};
		Map map=null;
		String[] titleDisplays = { 
			"项目" 
				};
		for (int i = 0; i < titleDisplays.length; i++) {
			tt = new ReportQueryTitle();
			tt.setDisplay(titleDisplays[i]);
			tt.setName(titleNames[i]);
			tt.setWidth(Integer.valueOf(titleWidths[i]));
			tt.setAlign("left");
			list.add(tt);
		}
		//====合同总额
		String[] names = { 
			"合同总额","合计","设计变更","现场签证","其他变更","结算变更","合计","设计变更","现场签证","其他签证","结算变更"
				};
		// names and codes are read by the same index, so they must keep the same length and order;
		// the loop runs over names, so a shorter codes array throws
		// ArrayIndexOutOfBoundsException.
		String[] codes = { "sumMoney","alterMoney","designAlter","siteVisa","otherAlter","settlementAlter","alterRate","designRate","siteRate","otherRate","settlementRate"
				};
		for (int i = 0; i < names.length; i++) {
			tt = new ReportQueryTitle();
			tt.setDisplay(names[i]);
			tt.setName(codes[i]);
			tt.setWidth(95);
			// Codes containing Rate get no number format, and all others show two decimals, e.g.
			// 1234.5 becomes 1234.50.
			if(codes[i].contains("Rate")){
				
			}else{
				tt.setFormat("#0.00");
			}
			tt.setAlign("right");
			list.add(tt);
		}
		return list;
	}

	/**
	 * The result is cast to Map and read at sumInfo, so a null service result throws
	 * NullPointerException.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException{
		Map<String, String> conds = toParameterMap(queryDataList);
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(conds, Map.class));
		Map rs = (Map) InvokeCtrlService("findContractChangeRate", paramList); 
		List datas = (List) rs.get("sumInfo");
		return datas;
	}

	@Override
	@SuppressWarnings("unchecked")
	public Map<String, String> toParameterMap(List<ReportQueryData> queryDataList) {
		Map<String, String> m = new HashMap<String, String>();
		if (queryDataList != null) {
			for (Iterator<ReportQueryData> it = queryDataList.iterator(); it.hasNext();) {
				ReportQueryData qd = it.next();
				if(qd.getQueryValue()==null || "".equals(qd.getQueryValue())){
					continue;
				}
				m.put(qd.getProperty(), qd.getQueryValue().toString());
			}
		}
		return m;
	}

	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		// Turns off row checkboxes and paging and turns on row numbers and a footer row.
		JSONObject setting = super.getJqGridModel(params);
		setting.put("multiselect", false);
		setting.put("pager", false);
		
		setting.put("rownumbers", true);
		setting.put("footer", true);
		return setting;
	}
	
	/**
	 * With the pager off, this page size lets one page hold every returned row.
	 */
	public int getPageSize(){return Integer.MAX_VALUE;}
}
