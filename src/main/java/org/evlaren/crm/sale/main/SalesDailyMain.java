/*
 * Turns sales-daily query results into ECharts option maps and defines the company, project and
 * date filters for the report. getOptions reads the first row of the query result and hands each
 * non-empty section to henEchartDatas (horizontal unit-count bars) or setEchartDatas (two-series
 * amount lines). Each helper stores its finished option in a shared map under the section's key.
 * queryDataList and search both turn the filter values kept in the activity context into one Map
 * parameter for a control-service call. setQeruySchemeParam narrows the project prompt to the
 * chosen company before the base class runs.
 */
package org.evlaren.crm.sale.main;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportEChartsMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.web.utils.EChartsHelper;

/**
 * 销售日报表
 *
 */
public class SalesDailyMain extends ReportEChartsMain {

    /**
     * Returns a LinkedHashMap, so charts keep this order: total unit contrast, current-month unit
     * contrast, current-month trend, then last-12-month trend. A null or empty dataList gives an
     * empty map. A section whose list is missing or empty is left out and has no key in the
     * result.
     */
    public Map getOptions(List dataList) throws BfpException {
        Map multiMap = new LinkedHashMap();
        if (dataList == null || dataList.isEmpty()) {
            return multiMap;
        }
        // Only the first element is read; any further rows in dataList are ignored.
        Map map = (Map) dataList.get(0);
        List listp = (List) map.get("totalPropertyContrast");// 累计认购签约业态套数对比
        if (listp != null && !listp.isEmpty()) {
            EChartsHelper echart = new EChartsHelper(this);
            List axiss = new ArrayList();
            List subData = new ArrayList();
            boolean flag = false;
            for (int i = 0; i < listp.size(); i++) {
                Map bmap = (Map) listp.get(i);
                String name = (String) bmap.get("name");
                // A null value counts as 0, so its bar still appears at zero length. The name is
                // added to the axis either way, which keeps axiss and subData the same length.
                Integer num = (bmap.get("value") == null ? 0 : (Integer) bmap.get("value"));
                axiss.add(name);
                subData.add(num);
                // A single small entry is enough to set the flag. For example, values 12, 3 and 40
                // set it because 3 < 5, and henEchartDatas then limits the value axis to one
                // split.
                if (num < 5) {//套数较小时，数值轴分段数设为1
                    flag = true;
                }
            }
            henEchartDatas(echart, "累计认购签约业态套数对比", axiss, subData, multiMap, "totalPropertyContrast", flag);
        }

        List list0 = (List) map.get("currentMonthPropertyContrast");// 本月认购签约业态套数对比
        if (list0 != null && !list0.isEmpty()) {
            EChartsHelper echart = new EChartsHelper(this);
            List axiss = new ArrayList();
            List subData = new ArrayList();
            boolean flag = false;
            for (int i = 0; i < list0.size(); i++) {
                Map bmap = (Map) list0.get(i);
                String name = (String) bmap.get("name");
                Integer num = (bmap.get("value") == null ? 0 : (Integer) bmap.get("value"));
                axiss.add(name);
                subData.add(num);
                if (num < 5) {//套数较小时，数值轴分段数设为1
                    flag = true;
                }
            }
            henEchartDatas(echart, "本月认购签约业态套数对比", axiss, subData, multiMap, "currentMonthPropertyContrast", flag);
        }

        List list = (List) map.get("currentMonthSalesTrend");// 本月销售趋势
        if (list != null && !list.isEmpty()) {
            EChartsHelper echart = new EChartsHelper(this);
            List axiss = new ArrayList();
            List subData = new ArrayList();
            List saleData = new ArrayList();
            for (int i = 0; i < list.size(); i++) {
                Map bmap = (Map) list.get(i);
                String xValue = (String) bmap.get("xValue");
                BigDecimal sub = (bmap.get("subscribeAmount") == null ? BigDecimal.ZERO : (BigDecimal) bmap.get("subscribeAmount"));
                // Dividing by 10000 always gives an exact result, because 10000 = 2^4·5^4, so the
                // unscaled divide cannot throw. The result is then rounded half-up to two places:
                // 1234567 becomes 123.4567, then 123.46 万元.
                sub = sub.divide(new BigDecimal("10000")).setScale(2, BigDecimal.ROUND_HALF_UP);// 换成万元
                BigDecimal sale = (bmap.get("contractAmount") == null ? BigDecimal.ZERO : (BigDecimal) bmap.get("contractAmount"));
                sale = sale.divide(new BigDecimal("10000")).setScale(2, BigDecimal.ROUND_HALF_UP);// 换成万元
                axiss.add(xValue);
                subData.add(sub);
                saleData.add(sale);
            }
            // This title must match the string checked in setEchartDatas, which is what gives the
            // daily labels their rotation.
            setEchartDatas(echart, "本月销售趋势", axiss, subData, saleData, multiMap, "line", "currentMonthSalesTrend");
        }

        List zlist = (List) map.get("lastTwelveMonthSalesTrend");// 最近12月销售趋势
        if (zlist != null && !zlist.isEmpty()) {
            EChartsHelper echart = new EChartsHelper(this);
            List axiss = new ArrayList();
            List subData = new ArrayList();
            List saleData = new ArrayList();
            for (int i = 0; i < zlist.size(); i++) {
                Map bmap = (Map) zlist.get(i);
                String xValue = (String) bmap.get("xValue");
                BigDecimal sub = (bmap.get("subscribeAmount") == null ? BigDecimal.ZERO : (BigDecimal) bmap.get("subscribeAmount"));
                sub = sub.divide(new BigDecimal("10000")).setScale(2, BigDecimal.ROUND_HALF_UP);// 换成万元
                BigDecimal sale = (bmap.get("contractAmount") == null ? BigDecimal.ZERO : (BigDecimal) bmap.get("contractAmount"));
                sale = sale.divide(new BigDecimal("10000")).setScale(2, BigDecimal.ROUND_HALF_UP);// 换成万元
                axiss.add(xValue);
                subData.add(sub);
                saleData.add(sale);
            }
            // This title does not match the check in setEchartDatas, so the monthly labels keep
            // their default layout.
            setEchartDatas(echart, "最近12个月销售趋势", axiss, subData, saleData, multiMap, "line", "lastTwelveMonthSalesTrend");
        }

        return multiMap;
    }

