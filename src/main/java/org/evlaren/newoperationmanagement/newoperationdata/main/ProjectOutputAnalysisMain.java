/*
 * Serves a report of building area by stage: it defines the query form, turns the filled-in values
 * into a map, and calls the "findProjectOutputAnalysis" control service with those values plus
 * paging. The rows that come back feed a table whose columns come from getTableTitle and a bar
 * chart built by getOptions. getOptions reads the chosen statistical dimension from query data
 * held in the activity context. That dimension shapes the chart's category labels and zoom window,
 * and queryDataList uses it to decide whether the month filter applies. changeCompany switches the
 * current company by matching an oid against the company list in the context's initial data.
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

/**
 * @description   -产值分析
 */
@SuppressWarnings("all")
public class ProjectOutputAnalysisMain extends ReportEChartsMain {

	/**
	 * 公司改变事件
	 */
	@Override
	public void changeCompany() throws BfpException {
		this.setUiEvent(true);
		String companyoid = this.getParameter("company");
		if(!StringUtils.isEmpty(companyoid)) {
			Map initialdata = (Map)this.getBfpActivityContext().get("initialData");
			if(initialdata != null) {
				List list = (List)initialdata.get("company");
				// Backslashes are doubled before single quotes are escaped, so the oid stays
				// inside the quoted literal of the match expression given to fetchFirst. Doing
				// quotes first would double the backslashes added for them.
				CompanyVO company = (CompanyVO)CollectionUtils.fetchFirst(list,"oid.equals('"+companyoid.replace("\\", "\\\\").replace("'", "\\'")+"')");
				if(company != null) {
					this.setCompany(company);
					// returnValue is only added when a matching company is found; an empty oid,
					// missing initial data or no match adds nothing.
					this.addInitData("returnValue", true);
				}
			}
		}
	}


	/**
	 * @函数说明:显示表格
	 */
	public boolean isTableEnable() {
		return true;
	}

	/**
	 * @函数说明:图表显示
	 */
	public boolean isEchartsEnable() {
		return true;
	}

