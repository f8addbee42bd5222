/*
 * Builds a plan-versus-actual reach-rate report for sales amount, collected (back) amount and sold
 * area. It covers the chosen month and the year, and is shown as ECharts ring charts,
 * per-property-type grid rows and an Excel export. getqueryConWhere turns the stored query
 * conditions into company, project, year and month. getEchartsData and getTableDataAuto call the
 * plan service findEditSalePlanData and the actual service findSalePlanBackAmontData, then derive
 * percentages. getOptions and getTableDataAuto leave excelSum and excelDatas in the activity
 * context, and queryDataList leaves Project there. getReportData reads all three during
 * printModel, so those calls must run before an export.
 */
package org.evlaren.salemangement.marketingpromotion.main;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportEChartsMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.prtmodelmanage.main.PrtModelUtils;
import org.evlaren.system.prtmodelmanage.vo.ContractPrtModelVO;
import org.evlaren.web.utils.EChartsHelper;

/**
 * Keeps no fields of its own. Every value shared between calls travels through the BFP activity
 * context, under the keys excelSum, excelDatas, Project, promptParamCustomWhere and the three
 * company*Data keys, and is read back from queryDataList_.
 */
public class SalesPlanReachRateProjectMain extends ReportEChartsMain {

    /**
     * Builds one ring chart per period and measure, keyed "msaleAmount", "mbackAmount",
     * "msaleArea", "ysaleAmount", "ybackAmount" and "ysaleArea". Each key maps to the option
     * produced by setEchartsData. The result is an empty map when getEchartsData returns nothing.
     */
    public Map getOptions(List dataList) throws BfpException {
        Map result = new HashMap();
        // The incoming argument is replaced, so the charts always reflect the current query
        // conditions rather than whatever list the caller passed.
        dataList = getEchartsData();
        if (dataList == null || dataList.isEmpty()) {
            return result;
        }
        // The first entry holds both the monthly and yearly summaries. getReportData later reads
        // it back as the totals row of the Excel export.
        this.getBfpActivityContext().put("excelSum", dataList.get(0));
        String[] len = new String[]{"saleAmount", "backAmount", "saleArea"};
        for (int i = 0; i < len.length; i++) {
            String code = len[i];
            // getEchartsData adds the same map object twice, so both list entries carry every key.
            // Each chart is therefore built twice, and the second put replaces the first with an
            // identical option.
            for (int j = 0; j < dataList.size(); j++) {
                Map map = (Map) dataList.get(j);
                String keym = "m" + code;
                Map data = (Map) map.get(keym);
                if (data != null) {
                    // Absent plan, actual or rate values default to zero, so a measure with no
                    // data still renders as an empty ring instead of failing.
                    BigDecimal mPlan = (BigDecimal) (data.get("mPlan") == null ? BigDecimal.ZERO
                            : data.get("mPlan"));
                    BigDecimal mAct = (BigDecimal) (data.get("mAct") == null ? BigDecimal.ZERO
                            : data.get("mAct"));
                    // Money measures are shown in units of ten thousand, while area stays in its
                    // own unit. For example, 1234567 divided by 10000 gives 123.4567, which
                    // setScale(2, HALF_UP) turns into 123.46.
                    if (!"saleArea".equals(code)) {
                        mPlan = mPlan.divide(new BigDecimal("10000")).setScale(
                                2, BigDecimal.ROUND_HALF_UP);
                        mAct = mAct.divide(new BigDecimal("10000")).setScale(2,
                                BigDecimal.ROUND_HALF_UP);
                    }
                    BigDecimal mRate = (BigDecimal) (data.get("mRate") == null ? BigDecimal.ZERO
                            : data.get("mRate"));
                    BigDecimal oRate = (BigDecimal) (data.get("oRate") == null ? BigDecimal.ZERO
                            : data.get("oRate"));
                    // Each chart gets its own helper, because setEchartsData adds one series to it
                    // and then stores that helper's option under the chart key.
                    EChartsHelper echart = new EChartsHelper(this);
                    setEchartsData(
                            result,
                            keym,
                            getColor(code),
                            mPlan,
                            mAct,
                            mRate,
                            BigDecimal.ZERO.compareTo(oRate) > 0 ? BigDecimal.ZERO
                                    : oRate, echart);
                }
            }
        }

        // Repeats the monthly pass for the yearly summary. It reads yPlan, yAct and yRate under
        // "y"-prefixed keys, while oRate keeps the same name in both periods.
        for (int i = 0; i < len.length; i++) {
            String code = len[i];
            for (int j = 0; j < dataList.size(); j++) {
                Map map = (Map) dataList.get(j);
                String keym = "y" + code;
                Map data = (Map) map.get(keym);
                if (data != null) {
                    BigDecimal mPlan = (BigDecimal) (data.get("yPlan") == null ? BigDecimal.ZERO
                            : data.get("yPlan"));
                    BigDecimal mAct = (BigDecimal) (data.get("yAct") == null ? BigDecimal.ZERO
                            : data.get("yAct"));
                    // Same ten-thousand conversion as the monthly pass; area values are left
                    // unscaled.
                    if (!"saleArea".equals(code)) {
                        mPlan = mPlan.divide(new BigDecimal("10000")).setScale(
                                2, BigDecimal.ROUND_HALF_UP);
                        mAct = mAct.divide(new BigDecimal("10000")).setScale(2,
                                BigDecimal.ROUND_HALF_UP);
                    }
                    BigDecimal mRate = (BigDecimal) (data.get("yRate") == null ? BigDecimal.ZERO
                            : data.get("yRate"));
                    BigDecimal oRate = (BigDecimal) (data.get("oRate") == null ? BigDecimal.ZERO
                            : data.get("oRate"));
                    EChartsHelper echart = new EChartsHelper(this);
                    setEchartsData(
                            result,
                            keym,
                            getColor(code),
                            mPlan,
                            mAct,
                            mRate,
                            BigDecimal.ZERO.compareTo(oRate) > 0 ? BigDecimal.ZERO
                                    : oRate, echart);
                }
            }
        }
        // Chart keys that had no summary map are absent, so the page only receives options for
        // measures that getEchartsData filled.
        return result;
    }

