/*
 * Builds a paged grid report of incentive reward lines from completed commission calculations,
 * filtered by project, a start and end year-month, the person, the commission position and the
 * reward type. getConditionList defines the filter widgets, and getTableTitle defines the columns
 * and stores a SUM expression in the activity context under "sumSql". queryDataList reads that
 * expression, builds one SQL Server query, counts its rows, totals it, and stores the total under
 * "sum" before fetching the current page. getFooterData and exportGrid both read that stored
 * total, so they rely on a query having run first. exportGrid can re-run the query for all rows,
 * append a total row, and write the result to an .xlsx file whose download URL is returned.
 */
package org.evlaren.crm.sale.main;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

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
 * 激励奖励提成明细报表.
 */
public class TietouRewardCommissionDetailReportMain extends ReportJqMain {
    
    @Override
    public void setQeruySchemeParam() throws BfpException {
        // The "component" parameter names the prompt being filled. Only the project prompt gets a
        // company filter, passed as a where fragment under "promptParamCustomWhere".
        String component = this.getParameter("component");
        if ("project".equals(component)) {
            String company = this.getParameter("company");
            // The company oid has its quotes doubled before it goes into the fragment. With no
            // company chosen, a null comparison is put in place of the oid.
            if (!StringUtils.isEmpty(company)) {
                getBfpActivityContext().put("promptParamCustomWhere",
                        new StringBuilder(" and ProjectVO.company.oid='").append(escapeSql(company)).append("' ").toString());
            } else {
                getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid=null ");
            }
        }
        // The fragment is stored before delegating, so it is already in the context when the base
        // implementation runs.
        super.setQeruySchemeParam();
    }
    
    @Override
    public void changeCompany() throws BfpException {
        // Finds the chosen company by oid in the "company" list of the initial data and makes it
        // current. The client gets returnValue true only on a match. An empty oid, missing initial
        // data or list, or no match leaves the current company unchanged and returns nothing.
        setUiEvent(true);
        String companyoid = this.getParameter("company");
        if (!StringUtils.isEmpty(companyoid)) {
            Map initialdata = (Map)getBfpActivityContext().get("initialData");
            if (initialdata != null) {
                List list = (List)initialdata.get("company");
                CompanyVO company = null;
                if (list != null) {
                    for (Object item : list) {
                        // The instanceof test skips list entries that are not CompanyVO, so a
                        // mixed list cannot cause a ClassCastException here.
                        if (item instanceof CompanyVO && companyoid.equals(((CompanyVO)item).getOid())) {
                            company = (CompanyVO)item;
                            break;
                        }
                    }
                }
                if (company != null) {
                    this.setCompany(company);
                    this.addInitData("returnValue", true);
                }
            }
        }
    }
    
