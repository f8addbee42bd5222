/*
 * Builds a tabular report of saleable stock by area section for one company, as a subclass of
 * ReportJqMain. getConditionList supplies the company and sale-type filters, and getTableTitle
 * builds total columns plus three columns per area section read from TRoomAreaSection.
 * queryDataList fetches a page of rows through the "findResourcesAreaAnalysis" service. exportGrid
 * writes the grid to an .xlsx file. These methods share state through activity-context keys
 * suffixed with the "property" request parameter, such as "queryDataList_" and "jqgridParams_".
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

public class ResourcesAreaAnalysisMain extends ReportJqMain {

	/**
	 * Builds two conditions in order: a company combo box and a hand-built HTML select for the
	 * sale type.
	 */
	public List<ReportCondition> getConditionList() {

		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		// 1.所属公司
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
		
		// A non-empty "companyCond" in the activity context replaces the default of the user's own
		// company set just above.
		String companyCond = (String) getBfpActivityContext().get("companyCond");
		if (StringUtils.isNotEmpty(companyCond)) {
			condition.setDefalutValue(companyCond);
		}
		
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("saleType");
		condition.setLabel("可售维度");
		// Options follow SaleType's insertion order and the first one is marked selected, so the
		// markup is <option selected value='1'>未认购</option><option value='2'>未签约</option>.
		StringBuffer sb = new StringBuffer();
		sb.append("<select name ='saleType' class='sel' style='width:120px;'>");
		int index = 0;
		for (String key : SaleType.keySet()) {
			String seleted = (index == 0 ? "selected" : "");
			sb.append("<option " + seleted + " value='" + key + "'>" + SaleType.get(key) + "</option>");
			index++;
		}
		sb.append("</select>");
		condition.setComp(sb.toString());
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		return conditionList;
	}
	
	/**
	 * A linked map keeps insertion order, which fixes both the option order and the default sale
	 * type in getConditionList.
	 */
	public static final Map<String, String> SaleType = CollectionUtils.linkedHashMap()
					.put("1", "未认购")
					.put("2", "未签约")
					.get();

	/**
	 * Column order is a hidden oid, the project name, then three total columns, then three columns
	 * for each named area section. setGroupNumber2(3) on each count column groups it with the next
	 * two under one header.
	 */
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
		tt.setWidth(120);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("套数(套)");
		tt.setName("saleNumber");
		tt.setWidth(100);
		tt.setGroupNumber2(3);
		tt.setGroupText2("可售总量");
		tt.setFormat("##,##0");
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
		
		// When a query has been submitted, its "company" condition decides which sections become
		// columns. Before any query, the current company is used.
		String property = getParameter("property") == null ? "" : getParameter("property");
		List<ReportQueryData> queryDataList = (List<ReportQueryData>) getBfpActivityContext().get("queryDataList_"+property);
		String companyOid = "";
		if (queryDataList != null){
			Map<String, String> map = getWherereCondition();
			companyOid = map.get("company");
		} else {
			companyOid = getCompany().getOid();
		}
		// The company id goes through quoteLiteral before being placed inside the quoted SQL
		// literal.
		String sql = " select vo.fName as name from TRoomAreaSection vo where vo.fStatus = 3 and vo.fCompanyOid = '"+quoteLiteral(companyOid)+"' order by vo.fstartValue";
		List areaList;
		try {
			areaList = findBySQLMap(sql);
			// A company with no status-3 sections falls back to the sections stored under the
			// '_DefaultCompanyOId' company id.
			if (areaList.isEmpty()){
				sql = " select vo.fName as name from TRoomAreaSection vo where vo.fStatus = 3 and vo.fCompanyOid = '_DefaultCompanyOId' order by vo.fstartValue";
				areaList = findBySQLMap(sql);
			}
			if (areaList != null && areaList.size() > 0) {
				Map map;
				// The column suffix is the row's position in the list ordered by fstartValue.
				// Sections with an empty name add no columns, so their suffix goes unused: names
				// "A", "", "B" give number0 and number2.
				for (int i=0; i<areaList.size(); i++){
					map = (Map) areaList.get(i);
					String areaName = (map.get("name") != null ? map.get("name").toString() : "");
					
					if (StringUtils.isNotEmpty(areaName)){
						tt = new ReportQueryTitle();
						tt.setDisplay("套数(套)");
						tt.setName("number"+i);
						tt.setWidth(100);
						tt.setGroupNumber2(3);
						tt.setGroupText2(areaName);
						tt.setFormat("##,###");
						tt.setFormat("##,##0");
						list.add(tt);
						
						tt = new ReportQueryTitle();
						tt.setDisplay("面积(平米)");
						tt.setName("area"+i);
						tt.setWidth(100);
						tt.setFormat("##,###.00");
						tt.setAlign("right");
						list.add(tt);

						tt = new ReportQueryTitle();
						tt.setDisplay("金额(万元)");
						tt.setName("amount"+i);
						tt.setWidth(100);
						tt.setFormat("##,###.00");
						tt.setAlign("right");
						list.add(tt);
						
					}
				}
			} else {
				// With no sections for either company, only the fixed total columns are returned.
				return list;
			}
		} catch (BfpException e) {
			e.printStackTrace();
		}
		return list;
	}
	
	/**
	 * Doubles every single quote, so a'b becomes a''b. A null value is returned as null.
	 */
	private static String quoteLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}
	
	/**
	 * Maps each condition's property to its query value, skipping null values. A later entry with
	 * the same property overwrites an earlier one. The map is empty when the context holds no
	 * query data for the current property.
	 */
	public Map getWherereCondition(){
		String property = getParameter("property") == null ? "" : getParameter("property");
		List<ReportQueryData> queryDataList = (List<ReportQueryData>) getBfpActivityContext().get("queryDataList_"+property);
		Map map = new HashMap();
		if (queryDataList != null) {
			ReportQueryData qd;
			Iterator<ReportQueryData> it = queryDataList.iterator();
			while (it.hasNext()) {
				qd = it.next();
				if (qd.getQueryValue() != null) {
					map.put(qd.getProperty(), qd.getQueryValue());
				}
			}
			return map;
		}
		return map;
	}
	 
	/**
	 * Converts the conditions with toParameterMap and sends them with the page size and current
	 * page to the service. The page total comes from the result's "totalNumber" and is 0 when that
	 * key or the whole result is missing. The "rows" list is returned, or null when the service
	 * returns null.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList)
			throws BfpException { 
		Map<String, String> conds = toParameterMap(queryDataList);

		Page page = this.getPager();
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(conds, Map.class));
		paramList.add(new ServiceParam(page.getPageSize(), int.class));
		paramList.add(new ServiceParam(page.getCurrentPage(), int.class));
		Map rs = (Map) InvokeCtrlService("findResourcesAreaAnalysis", paramList); 
		int totalNumber = (rs != null && rs.get("totalNumber") != null ? ((Integer) rs.get("totalNumber")).intValue() : 0);

		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		List list = rs == null ? null : (List) rs.get("rows");

		return list;
	}
	
	 @Override
	 public JSONObject getJqGridModel(JSONObject params) throws BfpException {
			JSONObject setting = super.getJqGridModel(params);
			setting.put("multiselect", false);
			setting.put("rownumbers", true);
			setting.put("footer", true);
			setting.put("footerHeader", "projectName");
			return setting;
		 } 
	  
		/**
		 * Reports Integer.MAX_VALUE as the page size for this report.
		 */
		public int getPageSize() {
			return Integer.MAX_VALUE;
		}
		
		
		@Override
		public void exportGrid() throws BfpException {
			String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
			boolean isCurrentPage = false;
			if (!StringUtils.isEmpty(settings)) {
				isCurrentPage = Arrays.asList(settings.split(",")).contains(this.getMActivity().getCode());
			}
			// Rows are re-queried unless this activity's code appears in the comma-separated
			// "exportCurrentPage" parameter. Even a listed activity re-queries when exportPage is
			// "all". With "currentPageForce" the loaded rows are always used. Example: code B,
			// settings "A,B" and exportPage "all" give isCurrentPage true and all true, so the
			// query runs again.
			boolean all = "all".equals(getParameter("exportPage"));
			boolean currentPage = "currentPage".equals(getParameter("exportPage"));
			if ("currentPageForce".equals(getParameter("exportPage"))) {
				isCurrentPage = true;
				currentPage = true;
			}
			String property = getParameter("property");
			property = property == null ? "" : property;
			// Reuses the grid settings cached for this property, or rebuilds them from
			// getJqGridModel.
			JSONObject setting = (JSONObject)getBfpActivityContext().get("jqgridParams_" + property);

			if (setting == null) {
				setting = getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property", property).get()));
			}
			Map tb = null;
			Page page = this.getPager();
			int cp = page.getCurrentPage();
			int ps = page.getPageSize();
			String dataKey = (String) setting.get("dataKey");
			// The loaded list and the pager values are saved here. The finally block puts them
			// back, so the on-screen grid keeps its page after a full re-query.
			List oldList = (List) getBfpActivityContext().get(dataKey);

			try {
				if (!isCurrentPage || (all && !currentPage)) {
					page.setCurrentPage(0);
					page.setPageSize(Integer.MAX_VALUE);
					page.autoCalculate();

					queryData();
				}
				List dataList = (List) getBfpActivityContext().get(dataKey);
				tb = getJqGridJsonData(setting, dataList, page);
			} finally {
				page.setCurrentPage(cp);
				page.setPageSize(ps);
				page.autoCalculate();

				getBfpActivityContext().put(dataKey, oldList);
			}

			// A non-empty property is appended to the class code with a dot.
			String mClassCode = StringUtils.isEmpty(property) ? getMClassCode() : (getMClassCode() + "." + property);
			Map sheetData = getSheetData(getMActivity().getName(), mClassCode, setting, tb == null ? null : (List) tb.get("rows"));

			String filePath = exportGrid(getMActivityCode() + "_data", CollectionUtils.list(new Object[] { sheetData }));

			addInitData("exportFilePath", filePath);
		}

		/**
		 * Creates an .xlsx file in a fresh uuid folder under the configured temp directory and
		 * writes each sheet map into it. Each map supplies sheetName, setting.colModelTemp, rows
		 * and protection. Returns a URL under the host URL. Throws IllegalArgumentException for a
		 * null or empty list.
		 */
		public String exportGrid(String fileName, List sheetDatas) throws BfpException {
			if ((sheetDatas == null) || (sheetDatas.isEmpty())) {
				throw new IllegalArgumentException("the parameter is invalid!");
			}
			POIExcel tool = null;
			try {
				String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
				// Strips one leading slash or backslash so the temp path joins directly onto the
				// host real path.
				tempfile = tempfile.startsWith("\\") || tempfile.startsWith("/") ? tempfile.substring(1) : tempfile;
				String filePath = ServiceContext._singleton().getHostRealPath() + tempfile + File.separator + StringUtils.uuid() + File.separator + fileName + ".xlsx";

				tool = POIExcel._instance();
				tool.createExcel(filePath);

				Iterator it = sheetDatas.iterator();
				while (it.hasNext()) {
					Map sheetData = (Map) it.next();

					String sheetName = (String) sheetData.get("sheetName");
					tool.createSheet(sheetName);

					Map setting = (Map) sheetData.get("setting");
					List colModel = (List) setting.get("colModelTemp");
					// Column index i follows the colModelTemp order. A column gets a width only
					// when one is given, and it is hidden only when its "hidden" value is Boolean
					// TRUE.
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
									// The row's cellstyle comes first, then the cell's own style
									// after ";". Row "a" and cell "b" give "a;b". With no row
									// style the result is ";b".
									String style = cellstyle == null ? "" : cellstyle;
									style = cell.get("style") == null ? style : style + ";" + cell.get("style");
									tool.setValue(i, j, cell.get("value"), style);
								}

							}

							tool.setRowStyle(i, (String) row.get("style"));
						}
					}

					// Protected sheets use the "tkey" system parameter as the password.
					boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
					if (protection) {
						String password = SystemParametersUtil.getInstance().getValue("tkey");
						tool.setSheetProtection(password);
					}

				}

				tool.setCreateFreezePane(1, 0, 1, 0);

				File file = tool.save();
				// The host real path is stripped from the file path and backslashes become
				// slashes. With real path /srv/app/ and file /srv/app/tmp/u/f.xlsx, the result is
				// the host URL plus "/tmp/u/f.xlsx".
				String url = file.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");
				return ServiceContext._singleton().getHostUrl() + "/" + url.replace("\\", "/");
			} catch (Exception e) {
				e.printStackTrace();
				// The message and the caught exception itself, as the cause, are wrapped.
				throw new BfpException(e.getMessage(), e);
			} finally {
				// The workbook is closed even when writing fails. A close error is only printed,
				// so it cannot replace the result or the wrapped exception.
				try {
					if (tool != null)
						tool.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

}
