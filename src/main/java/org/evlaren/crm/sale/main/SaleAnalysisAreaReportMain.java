/*
 * Builds a sales report that breaks figures down by room area section, for one company over a date
 * range. getConditionList supplies the filters: company, start and end dates, a time-dimension
 * select, sale type and amount composition. The time-dimension select drives getConDate, which
 * returns a "start^end" date pair. getTableTitle builds a fixed total column group plus one
 * count/area/amount group per area section read from TRoomAreaSection. queryDataList fetches the
 * rows from the "findSaleAnalysisAreaReport" service. exportGrid writes the grid to an xlsx file
 * through the activity context keys "queryDataList_", "jqgridParams_" and the grid's dataKey.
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;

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

/**
 * 销售按面积段统计表
 */

public class SaleAnalysisAreaReportMain extends ReportJqMain {
	
	/**
	 * Returning Integer.MAX_VALUE makes the pager ask for every row as one page; queryDataList
	 * passes this size straight to the service.
	 */
	public int getPageSize() {
		return Integer.MAX_VALUE;
	}
	
	/**
	 * After the base class switches company, this looks up the default "week" range for the
	 * requested company oid. The lookup runs even for an empty oid, but the range is only sent
	 * back as "returnValue" when the oid is non-empty.
	 */
	@Override
	public void changeCompany() throws BfpException {
		super.changeCompany();
		String oid = this.getParameter("company");
		String value=SaleManagementUtils.getSaleReportUpToDayByParameter(oid,"week");
		if (!StringUtils.isEmpty(oid)) {
			addInitData("returnValue",value);
		}
		
	}

