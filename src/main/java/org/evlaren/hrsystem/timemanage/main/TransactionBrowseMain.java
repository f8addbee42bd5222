/*
 * Builds a staff-movement summary report and its Excel export on top of ReportJqMain.
 * getConditionList defines the company, year and month filters. getTableTitle reads the stored
 * query conditions, runs SQL to find how many department levels sit below the company, and emits
 * one column per level; it stores that depth as "departLevel" in the activity context, where
 * findDepartmentLevel reads it back. queryDataList passes the filters and paging to the
 * "findTransactionBrowse" service. exportGrid can reload every row before writing a styled,
 * protected-if-asked .xlsx with merged company and department cells, and returns its URL.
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

/**异动情况一览表
 */
public class TransactionBrowseMain extends ReportJqMain {

	@Override
	public void changeCompany() throws BfpException {
		setUiEvent(true);
		String companyoid = getParameter("company");
		if (!StringUtils.isEmpty(companyoid)) {
			// The chosen oid is matched against the CompanyVO list cached under initialData;
			// "returnValue" is set only when a match is found, so nothing is changed for an
			// unknown oid.
			Map initialdata = (Map) getBfpActivityContext().get("initialData");
			if (initialdata != null) {
				List list = (List) initialdata.get("company");

				CompanyVO company = null;
				if (list != null) {
					// Entries that are not CompanyVO are skipped, and the first entry with a
					// matching oid wins.
					for (Object item : list) {
						if (item instanceof CompanyVO
								&& companyoid.equals(((CompanyVO) item).getOid())) {
							company = (CompanyVO) item;
							break;
						}
					}
				}
				if (company != null) {
					this.setCompany(company);
					//设置是否刷新界面
					addInitData("returnValue", true);
				}
			}
		}
	}

	@SuppressWarnings("unchecked")
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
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
		// The company filter defaults to the current company, so getCompany() must already be set
		// when the conditions are built.
		condition.setDefalutValue(getCompany().getOid());
		condition.setAdvancedConditio(false);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("year");
		condition.setLabel("年度");
		condition.setNullProperty(true);
		condition.setAdvancedConditio(false);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy");
		conditionList.add(condition);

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

	@SuppressWarnings("unchecked")
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();

		ReportQueryTitle tt = new ReportQueryTitle();
		
		// The "property" parameter picks which grid's stored conditions to read; a missing one
		// gives the key "queryDataList_".
		String property = getParameter("property") == null ? "" : getParameter("property");
		@SuppressWarnings("rawtypes")
		List<ReportQueryData> conditions = (List) getBfpActivityContext().get(
				"queryDataList_"+property);
		String company = null;
		String department = null;
		String year = null;
		String month = null;
		if (conditions != null) {
			for (Iterator<ReportQueryData> it = conditions.iterator(); it
					.hasNext();) {
				ReportQueryData qd = it.next();
				// Null or empty values are skipped so that the defaults below apply; year and
				// month are collected here but do not enter this method's SQL.
				if (qd.getQueryValue() == null || "".equals(qd.getQueryValue()))
					continue;
				if ("company".equals(qd.getProperty())) {
					company = (String) qd.getQueryValue();
				} else if ("department".equals(qd.getProperty())) {
					department = (String) qd.getQueryValue();
				} else if ("year".equals(qd.getProperty())) {
					year = (String) qd.getQueryValue();
				} else if ("month".equals(qd.getProperty())) {
					month = (String) qd.getQueryValue();
				}
			}
		}