	/**
	 * @函数说明： 项目产值图表数据
	 */
	public Map getOptions(List dataList) throws BfpException {
		// A null or empty row list returns the helper's option untouched, with no colors, axes or
		// series added.
		if (dataList==null||dataList.size()==0) {
			return this.getHelper().getOption();
		}
		//1.参数
		String property=this.getParameter("property")==null?"":this.getParameter("property");
		// The query data is looked up under "queryDataList_" plus the property parameter, which is
		// just "queryDataList_" when no property parameter is given.
		List<ReportQueryData> conditions=(List<ReportQueryData> )
		this.getBfpActivityContext().get("queryDataList_"+property);
		//统计方式展示
		String statiscalDimension=null;
		// If several entries carry statiscalDimension, the last non-empty one wins. If none does,
		// the value stays null and the label loop falls to its last branch, which is project by
		// month.
		if(conditions!=null)
		for(Iterator<ReportQueryData> it=conditions.iterator();it.hasNext();)
		{
			ReportQueryData qd=it.next();
			if(qd.getQueryValue()!=null&&!"".equals(qd.getQueryValue()))
			{
				if("statiscalDimension".equals(qd.getProperty()))
				{
					 statiscalDimension= (String)qd.getQueryValue();
				}
			}
		}
		
		// The three colors apply in order to the three series added at the end, so keep both lists
		// in the same order.
		List<String> colors = new ArrayList<String>();
		colors.add("#5793f3");
		colors.add("#d14a61");
		colors.add("#0000FF");
		this.getHelper().getOption().put("color", colors);
		// The legend names are the same strings later used as series names, which is how each
		// legend entry is tied to its bars.
		List<String> legends = new ArrayList<String>();
        String nameP = "已开工未达预售条件";
        String nameA = "已达预售条件未竣工";
        String nameR = "竣工面积";
        legends.add(nameP);
        legends.add(nameA);
        legends.add(nameR);
		this.getHelper().setLegend(legends);
		//tooltip 与 toolbox
		Map<String,Object> lm = new HashMap<String,Object>();
        lm.put("trigger", "axis");
        Map<String,String> tm = new HashMap<String,String>();
        tm.put("type","cross");
        lm.put("axisPointer", tm);
		this.getHelper().getOption().put("tooltip", lm);
		this.getHelper().setToolbox(false, true, null,true,true);
		//data zoom
		int width=680;
		// Dimension 2, company by month, gives a smaller zoom width, so fewer categories show at
		// once.
		if("2".equals(statiscalDimension))
		{
			width=400;
		}
       // The zoom end is an integer percentage from width / row count. For example, 20 rows give
       // 680/20 = 34% for dimension 1 and 400/20 = 20% for dimension 2. With 7 rows, dimension 1
       // gives 97%. The bar is only added above 6 rows, and zoomLock keeps the window size fixed
       // while it is dragged.
       if(dataList.size()>6){
    	   List dataZoom =  new ArrayList();
    	   Map dzit= new HashMap();
    	   dzit.put("show", true);
    	   dzit.put("height", 12);
    	   dzit.put("textStyle", false);
    	   dzit.put("start", 0);
    	   dzit.put("end", width/dataList.size());
    	   dzit.put("zoomLock", true);
    	   dataZoom.add(dzit);
    	   this.getHelper().getOption().put("dataZoom", dataZoom);
       }
			
			List xAxis = new ArrayList();
			
			//data
			List xds = new ArrayList();
			for (Iterator it = dataList.iterator(); it.hasNext();) {
				Map itt = (Map) it.next();
				// Category labels by dimension: 1 is year plus company, 2 is year, month and
				// company, 3 is year plus project, and anything else is year, month and project.
				// They must match the grouping the service returns.
				if("1".equals(statiscalDimension))
					xds.add(itt.get("yearValue")+"年"+itt.get("companyName"));
				else if("2".equals(statiscalDimension))
					xds.add(itt.get("yearValue")+"年"+itt.get("monthValue")+"月"+itt.get("companyName"));
				else if("3".equals(statiscalDimension))
					xds.add(itt.get("yearValue")+"年"+itt.get("projectName"));
				else 	
					xds.add(itt.get("yearValue")+"年"+itt.get("monthValue")+"月-"+itt.get("projectName"));
			}
		 	
				
		 	Map  mx = new HashMap();
		 	mx.put("data",xds);
		 	lm = new HashMap<String,Object>();
		 	// An interval of 0 forces every category label to be drawn, relying on the zoom window
		 	// to keep them readable.
		 	lm.put("interval",0);
		 	mx.put("axisLabel",lm);
		 	mx.put("type","category");
		 	lm = new  HashMap<String,Object>();
		 	
		 	xAxis.add(mx);
		 	
		 	this.getHelper().getOption().put("xAxis", xAxis);
		 	List yAxis = new ArrayList();
		 	lm = new  HashMap<String,Object>();
		 	lm.put("type","value");
		 	lm.put("name","面积");
		 	// The value axis starts at zero and labels values in square metres, matching the area
		 	// columns of the table.
		 	lm.put("min",0);
		 	lm.put("position","left");
		 	tm = new HashMap<String,String>();
		 	tm.put("formatter", "{value}㎡");
		 	lm.put("axisLabel", tm);
		 	yAxis.add(lm);
		 	
		 	
		 	this.getHelper().getOption().put("yAxis", yAxis);
		 	
		 	//series
		 	List series = new ArrayList();
		 	
		 	 // All three bar series share y axis 0 and a bar width of 20, so they sit side by side
		 	 // under each category.
		 	 Map plan = new LinkedHashMap();
		 	 plan.put("name", nameP);//name
		 	 //type
		 	 plan.put("type","bar");
		 	 plan.put("barWidth",20);
		 	 plan.put("yAxisIndex", 0);//索引
		 	 
		 	 Map act = new LinkedHashMap();
		 	 act.put("name", nameA);//name
		  	 //type
		 	 act.put("type","bar");
		 	 act.put("barWidth",20);
		 	 act.put("yAxisIndex", 0);//索引
		 	 
		 	 Map actR = new LinkedHashMap();
		 	 actR.put("name", nameR);//name
		  	 //type
		 	 actR.put("type","bar");
		 	 actR.put("barWidth",20);
		 	 actR.put("yAxisIndex", 0);//索引
		 	 
		 	 //data已开工未达预售
		 	 List planData =  new ArrayList();
		 	 //data已达预售
		 	 List actData =  new ArrayList();
		 	 //data竣工面积
		 	 List actRData = new ArrayList();
		 	 
		 	 
		 	 if(dataList!=null)
		 	 {
		 	  for(Iterator it1=dataList.iterator();it1.hasNext();)
	    	  {
	    		  Map data=(Map)it1.next();
	    		  // A missing value becomes zero, so each series gets exactly one entry per row
	    		  // and the bars stay aligned with the x categories. A present value that is not a
	    		  // BigDecimal throws ClassCastException.
	    		  BigDecimal onTime = BigDecimal.ZERO;
	    		  BigDecimal delay= BigDecimal.ZERO ;
	    		  BigDecimal rateA= BigDecimal.ZERO ;
	    		  onTime   =( BigDecimal)(data.get("startedNotPresale")==null?BigDecimal.ZERO:data.get("startedNotPresale"));
	    		  delay= (BigDecimal) (data.get("presaleNotFinish")==null?BigDecimal.ZERO:data.get("presaleNotFinish"));
	    		  rateA=(BigDecimal)(data.get("finish")==null?BigDecimal.ZERO:data.get("finish"));
	    		  planData.add(onTime);
	    		  actData.add(delay);
	    		  actRData.add(rateA);
	    	  }
		 		 
		 	 plan.put("data", planData);
		 	 act.put("data", actData);
		 	 actR.put("data", actRData);
		 	 
		 	 series.add(plan);
		 	series.add(act);
		 	series.add(actR);
		 	this.getHelper().getOption().put("series", series);
		 	}

			
		 	
		return this.getHelper().getOption();
	}
	

