/*
 * Builds a project sales statistics grid: a company and a project filter, grouped column titles,
 * one SQL query that rolls up rooms per stage, building and property type with signed-contract and
 * collection figures, a totals footer, and Excel export. Calls share state through the activity
 * context. getTableTitle stores "sumSql", which queryDataList splices into its totals query, so
 * titles have to be built before data is queried. queryDataList stores the totals row under "sum",
 * which getFooterData and exportGrid read afterwards.
 */
package org.evlaren.crm.sale.main;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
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

/**
 * 项目销售情况统计表
 */
public class ProjectSaleInfoReportMain extends ReportJqMain {
	public ProjectSaleInfoReportMain() {}

	@Override
	public void setQeruySchemeParam() throws BfpException {
		String component = getParameter("component");
		// Only the project prompt is narrowed to the chosen company. Single quotes are doubled so
		// the oid stays one string literal. With no company, the clause compares against null
		// instead.
		if ("project".equals(component)) {
			String company = getParameter("company");
			if (!StringUtils.isEmpty(company)) getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid='" + company.replace("'", "''") + "' ");
			else getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid=null ");
		}
		// The custom where clause is put into the context before delegating to the base class.
		super.setQeruySchemeParam();
	}

	@Override
	public void changeCompany() throws BfpException {
		// Looks up the submitted oid in the company list cached under initialData. Only a match
		// switches the current company and returns true. An empty oid, missing initial data or an
		// unknown oid leaves the company as it was and adds no returnValue.
		setUiEvent(true);
		String companyoid = getParameter("company");
		if (!StringUtils.isEmpty(companyoid)) {
			Map initialdata = (Map) getBfpActivityContext().get("initialData");
			if (initialdata != null) {
				List<CompanyVO> list = ((List<CompanyVO>) initialdata.get("company"));
				CompanyVO company = null;
				if (list != null) {
					for (CompanyVO c : list) {
						if (companyoid.equals(c.getOid())) {
							company = c;
							break;
						}
					}
				}
				if (company != null) {
					setCompany(company);
					addInitData("returnValue", true);
				}
			}
		}
	}

	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		RelativeVariable variable = new RelativeVariable();

		// 公司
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
		// Defaults to the current company's oid, but a non-empty "companyCond" in the context
		// overrides it just below.
		condition.setDefalutValue(getCompany().getOid());
		condition.setAdvancedConditio(false); // 设置该查询条件不出现在‘更多选项’中。
		String companyCond = (String) getBfpActivityContext().get("companyCond");
		if (StringUtils.isNotEmpty(companyCond))
			condition.setDefalutValue(companyCond);
		conditionList.add(condition);

