/*
 * Builds a report page that shows property value figures as a grid and as a bar chart. initial
 * copies the company, project, year and month request parameters into the activity context.
 * getConditionList later reads those entries back as the defaults of the query conditions.
 * setQeruySchemeParam and initComboboxDatas store an extra filter under promptParamCustomWhere
 * before handing over to the base class. queryDataList sends the filled-in condition values to the
 * findmatchingAnalysis service and returns its rows. getOptions totals those rows into a stacked
 * bar chart in which each category bar floats on a transparent base.
 */
package org.evlaren.crm.market.main;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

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
import org.evlaren.web.utils.Page;

public class MatchingAnalysisMain extends ReportEChartsMain {
	
	@Override
	public void setQeruySchemeParam() throws BfpException {
		// The company filter is added only when the prompt is for projects and a company is given;
		// every other component goes straight to the base scheme setup.
		String component=this.getParameter("component");
		if("project".equals(component)){
			String company = this.getParameter("company");
			if (!StringUtils.isEmpty(company)) {
				// 转义单引号，防止拼接条件被注入
				this.getBfpActivityContext().put("promptParamCustomWhere",
						(new StringBuilder(" and ProjectVO.company.oid='").append(company.replace("'", "''")).append("' "))
								.toString());
			}
		}
		// Called after the context entry is set, so the base setup can read
		// promptParamCustomWhere.
		super.setQeruySchemeParam();
	}
	
	@Override
	public JSONObject getJqGridModel(JSONObject params)throws BfpException{
		// Changes only the base grid model: no check-box column, no row-number column, and a
		// footer row is turned on.
		JSONObject setting = super.getJqGridModel(params);
		setting.put("multiselect", false);
		setting.put("rownumbers", false);
		setting.put("footer", true);
		return setting;
	}

	
	/**
	 * Sums ten amount keys over all rows, with missing values counted as zero. It then builds two
	 * stacked bar series whose positions line up with the labels in sn. Each value passes through
	 * double before it becomes a BigDecimal. A null or empty list gives all-zero bars.
	 */
	public Map getOptions(List dataList) throws BfpException {
		// ss and sn are parallel arrays, so index i names the data key and the x-axis label of the
		// same bar; totalAmount must stay last.
		String ss [] ={
				"unStartAmount","startUntoPreAmount","preUnCardAmount","unOpenAmount","openUnSaleAmount","finishUnPublishAmount","finishPublishUnSaleAmount","subUnContractAmount","contractAmount","totalAmount"
		};
		String sn [] ={
				"待建货值","在途货值","达预售未取证","在建取证未推","在建已推未售","交付未推","交付已推未售","认购未签约","签约","总货值"
		};
		Map total=new HashMap();
		if (dataList != null) {
			Iterator it = dataList.iterator();
			while (it.hasNext()) {
				Map item=(Map)it.next();
				for(int i=0;i<ss.length;i++){
					String key=ss[i];
					BigDecimal v= (BigDecimal)total.get(key);
					Number t=(Number)item.get(key);
					if (v==null) v =BigDecimal.ZERO;
					if (t==null) t =BigDecimal.ZERO;
					v=v.add(new BigDecimal(t.doubleValue()));
					total.put(key,v);
				}
			}
		}
	    List ds1=new ArrayList();
	    List ds2=new ArrayList();
	    // Never read later; each bar's value comes from the loop below.
	    BigDecimal sum=(BigDecimal)total.get("totalAmount");
	    BigDecimal cz=BigDecimal.ZERO;
	    // ds1 holds the running sum of the earlier bars and ds2 the bar's own value, so each bar
	    // begins where the previous one ended. With totals 100, 50 and 30, ds1 starts 0, 100, 150
	    // and ds2 starts 100.00, 50.00, 30.00.
	    for(int i=0;i<ss.length;i++){
	    	// The last entry (totalAmount) is reset to a zero offset, so the total bar rises from
	    	// the axis and is not stacked on the running sum.
	    	if(i==ss.length-1){
	    		cz=BigDecimal.ZERO;
	    	}
	    	String key=ss[i];
	    	BigDecimal v= NumberUtils.getBD(total.get(key));
	    	// Rounded to two places before it is added to cz, so the offsets are sums of the
	    	// rounded values that are shown.
	    	v=v.setScale(2, BigDecimal.ROUND_HALF_UP);
	    	ds2.add(v);
	    	ds1.add(cz);
	    	cz=cz.add(v);
	    }
	    List xDatas= new ArrayList();
	    Map title=Jacksons.toMap("{text:'项目货值分析',textStyle:{fontSize:'14'}}");
	    Map grid=Jacksons.toMap("{left: '1%',right: '2%',bottom: '3%',containLabel: true}");
	    Map xAxis=new HashMap();
	    xAxis.put("type", "category");
	    Collections.addAll(xDatas, sn);
	    xAxis.put("data", xDatas);
	    Map yAxis=new HashMap();
	    yAxis.put("type", "value");
	    List series=new ArrayList();
	    Map m=new HashMap();
	    // The first series is fully transparent even on hover, so its offsets only lift the
	    // visible bars of the second series that shares the stack name.
	    Map itemStyle=Jacksons.toMap("{barBorderColor:'rgba(0,0,0,0)',color: 'rgba(0,0,0,0)'}");
	    Map emphasis=Jacksons.toMap("{itemStyle: {barBorderColor: 'rgba(0,0,0,0)',color: 'rgba(0,0,0,0)'}}");
	    m.put("type", "bar");
	    m.put("barWidth", "50");
	    m.put("itemStyle", itemStyle);
	    m.put("emphasis", emphasis);
	    m.put("stack", "总量");
	    m.put("data", ds1);
	    series.add(m);
	    m=new HashMap();
	    // Only the visible series gets a label on top, showing the bar's own value and not its
	    // stacked height.
	    Map label=Jacksons.toMap("{show:true,position: 'top'}");
	    m.put("type", "bar");
	    m.put("label",label);
	    m.put("stack", "总量");
	    m.put("barWidth", "50");
	    m.put("data", ds2);
	    series.add(m);
		return getHelper().setTitle(title)
				.put("grid", grid)
				.setXAxis(xAxis)
				.setYAxis(yAxis)
				.put("series", series).getOption();
	}
	
