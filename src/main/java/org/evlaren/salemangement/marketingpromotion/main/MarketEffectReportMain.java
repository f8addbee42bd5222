/*
 * Builds a media effect report: a grid of per-media totals plus an ECharts option for either a
 * cost pie or a cost-versus-contacts scatter. getConditionList defines the filter fields, and
 * queryDataList reads their values back by the same property names. It then calls the
 * findMarketEffectList service for one page and records the chosen mediaType in the activity
 * context, where getTableTitle reads it to pick the media column heading. With isTableEnable fixed
 * to true, getECharts does not query; it reads the page and row list that the table query left in
 * the activity context, so that query has to run first. The row keys mediaStr, deliveryCostTotal,
 * incomingTotal and visitTotal tie the service rows, the grid columns and both chart builders
 * together.
 */
package org.evlaren.salemangement.marketingpromotion.main;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportEChartsMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.utils.Page;

/**
 * Media effect report with a query table plus a pie chart of media cost or a scatter of cost
 * against calls plus visits.
 */
public class MarketEffectReportMain extends ReportEChartsMain {

    /**
     * Only delegates to the parent's action handling; nothing report-specific happens here.
     */
    @Override
    public void execAction(MAction action) throws BfpException {
        super.execAction(action);
    }

    /**
     * The type parameter picks the chart: scatter selects getScatterOptions, and any other value,
     * including a missing one, selects the pie from getOptions. The resulting option map is
     * written to the response as JSON.
     */
    @Override
    public void getECharts() throws BfpException {
        try {
            String type = getParameter("type");
            String pageKey = this.getParameter("pageKey");
            // The page and data keys default to queryPage and queryList when the request leaves
            // them empty.
            pageKey = StringUtils.isEmpty(pageKey) ? "queryPage" : pageKey;
            String dataKey = this.getParameter("dataKey");
            dataKey = StringUtils.isEmpty(dataKey) ? "queryList" : dataKey;
            Page page = (Page) this.getBfpActivityContext().get(pageKey);
            // isTableEnable always returns true here, so this branch never runs and the data must
            // already be in the context from the table query.
            if (!this.isTableEnable()) {
                if (page == null) {
                    page = new Page();
                    page.setPageSize(this.getPageSize());
                    this.getBfpActivityContext().put(pageKey, page);
                }
                this.queryData();
            }
            // If nothing is stored under dataKey, dataList is null and neither builder adds a
            // series in this call.
            List dataList = (List) this.getBfpActivityContext().get(dataKey);
            Map option = new HashMap();
            if ("scatter".equals(type)) {
                option = getScatterOptions(dataList);
            } else {
                option = getOptions(dataList);
            }
            // Paging counts go into cdata only when both a page and an option exist; cdata is
            // created if the helper did not set one.
            if (page != null && option != null) {
                Map cdata = (Map) option.get("cdata");
                if (cdata == null) {
                    cdata = new LinkedHashMap();
                    option.put("cdata", cdata);
                }
                cdata.put("totalPage", page.getTotalPage());
                cdata.put("currentPage", page.getCurrentPage());
                cdata.put("totalNumber", page.getTotalNumber());
            }
            HttpServletResponse rep = this.getResponse();
            // The charset is declared as GBK, so the writer encodes the Chinese labels in GBK.
            rep.setContentType("text/json;charset=gbk");
            rep.getWriter().println(Jacksons.toJson(option));
        } catch (IOException e) {
            // An IOException from the writer is only printed; the caller gets no exception and the
            // response may be left unwritten.
            e.printStackTrace();
        }
    }

