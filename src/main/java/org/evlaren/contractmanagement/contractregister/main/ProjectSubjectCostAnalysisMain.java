/*
 * Builds a cost-analysis report by subject, shown as a tree table and a pie chart, with drill-down
 * detail and an Excel export. queryDataList reads the filter values and picks the company-level or
 * project-level backend service. Both services take an end date that is the last day of the chosen
 * month, so the figures add up from a fixed early start date. getOptions turns the returned rows
 * into the pie chart, and getTableTitle and findEnumByCode share one JSON column configuration.
 * showInforDetail fills the detail popup, and getPrintData feeds the spreadsheet template used by
 * printModel.
 */
package org.evlaren.contractmanagement.contractregister.main;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportEChartsMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.prtmodelmanage.main.PrtModelUtils;
import org.evlaren.system.prtmodelmanage.vo.ContractPrtModelVO;
import org.evlaren.web.utils.Page;

public class ProjectSubjectCostAnalysisMain extends ReportEChartsMain{

	/**
	 * Returning true turns on the table view of the report.
	 */
	public boolean isTableEnable() {
		return true;
	}
	
	/**
	 * Returning true turns on the chart view as well, so getOptions is called alongside the table.
	 */
	public boolean isEchartsEnable() {
		return true;
	}
	
	@Override
	public List getActionList() {
		// The parent's action list is returned unchanged.
		List actionList=super.getActionList();
		return actionList;
	}