    public List<ReportCondition> getConditionList() {
        List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
        ReportCondition condition = null;
        RelativeVariable variable = new RelativeVariable();
        
        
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
        // The current company's oid is the default. A non-empty "companyCond" in the activity
        // context replaces it just below.
        condition.setDefalutValue(this.getCompany().getOid());
        condition.setAdvancedConditio(false);
        // 默认值设置
        String companyCond = (String)getBfpActivityContext().get("companyCond");
        if (StringUtils.isNotEmpty(companyCond)) {
            condition.setDefalutValue(companyCond);
        }
        // 公司条件
        conditionList.add(condition);
        
        condition = new ReportCondition();
        condition.setProperty("project");
        condition.setLabel("项目");
        condition.setNullProperty(false);
        condition.setDataType((short) 7);
        variable = new RelativeVariable();
        variable.setCombox(true);
        variable.setQuerySchema("ProjectValiaSaleQuerty");
        variable.setDisplayProperty("name");
        variable.setHiddenProperty("code");
        condition.setRelativeComp(variable);
        condition.setAdvancedConditio(false);
        condition.setMulti(false);
        // 项目条件
        conditionList.add(condition);
        
        
        // The year and month fields form a pair. The month field has no label and zero label
        // width, so it sits beside the year as one "start year-month" input. queryDataList
        // combines the pair into the lower bound of the date range.
        condition = new ReportCondition();
        condition.setProperty("year");
        condition.setLabel("起始年月");
        condition.setAddWidth(true);
        condition.setNullProperty(false);
        condition.setDataType((short) 6);
        condition.setFormat("yyyy");
        condition.setWidth(70);
        condition.setLabelWidth(60);
        conditionList.add(condition);
        
        condition = new ReportCondition();
        condition.setProperty("month");
        condition.setLabel("");
        condition.setNullProperty(false);
        condition.setDataType((short) 6);
        condition.setFormat("MM");
        condition.setWidth(60);
        condition.setLabelWidth(0);
        conditionList.add(condition);
        
        // The second year/month pair gives the inclusive upper bound of the same range.
        condition = new ReportCondition();
        condition.setProperty("endyear");
        condition.setLabel("结束年月");
        condition.setAddWidth(true);
        condition.setNullProperty(false);
        condition.setDataType((short) 6);
        condition.setFormat("yyyy");
        condition.setWidth(70);
        condition.setLabelWidth(60);
        conditionList.add(condition);
        
        condition = new ReportCondition();
        condition.setProperty("endmonth");
        condition.setLabel("");
        condition.setNullProperty(false);
        condition.setDataType((short) 6);
        condition.setFormat("MM");
        condition.setWidth(60);
        condition.setLabelWidth(0);
        conditionList.add(condition);
        
        condition = new ReportCondition();
        // Person name is free text. queryDataList matches it as a substring of the staff name.
        condition.setProperty("personName");
        condition.setLabel("提成人");
        condition.setNullProperty(true);
        condition.setDataType((short) 2);
        condition.setAdvancedConditio(false);
        conditionList.add(condition);
        
        // Both enum conditions allow several values. They arrive as one comma-separated string,
        // which queryDataList turns into an SQL IN list.
        condition = new ReportCondition();
        condition.setProperty("commissionPosition");
        condition.setLabel("提佣岗位");
        condition.setDataType((short) 3);
        condition.setEnumProperty("commissionPosition");
        condition.setMulti(true);
        condition.setAdvancedConditio(false);
        conditionList.add(condition);
        
        condition = new ReportCondition();
        condition.setProperty("inspireRewardType");
        condition.setLabel("激励奖励类型");
        condition.setDataType((short) 3);
        condition.setEnumProperty("inspireRewardType");
        condition.setMulti(true);
        condition.setAdvancedConditio(true);
        conditionList.add(condition);
        return conditionList;
    }
    
    /**
     * Each column name equals a column or alias selected in queryDataList, which is how rows map
     * to columns. Renaming either side breaks the binding.
     */
    public List<ReportQueryTitle> getTableTitle() {
        String sumSql = "";
        List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
        ReportQueryTitle tt = new ReportQueryTitle();
        tt = new ReportQueryTitle();
        tt.setDisplay("计算截止日期");
        tt.setName("fCALCENDDATE");
        tt.setFormat("yyyy-MM-dd");
        tt.setWidth(100);
        list.add(tt);
        
        tt = new ReportQueryTitle();
        tt.setDisplay("提成人");
        tt.setName("rewardPerson");
        tt.setWidth(100);
        list.add(tt);
        
        tt = new ReportQueryTitle();
        tt.setDisplay("岗位");
        tt.setName("fFULLNAME");
        tt.setWidth(100);
        list.add(tt);
        
        tt = new ReportQueryTitle();
        tt.setDisplay("激励奖励类型");
        tt.setName("inspireRewardTypeName");
        tt.setWidth(120);
        list.add(tt);
        
        tt = new ReportQueryTitle();
        tt.setDisplay("激励奖励金额");
        tt.setName("fREWARDAMOUNT");
        tt.setFormat("###,###.00");
        tt.setDataType((short) 7);
        tt.setWidth(100);
        list.add(tt);
        
        // Each summed column adds "sum(name) name," so the total row keeps the same key as the
        // grid column. Here only the amount is summed, giving "sum(fREWARDAMOUNT) fREWARDAMOUNT,".
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
        
        tt = new ReportQueryTitle();
        tt.setDisplay("激励奖励描述");
        tt.setName("fREWARDCONTENT");
        tt.setWidth(300);
        list.add(tt);
        
        // Strips the trailing comma so the expression can follow "select" directly. With no summed
        // columns the string stays empty.
        if (sumSql.endsWith(",")) {
            sumSql = sumSql.substring(0, sumSql.length() - 1);
        }
        // 用于合计行
        this.getBfpActivityContext().put("sumSql", sumSql);
        return list;
    }
    
