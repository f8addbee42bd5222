/*
 * Builds a settlement-audit report with one row per project, shown both as a grid and as an
 * ECharts combo chart. queryDataList turns the submitted conditions into a string map through
 * toParameterMap. It then calls the control service findContractSettlementRate and returns the
 * rows in its sumInfo entry. getOptions maps those row maps onto category labels, bar series and a
 * rate line, and getTableTitle maps the same keys (projectName, sumMoney, reportMoney,
 * settlementMoney, adjustMoney, adjustRate) onto grid columns. getConditionList defines the filter
 * form, and getJqGridModel with getPageSize make the grid list every row on one page with no
 * pager.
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

@SuppressWarnings("all")
public class CostMonitoringSettlementAuditRateMain extends ReportEChartsMain{
	
	@Override
	public void changeCompany() throws BfpException {
		super.changeCompany();
	}
	
	/**
	 * Both this and isEchartsEnable return true, so the grid and the chart are both rendered from
	 * the same data list.
	 */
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
		// A null or empty list returns the helper's option as it stands, so no colours, legend,
		// axes or series are added.
		if(dataList == null || dataList.size() == 0){
			return this.getHelper().getOption();
		}
		// ECharts hands these colours to series in the order they are added below, so they pair
		// with the contract, settlement, audit-reduction and rate series.
		List<String> colors = new ArrayList<String>();
		colors.add("#cc0033");
		colors.add("#008000");
		colors.add("#0000FF");
		colors.add("#8A2BE2");
		this.getHelper().getOption().put("color", colors);
		// The legend names only four series; the fifth series added below, 结算送审金额, has no legend
		// entry.
		List<String> legends = new ArrayList<String>();
		String nameT = "合同金额";
        String nameP = "结算金额";
        String nameA = "审减金额";
        String nameR = "审减率";
        
        legends.add(nameT);
        legends.add(nameP);
        legends.add(nameA);
        legends.add(nameR);
        this.getHelper().setLegend(legends);

        Map<String, Object> lm  = new HashMap<String, Object>();
        lm.put("trigger", "axis");
        Map<String, String> tm = new HashMap<String, String>();
		tm.put("type", "cross");
		lm.put("axisPointer",tm);
		this.getHelper().getOption().put("tooltip", lm);
		
        this.getHelper().setToolbox(false, true, null, true, true);
        
        // With more than eight rows, a locked zoom slider opens on the start of the axis. end is
        // 680 divided by the row count in integer percent, so about 6.8 categories stay visible:
        // 17 rows give end 40, i.e. the first 40% or 6.8 bars.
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
        // Category labels come from projectName in list order, and every series data list below
        // must follow the same index order.
        for(Iterator it = dataList.iterator();it.hasNext();){
        	 Map itt = (Map)it.next();
        	 xds.add(itt.get("projectName"));
        }
        Map mx = new HashMap();
        mx.put("data",xds);
        lm  = new HashMap();
        // Interval 0 makes ECharts draw every project label instead of skipping crowded ones; the
        // second axisLabel put replaces the first with an equal map.
        lm.put("interval", 0);
        mx.put("axisLabel", lm);
        mx.put("type","category");
        lm  = new HashMap();
        lm.put("interval", 0);
        mx.put("axisLabel", lm);
        xAxis.add(mx);
        this.getHelper().getOption().put("xAxis", xAxis);

        // There are two value axes: index 0 on the left for money in 万元, and index 1 on the right
        // for the percentage. Series choose one through yAxisIndex, and both axes are pinned to
        // start at 0.
        List yAxis = new ArrayList();
        lm  = new HashMap();
        lm.put("type", "value");
        lm.put("name", "金额");
        lm.put("min", 0);
        lm.put("position", "left");
        tm = new HashMap<String, String>();
		tm.put("formatter", "{value} " + "万元");
		lm.put("axisLabel", tm);
        yAxis.add(lm);
        
        lm  = new HashMap();
        lm.put("type", "value");
        lm.put("name", "偏差率(%)");
        lm.put("min", 0);
        lm.put("position", "right");
        tm = new HashMap<String, String>();
		tm.put("formatter", "{value} " + "%");
		lm.put("axisLabel", tm);
        yAxis.add(lm);
        
        this.getHelper().getOption().put("yAxis", yAxis);
        List series = new ArrayList();
       
        // planT stands alone, while planP, planA and total share the stack key RateTotal. Their
        // bars pile on one column per project in the order they join series: settlement, then
        // audit reduction, then the submitted amount on top.
        Map planT = new LinkedHashMap();
        planT.put("name", nameT);
        planT.put("type", "bar");
        planT.put("barWidth", 20);
        planT.put("yAxisIndex", 0);
       
        Map planP = new LinkedHashMap();
        planP.put("name", nameP);
        planP.put("type", "bar");
        planP.put("barWidth", 20);
        planP.put("stack", "RateTotal");
        planP.put("yAxisIndex", 0);
       
        Map planA = new LinkedHashMap();
        planA.put("name", nameA);
        planA.put("type", "bar");
        planA.put("barWidth", 20);
        planA.put("stack", "RateTotal");
        planA.put("yAxisIndex", 0);
        
        Map rate = new LinkedHashMap();
        rate.put("name", nameR);
        rate.put("type", "line");
        rate.put("yAxisIndex", 1);
        
        // The submitted-amount bar has a fully transparent fill and hidden labels. Its height
        // still counts in the RateTotal stack and appears in the axis tooltip, but no coloured bar
        // is drawn.
        Map total = new LinkedHashMap();
        total.put("name", "结算送审金额");
        total.put("type", "bar");
        total.put("stack", "RateTotal");
        total.put("yAxisIndex", 0);
        lm  = new HashMap();
    	lm.put("show", false);
    	lm.put("position", "insideBottom");
    	lm.put("formatter", "{c}");
    	mx = new HashMap();
    	mx.put("color", "#000");
    	lm.put("textStyle", mx);
    	mx = new HashMap();
    	mx.put("normal", lm);
    	total.put("label", mx);
    	lm = new HashMap();
    	lm.put("color", "rgba(128, 128, 128, 0)");
    	mx = new HashMap();
    	mx.put("normal", lm);
    	total.put("itemStyle", mx);

        List planTData = new ArrayList();
        List planPData = new ArrayList();
        List planAData = new ArrayList();
        List rateData = new ArrayList();
        List totalData = new ArrayList();
        if(dataList != null){
        	for(Iterator it = dataList.iterator();it.hasNext();){
		       	Map data = (Map)it.next();
		       	// Missing values become zero, so every series keeps one entry per category. Any
		       	// non-null value must already be a BigDecimal or the cast throws
		       	// ClassCastException. For example, a row with sumMoney 120.5 and no adjustRate
		       	// adds 120.5 to planTData and 0 to rateData.
		       	BigDecimal onT = BigDecimal.ZERO;
		       	BigDecimal onP = BigDecimal.ZERO;
		       	BigDecimal onA = BigDecimal.ZERO;
		       	BigDecimal onR = BigDecimal.ZERO;
		       	BigDecimal totalR = BigDecimal.ZERO;
		       	onT = data.get("sumMoney") == null?BigDecimal.ZERO:(BigDecimal)data.get("sumMoney");
		       	onP = data.get("settlementMoney") == null?BigDecimal.ZERO:(BigDecimal)data.get("settlementMoney");
		       	onA = data.get("adjustMoney") == null?BigDecimal.ZERO:(BigDecimal)data.get("adjustMoney");
		       	onR = data.get("adjustRate") == null?BigDecimal.ZERO:(BigDecimal)data.get("adjustRate");
		       	totalR = data.get("reportMoney") == null?BigDecimal.ZERO:(BigDecimal)data.get("reportMoney");
		       	planTData.add(onT);
		       	planPData.add(onP);
		       	planAData.add(onA);
		       	rateData.add(onR);
		       	totalData.add(totalR);
	        }
	        planT.put("data", planTData);
	        planP.put("data", planPData);
	        planA.put("data", planAData);
	        rate.put("data", rateData);
	        total.put("data", totalData);
	        series.add(planT);
	        series.add(planP);
	        series.add(planA);
	        series.add(rate);
	        series.add(total);
	        this.getHelper().getOption().put("series", series);
        }
        
        return this.getHelper().getOption();
	}
	
	@Override
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		
		// Company is required (setNullProperty(false)) and is picked from a combo backed by the
		// CompanyPrompt schema, which shows name and submits oid. Project below uses the same
		// pattern but may be left empty.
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
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("project");
	    condition.setLabel("项目");
	    condition.setNullProperty(true);
	    condition.setDataType((short) 7);
	    variable = new RelativeVariable();
	    variable.setCombox(true);
	    variable.setQuerySchema("ProjectValiaQ");
	    variable.setDisplayProperty("name");
	    variable.setHiddenProperty("oid");
	    condition.setRelativeComp(variable);
	    conditionList.add(condition);

	    condition = new ReportCondition();
	    condition.setProperty("gcContract");
	    condition.setLabel("工程合同");
	    // gcContract uses hand-written HTML instead of a relative component. Its options submit 2
	    // for all (preselected), 1 for yes and 0 for no. Because toParameterMap drops only null or
	    // empty values, some value is always sent to the service.
	    StringBuffer sb3 = new StringBuffer();
	    sb3.append("<select name ='gcContract'  class='sel' style='width:120px;'>"	).append("<option selected value='2'>").append("所有").append("</option>").append("<option value='1'>").append("是").append("</option>").append("<option value='0'>").append("否").append("</option>");
	    sb3.append("</select>");
	    condition.setComp(sb3.toString());
	    conditionList.add(condition);
	    
	    condition = new ReportCondition();
	    condition.setProperty("contractType");
	    condition.setLabel("合同分类");
	    condition.setNullProperty(true);
	    condition.setDataType((short) 7);
	    variable = new RelativeVariable();
	    variable.setCombox(true);
	    // Unlike the other pickers, this one lets several contract categories be chosen at once.
	    variable.setMulti(true);
	    variable.setQuerySchema("ContractCatalogQuery");
	    variable.setDisplayProperty("name");
	    variable.setHiddenProperty("oid");
	    condition.setRelativeComp(variable);
	    conditionList.add(condition);
	    
	    return conditionList;
	}

	@Override
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		
		// The three first* arrays are read by the same index, so they must keep the same length as
		// firstDisplays.
		String[] firstNames = new String[]{"projectName"};
		String[] firstWidths = new String[]{"200"};
		Map m = null;
		String[] firstDisplays = new String[]{"项目"};
		for(int i =0;i<firstDisplays.length;i++){
			tt = new ReportQueryTitle();
			tt.setDisplay(firstDisplays[i]);
			tt.setName(firstNames[i]);
			tt.setWidth(Integer.valueOf(firstWidths[i]));
			tt.setAlign("left");
			list.add(tt);
		}
		
		// names and codes pair up by index, and codes are the row map keys from the service. Every
		// column whose code does not contain Rate gets #0.00, so 1234.5 shows as 1234.50. Only
		// adjustRate matches, and it is shown unformatted.
		String[] names = new String[]{"合同总额","结算送审金额","结算金额","审减金额","审减率%"};
		String[] codes = new String[]{"sumMoney","reportMoney","settlementMoney","adjustMoney","adjustRate"};
		for(int i = 0;i<names.length;i++){
			tt = new ReportQueryTitle();
			tt.setDisplay(names[i]);
			tt.setName(codes[i]);
			tt.setWidth(120);
			if(!codes[i].contains("Rate")){
				tt.setFormat("#0.00");
			}
			tt.setAlign("right");
			list.add(tt);
		}
		
		return list;
		
	}
	@Override
	public Map<String, String> toParameterMap(List<ReportQueryData> queryDataList) {
		Map<String, String> m = new HashMap<String, String>();
	    if (queryDataList != null) {
	    	Iterator<ReportQueryData> it = queryDataList.iterator();
	    	while (it.hasNext()) {
	    		ReportQueryData qd = it.next();
	    		// Conditions whose value is null or an empty string are left out, so the service
	    		// only sees filled-in filters. A later condition with the same property overwrites
	    		// an earlier one, and a null list yields an empty map.
	    		if ((qd.getQueryValue() != null) && (!("").equals(qd.getQueryValue()))) {
	    			m.put(qd.getProperty(), qd.getQueryValue().toString());
	    		}
	    	} 
	    } else {
	    	return m;
	    } 
	    return m;
	}
	@Override
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		Map<String, String> conds = toParameterMap(queryDataList);
		List paramList = new ArrayList();
	    // The condition map is the service's only argument and is declared as Map.class for
	    // parameter matching.
	    paramList.add(new ServiceParam(conds, Map.class));
	    Map rs = (Map)this.InvokeCtrlService("findContractSettlementRate",paramList);
	    // Rows come from the sumInfo entry of the returned map; each row is a Map keyed as
	    // getOptions and getTableTitle expect.
	    List datas = (List) rs.get("sumInfo");
	    
		return datas;
	}
	
	@Override
    public JSONObject getJqGridModel(JSONObject params)throws BfpException {
    	// The base grid settings are kept, but row checkboxes and the pager are turned off and row
    	// numbers plus a footer row are turned on.
    	JSONObject setting= super.getJqGridModel(params);  
    	setting.put("multiselect", false);
    	setting.put("pager", false);
    	setting.put("rownumbers", true);
    	setting.put("footer", true);
        return setting;
    }
	@Override
	public int getPageSize() {
		return Integer.MAX_VALUE;
	}

}
