/*
 * Defines a jqGrid report that lists unsold, newly added, sold and remaining stock value per
 * project, filtered by company and by whether "unsold" means not subscribed or not signed. The
 * base report class calls the condition and title builders to lay out the page, then
 * queryDataList, which hands the filters and pager to the findResourcesTotalAnalysis service and
 * takes back rows plus a total count. exportGrid may re-run the query with every row on one page,
 * writes the rows to an .xlsx file under the host's temp directory and returns a URL for it. The
 * pager's page and size, and the list cached in the activity context, are put back afterwards.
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

public class ResourcesTotalAnalysisMain extends ReportJqMain{
	@Override
	public List<ReportCondition> getConditionList() {
		// The two conditions are returned in this order, company first and sale dimension second.
		List<ReportCondition> conditionList=new ArrayList<ReportCondition>();
		ReportCondition condition=null;
		condition=new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		RelativeVariable variable=new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		// The company defaults to the current user's company oid; a non-empty companyCond in the
		// activity context replaces that default.
		condition.setDefalutValue(getCompany().getOid());
		condition.setAdvancedConditio(false);
		String companyCond = (String) this.getBfpActivityContext().get("companyCond");
		if(StringUtils.isNotEmpty(companyCond)) {
			condition.setDefalutValue(companyCond);
		}
		conditionList.add(condition);
		
		condition=new ReportCondition();
		condition.setProperty("saleType");
		condition.setLabel("可售维度");
		// The sale dimension is a raw HTML select rather than a typed condition, so its value
		// reaches the query as the string 1 or 2.
		StringBuffer sb=new StringBuffer();
		sb.append("<select name ='saleType' class='sel' style='width:120px;'>")
		.append("<option seleted value='1'>未认购</option>")
		.append("<option value='2'>未签约</option>")
		.append("</select>");
		condition.setComp(sb.toString());
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		return conditionList;
	}

	@Override
	public List<ReportQueryTitle> getTableTitle() {
		// Titles form thirteen columns: a hidden oid, the project name, then four sets of count,
		// area and amount. The first column of each set carries group number 3 and a group text,
		// and the next two columns carry neither. Counts use a whole-number format, and areas and
		// amounts use two decimals.
		List<ReportQueryTitle> list=new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt=new ReportQueryTitle();
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		tt.setHidden(true);
		list.add(tt);
		tt=new ReportQueryTitle();
		tt.setDisplay("项目");
		tt.setName("projectName");
		tt.setWidth(120);
		list.add(tt);
		
		tt=new ReportQueryTitle();
		tt.setDisplay("套数(套)");
		tt.setName("halfYearNumber");
		tt.setWidth(100);
		tt.setFormat("##,##0");
		tt.setGroupNumber2(3);
		tt.setGroupText2("上年未销售货值");
		list.add(tt);
		tt=new ReportQueryTitle();
		tt.setDisplay("面积(平米)");
		tt.setName("halfYearArea");
		tt.setWidth(100);
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		list.add(tt);
		tt=new ReportQueryTitle();
		tt.setDisplay("金额(万元)");
		tt.setName("halfYearAmount");
		tt.setWidth(100);
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		list.add(tt);
		
		tt=new ReportQueryTitle();
		tt.setDisplay("套数(套)");
		tt.setName("newYearNumber");
		tt.setWidth(100);
		tt.setFormat("##,##0");
		tt.setGroupNumber2(3);
		tt.setGroupText2("本年新增货值");
		list.add(tt);
		tt=new ReportQueryTitle();
		tt.setDisplay("面积(平米)");
		tt.setName("newYearArea");
		tt.setWidth(100);
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		list.add(tt);
		tt=new ReportQueryTitle();
		tt.setDisplay("金额(万元)");
		tt.setName("newYearAmount");
		tt.setWidth(100);
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		list.add(tt);
		
		//本年销售
		tt=new ReportQueryTitle();
		tt.setDisplay("套数(套)");
		tt.setName("saleYearNumber");
		tt.setWidth(100);
		tt.setFormat("##,##0");
		tt.setGroupNumber2(3);
		tt.setGroupText2("本年销售");
		list.add(tt);
		tt=new ReportQueryTitle();
		tt.setDisplay("面积(平米)");
		tt.setName("saleYearArea");
		tt.setWidth(100);
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		list.add(tt);
		tt=new ReportQueryTitle();
		tt.setDisplay("金额(万元)");
		tt.setName("saleYearAmount");
		tt.setWidth(100);
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		list.add(tt);
				
		//未销售货值
		tt=new ReportQueryTitle();
		tt.setDisplay("套数(套)");
		tt.setName("unSaleNumber");
		tt.setWidth(100);
		tt.setFormat("##,##0");
		tt.setGroupNumber2(3);
		tt.setGroupText2("未销售货值");
		list.add(tt);
		tt=new ReportQueryTitle();
		tt.setDisplay("面积(平米)");
		tt.setName("unSaleArea");
		tt.setWidth(100);
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		list.add(tt);
		
		tt=new ReportQueryTitle();
		tt.setDisplay("金额(万元)");
		tt.setName("unSaleAmount");
		tt.setWidth(100);
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		list.add(tt);
		return list;
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		// The service receives the filter map, page size and current page as three typed
		// parameters, in that order.
		Map<String, String> conds = toParameterMap(queryDataList);
		Page page = this.getPager();
		List paramList=new ArrayList();
		paramList.add(new ServiceParam(conds,Map.class));
		paramList.add(new ServiceParam(page.getPageSize(),int.class));
		paramList.add(new ServiceParam(page.getCurrentPage(),int.class));
		Map rs = (Map) this.InvokeCtrlService("findResourcesTotalAnalysis",paramList);
		// A null result or a missing totalNumber gives a total of 0, so the pager still
		// recalculates; the returned list is then null when rs is null.
		int totalNumber=rs!=null&&rs.get("totalNumber")!=null?(Integer)rs.get("totalNumber"):0;
		page.setTotalNumber(totalNumber);
		page.autoCalculate(); 
		List list=rs==null?null:(List) rs.get("rows");
		return list;
	}
	
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		// The settings start from the base model; only these three keys are changed.
		JSONObject setting = super.getJqGridModel(params);
		setting.put("multiselect", false);
		setting.put("rownumbers", true);
		setting.put("footer", true);
		return setting;
	}
	
	// All rows are shown on a single page
	 public int getPageSize() {
		return Integer.MAX_VALUE;
	}

	public void exportGrid() throws BfpException {
        // The exportCurrentPage parameter is a comma-separated list of activity codes. When this
        // activity's code is in it, export may keep to the current page.
        String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
        boolean isCurrentPage = false;
        if (!StringUtils.isEmpty(settings))
            isCurrentPage = Arrays.asList(settings.split(",")).contains(getMActivity().getCode());
        boolean all = "all".equals(getParameter("exportPage"));
        boolean currentPage = "currentPage".equals(getParameter("exportPage"));
        // currentPageForce sets both flags, so it skips the re-query whatever the parameter list
        // holds.
        if ("currentPageForce".equals(getParameter("exportPage"))) {
            isCurrentPage = true;
            currentPage = true;
        }
        String property = getParameter("property");
        property = property == null ? "" : property;
        JSONObject setting = (JSONObject) getBfpActivityContext()
				.get(new StringBuilder("jqgridParams_").append(property).toString());
        // Settings cached in the context under jqgridParams_ plus the property are used first;
        // otherwise they are rebuilt for that property.
        if (setting == null)
            setting = getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property", property).get()));
        Map tb = null;
        Page page = this.getPager();
        int cp = page.getCurrentPage();
        int ps = page.getPageSize();
        String dataKey = (String) setting.get("dataKey");
        // The finally block puts this list back under dataKey, so whatever the export's query left
        // there does not outlive the export.
        List oldList = (List) getBfpActivityContext().get(dataKey);
        try {
			// Re-query every row unless only the current page is exported
			if(!isCurrentPage || all && !currentPage) {
				page.setCurrentPage(0);
				page.setPageSize(Integer.MAX_VALUE);
				page.autoCalculate();
				queryData();
			}
			List dataList = (List) getBfpActivityContext().get(dataKey);
			tb = getJqGridJsonData(setting, dataList, page);
        } finally {
			// The page and page size are restored even when the query or grid build throws, so the
			// on-screen grid keeps its own paging.
			page.setCurrentPage(cp);
			page.setPageSize(ps);
			page.autoCalculate();
			this.getBfpActivityContext().put(dataKey, oldList);
        }
		// With property p the sheet's class code becomes the class code plus "." plus p; with no
		// property it is the bare class code.
		String mClassCode = StringUtils.isEmpty(property) ? getMClassCode()
				: new StringBuilder(String.valueOf(getMClassCode())).append(".").append(property).toString();
        Map sheetData = getSheetData(getMActivity().getName(), mClassCode, setting,
                tb == null ? null : (List) tb.get("rows"));
        String filePath = exportGrid(
                new StringBuilder(String.valueOf(getMActivityCode())).append("_data").toString(),
                CollectionUtils.list(new Object[] {sheetData}));
        addInitData("exportFilePath", filePath);
    }
	
	public String exportGrid(String fileName, List sheetDatas) throws BfpException {
		// This check sits outside the try, so null or empty input throws IllegalArgumentException
		// instead of being wrapped in BfpException.
		if (sheetDatas == null || sheetDatas.isEmpty())
			throw new IllegalArgumentException("the parameter is invalid!");
		POIExcel tool = null;
		try {
			String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
			// A leading slash or backslash is dropped so the directory is appended to the host
			// real path. Each export gets its own uuid folder, so equal file names do not clash.
			tempfile = tempfile.startsWith("\\") || tempfile.startsWith("/") ? tempfile.substring(1) : tempfile;
			String filePath = new StringBuilder(String.valueOf(ServiceContext._singleton().getHostRealPath()))
					.append(tempfile).append(File.separator).append(StringUtils.uuid()).append(File.separator)
					.append(fileName).append(".xlsx").toString();
			tool = POIExcel._instance();
			tool.createExcel(filePath);
			for (Iterator it = sheetDatas.iterator(); it.hasNext();) {
				Map sheetData = (Map) it.next();
				String sheetName = (String) sheetData.get("sheetName");
				tool.createSheet(sheetName);
				Map setting = (Map) sheetData.get("setting");
				List colModel = (List) setting.get("colModelTemp");
				// Column i of the sheet follows entry i of colModelTemp for width and hidden
				// state, so the hidden oid column stays hidden in the file.
				for (int i = 0; i < colModel.size(); i++) {
					Map model = (Map) colModel.get(i);
					if (model.get("width") != null)
						tool.setColumnWidthPX(i, NumberUtils.getInt(model.get("width")));
					if (Boolean.TRUE.equals(model.get("hidden")))
						tool.hideCol(i);
				}

				List rows = (List) sheetData.get("rows");
				// Each row is written at sheet row i. A null row is skipped but still uses its
				// index, leaving a blank row; null cells likewise leave blank cells.
				for (int i = 0; i < rows.size(); i++) {
					Map row = (Map) rows.get(i);
					if (row == null)
						continue;
					List cells = (List) row.get("cells");
					String cellstyle = (String) row.get("cellstyle");
					for (int j = 0; j < cells.size(); j++) {
						Map cell = (Map) cells.get(j);
						if (cell == null)
							continue;
						String style = cellstyle == null ? "" : cellstyle;
						// A cell's own style is appended after the row's cell style, separated by
						// a semicolon; row style a with cell style b gives a;b.
						style = cell.get("style") == null ? style
								: new StringBuilder(String.valueOf(style)).append(";").append(cell.get("style"))
										.toString();
						tool.setValue(i, j, cell.get("value"), style);
					}

					tool.setRowStyle(i, (String) row.get("style"));
				}
				// Only sheets whose data sets protection to true are locked, using the value of
				// the tkey system parameter.
				boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
				if (protection) {
					String password = SystemParametersUtil.getInstance().getValue("tkey");
					tool.setSheetProtection(password);
				}
			}

			tool.setCreateFreezePane(1, 0, 1, 0);
			File file1 = tool.save();
			// The URL is the saved file's absolute path minus the host real path, with backslashes
			// turned into forward slashes, prefixed by the host URL and a slash.
			String url = file1.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");
			return new StringBuilder(String.valueOf(ServiceContext._singleton().getHostUrl())).append("/")
					.append(url.replace("\\", "/")).toString();
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure is rethrown as BfpException with the original message and exception.
			throw new BfpException(e.getMessage(), e);
		} finally {
			// The tool is closed on every path. An IOException from close is only printed, so it
			// never replaces the returned URL or the exception already being thrown.
			try {
				if (tool != null)
					tool.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}


}