    /**
     * Turns the submitted conditions into a query, then returns only the current page's rows. As
     * side effects it sets the pager's total count and stores the totals row in the context.
     */
    public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
        String company = null;
        String project = null;
        String year = null;
        String month = null;
        String endyear = null;
        String endmonth = null;
        String personName = null;
        String commissionPosition = null;
        String inspireRewardType = null;
        
        Page page = getPager();
        if (queryDataList != null) {
            Iterator<ReportQueryData> it = queryDataList.iterator();
            while (it.hasNext()) {
                ReportQueryData qd = it.next();
                // Null or empty values are skipped, so their variables stay null and the matching
                // optional clauses below become empty strings. Every non-empty value is cast to
                // String.
                if (qd.getQueryValue() == null || "".equals(qd.getQueryValue()))
                    continue;
                if ("company".equals(qd.getProperty())) {
                    company = (String)qd.getQueryValue();
                } else if ("project".equals(qd.getProperty())) {
                    project = (String)qd.getQueryValue();
                } else if ("year".equals(qd.getProperty())) {
                    year = (String)qd.getQueryValue();
                } else if ("month".equals(qd.getProperty())) {
                    month = (String)qd.getQueryValue();
                } else if ("endyear".equals(qd.getProperty())) {
                    endyear = (String)qd.getQueryValue();
                } else if ("endmonth".equals(qd.getProperty())) {
                    endmonth = (String)qd.getQueryValue();
                } else if ("personName".equals(qd.getProperty())) {
                    personName = (String)qd.getQueryValue();
                } else if ("commissionPosition".equals(qd.getProperty())) {
                    commissionPosition = (String)qd.getQueryValue();
                } else if ("inspireRewardType".equals(qd.getProperty())) {
                    inspireRewardType = (String)qd.getQueryValue();
                }
            }
        }
        Map rs = new HashMap();// 返回结果数据
        
        String companyCond = StringUtils.isEmpty(company) ? "" : new StringBuilder(" and js.fcompanyOid='").append(escapeSql(company)).append("' ").toString();
        
        // This clause is always applied. It limits rows to the projects that the
        // getProjectAuthorizeTable function returns for the logged-in user's code.
        String projectCond = new StringBuilder(" and js.fProject in (select foid from getProjectAuthorizeTable('")
                .append(escapeSql(getUser().getCode()))
                .append("')) ")
                .toString();
                
        // The LIKE pattern wraps the text in % on both sides, so a name matches when it contains
        // the entered text anywhere.
        String personNameCond = StringUtils.isEmpty(personName)
                ? ""
                : new StringBuilder(" and xsy.TNAME like '%").append(escapeSql(personName)).append("%'").toString();
                
        String commissionPositionCond = StringUtils.isEmpty(commissionPosition)
                ? ""
                : new StringBuilder(" and js.FCOMMISSIONPOSITION in ").append(StringUtils.commaStrToSqlInValue(commissionPosition))
                        .toString();
        String inspireRewardTypeCond = StringUtils.isEmpty(inspireRewardType)
                ? ""
                : new StringBuilder(" and jlmx.FINSPIREREWARDTYPE in ").append(StringUtils.commaStrToSqlInValue(inspireRewardType))
                        .toString();
                        
