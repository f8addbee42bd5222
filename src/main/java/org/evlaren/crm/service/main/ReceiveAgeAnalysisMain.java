/*
 * Builds a report of unpaid amounts split by configured account-age buckets, with a company
 * filter, dynamic column headers, service-backed rows and an Excel export. getTableTitle takes the
 * company from the last submitted conditions (through getWherereCondition) or from the current
 * company. It then loads that company's bucket names to lay out paired columns under a "即期" block
 * and a "逾期" block. queryDataList sends the conditions and paging to the "findReceiveAgeAnalysis"
 * controller service and updates the pager total. exportGrid may re-query every row with an
 * unbounded page, restores the pager and cached data afterwards, then writes the sheets to an
 * .xlsx file and returns its URL.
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

/**
 * Supplies the conditions, column titles and row data for a ReportJqMain report, and customises
 * its grid model and export.
 */
public class ReceiveAgeAnalysisMain extends ReportJqMain{
    /**
     * Returns a single mandatory company condition, shown as a combo box fed by the CompanyPrompt
     * query schema that displays name and submits oid.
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
        condition.setDefalutValue(getCompany().getOid());
        condition.setAdvancedConditio(false);
        // The default is the current company's oid, but a non-empty "companyCond" stored in the
        // activity context replaces it.
        String companyCond = (String) getBfpActivityContext().get("companyCond");
        if(StringUtils.isNotEmpty(companyCond))
            condition.setDefalutValue(companyCond);
        conditionList.add(condition);
        return conditionList;
    }

    /**
     * Header layout is a hidden oid key, project name and unpaid total, then a self-paid/mortgage
     * column pair per bucket in the "即期" block, a subtotal pair, and the same again for "逾期".
     * Column names carry the bucket's list index, so row maps must use keys with the same indices.
     */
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
        tt.setDisplay("未收款合计(万)");
        // The name is the four subtotal column names joined with '+', not a single row key.
        tt.setName("jqSincePaymentAll+jqMortPaymentAll+yqSincePaymentAll+yqMortPaymentAll");
        tt.setWidth(100);
        tt.setFormat("##,###.00");
        tt.setAlign("right");
        list.add(tt);
        String property = getParameter("property") == null ? "" : getParameter("property");
        List<ReportQueryData> queryDataList = (List<ReportQueryData>) getBfpActivityContext().get("queryDataList_"+property);
        String companyOid = "";
        // A stored query list for this property means a search has run, so its company value is
        // used; otherwise the current company is.
        if(queryDataList != null) {
            Map<String,String> map = getWherereCondition();
            companyOid = map.get("company");
        } else {
            companyOid = getCompany().getOid();
        }
        // escape quotes so the selected value cannot break out of the SQL literal
        String safeCompanyOid = companyOid == null ? null : companyOid.replace("'", "''");
        // If the submitted conditions hold no company, safeCompanyOid is null and concatenation
        // writes the text null into the literal. The lookup then usually returns nothing and falls
        // through to the default configuration. Ascending fStartDays fixes the index each bucket
        // gets in the column names.
        String sql = " select vo.fName as name from TAccountAge vo where vo.fStatus = 3 and vo.fCompanyOid = '"+safeCompanyOid+"' order by vo.fStartDays ";
        try {
            List<Map> ageList = (List<Map>) findBySQLMap(sql);
            if(ageList.isEmpty()) { //如果找不到账龄配置，直接找默认的
                ageList = (List<Map>) findBySQLMap("select vo.fName as name from TAccountAge vo where vo.fStatus = 3 and fcompanyOid ='_DefaultCompanyOId' order by vo.fStartDays ");
            }
            // Without any bucket rows, only the three leading columns are returned.
            if(ageList != null && ageList.size() > 0) {
                // Span of the top-level block header is two columns per bucket plus the subtotal
                // pair, e.g. 3 buckets give 3*2+2 = 8.
                int count = ageList.size() * 2 + 2;
                for (int i = 0; i < ageList.size(); i++) {
                    Map map = ageList.get(i);
                    String name = map.get("name") != null ? map.get("name").toString() : "";
                    if (StringUtils.isNotEmpty(name)) {
                        tt = new ReportQueryTitle();
                        tt.setDisplay("自交款(万)");
                        tt.setName("jqSincePayment" + i);
                        tt.setWidth(80);
                        tt.setFormat("##,###.00");
                        tt.setAlign("right");
                        if(i == 0) {
                            tt.setGroupNumber3(count);
                            tt.setGroupText3("即期");
                        }
                        // Each bucket's second-level header spans its self-paid and mortgage pair
                        // and shows the bucket name.
                        tt.setGroupNumber2(2);
                        tt.setGroupText2(name);
                        list.add(tt);
                        tt = new ReportQueryTitle();
                        tt.setDisplay("按揭款(万)");
                        tt.setName("jqMortPayment" + i);
                        tt.setWidth(80);
                        tt.setFormat("##,###.00");
                        tt.setAlign("right");
                        list.add(tt);
                    }
                }
                // This subtotal pair's names are among those summed in the unpaid-total column.
                tt = new ReportQueryTitle();
                tt.setDisplay("自交款(万)");
                tt.setName("jqSincePaymentAll");
                tt.setWidth(80);
                tt.setFormat("##,###.00");
                tt.setAlign("right");
                tt.setGroupNumber2(2);
                tt.setGroupText2("小计");
                list.add(tt);
                tt = new ReportQueryTitle();
                tt.setDisplay("按揭款(万)");
                tt.setName("jqMortPaymentAll");
                tt.setWidth(80);
                tt.setFormat("##,###.00");
                tt.setAlign("right");
                list.add(tt);
                // The overdue block repeats the layout with the yq prefix; j restarts at 0, so
                // bucket indices match the current block.
                for (int j = 0; j < ageList.size(); j++) {
                    Map map = ageList.get(j);
                    String name = map.get("name") != null ? map.get("name").toString() : "";
                    if (StringUtils.isNotEmpty(name)) {
                        tt = new ReportQueryTitle();
                        tt.setDisplay("自交款(万)");
                        tt.setName("yqSincePayment" + j);
                        tt.setWidth(80);
                        tt.setFormat("##,###.00");
                        tt.setAlign("right");
                        if(j==0){
                            tt.setGroupNumber3(count);
                            tt.setGroupText3("逾期");
                        }
                        tt.setGroupNumber2(2);
                        tt.setGroupText2(name);
                        list.add(tt);
                        tt = new ReportQueryTitle();
                        tt.setDisplay("按揭款(万)");
                        tt.setName("yqMortPayment" + j);
                        tt.setWidth(80);
                        tt.setFormat("##,###.00");
                        tt.setAlign("right");
                        list.add(tt);
                    }
                }
                tt = new ReportQueryTitle();
                tt.setDisplay("自交款(万)");
                tt.setName("yqSincePaymentAll");
                tt.setWidth(80);
                tt.setFormat("##,###.00");
                tt.setAlign("right");
                tt.setGroupNumber2(2);
                tt.setGroupText2("小计");
                list.add(tt);
                tt = new ReportQueryTitle();
                tt.setDisplay("按揭款(万)");
                tt.setName("yqMortPaymentAll");
                tt.setWidth(80);
                tt.setFormat("##,###.00");
                tt.setAlign("right");
                list.add(tt);
            }
        } catch (BfpException e) {
            // A failed lookup is only printed, and the grid still gets the leading columns plus
            // any columns built before the failure.
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 取出界面选择的条件
     */
    public Map getWherereCondition(){
        String property = getParameter("property") == null ? "" : getParameter("property");
        List<ReportQueryData> queryDataList = (List<ReportQueryData>) getBfpActivityContext().get("queryDataList_"+property);
        Map map = new HashMap();
        if(queryDataList != null) {
            Iterator<ReportQueryData> it = queryDataList.iterator();
            while(it.hasNext()) {
                ReportQueryData qd = it.next();
                if(qd.getQueryValue() != null)
                    map.put(qd.getProperty(), qd.getQueryValue());
            }
            return map;
        }else{
            return map;
        }
    }

    /**
     * Converts the conditions with toParameterMap and passes them with page size and current page
     * to the controller service. The reply is expected to be a map with "totalNumber" and "rows";
     * a null reply gives a total of 0 and a null list.
     */
    public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
        Map<String, String> conds = toParameterMap(queryDataList);
        Page page = getPager();
        List paramList = new ArrayList();
        paramList.add(new ServiceParam(conds, Map.class));
        paramList.add(new ServiceParam(page.getPageSize(), int.class));
        paramList.add(new ServiceParam(page.getCurrentPage(), int.class));
        Map rs = (Map) InvokeCtrlService("findReceiveAgeAnalysis", paramList);
        int totalNumber = (rs != null && rs.get("totalNumber") != null) ? (Integer) rs.get("totalNumber") : 0;
        page.setTotalNumber(totalNumber);
        // The total must be set before autoCalculate so the page count reflects it.
        page.autoCalculate();
        List list = rs == null ? null : (List) rs.get("rows");
        return list;
    }