	/**
	 * Fills the given helper with a two-bar and one-line chart: supply and sales bars on the left
	 * axis and the ratio line on the second y axis. It stores the finished option in result under
	 * keym, which is also used as the left axis name.
	 */
	private void setEchartsData(Map result,String keym,String titleName,List xAxis,List planData,List actData,List rateData,EChartsHelper echart) {
		echart.setTooltip(Jacksons.toMap("{trigger:'axis',axisPointer:{type:'cross', rossStyle:{color:'#999'}}}"));
		 List colors = new ArrayList();
		 colors.add("#02BBFF");
		 colors.add("#00CC00");
		 colors.add("#FF5F15");
		 // The three colours apply in series order: supply, sales, ratio.
		 echart.put("color", colors);
		 Map title = new HashMap();
		 title.put("text", titleName);
		 title.put("left", 15);
		 title.put("top", 5);
		 Map textStyle = new HashMap();
		 textStyle.put("fontSize", 16);
		 title.put("textStyle", textStyle);
		 echart.setTitle(title);
		 List legend = new ArrayList();
		 legend.add("供货达成");
		 legend.add("销售达成");
		 legend.add("供销比%");
		 List leP = new ArrayList();
		 leP.add(10);
		 leP.add(0);
		 leP.add(0);
		 leP.add(0);
		 Map legendD = new HashMap();
		 legendD.put("data", legend);
		 legendD.put("padding", leP);
		 echart.setLegend(legendD);
		 Map grid = new HashMap();
		 grid.put("left", "10%");
		 grid.put("right", "10%");
		 grid.put("top", "20%");
		 echart.put("grid", grid);
		 Map xData = new HashMap();
		 xData.put("type", "category");
		 xData.put("data", xAxis);
		 xData.put("axisPointer", Jacksons.toMap("{type: 'shadow'}"));
		 echart.setXAxis(xData);
		 List yAxiss =new ArrayList();
		 String yType=keym;
		 yAxiss.add(Jacksons.toMap(
						new StringBuilder().append("{type: 'value',name: '").append(yType ).append("',min: 0, axisLabel: { formatter: '{value}' } }")
							.toString()));
		 yAxiss.add(Jacksons.toMap("{type: 'value',name: '百分比',min: 0,axisLabel: { formatter: '{value}' } }"));	 
		 echart.setYAxis(yAxiss);
		 Map plan = new HashMap();
		 plan.put("name", "供货达成");
		 plan.put("type", "bar");
		 plan.put("barWidth", 20);
		 plan.put("data", planData);
		 echart.addSerie(plan);
		 Map act = new HashMap();
		 act.put("name", "销售达成");
		 act.put("type", "bar");
		 act.put("barWidth", 20);
		 act.put("data", actData);
		 echart.addSerie(act);
		 Map rate = new HashMap();
		 rate.put("name", "供销比%");
		 rate.put("type", "line");
		 rate.put("barWidth", 20);
		 rate.put("data", rateData);
		 // Index 1 is the percentage axis added to yAxiss second, so the ratio does not share a
		 // scale with the amounts.
		 rate.put("yAxisIndex", 1);
		 echart.addSerie(rate);
		 result.put(keym, echart.getOption());
	}
	
	public boolean isTableEnable(){
		return true;
	}
	
	
	