        // Only calculations with status 3 are included. Reward types 1, 2 and 3 get a label, and
        // any other code gives a null type name. The inner joins drop lines whose calculation or
        // staff record is missing. The left join keeps lines whose staff has no position, leaving
        // fFULLNAME null.
        String sql = new StringBuilder("select js.fCALCENDDATE,xsy.TNAME as rewardPerson,jlmx.fREWARDCONTENT,jlmx.fREWARDAMOUNT,gw.fFULLNAME, ")
                .append("\t(Case jlmx.FINSPIREREWARDTYPE When 1 then '置业顾问激励' When 2 then '营销管理团队激励' When 3 then '金牌销售激励' End) as inspireRewardTypeName from TINTERNALCOMMISSIONCALCREWARDLINE jlmx Inner Join TINTERNALCOMMISSIONCALC js On jlmx.fParent = js.fOid Inner Join TSYSCORESTAFF xsy On jlmx.FREWARDPERSON = xsy.TOID Left join TFIRMPOSITION gw On xsy.FFIRMPOSITION = gw.FOID Where js.fStatus = 3 and js.FPROJECT = '")
                .append(escapeSql(project))
                .append("' ")
                .append(projectCond)
                .append("\tand Convert(varchar(7),js.FCALCENDDATE,21) between Convert(varchar(7),convert(date,'")
                .append(escapeSql(year))
                .append("' + '-' + '")
                .append(escapeSql(month))
                .append("' + '-1'),21) and Convert(varchar(7),convert(date,'")
                .append(escapeSql(endyear))
                .append("' + '-' + '")
                .append(escapeSql(endmonth))
                .append("' + '-1'),21) ")
                .append("  ")
                .append(personNameCond)
                .append(commissionPositionCond)
                .append(inspireRewardTypeCond)
                .toString();
                
        List data;
        // 查询总记录数及合计
        BfpDao dao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
        
        // The total count is taken from the size of the full, unpaged result, so every matching
        // row is loaded once for counting.
        List ds = this.findBySQL(sql);
        rs.put("totalNumber", ds.size());
        
        String sumSql = (String)this.getBfpActivityContext().get("sumSql");
        IBfpDao dom = (IBfpDao)BeanFactoryUtil._singleton().getBean("bfpDao");
        // The totals are computed over the whole query, used as derived table "tb", rather than
        // over the current page. The first row becomes "sum". An empty result leaves "sum" unset,
        // and null is then stored in the context.
        List sumMap = dom.findBySQL(new StringBuilder("select ").append(sumSql)
                .append(" from (")
                .append(sql)
                .append(") tb ")
                .toString(),
                true);
        if (sumMap.size() > 0)
            rs.put("sum", sumMap.get(0));
        this.getBfpActivityContext().put("sum", rs.get("sum"));
        // 查询当前页数据
        data = dao.findBySQLPage(sql, " fCALCENDDATE asc ", page.getPageSize(), page.getCurrentPage());
        rs.put("rows", data);
        
        int totalNumber = rs != null && rs.get("totalNumber") != null ? (Integer)rs.get("totalNumber") : 0;
        // The total must be set before autoCalculate so that the page count is derived from it.
        page.setTotalNumber(totalNumber);
        // 组织 total page number
        page.autoCalculate();
        