    /**
     * ECharts柱状图数据赋值
     *
     * @param echart    ECharts
     * @param titleName echarts title
     * @param subData   柱状图的值
     * @param flag      为true时数值轴分段数为1
     */
    public void henEchartDatas(EChartsHelper echart, String titleName, List axiss, List subData, Map multiMap, String putType, boolean flag) {
        /* 颜色 */
        List color = new ArrayList();
        // There is one color and one series, so every bar is drawn in this color.
        color.add("#03BBFF");
        /* 图例 */
        List legs = new ArrayList();
        legs.add("套数");
        Map legend = new HashMap();
        legend.put("data", legs);
        List leP = new ArrayList();
        // ECharts reads padding as [top, right, bottom, left], so the legend moves down 20px to
        // clear the title at top 15.
        leP.add(20);
        leP.add(0);
        leP.add(0);
        leP.add(0);
        legend.put("padding", leP);
        /* 标题 */
        Map title = new HashMap();
        title.put("text", titleName);
        title.put("left", 15);
        title.put("top", 15);
        Map textStyle = new HashMap();
        textStyle.put("fontSize", 16);
        title.put("textStyle", textStyle);
        Map tooltip = Jacksons.toMap("{trigger:'axis'}");
        /* X轴 */
        Map xAxis = new HashMap();
        // The value axis is horizontal and the y axis carries the category names, so the bars run
        // sideways with one row per name.
        xAxis.put("type", "value");
        if (flag) {//套数较小时，数值轴只分1段
            xAxis.put("splitNumber", "1");
        }

        /* grid */
        Map grid = new HashMap();
        grid.put("left", "10%");
        grid.put("right", "10%");
        grid.put("top", "15%");

        Map yAxis = new HashMap();
        // The category names fill the y axis in the same index order as the values in subData.
        yAxis.put("data", axiss);
        /* 数据区域 */
        Map series = new HashMap();
        series.put("name", "套数");
        series.put("type", "bar");
        series.put("data", subData);
        series.put("barWidth", 20);

        // The option is built on the helper passed in, then written into the caller's multiMap
        // under putType. A later call with the same key replaces the earlier chart.
        echart.put("color", color).put("grid", grid).setTitle(title).setLegend(legend).setTooltip(tooltip).setXAxis(xAxis).put("grid", grid).setYAxis(yAxis).addSerie(series).setToolbox(false, false, null, false, false);
        multiMap.put(putType, echart.getOption());
    }

