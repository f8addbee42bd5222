/*
 * Builds a monthly report comparing sales budget with actual results for one project and year.
 * queryDataList assembles a SQL statement, runs it through the findBySQL service and turns each
 * returned row into a map: money in units of 10,000, counts, areas, and a percentage achievement
 * rate for each measure. getOptions turns those rows into four ECharts option maps (amount,
 * collected payment, area and unit count). Each map holds two bar series and a rate line, and each
 * is built through its own lazily created EChartsHelper. exportToExcel can re-run the query across
 * all rows, pulls each column through OGNL and hands the rows to exportToExcelAll, which writes a
 * jxl workbook file.
 */
package org.evlaren.crm.sale.main;

import com.opensymphony.webwork.ServletActionContext;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jxl.Workbook;
import jxl.format.Alignment;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.Colour;
import jxl.format.UnderlineStyle;
import jxl.write.DateFormat;
import jxl.write.DateTime;
import jxl.write.Label;
import jxl.write.NumberFormat;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableImage;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

import ognl.Ognl;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportEChartsMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.BfpPropertiesConfig;
import org.evlaren.web.utils.EChartsHelper;
import org.evlaren.web.utils.Page;

/**
 * Shares state with other calls only through getBfpActivityContext entries, such as the
 * queryDataList_<property> conditions, the Page stored under pageKey and the queryList rows, and
 * through the three helper fields near the end of the class.
 */
public class SalePlanRateMain extends ReportEChartsMain {

	
	public boolean isTableEnable() {

		return false;
	}
	/**
	 * Fixed at 100, which is more than the 12 month rows that queryDataList reports as its total.
	 */
	public int getPageSize() {

		return 100;
	}
	
	/**
	 * Fills the first chart through getHelper(), then calls the three other chart builders with
	 * the same rows and returns all four option maps keyed amount, payed, area and cnt.
	 */
	public Map getOptions(List dataList) throws BfpException {
		
		//echarts参数设置
		
		this.getParameter("type");
		//存储各自图形的查询条件，集合key为  queryDataList_类型编码
		String property = this.getParameter("property")==null?"":this.getParameter("property");
		// The conditions are looked up under "queryDataList_" plus the property parameter; when
		// that parameter is absent the key is just "queryDataList_".
		List<ReportQueryData> conditions = (List<ReportQueryData>) getBfpActivityContext().get("queryDataList_"+property);
		//解析查询条件
		String year_LT = null;
		String planType = null;
		if(conditions!=null){
			Iterator<ReportQueryData> it1 = conditions.iterator();
			while(it1.hasNext()){
				ReportQueryData qd = it1.next();
				// Blank values are skipped, so an empty entry never overwrites a value that an
				// earlier entry set.
				if(qd.getQueryValue()==null || "".equals(qd.getQueryValue()))
					continue;
				if("year_LT".equals(qd.getProperty()))
					year_LT = (String)qd.getQueryValue();
				else if("planType".equals(qd.getProperty()))
					planType = (String)qd.getQueryValue();
			}
		}
		// The x axis always runs from month 1 to month 12, whatever the rows contain.
		int year_from = Integer.valueOf("1");
		int year_to = Integer.valueOf("12");
			
		List xdata = new ArrayList();
		Map ydata = new LinkedHashMap();
		
		Map month_data = new LinkedHashMap();
		// With a null or empty list, xdata and ydata stay empty, so the chart gets an empty axis
		// and legend and no series.
		if(dataList!=null && dataList.size()>0){
			for(int i=year_from;i<=year_to;i++){
				xdata.add(i);
			}
			//画柱形图数据
			String legend = "预算";
			// ydata was just created, so this lookup always returns null and a fresh array of 12
			// slots is made; insertion order into the LinkedHashMap fixes the legend and series
			// order as budget, actual, rate.
			Object [] vs = (Object[])ydata.get(legend);
			if(vs==null){
				vs = new Object[xdata.size()];
				ydata.put(legend,vs);
			}
			
			String legendac = "实际";
			Object [] vsac = (Object[])ydata.get(legendac);
			if(vsac==null){
				vsac = new Object[xdata.size()];
				ydata.put(legendac,vsac);
			}
			
			String legendRate = "达成率";
			Object [] vsRate = (Object[])ydata.get(legendRate);
			if(vsRate==null){
				vsRate = new Object[xdata.size()];
				ydata.put(legendRate,vsRate);
			}
			//按横轴填充值
			Iterator it = dataList.iterator();
			while(it.hasNext()){
				Map data = (Map)it.next();
					int month = (Integer)data.get("month");
					
					for(int i=0;i<xdata.size();i++){
						int y = (Integer)xdata.get(i);
						if(y== month){
							// Each point is wrapped as a map with a single "value" key instead of
							// a bare number.
							Map d = new LinkedHashMap();
							d.put("value",data.get("amount"));
							vs[i] = d;
							break;
						}
					}
					
					for(int i=0;i<xdata.size();i++){
						int y = (Integer)xdata.get(i);
						if(y== month){
							Map d = new LinkedHashMap();
							d.put("value",data.get("ac_amount"));
							vsac[i] = d;
							break;
						}
					}
					
					for(int i=0;i<xdata.size();i++){
						int y = (Integer)xdata.get(i);
						if(y== month){
							Map d = new LinkedHashMap();
							d.put("value",data.get("rate_amount"));
							vsRate[i] = d;
							break;
						}
					}
			}
			
		}
		
	
	
		// The left axis carries the money series, labelled in units of 10,000 and shifted 40 from
		// its default position.
		Map yAxis = new LinkedHashMap();
		yAxis.put("type", "value");
		yAxis.put("name", "万元");
		Map axisLabel = new LinkedHashMap();
		axisLabel.put("formatter", "{value}");
		yAxis.put("axisLabel", axisLabel);
		yAxis.put("offset", 40);
		
		
		// The right axis carries the rate line as a percentage and is capped at 250.
		Map yAxis2 = new LinkedHashMap();
		yAxis2.put("type", "value");
		yAxis2.put("name", "比例(%)");
		yAxis2.put("max", "250");
		Map axisLabel2 = new LinkedHashMap();
		axisLabel2.put("formatter", "{value}%");
		yAxis2.put("axisLabel", axisLabel2);
		
		List yAxdis = new ArrayList();
		yAxdis.add(yAxis);
		yAxdis.add(yAxis2);
		// Legend entries come from the ydata keys, so an empty data list also yields an empty
		// legend; x labels render as the month number followed by 月.
		this.getHelper().setTitle("1.销售预算达成率-金额", "")
		.setLegend(new ArrayList(ydata.keySet()))
		.setTooltip("axis")
		.setToolbox(true, true, new String[]{"line","bar"}, true, true)
		.setXAxis("    月份", "{value}月", xdata)
		.setYAxis(yAxdis);
		
		// The two money series become bars; the rate series becomes a line with an extra argument
		// 1, and the percentage axis is entry 1 of yAxdis.
		if(ydata.size()>0){
			Iterator it = ydata.entrySet().iterator();
			while(it.hasNext()){
				Map.Entry entry = (Map.Entry)it.next();
				String legend = (String)entry.getKey();
				Object [] data = (Object[])entry.getValue();
				if(legend.equals("预算")){
					this.getHelper().addSerie(legend,"bar", data);
				}else if(legend.equals("实际")){
					this.getHelper().addSerie(legend,"bar", data);
				}else if(legend.equals("达成率")){
					this.getHelper().addSerie(legend,"line", data,1);
				}
			}
		}
		// The raw rows ride along under cdata.rows inside the option map, next to the chart
		// settings.
		Map cdata = new LinkedHashMap();
		cdata.put("rows", dataList);
		this.getHelper().getOption().put("cdata", cdata);
		
		// The first chart's options are fetched before the other builders run; each builder uses
		// its own helper, so their settings do not mix.
		Map multiMap = new LinkedHashMap();
		//多个echarts,返回集合
		multiMap.put("amount", this.getHelper().getOption());
		multiMap.put("payed", this.getOptions_Payed(dataList));
		multiMap.put("area", this.getOptions_Area(dataList));
		multiMap.put("cnt", this.getOptions_Cnt(dataList));
		return multiMap;
	}
	
