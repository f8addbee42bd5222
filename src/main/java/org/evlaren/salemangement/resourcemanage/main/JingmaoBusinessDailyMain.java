/*
 * Builds a daily report of customer receptions per sales consultant and shows it both as a table
 * and as an ECharts bar chart. getConditionList defines the filters: company, project, sales group
 * and a date range. queryDataList passes their non-empty values, in that order, plus paging values
 * to the "findJingmaoBusinessDaily" service and returns the response's "rows". getOptions turns
 * such rows into a chart option, with x-axis labels from "sales" and three bar series from "call",
 * "visit" and "toVisit". changeCompany, setQeruySchemeParam and initComboboxDatas narrow the
 * cascading dropdowns through the "promptParamCustomWhere" context entry: projects by company, and
 * sales groups by project.
 */
package org.evlaren.salemangement.resourcemanage.main;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportEChartsMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.utils.Page;

public class JingmaoBusinessDailyMain extends ReportEChartsMain{

	public boolean isTableEnable() {
		return true;
	}

	public boolean isEchartsEnable() {
		return true;
	}
	
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public Map getOptions(List dataList) throws BfpException {
		if(dataList == null || dataList.size() == 0){
			return getHelper().getOption();
		}
		
		//标题
		Map title = new HashMap();
		title.put("text", "接待客户量");
		title.put("left", 15);
		title.put("top", 15);
		Map textStyle = new HashMap();
		textStyle.put("fontSize", 16);
		title.put("textStyle", textStyle);
		getHelper().getOption().put("title", title);
		
		Map grid = new HashMap();
		grid.put("left", "2%");
		grid.put("right", "2%");
		grid.put("containLabel", true);
		getHelper().getOption().put("grid", grid);
		
		List<String> colors = new ArrayList<String>();
		colors.add("#00BFFF");
		colors.add("#43CD80");
		colors.add("#CD5555");
		getHelper().getOption().put("color", colors);
		
		//图例
		Map<String, Object> legend = new HashMap<String, Object>();
		List<String> legends=new ArrayList<String>();
		String nameCall = "来电";
		String nameVisit = "来访";
		String nameToVisit = "电转访";
		legends.add(nameCall);
		legends.add(nameVisit);
		legends.add(nameToVisit);
		legend.put("data", legends);
		List leP = new ArrayList();
		leP.add(20);
		leP.add(0);
		leP.add(0);
		leP.add(0);
		legend.put("padding", leP);
		getHelper().setLegend(legend);
		
		/****************2.工具条配置***********************/
		Map<String,Object> lm = new HashMap<String,Object>();// tooltip
		lm.put("trigger", "axis");
		Map<String,String> tm = new HashMap<String,String>();
		tm.put("type", "shadow");
		lm.put("axisPointer", tm);
		getHelper().getOption().put("tooltip", lm); 
		getHelper().setToolbox(false, true, null, true, true);
		
		/*************************4.缩放***********************/
		if(dataList.size() > 10){
			List dataZoom = new ArrayList();
			Map dzit = new HashMap();
			dzit.put("show", true);
			dzit.put("height", 18);
			dzit.put("textStyle", false);
			dzit.put("start", 0);
			dzit.put("end", 900 / dataList.size());
			dzit.put("zoomLock", true);
			dataZoom.add(dzit);
			getHelper().getOption().put("dataZoom", dataZoom);
		}
		
		/**********5.X轴配置**************************/
		List xAxis = new ArrayList();//x轴列表：横坐标
		// Labels are collected in list order, and the series data below walks the list in the same
		// order, so bar i lines up with label i.
		List xds=new ArrayList();
		Iterator it=dataList.iterator();
		while(it.hasNext()){
			Map itt=(Map) it.next();
			xds.add(itt.get("sales"));
		}
		Map mx = new HashMap();
		mx.put("data", xds);
		lm=new HashMap<String,Object>();
		lm.put("interval", "0");
		mx.put("axisLabel", lm);
		mx.put("type", "category");
		xAxis.add(mx);
		getHelper().getOption().put("xAxis", xAxis);
		
		/*******************6.Y轴数据**********************/
		List yAxis=new ArrayList();
		lm=new HashMap<String,Object>();
		lm.put("type", "value"); 
		lm.put("min", 0);
		lm.put("position", "bottom");   //y轴位置
		tm=new HashMap<String,String>();
		lm.put("axisLabel", tm);
		yAxis.add(lm);
		getHelper().getOption().put("yAxis", yAxis);
		
		/******************7.series数据**********************/
		List series=new ArrayList();
		Map plan = new LinkedHashMap();
		plan.put("name", nameCall);
		plan.put("type", "bar");
		plan.put("barWidth", 20);
		plan.put("barGap", 0.5);
		Map act = new LinkedHashMap();
		act.put("name", nameVisit);
		act.put("type", "bar");
		act.put("barWidth", 20);
		
		Map rate = new LinkedHashMap();
		rate.put("name", nameToVisit);
		rate.put("type", "bar");
		rate.put("barWidth", 20);
		List planData=new ArrayList();
		List actData=new ArrayList();
		List rateData=new ArrayList();
		/**********柱状图数据********************/
		if(dataList!=null){
			it=dataList.iterator();
			while(it.hasNext()){
				Map data=(Map) it.next();
				int call = 0,visit = 0,toVisit = 0;
				// A missing count becomes 0, but a present value is cast to Integer, so the
				// service must supply Integer values here or a ClassCastException is thrown.
				call = data.get("call") == null ? 0 : (Integer) data.get("call");
				visit = data.get("visit") == null ? 0 : (Integer) data.get("visit");
				toVisit = data.get("toVisit") == null ? 0 : (Integer) data.get("toVisit");
				planData.add(call);
				actData.add(visit);
				rateData.add(toVisit);
			}
			plan.put("data", planData);
			act.put("data", actData);
			rate.put("data", rateData);
			// Series order (call, visit, toVisit) matches the legend order and the three colors
			// set above, which ECharts assigns to series by index.
			series.add(plan);
			series.add(act);
			series.add(rate);
			getHelper().getOption().put("series", series);
		}
		return getHelper().getOption();
	}