    @Override
    public void setQeruySchemeParam() throws BfpException {
        String component = getParameter("component");
        if ("project".equals(component)) {
            String company = getParameter("company");
            if (!StringUtils.isEmpty(company)) {
                this.getBfpActivityContext()
                        .put("promptParamCustomWhere",
                                " and ProjectVO.company.oid='" + company.replace("'", "''") + "' ");
            }
        }
        super.setQeruySchemeParam();
    }

    /**
     * Maps a measure code to its chart colour. saleArea and any unrecognised code fall to the
     * third colour, and setEchartsData uses exactly that colour to choose the square-metre unit
     * label, so colour and unit must change together.
     */
    public String getColor(String code) {
        String color = "";
        if ("saleAmount".equals(code)) {
            color = "#FFAF23";
        } else if ("backAmount".equals(code)) {
            color = "#3CCAFF";
        } else {
            color = "#AB8CE4";
        }
        return color;
    }

    /**
     * Builds the chart heading from a chart key. A leading "m" selects the monthly prefix (月度) and
     * anything else the yearly one (年度). The ending picks sales, collection or, by default, area
     * reach rate; for example "ybackAmount" gives "年度-回款达成率".
     */
    public String getTitName(String code) {
        String name = "";
        if (code.startsWith("m")) {
            name = "月度-";
        } else {
            name = "年度-";
        }
        if (code.endsWith("saleAmount")) {
            name = name + "销售达成率";
        } else if (code.endsWith("backAmount")) {
            name = name + "回款达成率";
        } else {
            name = name + "面积达成率";
        }
        return name;
    }

    /**
     * Assembles a full ECharts option for one ring chart in the given helper and stores it in
     * result under keym. The titles carry the centred rate, the heading and the actual/plan
     * figures; the single pie series carries a coloured rate slice and a grey remainder slice.
     */
    private void setEchartsData(Map result, String keym, String color,
                                BigDecimal mPlan, BigDecimal mAct, BigDecimal mRate,
                                BigDecimal oRate, EChartsHelper echart) {
        List tits = new ArrayList();
        Map title = new HashMap();
        // The centred text shows the rate with a percent sign, for example 75.00%, coloured like
        // the ring, with the small grey subtext 达成率 (reach rate) beneath it.
        title.put("text", mRate + "%");
        title.put("subtext", "达成率");
        title.put("x", "center");
        title.put("y", "center");
        Map textStyle = new HashMap();
        textStyle.put("color", color);
        textStyle.put("fontSize", "16");
        title.put("textStyle", textStyle);
        Map subtextStyle = new HashMap();
        subtextStyle.put("color", "#D9D9D9");
        subtextStyle.put("fontSize", "10");
        title.put("subtextStyle", subtextStyle);
        tits.add(title);

        Map tit2 = new HashMap();
        // The heading goes in the top-left corner, derived from the chart key rather than the
        // code, so monthly and yearly charts are told apart.
        tit2.put("text", getTitName(keym));
        tit2.put("left", 10);
        tit2.put("top", 10);
        textStyle = new HashMap();
        textStyle.put("fontSize", "15");
        tit2.put("textStyle", textStyle);
        tits.add(tit2);

        // The pattern groups thousands and forces two decimals. 12345.6 becomes "12,345.60", but
        // 0.5 becomes ".50" because the integer part is optional.
        DecimalFormat df = new DecimalFormat("#,###.00");
        String am = df.format(mAct);
        String mp = df.format(mPlan);
        // A leading zero is added to values under one, so ".50" is shown as "0.50".
        am = am.startsWith(".") ? ("0" + am) : am;
        mp = mp.startsWith(".") ? ("0" + mp) : mp;
        // Actual sits at the bottom-left and plan at the bottom-right, both 50 pixels from their
        // side. The unit in brackets is square metres for the area colour and ten-thousand yuan
        // for everything else.
        setAutoText(tits, am, "15", 20, "left", 50, "实际"
                + ("#AB8CE4".equals(color) ? "(平米" : "(万元") + ")");
        setAutoText(tits, mp, "15", 20, "right", 50, "计划"
                + ("#AB8CE4".equals(color) ? "(平米" : "(万元") + ")");

        echart.put("title", tits);

        // Inner and outer radius 45% and 52% draw a thin ring rather than a full pie. Hover
        // animation and label lines are switched off so the ring stays static and unlabelled.
        Map serie = new HashMap();
        serie.put("type", "pie");
        List radius = new ArrayList();
        radius.add("45%");
        radius.add("52%");
        serie.put("radius", radius);
        serie.put("hoverAnimation", false);
        Map sLine = new HashMap();
        sLine.put("show", false);
        Map labelLine = new HashMap();
        labelLine.put("labelLine", sLine);
        Map normal = new HashMap();
        normal.put("normal", labelLine);
        serie.put("itemStyle", normal);

        // The first slice carries the rate value in the measure colour, wrapped in a single-stop
        // colorStops gradient.
        List eData = new ArrayList();
        Map one = new HashMap();
        one.put("value", mRate);
        Map colorStops = null;
        List colStops = null;
        Map cols = null;
        colorStops = new HashMap();
        colStops = new ArrayList();
        cols = new HashMap();
        cols.put("offset", 0);
        cols.put("color", color);
        colStops.add(cols);
        colorStops.put("colorStops", colStops);
        Map colors = new HashMap();
        colors.put("color", colorStops);
        Map normal1 = new HashMap();
        normal1.put("normal", colors);
        one.put("itemStyle", normal1);

        eData.add(one);
        // With a zero rate the grey slice is set to 100, so the ring shows fully grey instead of
        // having no visible segments. Otherwise the grey slice is the remainder, for example 25
        // when the rate is 75.
        if (mRate.compareTo(BigDecimal.ZERO) == 0) {
            oRate = new BigDecimal("100");
        }
        // The grey remainder slice is built the same way as the coloured slice, with a single
        // colour stop.
        Map two = new HashMap();
        two.put("value", oRate);
        colorStops = new HashMap();
        colStops = new ArrayList();
        cols = new HashMap();
        cols.put("offset", 0);
        cols.put("color", "#D9D9D9");
        colStops.add(cols);

        colorStops.put("colorStops", colStops);
        colors = new HashMap();
        colors.put("color", colorStops);
        normal1 = new HashMap();
        normal1.put("normal", colors);
        two.put("itemStyle", normal1);
        eData.add(two);
        serie.put("data", eData);
        echart.addSerie(serie);
        // The whole option replaces any earlier entry for the same key.
        result.put(keym, echart.getOption());
    }