    /**
     * One pie slice per distinct mediaStr; a repeated media keeps its first row's cost and later
     * rows are ignored.
     */
    public Map getOptions(List dataList) throws BfpException {
        Map datas = new LinkedHashMap();
        if (dataList != null && dataList.size() > 0) {
            Iterator it = dataList.iterator();
            while (it.hasNext()) {
                Map data = (Map) it.next();
                // The cost is cast straight to BigDecimal, so any other type from the service
                // throws ClassCastException; a null cost passes and becomes a null slice value.
                BigDecimal cnt = (BigDecimal) data.get("deliveryCostTotal");
                String legend = (String) data.get("mediaStr");
                // Keyed by mediaStr in a LinkedHashMap, the slices keep first-appearance order;
                // e.g. rows A=10, B=5, A=7 give slices A=10 and B=5.
                Map d = (Map) datas.get(legend);
                if (d == null) {
                    d = new LinkedHashMap();
                    d.put("value", cnt);
                    d.put("name", legend);
                    datas.put(legend, d);
                }
            }
        }
        // The title text is empty, so only the subtitle shows, aligned left.
        Map title = Jacksons.toMap("{text:'',subtext: '媒体费用统计', x:'left'}");
        Map legend = Jacksons.toMap("{y:'bottom'}");
        // The legend names come from the same keys, so the legend order matches the slice order.
        legend.put("data", new ArrayList(datas.keySet()));
        // In the pie tooltip, ECharts fills {a} with the series name, {b} with the slice name, {c}
        // with its value and {d} with its percentage.
        Map tooltip = Jacksons.toMap("{trigger:'item',formatter:'{a} <br/>{b} : {c} ({d}%)'}");
        this.getHelper().setTitle(title).setTooltip(tooltip).setToolbox(false, true, null, true, true);
        // With no rows the chart has title, legend and toolbox but no series.
        if (datas.size() > 0) {
            // The series name repeats the subtitle text, so the tooltip's {a} shows it.
            Map serie = Jacksons.toMap("{name:'媒体费用统计',type:'pie',radius:'60%',center:['50%','50%']}");
            Map itemStyle = Jacksons.toMap("{emphasis:{shadowBlur:2,shadowOffsetX:0,shadowColor:'rgba(0, 0, 0, 0.5)'}}");
            serie.put("itemStyle", itemStyle);
            serie.put("data", new ArrayList(datas.values()));
            this.getHelper().addSerie(serie);
        }

        return this.getHelper().getOption();
    }

