/*
 * Builds a yearly supplier-assessment report that is shown both as a table and as an ECharts
 * chart. queryDataList reads the "company" and "year" filter values and calls the
 * "findSupplierYearQualified" control service with them plus the page size and current page. It
 * then updates the pager from the returned "totalNumber" and returns the "rows" list. getOptions
 * turns those row maps (keys year, companyName, assessTotal, assessNum, assessRate) into the chart
 * option: two bar series on a count axis and a line series on a percentage axis. getConditionList
 * and getTableTitle declare the filter fields and columns under the same property names.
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

public class SupplierYearQualifiedMain extends ReportEChartsMain{


	/**
	 * Both flags return true, so the report renders the grid and the chart together.
	 */
	public boolean isTableEnable() {
		return true;
	}

	public boolean isEchartsEnable() {
		return true;
		
	}

	/**
	 * Marks the request as a UI event, then looks up the selected oid among the company entries in
	 * the activity context's "initialData". The current company changes, and "returnValue" is set
	 * to true, only when a matching CompanyVO is found. An empty oid, missing initial data, a
	 * missing list or no match leave the company unchanged and add no return value.
	 */
	@Override
	public void changeCompany() throws BfpException {
		setUiEvent(true);
		String companyoid = getParameter("company");  //得到大QuerySchema前台，选择的值
		if(!StringUtils.isEmpty(companyoid)){
			
			Map initialdata = (Map)getBfpActivityContext().get("initialData");
			
			if(initialdata!=null){
				List list = (List)initialdata.get("company");
				 CompanyVO company = null;
				 if(list!=null){
					 for(Object item : list){
						 // Entries that are not CompanyVO are skipped, and the first entry with an
						 // equal oid wins.
						 if(item instanceof CompanyVO && companyoid.equals(((CompanyVO)item).getOid())){
							 company = (CompanyVO)item;
							 break;
						 }
					 }
				 }
				 if(company!=null){
					 setCompany(company);
					 addInitData("returnValue", true);
				 }
				
			}
			
		}
		
	}

	/**
	 * A null list returns the helper's option map untouched. Otherwise this method writes colour,
	 * legend, tooltip, toolbox, axes and series into that same shared map and returns it.
	 */
	public Map getOptions(List dataList) throws BfpException {
		if (dataList == null) {
			return getHelper().getOption();
		}

		// Colours are taken by series position, so they follow the series order added at the end:
		// total, qualified, rate.
		List<String> colors = new ArrayList<String>();
		colors.add("#5793f3");
		colors.add("#d14a61");
		colors.add("#675bba");
		getHelper().getOption().put("color", colors);
		
		List<String> legends = new ArrayList<String>();
		legends.add("评估总数");
		legends.add("评估合格数");
		legends.add("合格率");
		
		getHelper().setLegend(legends);
		
		Map<String, Object> lm = new HashMap<String, Object>();
		lm.put("trigger", "axis");

		Map<String, String> tm = new HashMap<String, String>();
		tm.put("type", "cross");
		lm.put("axisPointer", tm);

		getHelper().getOption().put("tooltip", lm);

		getHelper().setToolbox(false, true, null, true, true);
		// With more than eight rows the chart opens zoomed in, and zoomLock keeps the window width
		// fixed so the user can only pan.
		if (dataList.size()>8) {
			List dataZoom = new ArrayList();
			Map dzit = new HashMap();
			dzit.put("show", true);
			dzit.put("height", 12);
			dzit.put("textStyle", false);
			// 数据较多时按条数缩小初始显示范围
			dzit.put("start", 0);
			// Integer percentage, so roughly 6.8 rows stay visible: 17 rows gives 680/17 = 40,
			// which is 40% or about 7 bars; 100 rows gives 6%.
			dzit.put("end", 680/dataList.size());
			dzit.put("zoomLock", true);
			dataZoom.add(dzit);
			getHelper().getOption().put("dataZoom", dataZoom);
		}
		
		 List xAxis = new ArrayList();
	        List xds = new ArrayList();

	        for (Iterator it = dataList.iterator(); it.hasNext();) {
	            Map itt = (Map) it.next();
	            // One category label per row, in list order. A missing year or company name is
	            // concatenated as the text "null".
	            xds.add(itt.get("year")+"年"+itt.get("companyName"));
	          
	        }

	        Map mx = new HashMap();
	        mx.put("data", xds);
	        lm = new HashMap();
	        // Interval 0 forces every category label to be drawn instead of letting the chart skip
	        // some.
	        lm.put("interval", 0);
	        mx.put("axisLabel",lm);
	        mx.put("type", "category");
	        xAxis.add(mx);
	        
	        getHelper().getOption().put("xAxis", xAxis);
	        
	        List yAxis = new ArrayList();
	     // 第一个Y轴
	        lm = new HashMap();
	        lm.put("type","value");
	        lm.put("name","个数");
	        lm.put("min",0);
	        lm.put("position","left");
	        // minInterval 1 keeps the count axis ticks on whole numbers.
	        lm.put("minInterval",1);
	        tm = new HashMap();
	        tm.put("formatter","{value} 个");
	        lm.put("axisLabel",tm);
	        yAxis.add(lm);
	        // 第二个Y轴
	        lm = new HashMap();
	        lm.put("type","value");
	        lm.put("name","合格率");
	        lm.put("min",0); 
	        lm.put("position","right");
	        tm = new HashMap();
	        tm.put("formatter","{value} %");
	        lm.put("axisLabel",tm);
	        yAxis.add(lm);
	        getHelper().getOption().put("yAxis",yAxis);
	        
	        List series = new ArrayList();
	        //评估总数
	        Map plan = new LinkedHashMap();
	        plan.put("name","评估总数");
	        plan.put("type","bar");
	        plan.put("barWidth",20);
	        // yAxisIndex 0 binds both bar series to the left count axis, and index 1 binds the
	        // rate line to the right percent axis.
	        plan.put("yAxisIndex",0);
	        //评估合格数
	        Map act = new LinkedHashMap();
	        act.put("name","评估合格数");
	        act.put("type","bar");
	        act.put("barWidth",20);
	        act.put("yAxisIndex",0);
	        //合格率
	        Map rate = new LinkedHashMap();
	        rate.put("name","合格率");
	        rate.put("type","line");
	        rate.put("yAxisIndex",1);
	        
	        
	        List planData = new ArrayList();
	        List actData = new ArrayList();
	        List rateData = new ArrayList();
	        
	        if(dataList!=null){
	        	for(Iterator it=dataList.iterator();it.hasNext();){
	        		Map data = (Map)it.next();
	        		Integer assessTotal = 0;
	        		Integer assessNum = 0;
	        		BigDecimal assessRate = BigDecimal.ZERO;
	        		// Missing values become zero, so each data list stays index-aligned with the
	        		// category labels. Present values must already be Integer or BigDecimal, or
	        		// the casts throw.
	        		assessTotal = data.get("assessTotal")==null ? 0 :(Integer)data.get("assessTotal");
	        		assessNum = data.get("assessNum")==null ? 0 :(Integer)data.get("assessNum");
	        		assessRate = data.get("assessRate")==null ? BigDecimal.ZERO :(BigDecimal) data.get("assessRate");
	        		
	        		planData.add(assessTotal);
	        		actData.add(assessNum);
	        		rateData.add(assessRate);
	        	}
	        }
	        plan.put("data",planData);
	        act.put("data",actData);
	        rate.put("data",rateData);
	        
	        series.add(plan);
	        series.add(act);
	        series.add(rate);
	        
	        getHelper().getOption().put("series",series);

		
		return getHelper().getOption();
	}

	/**
	 * Declares two filters: a year picker formatted as yyyy, and a company combo fed by the
	 * "CompanyPrompt" query schema. The combo shows the company name but submits its oid, which is
	 * the value queryDataList later passes to the service.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		
		 condition = new ReportCondition();
		 condition.setProperty("year");
		 condition.setLabel("年度");
		 condition.setNullProperty(true);
		 condition.setDataType((short) 6);
		 condition.setFormat("yyyy");// 格式
		 condition.setWidth(90);
		 condition.setLabelWidth(60);
	     conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setNullProperty(true);
		condition.setDataType((short)7);
		
		RelativeVariable variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		// Defaults to the current company's oid, so getCompany() must be non-null when the
		// conditions are built.
		condition.setDefalutValue(this.getCompany().getOid());
		condition.setAdvancedConditio(false);
		conditionList.add(condition);	
		
		
		return conditionList;
	}

	/**
	 * Column names must match the keys in the service's row maps. The oid column is kept for row
	 * identity but hidden.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		tt.setHidden(true);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("年度");
		tt.setName("year");
		tt.setWidth(70);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("公司");
		tt.setName("companyName");
		tt.setWidth(150);
		list.add(tt);
		
		
		tt = new ReportQueryTitle();
		tt.setDisplay("评估总数");
		tt.setName("assessTotal");
		tt.setFormat("##,###");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("评估合格数");
		tt.setName("assessNum");
		tt.setFormat("##,###");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("合格率%");
		tt.setName("assessRate");
		tt.setFormat("##,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		return list;
	}

	/**
	 * Null or empty query values are skipped, so the matching service parameter stays null. If a
	 * property appears twice, the last non-empty value is used.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		String company = null;
		String year = null;
		Page page = getPager();
		if (queryDataList != null) {
			for (Iterator<ReportQueryData> it = queryDataList.iterator(); it
					.hasNext();) {
				ReportQueryData qd = it.next();
				if (qd.getQueryValue() == null || "".equals(qd.getQueryValue())) {
					continue;
				}
				if ("company".equals(qd.getProperty())) {
					company = (String) qd.getQueryValue();
				} else if ("year".equals(qd.getProperty())) {
					year = (String) qd.getQueryValue();
				}
			}
		}

		List paramList = new ArrayList();
		paramList.add(new ServiceParam(company, String.class));
		paramList.add(new ServiceParam(year, String.class));
		// Parameter order and declared types must match the service signature: company, year, page
		// size, current page.
		paramList.add(new ServiceParam(page.getPageSize(), int.class));
		paramList.add(new ServiceParam(page.getCurrentPage(), int.class));

		Map rs = (Map) InvokeCtrlService("findSupplierYearQualified", paramList);
		// A null result or missing total is treated as zero rows, so the pager is still
		// recalculated and null is returned as the list.
		int totalNumber = (rs == null || rs.get("totalNumber") == null) ? 0
				: (Integer) rs.get("totalNumber");
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		List list = (rs == null) ? null : (List) rs.get("rows");
		return list;
		
		
	}
	/**
	 * Starts from the base grid settings, then turns off multi-select and adds a row-number column
	 * and a footer row.
	 */
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
        JSONObject setting = super.getJqGridModel(params);
        setting.put("multiselect", false);
        setting.put("rownumbers", true);
        setting.put("footer", true);
        return setting;
    }
	/**
	 * Fixes the page size at 100 rows.
	 */
	public int getPageSize() {
        return 100;
    }
	  /**
	   * Delegates to the base implementation and adds no query-schema parameters of its own.
	   */
	  @Override
	    public void setQeruySchemeParam() throws BfpException {
	        super.setQeruySchemeParam();
	       
	    }

	
	
}
