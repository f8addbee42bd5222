/*
 * Builds a monthly reward report: filter conditions for company, project, year and month; grid
 * columns; a two-part SQL query over reward lines of commission calculations with status 2 or 3; a
 * grand total; and an Excel export. getTableTitle must run before queryDataList, because it puts
 * the sumSql fragment in the activity context and queryDataList reads it from there. queryDataList
 * then stores the "sum" row, which getFooterData and exportGrid read. changeCompany and
 * setQeruySchemeParam react to the company selection. The export can rerun the query over all rows
 * and then restores the paging and grid data it changed.
 */
package org.evlaren.crm.sale.main;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.persistence.IBfpDao;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.office.utils.POIExcel;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.utils.Page;

public class ShudaoSaleRewardReportMain extends ReportJqMain{
    
	
	@Override
	public void setQeruySchemeParam() throws BfpException {
		String component=this.getParameter("component");
		String project=this.getParameter("project");
		if("project".equals(component))
		{
			String company=this.getParameter("company");
			if(!StringUtils.isEmpty(company))
			{
			   // The company oid goes inside a quoted literal, so escapeSql doubles its quotes:
			   // O'1 becomes O''1.
			   this.getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder(" and ProjectVO.company.oid='").append(escapeSql(company)).append("' ").toString());
			}else{
				this.getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid=null ");
			}
		}
		super.setQeruySchemeParam();
	}
	
	@Override
	public void changeCompany() throws BfpException 
	{
		this.setUiEvent(true);
		String companyoid=getParameter("company");
		if(!StringUtils.isEmpty(companyoid))
		{
			Map initialdata=(Map)this.getBfpActivityContext().get("initialData");
			if(initialdata!=null)
			{
			   List list=(List)initialdata.get("company");
			   // Backslashes are escaped before quotes so the oid stays inside the quoted
			   // expression literal: a\b'c becomes a\\b\'c.
			   CompanyVO company=(CompanyVO)CollectionUtils.fetchFirst(list, new StringBuilder("oid.equals('").append(companyoid.replace("\\", "\\\\").replace("'", "\\'")).append("')").toString());
			   if(company!=null)
			   {	   
				   this.setCompany(company);
				   this.addInitData("returnValue", true);
			   }	   
			}
		}
	}
	
	public List<ReportCondition> getConditionList() 
	{
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition=null;
		RelativeVariable variable=new RelativeVariable();
		
		condition=new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setNullProperty(false);
		condition.setDataType((short)7);
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		// The default is the current company's oid unless a non-empty companyCond in the context
		// overrides it below.
		condition.setDefalutValue(this.getCompany().getOid());
		condition.setAdvancedConditio(false);
		String companyCond=(String)this.getBfpActivityContext().get("companyCond");
		if(StringUtils.isNotEmpty(companyCond))
		{
		   condition.setDefalutValue(companyCond);	
		}
		conditionList.add(condition);	
		
		condition=new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setNullProperty(false);
		condition.setDataType((short)7);	
		// A new RelativeVariable is created so the project prompt gets its own query scheme and
		// code-valued hidden property. Reusing the old one would change the object already handed
		// to the company condition.
		variable=new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaSaleQuerty");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		condition.setMulti(false);
		conditionList.add(condition);
		
		// Year (format yyyy) and month (format MM) are separate conditions; queryDataList joins
		// them into the first day of that month.
		condition=new ReportCondition();
		condition.setProperty("year");
		condition.setLabel("查询年月");
		condition.setAddWidth(true);
		condition.setNullProperty(false);
		condition.setDataType((short)6);
		condition.setFormat("yyyy");
		condition.setWidth(70);
		condition.setLabelWidth(60);
		conditionList.add(condition);
		
		condition=new ReportCondition();
		condition.setProperty("month");
		condition.setLabel("");
		condition.setNullProperty(false);
		condition.setDataType((short)6);
		condition.setFormat("MM");
		condition.setWidth(60);
		condition.setLabelWidth(0);
		conditionList.add(condition);
		return conditionList;
	}
	
	public List<ReportQueryTitle> getTableTitle() 
	{
		String sumSql="";
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt=new ReportQueryTitle();
		tt=new ReportQueryTitle();
		tt.setDisplay("姓名");
		tt.setName("ryName");
		tt.setWidth(100);
		list.add(tt);	
		
		tt=new ReportQueryTitle();
		tt.setDisplay("职位");
		tt.setName("gwName");
		tt.setWidth(100);
		list.add(tt);	
		
		tt=new ReportQueryTitle();
		tt.setDisplay("奖项");
		tt.setName("rewardType");
		tt.setWidth(100);
		list.add(tt);	
		
		
		tt=new ReportQueryTitle();
		tt.setDisplay("奖项占比");
		tt.setName("rewardRate");
		tt.setWidth(100);
		list.add(tt);	
		
		tt=new ReportQueryTitle();
		tt.setDisplay("奖励(元)");
		tt.setName("rewardAmount");
		tt.setAlign("center");
		tt.setDataType((short)7);
		tt.setWidth(100);
		list.add(tt);
		// Each summed column adds "sum(name) name," and the trailing comma is cut below so the
		// fragment can follow "select".
		sumSql+="sum("+tt.getName()+") "+tt.getName()+",";
		
		tt=new ReportQueryTitle();
		tt.setDisplay("领取人签字");
		tt.setName("sign");
		tt.setWidth(100);
		list.add(tt);	
		
		tt=new ReportQueryTitle();
		tt.setDisplay("备注");
		tt.setName("rewardContent");
		tt.setWidth(200);
		list.add(tt);	
		
		if(sumSql.endsWith(","))
		{
		   sumSql=sumSql.substring(0, sumSql.length()-1);	
		}
		this.getBfpActivityContext().put("sumSql", sumSql);
		return list;
	}
	
	/** Doubles single quotes so a value can be placed inside a quoted SQL literal. */
	private static String escapeSql(String value)
	{
		// A null value returns null unchanged.
		return value == null ? null : value.replace("'", "''");
	}
	
	public List queryDataList(List<ReportQueryData> queryDataList)throws BfpException 
	{
		String company = null;
		String project=null;
		String year=null;
		String month=null;
		
		Page page = this.getPager();
		if (queryDataList != null) {
			Iterator<ReportQueryData> it = queryDataList.iterator();
			while (it.hasNext()) 
			{
				ReportQueryData qd = it.next();
				// Null or empty values are skipped, so their variables stay null.
				if(qd.getQueryValue()==null || "".equals(qd.getQueryValue()))
				{
					continue;
				}
				if ("company".equals(qd.getProperty())) {
					company = (String) qd.getQueryValue();
					continue;
				}
				if ("project".equals(qd.getProperty())) {
					project = (String) qd.getQueryValue();
					continue;
				}
				if ("year".equals(qd.getProperty())) {
					year = (String) qd.getQueryValue();
					continue;
				}
				if ("month".equals(qd.getProperty())) {
					month = (String) qd.getQueryValue();
					continue;
				}
			}
		}
		year = escapeSql(year);
		month = escapeSql(month);
		
		Map rs = new HashMap();
		// With no project chosen, the project set is the foid list from getProjectAuthorizeTable
		// for the current user's code; otherwise the comma list becomes an IN value. This
		// condition and the month test are appended to both union parts and to the jlAll subquery.
		// The month test builds the first day of year-month and compares yyyy-mm prefixes, so any
		// calc end date in that month matches.
		String projectCond=StringUtils.isEmpty(project)?
				new StringBuilder(" (select foid from getProjectAuthorizeTable('").append(this.getUser().getCode()).append("')) ").toString()
				:StringUtils.commaStrToSqlInValue(project);
		// first part: sales consultants (position 1); second part: other positions (2,5) with their share of the total reward
		String sql=new StringBuilder("Select jsd.FPROJECT,jsd.FCALCENDDATE,0 as positionOrder,xsy.TNAME as ryName,'置业顾问' as gwName,lx.FNAME as rewardType,Convert(float,jl.FREWARDAMOUNT) as rewardAmount,jl.FREWARDCONTENT as rewardContent,'' as rewardRate ")
			.append(" From TINTERNALCOMMISSIONCALC jsd ")
			.append(" Inner Join TINTERNALCOMMISSIONCALCREWARDLINE jl On jsd.fOid = jl.fParent ")
			.append(" Inner Join TSYSCORESTAFF xsy On jl.FREWARDPERSON = xsy.TOID ")
			.append(" Inner Join TMEnumerationLiteral lx On jl.FINSPIREREWARDTYPE = lx.FID and lx.FMENUMERATIONTYPE = 'AE2106011638532601' ")
			.append(" Where jsd.fStatus in (2,3) and jsd.FCOMMISSIONPOSITION = 1 and jl.FREWARDAMOUNT > 0 ")
			.append(" 	and jsd.FPROJECT in ").append(projectCond)
			.append(" and Convert(varchar(7),jsd.FCALCENDDATE,23) = Convert(varchar(7),convert(date,'").append(year).append("' + '-' + '").append(month).append("' + '-1'),21) ")
			.append(" Union All ")
			
			.append(" Select jsd.FPROJECT,jsd.FCALCENDDATE,ROW_NUMBER () Over (Order by jsd.FCOMMISSIONPOSITION,gw.FCODE,xsy.TNAME) as positionOrder,xsy.TNAME as ryName,gw.FNAME as gwName,lx.FNAME as rewardType,Convert(float,jl.FREWARDAMOUNT) as rewardAmount,jl.FREWARDCONTENT as rewardContent, ")
			.append(" 	Convert(varchar,(Case When isnull(jlAll.rewardAmount,0) <> 0 then Convert(numeric(14,2),isnull(jl.FREWARDAMOUNT,0) * 100.0 / isnull(jlAll.rewardAmount,0)) else 0 End)) + '%' as rewardRate ")
			.append(" From TINTERNALCOMMISSIONCALC jsd ")
			.append(" Inner Join TINTERNALCOMMISSIONCALCREWARDLINE jl On jsd.fOid = jl.fParent ")
			.append(" Inner Join TSYSCORESTAFF xsy On jl.FREWARDPERSON = xsy.TOID ")
			.append(" Inner Join TMEnumerationLiteral lx On jl.FINSPIREREWARDTYPE = lx.FID and lx.FMENUMERATIONTYPE = 'AE2106011638532601' ")
			.append(" Left Join TOrgUnit gw On xsy.FFIRMPOSITION = gw.FOID ")
			.append(" Left Join ( ")
			.append(" 	Select jsd.FPROJECT,jsd.FCALCENDDATE,Sum(jl.FREWARDAMOUNT) as rewardAmount ")
			.append(" 	From TINTERNALCOMMISSIONCALC jsd ")
			.append(" 	Inner Join TINTERNALCOMMISSIONCALCREWARDLINE jl On jsd.fOid = jl.fParent ")
			.append(" 	Where jsd.fStatus in (2,3) and jsd.FCOMMISSIONPOSITION in (2,5) and jl.FREWARDAMOUNT > 0 ")
			.append(" 		and jsd.FPROJECT in ").append(projectCond)
			.append(" and Convert(varchar(7),jsd.FCALCENDDATE,23) = Convert(varchar(7),convert(date,'").append(year).append("' + '-' + '").append(month).append("' + '-1'),21) ")
			.append(" 	Group by jsd.FPROJECT,jsd.FCALCENDDATE ")
			.append(" ) jlAll On jsd.FPROJECT = jlAll.FPROJECT and jsd.FCALCENDDATE = jlAll.FCALCENDDATE ")
			.append(" Where jsd.fStatus in (2,3) and jsd.FCOMMISSIONPOSITION in (2,5) and jl.FREWARDAMOUNT > 0 ")
			.append(" 	and jsd.FPROJECT in ").append(projectCond).append(" and Convert(varchar(7),jsd.FCALCENDDATE,23) = Convert(varchar(7),convert(date,'").append(year).append("' + '-' + '").append(month).append("' + '-1'),21) ")
			.toString();
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
		
		System.out.println(sql);
		
		// The full union is fetched unpaged here only to count its rows. In the second part,
		// rewardRate is a line's amount over the jlAll total for the same project and calc end
		// date (positions 2 and 5), rounded to two decimals with a percent sign: 300 of 1200 gives
		// 25.00%. A zero total gives 0%.
		List ds = this.findBySQL(sql);
		rs.put("totalNumber", ds.size());
		String sumSql=(String)this.getBfpActivityContext().get("sumSql");
		IBfpDao dom = (IBfpDao) BeanFactoryUtil._singleton().getBean("bfpDao");
        // Wraps the whole query as derived table tb so the sum covers every row, not just one
        // page.
        List sumMap = dom.findBySQL("select " + sumSql + " from ("+sql+") tb ", true);
        if (sumMap.size() > 0) 
        {
           rs.put("sum", sumMap.get(0));
        }
        // Stored even when no sum row came back, in which case null replaces any earlier sum.
        this.getBfpActivityContext().put("sum", rs.get("sum"));
		// Position-1 rows carry positionOrder 0 while ROW_NUMBER starts at 1, so ordering by
		// positionOrder lists them first.
		List data = dao.findBySQLPage(sql, " positionOrder,gwName ", page.getPageSize(), page.getCurrentPage());
		rs.put("rows", data);
		
		int totalNumber = rs != null && rs.get("totalNumber") != null?((Integer) rs.get("totalNumber")).intValue():0;
	    page.setTotalNumber(totalNumber);
	    // Recomputes page counts from the new total before the rows are returned.
	    page.autoCalculate();
	    
		List list = rs == null?null:(List) rs.get("rows");
		return list;
	}
	
	@Override
	public JSONObject getJqGridModel(JSONObject params)throws BfpException 
	{
		JSONObject setting=super.getJqGridModel(params);
		// The footer and row-number column set here are what getFooterData fills, by writing its
		// label under the rn key.
		setting.put("footer", true);
		setting.put("multiselect", false);
		setting.put("rownumWidth", 50);
		setting.put("rownumbers", true);
		return setting;
	}
	
	public int getPageSize() {

		// Fixed at 100 rows per page.
		return 100;
	}
	
	public void getFooterData()
	{
	    this.setUiEvent(true);
		Map sum=(Map)this.getBfpActivityContext().get("sum");
		sum.put("rn", "共计");
		String json=Jacksons.toJson(sum);
		this.addInitData("returnValue", json);
	}
	
	@Override
	public void exportGrid()throws BfpException{
		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		boolean isCurrentPage =false;
		if(!StringUtils.isEmpty(settings)){
			// isCurrentPage is true when the activity code appears in the comma-separated
			// exportCurrentPage parameter.
			isCurrentPage=Arrays.asList(settings.split(",")).contains(this.getMActivity().getCode());
		}
		boolean all = "all".equals(this.getParameter("exportPage"));
		boolean currentPage = "currentPage".equals(this.getParameter("exportPage"));
		if("currentPageForce".equals(this.getParameter("exportPage"))){
			isCurrentPage= true;
			currentPage = true;
		}
		Map tb = null;
		String property = this.getParameter("property");
		property = property == null ? "" : property;
		JSONObject setting = (JSONObject)this.getBfpActivityContext().get("jqgridParams_" + property);
		if(setting == null){
		   setting = this.getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property", property).get()));
		}
		Page page = this.getPager();
		int cp = page.getCurrentPage();
		int ps = page.getPageSize();
		String  dataKey = (String)setting.get("dataKey");
		List oldList = (List)this.getBfpActivityContext().get(dataKey);
		try {
			// If the activity is not listed, every mode except currentPageForce reruns the query.
			// If it is listed, only exportPage=all reruns it. currentPage and currentPageForce
			// otherwise reuse the data already in the context.
			if(!isCurrentPage || (all && !currentPage)){
				// Page 0 with Integer.MAX_VALUE as page size makes the rerun fetch all rows.
				page.setCurrentPage(0);
	            page.setPageSize(Integer.MAX_VALUE);
	            page.autoCalculate();
	            this.queryData();
			}
			List dataList = (List)this.getBfpActivityContext().get(dataKey);
			Map sum=(Map)this.getBfpActivityContext().get("sum");
			if(sum!=null)
			{
				// The sum map and row list are copied so the appended total row, labelled in
				// ryName, does not change the stored sum or grid data.
				sum = new HashMap(sum);
				sum.put("ryName", "共计");
				dataList = new ArrayList(dataList);
				dataList.add(sum);
			}
			tb = this.getJqGridJsonData(setting, dataList, page);
		}finally{
			// Restores the saved paging and the context entry under dataKey, so the on-screen grid
			// keeps its page after an export rerun.
			page.setCurrentPage(cp);
	        page.setPageSize(ps);
	        page.autoCalculate();
	        this.getBfpActivityContext().put(dataKey, oldList);
		}
		
		// A non-empty property is appended as ".property" to the class code.
		String mClassCode = StringUtils.isEmpty(property) ? this.getMClassCode() : new StringBuilder(String.valueOf(this.getMClassCode())).append(".").append(property).toString();
		Map sheetData = this.getSheetData(this.getMActivity().getName(),mClassCode, setting, tb==null?null:(List) tb.get("rows"));
		String filePath = this.exportGrid(new StringBuilder(String.valueOf(this.getMActivityCode())).append("_data").toString(), CollectionUtils.list(new Object[]{sheetData}));
		this.addInitData("exportFilePath", filePath);
	}
	
	public String exportGrid(String fileName,List sheetDatas) throws BfpException {
		// Writes each sheet map to a new xlsx file and returns its URL. A null or empty list is
		// rejected before any file is created.
		if(sheetDatas == null || sheetDatas.isEmpty()){
			throw new IllegalArgumentException("the parameter is invalid!");
		}
		POIExcel tool = null;
		try {
			String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
			// One leading slash or backslash is removed so the directory appends directly after
			// the host real path.
			tempfile = tempfile.startsWith("\\")||tempfile.startsWith("/") ? tempfile.substring(1) : tempfile;
			// A random uuid folder keeps files of the same name from overwriting each other.
			String filePath = new StringBuilder(String.valueOf(ServiceContext._singleton().getHostRealPath())).append(tempfile).append(File.separator).append(StringUtils.uuid()).append(File.separator).append(fileName).append(".xlsx").toString();
			tool = POIExcel._instance();
			tool.createExcel(filePath);
			Iterator it = sheetDatas.iterator();
			
			while(it.hasNext()){
				Map sheetData = (Map)it.next();
				String sheetName = (String)sheetData.get("sheetName");
				tool.createSheet(sheetName);
				Map setting = (Map)sheetData.get("setting");
				List colModel = (List)setting.get("colModelTemp");
				// Column width and hidden flag come from colModelTemp by index, so column i of the
				// model maps to sheet column i.
				for(int i=0;i<colModel.size();i++){
	     			Map model = (Map)colModel.get(i);
	     			if(model.get("width")!=null){
	     				tool.setColumnWidthPX(i, NumberUtils.getInt(model.get("width")));
	     			}
	     			
	     			if(Boolean.TRUE.equals(model.get("hidden"))){
	     				tool.hideCol(i);
	     			}
	     			
				}
				
				List rows = (List)sheetData.get("rows");
				// Row index i is used as the sheet row, so a null row or cell is skipped and
				// leaves an empty spot.
				for(int i=0;i<rows.size();i++){
				   Map row = (Map)rows.get(i);
				   if(row == null){
					   continue;
				   }
				   List cells = (List)row.get("cells");
				   String cellstyle = (String)row.get("cellstyle");
				   for(int j = 0;j<cells.size();j++){
					  Map cell = (Map)cells.get(j);
					  if(cell == null){
						  continue;
					  }
					  String style = cellstyle == null ? "" : cellstyle;
					  // The row cellstyle and the cell style are joined with ";": "a" and "b" give
					  // "a;b", and no cellstyle with "b" gives ";b".
					  style = cell.get("style") == null ? style : style + ";" +cell.get("style");
					  tool.setValue(i, j, cell.get("value"),style);
				   }
				   tool.setRowStyle(i, (String)row.get("style"));
				}
				
				boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
				// Protected sheets use the tkey system parameter as their password.
				if(protection){
				   String password = SystemParametersUtil.getInstance().getValue("tkey");
				   tool.setSheetProtection(password);
				}
			}
			// Set once after the loop, not per sheet.
			tool.setCreateFreezePane(4, 0, 4, 0);
			File excelFile = tool.save();
			// The URL is the file path relative to the host real path, with backslashes turned
			// into slashes, after the host URL.
			String url = excelFile.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(),"");
			return ServiceContext._singleton().getHostUrl()+"/"+url.replace("\\", "/");
		}catch (Exception e) {
			// Any failure inside the try is wrapped in BfpException. The argument check above lies
			// outside the try and propagates as it is.
			e.printStackTrace();
			throw new BfpException(e.getMessage(),e);
		}finally{
			// The tool is closed whether writing succeeded or not; a close failure is only
			// printed.
			try {
				if(tool!=null){
					tool.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}	
		}
	}
}
