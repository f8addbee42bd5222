/*
 * Builds a sales report whose columns break count, area and amount down by property type. It also
 * supplies the filter conditions with default dates, fetches rows through the
 * "findSaleAnalysisAreaReport" service and exports the grid to an xlsx file. getTableTitle and
 * getWherereCondition both read the condition list stored in the activity context under
 * "queryDataList_" plus the property parameter, and take the company from it once a query has run.
 * getConDate answers UI requests with a "start^end" date string for a period code. exportGrid
 * temporarily widens the pager and swaps the stored data list, then restores both.
 */
package org.evlaren.crm.sale.main;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.DateUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.crm.service.main.SalesTrendAnalysisReportMain;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.office.utils.POIExcel;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.utils.Page;

public class SaleAnalysisProperTypeReportMain extends ReportJqMain {

	/**
	 * Returns Integer.MAX_VALUE, so any paging sized from this value never splits the result.
	 */
	public int getPageSize(){
		return Integer.MAX_VALUE;
	}
	@Override
	public void changeCompany() throws BfpException {
		super.changeCompany();
		String oid = getParameter("company");	
		// The lookup runs before the emptiness check, so it is also called with an empty oid; in
		// that case its result is simply not sent back.
		String value = SaleManagementUtils.getSaleReportUpToDayByParameter(oid,"week");
		if (!StringUtils.isEmpty(oid)) {
			addInitData("returnValue", value);
		}
	}
	/**
	 * Builds the conditions in a fixed order: required company combo, start date, end date,
	 * time-dimension select, then the advanced sale-type select and amount-composition
	 * multi-select.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		RelativeVariable variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		condition.setDefalutValue(getCompany().getOid());
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		String date1 = null;
		String date2 = null;
		try {
			String value = SaleManagementUtils.getSaleReportUpToDayByParameter(getCompany().getOid(), "week");
			if (!StringUtils.isEmpty(value)) {
				// The value is expected as "start^end"; the caret is escaped because split takes a
				// regular expression.
				String [] data = value.split("\\^");
				date1 = data[0];
				date2 = data[1];
			}
		} catch (BfpException e) {
			e.printStackTrace();
		}
		condition = new ReportCondition();
		condition.setProperty("voucherDate_GTE");
		condition.setLabel("统计开始");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(false);
		condition.setDefalutValue(date1);
		conditionList.add(condition);
		condition = new ReportCondition();
		condition.setProperty("voucherDate_LTE");
		condition.setLabel("统计结束");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setDefalutValue(date2);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("timeSion");
		condition.setLabel("时间维度");
		StringBuffer timeSelect= new StringBuffer();
		// Option values 1 to 10 are the period codes that getConDate turns into date ranges; 4 is
		// preselected to match the "week" default used for the dates above.
		timeSelect.append("<select name ='timeSion'  class='sel' style='width:120px;'>")
		.append("<option value='1'>本年</option>")
		.append("<option value='2'>本季度</option>")
		.append("<option value='3'>本月</option>")
		.append("<option value='4' selected>本周</option>")
		.append("<option value='5'>本日</option>")
		.append("<option value='6'>上年</option>")
		.append("<option value='7'>上季度</option>")
		.append("<option value='8'>上月</option>")
		.append("<option value='9'>上周</option>")
		.append("<option value='10'>昨日</option>");
		timeSelect.append("</select>");
		condition.setComp(timeSelect.toString());
		
		condition.setAdvancedConditio(false);
		conditionList.add(condition);

		//销售类型
		condition = new ReportCondition();
		condition.setProperty("saleType");
		condition.setLabel("销售类型");
		StringBuffer saleTypeSelect= new StringBuffer();
		saleTypeSelect.append("<select name ='saleType' class='sel' style='width:120px;'>");
		int index = 0;
		// Options follow the iteration order of the SaleType map, and only the first key is marked
		// selected.
		for (String key:SalesTrendAnalysisReportMain.SaleType.keySet()) {
			String seleted=index==0?"selected":"";
			saleTypeSelect.append("<option "+seleted+" value='"+key+"'>"+SalesTrendAnalysisReportMain.SaleType.get(key)+"</option>");
			index++;
		}
		saleTypeSelect.append("</select>");
		condition.setComp(saleTypeSelect.toString());
		condition.setAdvancedConditio(true);
		
		conditionList.add(condition);
		condition = new ReportCondition();
		condition.setProperty("amountCom");
		condition.setLabel("金额组成");
		condition.setDataType((short) 3);
		condition.setEnumProperty("amountCom");
		condition.setMulti(true);
		condition.setWidth(300);
		// Preselects all four amount components, whose labels come from the map returned by
		// findEnumByCode("amountCom").
		condition.setDefalutValue("1,2,3,4");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		return conditionList;
	}
	@Override
	protected Map findEnumByCode(String enumCode)throws BfpException {
		if ("amountCom".equals(enumCode)) {
			return OpeningStatisReportMain.AmountComposition;
		}
		else if ("statusCom".equals(enumCode)) {
			Map map = new HashMap();
			map.put(new Short("2"),"提交");
			map.put(new Short("3"),"有效");
			return map;
		}
		return super.findEnumByCode(enumCode);
	}
	/**
	 * Fixed columns come first: hidden oid, project name and a "合计" group of count, area and
	 * amount. Then each matching leaf property type adds three columns named "num", "area" and
	 * "amount" followed by its oid, which the service's row keys must match.
	 */
	public List<ReportQueryTitle> getTableTitle(){
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		tt.setHidden(true);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("项目");
		tt.setName("projectName");
		tt.setWidth(180);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("套数(套)");
		tt.setName("numSum");
		tt.setWidth(70);
		tt.setGroupNumber2(3);
		tt.setGroupText2("合计");
		tt.setFormat("##,###");
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("面积(平米)");
		tt.setName("areaSum");
		tt.setWidth(80);
		tt.setFormat("##,###.00");
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("金额(万元)");
		tt.setName("amountSum");
		tt.setWidth(90);
		tt.setFormat("##,###.00");
		list.add(tt);
		
		String property = getParameter("property") == null ? "" : getParameter("property");	
		List<ReportQueryData> queryDataList = (List)getBfpActivityContext().get("queryDataList_"+property);
		String companyOid="";	
		// Once a query has run, the company comes from its stored conditions; before that, from
		// the current company. If the stored conditions carry no company, only
		// "_DefaultCompanyOId" rows pass the filter below.
		if(queryDataList!=null){		
			Map<String,String> map = this.getWherereCondition();
			companyOid= map.get("company");//公司
		}else{
			companyOid = this.getCompany().getOid();//公司
		}
		// Types of every company are read here; narrowing to one company happens in the loop.
		String sql = " select vo.foid oid,vo.fname name,vo.fCompanyOid companyoid from TPROPERTYTYPE vo "+
		  " where vo.fStatus = 3 and vo.fleaf=1 group by fOid,fName,fCompanyOid order by fOid ";
		try {
			List areaList =	findBySQLMap(sql);
			if(areaList!=null&&areaList.size()>0){
				Set<String> added = new HashSet<String>();
				for(int i =0;i<areaList.size();i++){
					Map map = (Map)areaList.get(i);
					Object rowCompany = map.get("companyoid");
					// A row is kept only if its company is the literal "_DefaultCompanyOId" or
					// equals companyOid; rows without a company are skipped.
					if(rowCompany==null || (!"_DefaultCompanyOId".equals(rowCompany.toString()) && !rowCompany.toString().equals(companyOid))){
						continue;
					}
					String areaName = map.get("name")!=null?map.get("name").toString():"";
					String oid = map.get("oid")!=null?map.get("oid").toString():"";
					// Skips repeats of the same oid and name pair; the newline separator keeps oid
					// "a" with name "bc" distinct from oid "ab" with name "c".
					if(!added.add(oid+"\n"+areaName)){
						continue;
					}
					// A type with an empty name adds no columns.
					if(StringUtils.isNotEmpty(areaName)){
						tt = new ReportQueryTitle();
						tt.setDisplay("套数(套)");
						tt.setName("num"+oid);
						tt.setWidth(70);
						// Only the first of each three columns carries group number 3 and the type
						// name as group text, as with the fixed "合计" group.
						tt.setGroupNumber2(3);
						tt.setGroupText2(areaName);
						tt.setFormat("##,###");
						list.add(tt);
						tt = new ReportQueryTitle();
						tt.setDisplay("面积(平米)");
						tt.setName("area"+oid);
						tt.setWidth(80);
						tt.setFormat("##,###.00");
						list.add(tt);
						tt = new ReportQueryTitle();
						tt.setDisplay("金额(万元)");
						tt.setName("amount"+oid);
						tt.setWidth(90);
						tt.setFormat("##,###.00");
						list.add(tt);
					}
				}
				return list;
			}
		} catch (BfpException e) {
			e.printStackTrace();
		}
		return list;
	}
	/**
	 * Maps each stored condition's property to its value, skipping null values; a later duplicate
	 * property overwrites an earlier one. With no stored query the map is empty.
	 */
	public Map getWherereCondition(){
		String property = getParameter("property") == null ? "" : getParameter("property");
		List<ReportQueryData> queryDataList = (List)getBfpActivityContext().get("queryDataList_"+property);
		Map map = new HashMap();
		if(queryDataList!=null){
			for(Iterator it = queryDataList.iterator();it.hasNext();){
				ReportQueryData qd = (ReportQueryData)it.next();
				if(qd.getQueryValue()!=null){
					map.put(qd.getProperty(), qd.getQueryValue());
				}
			}	
			return map;
		}
		return map;
		
	}
	/**
	 * 取得时间参数
	 */
	public void getConDate(){
		this.setUiEvent(true);
		// An unknown or missing type matches no branch, so an empty string is sent back as
		// returnValue.
		String type = this.getParameter("type");
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Date date = null;
		String value = "";
		Calendar cal = Calendar.getInstance();
		int year = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH);	
		if("1".equals(type)){//本年
			// Uses the first day of January and the last of December as the year's range, e.g.
			// 2024 gives "2024-01-01^2024-12-31".
			String date0 = DateUtils.getFirstDayOfMonth(year+"", "1");
			String date00 = DateUtils.getEndDayOfMonth(year+"", "12");
			value = date0+"^"+date00;
		}else if("2".equals(type)){//本季度
			java.sql.Date date1 = DateUtils.getCurrentQuarterStartTime();
			java.sql.Date date2 = DateUtils.getCurrentQuarterEndTime();
			value = sdf.format(date1)+"^"+sdf.format(date2);
		}else if("3".equals(type)){//本月
			java.sql.Date date1 = DateUtils.getBeginDayOfMonth();
			java.sql.Date date2 = DateUtils.getEndDayOfMonth();
			value = sdf.format(date1)+"^"+sdf.format(date2);
		}else if("4".equals(type)){//本周
			Date date1 = DateUtils.getBeginDayOfWeek();
			Date date2 = DateUtils.getEndDayOfWeek();
			value = sdf.format(date1)+"^"+sdf.format(date2);
		}else if("5".equals(type)){//本日
			// Today serves as both start and end, e.g. "2024-05-10^2024-05-10".
			date = new Date(System.currentTimeMillis());
			value = sdf.format(date)+"^"+sdf.format(date);
		}else if("6".equals(type)){//上年
			String date1 = DateUtils.getFirstDayOfMonth((year-1)+"", "1");
			String date2 = DateUtils.getEndDayOfMonth((year-1)+"", "12");
			value = date1+"^"+date2;
		}else if("7".equals(type)){//上季度
			Date date1 = DateUtils.getLastQuarterBegin();
			Date date2 = DateUtils.getLastQuarterEnd();
			value = sdf.format(date1)+"^"+sdf.format(date2);
		}else if("8".equals(type)){//上月
			Date date1 = DateUtils.getBeginDayOfLastMonth();
			Date date2 = DateUtils.getEndDayOfLastMonth();
			value = sdf.format(date1)+"^"+sdf.format(date2);
		}else if("9".equals(type)){//上周
			Date date1 = DateUtils.getPreviousMonday();
			Date date2 = DateUtils.getSunday();
			value = sdf.format(date1)+"^"+sdf.format(date2);
		}else if("10".equals(type)){//昨日
			// plusDay3 already returns a formatted string, so it is used directly for both ends
			// without sdf.
			String date9 = DateUtils.plusDay3(-1);
			value = date9+"^"+date9;
		}
		addInitData("returnValue", value);
	}
	/**
	 * 按查询条件获取当前页数据列表，并设置取得总记录数
	 */
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		// Sends the condition map, the literal string "property", the page size and the current
		// page to the service, in that order.
		Map<String,String> conds = this.toParameterMap(queryDataList);
		List paramList = new ArrayList();
		Page page=getPager();//分页信息;
		paramList.add(new ServiceParam(conds,Map.class));
		paramList.add(new ServiceParam("property",String.class));
				paramList.add(new ServiceParam(page.getPageSize(), int.class));	
		paramList.add(new ServiceParam(page.getCurrentPage(), int.class));
		Map rs = (Map) this.InvokeCtrlService("findSaleAnalysisAreaReport", paramList);	//执行服务查询，传入查询条件
		// A null result or a missing "totalNumber" counts as 0. The pager is recalculated from the
		// total before the rows are returned; a null result gives a null list.
		int totalNumber = rs!=null && rs.get("totalNumber")!=null ?  ((Integer)rs.get("totalNumber")).intValue() : 0;
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		List list = rs==null ? null : (List)rs.get("rows");
		return list;
	}
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException{
		// Turns off row checkboxes and turns on row numbers and a footer row.
		JSONObject setting = super.getJqGridModel(params);
		setting.put("multiselect", false);
		setting.put("rownumbers", true);
		setting.put("footer", true);
		return setting;
	}
	@Override
	protected JSONObject getJqGridJsonData(JSONObject params,Collection dataList,Page page)throws BfpException{
    	JSONObject jsonObject = super.getJqGridJsonData(params,dataList,page);
    	// The data payload also carries footer=true, matching the grid setting in getJqGridModel.
    	jsonObject.put("footer", true);
    	
    	return jsonObject;
    }
	
	@Override
	public void exportGrid() throws BfpException {
		//是否导出当前页，如果在参数文件中列出功能编码的话，则只导出当前页
		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		boolean isCurrentPage = false;
		if(!StringUtils.isEmpty(settings))
			isCurrentPage = Arrays.asList(settings.split(",")).contains(this.getMActivity().getCode());
		// "currentPageForce" overrides the parameter file and forces a current-page export.
		boolean all = "all".equals(getParameter("exportPage"));
		boolean currentPage = "currentPage".equals(getParameter("exportPage"));
		if("currentPageForce".equals(getParameter("exportPage"))){
			isCurrentPage = true;
			currentPage = true;
		}
		String property = getParameter("property");
		property = (property==null) ? "" : property;
		JSONObject setting = (JSONObject) getBfpActivityContext().get("jqgridParams_"+property); 
		if(setting==null)
			setting = getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property", property).get()));
		Map tb = null;
		Page page=getPager();//分页信息;
		int cp = page.getCurrentPage();
		int ps = page.getPageSize();
		String dataKey = (String)setting.get("dataKey");
		// The data list shown on screen is kept so the finally block can put it back after
		// queryData replaces it.
		List oldList = (List)getBfpActivityContext().get(dataKey);
		try{
			// Re-queries every row unless current-page mode is on and no "all" export was asked
			// for. For example, if the activity is listed in "exportCurrentPage", exportPage "all"
			// still re-queries, while "currentPage" uses the stored data.
			if(!isCurrentPage || (all && !currentPage)){
				page.setCurrentPage(0);
				page.setPageSize(Integer.MAX_VALUE);
				page.autoCalculate();
				queryData();
			}
			List dataList = (List)getBfpActivityContext().get(dataKey);
			tb = getJqGridJsonData(setting,dataList,page);
			
		}finally{
			// Page position, size and stored data are restored even when the query or JSON build
			// throws.
			page.setCurrentPage(cp);
			page.setPageSize(ps);
			page.autoCalculate();
			getBfpActivityContext().put(dataKey, oldList);
		}
		// Appends ".property" to the class code only when a property parameter was given.
		String mClassCode = StringUtils.isEmpty(property) ? getMClassCode() : getMClassCode() + "."+ property;
		Map sheetData = getSheetData(this.getMActivity().getName(),mClassCode,setting,tb==null?null:(List)tb.get("rows"));
		String filePath = this.exportGrid(getMActivityCode()+ "_data",CollectionUtils.list(new Object[]{sheetData}));
		this.addInitData("exportFilePath", filePath);
	}
	public String exportGrid(String fileName,List sheetDatas)throws BfpException{
		// This check runs outside the try, so the IllegalArgumentException is not wrapped in a
		// BfpException.
		if(sheetDatas == null || sheetDatas.isEmpty())
			throw new IllegalArgumentException("the parameter is invalid!");
    	POIExcel tool = null;
    	try{    		
    		String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
    		// Strips one leading slash or backslash so the directory joins onto the host path,
    		// e.g. "/temp" becomes "temp".
    		tempfile = tempfile.startsWith("\\") || tempfile.startsWith("/") ? tempfile.substring(1) : tempfile;
        	// A fresh uuid folder per export keeps files with the same name from colliding.
        	String filePath = ServiceContext._singleton().getHostRealPath() + tempfile +File.separator+ StringUtils.uuid() + File.separator +fileName+".xlsx";
        	tool = POIExcel._instance();
            tool.createExcel(filePath);
            Iterator it = sheetDatas.iterator();
            while(it.hasNext()){
            	Map sheetData = (Map)it.next();
            	String sheetName = (String)sheetData.get("sheetName");
                tool.createSheet(sheetName);
                Map setting = (Map)sheetData.get("setting");
                List colModel = (List)setting.get("colModelTemp");
                // Column width and hidden state come from "colModelTemp" by index, so column i
                // here is grid column i.
                for(int i = 0;i<colModel.size();i++){
                	Map model = (Map)colModel.get(i);
                	if(model.get("width")!= null)
                		tool.setColumnWidthPX(i, NumberUtils.getInt(model.get("width")));
                	if(Boolean.TRUE.equals(model.get("hidden")))
                		tool.hideCol(i);
                }
                List rows = (List)sheetData.get("rows");
                for(int i=0;i <rows.size();i++){
                	Map row = (Map)rows.get(i);
                	if(row == null) 
                		continue;
                	List cells = (List)row.get("cells");
                	String cellstyle = (String)row.get("cellstyle");
                	for(int j=0;j<cells.size();j++){
                		Map cell = (Map)cells.get(j);
                		if(cell == null)continue;
                		String style = cellstyle == null ? "" : cellstyle;
                		// The row style comes first and a cell style is appended after ";". For
                		// example, row style "a" with cell style "b" gives "a;b", and no row style
                		// with cell style "b" gives ";b".
                		style = cell.get("style") == null ? style : style+";"+cell.get("style");
                		tool.setValue(i, j, cell.get("value"),style);
                	}
                	tool.setRowStyle(i, (String)row.get("style"));
                }
                boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
                if(protection){
                	// The sheet protection password is read from the "tkey" system parameter.
                	String password = SystemParametersUtil.getInstance().getValue("tkey");
                	tool.setSheetProtection(password);
                }
            }
            // Called once, after every sheet has been built.
            tool.setCreateFreezePane(1, 0, 1, 0);
            File file = tool.save();
            // Removes the host's real path from the file path and turns backslashes into slashes,
            // so "<real>temp\id\x.xlsx" becomes "<hostUrl>/temp/id/x.xlsx".
            String url = file.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");
            return ServiceContext._singleton().getHostUrl()+"/"+url.replace("\\", "/");
    	}catch(Exception e){
    		e.printStackTrace();
    		// Every failure is passed on as a BfpException that carries the message and, as its
    		// cause, the caught exception itself.
    		throw new BfpException(e.getMessage(),e);
    	}finally{
    		// The workbook is closed whether saving succeeded or failed; a close error is only
    		// printed, so it never hides the returned URL or the thrown BfpException.
    		try{
    			if(tool!=null)
    				tool.close();
    		}catch(IOException e){
    			e.printStackTrace();
    		}
    	}
	}
}