		String where = "";
		// The department value may hold several comma-separated oids. Each becomes a LIKE test
		// that the row's department structure id starts with the selected unit's id, and the tests
		// are joined with "or". For "A,B" the loop yields "(...'A')) or(...'B')) or", and the
		// substring drops the final "or".
		if (department != null && !"".equals(department)) {
			String[] departs = department.split(",");
			String ds = "";
			for (int i = 0; i < departs.length; i++) {
				String depart = departs[i];
				ds += "((select FSTRUID from TORGUNIT where foid=line.fdepartment)"
						+ " Like (select FSTRUID+'%' from TORGUNIT where foid ='"
						+ escapeSql(depart) + "')) or";
			}
			if (!"".equals(ds)) {
				ds = ds.substring(0, ds.length() - 2);
			}
			where += " and (" + ds + ")";
		}
		// With no company filter, the user's own company is used both in the WHERE clause and in
		// the depth query below.
		if (company != null) {
			where += " and org.fcompanyOid = '" + escapeSql(company) + "' ";
		} else {
			where += " and org.fcompanyOid = '" + getUser().getCompany().getOid() + "' ";
			company = getUser().getCompany().getOid();
		}

		// Depth is counted in steps of four characters of fstruid: the longest matching fstruid
		// divided by 4, minus the company's own length divided by 4. For example, max length 16
		// and company length 4 give 16/4 - 4/4 = 3 levels. isnull turns "no matching rows" into 0.
		String sql = " select convert(int,isnull(MAX(len(org.fstruid))/4-(select LEN(fstruid)/4 from TORGUNIT where FOID='"
				+ escapeSql(company)
				+ "'),0)) num from "
				+ "  TORGUNIT org  where 1=1 and org.ftype=2 and org.fstatus=3 "
				+ where;
		List departs = null;
		try {
			// getTableTitle declares no checked exception, so a service failure is rethrown
			// wrapped in a RuntimeException.
			departs = (List) InvokeCtrlService("findBySQL", sql, String.class);
		} catch (BfpException e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}

		int departLevel = 0;
		if (departs != null) {
			// findBySQL returns rows as lists. An aggregate without GROUP BY always yields one
			// row, so the first column of row 0 is the depth, and the code expects it as an
			// Integer.
			List depart = (List) departs.get(0);
			departLevel = (Integer)depart.get(0);
		}

		// The ReportQueryTitle created earlier is discarded; the hidden oid column comes first.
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

		// One column per level is named depart_1 to depart_N. Its expression substitutes a literal
		// placeholder when the level is null, because rows for shallower departments have no value
		// at deeper levels.
		for (int i = 1; i <= departLevel; i++) {
			tt = new ReportQueryTitle();
			tt.setDisplay(i + "级部门");
			tt.setName("depart_" + i);
			tt.setExpression("null==depart_" + i + " ? '\\\\' : depart_" + i);
			if (i==1) {//部门合并单元格
				// Only the first level column carries the "部门" group header, and its span equals
				// departLevel, so the header covers every level column.
				tt.setGroupNumber2(departLevel);
				tt.setGroupText2("部门");
				tt.setWidth(120);
			} else {
				tt.setWidth(120);
			}
			
			list.add(tt);
		}
		// Caching the depth here lets findDepartmentLevel return it without running its own SQL.
		getBfpActivityContext().put("departLevel", departLevel);

		tt = new ReportQueryTitle();
		tt.setDisplay("本年编制");
		tt.setName("yearEdit");
		tt.setWidth(70);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("现有人员");
		tt.setName("nowPerson");
		tt.setWidth(70);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("入职人数");     
		tt.setName("ruStaff"); 
		tt.setWidth(70);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("离职人数");     
		tt.setName("lzStaff"); 
		tt.setWidth(70);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("异动人数");
		tt.setName("ydStaff");
		tt.setWidth(70);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("调入");
		tt.setName("dRu");
		// The group header spans 5 columns, dRu through tMoney. This count must change if columns
		// are added to or removed from that group.
		tt.setGroupNumber2(5);
		tt.setGroupText2("异动分类统计");
		tt.setWidth(50);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("调出");
		tt.setName("dChu");
		tt.setWidth(50);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("升职");
		tt.setName("upPost");
		tt.setWidth(50);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("降职");
		tt.setName("downPost");
		tt.setWidth(50);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("调薪");     
		tt.setName("tMoney"); 
		tt.setWidth(50);
		list.add(tt);