	/**
	 * Builds the chart option map from the same rows the table shows. It sums cbAmount per subject
	 * name, but only for rows at the tree depth of the first row.
	 */
	public Map getOptions(List dataList) throws BfpException{
		List<String> colors=new ArrayList<String>();
		try {
			// An optional subjectColors list in the UI config replaces the default palette. A read
			// failure is only printed, so the chart still builds with the default colors.
			Map uiConfig=Jacksons.FileToObj("ui_app/**/AppUI.json",Map.class);
			if(uiConfig!=null&&uiConfig.get("subjectColors")!=null){
				colors=(List) uiConfig.get("subjectColors");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		Map datas=new LinkedHashMap();
		if(dataList!=null&&dataList.size()>0){
			// The struId length of the first row sets the level charted. Rows whose struId has a
			// different length (deeper or shallower codes) are skipped, so each slice comes from
			// one level.
			String st=(String) ((Map)dataList.get(0)).get("struId");
			Iterator it=dataList.iterator();
			while(it.hasNext()){
				Map data=(Map) it.next();
				String struId=(String) data.get("struId");
				if(struId.length()!=st.length()){
					continue;
				}
				BigDecimal amount=(BigDecimal) data.get("cbAmount");
				// A missing amount counts as zero, so a row with no cost still gets a slice entry
				// without breaking the sum.
				amount=amount==null?BigDecimal.ZERO:amount;
				String sname=(String) data.get("name");
				// Rows are grouped by name in a LinkedHashMap, so slices keep first-seen order,
				// and rows with the same name are merged into one slice.
				Map d=(Map)datas.get(sname);
				if(d==null){
					d=new LinkedHashMap();
					d.put("value", BigDecimal.ZERO);
					d.put("name", sname);
					d.put("sname", sname);
					datas.put(sname, d);
				}
				BigDecimal sum=(BigDecimal) d.get("value");
				sum=sum.add(amount);
				d.put("value", sum);
				// The label is rebuilt from the untouched sname on each pass, so the amount shown
				// is the running total. For example, two rows named A with 100 and 250.5 give
				// value 350.5 and name "A 350.50"; 1234.5 would show as "1,234.50".
				d.put("name", (String) d.get("sname")+" "+new DecimalFormat("##,##0.00").format(sum));
			}
		}
		Map title=Jacksons.toMap("{text:'实际成本分析表',x:'center'}");
		Map legend=Jacksons.toMap("{orient:'vertical',left:'left'}");
		// The legend entries must equal the slice names, amount included, so they are taken from
		// the finished map.
		if(datas.size()>0)
			legend.put("data",new ArrayList(CollectionUtils.fetchValues(datas.values(), "name")));
		Map tooltip=Jacksons.toMap("{trigger:'item',formatter:'{a} <br/>{b} : ({d}%)'}");
		getHelper().setTitle(title).setLegend(legend).setTooltip(tooltip).setToolbox(false,true,null,false,true);
		// The pie series is only added when at least one row was charted; with no data the chart
		// has a title, legend and tooltip but no series.
		if(datas.size()>0){
			Map serie=Jacksons.toMap("{name:'已发生成本',type:'pie',radius:'55%',center:['50%','60%']}");
			Map itemStyle=Jacksons.toMap("{emphasis:{shadowBlur:12,shadowOffsetX:0,shadowColor:'rgba(0, 0, 0, 0.5)'}}");
			serie.put("itemStyle",itemStyle);
			serie.put("data",new ArrayList(datas.values()));
			getHelper().addSerie(serie);
		}
		//下钻
		Map cdata=new LinkedHashMap();
		// All rows, at every level, are attached under cdata so the client can drill down below
		// the charted level.
		cdata.put("rows", dataList);
		getHelper().getOption().put("cdata", cdata);
		if (colors != null&&!colors.isEmpty()) {
			getHelper().getOption().put("color", colors);
		}
		return getHelper().getOption();
	}
	
	@Override
	public String getExecActionResult(MAction action) {
		// The showInforDetail action gets its own result name, which matches the method filled by
		// execAction; any other action falls back to the parent.
		if("showInforDetail".equals(action.getCode())){
			return "showInforDetail";
		}
		return super.getExecActionResult(action);
	}
	
	/**
	 * Switches the report's company to the one whose oid is in the company request parameter,
	 * looked up among the companies stored in the initial data. If it is empty or matches none,
	 * nothing changes and no returnValue is set.
	 */
	public void changeCompany() throws BfpException {
		setUiEvent(true);
		String companyoid=getParameter("company");
		if(!StringUtils.isEmpty(companyoid)){
			Map initialdata=(Map) this.getBfpActivityContext().get("initialData");
			if(initialdata!=null){
				List list=(List) initialdata.get("company");
				CompanyVO company=null;
				if(list!=null){
					for(Object o:list){
						// fetchValues is applied to a one-element list to read the oid property of
						// a single entry; the loop stops at the first match.
						Collection oids=CollectionUtils.fetchValues(Collections.singletonList(o), "oid");
						if(oids!=null&&oids.contains(companyoid)){
							company=(CompanyVO) o;
							break;
						}
					}
				}
				if(company!=null){
					setCompany(company);
					this.addInitData("returnValue", true);
				}
			}
		}
	}

	/**
	 * Builds the filter bar in display order. The property names set here are the keys that
	 * queryDataList and getPrintData look for.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList=new ArrayList<ReportCondition>();
		ReportCondition condition=null;
		
		//公司
		condition=new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setLabelWidth(50);
		condition.setWidth(200);
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		RelativeVariable variable=new RelativeVariable();
		variable.setCombox(true);
		// The company box lists CompanyPrompt results, shows the name and submits the oid.
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		//项目
		condition=new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setLabelWidth(50);
		condition.setWidth(200);
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		variable=new RelativeVariable();
		variable.setCombox(true);
		// The project box submits the project's code, not its oid, as the query value.
		variable.setQuerySchema("ProjectValiaQ");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		//年
		condition=new ReportCondition();
		condition.setProperty("year");
		condition.setLabel("年度");
		condition.setNullProperty(false);
		condition.setLabelWidth(45);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy");
		condition.setWidth(80);
		conditionList.add(condition);
		//月
		condition=new ReportCondition();
		condition.setProperty("month");
		condition.setLabel("月份");
		condition.setLabelWidth(45);
		condition.setDataType((short) 6);
		condition.setFormat("MM");
		condition.setNullProperty(false);
		condition.setWidth(55);
		// This second call replaces the 45 set above, so the month label is 55 wide.
		condition.setLabelWidth(55);
		conditionList.add(condition);
		//含在途成本
		condition=new ReportCondition();
		condition.setProperty("inIntransit");
		condition.setLabel("含在途成本");
		condition.setDataType((short) 4);
		// The in-transit and contract-detail checkboxes default to on ("1"), and the no-data one
		// below defaults to off ("0").
		condition.setDefalutValue("1");
		condition.setFormat("checkbox");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		//显示合同明细
		condition=new ReportCondition();
		condition.setProperty("showContract");
		condition.setLabel("显示合同明细");
		condition.setDataType((short) 4);
		condition.setDefalutValue("1");
		condition.setAdvancedConditio(true);
		condition.setFormat("checkbox");
		conditionList.add(condition);
		//显示无数据科目
		condition=new ReportCondition();
		condition.setProperty("showNoData");
		condition.setLabel("显示无数据科目");
		condition.setDataType((short) 4);
		condition.setDefalutValue("0");
		condition.setAdvancedConditio(true);
		condition.setFormat("checkbox");
		conditionList.add(condition);
		//显示字段
		condition = new ReportCondition();
		condition.setProperty("displayCols");
		condition.setAdvancedConditio(false);
		condition.setLabel("显示字段");
		condition.setDataType((short) 3);
		// The choices come from findEnumByCode under the displayCols code. The default shows the
		// paid and invoiced columns.
		condition.setEnumProperty("displayCols");
		condition.setMulti(true);
		condition.setDefalutValue("payAmount,billAmount");
		conditionList.add(condition);
		
		return conditionList;
	}

	/**
	 * Returns the main table's columns. A width of 0 hides a column that still carries data the
	 * client needs, such as struId for the tree and saoid, coid and voucherID for drill-down.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list=new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt=new ReportQueryTitle();
		tt.setDisplay("结构码");
		tt.setName("oid");
		// The row id column is filled from struId, so tree rows are keyed by their structure code.
		tt.setExpression("struId");
		tt.setWidth(0);//hidden
		list.add(tt);
		tt=new ReportQueryTitle();
		tt.setDisplay("结构码");
		tt.setName("struId");
		tt.setWidth(0);//hidden
		list.add(tt);
		tt=new ReportQueryTitle();
		tt.setDisplay("leaf");
		tt.setName("leaf");
		tt.setWidth(0);//hidden
		list.add(tt);
		tt=new ReportQueryTitle();
		tt.setDisplay("是否科目");
		tt.setName("subject");
		tt.setWidth(0);//hidden
		list.add(tt);
		tt=new ReportQueryTitle();
		tt.setDisplay("科目");
		tt.setName("acct");
		tt.setExpression("oid");
		tt.setWidth(0);//hidden
		list.add(tt);
		tt=new ReportQueryTitle();
		tt.setDisplay("科目编码");
		tt.setName("code");
		tt.setWidth(180);
		list.add(tt);
		tt=new ReportQueryTitle();
		tt.setDisplay("科目名称");
		tt.setName("name");
		tt.setWidth(180);
		list.add(tt);
		tt=new ReportQueryTitle();
		tt.setDisplay("类别");
		tt.setName("typename");
		tt.setWidth(100);
		list.add(tt);
		tt=new ReportQueryTitle();
		tt.setDisplay("供应商");
		tt.setName("partB");
		tt.setWidth(180);
		tt.setHidden(false);
		list.add(tt);
		tt=new ReportQueryTitle();
		tt.setDisplay("含税");
		tt.setName("cbAmount");
		tt.setFormat("number");
		tt.setWidth(110);
		// The group header spans three columns, covering cbAmount, cbAmount1 and cbAmount2 under
		// one caption.
		tt.setGroupText2("已发生成本");
		tt.setGroupNumber2(3);
		tt.setWidth(110);
		list.add(tt);
		tt=new ReportQueryTitle();
		tt.setDisplay("不含税");
		tt.setName("cbAmount1");
		tt.setFormat("number");
		tt.setWidth(110);
		list.add(tt);
		tt=new ReportQueryTitle();
		tt.setDisplay("税额");
		tt.setName("cbAmount2");
		tt.setFormat("number");
		tt.setWidth(110);
		list.add(tt);
		tt=new ReportQueryTitle();
		tt.setDisplay("已完成进度");
		tt.setName("czAmount");
		tt.setFormat("number");
		tt.setWidth(110);
		list.add(tt);
		tt=new ReportQueryTitle();
		tt.setDisplay("已申请金额");
		tt.setName("planAmount");
		tt.setFormat("number");
		tt.setWidth(110);
		list.add(tt);
		tt=new ReportQueryTitle();
		tt.setDisplay("实付金额");
		tt.setName("payAmount");
		tt.setFormat("number");
		tt.setWidth(110);
		list.add(tt);
		tt=new ReportQueryTitle();
		tt.setDisplay("价税合计");
		tt.setName("billAmount");
		tt.setFormat("number");
		tt.setWidth(110);
		tt.setGroupText2("开票金额");
		// This group spans the four invoice columns from billAmount through billDiff.
		tt.setGroupNumber2(4);
		list.add(tt);
		tt=new ReportQueryTitle();
		tt.setDisplay("不含税");
		tt.setName("billNoTax");
		tt.setFormat("number");
		tt.setWidth(110);
		list.add(tt);
		tt=new ReportQueryTitle();
		tt.setDisplay("税额");
		tt.setName("billTax");
		tt.setFormat("number");
		tt.setWidth(100);
		list.add(tt);
		tt=new ReportQueryTitle();
		tt.setDisplay("票差");
		tt.setName("billDiff");
		tt.setFormat("number");
		tt.setWidth(100);
		list.add(tt);
		tt=new ReportQueryTitle();
		tt.setDisplay("hidden");
		tt.setName("saoid");
		tt.setWidth(0);//hidden
		list.add(tt);
		tt=new ReportQueryTitle();
		tt.setDisplay("hidden");
		tt.setName("coid");
		tt.setWidth(0);//hidden
		list.add(tt);
		tt=new ReportQueryTitle();
		tt.setDisplay("hidden");
		tt.setName("voucherID");
		tt.setWidth(0);//hidden
		list.add(tt);
		
		// The column config file overrides the hidden flag, width, caption and grouping of the
		// column with the same name. Entries that match no column are ignored, and only the first
		// match is changed.
		List<Map> config=(List<Map>) Jacksons.FileToObj("ui_app/**/实际成本分析列配置.json",List.class);
		if(config!=null&&!config.isEmpty()){
			for(Map obj:config){
				ReportQueryTitle title=Jacksons.toObj(Jacksons.toJson(obj),ReportQueryTitle.class);
				Iterator<ReportQueryTitle> it=list.iterator();
				while(it.hasNext()){
					ReportQueryTitle t=it.next();
					if(title.getName().equals(t.getName())){
						t.setHidden(title.isHidden());
						t.setWidth(title.getWidth());
						t.setDisplay(title.getDisplay());
						t.setGroupNumber2(title.getGroupNumber2());
						t.setGroupText2(title.getGroupText2());
						break;
					}
				}
			}
			return list;
		}
		return list;
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		String project=null;
		String company=null;
		String year=null;
		String month=null;
		String inIntransit=null;
		String showContract=null;
		String showNoData=null;
		if(queryDataList!=null){
			Iterator<ReportQueryData> it=queryDataList.iterator();
			while(it.hasNext()){
				ReportQueryData qd=it.next();
				// Null or empty filter values are skipped, so their variables stay null.
				if(qd.getQueryValue()==null||"".equals(qd.getQueryValue())){
					continue;
				}
				if("project".equals(qd.getProperty())){
					project=(String) qd.getQueryValue();
				}else if("company".equals(qd.getProperty())){
					company=(String) qd.getQueryValue();
				}else if("year".equals(qd.getProperty())){
					year=(String) qd.getQueryValue();
				}else if("month".equals(qd.getProperty())){
					month=(String) qd.getQueryValue();
				}else if("inIntransit".equals(qd.getProperty())){
					inIntransit=(String) qd.getQueryValue();
				}else if("showContract".equals(qd.getProperty())){
					showContract=(String) qd.getQueryValue();
				}else if("showNoData".equals(qd.getProperty())){
					showNoData=(String) qd.getQueryValue();
				}
			}
		}
		// async is false only for an Excel export; every other request passes true to the service.
		boolean async=!"exportToExcel".equals(this.getParameter("operation"));
		Map rs=null;
		//计算日期
		Calendar ca=Calendar.getInstance();
		// The day is set to 1 before the month changes, so a current day such as the 31st cannot
		// roll a shorter month into the next one. year and month must both be present, or
		// Integer.valueOf fails.
		ca.set(Calendar.DAY_OF_MONTH, 1);
		ca.set(ca.YEAR, Integer.valueOf(year));
		ca.set(ca.MONTH, Integer.valueOf(month)-1);
		// Calendar months start at 0, hence month-1. Month "02" becomes MONTH 1, and
		// getActualMaximum gives 28 or 29 depending on the year.
		int lastDay=ca.getActualMaximum(ca.DAY_OF_MONTH);
		ca.set(Calendar.DAY_OF_MONTH, lastDay);
		
		String endDate=new SimpleDateFormat("yyyy-MM-dd").format(ca.getTime());
		Map conds=new HashMap();
		// The fixed early start date makes every amount cumulative up to the month end.
		conds.put("startDate", "1900-1-1");
		conds.put("endDate", endDate);
		conds.put("inIntransit", inIntransit);
		conds.put("showContract", showContract);
		conds.put("showNoData", showNoData);
		
		List paramList=new ArrayList();
		// Without a project, the company-level service is called with the company oid; otherwise
		// the project-level one is called with the project value. nodeid tells the service which
		// tree node is being loaded.
		if(StringUtils.isEmpty(project)){
			paramList.add(new ServiceParam(company,String.class));
			paramList.add(new ServiceParam(this.getParameter("nodeid"),String.class));
			paramList.add(new ServiceParam(async,boolean.class));
			paramList.add(new ServiceParam(conds,Map.class));
			rs=(Map) InvokeCtrlService("findCompanySubjectCostAnalysis", paramList);
		}else{
			paramList.add(new ServiceParam(project,String.class));
			paramList.add(new ServiceParam(this.getParameter("nodeid"),String.class));
			paramList.add(new ServiceParam(async,boolean.class));
			paramList.add(new ServiceParam(conds,Map.class));
			rs=(Map) InvokeCtrlService("findProjectSubjectCostAnalysis", paramList);
		}
		List list=rs==null?null:(List) rs.get("rows");
		return list;
	}
	
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		JSONObject setting=super.getJqGridModel(params);
		String property=this.getParameter("property")==null?"":this.getParameter("property");
		// A property in the JSON params overrides the request parameter.
		property=StringUtils.isEmpty(params.optString("property"))?property:params.getString("property");
		setting.put("multiselect", false);
		setting.put("pager", false);
		setting.put("rownumbers", false);
		setting.put("footer", false);
		if(StringUtils.isEmpty(property)){//主报表以树形表格展示
			setting.put("treeGrid", true);
			setting.put("async", true);
			setting.put("ExpandColumn", "code");
		}
		return setting;
	}
	
