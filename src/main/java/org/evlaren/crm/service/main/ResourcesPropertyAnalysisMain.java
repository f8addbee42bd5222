/*
 * Builds a per-project report of saleable stock, broken down by property type, on top of the
 * ReportJqMain report framework. getConditionList supplies a company picker and a
 * saleable-dimension dropdown. getTableTitle defines fixed total columns, then adds one
 * count/area/amount group for each leaf property type of the selected company, read by SQL.
 * queryDataList sends the filters and paging to the "findResourcesPropertyAnalysis" service.
 * exportGrid reruns the query across all rows when required, then writes the grid to an .xlsx file
 * and returns its URL. Query conditions, grid settings and row data are shared through the
 * activity context under keys suffixed with the "property" request parameter.
 */
package org.evlaren.crm.service.main;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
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
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.utils.Page;

public class ResourcesPropertyAnalysisMain extends ReportJqMain {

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
		// The current company's oid is the default, and a non-empty companyCond from the activity
		// context replaces it a few lines below.
		condition.setDefalutValue(getCompany().getOid());
		condition.setAdvancedConditio(false);
		String companyCond = (String) getBfpActivityContext().get("companyCond");
		if(StringUtils.isNotEmpty(companyCond)){
			condition.setDefalutValue(companyCond);
		}
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("saleDimension");
		condition.setLabel("可售维度");
		// The dropdown markup is built by hand from ResourcesAreaAnalysisMain.SaleType: keys
		// become option values and map values become the visible text.
		StringBuffer sb = new StringBuffer();
		sb.append("<select name ='saleDimension' class='sel' style='width:120px;'>");
		int index = 0;
		for (String key : ResourcesAreaAnalysisMain.SaleType.keySet()) {
			// Only the first key in the map's iteration order is marked selected.
			String seleted = (index == 0 ? "selected" : "");
			sb.append("<option " + seleted + " value='" + key + "'>" + ResourcesAreaAnalysisMain.SaleType.get(key) + "</option>");
			index++;
		}
		sb.append("</select>");
		condition.setComp(sb.toString());
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		return conditionList;
	}

	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = null;

		tt = new ReportQueryTitle();
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		tt.setHidden(true);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("项目");
		tt.setName("projectName");
		tt.setWidth(120);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("套数(套)");
		tt.setName("saleNumber");
		tt.setWidth(100);
		// A group number of 3 puts this count column and the next two (area, amount) under the
		// shared header "可售总量".
		tt.setGroupNumber2(3);
		tt.setGroupText2("可售总量");
		tt.setFormat("##,###");
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("面积(平米)");
		tt.setName("saleArea");
		tt.setWidth(100);
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("金额(万元)");
		tt.setName("saleAmount");
		tt.setWidth(100);
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		list.add(tt);
		// A null property parameter becomes "", so the context key is then "queryDataList_".
		String property = getParameter("property") == null ? "" : getParameter("property");
		@SuppressWarnings("unchecked")
		List<ReportQueryData> queryDataList = (List<ReportQueryData>) getBfpActivityContext().get("queryDataList" + "_" + property);
		String companyOid = "";
		// After a query has run, the company comes from the submitted conditions; before that, the
		// current company is used.
		if (queryDataList != null) {
			Map<String, String> map = getWherereCondition();
			companyOid = map.get("company");
		} else {
			companyOid = getCompany().getOid();
		}
		// quotes in the company oid are doubled so it stays inside the SQL string literal
		String sql = "select vo.fName as name from TPropertyType vo where vo.fStatus = 3 and vo.fLeaf = 1 and (vo.fCompanyOid = '"
				+ (companyOid == null ? null : companyOid.replace("'", "''")) + "' or vo.fCompanyOid = '_DefaultCompanyOId') ";
		try {
			// Reads the names of leaf property types with fStatus 3 that belong to the chosen
			// company or to '_DefaultCompanyOId'.
			List ytList = this.findBySQLMap(sql);
			if (ytList != null && ytList.size() > 0) {
				// Column names use the row index, so the first type yields number0/area0/amount0.
				// A row with an empty name is skipped but still uses up its index: if row 1 is
				// empty, the columns jump from number0 to number2.
				for (int i = 0; i < ytList.size(); i++) {
					Map map = (Map) ytList.get(i);
					String name = map.get("name") != null ? map.get("name").toString() : "";
					if (StringUtils.isNotEmpty(name)) {
						tt = new ReportQueryTitle();
						tt.setDisplay("套数(套)");
						tt.setName("number" + i);
						tt.setWidth(100);
						tt.setGroupNumber2(3);
						tt.setGroupText2(name);
						tt.setFormat("##,###");
						list.add(tt);

						tt = new ReportQueryTitle();
						tt.setDisplay("面积(平米)");
						tt.setName("area" + i);
						tt.setWidth(100);
						tt.setFormat("##,###.00");
						tt.setAlign("right");
						list.add(tt);

						tt = new ReportQueryTitle();
						tt.setDisplay("金额(万元)");
						tt.setName("amount" + i);
						tt.setWidth(100);
						tt.setFormat("##,###.00");
						tt.setAlign("right");
						list.add(tt);
					}
				}
			}
		} catch (BfpException e) {
			// The checked BfpException is wrapped because this method declares no checked
			// exceptions.
			throw new RuntimeException(e.getMessage(), e);
		}
		return list;
	}

	/**
	 * Maps each cached condition's property to its value, leaving out conditions whose value is
	 * null. It returns an empty map when no query list is cached for this property.
	 */
	public Map getWherereCondition() {
		String property = getParameter("property") == null ? "" : getParameter("property");
		@SuppressWarnings("unchecked")
		List<ReportQueryData> queryDataList = (List<ReportQueryData>) getBfpActivityContext().get("queryDataList" + "_" + property);
		Map map = new HashMap();
		if (queryDataList != null) {
			for (Iterator<ReportQueryData> it = queryDataList.iterator(); it.hasNext();) {
				ReportQueryData qd = it.next();
				if (qd.getQueryValue() != null) {
					map.put(qd.getProperty(), qd.getQueryValue());
				}
			}
			return map;
		} else {
			return map;
		}
	}
	
	@SuppressWarnings("unchecked")
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		// The filter map, page size and current page are passed as typed ServiceParams in this
		// order.
		Map<String, String> conds = this.toParameterMap(queryDataList);
		Page page = getPager();
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(conds, Map.class));
		paramList.add(new ServiceParam(page.getPageSize(), int.class));
		paramList.add(new ServiceParam(page.getCurrentPage(), int.class));
		Map rs = (Map) InvokeCtrlService("findResourcesPropertyAnalysis", paramList);
		// totalNumber stays 0 when the result or its count is missing, so the pager is still
		// recalculated. The rows are null when the service returns null.
		int totalNumber = 0;
		if (rs != null && rs.get("totalNumber") != null) {
			totalNumber = (Integer) rs.get("totalNumber");
		}
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		List list = rs == null ? null : (List) rs.get("rows");
		return list;
	}

	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		// Turns off row selection and turns on row numbers and a footer row whose label sits in
		// the projectName column.
		JSONObject setting = super.getJqGridModel(params);
		setting.put("multiselect", false);
		setting.put("rownumbers", true);
		setting.put("footer", true);
		setting.put("footerHeader", "projectName");
		return setting;
	}
	
	public int getPageSize() {
		// Integer.MAX_VALUE means no paging limit wherever this value is used.
		return Integer.MAX_VALUE;
	}
	
	@Override
	public void exportGrid() throws BfpException {
		// exportCurrentPage is a comma-separated list of activity codes. For example, "A,B" with
		// this activity's code "B" makes the current page the default export scope.
		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		boolean isCurrentPage = false;
		if (!StringUtils.isEmpty(settings)) {
			isCurrentPage = Arrays.asList(settings.split(",")).contains(getMActivity().getCode());
		}
		boolean all = "all".equals(getParameter("exportPage"));
		boolean currentPage = "currentPage".equals(getParameter("exportPage"));
		// "currentPageForce" forces current-page export whatever the system setting says.
		if ("currentPageForce".equals(getParameter("exportPage"))) {
			isCurrentPage = true;
			currentPage = true;
		}
		String property = getParameter("property");
		property = property == null ? "" : property;
		JSONObject setting = (JSONObject) getBfpActivityContext().get("jqgridParams" + "_" + property);
		if (setting == null) {
			// With no cached settings, a fresh grid model is built for this property.
			setting = getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property", property).get()));
		}
		Map tb = null;
		Page page = getPager();
		int cp = page.getCurrentPage();
		int ps = page.getPageSize();
		String dataKey = (String) setting.get("dataKey");
		// The cached rows are saved so that the finally block can restore them after a full
		// requery replaces them.
		List oldList = (List) getBfpActivityContext().get(dataKey);
		try {
			// exportPage "all" and "currentPage" cannot both hold, so this reduces to: requery
			// when the activity is not listed, or when "all" is asked for. A listed activity with
			// "currentPage" exports the rows already cached.
			if (!isCurrentPage || (all && !currentPage)) {
				// Page 0 with the largest page size fetches every row in a single query.
				page.setCurrentPage(0);
				page.setPageSize(Integer.MAX_VALUE);
				page.autoCalculate();
				queryData();
			}
			List dataList = (List) getBfpActivityContext().get(dataKey);
			tb = getJqGridJsonData(setting, dataList, page);
		} finally {
			// The pager and the cached data are restored even if the export fails, so the screen
			// grid keeps its own page.
			page.setCurrentPage(cp);
			page.setPageSize(ps);
			page.autoCalculate();
			getBfpActivityContext().put(dataKey, oldList);
		}

		// The sheet configuration code gets "." plus the property when a property is given.
		String mClassCode = StringUtils.isEmpty(property) ? getMClassCode() : getMClassCode() + "." + property;
		Map sheetData = getSheetData(getMActivity().getName(), mClassCode, setting, tb == null ? null : (List) tb.get("rows"));
		String filePath = exportGrid(getMActivityCode() + "_data", CollectionUtils.list(sheetData));
		addInitData("exportFilePath", filePath);
	}

	/**
	 * Writes each sheet map (sheetName, setting, rows, protection) into one new .xlsx under the
	 * temp directory, inside a uuid subfolder so names don't clash. It returns the file's public
	 * URL.
	 */
	public String exportGrid(String fileName, List sheetDatas) throws BfpException {
		if (sheetDatas == null || sheetDatas.isEmpty()) {
			throw new IllegalArgumentException("the parameter is invalid!");
		}
		POIExcel tool = null;
		try {
			String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
			// One leading slash or backslash is removed so the directory joins directly onto the
			// host real path.
			tempfile = tempfile.startsWith("\\") || tempfile.startsWith("/") ? tempfile.substring(1) : tempfile;
			String filePath = ServiceContext._singleton().getHostRealPath() + tempfile + File.separator + StringUtils.uuid() + File.separator + fileName + ".xlsx";
			tool = POIExcel._instance();
			tool.createExcel(filePath);
			for (Iterator it = sheetDatas.iterator(); it.hasNext();) {
				Map sheetData = (Map) it.next();
				String sheetName = (String) sheetData.get("sheetName");
				tool.createSheet(sheetName);
				Map setting = (Map) sheetData.get("setting");
				List colModel = (List) setting.get("colModelTemp");
				// Widths and hidden flags from colModelTemp are applied by column position.
				for (int i = 0; i < colModel.size(); i++) {
					Map model = (Map) colModel.get(i);
					if (model.get("width") != null) {
						tool.setColumnWidthPX(i, NumberUtils.getInt(model.get("width")));
					}
					if (Boolean.TRUE.equals(model.get("hidden"))) {
						tool.hideCol(i);
					}
				}
				List rows = (List) sheetData.get("rows");
				for (int i = 0; i < rows.size(); i++) {
					Map row = (Map) rows.get(i);
					if (row != null) {
						List cells = (List) row.get("cells");
						String cellstyle = (String) row.get("cellstyle");
						for (int j = 0; j < cells.size(); j++) {
							Map cell = (Map) cells.get(j);
							if (cell != null) {
								// The row cellstyle and the cell style are joined with ";". For
								// example, "a" and "b" give "a;b", and a cell style alone gives
								// ";b".
								String style = cellstyle == null ? "" : cellstyle;
								style = cell.get("style") == null ? style : style + ";" + cell.get("style");
								tool.setValue(i, j, cell.get("value"), style);
							}
						}
						// The row's own style is applied after all of its cells have been written.
						tool.setRowStyle(i, (String) row.get("style"));
					}
				}
				boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
				if (protection) {
					// The sheet protection password is read from the "tkey" system parameter.
					String password = SystemParametersUtil.getInstance().getValue("tkey");
					tool.setSheetProtection(password);
				}
			}
			tool.setCreateFreezePane(1, 0, 1, 0);
			File file = tool.save();
			// The host real path is cut from the absolute file path, and backslashes become
			// slashes, so the remainder can follow the host URL.
			String url = file.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");
			return ServiceContext._singleton().getHostUrl() + "/" + url.replace("\\", "/");
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure is rethrown as a BfpException. The finally block still closes the
			// workbook, and errors from closing are only printed.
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