	/**
	 * Same steps as the amount chart, but it reads the payed, ac_payed and rate_payed row keys and
	 * writes through getHelper_payed().
	 */
	public Map getOptions_Payed(List dataList) throws BfpException {
		
		//echarts参数设置
		
		
			
		int year_from = Integer.valueOf("1");
		int year_to = Integer.valueOf("12");
			
		List xdata = new ArrayList();
		Map ydata = new LinkedHashMap();
		
		Map month_data = new LinkedHashMap();
		// A null or empty list yields empty axes and no series.
		if(dataList!=null && dataList.size()>0){
			for(int i=year_from;i<=year_to;i++){
				xdata.add(i);
			}
			//画柱形图数据
			String legend = "预算";
			Object [] vs = (Object[])ydata.get(legend);
			if(vs==null){
				vs = new Object[xdata.size()];
				ydata.put(legend,vs);
			}
			
			String legendac = "实际";
			Object [] vsac = (Object[])ydata.get(legendac);
			if(vsac==null){
				vsac = new Object[xdata.size()];
				ydata.put(legendac,vsac);
			}
			
			String legendRate = "达成率";
			Object [] vsRate = (Object[])ydata.get(legendRate);
			if(vsRate==null){
				vsRate = new Object[xdata.size()];
				ydata.put(legendRate,vsRate);
			}
			//按横轴填充值
			Iterator it = dataList.iterator();
			while(it.hasNext()){
				Map data = (Map)it.next();
					int month = (Integer)data.get("month");
					
					for(int i=0;i<xdata.size();i++){
						int y = (Integer)xdata.get(i);
						if(y== month){
							Map d = new LinkedHashMap();
							d.put("value",data.get("payed"));
							vs[i] = d;
							break;
						}
					}
					
					for(int i=0;i<xdata.size();i++){
						int y = (Integer)xdata.get(i);
						if(y== month){
							Map d = new LinkedHashMap();
							d.put("value",data.get("ac_payed"));
							vsac[i] = d;
							break;
						}
					}
					
					for(int i=0;i<xdata.size();i++){
						int y = (Integer)xdata.get(i);
						if(y== month){
							Map d = new LinkedHashMap();
							d.put("value",data.get("rate_payed"));
							vsRate[i] = d;
							break;
						}
					}
			}
			
		}
		
	
	
		// Money axis in units of 10,000, matching the division done in queryDataList.
		Map yAxis = new LinkedHashMap();
		yAxis.put("type", "value");
		yAxis.put("name", "万元");
		Map axisLabel = new LinkedHashMap();
		axisLabel.put("formatter", "{value}");
		yAxis.put("axisLabel", axisLabel);
		yAxis.put("offset", 40);
		
		
		Map yAxis2 = new LinkedHashMap();
		yAxis2.put("type", "value");
		yAxis2.put("name", "比例(%)");
		yAxis2.put("max", "250");
		Map axisLabel2 = new LinkedHashMap();
		axisLabel2.put("formatter", "{value}%");
		yAxis2.put("axisLabel", axisLabel2);
		
		List yAxdis = new ArrayList();
		yAxdis.add(yAxis);
		yAxdis.add(yAxis2);
		this.getHelper_payed().setTitle("2.销售预算达成率-回款", "")
		.setLegend(new ArrayList(ydata.keySet()))
		.setTooltip("axis")
		.setToolbox(true, true, new String[]{"line","bar"}, true, true)
		.setXAxis("    月份", "{value}月", xdata)
		.setYAxis(yAxdis);
		
		// Budget and actual become bars; the rate becomes a line, passed the extra argument 1.
		if(ydata.size()>0){
			Iterator it = ydata.entrySet().iterator();
			while(it.hasNext()){
				Map.Entry entry = (Map.Entry)it.next();
				String legend = (String)entry.getKey();
				Object [] data = (Object[])entry.getValue();
				if(legend.equals("预算")){
					this.getHelper_payed().addSerie(legend,"bar", data);
				}else if(legend.equals("实际")){
					this.getHelper_payed().addSerie(legend,"bar", data);
				}else if(legend.equals("达成率")){
					this.getHelper_payed().addSerie(legend,"line", data,1);
				}
			}
		}
		Map cdata = new LinkedHashMap();
		cdata.put("rows", dataList);
		this.getHelper_payed().getOption().put("cdata", cdata);
		// The option map returned here is the same object that just received cdata.
		return this.getHelper_payed().getOption();
	}
	
