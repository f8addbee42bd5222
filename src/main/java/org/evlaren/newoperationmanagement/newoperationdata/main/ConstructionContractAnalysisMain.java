/*
 * Builds a construction-contract report per project, shown both as a paged table and as an ECharts
 * chart of contract amount, tendered contract amount, core-supplier contract amount, tender share
 * and core-supplier share. getConditionList declares the company, project, contract-category and
 * engineering-contract filters. queryDataList reads those filters back by property name, quotes
 * the multi-select codes, and sends them with the pager's size and page to the
 * "findConstructionContractAnalysis" service. The returned rows feed the table through the keys
 * named in getTableTitle and the chart through getOptions, which reads the same row keys.
 * changeCompany switches the current company to one listed in the activity's initial data.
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

@SuppressWarnings("unchecked")
public class ConstructionContractAnalysisMain extends ReportEChartsMain {

	@Override
	public void changeCompany() throws BfpException {
		setUiEvent(true);
		String companyoid=getParameter("company");
		if(!StringUtils.isEmpty(companyoid)){
			// The company is looked up in the activity context's "initialData" map; if that map,
			// its "company" list or a matching oid is missing, the company stays as it was and no
			// "returnValue" is added.
			Map initialdata = (Map)(this.getBfpActivityContext().get("initialData"));
			if(initialdata!=null){
				List list = (List) initialdata.get("company");
				CompanyVO company=null;
				if(list!=null){
					for(Object item:list){
						// Only CompanyVO entries are compared, by oid, and the first match wins.
						if(item instanceof CompanyVO && companyoid.equals(((CompanyVO)item).getOid())){
							company=(CompanyVO)item;
							break;
						}
					}
				}
				if(company!=null){
					setCompany(company);
					addInitData("returnValue",true);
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

	

	/**
	 * With null data the helper's option map is returned unchanged; otherwise chart settings are
	 * written into that same shared map and it is returned.
	 */
	public Map getOptions(List data) throws BfpException {
		if (data == null) {
			return getHelper().getOption();
		}

		// The five colours are applied in order to the five series added below, and the legend
		// names must equal the series "name" values for legend toggling to match.
		List colors=new ArrayList();
		colors.add("#5793f3");
		colors.add("#d14a61");
		colors.add("#675bba");
		colors.add("#cc0033");
		colors.add("#660099");
		getHelper().getOption().put("color", colors);
		List legends=new ArrayList();
		legends.add("合同金额");
		legends.add("招标合同金额");
		legends.add("铁杆供应商合同金额");
		legends.add("招标占比");
		legends.add("铁杆比例");
		getHelper().setLegend(legends);
		
		Map lm=new HashMap();
		lm.put("trigger", "axis");
		
		Map tm=new HashMap();
		tm.put("type","cross");
		lm.put("axisPointer",tm );
		getHelper().getOption().put("tooltip", lm);
		
		
		getHelper().setToolbox(false, true, null, true, true);
		
		// The zoom slider appears only for more than eight projects; end is an integer percentage,
		// e.g. 20 rows give 680/20 = 34 and 9 rows give 75, so about 6.8 projects are visible at
		// once.
		if(data.size()>8){ 
			List dataZoom= new ArrayList();
			Map dzit = new HashMap();
			dzit.put("show", true);
			dzit.put("height", 12);
			dzit.put("textStyle", false);
			dzit.put("start", 0);
			dzit.put("end",680/data.size());
			dzit.put("zoomLock", true);
			dataZoom.add(dzit);
			getHelper().getOption().put("dataZoom", dataZoom);
		}
		
		// Category labels are each row's "project" value in row order, and interval 0 makes every
		// label show.
		List xAxis = new ArrayList();
		List xds = new ArrayList();
		Iterator  it  = data.iterator();
		while(it.hasNext()){		
			Map itt=(Map)it.next();
			xds.add(itt.get("project"));

		}
		
		Map mx = new HashMap();
		mx.put("data", xds);
		lm = new HashMap();
		lm.put("interval", 0);
		
		mx.put("axisLabel", lm);
		mx.put("type","category");
		xAxis.add(mx);
		getHelper().getOption().put("xAxis", xAxis);

		// Axis 0 on the left holds amounts in ten-thousand yuan, and axis 1 on the right holds
		// percentages; each series picks its axis through yAxisIndex.
		List yAxis = new ArrayList();
		lm = new HashMap();
		lm.put("type", "value");
		lm.put("name", "金额");
		lm.put("min", 0);
		lm.put("position", "left");
		tm = new HashMap();
    	tm.put("formatter", "{value} 万元");
    	lm.put("axisLabel", tm);
		yAxis.add(lm);
		
		lm = new HashMap();
		lm.put("type", "value");
		lm.put("name", "完成率");
		lm.put("min", 0);
		lm.put("position", "right");
		tm = new HashMap();
    	tm.put("formatter", "{value} %");
    	lm.put("axisLabel", tm);
		yAxis.add(lm);
		getHelper().getOption().put("yAxis", yAxis);
		
		List series=new ArrayList();
		
		// Three bar series use the amount axis and two line series use the percent axis.
		Map plan = new LinkedHashMap();
		plan.put("name", "合同金额");
		plan.put("type","bar");
		plan.put("barWidth",20);
		plan.put("yAxisIndex",0);
		
		Map act = new LinkedHashMap();
		act.put("name", "招标合同金额");
		act.put("type","bar");
		act.put("barWidth",20);
		act.put("yAxisIndex",0);
		
		Map porv = new LinkedHashMap();
		porv.put("name", "铁杆供应商合同金额");
		porv.put("type", "bar");
		porv.put("barWidth",20);
		porv.put("yAxisIndex",0);
		
		Map rate = new LinkedHashMap();
		rate.put("name", "招标占比");
		rate.put("type","line");
		rate.put("yAxisIndex", 1);
		
		Map proRate = new LinkedHashMap();
		proRate.put("name", "铁杆比例");
		proRate.put("type","line");
		proRate.put("yAxisIndex", 1);
		
		List planData = new ArrayList();
		List actData = new ArrayList();
		List porvData = new ArrayList();
		List rateData = new ArrayList();
		List proRateData = new ArrayList();

		
		if(data!=null){
			it  = data.iterator();
			while(it.hasNext()){
				Map itt=(Map)it.next();
				BigDecimal complePlan  =BigDecimal.ZERO;
				BigDecimal compleActual=BigDecimal.ZERO;
				BigDecimal complePctual=BigDecimal.ZERO;
				BigDecimal compleRate=BigDecimal.ZERO;
				BigDecimal complePRate=BigDecimal.ZERO;
				
				// A missing value becomes zero so every series keeps one entry per project,
				// aligned with the x-axis labels; a present value must already be a BigDecimal or
				// the cast fails.
				complePlan=itt.get("conAmount")==null?BigDecimal.ZERO:(BigDecimal)itt.get("conAmount");
				compleActual=itt.get("zConAmount")==null?BigDecimal.ZERO:(BigDecimal)itt.get("zConAmount");
				complePctual=itt.get("tpAmount")==null?BigDecimal.ZERO:(BigDecimal)itt.get("tpAmount");
				compleRate=itt.get("zRate")==null?BigDecimal.ZERO:(BigDecimal)itt.get("zRate");
				complePRate=itt.get("tRate")==null?BigDecimal.ZERO:(BigDecimal)itt.get("tRate");
				planData.add(complePlan);
				actData.add(compleActual);
				porvData.add(complePctual);
				rateData.add(compleRate);
				proRateData.add(complePRate);
			}
		
		plan.put("data", planData);
		act.put("data", actData);
		porv.put("data", porvData);
		rate.put("data", rateData);
		proRate.put("data", proRateData);
		
		
		series.add(plan);
		series.add(act);
		series.add(porv);
		series.add(rate);
		series.add(proRate);
		getHelper().getOption().put("series", series);
		
		}
		return getHelper().getOption();
	}

	/**
	 * The property names set here, "company", "project", "cataLog" and "engin", are the keys
	 * queryDataList matches on.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();

		ReportCondition condition = null;
		condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		RelativeVariable variable= new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");  //公司Query
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		// Defaults the company filter to the current company's oid, so getCompany must not be null
		// here.
		condition.setDefalutValue(this.getCompany().getOid());
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable= new RelativeVariable();
		variable.setCombox(true);
		// The picker shows names but submits codes, and several selections arrive as one
		// comma-separated string.
		variable.setMulti(true);
		variable.setQuerySchema("ProjectValiaQ");  //项目Query
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);	
		
		condition = new ReportCondition();
		condition.setProperty("cataLog");
		condition.setLabel("合同分类");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable= new RelativeVariable();
		variable.setCombox(true);
		variable.setMulti(true);
		variable.setQuerySchema("ContractCatalogQuery");  //合同分类Query
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);	
		
		condition = new ReportCondition();
		condition.setProperty("engin");
		condition.setLabel("工程合同");
		// A fixed select submits "1" for all, "2" for yes and "3" for no, with "1" selected by
		// default; the value reaches the service unchanged.
		condition.setNullProperty(false); 
		StringBuffer  sb = new StringBuffer();
		sb.append("<select name ='engin'  class='sel' style='width:120px;'>")
						.append("<option value='1' selected>所有</option>")
						.append("<option value='2'>是</option>")
						.append("<option value='3'>否</option>");
		sb.append("</select>");
		condition.setComp(sb.toString());
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
        return conditionList;
	}

	/**
	 * Each title's name is the row key the grid reads; the oid column is hidden, and conAmount is
	 * the only amount column without a number format.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list=new ArrayList<ReportQueryTitle>();
		
		ReportQueryTitle tt=new ReportQueryTitle();
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		tt.setHidden(true);
		list.add(tt);
		
		tt=new ReportQueryTitle();
		tt.setDisplay("项目");
		tt.setName("project");
		tt.setWidth(200);
		list.add(tt);
		
		tt=new ReportQueryTitle();
		tt.setDisplay("合同金额");
		tt.setName("conAmount");
		tt.setWidth(150);
		list.add(tt);
		
		tt=new ReportQueryTitle();
		tt.setDisplay("招标合同金额");
		tt.setName("zConAmount");
		tt.setFormat("##,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		tt=new ReportQueryTitle();
		tt.setDisplay("招标占比%");
		tt.setName("zRate");
		tt.setFormat("##,###.00");
		tt.setWidth(100);
		list.add(tt);
		
	
		
		tt=new ReportQueryTitle();
		tt.setDisplay("铁杆供应商合同金额");
		tt.setName("tpAmount");
		tt.setFormat("##,###.00");
		tt.setWidth(120);
		list.add(tt);
		
		tt=new ReportQueryTitle();
		tt.setDisplay("铁杆比例");
		tt.setName("tRate");
		tt.setFormat("##,###.00");
		tt.setWidth(100);
		list.add(tt);

		
		
		
		return list;
	}
	
	
	/**
	 * Null or empty filter values are skipped, so their variables stay null and the service
	 * receives null for that filter.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {		
		String company=null,project=null,engin=null,cataLog=null;
		//获取当前分页查询条件对象数据
		Page page = this.getPager();
		if (queryDataList != null) {
			Iterator<ReportQueryData> it = queryDataList.iterator();
			while (it.hasNext()) {
				ReportQueryData qd = it.next();
				if(qd.getQueryValue()==null||"".equals(qd.getQueryValue()))continue;
				if ("company".equals(qd.getProperty())) {
					company=(String)qd.getQueryValue();
				}else if("project".equals(qd.getProperty())){
					project=(String)qd.getQueryValue();
				} else if("engin".equals(qd.getProperty())){	
					engin=(String)qd.getQueryValue();
				}else if("cataLog".equals(qd.getProperty())){
					cataLog=(String)qd.getQueryValue();
				}
				
			}
			
		}
		String projectOids="";
		String cataLogOids="";
		if(project!=null){   //项目处理
			// Worked example: "A01,B'2" becomes 'A01','B''2', and the trailing comma is cut off
			// below; if split yields no parts, the empty check leaves the value as it came.
			String[] oids=project.split(",");
			for(int i=0;i<oids.length;i++){
				// quotes inside a code are doubled so the quoted list stays intact
				projectOids=projectOids+"'"+oids[i].replace("'", "''")+"',";
			}
			if(!"".equals(projectOids)){
				project=projectOids.substring(0,projectOids.length()-1);
			}	
		}
		if(cataLog!=null){   //合同类别处理
			String[] oids=cataLog.split(",");
			for(int i=0;i<oids.length;i++){
				cataLogOids=cataLogOids+"'"+oids[i].replace("'", "''")+"',";
			}
			if(!"".equals(cataLogOids)){
				cataLog=cataLogOids.substring(0,cataLogOids.length()-1);
			}	
		}
		//计算数据
		List paramList = new ArrayList();
		// These parameters are positional, so the order (company, project, engin, cataLog, page
		// size, current page) must match the service's parameters.
		paramList.add(new ServiceParam(company, String.class));
		paramList.add(new ServiceParam(project, String.class));
		paramList.add(new ServiceParam(engin, String.class));
		paramList.add(new ServiceParam(cataLog, String.class));
		
		paramList.add(new ServiceParam(page.getPageSize(), Integer.TYPE));
		paramList.add(new ServiceParam(page.getCurrentPage(), Integer.TYPE));
	
		Map rs = (Map) InvokeCtrlService("findConstructionContractAnalysis",
		paramList);
		
		// A null result or a missing "totalNumber" counts as zero rows, and autoCalculate derives
		// the page count from that total; a null result also returns a null list.
		int totalNumber =rs!=null&&rs.get("totalNumber")!=null?((java.lang.Integer)rs.get("totalNumber")):0;
		page.setTotalNumber(totalNumber);
		//计算页数
		page.autoCalculate();
		List list;
		list=rs==null?null:(List)rs.get("rows");
		return list;
	}
	
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		
		// Extends the base grid settings with no checkbox column, a row-number column and a footer
		// row.
		JSONObject setting = super.getJqGridModel(params);
		setting.put("multiselect", false);
		setting.put("rownumbers", true);
		setting.put("footer", true);
		return setting;
	}
	
	/**
	 * Fixed at 100 rows per page.
	 */
	public int getPageSize() {
		return 100;
	}
	
	

	@Override
	public void setQeruySchemeParam() throws BfpException {
		super.setQeruySchemeParam();
		
	}

}