	/**
	 * Conditions are shown in list order; setAdvancedConditio(false) keeps a condition in the
	 * basic panel and true moves it to the advanced panel.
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
		condition.setDefalutValue(this.getCompany().getOid());
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		//方便在度加载的时候取 默认的值 ，语句简洁度
		String date1=null;
		String date2=null;
		// The helper returns the default range as "start^end". If it returns an empty value or
		// throws BfpException, date1 and date2 stay null and both date conditions get no default.
		try {
			String value=SaleManagementUtils.getSaleReportUpToDayByParameter(this.getCompany().getOid(),"week");
			if(!StringUtils.isEmpty(value)){
				// split takes a regular expression, so the caret is escaped; unescaped it would be
				// a start anchor and would not split the text.
				String[] data=value.split("\\^");
				date1=data[0];
				date2=data[1];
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
		condition.setProperty("timeSion");//使用[查询条件] 存储时间段
		condition.setLabel("时间维度");
		// Option values 1 to 10 match the branches of getConDate, which turns the chosen value
		// into dates. Value 4 is preselected, in line with the "week" range used for the default
		// dates.
		StringBuffer timeSionBuilder=new StringBuffer();
		timeSionBuilder.append("<select name ='timeSion' " +
				" class='sel' style='width:120px;'>");
		timeSionBuilder.append("<option value='1'>本年</option>");
		timeSionBuilder.append("<option value='2'>本季度</option>");
		timeSionBuilder.append("<option value='3'>本月</option>");
		timeSionBuilder.append("<option value='4' selected>本周</option>");
		timeSionBuilder.append("<option value='5'>本日</option>");
		timeSionBuilder.append("<option value='6'>上年</option>");
		timeSionBuilder.append("<option value='7'>上季度</option>");
		timeSionBuilder.append("<option value='8'>上月</option>");
		timeSionBuilder.append("<option value='9'>上周</option>");
		timeSionBuilder.append("<option value='10'>昨日</option>");
		timeSionBuilder.append("</select>");
		condition.setComp(timeSionBuilder.toString());
		condition.setAdvancedConditio(false);//高级查询里过滤掉
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("saleType");
		condition.setLabel("销售类型");
		StringBuffer saleTypeBuilder=new StringBuffer();
		saleTypeBuilder.append("<select name ='saleType'" +
				" class='sel' style='width:120px;'>");
			int index = 0;
			// One option per SaleType key, in the map's iteration order. The index counter marks
			// only the first key as selected.
			for (String key : SalesTrendAnalysisReportMain.SaleType.keySet()) {
				//第一项默认选中
				String seleted = (index == 0 ? "selected" : "");
				saleTypeBuilder.append("<option " + seleted + " value='" + key + "'>" + SalesTrendAnalysisReportMain.SaleType.get(key)
						+ "</option>");
				index++;
			}
			saleTypeBuilder.append("</select>");
		condition.setComp(saleTypeBuilder.toString());
		condition.setAdvancedConditio(true);//高级查询条件
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("amountCom");
		condition.setLabel("金额组成");
		condition.setDataType((short) 3);
		condition.setEnumProperty("amountCom");
		condition.setMulti(true);
		condition.setWidth(300);
		// All four amount-composition codes are selected by default; their labels come from
		// findEnumByCode.
		condition.setDefalutValue("1,2,3,4");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		return conditionList;
	}
	
	@Override
	protected Map findEnumByCode(String enumCode) throws BfpException{
		// Only the "amountCom" code is answered from OpeningStatisReportMain.AmountComposition;
		// every other code goes to the base lookup.
		if("amountCom".equals(enumCode)){//区分定制
        	return OpeningStatisReportMain.AmountComposition;
        }
		return super.findEnumByCode(enumCode);
	}

	public List<ReportQueryTitle> getTableTitle() {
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
		tt.setWidth(80);
		// A group number of 3 with group text "合计" places this column and the next two under one
		// shared header.
		tt.setGroupNumber2(3);
		tt.setGroupText2("合计");//定义公共标题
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
		
		// Once a query has stored its conditions in the context, the section columns follow the
		// company chosen in those conditions. Before any query, they follow the session company.
		String property = getParameter("property") == null ? "" : getParameter("property");
		List<ReportQueryData> queryDataList = 
			(List<ReportQueryData>)this.getBfpActivityContext().get("queryDataList_" + property);
		String companyOid = "";
		if(queryDataList != null){
			Map<String, String> map = this.getWherereCondition();
			companyOid = map.get("company");
		}else{
			companyOid = this.getCompany().getOid();
		}
		
		//转义单引号，防止SQL注入
		String safeCompanyOid = companyOid == null ? null : companyOid.replace("'", "''");
		// Sections for the chosen company are ordered by fcode. The fallback to the
		// '_DefaultCompanyOId' rows orders by FSTARTVALUE instead.
		String sql = " select vo.fName as name from TRoomAreaSection vo where vo.fStatus = 3 " +
				"and vo.fCompanyOid = '"+safeCompanyOid+"' order by fcode asc ";
		try {
			List areaList = this.findBySQLMap(sql);
			if(areaList.isEmpty()){//如果项目没有定义段，那么找集团的
				sql = " select vo.fName as name from TRoomAreaSection vo where vo.fStatus = 3 " +
						"and vo.fCompanyOid = '_DefaultCompanyOId' order by FSTARTVALUE asc ";
				areaList = this.findBySQLMap(sql);
			}
			if(areaList != null && areaList.size() > 0){	
				// Column names use the section's position i in the result list, so the service
				// rows must use the same num/area/amount plus index keys. Sections with an empty
				// name are skipped, but the index still advances: names [A, "", C] yield columns
				// num0 and num2.
				for(int i = 0; i < areaList.size(); i++){
					Map map = (Map)areaList.get(i);
					String areaName = map.get("name") != null ? map.get("name").toString() : "";
					if(StringUtils.isNotEmpty(areaName)){
						tt = new ReportQueryTitle();
						tt.setDisplay("套数(套)");
						tt.setName("num" + i);
						tt.setWidth(80);
						tt.setGroupNumber2(3);
						tt.setGroupText2(areaName);//定义公共标题
						tt.setFormat("##,###");
						list.add(tt);
									
						tt = new ReportQueryTitle();
						tt.setDisplay("面积(平米)");
						tt.setName("area" + i);
						tt.setWidth(80);
						tt.setFormat("##,###.00");
						list.add(tt);
								
						tt = new ReportQueryTitle();
						tt.setDisplay("金额(万元)");
						tt.setName("amount" + i);
						tt.setWidth(90);
						tt.setFormat("##,###.00");
						list.add(tt);
					}
				}	
			
				// On a query failure the exception is only printed, and the caller still gets the
				// hidden oid, project and total columns.
				return list;		
			}
		} catch (BfpException e) {
			e.printStackTrace();
		}
		
		return list;
	}
	

// 查询条件
	public Map getWherereCondition() {
		// Builds a property-to-value map from the stored query conditions, skipping null values.
		// If no query has been stored for this property, the map is empty.
		String property = getParameter("property") == null ? "" : getParameter("property");
		List<ReportQueryData> queryDataList = 
			(List<ReportQueryData>)this.getBfpActivityContext().get("queryDataList_" + property);
		Map map = new HashMap();
		if(queryDataList != null){
			for(Iterator<ReportQueryData> it = queryDataList.iterator(); it.hasNext();){
				ReportQueryData qd = it.next();
				if(qd.getQueryValue() != null){
					map.put(qd.getProperty(), qd.getQueryValue());
				}
			}
			
			return map;		
		}
		
		return map;
	}

	/*
	 * 根据时间段
	 * （周，月，季，年）
	 * 计算出开始日期与结束日期
	 */
	public void getConDate() {
		// getConDate answers with "returnValue" as two yyyy-MM-dd dates joined by "^". A missing
		// or unknown type gives an empty string.
		setUiEvent(true);
		String type=this.getParameter("type");
		SimpleDateFormat  sdf=new SimpleDateFormat("yyyy-MM-dd");
		Date date=null;
		
		String value="";
		Calendar  cal=Calendar.getInstance();
		int year=cal.get(Calendar.YEAR);
		int month=cal.get(Calendar.MONTH);
		if("1".equals(type)){//本年
			// The year range is built from the first day of month 1 and the last day of month 12
			// of the current calendar year.
			String date0=DateUtils.getFirstDayOfMonth(year+"", "1");
			String date00=DateUtils.getEndDayOfMonth(year+"", "12");
			value=date0+"^"+date00;
		}else if("2".equals(type)){//本季度 
			java.sql.Date date1=DateUtils.getCurrentQuarterStartTime();
			java.sql.Date date2=DateUtils.getCurrentQuarterEndTime();
			value=sdf.format(date1)+"^"+sdf.format(date2);
		}else if("3".equals(type)){//本月
			java.sql.Date date1=DateUtils.getBeginDayOfMonth();
			java.sql.Date date2=DateUtils.getEndDayOfMonth();
			value=sdf.format(date1)+"^"+sdf.format(date2);
		}else if("4".equals(type)){//本周
			date = DateUtils.getBeginDayOfWeek();
			Date date2=DateUtils.getEndDayOfWeek();
			value=sdf.format(date)+"^"+sdf.format(date2);
		}else if("5".equals(type)){//本日
			// Type 5 uses the current moment formatted twice, so the start and end are both today.
			date=new Date(System.currentTimeMillis());
			value=sdf.format(date)+"^"+sdf.format(date);
		}else if("6".equals(type)){//上年
			// Same as type 1, but for the year before the current one.
			String date1=DateUtils.getFirstDayOfMonth((year-1)+"", "1");
			String date2=DateUtils.getEndDayOfMonth((year-1)+"", "12");
			value=date1+"^"+date2;
		}else if("7".equals(type)){//上季度
			Date date1=DateUtils.getLastQuarterBegin();
			Date date2=DateUtils.getLastQuarterEnd();
			value=sdf.format(date1)+"^"+sdf.format(date2);
		}else if("8".equals(type)){//上月
			Date date1=DateUtils.getBeginDayOfLastMonth();
			Date date2=DateUtils.getEndDayOfLastMonth();
			value=sdf.format(date1)+"^"+sdf.format(date2);
		}else if("9".equals(type)){//上周
			Date date1=DateUtils.getPreviousMonday();
			Date date2=DateUtils.getSunday();
			value=sdf.format(date1)+"^"+sdf.format(date2);
		}else if("10".equals(type)){//昨日
			// The helper's string is used as both ends without passing through sdf.
			String date9= DateUtils.plusDay3(-1);
			value=date9+"^"+date9;
		}
		addInitData("returnValue",value);
	}
	

	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		// The service receives the conditions map, the "area" marker, the page size and the
		// current page, in that order.
		Map<String, String> conds = toParameterMap(queryDataList);
		ArrayList paramList = new ArrayList();
		Page page = this.getPager();
		paramList.add(new ServiceParam(conds, Map.class));
		paramList.add(new ServiceParam("area", String.class));
		paramList.add(new ServiceParam(page.getPageSize(), int.class));
		paramList.add(new ServiceParam(page.getCurrentPage(), int.class));
		Map rs = (Map)InvokeCtrlService("findSaleAnalysisAreaReport", paramList);		
		// A missing result or a missing totalNumber counts as zero rows for the pager. A null
		// result also makes this method return null rather than an empty list.
		int totalNumber = (rs == null) || rs.get("totalNumber") == null ? 0 : ((Integer)rs.get("totalNumber")).intValue();
		page.setTotalNumber(totalNumber);
		page.autoCalculate();		
		List list = rs == null ? null : (List)rs.get("rows");				
		return list;
	}
	
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException{
		// Starts from the base grid settings and turns off multi-select and on row numbers and the
		// footer row.
		JSONObject setting = super.getJqGridModel(params);
		setting.put("multiselect", false);//不允许多选
		setting.put("rownumbers", true);//设置导航条中的条数选择框
		setting.put("footer", true);//设置底栏是否显示合计
		return setting;
	}
	
	@Override
	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList, Page page) throws BfpException{
		JSONObject jsonObject = super.getJqGridJsonData(params, dataList, page);
		// Sets the footer flag in the data sent to the grid as well as in the grid model.
		jsonObject.put("footer", true);
		return jsonObject;
	}
	
	@Override
	public void exportGrid() throws BfpException {
		// The "exportCurrentPage" system parameter is a comma-separated list of activity codes.
		// Only listed activities default to exporting just the current page.
		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		boolean isCurrentPage = false;
		if (!StringUtils.isEmpty(settings)) {
			isCurrentPage = Arrays.asList(settings.split(",")).contains(getMActivity().getCode());
		}
		boolean all = "all".equals(getParameter("exportPage"));
		boolean currentPage = "currentPage".equals(getParameter("exportPage"));
		// "currentPageForce" overrides the parameter list and makes both flags true, so the full
		// reload below is skipped.
		if ("currentPageForce".equals(getParameter("exportPage"))) {//“强制导出当前页”优先级高
			isCurrentPage = true;
			currentPage = true;
		}
		String property = getParameter("property");
		property = property == null ? "" : property;
		JSONObject setting = (JSONObject) this.getBfpActivityContext().get("jqgridParams_" + property);
		// If no grid settings are cached for this property, they are rebuilt by getJqGridModel.
		if(setting == null) {
			setting = getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property", property).get()));
		}

		Map tb = null;	
		Page page = this.getPager();
		// The page position, page size and cached rows are saved so the finally block can restore
		// them. Without that, a full reload would leave the on-screen grid on the all-rows page.
		int cp = page.getCurrentPage();
		int ps = page.getPageSize();
		String dataKey = (String)setting.get("dataKey");
		List oldList = (List)this.getBfpActivityContext().get(dataKey);
		try {
			//如果是全部导出，需要查询全部数据
			if (!isCurrentPage || all && !currentPage) {
				page.setCurrentPage(0);
				page.setPageSize(Integer.MAX_VALUE);
				page.autoCalculate();
				this.queryData();
			}
			// After a reload this reads the fresh full list; otherwise it reads the cached page.
			List dataList = (List)this.getBfpActivityContext().get(dataKey);
			tb = getJqGridJsonData(setting, dataList, page);
		} finally {
			page.setCurrentPage(cp);
			page.setPageSize(ps);
			page.autoCalculate();
			this.getBfpActivityContext().put(dataKey, oldList);
		}

		// A non-empty property is appended as ".property" to the class code.
		String mClassCode = StringUtils.isEmpty(property) ? this.getMClassCode() : this.getMClassCode() + "." + property;
		Map sheetData = getSheetData(this.getMActivity().getName(), mClassCode, setting, tb == null ? null : (List) tb.get("rows"));
		
		// The report always exports as a single sheet.
		String filePath = exportGrid(this.getMActivityCode() + "_data", CollectionUtils.list(sheetData));
		addInitData("exportFilePath", filePath);
	}
	
	/**
	 * 导出Grid数据
	 * @param fileName
	 * @param sheetDatas
	 * @return
	 * @throws BfpException
	 */
	public String exportGrid(String fileName, List sheetDatas) throws BfpException {
		// The argument check runs before the try, so it throws IllegalArgumentException directly
		// rather than a wrapped BfpException.
		if (sheetDatas == null || sheetDatas.isEmpty()) throw new IllegalArgumentException("the parameter is invalid!");
		POIExcel tool = null;
		try {
			String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
			// One leading slash or backslash is dropped before the directory is appended to the
			// host path. A fresh uuid folder per export keeps files with the same name apart.
			tempfile = (tempfile.startsWith("\\") || tempfile.startsWith("/")) ? tempfile.substring(1) : tempfile;
			String filePath = ServiceContext._singleton().getHostRealPath() + tempfile + 
					File.separator + StringUtils.uuid() + File.separator + fileName + ".xlsx";
			tool = POIExcel._instance();
			tool.createExcel(filePath);
			for (Iterator it = sheetDatas.iterator(); it.hasNext();) {
				Map sheetData = (Map) it.next();
				String sheetName = (String) sheetData.get("sheetName");
				tool.createSheet(sheetName);//新建一个同名的sheet
				
				Map setting = (Map) sheetData.get("setting");
				//设置列宽度
				List colModel = (List) setting.get("colModelTemp");
				// Widths and hidden flags are applied by column position, so colModelTemp order
				// must match the cell order in each row.
				for (int i = 0; i < colModel.size(); i++) {
					Map model = (Map) colModel.get(i);
					if (model.get("width") != null)	tool.setColumnWidthPX(i, NumberUtils.getInt(model.get("width")));
					if (Boolean.TRUE.equals(model.get("hidden"))) tool.hideCol(i);
				}
				
				List rows = (List) sheetData.get("rows");
				// Row index i is the sheet row index, so a null row leaves a blank row. Cell style
				// is the row cellstyle, then ";", then the cell style: "a" and "b" give "a;b", and
				// no row style with "b" gives ";b".
				for (int i = 0; i < rows.size(); i++) {
					Map row = (Map) rows.get(i);
					if (row != null) {
						List cells = (List)row.get("cells");
						String cellstyle = (String)row.get("cellstyle");
						for (int j = 0; j < cells.size(); j++) {
							Map cell = (Map) cells.get(j);
							if (cell != null) {
								String style = cellstyle == null ? "" : cellstyle;
								style = cell.get("style") == null ? style : style + ";" + cell.get("style");
								tool.setValue(i, j, cell.get("value"), style);
							}						
						}
						tool.setRowStyle(i, (String)row.get("style"));
					}
				}
				/**
				 * 设置页签保护
				 * 密码取系统参数tkey的值
				 */
				boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));

			    if(protection) {//允许保护页签，加密
			    	String password = SystemParametersUtil.getInstance().getValue("tkey");
			    	tool.setSheetProtection(password);
			    }
			}		
			tool.setCreateFreezePane(1, 0, 1, 0);
			File file = tool.save();
			// The host path is cut from the absolute path and backslashes become slashes, giving a
			// URL under the host URL.
			String url =file.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");
			
			return ServiceContext._singleton().getHostUrl() + "/" + url.replace("\\", "/");
		} catch (Exception e) {
			// Any failure is wrapped in BfpException. The finally block still closes the workbook,
			// and a failure on close is only printed.
			e.printStackTrace();
			throw new BfpException(e.getMessage(), e);
		} finally {
			try {
				if (tool != null) tool.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
}