	/**
	 * Conditions are returned in display order, and their property names are the keys that
	 * queryDataList matches when reading the submitted values.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList=new ArrayList<ReportCondition>();
		ReportCondition condition=null;
		RelativeVariable variable=null;
		/**********公司***************************/
		condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setLabelWidth(40);
		// Company is the only required filter, and it defaults to the current company's oid.
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		condition.setWidth(180);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setDefalutValue(getCompany().getOid());
		conditionList.add(condition);
		/**********项目***************************/
		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setLabelWidth(40);
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaSaleQuerty");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		conditionList.add(condition);
		/********业务组************************/
		condition = new ReportCondition();
		condition.setProperty("salegroup");
		condition.setLabel("业务组");
		condition.setLabelWidth(50);
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("SaleGroupQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		// Sales group is the only filter that allows several selections.
		condition.setMulti(true);
		conditionList.add(condition);
		/**********日期_自_至*************************/
		Calendar cl = Calendar.getInstance();
		int year=cl.get(Calendar.YEAR);
		condition = new ReportCondition();
		condition.setProperty("begindate");
		condition.setLabel("日期");
		condition.setNullProperty(true);
		condition.setLabelWidth(40);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setDefalutValue(year+"-01-01");
		conditionList.add(condition);
		condition = new ReportCondition();
		condition.setProperty("enddate");
		condition.setLabel("至");
		condition.setLabelWidth(40);
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setDefalutValue(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
		conditionList.add(condition);
		
		
		return conditionList;
	}

	/**
	 * Each column name is a key read from the row maps returned by queryDataList, and the count
	 * columns use thousands separators, e.g. 12345 shows as 12,345. The chart reads different keys
	 * ("call", "visit", "toVisit") from the same rows.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list=new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt=new ReportQueryTitle();
		/***********业务组**************/
		tt=new ReportQueryTitle();
		tt.setDisplay("业务组");
		tt.setName("salegroup");
		tt.setWidth(140);
		list.add(tt);
		/***********置业顾问**************/
		tt=new ReportQueryTitle();
		tt.setDisplay("置业顾问");
		tt.setName("sales");
		tt.setWidth(140);
		list.add(tt);
		/**************合计***************/
		tt=new ReportQueryTitle();
		tt.setDisplay("合计");
		tt.setName("total");
		tt.setFormat("###,##0");
		tt.setWidth(130);
		list.add(tt);
		/**************呼入来电*************/
		tt=new ReportQueryTitle();
		tt.setDisplay("来电");
		tt.setName("callNum");
		tt.setFormat("###,##0");
		tt.setWidth(110);
		list.add(tt);
		/************呼入来访***************/
		tt=new ReportQueryTitle();
		tt.setDisplay("来访");
		tt.setName("visitNum");
		tt.setFormat("###,##0");
		tt.setWidth(110);
		list.add(tt);
		/***************渠道带看*************/
		tt=new ReportQueryTitle();
		tt.setDisplay("渠道带看");
		tt.setName("channelNum");
		tt.setFormat("###,##0");
		tt.setWidth(110);
		list.add(tt);
		/***************排号***************/
		tt=new ReportQueryTitle();
		tt.setDisplay("排号");
		tt.setName("rowNumber");
		tt.setFormat("###,##0");
		tt.setWidth(110);
		list.add(tt);
		/*************小订*****************/
		tt=new ReportQueryTitle();
		tt.setDisplay("小订");
		tt.setName("smallOrder");
		tt.setFormat("###,##0");
		tt.setWidth(110);
		list.add(tt);
		/************认购***************/
		tt=new ReportQueryTitle();
		tt.setDisplay("认购");
		tt.setName("subscribe");
		tt.setFormat("###,##0");
		tt.setWidth(110);
		list.add(tt);
		/************签约***************/
		tt=new ReportQueryTitle();
		tt.setDisplay("签约");
		tt.setName("signing");
		tt.setFormat("###,##0");
		tt.setWidth(110);
		list.add(tt);
		/***************丢失**************/
		tt=new ReportQueryTitle();
		tt.setDisplay("丢失");
		tt.setFormat("###,##0");
		tt.setName("lost");
		tt.setWidth(110);
		list.add(tt);
		return list;
	}
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public List queryDataList(List<ReportQueryData> queryDataList)throws BfpException {
		String company = null;
		String project = null;
		String salegroup = null;
		String begindate = null;
		String enddate = null;

		Page page = getPager();
		
		if (queryDataList != null) {
			Iterator<ReportQueryData> it = queryDataList.iterator();
			while (it.hasNext()) {
				ReportQueryData qd = it.next();
				// A null or empty value is skipped, so that filter stays null in the service call.
				// Unknown properties are ignored, and if a property appears twice the later value
				// wins.
				if(qd.getQueryValue() == null || "".equals(qd.getQueryValue())){
					continue;
				}
				if("company".equals(qd.getProperty())){
					company = (String) qd.getQueryValue();
				}
				else if ("project".equals(qd.getProperty())) {
					project = (String) qd.getQueryValue();
				} 
				else if ("salegroup".equals(qd.getProperty())) {
					salegroup = (String) qd.getQueryValue();
				} else if("begindate".equals(qd.getProperty())){
					begindate = (String) qd.getQueryValue();
				}
				else if("enddate".equals(qd.getProperty())){
					enddate = (String) qd.getQueryValue();
				}
			}
		}
		
		// Parameters are positional, so their order and types must match the service method's
		// signature: five filter strings, then page size and current page.
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(company, String.class));
		paramList.add(new ServiceParam(project, String.class));
		paramList.add(new ServiceParam(salegroup, String.class));
		paramList.add(new ServiceParam(begindate, String.class));
		paramList.add(new ServiceParam(enddate, String.class));
		paramList.add(new ServiceParam(page.getPageSize(), int.class));
		paramList.add(new ServiceParam(page.getCurrentPage(), int.class));
		
