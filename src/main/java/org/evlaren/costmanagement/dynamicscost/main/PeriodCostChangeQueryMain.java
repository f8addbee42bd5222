/*
 * Builds the period cost change report page. It defines the toolbar actions, the filter conditions
 * (company, project and a year/month selector) and the tree-grid columns, and it fetches rows by
 * calling the findProjectCostDynamics control service with the collected filters. getJqGridModel
 * turns the grid into an unpaged, expanded tree. printModel either defers to the base printing or,
 * when exportReport is "true", fills an .xls template through PrtModelUtils. The template data
 * comes from getReportData, which reads the rows stored under queryList in another activity
 * context and formats their amounts. changeCompany switches the current company to one taken from
 * the initial data.
 */
package org.evlaren.costmanagement.dynamicscost.main;

import java.math.BigDecimal;
import java.sql.Date;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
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
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.prtmodelmanage.main.PrtModelUtils;
import org.evlaren.system.prtmodelmanage.vo.ContractPrtModelVO;
import org.evlaren.web.main.context.IBfpActivityContext;
import org.evlaren.web.utils.Page;

/**
*报表查询类: PeriodCostChangeQuery
*
 */


public class PeriodCostChangeQueryMain extends ReportJqMain{

	/**
	 * Marks the call as a UI event, then looks for the company whose oid equals the "company"
	 * parameter in the "company" list of the context's initialData and makes it current.
	 * returnValue is added as true only when a match is found; otherwise nothing is added.
	 */
	@Override
	public void changeCompany() throws BfpException {
		super.setUiEvent(true);
		String companyoid = this.getParameter("company");
		// The oid is spliced into a quoted expression string, so values holding a quote or a
		// backslash are skipped rather than placed into that expression; a null or empty oid is
		// skipped too.
		if (!StringUtils.isEmpty(companyoid) && companyoid.indexOf('\'') < 0 && companyoid.indexOf('\\') < 0) {
			Map initialdata = (Map) this.getBfpActivityContext().get("initialData");
			if (initialdata != null) {
				List list = (List) initialdata.get("company");
				// For company A01 the expression reads oid.equals('A01').
				CompanyVO company = (CompanyVO) CollectionUtils.fetchFirst(list,
						"oid.equals('" + companyoid + "')");
				if (company != null) {
					this.setCompany(company);
					this.addInitData("returnValue", true);
				}
			}
		}
	}
	
	/**
	 * Returns the two toolbar actions, export and print, each parsed from a JSON literal with
	 * permission granted and hide false; their codes are exportReport and printModel.
	 */
	public List getActionList(){
	    List actionList = new ArrayList();
	    MActivityAction ma= null;
	    
        
	  //导出正式报表
	  ma=Jacksons.toObj("{permission:true,hide:false,maction:{code:'exportReport',name:'导出'}}",MActivityAction.class);
	  actionList.add(ma);
	  //打印
	  ma=Jacksons.toObj("{permission:true,hide:false,maction:{code:'printModel',name:'打印'}}",MActivityAction.class);
	  actionList.add(ma);
		return actionList;
	}
	
