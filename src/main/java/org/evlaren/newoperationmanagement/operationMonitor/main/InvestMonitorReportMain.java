/*
 * Produces a land-reserve report per year and company, shown as a grid and as an ECharts chart of
 * planned versus actual new land area with a completion-rate line. queryDataList turns the
 * conditions into a string map and adds a quoted oid list built from the companies in the activity
 * context's initialData. It then calls findInvestMonitorReport with paging arguments and returns
 * its rows, which getOptions and getTableTitle read by the same keys. changeCompany switches the
 * current company to an entry from that initialData list. getConditionList uses the current
 * company as the default filter value, so a company must be set before the form is built.
 */
package org.evlaren.newoperationmanagement.operationMonitor.main;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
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

public class InvestMonitorReportMain extends ReportEChartsMain {
	
	@Override
	public boolean isTableEnable() {
		return true;
	}

	@Override
	public boolean isEchartsEnable() {
		return true;
	}
	
	@Override
	public Map getOptions(List dataList) throws BfpException {
		// Only null returns early; an empty list still installs a legend, axes and three series
		// whose data lists are empty.
		if(dataList == null){
			return this.getHelper().getOption();
		}
		List<String> colors = new ArrayList<String>();
		colors.add("#5793f3");
		colors.add("#d14a61");
		colors.add("#675bba");
		this.getHelper().getOption().put("color", colors);
		List<String> legends = new ArrayList<String>();
		legends.add("计划新增土地储备");
		legends.add("实际新增土地储备");
		legends.add("完成率");
		this.getHelper().setLegend(legends);

        Map<String, Object> lm  = new HashMap<String, Object>();
        lm.put("trigger", "axis");
        Map<String, String> tm = new HashMap<String, String>();
		tm.put("type", "cross");
		lm.put("axisPointer",tm);
		this.getHelper().getOption().put("tooltip", lm);
        this.getHelper().setToolbox(false, true, null, true, true);
        
        // With more than eight rows, a locked zoom slider starts at 0 and ends at 680 divided by
        // the row count in integer percent. For example, 10 rows give 68, which keeps about 6.8
        // categories in view.
        if(dataList.size() > 8){
	        List dataZoom = new ArrayList();
	        Map dzit = new HashMap();
	        dzit.put("show", true);
	        dzit.put("height", 12);
	        dzit.put("textStyle", false);
	        dzit.put("start", 0);
	        dzit.put("end", 680 / dataList.size());
	        dzit.put("zoomLock", true);
	        dataZoom.add(dzit);
	        this.getHelper().getOption().put("dataZoom", dataZoom);
        }
        
        List xAxis = new ArrayList();
        List xds = new ArrayList();
        // Each label joins yearA, the character 年 and the company value; a missing field prints as
        // the text null.
        for(Iterator it = dataList.iterator();it.hasNext();){
        	 Map itt = (Map)it.next();
        	 xds.add(itt.get("yearA")+"年"+itt.get("company"));
        }
        Map mx = new HashMap();
        mx.put("data",xds);
        lm  = new HashMap();
        lm.put("interval", 0);
        mx.put("axisLabel", lm);
        mx.put("type","category");
        xAxis.add(mx);
        this.getHelper().getOption().put("xAxis", xAxis);

        // The left axis (index 0) carries both area bars in square metres, and the right axis
        // (index 1) carries the completion percentage; both are pinned to start at 0.
        List yAxis = new ArrayList();
        lm  = new HashMap();
        lm.put("type", "value");
        lm.put("name", "面积");
        lm.put("min", 0);
        lm.put("position", "left");
        tm = new HashMap<String, String>();
		tm.put("formatter", "{value} 平米");
		lm.put("axisLabel", tm);
        yAxis.add(lm);
        
        lm  = new HashMap();
        lm.put("type", "value");
        lm.put("name", "完成率");
        lm.put("min", 0);
        lm.put("position", "right");
        tm = new HashMap<String, String>();
		tm.put("formatter", "{value} %");
		lm.put("axisLabel", tm);
        yAxis.add(lm);
        
        this.getHelper().getOption().put("yAxis", yAxis);
        List series = new ArrayList();
        // plan and act have no stack key, so their bars stand side by side within each category,
        // while rate is drawn as a line against the right axis.
        Map plan = new LinkedHashMap();
        plan.put("name", "计划新增土地储备");
        plan.put("type", "bar");
        plan.put("barWidth", 20);
        plan.put("yAxisIndex", 0);
        Map act = new LinkedHashMap();
        act.put("name", "实际新增土地储备");
        act.put("type", "bar");
        act.put("barWidth", 20);
        act.put("yAxisIndex", 0);
        Map rate = new LinkedHashMap();
        rate.put("name", "完成率");
        rate.put("type", "line");
        rate.put("yAxisIndex", 1);

        List planData = new ArrayList();
        List actData = new ArrayList();
        List rateData = new ArrayList();
        if(dataList != null){
        	for(Iterator it = dataList.iterator();it.hasNext();){
		       	Map data = (Map)it.next();
		       	// Null values become zero so each series keeps one entry per category; non-null
		       	// values must be BigDecimal or the cast throws ClassCastException.
		       	BigDecimal complePlan = BigDecimal.ZERO;
		       	BigDecimal compleActual = BigDecimal.ZERO;
		       	BigDecimal compleRate = BigDecimal.ZERO;
		       	complePlan = data.get("planLandArea") == null? 
		       			BigDecimal.ZERO:(BigDecimal)data.get("planLandArea");
		       	compleActual = data.get("actualLandArea") == null? 
		       			BigDecimal.ZERO:(BigDecimal)data.get("actualLandArea");
		       	compleRate = data.get("rate") == null? 
		       			BigDecimal.ZERO:(BigDecimal)data.get("rate");
				planData.add(complePlan);
				actData.add(compleActual);
				rateData.add(compleRate);
	        }
	        plan.put("data", planData);
	        act.put("data", actData);
	        rate.put("data", rateData);
	        series.add(plan);
	        series.add(act);
	        series.add(rate);
	        this.getHelper().getOption().put("series", series);
        }
        return this.getHelper().getOption();
	}
	