	/**
	 * Same steps for area, reading area, ac_area and rate_area through getHelper_area().
	 */
	public Map getOptions_Area(List dataList) throws BfpException {
		
		//echarts参数设置
		
		
			
		int year_from = Integer.valueOf("1");
		int year_to = Integer.valueOf("12");
			
		List xdata = new ArrayList();
		Map ydata = new LinkedHashMap();
		
		Map month_data = new LinkedHashMap();
		// A null or empty list yields empty axes and no series.
		if(dataList!=null && dataList.size()>0){
			for(int i=year_from;i<=year_to;i++){
				xdata.add(i);
			}
			//画柱形图数据
			String legend = "预算";
			Object [] vs = (Object[])ydata.get(legend);
			if(vs==null){
				vs = new Object[xdata.size()];
				ydata.put(legend,vs);
			}
			
			String legendac = "实际";
			Object [] vsac = (Object[])ydata.get(legendac);
			if(vsac==null){
				vsac = new Object[xdata.size()];
				ydata.put(legendac,vsac);
			}
			
			String legendRate = "达成率";
			Object [] vsRate = (Object[])ydata.get(legendRate);
			if(vsRate==null){
				vsRate = new Object[xdata.size()];
				ydata.put(legendRate,vsRate);
			}
			//按横轴填充值
			Iterator it = dataList.iterator();
			while(it.hasNext()){
				Map data = (Map)it.next();
					int month = (Integer)data.get("month");
					
					for(int i=0;i<xdata.size();i++){
						int y = (Integer)xdata.get(i);
						if(y== month){
							Map d = new LinkedHashMap();
							d.put("value",data.get("area"));
							vs[i] = d;
							break;
						}
					}
					
					for(int i=0;i<xdata.size();i++){
						int y = (Integer)xdata.get(i);
						if(y== month){
							Map d = new LinkedHashMap();
							d.put("value",data.get("ac_area"));
							vsac[i] = d;
							break;
						}
					}
					
					for(int i=0;i<xdata.size();i++){
						int y = (Integer)xdata.get(i);
						if(y== month){
							Map d = new LinkedHashMap();
							d.put("value",data.get("rate_area"));
							vsRate[i] = d;
							break;
						}
					}
			}
			
		}
		
	
	
		// The left axis is labelled in square metres; queryDataList leaves area values in their
		// source unit instead of dividing them.
		Map yAxis = new LinkedHashMap();
		yAxis.put("type", "value");
		yAxis.put("name", "平米");
		Map axisLabel = new LinkedHashMap();
		axisLabel.put("formatter", "{value}");
		yAxis.put("axisLabel", axisLabel);
		yAxis.put("offset", 40);
		
		
		Map yAxis2 = new LinkedHashMap();
		yAxis2.put("type", "value");
		yAxis2.put("name", "比例(%)");
		yAxis2.put("max", "250");
		Map axisLabel2 = new LinkedHashMap();
		axisLabel2.put("formatter", "{value}%");
		yAxis2.put("axisLabel", axisLabel2);
		
		List yAxdis = new ArrayList();
		yAxdis.add(yAxis);
		yAxdis.add(yAxis2);
		this.getHelper_area().setTitle("3.销售预算达成率-面积", "")
		.setLegend(new ArrayList(ydata.keySet()))
		.setTooltip("axis")
		.setToolbox(true, true, new String[]{"line","bar"}, true, true)
		.setXAxis("    月份", "{value}月", xdata)
		.setYAxis(yAxdis);
		
		// Two bars and a rate line, as in the other charts.
		if(ydata.size()>0){
			Iterator it = ydata.entrySet().iterator();
			while(it.hasNext()){
				Map.Entry entry = (Map.Entry)it.next();
				String legend = (String)entry.getKey();
				Object [] data = (Object[])entry.getValue();
				if(legend.equals("预算")){
					this.getHelper_area().addSerie(legend,"bar", data);
				}else if(legend.equals("实际")){
					this.getHelper_area().addSerie(legend,"bar", data);
				}else if(legend.equals("达成率")){
					this.getHelper_area().addSerie(legend,"line", data,1);
				}
			}
		}
		Map cdata = new LinkedHashMap();
		cdata.put("rows", dataList);
		this.getHelper_area().getOption().put("cdata", cdata);
		return this.getHelper_area().getOption();
	}
	
	/**
	 * Same steps for unit counts, reading cnt, ac_cnt and rate_cnt through getHelper_cnt().
	 */
	public Map getOptions_Cnt(List dataList) throws BfpException {
		
		//echarts参数设置
		
		
			
		int year_from = Integer.valueOf("1");
		int year_to = Integer.valueOf("12");
			
		List xdata = new ArrayList();
		Map ydata = new LinkedHashMap();
		
		Map month_data = new LinkedHashMap();
		// A null or empty list yields empty axes and no series.
		if(dataList!=null && dataList.size()>0){
			for(int i=year_from;i<=year_to;i++){
				xdata.add(i);
			}
			//画柱形图数据
			String legend = "预算";
			Object [] vs = (Object[])ydata.get(legend);
			if(vs==null){
				vs = new Object[xdata.size()];
				ydata.put(legend,vs);
			}
			
			String legendac = "实际";
			Object [] vsac = (Object[])ydata.get(legendac);
			if(vsac==null){
				vsac = new Object[xdata.size()];
				ydata.put(legendac,vsac);
			}
			
			String legendRate = "达成率";
			Object [] vsRate = (Object[])ydata.get(legendRate);
			if(vsRate==null){
				vsRate = new Object[xdata.size()];
				ydata.put(legendRate,vsRate);
			}
			//按横轴填充值
			Iterator it = dataList.iterator();
			while(it.hasNext()){
				Map data = (Map)it.next();
					int month = (Integer)data.get("month");
					
					for(int i=0;i<xdata.size();i++){
						int y = (Integer)xdata.get(i);
						if(y== month){
							Map d = new LinkedHashMap();
							d.put("value",data.get("cnt"));
							vs[i] = d;
							break;
						}
					}
					
					for(int i=0;i<xdata.size();i++){
						int y = (Integer)xdata.get(i);
						if(y== month){
							Map d = new LinkedHashMap();
							d.put("value",data.get("ac_cnt"));
							vsac[i] = d;
							break;
						}
					}
					
					for(int i=0;i<xdata.size();i++){
						int y = (Integer)xdata.get(i);
						if(y== month){
							Map d = new LinkedHashMap();
							d.put("value",data.get("rate_cnt"));
							vsRate[i] = d;
							break;
						}
					}
			}
			
		}
		
	
	
		// The left axis counts units (套); the value passes through from queryDataList as an
		// Integer for budget and a Number for actual.
		Map yAxis = new LinkedHashMap();
		yAxis.put("type", "value");
		yAxis.put("name", "套");
		Map axisLabel = new LinkedHashMap();
		axisLabel.put("formatter", "{value}");
		yAxis.put("axisLabel", axisLabel);
		yAxis.put("offset", 40);
		
		
		Map yAxis2 = new LinkedHashMap();
		yAxis2.put("type", "value");
		yAxis2.put("name", "比例(%)");
		yAxis2.put("max", "250");
		Map axisLabel2 = new LinkedHashMap();
		axisLabel2.put("formatter", "{value}%");
		yAxis2.put("axisLabel", axisLabel2);
		
		List yAxdis = new ArrayList();
		yAxdis.add(yAxis);
		yAxdis.add(yAxis2);
		this.getHelper_cnt().setTitle("4.销售预算达成率-套数", "")
		.setLegend(new ArrayList(ydata.keySet()))
		.setTooltip("axis")
		.setToolbox(true, true, new String[]{"line","bar"}, true, true)
		.setXAxis("    月份", "{value}月", xdata)
		.setYAxis(yAxdis);
		
		// Two bars and a rate line, as in the other charts.
		if(ydata.size()>0){
			Iterator it = ydata.entrySet().iterator();
			while(it.hasNext()){
				Map.Entry entry = (Map.Entry)it.next();
				String legend = (String)entry.getKey();
				Object [] data = (Object[])entry.getValue();
				if(legend.equals("预算")){
					this.getHelper_cnt().addSerie(legend,"bar", data);
				}else if(legend.equals("实际")){
					this.getHelper_cnt().addSerie(legend,"bar", data);
				}else if(legend.equals("达成率")){
					this.getHelper_cnt().addSerie(legend,"line", data,1);
				}
			}
		}
		Map cdata = new LinkedHashMap();
		cdata.put("rows", dataList);
		this.getHelper_cnt().getOption().put("cdata", cdata);
		return this.getHelper_cnt().getOption();
	}
	
