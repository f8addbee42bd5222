/*
 * Builds a jqGrid report of received payment amounts per project and exports it to an Excel file.
 * `getConditionList` defines the filter form and `getTableTitle` defines the columns, including
 * grouped headers and computed sum columns. `queryDataList` turns the submitted conditions into a
 * map and fetches one page of rows through the `findRoomReceivedSummary` controller service.
 * `exportGrid()` may re-query every row, build sheet data, and hand it to `exportGrid(fileName,
 * sheetDatas)`, which writes an xlsx file and returns its URL. The export shares the activity
 * context (grid settings and the row list under `dataKey`) and the `Page` pager with the on-screen
 * grid, and restores both afterwards.
 */
package org.evlaren.crm.service.main;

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
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.utils.Page;

public class RoomReceivedSummaryReportMain extends ReportJqMain{
	@Override
	public void setQeruySchemeParam() throws BfpException {
		String component = getParameter("component");
		// Only the project lookup is narrowed: when a company was chosen, project prompts are
		// limited to that company's projects.
		if ("project".equals(component)) {
			String company = getParameter("company");
			if (!StringUtils.isEmpty(company)) {
				// Single quotes are doubled before the value is placed inside the quoted literal,
				// so a value such as `O'Brien` becomes `O''Brien`. The clause is stored in the
				// activity context before the base call runs.
				getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder(" and ProjectVO.company.oid='").append(company.replace("'", "''")).append("' ").toString());
			}
		}
		super.setQeruySchemeParam();
	}
	
	@Override
	public void changeCompany() throws BfpException {
		super.changeCompany();
	}

	/**
	 * Returns five filter conditions in display order: company, project, start date, end date and
	 * collection type.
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
		condition.setAdvancedConditio(false);
		// The company filter is required and starts at the oid of the company returned by
		// `getCompany()`.
		condition.setDefalutValue(getCompany().getOid());
		condition.setLabelWidth(40);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaSaleQuerty");
		variable.setDisplayProperty("name");
		// Project choices submit the project code, whereas the company prompt submits the oid, so
		// the service receives different key kinds for these two filters.
		variable.setHiddenProperty("code");
		
		condition.setMulti(true);
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		condition.setLabelWidth(40);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("startDate");
		condition.setLabel("起始日期");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setLabelWidth(60);
		conditionList.add(condition);
			
		condition = new ReportCondition();
		condition.setProperty("endDate");
		condition.setLabel("截至日期");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setLabelWidth(60);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("lineType");
		condition.setLabel("收款类型");
		StringBuffer sb = new StringBuffer();
		// The collection type uses a raw HTML multi-select instead of a prompt; the submitted
		// values are `1`, `2` or `3`.
		sb.append("<select name ='lineType' class='sel' style='width:120px;' multiple>")
		.append("<option value='1'>收款</option>").append("<option value='2'>退款</option>")
		.append("<option value='3'>转款</option>").append("</select>");
		condition.setMulti(true);
		condition.setComp(sb.toString());
		condition.setLabelWidth(60);
		conditionList.add(condition);
		return conditionList;
	}

	/**
	 * Column order matters here, because each `setGroupNumber2` span counts forward from the
	 * column that sets it.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		// The `oid` column is hidden but is still listed first as a grid column.
		tt.setHidden(true);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("公司");
		tt.setName("coid");
		tt.setWidth(0);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("项目名称");
		tt.setName("projectName");
		tt.setWidth(150);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("定金");
		tt.setName("depositMoney");
		tt.setWidth(100);
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		// The span of 8 covers deposit, first payment, house money, attached amount, fitment, side
		// agreement, area difference and their subtotal.
		tt.setGroupNumber2(8);
		tt.setGroupText2("非贷款房款");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("首付房款");
		tt.setName("firstPay");
		tt.setWidth(100);
		tt.setAlign("right");
		tt.setFormat("##,###.00");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("房款");
		tt.setName("houseMoney");
		tt.setWidth(100);
		tt.setAlign("right");
		tt.setFormat("##,###.00");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("附属房款");
		tt.setName("attachAmount");
		tt.setWidth(100);
		tt.setAlign("right");
		tt.setFormat("##,###.00");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("装修款");
		tt.setName("fitmentBind");
		tt.setWidth(100);
		tt.setAlign("right");
		tt.setFormat("##,###.00");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("补充协议款");
		tt.setName("sideAgreement");
		tt.setWidth(100);
		tt.setAlign("right");
		tt.setFormat("##,###.00");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("面积补差");
		tt.setName("areaPlusMoney");
		tt.setWidth(100);
		tt.setAlign("right");
		tt.setFormat("##,###.00");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("小计");
		// This column's name is a `+` expression over the seven non-loan fields, used as this
		// subtotal column's name.
		tt.setName("areaPlusMoney+sideAgreement+fitmentBind+attachAmount+depositMoney+firstPay+houseMoney");
		tt.setWidth(100);
		tt.setAlign("right");
		tt.setFormat("##,###.00");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("商业贷款");
		tt.setName("businessLoan");
		tt.setWidth(100);
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		// The span of 3 covers the commercial loan, the provident fund loan and their subtotal.
		tt.setGroupNumber2(3);
		tt.setGroupText2("贷款房款");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("公积金贷款");
		tt.setName("publicFundLoan");
		tt.setWidth(100);
		tt.setAlign("right");
		tt.setFormat("##,###.00");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("小计");
		tt.setName("publicFundLoan+businessLoan");
		tt.setWidth(100);
		tt.setAlign("right");
		tt.setFormat("##,###.00");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("房款合计");
		// The house-money total is the sum of the nine fields in the two preceding subtotals.
		tt.setName("publicFundLoan+businessLoan+areaPlusMoney+sideAgreement+fitmentBind+attachAmount+depositMoney+firstPay+houseMoney");
		tt.setWidth(120);
		tt.setAlign("right");
		tt.setFormat("##,###.00");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("代收费用");
		tt.setName("replaceMoney");
		tt.setWidth(100);
		// The group header span is 6 columns counted from this one, through the subtotal.
		tt.setGroupNumber2(6);
		tt.setGroupText2("其他");
		tt.setAlign("right");
		tt.setFormat("##,###.00");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("预约金");
		tt.setName("arrangMoney");
		tt.setWidth(100);
		tt.setAlign("right");
		tt.setFormat("##,###.00");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("预收款");
		tt.setName("preReceiveMoney");
		tt.setWidth(100);
		tt.setAlign("right");
		tt.setFormat("##,###.00");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("手续费");
		tt.setName("serviceChargeMoney");
		tt.setWidth(100);
		tt.setAlign("right");
		tt.setFormat("##,###.00");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("挞定款");
		tt.setName("tartingMoney");
		tt.setWidth(100);
		tt.setAlign("right");
		tt.setFormat("##,###.00");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("小计");
		tt.setName("replaceMoney+arrangMoney+preReceiveMoney+tartingMoney+serviceChargeMoney");
		tt.setWidth(100);
		tt.setAlign("right");
		tt.setFormat("##,###.00");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("合计");
		// The grand total adds all fourteen amount fields: the nine house-money fields plus the
		// five fields of the other group.
		tt.setName("tartingMoney+serviceChargeMoney+preReceiveMoney+arrangMoney+replaceMoney+publicFundLoan+businessLoan+areaPlusMoney+sideAgreement+fitmentBind+attachAmount+depositMoney+firstPay+houseMoney");
		tt.setWidth(120);
		tt.setAlign("right");
		tt.setFormat("##,###.00");
		list.add(tt);
		return list;
	}

	@SuppressWarnings("rawtypes")
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		// The service receives three parameters in this order: the condition map, the page size
		// and the current page.
		Map<String, String> conds = toParameterMap(queryDataList);
		Page page = getPager();
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(conds, Map.class));
		paramList.add(new ServiceParam(Integer.valueOf(page.getPageSize()), int.class));
		paramList.add(new ServiceParam(Integer.valueOf(page.getCurrentPage()), int.class));
		
		Map rs = (Map) InvokeCtrlService("findRoomReceivedSummary", paramList);
		// A null result or a missing `totalNumber` sets the total to 0, so the pager still
		// recalculates.
		int totalNumber = rs != null && rs.get("totalNumber") != null ? ((Integer) rs.get("totalNumber")).intValue() : 0;
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		// Returns null when the service returned nothing; otherwise returns the `rows` list as
		// given.
		List list = rs == null ? null : (List) rs.get("rows");	
		return list;
	}
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		JSONObject setting = super.getJqGridModel(params);
		setting.put("multiselect", false);
		setting.put("rownumbers", true);
		setting.put("footer", true);
		// Turns on a footer row and points `footerHeader` at the `projectName` column.
		setting.put("footerHeader", "projectName");
		return setting;
	}

	public int getPageSize() {
		// With `Integer.MAX_VALUE` as the page size, the grid asks for all rows as a single page.
		return Integer.MAX_VALUE;
	}
	
	@Override
	public void exportGrid() throws BfpException {
		//是否只能导出当前页面
		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		boolean isCurrentPage=false;
		if(!StringUtils.isEmpty(settings))
		{
			// Export is limited to the current page when this activity's code appears in the
			// comma-separated system parameter `exportCurrentPage`.
			isCurrentPage= Arrays.asList(settings.split(",")).contains(getMActivity().getCode());
		}
		boolean all = "all".equals(getParameter("exportPage"));
		boolean currentPage = "currentPage".equals(getParameter("exportPage"));
		// `currentPageForce` forces current-page export regardless of the system parameter, and it
		// also blocks the `all` branch below.
		if ("currentPageForce".equals(getParameter("exportPage"))) {
			isCurrentPage = true;
			currentPage = true;
		}
		String property = getParameter("property");
		property = property == null ? "" : property;
		
		// Grid settings are cached per property under `jqgridParams_<property>`; if they are
		// absent, they are rebuilt from `getJqGridModel`.
		JSONObject setting = (JSONObject) getBfpActivityContext().get(new StringBuilder("jqgridParams_").append(property).toString());
		if (setting == null) {
			setting = getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property", property).get()));
		}
		Map tb = null;
		Page page = getPager();
		int cp = page.getCurrentPage();
		int ps = page.getPageSize();
		String dataKey = (String) setting.get("dataKey");
		// The grid's current rows are saved so the re-query below cannot change what the screen
		// shows.
		List oldList = (List) getBfpActivityContext().get(dataKey);
		try {
			//需要导出全部数据时重新查询
			if(!isCurrentPage||
					all&&!currentPage){
				// Page 0 with the maximum page size makes `queryData` load every row into the
				// context under `dataKey`.
				page.setCurrentPage(0);
				page.setPageSize(Integer.MAX_VALUE);
				page.autoCalculate();
				queryData();
			}
			List dataList = (List) getBfpActivityContext().get(dataKey);
			tb = getJqGridJsonData(setting, dataList, page);
		} finally {
			// Pager values and the saved row list are restored even when the query or conversion
			// throws, leaving the interactive grid as it was.
			page.setCurrentPage(cp);
			page.setPageSize(ps);
			page.autoCalculate();
			getBfpActivityContext().put(dataKey, oldList);
		}
		// A non-empty property is appended to the class code after a dot, for example `X.detail`
		// for property `detail`.
		String mClassCode = StringUtils.isEmpty(property) ? getMClassCode() : new StringBuilder(String.valueOf(getMClassCode())).append(".").append(property).toString();
		Map sheetData = getSheetData(getMActivity().getName(), mClassCode, setting, tb == null ? null : (List) tb.get("rows"));
		// The file name is the activity code followed by `_data`, exported as a single sheet.
		String filePath = exportGrid(new StringBuilder(String.valueOf(getMActivityCode())).append("_data").toString(), CollectionUtils.list(new Object[] { sheetData }));
		addInitData("exportFilePath", filePath);
	} 
	
	
	
	/**
	 * Writes every sheet map (`sheetName`, `setting.colModelTemp`, `rows` and an optional
	 * `protection` flag) into one xlsx workbook and returns a URL under the host URL. A null or
	 * empty list throws `IllegalArgumentException`.
	 */
	public String exportGrid(String fileName, List sheetDatas) throws BfpException {
		if (sheetDatas == null || sheetDatas.isEmpty()) {
			throw new IllegalArgumentException("the parameter is invalid!");
		} else {		
			POIExcel tool = null;
			 
			try
			{
				String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
				// A leading slash or backslash is removed because the directory is appended
				// directly after the host real path.
				tempfile = tempfile.startsWith("\\") || tempfile.startsWith("/") ? tempfile.substring(1) : tempfile;
				// Each export gets its own uuid subdirectory, so two exports with the same
				// activity code write to different paths.
				String filePath = new StringBuilder(String.valueOf(ServiceContext._singleton().getHostRealPath())).append(tempfile).append(File.separator).append(StringUtils.uuid()).append(File.separator).append(fileName).append(".xlsx").toString();
				tool = POIExcel._instance();
				tool.createExcel(filePath);
				for (Iterator it = sheetDatas.iterator(); it.hasNext();) {
					Map sheetData = (Map) it.next();
					String sheetName = (String) sheetData.get("sheetName");
					tool.createSheet(sheetName);
					Map setting = (Map) sheetData.get("setting");
					List colModel = (List) setting.get("colModelTemp");
					// Column `i` in `colModelTemp` maps to sheet column `i`; a width is applied
					// only when present, and hidden model columns are hidden in the sheet.
					for (int i = 0; i < colModel.size(); i++) {
						Map model = (Map) colModel.get(i);
						if (model.get("width") != null) {
							tool.setColumnWidthPX(i, NumberUtils.getInt(model.get("width")));
						}
						if (Boolean.TRUE.equals(model.get("hidden")))
							tool.hideCol(i);
					}

					List rows = (List) sheetData.get("rows");
					for (int i = 0; i < rows.size(); i++) {
						Map row = (Map) rows.get(i);
						// Null rows and null cells are skipped, leaving those positions empty
						// while later rows keep their indexes.
						if (row != null) {
							List cells = (List) row.get("cells");
							String cellstyle = (String) row.get("cellstyle");
							for (int j = 0; j < cells.size(); j++) {
								Map cell = (Map) cells.get(j);
								if (cell != null) {
									String style = cellstyle == null ? "" : cellstyle;
									// The row style comes first and the cell style is appended
									// after a semicolon; for example, row `a` and cell `b` give
									// `a;b`.
									style = cell.get("style") == null ? style : new StringBuilder(String.valueOf(style)).append(";").append(cell.get("style")).toString();
									tool.setValue(i, j, cell.get("value"), style);
								}
							}

							tool.setRowStyle(i, (String) row.get("style"));
						}
					}

					boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
					if (protection) {
						// Protected sheets use the system parameter `tkey` as the protection
						// password.
						String password = SystemParametersUtil.getInstance().getValue("tkey");
						tool.setSheetProtection(password);
					}
				}

				// The freeze pane is set once, after every sheet has been written.
				tool.setCreateFreezePane(1, 0, 1, 0);
				File file = tool.save();
				// The URL path is the file path with the host real path removed and backslashes
				// turned into slashes, prefixed by the host URL and a slash.
				String url = file.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");
				return new StringBuilder(String.valueOf(ServiceContext._singleton().getHostUrl())).append("/").append(url.replace("\\", "/")).toString();
			} catch (Exception e) {
				e.printStackTrace();
				// Any failure is rethrown as a BfpException carrying the original message and
				// exception.
				throw new BfpException(e.getMessage(), e);
			}
			finally
			{
				// The tool is closed whether saving succeeded or not; a close failure is printed
				// and does not replace the result or the thrown error.
				try {
					if(tool!=null)
						tool.close();
				} catch (IOException e) {

					e.printStackTrace();
				}
			}
		}
	}
}