        List list = rs == null ? null : (List)rs.get("rows");
        return list;
    }
    
    /**
     * 转义SQL字符串字面量中的单引号.
     */
    private static String escapeSql(String value) {
        return value == null ? null : value.replace("'", "''");
    }
    
    @Override
    public JSONObject getJqGridModel(final JSONObject params) throws BfpException {
        JSONObject setting = super.getJqGridModel(params);
        // The footer row enabled here is filled from getFooterData.
        setting.put("footer", true); // 显示footer
        setting.put("multiselect", false);
        setting.put("rownumWidth", 50); // 显示行号
        setting.put("rownumbers", true);
        return setting;
    }
    
    public int getPageSize() {
        // Fixes the report's page size at 100 rows.
        return 100;
    }
    
    /**
     * 获得footer合计数据.
     */
    @SuppressWarnings({
            "unchecked", "rawtypes"
    })
    public void getFooterData() {
        // Labels the stored totals map under "rn" and sends it to the client as JSON. The map in
        // the context is modified in place.
        setUiEvent(true);
        Map sum = (Map)this.getBfpActivityContext().get("sum");
        sum.put("rn", "共计");
        String json = Jacksons.toJson(sum);
        this.addInitData("returnValue", json);
    }
    
    // 重写导出功能
    @Override
    public void exportGrid() throws BfpException {
        // The "exportCurrentPage" system parameter holds a comma-separated list of activity codes.
        // When it lists this activity, export defaults to the current page only.
        String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
        boolean isCurrentPage = false;
        if (!StringUtils.isEmpty(settings)) {
            isCurrentPage = Arrays.asList(settings.split(",")).contains(this.getMActivity().getCode());
        }
        // 导出一般修改三种值 1.isCurrentPage 2.all 3.currentPage
        boolean all = "all".equals(this.getParameter("exportPage")); // 是否取全部数据
        boolean currentPage = "currentPage".equals(this.getParameter("exportPage")); // 是否取当前页数据
        // "currentPageForce" sets both flags, so the re-query below is skipped whatever the system
        // parameter holds.
        if ("currentPageForce".equals(this.getParameter("exportPage"))) { // 是否强制取当前页数据
            isCurrentPage = true;
            currentPage = true;
        }
        String property = this.getParameter("property"); // 属性页的名称
        property = property == null ? "" : property;
        // Grid settings are cached per property page under "jqgridParams_" plus the property name.
        // If none are cached, they are rebuilt through getJqGridModel.
        JSONObject setting = (JSONObject)this.getBfpActivityContext().get(new StringBuilder("jqgridParams_").append(property).toString());
        if (setting == null) {
            setting = getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property", property).get()));
        }
        
        Map tb = null;
        Page page = getPager();
        int cp = page.getCurrentPage(); // 备份当前页码
        int ps = page.getPageSize(); // 备份页大小
        
        String dataKey = (String)setting.get("dataKey");
        // The pager and the grid data under dataKey are saved here and restored in the finally
        // block, so the on-screen grid keeps its page after an export.
        List oldList = (List)this.getBfpActivityContext().get(dataKey); // 备份当前页数据
        try {
            // Because && binds tighter than ||, this re-queries when the activity is not listed,
            // or when "all" is requested. For example, with an unlisted activity and
            // exportPage=currentPage, all rows are still exported. Page 0 with the maximum page
            // size makes the re-run return every row as one page.
            if (!isCurrentPage || all && !currentPage) {
                page.setCurrentPage(0);
                page.setPageSize(Integer.MAX_VALUE);
                page.autoCalculate();
                queryData();// 重新查询全部数据
            }
            
            List dataList = (List)this.getBfpActivityContext().get(dataKey); // 取查询后的结果数据源
            
            // 追加合计行
            Map sum = (Map)this.getBfpActivityContext().get("sum");
            if (sum != null) {
                // The totals map and the data list are copied, so the "共计" label and the appended
                // total row do not leak into the context objects that are restored afterwards.
                sum = new HashMap(sum);
                sum.put("rewardPerson", "共计");
                dataList = new ArrayList(dataList);
                dataList.add(sum);
            }
            tb = getJqGridJsonData(setting, dataList, page);
        } finally {
            page.setCurrentPage(cp); // 恢复
            page.setPageSize(ps);
            page.autoCalculate();
            this.getBfpActivityContext().put(dataKey, oldList);
        }
        
        
        
        // With a property page, the class code gets ".property" appended, for example code C with
        // property P gives "C.P".
        String mClassCode = StringUtils.isEmpty(property) ? this.getMClassCode() : new StringBuilder(String.valueOf(this.getMClassCode())).append(".")
                .append(property)
                .toString();
        Map sheetData = getSheetData(this.getMActivity().getName(), mClassCode, setting, tb == null ? null : (List)tb.get("rows"));
        String filePath = exportGrid(new StringBuilder(String.valueOf(this.getMActivityCode())).append("_data").toString(),
                CollectionUtils.list(new Object[]{
                    sheetData
                }));
        addInitData("exportFilePath", filePath);
    }
    
    /**
     * 导出为EXCEL格式,支持锁定与冻结.
     */
    @SuppressWarnings({
            "unchecked", "rawtypes"
    })
    public String exportGrid(String fileName, List sheetDatas) throws BfpException {
        // An empty or null sheet list is rejected before any file is created.
        if (sheetDatas == null || sheetDatas.isEmpty())
            throw new IllegalArgumentException("the parameter is invalid!");
            
        Iterator it;
        POIExcel tool = null;
        try {
            // -----------------------------下载文件地址-------------------------------
            String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
            // A leading slash or backslash is removed, so the temp directory is appended under the
            // host's real path rather than treated as a root.
            tempfile = (tempfile.startsWith("\\") || tempfile.startsWith("/")) ? tempfile.substring(1) : tempfile;
            // A fresh uuid directory per export keeps files with the same name, such as two
            // exports of one activity, from overwriting each other.
            String filePath = new StringBuilder(String.valueOf(ServiceContext._singleton().getHostRealPath())).append(tempfile)
                    .append(File.separator)
                    .append(StringUtils.uuid())
                    .append(File.separator)
                    .append(fileName)
                    .append(".xlsx")
                    .toString();
                    
            tool = POIExcel._instance();
            tool.createExcel(filePath);
            it = sheetDatas.iterator();
            while (it.hasNext()) {
                Map sheetData = (Map)it.next();
                String sheetName = (String)sheetData.get("sheetName");
                tool.createSheet(sheetName);
                
                Map setting = (Map)sheetData.get("setting");
                
                List colModel = (List)setting.get("colModelTemp");
                // Column i of the sheet takes the width and hidden flag of the i-th column model
                // entry, so the model order must match the cell order.
                for (int i = 0; i < colModel.size(); i++) {
                    Map model = (Map)colModel.get(i);
                    if (model.get("width") != null) {
                        tool.setColumnWidthPX(i, NumberUtils.getInt(model.get("width")));
                    }
                    if (Boolean.TRUE.equals(model.get("hidden"))) {
                        tool.hideCol(i);
                    }
                }
                List rows = (List)sheetData.get("rows");
                // Null rows and cells are skipped but their indexes are still used, leaving blank
                // rows or cells in the sheet.
                for (int i = 0; i < rows.size(); i++) {
                    Map row = (Map)rows.get(i);
                    if (row == null)
                        continue;
                        
                    List cells = (List)row.get("cells");
                    String cellstyle = (String)row.get("cellstyle");
                    String style;
                    for (int j = 0; j < cells.size(); j++) {
                        Map cell = (Map)cells.get(j);
                        if (cell == null)
                            continue;
                        style = cellstyle == null ? "" : cellstyle;
                        // The row style comes first and the cell style is joined to it with ";".
                        // For example, row "a" and cell "b" give "a;b", and no row style with cell
                        // "b" gives ";b".
                        style = cell.get("style") == null ? style : new StringBuilder(String.valueOf(style)).append(";")
                                .append(cell.get("style"))
                                .toString();
                                
                        tool.setValue(i, j, cell.get("value"), style);
                    }
                    tool.setRowStyle(i, (String)row.get("style"));
                }
                
                // 锁定
                boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
                if (protection) {
                    // Protected sheets are locked with the password held in the "tkey" system
                    // parameter.
                    String password = SystemParametersUtil.getInstance().getValue("tkey");
                    tool.setSheetProtection(password);
                }
            }
            // 冻结窗格
            tool.setCreateFreezePane(4, 0, 4, 0);
            File file = tool.save();
            // --------------------------下载地址----------------------------------------------
            String url = file.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");
            return new StringBuilder(String.valueOf(ServiceContext._singleton().getHostUrl())).append("/")
                    .append(url.replace("\\", "/"))
                    .toString();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while writing is wrapped in a BfpException that keeps the original
            // cause.
            throw new BfpException(e.getMessage(), e);
        } finally {
            // An IOException on close is printed and swallowed, so it neither replaces the
            // returned URL nor hides an earlier exception.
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
