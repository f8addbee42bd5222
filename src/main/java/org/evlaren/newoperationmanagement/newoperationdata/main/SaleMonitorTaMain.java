/*
 * Builds a sales-monitoring report with one row per project, shown both as a paged table and as a
 * bar-plus-line chart. The base class calls getConditionList and getTableTitle to lay out the
 * filters and columns. queryDataList then fetches rows from the findSaleMonitorTa service and
 * updates the shared pager. getOptions turns those same row maps into the chart option held by
 * getHelper(). changeCompany switches the current company using the cached initial data.
 */
package org.evlaren.newoperationmanagement.newoperationdata.main;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportEChartsMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.utils.Page;

public class SaleMonitorTaMain extends ReportEChartsMain{

	@Override
	public void changeCompany() throws BfpException {
		// Flags the request as a UI event first, so the flag is set even when the oid is empty or
		// matches no company.
		setUiEvent(true);
		String companyoid = getParameter("company");
		if(!StringUtils.isEmpty(companyoid)){
			 // The candidate companies come from the "company" list in the activity context's
			 // initialData. If that map or list is absent, or no CompanyVO has the given oid, the
			 // current company stays unchanged and no returnValue is added.
			 Map<String, List<?>> initialdata =(Map<String, List<?>>) 
						getBfpActivityContext().get("initialData");
			 if(initialdata != null){
				 List<?> list = initialdata.get("company");
				 CompanyVO company = null;
				 if(list != null){
					 for(Object item : list){
						 // Entries that are not CompanyVO are skipped, and the first match by oid
						 // wins.
						 if(item instanceof CompanyVO
								 && companyoid.equals(((CompanyVO)item).getOid())){
							 company = (CompanyVO)item;
							 break;
						 }
					 }
				 }
				 if(company != null){
					 setCompany(company);
					 // returnValue true is only written after a successful switch.
					 addInitData("returnValue", true);
				 }
			 }
		}
	}

	

	public boolean isTableEnable() {
		return true;
	}

	public boolean isEchartsEnable() {
		return true;
	}