    @Override
    public JSONObject getJqGridModel(JSONObject params)throws BfpException {
        JSONObject setting = super.getJqGridModel(params);
        setting.put("multiselect", false);
        setting.put("rownumbers", true);
        setting.put("footer",true);
        return setting;
    }

    /**
     * The largest int as page size puts no practical limit on rows per page.
     */
    public int getPageSize(){
        return Integer.MAX_VALUE;
    }

    @Override
    public void exportGrid()throws BfpException {
        // Comma-separated activity codes listed in this system parameter default to exporting only
        // the current page.
        String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
        boolean isCurrentPage = false;
        if(!StringUtils.isEmpty(settings)){
            isCurrentPage = Arrays.asList(settings.split(",")).contains(getMActivity().getCode());
        }
        boolean all = "all".equals(getParameter("exportPage"));
        boolean currentPage = "currentPage".equals(getParameter("exportPage"));
        // "currentPageForce" sets both flags, so the cached page is exported whatever the
        // parameter lists.
        if("currentPageForce".equals(getParameter("exportPage"))){
            isCurrentPage = true;
            currentPage = true;
        }
        String property = getParameter("property");
        property = property == null ? "" : property;

        // Grid settings cached for this property are reused; they are rebuilt from the model only
        // when missing.
        JSONObject setting = (JSONObject)getBfpActivityContext().get("jqgridParams_"+property);
        if(setting == null) {
            setting = getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property", property).get()));
        }
        Map tb = null;
        Page page = getPager();
        // Pager values and the cached row list are saved so the finally block can put the
        // on-screen grid back as it was.
        int cp = page.getCurrentPage();
        int ps = page.getPageSize();
        String dataKey = (String) setting.get("dataKey");
        List oldList = (List) getBfpActivityContext().get(dataKey);
        try {
            // Re-queries unless the activity is in the current-page list and the request is not a
            // plain "all". For example, a listed activity with exportPage=all gives isCurrentPage
            // true and all && !currentPage true, so every row is fetched. An unlisted activity
            // always re-queries.
            if (!isCurrentPage || (all && !currentPage)) {
                page.setCurrentPage(0);
                page.setPageSize(Integer.MAX_VALUE);
                page.autoCalculate();
                // queryData refills the context entry under dataKey, which is read back just
                // below.
                queryData();
            }
            List dataList = (List) getBfpActivityContext().get(dataKey);
            tb = getJqGridJsonData(setting, dataList, page);
        } finally {
            // Restoring in finally keeps the pager and cached rows intact even when the full query
            // throws.
            page.setCurrentPage(cp);
            page.setPageSize(ps);
            page.autoCalculate();
            getBfpActivityContext().put(dataKey, oldList);
        }
        // Sub-grids identified by a property get their class code suffixed with ".property".
        String mClassCode  = StringUtils.isEmpty(property) ?  getMClassCode() : getMClassCode()+"."+property;
        Map sheetData = getSheetData(getMActivity().getName(), mClassCode, setting, tb == null ? null : (List) tb.get("rows"));
        String filePath = exportGrid(getMActivityCode()+"_data", CollectionUtils.list(sheetData));
        addInitData("exportFilePath", filePath);
    }

