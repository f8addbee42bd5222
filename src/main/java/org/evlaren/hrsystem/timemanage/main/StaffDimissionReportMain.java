/*
 * Builds a staff resignation report on the report framework. getConditionList defines the company,
 * year and month filters. getTableTitle counts how many department levels below the company
 * contain departments with leave registrations, then emits one column per level followed by
 * position, resignation and seniority columns. queryDataList fetches one page of rows through the
 * findStaffDimissionReport service. The level count is cached in the activity context under
 * departLevel and reused by findDepartmentLevel. exportGrid can rerun the query unpaged, restores
 * the pager and the cached rows afterwards, and writes an .xlsx whose company and department
 * columns go through a row merger.
 */
package org.evlaren.hrsystem.timemanage.main;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.office.utils.POIExcel;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.transfer.util.TransferDataUtils;
import org.evlaren.web.utils.Page;

public class StaffDimissionReportMain extends ReportJqMain{
	@Override
	public void changeCompany() throws BfpException {
		this.setUiEvent(true);
		String companyoid = this.getParameter("company");
		if(!StringUtils.isEmpty(companyoid)) {
			// Switches the current company only when the parameter is non-empty, the initial data
			// exists and its company list holds a CompanyVO with that oid; otherwise nothing
			// changes and no returnValue is added.
			Map initialdata = (Map)this.getBfpActivityContext().get("initialData");
			if(initialdata != null) {
				List list =  (List)initialdata.get("company");
				CompanyVO company = findCompanyByOid(list, companyoid);
				if(company != null) {
					this.setCompany(company);
					this.addInitData("returnValue", true);
				}
			}
		}	
	}
	
	/**
	 * 过滤条件：公司、年度、月度。
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList();
		ReportCondition condition = null;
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
		// The company filter defaults to the current company's oid, so getConditionList needs
		// getCompany() to be non-null.
		condition.setDefalutValue(this.getCompany().getOid());
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		//年度
		condition = new ReportCondition();
		condition.setProperty("year");
		condition.setLabel("年度");
		condition.setNullProperty(true);
		condition.setAdvancedConditio(false);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy");
		conditionList.add(condition);
		
		//月度
		condition = new ReportCondition();
		condition.setProperty("month");
		condition.setLabel("月度");
		condition.setNullProperty(true);
		condition.setAdvancedConditio(false);
		condition.setDataType((short) 6);
		condition.setFormat("MM");
		condition.setDefalutValue("-1");
		conditionList.add(condition);
		
		return conditionList;
	}


	/**
	 * 根据查询公司计算有离职记录的部门最细分层数，生成动态的部门列标题，
	 * 其后为职位、离职统计和工龄分析各列。
	 */
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList();//标题
		ReportQueryTitle tt = new ReportQueryTitle();
		// A missing property parameter becomes "", so the conditions are read from the key
		// "queryDataList_".
		String property = this.getParameter("property")==null?"":this.getParameter("property");
		List<ReportQueryData> conditions = (List) this.getBfpActivityContext().get("queryDataList_"+property);
		String company = null;
		String department = null;
		String year = null;
		String month = null;
		
		if(conditions!=null){
			// Null or empty values are skipped, and a later entry for the same property overwrites
			// an earlier one.
			for(ReportQueryData qd : conditions){
				if(qd.getQueryValue() == null || "".equals(qd.getQueryValue())) continue;
				if("company".equals(qd.getProperty())){
					company = (String)qd.getQueryValue();
					continue;
				}
				if("department".equals(qd.getProperty())){
					department = (String)qd.getQueryValue();
					continue;
				}
				
				if("year".equals(qd.getProperty()))
				{
					year = (String)qd.getQueryValue();
					continue;
				}
				if("month".equals(qd.getProperty()))
				{
					month = (String)qd.getQueryValue();
					continue;
				}
			}
		}
		String where = "";
		
