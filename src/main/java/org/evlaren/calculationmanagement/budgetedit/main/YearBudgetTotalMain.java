/*
 * Builds a yearly budget overview report on top of ReportJqMain. It declares the search conditions
 * and the grid columns, then fetches rows through the "findYearBudgetTotal" control service and
 * can write them to an .xls file with jxl. getTableTitle fixes the column names, and the row maps
 * from the service and the export path both key on those names. getZTreeNodes emits JSON for a
 * zTree side panel of companies, projects, departments or budget-bearing partners, with
 * hierarchical struId keys where each level adds four characters. A separate drill-down
 * (showYearBudgetView) runs a SQL aggregation over budget edit lines or budget book rows, and
 * state passes between calls through activity-context keys such as "titelBudget", "queryList" and
 * "initialData".
 */
package org.evlaren.calculationmanagement.budgetedit.main;

import com.opensymphony.webwork.ServletActionContext;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jxl.Workbook;
import jxl.format.Alignment;
import jxl.format.Colour;
import jxl.format.UnderlineStyle;
import jxl.write.DateFormat;
import jxl.write.DateTime;
import jxl.write.Label;
import jxl.write.NumberFormat;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableImage;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import ognl.Ognl;
import ognl.OgnlException;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.metadata.core.MAction;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectPartnerVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.BfpPropertiesConfig;
import org.evlaren.web.utils.Page;

/**年度预算总览表*/
public class YearBudgetTotalMain extends ReportJqMain	{


    /**
     * Builds the search bar conditions in display order, reusing one ReportCondition variable for
     * each entry. The property names are the keys that queryDataList later matches in the
     * ReportQueryData list: it reads "year", "payType", "viewStatus" and "month". It does not read
     * "showZ", "showType" or "company".
     */
    public List<ReportCondition> getConditionList() {
        List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
        ReportCondition condition = null;
        condition = new ReportCondition();
        condition.setProperty("year");
        condition.setLabel("年度");
        condition.setNullProperty(false);
        condition.setDataType((short) 6);
        condition.setFormat("yyyy");
        condition.setWidth(90);
        condition.setLabelWidth(60);
        conditionList.add(condition);



        // The "showZ" entry is raw HTML passed through setComp: a checkbox whose change event
        // calls the page-side changeZ function. It has no data type and an empty label, so it
        // renders only as the checkbox and its text.
        condition = new ReportCondition();
        condition.setProperty("showZ");
        condition.setLabel("");

        condition.setWidth(60);
        condition.setLabelWidth(0);

        StringBuffer sb = new StringBuffer();
        sb.append("<input type='checkbox' id='showZ'   " +
                " onchange='changeZ(this.checked)'/> 显示执行情况 ");

        condition.setComp(sb.toString());
        conditionList.add(condition);
        


        // The showType select offers 1 (project, preselected), 2 (department) and 3
        // (budget-bearing unit). Switching is handled by the page function checkshowType; the
        // server-side tree instead learns the chosen kind from the textName and nodeType
        // parameters.
        condition = new ReportCondition();
        condition.setProperty("showType");
        condition.setLabel("显示类型");
        condition.setNullProperty(false);
        condition.setDataType((short) 3);
        condition.setComp("" +
                "<select   name='showType' onchange='checkshowType(this)'> " +
                "<option value='1' selected>项目</option>" +
                "<option value='2' >部门</option>" +
                "<option value='3'>预算承担单位</option>" +
                "</select>");

        condition.setWidth(60);
        condition.setLabelWidth(55);
        conditionList.add(condition);



        // The viewStatus values are 1 (valid plus submitted), 2 (valid, preselected) and 3
        // (submitted). queryDataList forwards the value as checkStatus and falls back to "2" when
        // it is absent, which matches the preselected option.
        condition = new ReportCondition();
        condition.setProperty("viewStatus");
        condition.setLabel("状态");
        condition.setNullProperty(false);
        condition.setDataType((short) 3);
        condition.setComp("" +
                "<select   name='viewStatus' onchange='checkViewStatus(this)'> " +
                "<option value='1'>有效加提交</option>" +
                "<option value='2'  selected>有效</option>" +
                "<option value='3'>提交</option></select>");

        condition.setWidth(60);
        condition.setLabelWidth(55);
        conditionList.add(condition);

        // A multi-valued month picker that defaults to all twelve months. queryDataList captures
        // its value, but then replaces it with the "months" request parameter, or with 0..12 when
        // that parameter is absent, before calling the service.
        condition = new ReportCondition();
        condition.setProperty("month");
        condition.setLabel("查询月份");
        condition.setDataType((short) 6);
        condition.setFormat("MM");

        condition.setMulti(true);
        condition.setDefalutValue("1,2,3,4,5,6,7,8,9,10,11,12");

        condition.setWidth(65);
        condition.setLabelWidth(55);
        conditionList.add(condition);


        // The payType radio pair has value 1 for actually received/paid and 2 for
        // receivable/payable, with 2 checked by default. The chosen value goes to the service
        // unchanged, or as null if no value arrives.
        condition = new ReportCondition();
        condition.setProperty("payType");
        condition.setLabel("");
        condition.setWidth(70);
        condition.setLabelWidth(0);
        //条件输入按钮组件配置
        sb = new StringBuffer();
        sb.append(" <label><input name='payType' type='radio' " +
                " value='1' />实收付</label>  " +
                " <label><input name='payType' type='radio' checked " +
                "value='2' />应收付</label> ");

        condition.setComp(sb.toString());
        conditionList.add(condition);


        // A read-only combo fed by the "CompanyPrompt" query schema. It shows each company's name,
        // submits its oid and defaults to the current company's oid.
        condition = new ReportCondition();
        condition.setProperty("company");
        condition.setLabel("");
        condition.setReadOnly(true);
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


        return conditionList;
    }
    /**
     * 构建报表列标题
     */
    public List<ReportQueryTitle> getTableTitle() {
        // Column order is subjectCode, subjectName, then the hidden oid and subjectOid (not added
        // while operation is "exportToExcel"), then struId and leaf with width 0, then two amount
        // columns per month token. Each month token can add three execution columns through
        // setDynTitle. For example, months "0,3" with saleCycle "true" gives basisBudget,
        // sumBudget, sumBudget_Axecute, sumBudget_balance, sumBudget_executeRate,
        // month3_basisBudget, month3, month3_Axecute, month3_balance, month3_executeRate.
        List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
        ReportQueryTitle tt = new ReportQueryTitle();
        // An absent saleCycle becomes "false", so only an explicit "true" adds the execution
        // columns below.
        String saleCycle = getParameter("saleCycle")==null?"false":getParameter("saleCycle");
        tt = new ReportQueryTitle();
        tt.setDisplay("科目编码");
        tt.setName("subjectCode");
        tt.setWidth(200);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("科目名称");
        tt.setName("subjectName");
        tt.setWidth(200);
        list.add(tt);


        // The two hidden key columns exist only for the on-screen grid. During export they are not
        // created, so the exported row maps and sheet never contain them.
        if(!"exportToExcel".equals(getParameter("operation"))){
            tt = new ReportQueryTitle();
            tt.setDisplay("primary_oid");
            tt.setName("oid");
            tt.setHidden(true);
            list.add(tt);

            tt = new ReportQueryTitle();
            tt.setDisplay("subjectOid");
            tt.setName("subjectOid");
            tt.setHidden(true);
            list.add(tt);
        }


        // struId and leaf have width 0. exportToExcelAll drops titles of width 2 or less from its
        // default column list, but exportToExcel still puts their values into each row map, and
        // the sheet writer needs "leaf" there to pick the subject-row style.
        tt = new ReportQueryTitle();
        tt.setDisplay("结构码");
        tt.setName("struId");
        tt.setWidth(0);
        list.add(tt);


        tt = new ReportQueryTitle();
        tt.setDisplay("leaf");
        tt.setName("leaf");
        tt.setWidth(0);
        list.add(tt);

        // months is a comma-separated list in which 0 stands for the year-total columns and 1 to
        // 12 for single months. A null or empty value is treated as all thirteen tokens.
        String months=getParameter("months");
        String mons[]=null;
        if(months==null || "".equals(months)){
            months="0,1,2,3,4,5,6,7,8,9,10,11,12";
            mons=months.split(",");
        }else{
            mons = months.split(",");
        }

        for(int i = 0 ; i < mons.length ; i++){
            //mons : [0,1,2,3,4,5,6,7,8,9,10,11,12]
            String num=mons[i].trim();
            // Tokens are trimmed first, so "1, 2" works. Anything that is not purely digits, such
            // as an empty token from "1,,2", is skipped rather than producing a column.
            if(!num.matches("\\d+")){
                continue;
            }
            //0月
            if("0".equals(num)){
                // Token 0 yields the year-total pair basisBudget and sumBudget. The service rows
                // must use exactly these keys for the values to show.
                tt = new ReportQueryTitle();
                tt.setDisplay("基础版本");
                tt.setName("basisBudget");
                tt.setFormat("##,###.00");
                tt.setWidth(80);

                list.add(tt);

                tt = new ReportQueryTitle();
                tt.setDisplay("调整版本");
                tt.setName("sumBudget");
                tt.setFormat("##,###.00");
                tt.setWidth(80);
                list.add(tt);
                if(saleCycle!=null){
                    if("true".equals(saleCycle)){
                        setDynTitle(list, "sumBudget");
                    }
                }else{
                    setDynTitle(list, "sumBudget");
                }
            }else{
                //1 2 3 4 5 6 7 8 9 10 11 12月
                tt = new ReportQueryTitle();
                // A month token n yields "monthn_basisBudget" for the basis version and plain
                // "monthn" for the adjusted version. For example, 7 gives month7_basisBudget and
                // month7.
                tt.setDisplay("基础版本");
                tt.setName("month"+num+"_basisBudget");
                tt.setFormat("##,###.00");
                tt.setWidth(80);

                list.add(tt);

                tt = new ReportQueryTitle();
                tt.setDisplay("调整版本");
                tt.setName("month"+num);
                tt.setFormat("##,###.00");
                tt.setWidth(80);
                list.add(tt);
                if(saleCycle!=null){
                    if("true".equals(saleCycle)){
                        setDynTitle(list, "month"+num);
                    }
                }else{
                    setDynTitle(list, "month"+num);
                }
            }
        }



        return list;
    }