		Map rs = (Map)InvokeCtrlService("findJingmaoBusinessDaily", paramList);
		
		// The total defaults to 0 when the response or its count is missing. The total must be set
		// before autoCalculate so the pager works from the new count.
		int totalNumber = 0;
		if(rs != null && rs.get("totalNumber") != null){
			totalNumber = (Integer)rs.get("totalNumber");
		}
		
		page.setTotalNumber(totalNumber);
		page.autoCalculate();

		// A null response yields null rather than an empty list.
		List list = rs == null ? null : (List)rs.get("rows");
		return list;
	}
	@Override
	public void changeCompany() throws BfpException {
		setUiEvent(true);
		String companyoid = getParameter("company");
		if (!StringUtils.isEmpty(companyoid)) {
			@SuppressWarnings("unchecked")
			Map<String, Object> initialdata = (Map<String, Object>) getBfpActivityContext().get("initialData");
			if (initialdata != null) {
				@SuppressWarnings("unchecked")
				List<CompanyVO> list = (List<CompanyVO>) initialdata.get("company");
				// look up the selected company directly instead of building a filter expression from the request value
				CompanyVO company = null;
				if (list != null) {
					for (CompanyVO candidate : list) {
						if (candidate != null && companyoid.equals(candidate.getOid())) {
							company = candidate;
							break;
						}
					}
				}
				if (company != null) {
					setCompany(company);
					addInitData("returnValue", true);
				}
			}
		}
	}
	@Override
	public void setQeruySchemeParam() throws BfpException {
		String component = getParameter("component");
		if("project".equals(component)){
			String company = getParameter("company");
			if (!StringUtils.isEmpty(company)) {
				getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid='" + company.replace("'", "''") + "' ");
			}
		}else if("salegroup".equals(component)){
			String project = getParameter("project");
			if (!StringUtils.isEmpty(project)) {
				getBfpActivityContext().put("promptParamCustomWhere", " and SaleGroupVO.project.oid='" + project.replace("'", "''") + "' ");
			}
		}
		super.setQeruySchemeParam();
	}
	@Override
	protected List initComboboxDatas(String property,
			MQueryScheme mQueryScheme) throws BfpException {
		// Applies the same company restriction to projects when the combobox data is first loaded,
		// again before delegating to the superclass.
		if (property.equals("project")) {
			String company = getParameter("company");	
			if (!StringUtils.isEmpty(company)) {
				getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid='" + company.replace("'", "''") + "' ");
			}
		}
		return super.initComboboxDatas(property, mQueryScheme);
	}
	
	public int getPageSize() {
		return Integer.MAX_VALUE;
	}
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		JSONObject setting = super.getJqGridModel(params);
		setting.put("multiselect", false);
		setting.put("rownumbers", false);
		setting.put("footer",false);
		setting.put("pager",false);
		return setting;
	}
}