	@Override
	public void changeCompany() throws BfpException {
		// The UI event flag is set before any check, so it is on even when no company parameter is
		// given or no match is found.
		this.setUiEvent(true);
		CompanyVO company = null;
		String companyoid = this.getParameter("company");
		// The company changes, and returnValue true is added to the init data, only when the
		// parameter is non-empty, initialData exists and its company list holds a CompanyVO with
		// that oid. Otherwise the current company stays as it was.
		if(!StringUtils.isEmpty(companyoid)){
			Map initialdata = (Map) getBfpActivityContext().get("initialData");
			if(initialdata != null){
				List list = (List) initialdata.get("company");
				company = findCompanyByOid(list, companyoid);
				if(company != null){
					this.setCompany(company);
					addInitData("returnValue", true);
				}
			}
		}
	}
	
	/**
	 * A linear scan returns the first CompanyVO whose oid, as a string, equals companyoid. Entries
	 * of other types and null oids are skipped, and a null list or no match gives null.
	 */
	private CompanyVO findCompanyByOid(List list, String companyoid) {
		if (list == null) {
			return null;
		}
		for (Object item : list) {
			if (item instanceof CompanyVO) {
				Object oid = ((CompanyVO) item).getOid();
				if (oid != null && companyoid.equals(oid.toString())) {
					return (CompanyVO) item;
				}
			}
		}
		return null;
	}
	
	@Override
	public void setQeruySchemeParam() throws BfpException{
		this.getParameter("component");
		super.setQeruySchemeParam();
	}

	
	@Override
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		
		// The year filter is optional, uses data type 6 with the yyyy pattern so only a year is
		// entered, and has fixed field and label widths.
		condition = new ReportCondition();
		condition.setProperty("year");
		condition.setLabel("年度");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy");
		condition.setWidth(90);
		condition.setLabelWidth(60);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		RelativeVariable variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		// The default is the current company's oid, so getCompany() must not return null when the
		// form is built; the field is also marked as not advanced.
		condition.setDefalutValue(getCompany().getOid());
		condition.setAdvancedConditio(false);
	    conditionList.add(condition);
	    