    /**
     * Adds one scatter series per row, named by its media, so duplicate media names give separate
     * series.
     */
    public Map getScatterOptions(List dataList) throws BfpException {
        List xAxisLegendData = new ArrayList();
        List yAxisLegendData = new ArrayList();

        List LegendData = new ArrayList();
        List tt = new ArrayList();

        List mediaSerieList = new ArrayList();
        if (dataList != null && dataList.size() > 0) {
            Iterator it = dataList.iterator();
            while (it.hasNext()) {
                Map data = (Map) it.next();
                String legend = (String) data.get("mediaStr");
                // String.valueOf keeps the service value as text; a missing cost becomes "null",
                // which later makes new BigDecimal throw NumberFormatException while the x axis is
                // built.
                String mediaCnt = String.valueOf(data.get("deliveryCostTotal"));//媒体费用合计
                // The y value is incoming plus visit totals; both must hold integer text, or
                // parseInt throws.
                String mediaLegend = String.valueOf(Integer.parseInt(data.get("incomingTotal").toString()) + Integer.parseInt(data.get("visitTotal").toString()));//来电人数 合计加 来访人数 合计
                // Both axis lists get one entry per row here and are deduplicated and sorted after
                // the loop.
                xAxisLegendData.add(mediaCnt);
                yAxisLegendData.add(mediaLegend);
                tt.add(legend);
                Map media = new LinkedHashMap();

                // value holds the cost text and name holds the combined count; e.g. cost 12.5 with
                // 30 calls and 20 visits gives value "12.5" and name "50".
                media.put("value", mediaCnt);
                media.put("name", mediaLegend);

                List mediaList = new ArrayList();

                // Each data entry is a two-element list: the values of the media map, then the
                // combined count again.
                mediaList.add(media.values());
                mediaList.add(mediaLegend);

                // The media name is set on the parsed map, not written into the JSON text.
                Map mediaSerie = Jacksons.toMap("{type:'scatter',symbolSize:20}");
                mediaSerie.put("name", legend);

                Map label = Jacksons.toMap("{emphasis:{show: true,formatter:'{a}-{c}'},position: 'top'}");
                Map sericeItemStyle = Jacksons.toMap("{shadowBlur:2,shadowOffsetX:0,shadowColor:'rgba(0, 0, 0, 0.5)'}");
                mediaSerie.put("label", label);
                mediaSerie.put("itemStyle", sericeItemStyle);
                mediaSerie.put("data", new ArrayList(mediaList));
                mediaSerieList.add(mediaSerie);

                // Each series goes to the chart helper as soon as it is built, so the series order
                // follows the row order.
                this.getHelper().addSerie(mediaSerie);
            }

        }

        Map legendMap = new HashMap();
        // The legend holds one name per row in row order, repeats included, matching the series
        // names.
        legendMap.put("data", tt);
        legendMap.put("bottom", true);
        LegendData.add(legendMap);

        Map mediaTitle = Jacksons.toMap("{subtext:'媒体效果分析'}");

        Map xAxis = Jacksons.toMap("{type:'category',boundaryGap: false}");
        String xAxisSplitLine = "{lineStyle:{type:'dashed'}}";
        xAxis.put("splitLine", xAxisSplitLine);
        // The set removes duplicate costs; the values are then sorted numerically, since text
        // order would put "10" before "9".
        xAxisLegendData = new ArrayList(new HashSet(xAxisLegendData));

        List cs = new ArrayList();
        Iterator it = xAxisLegendData.iterator();
        while (it.hasNext()) {
            String s = (String) it.next();
            // setScale(2) rounds half up any cost with more than two decimals; e.g. "12.5" becomes
            // 12.50.
            cs.add(new BigDecimal(s).setScale(2, RoundingMode.HALF_UP));
        }
        Collections.sort(cs);

        xAxisLegendData.clear();
        Iterator it1 = cs.iterator();
        while (it1.hasNext()) {
            BigDecimal i = (BigDecimal) it1.next();
            // The labels are written back from the scaled values, so a label can read 12.50 while
            // the matching series value holds the text 12.5.
            xAxisLegendData.add(String.valueOf(i));

        }
        xAxis.put("data", xAxisLegendData);

        Map yAxis = Jacksons.toMap("{scale:true}");

        String yAxisSplitLine = "{lineStyle:{type: 'dashed'}}";
        yAxis.put("splitLine", yAxisSplitLine);
        // The y labels are deduplicated and sorted as integers the same way.
        yAxisLegendData = new ArrayList(new HashSet(yAxisLegendData));
        cs = new ArrayList();
        Iterator it2 = yAxisLegendData.iterator();
        while (it2.hasNext()) {
            String s = (String) it2.next();
            // Integer.valueOf cannot fail here, since each entry came from String.valueOf of an
            // int sum.
            cs.add(Integer.valueOf(s));
        }
        Collections.sort(cs);

        yAxisLegendData.clear();
        Iterator it3 = cs.iterator();
        while (it3.hasNext()) {
            Integer i = (Integer) it3.next();
            yAxisLegendData.add(String.valueOf(i));

        }

        yAxis.put("data", yAxisLegendData);

        // The title and both axes are set on the helper after all series were added, then the
        // width and height as percentages; getOption returns the combined result.
        this.getHelper().setTitle(mediaTitle).setXAxis(xAxis).setYAxis(yAxis).put("width", "80%").put("height", "75%");
        return this.getHelper().getOption();
    }