		return list;
	}

	@SuppressWarnings("unchecked")
	public List queryDataList(List<ReportQueryData> queryDataList)
			throws BfpException {

		String company = null;
		String department = null;
		String year = null;
		String month = null;
		Page page = this.getPager();
		if (queryDataList != null) {
			for (Iterator<ReportQueryData> it = queryDataList.iterator(); it
					.hasNext();) {
				ReportQueryData qd = it.next();
				if (qd.getQueryValue() == null || "".equals(qd.getQueryValue()))
					continue;
				if ("company".equals(qd.getProperty())) {
					company = (String) qd.getQueryValue();
				} else if ("department".equals(qd.getProperty())) {
					department = (String) qd.getQueryValue();
				} else if ("year".equals(qd.getProperty())) {
					year = (String) qd.getQueryValue();
				} else if ("month".equals(qd.getProperty())) {
					month = (String) qd.getQueryValue();
				}
			}
		}

		// The company falls back to the user's company exactly as in getTableTitle, so titles and
		// data describe the same company.
		if (company == null) {
			company = getUser().getCompany().getOid();
		}

		// The parameters are positional for "findTransactionBrowse": company, department, year,
		// month, page size, current page. department, year and month may be null.
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(company, String.class));
		paramList.add(new ServiceParam(department, String.class));
		paramList.add(new ServiceParam(year, String.class));
		paramList.add(new ServiceParam(month, String.class));
		paramList.add(new ServiceParam(page.getPageSize(), int.class));
		paramList.add(new ServiceParam(page.getCurrentPage(), int.class));
		@SuppressWarnings("unchecked")
		Map<String, Object> rs = (Map<String, Object>) InvokeCtrlService(
				"findTransactionBrowse", paramList);
		// A missing result or a missing "totalNumber" gives 0, and autoCalculate then recomputes
		// the pager from that total.
		int totalNumber = rs != null && rs.get("totalNumber") != null ? ((Integer) rs
				.get("totalNumber")).intValue() : 0;
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		// Returns null rather than an empty list when the service returned nothing.
		List list = rs == null ? null : (List) rs.get("rows");
		return list;
	}

	public void findDepartmentLevel() throws BfpException {
		this.setUiEvent(true);
		int departLevel = 0;
		// 如果已经初始化了部门层级就直接取
		if (getBfpActivityContext().get("departLevel") == null) {
			String company = (String) getBfpActivityContext().get("companyOid");
			String sql = " select convert(int,isnull(MAX(len(org.fstruid))/4-(select LEN(fstruid)/4 from TORGUNIT where FOID='"
					+ escapeSql(company)
					+ "'),0)) num from "
					+ "  TORGUNIT org  where 1=1 and org.ftype=2 and org.fstatus=3 ";
			List departs = null;
			try {
				departs = (List) InvokeCtrlService("findBySQL", sql,
						String.class);
			} catch (BfpException e) {
				e.printStackTrace();
				// Unlike getTableTitle, the BfpException is rethrown unchanged, because this
				// method declares it.
				throw e;
			}
			if (departs != null) {
				List depart = (List) departs.get(0);
				departLevel = (Integer)depart.get(0);
			}

			getBfpActivityContext().put("departLevel", departLevel);
		} else {
			departLevel = (Integer) getBfpActivityContext().get("departLevel");
		}

		// The depth goes back to the client as "returnValue", whether it was cached or freshly
		// computed.
		addInitData("returnValue", departLevel);
	}

	/** 转义SQL字符串中的单引号 */
	private static String escapeSql(String value) {
		// Doubles each single quote, so O'Hara becomes O''Hara inside a quoted SQL literal. Null
		// passes through, and string concatenation then writes it as "null".
		return value == null ? null : value.replace("'", "''");
	}
	
	public int getPageSize() {
		// Reports the largest int as the page size.
		return Integer.MAX_VALUE;
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public void setQeruySchemeParam() throws BfpException {
		super.setQeruySchemeParam();
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		return super.getJqGridModel(params);
	}
	
	@SuppressWarnings("unchecked")
	public void exportGrid() throws BfpException {
		// "exportCurrentPage" holds comma-separated activity codes. Only activities listed there
		// may export just the current page.
		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		boolean isCurrentPage = false;
		if (!StringUtils.isEmpty(settings)) {
			isCurrentPage = Arrays.asList(settings.split(",")).contains(getMActivity().getCode());
		}
		boolean all = "all".equals(getParameter("exportPage"));
		boolean currentPage = "currentPage".equals(getParameter("exportPage"));
		String property = getParameter("property");
		property = property == null ? "" : property;
		JSONObject setting = (JSONObject) this.getBfpActivityContext().get("jqgridParams_"+property);
		if (setting==null) {
			setting = this.getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property", property).get()));
		}
		Map tb = null;
		Page page = this.getPager();
		int cp = page.getCurrentPage();
		int ps = page.getPageSize();
		String dataKey = (String)setting.get("dataKey");
		List oldList = (List)this.getBfpActivityContext().get(dataKey);
		try {
			// An unlisted activity always reloads every row. A listed one reloads only when
			// exportPage is "all"; otherwise it exports whatever list is already stored under
			// dataKey.
			if (!isCurrentPage || (all && !currentPage)) {
				// Paging is widened to page 0 with Integer.MAX_VALUE rows before queryData refills
				// the context list under dataKey.
				page.setCurrentPage(0);
				page.setPageSize(Integer.MAX_VALUE);
				page.autoCalculate();
				this.queryData();
			}
			List dataList = (List) this.getBfpActivityContext().get(dataKey);
			tb = getJqGridJsonData(setting, dataList, page);
		} finally {
			page.setCurrentPage(cp);
			page.setPageSize(ps);
			page.autoCalculate();
			this.getBfpActivityContext().put(dataKey, oldList);
		}
		// A non-empty property is appended to the class code, matching the per-property context
		// keys used above.
		String mClassCode = StringUtils.isEmpty(property) ? this.getMClassCode() : this.getMClassCode()+"."+property;
		Map sheetData = getSheetData(this.getMActivity().getName(), mClassCode, setting, tb==null?null:(List)tb.get("rows"));
		String filePath = exportGrid(getMActivityCode()+"_data", sheetData);
		addInitData("exportFilePath", filePath);
	}
	
	/**通过jqgrid导出数据
	 * @param fileName
	 * @param sheetData
	 * @return
	 * @throws BfpException
	 */
	@SuppressWarnings("unchecked")
	public String exportGrid(String fileName, Map sheetData) throws BfpException {
		return exportGrid(fileName, CollectionUtils.list(sheetData));
	}
	
	/**通过jqgrid导出数据
	 * @param fileName
	 * @param sheetDatas
	 * @return
	 * @throws BfpException
	 */
	@SuppressWarnings("unchecked")
	public String exportGrid(String fileName, List sheetDatas) throws BfpException {
		// An empty or null list is rejected before the try block, so this IllegalArgumentException
		// is not wrapped in a BfpException.
		if (sheetDatas==null || sheetDatas.isEmpty()) {
			throw new IllegalArgumentException("the parameter is invalid!");
		}
		POIExcel tool = null;
		try {
			String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
			// A leading slash or backslash is removed because the path is appended directly to the
			// host's real path. A fresh uuid folder keeps exports with the same fileName apart.
			tempfile = (tempfile.startsWith("\\") || tempfile.startsWith("/")) ? tempfile.substring(1) : tempfile;
			String filePath = ServiceContext._singleton().getHostRealPath() + tempfile + File.separator + StringUtils.uuid() + File.separator + fileName + ".xlsx";
			tool = POIExcel._instance();
			tool.createExcel(filePath);
			Iterator<Map> it = sheetDatas.iterator();
			while (it.hasNext()) {
				Map sheetData = it.next();
				
				String sheetName = (String)sheetData.get("sheetName");
				
				tool.createSheet(sheetName);
				
				Map setting = (Map)sheetData.get("setting");

				//设置列宽
				List<Map> colModel = (List<Map>) setting.get("colModelTemp");
				// Column i of colModelTemp is applied to sheet column i, so the model's order must
				// match the cell order of each row.
				for (int i = 0; i < colModel.size(); i++) {
					Map model = colModel.get(i);
					if (model.get("width") != null) {
						tool.setColumnWidthPX(i, NumberUtils.getInt(model
								.get("width")));
					}
					if(Boolean.TRUE.equals(model.get("hidden")))
						tool.hideCol(i);
				}

				// 设置数据
				List<Map> rows = (List<Map>) sheetData.get("rows");
				for (int i = 0; i < rows.size(); i++) {
					Map row = rows.get(i);
					// 设置数据样式
					if (row != null) {
						List<Map> cells = (List<Map>) row.get("cells");
						String cellstyle = (String) row.get("cellstyle");
						// The cell style is appended to the row's cellstyle with ";". Row style
						// "a" and cell style "b" give "a;b"; with no row cellstyle the result is
						// ";b".
						for (int j = 0; j < cells.size(); j++) {
							Map cell = cells.get(j);
							if (cell != null) {
								String style = (cellstyle == null ? "" : cellstyle);
								style = (cell.get("style") == null ? style : style + ";" + cell.get("style"));
								tool.setValue(i, j, cell.get("value"), style);
							}
						}
						// The row-level style is applied after all cells in the row are written.
						tool.setRowStyle(i, (String) row.get("style"));
					}
				}
				boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
				if (protection) {
					// The sheet protection password is read from the "tkey" system parameter.
					String password = SystemParametersUtil.getInstance().getValue("tkey");
					tool.setSheetProtection(password);	
				}
				
				List<Map<String, Object>> dataList = (List<Map<String, Object>>) sheetData
						.get("dataList");

				if (dataList != null && dataList.size() > 0) {
					// Merging starts at sheet row 5. companyName and depart_1 are merged by their
					// own values. Each deeper level passes a key that pairs it with the level
					// above: depart_2 gets "depart_1,depart_2", depart_3 gets "depart_2,depart_3",
					// and so on.
					int startRow = 5;
					int loop = 1;
					for (int i = 0; i < colModel.size(); i++) {
						String titleCode = "";
						Map model = colModel.get(i);

						if (model.get("name") != null) {
							titleCode = (String) model.get("name");
							if (titleCode.indexOf("companyName") != -1) {
								TransferDataUtils._singleton().POIRowsMerger(
										tool, dataList, "companyName",
										startRow, i, false);
							} else if (titleCode.indexOf("depart_1") != -1) {
								TransferDataUtils._singleton().POIRowsMerger(
										tool, dataList, titleCode, startRow, i, false);
							} else if (titleCode.indexOf("depart_") != -1) {
								TransferDataUtils._singleton().POIRowsMerger(
										tool, dataList, "depart_" + loop + "," + titleCode,
										startRow, i, true);
								loop++;
							}
						}
					}
				}
			}
			File file = tool.save();
			// The public URL is built by stripping the host's real path from the saved file's
			// absolute path and turning backslashes into forward slashes.
			String url	 = file.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");
			return ServiceContext._singleton().getHostUrl()+"/"+url.replace("\\", "/");
		} catch (Exception e) {
			e.printStackTrace();
			// Every failure is rethrown as a BfpException that carries the original message and
			// exception.
			throw new BfpException(e.getMessage(), e);
		} finally {
			// The workbook is closed on both success and failure; an IOException from close is
			// only printed, so it cannot hide the outcome of the export.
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
