/*
 * Builds an annual budget execution analysis report with a tree grid, a two-series bar chart, a
 * drill-down detail list and an Excel export. queryDataList gathers the chosen conditions, falls
 * back to defaults for missing ones, and passes them to the controller service
 * "findAnnualBudgetExcuAnalysisPage"; the returned "rows" feed both the grid and getOptions.
 * queryDataList also stores the view mode in the activity context, and getOptions and
 * exportToExcelAll read it back, so both reflect the view mode of the last query. showTypePayView
 * builds its own SQL for a detail table. exportToExcel flattens rows through the table titles with
 * OGNL and passes them to exportToExcelAll, which writes a JXL sheet with a twelve-month grouped
 * header.
 */
package org.evlaren.calculationmanagement.report.main;

import com.opensymphony.webwork.ServletActionContext;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jxl.Workbook;
import jxl.format.Alignment;
import jxl.format.Colour;
import jxl.format.UnderlineStyle;
import jxl.format.VerticalAlignment;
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

import net.sf.json.JSONObject;

import ognl.Ognl;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.metadata.core.MAction;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportEChartsMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.BfpPropertiesConfig;
import org.evlaren.web.utils.Page;

/**
 * 年度预算执行情况分析表
 */
public class AnnualBudgetExcuAnalysisMain extends ReportEChartsMain {

    /**
     * 报表默认显示表格
     *
     * @return
     */
    public boolean isTableEnable() {
        // Returns a constant true, so the table view is enabled regardless of request or condition
        // values.
        return true;
    }

    /**
     * 切换公司
     *
     * @throws BfpException
     */
    public void changeCompany() throws BfpException {
        // The UI-event flag is set first, so it is set even when the company parameter is empty or
        // matches nothing.
        setUiEvent(true);
        String companyoid = getParameter("company");
        // An empty company parameter leaves the current company unchanged and adds no returnValue.
        if (!StringUtils.isEmpty(companyoid)) {
            // The "company" entry of the context's initialData map is read as a list of CompanyVO.
            Map initialdata = (Map) getBfpActivityContext().get("initialData");
            if (initialdata != null) {
                List list = (List) initialdata
                        .get("company");
                // The oid is embedded in a quoted expression string evaluated by
                // CollectionUtils.fetchFirst. Backslashes are doubled before single quotes are
                // backslash-escaped; in the reverse order the backslashes added for quotes would
                // be doubled again. Example: oid a'b becomes oid.equals('a\'b').
                CompanyVO company = (CompanyVO) CollectionUtils
                        .fetchFirst(list, "oid.equals('" + companyoid.replace("\\", "\\\\").replace("'", "\\'") + "')");
                // Only a matching company replaces the current one and reports returnValue true to
                // the page; otherwise nothing is set.
                if (company != null) {
                    this.setCompany(company);
                    this.addInitData("returnValue", true);
                }
            }
        }
    }

    @Override
    public String getExecActionResult(MAction action) {
        // The "changeModel" action is routed to the "mainInitial" result and "showTypePayView" to
        // its own result. Every other action code falls through to the parent class's routing.
        if ("changeModel".equals(action.getCode())) {
            return "mainInitial";
        } else if (action.getCode().equals("showTypePayView")) {
            return "showTypePayView";
        }
        return super.getExecActionResult(action);
    }

    /**
     * 查看收支类型明细
     *
     * @throws BfpException
     */
    public void showTypePayView() throws BfpException {
        // Title and row lists are built independently and stored in the context under these exact
        // keys for the detail view.
        List title = this.getShowTypePayViewTitle();
        List lists = this.getShowTypePayViewList();
        this.getBfpActivityContext().put("showTypePaytViewTitle", title);
        this.getBfpActivityContext().put("showTypePaytViewList", lists);
    }

    /**
     * Builds the detail SQL from request parameters rather than the report conditions, so the
     * caller must send company, year, type and the other values with the request.
     */
    private List getShowTypePayViewList() throws SysException {
        String company = this.getParameter("company");
        String project = this.getParameter("project");
        String payMoney = this.getParameter("payMoney");
        String department = this.getParameter("department");
        String subject = this.getParameter("subject");
        String year = this.getParameter("year");
        String month = this.getParameter("month");
        String type = this.getParameter("type");
        // Type "2" (the "按实付" option) selects the executed amount. Any other value, including
        // null, selects the sum of used and in-use amounts. The chosen expression is aliased
        // payableMoney in the select list.
        String money = "2".equals(type)? " edit.FbudgetExecuteAmount ": " edit.FusedBudgetAmount+edit.FusingBudgetAmount ";
        String typePay = this.getParameter("typePay");
        // The filter is added only when typePay is non-null, not "0" and all digits. Because it is
        // appended unquoted as a number, the digit check governs what can reach the SQL. Example:
        // "2" gives " and items.fbalancePayments=2", while "0" (the "-请选择-" option) or "abc" adds
        // nothing.
        String typePayCon = typePay != null && !"0".equals(typePay) && typePay.matches("\\d+") ? " and  items.fbalancePayments="+typePay : "";
        String viewModel = getParameter("viewModel");
        // Starting with "1=1" lets every later clause begin with " and" whether or not earlier
        // ones were added.
        String where = " where 1=1 ";
        String sql = "";
        String filter = " and line.FbudgetItems in (select foid from tbudgetItems )";
        String filterBro = " and 'StaffBorrow' not in (select book.fmclassOid from tServiceComeGoBook  book where book.foid=line.fbookOid) ";
        // A company given as null, empty or the literal text "null" adds no company filter.
        if (company != null && !"".equals(company) && !"null".equals(company))
            where += " and edit.fcompanyOid='" + escapeSqlLiteral(company) + "'";

        if (project != null && !"".equals(project))
            where += " and edit.fproject='" + escapeSqlLiteral(project) + "'";
        BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());