    /**
     * Appends one title entry that shows a value with a subtext caption. colType names the side
     * (left or right) that colValue is measured from, bottom sets the distance from the bottom
     * edge, and textType sets the font size.
     */
    public void setAutoText(List graphic, String mAct, String textType,
                            int bottom, String colType, int colValue, String subtext) {
        Map tit3 = new HashMap();
        tit3.put("text", mAct);
        tit3.put("subtext", subtext);
        tit3.put(colType, colValue);
        tit3.put("bottom", bottom);
        Map textStyle = new HashMap();
        textStyle.put("fontSize", textType);
        tit3.put("textStyle", textStyle);

        graphic.add(tit3);
    }

    /**
     * Defines the four query inputs: company, project, year and month, in that order. The month
     * field has an empty label and zero label width, so it sits beside the year field under the
     * single 年月 (year-month) label.
     */
    public List<ReportCondition> getConditionList() {
        List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
        ReportCondition condition = null;
        //公司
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
        // The company prompt is preset to the current user's company oid, which also matches the
        // fallback used in getqueryConWhere.
        condition.setDefalutValue(this.getCompany().getOid());
        condition.setAdvancedConditio(false);
        conditionList.add(condition);
        //项目
        condition = new ReportCondition();
        condition.setProperty("project");
        condition.setLabel("项目");
        condition.setNullProperty(false);
        condition.setDataType((short) 7);
        variable = new RelativeVariable();
        variable.setCombox(true);
        variable.setQuerySchema("ProjectValiaQ");
        variable.setDisplayProperty("name");
        // The project combo submits the project's code property. That value flows on as "project"
        // into the property-type SQL, the plan and actual service calls, and the findByPrimaryKey
        // lookup in queryDataList.
        variable.setHiddenProperty("code");
        condition.setRelativeComp(variable);
        condition.setAdvancedConditio(false);
        conditionList.add(condition);
        //年份
        condition = new ReportCondition();
        condition.setProperty("year");
        condition.setLabel("年月");
        condition.setAddWidth(true);
        condition.setNullProperty(false);
        // The year and month fields use data type code 6 with formats yyyy and MM.
        // getTableDataAuto and getEchartsData read them back as strings.
        condition.setDataType((short) 6);
        condition.setFormat("yyyy");
        condition.setWidth(70);
        condition.setLabelWidth(60);
        conditionList.add(condition);
        //月份
        condition = new ReportCondition();
        condition.setProperty("month");
        condition.setLabel("");
        condition.setNullProperty(false);
        condition.setDataType((short) 6);
        condition.setFormat("MM");
        condition.setWidth(60);
        condition.setLabelWidth(0);
        conditionList.add(condition);
        return conditionList;
    }

    /**
     * No fixed table columns are supplied; each grid's columns come from getTableTitleAuto through
     * getJqGridModel.
     */
    public List<ReportQueryTitle> getTableTitle() {
        return null;
    }

    @Override
    public JSONObject getJqGridModel(JSONObject params) throws BfpException {
        String property = this.getParameter("property") == null ? "" : this
                .getParameter("property");
        property = StringUtils.isEmpty(params.optString("property")) ? property
                : params.getString("property");
        if ("companySaleLine".equals(property)) {
            List titles = (List) this.getBfpActivityContext().get(
                    params.getString("titleKey"));
            titles = this.getTableTitleAuto(property);
            this.getBfpActivityContext().put(params.getString("titleKey"),
                    titles);
        } else if ("companyBackLine".equals(property)) {
            List titles = (List) this.getBfpActivityContext().get(
                    params.getString("titleKey"));
            titles = this.getTableTitleAuto(property);
            this.getBfpActivityContext().put(params.getString("titleKey"),
                    titles);
        } else if ("companyAreaLine".equals(property)) {
            List titles = (List) this.getBfpActivityContext().get(
                    params.getString("titleKey"));
            titles = this.getTableTitleAuto(property);
            this.getBfpActivityContext().put(params.getString("titleKey"),
                    titles);
        }
        return super.getJqGridModel(params);
    }