	@Override
	public void initial() throws BfpException {
		// The base initialisation runs first, then the request values are stored for
		// getConditionList to read.
		super.initial();
		String companyCon=this.getParameter("company");
		String projectCon=this.getParameter("project");
		String yearCon=this.getParameter("year");
		String monthCon=this.getParameter("month");
		if(StringUtils.isNotEmpty(companyCon)){
			this.getBfpActivityContext().put("companyCon", companyCon);
		}
		// Stored even when empty, unlike the other parameters; getConditionList sets a project
		// default only for a non-empty value.
		this.getBfpActivityContext().put("projectCon", projectCon);
		
		if(StringUtils.isNotEmpty(yearCon)){
			this.getBfpActivityContext().put("yearCon", yearCon);
		}
		if(StringUtils.isNotEmpty(monthCon)){
			this.getBfpActivityContext().put("monthCon", monthCon);
		}
	}
	
	@Override
	protected List initComboboxDatas(String property,MQueryScheme mQueryScheme) throws BfpException {
		// The filter is added only while the project combobox is loading, and only when the staff
		// member has authorised project ids.
		if(property.equals("project")){
			//页面显示控制，只能查看所负责的项目
			String projectids=SaleManagementUtils.getProjectAuthorizeOidsByStaff(this.getUser().getStaff());
			if(!StringUtils.isEmpty(projectids)){
				this.getBfpActivityContext().put("promptParamCustomWhere"," or ProjectVO.oid in "+projectids);
			}
		}
		return super.initComboboxDatas(property,mQueryScheme);
	}
	