        // View mode "3" filters by the department parameter and "1" by the subject parameter. View
        // mode "2" adds nothing here, leaving only the project filter above.
        if ("3".equals(viewModel))
            where += " and edit.fdepartment='" + escapeSqlLiteral(department) + "'";
        else if ("1".equals(viewModel))
            where += " and edit.fsubject='" + escapeSqlLiteral(subject) + "'";
        // Year is applied only together with month. Without a month, rows from every year and
        // month pass this step.
        if (month != null && !"".equals(month) && !"null".equals(month))
            where += " and edit.fmonth='" + escapeSqlLiteral(month) + "' and edit.fyear='" + escapeSqlLiteral(year) + "'";

        // A missing payMoney defaults to "payableMoney", the same default getShowTypePayViewTitle
        // uses for its money column.
        if (StringUtils.isEmpty(payMoney))
            payMoney = "payableMoney";
        // "applyMoney" keeps rows with a non-zero budget amount. Any other value also keeps rows
        // where only the executed or in-use amount is non-zero.
        if ("applyMoney".equals(payMoney)) {
            where = where + " and   edit.fbudgetAmount<>0";
        } else {
            where = where + "  and  (edit.fbudgetAmount<>0 or edit.FbudgetExecuteAmount<>0 or edit.FusingBudgetAmount<>0)";
        }

