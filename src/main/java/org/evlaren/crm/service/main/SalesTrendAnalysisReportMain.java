/*
 * Builds a sales trend report for the current month and the twelve months before it. The
 * conditions are a company picker and a choice between subscription and signing sales.
 * getTableTitle lays out a group of four columns for each month, named with a year-and-month
 * suffix. queryDataList sends the conditions, page size and page number to the
 * findSalesTrendAnalysis control service, which returns the rows and a total count. exportGrid may
 * re-run the query as one unbounded page, turns the grid into sheet data and writes it through the
 * two-argument exportGrid into an .xlsx file under the host's temp directory, returning a public
 * URL.
 */
package org.evlaren.crm.service.main;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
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
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.office.utils.POIExcel;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.utils.Page;

public class SalesTrendAnalysisReportMain extends ReportJqMain {

    /**
     * The company condition defaults to the current company's oid. A non-empty companyCond value
     * in the activity context wins, because it is applied after that default.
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
        variable.setQuerySchema("CompanyPrompt");// 关联查询方案
        variable.setDisplayProperty("name");// 返回的参与查询的属性
        variable.setHiddenProperty("oid");// 返回的参与查询的属性
        condition.setRelativeComp(variable);
        condition.setDefalutValue(getCompany().getOid());
        condition.setAdvancedConditio(false);
        String companyCond = (String) getBfpActivityContext().get("companyCond");
        if (StringUtils.isNotEmpty(companyCond)) condition.setDefalutValue(companyCond);
        conditionList.add(condition);
        condition = new ReportCondition();
        condition.setProperty("saleType");
        condition.setLabel("销售类型");
        // The sale type field is hand-built HTML. SaleType is a LinkedHashMap, so the options keep
        // insertion order and the first entry, key 2, is the one marked selected.
        StringBuffer sb = new StringBuffer();
        sb.append("<select name ='saleType' class='sel' style='width:120px;'>");
        int index = 0;
        for (String key : SaleType.keySet()) {
            String seleted = index == 0 ? "selected" : "";
            sb.append(new StringBuilder().append("<option ").append(seleted).append(" value='").append(key)
                    .append("'>").append(SaleType.get(key)).append("</option>").toString());
            index++;
        }
        sb.append("</select>");
        condition.setComp(sb.toString());
        condition.setAdvancedConditio(false);
        conditionList.add(condition);
        return conditionList;
    }

    /**
     * Sale type codes mapped to their labels in display order; getConditionList uses the keys as
     * option values.
     */
    public static final Map<String, String> SaleType; // 销售类型

    static {
        SaleType = (Map<String, String>) CollectionUtils.linkedHashMap()
                .put("2", "认购")
                .put("3", "签约").get();
    }