	    return conditionList;
	}
	
	@Override
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		
		tt = new ReportQueryTitle();
		tt.setDisplay("年度");
		tt.setName("yearA");
		tt.setWidth(70);
		tt.setAlign("center");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("公司");
		tt.setName("company");
		tt.setAlign("left");
		tt.setWidth(150);
		list.add(tt);
		
		// Counts and areas use ##,###, which groups thousands and drops decimals, so 12345.6 shows
		// as 12,346. Of these columns, only the two area columns also feed the chart.
		tt = new ReportQueryTitle();
		tt.setDisplay("项目收集数量");
		tt.setName("collectionCount");
		tt.setWidth(90);
		tt.setFormat("##,###");
		tt.setAlign("right");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("项目立项数量");
		tt.setName("setupCount");
		tt.setWidth(90);
		tt.setFormat("##,###");
		tt.setAlign("right");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("计划新增土地储备(㎡)");
		tt.setName("planLandArea");
		tt.setWidth(130);
		tt.setFormat("##,###");
		tt.setAlign("right");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("实际新增土地储备(㎡)");
		tt.setName("actualLandArea");
		tt.setWidth(130);
		tt.setFormat("##,###");
		tt.setAlign("right");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("完成率(%)");
		tt.setName("rate");
		tt.setWidth(80);
		// The rate pattern always shows two decimals, so 87.5 becomes 87.50.
		tt.setFormat(",##.00");
		tt.setAlign("right");
		list.add(tt);
		
		return list;
	}
	
	@Override
	public List queryDataList(List<ReportQueryData> queryDataList)throws BfpException {
		// The oid list is rebuilt only when initialData exists with a non-empty company list, and
		// each element must be a CompanyVO. For example, oids A and B give 'A','B', then the
		// trailing comma is cut and the stored value is ('A','B').
		Map initialdata = (Map) getBfpActivityContext().get("initialData");
		if(initialdata != null){
			String companyOids = "";
			List list = (List) initialdata.get("company");
			if(list != null && !list.isEmpty()){
				for (Iterator<CompanyVO> it = list.iterator(); it.hasNext();) {
					companyOids += "'" + it.next().getOid() + "',";
				}
				if (!"".equals(companyOids)) {
					companyOids = companyOids.substring(0, companyOids.length() - 1);
				}
				companyOids = "(" + companyOids + ")";
				// The list is kept in the activity context, so later queries reuse the last stored
				// value even when initialData is absent at that time.
				getBfpActivityContext().put("companyOids", companyOids);
			}
		}
		Map rs;
		List list;
		Page page = this.getPager();
		Map<String, String> conds = toParameterMap(queryDataList);
		// The stored oid list is sent only if one was ever built; otherwise the service gets the
		// user conditions alone.
		String companyOids = (String) getBfpActivityContext().get("companyOids");
		if(companyOids != null){
			conds.put("companyOids", companyOids);
		}
			List paramList = new ArrayList();
		    // Arguments go in the order the service expects: the condition map, then page size,
		    // then current page, the last two typed as int.
		    paramList.add(new ServiceParam(conds, Map.class));
		    paramList.add(new ServiceParam(Integer.valueOf(page.getPageSize()), Integer.TYPE));
		    paramList.add(new ServiceParam(Integer.valueOf(page.getCurrentPage()), Integer.TYPE));
			rs = (Map)InvokeCtrlService("findInvestMonitorReport", paramList);
			// The total is cast to Integer, so the service must return an Integer there. A null rs
			// counts as zero rows.
			int totalNumber = (rs == null || rs.get("totalNumber") == null)? 0: ((Integer)rs.get("totalNumber")).intValue();
			page.setTotalNumber(totalNumber);
		    // autoCalculate runs after the total is set so the page's derived values use the new
		    // count; a null service result gives a null row list.
		    page.autoCalculate();
		    list = rs == null ? null : (List)rs.get("rows");
		return list;
	}

	
	@Override
    public JSONObject getJqGridModel(JSONObject params)throws BfpException {
    	// The base grid settings are kept, with the footer and pager turned off and row numbers
    	// turned on.
    	JSONObject setting= super.getJqGridModel(params);  
    	setting.put("footer", false);
    	setting.put("pager", false);
    	setting.put("rownumbers", true);
    	setting.put("multiselect", false); //不允许多选
        return setting;
    }
	
	@Override
	public int getPageSize() {
		return Integer.MAX_VALUE;
	}
	
	@Override
	public void initial() throws BfpException {
		super.initial();
		Map initialdata = (Map) getBfpActivityContext().get("initialData");
		
	}
	
	@Override
	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList, Page page)throws BfpException {
		JSONObject jo = super.getJqGridJsonData(params, dataList, page);
		return jo;
	}


}