    /**
     * Gathers the query conditions into a map with keys company, project, voucherDate, year and
     * month. Company falls back to the current company and voucherDate to the current yyyy-MM;
     * project, year and month stay null when they were not entered.
     */
    public Map getqueryConWhere() {
        String property = this.getParameter("property") == null ? "" : this
                .getParameter("property");
        List<ReportQueryData> queryDataList = (List<ReportQueryData>) this
                .getBfpActivityContext().get("queryDataList_");
        String voucherDate = null;
        String company = null;
        String project = null;
        String year1 = null;
        String month1 = null;

        // Null and empty values are skipped and unknown properties are ignored. If a property
        // appears more than once, the last non-empty value wins.
        if (queryDataList != null) {
            for (Iterator<ReportQueryData> it = queryDataList.iterator(); it
                    .hasNext(); ) {
                ReportQueryData qd = it.next();
                if (qd.getQueryValue() != null && !"".equals(qd.getQueryValue())) {
                    if ("company".equals(qd.getProperty()))
                        company = (String) qd.getQueryValue();
                    else if ("voucherDate".equals(qd.getProperty()))
                        voucherDate = (String) qd.getQueryValue();
                    else if ("project".equals(qd.getProperty()))
                        project = (String) qd.getQueryValue();
                    else if ("year".equals(qd.getProperty()))
                        year1 = (String) qd.getQueryValue();
                    else if ("month".equals(qd.getProperty()))
                        month1 = (String) qd.getQueryValue();
                }
            }
        }

        // Defaults to the current year and month, formatted as yyyy-MM. Both callers rebuild
        // voucherDate from year and month anyway.
        if (StringUtils.isEmpty(voucherDate)) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
            Calendar c = Calendar.getInstance();
            new ReportCondition();
            voucherDate = sdf.format(c.getTime());
        }
        Map map = new HashMap();
        // An empty company condition becomes the current company's oid, so the service calls below
        // always receive a company.
        if (company == null || "".equals(company))
            company = this.getCompany().getOid();
        map.put("company", company);
        map.put("project", project);
        map.put("voucherDate", voucherDate);
        map.put("year", year1);
        map.put("month", month1);
        return map;
    }

    @Override
    public Map getJqGridData(String property) throws BfpException {

        if ("companySaleLine".equals(property)) {
            Collection dataList = this.getTableDataAuto(property);
            this.getBfpActivityContext().put("companySaleData", dataList);
        } else if ("companyBackLine".equals(property)) {
            Collection dataList = this.getTableDataAuto(property);
            this.getBfpActivityContext().put("companyBackData", dataList);
        } else if ("companyAreaLine".equals(property)) {
            Collection dataList = this.getTableDataAuto(property);
            this.getBfpActivityContext().put("companyAreaData", dataList);
        }
        return super.getJqGridData(property);
    }

    /**
     * Returns the grid columns for a grid code: a hidden oid column, a name column 250 wide, then
     * six numeric columns for the measure found in the code. Their names, such as "monPlanSale" or
     * "yearRateArea", match the keys getTableDataAuto writes into each row.
     */
    public List getTableTitleAuto(String code) {
        List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
        ReportQueryTitle tt = new ReportQueryTitle();
        tt.setDisplay("primary_oid");
        tt.setName("oid");
        tt.setHidden(true);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("业态");
        tt.setName("name");
        tt.setWidth(250);
        list.add(tt);

        // The labels for sales, area and collection are chosen by substring match on the code,
        // checked in the order Sale, Area, Back. A code containing none of them yields only the
        // oid and name columns.
        String[] chName = new String[]{"销售", "面积", "回款"};
        String[] chCode = new String[]{"monPlan", "monAct", "monRate", "yearPlan", "yearAct", "yearRate"};
        if (code.indexOf("Sale") != -1) {
            String name = chName[0];
            for (int i = 0; i < chCode.length; i++) {
                String codeCol = chCode[i];
                tt = new ReportQueryTitle();
                tt.setDisplay(this.getColName(codeCol, name));
                tt.setName(codeCol + "Sale");
                tt.setFormat("##,###.00");
                tt.setWidth(140);
                list.add(tt);
            }
        } else if (code.indexOf("Area") != -1) {
            String name = chName[1];
            for (int i = 0; i < chCode.length; i++) {
                String codeCol = chCode[i];
                tt = new ReportQueryTitle();
                tt.setDisplay(this.getColName(codeCol, name));
                tt.setName(codeCol + "Area");
                tt.setFormat("##,###.00");
                tt.setWidth(140);
                list.add(tt);
            }
        } else if (code.indexOf("Back") != -1) {
            String name = chName[2];
            for (int i = 0; i < chCode.length; i++) {
                String codeCol = chCode[i];
                tt = new ReportQueryTitle();
                tt.setDisplay(this.getColName(codeCol, name));
                tt.setName(codeCol + "Back");
                tt.setFormat("##,###.00");
                tt.setWidth(140);
                list.add(tt);
            }
        }
        return list;
    }

    /**
     * Builds a column header from a column code and a measure label. For example ("monRate", "销售")
     * gives "月度销售达成率%". Codes outside the six handled cases give an empty string.
     */
    public String getColName(String code, String name) {
        String value = "";
        if ("monPlan".equals(code)) {
            value = "月度计划" + name;
        } else if ("monAct".equals(code)) {
            value = "月度实际" + name;
        } else if ("monRate".equals(code)) {
            value = "月度" + name + "达成率%";
        } else if ("yearPlan".equals(code)) {
            value = "年度计划" + name;
        } else if ("yearAct".equals(code)) {
            value = "年度实际" + name;
        } else if ("yearRate".equals(code)) {
            value = "年度" + name + "达成率%";
        }
        return value;
    }

    /**
     * Produces one grid row per property type that has rooms in the selected project. Each row map
     * from the SQL query gains monthly and yearly plan, actual and rate values for sales,
     * collection and area. The list is also stored as excelDatas for the export, and null is
     * stored and returned when no property type is found.
     */
    public List getTableDataAuto(String code) throws BfpException {
        String sql = "";
        Map map = getqueryConWhere();
        if (map != null) {
            String voucherDate = (String) map.get("voucherDate");
            String company = (String) map.get("company");
            String project = (String) map.get("project");
            String year1 = (String) map.get("year");
            String month1 = (String) map.get("month");
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
            Calendar c = Calendar.getInstance();
            try {
                // If either year or month is missing, both are replaced by the current year and
                // month, so a year is never combined with a month taken from somewhere else.
                if (StringUtils.isEmpty(year1) || StringUtils.isEmpty(month1)) {
                    Calendar ca = Calendar.getInstance();
                    year1 = ca.get(Calendar.YEAR) + "";
                    month1 = (ca.get(Calendar.MONTH) + 1) + "";
                }
                // The month is padded to two digits before parsing, so year Y with month "3"
                // becomes "Y-03". If parsing fails, the trace is printed and the calendar keeps
                // the current date.
                voucherDate = year1 + "-"
                        + (month1.length() < 2 ? ("0" + month1) : month1);
                c.setTime(sdf.parse(voucherDate));
            } catch (ParseException e) {

                e.printStackTrace();
            }
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH) + 1;
            String[] len = new String[]{"saleAmount", "backAmount", "saleArea"};
            // The report standard from this parameter setting is passed as a short as the ninth
            // argument of every service call below.
            ProjectSaleParameterVO projectSale = SaleManagementUtils
                    .getParameterSetting("_DefaultCompanyOId", null);
            // Selects the oid and name of every property type used by rooms in the project, with
            // quotes in the project value doubled. A null project puts the text null into the
            // condition.
            sql = "select proType.fOid oid,proType.fName name from TPROPERTYTYPE proType where foid in (select fPROPERTYTYPE from TRoom where fproject='"
                    + (project == null ? null : project.replace("'", "''")) + "')";
            List list = findBySQLMap(sql);
            if (list != null && !list.isEmpty()) {
                for (int i = 0; i < list.size(); i++) {
                    Map data = (Map) list.get(i);
                    String proType = (String) data.get("oid");
                    String projectName = (String) data.get("name");
                    // Monthly plan request: company, project, property type, two nulls, year,
                    // month, a null, then the report standard. The service returns values keyed by
                    // "m" plus the month number plus the measure, for example "m3saleAmount" for
                    // month 3.
                    List serviceParamList = new ArrayList();
                    serviceParamList.add(new ServiceParam(company, String.class));
                    serviceParamList.add(new ServiceParam(project, String.class));
                    serviceParamList.add(new ServiceParam(proType, String.class));
                    serviceParamList.add(new ServiceParam(null, String.class));
                    serviceParamList.add(new ServiceParam(null, String.class));
                    serviceParamList.add(new ServiceParam(year + "", String.class));
                    serviceParamList.add(new ServiceParam(month + "", String.class));
                    serviceParamList.add(new ServiceParam(null, String.class));
                    serviceParamList.add(new ServiceParam(Short.valueOf(projectSale.getSaleReportStand()), short.class));
                    Map planData1 = (Map) this.InvokeCtrlService("findEditSalePlanData",
                            serviceParamList);
                    for (int j = 0; j < len.length; j++) {
                        String lenName = len[j];
                        if (planData1 != null) {
                            BigDecimal sale = (BigDecimal) (planData1.get("m" + month + lenName) == null ? BigDecimal.ZERO
                                    : planData1.get("m" + month + lenName));
                            if ("saleAmount".equals(lenName)) {
                                // Plan amounts are stored in ten-thousands with two decimals,
                                // while area plan is stored unscaled.
                                data.put("monPlanSale", sale.divide(new BigDecimal("10000")).setScale(2, BigDecimal.ROUND_HALF_UP));
                            } else if ("backAmount".equals(lenName)) {
                                data.put("monPlanBack", sale.divide(new BigDecimal("10000")).setScale(2, BigDecimal.ROUND_HALF_UP));
                            } else if ("saleArea".equals(lenName)) {
                                data.put("monPlanArea", sale);
                            }
                        }
                    }
                    // Monthly actual request with the same arguments. The service returns one map
                    // per measure, and the value is read from its "m0Act" entry.
                    serviceParamList = new ArrayList();
                    serviceParamList.add(new ServiceParam(company, String.class));
                    serviceParamList.add(new ServiceParam(project, String.class));
                    serviceParamList.add(new ServiceParam(proType, String.class));
                    serviceParamList.add(new ServiceParam(null, String.class));
                    serviceParamList.add(new ServiceParam(null, String.class));
                    serviceParamList.add(new ServiceParam(year + "", String.class));
                    serviceParamList.add(new ServiceParam(month + "", String.class));
                    serviceParamList.add(new ServiceParam(null, String.class));
                    serviceParamList.add(new ServiceParam(Short.valueOf(projectSale.getSaleReportStand()), short.class));
                    Map allData1 = (Map) this.InvokeCtrlService(
                            "findSalePlanBackAmontData", serviceParamList);
                    for (int j = 0; j < len.length; j++) {
                        String lenName = len[j];
                        Map findData = (Map) allData1.get(lenName);
                        if (findData != null) {
                            BigDecimal sale = (BigDecimal) (findData.get("m0Act") == null ? BigDecimal.ZERO
                                    : findData.get("m0Act"));
                            if ("saleAmount".equals(lenName)) {
                                sale = sale.divide(new BigDecimal("10000")).setScale(2, BigDecimal.ROUND_HALF_UP);
                                data.put("monActSale", sale);
                                BigDecimal amount = (BigDecimal) (data.get("monPlanSale") == null ? BigDecimal.ZERO : data.get("monPlanSale"));
                                // The rate is actual × 100 / plan, rounded half-up to two
                                // decimals. Both inputs are already in ten-thousands, so actual
                                // 150.00 against plan 200.00 gives 75.00. The plan must have been
                                // stored in the previous step for this to use it.
                                BigDecimal rate = NumberUtils.div(NumberUtils.mul(new BigDecimal[]{sale, new BigDecimal("100")}), amount).setScale(2, BigDecimal.ROUND_HALF_UP);
                                data.put("monRateSale", rate);
                            } else if ("backAmount".equals(lenName)) {
                                sale = sale.divide(new BigDecimal("10000")).setScale(2, BigDecimal.ROUND_HALF_UP);
                                data.put("monActBack", sale);
                                BigDecimal amount = (BigDecimal) (data.get("monPlanBack") == null ? BigDecimal.ZERO : data.get("monPlanBack"));
                                BigDecimal rate = NumberUtils.div(NumberUtils.mul(new BigDecimal[]{sale, new BigDecimal("100")}), amount).setScale(2, BigDecimal.ROUND_HALF_UP);
                                data.put("monRateBack", rate);
                            } else if ("saleArea".equals(lenName)) {
                                data.put("monActArea", sale);
                                BigDecimal amount = (BigDecimal) (data.get("monPlanArea") == null ? BigDecimal.ZERO : data.get("monPlanArea"));
                                BigDecimal rate = NumberUtils.div(NumberUtils.mul(new BigDecimal[]{sale, new BigDecimal("100")}), amount).setScale(2, BigDecimal.ROUND_HALF_UP);
                                data.put("monRateArea", rate);
                            }
                        }
                    }
                    // Yearly plan request: same as the monthly one but with a null month. The
                    // yearly total is read from the "m0"-prefixed key of each measure.
                    serviceParamList = new ArrayList();
                    serviceParamList.add(new ServiceParam(company, String.class));
                    serviceParamList.add(new ServiceParam(project, String.class));
                    serviceParamList.add(new ServiceParam(proType, String.class));
                    serviceParamList.add(new ServiceParam(null, String.class));
                    serviceParamList.add(new ServiceParam(null, String.class));
                    serviceParamList.add(new ServiceParam(year + "", String.class));
                    serviceParamList.add(new ServiceParam(null, String.class));
                    serviceParamList.add(new ServiceParam(null, String.class));
                    serviceParamList.add(new ServiceParam(Short.valueOf(projectSale.getSaleReportStand()), short.class));
                    planData1 = (Map) this.InvokeCtrlService("findEditSalePlanData",
                            serviceParamList);
                    for (int j = 0; j < len.length; j++) {
                        String lenName = len[j];
                        if (planData1 != null) {
                            BigDecimal sale = (BigDecimal) (planData1.get("m0"
                                    + lenName) == null ? BigDecimal.ZERO
                                    : planData1.get("m0" + lenName));
                            if ("saleAmount".equals(lenName)) {
                                data.put("yearPlanSale", sale.divide(new BigDecimal("10000")).setScale(2, BigDecimal.ROUND_HALF_UP));
                            } else if ("backAmount".equals(lenName)) {
                                data.put("yearPlanBack", sale.divide(new BigDecimal("10000")).setScale(2, BigDecimal.ROUND_HALF_UP));
                            } else if ("saleArea".equals(lenName)) {
                                data.put("yearPlanArea", sale);
                            }
                        }
                    }
                    // Yearly actual request: the month slot is null and the month is instead
                    // passed as a tenth argument after the report standard.
                    serviceParamList = new ArrayList();
                    serviceParamList.add(new ServiceParam(company, String.class));
                    serviceParamList.add(new ServiceParam(project, String.class));
                    serviceParamList.add(new ServiceParam(proType, String.class));
                    serviceParamList.add(new ServiceParam(null, String.class));
                    serviceParamList.add(new ServiceParam(null, String.class));
                    serviceParamList.add(new ServiceParam(year + "", String.class));
                    serviceParamList.add(new ServiceParam(null, String.class));
                    serviceParamList.add(new ServiceParam(null, String.class));
                    serviceParamList.add(new ServiceParam(Short.valueOf(projectSale.getSaleReportStand()), short.class));
                    serviceParamList.add(new ServiceParam(month + "", String.class));
                    allData1 = (Map) this.InvokeCtrlService(
                            "findSalePlanBackAmontData", serviceParamList);
                    for (int j = 0; j < len.length; j++) {
                        String lenName = len[j];
                        Map findData = (Map) allData1.get(lenName);
                        if (findData != null) {
                            BigDecimal sale = (BigDecimal) (findData.get("m0Act") == null ? BigDecimal.ZERO
                                    : findData.get("m0Act"));
                            if ("saleAmount".equals(lenName)) {
                                sale = sale.divide(new BigDecimal("10000")).setScale(2, BigDecimal.ROUND_HALF_UP);
                                data.put("yearActSale", sale);
                                BigDecimal amount = (BigDecimal) (data.get("yearPlanSale") == null ? BigDecimal.ZERO : data.get("yearPlanSale"));
                                // The yearly rate uses the same formula as the monthly one,
                                // applied to the yearly plan stored just above.
                                BigDecimal rate = NumberUtils.div(NumberUtils.mul(new BigDecimal[]{sale, new BigDecimal("100")}), amount).setScale(2, BigDecimal.ROUND_HALF_UP);
                                data.put("yearRateSale", rate);
                            } else if ("backAmount".equals(lenName)) {
                                sale = sale.divide(new BigDecimal("10000")).setScale(2, BigDecimal.ROUND_HALF_UP);
                                data.put("yearActBack", sale);
                                BigDecimal amount = (BigDecimal) (data.get("yearPlanBack") == null ? BigDecimal.ZERO : data.get("yearPlanBack"));
                                BigDecimal rate = NumberUtils.div(NumberUtils.mul(new BigDecimal[]{sale, new BigDecimal("100")}), amount).setScale(2, BigDecimal.ROUND_HALF_UP);
                                data.put("yearRateBack", rate);
                            } else if ("saleArea".equals(lenName)) {
                                data.put("yearActArea", sale);
                                BigDecimal amount = (BigDecimal) (data.get("yearPlanArea") == null ? BigDecimal.ZERO : data.get("yearPlanArea"));
                                BigDecimal rate = NumberUtils.div(NumberUtils.mul(new BigDecimal[]{sale, new BigDecimal("100")}), amount).setScale(2, BigDecimal.ROUND_HALF_UP);
                                data.put("yearRateArea", rate);
                            }
                        }
                    }
                }
                // The enriched rows are kept for getReportData, which adds zero defaults and
                // appends a totals row before export.
                getBfpActivityContext().put("excelDatas", list);
                return list;
            }
        }
        getBfpActivityContext().put("excelDatas", null);
        return null;
    }

    /**
     * Returns a two-entry list whose entries are the same map. That map holds, under "m"+measure,
     * the monthly mPlan, mAct, mRate and oRate, and under "y"+measure the yearly yPlan, yAct,
     * yRate and oRate, for the whole project. Values stay in raw units; getOptions scales them for
     * display.
     */
    public List getEchartsData() throws BfpException {
        Map mapW = getqueryConWhere();
        String voucherDate = (String) mapW.get("voucherDate");
        String company = (String) mapW.get("company");
        String project = (String) mapW.get("project");
        String year1 = (String) mapW.get("year");
        String month1 = (String) mapW.get("month");
        if (StringUtils.isEmpty(voucherDate)) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
            Calendar c = Calendar.getInstance();
            new ReportCondition();
            voucherDate = sdf.format(c.getTime());
        }
        // Missing year or month falls back to the current pair, as in getTableDataAuto, and
        // voucherDate is then rebuilt from them with a zero-padded month.
        if (StringUtils.isEmpty(year1) || StringUtils.isEmpty(month1)) {
            Calendar ca = Calendar.getInstance();
            year1 = ca.get(Calendar.YEAR) + "";
            month1 = (ca.get(Calendar.MONTH) + 1) + "";
        }
        voucherDate = year1 + "-"
                + (month1.length() < 2 ? ("0" + month1) : month1);
        if (company == null || "".equals(company))
            company = this.getCompany().getOid();
        List result = new ArrayList();
        String sql = "";

        ProjectSaleParameterVO projectSale = SaleManagementUtils
                .getParameterSetting("_DefaultCompanyOId", null);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(sdf.parse(voucherDate));
        } catch (ParseException e) {

            e.printStackTrace();
        }
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        // Monthly actual request for the project, with the property-type argument left null.
        List serviceParamList = new ArrayList();
        serviceParamList.add(new ServiceParam(company, String.class));
        serviceParamList.add(new ServiceParam(project, String.class));
        serviceParamList.add(new ServiceParam(null, String.class));
        serviceParamList.add(new ServiceParam(null, String.class));
        serviceParamList.add(new ServiceParam(null, String.class));
        serviceParamList.add(new ServiceParam(year + "", String.class));
        serviceParamList.add(new ServiceParam(month + "", String.class));
        serviceParamList.add(new ServiceParam(null, String.class));
        serviceParamList.add(new ServiceParam(Short.valueOf(projectSale.getSaleReportStand()), short.class));
        Map allData1 = (Map) this.InvokeCtrlService(
                "findSalePlanBackAmontData", serviceParamList);
        // Monthly plan request with the same arguments. Its values are keyed by "m" plus the month
        // number plus the measure.
        serviceParamList = new ArrayList();
        serviceParamList.add(new ServiceParam(company, String.class));
        serviceParamList.add(new ServiceParam(project, String.class));
        serviceParamList.add(new ServiceParam(null, String.class));
        serviceParamList.add(new ServiceParam(null, String.class));
        serviceParamList.add(new ServiceParam(null, String.class));
        serviceParamList.add(new ServiceParam(year + "", String.class));
        serviceParamList.add(new ServiceParam(month + "", String.class));
        serviceParamList.add(new ServiceParam(null, String.class));
        serviceParamList.add(new ServiceParam(Short.valueOf(projectSale.getSaleReportStand()), short.class));
        Map planData1 = (Map) this.InvokeCtrlService("findEditSalePlanData",
                serviceParamList);
        String[] len = new String[]{"saleAmount", "backAmount", "saleArea"};
        Map map = new HashMap();
        if (planData1 != null) {
            for (int i = 0; i < len.length; i++) {
                Map mMap = new HashMap();
                String code = len[i];
                BigDecimal plan = (BigDecimal) (planData1.get("m" + month + code) == null ? BigDecimal.ZERO
                        : planData1.get("m" + month + code));
                mMap.put("mPlan", plan);
                if (allData1 != null) {
                    Map daValue = (Map) allData1.get(code);
                    if (daValue != null) {
                        BigDecimal ac = (BigDecimal) (daValue.get("m0Act") == null ? BigDecimal.ZERO
                                : daValue.get("m0Act"));
                        mMap.put("mAct", ac);
                        // A rate is computed only when plan and actual are both non-zero;
                        // otherwise both rates are zero. Example: actual 1500000 against plan
                        // 2000000 gives 75.00, and oRate 25.00.
                        if (BigDecimal.ZERO.compareTo(plan) != 0 && BigDecimal.ZERO.compareTo(ac) != 0) {
                            BigDecimal value = NumberUtils.div(NumberUtils.mul(new BigDecimal[]{ac,
                                    new BigDecimal("100")}), plan).setScale(2, BigDecimal.ROUND_HALF_UP);
                            mMap.put("mRate", value);
                            mMap.put("oRate", new BigDecimal("100")
                                    .subtract(value));
                        } else {
                            mMap.put("mRate", BigDecimal.ZERO);
                            mMap.put("oRate", BigDecimal.ZERO);
                        }
                    }
                }
                // When the actual service returns no map for a measure, mAct, mRate and oRate are
                // never set, and getOptions then reads them as zero.
                map.put("m" + code, mMap);
            }
        }
        // The same map is added here and again after the yearly block fills it, so both list
        // entries end up holding monthly and yearly keys.
        result.add(map);
        serviceParamList = new ArrayList();
        serviceParamList.add(new ServiceParam(company, String.class));
        serviceParamList.add(new ServiceParam(project, String.class));
        serviceParamList.add(new ServiceParam(null, String.class));
        serviceParamList.add(new ServiceParam(null, String.class));
        serviceParamList.add(new ServiceParam(null, String.class));
        serviceParamList.add(new ServiceParam(year + "", String.class));
        serviceParamList.add(new ServiceParam(null, String.class));
        serviceParamList.add(new ServiceParam(null, String.class));
        serviceParamList.add(new ServiceParam(Short.valueOf(projectSale.getSaleReportStand()), short.class));
        // As in getTableDataAuto, the yearly actual request carries the month as a tenth argument
        // after the report standard.
        serviceParamList.add(new ServiceParam(month + "", String.class));
        Map allData2 = (Map) this.InvokeCtrlService("findSalePlanBackAmontData",
                serviceParamList);
        serviceParamList = new ArrayList();
        serviceParamList.add(new ServiceParam(company, String.class));
        serviceParamList.add(new ServiceParam(project, String.class));
        serviceParamList.add(new ServiceParam(null, String.class));
        serviceParamList.add(new ServiceParam(null, String.class));
        serviceParamList.add(new ServiceParam(null, String.class));
        serviceParamList.add(new ServiceParam(year + "", String.class));
        serviceParamList.add(new ServiceParam(null, String.class));
        serviceParamList.add(new ServiceParam(null, String.class));
        serviceParamList.add(new ServiceParam(Short.valueOf(projectSale.getSaleReportStand()), short.class));
        Map planData2 = (Map) this.InvokeCtrlService("findEditSalePlanData",
                serviceParamList);
        if (planData2 != null) {
            for (int i = 0; i < len.length; i++) {
                Map mMap = new HashMap();
                String code = len[i];
                // The yearly plan total is read from the "m0"-prefixed key of each measure.
                BigDecimal plan = (BigDecimal) (planData2.get("m0" + code) == null ? BigDecimal.ZERO
                        : planData2.get("m0" + code));
                mMap.put("yPlan", plan);
                if (allData2 != null) {
                    Map daValue = (Map) allData2.get(code);
                    if (daValue != null) {
                        BigDecimal ac = (BigDecimal) (daValue.get("m0Act") == null ? BigDecimal.ZERO
                                : daValue.get("m0Act"));
                        mMap.put("yAct", ac);
                        if (BigDecimal.ZERO.compareTo(plan) != 0 && BigDecimal.ZERO.compareTo(ac) != 0) {
                            BigDecimal value = NumberUtils.div(NumberUtils.mul(new BigDecimal[]{ac,
                                    new BigDecimal("100")}), plan).setScale(2, BigDecimal.ROUND_HALF_UP);
                            mMap.put("yRate", value);
                            mMap.put("oRate", new BigDecimal("100")
                                    .subtract(value));
                        } else {
                            mMap.put("yRate", BigDecimal.ZERO);
                            mMap.put("oRate", BigDecimal.ZERO);
                        }
                    } else {
                        mMap.put("yRate", BigDecimal.ZERO);
                        mMap.put("oRate", BigDecimal.ZERO);
                    }
                }
                map.put("y" + code, mMap);
            }
        }
        result.add(map);
        return result;
    }

    /**
     * Looks up the project entity from the project condition and stores it as Project, so
     * getReportData can name the totals row after it. It returns null, so this step supplies no
     * rows of its own.
     */
    public List queryDataList(List<ReportQueryData> queryDataList)
            throws BfpException {
        Map<String, String> conds = this.toParameterMap(queryDataList);
        String project = conds.get("project");
        ProjectVO p = (ProjectVO) this.findByPrimaryKey("ProjectVO", project);
        this.getBfpActivityContext().put("Project", p);
        return null;
    }

    @Override
    public void search() throws org.evlaren.core.exception.BfpException {
        super.search();
    }

    @Override
    public void getECharts() throws org.evlaren.core.exception.BfpException {
        super.getECharts();
    }

    @Override
    public void printModel() throws org.evlaren.core.exception.BfpException {
        this.getParameter("exportReport");
        // Only the exact text "false" turns output off. In that mode the response body reports
        // success as "true" or "false" instead of an exception being thrown.
        boolean output = "false".equals(this.getParameter("output")) ? false
                : true;
        String rs = "false";
        try {
            String printType = this.getParameter("printType");
            ContractPrtModelVO cpmvo = new ContractPrtModelVO();
            AttachmentVO atta = new AttachmentVO();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String d = sdf.format(Long.valueOf(System.currentTimeMillis()));
            // These init values set the text used for null fields and the export file name, which
            // is the report title followed by the current day in yyyy-MM-dd.
            this.addInitData("prtnullstring", "\\\\");
            String fileTitle = "项目计划达成率分析";
            atta.setRealName(ServiceContext._singleton().getHostRealPath()
                    + "transferFiles/ProjectSalePlanExceReport.xls");
            this.addInitData("prtfilename", fileTitle + "-" + d);
            cpmvo.addLine("attachments", atta);
            PrtModelUtils utils = new PrtModelUtils(this);
            // The rendered result is stored as printinfo, and rs becomes "true" only if rendering
            // completed without throwing.
            String result = utils.replaceFileContext(cpmvo, getReportData(),
                    printType, output);
            rs = "true";
            this.addInitData("printinfo", result);
        } catch (Exception e) {
            e.printStackTrace();
            if (output) {
                throw new BfpException(e.getMessage(), e);
            }
        }
        // The response is encoded as GBK before the status text is written.
        if (!output) {
            try {
                this.getResponse().setCharacterEncoding("GBK");
                this.getResponse().getWriter().print(rs);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Assembles the export data: creator, creation date in yyyy/MM/dd, sheet name, and rows. The
     * rows are the per-property-type rows from excelDatas followed by one totals row built from
     * excelSum.
     */
    protected Object getReportData() throws BfpException {
        Map data = new HashMap();
        Date createTime = new Date(System.currentTimeMillis());
        data.put("creator", this.getUser().getStaff() != null ? this.getUser()
                .getStaff().getName() : this.getUser().getName());
        data.put("createTime",
                new SimpleDateFormat("yyyy/MM/dd").format(createTime));
        data.put("sheetName", "项目计划达成率分析");
        List list = (List) this.getBfpActivityContext().get("excelDatas");
        List rows = new ArrayList();
        // The three arrays are aligned by index: position i names the plan, actual and rate key of
        // one measure and period. The order is area, sales, collection, first monthly and then
        // yearly, and the len array below follows the same order.
        String[] pcs = new String[]{"monPlanArea", "monPlanSale", "monPlanBack",
                "yearPlanArea", "yearPlanSale", "yearPlanBack"};
        String[] acs = new String[]{"monActArea", "monActSale", "monActBack",
                "yearActArea", "yearActSale", "yearActBack"};
        String[] rcs = new String[]{"monRateArea", "monRateSale", "monRateBack",
                "yearRateArea", "yearRateSale", "yearRateBack"};
        Map sum = new HashMap();
        ProjectVO pp = (ProjectVO) this.getBfpActivityContext()
                .get("Project");
        // The totals row is named after the project stored by queryDataList, or after the current
        // company when no project was stored.
        sum.put("name", pp != null ? pp.getName() : this.getCompany()
                .getName());
        if (list != null) {
            for (Iterator it = list.iterator(); it.hasNext(); ) {
                Map item = (Map) it.next();
                // Each detail row is modified in place: missing plan or actual becomes zero, a
                // zero plan forces the rate to zero, and a missing rate becomes zero, so the
                // template never sees a null number.
                for (int i = 0; i < pcs.length; i++) {
                    BigDecimal p = (BigDecimal) item.get(pcs[i]);
                    BigDecimal a = (BigDecimal) item.get(acs[i]);
                    if (p == null) p = BigDecimal.ZERO;
                    if (a == null) a = BigDecimal.ZERO;
                    if (p.compareTo(BigDecimal.ZERO) == 0)
                        item.put(rcs[i], BigDecimal.ZERO);
                    if (item.get(rcs[i]) == null) item.put(rcs[i], BigDecimal.ZERO);
                    item.put(pcs[i], p);
                    item.put(acs[i], a);
                }
                rows.add(item);
            }
        }
        Map sm = (Map) this.getBfpActivityContext().get("excelSum");
        if (sm != null) {
            String[] len = new String[]{"msaleArea", "msaleAmount", "mbackAmount", "ysaleArea", "ysaleAmount", "ybackAmount"};
            // Summary amounts are raw, so they are divided here to ten-thousands with two decimals
            // (1234567 gives 123.46) to match the detail rows. Area summaries are copied unscaled.
            BigDecimal w = new BigDecimal(10000);
            for (int i = 0; i < len.length; i++) {
                Map item = (Map) sm.get(len[i]);
                if (len[i].startsWith("y")) {
                    BigDecimal yPlan = (BigDecimal) item.get("yPlan");
                    BigDecimal yAct = item.get("yAct") == null ? BigDecimal.ZERO
                            : (BigDecimal) item.get("yAct");
                    if (len[i].endsWith("Amount")) {
                        yPlan = yPlan.divide(w, 2, BigDecimal.ROUND_HALF_UP);
                        yAct = yAct.divide(w, 2, BigDecimal.ROUND_HALF_UP);
                    }
                    sum.put(pcs[i], yPlan);
                    sum.put(acs[i], yAct);
                    sum.put(rcs[i], item.get("yRate"));
                } else {
                    BigDecimal mPlan = (BigDecimal) item.get("mPlan");
                    BigDecimal mAct = item.get("mAct") == null ? BigDecimal.ZERO
                            : (BigDecimal) item.get("mAct");
                    if (len[i].endsWith("Amount")) {
                        mPlan = mPlan.divide(w, 2, BigDecimal.ROUND_HALF_UP);
                        mAct = mAct.divide(w, 2, BigDecimal.ROUND_HALF_UP);
                    }
                    sum.put(pcs[i], mPlan);
                    sum.put(acs[i], mAct);
                    sum.put(rcs[i], item.get("mRate"));
                }
            }
            // The totals row goes last, after all detail rows, and only when getOptions has stored
            // a summary.
            rows.add(sum);
        }
        data.put("rows", rows);
        return data;
    }
}