	@Override
	protected JSONObject getJqGridJsonData(JSONObject params,Collection dataList,Page page)throws BfpException{
		// The nodeid of the request is added to the response, so the client can match the loaded
		// rows to the tree node they expand.
		JSONObject o=super.getJqGridJsonData(params, dataList,page);
		if(o!=null){
			o.put("nodeid", this.getParameter("nodeid"));
		}
		return o;
	}

	/**
	 * Builds the data for the spreadsheet export from the filter values saved in the activity
	 * context under queryDataList_ plus the property. It always calls the project-level service
	 * with an empty nodeid and async false, and the conds map here has no inIntransit key.
	 */
	protected Object getPrintData() throws BfpException{
		String property=this.getParameter("property")==null?"":this.getParameter("property");
		List<ReportQueryData> conditions=(List<ReportQueryData>) this.getBfpActivityContext().get("queryDataList_"+property);
		String project=null;
		String company=null;
		String year=null;
		String month=null;
		String showContract="";
		String showNoData="";
		if(conditions!=null){
			Iterator<ReportQueryData> it=conditions.iterator();
			while(it.hasNext()){
				ReportQueryData qd=it.next();
				if(qd.getQueryValue()==null||"".equals(qd.getQueryValue())){
					continue;
				}
				if("project".equals(qd.getProperty())){
					project=(String) qd.getQueryValue();
				}else if("company".equals(qd.getProperty())){
					company=(String) qd.getQueryValue();
				}else if("year".equals(qd.getProperty())){
					year=(String) qd.getQueryValue();
				}else if("month".equals(qd.getProperty())){
					month=(String) qd.getQueryValue();
				}else if("showContract".equals(qd.getProperty())){
					showContract=(String) qd.getQueryValue();
				}else if("showNoData".equals(qd.getProperty())){
					showNoData=(String) qd.getQueryValue();
				}
			}
		}
		//计算日期
		Calendar ca=Calendar.getInstance();
		ca.set(Calendar.DAY_OF_MONTH, 1);
		ca.set(ca.YEAR, Integer.valueOf(year));
		ca.set(ca.MONTH, Integer.valueOf(month)-1);
		int lastDay=ca.getActualMaximum(ca.DAY_OF_MONTH);
		ca.set(Calendar.DAY_OF_MONTH, lastDay);
		String endDate=new SimpleDateFormat("yyyy-MM-dd").format(ca.getTime());
		Map conds=new HashMap();
		conds.put("startDate", "1900-1-1");
		conds.put("endDate", endDate);
		conds.put("showContract", showContract);
		conds.put("showNoData", showNoData);
		
		List paramList=new ArrayList();
		paramList.add(new ServiceParam(project,String.class));
		paramList.add(new ServiceParam("",String.class));
		paramList.add(new ServiceParam(false,boolean.class));
		paramList.add(new ServiceParam(conds,Map.class));
		Map rs=(Map) InvokeCtrlService("findProjectSubjectCostAnalysis", paramList);
		// When a project is given, the company and project names from the first row of the lookup
		// are added to the result for the template header.
		if(project!=null){
			//转义单引号，防止HQL注入
			List l=(List) InvokeCtrlService("findByHQL", "select p.company.name,p.name from ProjectVO p where p.oid='"+project.replace("'", "''")+"'", String.class);
			if(l!=null&&l.size()>0){
				Object[] row=(Object[]) l.get(0);
				rs.put("companyName",row[0]);
				rs.put("projectName", row[1]);
			}
		}
		return rs;
	}
	@Override
	public void printModel() throws BfpException{
		String exportReport=this.getParameter("exportReport");
		// output is true unless the request passes output=false exactly.
		boolean output=!"false".equals(this.getParameter("output"));
		if(!"true".equals(exportReport)){
			super.printModel();
		}else{
			String rs="false";
			try{
				this.addInitData("prtnullstring", "");
				String printType=this.getParameter("printType");
				ContractPrtModelVO cpmvo=new ContractPrtModelVO();
				AttachmentVO atta=new AttachmentVO();
				String d=new SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis());
				String fileTitle="实际成本分析";
				atta.setRealName(ServiceContext._singleton().getHostRealPath()+"transferFiles/ProjectSubjectCostAnalysis.xlsx");
				this.addInitData("prtfilename",fileTitle+"-"+d);
				cpmvo.addLine("attachments", atta);
				String result=new PrtModelUtils(this).replaceFileContext(cpmvo, this.getPrintData(),printType,output);
				// rs becomes "true" only if the template was filled without throwing; exceptions
				// are printed and leave it "false".
				rs="true";
				this.addInitData("printinfo", result);
			}catch(Exception e){
				e.printStackTrace();
			}
			// When output is false, the outcome is written straight to the response as the plain
			// text true or false, in GBK encoding.
			if(!output){
				try{
					this.getResponse().setCharacterEncoding("GBK");
					this.getResponse().getWriter().print(rs);
				}catch(Exception e){e.printStackTrace();}}
		}
	}
	
	/**
	 * Puts the detail columns and rows into the activity context under the keys the detail view
	 * reads; it runs from execAction for showInforDetailLine requests.
	 */
	public void showInforDetail() throws BfpException {
		List title = getShowInforDetailTitle();
		List lists = getShowInforDetailList();
		this.getBfpActivityContext().put("showInforDetailTitle", title);
		this.getBfpActivityContext().put("showInforDetailList", lists);
	}
	
	/**
	 * Loads the detail rows for one subject node (struId) and one amount column (type). For
	 * cbAmount it reuses the main services with async true and the showInforDetail flag; every
	 * other type goes to findCostAnalysisDetail, which gets company, project, type, subject and
	 * the date conditions.
	 */
	private List getShowInforDetailList() throws BfpException {
		String struId = this.getParameter("struId");
		String projectOid = this.getParameter("projectOid");
		String company = this.getParameter("company");
		String type = this.getParameter("type");
		String year = this.getParameter("year");
		String month = this.getParameter("month");
		String inIntransit = this.getParameter("inIntransit");
		//计算日期
		Calendar ca=Calendar.getInstance();
		// The same month-end calculation as in queryDataList; year and month request parameters
		// are required.
		ca.set(Calendar.DAY_OF_MONTH, 1);
		ca.set(ca.YEAR, Integer.valueOf(year));
		ca.set(ca.MONTH, Integer.valueOf(month)-1);
		int lastDay=ca.getActualMaximum(ca.DAY_OF_MONTH);
		ca.set(Calendar.DAY_OF_MONTH, lastDay);
		String endDate=new SimpleDateFormat("yyyy-MM-dd").format(ca.getTime());
		Map conds=new HashMap();
		conds.put("startDate", "1900-1-1");
		conds.put("endDate", endDate);
		conds.put("inIntransit", inIntransit);
		conds.put("showInforDetail", true);

		List paramList=new ArrayList();
		Map rs=null;
		List list=null;
		if("cbAmount".equals(type)){
			if(StringUtils.isEmpty(projectOid)){
				paramList.add(new ServiceParam(company,String.class));
				paramList.add(new ServiceParam(struId,String.class));
				paramList.add(new ServiceParam(true,boolean.class));
				paramList.add(new ServiceParam(conds,Map.class));
				rs=(Map) InvokeCtrlService("findCompanySubjectCostAnalysis", paramList);
			}else{
				paramList.add(new ServiceParam(projectOid,String.class));
				paramList.add(new ServiceParam(struId,String.class));
				paramList.add(new ServiceParam(true,boolean.class));
				paramList.add(new ServiceParam(conds,Map.class));
				rs=(Map) InvokeCtrlService("findProjectSubjectCostAnalysis", paramList);
			}
			list=rs==null?null:(List) rs.get("rows");
		}else{
			paramList.add(new ServiceParam(company,String.class));
			paramList.add(new ServiceParam(projectOid,String.class));
			paramList.add(new ServiceParam(type,String.class));
			paramList.add(new ServiceParam(struId,String.class));
			paramList.add(new ServiceParam(conds,Map.class));
			list=(List) InvokeCtrlService("findCostAnalysisDetail", paramList);
		}
		return list;
	}

	/**
	 * Returns the detail grid's columns for the clicked type. payAmount, planAmount, czAmount and
	 * billAmount each get their own layout, and any other type, cbAmount included, gets the full
	 * cost layout. The type parameter must not be null.
	 */
	private List getShowInforDetailTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt=new ReportQueryTitle();
		tt = new ReportQueryTitle();
		tt.setDisplay("oid");
		tt.setName("oid");
		tt.setHidden(true);
		list.add(tt);

		String type = this.getParameter("type");
		if(type.equals("payAmount")){
			tt = new ReportQueryTitle();
			tt.setDisplay("付款单号");
			tt.setName("voucherId");
			tt.setWidth(150);
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay("来源单据");
			tt.setName("sourceVoucher");
			tt.setAlign("center");
			tt.setWidth(100);
			list.add(tt);

			tt=new ReportQueryTitle();
			tt.setDisplay("供应商");
			tt.setName("payer");
			tt.setWidth(200);
			list.add(tt);
			
			tt=new ReportQueryTitle();
			tt.setDisplay("含税");
			tt.setName("payAmount");
			tt.setFormat("number");
			tt.setWidth(120);
			list.add(tt);
			
			tt=new ReportQueryTitle();
			tt.setDisplay("不含税");
			tt.setName("payAmount1");
			tt.setFormat("number");
			tt.setWidth(120);
			list.add(tt);
			
			tt=new ReportQueryTitle();
			tt.setDisplay("税额");
			tt.setName("payAmount2");
			tt.setFormat("number");
			tt.setWidth(100);
			list.add(tt);
			tt = new ReportQueryTitle();
			tt.setDisplay("hidden");
			tt.setName("mclassNameOid");
			list.add(tt);
			tt = new ReportQueryTitle();
			tt.setDisplay("hidden");
			tt.setName("FMCLASSOID");
			list.add(tt);
		}else if(type.equals("planAmount")){
			tt = new ReportQueryTitle();
			tt.setDisplay("单据号");
			tt.setName("planVoucher");
			tt.setWidth(150);
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay("类型");
			tt.setName("typeName");
			tt.setAlign("center");
			tt.setWidth(100);
			list.add(tt);

			tt=new ReportQueryTitle();
			tt.setDisplay("供应商");
			tt.setName("partB");
			tt.setWidth(180);
			list.add(tt);
			
			tt=new ReportQueryTitle();
			tt.setDisplay("含税");
			tt.setName("planAmount");
			tt.setFormat("number");
			tt.setWidth(120);
			list.add(tt);
			
			tt=new ReportQueryTitle();
			tt.setDisplay("不含税");
			tt.setName("planAmount1");
			tt.setFormat("number");
			tt.setWidth(120);
			list.add(tt);
			
			tt=new ReportQueryTitle();
			tt.setDisplay("税额");
			tt.setName("planAmount2");
			tt.setFormat("number");
			tt.setWidth(100);
			list.add(tt);
		}else if(type.equals("czAmount")){
			tt = new ReportQueryTitle();
			tt.setDisplay("单据号");
			tt.setName("planVoucher");
			tt.setWidth(150);
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay("类型");
			tt.setName("typeName");
			tt.setAlign("center");
			tt.setWidth(100);
			list.add(tt);

			tt=new ReportQueryTitle();
			tt.setDisplay("供应商");
			tt.setName("partB");
			tt.setWidth(180);
			list.add(tt);
			
			tt=new ReportQueryTitle();
			tt.setDisplay("含税");
			tt.setName("czAmount");
			tt.setFormat("number");
			tt.setWidth(120);
			list.add(tt);
			
			tt=new ReportQueryTitle();
			tt.setDisplay("不含税");
			tt.setName("czAmount1");
			tt.setFormat("number");
			tt.setWidth(120);
			list.add(tt);
			
			tt=new ReportQueryTitle();
			tt.setDisplay("税额");
			tt.setName("czAmount2");
			tt.setFormat("number");
			tt.setWidth(100);
			list.add(tt);
		}else if(type.equals("billAmount")){
			tt=new ReportQueryTitle();
			tt.setDisplay("发票编号");
			tt.setName("voucherID");
			tt.setWidth(160);
			list.add(tt);
			tt=new ReportQueryTitle();
			tt.setDisplay("类别");
			tt.setName("typename");
			tt.setAlign("center");
			tt.setWidth(60);
			list.add(tt);
			tt=new ReportQueryTitle();
			tt.setDisplay("开票单位");
			tt.setName("partB");
			tt.setWidth(280);
			list.add(tt);
			tt=new ReportQueryTitle();
			tt.setDisplay("价税合计");
			tt.setName("billAmount");
			tt.setFormat("number");
			tt.setWidth(100);
			list.add(tt);
			tt=new ReportQueryTitle();
			tt.setDisplay("不含税");
			tt.setName("billNoTax");
			tt.setFormat("number");
			tt.setWidth(100);
			list.add(tt);
			tt=new ReportQueryTitle();
			tt.setDisplay("税额");
			tt.setName("billTax");
			tt.setFormat("number");
			tt.setWidth(100);
			list.add(tt);
		}else{
			tt = new ReportQueryTitle();
			tt.setDisplay("typeCon");
			tt.setName("typeCon");
			tt.setHidden(true);
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay("单据");
			tt.setName("name");
			tt.setWidth(200);
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay("类别");
			tt.setName("typename");
			tt.setAlign("center");
			tt.setWidth(60);
			list.add(tt);

			tt=new ReportQueryTitle();
			tt.setDisplay("供应商");
			tt.setName("partB");
			tt.setWidth(180);
			list.add(tt);
			
			tt=new ReportQueryTitle();
			tt.setDisplay("含税");
			tt.setName("cbAmount");
			tt.setFormat("number");
			tt.setWidth(100);
			tt.setGroupText2("已发生成本");
			// Same header grouping as the main table: three cost columns, then four invoice
			// columns starting at billAmount.
			tt.setGroupNumber2(3);
			list.add(tt);
			
			tt=new ReportQueryTitle();
			tt.setDisplay("不含税");
			tt.setName("cbAmount1");
			tt.setFormat("number");
			tt.setWidth(100);
			list.add(tt);
			
			tt=new ReportQueryTitle();
			tt.setDisplay("税额");
			tt.setName("cbAmount2");
			tt.setFormat("number");
			tt.setWidth(80);
			list.add(tt);

			tt=new ReportQueryTitle();
			tt.setDisplay("已完成进度");
			tt.setName("czAmount");
			tt.setFormat("number");
			tt.setWidth(100);
			list.add(tt);
			
			tt=new ReportQueryTitle();
			tt.setDisplay("已申请金额");
			tt.setName("planAmount");
			tt.setFormat("number");
			tt.setWidth(100);
			list.add(tt);
			
			tt=new ReportQueryTitle();
			tt.setDisplay("实付金额");
			tt.setName("payAmount");
			tt.setFormat("number");
			tt.setWidth(100);
			list.add(tt);
			
			tt=new ReportQueryTitle();
			tt.setDisplay("价税合计");
			tt.setName("billAmount");
			tt.setFormat("number");
			tt.setWidth(100);
			tt.setGroupText2("开票金额");
			tt.setGroupNumber2(4);
			list.add(tt);
			
			tt=new ReportQueryTitle();
			tt.setDisplay("不含税");
			tt.setName("billNoTax");
			tt.setFormat("number");
			tt.setWidth(100);
			list.add(tt);
			
			tt=new ReportQueryTitle();
			tt.setDisplay("税额");
			tt.setName("billTax");
			tt.setFormat("number");
			tt.setWidth(100);
			list.add(tt);
			
			tt=new ReportQueryTitle();
			tt.setDisplay("票差");
			tt.setName("billDiff");
			tt.setFormat("number");
			tt.setWidth(120);
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay("hidden");
			tt.setName("saoid");
			tt.setWidth(0);//hidden
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay("hidden");
			tt.setName("coid");
			tt.setWidth(0);//hidden
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay("hidden");
			tt.setName("faoid");
			tt.setWidth(0);//hidden
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay("hidden");
			tt.setName("voucherID");
			tt.setWidth(0);//hidden
			list.add(tt);
		}
		return list;
	}
	
	@Override
	public void execAction(MAction action) throws BfpException{
		if("showInforDetailLine".equals(this.getParameter("property"))){
			showInforDetail();
		}
		super.execAction(action);
	}
	
	@Override
	protected Map findEnumByCode(String enumCode)throws BfpException{
		if("displayCols".equals(enumCode)){
			Map m = new LinkedHashMap();
			List<Map> config=(List<Map>) Jacksons.FileToObj("ui_app/**/实际成本分析列配置.json",List.class);
			if(config!=null&&!config.isEmpty()){
				for(Map obj:config){
					ReportQueryTitle title=Jacksons.toObj(Jacksons.toJson(obj),ReportQueryTitle.class);
					if(title.isHidden())
						continue;
					String titleName = title.getName();
					String display = title.getDisplay();
					// Entries whose name starts with bill are skipped, apart from billAmount
					// itself.
					if(titleName.equals("cbAmount1") || titleName.equals("cbAmount2") || (titleName.startsWith("bill") && !titleName.equals("billAmount"))){
						continue;
					}
					if(titleName.equals("cbAmount")){
						display = "已发生成本";
					}
					if(titleName.equals("billAmount")){
						display = "开票金额";
					}
					
					m.put(title.getName(),display);
				}
				return m;
			}
			return m;
		}
		return super.findEnumByCode(enumCode);
	}
}