    /**
     * Report conditions are company, project, a yyyy-MM date range and a media type select.
     */
    public List<ReportCondition> getConditionList() {
        List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
        ReportCondition condition = null;
        RelativeVariable variable = null;
        // Each condition's property is the key that queryDataList matches when reading values
        // back, so renaming one here means renaming it there too.
        condition = new ReportCondition();
        condition.setProperty("company");
        condition.setLabel("公司");
        condition.setNullProperty(false);
        condition.setLabelWidth(50);
        condition.setWidth(180);
        condition.setDataType((short) 7);
        variable = new RelativeVariable();
        variable.setCombox(true);
        variable.setQuerySchema("CompanyPrompt");
        variable.setDisplayProperty("name");
        variable.setHiddenProperty("code");
        condition.setRelativeComp(variable);
        // Company is required and defaults to the current company's oid.
        condition.setDefalutValue(this.getCompany().getOid());
        conditionList.add(condition);
        
        // Project may be left empty; its combo lists entries from the ProjectValiaSaleQuerty
        // schema, showing name with code as the hidden property.
        condition = new ReportCondition();
        condition.setProperty("project");
        condition.setLabel("项目");
        condition.setLabelWidth(50);
        condition.setNullProperty(true);
        condition.setDataType((short) 7);
        variable = new RelativeVariable();
        variable.setCombox(true);
        variable.setQuerySchema("ProjectValiaSaleQuerty");
        variable.setDisplayProperty("name");
        variable.setHiddenProperty("code");
        condition.setRelativeComp(variable);
        conditionList.add(condition);
        // Both dates are optional and use yyyy-MM; they reach the service as text, and an empty
        // one is sent as null.
        condition = new ReportCondition();
        condition.setProperty("begindate");
        condition.setLabel("日期");
        condition.setNullProperty(true);
        condition.setLabelWidth(60);        
        condition.setDataType((short) 6);
        condition.setFormat("yyyy-MM");

        conditionList.add(condition);
        condition = new ReportCondition();
        condition.setProperty("enddate");

        condition.setLabelWidth(40);
        condition.setLabel("至");
        condition.setNullProperty(true);
        condition.setDataType((short) 6);
        condition.setFormat("yyyy-MM");

        conditionList.add(condition);
        // The media type uses hand-written select markup instead of a relative component; its name
        // attribute matches the mediaType property.
        condition = new ReportCondition();
        condition.setProperty("mediaType");
        condition.setLabel("类型");
        condition.setLabelWidth(40);
        // The select offers media (the default) and mediaLine; the choice decides the second
        // column's heading.
        StringBuffer sb = new StringBuffer();
        sb.append("<select name ='mediaType' class='sel' style='width:120px;'>")
                .append("<option selected value='media'>媒体大类</option>")
                .append("<option value='mediaLine'>媒体子类</option>");

        sb.append("</select>");
        condition.setComp(sb.toString());
        conditionList.add(condition);
        return conditionList;
    }

    /**
     * Column names must match the row map keys returned by the service; mediaStr,
     * deliveryCostTotal, incomingTotal and visitTotal are also read by the chart builders.
     */
    public List<ReportQueryTitle> getTableTitle() {
        List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
        ReportQueryTitle tt = new ReportQueryTitle();
        // String.valueOf turns a missing mediaType into "null", which gets the sub-category
        // heading, not the default.
        String mediaType = String.valueOf(this.getBfpActivityContext().get("mediaType"));

        tt.setDisplay("primary_oid");
        tt.setName("oid");
        tt.setHidden(true);
        list.add(tt);
        // Only the exact value media keeps the category heading; mediaLine or any other value
        // shows the sub-category heading.
        String display = "媒体大类";
        if ("media".equals(mediaType)) {
            display = "媒体大类";
        } else {
            display = "媒体子类";

        }

        tt = new ReportQueryTitle();
        tt.setDisplay(display);
        tt.setName("mediaStr");

        tt.setWidth(230);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("累计投放费用(万元)");
        tt.setFormat("##,###.00");
        tt.setName("deliveryCostTotal");
        tt.setWidth(190);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("累计来电人数");
        tt.setName("incomingTotal");
        tt.setWidth(190);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("累计来访人数");
        tt.setName("visitTotal");
        tt.setWidth(190);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("累计认购数量");
        tt.setName("subscribeTotal");

        tt.setWidth(190);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("累计签约数量");
        tt.setName("saleContractTotal");
        tt.setWidth(190);
        list.add(tt);

        return list;
    }

    /**
     * Starts from the parent's grid settings and turns off the row selection checkboxes, the row
     * numbers and the footer row.
     */
    @Override
    public JSONObject getJqGridModel(JSONObject params) throws BfpException {
        JSONObject setting = super.getJqGridModel(params);
        setting.put("multiselect", false);
        setting.put("rownumbers", false);
        setting.put("footer", false);
        return setting;
    }