    /**
     * 为界面初始显示加载数据
     */
    public List queryDataList(List<ReportQueryData> queryDataList)
            throws BfpException {

        // Collects the filter values, sets up paging, calls "findYearBudgetTotal" with nine
        // ServiceParams in fixed order, and unpacks the result map. The order is year, payType,
        // nodeOids, nodeType, nodeParend, checkStatus, page size, current page, months, and it
        // must match the service signature. From the result, "zs" goes to the context as
        // "titelBudget", "totalNumber" feeds the Page, and "rows" is returned.
        String payType = null;
        String year = null;
        String checkStatus = null;
        String month=null;
        String nodeOid=getParameter("nodeOids");
        String nodeType=getParameter("nodeType");
        String nodeParend=getParameter("nodeParend");
        // The Page must already be in the activity context under "queryPage". If it is missing,
        // the setCurrentPage call below fails with a NullPointerException.
        Page page = (Page) this.getBfpActivityContext().get("queryPage");
        if (queryDataList != null) {
            for (Iterator<ReportQueryData> it = queryDataList
                    .iterator(); it.hasNext(); ) {
                ReportQueryData qd = it.next();
                // Only non-null, non-empty values are taken, and each is cast to String. A
                // condition that delivered another type would throw ClassCastException here.
                if (qd.getQueryValue() != null && !"".equals(qd.getQueryValue())) {
                    if ("payType".equals(qd.getProperty())) {
                        payType = (String) qd.getQueryValue();
                    } else if ("year".equals(qd.getProperty())) {
                        year = (String) qd.getQueryValue();
                    } else if ("viewStatus".equals(qd.getProperty())) {
                        checkStatus = (String) qd.getQueryValue();
                    }else if("month".equals(qd.getProperty())){
                        month = (String)qd.getQueryValue();
                    }
                }
            }
        }
        String months=getParameter("months");
        // The "months" request parameter always replaces the month condition captured above. Only
        // a null parameter falls back to "0,1,…,12"; an empty string is passed through as it is.
        if(months==null){
            month="0,1,2,3,4,5,6,7,8,9,10,11,12";
        }else{
            month=months;
        }
        //接受当前页数
        String currentPage = getParameter("currentPage");
        // A missing currentPage means page 1. A non-numeric value throws NumberFormatException
        // before any query runs.
        int cp = StringUtils.isEmpty(currentPage) ? 1 : Integer.valueOf(currentPage);
        page.setCurrentPage(cp);
        page.autoCalculate();


        // Defaults: status "2" (valid) and the current year from the JVM's default calendar, used
        // when the year condition is empty.
        if (checkStatus == null) {
            checkStatus = "2";
        }
        if (StringUtils.isEmpty(year)) {
            year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        }
        List paramList = new ArrayList();
        paramList.add(new ServiceParam(year, String.class));
        paramList.add(new ServiceParam(payType, String.class));
        paramList.add(new ServiceParam(nodeOid, String.class));
        paramList.add(new ServiceParam(nodeType, String.class));
        paramList.add(new ServiceParam(nodeParend, String.class));
        paramList.add(new ServiceParam(checkStatus, String.class));
        // Page size and current page are read after autoCalculate, so the service receives the
        // values the Page has normalised.
        paramList.add((new ServiceParam(page.getPageSize(), int.class)));
        paramList.add((new ServiceParam(page.getCurrentPage(), int.class)));

        Map rs = null;
        paramList.add(new ServiceParam(month, String.class));
        rs = (Map) InvokeCtrlService("findYearBudgetTotal",paramList);

        // Re-applies the requested page number after the service call, before the total count is
        // set and autoCalculate recomputes the paging.
        if(! StringUtils.isEmpty(getParameter("currentPage"))){
            page.setCurrentPage(Integer.parseInt(getParameter("currentPage")));
        }

        // The "zs" map, presumably summary figures, is stored as "titelBudget" for
        // getBudgetTotalData to return later. It is null when the service returned nothing.
        Map map=rs==null?null:(Map)rs.get("zs");

        getBfpActivityContext().put("titelBudget",map);


        // totalNumber must come back as an Integer, since any other type fails the cast. A missing
        // value or a null result counts as 0 rows.
        int totalNumber=rs!=null&&rs.get("totalNumber")!=null
                ? (Integer)rs.get("totalNumber") : 0;
        page.setTotalNumber(totalNumber);
        page.autoCalculate();

        // Returns the "rows" list, or null when the service returned no map.
        List list = rs==null?null:(List)rs.get("rows");
        return list;
    }

