/*
 * Defines a sales-activity report that shows both a table and a bar chart. getConditionList
 * declares the filter fields. queryDataList reads the chosen filter values and passes them, with
 * paging values, to the "findBusinessDaily" controller service. getOptions then turns the returned
 * rows into an ECharts option with one category per row and three bar series. Prompt and combobox
 * lookups for project and sales group are narrowed through a "promptParamCustomWhere" entry in the
 * activity context. getPageSize and getJqGridModel switch paging off so all rows appear together.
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

import org.evlaren.common.util.CollectionUtils;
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

/**
 * 报表事件类
 */
public class BusinessDailyMain extends ReportEChartsMain {

	/**
	 * Returning true for this and for isEchartsEnable makes the report show both the grid and the
	 * chart.
	 */
	public boolean isTableEnable(){
		return true;
	}

	public boolean isEchartsEnable(){
		return true;
	}

	/**
	 * 
	 * 功能描述：生成Charts控件的数据选项
	 * @param dataList 数据
	 * @return
	 * @throws BfpException
	 */
	public Map getOptions(List dataList) throws BfpException {

		// With no rows, the helper's option map is returned as it stands, without the title, axes
		// or series added below.
		if(dataList==null||dataList.size()==0)
			return getHelper().getOption();
		Map title = new HashMap();
		title.put("text", "接待客户量");
		title.put("left", 15);
		title.put("top", 15);
		Map textStyle = new HashMap();
		textStyle.put("fontSize", 16);
		title.put("textStyle", textStyle);
		// Every section is put into the same option map held by the helper, so a key set here
		// replaces any earlier value under that key.
		getHelper().getOption().put("title", title);

		Map grid = new HashMap();
		grid.put("left", "2%");
		grid.put("right", "2%");
		grid.put("containLabel", true);
		getHelper().getOption().put("grid", grid);

		// The colours are taken in series order, so call bars use the first colour, visit bars the
		// second and call-to-visit bars the third.
		List<String> colors = new ArrayList<String>();
		colors.add("#00BFFF");
		colors.add("#43CD80");
		colors.add("#CD5555");
		getHelper().getOption().put("color", colors);

		Map<String,Object> legend = new HashMap<String,Object>();
		List<String> legends = new ArrayList<String>();
		String nameCall = "来电";
		String nameVisit="来访";
		String nameToVisit="电转访";
		// Legend entries must equal the series "name" values set further down, or the legend
		// cannot toggle those series.
		legends.add(nameCall);
		legends.add(nameVisit);
		legends.add(nameToVisit);
		legend.put("data", legends);
		List legendPadding = new ArrayList();
		legendPadding.add(20);
		legendPadding.add(0);
		legendPadding.add(0);
		legendPadding.add(0);
		legend.put("padding", legendPadding);
		getHelper().setLegend(legend) ;

		Map<String,Object> lm = new HashMap();
		lm.put("trigger", "axis");
		Map<String,String> tm = new HashMap();
		tm.put("type","shadow");
		lm.put("axisPointer", tm);
		getHelper().getOption().put("tooltip", lm);
		
		getHelper().setToolbox(false, true, null, true, true);
	

		// The zoom bar is added only when there are more than ten rows. The end percentage uses
		// integer division: 30 rows give 900/30 = 30, so the first 30% (about nine categories) is
		// visible. 11 rows give 81, and more than 900 rows give 0.
		if(dataList.size()>10){
			List dataZoom = new ArrayList();
			Map dataZoomItem = new HashMap();
			dataZoomItem.put("show", true);
			dataZoomItem.put("height", 18);
			dataZoomItem.put("textStyle", false);
			dataZoomItem.put("start", 0);
			dataZoomItem.put("end", 900/dataList.size());
			dataZoomItem.put("zoomLock", true);
			dataZoom.add(dataZoomItem);
			getHelper().getOption().put("dataZoom", dataZoom);
		}

		List xAxis = new ArrayList();

		List xds = new ArrayList();
		// Category labels come from each row's "sales" value in row order. The three data lists
		// below are filled in the same order, so bars line up with labels by index.
		for(Iterator it=dataList.iterator();it.hasNext();){
			Map item = (Map) it.next();
			xds.add(item.get("sales"));
		}
		Map mx = new HashMap();
		mx.put("data", xds);
		lm = new HashMap();
		// An interval of "0" asks the axis to draw every category label, not to skip labels when
		// they overlap.
		lm.put("interval","0");
		mx.put("axisLabel", lm);
		mx.put("type", "category");
		xAxis.add(mx);

		getHelper().getOption().put("xAxis", xAxis);
		List yAxis = new ArrayList();
		lm = new HashMap();
		lm.put("type", "value");
		lm.put("min", 0);
		lm.put("position", "bottom");
		tm = new HashMap();
		lm.put("axisLabel", tm);
		yAxis.add(lm);

		getHelper().getOption().put("yAxis", yAxis);

		List series = new ArrayList();
		Map plan = new LinkedHashMap();
		plan.put("name",nameCall );
		plan.put("type", "bar");
		plan.put("barWidth", 20);
		// barGap is set only on the first series. The three bars per category stay 20 pixels wide.
		plan.put("barGap", 0.5D);

		Map act= new LinkedHashMap();
		act.put("name",nameVisit );
		act.put("type", "bar");
		act.put("barWidth", 20);

		Map rate= new LinkedHashMap();
		rate.put("name",nameToVisit);
		rate.put("type", "bar");
		rate.put("barWidth", 20);

		List planData = new ArrayList();
		List actData = new ArrayList();
		List rateData = new ArrayList();
		if(dataList!=null){
			for(Iterator it=dataList.iterator();it.hasNext();){
				Map data = (Map) it.next();

				int call = 0;
				int visit = 0;
				int toVisit = 0;

				// A missing count becomes 0. A present value must be an Integer, or the cast
				// throws ClassCastException.
				call = data.get("call")==null?0:(Integer)data.get("call");
				visit = data.get("visit")==null?0:(Integer)data.get("visit");
				toVisit = data.get("toVisit")==null?0:(Integer)data.get("toVisit");

				planData.add(call);
				actData.add(visit);
				rateData.add(toVisit);
			}

			plan.put("data", planData);
			act.put("data",actData);
			rate.put("data",rateData);
			series.add(plan);
			series.add(act);
			series.add(rate);
			getHelper().getOption().put("series", series);
		}

		return getHelper().getOption();
	}
	/**
	 * 功能描述：自定义过滤条件
	 * @return
	 */
	public java.util.List<ReportCondition> getConditionList() {
		// Conditions appear in list order. Their property names must match the keys queryDataList
		// looks for.
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		RelativeVariable variable = null;
		condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setLabelWidth(40);
		// Company is the only condition marked as not nullable. Its default is the current
		// company's oid, so the first query is already limited to one company.
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		condition.setWidth(180);
		variable = new RelativeVariable();
		variable.setCombox(true);
		// Each combobox shows the "name" of a prompt row and submits its "code".
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setDefalutValue(getCompany().getOid());
		conditionList.add(condition);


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
		// Only the sales group condition allows several selections. queryDataList still reads its
		// value with a String cast.
		condition.setMulti(true);
		conditionList.add(condition);



		// The start date defaults to January 1 of the current year, as "year-01-01". The end date
		// defaults to today, so the default range covers the year so far.
		int year = Calendar.getInstance().get(Calendar.YEAR);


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
	 * 功能描述：表头
	 * @return
	 */
	public java.util.List<ReportQueryTitle> getTableTitle() {
		// Each ReportQueryTitle name must match a key in the rows returned by findBusinessDaily,
		// or that column stays empty.
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();

		tt = new ReportQueryTitle();
		tt.setDisplay("业务组");
		tt.setName("salegroup");
		tt.setWidth(140);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("置业顾问");
		tt.setName("sales");
		tt.setWidth(140);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("合计");
		tt.setName("total");
		// "###,##0" groups thousands, so 12345 is shown as 12,345, and 0 is shown as 0.
		tt.setFormat("###,##0");
		tt.setWidth(130);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("问询");
		tt.setName("inquiry");
		tt.setFormat("###,##0");
		tt.setWidth(110);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("看房");
		tt.setName("lookRoom");
		tt.setFormat("###,##0");
		tt.setWidth(110);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("排号");
		tt.setName("rowNumber");
		tt.setFormat("###,##0");
		tt.setWidth(110);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("小订");
		tt.setName("smallOrder");
		tt.setFormat("###,##0");
		tt.setWidth(110);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("认购");
		tt.setName("subscribe");
		tt.setFormat("###,##0");
		tt.setWidth(110);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("签约");
		tt.setName("signing");
		tt.setFormat("###,##0");
		tt.setWidth(110);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("丢失");
		tt.setFormat("###,##0");
		tt.setName("lost");
		tt.setWidth(110);
		list.add(tt);

		return list;
	}


	/**
	 * 
	 * 功能描述：执行查询过滤
	 * @param queryDataList
	 * @return
	 * @throws BfpException
	 */
	public List queryDataList(List<ReportQueryData> queryDataList)
			throws BfpException {
		String company = null;//公司
		String project = null;//项目
		String salegroup = null;//业务组
		String begindate = null;//开始时间
		String enddate = null;//结束时间
		Page page = getPager();
		if(queryDataList!=null){
			for(Iterator<ReportQueryData> it = queryDataList.iterator();it.hasNext();){
				ReportQueryData qd = it.next();
				// Null or empty values are skipped. The matching local stays null and is passed on
				// as a null String parameter.
				if(qd.getQueryValue()==null||"".equals(qd.getQueryValue()))
					continue;
				if("company".equals(qd.getProperty())){
					company = (String) qd.getQueryValue();
				}else if("project".equals(qd.getProperty())){
					project = (String) qd.getQueryValue();
				}else if("salegroup".equals(qd.getProperty())){
					salegroup = (String) qd.getQueryValue();
				}else if("begindate".equals(qd.getProperty())){
					begindate = (String) qd.getQueryValue();
				}else if("enddate".equals(qd.getProperty())){
					enddate = (String) qd.getQueryValue();
				}
			}
		}
		// The service receives its parameters by position: company, project, salegroup, begindate,
		// enddate, page size, current page. Reordering these adds breaks the call.
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(company,String.class));
		paramList.add(new ServiceParam(project,String.class));
		paramList.add(new ServiceParam(salegroup,String.class));
		paramList.add(new ServiceParam(begindate,String.class));
		paramList.add(new ServiceParam(enddate,String.class));

		paramList.add(new ServiceParam(page.getPageSize(),int.class));
		paramList.add(new ServiceParam(page.getCurrentPage(),int.class));

		Map rs = (Map) InvokeCtrlService("findBusinessDaily", paramList);

		// A null result or a missing "totalNumber" counts as 0, so the pager is still
		// recalculated. With a null result, the method returns null instead of a list.
		int totalNumber = (rs==null || rs.get("totalNumber")==null)?0:(Integer)rs.get("totalNumber");
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		List list = rs==null?null:(List)rs.get("rows");
		return list;
	}