	public Map getOptions(List dataList) throws BfpException {
		// With no rows, the helper's option is returned as it stands, without colors, axes or
		// series.
		if(dataList == null){
			return getHelper().getOption();
		}
		List<String> colors = new ArrayList<String>();
		// Two colors, one for each of the two series below, in series order.
		colors.add("#5793f3");
		colors.add("#675bba");
		getHelper().getOption().put("color", colors);
		
		List<String> legends = new ArrayList<String>();
		String nameP = "销售金额"; 
		String nameR = "费控率";
		// Legend entries reuse the exact strings given as series names, so each entry maps to its
		// series.
		legends.add(nameP); 
		legends.add(nameR);
		getHelper().setLegend(legends);
		
		Map<String, Object> lm = new HashMap<String, Object>();
		// Axis tooltips with a cross pointer show both values for the hovered project.
		lm.put("trigger", "axis");//提示线
		Map<String, String> tm = new HashMap<String, String>();
		tm.put("type", "cross");
		lm.put("axisPointer", tm);//提示文本
		getHelper().getOption().put("tooltip", lm);
		
		
		getHelper().setToolbox(false, true, null, true, true);
		//dataZoom
		if(dataList.size()> 8){
			// More than 8 projects add a locked slider window that starts at 0 and ends at 680
			// divided by the row count, using integer division. For example, 20 rows give end 34,
			// 100 rows give 6, and more than 680 rows give 0.
			List dataZoom = new ArrayList();
			Map dzit = new HashMap();
			dzit.put("show", true);
			dzit.put("height", 12);
			dzit.put("textStyle", false);//取消文本字体设置在第二区dataZoom中
			dzit.put("start", 0);
			dzit.put("end", 680/dataList.size());
			dzit.put("zoomLock", true);
			dataZoom.add(dzit);
			getHelper().getOption().put("dataZoom", dataZoom);
		}
		
		//xAxis
		List xAxis = new ArrayList();
		// Category labels are the project values in row order. The series data below use the same
		// order, so bars and points line up with their labels.
		List xds = new ArrayList();
		for(Iterator it=dataList.iterator();it.hasNext();){
			Map itt = (Map)it.next();
			xds.add(itt.get("project"));
		}
		
		Map mx = new HashMap();
		mx.put("data", xds);
		lm = new HashMap<String, Object>();
		// interval 0 asks ECharts to draw every category label instead of skipping some.
		lm.put("interval", 0);
		mx.put("axisLabel", lm);
		mx.put("type", "category");		
		xAxis.add(mx);
		getHelper().getOption().put("xAxis", xAxis);
		
		//yAxis
		List yAxis = new ArrayList();
			// The left axis (index 0) holds amounts in 元 and the right axis (index 1) holds
			// percentages; both start at 0.
			lm = new HashMap<String, Object>();
			lm.put("type", "value");
			lm.put("name", "元");
			lm.put("min", 0);
			lm.put("position", "left");
			tm = new HashMap<String, String>();
			tm.put("formatter", "{value} 元");
			lm.put("axisLabel", tm);
			yAxis.add(lm);
		
			lm = new HashMap<String, Object>();
			lm.put("type", "value");
			lm.put("name", "比例");
			lm.put("min", 0);
			lm.put("position", "right");
			tm = new HashMap<String, String>();
			tm.put("formatter", "{value} %");
			lm.put("axisLabel", tm);
			yAxis.add(lm);
		getHelper().getOption().put("yAxis", yAxis);
		
		//series value;
		List series = new ArrayList();
		
		// The bar series plots saleAmount on the left axis, and the line series plots fkRate on
		// the right axis.
		Map plan = new LinkedHashMap();
		plan.put("name", nameP);
		plan.put("type", "bar");
		plan.put("barWidth", 20);
		plan.put("yAxisIndex", 0);
		
		Map rate = new LinkedHashMap();
		rate.put("name", nameR);
		rate.put("type", "line");
		rate.put("yAxisIndex", 1);
		
		List planData = new ArrayList();
		List rateData = new ArrayList();
		if(dataList!=null){
			for(Iterator it = dataList.iterator();it.hasNext();){
				Map data = (Map)it.next();
				BigDecimal complePlan = BigDecimal.ZERO;
				BigDecimal compleRate = BigDecimal.ZERO;
				// Missing values become zero, so each series keeps exactly one entry per project.
				// Present values must already be BigDecimal, or the cast throws.
				complePlan = data.get("saleAmount") == null?BigDecimal.ZERO:(
						(BigDecimal)data.get("saleAmount"));
				compleRate = data.get("fkRate") == null?BigDecimal.ZERO:(
						(BigDecimal)data.get("fkRate"));
				planData.add(complePlan);
				rateData.add(compleRate);
			}
			plan.put("data", planData);
			rate.put("data", rateData);
			series.add(plan);
			series.add(rate);
			// The series list replaces any series already stored on the helper's option.
			getHelper().getOption().put("series", series);
		}
		return getHelper().getOption();
	}
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		
		condition = new ReportCondition();//公司 company
		// Company is a required filter and defaults to the current company's oid, so getCompany()
		// must return a company here.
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
		condition.setWidth(180);
		condition.setDefalutValue(getCompany().getOid());
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		
		condition = new ReportCondition();//项目 project
		// Project may be left empty. Both filters are combo boxes that display name and submit
		// oid.
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		condition.setWidth(150);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		return conditionList;
	}



	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		// Each column name must match a key in the row maps returned by queryDataList. The oid
		// column is hidden, and the money and rate columns use two decimals with thousands
		// separators.
		ReportQueryTitle tt = new ReportQueryTitle();//主键
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		tt.setHidden(true);
		list.add(tt);
		tt = new ReportQueryTitle();//项目名称
		tt.setDisplay("项目");
		tt.setName("project");
		tt.setWidth(150);
		list.add(tt);
		tt = new ReportQueryTitle();//签约金额
		tt.setDisplay("签约金额(元)");
		tt.setName("saleArea");
		tt.setFormat("##,###.00");
		tt.setWidth(100);
		list.add(tt);
		tt = new ReportQueryTitle();//销售费用
		tt.setDisplay("销售费用(元)");
		tt.setName("saleAmount");
		tt.setFormat("##,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();//费控率
		tt.setDisplay("费控率%");
		tt.setName("fkRate");
		tt.setFormat("##,###.00");
		tt.setWidth(60);
		list.add(tt);
		
		return list;
	}

	public List queryDataList(List<ReportQueryData> queryDataList)
			throws BfpException {
		
		// All conditions become one map, passed together with page size and current page as
		// positional service parameters.
		Map cond=toParameterMap(queryDataList);
		Page page = getPager();
		List paramList =new ArrayList();
		paramList.add(new ServiceParam(cond,Map.class));
		paramList.add(new ServiceParam(page.getPageSize(),int.class));
		paramList.add(new ServiceParam(page.getCurrentPage(),int.class));
		Map<String,Object> rs = (Map<String,Object>) InvokeCtrlService("findSaleMonitorTa", paramList);
		// A null result or a missing totalNumber counts as 0 rows. The total is set before
		// autoCalculate so the pager derives its pages from it.
		int totalNumber= rs==null || rs.get("totalNumber")==null ?0:(Integer)rs.get("totalNumber");
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		// Returns null rather than an empty list when the service result is null.
		List list = rs==null ? null : (List)rs.get("rows");
		
		return list;
	}



	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		// Keeps the base grid settings, turns off row selection, and turns on row numbers and a
		// footer row.
		JSONObject setting  = super.getJqGridModel(params);
		setting.put("multiselect", false);
		setting.put("rownumbers", true);
		setting.put("footer", true);
		return setting;
	}



	public int getPageSize() {
		// Page size is fixed at 100 rows, the size later passed to the service.
		return 100;
	}



	@Override
	public void setQeruySchemeParam() throws BfpException {
		super.setQeruySchemeParam();
	}
	
	
	
}
