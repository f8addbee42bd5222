/*
 * Builds a report page of value amounts per company, project and type, with a filter bar, a table
 * with grouped headers and a waterfall bar chart. initial copies the company, project, year and
 * month request parameters into the activity context, and getConditionList reads them back as
 * filter defaults, so initial must run first. queryDataList sends the chosen filters and paging to
 * the findDynamicValues control service and returns its rows. getOptions then totals those rows
 * into the chart. setQeruySchemeParam and initComboboxDatas narrow the project prompt through the
 * shared promptParamCustomWhere context entry.
 */
package org.evlaren.salemangement.resourcemanage.main;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportEChartsMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.web.utils.Page;

public class DynamicValueAnalysisMain extends ReportEChartsMain {

    /**
     * Stores the raw request parameters so that getConditionList can prefill the filters later; an
     * empty or absent value is skipped there by its isNotEmpty checks.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void initial() throws BfpException {
        super.initial();
        getBfpActivityContext().put("companyCond", getParameter("company"));
        getBfpActivityContext().put("projectCond", getParameter("project"));
        getBfpActivityContext().put("year", getParameter("year"));
        getBfpActivityContext().put("month", getParameter("month"));
    }

    public boolean isTableEnable() {
        return true;
    }

    /**
     * Builds five filters in display order: company, project, year, month and value type. Each of
     * the first four takes its default from the context entry written in initial when that entry
     * is non-empty.
     */
    @SuppressWarnings("unchecked")
    public List<ReportCondition> getConditionList() {
        List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
        ReportCondition condition = null;
        condition = new ReportCondition();
        condition.setProperty("company");
        condition.setLabel("公司");
        condition.setLabelWidth(50);
        condition.setWidth(180);
        condition.setNullProperty(false);// 不允许为空
        condition.setDataType((short) 7);
        RelativeVariable variable = new RelativeVariable();
        variable.setCombox(true);
        variable.setQuerySchema("CompanyPrompt");
        variable.setDisplayProperty("name");
        variable.setHiddenProperty("oid");
        condition.setRelativeComp(variable);
        // The current company's oid is the fallback default; a non-empty companyCond from the
        // request replaces it just below.
        condition.setDefalutValue(this.getCompany().getOid());
        condition.setAdvancedConditio(false);
        String defaultValue = (String) getBfpActivityContext().get("companyCond");
        if (StringUtils.isNotEmpty(defaultValue)) {
            condition.setDefalutValue(defaultValue);
        }
        conditionList.add(condition);

        condition = new ReportCondition();
        condition.setProperty("project");
        condition.setLabel("项目");
        condition.setLabelWidth(50);
        condition.setWidth(180);
        condition.setNullProperty(true);
        condition.setDataType((short) 7);
        variable = new RelativeVariable();
        variable.setCombox(true);
        variable.setQuerySchema("ProjectValiaQ");
        variable.setDisplayProperty("name");
        // Projects are keyed by code rather than oid, and several may be chosen at once.
        variable.setHiddenProperty("code");
        condition.setMulti(true);
        condition.setRelativeComp(variable);
        condition.setAdvancedConditio(false);
        defaultValue = (String) getBfpActivityContext().get("projectCond");
        if (StringUtils.isNotEmpty(defaultValue)) {
            condition.setDefalutValue(defaultValue);
        }
        conditionList.add(condition);

        condition = new ReportCondition();
        condition.setProperty("year");
        condition.setLabel("年");
        condition.setDataType((short) 6);
        condition.setFormat("yyyy");
        condition.setWidth(52);
        condition.setLabelWidth(30);
        condition.setAdvancedConditio(false);
        defaultValue = (String) getBfpActivityContext().get("year");
        if (StringUtils.isNotEmpty(defaultValue)) {
            condition.setDefalutValue(defaultValue);
        }
        conditionList.add(condition);

        condition = new ReportCondition();
        condition.setProperty("month");
        condition.setLabel("月");
        // Unlike year, month is marked nullable, so a whole year can be queried.
        condition.setNullProperty(true);
        condition.setDataType((short) 6);
        condition.setFormat("MM");
        condition.setWidth(52);
        condition.setLabelWidth(30);
        condition.setAdvancedConditio(false);
        defaultValue = (String) getBfpActivityContext().get("month");
        if (StringUtils.isNotEmpty(defaultValue)) {
            condition.setDefalutValue(defaultValue);
        }
        conditionList.add(condition);

        condition = new ReportCondition();
        condition.setProperty("scheme");
        condition.setLabel("货值类型");
        condition.setLabelWidth(50);
        // The value-type filter is raw select markup rather than a prompt; option 2 (by total
        // price, in ten-thousands) is preselected, and option 1 is by area.
        StringBuffer sb = new StringBuffer();
        sb.append("<select name ='scheme'  class='sel' style='width:120px;'>").append("<option value='1'>按面积(㎡)</option>")
                .append("<option selected value='2'>按总价(万)</option>");
        sb.append("</select>");
        condition.setComp(sb.toString());
        condition.setAdvancedConditio(false);
        conditionList.add(condition);
        return conditionList;
    }