        // Column aliases match the names in getShowTypePayViewTitle. The type parameter is echoed
        // back as the literal column excuType, and month and year come back as monthA and yearA.
        // Every join is a left join, so a missing organisation, project or partner gives a null
        // name. The items.fleaf=1 test sits in the WHERE clause, so rows without a leaf budget
        // item are dropped.
        sql = (new StringBuilder(" select com.FNAME comName,department.FNAME departName,project.fName projectName,items.fName subjectName,parta.fName partaName, edit.fbudgetAmount  applyMoney, "))
                .append(money).append(" payableMoney,")
                .append("  edit.fCompanyOid  companyOid,edit.fdepartment departmentOid,edit.fproject projectOid,edit.fsubject subjectOid,edit.fparta partAoid,'").append(escapeSqlLiteral(type)).append("' excuType,edit.fmonth monthA ,edit.fyear yearA")
                .append("   from TAnnualBudgetBook edit ")
                .append("  left join TORGUNIT com on edit.fCompanyOid=com.FOID")
                .append("  left join TORGUNIT department on edit.fdepartment=department.FOID")
                .append("  left join tproject project on edit.fproject=project.FOID")
                .append("  left join TBudgetItems items on edit.fsubject=items.FOID")
                .append("  left join tProjectPartner parta on edit.fparta=parta.FOID").append(where).append(typePayCon).append(" and items.fleaf=1 ")
                .toString();
        // The rows from findBySQL are returned unchanged; no paging or post-processing is applied.
        List rs = dao.findBySQL(sql, true);
        return rs;
    }

    /**
     * Doubles each single quote, so O'Neil becomes O''Neil inside the quoted SQL literal. A null
     * input returns null.
     */
    private static String escapeSqlLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Visible name columns come first with their widths. Zero-width columns carry the oids, month,
     * type and year of each row, and the single money column comes last.
     */
    private List getShowTypePayViewTitle() {
        List titleList = new ArrayList();

        TableTitle tt = new TableTitle();
        tt = new TableTitle();
        tt.setName("comName");
        tt.setDisplay("公司");
        tt.setWidth(200);
        titleList.add(tt);

        tt = new TableTitle();
        tt.setName("departName");
        tt.setDisplay("部门");
        tt.setWidth(120);
        titleList.add(tt);

        tt = new TableTitle();
        tt.setName("projectName");
        tt.setDisplay("项目");
        tt.setWidth(150);
        titleList.add(tt);

        tt = new TableTitle();
        tt.setName("subjectName");
        tt.setDisplay("科目");
        tt.setWidth(150);
        titleList.add(tt);

        tt = new TableTitle();
        tt.setName("partaName");
        tt.setDisplay("预算承担单位");
        tt.setWidth(150);
        titleList.add(tt);

        tt = new TableTitle();
        tt.setName("companyOid");
        tt.setDisplay("companyOid");
        tt.setWidth(0);
        titleList.add(tt);

        tt = new TableTitle();
        tt.setName("companyOid");
        tt.setDisplay("companyOid");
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
        tt.setName("monthA");
        tt.setDisplay("monthA");
        tt.setWidth(0);
        titleList.add(tt);

        tt = new TableTitle();
        tt.setName("excuType");
        tt.setDisplay("excuType");
        tt.setWidth(0);
        titleList.add(tt);

        tt = new TableTitle();
        tt.setName("yearA");
        tt.setDisplay("yearA");
        tt.setWidth(0);
        titleList.add(tt);

        // Mirrors the default in getShowTypePayViewList. An empty value or "payableMoney" shows
        // the execution amount; any other value shows the budget amount. Both amounts are always
        // selected by the query, and only the header choice differs.
        if (StringUtils.isEmpty(this.getParameter("payMoney")) || "payableMoney".equals(this.getParameter("payMoney"))) {
            tt = new TableTitle();
            tt.setName("payableMoney");
            tt.setDisplay("执行金额");
            tt.setWidth(100);
            tt.setFormat("##,###.00");
            titleList.add(tt);
        } else {
            tt = new TableTitle();
            tt.setName("applyMoney");
            tt.setDisplay("预算金额");
            tt.setWidth(100);
            tt.setFormat("##,###.00");
            titleList.add(tt);
        }
        return titleList;
    }

    /**
     * Fills the ECharts option held by the helper and returns it. A null list returns the helper's
     * current option untouched.
     */
    public Map getOptions(List dataList) throws BfpException {
        if (dataList == null)
            return getHelper().getOption();

        // Outside subject view, the chart uses the query rows as they are.
        List tableDatas = dataList;
        //标签旋转角度
        int rotate = 15;
        //字体的大小
        int fontSize = 10;
        //科目视图下只取结构码为四位的数据
        String viewModel = (String) this.getBfpActivityContext().get("viewModel");
        // In subject view only rows whose struId is exactly four characters are charted. Example:
        // "0101" is kept, while "010101" and a missing struId are dropped.
        if ("1".equals(viewModel)) {
            tableDatas = new ArrayList();
            Iterator it = dataList.iterator();
            while (it.hasNext()) {
                Map m = (Map) it.next();
                String struId = (String) m.get("struId");
                if (struId != null && struId.length() == 4) {
                    tableDatas.add(m);
                }
            }
        }

        Map options = new LinkedHashMap();
        //表的标题
        String defaultDimension = "预算执行对比分析";
        getHelper().setTitle(defaultDimension, "");

        //颜色
        List colors = new ArrayList();
        // Colours apply in series order: the first to the applied-funds bars and the second to the
        // actual-payment bars.
        colors.add("#003366");
        colors.add("#0099cc");
        getHelper().getOption().put("color", colors);

        //图例
        List<String> legends = new ArrayList();
        legends.add("月度申请资金");
        legends.add("月度实际收付");
        Map m = new HashMap();
        m.put("data", legends);
        getHelper().getOption().put("legend", m);

        //x轴
        List xAxis = new ArrayList();
        List xds = new ArrayList();
        // Category labels are each row's "name" in row order. The series loop below walks the same
        // list, so bar values line up with labels index by index.
        Iterator it = tableDatas.iterator();
        while (it.hasNext()) {
            Map itt = (Map) it.next();
            xds.add(itt.get("name"));
        }
        m = new HashMap();
        Map lm = new HashMap();
        // An interval of 0 forces every category label to be drawn instead of letting the chart
        // skip crowded ones.
        lm.put("interval", 0);  //0：显示所有标签
        lm.put("rotate", 0);  //标签旋转的角度
        lm.put("fontSize", fontSize); //字体的大小
        m.put("axisLabel", lm);
        m.put("data", xds);
        xAxis.add(m);
        getHelper().getOption().put("xAxis", xAxis);

        // More than ten rows adds a locked zoom slider. Its end is the integer 1000 / rows, a
        // percentage that shows about ten categories at once. Example: 40 rows gives end 25, i.e.
        // 10 bars; 300 rows gives end 3, i.e. 9 bars.
        if (tableDatas.size() > 10) {
            //数据较多时加滚动条，每次显示约10个
            List dataZoom = new ArrayList();
            Map dzit = new HashMap();
            dzit.put("show", true);     //显示
            dzit.put("bottom", "3%");   //距底部3%
            dzit.put("height", 12);     //高度12
            dzit.put("textStyle", false); //是否显示标注
            dzit.put("start", 0);    //开始位置
            dzit.put("end", 1000 / tableDatas.size());    //结束位置，按数据量计算
            dzit.put("zoomLock", true); //锁定缩放
            dataZoom.add(dzit);
            getHelper().getOption().put("dataZoom", dataZoom);
        }

        //y轴
        List yAxis = new ArrayList();
        m = new HashMap();
        m.put("type", "value");
        yAxis.add(m);
        // The y-axis map is already in yAxis, and the list holds that same map, so adding
        // axisLabel afterwards still reaches the option.
        lm = new HashMap();
        lm.put("fontSize", fontSize);
        m.put("axisLabel", lm);
        getHelper().getOption().put("yAxis", yAxis);

        // Value labels sit 15 px above each bar, rotated 15 degrees, so adjacent numbers overlap
        // less.
        Map labelOption = new HashMap();
        labelOption.put("show", true);
        labelOption.put("position", "top");
        labelOption.put("distance", 15);
        labelOption.put("align", "left");
        labelOption.put("verticalAlign", "middle");
        labelOption.put("rotate", rotate);
        labelOption.put("fontSize", fontSize);

        // One label map object is shared by both series, so a change here affects both.
        Map label = new HashMap();
        label.put("normal", labelOption);

        List series = new ArrayList();
        List seriesDatas = new ArrayList();
        // One bar series per legend entry. The series name equals the legend text, which links the
        // two in the chart. "月度申请资金" takes each row's applySum, and the other entry takes paySum.
        // A barGap of 0 makes the two bars of a category touch.
        for (String legend : legends) {
            seriesDatas = new ArrayList();
            Map mm = new HashMap();
            mm.put("name", legend);
            mm.put("type", "bar");
            mm.put("barGap", 0);
            mm.put("label", label);
            Iterator it1 = tableDatas.iterator();
            while (it1.hasNext()) {
                Map itt = (Map) it1.next();
                seriesDatas.add("月度申请资金".equals(legend) ? itt.get("applySum") : itt.get("paySum"));
            }
            mm.put("data", seriesDatas);
            series.add(mm);
        }

        // An axis tooltip shows both series' values for the hovered category together.
        getHelper().setTooltip("axis");
        getHelper().getOption().put("series", series);

        return getHelper().getOption();
    }


    //==========================================================================
    // 自定义条件
    //==========================================================================
    public List<ReportCondition> getConditionList() {
        // Conditions are returned in display order. Their property names are the keys
        // queryDataList matches on.
        List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
        ReportCondition condition = null;

        // Company is required and defaults to the current company's oid. Its combobox comes from
        // CompanyPrompt, shows the name and submits the oid.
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
        condition.setLabelWidth(30);
        conditionList.add(condition);

        // Project is optional. The combobox submits the project code, not an oid.
        condition = new ReportCondition();
        condition.setProperty("project");
        condition.setLabel("项目");
        condition.setNullProperty(true);
        condition.setDataType((short) 7);
        variable = new RelativeVariable();
        variable.setCombox(true);
        variable.setQuerySchema("ProjectValiaQ");
        variable.setDisplayProperty("name");
        variable.setHiddenProperty("code");
        condition.setRelativeComp(variable);
        condition.setLabelWidth(30);
        conditionList.add(condition);

        // Year is required and entered in yyyy format. When it is absent, queryDataList falls back
        // to its own default year.
        condition = new ReportCondition();
        condition.setProperty("year");
        condition.setLabel("年度");
        condition.setNullProperty(false);
        condition.setDataType((short) 6);
        condition.setFormat("yyyy");
        condition.setWidth(80);
        condition.setLabelWidth(30);
        conditionList.add(condition);

        // The view codes 1 (subject), 2 (project) and 3 (department) are the values tested in
        // getShowTypePayViewList, getOptions and exportToExcelAll. The select preselects 3, while
        // queryDataList defaults to "2" when no value arrives.
        condition = new ReportCondition();
        condition.setProperty("viewModel");
        condition.setLabel("视图模式");
        condition.setComp("<select name='viewModel' style='width:75px'>"
                + "<option value='1'>科目视图</option>"
                + "<option value='2'>项目视图</option>"
                + "<option value='3' selected>部门视图</option></select>");
        condition.setWidth(60);
        condition.setLabelWidth(55);
        conditionList.add(condition);

        // Code 1 is payable-based and 2 is actual-payment-based. The preselected 2 matches
        // queryDataList's default.
        condition = new ReportCondition();
        condition.setProperty("type");
        condition.setLabel("付款类型");
        condition.setNullProperty(false);
        condition.setDataType((short) 3);
        condition.setComp("<select name='type' style='width:65px'>"
                + "<option value='1'>按应付</option>"
                + "<option value='2' selected>按实付</option></select>");
        condition.setWidth(60);
        condition.setLabelWidth(50);
        conditionList.add(condition);

        // "0" means no filter. The detail query ignores it because it adds a typePay filter only
        // for values other than "0".
        condition = new ReportCondition();
        condition.setProperty("typePay");
        condition.setLabel("收支类型");
        condition.setNullProperty(false);
        condition.setDataType((short) 3);
        condition.setComp("<select name='typePay' style='width:74px'>"
                + "<option value='0'  selected>-请选择-</option>"
                + "<option value='1'>收入</option>"
                + "<option value='2'>支出</option></select>");
        condition.setWidth(50);
        condition.setLabelWidth(50);
        conditionList.add(condition);
        return conditionList;
    }

    /**
     * Ten fixed columns come first: zero-width key fields and the yearly totals. After them come
     * 48 monthly columns.
     */
    public List<ReportQueryTitle> getTableTitle() {
        List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
        // The oid column carries an expression, so exportToExcel evaluates "oid" as OGNL for it
        // instead of using a property path.
        ReportQueryTitle tt = new ReportQueryTitle();
        tt.setDisplay("primary_oid");
        tt.setName("oid");
        tt.setExpression("oid");
        tt.setWidth(0);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("部门名称");
        tt.setName("name");
        tt.setWidth(200);
        list.add(tt);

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

        tt = new ReportQueryTitle();
        tt.setDisplay("subject");
        tt.setName("subject");
        tt.setWidth(0);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("project");
        tt.setName("project");
        tt.setWidth(0);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("department");
        tt.setName("department");
        tt.setWidth(0);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("累计申请金额");
        tt.setName("applySum");
        tt.setWidth(100);
        tt.setFormat("###,##0.00");
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("累计执行金额");
        tt.setName("paySum");
        tt.setFormat("###,##0.00");
        tt.setWidth(100);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("累计已执行率");
        tt.setName("excuDeviationSumRate");
        tt.setAlign("right");
        tt.setWidth(100);
        list.add(tt);

        // For each month from 1 to 12, four columns get the month number as a suffix. Example:
        // month 3 yields applyMoney3, payableMoney3, excuDeviation3 and excuDeviationRate3, giving
        // 10 + 48 = 58 titles in all.
        String[] codes = {"applyMoney", "payableMoney", "excuDeviation", "excuDeviationRate"};
        String[] names = {"申请资金", "收付金额", "未执行", "执行率"};
        for (int i = 1; i <= 12; i++) {
            for (int j = 0; j < codes.length; j++) {
                tt = new ReportQueryTitle();
                tt.setDisplay(names[j]);
                tt.setName(codes[j]+i);
                tt.setAlign("right");
                tt.setWidth(60);
                // The first three per month are amounts, widened to 90 with a two-decimal format.
                // The rate column stays at width 60 with no format.
                if (j<3) {
                    tt.setWidth(90);
                    tt.setFormat("###,##0.00");
                }
                list.add(tt);
            }
        }
        return list;
    }

    /**
     * 切换视图模式
     */
    public void changeModel() throws BfpException {
        setUiEvent(true);
        // getExecActionResult sends the changeModel action to "mainInitial". Here returnValue is
        // the string "true", whereas changeCompany stores a Boolean.
        this.addInitData("returnValue", "true");
    }

    public List queryDataList(List<ReportQueryData> queryDataList)
            throws BfpException {

        String company = null;
        String project = null;
        String department = null;
        String typePay = null;
        // Defaults used when a condition is missing or empty: year "2018", type "2" (actual
        // payment) and view "2" (project). Company, project, department and typePay stay null.
        String year = "2018";
        String type = "2";
        String viewModel = "2";
        this.getPager();

        if (queryDataList != null) {
            Iterator<ReportQueryData> it = queryDataList.iterator();
            ReportQueryData qd;
            while (it.hasNext()) {
                qd = it.next();
                // Null or empty values are skipped, so the defaults above survive blank
                // conditions.
                if (qd.getQueryValue() == null || "".equals(qd.getQueryValue()))
                    continue;
                if ("company".equals(qd.getProperty())) {
                    company = (String) qd.getQueryValue();
                } else if ("project".equals(qd.getProperty())) {
                    project = (String) qd.getQueryValue();
                } else if ("department".equals(qd.getProperty())) {
                    department = (String) qd.getQueryValue();
                } else if ("viewModel".equals(qd.getProperty())) {
                    viewModel = (String) qd.getQueryValue();
                } else if ("type".equals(qd.getProperty())) {
                    type = (String) qd.getQueryValue();
                } else if ("year".equals(qd.getProperty())) {
                    year = (String) qd.getQueryValue();
                } else if ("typePay".equals(qd.getProperty())) {
                    typePay = (String) qd.getQueryValue();
                }
            }
        }

        // The view mode is saved here for getOptions and exportToExcelAll, which read it from the
        // context rather than from the conditions.
        this.getBfpActivityContext().put("viewModel", viewModel);
        List paramList = new ArrayList();
        // Six parameters are sent in this fixed order: viewModel, type, company, project, year,
        // typePay.
        paramList.add(new ServiceParam(viewModel, String.class));
        paramList.add(new ServiceParam(type, String.class));
        paramList.add(new ServiceParam(company, String.class));
        paramList.add(new ServiceParam(project, String.class));
        paramList.add(new ServiceParam(year, String.class));
        paramList.add(new ServiceParam(typePay, String.class));
        Map rs = (Map) this.InvokeCtrlService("findAnnualBudgetExcuAnalysisPage", paramList);

        // Only the "rows" entry of the service result is returned; any other entries of the map
        // are ignored.
        List datas = (List) rs.get("rows");

        return datas;
    }

    public int getPageSize() {
        // A page size of Integer.MAX_VALUE keeps every row on one page, consistent with the pager
        // being turned off in getJqGridModel.
        return Integer.MAX_VALUE;
    }

    @Override
    public JSONObject getJqGridModel(JSONObject params) throws BfpException {
        // The parent's grid model is kept. These flags make it a non-paged tree grid loaded
        // synchronously and collapsed at start.
        JSONObject gridModel = super.getJqGridModel(params);
        gridModel.put("pager", false);
        gridModel.put("treeGrid", true);
        gridModel.put("async", false);
        gridModel.put("expanded", false);
        return gridModel;
    }

    /**
     * 导出Excel
     *
     * @throws BfpException
     */
    public void exportToExcel() throws BfpException {

        // The titles and the activity code go to loadReportSetting before the titles drive the
        // flattening and sheet layout below.
        List<ReportQueryTitle> tableTitles = this.getTableTitle();
        this.getUIHelper().loadReportSetting(this.getMActivityCode(), tableTitles);

        // The "exportCurrentPage" system parameter is a comma-separated list of activity codes. If
        // this activity is listed, the export uses the rows already in the context; otherwise the
        // query is rerun.
        String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
        boolean isCurrentPage = false;
        if (!StringUtils.isEmpty(settings)) {
            isCurrentPage = Arrays.asList(settings.split(",")).contains(getMActivity().getCode());
        }
        List datas = null;
        if (!isCurrentPage) {
            //重新查询数据
            Page page = this.getPager();
            int cp = page.getCurrentPage();
            int ps = page.getPageSize();
            try {
                page.setCurrentPage(0);
                page.setPageSize(Integer.MAX_VALUE);
                page.autoCalculate();
                this.queryData();
            } finally {
                page.setCurrentPage(cp);
                page.setPageSize(ps);
                page.autoCalculate();
            }
        }
        // Both paths export whatever list the context holds under "queryList".
        datas = (List) this.getBfpActivityContext().get("queryList");
        try {
            String sheetName = this.getMActivityCode();

            List exportData = new ArrayList();

            String templateFilePath = BfpPropertiesConfig._sigleton("bfpweb")
                    .getConfigProperty("bfp.transferFileHome");
            String realPath = ServletActionContext.getServletContext()
                    .getRealPath("/");
            // The file name is activityCode_loginNo_data.xls under the transfer folder in the web
            // root. The name repeats per user and activity, so each export writes to the same
            // file.
            File excelFile = new File(realPath + templateFilePath + File.separator + sheetName + "_" + getLoginNo() + "_data.xls");
            if (!excelFile.exists())
                excelFile.createNewFile();

            if (datas != null && datas.size() > 0) {
                Iterator it = datas.iterator();
                while (it.hasNext()) {
                    // Each row object becomes a flat map with one entry per title. An expression
                    // wins over the property path, which falls back to the title name. Any OGNL
                    // failure stores "". Values are keyed by property path, while exportToExcelAll
                    // looks them up by name, so they match only when the path is empty or equal to
                    // the name.
                    Object o = it.next();
                    Map data = new HashMap();
                    Iterator<ReportQueryTitle> it1 = tableTitles.iterator();
                    while (it1.hasNext()) {
                        ReportQueryTitle tt = it1.next();
                        Object value = null;
                        String propertyPath = tt.getPropertyPth();
                        propertyPath = StringUtils.isEmpty(propertyPath) ? tt
                                .getName() : propertyPath;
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

            // With include and except both null, exportToExcelAll keeps every column wider than 2.
            exportToExcelAll(this.getMActivityCode(), tableTitles, exportData, excelFile, null, null);
            // Only the file name is passed back, for the page to locate the file in the transfer
            // folder.
            addInitData("exportFilePath", excelFile.getName());
        } catch (IOException e) {
            e.printStackTrace();
            throw new BfpException(e.getMessage(), e);
        }
    }

    /**
     * The caller's title list is reordered in place: kept columns move to the front and the rest
     * are hidden. Data maps are read by title name.
     */
    public void exportToExcelAll(String name, List tableTitles, List data,
                                 File file, String[] include, String[] except) throws BfpException {
        // A null or empty title list is rejected before the workbook file is opened.
        if (tableTitles == null || tableTitles.size() <= 0)
            throw new IllegalArgumentException("the parameter is invalid!");

        WritableWorkbook wb = null;
        try {
            WritableFont headerFont = new WritableFont(WritableFont.ARIAL, 12,
                    WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
            WritableCellFormat headerFormat = new WritableCellFormat(headerFont);
            headerFormat.setAlignment(Alignment.CENTRE);

            WritableFont titleFont = new WritableFont(WritableFont.ARIAL, 10,
                    WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
            WritableCellFormat titleFormat = new WritableCellFormat(titleFont);
            titleFormat.setAlignment(Alignment.CENTRE);
            titleFormat.setVerticalAlignment(VerticalAlignment.CENTRE);

            WritableFont detFont = new WritableFont(WritableFont.ARIAL, 10,
                    WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
            WritableCellFormat detFormat = new WritableCellFormat(detFont);
            detFormat.setAlignment(Alignment.CENTRE);

            // double类型格式定制，保留两位小数
            NumberFormat nf = new NumberFormat("0.00");
            WritableCellFormat doubleFormat = new WritableCellFormat(detFont, nf);
            doubleFormat.setAlignment(Alignment.CENTRE);

            // int类型格式定制，整数
            NumberFormat nfi = new NumberFormat("0");
            WritableCellFormat intFormat = new WritableCellFormat(detFont, nfi);
            intFormat.setAlignment(Alignment.CENTRE);

            // 日期格式定制,只显示到日期
            DateFormat df = new DateFormat("yyyy-MM-dd");
            WritableCellFormat dateFormat = new WritableCellFormat(detFont, df);
            dateFormat.setAlignment(Alignment.CENTRE);

            // 日期格式定制,只显示到秒
            DateFormat dtf = new DateFormat("yyyy-MM-dd hh:mm:ss");
            WritableCellFormat datetimeFormat = new WritableCellFormat(detFont,
                    dtf);
            datetimeFormat.setAlignment(Alignment.CENTRE);

            WritableFont NormalFont = new WritableFont(WritableFont.ARIAL, 10);
            WritableCellFormat normalFormat = new WritableCellFormat(NormalFont);
            normalFormat.setAlignment(Alignment.CENTRE);

            // createWorkbook targets the given file. Content reaches it only at wb.write() below.
            wb = Workbook.createWorkbook(file);

            WritableSheet ws = wb.createSheet(name, 0);

            List<TableTitle> includelist = null;
            // With include, columns follow include's order. Names not found among the titles are
            // skipped, and widths are not checked.
            if (include != null) {//仅包括的列
                includelist = new ArrayList();
                for (int i = 0; i < include.length; i++) {// 按include的顺序收集需要的列
                    Iterator<TableTitle> it1 = tableTitles.iterator();
                    while (it1.hasNext()) {
                        TableTitle tt = it1.next();
                        if (tt.getName().equals(include[i])) {
                            includelist.add(tt);
                            break;
                        }
                    }
                }
            } else {
                // Without include, columns of width 2 or less are dropped. With the default widths
                // that removes oid, struId, leaf, subject, project and department, keeping 52 of
                // the 58 titles.
                includelist = new ArrayList();
                Iterator<TableTitle> it1 = tableTitles.iterator();
                while (it1.hasNext()) {
                    TableTitle tt = it1.next();
                    if (tt.getWidth() <= 2) {
                        continue;
                    }
                    includelist.add(tt);
                }
            }

            // except removes matching names from the kept list only; removed columns reappear
            // after the kept ones and are hidden later.
            if (except != null) {//剔除的列
                Iterator<TableTitle> it1 = includelist.iterator();
                while (it1.hasNext()) {
                    TableTitle tt = it1.next();
                    for (int j = 0; j < except.length; j++) {
                        if (tt.getName().equals(except[j])) {
                            it1.remove();
                            break;
                        }
                    }
                }
            }

            // When some columns were dropped, the kept ones move to the front in kept order,
            // followed by the rest. With the default widths, columns 0 to 3 become name, applySum,
            // paySum and excuDeviationSumRate, and month columns start at 4.
            if (includelist.size() < tableTitles.size()) {
                //保留的列移到最前面，去除掉的列放在后面
                tableTitles.removeAll(includelist);
                tableTitles.addAll(0, includelist);
            }

            // The count of kept columns is the first column index hidden at the end. It is 52 with
            // the default widths.
            int exceptPos = includelist.size();

            //开始合并单元格
            String[] mergeTitles = {};
            // Each month's header spans four columns in row 3, because startCOl becomes the
            // previous endCOl + 1 and endCOl is start + 3. Example: January covers columns 4 to 7,
            // February 8 to 11, and December 48 to 51. This lines up only when the four yearly
            // columns occupy 0 to 3.
            int step = 4;
            int startCOl = 1;
            int endCOl = 3;
            mergeTitles = new String[]{"一月","二月","三月","四月",
                    "五月","六月","七月","八月","九月",
                    "十月","十一月","十二月"};
            for (int i = 0; i < mergeTitles.length; i++) {
                String title = mergeTitles[i];
                startCOl = endCOl + 1;
                endCOl = startCOl + step - 1;
                ws.mergeCells(startCOl, 3, endCOl, 3);
                ws.addCell(new Label(startCOl, 3, title, titleFormat));
            }
            //合并单元格结束

            // 合并第一行,加标题
            int count = 0;
            // With count at 0, the merged range is the single cell at column 0, row 0, which
            // receives the long note.
            ws.mergeCells(0, 0, count, 0);
            StringBuffer sb = new StringBuffer();
            sb.append("数据导入文件,注：如建立其他工作表,请复制模板工作表,同一个工作薄的不同工作表属于同一个数据类！枚举类型填写枚举的中文名字，布尔类型填写'是'或者'否'");
            ws.addCell(new Label(0, 0, sb.toString(), normalFormat));
            // Rows 1 and 2 hold a blank label pair and the data name. Row 1 is collapsed later.
            ws.addCell(new Label(0, 1, "", titleFormat));// 数据包序号
            ws.addCell(new Label(1, 1, "", normalFormat));
            ws.addCell(new Label(0, 2, "数据名称", titleFormat));// 数据包名称
            ws.addCell(new Label(1, 2, name, normalFormat));

            //在第七行处插入一个空行
            ws.insertRow(6);
            int col = 0;
            TableTitle tt = null;
            // Row 4 gets each column's display name in the reordered order.
            for (int i = 0; i < tableTitles.size(); i++) {
                tt = (TableTitle) tableTitles.get(i);
                ws.addCell(new Label(col, 4, tt.getDisplay(), titleFormat));
                col++;
            }
            col = 0;
            // Row 5 gets property names, and this loop also sets widths: 12 for ordinary columns
            // and 20 for the name and yearly total columns. Those total columns merge rows 3 and 4
            // at fixed columns 1, 2 and 3, so they line up only when the totals are the second to
            // fourth kept columns.
            for (int i = 0; i < tableTitles.size(); i++) {
                tt = (TableTitle) tableTitles.get(i);
                ws.addCell(new Label(col, 5, tt.getName(), titleFormat));
                col++;
                if (!"name".equals(tt.getName()) && !"excuDeviationSum".equals(tt.getName())
                        && !"excuDeviationSumRate".equals(tt.getName())
                        && !"paySum".equals(tt.getName()) && !"applySum".equals(tt.getName())) {
                    ws.setColumnView(i, 12);
                } else {
                    if ("applySum".equals(tt.getName())) {
                        ws.mergeCells(1, 3, 1, 4);
                        ws.addCell(new Label(1, 3, tt.getDisplay(), titleFormat));
                    } else if ("paySum".equals(tt.getName())) {
                        ws.mergeCells(2, 3, 2, 4);
                        ws.addCell(new Label(2, 3, tt.getDisplay(), titleFormat));
                    }else if ("excuDeviationSumRate".equals(tt.getName())) {
                        ws.mergeCells(3, 3, 3, 4);
                        ws.addCell(new Label(3, 3, tt.getDisplay(), titleFormat));
                    } else {
                        // The name column is merged across rows 3 and 4 at column 0. Its header
                        // follows the stored view mode: subject, project or department name, or a
                        // generic name for any other value.
                        String viewModel = (String) this.getBfpActivityContext().get("viewModel");
                        ws.mergeCells(0, 3, 0, 4);
                        if ("1".equals(viewModel)) {
                            ws.addCell(new Label(0, 3, "科目名称", titleFormat));
                        } else if ("2".equals(viewModel)) {
                            ws.addCell(new Label(0, 3, "项目名称", titleFormat));
                        } else if ("3".equals(viewModel)) {
                            ws.addCell(new Label(0, 3, "部门名称", titleFormat));
                        } else {
                            ws.addCell(new Label(0, 3, "名称", titleFormat));
                        }
                    }
                    ws.setColumnView(i, 20);
                }
            }
            // setRowView with true collapses rows 5 and 1, hiding the property-name row and the
            // blank label row.
            ws.setRowView(5, true);
            ws.setRowView(1, true);

            Label xlslabel = null;

            // Because row is incremented before writing, the first data row is 6, just below the
            // hidden property-name row.
            int row = 5;
            Iterator it1 = data.iterator();
            while (it1.hasNext()) {
                Map d = (Map) it1.next();
                col = 0;
                row++;
                for (int k = 0; k < tableTitles.size(); k++) {
                    tt = (TableTitle) tableTitles.get(k);
                    Object cellData = d.get(tt.getName());
                    if (cellData != null) {
                        // Timestamp is checked before Date because a Timestamp is also a Date and
                        // needs the date-time format. Both are shifted forward by 8 hours (8 ×
                        // 3600 × 1000 = 28,800,000 ms) before being written.
                        if (cellData instanceof Timestamp) {
                            Timestamp datetime = new Timestamp(((Timestamp) cellData)
                                    .getTime() + (8 * 3600 * 1000));
                            ws.addCell(new DateTime(col, row, datetime,
                                    datetimeFormat));
                        } else if (cellData instanceof Date) {
                            Date date = new Date(((Date) cellData).getTime()
                                    + (8 * 3600 * 1000));
                            DateTime dateTime = new DateTime(col, row, date,
                                    dateFormat);
                            ws.addCell(dateTime);
                        } else if (cellData instanceof Integer) {
                            jxl.write.Number number = new jxl.write.Number(col, row,
                                    ((Integer) cellData).doubleValue(), intFormat);
                            ws.addCell(number);
                        } else if (cellData instanceof Double) {
                            jxl.write.Number number = new jxl.write.Number(col, row,
                                    ((Double) cellData).doubleValue(), doubleFormat);
                            ws.addCell(number);
                        } else if (cellData instanceof BigDecimal) {
                            jxl.write.Number number = new jxl.write.Number(col, row,
                                    ((BigDecimal) cellData).doubleValue(),
                                    doubleFormat);
                            ws.addCell(number);
                        } else if (cellData instanceof byte[]) {
                            WritableImage writableImage = new WritableImage(col, row, 2, 3,
                                    (byte[]) cellData);
                            ws.addImage(writableImage);
                        } else if (cellData instanceof File) {
                            WritableImage writableImage = new WritableImage(col, row, 2, 3,
                                    (File) cellData);
                            ws.addImage(writableImage);
                        } else if (cellData instanceof Collection) {
                            if (((Collection) cellData).size() > 0) {
                                String txt = CollectionUtils.toString(
                                        (Collection) cellData, "#this");
                                xlslabel = new Label(col, row, txt, normalFormat);
                                ws.addCell(xlslabel);
                            }
                        } else {
                            String txt = String.valueOf(cellData.toString());
                            xlslabel = new Label(col, row, txt, normalFormat);
                            ws.addCell(xlslabel);
                        }
                    } else {
                        xlslabel = new Label(col, row, "", normalFormat);
                        ws.addCell(xlslabel);
                    }
                    col++;
                }
            }
            // Columns from the kept count onward get width 0, so dropped titles stay in the sheet
            // but are not visible. Example: with 52 kept, columns 52 to 57 are hidden.
            if (exceptPos > 0) {
                for (int i = exceptPos; i < tableTitles.size(); i++) {
                    ws.setColumnView(i, 0);
                }
            }
            // After write and close, wb is set to null so finally does not close it again. On an
            // exception, finally closes it, and any error from that close is only printed.
            wb.write();
            wb.close();
            wb = null;
        } catch (WriteException e) {
            e.printStackTrace();
            throw new BfpException(e.getMessage(), e);
        } catch (IOException e) {
            e.printStackTrace();
            throw new BfpException(e.getMessage(), e);
        } finally {
            if (wb != null) {
                try {
                    wb.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


}
