/*
 * Builds an organisation report that lists company and department levels, the positions under them
 * and optionally staff with personal details, then shows it in a grid or exports it as an xlsx
 * file. queryDataList fetches rows from the "findOrgUnitList" service and stores the whole result
 * under "OrgUnitList" in the activity context. getTableTitle reads that stored map back to build
 * the column headers, so the columns follow the depth and flags of the last query. exportGrid may
 * temporarily widen the pager to re-query every row, then restores the pager and the cached grid
 * list before writing the workbook.
 */
package org.evlaren.officesystem.humanresource.main;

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
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.office.utils.POIExcel;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.transfer.util.TransferDataUtils;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.Page;

public class EmployeeListMain extends ReportJqMain {
	@Override
	public void changeCompany() throws BfpException {
		super.changeCompany();
		setUiEvent(true);
		// The company is switched only when this oid matches a CompanyVO in the "company" list of
		// "initialData". An empty parameter, a missing list or an unknown oid leaves the current
		// company unchanged and sets no return value.
		String companyoid = getParameter("company");
		if (!StringUtils.isEmpty(companyoid)) {
			Map initialdata = (Map) getBfpActivityContext()
					.get("initialData");
			if (initialdata != null) {
				List list = (List) initialdata.get("company");
				CompanyVO company = null;
				if (list != null) {
					for (Object item : list) {
						if (item instanceof CompanyVO
								&& companyoid.equals(((CompanyVO) item).getOid())) {
							company = (CompanyVO) item;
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

	@Override
	protected List initComboboxDatas(String property, MQueryScheme mQueryScheme)
			throws BfpException {
		if ("department".equals(property)) {
		}
		return super.initComboboxDatas(property, mQueryScheme);
	}

	@Override
	public void queryData() throws BfpException {
		// For the "getJqGridData" action the parent query is skipped entirely, so that request
		// path does not run the parent query here.
		if (!"getJqGridData".equals(getAction().getCode())) {
			super.queryData();
		}
	}

	/**
	 * Builds five filters in order. Company is required and defaults to the current company's oid.
	 * Department is optional and multi-select. "detail" is a checkbox defaulting to 0, and
	 * "hasSub" one defaulting to 1. "staff" is a hidden checkbox defaulting to "1".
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
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setDefalutValue(getCompany().getOid());
		conditionList.add(condition);
		condition = new ReportCondition();
		condition.setProperty("department");
		condition.setLabel("部门");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("DepartmentQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setMulti(true);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("detail");
		condition.setLabel("详细信息 ");
		condition.setDataType((short) 4);
		condition.setDefalutValue(0);
		condition.setFormat("checkbox");
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("hasSub");
		condition.setLabel("包含下级公司 ");
		condition.setDataType((short) 4);
		condition.setFormat("checkbox");
		condition.setDefalutValue(1);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("staff");
		condition.setLabel("人员表 ");
		condition.setDefalutValue("1");
		condition.setDataType((short) 4);
		condition.setFormat("checkbox");
		condition.setVisible(false);
		conditionList.add(condition);

		return conditionList;
	}

	public List<ReportQueryTitle> getTableTitle() {
		try {
			// The query runs first so that "OrgUnitList" in the context holds the current result
			// before the titles are derived from it. A checked BfpException is wrapped because
			// this getter declares none.
			this.queryData();
		} catch (BfpException e) {
			throw new RuntimeException(e.getMessage(), e);
		}
		Map data = (Map) getBfpActivityContext().get("OrgUnitList");
		return (List<ReportQueryTitle>) getOrgUnitListTableTitle(data);
	}

	/**
	 * Returns an empty list when there is no data or no "orgMap". Otherwise "orgMap" must carry a
	 * "conds" map. Each level i from 1 to maxLevel adds a hidden "oid"+i key column and a visible
	 * "org"+i column. Fixed position columns follow, then staff and detail columns when those
	 * flags are "1".
	 */
	public static List<? extends TableTitle> getOrgUnitListTableTitle(Map orgData) {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		if (orgData == null || orgData.get("orgMap") == null) {
			return list;
		}

		ReportQueryTitle tt = null;
		Map orgMap = (Map) orgData.get("orgMap");

		int maxLevel = NumberUtils.getInt(orgMap.get("maxLevel"));
		Map conds = (Map) orgMap.get("conds");
		boolean detail = "1".equals(conds.get("detail"));
		boolean staff = "1".equals(conds.get("staff"));
		boolean nocompany = "1".equals(conds.get("nocompany"));

		String baseCell = "";
		for (int i = 1; i <= maxLevel; i++) {
			boolean hasDept = Boolean.TRUE.equals(orgMap.get("dept" + i));
			boolean hasComp = Boolean.TRUE.equals(orgMap.get("comp" + i));

			tt = new ReportQueryTitle();
			tt.setDisplay("");
			tt.setName("oid" + i);
			tt.setHidden(true);
			list.add(tt);

			// The header is "公司,部门" when the level has both kinds, "公司" for companies only, and
			// "部门" otherwise, including when neither flag is set.
			String display = hasComp && hasDept ? "公司,部门" : (hasComp ? "公司"
					: "部门");

			tt = new ReportQueryTitle();
			tt.setDisplay(display);
			tt.setName("org" + i);
			// When the level value is null, the expression shows a quoted escaped backslash
			// instead.
			tt.setExpression("null==org" + i + " ? '\\\\' : org" + i);
			tt.setWidth(100);
			tt.setGroupNumber2(detail && hasDept ? 2 : 1);
			// With nocompany, the Roman numbering shifts down by one, and the first level's column
			// is hidden just below.
			tt.setGroupText2(NumberUtils.int2Roman(nocompany ? i - 1 : i));

			if (nocompany && i == 1) {
				tt.setHidden(true);
			}

			// Trace for maxLevel 2: org1 spans by "oid1" and baseCell becomes ".oid1". org2 then
			// spans by ".oid1" and baseCell becomes ".oid1.oid2". The position column then spans
			// by ".oid1.oid2".
			tt.setRowspanBy(StringUtils.isEmpty(baseCell) ? "oid" + i
					: baseCell);
			list.add(tt);
			baseCell += ".oid" + i;
		}

		tt = new ReportQueryTitle();
		tt.setDisplay("oid");
		tt.setName("oidFirm");
		tt.setHidden(true);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("职位");
		tt.setName("orgFirm");
		tt.setWidth(120);
		tt.setRowspanBy(StringUtils.isEmpty(baseCell) ? "oidFirm" : baseCell);
		list.add(tt);

		if (staff) {
			tt = new ReportQueryTitle();
			tt.setDisplay("oid");
			tt.setName("oidStaff");
			tt.setHidden(true);
			list.add(tt);

			tt = new ReportQueryTitle();
			tt.setDisplay("人员");
			tt.setName("orgStaff");
			tt.setWidth(100);
			tt.setRowspanBy(StringUtils.isEmpty(baseCell) ? "oidStaff"
					: (baseCell + ".oidStaff"));
			list.add(tt);
		}

		if (detail) {
			tt = new ReportQueryTitle();
			tt.setDisplay("性别");
			tt.setName("sex");
			tt.setWidth(40);
			tt.setAlign("center");
			// Every detail column spans by the staff key chain, so its cells merge with the
			// person's row even when the staff columns are absent.
			tt.setRowspanBy(StringUtils.isEmpty(baseCell) ? "oidStaff"
					: (baseCell + ".oidStaff"));
			list.add(tt);

			tt = new ReportQueryTitle();
			tt.setDisplay("年龄");
			tt.setName("age");
			tt.setAlign("center");
			tt.setWidth(40);
			tt.setRowspanBy(StringUtils.isEmpty(baseCell) ? "oidStaff"
					: (baseCell + ".oidStaff"));
			list.add(tt);

			tt = new ReportQueryTitle();
			tt.setDisplay("在职状态");
			tt.setName("positionState");
			tt.setAlign("center");
			tt.setWidth(70);
			tt.setRowspanBy(StringUtils.isEmpty(baseCell) ? "oidStaff"
					: (baseCell + ".oidStaff"));
			list.add(tt);

			tt = new ReportQueryTitle();
			tt.setDisplay("入职日期");
			tt.setName("joinDate");
			tt.setAlign("center");
			tt.setFormat("yyyy-MM-dd");
			tt.setWidth(85);
			tt.setRowspanBy(StringUtils.isEmpty(baseCell) ? "oidStaff"
					: (baseCell + ".oidStaff"));
			list.add(tt);

			tt = new ReportQueryTitle();
			tt.setDisplay("手机号");
			tt.setName("cellphone");
			tt.setWidth(90);
			tt.setRowspanBy(StringUtils.isEmpty(baseCell) ? "oidStaff"
					: (baseCell + ".oidStaff"));
			list.add(tt);

			tt = new ReportQueryTitle();
			tt.setDisplay("通讯地址");
			tt.setName("presentAddres");
			tt.setWidth(200);
			tt.setRowspanBy(StringUtils.isEmpty(baseCell) ? "oidStaff"
					: (baseCell + ".oidStaff"));
			list.add(tt);
		}

		return list;
	}

	public int getPageSize() {
		return Integer.MAX_VALUE;
	}

	public List queryDataList(List<ReportQueryData> queryDataList)
			throws BfpException {
		// "staff" is forced to "1" whatever the hidden filter holds, so the service is always
		// asked for staff rows.
		Map<String, String> conds = toParameterMap(queryDataList);
		conds.put("staff", "1");
		Page page = this.getPager();
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(conds, Map.class));
		paramList.add(new ServiceParam(page.getPageSize(), int.class));
		paramList.add(new ServiceParam(page.getCurrentPage(), int.class));
		Map rs = (Map) InvokeCtrlService("findOrgUnitList", paramList);
		// A null result or missing "totalNumber" counts as zero rows, so the pager still
		// recalculates.
		int totalNumber = (rs == null || rs.get("totalNumber") == null) ? 0 : (Integer) rs
				.get("totalNumber");
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		// The full result map is cached for getTableTitle, not just the rows. The method returns
		// null when the service returns null.
		getBfpActivityContext().put("OrgUnitList", rs);
		List list = rs == null ? null : (List) rs.get("rows");
		return list;
	}

	public void exportGrid() throws BfpException {
		String settings = SystemParametersUtil.getInstance().getValue(
				"exportCurrentPage");
		boolean isCurrentPage = false;
		// isCurrentPage is true only when this activity's code appears in the comma-separated
		// "exportCurrentPage" system parameter.
		if (!StringUtils.isEmpty(settings)) {
			isCurrentPage = Arrays.asList(settings.split(","))
					.contains(getMActivity().getCode());
		}
		boolean all = "all".equals(getParameter("exportPage"));
		boolean currentPage = "currentPage".equals(getParameter("exportPage"));
		String property = getParameter("property");
		property = property == null ? "" : property;
		JSONObject setting = (JSONObject) getBfpActivityContext().get(
				"jqgridParams_" + property);
		if (setting == null) {
			// When no grid settings are cached for this property, they are rebuilt from the model.
			setting = getJqGridModel(JSONObject.fromObject(CollectionUtils.map()
					.put("property", property).get()));
		}

		Map tb = null;

		Page page = getPager();
		int cp = page.getCurrentPage();
		int ps = page.getPageSize();
		String dataKey = (String) setting.get("dataKey");
		// The cached list is kept so the on-screen grid data can be put back after the export
		// query replaces it.
		List oldList = (List) getBfpActivityContext().get(dataKey);

		try {
			// Since && binds tighter, this re-queries when the activity is not listed or when
			// "all" is requested. For example, a listed activity with exportPage "currentPage"
			// skips the query and exports only the rows already loaded.
			if (!isCurrentPage || all && !currentPage) {
				page.setCurrentPage(0);
				page.setPageSize(Integer.MAX_VALUE);
				page.autoCalculate();
				queryData();
			}

			List dataList = (List) getBfpActivityContext().get(dataKey);
			tb = getJqGridJsonData(setting, dataList, page);
		} finally {
			// This runs even on failure, so the user's page position, page size and cached list
			// are always restored.
			page.setCurrentPage(cp);
			page.setPageSize(ps);
			page.autoCalculate();
			getBfpActivityContext().put(dataKey, oldList);
		}

		String mClassCode = StringUtils.isEmpty(property) ? getMClassCode()
				: getMClassCode() + "." + property;
		Map sheetData = getSheetData(getMActivity().getName(), mClassCode,
				setting, tb == null ? null : (List) tb.get("rows"));

		String filePath = exportGrid(getMActivityCode() + "_data", sheetData);
		addInitData("exportFilePath", filePath);
	}

	public String exportGrid(String fileName, Map sheetData)
			throws BfpException {
		// Wraps the single sheet in a list so both overloads share one writer.
		return exportGrid(fileName, CollectionUtils.list(sheetData));
	}

	public String exportGrid(String fileName, List sheetDatas)
			throws BfpException {
		if (sheetDatas == null || sheetDatas.isEmpty()) {
			throw new IllegalArgumentException("the parameter is invalid!");
		}

		POIExcel tool = null;
		try {
			String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
			// One leading slash or backslash is stripped before the directory is appended to the
			// host real path.
			tempfile = (tempfile.startsWith("\\") || tempfile.startsWith("/")) ? tempfile.substring(1) : tempfile;
			String filePath = ServiceContext._singleton().getHostRealPath() + tempfile
					+ File.separator + StringUtils.uuid() + File.separator + fileName + ".xlsx";
			
			tool = POIExcel._instance();
			tool.createExcel(filePath);
			Iterator it = sheetDatas.iterator();
			while (it.hasNext()) {
				Map sheetData = (Map) it.next();
				String sheetName = (String) sheetData.get("sheetName");
				tool.createSheet(sheetName);
				// 固化标题样式
				Map setting = (Map) sheetData.get("setting");
				List colModel = (List) setting.get("colModelTemp");
				// Column index i in colModelTemp maps straight to sheet column i for width and
				// visibility.
				for (int i = 0; i < colModel.size(); i++) {
					Map model = (Map) colModel.get(i);
					if (model.get("width") != null) {
						tool.setColumnWidthPX(i, NumberUtils.getInt(model
								.get("width")));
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
								// Row and cell styles are joined with ";". For example, row "a"
								// with cell "b" gives "a;b", and no row style with cell "b" gives
								// ";b". Null rows and null cells are skipped.
								String style = cellstyle == null ? "" : cellstyle;
								style = cell.get("style") == null ? style : (style + ";" + cell.get("style"));
								tool.setValue(i, j, cell.get("value"), style);
							}
						}
						tool.setRowStyle(i, (String) row.get("style"));
					}
				}
				boolean protection = Boolean.TRUE.equals(sheetData
						.get("protection"));
				if (protection) {
					// The protection password comes from the "tkey" system parameter.
					String password = SystemParametersUtil.getInstance()
							.getValue("tkey");
					tool.setSheetProtection(password);
				}
				List dataList = (List)sheetData.get("dataList");
				if(dataList != null && dataList.size()>0)
				{
					int startRow = 5;//开始行
					int loop = 1;
					for(int i=0;i<colModel.size();i++)
					{
						String titleCode = "";
						Map model = (Map)colModel.get(i);
						if(model.get("name") != null)
						{
							titleCode = (String)model.get("name");
							// A column named with "org1" merges on its own value. Each later
							// column containing "org" merges keyed by the previous org level plus
							// itself. For columns org1, org2, orgFirm and orgStaff, the keys are
							// "org1", "org1,org2", "org2,orgFirm" and "org3,orgStaff".
							if(titleCode.indexOf("org1")!=-1)
							{
								TransferDataUtils._singleton().POIRowsMerger(tool, dataList, titleCode, startRow, i, false);
							}
							else if(titleCode.indexOf("org")!=-1)
							{
								TransferDataUtils._singleton().POIRowsMerger(tool, dataList, "org"+loop+","+titleCode, startRow, i,true);
								loop++;
							}
						}
					}
				}
			}

			File file = tool.save();
			// The returned URL is the file path with the host real path removed and backslashes
			// turned into slashes, prefixed by the host URL.
			String url = file.getAbsolutePath().replace(
					ServiceContext._singleton().getHostRealPath(), "");
			return ServiceContext._singleton().getHostUrl()
					+ "/" + url.replace("\\", "/");
		} catch (Exception e) {
			e.printStackTrace();
			// e itself is passed on as the cause, so the top-level stack trace goes with the
			// rethrow as well as to the printStackTrace call above.
			throw new BfpException(e.getMessage(), e);
		} finally {
			// A failure while closing the workbook is only printed, so it cannot hide the result
			// or an earlier exception.
			try {
				if (tool != null)
					tool.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
