/*
 * Backs a project sales briefing report screen, by week and by month, on top of a report base
 * class. Filter conditions are a company, a multi-select of project codes and a begin and end
 * date, with the dates defaulted from a per-company week range. The column header is built by
 * crossing three periods with six metrics. Rows come from the controller service
 * "findProjectSaleProgress", which receives only the filters that have a value. Date helpers
 * answer UI events with a "start^end" string under "returnValue", and export re-runs the query as
 * needed and writes the grid to an xlsx file under the host's temp directory.
 */
package org.evlaren.crm.sale.main;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.DateUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.office.utils.POIExcel;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.permission.domain.IPermissionDomain;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.utils.Page;

/**
 * 功能说明：项目周（月）销售简报
 */
public class ProjectSaleWeekReportMain extends ReportJqMain {
    /**
     * Reports Integer.MAX_VALUE as the page size, so any caller sizing pages from this method gets
     * no practical row limit.
     */
    public int getPageSize(){
        return Integer.MAX_VALUE;
    }

    /**
     * Runs the base company change first, then fetches the company's "month" report range for the
     * client, unlike getConditionList, which defaults its dates from the "week" range.
     */
    @Override
    public void changeCompany() throws BfpException{
        super.changeCompany();
        //查询日期
        String oid = this.getParameter("company");
        String value =  SaleManagementUtils.getSaleReportUpToDayByParameter(oid, "month");
        // The lookup above has already run with whatever oid came in, even an empty one; this
        // check only decides whether the result is published as "returnValue".
        if(!StringUtils.isEmpty(oid)){
            this.addInitData("returnValue", value);
        }

    }

