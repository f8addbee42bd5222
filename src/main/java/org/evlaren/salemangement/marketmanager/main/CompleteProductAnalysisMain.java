/*
 * Builds a report page that compares a project with chosen competing products on four monthly line
 * charts: average price, sales rate, lowest price and highest price. getConditionList defines the
 * filter fields, and queryDataList turns the filled-in values into parameters for the
 * "findCompleteProductAnalysis" service and keeps the competitor selection in the activity
 * context. getECharts runs the query, picks one of the four chart builders by the "type" request
 * parameter and writes the resulting option map as JSON. Each builder reads the first result row
 * and the stored competitor string, so queryDataList must already have run for the current search.
 * changeCompany and setQeruySchemeParam handle UI events that switch the current company and
 * narrow the competitor and property-type prompts to the selected project.
 */
package org.evlaren.salemangement.marketmanager.main;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.evlaren.common.util.CollectionUtils;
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
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.utils.Page;

public class CompleteProductAnalysisMain extends ReportEChartsMain {
	
	/**
	 * Returning false makes getECharts create a page when none is stored and rerun the query on
	 * every chart request.
	 */
	public boolean isTableEnable(){
		return false ;
	}
	
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}
	
	public void initial() throws BfpException{
		super.initial();
	}
	//返回查询条件集合
	public List<ReportCondition> getConditionList() {
		// Builds five conditions in this order: company, project, competitor, property type and
		// year. queryDataList matches them by property name, so the property strings here and
		// there must stay identical.
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		RelativeVariable variable = null;
		//公司
		condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setNullProperty(false);
		condition.setDataType((short)0x07);
		condition.setLabelWidth(60);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		// Only the company condition gets a default value, which is the oid of the current
		// company.
		condition.setDefalutValue(getCompany().getOid());
		conditionList.add(condition);	
		
		//项目
		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setNullProperty(false);
		condition.setDataType((short)0x07);
		condition.setLabelWidth(60);
		variable = new RelativeVariable();
		variable.setCombox(true);
		// setQeruySchemeParam uses the project chosen here to filter the competitor and
		// property-type prompts.
		variable.setQuerySchema("ProjectValiaSaleQuerty");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		conditionList.add(condition);		
		
		//竞品信息
		condition = new ReportCondition();
		condition.setProperty("completeProduct");
		condition.setLabel("竞品信息");
		condition.setNullProperty(true);
		condition.setDataType((short)0x07);
		condition.setLabelWidth(80);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("CompleteProductQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		// Multi-select competitor condition. The chart builders split the stored value on commas,
		// and each part yields one competitor series.
		condition.setMulti(true);
		conditionList.add(condition);	
		
		//业态
		condition = new ReportCondition();
		condition.setProperty("propertyType");
		condition.setLabel("业态");
		condition.setNullProperty(false);
		condition.setDataType((short)0x07);
		condition.setLabelWidth(60);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("PropertyTypeQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		conditionList.add(condition);	
		
		//年份
		condition = new ReportCondition();
		condition.setProperty("year");
		condition.setLabel("年份");
		condition.setNullProperty(true);
		condition.setAdvancedConditio(false);
		condition.setDataType((short)0x06);
		// The year is entered with the "yyyy" format and reaches the service as a plain string.
		condition.setFormat("yyyy");
		condition.setLabelWidth(60);
		conditionList.add(condition);
			
		return conditionList;
	}
	
	public void search()throws BfpException{
		super.search();
	}
	//查询数据
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		String company = null;
		String project = null;
		String completeProduct = null;
		String propertyType = null;
		String year = null;
		
		// The pager supplies the page size and current page, which become the last two service
		// parameters.
		Page page = getPager();
		if(queryDataList!= null){
			for(Iterator<ReportQueryData> it = queryDataList.iterator();it.hasNext();){
				ReportQueryData qd = it.next();
				// Null or empty values are skipped, so that filter's variable stays null and the
				// service receives null for it. Properties other than the five named below are
				// ignored.
				if(qd.getQueryValue() == null || "".equals(qd.getQueryValue())){continue;}
				if("company".equals(qd.getProperty())){
					company = (String)qd.getQueryValue();
				}else if("project".equals(qd.getProperty())){
					project = (String)qd.getQueryValue();
				}else if("completeProduct".equals(qd.getProperty())){
					completeProduct = (String)qd.getQueryValue();
				}else if("propertyType".equals(qd.getProperty())){
					propertyType = (String)qd.getQueryValue();
				}else if("year".equals(qd.getProperty())){
					year = (String)qd.getQueryValue();
				}
			}
		}
		// The position of each parameter is significant. The order is company, project,
		// competitor, property type, year, page size and current page.
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(company, String.class));
		paramList.add(new ServiceParam(project, String.class));
		paramList.add(new ServiceParam(completeProduct, String.class));
		paramList.add(new ServiceParam(propertyType, String.class));
		paramList.add(new ServiceParam(year, String.class));
		paramList.add(new ServiceParam(page.getPageSize(), int.class));
		paramList.add(new ServiceParam(page.getCurrentPage(), int.class));
		Map rs = (Map) InvokeCtrlService("findCompleteProductAnalysis", paramList);
		// Stored even when null because the chart builders only receive the row list. With no
		// competitor stored, they draw only the project line.
		this.getBfpActivityContext().put("completeProduct", completeProduct);
		// Only the "rows" entry of the service's result map is returned. A null result map gives a
		// null list.
		List list = rs ==null?null:(List)rs.get("rows");//查询出来的结果
		return list;
	}
	
	public void changeCompany() throws BfpException{
		setUiEvent(true);	
		// The request parameter holds the oid of the selected company.
		String companyoid = this.getParameter("company");
		if(!StringUtils.isEmpty(companyoid)){
			// Searches the company list cached under the "company" key of initialData for a
			// CompanyVO whose oid equals the parameter. Items of any other type are passed over.
			Map initialdata = (Map) this.getBfpActivityContext().get("initialData");
			if(initialdata!=null){
				List list = (List) initialdata.get("company");
				CompanyVO company = null;
				if(list!=null){
					for(Iterator it = list.iterator();it.hasNext();){
						Object item = it.next();
						if(item instanceof CompanyVO && companyoid.equals(((CompanyVO)item).getOid())){
							company = (CompanyVO)item;
							break;
						}
					}
				}
				// The current company changes, and "returnValue" true is added, only when a match
				// was found. Otherwise nothing is changed or reported.
				if(company!=null){
					this.setCompany(company);
					this.addInitData("returnValue",true);
				}
			}
		}
	}
		
	public void setQeruySchemeParam() throws BfpException{
		// "component" names the prompt being opened. Only "completeProduct" and "propertyType" get
		// a custom where clause; every other component goes straight to the superclass.
		String component = this.getParameter("component");		
		if("completeProduct".equals(component)){
			String project = this.getParameter("project");
			if(!StringUtils.isEmpty(project)){
				// 转义单引号，防止注入
				String safeProject = project.replace("'", "''");
				this.getBfpActivityContext().put("promptParamCustomWhere"," and CompleteProductVO.project.oid='"+safeProject+"' ");
			}else{
				// With no project selected, the clause compares the project oid with the text
				// 'null'.
				this.getBfpActivityContext().put("promptParamCustomWhere"," and CompleteProductVO.project.oid='null' ");
			}
		}else if("propertyType".equals(component)){//业态信息
			String project = this.getParameter("project");
			String company = this.getParameter("company");
			if(!StringUtils.isEmpty(project)){
				String propertyName  ="";
				// 转义单引号，防止注入
				String safeProject = project.replace("'", "''");
				// Property types are limited to those referenced by rooms of the selected project,
				// through the subquery on troom.
				String sql = "select foid as oid ,fName as name from TPropertyType where foid in (select fPropertyType from troom where fproject='"+safeProject+"')";
				List list = this.findBySQLMap(sql);
				if(list!=null && !list.isEmpty()){
					for(int j=0;j<list.size();j++){
						Map propertyTypeMap = (Map)list.get(j);
						// Builds a quoted, comma-terminated list. For example, oids A and B give
						// 'A','B', and the next step strips the final comma to 'A','B'.
						propertyName=propertyName+"'"+propertyTypeMap.get("oid")+"',";
					}
				}
				// If the project has no rooms with a property type, the list stays empty and the
				// clause becomes "oid = null".
				if(StringUtils.isNotEmpty(propertyName)){
					propertyName=propertyName.substring(0, propertyName.length()-1);
					this.getBfpActivityContext().put("promptParamCustomWhere"," and PropertyTypeVO.oid in ("+propertyName+")");
				}else{
					this.getBfpActivityContext().put("promptParamCustomWhere"," and PropertyTypeVO.oid = null ");
				}
			}else{
				this.getBfpActivityContext().put("promptParamCustomWhere","  and PropertyTypeVO.oid = null ");
			}
		}
		// The superclass runs last, after any promptParamCustomWhere entry for this call has been
		// put in the context.
		super.setQeruySchemeParam();
	}
	
	public int getPageSize(){
		// getECharts gives this size to any page it creates, so the query is sized to return every
		// row on one page.
		return Integer.MAX_VALUE;
	}
	
	public List<ReportQueryTitle> getTableTitle() {
		// Returns no table titles, consistent with the table being disabled.
		return null;
	}
	
	public void getECharts() throws BfpException {
		try{
			String type = this.getParameter("type");
			String pageKey = this.getParameter("pageKey");
			// When the client sends no keys, the page is read from "queryPage" and the rows from
			// "queryList" in the activity context.
			pageKey = StringUtils.isEmpty(pageKey) ? "queryPage" : pageKey ;
			String dataKey = this.getParameter("dataKey");
			dataKey = StringUtils.isEmpty(dataKey) ? "queryList" : dataKey ;
			Page page = (Page)this.getBfpActivityContext().get(pageKey);
			// Since isTableEnable returns false, this branch always runs. It stores a maximum-size
			// page if none exists, then calls queryData before the data list is read.
			if(!isTableEnable()){
				if(page == null){
					page = new Page();
					page.setPageSize(this.getPageSize());
					this.getBfpActivityContext().put(pageKey, page);
				}
				queryData();
			}
			List dataList = (List)this.getBfpActivityContext().get(dataKey);
			Map option = new HashMap();
			// Each of these four strings selects one builder. Any other value leaves option as an
			// empty map, which is still written out with paging data.
			if(type.equals("anerage")){
				option = getOptions(dataList);
			}
			else if(type.equals("salesRate")){
				option = getSalesRateOptions(dataList);
			}
			else if(type.equals("lowerPrice")){
				option = getLowerPriceOptions(dataList);
			}
			else if(type.equals("highPrice")){
				option = getHighPriceOptions(dataList);
			}
			
			// Paging figures go under "cdata" so the client gets totalPage, currentPage and
			// totalNumber with the chart. The map is created in insertion order if the builder did
			// not supply one.
			if(page != null && option != null){
				Map cdata = (Map)option.get("cdata");
				if(cdata == null){
					cdata = new LinkedHashMap();
					option.put("cdata", cdata);
				}
				cdata.put("totalPage", page.getTotalPage());
				cdata.put("currentPage", page.getCurrentPage());
				cdata.put("totalNumber", page.getTotalNumber());
			}
			HttpServletResponse  rep = this.getResponse();
			// The JSON is declared as GBK text. An IOException is only printed, so the client
			// receives no error body.
			rep.setContentType("text/json;charset=gbk");
			rep.getWriter().println(Jacksons.toJson(option));
		}catch(IOException e){
			e.printStackTrace();
		}
	}
	
	/**
	 * 竞品均价对比
	 * @param dataList
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public Map getOptions(List dataList){
		// All four builders share this structure and write into the same helper option map. Each
		// call replaces title, tooltip, xAxis, yAxis, series and legend, and returns that map
		// object itself.
		Map titleMap = new HashMap();
		titleMap.put("text","竞品均价对比");
		Map textStyle = new HashMap();
		textStyle.put("fontSize","18");
		titleMap.put("textStyle",textStyle);
		titleMap.put("x", "left");
		
		this.getHelper().getOption().put("title", titleMap);
		Map tooltipMap = new HashMap();
		tooltipMap.put("show", Boolean.TRUE);
		tooltipMap.put("trigger", "axis");
		this.getHelper().getOption().put("tooltip",tooltipMap);
		
		String[] xAxisTitle = new String[]{};
		// The twelve month labels form the category x-axis, and data points line up with them by
		// position.
		xAxisTitle = new String[]{"一月","二月","三月","四月","五月","六月","七月","八月","九月","十月","十一月","十二月"};
		List xds = new ArrayList();
		for(int i=0;i<xAxisTitle.length;i++){
			String title = xAxisTitle[i];
			xds.add(title);
		}
		Map mx = new HashMap();
		mx.put("data", xds);
		mx.put("boundaryGap", Boolean.TRUE);
		mx.put("type", "category");
		
		this.getHelper().getOption().put("xAxis", mx);
		Map lm = new HashMap();
		lm.put("type", "value");
		this.getHelper().getOption().put("yAxis", lm);
		
		List series = new ArrayList();
		Map rate = new LinkedHashMap();
		List rateData = new ArrayList();
		List legend = new ArrayList();
		if(dataList!=null){
			// Only the first row is read. It holds one nested map per chart type, and this builder
			// takes the "anerage" entry.
			Map data = (Map)dataList.get(0);
			//竞品均价
			Map map = (Map) data.get("anerage");
			
			//项目均价
			List projectList = (List) map.get("project");
			// Element 0 of each list is the series name and also its legend entry, and the later
			// elements are the values. For example, ["P", 10, 12] gives the name P and the data
			// [10, 12].
			rate.put("name",projectList.get(0));
			legend.add(projectList.get(0));
			rate.put("type", "line");
			for(int t=1; t<projectList.size(); t++){
				rateData.add(projectList.get(t));
			}
			rate.put("data", rateData);
			series.add(rate);
			String comProduct =(String)this.getBfpActivityContext().get("completeProduct");
			if(StringUtils.isNotEmpty(comProduct)){
				// The number of comma-separated competitor values sets how many keys are probed.
				// For "a,b", the keys "anerageCompProduct1" and "anerageCompProduct2" are read,
				// and a missing or empty list adds no series.
				String comProducts[] = comProduct.split(",");
				for(int n=0; n< comProducts.length;n++){
					List compProductList = (List) map.get("anerageCompProduct"+(n+1));//竞品均价
					if(compProductList!=null && compProductList.size()>0){
						rateData = new ArrayList();
						Map rate1 = new HashMap();
						rate1.put("name",compProductList.get(0));
						legend.add(compProductList.get(0));
						rate1.put("type", "line");
						for(int t=1; t<compProductList.size(); t++){
							rateData.add(compProductList.get(t));
						}
						rate1.put("data", rateData);
						series.add(rate1);
					}
				}
			 }
		}
		// The legend collects the project name first, then each competitor name in key order, so
		// legend and series order match.
		this.getHelper().getOption().put("series", series);
		Map leg = new HashMap();
		leg.put("data", legend);
		this.getHelper().getOption().put("legend", leg);
		return this.getHelper().getOption();		
	}
	
	/**
	 * 竞品去化率对比
	 * @param dataList
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public Map getSalesRateOptions(List dataList){
		// Same structure as getOptions, reading the "salesRate" entry of the first row.
		Map titleMap = new HashMap();
		titleMap.put("text","竞品去化率对比");
		Map textStyle = new HashMap();
		textStyle.put("fontSize","18");
		titleMap.put("textStyle",textStyle);
		titleMap.put("x", "left");
		
		this.getHelper().getOption().put("title", titleMap);
		Map tooltipMap = new HashMap();
		tooltipMap.put("show", Boolean.TRUE);
		tooltipMap.put("trigger", "axis");
		this.getHelper().getOption().put("tooltip",tooltipMap);
		
		String[] xAxisTitle = new String[]{};
		xAxisTitle = new String[]{"一月","二月","三月","四月","五月","六月","七月","八月","九月","十月","十一月","十二月"};
		List xds = new ArrayList();
		for(int i=0;i<xAxisTitle.length;i++){
			String title = xAxisTitle[i];
			xds.add(title);
		}
		Map mx = new HashMap();
		mx.put("data", xds);
		mx.put("boundaryGap", Boolean.TRUE);
		mx.put("type", "category");
		
		this.getHelper().getOption().put("xAxis", mx);
		Map lm = new HashMap();
		lm.put("type", "value");
		this.getHelper().getOption().put("yAxis", lm);
		
		List series = new ArrayList();
		Map rate = new LinkedHashMap();
		List rateData = new ArrayList();
		List legend = new ArrayList();
		if(dataList!=null){
			Map data = (Map)dataList.get(0);
			//竞品去化率
			Map map = (Map) data.get("salesRate");
			
			//项目去化率
			List projectList = (List) map.get("project");
			rate.put("name",projectList.get(0));
			legend.add(projectList.get(0));
			rate.put("type", "line");
			for(int t=1; t<projectList.size(); t++){
				rateData.add(projectList.get(t));
			}
			rate.put("data", rateData);
			series.add(rate);
			String comProduct =(String)this.getBfpActivityContext().get("completeProduct");
			if(StringUtils.isNotEmpty(comProduct)){
				String comProducts[] = comProduct.split(",");
				for(int n=0; n< comProducts.length;n++){
					// The key prefix here is "salesRatecompProduct" with a lowercase c. It must
					// match the service's map key exactly, or that competitor is silently skipped.
					List compProductList = (List) map.get("salesRatecompProduct"+(n+1));//竞品去化率
					if(compProductList!=null && compProductList.size()>0){
						rateData = new ArrayList();
						Map rate1 = new HashMap();
						rate1.put("name",compProductList.get(0));
						legend.add(compProductList.get(0));
						rate1.put("type", "line");
						for(int t=1; t<compProductList.size(); t++){
							rateData.add(compProductList.get(t));
						}
						rate1.put("data", rateData);
						series.add(rate1);
					}
				}
			 }
		}
		// These entries overwrite whatever an earlier builder call left in the shared option map.
		this.getHelper().getOption().put("series", series);
		Map leg = new HashMap();
		leg.put("data", legend);
		this.getHelper().getOption().put("legend", leg);
		return this.getHelper().getOption();		
	}
	
	
	/**
	 * 竞品最低价对比
	 * @param dataList
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public Map getLowerPriceOptions(List dataList){
		// Same structure as getOptions, reading the "lowerPrice" entry of the first row.
		Map titleMap = new HashMap();
		titleMap.put("text","竞品最低价对比");
		Map textStyle = new HashMap();
		textStyle.put("fontSize","18");
		titleMap.put("textStyle",textStyle);
		titleMap.put("x", "left");
		
		this.getHelper().getOption().put("title", titleMap);
		Map tooltipMap = new HashMap();
		tooltipMap.put("show", Boolean.TRUE);
		tooltipMap.put("trigger", "axis");
		this.getHelper().getOption().put("tooltip",tooltipMap);
		
		String[] xAxisTitle = new String[]{};
		xAxisTitle = new String[]{"一月","二月","三月","四月","五月","六月","七月","八月","九月","十月","十一月","十二月"};
		List xds = new ArrayList();
		for(int i=0;i<xAxisTitle.length;i++){
			String title = xAxisTitle[i];
			xds.add(title);
		}
		Map mx = new HashMap();
		mx.put("data", xds);
		mx.put("boundaryGap", Boolean.TRUE);
		mx.put("type", "category");
		
		this.getHelper().getOption().put("xAxis", mx);
		Map lm = new HashMap();
		lm.put("type", "value");
		this.getHelper().getOption().put("yAxis", lm);
		
		List series = new ArrayList();
		Map rate = new LinkedHashMap();
		List rateData = new ArrayList();
		List legend = new ArrayList();
		if(dataList!=null){
			Map data = (Map)dataList.get(0);
			//竞品最低价
			Map map = (Map) data.get("lowerPrice");
			
			//项目最低价
			List projectList = (List) map.get("project");
			// The project series is added before any competitor, so it is always first in series
			// and legend when data is present.
			rate.put("name",projectList.get(0));
			legend.add(projectList.get(0));
			rate.put("type", "line");
			for(int t=1; t<projectList.size(); t++){
				rateData.add(projectList.get(t));
			}
			rate.put("data", rateData);
			series.add(rate);
			String comProduct =(String)this.getBfpActivityContext().get("completeProduct");
			if(StringUtils.isNotEmpty(comProduct)){
				String comProducts[] = comProduct.split(",");
				for(int n=0; n< comProducts.length;n++){
					// The key prefix is "lowerPricecompProduct", again with a lowercase c, and it
					// must match the service's keys exactly.
					List compProductList = (List) map.get("lowerPricecompProduct"+(n+1));//竞品最低价
					if(compProductList!=null && compProductList.size()>0){
						rateData = new ArrayList();
						Map rate1 = new HashMap();
						rate1.put("name",compProductList.get(0));
						legend.add(compProductList.get(0));
						rate1.put("type", "line");
						for(int t=1; t<compProductList.size(); t++){
							rateData.add(compProductList.get(t));
						}
						rate1.put("data", rateData);
						series.add(rate1);
					}
				}
			 }
		}
		// When dataList is null, series and legend are written as empty lists, and the axes and
		// title still appear.
		this.getHelper().getOption().put("series", series);
		Map leg = new HashMap();
		leg.put("data", legend);
		this.getHelper().getOption().put("legend", leg);
		return this.getHelper().getOption();		
	}
	
	
	
	/**
	 * 竞品最高价对比
	 * @param dataList
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public Map getHighPriceOptions(List dataList){
		// Same structure as getOptions, reading the "highPrice" entry of the first row.
		Map titleMap = new HashMap();
		titleMap.put("text","竞品最高价对比");
		Map textStyle = new HashMap();
		textStyle.put("fontSize","18");
		titleMap.put("textStyle",textStyle);
		titleMap.put("x", "left");
		
		this.getHelper().getOption().put("title", titleMap);
		Map tooltipMap = new HashMap();
		tooltipMap.put("show", Boolean.TRUE);
		tooltipMap.put("trigger", "axis");
		this.getHelper().getOption().put("tooltip",tooltipMap);
		
		String[] xAxisTitle = new String[]{};
		xAxisTitle = new String[]{"一月","二月","三月","四月","五月","六月","七月","八月","九月","十月","十一月","十二月"};
		List xds = new ArrayList();
		for(int i=0;i<xAxisTitle.length;i++){
			String title = xAxisTitle[i];
			xds.add(title);
		}
		Map mx = new HashMap();
		mx.put("data", xds);
		mx.put("boundaryGap", Boolean.TRUE);
		mx.put("type", "category");
		
		this.getHelper().getOption().put("xAxis", mx);
		Map lm = new HashMap();
		lm.put("type", "value");
		this.getHelper().getOption().put("yAxis", lm);
		
		List series = new ArrayList();
		Map rate = new LinkedHashMap();
		List rateData = new ArrayList();
		List legend = new ArrayList();
		if(dataList!=null){
			Map data = (Map)dataList.get(0);
			//竞品最高价
			Map map = (Map) data.get("highPrice");
			
			//项目最高价
			List projectList = (List) map.get("project");
			// The first element names the project series; the remaining elements are its monthly
			// values.
			rate.put("name",projectList.get(0));
			legend.add(projectList.get(0));
			rate.put("type", "line");
			for(int t=1; t<projectList.size(); t++){
				rateData.add(projectList.get(t));
			}
			rate.put("data", rateData);
			series.add(rate);
			String comProduct =(String)this.getBfpActivityContext().get("completeProduct");
			if(StringUtils.isNotEmpty(comProduct)){
				String comProducts[] = comProduct.split(",");
				for(int n=0; n< comProducts.length;n++){
					// The key prefix is "highPriceCompProduct", with a capital C as in the
					// average-price builder.
					List compProductList = (List) map.get("highPriceCompProduct"+(n+1));//竞品最高价
					if(compProductList!=null && compProductList.size()>0){
						rateData = new ArrayList();
						Map rate1 = new HashMap();
						rate1.put("name",compProductList.get(0));
						legend.add(compProductList.get(0));
						rate1.put("type", "line");
						for(int t=1; t<compProductList.size(); t++){
							rateData.add(compProductList.get(t));
						}
						rate1.put("data", rateData);
						series.add(rate1);
					}
				}
			 }
		}
		this.getHelper().getOption().put("series", series);
		Map leg = new HashMap();
		leg.put("data", legend);
		this.getHelper().getOption().put("legend", leg);
		// The returned map is the helper's own option object, which getECharts then extends with
		// cdata.
		return this.getHelper().getOption();		
	}
}