	/**
	 * 
	 * 功能描述：切换公司
	 * @throws BfpException
	 */
	public void changeCompany() throws BfpException{
		// The request is flagged as a UI event before the company lookup, even when no company
		// ends up matching.
		setUiEvent(true);
		String companyoid = getParameter("company");
		// The submitted oid is looked up among the CompanyVO objects in the initial data's
		// "company" list. "returnValue" is set to true only when a match is found and becomes the
		// current company. Otherwise nothing is added.
		if(!StringUtils.isEmpty(companyoid)){
			Map initialdata = (Map) getBfpActivityContext().get("initialData");
			if(initialdata!=null){
				List list = (List) initialdata.get("company");
				CompanyVO company = null;
				if(list!=null){
					for(Iterator it=list.iterator();it.hasNext();){
						Object item = it.next();
						if(item instanceof CompanyVO && companyoid.equals(((CompanyVO) item).getOid())){
							company = (CompanyVO) item;
							break;
						}
					}
				}
				if(company!=null){
					this.setCompany(company);
					this.addInitData("returnValue", true);
				}
			}
		}
	}
	public void setQeruySchemeParam() throws BfpException {
		// The where fragment depends on the component being prompted. The project prompt is
		// limited to the chosen company, and the sales group prompt to the chosen project.
		String component = getParameter("component");
		if("project".equals(component)){
			 String company= getParameter("company");
			 if(!StringUtils.isEmpty(company)){
				 // quotes are doubled so the value stays inside the literal
				 getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid='"+company.replace("'", "''")+"' ");
			 }
		}else if("salegroup".equals(component)){
			String project = getParameter("project");
			if(!StringUtils.isEmpty(project)){
				getBfpActivityContext().put("promptParamCustomWhere", " and SaleGroupVO.project.oid='"+project.replace("'", "''")+"' ");
			}
		}
		// The context entry is put in place before the parent method runs. An empty company or
		// project leaves the context unchanged.
		super.setQeruySchemeParam();
	}
	protected List initComboboxDatas(String property,MQueryScheme mQueryScheme)
			throws BfpException {
		
		// Only the project combobox is narrowed here, using the same company fragment as
		// setQeruySchemeParam. Every other property goes straight to the parent.
		if(property.equals("project")){
			 String company = getParameter("company");
			 if(!StringUtils.isEmpty(company)){
				 getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid='"+company.replace("'", "''")+"' ");
			 }
		}
		return super.initComboboxDatas(property, mQueryScheme);
	}


	public int	getPageSize()
	{
		// Integer.MAX_VALUE as the page size asks for every row in one page. This matches the grid
		// pager being switched off below.
		return Integer.MAX_VALUE;
	}

	public JSONObject getJqGridModel(JSONObject params) throws BfpException
	{
		// The parent's settings object is changed in place and then returned, so these four flags
		// override whatever the parent set.
		JSONObject setting = super.getJqGridModel(params);
		setting.put("multiselect",false);//是否启用多选
		setting.put("rownumbers", false);
		setting.put("footer", false);
		setting.put("pager", false);
		return setting;
	}
}