	/**
	 * 查询条件：公司、项目、年月、货值类型
	 */
	public List<ReportCondition> getConditionList(){
		// Builds the conditions in display order: company, project, year, month and value type.
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition=null;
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
		String company=(String)this.getBfpActivityContext().get("companyCon");
		// With no company parameter, the condition defaults to the current user's company oid.
		condition.setDefalutValue(StringUtils.isEmpty(company)?this.getCompany().getOid():company);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目名称");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaSaleQuerty");
		variable.setDisplayProperty("name");
		// The project choice submits the project code, while the company choice submits its oid.
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable); 
		condition.setAdvancedConditio(false);
		String project=(String)this.getBfpActivityContext().get("projectCon");
		// Multi-select is switched on only when a project was passed in, so the passed-in value
		// can be used as a multi-value default.
		if(StringUtils.isNotEmpty(project)){
			condition.setMulti(true);
			condition.setDefalutValue(project);
		}
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("year");
		condition.setLabel("年月");
		condition.setAddWidth(true);
		// Year and month are the only conditions not marked nullable; neither gets a default
		// unless the request supplied one.
		condition.setNullProperty(false);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy");
		condition.setWidth(70);
		condition.setLabelWidth(60);
		String year=(String)this.getBfpActivityContext().get("yearCon");
		if(StringUtils.isNotEmpty(year)){
			condition.setDefalutValue(year);
		}
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("month");
		// The empty label and zero label width make the month picker sit beside the year under the
		// single label for year and month.
		condition.setLabel("");
		condition.setNullProperty(false);
		condition.setDataType((short) 6);
		condition.setFormat("MM");
		condition.setWidth(60);
		condition.setLabelWidth(0);
		String month=(String)this.getBfpActivityContext().get("monthCon");
		if(StringUtils.isNotEmpty(month)){
			condition.setDefalutValue(month);
		}
		conditionList.add(condition);
		
		// The value type uses a hand-written select in place of a combobox; it submits 1 for area
		// and 2 for total price, and 2 is preselected.
		condition = new ReportCondition();
		condition.setProperty("scheme");
		condition.setLabel("货值类型");
		condition.setWidth(100);
		StringBuffer sb3=new StringBuffer();
		sb3.append("<select name ='scheme'  class='sel' style='width:120px;'>")
		.append("<option value='1'>按面积(㎡)</option>")
		.append("<option selected value='2'>按总价(万)</option>");
		sb3.append("</select>");
		condition.setComp(sb3.toString());
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		return conditionList;
	}


	/**
	 * 列表头部标题组装
	 */
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = null;
		tt = new ReportQueryTitle();
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		tt.setHidden(true);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("项目");
		tt.setName("projectName");
		tt.setWidth(120);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("楼栋(房屋套数)");
		tt.setName("buildName");
		tt.setWidth(100);
		tt.setAlign("center");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("未售总货值");
		tt.setName("noSaleAmount");
		tt.setWidth(90);
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		// The group number matches the count of columns that follow from here: unsold, sold and
		// total make 3.
		tt.setGroupText3("总货值");
		tt.setGroupNumber3(3);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("已售总货值");
		tt.setName("saleAmount");
		tt.setFormat("##,###.00");
		tt.setWidth(90);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("货值总量");
		tt.setFormat("##,###.00");
		tt.setName("totalAmount");
		tt.setWidth(90);
		list.add(tt);
		
		
		tt = new ReportQueryTitle();
		tt.setDisplay("已供可售货值");
		tt.setName("yearSaleAmount");
		tt.setWidth(90);
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setGroupText3("年度可售货值(取证)");
		tt.setGroupNumber3(3);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("预计可售货值");
		tt.setName("haveSaleAmount");
		tt.setFormat("##,###.00");
		tt.setWidth(90);
		list.add(tt);
		
		
		tt = new ReportQueryTitle();
		tt.setDisplay("可售供货总量");
		tt.setFormat("##,###.00");
		tt.setName("haveTotalAmount");
		tt.setWidth(90);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("待建货值");
		tt.setName("unStartAmount");
		tt.setAlign("right");
		tt.setWidth(90);
		tt.setFormat("##,###.00");
		// Two header levels start at this column: the level-2 group covers 3 columns (through the
		// first subtotal), and the level-3 group covers 9 (through canSaleAmount).
		tt.setGroupNumber2(3);
		tt.setGroupText2("未达预售");
		tt.setGroupNumber3(9);
		tt.setGroupText3("未售总货值");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("在途货值");
		tt.setName("startUntoPreAmount");
		tt.setAlign("right");
		tt.setWidth(90);
		tt.setFormat("##,###.00");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("小计");
		// This subtotal column is not among the chart keys in getOptions; its value comes from the
		// service rows as they are.
		tt.setName("noToPreAmount");
		tt.setAlign("right");
		tt.setFormat("##,###.00");
		tt.setWidth(90);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("达预售未取证");
		tt.setName("preUnCardAmount");
		tt.setAlign("right");
		tt.setFormat("##,###.00");
		tt.setWidth(90);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("在建取证未推");
		tt.setName("unOpenAmount");
		tt.setAlign("right");
		// Covers the 5 columns from here through the second subtotal; preUnCardAmount falls
		// between the two level-2 groups.
		tt.setGroupNumber2(5);
		tt.setGroupText2("已供(取证)可售存货");
		tt.setWidth(90);
		tt.setFormat("##,###.00");
		list.add(tt);
		
		
		tt = new ReportQueryTitle();
		tt.setDisplay("在建开盘未售");
		tt.setName("openUnSaleAmount");
		tt.setWidth(90);
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("交付未推");
		tt.setName("finishUnPublishAmount");
		tt.setWidth(90);
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("交付已推未售");
		tt.setName("finishPublishUnSaleAmount");
		tt.setWidth(90);
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("小计");
		tt.setName("canSaleAmount");
		tt.setWidth(90);
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("认购未签约");
		tt.setName("subUnContractAmount");
		tt.setWidth(90);
		// Covers the last 2 columns, subscribed and signed.
		tt.setGroupNumber3(2);
		tt.setGroupText3("已售总货值");
		tt.setAlign("right");
		tt.setFormat("##,###.00");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("签约");
		tt.setName("contractAmount");
		tt.setWidth(90);
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		list.add(tt);
		return list;
	}

	public int getPageSize() {
		// Reports Integer.MAX_VALUE as the page size, so a pager sized from it asks for all rows
		// in a single page.
		return Integer.MAX_VALUE;
	};
	/**
	 * 取得查询列表
	 * @param queryDataList
	 * @return
	 * @throws BfpException
	 */
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		Page page = this.getPager();
		
		// Only conditions with a non-null, non-empty value are sent; a blank condition is left out
		// of the map and is not sent as an empty string.
		Map map = new HashMap();
		if(queryDataList != null) {
			Iterator<ReportQueryData> it = queryDataList.iterator();
			while(it.hasNext()) {
				ReportQueryData qd = it.next();
				if(qd.getQueryValue() != null && !"".equals(qd.getQueryValue())) {
					map.put(qd.getProperty(), qd.getQueryValue());
				}
			}
		}
		
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(map,Map.class));
		// The order here (condition map, page size, current page) must match the parameter list
		// that findmatchingAnalysis expects.
		paramList.add(new ServiceParam(page.getPageSize(), Integer.TYPE));
		paramList.add(new ServiceParam(page.getCurrentPage(), Integer.TYPE));
		
		Map rs = (Map)InvokeCtrlService("findmatchingAnalysis",paramList);
		// A missing result or a missing totalNumber counts as zero rows; a present value must be
		// an Integer or the cast fails.
		int totalNumber = (rs == null || rs.get("totalNumber") == null) ? 0 : (Integer)rs.get("totalNumber") ;
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		// A null result gives an empty list, but a result without a rows entry gives null.
		List lists = rs == null ? new ArrayList() : (List)rs.get("rows");
		
		return lists;
	}
}
