/*
 * Builds a per-sales-advisor customer follow-up statistics report on top of ReportJqMain. It
 * defines the query conditions, builds the grid columns, fetches paged rows and exports them to
 * Excel. The columns combine fixed visit-type and sale-phase lists with customer levels loaded
 * through the findCustomerLevel service, repeated in a second current-period block.
 * setQeruySchemeParam and initComboboxDatas narrow prompt lookups by writing a
 * promptParamCustomWhere fragment into the activity context. Export may rerun queryData with a
 * widened page, then restores the pager and cached rows before writing an .xlsx file and returning
 * its URL.
 */
package org.evlaren.businessandpropertyman.rentmanager.main;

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
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.office.utils.POIExcel;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.salemangement.constant.OpporunitySalePhaseCon;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.utils.Page;

/**
 * 销售跟进客户统计表
 */
public class SalesCustomerFollowStatMain extends ReportJqMain {

	/**
	 * Returns the number of customer levels and the first level's text as "count-text". An empty
	 * level list gives a count of 0 with empty text.
	 */
	public void getCustomerLevelNum(){
		// Marks the call as a UI event, then answers through addInitData rather than a return
		// value; on a BfpException only the stack trace is printed and no returnValue is set.
		setUiEvent(true);
		try {
			List listLevel = (List)InvokeCtrlService("findCustomerLevel", null);
			if (listLevel.isEmpty()) {
				addInitData("returnValue", "0-");
				return;
			}
			String levelName = listLevel.get(0).toString();
			// Drops the first and last characters of the entry's toString, so an entry that is a
			// list printing as [A, 1] gives "A, 1".
			levelName = levelName.substring(1, levelName.length()-1);
			addInitData("returnValue", listLevel.size()+"-"+levelName);
		} catch (BfpException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 业务组按项目过滤，置业顾问按项目和业务组过滤，项目按公司过滤
	 * @see org.evlaren.report.base.ReportJqMain#setQeruySchemeParam()
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		String component = getParameter("component");
		String company = getParameter("company");
		String project = getParameter("project");
		// The component parameter picks which prompt is being filled; a value matching none of the
		// three branches adds no filter.
		if ("salegroup".equals(component)) {
			if (!StringUtils.isEmpty(project)) {
				// Single quotes in the request value are doubled before it goes into the quoted
				// literal, and groups with no project stay visible alongside the chosen project's
				// groups.
				getBfpActivityContext().put("promptParamCustomWhere", " and (SaleGroupVO.project.oid='"+project.replace("'", "''")+"' or SaleGroupVO.project.oid is null)");
			} else {
				getBfpActivityContext().put("promptParamCustomWhere", " and SaleGroupVO.project is null ");
			}
		} else if ("saler".equals(component)) {
			String salegroup = getParameter("saleGroup");
			// Starts empty so that, with neither project nor sale group given, an empty fragment
			// is still stored and replaces any earlier one.
			String where = "";
			if (!StringUtils.isEmpty(project)) {
				where += " and (SaleGroupMemberLineVO.parent.project.oid='"+project.replace("'", "''")+"' or SaleGroupMemberLineVO.parent.project.oid is null)";
			}
			if (!StringUtils.isEmpty(salegroup)) {
				where += " and SaleGroupMemberLineVO.parent='"+salegroup.replace("'", "''")+"' ";
			}
			getBfpActivityContext().put("promptParamCustomWhere", where);
		} else if ("project".equals(component)) {
			// With no company chosen nothing is stored, so any fragment already in the context
			// stays in place.
			if (!StringUtils.isEmpty(company)) {
				getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid='"+company.replace("'", "''")+"' ");
			}
		}
		// Runs last so the fragments written above are already in the activity context when the
		// superclass method runs.
		super.setQeruySchemeParam();
	}
	
	@Override
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		// Company is the only mandatory condition, and it defaults to the current user's company
		// oid.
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
		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		condition.setMulti(true);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaSaleQuerty");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		Calendar c = Calendar.getInstance();
		// Adding zero months leaves the date as is; setting day 1 then gives the first day of the
		// current month as the default start.
		c.add(Calendar.MONTH, 0);
		c.set(Calendar.DAY_OF_MONTH, 1);
		String first = format.format(c.getTime());
		condition = new ReportCondition();
		condition.setProperty("voucherDate_GTE");
		condition.setLabel("起始于");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setDefalutValue(first);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		Calendar c1 = Calendar.getInstance();
		// getActualMaximum gives the month's real length, so the default end is the 30th in a
		// 30-day month and the 28th in a 28-day February.
		c1.set(Calendar.DAY_OF_MONTH,c1.getActualMaximum(Calendar.DAY_OF_MONTH));
		String last = format.format(c1.getTime());
		condition = new ReportCondition();
		condition.setProperty("voucherDate_LTE");
		condition.setLabel("至");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setDefalutValue(last);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		condition = new ReportCondition();
		condition.setProperty("salegroup");
		condition.setLabel("业务组");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		condition.setMulti(false);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("SaleGroupQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		// Sale group and advisor are advanced conditions, unlike the four above.
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("saler");
		condition.setLabel("置业顾问");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		condition.setMulti(true);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("SaleStaffQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		return conditionList;
	}
	
	@Override
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		// Hidden key column that carries the advisor's staff oid for each row.
		tt.setDisplay("primary_oid");
		tt.setName("staffOid");
		tt.setHidden(true);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("序号");
		tt.setName("index");
		tt.setWidth(40);
		tt.setAlign("center");
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("置业顾问");
		tt.setName("saleName");
		tt.setWidth(130);
		list.add(tt);
		//得到客户等级列表
		List listLevel = null;
		try {
			listLevel = (List)InvokeCtrlService("findCustomerLevel", null);
		} catch (BfpException e) {
			e.printStackTrace();
		}
		// Header span for the total-customer block grows by two per customer level, one count
		// column and one rate column; with 3 levels it is 11 + 6 = 17, and 18 is set below. If
		// findCustomerLevel fails, listLevel stays null, level columns are skipped and the span is
		// 12.
		int groupNumber3 = 11;
		if (listLevel != null && !listLevel.isEmpty()) {
			groupNumber3 += listLevel.size() * 2;
		}
		//客户总量
		tt = new ReportQueryTitle();
		tt.setDisplay("客户总量");
		tt.setName("customersum");
		tt.setWidth(60);
		tt.setAlign("right");
		tt.setGroupNumber3(groupNumber3 + 1);
		tt.setGroupText3("客户总量");
		list.add(tt);
		//占比
		tt = new ReportQueryTitle();
		tt.setDisplay("占比%");
		tt.setName("customersumRate");
		tt.setWidth(65);
		tt.setAlign("right");
		list.add(tt);
		//回访方式
		for (int i = 0; i < CustomerFollowStatMain.VISITTYPECODES.length; i++) {
			tt = new ReportQueryTitle();
			tt.setDisplay(CustomerFollowStatMain.VISITTYPENAMES[i]);
			tt.setName(CustomerFollowStatMain.VISITTYPECODES[i]);
			tt.setWidth(50);
			tt.setAlign("right");
			list.add(tt);
		}
		//客户等级动态数据列
		if (listLevel != null && !listLevel.isEmpty()) {
			for (int i = 0; i < listLevel.size(); i++) {
				List levelEntry = (List)listLevel.get(i);
				tt = new ReportQueryTitle();
				tt.setDisplay(levelEntry.get(0).toString());
				// Each level entry is read as a list whose element 0 is the display text and
				// element 1 the code that forms the data key, such as level_X, followed by
				// level_XRate.
				tt.setName("level_"+levelEntry.get(1).toString());
				tt.setWidth(65);
				tt.setAlign("right");
				if (i == 0) {
					// Only the first level column carries the group header, spanning every level
					// and rate column.
					tt.setGroupNumber2(listLevel.size() * 2);
					tt.setGroupText2("客户等级");
				}
				list.add(tt);
				tt = new ReportQueryTitle();
				tt.setDisplay("占比%");
				tt.setName("level_"+levelEntry.get(1).toString()+"Rate");
				tt.setWidth(65);
				tt.setAlign("right");
				list.add(tt);
			}
		}
		//客户阶段
		for (int i = 0; i < OpporunitySalePhaseCon.values.length; i++) {
			tt = new ReportQueryTitle();
			tt.setDisplay(OpporunitySalePhaseCon.getName(OpporunitySalePhaseCon.values[i]));
			tt.setName(OpporunitySalePhaseCon.getCode(OpporunitySalePhaseCon.values[i]));
			tt.setWidth(50);
			tt.setAlign("right");
			if (i == 0) {
				tt.setGroupNumber2(OpporunitySalePhaseCon.values.length);
				tt.setGroupText2("客户阶段");
			}
			list.add(tt);
		}
		//本期客户
		tt = new ReportQueryTitle();
		// Second block repeats the layout for the current period: visit-type and phase keys gain a
		// _current suffix and level keys use a blevel_ prefix.
		tt.setDisplay("新增客户");
		tt.setName("bcustomersum");
		tt.setWidth(60);
		tt.setAlign("right");
		tt.setGroupNumber3(groupNumber3 + 1);
		tt.setGroupText3("本期客户");
		list.add(tt);
		//本期客户占比
		tt = new ReportQueryTitle();
		tt.setDisplay("占比%");
		tt.setName("bcustomersumRate");
		tt.setWidth(65);
		tt.setAlign("right");
		list.add(tt);
		//本期回访方式
		for (int i = 0; i < CustomerFollowStatMain.VISITTYPECODES.length; i++) {
			tt = new ReportQueryTitle();
			tt.setDisplay(CustomerFollowStatMain.VISITTYPENAMES[i]);
			tt.setName(CustomerFollowStatMain.VISITTYPECODES[i]+"_current");
			tt.setWidth(50);
			tt.setAlign("right");
			list.add(tt);
		}
		//本期客户等级动态数据列
		if (listLevel != null && !listLevel.isEmpty()) {
			for (int i = 0; i < listLevel.size(); i++) {
				List levelEntry = (List)listLevel.get(i);
				tt = new ReportQueryTitle();
				tt.setDisplay(levelEntry.get(0).toString());
				tt.setName("blevel_"+levelEntry.get(1).toString());
				tt.setWidth(65);
				tt.setAlign("right");
				if (i == 0) {
					tt.setGroupNumber2(listLevel.size() * 2);
					tt.setGroupText2("客户等级");
				}
				list.add(tt);
				tt = new ReportQueryTitle();
				tt.setDisplay("占比%");
				tt.setName("blevel_"+levelEntry.get(1).toString()+"Rate");
				tt.setWidth(65);
				tt.setAlign("right");
				list.add(tt);
			}
		}
		//本期客户阶段
		for (int i = 0; i < OpporunitySalePhaseCon.values.length; i++) {
			tt = new ReportQueryTitle();
			tt.setDisplay(OpporunitySalePhaseCon.getName(OpporunitySalePhaseCon.values[i]));
			tt.setName(OpporunitySalePhaseCon.getCode(OpporunitySalePhaseCon.values[i])+"_current");
			tt.setWidth(50);
			tt.setAlign("right");
			if (i == 0) {
				tt.setGroupNumber2(OpporunitySalePhaseCon.values.length);
				tt.setGroupText2("客户阶段");
			}
			list.add(tt);
		}
		
		return list;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List queryDataList(List<ReportQueryData> queryDataList)
			throws BfpException {
		Page page = getPager();
		Map<String, String> Conds = toParameterMap(queryDataList);
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(Conds, Map.class));
		// Arguments are, in order: condition map, the constant 2, page size and current page.
		paramList.add(new ServiceParam(2, int.class));
		paramList.add(new ServiceParam(page.getPageSize(), int.class));
		paramList.add(new ServiceParam(page.getCurrentPage(), int.class));
		Map result = (Map) InvokeCtrlService("findCustomerFollowStatPage", paramList);
		// The request's currentPage overrides the pager only after the service call, so the query
		// used the pager's earlier value.
		if(!StringUtils.isEmpty(getParameter("currentPage"))){
			page.setCurrentPage(Integer.parseInt(getParameter("currentPage")));
		}
		// A missing result or missing totalNumber counts as zero rows for paging.
		int  totalNumber = result != null && result.get("totalNumber") != null ? (Integer)result.get("totalNumber") : 0;
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		// Returns null rather than an empty list when the service gives no result.
		List list = result == null ? null : (List) result.get("rows");
		return list;
	}

	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		JSONObject setting = super.getJqGridModel(params);
		// Turns on the footer and pager and turns off row multi-select on top of the base grid
		// settings.
		setting.put("footer", true);
		setting.put("pager", true);
		setting.put("multiselect", false);
		return setting;
	}
	