    /**
     * Collects non-empty condition values by property, then asks the service for one page of rows.
     */
    public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
        String company = null;
        String project = null;
        String begindate = null;
        String enddate = null;
        String mediaType = null;
        // The pager's size and current page go to the service, and its total is then updated in
        // place from the result.
        Page page = this.getPager();
        if (queryDataList != null) {
            Iterator<ReportQueryData> it = queryDataList.iterator();
            while (it.hasNext()) {
                ReportQueryData qd = it.next();
                // Null or empty values are skipped, so those parameters go to the service as null;
                // if a property appears twice, the later non-empty value wins.
                if (qd.getQueryValue() != null && !"".equals(qd.getQueryValue())) {
                    if ("company".equals(qd.getProperty())) {
                        company = (String) qd.getQueryValue();
                        continue;
                    }
                    if ("project".equals(qd.getProperty())) {
                        project = (String) qd.getQueryValue();
                        continue;
                    }
                    if ("begindate".equals(qd.getProperty())) {
                        begindate = (String) qd.getQueryValue();
                        continue;
                    }
                    if ("enddate".equals(qd.getProperty())) {
                        enddate = (String) qd.getQueryValue();
                        continue;
                    }
                    // This is the last check, so it needs no continue; values of any other
                    // property are ignored.
                    if ("mediaType".equals(qd.getProperty())) {
                        mediaType = (String) qd.getQueryValue();
                    }
                }

            }
        }
        // The service takes its parameters by position: company, project, begindate, enddate,
        // mediaType, page size, current page.
        List paramList = new ArrayList();
        paramList.add(new ServiceParam(company, String.class));
        paramList.add(new ServiceParam(project, String.class));
        paramList.add(new ServiceParam(begindate, String.class));
        paramList.add(new ServiceParam(enddate, String.class));
        paramList.add(new ServiceParam(mediaType, String.class));
        // getPageSize returns Integer.MAX_VALUE, so a newly created page requests every row at
        // once.
        paramList.add(new ServiceParam(page.getPageSize(), int.class));
        paramList.add(new ServiceParam(page.getCurrentPage(), int.class));
        Map rs = (Map) this.InvokeCtrlService("findMarketEffectList", paramList);

        //接收的返回值为map类型，得到页签的totalNumber
        int totalNumber = rs != null && rs.get("totalNumber") != null ? ((Integer) rs.get("totalNumber")).intValue() : 0;
        page.setTotalNumber(totalNumber);
        page.autoCalculate();
        // mediaType is stored so getTableTitle can pick the column heading for this result.
        this.getBfpActivityContext().put("mediaType", mediaType);
        // A null result map gives a null list, not an empty one.
        List list = rs == null ? null : (List) rs.get("rows");
        return list;
    }

    @Override
    public void changeCompany() throws BfpException {
        // The UI event flag is set before any lookup, so it stays set even when no company
        // matches.
        this.setUiEvent(true);
        String companyoid = this.getParameter("company");
        if (!StringUtils.isEmpty(companyoid)) {
            Map initialdata = (Map) this.getBfpActivityContext().get("initialData");
            if (initialdata != null) {
                // The company is looked up by oid in the initialData list; entries that are not
                // CompanyVO are skipped, and the first match wins.
                List list = (List) initialdata.get("company");
                CompanyVO company = null;
                if (list != null) {
                    for (Object item : list) {
                        if (item instanceof CompanyVO && companyoid.equals(((CompanyVO) item).getOid())) {
                            company = (CompanyVO) item;
                            break;
                        }
                    }
                }
                // Only a match changes the company and sets returnValue to true; otherwise no init
                // data is added.
                if (company != null) {
                    this.setCompany(company);
                    this.addInitData("returnValue", true);
                }
            }
        }
    }

    /**
     * This overrides the parent's page size, and getECharts uses it when it has to create a page.
     */
    public int getPageSize() {
        return Integer.MAX_VALUE;
    }

    /**
     * Fixed to true, so the table query is what fills the page and rows that getECharts reads from
     * the activity context.
     */
    public boolean isTableEnable() {
        return true;
    }

}