		if(department!=null && !"".equals(department))//所有部门ID
		{
			// The department value is a comma-separated list of unit oids. Each oid adds a LIKE
			// clause that matches departments whose FSTRUID starts with that unit's FSTRUID, so
			// sub-departments are included.
			String[] departs = department.split(",");
			String ds = "";
				for(int i=0;i<departs.length;i++){
				String depart = departs[i];
				ds =ds + "((select FSTRUID from TORGUNIT where foid=line.fdepartment) Like " +
							"(select FSTRUID+'%' from TORGUNIT where foid ='"+escapeSql(depart)+"')) or";
			}
			if(!"".equals(ds)){
				// Drops the trailing "or" (two characters). For "a,b" the result is "(…a…) or(…b…)
				// ", wrapped as " and (…)".
				ds = ds.substring(0, ds.length()-2);
			}
			where = where + " and ("+ds+")";
		}		 
		// Without a company filter the user's own company is used, both in the filter and in the
		// leave-register subquery below.
		if(company!=null)
		{
			where = where+" and org.fcompanyOid = '"+escapeSql(company)+"' ";
		}else{
			where = where+" and org.fcompanyOid = '"+escapeSql(this.getUser().getCompany().getOid())+"' ";
			company = this.getUser().getCompany().getOid();
		}
		String yearCon = StringUtils.isEmpty(year)?"":" and year(fleaveDate) ="+year;
		String monthCon = StringUtils.isEmpty(month)?"":" and month(fleaveDate) ="+month;
		where = where+where +" and org.foid " +
				" in (select fbelongDepartment from TEmployeeLeaveRegister where fcompanyOid='"+escapeSql(company)+"' and fstatus=3 )";
		// FSTRUID uses four characters per level, so the depth below the company is max length/4
		// minus the company's length/4. For example, a company code of 8 characters and a deepest
		// department of 20 characters gives 5 - 2 = 3 levels. isnull turns an empty match into 0.
		String sql = " select convert(int,isnull(MAX(len(org.fstruid))/4-(select LEN(fstruid)/4 from TORGUNIT where FOID='"+escapeSql(company)+"'),0)) num from " +
				"  TORGUNIT org  where 1=1 and org.ftype=2 and org.fstatus=3 "+where;
		List departs = null;
		try {
			departs = (List)this.InvokeCtrlService("findBySQL", sql, String.class);
		} catch (BfpException e) {
			e.printStackTrace();
			// getTableTitle declares no checked exception, so the BfpException is rethrown
			// unchecked.
			throw new RuntimeException(e);
		}
		int departLevel=0;
		if(departs!=null)
		{
			// The service returns a list of rows. The count is the first column of the first row.
			List depart = (List)departs.get(0);
			departLevel = (Integer)depart.get(0);
		}
		tt = new ReportQueryTitle();
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		tt.setHidden(true);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("公司");
		tt.setName("companyName");
		tt.setWidth(150);
		list.add(tt);
		// Adds columns depart_1 to depart_N, each showing a placeholder when its value is null.
		// Only level 1 carries the "部门" group header, which spans all N columns. With N = 0 no
		// department columns appear.
		for(int i=1;i<=departLevel;i++){
			tt = new ReportQueryTitle();
			tt.setDisplay(i+"级部门");
			tt.setName("depart_"+i);
			tt.setExpression("null==depart_"+i+" ? '\\\\' : depart_"+i);
			if(i==1) {
				tt.setGroupNumber2(departLevel);
				tt.setGroupText2("部门");
				tt.setWidth(120);
			}
			else
				tt.setWidth(120);
			list.add(tt);
		}
		
		// Cached so findDepartmentLevel can return it without querying again.
		this.getBfpActivityContext().put("departLevel", departLevel);
		tt = new ReportQueryTitle();
		tt.setDisplay("职位");
		tt.setName("firmName");
		tt.setWidth(150);
		list.add(tt);
		
		
		