	/**
	 * @函数说明：增加查询条件
	 */ 
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		
		// Option 1, company, is preselected. The values 1 to 4 are the codes that queryDataList
		// and getOptions compare against.
		condition = new ReportCondition();
		condition.setProperty("statiscalDimension");
		condition.setLabel("统计维度");
		
		StringBuffer sb = new StringBuffer();
		
      	sb.append("<select name ='statiscalDimension'  class='sel' style='width:120px;'>")
      	.append("<option selected value='1'>公司</option>")
      	.append("<option value='2'>公司分月度</option>")
      	.append("<option value='3'>项目</option>")
		.append("<option value='4'>项目分月度</option>")
		;
      	sb.append("</select>");
      	condition.setComp(sb.toString());
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		// The company prompt shows the name and submits the oid, which toParameterMap passes on as
		// the "company" value. It defaults to the current company's oid.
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
		condition.setDefalutValue(this.getCompany().getOid());
		condition.setAdvancedConditio(false);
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
		condition.setDefalutValue(this.getCompany().getOid());
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		
		condition = new ReportCondition();
		// Year is the only condition marked not nullable, formatted as a four-digit year.
		condition.setProperty("year");
		condition.setLabel("年度");
		condition.setAddWidth(true);
		condition.setNullProperty(false);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy");
		condition.setWidth(70);
		condition.setLabelWidth(60);
		conditionList.add(condition);