	@Override
	public int getPageSize() {
		// Largest int as page size, so the page size never caps how many rows are asked for.
		return Integer.MAX_VALUE;
	}
	
	@Override
	protected List initComboboxDatas(String property,MQueryScheme mQueryScheme ) throws BfpException{
		if (property.equals("project")) {
			String companyOid = getCompany().getOid();
			if (!StringUtils.isEmpty(companyOid)) {
				// Only for the literal default-company oid, projects authorized for the current
				// staff member are OR-ed into the project prompt; the id string is appended
				// verbatim after "in".
				if ("_DefaultCompanyOId".equals(companyOid)) {
					String projectids = SaleManagementUtils.getProjectAuthorizeOidsByStaff(getUser().getStaff());
					if (!StringUtils.isEmpty(projectids)) {
						getBfpActivityContext().put("promptParamCustomWhere", (new StringBuilder(" or ProjectVO.oid in ")).append(projectids).toString());
					}
				}
			}
		}
		return super.initComboboxDatas(property, mQueryScheme);
	}
	
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void exportGrid() throws BfpException {
		// When the activity code appears in the comma-separated exportCurrentPage system
		// parameter, export defaults to the rows already loaded.
		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		boolean isCurrentPage = false;//仅当前页
		if (!StringUtils.isEmpty(settings)) {
			isCurrentPage = Arrays.asList(settings.split(",")).contains(getMActivity().getCode());
		}
		boolean all = "all".equals(getParameter("exportPage"));
        boolean currentPage = "currentPage".equals(getParameter("exportPage"));
        // currentPageForce sets both flags, which always skips the re-query below whatever the
        // system parameter says.
        if ("currentPageForce".equals(getParameter("exportPage"))) {
        	isCurrentPage = true;
        	currentPage = true;
        }
		String property = getParameter("property");
		property = property == null ? "" : property;

		// Uses the grid settings cached for this property, building them from getJqGridModel when
		// none are cached.
		JSONObject setting = (JSONObject)getBfpActivityContext().get("jqgridParams_"+property);
		if (setting == null) {
			setting = getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property", property).get()));
		}
				
		Map tb = null;
		Page page = getPager();
		int cp = page.getCurrentPage();
		int ps = page.getPageSize();
		String dataKey = (String)setting.get("dataKey");
		// Keeps the rows currently cached under the grid's data key so they can be put back after
		// an export-wide query replaces them.
		List oldList = (List)getBfpActivityContext().get(dataKey);
        try {
        	// Re-queries from page 0 with unlimited size when the activity is not limited to the
        	// current page, or when all is requested without currentPage; for example, listed
        	// activity with exportPage=all re-queries, and listed activity with no exportPage does
        	// not.
        	if (!isCurrentPage || all && !currentPage) {
        		page.setCurrentPage(0);
        		page.setPageSize(Integer.MAX_VALUE);
        		page.autoCalculate();
        		queryData();
        	}
        	List dataList = (List)getBfpActivityContext().get(dataKey);
        	tb = getJqGridJsonData(setting, dataList, page);
		} finally {
			// Always restores page number, size and cached rows, even when the query fails, so the
			// on-screen grid keeps its state after export.
			page.setCurrentPage(cp);
			page.setPageSize(ps);
			page.autoCalculate();
			getBfpActivityContext().put(dataKey, oldList);
		}
		// A non-empty property qualifies the metadata class code as classCode.property.
		String mClassCode = StringUtils.isEmpty(property) ? getMClassCode() : getMClassCode()+"."+property;
		Map sheetData = getSheetData(getMActivity().getName(), mClassCode, setting, tb ==  null ? null : (List)tb.get("rows"));
		String filePath = exportGrid(getMActivityCode() + "_data", CollectionUtils.list(new Object[] {sheetData}));
		addInitData("exportFilePath", filePath);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public String exportGrid(String fileName, List sheetDatas) throws BfpException {
		// Rejected before the try block, so this argument error is not wrapped in a BfpException.
		if (sheetDatas == null || sheetDatas.isEmpty()) {
			throw new IllegalArgumentException("the parameter is invalid!");
		}

		POIExcel tool = null;
		try {
			String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
			// One leading slash or backslash is removed from the configured temp directory so it
			// joins the host path without a doubled separator.
			tempfile = ((tempfile.startsWith("\\") || tempfile.startsWith("/")) ? tempfile.substring(1) : tempfile);
			// A fresh uuid folder per call keeps exports with the same file name from overwriting
			// each other.
			String filePath = ServiceContext._singleton().getHostRealPath() + tempfile + File.separator + StringUtils.uuid() + File.separator + fileName + ".xlsx";
			tool = POIExcel._instance();
			tool.createExcel(filePath);
			for (Iterator it = sheetDatas.iterator(); it.hasNext();) {
				Map sheetData = (Map) it.next();
				String sheetName = (String) sheetData.get("sheetName");
				tool.createSheet(sheetName);
				//为sheet分配格式 ，如列表格式,每个sheet需要分别设置
				Map setting = (Map) sheetData.get("setting");
				// Column widths and hidden flags come from colModelTemp by position, so column i
				// here is cell index j in the rows below.
				List colModel = (List) setting.get("colModelTemp");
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
				// Null rows and null cells are skipped and left blank in the sheet.
				for (int i = 0; i < rows.size(); i++) {
					Map row = (Map) rows.get(i);
					if (row != null) {
						List cells = (List) row.get("cells");
						String cellstyle = (String) row.get("cellstyle");
						for (int j = 0; j < cells.size(); j++) {
							Map cell = (Map) cells.get(j);
							if (cell != null) {
								// Cell style is the row's cellstyle followed by the cell's own
								// style after a semicolon; if only one exists it is used alone.
								String style = cellstyle == null ? "" : cellstyle;
								style = cell.get("style") == null ? style: style + ";" + cell.get("style");
								tool.setValue(i, j, cell.get("value"), style);
							}
						}
						tool.setRowStyle(i, (String) row.get("style"));
					}
				}
				// Protected sheets are locked with the password held in the tkey system parameter.
				boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
				if(protection){
					String password = SystemParametersUtil.getInstance().getValue("tkey");
					tool.setSheetProtection(password);
				}
			}
			//冻结窗格
			tool.setCreateFreezePane(2, 5, 2, 5);
			File file = tool.save();
			// The host real path is stripped from the saved file's absolute path and backslashes
			// become slashes, so a file at <real path>temp/id/name.xlsx is returned as the host
			// URL followed by /temp/id/name.xlsx.
			String url = file.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");
			return ServiceContext._singleton().getHostUrl() + "/"+ url.replace("\\", "/");
		} catch (Exception e) {
			e.printStackTrace();
			throw new BfpException(e.getMessage(), e);
		} finally {
			// The Excel tool is closed whether or not saving succeeded; a close failure is only
			// printed and does not replace the result or earlier exception.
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
