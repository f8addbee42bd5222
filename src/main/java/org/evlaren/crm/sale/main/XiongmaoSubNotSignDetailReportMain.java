/*
 * Produces a paged detail report of subscription records (TSUBSCRIBEV rows with fsaleVoucherType 2
 * and status 2 or 3), each with its room, room model, payment mode, queue number and summed
 * deposit, and exports it to an .xlsx file. getConditionList supplies the filter form, and
 * setQeruySchemeParam narrows its dropdown prompts. getTableTitle defines the columns and stores a
 * totals expression under "sumSql" in the activity context. queryDataList reads "sumSql", so
 * getTableTitle must have run first; it then builds the SQL, stores the totals row under "sum" and
 * returns one page. exportGrid re-queries as needed, appends that totals row and writes the
 * workbook through exportGrid(String, List).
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

public class XiongmaoSubNotSignDetailReportMain extends ReportJqMain {

	/**
	 * Before delegating to the base class, puts a where-fragment under "promptParamCustomWhere"
	 * for the prompt named by "component". Projects are narrowed by the chosen company, buildings
	 * and stages by the chosen project. Single quotes are doubled so the value stays inside the
	 * SQL literal, e.g. O'B becomes O''B. With no company, projects are matched against null. For
	 * building or stages with no project, nothing is put, so whatever the context already holds
	 * under that key stays.
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		String component = this.getParameter("component");
		String project = this.getParameter("project");
		if ("project".equals(component)) {
			String company = this.getParameter("company");
			if (!StringUtils.isEmpty(company)) {
				this.getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder().append(" and ProjectVO.company.oid='").append(company.replace("'", "''")).append("' ").toString());
	        }
			else{
				this.getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid=null ");
			}
		}else if ("building".equals(component)) {
			if (!StringUtils.isEmpty(project)) {
				this.getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder().append(" and BuildingVO.project.oid='").append(project.replace("'", "''")).append("' ").toString());
	        }
			
		}
		else if ("projectStages".equals(component)) {
			if (!StringUtils.isEmpty(project)) {
				this.getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder().append(" and ProjectStagesVO.parent.oid='").append(project.replace("'", "''")).append("' ").toString());
	        }
		}
		super.setQeruySchemeParam();
	}
	/**
	 * Looks up the chosen company in the cached "company" list of initialData through a string
	 * expression. Backslashes are escaped before quotes; in the reverse order the backslash added
	 * before a quote would be doubled again. For example a'b becomes oid.equals('a\'b').
	 * returnValue is set only when a match is found, so an unknown oid leaves both the company and
	 * returnValue unchanged.
	 */
	@Override
	public void changeCompany() throws BfpException {
		this.setUiEvent(true);
	    String companyoid = this.getParameter("company");
	    if (!StringUtils.isEmpty(companyoid)) {
	    	Map initialdata = (Map)this.getBfpActivityContext().get("initialData");
		    if(initialdata!=null){
		    	List list = (List)initialdata.get("company");
		    	CompanyVO company = (CompanyVO)CollectionUtils.fetchFirst(list, new StringBuilder().append("oid.equals('").append(companyoid.replace("\\", "\\\\").replace("'", "\\'")).append("')").toString());
		    	if(company!=null){
		    		this.setCompany(company);
		    		this.addInitData("returnValue", true);
		    	}
		    	
		      
		    }
	    }
	}
	/**
	 * Builds the six filter conditions in display order: company and project are required single
	 * selections, while stages and building are optional multi-selections. Customer and room are
	 * optional free-text fields. Each dropdown gets its own RelativeVariable so that settings do
	 * not leak between conditions.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		RelativeVariable variable = new RelativeVariable();
		
		condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		// Requires a current company; a non-empty "companyCond" in the activity context then takes
		// precedence as the default.
		condition.setDefalutValue(this.getCompany().getOid());
		condition.setAdvancedConditio(false);
		String companyCond = (String)this.getBfpActivityContext().get("companyCond");
		if(StringUtils.isNotEmpty(companyCond)){
			condition.setDefalutValue(companyCond);
		}
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaSaleQuerty");
		variable.setDisplayProperty("name");
		// The project dropdown submits codes, and queryDataList feeds them into the FPROJECT IN
		// list.
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		condition.setMulti(false);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("projectStages");
		condition.setLabel("分区");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectStagesQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setMulti(true);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("building");
		condition.setLabel("楼座");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setMulti(true);
		variable.setQuerySchema("BuildingQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("customerName");
		condition.setLabel("客户");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("roomName");
		condition.setLabel("房号");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		return conditionList;
	}

	/**
	 * The column names must equal the SQL aliases in queryDataList, because rows are maps keyed by
	 * those aliases. The three local strings start empty, and only sumSql receives content.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		String sumSql = "";
		String questionSql = "";
		String questionTitleSql = "";
		
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
        ReportQueryTitle tt = new ReportQueryTitle();
        tt = new ReportQueryTitle();
        tt.setDisplay("房号");
        tt.setName("roomCode");
        tt.setWidth(200);
        list.add(tt);
        
        tt = new ReportQueryTitle();
        tt.setDisplay("预约单排号");
        tt.setName("rowNumberId");
        tt.setWidth(120);
        list.add(tt);
        
        tt = new ReportQueryTitle();
        tt.setDisplay("建筑面积");
        tt.setName("buildArea");
        tt.setAlign("center");
        tt.setFormat("###.00");
        tt.setDataType((short) 7);
        tt.setWidth(100);
        list.add(tt);
        
        // Appended right after add, while tt still refers to the numeric column just defined. Each
        // numeric column contributes "sum(name) name,", so the totals keep the column's own name.
        sumSql+="sum("+tt.getName()+") "+tt.getName()+",";
        
        tt = new ReportQueryTitle();
        tt.setDisplay("户型");
        tt.setName("modelName");
        tt.setWidth(100);
        list.add(tt);
        
        tt = new ReportQueryTitle();
        tt.setDisplay("客户姓名");
        tt.setName("saleOpporunityDesc");
        tt.setWidth(150);
        list.add(tt);
        
        tt = new ReportQueryTitle();
        tt.setDisplay("付款方式");
        tt.setName("paymentName");
        tt.setWidth(100);
        list.add(tt);
        
        tt = new ReportQueryTitle();
        tt.setDisplay("面价");
        tt.setName("roomAmount");
        tt.setAlign("center");
        tt.setFormat("###.00");
        tt.setDataType((short) 7);
        tt.setWidth(100);
        list.add(tt);
        
        sumSql+="sum("+tt.getName()+") "+tt.getName()+",";
        
        tt = new ReportQueryTitle();
        tt.setDisplay("折扣");
        tt.setName("discountRate");
        tt.setWidth(80);
        list.add(tt);
        
        tt = new ReportQueryTitle();
        tt.setDisplay("折扣说明");
        tt.setName("discountInfo");
        tt.setWidth(300);
        list.add(tt);
        
        tt = new ReportQueryTitle();
        tt.setDisplay("成交价");
        tt.setName("saleRoomAmount");
        tt.setAlign("center");
        tt.setFormat("###.00");
        tt.setDataType((short) 7);
        tt.setWidth(100);
        list.add(tt);
        
        sumSql+="sum("+tt.getName()+") "+tt.getName()+",";
        
        tt = new ReportQueryTitle();
        tt.setDisplay("已收定金金额");
        tt.setName("depositAmount");
        tt.setAlign("center");
        tt.setFormat("###.00");
        tt.setDataType((short) 7);
        tt.setWidth(100);
        list.add(tt);
        
        sumSql+="sum("+tt.getName()+") "+tt.getName()+",";

        
        tt = new ReportQueryTitle();
        tt.setDisplay("认购时间");
        tt.setName("subDate");
        tt.setWidth(100);
        list.add(tt);
        
        tt = new ReportQueryTitle();
        tt.setDisplay("销售团队");
        tt.setName("saleGroup");
        tt.setWidth(100);
        list.add(tt);
        
    
        tt = new ReportQueryTitle();
        tt.setDisplay("置业顾问");
        tt.setName("saler");
        tt.setWidth(100);
        list.add(tt);
        
        // Drops the trailing comma, leaving e.g. "sum(buildArea) buildArea,sum(roomAmount)
        // roomAmount,sum(saleRoomAmount) saleRoomAmount,sum(depositAmount) depositAmount".
        if(sumSql.endsWith(",")){
        	sumSql = sumSql.substring(0,sumSql.length()-1);
        }
        // queryDataList reads this key to build its totals query.
        this.getBfpActivityContext().put("sumSql",sumSql);
        return list;
	}

	/**
	 * Collects the filter values, builds one SQL statement and runs it three ways: in full for the
	 * row count, wrapped for the totals, and paged for the returned rows. It also updates the
	 * pager's total and returns the page rows.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		String company = null;
		String project = null;
		String projectStages = null;
		String building = null;
		String customerName = null;
		String roomName = null;
		Page page = this.getPager();
		if(queryDataList!=null){
			for(Iterator<ReportQueryData> it = queryDataList.iterator();it.hasNext();){
				ReportQueryData qd = it.next();
				// Null or empty values are skipped, and if a property repeats, the last value
				// wins.
				if(qd.getQueryValue()!=null&&!"".equals(qd.getQueryValue())){
					if("company".equals(qd.getProperty())){
						company=(String)qd.getQueryValue();
					}else if("project".equals(qd.getProperty())){
						project=(String)qd.getQueryValue();
					}else if("projectStages".equals(qd.getProperty())){
						projectStages=(String)qd.getQueryValue();
					}else if("building".equals(qd.getProperty())){
						building=(String)qd.getQueryValue();
					}else if("customerName".equals(qd.getProperty())){
						customerName=(String)qd.getQueryValue();
					}else if("roomName".equals(qd.getProperty())){
						roomName=(String)qd.getQueryValue();
					}
				}
			}
		}
		Map rs = new HashMap();
		// Without a chosen project, the query is limited to the projects returned by
		// getProjectAuthorizeTable for the user's code. Otherwise the comma list is turned into an
		// IN list. The same condition is used inside the deposit subquery and in the outer where
		// clause.
		String projectCond = StringUtils.isEmpty(project)?new StringBuilder().append(" (select foid from getProjectAuthorizeTable('").append(this.getUser().getCode()).append("')) ").toString():StringUtils.commaStrToSqlInValue(project);
		String projectStagesCond = StringUtils.isEmpty(projectStages)?"":new StringBuilder().append(" and lz.FPROJECTSTAGES in ").append(StringUtils.commaStrToSqlInValue(projectStages)).toString();
		// The empty case yields a single space rather than "", which adds nothing to the SQL.
		String buildingCond = StringUtils.isEmpty(building)?" ":new StringBuilder().append(" and lz.fOid in ").append(StringUtils.commaStrToSqlInValue(building)).toString();
		// The customer and room filters are substring matches with quotes doubled, e.g. "Li" gives
		// like '%Li%'.
		String customerNameCond = StringUtils.isEmpty(customerName)?"":new StringBuilder().append(" and rg.fsaleOpporunityDesc like '%").append(customerName.replace("'", "''")).append("%' ").toString();
		String roomNameCond = StringUtils.isEmpty(roomName)?"":new StringBuilder().append(" and fw.fname like '%").append(roomName.replace("'", "''")).append("%'").toString();
		// The discount column is 100 minus FDISCOUNT, e.g. 8 becomes 92. The deposit subquery sums
		// line amounts per room and sale opportunity for collection documents in status 2 or 3
		// whose money name has finExpenseProperty 81. It is left-joined, so subscriptions with no
		// such lines keep their row and get a null depositAmount.
		String sql =  new StringBuilder()
		.append("Select fw.fCode as roomCode,ph.fVoucherId as rowNumberId,rg.FBUILDAREA as buildArea,hx.fName as modelName,rg.fsaleOpporunityDesc as saleOpporunityDesc,fkfs.fName as paymentName, ")
		.append("\trg.froomAmount as roomAmount,100 - rg.FDISCOUNT as discountRate,rg.fdiscountInfo as discountInfo,rg.FsaleRoomAmount as saleRoomAmount, ")
		.append("\tsk.depositAmount,Convert(varchar,rg.fVoucherdate,23) as subDate,rg.FSALEGROUPDESC as saleGroup,rg.FSALESDESC as saler ")
		.append("From TSUBSCRIBEV rg ")
		.append("Inner Join TROOM fw On rg.FROOM = fw.fOid ")
		.append("Inner Join TROOMMODEL hx On fw.FROOMMODEL = hx.fOid ")
		.append("Inner Join TPAYMENTMODE fkfs On rg.FPAYMENTMODE = fkfs.fOid ")
		.append("Inner Join TBUILDING lz On fw.FBUILDING = lz.fOid ")
		.append("Left Join tRowNumber ph On rg.frowNumberVoucherID = ph.fOid ")
		.append("Left Join ( ")
		.append("\tSelect skd.FROOM,skd.FSALEOPPORUNITY,Sum(skmx.FAMOUNT) as depositAmount ")
		.append("\tFrom TSALEFINANCECOLLECTMAKE skd ")
		.append("\tInner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent ")
		.append("\tInner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid ")
		.append("\tWhere skd.FPROJECT in ").append(projectCond).append(" and skd.fStatus in (2,3) and kx.finExpenseProperty = 81 ").append("\tGroup by skd.FROOM,skd.FSALEOPPORUNITY ")
		.append(") sk On rg.FROOM = sk.FROOM and rg.FSALEOPPORUNITY = sk.FSALEOPPORUNITY ")
		.append("Where rg.fStatus in (2,3) and rg.fsaleVoucherType = 2 and rg.FPROJECT in ").append(projectCond).append(projectStagesCond).append(buildingCond).append(customerNameCond).append(roomNameCond)
		.toString();
		
		BfpDao dao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",this.getLoginNo());
		System.out.println(sql);
		// The whole result is loaded only to count it; the page itself is fetched separately
		// below.
		List ds = this.findBySQL(sql);
		rs.put("totalNumber", ds.size());
		String sumSql =(String)this.getBfpActivityContext().get("sumSql");
		IBfpDao dom = (IBfpDao)BeanFactoryUtil._singleton().getBean("bfpDao");
		// totals of the numeric columns over the whole result
		List sumMap = dom.findBySQL(new StringBuilder().append("select ").append(sumSql).append(" from (").append(sql).append(") tb ").toString(),true);
		if(sumMap.size()>0){
			rs.put("sum", sumMap.get(0));
		}
		// Stored even when null, so the previous query's totals cannot reach a later export.
		this.getBfpActivityContext().put("sum", rs.get("sum"));
		// Paging is ordered by roomCode, which keeps the page boundaries the same between calls.
		List data = dao.findBySQLPage(sql," roomCode ", page.getPageSize(), page.getCurrentPage());
		rs.put("rows", data);
		
		int totalNumber = (rs != null&&rs.get("totalNumber")!=null) ? ((Integer) rs.get("totalNumber")).intValue() : 0;
		// The total comes from the full result size, not from the page, so autoCalculate can
		// derive the page count.
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		List list = (rs == null) ? null : (List) rs.get("rows");
		return list;
	}

	/**
	 * Keeps the base grid settings but turns off the footer and multiselect, and shows row numbers
	 * 50 pixels wide.
	 */
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		JSONObject setting = super.getJqGridModel(params);
		setting.put("footer", false);
		setting.put("multiselect", false);
		setting.put("rownumWidth", 50);
		setting.put("rownumbers", true);
		return setting;
	}

	public int getPageSize() {
		return 100;
	}

	public void getFooterData() {
		
	}
	/**
	 * Stores the project oid for later use and answers with the string "true".
	 */
	public void refreshTableTitle() {
		this.setUiEvent(true);
		String projectOid = this.getParameter("projectOid");
		this.getBfpActivityContext().put("projectOid", projectOid);
		this.addInitData("returnValue", "true");
	}
	/**
	 * Exports either the whole result or only the current page. The system parameter
	 * "exportCurrentPage" lists activity codes that default to current-page export. If this
	 * activity is not listed, the full result is re-queried. If it is listed, exportPage "all"
	 * still forces a full export, while "currentPage" or no value keeps the loaded page.
	 * "currentPageForce" always keeps the current page.
	 */
	@Override
	public void exportGrid() throws BfpException {
		// all 全部页，currentPage 当前页
	    String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
	    boolean isCurrentPage = false;
	    if (!StringUtils.isEmpty(settings)) {
	      isCurrentPage = Arrays.asList(settings.split(",")).contains(this.getMActivity().getCode());
	    }
	    boolean all = "all".equals(this.getParameter("exportPage"));
	    boolean currentPage = "currentPage".equals(this.getParameter("exportPage"));
	    if ("currentPageForce".equals(this.getParameter("exportPage"))) {
	      isCurrentPage = true;
	      currentPage = true;
	    }
	    String property = this.getParameter("property");
	    property = property == null ? "" : property;
	    // Grid settings are cached per property under "jqgridParams_" plus the property, and they
	    // are rebuilt when absent.
	    JSONObject setting = (JSONObject)this.getBfpActivityContext().get(new StringBuilder().append("jqgridParams_").append(property).toString());
	    if (setting == null) {
	      setting = this.getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property", property).get()));
	    }
	    Map tb = null;
	    Page page = getPager();
	    int cp = page.getCurrentPage();
	    int ps = page.getPageSize();
	    String dataKey = (String)setting.get("dataKey");
	    // Keeps the displayed data so the finally block can put it back after queryData replaces
	    // it.
	    List oldList = (List)this.getBfpActivityContext().get(dataKey);
	    try {
	      if (!(isCurrentPage) || (all && !currentPage)) {
	        // Page 0 with Integer.MAX_VALUE as the page size makes the re-query return every row.
	        page.setCurrentPage(0);
	        page.setPageSize(Integer.MAX_VALUE);
	        page.autoCalculate();
	        queryData();
	      }
	      List dataList = (List)this.getBfpActivityContext().get(dataKey);
	      
	      Map sum = (Map)this.getBfpActivityContext().get("sum");
	      if(sum!=null){
	    	  // Copies the totals map and the data list before adding the totals row, labelled in
	    	  // the roomCode column, so the context's own map and list stay unchanged.
	    	  sum = new HashMap(sum);
	    	  sum.put("roomCode", "共计");
	    	  dataList = dataList == null ? new ArrayList() : new ArrayList(dataList);
	    	  dataList.add(sum);
	      }
	      tb = this.getJqGridJsonData(setting, dataList, page);
	    } finally {
	      // Restores the pager and the grid data even if the query or conversion fails, so the
	      // on-screen grid is unaffected by the export.
	      page.setCurrentPage(cp);
	      page.setPageSize(ps);
	      page.autoCalculate();
	      this.getBfpActivityContext().put(dataKey, oldList);
	    }
	    // A non-empty property is appended to the class code with a dot, e.g. "X" and "p" give
	    // "X.p".
	    String mClassCode = StringUtils.isEmpty(property) ? this.getMClassCode() : new StringBuilder().append(this.getMClassCode()).append(".").append(property).toString();
	    Map sheetData = this.getSheetData(this.getMActivity().getName(), mClassCode, setting, tb == null ? null : (List)tb.get("rows"));
	    String filePath = exportGrid(new StringBuilder().append(this.getMActivityCode()).append("_data").toString(), CollectionUtils.list(new Object[] { sheetData }));
	    this.addInitData("exportFilePath", filePath);
	}
	/**
	 * Writes each sheet map (sheetName, setting.colModelTemp, rows, protection) into a new .xlsx
	 * under the temp directory, then returns a public URL to it. An empty or null list is rejected
	 * before any file is created.
	 */
	public String exportGrid(String fileName, List sheetDatas) throws BfpException {
		 if ((sheetDatas == null) || (sheetDatas.isEmpty()))
	      throw new IllegalArgumentException("the parameter is invalid!");
	    POIExcel tool = null;
	    try {
	      String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
	      // A single leading slash or backslash is removed, e.g. "/tmp" becomes "tmp", so that
	      // joining it to the host path adds no extra separator.
	      tempfile = (!(tempfile.startsWith("\\")) && !(tempfile.startsWith("/"))) ? tempfile : tempfile.substring(1);
	      // A fresh uuid directory per export keeps files with the same name from overwriting each
	      // other.
	      String filePath = new StringBuilder().append(ServiceContext._singleton().getHostRealPath()).append(tempfile).append(File.separator).append(StringUtils.uuid()).append(File.separator).append(fileName).append(".xlsx").toString();

	      tool = POIExcel._instance();
	      tool.createExcel(filePath);
	      for (Iterator it = sheetDatas.iterator(); it.hasNext(); ) {
	        Map sheetData = (Map)it.next();
	        String sheetName = (String)sheetData.get("sheetName");
	        tool.createSheet(sheetName);
	        Map setting = (Map)sheetData.get("setting");
	        List colModel = (List)setting.get("colModelTemp");
	        // Widths and hidden flags are applied by column index, so colModelTemp must be in the
	        // same order as the row cells.
	        for (int i = 0; i < colModel.size(); ++i) {
	          Map model = (Map)colModel.get(i);
	          if (model.get("width") != null)
	            tool.setColumnWidthPX(i, NumberUtils.getInt(model.get("width")));
	          if (Boolean.TRUE.equals(model.get("hidden")))
	        	  tool.hideCol(i);
	        }
	        List rows = (List)sheetData.get("rows");
	        // Null rows and null cells are skipped but keep their index, leaving gaps in the
	        // sheet.
	        for (int i = 0; i < rows.size(); ++i) {
	          Map row = (Map)rows.get(i);
	          if (row != null) {
	            List cells = (List)row.get("cells");
	            String cellstyle = (String)row.get("cellstyle");
	            for (int j = 0; j < cells.size(); ++j) {
	              Map cell = (Map)cells.get(j);
	              if (cell != null) {
	                String style = (cellstyle == null) ? "" : cellstyle;
	                // The row style comes first and the cell style is appended after ";", e.g. "a"
	                // and "b" give "a;b".
	                style = (cell.get("style") == null) ? style : new StringBuilder().append(style).append(";").append(cell.get("style")).toString();
	                tool.setValue(i, j, cell.get("value"), style);
	              }
	            }
	            tool.setRowStyle(i, (String)row.get("style"));
	          }
	        }

	        boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
	        if (protection) {
	          // The protection password is read from the "tkey" system parameter.
	          String password = SystemParametersUtil.getInstance().getValue("tkey");
	          tool.setSheetProtection(password);
	        }
	      }
	      // Applied once, after all sheets have been written and just before saving.
	      tool.setCreateFreezePane(4, 0, 4, 0);
	      File file = tool.save();
	      // The host's real path is stripped and backslashes are turned into slashes, e.g.
	      // /srv/app/tmp/u/f.xlsx with real path /srv/app/ gives hostUrl + "/tmp/u/f.xlsx".
	      String url = file.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");
	      return new StringBuilder().append(ServiceContext._singleton().getHostUrl()).append("/").append(url.replace("\\", "/")).toString();
	    }
	    catch (Exception e) {
	      e.printStackTrace();
	      throw new BfpException(e.getMessage(), e);
	    } finally {
	      // The workbook is always closed, and an IOException from close is only printed, so it
	      // cannot hide the result or the earlier exception.
	      try {
	        if (tool != null)
	        	tool.close();
	      } catch (IOException e) {
	        e.printStackTrace();
	      }
	    }
	}
	
}
