/*
 * Builds a sales report of contract totals. It returns the filter conditions, a column layout with
 * one group of count, area and amount columns per price section, a row query, and an Excel export.
 * The date filters default to a weekly range looked up for the company. getConDate turns a
 * time-dimension code into a "start^end" pair for the page. queryDataList sends the flattened
 * conditions, the mode "amount" and the paging values to the controller service
 * findSaleAnalysisAreaReport. The section columns in getTableTitle depend on the company chosen in
 * the last stored query, which getWherereCondition reads back from the activity context.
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
 * 签约总价分析表
 */
public class SaleAnalysisAmountReportMain extends ReportJqMain {

	/**
	 * jqgrid 默认没有分页，设置分页显示为空
	 */
	public int getPageSize() {
		// A page size of Integer.MAX_VALUE lets one page hold every row. exportGrid changes and
		// restores the pager size on its own.
		return Integer.MAX_VALUE;
	}
	
	/**
	 * 默认查询时间
	 */
	@Override
	public void changeCompany() throws BfpException {
		// The inherited company-change handling runs before this report adds its own default
		// range.
		super.changeCompany();
		String oid = getParameter("company");
		//获取默认查询时间
        String value = SaleManagementUtils.getSaleReportUpToDayByParameter(oid,"week");
		// The lookup runs even for an empty company. Only a non-empty company parameter sends the
		// range back as returnValue.
		if(!StringUtils.isEmpty(oid)){
			addInitData("returnValue", value);
		}
	}
	
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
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
		// The company filter defaults to the oid of the current session company.
		condition.setDefalutValue(getCompany().getOid());
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		

		String date1 = null;
		String date2 = null;
		try {
			//获取默认查询时间 
			String value = SaleManagementUtils.getSaleReportUpToDayByParameter(getCompany().getOid(), "week");
			if(!StringUtils.isEmpty(value)){
				// The caret is escaped because split takes a regex. For "a^b", data[0] is "a" (the
				// start) and data[1] is "b" (the end).
				String[] data = value.split("\\^");
				date1 = data[0];		
				date2 = data[1];		
			}
		} catch (BfpException e) {
			e.printStackTrace();
		}

		//通用条件，签约时间
		condition = new ReportCondition();
		// The _GTE and _LTE suffixes on voucherDate make this condition and the next one a lower
		// and upper bound on the same field.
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
		StringBuffer sb3 = new StringBuffer();
		// Option values 1 to 10 are the type codes that getConDate maps to date ranges. Value 4 is
		// preselected, which matches the weekly defaults above.
		sb3.append("<select name ='timeSion'  class='sel' style='width:120px;'>").append("<option value='1'>本年</option>")
				.append("<option value='2'>本季度</option>").append("<option value='3'>本月</option>")
				.append("<option value='4' selected>本周</option>").append("<option value='5'>本日</option>")
				.append("<option value='6'>上年</option>").append("<option value='7'>上季度</option>")
				.append("<option value='8'>上月</option>").append("<option value='9'>上周</option>")
				.append("<option value='10'>昨日</option>");
		sb3.append("</select>");
		condition.setComp(sb3.toString());
		condition.setAdvancedConditio(false);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("saleType");
		condition.setLabel("销售类型");
		StringBuffer sb = new StringBuffer();
		sb.append("<select name ='saleType' class='sel' style='width:120px;'>");
		int index = 0;
		// Only the first key yielded by the SaleType map gets "selected", so the default depends
		// on that map's iteration order.
		for(String key : SalesTrendAnalysisReportMain.SaleType.keySet()){
			//添加默认选择项
			String seleted = index == 0 ? "selected" : "";
			sb.append("<option "+seleted+" value='").append(key).append("'>").append(SalesTrendAnalysisReportMain.SaleType.get(key)).append("</option>");
			index ++;
		}
		sb.append("</select>");
		condition.setComp(sb.toString());
		// Sale type and amount composition are the two conditions flagged as advanced. All earlier
		// conditions pass false.
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
	