		// 项目
		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		// A fresh RelativeVariable is needed here because the company condition still holds the
		// previous one. Reusing it would rewrite the company prompt's schema and hidden property.
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaSaleQuerty");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false); // 设置该查询条件不出现在‘更多选项’中。
		condition.setMulti(false);
		conditionList.add(condition);
		return conditionList;
	}

	/**
	 * Each summable column appends "sum(name) name," to sumSql. The derived ratios totalPrice,
	 * saleRate and skRate are skipped, because summing averages or percentages gives nonsense.
	 * After totalNum and totalArea, sumSql is "sum(totalNum) totalNum,sum(totalArea) totalArea,".
	 */
	public List<ReportQueryTitle> getTableTitle() {
		String sumSql = "";
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();

		// 期数
		tt = new ReportQueryTitle();
		tt.setDisplay("期数");
		tt.setName("stagesName");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("楼座");
		tt.setName("buildingName");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("业态");
		tt.setName("propertyName");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("总套数");
		tt.setName("totalNum");
		// The group count of 4 equals the columns from here through totalAmount. The later groups
		// follow the same pattern: 4 for saleNum through saleRate, and 2 for skAmount and skRate.
		tt.setGroupNumber2(4);
		tt.setGroupText2("基本数据");
		tt.setAlign("center");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

		tt = new ReportQueryTitle();
		tt.setDisplay("总面积");
		tt.setName("totalArea");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

		tt = new ReportQueryTitle();
		tt.setDisplay("均价");
		tt.setName("totalPrice");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("总货值");
		tt.setName("totalAmount");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

		tt = new ReportQueryTitle();
		tt.setDisplay("已签约套数");
		tt.setName("saleNum");
		tt.setGroupNumber2(4);
		tt.setGroupText2("签约情况");
		tt.setAlign("center");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

		tt = new ReportQueryTitle();
		tt.setDisplay("已签约面积");
		tt.setName("saleArea");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

		tt = new ReportQueryTitle();
		tt.setDisplay("已签约货值");
		tt.setName("saleAmount");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

		tt = new ReportQueryTitle();
		tt.setDisplay("整体去化率");
		tt.setName("saleRate");
		tt.setWidth(100);
		tt.setAlign("center");
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("回款金额");
		tt.setName("skAmount");
		tt.setFormat("###,###.00");
		tt.setGroupNumber2(2);
		tt.setGroupText2("回款情况");
		tt.setAlign("center");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

		tt = new ReportQueryTitle();
		tt.setDisplay("回款比率");
		tt.setName("skRate");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);

		// The trailing comma is stripped so the list can follow "stagesName," in the totals SELECT
		// without a syntax error.
		if (sumSql.endsWith(",")) sumSql = sumSql.substring(0, sumSql.length() - 1);
		getBfpActivityContext().put("sumSql", sumSql);
		return list;
	}

	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		String company = null;
		String project = null;

		Page page = getPager();

		//获取查询条件
		if (queryDataList != null) {
			ReportQueryData qd;
			for (Iterator<ReportQueryData> it = queryDataList.iterator(); it.hasNext();) {
				qd = it.next();
				// Null or empty values are skipped, so an unset filter leaves company or project
				// null.
				if (qd.getQueryValue() == null || "".equals(qd.getQueryValue())) continue;

				if ("company".equals(qd.getProperty())) {
					company = (String) qd.getQueryValue();
				} else if ("project".equals(qd.getProperty())) {
					project = (String) qd.getQueryValue();
				}
			}
		}

		Map rs = new HashMap();
		String companyCond = StringUtils.isEmpty(company) ? "" : " and xsd.fcompanyOid='" + company.replace("'", "''") + "' ";
		// With no project chosen, the IN list becomes a subquery over getProjectAuthorizeTable for
		// the current user's code. Otherwise the comma-separated project value is turned into an
		// SQL IN value list. The same condition is used twice in the query.
		String projectCond = StringUtils.isEmpty(project) ? " (select foid from getProjectAuthorizeTable('" + getUser().getCode().replace("'", "''") + "')) " : StringUtils.commaStrToSqlInValue(project.replace("'", "''"));
		// The inner query groups rooms with fStatus 3 by stage, building and property type. It
		// counts rooms with Sum(1) and sums area and FroomLowPrice. Rooms joined to a TSUBSCRIBEV
		// row (voucher type 3, status 2 or 3) add to the signed count, and area or amount plus
		// their difference columns. Collections come from a per-room subquery summing line
		// amounts. The outer query derives the ratios and returns 0 when a divisor is 0. For
		// example, 20 rooms with 5 signed gives saleRate 25.00.
		String sql = "Select *, \t(Case When totalArea <> 0 then Convert(numeric(14,2),totalAmount / totalArea) else 0 End) as totalPrice, \t(Case When totalNum <> 0 then Convert(numeric(14,2),saleNum * 100.0 / totalNum) else 0 End) as saleRate, \t(Case When saleAmount <> 0 then Convert(numeric(14,2),skAmount * 100.0 / saleAmount) else 0 End) as skRate From ( \tSelect fq.fcode as stagesCode,isnull(fq.fname,'') as stagesName,lz.fCode as buildingCode,lz.fName as buildingName,yt.fName as propertyName,fw.FPROJECTSTAGES,fw.fPropertyType,fw.FBUILDING, \t\tSum(1) as totalNum,Sum(fw.FBUILDAREA) as totalArea,Sum(fw.FroomLowPrice) as totalAmount, \t\tSum(Case When qy.foid is NULL then 0 else 1 End) as saleNum,Sum(Case When qy.foid is NULL then 0 else qy.FBUILDAREA + qy.fbuildAreaDiff End) as saleArea, \t\tSum(Case When qy.foid is NULL then 0 else qy.FsaleRoomAmount + qy.fareaDiffAmount End) as saleAmount, \t\tSum(isnull(sk.skAmount,0)) as skAmount \tFrom TROOM fw \tInner Join TBUILDING lz On fw.FBUILDING = lz.fOid \tLeft Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid \tLeft Join TPROJECTSTAGES fq On fw.FPROJECTSTAGES = fq.fOid \tLeft Join TSUBSCRIBEV qy On fw.fOid = qy.FROOM and qy.fsaleVoucherType = 3 and qy.fStatus in (2,3) \tLeft Join ( \t\tselect skd.FROOM,Sum(skmx.FAMOUNT) as skAmount  \t\tfrom TSALEFINANCECOLLECTMAKE skd   \t\tInner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent \t\tInner Join TROOM fw On skd.FROOM = fw.fOid \t\tInner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.foid \t\tWhere skd.FCOLLECTTYPE in (6,7) and skd.fstatus in (2,3) and kx.finExpenseProperty in (1,2,3,4,5,81)  \t\t\tand skd.FPROJECT in " + 
									projectCond + 
						"\t\tGroup by skd.FROOM " + 
						"\t) sk On fw.fOid = sk.FROOM " + 
						"\tWhere fw.FPROJECT in " + projectCond + " and fw.fStatus = 3  " + 
						"\tGroup by fq.fcode,fq.fname,lz.fCode,lz.fName,yt.fName,fw.FPROJECTSTAGES,fw.fPropertyType,fw.FBUILDING " + 
						") A ";

		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
		// The whole result is fetched only so its size can serve as the row total for paging.
		List ds = findBySQL(sql);

		// 总条数
		rs.put("totalNumber", ds.size());

		String sumSql = (String) getBfpActivityContext().get("sumSql");

		IBfpDao dom = (IBfpDao) BeanFactoryUtil._singleton().getBean("bfpDao");
		// Wraps the report query, applies the sumSql column sums, and labels the single row
		// '公司合计'. Rows whose stagesName or propertyName is 'ZZZ' are excluded from the totals.
		List sumMap = dom.findBySQL("select '公司合计' as stagesName," + sumSql + " from (" + sql + ") tb Where isnull(stagesName,'') <> 'ZZZ' and isnull(propertyName,'') <> 'ZZZ' ", true);
		if (sumMap.size() > 0) {
			rs.put("sum", sumMap.get(0));
		}
		// Stored even when no totals row came back, so a total left from an earlier query is
		// replaced by null.
		getBfpActivityContext().put("sum", rs.get("sum"));

		// Fetches only the current page, ordered by stagesCode, buildingName and propertyName so
		// page boundaries stay stable between requests.
		List data = dao.findBySQLPage(sql, " stagesCode,buildingName,propertyName ", page.getPageSize(), page.getCurrentPage());
		rs.put("rows", data);

		// 总页数等分页数据
		int totalNumber = rs != null && rs.get("totalNumber") != null ? ((Integer) rs.get("totalNumber")).intValue() : 0;
		// The page count is recalculated from the full row count taken above.
		page.setTotalNumber(totalNumber);
		page.autoCalculate();

		// 数据ROWS
		List list = rs == null ? null : (List) rs.get("rows");

		// 返回数据
		return list;
	}

	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		JSONObject setting = super.getJqGridModel(params);
		// Turning the footer on makes the grid show the row that getFooterData supplies.
		setting.put("footer", true);
		setting.put("multiselect", false);
		setting.put("rownumWidth", 50); // 显示序号占的长度
		setting.put("rownumbers", true); // 显示序号
		return setting;
	}

	public int getPageSize() {
		// The grid shows 100 rows per page, unless exportGrid temporarily enlarges the page.
		return 100;
	}

	/**
	 * 查询合计
	 */
	public void getFooterData() {
		// Expects a map under "sum", so a query must already have stored a totals row. The label
		// goes in "rn", which puts "共计" in the row-number column. The map is then serialized to
		// JSON for the client.
		setUiEvent(true);
		Map sum = (Map) getBfpActivityContext().get("sum");
		sum.put("rn", "共计");
		String json = Jacksons.toJson(sum);

		addInitData("returnValue", json);
	}

	@Override
	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList, Page page) throws BfpException {
		JSONObject jsonObject = super.getJqGridJsonData(params, dataList, page);
		// 处理小计行的样式
		JSONArray jsonArray = (JSONArray) jsonObject.get("rows");
		// An empty or missing rows array is returned as the base class built it.
		if (jsonArray == null || jsonArray.isEmpty()) return jsonObject;

		JSONObject jsonobj;
		String columnname = "";
		for (int i = 0; i < jsonArray.size(); i++) {
			jsonobj = (JSONObject) jsonArray.get(i);
			String tempValue = jsonobj.getString("stagesName");

			// Only rows whose stagesName is exactly "项目合计" get the background color entries added.
			if (StringUtils.isNotEmpty(tempValue) && tempValue.equals("项目合计")) {
				jsonobj.accumulate("stagesNameColor", "#FFEBCD");
				jsonobj.accumulate("monthSaleNumColor", "#FFEBCD");
				jsonobj.accumulate("monthSaleAreaColor", "#FFEBCD");
				jsonobj.accumulate("monthSaleAmountColor", "#FFEBCD");
				jsonobj.accumulate("monthSaleOneTimeColor", "#FFEBCD");
				jsonobj.accumulate("monthSaleLoanColor", "#FFEBCD");
				jsonobj.accumulate("yearSaleNumColor", "#FFEBCD");
				jsonobj.accumulate("yearSaleAreaColor", "#FFEBCD");
				jsonobj.accumulate("yearSaleAmountColor", "#FFEBCD");
				jsonobj.accumulate("yearSaleOneTimeColor", "#FFEBCD");
				jsonobj.accumulate("yearSaleLoanColor", "#FFEBCD");
				jsonobj.accumulate("monthAmountColor", "#FFEBCD");
				jsonobj.accumulate("yearAmountColor", "#FFEBCD");
			}

		}
		return jsonObject;
	}

	/**
	 * 导出表格数据到EXCEL，并在末尾附加合计行
	 */
	@Override
	public void exportGrid() throws BfpException {
		// 有些grid不希望导出全部数据，可以配置exportCurrentPage系统参数来配置这些grid
		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		// The exportCurrentPage parameter is a comma-separated list of activity codes. A grid
		// listed there exports only its current page unless the request asks for all rows.
		boolean isCurrentPage = false;
		if (!StringUtils.isEmpty(settings)) {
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
		// Reuses the grid model cached per property, and rebuilds it from the property only when
		// none is cached.
		JSONObject setting = (JSONObject) getBfpActivityContext().get("jqgridParams_" + property);
		if (setting == null) {
			setting = getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property", property).get()));
		}
		Map tb = null;
		Page page = getPager();
		int cp = page.getCurrentPage();
		int ps = page.getPageSize();
		String dataKey = (String) setting.get("dataKey");
		// Keeps the displayed data list so it can be restored once the export has run.
		List oldList = (List) getBfpActivityContext().get(dataKey);
		try {
			// grid未限制为只导出当前页，或要求导出全部数据时，重新查询全部数据
			if (!isCurrentPage || (all && !currentPage)) {
				// Page 0 with a page size of Integer.MAX_VALUE makes queryData fetch every row as
				// one page. A grid not listed in the parameter always refetches. A listed grid
				// refetches only when exportPage is "all".
				page.setCurrentPage(0);
				page.setPageSize(Integer.MAX_VALUE);
				page.autoCalculate();
				queryData();
			}
			List dataList = (List) getBfpActivityContext().get(dataKey);
			Map sum = (Map) getBfpActivityContext().get("sum");
			if (sum != null) {
				// The totals map and the data list are copied before relabeling and appending.
				// This keeps the "sum" map used by the footer and the cached list unchanged.
				sum = new HashMap(sum);
				sum.put("stagesName", "共计");
				dataList = new ArrayList(dataList);
				dataList.add(sum);
			}
			tb = getJqGridJsonData(setting, dataList, page);
		} finally {
			// Restores the page position, page size and cached rows even if the export query
			// fails. Otherwise the grid would be left showing one huge page.
			page.setCurrentPage(cp);
			page.setPageSize(ps);
			page.autoCalculate();
			getBfpActivityContext().put(dataKey, oldList);
		}
		// Grids with a property use a class code of the form "<class>.<property>".
		String mClassCode = StringUtils.isEmpty(property) ? getMClassCode() : getMClassCode() + "." + property;
		Map sheetData = getSheetData(getMActivity().getName(), mClassCode, setting, tb == null ? null : (List) tb.get("rows"));
		String filePath = exportGrid(getMActivityCode() + "_data", CollectionUtils.list(new Object[] { sheetData }));
		addInitData("exportFilePath", filePath);
	}

	/**
	 * 服务端生成EXCEL
	 * 
	 * @param fileName
	 *            导出的文件名称，没有后缀
	 * @param sheetDatas
	 *            List(sheetName,rows,cells)
	 * @return 导出文件URL地址
	 * @throws BfpException
	 */
	public String exportGrid(String fileName, List sheetDatas) throws BfpException {
		// A null or empty sheet list throws IllegalArgumentException before any file is created.
		if (sheetDatas != null && !sheetDatas.isEmpty()) {
			POIExcel tool = null;
			try {
				// 组合导出的文件路径
				String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
				// Drops one leading slash or backslash so the directory joins onto the host real
				// path as a relative segment.
				tempfile = (tempfile.startsWith("\\") || tempfile.startsWith("/")) ? tempfile.substring(1) : tempfile;
				// A new uuid folder per export means files with the same name never overwrite each
				// other.
				String filePath = ServiceContext._singleton().getHostRealPath() + tempfile + File.separator + StringUtils.uuid() + File.separator + fileName + ".xlsx";
				tool = POIExcel._instance();
				tool.createExcel(filePath);
				Map sheetData, setting, model, row, cell;
				List colModel, rows, cells;
				for (Iterator it = sheetDatas.iterator(); it.hasNext();) {
					sheetData = (Map) it.next();
					String sheetName = (String) sheetData.get("sheetName");

					tool.createSheet(sheetName);

					// 设置列(宽)信息
					setting = (Map) sheetData.get("setting");
					colModel = (List) setting.get("colModelTemp");
					// Column width and hiding are applied by position, so sheet column i follows
					// the i-th entry of colModelTemp.
					for (int i = 0; i < colModel.size(); i++) {
						model = (Map) colModel.get(i);
						// 设置列宽
						if (model.get("width") != null) {
							tool.setColumnWidthPX(i, NumberUtils.getInt(model.get("width")));
						}

						// 隐藏列
						if (Boolean.TRUE.equals(model.get("hidden"))) {
							tool.hideCol(i);
						}
					}

					rows = (List) sheetData.get("rows");
					// List index i is used directly as the sheet row, so a null row is skipped and
					// leaves a blank line.
					for (int i = 0; i < rows.size(); i++) {
						row = (Map) rows.get(i);
						if (row == null) {
							continue;
						}
						cells = (List) row.get("cells");
						String cellstyle = (String) row.get("cellstyle");
						for (int j = 0; j < cells.size(); j++) {
							cell = (Map) cells.get(j);
							if (cell != null) {
								// 1. 设置单元格的值
								// 2. 设置单元格的格式
								String style = cellstyle == null ? "" : cellstyle;
								style = cell.get("style") == null ? style : style + ";" + cell.get("style");
								tool.setValue(i, j, cell.get("value"), style);
							}
						}

						// 设置行的格式
						tool.setRowStyle(i, (String) row.get("style"));
					}

					// 需要保护的sheet设置密码保护
					boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
					if (protection) {
						// Protected sheets use the password held in the "tkey" system parameter.
						String password = SystemParametersUtil.getInstance().getValue("tkey");
						tool.setSheetProtection(password);
					}
				}
				// 冻结窗格
				tool.setCreateFreezePane(4, 0, 4, 0);
				File file = tool.save();
				// Converts the saved file's absolute path into a URL. The host real path prefix is
				// removed and backslashes become slashes. With host path "/srv/app/" and file
				// "/srv/app/tmp/u/f.xlsx", the result is hostUrl + "/tmp/u/f.xlsx".
				String url = file.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");
				return ServiceContext._singleton().getHostUrl() + "/" + url.replace("\\", "/");
			} catch (Exception e) {
				e.printStackTrace();
				// Any failure while building or saving is rethrown as a BfpException that carries
				// the cause.
				throw new BfpException(e.getMessage(), e);
			} finally {
				try {
					// Closing runs in finally, after success or failure. An IOException on close
					// is printed, not thrown, so it cannot hide the original error.
					if (tool != null) tool.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		} else {
			throw new IllegalArgumentException("the parameter is invalid!");
		}
	}
}