		// Month has an empty label and zero label width so it sits beside the year field.
		// queryDataList blanks it for dimensions 1 and 3.
		condition = new ReportCondition();
		condition.setProperty("month");
		condition.setLabel("");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("MM");
		condition.setWidth(60);
		condition.setLabelWidth(0);
		conditionList.add(condition);
		
		
		// Project phase allows multiple selection. Its comma-separated oids are quoted one by one
		// in queryDataList before being sent.
		condition = new ReportCondition();
		condition.setProperty("projectPhase");
		condition.setLabel("项目阶段");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setMulti(true);
		variable.setQuerySchema("ProjectPhaseQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		condition.setDefalutValue(this.getCompany().getOid());
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("projectType");
		condition.setLabel("项目分类");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectTypeQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		condition.setDefalutValue(this.getCompany().getOid());
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		return conditionList;
	}

	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();

		//公司
		tt = new ReportQueryTitle();
		tt.setDisplay("公司");
		// Column names are the row map keys; startedNotPresale, presaleNotFinish and finish are
		// the same keys getOptions reads for the chart series.
		tt.setName("companyName");
		tt.setWidth(150);
		
		list.add(tt);
		//项目
		tt = new ReportQueryTitle();
		tt.setDisplay("项目");
		tt.setName("projectName");
		tt.setWidth(150);
		
		list.add(tt);
		//年度
		tt = new ReportQueryTitle();
		tt.setDisplay("年度");
		tt.setName("yearValue");
		tt.setWidth(40);
		
		list.add(tt);
		//月度
		tt = new ReportQueryTitle();
		tt.setDisplay("月度");
		tt.setName("monthValue");
		tt.setWidth(40);
		list.add(tt);
		//总货值(㎡)
		tt = new ReportQueryTitle();
		tt.setDisplay("总货值(㎡)");
		tt.setName("totalValue");
		// The area columns use a thousands separator and two decimals.
		tt.setFormat("##,###.00");
		tt.setWidth(100);
		
		list.add(tt);
		//货值储备(㎡)
		tt = new ReportQueryTitle();
		tt.setDisplay("货值储备(㎡)");
		tt.setName("backupValue");
		tt.setFormat("##,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		//已开工未达预售条件(㎡)
		tt = new ReportQueryTitle();
		tt.setDisplay("已开工未达预售条件(㎡)");
		tt.setName("startedNotPresale");
		tt.setFormat("##,###.00");
		tt.setWidth(200);
		list.add(tt);
		
		//已达预售条件未竣工(㎡)
		tt = new ReportQueryTitle();
		tt.setDisplay("已达预售条件未竣工(㎡)");
		tt.setName("presaleNotFinish");
		tt.setFormat("##,###.00");
		tt.setWidth(200);
		list.add(tt);
		//竣工面积(㎡)
		tt = new ReportQueryTitle();
		tt.setDisplay("竣工面积(㎡)");
		tt.setName("finish");
		tt.setFormat("##,###.00");
		tt.setWidth(150);
		
		list.add(tt);

		return list;
	}
	
	@Override
	public Map<String,String> toParameterMap(List<ReportQueryData> queryDataList) {
		Map<String,String> m = new HashMap<String, String>();
		if (queryDataList != null) {
			for (ReportQueryData qd : queryDataList) {
				if (qd.getQueryValue() != null && !"".equals(qd.getQueryValue())) {
					m.put(qd.getProperty(), qd.getQueryValue().toString());
				}
			}
			return m;
		} else {
			return m;
		}
	}
	
	/**
	 * 查询数据
	 */
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		Map<String,String> conds = this.toParameterMap(queryDataList);
		String statiscalDimension = conds.get("statiscalDimension");
		String company=conds.get("company");
		String year=conds.get("year");
		String month =conds.get("month");
		String project = conds.get("project");
		String projectPhase = conds.get("projectPhase");
		String projectType = conds.get("projectType");
		Page page = this.getPager();
		