	/**
	 * Builds the query form. Project and year are required; sale standard, sales group and
	 * salesperson are advanced fields. queryDataList reads these property names, and it also reads
	 * planType and bFitment, which no condition here defines.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		RelativeVariable variable = new RelativeVariable();

		condition = new ReportCondition();
		// Project is picked from a combo fed by the ProjectValiaSaleQuerty schema: name is shown
		// and code is submitted.
		condition.setProperty("project");
		condition.setLabel("项目名称");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaSaleQuerty");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		conditionList.add(condition);

		condition = new ReportCondition();
		// Year is entered with the yyyy format; queryDataList later keeps it only if it is all
		// digits.
		condition.setProperty("year_LT");
		condition.setLabel("统计年度");
		condition.setNullProperty(false);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy");
		conditionList.add(condition);
		
		
		//==========以下为高级查询==============
		condition = new ReportCondition();
		condition.setProperty("saleType");
		condition.setLabel("销售标准");
		StringBuffer sb4 = new StringBuffer();
		
		// The select preselects value 1; queryDataList treats 1 as subscription and any other
		// value as contract.
		sb4.append("<select name ='saleType'  class='sel' style='width:120px;'>")
					.append("<option  selected  value='1'>认购</option>")
					.append("<option value='2'>签约</option>")
					.append("</select>");
		condition.setComp(sb4.toString());
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("salegroup");
		condition.setLabel("业务组");
		// Sales group is optional; choosing it switches queryDataList to the member-weighted
		// query.
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("SaleGroupQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("saler");
		condition.setLabel("业务员");
		// Salesperson is optional too; either this or the group leads to the same weighted branch.
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("SaleStaffQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		
		return conditionList;
	}
	
	/**
	 * Column names match the keys of the maps that queryDataList returns. exportToExcel uses a
	 * name as the OGNL path when a column has no property path or expression.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		tt.setDisplay("项目");  
		tt.setName("project");
		tt.setWidth(200);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("年度");
		tt.setName("year");
		tt.setWidth(60);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("月份");
		tt.setName("month");
		tt.setWidth(60);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("计划销售金额"); 
		tt.setName("amount");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("实际销售金额");  
		tt.setName("ac_amount");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("达成率-金额(%)");
		tt.setName("rate_amount");
		tt.setWidth(100);
		list.add(tt);
		
		
		tt = new ReportQueryTitle();
		tt.setDisplay("计划回款金额");
		tt.setName("payed");
		tt.setWidth(100);
		list.add(tt); 
		
		tt = new ReportQueryTitle();
		tt.setDisplay("实际回款金额");
		tt.setName("ac_payed"); 
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("达成率-回款(%)");
		tt.setName("rate_payed");
		tt.setWidth(60);
		list.add(tt); 
		
		tt = new ReportQueryTitle();
		tt.setDisplay("计划销售面积");
		tt.setName("area");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("实际销售面积");  
		tt.setName("ac_area");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("达成率-面积(%)");
		tt.setName("rate_area");
		tt.setWidth(60);
		list.add(tt);
		
		
		tt = new ReportQueryTitle();
		tt.setDisplay("计划销售套数");
		tt.setName("cnt");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("实际销售套数");  
		tt.setName("ac_cnt");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("达成率-套数(%)");
		tt.setName("rate_cnt");
		tt.setWidth(60);
		list.add(tt);
		return list;
	}
	
	//单引号转义，使查询值只能作为SQL字符串常量
	private static String escapeSql(String value){
		// Null passes through unchanged, so later isEmpty checks still see it as absent; for
		// example a'b becomes a''b.
		return value==null?null:value.replace("'", "''");
	}
	
	/**
	 * Reads the filters, builds one of two SQL statements, runs it for the page held in the
	 * context and normalises every row. It returns an empty list when the query yields no rows.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList)
			throws BfpException {
		
		String project = null;
		String year_LT = null;
		String planType = null;
		String saleType = null;
		String saler = null;
		String salegroup = null;
		String bFitment = null;

		String pageKey = this.getParameter("pageKey");
		// The page object must already be in the context under this key, or the setCurrentPage
		// call fails.
		pageKey = StringUtils.isEmpty(pageKey)?"queryPage":pageKey;
		Page page =(Page) this.getBfpActivityContext().get(pageKey);
		//解析当前页码
		
		String currentPage = this.getParameter("currentPage");
		// A non-numeric currentPage parameter throws NumberFormatException.
		int cp = StringUtils.isEmpty(currentPage)?1:Integer.valueOf(currentPage);
		page.setCurrentPage(cp);
		
		// When several entries share a property, the last non-blank one wins; properties not
		// listed below are ignored.
		if(queryDataList!=null){
			Iterator<ReportQueryData> it = queryDataList.iterator();
			
			while(it.hasNext()){
				ReportQueryData qd = it.next();
				
				if(qd.getQueryValue()==null || "".equals(qd.getQueryValue()))
					continue;
				
				if("project".equals(qd.getProperty())){
					project = (String)qd.getQueryValue();
					continue;
				}
				
				if("year_LT".equals(qd.getProperty())){
					year_LT = (String)qd.getQueryValue();
					continue;
				}
				
				if("planType".equals(qd.getProperty())){
					planType = (String)qd.getQueryValue();
					continue;
				}
				
				if("saleType".equals(qd.getProperty())){
					saleType = (String)qd.getQueryValue();
					continue;
				}
				
				if("saler".equals(qd.getProperty())){
					saler = (String)qd.getQueryValue();
					continue;
				}
				
				if("salegroup".equals(qd.getProperty())){
					salegroup = (String)qd.getQueryValue();
					continue;
				}
				
				if("bFitment".equals(qd.getProperty())){
					bFitment = (String)qd.getQueryValue();
					continue;
				}
			}
		}
		
		//拼入SQL的查询值：字符串转义，年度只接受数字
		project = escapeSql(project);
		saler = escapeSql(saler);
		salegroup = escapeSql(salegroup);
		// Any year with a non-digit character is reset to null before it is spliced into the SQL.
		if(year_LT!=null && !year_LT.matches("\\d+")){
			year_LT = null;
		}
		
		// A missing fitment flag defaults to 1, which selects the commodity-housing amount
		// columns.
		bFitment = StringUtils.isEmpty(bFitment)?"1":bFitment;
		String dateCond = "";
		
		// saleType must be set here. Value 1 sums subscription amounts dated by fVoucherdate; any
		// other value sums contract amounts dated by FACTUALCONTRACTDATE. When the fitment flag is
		// not 1, both branches use unFitmentContractAmount.
		if(saleType.equals("1"))
		{	
			if(bFitment.equals("1")){
				//商品房认购金额
				saleType = "fsubscribeAmount";		
			}else{
				//非商品房认购金额
				saleType = "unFitmentContractAmount";
				}

			dateCond = "fVoucherdate";
		}else{
			if(bFitment.equals("1")){
				//商品房签约金额
				saleType = "fContractAmount";
			}else{
				//非商品房签约金额
				saleType = "unFitmentContractAmount";
				}

			dateCond = "FACTUALCONTRACTDATE";
		}
		
		// The JH fragment filters budget-side group member lines; the AC fragment filters the
		// actual-side sales lines, with the same ids applied in both.
		String SaleCondJH = "";//预算过滤条件
		String SaleCondAC = "";//实际过滤条件
		if(!StringUtils.isEmpty(saler))
		{	
			SaleCondJH = " and line.foid='"+saler+"'";
			SaleCondAC = " and sales.fsale='"+saler+"'";
		}
		if(!StringUtils.isEmpty(salegroup))
		{
			SaleCondJH += " and saleGroup.foid='"+salegroup+"'";
			SaleCondAC += " and sales.fsaleGroup='"+salegroup+"'";
		}
		String select = "";
		String from ="";
		String where ="";
		String order="";
		// Builds a derived table of the numbers 1 to 12 joined by union, so the left join yields
		// one row per month even when no budget exists for it.
		String virtualMonth = "select 1 as v ";
		for(int i=2;i<=12;i++)
		{
			virtualMonth += " union select "+i;
		}
		virtualMonth = "("+virtualMonth +")";
		
		// Project-level branch. Budget columns come from the month's TProjectSalesBudget row.
		// Actual counts, amounts and areas come from TSUBSCRIBEV rows with fstatus 3 in that year
		// and month. Collected payment sums finance collection lines whose money name has
		// fInExpenseProperty other than 6.
		if(StringUtils.isEmpty(saler) && StringUtils.isEmpty(salegroup))
		{	
			 select = "SELECT (select p.fname from tproject p where p.foid='"+project +"') project,fyear year,vMonth.v month,fsalescycle cnt,fsalesarea area,fsalesamount amount,fbackamount payed," +
				   		"(select count(*) from TSUBSCRIBEV rg where rg.FPROJECT='"+project+"' and YEAR(rg."+dateCond+")="+year_LT+" and MONTH(rg."+ dateCond+")=vMonth.v and rg.fstatus=3) ac_cnt," +
				   		"(select sum("+saleType+") from TSUBSCRIBEV rg where rg.FPROJECT='"+project+"' and YEAR(rg."+dateCond+")="+year_LT+"  and MONTH(rg."+dateCond+")=vMonth.v and rg.fstatus=3) ac_amount," +
				   		"(select sum(fbuildarea) from TSUBSCRIBEV rg where rg.FPROJECT='"+project+"' and YEAR(rg."+dateCond+")="+year_LT+"  and MONTH(rg."+dateCond+")=vMonth.v and rg.fstatus=3) ac_area," +
				   		"(select sum(fnowpayment) from TFinanceCollectMakeLine pz,TFinanceCollectMake skd,tmoneyname money where pz.Fparent=skd.fOid " +
				   		" and money.foid=pz.fmoneyName and money.fInExpenseProperty<>6 and YEAR(skd.fVoucherdate)="+year_LT+" and MONTH(skd.fVoucherdate)=vMonth.v "+
				   		" and skd.FPROJECT='"+project+"') as ac_payed ";
			from = " from "+virtualMonth +" vMonth left join TProjectSalesBudget jh on jh.fproject='"+project+"' and jh.fyear='"+year_LT+"' and vMonth.v=jh.fmonth";
			where = " where 1=1";
			order =" ";
		}else
		{	
			 // Member branch. The budget is summed over the staff plan lines of group members.
			 // Each actual is weighted by sales.frate/100, so a line at frate 50 on a 200,000 sale
			 // adds 100,000 and half a unit. Only months with budget rows appear, grouped by
			 // project, year and month.
			 select = "SELECT  (select p.fname from tproject p where p.foid='"+project +"') project,'"+year_LT+"' year,fmonth month,sum(staffPlan.fsalescycle) cnt,sum(staffPlan.fsalesarea) area,sum(staffPlan.fsalesamount) amount,sum(staffPlan.fbackamount) payed," +
			   		"(select sum(sales.frate/100) from TSUBSCRIBEV rg,TSUBSCRIBESALESLINE sales "+//业务员等业务组成员只需考虑认购或签约数量
			   		" where rg.foid=sales.fparent and rg.FPROJECT=jh.fproject and YEAR(rg."+dateCond+")=jh.fyear and MONTH(rg."+ dateCond+")=jh.fmonth and rg.fstatus=3 "+
			   		SaleCondAC +") ac_cnt," +
			   		"(select sum("+saleType+"*sales.frate/100) from TSUBSCRIBEV rg ,TSUBSCRIBESALESLINE sales " +
			   		" where rg.foid=sales.fparent and rg.FPROJECT=jh.fproject and YEAR(rg."+dateCond+")=jh.fyear and MONTH(rg."+dateCond+")=jh.fmonth and rg.fstatus=3 "+
			   		SaleCondAC +") ac_amount," +
			   		"(select sum(fbuildarea*sales.frate/100) from TSUBSCRIBEV rg,TSUBSCRIBESALESLINE sales " +
			   		" where rg.foid=sales.fparent and rg.FPROJECT=jh.fproject and YEAR(rg."+dateCond+")=jh.fyear and MONTH(rg."+dateCond+")=jh.fmonth and rg.fstatus=3 "+
			   		SaleCondAC +") ac_area," +
			   		"(select sum(fnowpayment*sales.frate/100) from TFinanceCollectMakeLine pz,TFinanceCollectMake skd ,TSUBSCRIBESALESLINE sales,TSERVICECOMEGOBOOK book,tmoneyname money" +
			   		" where book.foid=pz.fbookoid and book.fmclassnameoid=sales.fparent and pz.Fparent=skd.fOid and money.foid=book.fmoneyName and money.fInExpenseProperty<>6" +
			   		" and  YEAR(skd.fVoucherdate)=jh.fyear and MONTH(skd.fVoucherdate)=jh.fmonth "+
			   		" and skd.FPROJECT=jh.fproject "+SaleCondAC+") as ac_payed ";
			from = " from TProjectSalesBudget jh,TProjectSalesBudgetline staffPlan,tsalegroup salegroup,TSALEGROUPMEMBERLINE line " ;
			where = " where jh.fproject='"+project+"' and salegroup.foid=line.fparent and line.fprojectstaff= staffPlan.fstaff and staffPlan.fparent=jh.foid  and jh.fyear='"+year_LT+"'"+SaleCondJH;
			order =" group by jh.fproject,jh.fyear,jh.fmonth  ";
			
		}
		
		
		int count = 0;
		
		System.out.println(select + from  + where + order);
		
		//设置当前查询的记录总数
		page.setTotalNumber(12);
		page.autoCalculate();
	
		//查询明细数据
		List paramList = new ArrayList();
		// findBySQL receives the SQL, "month" as the sort column, the page size and the current
		// page, in that order.
		paramList.add(new ServiceParam(select + from  + where + order,String.class));
		paramList.add(new ServiceParam("month", String.class));//添加排序变量名称
		paramList.add(new ServiceParam(page.getPageSize(),int.class));
		paramList.add(new ServiceParam(page.getCurrentPage(), int.class));
		List rs = (List)InvokeCtrlService("findBySQL",paramList);	
		
		List list = new ArrayList();
		// Every monetary and area column is taken as BigDecimal, null becomes zero, and values are
		// rounded to 2 decimals HALF_UP before rates are computed.
		if(rs!=null && rs.size()>0){
			for(int i=0;i<rs.size();i++){
				Map map = new LinkedHashMap();
				Map row = (Map)rs.get(i);
				BigDecimal amount =  (BigDecimal)row.get("amount");
				amount = amount==null?BigDecimal.ZERO:amount.setScale(2,RoundingMode.HALF_UP);
				
				BigDecimal ac_amount =  (BigDecimal)row.get("ac_amount");
				ac_amount = ac_amount==null?BigDecimal.ZERO:ac_amount.setScale(2,RoundingMode.HALF_UP);
				
				// The budget count is truncated to an int through Number.intValue; null becomes 0.
				Integer cnt =  row.get("cnt")==null?null:((Number)row.get("cnt")).intValue();
				cnt = cnt==null?0:cnt;
				
				// The actual count stays a Number because the weighted branch can give fractions,
				// such as 0.5 for one sale shared at frate 50.
				Number ac_cnt =  (Number)row.get("ac_cnt");
				ac_cnt = ac_cnt==null?0:ac_cnt;
				
				BigDecimal area =  (BigDecimal)row.get("area");
				area = area==null?BigDecimal.ZERO:area.setScale(2,RoundingMode.HALF_UP);
				
				BigDecimal ac_area =  (BigDecimal)row.get("ac_area");
				ac_area = ac_area==null?BigDecimal.ZERO:ac_area.setScale(2,RoundingMode.HALF_UP);
				
				BigDecimal payed =  (BigDecimal)row.get("payed");
				payed = payed==null?BigDecimal.ZERO:payed.setScale(2,RoundingMode.HALF_UP);
				
				BigDecimal ac_payed =  (BigDecimal)row.get("ac_payed");
				ac_payed = ac_payed==null?BigDecimal.ZERO:ac_payed.setScale(2,RoundingMode.HALF_UP);
				
				BigDecimal rate = BigDecimal.ZERO;
				BigDecimal rateX = new BigDecimal(100.0);//转换百分比
				
				// Despite its name this holds the month and must come back as an Integer.
				int year = (Integer)row.get("month");
				
				// Raw columns are copied first, then each derived value overwrites its key.
				map.putAll(row);
				map.put("year", Integer.valueOf(year_LT));
				map.put("index", row.get("rowindex"));
				//amount转换单位为万元
				map.put("amount", amount.divide(new BigDecimal(10000),2,RoundingMode.HALF_UP));
				//ac_amount转换单位为万元
				map.put("ac_amount", ac_amount.divide(new BigDecimal(10000),2,RoundingMode.HALF_UP));
				
				//计算达成率
				rate = amount.compareTo(BigDecimal.ZERO)== 0?BigDecimal.ZERO:ac_amount.divide(amount,4,RoundingMode.HALF_UP ).multiply(rateX);
				map.put("rate_amount", rate);
				
				//payed转换单位为万元
				map.put("payed", payed.divide(new BigDecimal(10000),2,RoundingMode.HALF_UP));
				//ac_payed转换单位为万元
				map.put("ac_payed", ac_payed.divide(new BigDecimal(10000),2,RoundingMode.HALF_UP));
				
				//计算达成率
				rate = payed.compareTo(BigDecimal.ZERO)== 0?BigDecimal.ZERO:ac_payed.divide(payed,4,RoundingMode.HALF_UP ).multiply(rateX);
				map.put("rate_payed", rate);
				
				map.put("cnt", cnt);
				map.put("ac_cnt", ac_cnt);
			
				//计算达成率
				rate = new BigDecimal((double) (cnt==0?cnt:ac_cnt.floatValue()/(float)cnt)).multiply(rateX);
				map.put("rate_cnt", rate);
				
				// Area is stored rounded but not divided, unlike the money columns.
				map.put("area", area);
				map.put("ac_area", ac_area);
				
				//计算达成率
				rate = area.compareTo(BigDecimal.ZERO)== 0?BigDecimal.ZERO:ac_area.divide(area,4,RoundingMode.HALF_UP ).multiply(rateX);
				map.put("rate_area", rate);
				// month is restored as the Integer read earlier, and rowindex moves to index so
				// the raw key is dropped.
				map.put("month", year);
				map.remove("rowindex");
				list.add(map);
				
			}
			
			
			
			return list;
		}else{
			return list;
		}
	}
	
	/**
	 * For the group and salesperson prompts, it puts a filter in the context before delegating to
	 * the base method. The group list is limited to the project; the salesperson list is limited
	 * to the project and, when given, to the chosen group. Values go through escapeSql, and
	 * nothing is added when project is empty.
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		String component = this.getParameter("component");
		if("salegroup".equals(component)){
			String project = this.getParameter("project");
			if(!StringUtils.isEmpty(project)){
				this.getBfpActivityContext().put("promptParamCustomWhere", " and SaleGroupVO.project.oid='"+escapeSql(project)+"' ");
			}
		}else if("saler".equals(component)){
			String project = this.getParameter("project");
			String salegroup = this.getParameter("salegroup");
			if(!StringUtils.isEmpty(project)){
		
				this.getBfpActivityContext().put("promptParamCustomWhere", " and (SaleGroupMemberLineVO.parent.project.oid='"+escapeSql(project)+"' )"+
																		   (StringUtils.isEmpty(salegroup)?"":" and SaleGroupMemberLineVO.parent='"+escapeSql(salegroup)+"'"));
				
			}
		}
		super.setQeruySchemeParam();
	}
	
	
		/**
		 * Three helpers, one for each of the payment, area and count charts. Each is created on
		 * first use and kept for the life of this instance, so repeated calls reuse the same
		 * option map.
		 */
		private EChartsHelper helper_payed = null;
	 