    /**
     * Draws two series of the given type over one category x axis. The two series are matched by
     * index, so subData and saleData must line up with axiss. The series names must equal the
     * legend entries for the legend to toggle them.
     */
    public void setEchartDatas(EChartsHelper echart, String titleName, List axiss, List subData, List saleData, Map multiMap, String type, String putType) {
        // 颜色
        List color = new ArrayList();
        color.add("#03BBFF");
        color.add("#01D492");
        // 图例
        List legends = new ArrayList();
        legends.add("认购金额(万元)");
        legends.add("签约金额(万元)");
        Map legend = new LinkedHashMap();
        legend.put("data", legends);
        List leP = new ArrayList();
        leP.add(20);
        leP.add(0);
        leP.add(0);
        leP.add(0);
        legend.put("padding", leP);
        // 标题
        Map title = new HashMap();
        title.put("text", titleName);
        title.put("left", 15);
        title.put("top", 15);
        Map textStyle = new HashMap();
        textStyle.put("fontSize", 16);
        title.put("textStyle", textStyle);
        // grid
        Map grid = new HashMap();
        grid.put("left", "5%");
        grid.put("right", "5%");
        // toolTip
        Map tooltip = Jacksons.toMap("{trigger:'axis'}");
        // X
        Map xAxis = new HashMap();
        xAxis.put("type", "category");
        Map xaType = new HashMap();
        xaType.put("type", "shadow");
        xAxis.put("axisPointer", xaType);
        // Choosing by title means only the current-month chart gets this label layout. Interval 0
        // forces every date label to show, and the 40-degree rotation keeps the dense labels from
        // overlapping.
        if ("本月销售趋势".equals(titleName)) {
            Map axisLabel = new HashMap();
            axisLabel.put("interval", "0");
            axisLabel.put("rotate", "40");
            xAxis.put("axisLabel", axisLabel);
        }
        xAxis.put("data", axiss);
        // Y
        Map yAxis = new HashMap();
        // Fixing the minimum at 0 keeps the y axis from starting above zero when all amounts are
        // large.
        yAxis.put("min", 0);
        // serie
        Map serie1 = new HashMap();
        serie1.put("name", "认购金额(万元)");
        serie1.put("type", type);
        serie1.put("data", subData);

        Map serie2 = new HashMap();
        serie2.put("name", "签约金额(万元)");
        serie2.put("type", type);
        serie2.put("data", saleData);
        echart.setLegend(legend).put("color", color).put("grid", grid).setTitle(title).setTooltip(tooltip).setXAxis(xAxis).setYAxis(yAxis).addSerie(serie1).addSerie(serie2).setToolbox(false, false, null, false, false);
        multiMap.put(putType, echart.getOption());
    }

    public void getECharts() throws BfpException {
        // Delegates straight to the base implementation.
        super.getECharts();
    }