		// A list such as a,b'c becomes 'a','b''c': each oid is escaped with quoteLiteral, wrapped
		// in quotes and followed by a comma, and the trailing comma is then cut off.
		if(!StringUtils.isEmpty(projectPhase)) {
			String projectPhaseOids="";
			for(String oid:projectPhase.split(",")) {
				projectPhaseOids += "'"+quoteLiteral(oid)+"',";
			}
			if(!"".equals(projectPhaseOids)) {
				projectPhase=projectPhaseOids.substring(0,projectPhaseOids.length()-1);
			}
		}
		// This needs a statiscalDimension value, because a null one throws NullPointerException
		// here. Dimensions 1 and 3 group by year, so their month filter is cleared.
		month = (statiscalDimension.equals("1") || statiscalDimension.equals("3"))?"":month;
		List paramList= new ArrayList();
		// This list sets the argument order handed to the service call; it must stay aligned with
		// the service's parameters, with page size and current page last.
		paramList.add(new ServiceParam(company, String.class));
		paramList.add(new ServiceParam(year, String.class));
		paramList.add(new ServiceParam(month, String.class));
		paramList.add(new ServiceParam(project, String.class));
		paramList.add(new ServiceParam(projectPhase, String.class));
		paramList.add(new ServiceParam(projectType, String.class));
		paramList.add(new ServiceParam(statiscalDimension,String.class));
		paramList.add(new ServiceParam(page.getPageSize(), int.class));
		paramList.add(new ServiceParam(page.getCurrentPage(), int.class));
		Map rs = (Map)InvokeCtrlService("findProjectOutputAnalysis", paramList);
		
		// A null result or a missing totalNumber counts as zero rows, and a present totalNumber
		// must be an Integer.
		int totalNumber = rs == null || rs.get("totalNumber") == null ? 0 : ((Integer)rs.get("totalNumber")).intValue();

		page.setTotalNumber(totalNumber);
		// Paging is recalculated only after the total is set, so the pager's derived values
		// reflect this query.
		page.autoCalculate();
		
		// The rows list is null when the service returned nothing; getOptions treats null as
		// empty.
		List list = rs == null ? null : (List)rs.get("rows");


		return list;
	}


	/**
	 * Doubles backslashes, then doubles single quotes, so for example a'b becomes a''b inside a
	 * single-quoted literal.
	 */
	private static String quoteLiteral(String value) {
		return value.replace("\\", "\\\\").replace("'", "''");
	}


	/**
	 * 导出excel
	 * 
	 */
	@Override
	public void exportToExcel() throws BfpException {
		super.exportToExcel();
	}
	
	
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		// The grid has no checkbox selection, shows row numbers and shows a footer row.
		JSONObject setting=super.getJqGridModel(params);
		setting.put("multiselect",false);
		setting.put("rownumbers", true);
		setting.put("footer", true);
		return setting;
	}

	
	public int getPageSize(){
		// Fixed page size of 100 rows.
		return 100;
	}
	
	
	@Override
	public void setQeruySchemeParam() throws BfpException {
		String component = this.getParameter("component");
		// 科目选择框按科目级次限制可选范围
		if("subject".equals(component)){
			String subjectLevel=this.getParameter("subjectLevel");
			if(!StringUtils.isEmpty(subjectLevel)){
				if(subjectLevel.equals("2"))
				this.getBfpActivityContext().put("promptParamCustomWhere", " and length(BudgetItemsVO.struid)=4 and BudgetItemsVO.enable = 1");
				else if(subjectLevel.equals("3"))
					this.getBfpActivityContext().put("promptParamCustomWhere", " and length(BudgetItemsVO.struid)=8 and BudgetItemsVO.enable = 1");
				else if(subjectLevel.equals("4"))
					this.getBfpActivityContext().put("promptParamCustomWhere", " and (length(BudgetItemsVO.struid)=12 or BudgetItemsVO.leaf = 1) and BudgetItemsVO.enable = 1");
				}
	     }
		// The parent call runs after the custom where clause is stored in the context.
		super.setQeruySchemeParam();
	}

}