    /**
     * Export flow: build the titles, decide whether to export only the current page or every row,
     * convert each row object into a map keyed by column, then hand the maps to exportToExcelAll.
     * The page receives only the generated file's name.
     */
    public void exportToExcel() throws BfpException{

        //获得Excel模板所要操作的单元格信息
        List<ReportQueryTitle> tableTitles = getTableTitle();
        getUIHelper().loadReportSetting(getMActivityCode(), tableTitles);

        //获取要导出数据的范围
        String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
        // The "exportCurrentPage" system parameter is a comma-separated list of activity codes. If
        // it is set to "A,B" and this activity's code is "B", only the rows already in "queryList"
        // are exported.
        boolean isCurrentPage = false;
        if(!StringUtils.isEmpty(settings)){
            isCurrentPage = Arrays.asList(settings.split(",")).contains(getMActivity().getCode());
        }
        //如果不是只导出当前页,则根据当前页数处理一下查询的数据范围
        List datas = null;
        // For a full export the Page is temporarily switched to page 0 with size
        // Integer.MAX_VALUE, and queryData refills "queryList" with every row. The finally block
        // restores the original page and size even if the query throws.
        if(!isCurrentPage){
            Page page = this.getPager();
            int cp = page.getCurrentPage();
            int ps = page.getPageSize();
            try {
                page.setCurrentPage(0);
                page.setPageSize(Integer.MAX_VALUE);
                page.autoCalculate();

                //刷新数据
                queryData();
            } finally{
                page.setCurrentPage(cp);
                page.setPageSize(ps);
                page.autoCalculate();
            }
        }

        //获取数据
        datas =(List)this.getBfpActivityContext().get("queryList");
        // Rows come from the "queryList" activity-context entry, which is filled by the query step
        // rather than by the return value of queryDataList.
        try {
            String sheetName = getMActivityCode();
            List exportData = new ArrayList();
            String templateFilePath = BfpPropertiesConfig._sigleton("bfpweb").getConfigProperty("bfp.transferFileHome");
            // The target file is the web app root, then the "bfp.transferFileHome" setting, then
            // "<activity code>_<login no>_data.xls". For activity "YB" and login "u1" that is
            // YB_u1_data.xls, so each user and activity reuse one file that is rewritten on each
            // export.
            String realPath = ServletActionContext.getServletContext().getRealPath(
                    "/");
            //默认文件名. 为Excel模板文件名加_data
            File excelFile = new File(realPath + templateFilePath + File.separator + sheetName + "_" + getLoginNo() + "_data.xls");
            //如果未找到该文件,则创建一个xls文件

            if (!excelFile.exists()) {
                // The file is created only when missing. If the target directory does not exist,
                // the IOException is wrapped in a BfpException.
                excelFile.createNewFile();
            }
            //装载数据
            if (datas != null && datas.size() > 0) {
                // Each row becomes a HashMap keyed by the title's property path, or by its name
                // when the path is empty. The value comes from the title's OGNL expression when
                // one is set, otherwise from the path, and any evaluation error stores "" instead
                // of aborting the export.
                for (Iterator it = datas.iterator(); it.hasNext(); ) {
                    Object o = it.next();
                    Map data = new HashMap();
                    for (Iterator<ReportQueryTitle> it1 = tableTitles.iterator(); it1.hasNext(); ) {
                        ReportQueryTitle tt = it1.next();
                        Object value = null;
                        String propertyPath = tt.getPropertyPth();
                        propertyPath = StringUtils.isEmpty(propertyPath) ? tt.getName() : propertyPath;
                        String expression = tt.getExpression();
                        try {
                            if (!StringUtils.isEmpty(expression)) {
                                value = Ognl.getValue(expression, o);
                            } else {
                                value = Ognl.getValue(propertyPath, o);
                            }

                        } catch (Exception e) {
                            value = "";
                        }
                        data.put(propertyPath, value);
                    }
                    exportData.add(data);
                }
            }
            // No include or except list is given, so exportToExcelAll exports every title wider
            // than 2 columns. The page gets only the file name under "exportFilePath", not the
            // full path.
            exportToExcelAll(this.getMActivityCode(), tableTitles, exportData, excelFile, null, null);
            addInitData("exportFilePath",excelFile.getName());
        } catch (IOException e) {
            e.printStackTrace();
            throw new BfpException(e.getMessage(),e);
        }
    }