    /**
     * When the prompt being prepared is the project picker and a company is chosen, it stores an
     * extra where fragment that limits projects to that company's oid. The fragment goes into the
     * context before the base implementation runs, so it is present during that call.
     */
    @Override
    public void setQeruySchemeParam() throws BfpException {
        String component = this.getParameter("component");
        if("project".equals(component)){
            String company = this.getParameter("company");
            // No braces: only the put below depends on this check, and an empty company adds no
            // fragment at all.
            if(!StringUtils.isEmpty(company))
                this.getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder(" and ProjectVO.company.oid='").
                        append(escapeLiteral(company)).append("' ").toString());
        }
        super.setQeruySchemeParam();
    }

    /**
     * Doubles every single quote so the value stays inside the quoted literal of the where
     * fragment; for example O'Neil becomes O''Neil.
     */
    private static String escapeLiteral(String value) {
        return value.replace("'", "''");
    }


    /**
     * Returns four conditions in display order: company, project, begin date and end date, none
     * marked as advanced. Company and project are combo-box prompts that share data type 7, and
     * the two dates share data type 6 with the yyyy-MM-dd format.
     */
    public List<ReportCondition> getConditionList() {
        List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
        ReportCondition condition = null ;

        //公司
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
        // The company filter starts on the current user's company, and the same oid drives the
        // week-range lookup below.
        condition.setDefalutValue(this.getCompany().getOid());//设置默认值
        condition.setAdvancedConditio(false);
        conditionList.add(condition);

        //项目
        condition = new ReportCondition();
        condition.setProperty("project");
        condition.setLabel("项目");
        condition.setNullProperty(true);
        condition.setDataType((short) 7);
        variable = new RelativeVariable();
        variable.setCombox(true);
        variable.setMulti(true);
        // Multi-select with "code" as the hidden property, so the project query value carries
        // project codes rather than oids.
        variable.setQuerySchema("ProjectValiaQ");
        variable.setDisplayProperty("name");
        variable.setHiddenProperty("code");
        condition.setRelativeComp(variable);
        condition.setAdvancedConditio(false);
        conditionList.add(condition);


        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        //查询日期
        String date1 = null;
        String date2 = null;
        // The week range comes back as "begin^end", so "A^B" gives A as the begin default and B as
        // the end default. If the lookup throws BfpException, the trace is printed and both
        // defaults stay null, so the date conditions start empty.
        try {
            String value =  SaleManagementUtils.getSaleReportUpToDayByParameter(this.getCompany().getOid(), "week");
            if(!StringUtils.isEmpty(value)){
                // split takes a regular expression, and the caret has to be escaped because a bare
                // ^ would match the start of the string instead of the separator.
                String[] data = value.split("\\^");
                date1 = data[0];
                date2 = data[1];
            }
        } catch (BfpException e) {
            e.printStackTrace();
        }
        //开始日期
        condition = new ReportCondition();
        condition.setProperty("beginDate");
        condition.setLabel("统计开始");
        condition.setNullProperty(true);
        condition.setDataType((short) 6);
        condition.setFormat("yyyy-MM-dd");
        condition.setAdvancedConditio(false);
        condition.setDefalutValue(date1);
        conditionList.add(condition);

        //结束日期
        condition = new ReportCondition();
        condition.setProperty("endDate");
        condition.setLabel("统计结束");
        condition.setNullProperty(true);
        condition.setDataType((short) 6);
        condition.setDefalutValue(date2);
        condition.setFormat("yyyy-MM-dd");
        condition.setAdvancedConditio(false);
        conditionList.add(condition);

        return conditionList;
    }

    /**
     * Builds the grid header as one hidden oid column, a project name column, and then for each
     * period of this week, this month and cumulative to this week, one group of columns per
     * metric. One period yields 4 + 3 + 3 + 3 + 2 + 6 = 21 columns, so the list holds 2 + 63 = 65
     * titles.
     */
    public List<ReportQueryTitle> getTableTitle() {
        List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
        ReportQueryTitle tt = new ReportQueryTitle();
        String[] lenOne = {"本周","本月","截至本周累计"};
        String[] lenTwo = {"新增客户","净认购","净签约","退房","房款回款(万)","完成服务"};
        tt.setDisplay("primary_oid");
        tt.setName("oid");
        tt.setHidden(true);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("项目");
        tt.setName("projectName");
        tt.setWidth(180);
        list.add(tt);

        //Cus-新增客户-Sub净认购-Sale净签约-Bk退房-Bm房款回款-Com完成服务
        for (int i = 0;i<lenOne.length;i++){
            String one = this.getCodeByName(lenOne[i]);
            for(int j = 0;j<lenTwo.length;j++){
                String two = this.getCodeByName(lenTwo[j]);
                // Only the first column of each group gets groupNumber2, set to the number of
                // columns the branch adds (4 here), and groupText2, which joins the period and
                // metric labels, such as "本周新增客户".
                if("Cus".equals(two)){
                    tt = new ReportQueryTitle();
                    tt.setGroupNumber2(4);
                    tt.setGroupText2(new StringBuilder(lenOne[i]).append(lenTwo[j]).toString());
                    tt.setDisplay("来电");
                    tt.setName(new StringBuilder(one).append(two).append("Tell").toString());
                    tt.setFormat("##,###");
                    tt.setWidth(70);
                    list.add(tt);

                    tt = new ReportQueryTitle();
                    tt.setDisplay("来访");
                    tt.setName(new StringBuilder(one).append(two).append("Access").toString());
                    tt.setFormat("##,###");
                    tt.setWidth(70);
                    list.add(tt);

                    tt = new ReportQueryTitle();
                    tt.setDisplay("电转访");
                    tt.setName(new StringBuilder(one).append(two).append("Telles").toString());
                    tt.setFormat("##,###");
                    tt.setWidth(70);
                    list.add(tt);

                    tt = new ReportQueryTitle();
                    tt.setDisplay("合计");
                    tt.setName(new StringBuilder(one).append(two).append("Sum").toString());
                    tt.setFormat("##,###");
                    tt.setWidth(70);
                    list.add(tt);
                }else if("Sub".equals(two)||"Sale".equals(two)||"Bk".equals(two)){
                    tt = new ReportQueryTitle();
                    tt.setDisplay("套数");
                    tt.setGroupNumber2(3);
                    tt.setGroupText2(new StringBuilder(lenOne[i]).append(lenTwo[j]).toString());
                    tt.setName(new StringBuilder(one).append(two).append("Num").toString());
                    tt.setFormat("##,###");
                    tt.setWidth(70);
                    list.add(tt);

                    tt = new ReportQueryTitle();
                    tt.setDisplay("面积");
                    tt.setName(new StringBuilder(one).append(two).append("Area").toString());
                    tt.setFormat("##,###.00");
                    tt.setWidth(90);
                    list.add(tt);

                    tt = new ReportQueryTitle();
                    tt.setDisplay("金额(万)");
                    tt.setName(new StringBuilder(one).append(two).append("Amount").toString());
                    tt.setFormat("##,###.00");
                    tt.setWidth(90);
                    list.add(tt);
                }else if("Bm".equals(two)){
                    tt = new ReportQueryTitle();
                    tt.setGroupNumber2(2);
                    tt.setGroupText2(new StringBuilder(lenOne[i]).append(lenTwo[j]).toString());
                    tt.setDisplay("应收");
                    tt.setName(new StringBuilder(one).append(two).append("Should").toString());
                    tt.setFormat("##,###.00");
                    tt.setWidth(90);
                    list.add(tt);

                    tt = new ReportQueryTitle();
                    tt.setDisplay("实收");
                    tt.setName(new StringBuilder(one).append(two).append("Have").toString());
                    tt.setFormat("##,###.00");
                    tt.setWidth(90);
                    list.add(tt);
                }else if("Com".equals(two)){
                    tt = new ReportQueryTitle();
                    tt.setGroupNumber2(6);
                    tt.setGroupText2(new StringBuilder(lenOne[i]).append(lenTwo[j]).toString());
                    tt.setDisplay("备案");
                    tt.setName(new StringBuilder(one).append(two).append("Ba").toString());
                    tt.setFormat("##,###");
                    tt.setWidth(70);
                    list.add(tt);

                    tt = new ReportQueryTitle();
                    tt.setDisplay("预告");
                    tt.setName(new StringBuilder(one).append(two).append("Yg").toString());
                    tt.setFormat("##,###");
                    tt.setWidth(70);
                    list.add(tt);

                    tt = new ReportQueryTitle();
                    tt.setDisplay("商业贷款");
                    tt.setName(new StringBuilder(one).append(two).append("Sydk").toString());
                    tt.setFormat("##,###");
                    tt.setWidth(70);
                    list.add(tt);

                    tt = new ReportQueryTitle();
                    tt.setDisplay("公积金贷款");
                    tt.setName(new StringBuilder(one).append(two).append("Gjj").toString());
                    tt.setFormat("##,###");
                    tt.setWidth(70);
                    list.add(tt);

                    tt = new ReportQueryTitle();
                    tt.setDisplay("入住");
                    tt.setName(new StringBuilder(one).append(two).append("Rz").toString());
                    tt.setFormat("##,###");
                    tt.setWidth(70);
                    list.add(tt);

                    tt = new ReportQueryTitle();
                    tt.setDisplay("产权");
                    tt.setName(new StringBuilder(one).append(two).append("Cq").toString());
                    tt.setFormat("##,###");
                    tt.setWidth(70);
                    list.add(tt);
                }

            }
        }
        return list;
    }

    /**
     * Maps the fixed period and metric labels to their short codes and returns any other input
     * unchanged. A label added to getTableTitle without a case here would match none of its
     * branches and add no columns.
     */
    public String getCodeByName(String code){
        if("本周".equals(code)){
            code = "bq";
        }else if("本月".equals(code)){
            code = "by";
        }else if("截至本周累计".equals(code)){
            code = "jz";
        }else if("新增客户".equals(code)){
            code = "Cus";
        }else if("净认购".equals(code)){
            code = "Sub";
        }else if("净签约".equals(code)){
            code = "Sale";
        }else if("退房".equals(code)){
            code = "Bk";
        }else if("房款回款(万)".equals(code)){
            code = "Bm";
        }else if("完成服务".equals(code)){
            code = "Com";
        }

        return code;
    }



    /**
     * Looks up the permission domain bean and initialises it with the current login number before
     * asking it for the projects the given staff member is authorised for.
     */
    public List getProjectAuthorizeByStaff(StaffVO staff) throws BfpException{
        IPermissionDomain permissionDomain = (IPermissionDomain) BeanFactoryUtil._singleton().getBean("permissionDomain");
        permissionDomain.initial(this.getLoginNo());
        return permissionDomain.getProjectAuthorizeByStaff(staff);
    }


    /**
     * Answers a UI event with a date range chosen by the "type" parameter: 1 to 5 are this year,
     * quarter, month, week and day, and 6 to 10 are last year, quarter, month, week and yesterday.
     * The result is "start^end" in yyyy-MM-dd under "returnValue", and a missing or unknown type
     * yields an empty string.
     */
    public void getConDate(){
        this.setUiEvent(true);
        String type = this.getParameter("type");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        String value = "";
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        if("1".equals(type)){//本年
            // The year range runs from the first of January to the last of December.
            String date0 = DateUtils.getFirstDayOfMonth("" + year, "1");
            String date00 = DateUtils.getEndDayOfMonth("" + year, "12");
            value = date0 + "^" + date00;
        }else if("2".equals(type)){//本季
            // Quarter, month and week bounds come from DateUtils and are formatted here, while the
            // year and yesterday cases receive ready-made strings.
            java.sql.Date date1 = DateUtils.getCurrentQuarterStartTime();
            java.sql.Date date2 = DateUtils.getCurrentQuarterEndTime();
            value = sdf.format(date1) + "^" + sdf.format(date2);
        }else if("3".equals(type)){//本月
            java.sql.Date date1 = DateUtils.getBeginDayOfMonth();
            java.sql.Date date2 = DateUtils.getEndDayOfMonth();
            value = sdf.format(date1) + "^" + sdf.format(date2);
        }else if("4".equals(type)){//本周
            Date date1 = DateUtils.getBeginDayOfWeek();
            Date date2 = DateUtils.getEndDayOfWeek();
            value = sdf.format(date1) + "^" + sdf.format(date2);
        }else if("5".equals(type)){//本日
            // Today uses the same formatted date for both ends, so the range covers a single day.
            date = new Date(System.currentTimeMillis());
            value = sdf.format(date) + "^" + sdf.format(date);
        }else if("6".equals(type)){//上年
            // Same construction as type 1, moved back by one year.
            String date1 = DateUtils.getFirstDayOfMonth("" + (year - 1), "1");
            String date2 = DateUtils.getEndDayOfMonth("" + (year - 1), "12");
            value = date1 + "^" + date2;
        }else if("7".equals(type)){//上季
            Date date1 = DateUtils.getLastQuarterBegin();
            Date date2 = DateUtils.getLastQuarterEnd();
            value = sdf.format(date1) + "^" + sdf.format(date2);
        }else if("8".equals(type)){//上月
            Date date1 = DateUtils.getBeginDayOfLastMonth();
            Date date2 = DateUtils.getEndDayOfLastMonth();
            value = sdf.format(date1) + "^" + sdf.format(date2);
        }else if("9".equals(type)){//上周
            Date date1 = DateUtils.getPreviousMonday();
            Date date2 = DateUtils.getSunday();
            value = sdf.format(date1) + "^" + sdf.format(date2);
        }else if("10".equals(type)){//昨日
            // Yesterday's string from DateUtils is used as is for both ends, without passing
            // through the formatter.
            String date9 = DateUtils.plusDay3(-1);
            value = date9 + "^" + date9;
        }
        this.addInitData("returnValue", value);
    }



    /**
     * Turns the submitted conditions into a property-to-value map and calls
     * "findProjectSaleProgress" with the map, the pager's page size and the pager's current page
     * as int parameters. It then stores the returned "totalNumber" in the pager and returns the
     * "rows" list.
     */
    public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException{
        Page page = this.getPager();
        Map map = new HashMap();
        if(queryDataList!=null){
            Iterator<ReportQueryData> it = queryDataList.iterator();
            while (it.hasNext()){
                ReportQueryData qd = it.next();
                // Null or empty values are skipped, so the service gets no key at all for an unset
                // filter instead of an empty value.
                if(qd.getQueryValue()==null||"".equals(qd.getQueryValue())){
                }else{
                    map.put(qd.getProperty(),qd.getQueryValue());
                }
            }
        }

        List paramList = new ArrayList();
        paramList.add(new ServiceParam(map, Map.class));
        paramList.add(new ServiceParam(Integer.valueOf(page.getPageSize()), Integer.TYPE));
        paramList.add(new ServiceParam(Integer.valueOf(page.getCurrentPage()), Integer.TYPE));
        Map<String,Object> rs = (Map<String,Object>) this.InvokeCtrlService("findProjectSaleProgress", paramList);
        // A missing result or count is taken as 0, and a missing result gives no rows.
        int totalNumber = rs != null && rs.get("totalNumber") != null ? ((Integer)rs.get("totalNumber")).intValue() : 0;
        page.setTotalNumber(totalNumber);
        page.autoCalculate();
        // A result map without a "rows" entry returns null here rather than an empty list.
        List lists = rs == null ? new ArrayList() : (List)rs.get("rows");

        return lists;
    }

    /**
     * Takes the base grid settings and turns off the selection checkbox column, turns on row
     * numbers and turns on a footer row.
     */
    @Override
    public JSONObject getJqGridModel(JSONObject params) throws BfpException {
        JSONObject setting = super.getJqGridModel(params);
        setting.put("multiselect", false);
        setting.put("rownumbers", true);
        setting.put("footer", true);
        return setting;
    }

    /**
     * Exports the grid as an xlsx file and publishes its URL as "exportFilePath". The activity
     * code is looked up in the comma-separated system parameter "exportCurrentPage" to decide
     * whether export defaults to the rows already loaded, and the "exportPage" request parameter
     * can override that choice.
     */
    @Override
    public void exportGrid() throws BfpException {
        String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
        boolean isCurrentPage = false;
        if(!StringUtils.isEmpty(settings)){
            isCurrentPage = Arrays.asList(settings.split(",")).contains(this.getMActivity().getCode());
        }
        boolean all = "all".equals(this.getParameter("exportPage"));
        boolean currentPage = "currentPage".equals(this.getParameter("exportPage"));
        // "currentPageForce" makes export use the loaded rows even when the activity is not listed
        // in the system parameter.
        if("currentPageForce".equals(this.getParameter("exportPage"))){
            isCurrentPage = true;
            currentPage = true;
        }
        String property = this.getParameter("property");
        property = property == null ? "" : property;
        // Grid settings are cached in the context under "jqgridParams_" plus the property, and are
        // rebuilt from getJqGridModel when no cached copy exists.
        JSONObject setting = (JSONObject)this.getBfpActivityContext().get(new StringBuilder("jqgridParams_").append(property).toString());
        if(setting == null)
            setting = this.getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property", property).get()));
        Map tb = null;
        Page page = this.getPager();
        int cp = page.getCurrentPage();
        int ps = page.getPageSize();
        String dataKey = (String)setting.get("dataKey");
        // Keeps the rows currently in the context so the finally block can put them back after a
        // full re-query overwrites that key.
        List oldList = (List)this.getBfpActivityContext().get(dataKey);
        try {
            // Re-queries when the activity is not listed, or when "all" is asked without
            // "currentPage". An unlisted activity with "currentPage" still re-queries, a listed
            // one with "all" re-queries, and a listed one with "currentPage" uses the loaded rows.
            if(isCurrentPage == false || (all == true && currentPage == false)){
                // Page 0 with size Integer.MAX_VALUE makes queryData fetch every row in one page.
                page.setCurrentPage(0);
                page.setPageSize(Integer.MAX_VALUE);
                page.autoCalculate();
                this.queryData();
            }
            List dataList = (List)this.getBfpActivityContext().get(dataKey);
            tb = this.getJqGridJsonData(setting, dataList, page);
        }finally{
            page.setCurrentPage(cp);
            page.setPageSize(ps);
            page.autoCalculate();
            this.getBfpActivityContext().put(dataKey, oldList);
        }
        // The class code gets ".property" added only when a property is given, matching the
        // per-property settings key above.
        String mClassCode = StringUtils.isEmpty(property) ? this.getMClassCode() : new StringBuilder(String.valueOf(this.getMClassCode())).append(".").append(property).toString();
        Map sheetData = getSheetData(this.getMActivity().getName(), mClassCode, setting, tb == null ? null : (List)tb.get("rows"));
        // Writes a single sheet, named after the activity, to a file named after the activity code
        // plus "_data".
        String filePath = this.exportGrid(new StringBuilder(String.valueOf(this.getMActivityCode())).append("_data").toString(), CollectionUtils.list(new Object[] { sheetData }));
        this.addInitData("exportFilePath", filePath);
    }


    /**
     * Writes each sheet-data map to a new workbook and returns the file's URL. Each map carries
     * "sheetName", a "setting" map whose "colModelTemp" list sets column widths and hidden
     * columns, a "rows" list of maps with "cells", "cellstyle" and "style", and an optional
     * "protection" flag.
     */
    public String exportGrid(String fileName,List sheetDatas) throws BfpException {
        // This check sits outside the try, so an empty or null list fails with
        // IllegalArgumentException instead of being wrapped in BfpException.
        if(sheetDatas == null || sheetDatas.isEmpty()) throw new IllegalArgumentException("the parameter is invalid!");
        POIExcel tool = null;
        try{
            String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
            // Drops one leading slash or backslash, so "/temp" becomes "temp" and the relative
            // path is appended to the host path. A fresh uuid folder for each export keeps files
            // with the same name apart.
            tempfile = tempfile.startsWith("\\") || tempfile.startsWith("/") ? tempfile.substring(1) : tempfile;
            String filePath = new StringBuilder(String.valueOf(ServiceContext._singleton().getHostRealPath())).append(tempfile).append(
                    File.separator).append(StringUtils.uuid()).append(File.separator).append(
                    fileName).append(".xlsx").toString();
            tool = POIExcel._instance();
            tool.createExcel(filePath);
            for(Iterator it = sheetDatas.iterator();it.hasNext();){
                Map sheetData = (Map)it.next();
                String sheetName = (String)sheetData.get("sheetName");
                tool.createSheet(sheetName);
                Map setting = (Map)sheetData.get("setting");
                List colModel = (List)setting.get("colModelTemp");

                // Column index i in the model is the sheet column index, so the order of
                // colModelTemp has to match the order of cells in each row.
                for(int i = 0;i<colModel.size();i++){
                    Map model = (Map)colModel.get(i);
                    if(model.get("width") != null)
                        tool.setColumnWidthPX(i, NumberUtils.getInt(model.get("width")));
                    if(Boolean.TRUE.equals(model.get("hidden")))
                        tool.hideCol(i);
                }
                List rows = (List)sheetData.get("rows");
                // List index i is used as the sheet row, so a null entry leaves that row empty
                // instead of shifting later rows up.
                for(int i = 0;i<rows.size();i++){
                    Map row = (Map)rows.get(i);
                    if(row != null){
                        List cells = (List)row.get("cells");
                        String cellstyle = (String)row.get("cellstyle");
                        for(int j= 0;j<cells.size();j++){
                            Map cell = (Map)cells.get(j);
                            if(cell != null){
                                // The row's cellstyle and the cell's own style are joined with
                                // ";", so "a" and "b" give "a;b". A row without cellstyle and a
                                // cell style "b" give ";b", and with no cell style the row style
                                // is used alone.
                                String style = cellstyle == null ? "" : cellstyle;
                                style = cell.get("style") == null ? style : new StringBuilder(String.valueOf(style)).append(";").append(
                                        cell.get("style")).toString();
                                tool.setValue(i, j, cell.get("value"), style);
                            }
                        }
                        // The row style is applied after all of that row's cells have been
                        // written.
                        tool.setRowStyle(i, (String)row.get("style"));
                    }
                }
                boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
                if(protection == true){
                    // The sheet protection password is read from the "tkey" system parameter.
                    String password = SystemParametersUtil.getInstance().getValue("tkey");
                    tool.setSheetProtection(password);
                }
            }
            // The freeze pane is set once, after every sheet has been written.
            tool.setCreateFreezePane(1, 0, 1, 0);
            File file1 = tool.save();
            // Turns the saved file into a URL by removing the host real path from its absolute
            // path, turning backslashes into slashes and prefixing the host URL plus "/".
            String url = file1.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");

            return new StringBuilder(String.valueOf(ServiceContext._singleton().getHostUrl())).append("/").append(url.replace(
                    "\\", "/")).toString();
        }catch(Exception e){
            e.printStackTrace();

            // Any failure is rethrown as BfpException with the message of the original exception
            // and the exception itself as its cause.
            throw new BfpException(e.getMessage(), e);
        }finally{
            // The workbook is closed whether or not writing succeeded, and an IOException from
            // close is only printed, so it neither replaces the returned URL nor hides the
            // original failure.
            try {
                if(tool != null)
                    tool.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
