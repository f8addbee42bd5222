/*
 * Builds a sales statistics report grid on ReportJqMain. getConditionList defines the filter form.
 * getTableTitle runs queryData, then defines the columns and stores their count and area sum
 * expressions under the context key "sumSql". queryDataList adds money sums for the components
 * picked in the "money" filter and calls the "findSaleStatisticsTablePage" service. It feeds the
 * total count to the pager and caches the service's "sum" map, which getFooterData returns as the
 * grid footer. exportGrid writes the grid rows to an .xlsx file and returns its URL.
 */
package org.evlaren.crm.finance.main;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.office.utils.POIExcel;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.utils.Page;

/**
 * 销售统计表
 *
 */
public class SaleReportMain extends ReportJqMain {

	@Override
	public void changeCompany() throws BfpException {
		super.changeCompany();
	}

	@Override
	public void setQeruySchemeParam() throws BfpException {
		// Only the project prompt gets a where fragment, which limits the projects offered to the
		// chosen company.
		String component = getParameter("component");
		if ("project".equals(component)) {
			//项目下拉框组件
			String company = getParameter("company");
			if (!StringUtils.isEmpty(company)) {
				// Single quotes in the company value are doubled so the value stays inside the
				// quoted literal, e.g. a'b becomes a''b.
				getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder(" and ProjectVO.company.oid='").append(company.replace("'", "''")).append("' ").toString());
			}
		}
		super.setQeruySchemeParam();
	}

	/**
	 * Returns five conditions in display order: a required company defaulting to the current
	 * company, an optional multi-select project, a date range defaulting to the current month, and
	 * two advanced selects written as raw HTML.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<>();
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
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setNullProperty(true);
		condition.setMulti(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaSaleQuerty");
		variable.setDisplayProperty("name");
		// Selected projects are passed on as their codes, not their oids.
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		conditionList.add(condition);

		//统计期间(月)
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		Calendar c = Calendar.getInstance();
		c.add(Calendar.MONTH, 0);
		//获得月初
		c.set(Calendar.DAY_OF_MONTH, 1);
		String first = format.format(c.getTime());
		Calendar c1 = Calendar.getInstance();
		//获得月末
		c1.set(Calendar.DAY_OF_MONTH, c1.getActualMaximum(Calendar.DAY_OF_MONTH));
		String last = format.format(c1.getTime());
		condition = new ReportCondition();
		condition.setProperty("begindate");
		condition.setLabel("统计期间从");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setDefalutValue(first);
		conditionList.add(condition);
		condition = new ReportCondition();
		condition.setProperty("enddate");
		condition.setLabel("至");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setDefalutValue(last);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("scheme");
		condition.setLabel("分析类型");
		StringBuffer sb3 = new StringBuffer();
		// The option values 2, 3 and 5 are what is sent as the "scheme" parameter; the visible
		// labels are not sent.
		sb3.append("<select name ='scheme'  class='sel' style='width:120px;'>")
				.append("<option selected value='2'>业态</option>")
				.append("<option value='3'>户型</option>")
				.append("<option value='5'>楼座</option>");
		sb3.append("</select>");
		condition.setComp(sb3.toString());
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("money");
		condition.setLabel("金额组成");
		sb3 = new StringBuffer();
		// queryDataList turns each selected value n here into the terms A3n, B3n and C3n of the
		// money sums.
		sb3.append("<select name ='money' class='sel' style='width:120px;' multiple>")
				.append("<option selected value='1'>房屋成交总价</option>")
				.append("<option selected value='2'>装修总价</option>")
				.append("<option selected value='3'>补充协议总价</option>");
		sb3.append("</select>");
		condition.setComp(sb3.toString());
		condition.setWidth(367);
		condition.setMulti(true);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		return conditionList;
	}

	@Override
	public void queryData() throws BfpException {
		super.queryData();
	}

	@SuppressWarnings("deprecation")
	public List<ReportQueryTitle> getTableTitle() {
		try {
			// The query runs before the columns are built. If it reaches queryDataList, that call
			// sees only the "sumSql" an earlier call left in the context. Failures are printed and
			// the columns are still returned.
			queryData();
		} catch (BfpException e) {
			e.printStackTrace();
		}

		List<ReportQueryTitle> list = new ArrayList<>();
		ReportQueryTitle tt = new ReportQueryTitle();
		// Gets "sum(X) name," for each count and area column. The money columns are added later by
		// queryDataList, and the unit price columns get no sum.
		String sumSql = "";
		tt = new ReportQueryTitle();
		tt.setDisplay("nOid");
		tt.setName("oid");
		tt.setWidth(200);
		tt.setHidden(true);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("序号");
		tt.setName("index");
		tt.setWidth(40);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("项目");
		tt.setName("project");
		tt.setWidth(150);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("分析类型");
		tt.setName("typename");
		tt.setWidth(120);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("套数");
		tt.setName("subSetSum");
		tt.setFormat("##,###");
		tt.setGroupText2("当期认购数据");
		tt.setGroupNumber2(4);
		tt.setWidth(90);
		list.add(tt);
		sumSql += "sum(A1) " + tt.getName() + ",";
		tt = new ReportQueryTitle();
		tt.setDisplay("建筑面积");
		tt.setName("subAreaSum");
		tt.setWidth(90);
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		list.add(tt);
		sumSql += "sum(A2) " + tt.getName() + ",";
		tt = new ReportQueryTitle();
		tt.setDisplay("成交总价");
		tt.setName("subMoneySum");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(100);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("建筑单价");
		tt.setName("subAreaPrice");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(90);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("套数");
		tt.setName("contractSetSum");
		tt.setFormat("##,###");
		tt.setGroupText2("当期签约数据");
		tt.setGroupNumber2(4);
		tt.setWidth(90);
		list.add(tt);
		sumSql += "sum(B1) " + tt.getName() + ",";
		tt = new ReportQueryTitle();
		tt.setDisplay("建筑面积");
		tt.setName("contractAreaSum");
		tt.setWidth(90);
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		list.add(tt);
		sumSql += "sum(B2) " + tt.getName() + ",";
		tt = new ReportQueryTitle();
		tt.setDisplay("成交总价");
		tt.setName("contractMoneySum");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(100);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("建筑单价");
		tt.setName("contractAreaPrice");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(90);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("套数");
		tt.setName("stockSetSum");
		tt.setFormat("##,###");
		tt.setGroupText2("库存数据");
		tt.setGroupNumber2(4);
		tt.setWidth(90);
		list.add(tt);
		sumSql += "sum(C1) " + tt.getName() + ",";
		tt = new ReportQueryTitle();
		tt.setDisplay("建筑面积");
		tt.setName("stockAreaSum");
		tt.setWidth(90);
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		list.add(tt);
		sumSql += "sum(C2) " + tt.getName() + ",";
		tt = new ReportQueryTitle();
		tt.setDisplay("金额");
		tt.setName("stockMoneySum");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(100);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("建筑单价");
		tt.setName("stockAreaPrice");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(90);
		list.add(tt);
		// Stores "sum(A1) subSetSum,sum(A2) subAreaSum,sum(B1) contractSetSum,sum(B2)
		// contractAreaSum,sum(C1) stockSetSum,sum(C2) stockAreaSum," with its trailing comma, for
		// queryDataList to complete.
		getBfpActivityContext().put("sumSql",sumSql);
		return list;
	}


	@SuppressWarnings("unchecked")
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		Page page = getPager();
		Map<String, String> Conds = toParameterMap(queryDataList);
		String sumSql= (String) getBfpActivityContext().get("sumSql");
		// Without a stored "sumSql" no sums are built and the service gets only the filter values.
		if (StringUtils.isNotEmpty(sumSql)){
			// An empty money filter counts only component 1.
			String[] Moneys =  StringUtils.isEmpty(Conds.get("money"))?new String[]{"1"}:Conds.get("money").toString().split(",");
			String A3="",B3="",C3="";
			if (Moneys!=null && Moneys.length>0){
				for (int i=0;i<Moneys.length;i++){
					String id = Moneys[i];
					// Ids that are not all digits are skipped, so only digits are put into the sum
					// expressions.
					if (!id.matches("\\d+")) {
						continue;
					}
					A3 += "A3"+id+"+";
					B3 += "B3"+id+"+";
					// Component 2 never adds to the stock money sum.
					if (!id.equals("2")){
						C3 += "C3"+id+"+";
					}
				}
			}else{
				A3="A31";
				B3="B31";
				C3="C31";
			}
			// With money "1,2,3" the sums become A31+A32+A33, B31+B32+B33 and C31+C33.
			if (A3.endsWith("+"))
				A3 = A3.substring(0, A3.length()-1);
			if (B3.endsWith("+"))
				B3 = B3.substring(0, B3.length()-1);
			if (C3.endsWith("+"))
				C3 = C3.substring(0, C3.length()-1);
			// If every id was skipped, "0" keeps each sum() argument non-empty.
			if(A3.equals("")) A3="0";
			if(B3.equals("")) B3="0";
			if(C3.equals("")) C3="0";
			sumSql +="sum("+A3+") subMoneySum ,";
			sumSql +="sum("+B3+") contractMoneySum ,";
			sumSql +="sum("+C3+") stockMoneySum ,";
			// The last trailing comma is removed so the list of sum expressions ends on a term.
			if (sumSql.endsWith(","))
				sumSql = sumSql.substring(0, sumSql.length()-1);
			Conds.put("sumSql",sumSql);
		}

		List paramList = new ArrayList();
		paramList.add(new ServiceParam(Conds, Map.class));
		paramList.add(new ServiceParam(page.getPageSize(),int.class));
		paramList.add(new ServiceParam(page.getCurrentPage(),int.class));
		// The service arguments are, in order, the condition map, the page size and the current
		// page.
		Map rs = (Map) InvokeCtrlService("findSaleStatisticsTablePage", paramList);
		// A missing result or missing "totalNumber" sets the pager total to 0.
		int totalNumber = rs==null||rs.get("totalNumber")==null?0:(Integer) rs.get("totalNumber");
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		// 缓存 金额合计
		getBfpActivityContext().put("sum", rs==null?null:rs.get("sum"));
		List list = rs==null?null:(List) rs.get("rows");
		return list;
	}

	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException{
		JSONObject setting = super.getJqGridModel(params);
		// The footer row is filled with the totals from getFooterData.
		setting.put("footer", true); //显示标题行改统计汇总行
		setting.put("multiselect", false);
		setting.put("rownumbers", false);
		return setting;
	}

	public int getPageSize(){
		// Any caller that sizes pages from this value gets all rows on one page.
		return Integer.MAX_VALUE;
	}

	@Override
	@SuppressWarnings("rawtypes")
	protected List initComboboxDatas(String property,MQueryScheme mQueryScheme) throws BfpException {
		return super.initComboboxDatas(property, mQueryScheme);
	}

	/**
	 * Exports the grid to an .xlsx file and sends its URL back under "exportFilePath".
	 */
	@Override
	public void exportGrid() throws BfpException {
		//是否当前页导出(配置方式/method方式)
		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		boolean isCurrentPage = false;
		if (!StringUtils.isEmpty(settings)) {
			// The "exportCurrentPage" system parameter is a comma-separated list of activity codes
			// that export only the current page.
			isCurrentPage = Arrays.asList(settings.split(",")).contains(getMActivity().getCode());
		}

		boolean all = "all".equals(getParameter("exportPage"));
		boolean currentPage = "currentPage".equals(getParameter("exportPage"));
		// "currentPageForce" forces a current-page export whatever the system parameter says.
		if ("currentPageForce".equals(getParameter("exportPage"))) {
			isCurrentPage = true;
			currentPage = true;
		}

		String property = getParameter("property");
		property = property == null ? "" : property;
		//单表导出的要怀疑是否支持多表
		JSONObject setting = (JSONObject) getBfpActivityContext().get("jqgridParams_" + property);
		if (setting == null) {
			// If no grid settings are cached for this property, they are rebuilt from
			// getJqGridModel.
			setting = getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property", property).get()));
		}
		Map tb = null;
		Page page = getPager();
		int cp = page.getCurrentPage();
		int ps = page.getPageSize();
		String dataKey = (String) setting.get("dataKey");

		//页面如果需要支持两表以上分页，这里的缓存key要改，否则此处值会被覆盖
		List oldList = (List) getBfpActivityContext().get(dataKey);
		try {
			// All rows are fetched unless a current-page export applies and the request did not
			// ask for "all" without "currentPage".
			if (!isCurrentPage || (all && !currentPage)) {
				page.setCurrentPage(0);
				page.setPageSize(Integer.MAX_VALUE);
				page.autoCalculate();
				queryData();
			}
			List dataList = (List) getBfpActivityContext().get(dataKey);
			tb = getJqGridJsonData(setting, dataList, page);
		} finally {
			// The pager and cached rows are restored even when the export fails, so the on-screen
			// grid keeps its paging and data.
			page.setCurrentPage(cp);
			page.setPageSize(ps);
			page.autoCalculate();
			//页面如果需要支持两表以上分页，这里的缓存key要改，否则此处值会被覆盖
			getBfpActivityContext().put(dataKey, oldList);
		}

		// A non-empty property is appended to the class code after a dot.
		String mClassCode = StringUtils.isEmpty(property) ? getMClassCode() : (getMClassCode() + "." + property);
		Map sheetData = getSheetData(getMActivity().getName(), mClassCode, setting, tb==null?null:(List) tb.get("rows"));
		String filePath = exportGrid(getMActivityCode() + "_data", CollectionUtils.list(new Object[]{sheetData}));
		addInitData("exportFilePath", filePath);
	}

	/**
	 * Writes each sheet map (sheetName, setting.colModelTemp, rows, protection) to a new workbook.
	 * It returns the file's URL under the host URL and throws IllegalArgumentException when there
	 * are no sheets.
	 */
	public String exportGrid(String fileName, List sheetDatas) throws BfpException {
		if (sheetDatas == null || sheetDatas.isEmpty()) {
			throw new IllegalArgumentException("the parameter is invalid!");
		}
		POIExcel tool = null;
		try {
			String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
			// The leading separator is removed so the directory joins onto the host real path,
			// e.g. "/temp" becomes "temp".
			tempfile = tempfile.startsWith("\\") || tempfile.startsWith("/") ? tempfile.substring(1) : tempfile;
			// A uuid folder keeps exports with the same file name from overwriting each other.
			String filePath = ServiceContext._singleton().getHostRealPath() + tempfile + File.separator + StringUtils.uuid() + File.separator + fileName + ".xlsx";
			tool = POIExcel._instance();
			tool.createExcel(filePath);
			for (Iterator it = sheetDatas.iterator(); it.hasNext(); ) {
				Map sheetData = (Map) it.next();
				String sheetName = (String) sheetData.get("sheetName");
				tool.createSheet(sheetName);
				Map setting = (Map) sheetData.get("setting");
				List colModel = (List) setting.get("colModelTemp");
				// Column widths and hidden flags follow the column model's order, by index.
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
								String style = cellstyle == null ? "" : cellstyle;
								// The row's cellstyle comes first and the cell's own style is
								// joined after it, e.g. "a" and "b" give "a;b".
								style = cell.get("style") == null ? style : (style + ";" + cell.get("style"));
								tool.setValue(i, j, cell.get("value"), style);
							}
						}
						// The row style is applied after the row's cells are written.
						tool.setRowStyle(i, (String) row.get("style"));
					}
				}
				//保护页面
				boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
				if (protection) {
					// Protected sheets are locked with the password in the "tkey" system
					// parameter.
					String password = SystemParametersUtil.getInstance().getValue("tkey");
					tool.setSheetProtection(password);
				}
			}
			tool.setCreateFreezePane(3, 4, 2, 4);
			File file = tool.save();

			// The host real path is removed and backslashes become slashes, so the file path
			// becomes a path under the host URL.
			String url = file.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");
			return ServiceContext._singleton().getHostUrl() + "/" + url.replace("\\", "/");
		} catch (Exception e) {
			e.printStackTrace();
			// The new exception takes e itself as its cause.
			throw new BfpException(e.getMessage(), e);
		} finally {
			try {
				// The workbook is closed on both success and failure, and a failure to close is
				// only printed.
				if (tool != null)
					tool.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * 返回合计信息至前台，前台js自动插入表格页尾，固定方法
	 */
	public void getFooterData() {
		// Puts the cached sums, as JSON, into "returnValue" for the grid footer; it adds nothing
		// when no sums are cached.
		setUiEvent(true);
		Map sum = (Map) getBfpActivityContext().get("sum");
		if (sum != null) {
			// "共计" is written into the index column so the footer row has a label.
			sum.put("index","共计");
			String json = Jacksons.toJson(sum);
			addInitData("returnValue", json);
		}
	}

}