    /**
     * Lists the table columns in display order. A groupText/groupNumber pair on a column opens a
     * header band over that many columns, starting with the one that carries it; the counts below
     * match that reading exactly.
     */
    @SuppressWarnings("unchecked")
    public List<ReportQueryTitle> getTableTitle() {
        List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
        ReportQueryTitle tt = new ReportQueryTitle();
        // Hidden key column: the row's oid is carried but not shown.
        tt.setDisplay("primary_oid");
        tt.setName("oid");
        tt.setHidden(true);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("公司");
        tt.setName("companyName");
        tt.setWidth(90);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("项目");
        tt.setName("projectName");
        tt.setWidth(120);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("业态");
        tt.setName("proTypeName");
        tt.setWidth(80);
        tt.setAlign("center");
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("未售总货值");
        tt.setName("noSaleAmount");
        tt.setWidth(90);
        tt.setFormat("##,###.00");
        tt.setAlign("right");
        // The top band '总货值' spans 3 columns: this one, saleAmount and totalAmount.
        tt.setGroupText3("总货值");
        tt.setGroupNumber3(3);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("已售总货值");
        tt.setName("saleAmount");
        tt.setFormat("##,###.00");
        tt.setWidth(90);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("货值总量");
        tt.setFormat("##,###.00");
        tt.setName("totalAmount");
        tt.setWidth(90);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("已供可售货值");
        tt.setName("canSaleAmount");
        tt.setWidth(90);
        tt.setFormat("##,###.00");
        tt.setAlign("right");
        tt.setGroupText3("年度可售货值(取证)");
        tt.setGroupNumber3(3);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("预计可售货值");
        tt.setName("haveSaleAmount");
        tt.setFormat("##,###.00");
        tt.setWidth(90);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("可售供货总量");
        tt.setFormat("##,###.00");
        tt.setName("haveTotalAmount");
        tt.setWidth(90);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("待建货值");
        tt.setName("unStartAmount");
        tt.setAlign("right");
        tt.setWidth(90);
        tt.setFormat("##,###.00");
        // This column opens two bands. The second-level band covers 3 columns, through
        // noToPreAmount. The top band covers 9 columns, through canSaleAmountSum.
        tt.setGroupNumber2(3);
        tt.setGroupText2("未达预售");
        tt.setGroupNumber3(9);
        tt.setGroupText3("未售总货值");
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("在途货值");
        tt.setName("startUntoPreAmount");
        tt.setAlign("right");
        tt.setWidth(90);
        tt.setFormat("##,###.00");
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("小计");
        tt.setName("noToPreAmount");
        tt.setAlign("right");
        tt.setFormat("##,###.00");
        tt.setWidth(90);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("达预售未取证");
        tt.setName("preUnCardAmount");
        tt.setAlign("right");
        tt.setFormat("##,###.00");
        tt.setWidth(90);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("在建取证未推");
        tt.setName("unOpenAmount");
        tt.setAlign("right");
        // Second-level band over 5 columns, from unOpenAmount through canSaleAmountSum.
        tt.setGroupNumber2(5);
        tt.setGroupText2("已供(取证)可售存货");
        tt.setWidth(90);
        tt.setFormat("##,###.00");
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("在建开盘未售");
        tt.setName("openUnSaleAmount");
        tt.setWidth(90);
        tt.setFormat("##,###.00");
        tt.setAlign("right");
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("交付未推");
        tt.setName("finishUnPublishAmount");
        tt.setWidth(90);
        tt.setFormat("##,###.00");
        tt.setAlign("right");
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("交付已推未售");
        tt.setName("finishPublishUnSaleAmount");
        tt.setWidth(90);
        tt.setFormat("##,###.00");
        tt.setAlign("right");
        list.add(tt);
        tt = new ReportQueryTitle();
        tt.setDisplay("小计");
        tt.setName("canSaleAmountSum");
        tt.setWidth(90);
        tt.setFormat("##,###.00");
        tt.setAlign("right");
        list.add(tt);
        tt = new ReportQueryTitle();
        tt.setDisplay("认购未签约");
        tt.setName("subUnContractAmount");
        tt.setWidth(90);
        // Top band over the last 2 columns, this one and contractAmount.
        tt.setGroupNumber3(2);
        tt.setGroupText3("已售总货值");
        tt.setAlign("right");
        tt.setFormat("##,###.00");

        list.add(tt);
        tt = new ReportQueryTitle();
        tt.setDisplay("签约");
        tt.setName("contractAmount");
        tt.setWidth(90);
        tt.setFormat("##,###.00");
        tt.setAlign("right");
        list.add(tt);
        return list;
    }