    /**
     * Starts with a hidden oid column and the project name, then adds four columns for each of the
     * 13 months from twelve months back to now, 54 columns in all.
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
        SimpleDateFormat format = new SimpleDateFormat("yyyy年M月");
        // The month suffix has no zero padding, so the third month of a year gives the four year
        // digits followed by 3. Names such as saleArea plus this suffix are the keys the grid
        // reads from each returned row.
        SimpleDateFormat format1 = new SimpleDateFormat("yyyyM");
        for (int i = -12; i <= 0; i++) {
            String date = format.format(DateUtils.plusMonths(new Date(), i));
            String month = format1.format(DateUtils.plusMonths(new Date(), i));
            tt = new ReportQueryTitle();
            tt.setDisplay("销售面积(平米)");
            tt.setName("saleArea" + month);
            tt.setWidth(100);
            tt.setFormat("##,###.00");
            tt.setAlign("right");
            // Only the area column carries the group settings, and the group number 4 matches the
            // four columns added per month, so each month's columns share one header holding the
            // month text.
            tt.setGroupNumber2(4);
            tt.setGroupText2(date);
            list.add(tt);
            tt = new ReportQueryTitle();
            tt.setDisplay("销售金额(万元)");
            tt.setName("saleAmount" + month);
            tt.setWidth(100);
            tt.setFormat("##,###.00");
            tt.setAlign("right");
            list.add(tt);
            tt = new ReportQueryTitle();
            tt.setDisplay("面积完成率(%)");
            tt.setName("saleAreaRate" + month);
            tt.setWidth(100);
            tt.setAlign("right");
            list.add(tt);
            tt = new ReportQueryTitle();
            tt.setDisplay("金额完成率(%)");
            tt.setName("saleAmountRate" + month);
            tt.setWidth(100);
            tt.setAlign("right");
            list.add(tt);
        }
        return list;
    }

    /**
     * Turns the conditions into a parameter map and calls findSalesTrendAnalysis with it, the page
     * size and the current page. The returned total, or 0 when the result or its totalNumber is
     * missing, updates the pager before the rows are returned.
     */
    public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
        Map<String, String> conds = toParameterMap(queryDataList);
        Page page = this.getPager();
        List paramList = new ArrayList();
        paramList.add(new ServiceParam(conds, Map.class));
        paramList.add(new ServiceParam(Integer.valueOf(page.getPageSize()), Integer.TYPE));
        paramList.add(new ServiceParam(Integer.valueOf(page.getCurrentPage()), Integer.TYPE));
        Map rs = (Map) this.InvokeCtrlService("findSalesTrendAnalysis", paramList);
        int totalNumber = rs == null || rs.get("totalNumber") == null ? 0 : ((Integer) rs.get("totalNumber"))
                .intValue();
        page.setTotalNumber(totalNumber);
        page.autoCalculate();
        // A missing result gives null here, not an empty list.
        List list = rs == null ? null : (List) rs.get("rows");
        return list;
    }

    @SuppressWarnings("unchecked")
    @Override
    public JSONObject getJqGridModel(JSONObject params) throws BfpException {
        // Adds to the base grid settings: no multi-select checkboxes, plus row numbers and a
        // footer row.
        JSONObject setting = super.getJqGridModel(params);
        setting.put("multiselect", false);
        setting.put("rownumbers", true);
        setting.put("footer", true);
        return setting;
    }

    /**
     * Integer.MAX_VALUE as the page size lets one page hold the whole report.
     */
    public int getPageSize() {
        return Integer.MAX_VALUE;
    }

    @Override
    public void exportGrid() throws BfpException {
        // exportCurrentPage is a comma-separated list of activity codes. When this activity's code
        // is listed, export defaults to the rows already loaded.
        String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
        boolean isCurrentPage = false;
        if (!StringUtils.isEmpty(settings)) isCurrentPage = Arrays.asList(settings.split(",")).contains(getMActivity()
                .getCode());
        boolean all = "all".equals(getParameter("exportPage"));
        boolean currentPage = "currentPage".equals(getParameter("exportPage"));
        // currentPageForce makes the export use the loaded rows whatever that setting says.
        if ("currentPageForce".equals(getParameter("exportPage"))) {
            isCurrentPage = true;
            currentPage = true;
        }
        String property = getParameter("property");
        property = property == null ? "" : property;
        // Grid settings cached for the property are reused; otherwise they are rebuilt by
        // getJqGridModel from just the property.
        JSONObject setting = (JSONObject) getBfpActivityContext().get("jqgridParams_" + property);
        if (setting == null)
            setting = this.getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property", property).get()));
        Map tb = null;
        Page page = this.getPager();
        int cp = page.getCurrentPage();
        int ps = page.getPageSize();
        String dataKey = (String) setting.get("dataKey");
        // The cached rows and the pager state are saved so the finally block can put them back
        // after any re-query.
        List oldList = (List) this.getBfpActivityContext().get(dataKey);
        try {
            // Re-queries as one unbounded page unless current-page export applies. For example,
            // exportPage all on a listed activity gives isCurrentPage true, all true and
            // currentPage false, so all data is fetched; currentPageForce skips the query.
            if (!isCurrentPage || (all && !currentPage)) {
                page.setCurrentPage(0);
                page.setPageSize(Integer.MAX_VALUE);
                page.autoCalculate();
                this.queryData();
            }
            List dataList = (List) this.getBfpActivityContext().get(dataKey);
            tb = this.getJqGridJsonData(setting, dataList, page);
        } finally {
            page.setCurrentPage(cp);
            page.setPageSize(ps);
            page.autoCalculate();
            this.getBfpActivityContext().put(dataKey, oldList);
        }
        // The class code gets the property as a dotted suffix when one is given.
        String mClassCode = StringUtils.isEmpty(property) ? getMClassCode() : getMClassCode() + "." + property;
        Map sheetData = getSheetData(getMActivity().getName(),
                mClassCode,
                setting, tb == null ? null : (List) tb.get("rows"));
        // The file is named after the activity code plus _data and holds a single sheet.
        String filePath = exportGrid(getMActivityCode() + "_data", CollectionUtils.list(sheetData));
        this.addInitData("exportFilePath", filePath);
    }

    /**
     * Writes each sheet map (sheetName, setting with colModelTemp, rows, protection) into a new
     * .xlsx file and returns its URL. A null or empty list raises IllegalArgumentException, and
     * any failure while writing is rethrown as BfpException.
     */
    public String exportGrid(String fileName, List sheetDatas) throws BfpException {
        if (sheetDatas != null && !sheetDatas.isEmpty()) {
            POIExcel tool = null;
            try {
                String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
                // A leading slash or backslash is dropped so the directory joins directly onto the
                // host's real path.
                tempfile = (tempfile.startsWith("\\") || tempfile.startsWith("/")) ? tempfile.substring(1)
                        : tempfile;
                // A fresh uuid folder for each export keeps files with the same name apart.
                String filePath = ServiceContext._singleton().getHostRealPath() + tempfile + File.separator + StringUtils
                        .uuid() + File.separator + fileName + ".xlsx";
                tool = POIExcel._instance();
                tool.createExcel(filePath);
                Iterator it = sheetDatas.iterator();
                while (it.hasNext()) {
                    // 每遍历一个sheet就创建一个
                    Map sheetData = (Map) it.next();
                    String sheetName = (String) sheetData.get("sheetName");
                    tool.createSheet(sheetName);
                    Map setting = (Map) sheetData.get("setting");
                    List colModel = (List) setting.get("colModelTemp");
                    // Column settings are matched to sheet columns by their position in
                    // colModelTemp.
                    for (int i = 0; i < colModel.size(); i++) {
                        Map model = (Map) colModel.get(i);
                        if (model.get("width") != null) tool.setColumnWidthPX(i, NumberUtils.getInt(model.get("width")));
                        if (Boolean.TRUE.equals(model.get("hidden"))) tool.hideCol(i);
                    }
                    List rows = (List) sheetData.get("rows");
                    // Null rows and cells are skipped but keep their index, which leaves blank
                    // rows or cells in the sheet.
                    for (int i = 0; i < rows.size(); i++) {
                        Map row = (Map) rows.get(i);
                        if (row != null) {
                            List cells = (List) row.get("cells");
                            String cellstyle = (String) row.get("cellstyle");
                            for (int j = 0; j < cells.size(); j++) {
                                Map cell = (Map) cells.get(j);
                                if (cell != null) {
                                    String style = cellstyle == null ? "" : cellstyle;
                                    // The cell style is the row's cellstyle followed by the cell's
                                    // own style, joined with a semicolon.
                                    style = cell.get("style") == null ? style : style + ";" + cell.get("style");
                                    tool.setValue(i, j, cell.get("value"), style);
                                }
                            }
                            tool.setRowStyle(i, (String) row.get("style"));
                        }
                    }
                    boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
                    if (protection) {
                        // Protected sheets use the tkey system parameter as the password.
                        String password = SystemParametersUtil.getInstance().getValue("tkey");
                        tool.setSheetProtection(password);
                    }
                }
                tool.setCreateFreezePane(1, 0, 1, 0);
                File file = tool.save();
                // The URL is the file path made relative to the host's real path, with backslashes
                // turned into slashes and the host URL in front.
                String url = file.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");
                return ServiceContext._singleton().getHostUrl() + "/" + url.replace("\\", "/");
            } catch (Exception e) {
                e.printStackTrace();
                // Rewraps with the caught exception itself as the cause.
                throw new BfpException(e.getMessage(), e);
            } finally {
                try {
                    // An IOException from close is only printed, so it does not replace the
                    // returned URL or an exception already thrown.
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
