/*
 * Builds a yearly dynamic-profit report for one project, shown both as a chart and as a table.
 * initial copies the company, project, year and month request parameters into the activity context
 * before the base setup runs, and getConditionList reads those values back as filter defaults.
 * queryDataList sends the filter values to the "projectDyncProfit" controller service and returns
 * its "rows" list. getOptions turns those rows into an ECharts option with a profit bar series and
 * a profit-rate line series over twelve months. getTableTitle defines the table columns, including
 * one computed column.
 */
package org.evlaren.financemanagement.readymoneymangement.main;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportEChartsMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;

/**
 * 项目动态利润
 */
public class ProjectDyncProfitMain extends  ReportEChartsMain {
	
	public boolean isTableEnable() {
		return true;
	}
	
	@Override
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}
	
	@Override
	public void setQeruySchemeParam() throws BfpException {
		super.setQeruySchemeParam();
	}

	/**
	 * Returns null when there are no rows, so no chart option is built. Otherwise it first indexes
	 * the rows by month, then walks months 1 to 12, so both series always have exactly twelve
	 * points that line up with the twelve x-axis categories.
	 */
	public Map getOptions(List dataList) throws BfpException {
		if(dataList == null || dataList.isEmpty()){
			return null ;
		}
		List vals = new ArrayList();
		List ratas =  new ArrayList();
		Map valms = new HashMap();
		
		Iterator it = dataList.iterator();
		while(it.hasNext()){
			Map item = (Map)it.next();
			// A cast from Object to int only works if the value is an Integer. A missing
			// "reportMonth" throws NullPointerException, and any other type throws
			// ClassCastException.
			int  month = (int)item.get("reportMonth");
			
			BigDecimal v =  (BigDecimal)item.get("dynamicProfit");
			BigDecimal r = (BigDecimal)item.get("dynamicProfitRate");
			
			// The keys combine the month with a suffix; for example, month 3 gives "3_v" and
			// "3_r". If two rows share a month, the later row overwrites the earlier one.
			valms.put(month + "_v", v);
			valms.put(month + "_r", r);
			
		}
		// A month with no row, or with a null value, is charted as 0.00 and not skipped. A month
		// outside 1 to 12 is stored in the map but never read.
		for(int i = 1 ; i <= 12 ; i ++){
			BigDecimal v = (BigDecimal)valms.get(i + "_v");
			if(v == null){
				v = BigDecimal.ZERO ;
			}
			// Values are rounded to two decimals with HALF_UP; for example, 12.345 becomes 12.35
			// and 12.344 becomes 12.34.
			vals.add(v.setScale(2, BigDecimal.ROUND_HALF_UP));
			
			BigDecimal r = (BigDecimal)valms.get(i + "_r");
			if(r == null){
				r = BigDecimal.ZERO ;
			}
			ratas.add(r.setScale(2, BigDecimal.ROUND_HALF_UP));
		}
		
		Map xAxis = Jacksons.toMap("{type: 'category',data:['1月', '2月', '3月', '4月', '5月', '6月', '7月', '8月', '9月', '10月', '11月', '12月']}") ;
		// Axis index 0 carries the profit bars, with a "万" suffix on its labels. Axis index 1
		// carries the rate line, with a "%" suffix and its split lines hidden so the grid lines of
		// the two axes do not overlap.
		List yAxis = Jacksons.toList("[{type: 'value',name: '动态利润',axisLabel: {formatter: '{value} 万'}},{type: 'value',name: '动态利润率', splitLine:{show:false},axisLabel: {formatter: '{value} %'}}]") ;
		
		getHelper().setXAxis(xAxis) ;
		getHelper().setYAxis(yAxis) ;
		
		Map serie = new HashMap();
		
		serie.put("type", "bar") ;
		serie.put("barWidth", 35) ;
		serie.put("name", "动态利润");
		serie.put("data",vals);
		
		// The bar series sets no yAxisIndex, so ECharts plots it on the first y axis.
		getHelper().addSerie(serie) ;
		
		serie = new HashMap() ;
		
		serie.put("type", "line") ;
		// Binds the rate line to the second y axis declared above, so percentages are not drawn on
		// the profit scale.
		serie.put("yAxisIndex", 1) ;
		serie.put("smooth", false) ;
		serie.put("name", "动态利润率");
		serie.put("data",ratas);
		
		
		getHelper().addSerie(serie) ;
		
		Map grid = new HashMap() ;
		grid.put("left", "2%") ;
		grid.put("right", "2%");
		grid.put("top", "10%") ;
		grid.put("bottom", "5%") ;
		grid.put("containLabel", true) ;

		// The grid and tooltip are written straight into the helper's option map. The method
		// returns that same map, which also holds the axes and series added through the helper.
		getHelper().getOption().put("grid", grid) ;	
		
		Map tooltip  = Jacksons.toMap("{trigger: 'axis',axisPointer: {type: 'shadow' }}") ;
		getHelper().getOption().put("tooltip", tooltip) ;
		
		
		return getHelper().getOption() ;
	}
	
	/**
	 * The parameters must be stored before changeCompany and super.initial run, so that
	 * getConditionList finds them as defaults when the conditions are built.
	 */
	@Override
	public void initial() throws BfpException {
		String company = getParameter("company");
		String project = getParameter("project");
		String year = getParameter("year");
		String month = getParameter("month");

		getBfpActivityContext().put("companyDefalutValue", company);
		getBfpActivityContext().put("projectDefalutValue", project);
		getBfpActivityContext().put("yearDefalutValue", year);
		getBfpActivityContext().put("monthDefalutValue", month);
		changeCompany();
		super.initial();
	}

	/**
	 * Builds three required filters: company, project and year. Each default comes from the value
	 * initial stored. When that value is empty, company falls back to the current company's oid,
	 * project to an empty string, and year to the current four-digit year.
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
		String defalutValue = (String) getBfpActivityContext().get("companyDefalutValue");
		condition.setDefalutValue(StringUtils.isEmpty(defalutValue) ? getCompany().getOid() : defalutValue);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		defalutValue = (String) getBfpActivityContext().get("projectDefalutValue");
		// Unlike company, an empty project default stays empty and gets no fallback.
		condition.setDefalutValue(StringUtils.isEmpty(defalutValue) ? "" : defalutValue);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("year");
		condition.setLabel("年度");
		condition.setAddWidth(true);
		condition.setNullProperty(false);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy");
		defalutValue = (String) getBfpActivityContext().get("yearDefalutValue");
		// SimpleDateFormat("yyyy") on the current date yields a four-digit year string, which
		// matches the condition's "yyyy" format.
		condition.setDefalutValue(StringUtils.isEmpty(defalutValue) ? new SimpleDateFormat("yyyy").format(new Date()) : defalutValue);
		conditionList.add(condition);
		
		return conditionList;
	}

	/**
	 * The first column carries the hidden row oid. The visible columns follow in display order,
	 * and the last three are given width 0.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		
		tt = new ReportQueryTitle();
		tt.setDisplay("oid");
		tt.setName("oid");
		tt.setHidden(true);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("单据号");
		tt.setName("voucherId");
		tt.setWidth(150);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("回顾日期");
		tt.setName("voucherDate");
		tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("版本名称");
		tt.setName("versionName");
		tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("权益比%");
		tt.setName("proportionOfEquity");
		tt.setFormat("##,###.00");
		tt.setWidth(60);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("总建筑面积(㎡)");
		tt.setName("targetSaleArea");
		tt.setFormat("##,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("目标货值(万)");
		tt.setName("targetSaleAmountAfterTax");
		tt.setFormat("##,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("动态货值(万)");
		tt.setName("dynamicValueAfterTax");
		tt.setFormat("##,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("目标总投资(万)");
		tt.setName("targetCostAmountAfterTax");
		tt.setFormat("##,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("预计总投资(万)");
		tt.setName("dynamicCostAmountAfterTax");
		tt.setFormat("##,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("目标利润(万)");
		tt.setName("targetProfit");
		tt.setFormat("##,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("动态利润(万)");
		tt.setName("dynamicProfit");
		tt.setFormat("##,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("权益动态利润(万)");
		// The column name is an expression and not a single field. With dynamicProfit 200 and
		// proportionOfEquity 51, it gives 200*51/100 = 102, the equity share of the profit.
		tt.setName("dynamicProfit*proportionOfEquity/100");
		tt.setFormat("##,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("动态利润率(%)");
		tt.setName("dynamicProfitRate");
		tt.setFormat("##,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("本期创造利润(万)");
		tt.setName("createAmount");
		tt.setFormat("##,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("本期费效比");
		tt.setName("feeRate");
		tt.setFormat("##,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("动态货值不含税(万)");
		tt.setName("dynamicValueBeforeTax");
		// Width 0 is set on this column and on the two after it, unlike the visible columns above,
		// which have positive widths.
		tt.setWidth(0);
		tt.setFormat("##,###.00");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("当期销售额不含税(万)");
		tt.setName("saleAmount");
		tt.setWidth(0);
		tt.setFormat("##,###.00");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("当期营销费用不含税(万)");
		tt.setName("marketAmount");
		tt.setWidth(0);
		tt.setFormat("##,###.00");
		list.add(tt);
		
		return list;
	}
	
	/**
	 * The filter values are turned into a parameter map and passed as a single Map-typed argument.
	 * The report rows are taken from the "rows" entry of the returned map, so the result is null
	 * if that entry is absent.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		Map conds = toParameterMap(queryDataList);
		List<ServiceParam> params = new ArrayList<ServiceParam>();
		params.add( new ServiceParam( conds  , Map.class));
		Map map = (Map)InvokeCtrlService("projectDyncProfit" ,params);
		List rows = (List)map.get("rows");
		return rows;
	}
	
	/**
	 * Returning Integer.MAX_VALUE means a whole year's rows are requested as one page.
	 */
	public int getPageSize() {
		return Integer.MAX_VALUE ;
	}
	
	@Override
	public JSONObject getJqGridModel(JSONObject params)	throws BfpException {
		JSONObject setting =  super.getJqGridModel(params);
		setting.put("multiselect", false) ;
		setting.put("rownumbers", true) ;
		setting.put("footer", false) ;
		return setting ;
	}
}