    /**
     * Turns the chosen conditions into a map and calls findDynamicValues with that map, the page
     * size and the current page, in that order, as ServiceParam entries typed Map, int and int.
     * The result's totalNumber updates the pager, and its rows list is returned.
     */
    @SuppressWarnings("unchecked")
    public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
        Page page = getPager();
        Map<String, String> Conds = toParameterMap(queryDataList);
        List paramList = new ArrayList();
        paramList.add(new ServiceParam(Conds, Map.class));
        paramList.add(new ServiceParam(page.getPageSize(), int.class));
        paramList.add(new ServiceParam(page.getCurrentPage(), int.class));
        Map rs = (Map) InvokeCtrlService("findDynamicValues", paramList);
        // A null result or a missing totalNumber counts as 0, so the pager still calculates and
        // the method returns a null list.
        int totalNumber = (rs == null || rs.get("totalNumber") == null ? 0 : (Integer) rs.get("totalNumber"));
        page.setTotalNumber(totalNumber);
        page.autoCalculate();
        List list = rs == null ? null : (List) rs.get("rows");

        return list;
    }

    /**
     * Sums each amount key over all rows and lays the ten totals out as a waterfall: nine stage
     * amounts stacked step by step, then the overall total as its own bar.
     */
    @SuppressWarnings("unchecked")
    public Map getOptions(List dataList) throws BfpException {
        // 待建货值+在途货值+达预售未取证+在建取证未推+在建开盘未售+交付未推+交付已推未售+认购未签约+签约
        String[] ss = new String[] { "unStartAmount", "startUntoPreAmount", "preUnCardAmount", "unOpenAmount", "openUnSaleAmount", "finishUnPublishAmount",
                "finishPublishUnSaleAmount", "subUnContractAmount", "contractAmount", "totalAmount" };
        // The x-axis labels run parallel to ss by index, so the i-th bar shows the total for
        // ss[i].
        String[] sn = new String[] { "待建货值", "在途货值", "达预售未取证", "在建取证未推", "在建已推未售", "交付未推", "交付已推未售", "认购未签约", "签约", "总货值" };
        // Maps each key to its running BigDecimal sum. A null dataList leaves the map empty, and
        // every bar then plots 0.
        Map total = new HashMap();
        if (dataList != null) {
            for (Iterator it = dataList.iterator(); it.hasNext();) {
                Map item = (Map) it.next();
                for (int i = 0; i < ss.length; i++) {
                    String key = ss[i];
                    BigDecimal v = (BigDecimal) total.get(key);
                    // Row values may be any Number type; a missing value counts as zero.
                    Number t = (Number) item.get(key);
                    if (v == null) v = BigDecimal.ZERO;
                    if (t == null) t = BigDecimal.ZERO;
                    // Each value passes through double, so the BigDecimal holds the double's exact
                    // binary value (0.1 adds as 0.1000000000000000055…). The setScale below rounds
                    // this back to 2 places.
                    v = v.add(new BigDecimal(t.doubleValue()));
                    total.put(key, v);
                }
            }
        }
        List ds1 = new ArrayList();
        List ds2 = new ArrayList();
        BigDecimal sum = (BigDecimal) total.get("totalAmount");
        // cz is the height at which the next visible bar starts.
        BigDecimal cz = BigDecimal.ZERO;
        // ds1 holds the invisible base of each bar, ds2 the visible value (waterfall chart)
        for (int i = 0; i < ss.length; i++) {
            // The last key, totalAmount, restarts at base 0, so it rises from the axis as a full
            // bar. For example, with stage totals 100, 50 and 30, the stage bases are 0, 100 and
            // 150, and the total bar has base 0.
            if (i == ss.length - 1) cz = BigDecimal.ZERO;
            String key = ss[i];
            BigDecimal v = (BigDecimal) total.get(key);
            if (v == null) v = BigDecimal.ZERO;
            // Rounding to 2 places (half up) happens before cz is advanced, so each base is the
            // sum of the rounded heights before it.
            v = v.setScale(2, BigDecimal.ROUND_HALF_UP);
            ds2.add(v);
            ds1.add(cz);
            cz = cz.add(v);
        }
        List xDatas = new ArrayList();
        // The option fragments are written as relaxed JSON text and turned into maps.
        Map title = Jacksons.toMap("{text:'项目货值分析',textStyle:{fontSize:'14'}}");
        Map grid = Jacksons.toMap("{left: '1%',right: '2%',bottom: '3%',containLabel: true}");
        Map xAxis = new HashMap();
        xAxis.put("type", "category");
        Collections.addAll(xDatas, sn);
        xAxis.put("data", xDatas);
        Map yAxis = new HashMap();
        yAxis.put("type", "value");
        List series = new ArrayList();
        Map m = new HashMap();
        // The base series is fully transparent in both its normal and emphasis styles, so hovering
        // does not reveal it.
        Map itemStyle = Jacksons.toMap("{barBorderColor:'rgba(0,0,0,0)',color: 'rgba(0,0,0,0)'}");
        Map emphasis = Jacksons.toMap("{itemStyle: {barBorderColor: 'rgba(0,0,0,0)',color: 'rgba(0,0,0,0)'}}");
        m.put("type", "bar");
        m.put("barWidth", "50");
        m.put("itemStyle", itemStyle);
        m.put("emphasis", emphasis);
        // Both series share the stack '总量', so each visible bar sits on top of its transparent
        // base; without a shared stack, ECharts would draw the two side by side.
        m.put("stack", "总量");
        m.put("data", ds1);
        series.add(m);
        m = new HashMap();
        // Only the visible series shows value labels, placed above each bar.
        Map label = Jacksons.toMap("{show:true,position: 'top'}");
        m.put("type", "bar");
        m.put("label", label);
        m.put("stack", "总量");
        m.put("barWidth", "50");
        m.put("data", ds2);
        series.add(m);
        // getHelper assembles the final option map from the title, grid, axes and the two series.
        return getHelper().setTitle(title).put("grid", grid).setXAxis(xAxis).setYAxis(yAxis).put("series", series).getOption();
    }

    public int getPageSize() {
        return Integer.MAX_VALUE;
    }

    /**
     * Keeps the base grid settings but turns off the checkbox and row-number columns and turns on
     * a footer row.
     */
    @Override
    public JSONObject getJqGridModel(JSONObject params) throws BfpException {
        JSONObject setting = super.getJqGridModel(params);
        setting.put("multiselect", false);
        setting.put("rownumbers", false);
        setting.put("footer", true);
        return setting;
    }

    @Override
    public void changeCompany() throws BfpException {
        super.changeCompany();
    }

    /**
     * When the project prompt is requested with a company parameter, limits it to that company's
     * projects through promptParamCustomWhere. Single quotes in the oid are doubled so they stay
     * inside the quoted literal; for example, a'b becomes 'a''b'.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void setQeruySchemeParam() throws BfpException {
        String component = this.getParameter("component");
        if ("project".equals(component)) {
            String company = this.getParameter("company");
            if (!StringUtils.isEmpty(company)) {
                this.getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid='" + company.replace("'", "''") + "' ");
            }
        }
        // Runs last, so the context entry set above is already present.
        super.setQeruySchemeParam();
    }

    /**
     * For the project combobox under the '_DefaultCompanyOId' company, widens the prompt filter
     * with an OR clause on the staff's authorized project oids. Other properties and other
     * companies go straight to the base class.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected List initComboboxDatas(String property, MQueryScheme mQueryScheme) throws BfpException {
        if (property.equals("project")) {
            String companyOid = this.getCompany().getOid();
            if (!StringUtils.isEmpty(companyOid) && "_DefaultCompanyOId".equals(companyOid)) {
                String projectids = SaleManagementUtils.getProjectAuthorizeOidsByStaff(getUser().getStaff());
                // Nothing is added when the staff member has no authorized projects.
                if (!StringUtils.isEmpty(projectids)) {
                    this.getBfpActivityContext().put("promptParamCustomWhere", " or ProjectVO.oid in " + projectids);
                }
            }
        }
        return super.initComboboxDatas(property, mQueryScheme);
    }
}