    public String exportGrid(String fileName, List sheetDatas)throws BfpException {
        // Rejected before any file or directory work starts, so this exception is not wrapped as a
        // BfpException.
        if(sheetDatas == null || sheetDatas.isEmpty()) throw new IllegalArgumentException("the parameter is invalid!");
        POIExcel tool = null;
        try {
            /** 生成文件地址 */
            String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
            // One leading slash or backslash is dropped before joining to the host path, e.g.
            // "/tmp" becomes "tmp".
            tempfile = (tempfile.startsWith("\\") || tempfile.startsWith("/")) ? tempfile.substring(1) : tempfile;
            String filePath = ServiceContext._singleton().getHostRealPath()
                    + tempfile
                    + File.separator + StringUtils.uuid()
                    + File.separator + fileName + ".xlsx";
            tool = POIExcel._instance();
            tool.createExcel(filePath);
            /**
             * 循环生成sheet
             */
            for(Iterator it = sheetDatas.iterator(); it.hasNext();) {
                Map sheetData = (Map) it.next();

                String sheetName = (String) sheetData.get("sheetName");
                tool.createSheet(sheetName);
                Map setting = (Map) sheetData.get("setting");
                List colModel = (List) setting.get("colModelTemp");
                // Width and hidden flags are applied by column index, so colModelTemp order must
                // match the cell order in each row.
                for(int i = 0; i < colModel.size(); i++) {
                    Map model = (Map) colModel.get(i);
                    if(model.get("width") != null)
                        tool.setColumnWidthPX(i, NumberUtils.getInt(model.get("width")));
                    if(Boolean.TRUE.equals(model.get("hidden")))
                        tool.hideCol(i);
                }
                List rows = (List) sheetData.get("rows");
                /**循环生成行*/
                for(int i = 0; i < rows.size(); i++) {
                    Map row = (Map) rows.get(i);
                    // A null row is skipped but its index still advances, leaving an empty
                    // spreadsheet row.
                    if(row == null) continue;
                    List cells = (List) row.get("cells");
                    String cellstyle = (String) row.get("cellstyle");
                    for(int j = 0; j < cells.size(); j ++) {
                        Map cell = (Map) cells.get(j);
                        //贴转的时候  如果该单元格没有数据将会被跳过
                        if(cell == null) continue;
                        // The cell style is appended to the row's cellstyle with ';', e.g. row "a"
                        // and cell "b" give "a;b", and no row style with cell "b" gives ";b".
                        String style = cellstyle == null ? "" : cellstyle;
                        style = cell.get("style") == null ? style : style + ";" + cell.get("style");
                        tool.setValue(i, j, cell.get("value"), style);
                    }
                    tool.setRowStyle(i, (String) row.get("style"));
                }
                boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
                if(protection) {
                    /** 设置sheet保护 */
                    String password = SystemParametersUtil.getInstance().getValue("tkey");
                    tool.setSheetProtection(password);
                }
            }
            // The freeze pane is set once after every sheet has been written, not once per sheet.
            tool.setCreateFreezePane(1, 0, 1, 0);
            File file = tool.save();
            /** 动态生成文件的地址 */
            String url = file.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");
            return ServiceContext._singleton().getHostUrl() + "/" + url.replace("\\", "/");
        } catch(Exception e) {
            e.printStackTrace();
            // Any failure inside the try is printed and rethrown as a BfpException carrying the
            // original cause.
            throw new BfpException(e.getMessage(), e);
        } finally {
            try {
                // Closing happens on both success and failure, and an IOException from close is
                // only printed so it cannot replace the returned URL or the original exception.
                if(tool != null) tool.close();
            } catch(IOException e) {
                e.printStackTrace();
            }
        }
    }
}