		tt = new ReportQueryTitle();
		tt.setDisplay("离职人员");
		tt.setName("leaveNum");
		// The group header spans this column and the next two: leaveNum, dimStaffRate and dimRate.
		tt.setGroupNumber2(3);
		tt.setGroupText2("离职统计");
		tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("人员流失率");
		tt.setName("dimStaffRate");
		tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("离职占比");
		tt.setName("dimRate");
		tt.setWidth(80);
		list.add(tt);
		
		
		tt = new ReportQueryTitle();
		tt.setDisplay("1-3月");
		tt.setName("oneToThree");
		// The group header spans the six seniority columns from oneToThree through ThreeToAll.
		tt.setGroupNumber2(6);
		tt.setGroupText2("工龄分析");
		tt.setWidth(50);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("4-6月");
		tt.setName("fourToSix");
		tt.setWidth(50);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("7~1年");
		tt.setName("sevenToOne");
		tt.setWidth(50);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("1~2年");
		tt.setName("oneToTwo");
		tt.setWidth(50);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("2~3年");
		tt.setName("TwoToThree");
		tt.setWidth(50);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("3年以上");
		tt.setName("ThreeToAll");
		tt.setWidth(50);
		list.add(tt);
		
		return list;
	}
	

	/**
	 * Parses the same filters as getTableTitle and passes them, along with the pager's size and
	 * current page, as positional parameters to findStaffDimissionReport. The service's map is
	 * expected to hold totalNumber and rows.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		String company = null;
		String department = null;
		String year = null;
		String month = null;
		Page page = getPager();
		if(queryDataList!=null){
			for(ReportQueryData qd : queryDataList){
				if(qd.getQueryValue() == null || "".equals(qd.getQueryValue())) continue;
				if("company".equals(qd.getProperty())){
					company = (String)qd.getQueryValue();
					continue;
				}
				if("department".equals(qd.getProperty())){
					department = (String)qd.getQueryValue();
					continue;
				}
				if("year".equals(qd.getProperty())) {
					year = (String)qd.getQueryValue();
					continue;
				}
				if("month".equals(qd.getProperty())) {
					month = (String)qd.getQueryValue();
					continue;
				}
			}
		}
		// Only company has a fallback. Department, year and month are passed on as null when they
		// are not set.
		if(company == null) company = this.getUser().getCompany().getOid();
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(company, String.class));
		paramList.add(new ServiceParam(department, String.class));
		paramList.add(new ServiceParam(year, String.class));
		paramList.add(new ServiceParam(month, String.class));
		paramList.add(new ServiceParam(page.getPageSize(), int.class));
		paramList.add(new ServiceParam(page.getCurrentPage(), int.class));
		Map rs = (Map)this.InvokeCtrlService("findStaffDimissionReport",paramList);
		
		// A null result or a missing totalNumber counts as zero rows. The pager is recalculated
		// from that total before the rows are returned, which may be null.
		int totalNumber = rs==null || rs.get("totalNumber")==null ? 0 : ((Integer)rs.get("totalNumber")).intValue();
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		List list = rs==null ? null : (List)rs.get("rows");
		return list;
	}
	
	/**
	 * Returns the cached departLevel if present. Otherwise it computes the depth for the context's
	 * companyOid, with no department, year or month restriction, and caches it.
	 */
	public void findDepartmentLevel() throws BfpException {
		this.setUiEvent(true);
		int departLevel=0;
		if(this.getBfpActivityContext().get("departLevel")==null){
			String company = (String)this.getBfpActivityContext().get("companyOid");
			String sql = " select convert(int,isnull(MAX(len(org.fstruid))/4-(select LEN(fstruid)/4 from TORGUNIT where FOID='"+escapeSql(company)+"'),0)) num from " +
					"  TORGUNIT org  where 1=1 and org.ftype=2 and org.fstatus=3 "+
					" and org.foid  in (select fbelongDepartment from TEmployeeLeaveRegister where fcompanyOid='"+escapeSql(company)+"' and fstatus=3 )";
			List departs = null;
			try {
				departs = (List)this.InvokeCtrlService("findBySQL", sql, String.class);
			} catch (BfpException e) {
				e.printStackTrace();
				throw e;
			}			
			if(departs!=null)
			{
				List depart = (List)departs.get(0);
				departLevel = (Integer)depart.get(0);
			}
			this.getBfpActivityContext().put("departLevel", departLevel);
		}else{
			departLevel = (Integer)this.getBfpActivityContext().get("departLevel");
		}
		
		this.addInitData("returnValue", departLevel);
	}
	
	/**
	 * Fixes the page size at 100 rows.
	 */
	public int getPageSize(){
			return 100;
	}
	
	@Override
	public void setQeruySchemeParam() throws BfpException {
		super.setQeruySchemeParam();
		
		
	}

	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		return super.getJqGridModel(params);
	}
	
	
	/**
	 * Exports the grid to Excel and adds the file URL to the init data as exportFilePath.
	 */
	public void exportGrid() throws BfpException {
		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		boolean isCurrentPage = false;
		// exportCurrentPage is a comma-separated list of activity codes.
		if(!StringUtils.isEmpty(settings))
			isCurrentPage = Arrays.asList(settings.split(",")).contains(this.getMActivity().getCode());//如果列表中有activity则直接选择当前页，不用选择下载页
		boolean all = "all".equals(this.getParameter("exportPage"));
		boolean currentPage = "currentPage".equals(this.getParameter("exportPage"));
		
		String property = this.getParameter("property");
		property = property==null ? "" : property;
		JSONObject setting = (JSONObject)this.getBfpActivityContext().get("jqgridParams_"+property);
		if(setting==null) setting = this.getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property", property).get()));
		
		Map tb = null;
		
		Page page = this.getPager();
		int cp = page.getCurrentPage();
		int ps = page.getPageSize();
		String dataKey = (String)setting.get("dataKey");
		List oldList = (List) this.getBfpActivityContext().get(dataKey);
		
		try{
			// An activity that is not listed always exports every row. A listed activity exports
			// every row only when exportPage is "all"; otherwise it exports the rows already
			// cached for the current page. A full export sets page 0 with size Integer.MAX_VALUE
			// and queries again.
			if(!isCurrentPage || (all && !currentPage)){
				page.setCurrentPage(0);
				page.setPageSize(Integer.MAX_VALUE);
				page.autoCalculate();
				queryData();
			}
			List dataList = (List) this.getBfpActivityContext().get(dataKey);
			tb = this.getJqGridJsonData(setting, dataList, page);
		}finally{
			page.setCurrentPage(cp);
			page.setPageSize(ps);
			page.autoCalculate();
			this.getBfpActivityContext().put(dataKey, oldList);
		}
		
		// A non-empty property is appended to the class code after a dot.
		String mClassCode = StringUtils.isEmpty(property) ? this.getMClassCode() : this.getMClassCode() + "." + property;
		
		Map sheetData = this.getSheetData(this.getMActivity().getName(), mClassCode, setting, tb==null ? null : (List)tb.get("rows"));
		String filePath = this.exportGrid(this.getMActivityCode() + "_data", sheetData);
		this.addInitData("exportFilePath", filePath);
	}
	/**
	 * Wraps one sheet in a single-element list for the list overload.
	 */
	public String exportGrid(String fileName, Map sheetData) throws BfpException{
		return this.exportGrid(fileName, CollectionUtils.list(new Object[]{sheetData}));
	}
	public String exportGrid(String fileName, List sheetDatas) throws BfpException{
		// At least one sheet is required. A null or empty list is rejected before any file is
		// created.
		if(sheetDatas == null || sheetDatas.isEmpty()) throw new IllegalArgumentException("the parameter is invalid!");
		POIExcel tool = null;
		try{
			String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
			// A leading slash or backslash is removed so the directory joins onto the host path.
			// Each export goes into its own uuid-named subdirectory.
			tempfile = tempfile.startsWith("\\") || tempfile.startsWith("/") ? tempfile.substring(1) : tempfile;
			//文件存放目录
			String filePath = ServiceContext._singleton().getHostRealPath() + tempfile + File.separator + StringUtils.uuid() + File.separator + fileName + ".xlsx";
			tool = POIExcel._instance();
			tool.createExcel(filePath);
			Iterator it = sheetDatas.iterator();
			while(it.hasNext()){
				Map sheetData = (Map)it.next();
				
				String sheetName = (String)sheetData.get("sheetName");
				tool.createSheet(sheetName);
				Map setting = (Map)sheetData.get("setting");
				List colModel = (List)setting.get("colModelTemp");
				// Column widths and hidden flags come from colModelTemp, applied by column index.
				for(int i=0; i<colModel.size(); i++){
					Map model = (Map)colModel.get(i);
					if(model.get("width") != null)
						tool.setColumnWidthPX(i, NumberUtils.getInt(model.get("width")));
					if(Boolean.TRUE.equals(model.get("hidden")))
						tool.hideCol(i);
				}
				List rows = (List)sheetData.get("rows");
				for(int i=0; i<rows.size(); i++){
					Map row = (Map)rows.get(i);
					if(row != null){
						List cells = (List)row.get("cells");
						String cellstyle = (String)row.get("cellstyle");
						for(int j=0; j<cells.size(); j++){
							Map cell = (Map)cells.get(j);
							if(cell != null){
								// The row's cellstyle comes first and the cell's own style is
								// appended after a ";".
								String style = cellstyle==null?"":cellstyle;
								style = cell.get("style")==null ? style : style+";"+cell.get("style");
								tool.setValue(i, j, cell.get("value"), style);
							}
						}
						tool.setRowStyle(i, (String)row.get("style"));
					}
				}
				// Protected sheets are locked with the password stored in the system parameter
				// tkey.
				boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
				
				if(protection){
					
					String password = SystemParametersUtil.getInstance().getValue("tkey");
					tool.setSheetProtection(password);
				}
				List dataList = (List)sheetData.get("dataList");
				
				
				//融合单元格
				if(dataList!=null && dataList.size()>0){
					// Merging starts at fixed row 5 and runs only when the sheet supplies a
					// dataList.
					int startRow = 5;
					int loop = 1;
					for(int i=0; i<colModel.size(); i++){
						String titleCode="";
						Map model = (Map)colModel.get(i);
						
						if(model.get("name")!=null){
							
							titleCode = (String)model.get("name");
							if(titleCode.indexOf("companyName")!= -1){
								TransferDataUtils._singleton().POIRowsMerger(tool, dataList, "companyName", startRow, i, false);
							}else if(titleCode.indexOf("depart_1")!= -1){
								TransferDataUtils._singleton().POIRowsMerger(tool, dataList, titleCode, startRow, i, false);
							}else if(titleCode.indexOf("depart_")!= -1){
								// Each deeper level is merged together with the level above it,
								// using the loop counter. depart_2 gets "depart_1,depart_2", then
								// depart_3 gets "depart_2,depart_3".
								TransferDataUtils._singleton().POIRowsMerger(tool, dataList, "depart_"+(loop)+","+titleCode, startRow, i, true);
								loop++;
							}
						}
					}
					
				}
				
			}
			
			File file = tool.save();
			// Turns the saved path into a URL by removing the host's real path, prefixing the host
			// URL and switching backslashes to slashes.
			String url = file.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");
			return ServiceContext._singleton().getHostUrl() + "/" + url.replace("\\", "/");
		}catch(Exception e){
			e.printStackTrace();
			// Any failure is rethrown as a BfpException. The finally block still closes the
			// workbook, and an IOException from close is only printed.
			throw new BfpException(e.getMessage(), e);	
		}finally{
			try{
				if(tool!=null)
					tool.close();
			}catch(IOException e){
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Returns the first CompanyVO whose oid matches and skips entries of any other type. The
	 * caller supplies a non-empty oid.
	 */
	private static CompanyVO findCompanyByOid(List list, String oid){
		if(list == null) return null;
		for(Object item : list){
			if(item instanceof CompanyVO && oid.equals(((CompanyVO)item).getOid())){
				return (CompanyVO)item;
			}
		}
		return null;
	}
	
	//转义单引号，防止SQL注入
	private static String escapeSql(String value){
		// Doubles each single quote. A null value is returned as null.
		return value == null ? null : value.replace("'", "''");
	}
}