	/**
	 * Builds four filter conditions in display order: company, project, year and month. The
	 * company combo shows name and submits oid. The project combo submits code, which
	 * queryDataList passes to the service as the project code.
	 */
	public List<ReportCondition>getConditionList(){
        List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setLabelWidth(50);
		condition.setWidth(200);
		condition.setNullProperty(false);
		condition.setDataType((short)7);
		RelativeVariable variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		// Only the company condition sets advanced to false; the others keep ReportCondition's
		// default.
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setLabelWidth(45);
		condition.setWidth(200);
		condition.setNullProperty(false);
		condition.setDataType((short)7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaQ");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		conditionList.add(condition);
				
		condition = new ReportCondition();
		condition.setProperty("year");
		condition.setLabel("年月");
		condition.setLabelWidth(40);
		condition.setWidth(100);
		condition.setNullProperty(false);
		// The year condition carries raw HTML for two selects, named year and month, so both
		// values are chosen under one label.
		StringBuffer sb3 = new StringBuffer();
		sb3.append("<select id ='sel_year' name ='year'  class='sel' style='width:70px;'>");
		Date currentDate=new Date(System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        int curYear = Integer.valueOf(sdf.format(currentDate));
        // Twenty options, newest first, running from the current year down to nineteen years
        // before it, with the current year selected.
        for (int i = curYear; i > curYear - 20; i--) {
        	sb3.append("<option "+((curYear==i)?"selected":"")+" value='"+i+"'>"+i+"</option>");
        }
		sb3.append("</select>");
		
		sb3.append("<select id ='sel_month' name ='month'  class='sel' style='width:60px;'>");
   		sdf = new SimpleDateFormat("MM");
        // The month is parsed from "MM", so "03" becomes 3 and matches the option whose value is
        // 3.
        int curMonth = Integer.valueOf(sdf.format(currentDate));
        for (int i = 1; i <= 12; i++) {
        	sb3.append("<option "+((curMonth==i)?"selected":"")+" value='"+i+"'>"+i+"</option>");
        }
		sb3.append("</select>");
		condition.setComp(sb3.toString());
		conditionList.add(condition);
		
		// The month condition has an empty component and zero width, so it takes no space; the
		// input named month is the second select inside the year condition.
		condition = new ReportCondition();
		condition.setProperty("month");
		condition.setNullProperty(false);
		condition.setLabel("");
		condition.setLabelWidth(0);
		condition.setWidth(0);
		sb3 = new StringBuffer();

		condition.setComp(sb3.toString());
		conditionList.add(condition);
		return conditionList;
	}
	
	/**
	 * Column layout for the tree grid. struId, oid, acct and leaf have width 0 and carry row keys
	 * rather than visible figures. The amounts come in pairs of current period (upper-case name,
	 * such as CC11) and cumulative (lower-case, such as c11), with cBuild for the building unit
	 * figure.
	 */
	public List<ReportQueryTitle> getTableTitle(){
		 List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		 
		 ReportQueryTitle tt =null;
		 tt = new ReportQueryTitle();
		 tt.setDisplay("结构码");
		 tt.setName("struId");
		 tt.setExpression("struId");
		 tt.setWidth(0);
		 list.add(tt);
		 tt = new ReportQueryTitle();
		 tt.setDisplay("primary_oid");
		 tt.setName("oid");
		 tt.setExpression("oid");
		 tt.setWidth(0);
		 list.add(tt);
		 tt = new ReportQueryTitle();
		 tt.setDisplay("科目");
		 // acct takes its value from the oid expression, so it repeats the row's oid.
		 tt.setName("acct");
		 tt.setExpression("oid");
		 tt.setWidth(0);
		 list.add(tt);
		 tt = new ReportQueryTitle();
		 tt.setDisplay("leaf");
		 tt.setName("leaf");
		 tt.setExpression("leaf");
		 tt.setWidth(0);
		 list.add(tt);
		 tt = new ReportQueryTitle();
		 tt.setDisplay("科目名称");
		 tt.setName("name");
		 tt.setWidth(350);
		 list.add(tt);
		 tt = new ReportQueryTitle();
		 tt.setDisplay("本期");
		 tt.setName("CC11");
		 tt.setWidth(110);
		 tt.setFormat("number");
		 list.add(tt);
		 tt = new ReportQueryTitle();
		 tt.setDisplay("累计");
		 tt.setName("c11");
		 tt.setWidth(110);
		 tt.setFormat("number");
		 list.add(tt);
		 tt = new ReportQueryTitle();
		 tt.setDisplay("本期");
		 tt.setName("CC12");
		 tt.setWidth(110);
		 tt.setFormat("number");
		 list.add(tt);
		 tt = new ReportQueryTitle();
		 tt.setDisplay("累计");
		 tt.setName("c12");
		 tt.setWidth(110);
		 tt.setFormat("number");
		 list.add(tt);
		 tt = new ReportQueryTitle();
		 tt.setDisplay("本期");
		 tt.setName("CC21");
		 tt.setWidth(110);
		 tt.setFormat("number");
		 list.add(tt);
		 tt = new ReportQueryTitle();
		 tt.setDisplay("累计");
		 tt.setName("c2");
		 tt.setWidth(110);
		 tt.setFormat("number");
		 list.add(tt);
		 tt = new ReportQueryTitle();
		 tt.setDisplay("本期");
		 tt.setName("CC");
		 tt.setWidth(110);
		 tt.setFormat("number");
		 list.add(tt);
		 tt = new ReportQueryTitle();
		 tt.setDisplay("累计");
		 tt.setName("c");
		 tt.setWidth(110);
		 tt.setFormat("number");
		 list.add(tt);
		 tt = new ReportQueryTitle();
		 tt.setDisplay("建筑单方");
		 tt.setName("cBuild");
		 tt.setWidth(110);
		 tt.setFormat("number");
		 list.add(tt);
		 tt = new ReportQueryTitle();
		 tt.setDisplay("本期");
		 tt.setName("FF");
		 tt.setWidth(110);
		 tt.setFormat("number");
		 list.add(tt);
		 tt = new ReportQueryTitle();
		 tt.setDisplay("累计");
		 tt.setName("f");
		 tt.setWidth(110);
		 tt.setFormat("number");
		 list.add(tt);

		 return list;
	}
	
	/**
	 * Collects the non-null, non-empty filter values into a map keyed by condition property. It
	 * then calls findProjectCostDynamics with, in positional order, project code, rate "1", an
	 * empty unit, year, month and the map itself.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		Map<String, String> conds = new HashMap<String, String>();
		// actual defaults to "settlement"; a submitted actual value overwrites it because the
		// filters are put afterwards.
		conds.put("actual","settlement");//发票量默认值:结算发票量
		if(queryDataList!=null){
			for(Iterator<ReportQueryData> it =queryDataList.iterator();it.hasNext();){
				ReportQueryData qd = it.next();
				// If two entries share a property, the later one wins.
				if(qd.getQueryValue()!=null && !"".equals(qd.getQueryValue())){
					conds.put(qd.getProperty(), qd.getQueryValue().toString());
				}
			}
		}
		List paramList = new ArrayList();
		// Absent filters become null parameters, since conds.get returns null for missing keys.
		paramList.add(new ServiceParam(conds.get("project"), String.class));//项目code	
		paramList.add(new ServiceParam("1", String.class));//汇率
		paramList.add(new ServiceParam("", String.class));//单位
		paramList.add(new ServiceParam(conds.get("year"), String.class));//年
		paramList.add(new ServiceParam(conds.get("month"), String.class));//月
		paramList.add(new ServiceParam(conds, Map.class));
		
		Map rs = (Map)this.InvokeCtrlService("findProjectCostDynamics", paramList);
		
		// The service's rows list is returned as is; a null result gives null, not an empty list.
		List list = rs==null?null:(List)rs.get("rows");
		return list;
	}
	
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException{
	    JSONObject setting = super.getJqGridModel(params);
	    String property = getParameter("property") == null ? "" : getParameter("property");
		property = StringUtils.isEmpty(params.optString("property")) ? property : params.getString("property");		
	 	// Makes the grid a tree without a pager: no multiselect, no row numbers, footer on, async
	 	// false, all nodes expanded, and the name column holding the tree toggles.
	 	setting.put("multiselect", false);
	 	setting.put("pager", false);
		setting.put("rownumbers", false);
		setting.put("footer", true);
		setting.put("treeGrid", true);
		setting.put("async", false);
		setting.put("expanded", true);
		setting.put("ExpandColumn", "name");
		return setting;
	}

		
	/**
	 * Without exportReport equal to "true", this defers to the base printModel. Otherwise it fills
	 * the .xls template from getReportData and stores the result as printinfo. output is true
	 * unless the parameter is exactly "false"; in that case errors are not rethrown and the
	 * response body is just "true" or "false" in GBK.
	 */
	@Override
	public void printModel() throws BfpException {
		
		String exportReport=this.getParameter("exportReport");
		boolean output = !"false".equals(getParameter("output"));
		
		if(!"true".equals(exportReport)){
			super.printModel();
		}else{
			String rs="false";
			try {

				String printType = this.getParameter("printType");
				
				ContractPrtModelVO cpmvo = new ContractPrtModelVO();
	            AttachmentVO atta = new AttachmentVO();
	            
	            
		      //获得文件命名规则
				String d = new SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis());
				// The Java literal holds two backslash characters.
				this.addInitData("prtnullstring", "\\\\");
				
				String fileTitle = "本期成本变动分析";
				
				// The template path is PeriodCostChangeQuery.xls under transferFiles in the host
				// real path. It reaches replaceFileContext through the attachments line of the
				// print-model VO.
				atta.setRealName(ServiceContext._singleton().getHostRealPath()+"transferFiles/"+"PeriodCostChangeQuery"+".xls");
				
				this.addInitData("prtfilename",fileTitle+"-"+d);
				
	            cpmvo.addLine("attachments", atta);
				String result = new PrtModelUtils(this).replaceFileContext(cpmvo, this.getReportData(), printType, output);
				// rs becomes "true" only after the file is produced; any exception leaves it
				// "false", and is rethrown when output is on.
				rs="true";
				this.addInitData("printinfo", result);
			} catch (Exception e) {
				e.printStackTrace();
				if (output) {
					throw BfpException.get(e);
				}
			}
			// When output is off, the outcome is written straight to the response, and a failure
			// there is only printed.
			if(!output){
		    	try{
			        this.getResponse().setCharacterEncoding("GBK");
		     		this.getResponse().getWriter().print(rs);	
		     	}catch(Exception e){
		     		e.printStackTrace();
		     	}
		    }
		}
	}
	
	/**
	 * Print data and report data are the same map, so base printing and the export share one
	 * formatting.
	 */
	protected Object getPrintData() throws BfpException {
		return this.getReportData();
	}
	
	/**
	 * Builds the template data: creator (the staff name if present, else the user name), the
	 * creation date as yyyy/MM/dd, the sheet name, and year, month and projectName from the
	 * request, then the formatted rows and page figures. Rows come only from the context keyed by
	 * the login number followed by srcactivitycode; without that parameter or context, rows is
	 * empty and total is 0.
	 */
	protected Object getReportData() throws BfpException {
		
		List rs = null;
		if(!StringUtils.isEmpty(this.getParameter("srcactivitycode"))){
			IBfpActivityContext context = this.getBfpMainContext().getContext(this.getLoginNo()+this.getParameter("srcactivitycode"));
			if(context!=null)rs=(List)context.get("queryList");
		}
		
		Map data = new HashMap();

		java.util.Date createTime = new java.util.Date(System.currentTimeMillis());
		data.put("creator", this.getUser().getStaff()!=null?this.getUser().getStaff().getName():this.getUser().getName());
		data.put("createTime", new SimpleDateFormat("yyyy/MM/dd").format(createTime));
		
		data.put("sheetName", "本期成本变动分析");
		data.put("year",  this.getParameter("year"));
		data.put("month",  this.getParameter("month"));
		data.put("projectName",  this.getParameter("projectName"));
		
		// The page size is Integer.MAX_VALUE, so every row fits on page 1.
		Page page = new Page();
		page.setPageSize(Integer.MAX_VALUE);
		page.setCurrentPage(1);
		page.setTotalNumber(rs == null ? 0 : rs.size());
		page.autoCalculate();
		List rows = new ArrayList();
		try {

			if(rs!=null){
				Map nullrow=null;
				DecimalFormat df = new DecimalFormat("###,##0.00");
				for (int i = 0; i < rs.size(); i++) {
				
					Map row = (Map) rs.get(i);
					
					// Each row is copied into a new HashMap, so the formatting below leaves the
					// maps held in the source context untouched.
					row = new HashMap(row);
					String struId=(String)row.get("struId");
					//按结构码层级缩进名称
					int l=struId.length()/4;
					String s="";
					for(int j=1;j<l;j++){
						s+="   ";
					}
					row.put("name",s+row.get("name"));
					// Each amount is parsed from its string form, and a missing value counts as
					// zero; a non-numeric value throws NumberFormatException, which the catch
					// below handles.
					BigDecimal a=row.get("a")==null?BigDecimal.ZERO:new BigDecimal(""+row.get("a"));
					BigDecimal aBuild=row.get("aBuild")==null?BigDecimal.ZERO:new BigDecimal(""+row.get("aBuild"));
					BigDecimal c11=row.get("c11")==null?BigDecimal.ZERO:new BigDecimal(""+row.get("c11"));
					BigDecimal CC11=row.get("CC11")==null?BigDecimal.ZERO:new BigDecimal(""+row.get("CC11"));
					BigDecimal c12=row.get("c12")==null?BigDecimal.ZERO:new BigDecimal(""+row.get("c12"));
					BigDecimal CC12=row.get("CC12")==null?BigDecimal.ZERO:new BigDecimal(""+row.get("CC12"));
					BigDecimal c2=row.get("c2")==null?BigDecimal.ZERO:new BigDecimal(""+row.get("c2"));
					BigDecimal CC21=row.get("CC21")==null?BigDecimal.ZERO:new BigDecimal(""+row.get("CC21"));
					BigDecimal c=row.get("c")==null?BigDecimal.ZERO:new BigDecimal(""+row.get("c"));
					BigDecimal CC=row.get("CC")==null?BigDecimal.ZERO:new BigDecimal(""+row.get("CC"));
					BigDecimal cBuild=row.get("cBuild")==null?BigDecimal.ZERO:new BigDecimal(""+row.get("cBuild"));
					BigDecimal f=row.get("f")==null?BigDecimal.ZERO:new BigDecimal(""+row.get("f"));
					BigDecimal FF=row.get("FF")==null?BigDecimal.ZERO:new BigDecimal(""+row.get("FF"));
					BigDecimal fBuild=row.get("fBuild")==null?BigDecimal.ZERO:new BigDecimal(""+row.get("fBuild"));
					// p is a minus c, taken before a and c are replaced by strings; a = 1500 and c
					// = 1234.5 give "265.50", and c itself is written as "1,234.50".
					row.put("p", df.format(a.subtract(c)));
					row.put("a", df.format(a));
					row.put("aBuild", df.format(aBuild));
					row.put("CC11", df.format(CC11));
					row.put("c11", df.format(c11));
					row.put("CC12", df.format(CC12));
					row.put("c12", df.format(c12));
					row.put("CC21", df.format(CC21));
					row.put("c2", df.format(c2));
					row.put("c", df.format(c));
					row.put("CC", df.format(CC));
					row.put("cBuild", df.format(cBuild));
					// The formatted FF and f go to FF1 and f1, while the FF and f keys keep their
					// raw values.
					row.put("FF1", df.format(FF));
					row.put("f1", df.format(f));
					row.put("fBuild", df.format(fBuild));
					
					// index is the 1-based row position.
					row.put("index", i+1);
					
					rows.add(row);
				}
			}
			
			data.put("rows", rows);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
		// total, currentPage and totalPage come from the page set up before the loop.
		page.autoCalculate();
		data.put("total", page.getTotalNumber());
		data.put("currentPage", page.getCurrentPage());
		data.put("totalPage", page.getTotalPage());
	    return  data;	
	}


}