    /**
     * 导出Excel文件
     */
    public void exportToExcelAll(String name, List tableTitles, List data, File file, String[] include, String[] except) throws BfpException {
        // Sheet layout: row 2 holds the merged report title, row 3 holds "单位:(万元)" at column 0
        // plus merged month-group headings from column 2, row 4 holds display names and row 5
        // holds field names (collapsed). Data starts at row 6, one row per map, one column per
        // title.
        if (tableTitles != null && tableTitles.size() > 0) {
            WritableWorkbook wb = null;
            try {
                //设置字体
                WritableFont headerFont = new WritableFont(WritableFont.ARIAL, 12,
                        WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE,
                        Colour.BLACK);
                WritableCellFormat headerFormat = new WritableCellFormat(headerFont);
                headerFormat.setAlignment(Alignment.CENTRE);

                WritableFont titleFont = new WritableFont(WritableFont.ARIAL, 10,
                        WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE,
                        Colour.BLACK);
                WritableCellFormat titleFormat = new WritableCellFormat(titleFont);
                titleFormat.setAlignment(Alignment.CENTRE);

                WritableFont detFont = new WritableFont(WritableFont.ARIAL, 10,
                        WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE,
                        Colour.BLACK);
                WritableCellFormat detFormat = new WritableCellFormat(detFont);
                detFormat.setAlignment(Alignment.CENTRE);

                //字体应用
                NumberFormat nf = new NumberFormat("0.00");
                WritableCellFormat doubleFormat = new WritableCellFormat(detFont, nf);
                doubleFormat.setAlignment(Alignment.CENTRE);

                NumberFormat nfi = new NumberFormat("0");
                WritableCellFormat intFormat = new WritableCellFormat(detFont, nfi);
                intFormat.setAlignment(Alignment.CENTRE);

                DateFormat df = new DateFormat("yyyy-MM-dd");
                WritableCellFormat dateFormat = new WritableCellFormat(detFont, df);
                dateFormat.setAlignment(Alignment.CENTRE);

                DateFormat dtf = new DateFormat("yyyy-MM-dd hh:mm:ss");
                WritableCellFormat datetimeFormat = new WritableCellFormat(detFont, dtf);
                datetimeFormat.setAlignment(Alignment.CENTRE);

                WritableFont NormalFont = new WritableFont(WritableFont.ARIAL, 10);
                WritableCellFormat normalFormat = new WritableCellFormat(NormalFont);
                normalFormat.setAlignment(Alignment.CENTRE);
                //科目的字体样式
                WritableFont StruidType = new WritableFont(WritableFont.ARIAL, 10);
                WritableCellFormat struidStype = new WritableCellFormat(StruidType);
                struidStype.setAlignment(Alignment.CENTRE);
                struidStype.setBackground(Colour.GREY_25_PERCENT);

                //创建工作表
                wb = Workbook.createWorkbook(file);
                WritableSheet ws = wb.createSheet(name, 0);

                // Column selection: with an include array, titles are taken in include order,
                // using the first title matching each name. Without it, every title wider than 2
                // is kept, which drops width-0 columns such as struId and leaf.
                List<TableTitle> includelist = null;
                if (include != null) {
                    includelist = new ArrayList<TableTitle>();
                    for (int i = 0; i < include.length; i++) {
                        for (Iterator<TableTitle> it1 = tableTitles.iterator(); it1.hasNext(); ) {
                            TableTitle tt = it1.next();
                            if (tt.getName().equals(include[i])) {
                                includelist.add(tt);
                                break;
                            }
                        }
                    }
                } else {
                    includelist = new ArrayList<TableTitle>();
                    for (Iterator<TableTitle> it1 = tableTitles.iterator(); it1.hasNext(); ) {
                        TableTitle tt = it1.next();
                        if (tt.getWidth() <= 2) {
                            continue;
                        }
                        includelist.add(tt);
                    }
                }

                // Names in except are then removed from the kept list.
                if (except != null) {
                    for (Iterator<TableTitle> it1 = includelist.iterator(); it1.hasNext(); ) {
                        TableTitle tt = it1.next();
                        for (int j = 0; j < except.length; j++) {
                            if (tt.getName().equals(except[j])) {
                                it1.remove();
                                break;
                            }
                        }
                    }

                }

                int exceptPos = includelist.size();
                // When some titles were dropped, the kept ones are moved to the front of the
                // caller's own tableTitles list, and the dropped ones follow. exceptPos marks
                // where the dropped ones start; for example, 20 titles with 16 kept leaves columns
                // 16 to 19 to be hidden at the end.
                if (includelist.size() < tableTitles.size()) {
                    tableTitles.removeAll(includelist);
                    tableTitles.addAll(0, includelist);
                }
                String saleCycle=getParameter("saleCycle");
                String[] mergeTitles=new String[]{};
                int step = 2;
                int startCOl = 2;
                int endCOl = 1;
                // Thirteen group headings, the total ("合计") then January to December, are each
                // merged over step columns on row 3, starting at column 2 after code and name.
                // With step 2 the groups cover columns 2–3, 4–5 … 26–27; with saleCycle "true"
                // (step 5) they cover 2–6 … 62–66. The group count is fixed and does not follow
                // the months parameter.
                mergeTitles = new String[]{"合计","一月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "十一月", "十二月"};
                if("true".equals(saleCycle)){
                    step=5;
                }
                int count = 0;
                for (int i = 0; i < mergeTitles.length; i++) {
                    String title = mergeTitles[i];
                    startCOl = endCOl + 1;
                    endCOl = startCOl + step - 1;
                    ws.mergeCells(startCOl, 3, endCOl, 3);
                    ws.addCell(new Label(startCOl, 3, title, titleFormat));
                }
                ws.addCell(new Label(1, 1, "", normalFormat));
                //合并单元格操作
                String exportTitle = getParameter("exportTitle");
                // exportTitle is URL-decoded as UTF-8. URLDecoder throws on a null string, so the
                // request must carry this parameter.
                exportTitle = URLDecoder.decode(exportTitle, "UTF-8");
                // The title row is merged from column 0 to endCOl, the last column of the December
                // group: 27, or 66 when saleCycle is "true".
                ws.mergeCells(0, 2, endCOl, 2);
                ws.addCell(new Label(0, 2, exportTitle, titleFormat));
                ws.addCell(new Label(0, 3, "单位:(万元)", titleFormat));
                ws.insertRow(6);
                //设置表头
                int col = 0;
                TableTitle tt = null;
                for (int i = 0; i < tableTitles.size(); i++) {
                    tt = (TableTitle) tableTitles.get(i);
                    // Row 4 holds each title's display text and row 5 its internal name, both in
                    // the same column order as the data cells.
                    ws.addCell(new Label(col, 4, tt.getDisplay(), titleFormat));
                    col++;
                }
                col = 0;
                //设置表头
                for (int i = 0; i < tableTitles.size(); i++) {
                    tt = (TableTitle) tableTitles.get(i);
                    ws.addCell(new Label(col, 5, tt.getName(), titleFormat));
                    col++;
                    // Code and name columns are widened: 20 when the column is first, otherwise
                    // 35. The loop index i equals the column index here.
                    if("subjectCode".equals(tt.getName())||"subjectName".equals(tt.getName())){
                        if (i == 0) {
                            ws.setColumnView(i, 20);
                        } else {
                            ws.setColumnView(i, 35);
                        }
                    }
                }

                // Collapses row 5 (field names) and row 1, which leaves them in the file but
                // hidden.
                ws.setRowView(5, true);
                ws.setRowView(1, true);

                int row = 5;
                Label xlslabel = null;

                // Each data element must be a Map. row is incremented before the cells are
                // written, so the first data row is 6.
                for (Iterator it1 = data.iterator(); it1.hasNext(); ) {

                    Map d = (Map) it1.next();
                    // The row's "leaf" value is read with toString in the BigDecimal and default
                    // branches, so any row that reaches those branches must contain a non-null
                    // "leaf" entry. A value of "0" selects the grey style.
                    Object leaf = d.get("leaf");
                    col = 0;
                    row++;
                    for (int k = 0; k < tableTitles.size(); k++) {
                        tt = (TableTitle) tableTitles.get(k);
                        Object cellData = d.get(tt.getName());
                        if (cellData != null) {
                            // Timestamp values, and plain Date values below, are shifted forward
                            // by 8 × 3600 × 1000 = 28,800,000 ms (eight hours) before they are
                            // written as Excel dates.
                            if (cellData instanceof Timestamp) {
                                //定制文本样式
                                java.sql.Timestamp datetime = new java.sql.Timestamp(((java.sql.Timestamp) cellData).getTime() + 8 * 3600 * 1000);
                                ws.addCell(new DateTime(col, row, datetime, datetimeFormat));
                            } else if (cellData instanceof java.util.Date) {
                                //定制文本样式
                                java.util.Date date = new java.util.Date(((java.util.Date) cellData).getTime() + 8 * 3600 * 1000);
                                DateTime dateTime = new DateTime(col, row, date, dateFormat);
                                ws.addCell(dateTime);
                            } else if (cellData instanceof Integer) {
                                jxl.write.Number number = new jxl.write.Number(col, row, ((Number) cellData).doubleValue(), intFormat);
                                ws.addCell(number);
                            } else if (cellData instanceof Double) {
                                jxl.write.Number number = new jxl.write.Number(col, row, ((Number) cellData).doubleValue(), doubleFormat);
                                ws.addCell(number);
                            } else if (cellData instanceof BigDecimal) {
                                jxl.write.Number number = new jxl.write.Number(col, row, ((Number) cellData).doubleValue(), doubleFormat);
                                // Non-zero BigDecimals on rows whose leaf is "0" are written as
                                // grey text labels. Elsewhere they become numeric "0.00" cells, so
                                // 1234.5 is numeric 1234.50 on such a row but text "1234.5" on a
                                // grey row. Zero is always written as the text "0", grey or normal
                                // by leaf.
                                if(((BigDecimal)cellData).compareTo(BigDecimal.ZERO)!=0){
                                    if("0".equals(leaf.toString())){
                                        xlslabel = new Label(col, row, cellData.toString(), struidStype);
                                        ws.addCell(xlslabel);
                                    }else{
                                        ws.addCell(number);
                                    }
                                }else{
                                    if("0".equals(leaf.toString())){
                                        //科目
                                        xlslabel = new Label(col, row, "0", struidStype);
                                        ws.addCell(xlslabel);
                                    }else{
                                        //定制文本样式
                                        xlslabel = new Label(col, row, "0", normalFormat);
                                        ws.addCell(xlslabel);
                                    }
                                }

                            } else if (cellData instanceof byte[]) {
                                //定制文本样式
                                WritableImage writableImage = new WritableImage(col, row, 2, 3, (byte[]) cellData);
                                // byte[] and File values become images anchored at the cell,
                                // spanning 2 columns and 3 rows, instead of cell content.
                                ws.addImage(writableImage);
                            } else if (cellData instanceof File) {
                                //定制文本样式
                                WritableImage writableImage = new WritableImage(col, row, 2, 3, (File) cellData);
                                ws.addImage(writableImage);
                            } else if (cellData instanceof Collection) {
                                //定制文本样式
                                if (((Collection) cellData).size() > 0) {
                                    // A non-empty collection is joined into one text cell with
                                    // CollectionUtils.toString using "#this". An empty collection
                                    // leaves the cell unwritten.
                                    String txt = CollectionUtils.toString((Collection) cellData, "#this");
                                    xlslabel = new Label(col, row, txt, normalFormat);
                                    ws.addCell(xlslabel);
                                }
                            } else {
                                // Any other value is written as its toString text, in grey when
                                // the row's leaf is "0".
                                if("0".equals(leaf.toString())){
                                    //科目
                                    xlslabel = new Label(col, row, cellData.toString(), struidStype);
                                    ws.addCell(xlslabel);
                                }else{
                                    String txt = cellData.toString();
                                    //定制文本样式
                                    xlslabel = new Label(col, row, txt, normalFormat);
                                    ws.addCell(xlslabel);
                                }
                            }
                        } else {
                            //定制文本样式
                            xlslabel = new Label(col, row, "", normalFormat);
                            // Null values still get an empty label, so every title column of a
                            // data row carries the normal format.
                            ws.addCell(xlslabel);
                        }
                        col++;
                    }
                }

                // Titles past exceptPos, the ones dropped by the include or except rules, get
                // column width 0 so they are hidden in the sheet.
                if (exceptPos > 0) {
                    for (int i = exceptPos; i < tableTitles.size(); i++) {
                        ws.setColumnView(i, 0);
                    }
                }
                // wb is set to null after a successful close so the finally block does not close
                // it again. On failure the finally block closes it and only logs any close error,
                // and both WriteException and IOException are rethrown as BfpException.
                wb.write();
                wb.close();
                wb = null;
            } catch (WriteException e) {
                e.printStackTrace();
                throw new BfpException(e.getMessage(),e);
            } catch (IOException e) {
                e.printStackTrace();
                throw new BfpException(e.getMessage(),e);
            } finally {
                if (wb != null) {
                    try {
                        wb.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            // A null or empty title list is rejected before any workbook or file is touched.
            throw new IllegalArgumentException("the parameter is invalid!");
        }
    }

    /**
     * Reports Integer.MAX_VALUE as this report's page size.
     */
    public int getPageSize() {
        return Integer.MAX_VALUE;
    }

    /**
     * Appends three execution columns after the given column code: executed (code_Axecute),
     * remaining (code_balance) and execution rate (code_executeRate, width 50). For "month3" these
     * are month3_Axecute, month3_balance and month3_executeRate.
     */
    private void setDynTitle(List<ReportQueryTitle> list,String code){
        ReportQueryTitle tt = new ReportQueryTitle();
        tt.setDisplay("已执行");
        tt.setName(code	+ "_Axecute");
        tt.setFormat("##,###.00");
        tt.setWidth(80);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("未执行");
        tt.setName(code	+ "_balance");
        tt.setFormat("##,###.00");
        tt.setWidth(80);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("执行率%");
        tt.setName(code	+ "_executeRate");
        tt.setFormat("##,###.00");
        tt.setWidth(50);
        list.add(tt);

    }


    public void getBudgetTotalData(){
        // Returns as JSON under "returnValue" the summary map that queryDataList stored as
        // "titelBudget". It therefore depends on a query having run in the same activity context.
        setUiEvent(true);
        Map budgetMap = (Map)this.getBfpActivityContext().get("titelBudget");
        addInitData("returnValue",Jacksons.toJson(budgetMap));
    }


    /**
     * For each company in initialData's "company" collection, appends "name^Acode_basisBudget,";
     * two companies named A (code a1) and B (code b2) give "A^Aa1_basisBudget,B^Ab2_basisBudget".
     * initialData must be present in the context, otherwise the get call fails.
     */
    public void getBudgetTotalTitle(){
        setUiEvent(true);
        String exportTitle="";

        StringBuffer sb=new StringBuffer();
        Map initialData = (Map)this.getBfpActivityContext().get("initialData");
        Collection companys = (Collection)initialData.get("company");
        if(companys!=null && companys.size()!=0){
            for(Iterator it = companys.iterator();it.hasNext();){
                CompanyVO company = (CompanyVO)it.next();
                exportTitle+=company.getName()+",";
                sb.append(company.getName()+"^A"+company.getCode()+
                        "_basisBudget"+",");
            }
        }
        String value="";
        // Only when at least one company exists is the trailing comma cut off and
        // "exportGroupTitle" stored, e.g. "合计,A,B". Otherwise the returned value is "" and
        // exportGroupTitle is not set.
        if(sb.toString().length()!=0){
            value=sb.toString().substring(0,sb.toString().length()-1);
            getBfpActivityContext().put("exportGroupTitle","合计,"+exportTitle.toString().substring(0, exportTitle.toString().length()-1));
        }
        addInitData("returnValue",value);
    }
    /**
     * Builds the zTree JSON. A three-part textName such as "name-depart-status" chooses both the
     * edit-status filter (third part) and the tree kind (second part). The partA kind gives a flat
     * list of partners. Other kinds give companies with their authorised projects, and in
     * department mode also the departments under each company and under each project.
     */
    public JSONArray getZTreeNodes(String textName) throws BfpException, CloneNotSupportedException{
        String property=getParameter("property")==null?"":getParameter("property");
        // The search conditions are looked up under "queryDataList_" plus the "property"
        // parameter, from which the year is taken, defaulting to the current year.
        List<ReportQueryData> conditions = (List<ReportQueryData>) getBfpActivityContext()
                .get("queryDataList_"+property);

        String year=null;
        String checkStatus=null;
        if (conditions != null) {
            for (Iterator<ReportQueryData> it = conditions.iterator(); it.hasNext();) {
                ReportQueryData qd = it.next();
                if (qd.getQueryValue() != null
                        && !"".equals(qd.getQueryValue())) {
                    if ( "year".equals(qd.getProperty())) {
                        year = (String) qd.getQueryValue();
                    }


                    if ("checkStatus".equals(qd.getProperty())) {
                        checkStatus = (String) qd.getQueryValue();
                    }
                }
            }
        }
        if(StringUtils.isEmpty(year)){
            year=String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        }
        Map initialData = (Map)this.getBfpActivityContext().get("initialData");
        // initialData's "company" collection supplies the top-level company nodes.
        Collection companys = (Collection)initialData.get("company");

        String checkStatusW="";
        // The default filter is edit status 3. A three-part textName can replace it with statuses
        // 2 and 3 ("status") or status 2 only ("status2").
        checkStatusW=" and  edit.status=3 ";

        //有效
        if(textName!=null && !"".equals(textName) ){
            // Only a textName with exactly three dash-separated parts is rewritten. Its second
            // part maps "depart" to "name-depart", "partA" to "partA" and anything else to "name";
            // other textName values are used as given.
            String pars[] = textName.split("-");
            if(pars.length==3){

                if("status".equals(pars[2])){
                    //有效和提交的
                    checkStatusW=" and  edit.status in (2,3) ";
                }else if("status2".equals(pars[2])){
                    //提交
                    checkStatusW=" and  edit.status=2 ";
                }

                if("depart".equals(pars[1])){
                    textName="name-depart";
                }else if("partA".equals(pars[1])){
                    textName="partA";
                }else{
                    textName="name";
                }
            }
        }
        // The partner tree lists every partner referenced by an edit whose status is not 1,
        // regardless of year or the status filter. If that query returns nothing, control falls
        // through to the project tree.
        if("partA".equals(textName)){
            //预算承担单位树
            List<ProjectPartnerVO> beans = new ArrayList();
            String hql = " from ProjectPartnerVO vo where vo.oid in ( select edit.partA.oid from AnnualBudgetEditVO edit where edit.status!=1 ) ";
            List list = (List) InvokeCtrlService("findByHQL", hql, String.class);
            if(list!=null && list.size()!=0){
                String struid="";
                JSONArray treeNodes = new JSONArray();
                for(Iterator it = list.iterator();it.hasNext();){
                    ProjectPartnerVO par=(ProjectPartnerVO)it.next();
                    // Partner struIds come from genStruID chained on the previous value: "1001",
                    // "1002", and so on. All partner nodes are leaves with open set.
                    struid=genStruID(struid);
                    JSONObject node =new JSONObject();
                    node.put("id", par.getOid());
                    node.put("oid", par.getOid());
                    node.put("name",par.getName());
                    node.put("nodeType","partA");
                    node.put("isParent", false);
                    node.put("open", true);
                    node.put("struId", struid);
                    treeNodes.add(node);
                }
                return treeNodes;

            }



        }
        //查看用户权限的项目
        Collection projects =getUser().getStaff()==null?null:(Collection) InvokeCtrlService("getProjectAuthorizeByStaff", getUser().getStaff(), StaffVO.class);

        String hql="from ProjectVO vo where vo.oid in ( select edit.project.oid from  " +
                "AnnualBudgetEditVO edit where  edit.year='"+escapeLiteral(year)+"' "+checkStatusW+") ";
        List list = (List) InvokeCtrlService("findByHQL", hql, String.class);
        // projects holds what getProjectAuthorizeByStaff returns for the user's staff, or null
        // when the user has no staff record, which leaves the tree empty. retainAll then keeps
        // only projects that have edits in the selected year under the status filter, and modifies
        // that collection in place.
        if(projects!=null){
            projects.retainAll(list);
        }


        boolean flag=false;
        // In department mode ("name-depart") departments are added as well, and textName becomes
        // "name" so the labels use the name property.
        if("name-depart".equals(textName)){
            flag=true;
            textName="name";
        }
        List nodes=new ArrayList();
        //一层公司

        if(companys!=null && companys.size()>0 && projects!=null && projects.size()>0){

            // Nodes are produced only when both companies and filtered projects exist.
            for(Iterator it = companys.iterator();it.hasNext();){
                CompanyVO company=(CompanyVO)it.next();

                // A company's children take struIds from the company's struId plus "x000", passed
                // through struIdIncrease once per child. Projects and departments of one company
                // share this one sequence, so every child of the company gets a distinct id.
                String struId=company.getStruId()+"x000";

                boolean hasdata=false;
                //二层项目标识
                for(Iterator it2 =projects.iterator();it2.hasNext();){
                    ProjectVO project=(ProjectVO)it2.next();
                    //增加结构id
                    if(company.equals(project.getCompany())){
                        // project.equals decides company membership, and the project's own struId
                        // is overwritten with the generated one.
                        struId=struIdIncrease(struId);
                        project.setStruId(struId);
                        nodes.add(project);
                        hasdata=true;
                    }
                }

                // Departments per company come from edits in that year and company with status 3
                // and budgetType '2', whatever status filter was chosen. Each department is cloned
                // before its struId is set, so the generated id goes on the copy and not on the
                // object the query returned.
                if(flag){
                    hql="from DepartmentVO vo where vo.oid in " +
                            " ( select edit.department.oid from  " +
                            "AnnualBudgetEditVO edit where  edit.year='"+escapeLiteral(year)+"' " +
                            " and  edit.company.oid='"+escapeLiteral(company.getOid())+"' and " +
                            " edit.status=3 and edit.budgetType='2' )";
                    List listDepart = (List) InvokeCtrlService("findByHQL", hql, String.class);
                    if(listDepart!=null && listDepart.size()!=0){
                        for(Iterator itD=listDepart.iterator();itD.hasNext();){
                            DepartmentVO depart=(DepartmentVO)itD.next();
                            DepartmentVO depart1=(DepartmentVO)depart.clone();
                            struId=struIdIncrease(struId);
                            depart1.setStruId(struId);
                            nodes.add(depart1);
                            hasdata=true;
                        }
                    }
                }
                // A company is added after its children, and only if it got at least one project
                // or department.
                if(hasdata){
                    nodes.add(company);
                }
            }



        }


        JSONArray treeNodes = new JSONArray();
        JSONObject node;
        if(nodes!=null){
            for (Iterator it = nodes.iterator(); it.hasNext();) {
                Object line = it.next();
                node = parseZTreeNode(line,textName);
                // In department mode each project node also gets department children found from
                // that project's status-3 edits for the year. Their ids are the project's struId
                // plus four generated characters, and their pId is the project's struId. These
                // department nodes enter the array before the project node itself.
                if(flag){
                    String nodeType=(String)node.get("nodeType");
                    if("project".equals(nodeType)){
                        String projectOid=(String)node.get("oid");
                        String struId=(String)node.get("struId");
                        String departStruId=struId+"x000";
                        hql=" from DepartmentVO vo where vo.oid in " +
                                "(select contract.department.oid from AnnualBudgetEditVO " +
                                "contract where contract.project='"+escapeLiteral(projectOid)+"' and contract.year='"+escapeLiteral(year)+"' " +
                                "and contract.status=3)";
                        List departs = (List) InvokeCtrlService("findByHQL", hql, String.class);
                        if(departs!=null){
                            for(int i = 0 ; i < departs.size() ; i++){
                                DepartmentVO depart =(DepartmentVO)departs.get(i);
                                departStruId=struIdIncrease(departStruId);

                                JSONObject nodeD = new JSONObject();
                                nodeD.put("id",departStruId);
                                nodeD.put("pId",struId);
                                nodeD.put("name",depart.getName());
                                nodeD.put("oid", depart.getOid());
                                nodeD.put("struId",departStruId);
                                nodeD.put("nodeType", "depart");
                                nodeD.put("isParent", false);


                                treeNodes.add(nodeD);
                            }
                        }
                    }
                }
                if(node != null){
                    treeNodes.add(node);
                }
            }
            return treeNodes;
        }
        return treeNodes;
    }

    /**
     * Replaces the last four characters with their value plus one through StringUtils.decode36 and
     * encode36, lower-cased and padded to four with prefix. The input must have at least four
     * characters, or substring throws.
     */
    private String struIdIncrease(String struId){
        //最后四位按36进制加一
        String ps;
        String ps0;
        String ps1;
        ps = struId;
        ps0 = ps.substring(0, ps.length()- 4);
        ps1 = ps.substring(ps.length()- 4, ps.length());
        long  lps = StringUtils.decode36(ps1);
        String last = StringUtils.encode36(lps+1).toLowerCase();
        ps = ps0 + StringUtils.prefix(last,4,"0");
        return ps;
    }

    /**
     * 解析ZTree树节点
     */
    public JSONObject parseZTreeNode(Object data,String textName){

        // Reads struId, oid and leaf through OGNL, ignoring any failure and keeping the defaults
        // "", "" and false. The parent id is the struId minus its last four characters, or "" when
        // it has four or fewer; for example, "0001x001" has pId "0001".
        JSONObject node = new JSONObject();
        String id = null;
        String oid= null;
        boolean leaf=false;

        try {
            id =(String) Ognl.getValue("struId", data);
        } catch (Exception e1) {
        }
        try {
            oid =(String) Ognl.getValue("oid", data);
        } catch (Exception e1) {
        }
        try{
            leaf = (Boolean)Ognl.getValue("leaf", data);
        }catch (Exception e){

        }

        id = id == null?"":id;
        oid = oid == null?"":oid;
        String pId = id.length()>4?id.substring(0,id.length()-4):"";

        String name = id;
        try {
            // textName is used as an OGNL expression only if it is a dotted identifier such as
            // "name" or "company.name". Anything else falls back to "name", and if evaluating it
            // throws an OgnlException the label stays the struId.
            textName=StringUtils.isEmpty(textName)||!textName.matches("[A-Za-z_][A-Za-z0-9_]*(\\.[A-Za-z_][A-Za-z0-9_]*)*")?"name":textName;
            name = (String)Ognl.getValue(textName, data);
        } catch (OgnlException e) {
        }
        node.put("id", id);
        node.put("pId", pId);
        node.put("name", name);
        node.put("oid", oid);
        node.put("struId", id);
        // isParent from leaf is overwritten just below by type: projects get false, the
        // DepartmentVO branch also sets false, and companies and other objects get true.
        node.put("isParent", !leaf);
        node.put("open",true);
        node.put("isParent", !(data instanceof ProjectVO));//项目不能为父节点，不出现小三角
        if(data instanceof CompanyVO){
            node.put("nodeType", "comPany");
        }else if(data instanceof ProjectVO){
            node.put("nodeType", "project");
        }else if(data instanceof DepartmentVO){
            //项目的部门
            node.put("nodeType", "proDepart");//没有子节点
            node.put("open", false);
            node.put("isParent", false);
        }
        return node;
    }
    /**
     * Ajax endpoint that writes the tree JSON for the textName request parameter, with content
     * type "text/json;charset=gbk". An IOException while writing is only printed.
     */
    public void getZTreeNodes()
            throws BfpException, CloneNotSupportedException{

        JSONArray nodes =  getZTreeNodes(getParameter("textName"));
        try {
            this.setAjaxEvent(true);
            if(nodes!=null){
                getResponse().setContentType("text/json;charset=gbk");
                this.getResponse().getWriter().write(nodes.toString());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setQeruySchemeParam() throws BfpException{
        super.setQeruySchemeParam();


    }

    /**
     * 项目年度预算变更总览
     * @throws BfpException
     */
    public void showYearBudgetView()throws BfpException {
        // Prepares the drill-down view by storing its columns and rows in the context as
        // "yearBudgetViewTitle" and "totalFactorViewList".
        List title = getYearBudgetViewTitle();
        List lists = getTotalFactorViewList();
        getBfpActivityContext().put("yearBudgetViewTitle", title);
        getBfpActivityContext().put("totalFactorViewList", lists);
    }
    @Override
    public void execAction(MAction action) throws BfpException{
        // When the "property" parameter is "showYearBudgetView", the drill-down data is loaded
        // before the base action runs. getExecActionResult below sends an action with that code to
        // the result of the same name.
        if("showYearBudgetView".equals(getParameter("property"))){
            showYearBudgetView();
        }
        super.execAction(action);
    }
    @Override
    public String getExecActionResult(MAction action) {
        if(action.getCode().equals("showYearBudgetView")) {
            return "showYearBudgetView";
        }
        return super.getExecActionResult(action);
    }
    /**
     * The visible columns are company, project, department, partner, subject and budget, plus
     * executed when flag is "true1". They are followed by width-0 key columns. Every name must
     * equal a column alias of the SQL in getTotalFactorViewList (com, pro, depart, partAname,
     * fsubject, budgetAmount, excu, companyOid, …) for the values to appear.
     */
    public List getYearBudgetViewTitle(){
        String flag=getParameter("flag");
        List titleList = new ArrayList();
        TableTitle tt = new TableTitle();
        tt.setName("com");
        tt.setDisplay("公司");
        tt.setWidth(180);
        titleList.add(tt);
        tt = new TableTitle();
        tt.setName("pro");
        tt.setDisplay("项目");
        tt.setWidth(150);
        titleList.add(tt);
        tt = new TableTitle();
        tt.setName("depart");
        tt.setDisplay("部门");
        tt.setWidth(100);
        titleList.add(tt);
        tt = new TableTitle();
        tt.setName("partAname");
        tt.setDisplay("预算承担单位");
        tt.setWidth(180);
        titleList.add(tt);
        tt = new TableTitle();
        tt.setName("fsubject");
        tt.setDisplay("科目");
        tt.setWidth(150);
        titleList.add(tt);
        tt = new TableTitle();
        tt.setName("budgetAmount");
        tt.setDisplay("预算");
        tt.setFormat("##,###.00");
        tt.setWidth(100);
        titleList.add(tt);
        if("true1".equals(flag)){
            tt = new TableTitle();
            tt.setName("excu");
            tt.setDisplay("已执行");
            tt.setFormat("##,###.00");
            tt.setWidth(100);
            titleList.add(tt);
        }


        tt = new TableTitle();
        tt.setName("subjectOid");
        tt.setDisplay("subjectOid");
        tt.setWidth(0);
        titleList.add(tt);

        tt = new TableTitle();
        tt.setName("partAoid");
        tt.setDisplay("partAoid");
        tt.setWidth(0);
        titleList.add(tt);


        tt = new TableTitle();
        tt.setName("companyOid");
        tt.setDisplay("companyOid");
        tt.setWidth(0);
        titleList.add(tt);

        tt = new TableTitle();
        tt.setName("monthA");
        tt.setDisplay("monthA");
        tt.setWidth(0);
        titleList.add(tt);

        tt = new TableTitle();
        tt.setName("projectOid");
        tt.setDisplay("projectOid");
        tt.setWidth(0);
        titleList.add(tt);

        tt = new TableTitle();
        tt.setName("departmentOid");
        tt.setDisplay("departmentOid");
        tt.setWidth(0);
        titleList.add(tt);

        tt = new TableTitle();
        tt.setName("yearA");
        tt.setDisplay("yearA");
        tt.setWidth(0);
        titleList.add(tt);

        tt = new TableTitle();
        tt.setName("excuType");
        tt.setDisplay("excuType");
        tt.setWidth(0);
        titleList.add(tt);

        tt = new TableTitle();
        tt.setName("nodeType");
        tt.setDisplay("nodeType");
        tt.setWidth(0);
        titleList.add(tt);


        return titleList;
    }
    /**
     * Builds two parallel filters, where for the edit and edit-line query and wherebook for the
     * budget book query, but runs only one SQL. The book query runs when flag is "true1",
     * otherwise the edit-line query. Amounts are summed, divided by 10000, converted to
     * decimal(18,2) and reported as 0.00 when null.
     */
    public List getTotalFactorViewList() throws SysException {

        String subject=getParameter("subject");
        String company =getParameter("company");
        String department=getParameter("department");
        String project = getParameter("project");
        String year= getParameter("year");
        String month=getParameter("month");
        String nodeType=getParameter("nodeType");
        String excuType=getParameter("excuType");
        String flag=getParameter("flag");
        String viewStatus=getParameter("viewStatus");
        String nodeOid=getParameter("nodeOid");
        String comCode=getParameter("comCode");

        String where=" where 1=1 ";
        String wherebook=" where 1=1 ";

        // A parameter counts as absent when it is null, empty or the literal text "null". Present
        // values are quoted through escapeLiteral.
        if(company!=null && !"".equals(company) && !"null".equals(company)){
            where+=" and edit.fcompanyOid='"+escapeLiteral(company)+"'";
            wherebook+=" and book.fcompanyOid='"+escapeLiteral(company)+"'";
        }
        if(month!=null && !"".equals(month) && !"null".equals(month)){
            where+=" and line.fmonth='"+escapeLiteral(month)+"'";
            wherebook+=" and book.fmonth='"+escapeLiteral(month)+"'";
        }

        // nodeType sets the scope. "project" filters by project, "depart" by project and
        // department, "proDepart" by department with no project, and "partA" by the nodeOid
        // partner. Any other value, such as "comPany", adds no scope filter.
        if("project".equals(nodeType)){
            where+=" and edit.fproject='"+escapeLiteral(project)+"'";
            wherebook+=" and book.fproject='"+escapeLiteral(project)+"'";
        }else if("depart".equals(nodeType)){
            where+=" and edit.fproject='"+escapeLiteral(project)+"' and edit.fdepartment='"+escapeLiteral(department)+"' ";
            wherebook+=" and book.fproject='"+escapeLiteral(project)+"' and book.fdepartment='"+escapeLiteral(department)+"' ";
        }else if("proDepart".equals(nodeType)){
            where+=" and edit.fproject is null and edit.fdepartment='"+escapeLiteral(department)+"'";
            wherebook+=" and book.fproject is null and book.fdepartment='"+escapeLiteral(department)+"'";

        }else if("partA".equals(nodeType)){
            where+=" and edit.fpartA ='"+escapeLiteral(nodeOid)+"'";
            wherebook+=" and book.fpartA ='"+escapeLiteral(nodeOid)+"'";

        }

        if(year!=null && !"".equals(year) && !"null".equals(year)){
            where+=" and edit.fyear='"+escapeLiteral(year)+"'";
            wherebook+=" and book.fyear='"+escapeLiteral(year)+"'";
        }

        if(subject!=null && !"".equals(subject) && !"null".equals(subject)){
            where+=" and line.fsubject='"+escapeLiteral(subject)+"'";
            wherebook+=" and book.fsubject='"+escapeLiteral(subject)+"'";
        }


        // With flag "true" every viewStatus adds the same condition: version 10 and status other
        // than 1.
        if("true".equals(flag)){
            if("1".equals(viewStatus)){
                //对比的有效加提交
                where+=" and edit.fversion=10 and  edit.fstatus!=1  ";

            }else if("3".equals(viewStatus)){
                //提交
                where+=" and edit.fversion=10  and  edit.fstatus!=1  ";

            }else{
                //有效
                where+=" and edit.fversion=10 and  edit.fstatus!=1  ";

            }

        }else{
            // Otherwise "1" selects statuses 2 and 3 and "3" selects status 2. Any other value
            // selects status 3 with version 10 or above, since the two OR branches together amount
            // to version ≥ 10.
            if("1".equals(viewStatus)){
                //有效加提交
                where+=" and edit.fstatus in (2,3) ";
            }else if("3".equals(viewStatus)){
                //提交
                where+=" and edit.fstatus = '2' ";
            }else{
                //有效
                where+=" and  (( edit.fstatus = '3' and edit.fversion>10 ) or (edit.fstatus='3' and edit.fversion=10)) ";
            }
        }


        // Default query: edit lines joined to their edit, partner, subject, project, department
        // and company, grouped by those names, with zero-amount lines excluded. A group totalling
        // 123456 is reported as 12.35 after the division by 10000 and the decimal(18,2)
        // conversion.
        String sql=" select orgu.fname com, project.fname pro , " +
                "org.fname depart , partA.fname partAname , " +
                "items.fname fsubject , " +
                "ISNULL (Convert(decimal(18,2),sum(line.fbudgetAmount)/10000),0.00) budgetAmount  "+
                "from tAnnualBudgetEditLine  line  "+
                "left join tAnnualBudgetEdit  edit  on edit.foid=line.fparent  " +
                "left join TPROJECTPARTNER partA on partA.foid=edit.fpartA   " +
                "left join tBudgetItems items on items.foid=line.fsubject  " +
                "left join tproject project on project.foid=edit.fproject   " +
                "left join  tOrgUnit org  on org.foid=edit.fdepartment  " +
                "left join tOrgUnit orgu on orgu.foid=edit.fcompanyOid "+
                where+
                " and line.fbudgetAmount!=0 " +
                " group by org.fname,orgu.fname,items.fname , project.fname,partA.fname ";


        if("true1".equals(flag)){

            String excu="";
            // excuType "1" measures execution with FbudgetExecuteAmount; anything else uses used
            // plus in-use amounts. Book rows where both the budget and the chosen executed amount
            // are zero or null are dropped.
            if("1".equals(excuType)){
                excu=" ISNULL (Convert(decimal(18,2),sum(book.FbudgetExecuteAmount)/10000),0.00)  excu ";
                wherebook+=" and (isnull(book.fbudgetAmount,0) !=0 or isnull(book.FbudgetExecuteAmount,0)!=0 ) ";
            }else{
                excu=" ISNULL (Convert(decimal(18,2),sum(book.fusedBudgetAmount+book.fusingBudgetAmount)/10000),0.00)  excu ";
                wherebook+=" and (isnull(book.fbudgetAmount,0) !=0 or isnull(book.fusedBudgetAmount+book.fusingBudgetAmount,0) !=0 ) ";
            }

            // The book query echoes monthA, yearA and excuType as numeric literals, and subjectOid
            // and nodeType as quoted strings, so each row carries the request's filter values in
            // the hidden columns of the same names. Its group by also includes the oid columns, so
            // rows with equal names but different oids stay apart.
            sql=" select  orgu.fname com, project.fname pro , " +
                    "org.fname depart , partA.fname partAname ," +
                    "items.fname fsubject , " +
                    " book.fdepartment departmentOid," +
                    "book.fcompanyOid companyOid , " +
                    "book.fpartA partAoid, " +
                    "book.fproject projectOid ," +
                    "monthA="+numericLiteral(month)+"," +
                    "yearA="+numericLiteral(year)+"," +
                    "excuType="+numericLiteral(excuType)+"," +
                    "subjectOid='"+escapeLiteral(subject)+"'," +
                    "nodeType='"+escapeLiteral(nodeType)+"'," +
                    " ISNULL (Convert(decimal(18,2),sum(book.fbudgetAmount)/10000),0.00) budgetAmount, "+excu+
                    "  from tAnnualBudgetBook book  " +
                    " left join tBudgetItems items on items.foid=book.fsubject  " +
                    " left join TPROJECTPARTNER partA on partA.foid=book.fpartA  " +
                    " left join tproject project on project.foid=book.fproject  " +
                    " left join  tOrgUnit org  on org.foid=book.fdepartment " +
                    " left join tOrgUnit orgu on orgu.foid=book.fcompanyOid  " + wherebook+
                    " group by org.fname,orgu.fname,items.fname , " +
                    "project.fname,partA.fname,book.fdepartment, " +
                    "book.fcompanyOid, book.fpartA, items.foid, book.fproject ";

        }


        // The DAO is fetched per login number, and the query is run with Integer.MAX_VALUE and 1
        // as its paging arguments and "com" as its second argument.
        BfpDao dao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
        List rs = dao.findBySQLPage(sql, "com",Integer.MAX_VALUE, 1);
        return rs;
    }

    /**
     * Doubles each single quote so that O'Brien becomes O''Brien inside a quoted literal. A null
     * comes back as null, and string concatenation then writes the text "null" between the quotes.
     */
    private static String escapeLiteral(String value){
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Null, blank or "null" becomes the SQL keyword null. Otherwise the trimmed text must parse as
     * a long: " 3 " gives 3, and "3a" throws NumberFormatException.
     */
    private static String numericLiteral(String value){
        if(value == null || "".equals(value.trim()) || "null".equals(value.trim())){
            return "null";
        }
        return String.valueOf(Long.parseLong(value.trim()));
    }

    /**
     * Returns only a new four-character suffix: the previous value's last four characters, or the
     * whole value if it is shorter, parsed in base 36, plus one, and left-padded with zeros.
     * "1001" gives "1002", "1009" gives "100a" and "100z" gives "1010". A null or empty input
     * starts the sequence at "1001", and "zzzz" gives the five-character "10000" with no
     * truncation.
     */
    public String genStruID(String struid){
        String currentStruID="";
        String last4="";
        if (struid!=null&&!"".equals(struid)) {
            if(struid.length() > 4)
                last4=struid.substring(struid.length()-4,struid.length());
            else
                last4=struid;
            int i = Integer.parseInt(last4,36) +1;
            currentStruID+=Integer.toString(i,36);
            if(currentStruID.length()==1){
                currentStruID="000"+currentStruID;
            }else if(currentStruID.length()==2){
                currentStruID="00"+currentStruID;
            }else if(currentStruID.length()==3){
                currentStruID="0"+currentStruID;
            }
        }else{
            currentStruID="1001";
        }
        return currentStruID;
    }
}