		// 金额组成
		condition = new ReportCondition();
		condition.setProperty("amountCom");
		condition.setLabel("金额组成");
		condition.setDataType((short) 3);
		// The enum property "amountCom" is resolved by findEnumByCode below. The default "1,2,3,4"
		// preselects those four keys in a multi-select.
		condition.setEnumProperty("amountCom");
		condition.setMulti(true);
		condition.setDefalutValue("1,2,3,4");
		condition.setWidth(300);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		return conditionList;
	}

	
	@Override
	@SuppressWarnings("rawtypes")
	protected Map findEnumByCode(String enumCode) throws BfpException {
		// Only the code "amountCom" is redirected to OpeningStatisReportMain.AmountComposition.
		// Every other code goes to the inherited lookup.
		if ("amountCom".equals(enumCode)) {
			return OpeningStatisReportMain.AmountComposition;
		}
		return super.findEnumByCode(enumCode);
	}

	/**
	 * 生成动态表头
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		// A hidden oid column leads the layout and carries the row's primary key.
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
		// The count column carries setGroupNumber2(3) and the group text, followed by the area and
		// amount columns. This forms a three-column group titled 合计. Each section below repeats
		// the same pattern.
		tt = new ReportQueryTitle();
		tt.setDisplay("套数(套)");
		tt.setName("numSum");
		tt.setWidth(80);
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
		
		// Get the query data from the activity context
		String property = (getParameter("property") == null ? "" : getParameter("property"));
		// Once a query has run, the activity context holds queryDataList_<property>, and the
		// company comes from the submitted conditions. Before any query, the session company is
		// used.
		List<ReportQueryData> queryDataList = (List<ReportQueryData>)getBfpActivityContext().get("queryDataList_" + property);
		String companyOid = "";
		if(queryDataList != null){
			Map<String,String> map  = getWherereCondition();
			companyOid = map.get("company");
		}else{
			companyOid = getCompany().getOid();
		}
		// 转义单引号，防止SQL注入
		String safeCompanyOid = companyOid == null ? null : companyOid.replace("'", "''");
		// 拼接报表头部分区间
		String sql = " select vo.fName as name from tRoomAmountSection vo"
				+ " where vo.fStatus = 3 and vo.fCompanyOid = '"+safeCompanyOid+"' order by FSTARTVALUE asc ";
		try {
			List areaList = findBySQLMap(sql);
			//若该区间下没有分割数据 则取默认公司下的数据
			if(areaList.isEmpty()){
				 sql = " select vo.fName as name from tRoomAmountSection vo"
						+ " where vo.fStatus = 3 and vo.fCompanyOid = '_DefaultCompanyOId' order by FSTARTVALUE asc ";
				 areaList = findBySQLMap(sql);
			}
			if (areaList != null && areaList.size() > 0) {
				// The suffix i is the section's position in areaList, and sections with empty
				// names are skipped without renumbering. With names [A, "", C], the columns are
				// num0/area0/amount0 and then num2/area2/amount2.
				for (int i = 0; i < areaList.size(); i++) {
					Map map = (Map) areaList.get(i);
					String areaName = map.get("name") != null ? map.get("name").toString() : "";
					if (StringUtils.isNotEmpty(areaName)) {
						tt = new ReportQueryTitle();
						tt.setDisplay("套数(套)");
						tt.setName("num" + i);
						tt.setWidth(80);
						tt.setGroupNumber2(3);
						tt.setGroupText2(areaName);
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
			}
		} catch (BfpException e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 表格配置：不多选，显示行号和合计栏
	 */
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		JSONObject setting = super.getJqGridModel(params);
		// The grid shows row numbers with no multi-select checkboxes, and footer turns on the
		// summary row.
		setting.put("multiselect", false);
		setting.put("rownumbers", true);
		// 显示合计栏
		setting.put("footer", true);
		return setting;
	}

	/**
	 * 获取查询条件
	 * @return
	 */
	public Map getWherereCondition(){
		// Builds a map from property to value for each condition in the last stored query whose
		// value is not null. The map is empty when no query has been stored for this property.
		String property = (getParameter("property") == null ? "" : getParameter("property"));
		List<ReportQueryData> queryDataList = (List<ReportQueryData>) getBfpActivityContext().get(
				"queryDataList_" + property);
		Map map = new HashMap();
		if(queryDataList != null){
			for (Iterator<ReportQueryData> it = queryDataList.iterator(); it.hasNext();) {
				ReportQueryData qd = it.next();
				if (qd.getQueryValue() != null) {
					map.put(qd.getProperty(), qd.getQueryValue());
				}
			}
			return map;
		}else{
			return map;
		}
	}
	
	
	public void getConDate() {
		setUiEvent(true);
		// Reads the time-dimension code and answers with returnValue as "yyyy-MM-dd^yyyy-MM-dd". A
		// missing or unknown code sends back an empty string.
		String type = getParameter("type");
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String date0 = "";
		String date00 = "";
		Date date = null;
		Date date1 = null;
		Date date2 = null;
		java.sql.Date date3 = null;
		java.sql.Date date4 = null;
		String value = "";
		Calendar cal = Calendar.getInstance();
		int year = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH) + 1;
		
		//本年
		if("1".equals(type)){
			// The current year runs from the first day of month 1 to the end day of month 12, both
			// built as strings by DateUtils.
			date0=DateUtils.getFirstDayOfMonth(year+"","1");
			date00=DateUtils.getEndDayOfMonth(year+"","12");
			value=date0+"^"+date00;
		//本季度
		}else if("2".equals(type)){
			date3 = DateUtils.getCurrentQuarterStartTime();
			date4 = DateUtils.getCurrentQuarterEndTime();
			value=sdf.format(date3)+"^"+sdf.format(date4);
		//本月
		}else if("3".equals(type)){
			date3 = DateUtils.getBeginDayOfMonth();
			date4 = DateUtils.getEndDayOfMonth();
			value=sdf.format(date3)+"^"+sdf.format(date4);
		//本周
		}else if("4".equals(type)){
			date1 = DateUtils.getBeginDayOfWeek();
			date2 = DateUtils.getEndDayOfWeek();
			value=sdf.format(date1)+"^"+sdf.format(date2);
		//本日
		}else if("5".equals(type)){
			// This is today's date, used as both the start and the end of the range.
			date = new Date(System.currentTimeMillis());
			value=sdf.format(date)+"^"+sdf.format(date);
		//上年
		}else if("6".equals(type)){
			// Same as the current-year case, but for year - 1.
			date0=DateUtils.getFirstDayOfMonth((year-1)+"","1");
			date00=DateUtils.getEndDayOfMonth((year-1)+"","12");
			value=date0+"^"+date00;
		//上季度
		}else if("7".equals(type)){
			date1=DateUtils.getLastQuarterBegin();
			date2=DateUtils.getLastQuarterEnd();
			value=sdf.format(date1)+"^"+sdf.format(date2);
		//上月
		}else if("8".equals(type)){
			date1 = DateUtils.getBeginDayOfLastMonth();
			date2 = DateUtils.getEndDayOfLastMonth();
			value=sdf.format(date1)+"^"+sdf.format(date2);
		//上周
		}else if("9".equals(type)){
			date1 = DateUtils.getPreviousMonday();
			date2 = DateUtils.getSunday();
			value=sdf.format(date1)+"^"+sdf.format(date2);
		//昨日
		}else if("10".equals(type)){
			// plusDay3 already returns a formatted string, so yesterday is used as both ends
			// without going through sdf.
			String date9 = DateUtils.plusDay3(-1);
			value=date9+"^"+date9;
		}
		addInitData("returnValue", value);		
	}

	@SuppressWarnings("unchecked")
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		// toParameterMap flattens the submitted conditions. They are passed with the mode "amount"
		// and the pager's size and current page. The parameter order must match the service's
		// signature.
		Map<String, String> conds = toParameterMap(queryDataList);
		List paramList = new ArrayList();
		Page page = getPager();
		paramList.add(new ServiceParam(conds, java.util.Map.class));
		paramList.add(new ServiceParam("amount", java.lang.String.class));
		paramList.add(new ServiceParam(page.getPageSize(), java.lang.Integer.TYPE));
		paramList.add(new ServiceParam(page.getCurrentPage(), java.lang.Integer.TYPE));
		Map<String,Object> rs = (Map<String,Object>) InvokeCtrlService("findSaleAnalysisAreaReport", paramList);
		// A null result or a missing totalNumber counts as 0. The pager is recalculated from that
		// total. A null result also makes the method return a null list.
		int totalNumber = (rs != null && rs.get("totalNumber") != null ? (Integer)rs.get("totalNumber")
				: 0);
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		List list = (rs == null ? null : (List) rs.get("rows"));
		return list;
	}
	
	/**
	 * 生成合计栏数据
	 * @param params
	 * @param dataList 列表数据集合
	 * @return
	 * @throws BfpException
	 */
	@Override
	@SuppressWarnings({ "unchecked", "rawtypes" })
	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList, Page page) throws BfpException {
		// Rows come from the base builder. The extra footer flag in the data JSON goes with the
		// footer setting in getJqGridModel.
		JSONObject jsonObject = super.getJqGridJsonData(params,dataList,page);
		jsonObject.put("footer", true);
		return jsonObject;
	}
	
	/**
	 * 可导出动态表头和样式
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void exportGrid() throws BfpException {

		// exportCurrentPage holds a comma-separated list of activity codes. If this activity's
		// code is in it, the export defaults to the rows already loaded.
		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		boolean isCurrentPage = false;//是否只处理当前页
		if (!StringUtils.isEmpty(settings)) {
			isCurrentPage = Arrays.asList(settings.split(",")).contains(getMActivity().getCode());
		}
		boolean all = "all".equals(getParameter("exportPage"));//全部导出
		boolean currentPage = "currentPage".equals(getParameter("exportPage"));//只导当前页
		if ("currentPageForce".equals(getParameter("exportPage"))) {
			isCurrentPage = true;
			currentPage = true;
		}

		String property = getParameter("property");
		property = (property == null ? "" : property);
		JSONObject setting = (JSONObject) getBfpActivityContext().get("jqgridParams_" + property);
		if (setting == null) {
			setting = getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property", property).get()));
		}
		// 处理页面数据
		Map tb = null;
		Page page = getPager();
		int cp = page.getCurrentPage();
		int ps = page.getPageSize();
		String dataKey = (String) setting.get("dataKey");
		List oldList = (List) getBfpActivityContext().get(dataKey);
		try {
			// The report is queried again unless the activity is listed and the request is not a
			// plain "all". For an unlisted activity, even "currentPage" queries again. For a
			// listed one, "currentPage" or "currentPageForce" reuses the loaded rows, while "all"
			// queries again.
			if (!isCurrentPage || (all && !currentPage)) {
				// Page 0 with a size of Integer.MAX_VALUE makes queryData fetch every row into the
				// context under dataKey.
				page.setCurrentPage(0);
				page.setPageSize(Integer.MAX_VALUE);
				page.autoCalculate();
				// 重新查询数据
				queryData();
			}
			List dataList = (List) getBfpActivityContext().get(dataKey);
			
			tb = getJqGridJsonData(setting, dataList, page);
		} finally {
			// The finally block restores the page, the size and the original list under dataKey,
			// even if the query throws. This way the on-screen grid keeps what it showed before
			// the export.
			page.setCurrentPage(cp);
			page.setPageSize(ps);
			page.autoCalculate();
			getBfpActivityContext().put(dataKey, oldList);
		}
	
		// 导出Excel
		String mClassCode = (StringUtils.isEmpty(property) ? getMClassCode() : getMClassCode() + "." + property);
		Map sheetData = getSheetData(getMActivity().getName(), mClassCode, setting, (tb == null ? null
				: (List) tb.get("rows")));
		// The export always builds exactly one sheet. The file name is the activity code plus
		// "_data".
		String filePath = exportGrid(getMActivityCode() + "_data", CollectionUtils.list(new Object[] { sheetData }));
		addInitData("exportFilePath", filePath);
	}
	/**
	 * 处理动态表头和样式
	 * 
	 * @param fileName
	 * @param sheetDatas
	 * @return
	 * @throws BfpException
	 */
	@SuppressWarnings({ "unchecked", "static-access" })
	public String exportGrid(String fileName, List sheetDatas) throws BfpException {
		// A null or empty sheet list is rejected before any file is created.
		if (sheetDatas == null || sheetDatas.isEmpty()) {
			throw new java.lang.IllegalArgumentException("the parameter is invalid!");
		}
		POIExcel tool = null;
		try {
			String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
			// One leading slash or backslash is stripped so that the temp directory is appended to
			// the host real path as a relative segment.
			tempfile = (tempfile.startsWith("\\") || tempfile.startsWith("/") ? tempfile.substring(1) : tempfile);
			// A fresh uuid directory per export keeps exports with the same file name from
			// overwriting each other.
			String filePath = ServiceContext._singleton().getHostRealPath() + tempfile + File.separator + StringUtils.uuid()
					+ File.separator + fileName + ".xlsx";
			// 创建Excel和sheet
			tool = POIExcel._instance();
			tool.createExcel(filePath);

			for (Iterator it = sheetDatas.iterator(); it.hasNext();) {
				Map sheetData = (Map) it.next();
				String sheetName = (String) sheetData.get("sheetName");
				// 创建sheet页
				tool.createSheet(sheetName);
				// 处理表头
				Map setting = (Map) sheetData.get("setting");
				List<Map> colModel = (List<Map>) setting.get("colModelTemp"); 
				// Position i in colModelTemp is sheet column i. Widths are set in pixels, and
				// columns flagged hidden, such as primary_oid, are hidden.
				for (int i = 0; i < colModel.size(); i++) {
					Map model = colModel.get(i);
					if (model.get("width") != null) {
						tool.setColumnWidthPX(i, NumberUtils.getInt(model.get("width")));
					}
					// 加入隐藏列
					if (Boolean.TRUE.equals(model.get("hidden"))) {
						tool.hideCol(i);  
					}
				}
				// 处理数据
				List rows = (List) sheetData.get("rows");
				// List index i becomes sheet row i, and cell index j becomes sheet column j. Null
				// rows and null cells are left unwritten.
				for (int i = 0; i < rows.size(); i++) {
					Map row = (Map) rows.get(i);
					if (row != null) {
						List cells = (List) row.get("cells");
						String cellstyle = (String) row.get("cellstyle");

						for (int j = 0; j < cells.size(); j++) {
							Map cell = (Map) cells.get(j);

							if (cell != null) {
								// The row's cellstyle and the cell's own style are joined with
								// ";". A row "a" with a cell "b" gives "a;b". No row style with a
								// cell "b" gives ";b".
								String style = (cellstyle == null ? "" : cellstyle);
								// 格式
								style = (cell.get("style") == null ? style : style + ";" + cell.get("style"));
								tool.setValue(i, j, cell.get("value"), style);
							}
						}
						tool.setRowStyle(i, (String) row.get("style"));
					}
				}

				// A sheet is protected only when its "protection" entry is Boolean.TRUE. The
				// password is read from the system parameter "tkey".
				boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
				// 给Excel添加密码
				if (protection) {
					String password = SystemParametersUtil.getInstance().getValue("tkey");
					tool.setSheetProtection(password);
				}
			}
			// 冻结首行
			tool.setCreateFreezePane(1, 0, 1, 0);

			// 保存Excel文件
			File file = tool.save();
			// The host real path is removed from the absolute file path and backslashes become
			// slashes. The result is appended to the host URL to form the download address.
			String url = file.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");
			return ServiceContext._singleton().getHostUrl() + "/" + url.replace("\\", "/");
		} catch (Exception e) {
			// Any failure is printed and rethrown wrapped in BfpException. The finally block still
			// closes the workbook tool and only prints errors from close.
			e.printStackTrace();
			throw new BfpException(e.getMessage(), e);
		} finally {
			try {
				if (tool != null) {
					tool.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