    /**
     * Builds three conditions in display order: company, project and date. The company is
     * pre-filled from the current company. The date defaults to today and is the only condition
     * marked nullable, but queryDataList still rejects an empty date.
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
        // The default value is the oid, which matches the hidden property set on this prompt.
        condition.setDefalutValue(this.getCompany().getOid());//设置默认值
        condition.setAdvancedConditio(false);//隐藏高级条件
        conditionList.add(condition);

        condition = new ReportCondition();// 添加项目
        condition.setProperty("project");
        condition.setLabel("项目");
        condition.setNullProperty(false);
        condition.setDataType((short) 7);
        variable = new RelativeVariable();
        variable.setCombox(true);
        // This prompt's choices are narrowed by company in setQeruySchemeParam when the component
        // is "project".
        variable.setQuerySchema("ProjectValiaQ"); // 项目条件
        variable.setDisplayProperty("name");
        variable.setHiddenProperty("code");
        condition.setRelativeComp(variable); // 项目控件
        condition.setAdvancedConditio(false);// 隐藏高级条件
        conditionList.add(condition);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();

        condition = new ReportCondition();// 添加日期
        condition.setProperty("voucherDate");
        condition.setLabel("日期");
        condition.setNullProperty(true);
        condition.setDataType((short) 6);
        condition.setFormat("yyyy-MM-dd");
        condition.setAdvancedConditio(false);// 隐藏高级条件
        // Today's date is formatted with the server's default time zone, e.g. 2024-03-05 in
        // yyyy-MM-dd.
        condition.setDefalutValue(sdf.format(c.getTime()));//条件默认显示当前日期
        conditionList.add(condition);

        return conditionList;
    }

    public List<ReportQueryTitle> getTableTitle() {
        // Returns null rather than a list of column titles.
        return null;
    }

    /**
     * Reads the filter list stored under "queryDataList_" plus the property parameter; a missing
     * parameter gives the key "queryDataList_". Only non-null, non-empty values go into the map,
     * and a later entry with the same property overwrites an earlier one. When nothing is stored,
     * an empty map is returned.
     */
    public Map getqueryConWhere() {
        String property = this.getParameter("property") == null ? "" : this.getParameter("property");
        List<ReportQueryData> queryDataList = (List<ReportQueryData>) getBfpActivityContext().get("queryDataList_" + property);
        Map<String, String> map = new HashMap();
        if (queryDataList != null) {
            for (ReportQueryData qd : queryDataList) {
                if (qd.getQueryValue() != null && !"".equals(qd.getQueryValue())) {
                    map.put(qd.getProperty(), (String) qd.getQueryValue());
                }
            }
            return map;
        }
        return map;
    }

    /**
     * Rejects the query when no date was entered, before any service call. Otherwise the full
     * filter list is turned into one Map parameter for the "getSalesDailyQueryData" control
     * service, and its List result is returned unchanged.
     */
    public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
        String project = null;
        String voucherDate = null;
        if (queryDataList != null) {
            for (ReportQueryData qd : queryDataList) {
                if (qd.getQueryValue() != null && !"".equals(qd.getQueryValue())) {
                    if ("project".equals(qd.getProperty())) {
                        project = (String) qd.getQueryValue();
                    } else if ("voucherDate".equals(qd.getProperty())) {
                        voucherDate = (String) qd.getQueryValue();
                    }
                }
            }
        }
        // Both null and empty strings fail here, since empty values were already skipped in the
        // loop above.
        if (StringUtils.isEmpty(voucherDate)) {
            throw new BfpException("日期不能为空");
        }
        Map conds = toParameterMap(queryDataList);

        List serviceParamList = new ArrayList();
        serviceParamList.add(new ServiceParam(conds, Map.class));
        List result = (List) InvokeCtrlService("getSalesDailyQueryData", serviceParamList);
        return result;
    }

    /**
     * Runs the base search first, then reads the filters from the same context key as
     * getqueryConWhere. The map from "getSalesDailySearch" is serialized to JSON and exposed to
     * the page as "returnValue".
     */
    public void search() throws BfpException {
        super.search();
        String property = this.getParameter("property") == null ? "" : this.getParameter("property");
        List<ReportQueryData> queryDataList = (List<ReportQueryData>) getBfpActivityContext().get("queryDataList_" + property);
        Map conds = toParameterMap(queryDataList);
        List serviceParamList = new ArrayList();
        serviceParamList.add(new ServiceParam(conds, Map.class));
        Map result = (Map) InvokeCtrlService("getSalesDailySearch", serviceParamList);
        this.addInitData("returnValue", Jacksons.toJson(result));
    }

    /**
     * The company restriction is stored in the activity context before super.setQeruySchemeParam
     * runs, so the base prompt handling can see it. For any other component, or when no company
     * was given, no custom where clause is added.
     */
    public void setQeruySchemeParam() throws BfpException {
        java.lang.String component = getParameter("component");
        if ("project".equals(component)) {//联动项目
            String company = getParameter("company");
            if (!StringUtils.isEmpty(company)) {
                // 转义单引号，防止拼接条件被注入
                getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid='" + company.replace("'", "''") + "' ");
            }
        }
        // This runs in every case, whether or not a company filter was added.
        super.setQeruySchemeParam();
    }
}