		protected EChartsHelper getHelper_payed(){
			if(helper_payed==null){
				helper_payed = new EChartsHelper(this);
			}
			return helper_payed;
		}

		private EChartsHelper helper_area = null;
	 
		protected EChartsHelper getHelper_area(){
			if(helper_area==null){
				helper_area = new EChartsHelper(this);
			}
			return helper_area;
		}
		
		private EChartsHelper helper_cnt = null;
	 
		protected EChartsHelper getHelper_cnt(){
			if(helper_cnt==null){
				helper_cnt = new EChartsHelper(this);
			}
			return helper_cnt;
		}
 
		/**
		 * Collects rows, flattens each row into a map of column values and passes them to
		 * exportToExcelAll, then records the file name under exportFilePath.
		 */
		public void exportToExcel() throws BfpException {
			
			List<ReportQueryTitle> tableTitles = this.getTableTitle();
			// The titles are loaded against the saved report settings before any value is read
			// from them.
			this.getUIHelper().loadReportSetting(this.getMActivityCode(),tableTitles);
			
			String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
			
			boolean isCurrentPage = false;
			
			if(!StringUtils.isEmpty(settings)){
				// The exportCurrentPage parameter is a comma-separated list of activity codes;
				// when this activity is listed, only the rows already in the context are exported.
				isCurrentPage = Arrays.asList(settings.split(",")).contains(this.getMActivity().getCode());
			}
			
			List datas = null;
			
			// Otherwise the query re-runs with page 0 and the largest possible page size; the
			// finally block restores the original page and size even if the query throws.
			if(!isCurrentPage){
				Page page = this.getPager();
				int cp = page.getCurrentPage();
				int ps  = page.getPageSize();
				try {
					page.setCurrentPage(0);
					page.setPageSize(Integer.MAX_VALUE);
					page.autoCalculate();
					this.queryData();
				}finally{
					page.setCurrentPage(cp);
					page.setPageSize(ps);
					page.autoCalculate();
				}
				
			}
			
			// Rows are read from the queryList context entry in both cases.
			datas= (List)this.getBfpActivityContext().get("queryList");
			
			try {
				String sheetName = this.getMActivityCode();
				List exportData = new ArrayList();
				String templateFilePath = BfpPropertiesConfig._sigleton("bfpweb").getConfigProperty("bfp.transferFileHome");
				String realPath = ServletActionContext.getServletContext().getRealPath("/");
				// The file sits under the web root plus the transfer home, named from the activity
				// code and login number; an existing file is reused and overwritten.
				File excelFile = new File(realPath+templateFilePath+File.separator+sheetName+"_"+getLoginNo()+"_data.xls");
				if (excelFile.exists() == false) {
					excelFile.createNewFile();
				}
				if(datas!=null&&datas.size()>0){
					Iterator it = datas.iterator();
					while(it.hasNext()){
						Object o = it.next();
						
						Map data = new HashMap();
						Iterator<ReportQueryTitle> it1 = tableTitles.iterator();
						while(it1.hasNext()){
							ReportQueryTitle tt = it1.next();
							Object value = null;
							// The lookup path is the title's expression if set, else its property
							// path, else its name; any OGNL failure stores an empty string.
							String propertyPath = tt.getPropertyPth();
							propertyPath = StringUtils.isEmpty(propertyPath)?tt.getName():propertyPath;
							//使用属性路径解析
							String expression = tt.getExpression();
							try{
								if(!StringUtils.isEmpty(expression)){
									value = Ognl.getValue(expression, o);
								}else{
									value = Ognl.getValue(propertyPath, o);
								}
							}catch(Exception e){
								value = "";
							}
							data.put(propertyPath, value);
						}
						exportData.add(data);
					}
				}
				
				// Passing null for include and except lets exportToExcelAll choose columns by
				// width and hidden flag.
				exportToExcelAll(this.getMActivityCode(),tableTitles, exportData,excelFile,null,null);
				addInitData("exportFilePath", excelFile.getName());
			} catch (IOException e) {
				e.printStackTrace();
				throw new BfpException(e.getMessage(), e);
			}
		
		}
		/**
		 * Writes a single-sheet workbook to file. It throws IllegalArgumentException when
		 * tableTitles is null or empty; WriteException and IOException are rethrown as
		 * BfpException.
		 */
		public void exportToExcelAll(String name,List tableTitles,List data,File file,String[] include,String[] except)
				throws BfpException {
			if(tableTitles!=null && tableTitles.size()>0){
				WritableWorkbook wb = null;
				try {
					
					//标题1格式
					WritableFont headerFont = new WritableFont(WritableFont.createFont("微软雅黑"), 12, WritableFont.BOLD, false, 
							UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
					WritableCellFormat headerFormat = new WritableCellFormat(headerFont);		
					headerFormat.setAlignment(Alignment.CENTRE);
					headerFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
					
					//标题2格式
					WritableFont titleFont = new WritableFont(WritableFont.createFont("微软雅黑"), 10, WritableFont.BOLD, false, 
							UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
					WritableCellFormat titleFormat = new WritableCellFormat(titleFont);
					titleFormat.setAlignment(Alignment.CENTRE);
					titleFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
					
					WritableCellFormat titleFormatBg = new WritableCellFormat(titleFormat);
					titleFormatBg.setBackground(Colour.GRAY_25);
					
					//明细格式
					WritableFont detFont = new WritableFont(WritableFont.createFont("微软雅黑"), 9, WritableFont.NO_BOLD, false, 
							UnderlineStyle.NO_UNDERLINE, Colour.BLACK);					
					WritableCellFormat detFormat = new WritableCellFormat(detFont);
					detFormat.setAlignment(Alignment.CENTRE);
					detFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
					
					//数值型自定义格式
					NumberFormat nf = new NumberFormat("#,##0.00");  
					WritableCellFormat doubleFormat = new WritableCellFormat(detFont, nf);  
					doubleFormat.setAlignment(Alignment.RIGHT);
					doubleFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
					
					//整型自定义格式
					NumberFormat nfi = new NumberFormat("###,##0.");  
					WritableCellFormat intFormat = new WritableCellFormat(detFont, nfi);  
					intFormat.setAlignment(Alignment.RIGHT);
					intFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
					
					
					//日期型自定义格式
					DateFormat df = new DateFormat("yyyy-MM-dd");
					WritableCellFormat dateFormat = new WritableCellFormat(detFont,df); 
					dateFormat.setAlignment(Alignment.CENTRE);
					dateFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
					
					//时间型自定义格式
					DateFormat dtf = new DateFormat("yyyy-MM-dd hh:mm:ss");
					WritableCellFormat datetimeFormat = new WritableCellFormat(detFont,dtf); 
					datetimeFormat.setAlignment(Alignment.CENTRE);
					datetimeFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
					
					WritableFont NormalFont = new WritableFont(WritableFont.createFont("微软雅黑"), 9);
					WritableCellFormat normalFormat = new WritableCellFormat(NormalFont);
					normalFormat.setAlignment(Alignment.LEFT);
					normalFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
					
					wb = Workbook.createWorkbook(file);
					WritableSheet ws = wb.createSheet(name, 0);
					// With include given, columns are kept in include order, and names with no
					// matching title are skipped. Without it, a column is kept only if its width
					// is over 2 and it is not hidden. Except names are then removed.
					List<TableTitle> includelist = null;
					if(include!=null){
						includelist = new ArrayList<TableTitle>();
						for(int i=0;i<include.length;i++){
							Iterator<TableTitle> it1 = tableTitles.iterator();
							while(it1.hasNext()){
								TableTitle tt = it1.next();
								if(tt.getName().equals(include[i])){
									includelist.add(tt);
									break;
								}
							}
						}
					}else{
						includelist = new ArrayList<TableTitle>();
						Iterator<TableTitle> it1 = tableTitles.iterator();
						while(it1.hasNext()){
							TableTitle tt = it1.next();
							if(tt.getWidth()>2 && !tt.isHidden())
								includelist.add(tt);
						}
					}
					if(except!=null){
						Iterator<TableTitle> it1 = includelist.iterator();
						while(it1.hasNext()){
							TableTitle tt = it1.next();
							for(int j=0;j<except.length;j++){
								if(tt.getName().equals(except[j])){
									it1.remove();
									break;
								}
							}
						}
					}
					// Reorders the caller's title list in place so included columns come first and
					// the rest follow.
					if(includelist.size()<tableTitles.size()){
						tableTitles.removeAll(includelist);
						tableTitles.addAll(0,includelist);
					}
					// Columns from this index on are the excluded ones and get width 0 after the
					// data is written.
					int exceptPos = includelist.size();
						//标题

					int count = 0;
					// With count 0 this merges just the single cell at column 0, row 0.
					ws.mergeCells(0, 0, count, 0);
					StringBuffer sb = new StringBuffer();
					sb.append("数据导入文件,");
						sb.append("注：如建立其他工作表,请复制模板工作表,");
						sb.append("同一个工作薄的不同工作表属于同一个数据类！");
						sb.append("枚举类型填写枚举的中文名字，布尔类型填写'是'或者'否'");
						
					// The layout is fixed: notes in row 0, row 1 blank, the data name in row 2,
					// row 3 inserted, display names in row 4 and property names in row 5.
					ws.addCell(new Label(0, 0, sb.toString(), normalFormat));
					
					ws.addCell(new Label(0, 1, "", titleFormat));
					
					ws.addCell(new Label(1, 1, "", normalFormat));
					
					ws.addCell(new Label(0, 2, "数据名称", titleFormat));
			
					ws.addCell(new Label(1, 2, name, normalFormat));
					
					
					ws.insertRow(3);
					
					int col = 0;
					TableTitle tt = null;
					for(int i=0;i<tableTitles.size();i++){
						tt = (TableTitle)tableTitles.get(i);
						ws.addCell(new Label(col, 4, tt.getDisplay(), titleFormat));
						col++;
					}
					
					col = 0;
					for(int i=0;i<tableTitles.size();i++){
						tt = (TableTitle)tableTitles.get(i);
						ws.addCell(new Label(col, 5, tt.getName(), titleFormat));
						col++;
					}
					// Rows 5 and 1 are hidden in the sheet.
					ws.setRowView(5, true);
					ws.setRowView(1, true);
			
					//内容
					Label xlslabel = null;
					Iterator it1 =null;
					// row is incremented before each record, so data starts at row 6.
					int row = 5;
			
					it1 = data.iterator();
					while(it1.hasNext()){
						Map d = (Map)it1.next();
						col = 0;
						row++;
						for(int k=0;k<tableTitles.size();k++){
							// Every column width is set to 13 again for every cell.
							ws.setColumnView(k, 13);
			
							tt = (TableTitle)tableTitles.get(k);
							Object cellData = d.get(tt.getName());
			
							if (cellData != null) {
								// Timestamp is tested before Date because it is a Date subclass.
								// Both are shifted by 28,800,000 ms, which is 8 hours, before
								// writing.
								if(cellData instanceof java.sql.Timestamp){
									//转换为+ 8区时间
									java.sql.Timestamp datetime = new java.sql.Timestamp(((java.sql.Timestamp)cellData).getTime()+ 28800000L);
									ws.addCell(new DateTime(col, row, datetime,datetimeFormat));
								}else if(cellData instanceof java.util.Date){
			
									//转换为+ 8区时间
									java.util.Date date = new java.util.Date(((java.util.Date)cellData).getTime()+ 28800000L);
									DateTime dateTime = new DateTime(col, row, date,dateFormat);
									ws.addCell(dateTime);
								}else  if(cellData instanceof Integer){
			
									jxl.write.Number number = new jxl.write.Number(col, row,((Number)cellData).doubleValue(),intFormat);
									ws.addCell(number);
								}else  if(cellData instanceof Double){
			
									jxl.write.Number number = new jxl.write.Number(col, row,((Number)cellData).doubleValue(),doubleFormat);
									ws.addCell(number);
								}
								else  if(cellData instanceof BigDecimal){
									
									jxl.write.Number number = new jxl.write.Number(col, row,((Number)cellData).doubleValue(),doubleFormat);
									ws.addCell(number);
								}
								else if(cellData  instanceof byte[]){
									// Byte arrays and files become images anchored at the cell,
									// spanning 2 columns and 3 rows.
									WritableImage  writableImage = new WritableImage(col, row, 2, 3, (byte[])cellData);
									ws.addImage(writableImage);
								}
								else if(cellData  instanceof File){
									WritableImage  writableImage = new WritableImage(col, row, 2, 3, (File)cellData);
									ws.addImage(writableImage);
								}
								else if(cellData  instanceof Collection){
			
									// An empty collection writes no cell at all, while a null
									// value writes an empty label.
									if(((Collection)cellData).size()>0){
										String txt = CollectionUtils.toString((Collection)cellData, "#this");
										xlslabel = new Label(col, row,txt,normalFormat);
										ws.addCell(xlslabel);
									}
								}else {
									String txt = cellData.toString();
			
									xlslabel = new Label(col, row,txt,normalFormat);
									ws.addCell(xlslabel);
								}
							}else {
								xlslabel = new Label(col, row,"",normalFormat);
								ws.addCell(xlslabel);
							}
							col++;
						}
					}
					
					
					// Excluded columns are hidden by setting their width to 0.
					if(exceptPos>0){
						for(int i=exceptPos;i<tableTitles.size();i++){
								ws.setColumnView(i, 0);
						}
					}
					
					wb.write();
			
					// wb is set to null after a normal close so the finally block does not close
					// it again; after a failure, finally closes it and only prints any close
					// error.
					wb.close();
					wb = null;
				} catch (WriteException e) {
					e.printStackTrace();
					throw new BfpException(e.getMessage(), e);
				} catch (IOException e) {
					e.printStackTrace();
					throw new BfpException(e.getMessage(), e);
				} finally {
					if (wb != null) {
						try {
							wb.close();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			}else{
				// An empty or null title list is rejected before any file is opened.
				throw new IllegalArgumentException("the parameter is invalid!");
			}
		}
	 

}
