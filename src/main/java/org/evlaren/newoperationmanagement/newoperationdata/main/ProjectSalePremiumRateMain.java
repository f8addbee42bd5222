/*
 * Builds a project signing premium rate report on the ECharts report base, covering the filter
 * conditions, table columns, a paged data query and a combined bar-and-line chart. queryDataList
 * collects the project, year and month filter values and quotes the project list. It then calls
 * the control service findProjectSalePremiumRate with the pager's page size and current page, and
 * stores the returned total on the pager. The returned rows are maps keyed by the names declared
 * in getTableTitle, and getOptions reads the project, saleAmount and preRate keys from them to
 * plot amounts on a left axis and rates on a right axis. changeCompany switches the current
 * company, whose oid also becomes the company condition's default value.
 */
package org.evlaren.newoperationmanagement.newoperationdata.main;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportEChartsMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.utils.Page;

/**
 *
 * @Description: 项目签约溢价率
 */
public class ProjectSalePremiumRateMain extends ReportEChartsMain
{
    @Override
    public void changeCompany() throws BfpException
    {
        // The event is flagged as a UI event before any lookup, so it stays flagged even when the
        // company is not found and nothing else changes.
        setUiEvent(true);
        String companyoid = getParameter("company");
        if (!StringUtils.isEmpty(companyoid))
        {
            // The company list comes from the activity context's initialData, so a company oid
            // absent from that list is ignored and returnValue is never set.
            Map initialdata = (Map) this.getBfpActivityContext().get("initialData");
            if (initialdata != null)
            {

                List list = (List) initialdata.get("company");
                // Backslashes are doubled before single quotes are escaped, because the reverse
                // order would double the backslashes added for the quotes and break the quoted oid
                // literal inside the match expression.
                CompanyVO company = (CompanyVO) CollectionUtils.fetchFirst(list, "oid.equals('" + companyoid.replace("\\", "\\\\").replace("'", "\\'") + "')");
                if (company != null)
                {
                    this.setCompany(company);
                    addInitData("returnValue", true);
                }
            }
        }
    }

    public boolean isTableEnable()
    {
        return true;
    }

    public boolean isEchartsEnable()
    {
        return true;
    }

    @SuppressWarnings({ "rawtypes", "unchecked", })
    public Map getOptions(List dataList) throws BfpException
    {
        // With no data the option map is returned untouched, so no legend, axes or series are
        // added.
        if (dataList == null)
        {
            return getHelper().getOption();
        }
        List<String> colors = new ArrayList();
        colors.add("#5793f3");
        colors.add("#675bba");
        getHelper().getOption().put("color", colors);

        List<String> legends = new ArrayList();
        String nameP = "签约金额";
        String nameR = "溢价率";
        legends.add(nameP);
        legends.add(nameR);
        this.getHelper().setLegend(legends);

        Map<String, Object> lm = new HashMap<String, Object>();
        lm.put("trigger", "axis");
        Map<String, String> tm = new HashMap<String, String>();
        tm.put("type", "cross");
        lm.put("axisPointer", tm);
        this.getHelper().getOption().put("tooltip", lm);

        this.getHelper().setToolbox(false, true, null, true, true);


        // The zoom bar is added only when there are more than eight projects. For 10 projects the
        // integer division gives end = 680 / 10 = 68, and for 17 projects it gives 40, so the
        // visible window narrows as the count grows.
        if (dataList.size() > 8)
        {
            List dataZoom = new ArrayList();
            Map dzit = new HashMap();
            dzit.put("show", true);
            dzit.put("height", 12);
            dzit.put("textStyle", false);
            dzit.put("start", 0);
            //按项目数计算初始缩放范围
            dzit.put("end", 680 / dataList.size());
            dzit.put("zoomLock", true);
            dataZoom.add(dzit);
            this.getHelper().getOption().put("dataZoom", dataZoom);
        }

        List xAxis = new ArrayList();
        List xds = new ArrayList();

        // Category labels follow the row order, so the x positions line up index by index with the
        // amount and rate values built below.
        Iterator it = dataList.iterator();
        while (it.hasNext()) {
            Map itt = (Map) it.next();
            xds.add(itt.get("project"));
        }


        Map mx = new HashMap();
        mx.put("data", xds);
        lm = new HashMap<String, Object>();
        // An interval of 0 asks ECharts to draw every category label instead of skipping some.
        lm.put("interval", 0);
        mx.put("axisLabel", lm);
        mx.put("type", "category");
        xAxis.add(mx);
        this.getHelper().getOption().put("xAxis", xAxis);

        // Two y axes are declared: index 0 on the left for amounts and index 1 on the right for
        // the rate, both starting at 0. The series below bind to them through yAxisIndex.
        List yAxis = new ArrayList();
        lm = new HashMap<String, Object>();
        lm.put("type", "value");
        lm.put("name", "金额");
        lm.put("min", 0);
        lm.put("position", "left");
        tm = new HashMap<String, String>();
        tm.put("formatter", "{value} 元");
        lm.put("axisLabel", tm);
        yAxis.add(lm);




        lm = new HashMap<String, Object>();
        lm.put("type", "value");
        lm.put("name", "溢价率");
        lm.put("min", 0);
        lm.put("position", "right");
        tm = new HashMap<String, String>();
        tm.put("formatter", "{value} %");
        lm.put("axisLabel", tm);
        yAxis.add(lm);
        this.getHelper().getOption().put("yAxis", yAxis);

        List series = new ArrayList();
        // LinkedHashMap keeps each series' keys in insertion order when serialized.
        Map plan = new LinkedHashMap();
        plan.put("name", nameP);
        plan.put("type", "bar");
        plan.put("barWidth", 20);

        plan.put("yAxisIndex", 0);

        Map rate = new LinkedHashMap();
        rate.put("name", nameR);
        rate.put("type", "line");
        rate.put("yAxisIndex", 1);
        List planData = new ArrayList();
        List rateData = new ArrayList();
        if (dataList == null) {
            return getHelper().getOption();
        }

        Iterator it1 = dataList.iterator();
        while (it1.hasNext())
        {
            Map data = (Map) it1.next();
            BigDecimal complePlan = BigDecimal.ZERO;
            BigDecimal compleRate = BigDecimal.ZERO;
            // A null saleAmount or preRate is plotted as zero, so every project keeps one point in
            // each series and the two lists stay as long as the category list. A non-null value
            // must already be a BigDecimal or the cast fails.
            complePlan = data.get("saleAmount") == null ? BigDecimal.ZERO : (BigDecimal) data.get("saleAmount");
            compleRate = data.get("preRate") == null ? BigDecimal.ZERO : (BigDecimal) data.get("preRate");
            planData.add(complePlan);
            rateData.add(compleRate);
        }
        plan.put("data", planData);
        rate.put("data", rateData);

        series.add(plan);
        series.add(rate);
        this.getHelper().getOption().put("series", series);

        return getHelper().getOption();
    }

    public List<ReportCondition> getConditionList()
    {
        List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
        ReportCondition condition = null;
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
        // The default is taken from the current company, so getCompany() must not return null when
        // conditions are built. After changeCompany it reflects the newly chosen company.
        condition.setDefalutValue(getCompany().getOid());
        condition.setAdvancedConditio(false);
        conditionList.add(condition);

        condition = new ReportCondition();
        condition.setProperty("project");
        condition.setLabel("项目");
        condition.setNullProperty(true);
        condition.setDataType((short) 7);
        variable = new RelativeVariable();
        variable.setCombox(true);
        // The project picker allows multiple values, which is why queryDataList splits the project
        // value on commas.
        variable.setMulti(true);
        variable.setQuerySchema("ProjectValiaQ");
        variable.setDisplayProperty("name");
        variable.setHiddenProperty("code");
        condition.setRelativeComp(variable);
        condition.setAdvancedConditio(false);
        conditionList.add(condition);

        //年月
        condition = new ReportCondition();
        condition.setProperty("year");
        condition.setLabel("年月");
        condition.setAddWidth(true);
        condition.setNullProperty(false);
        condition.setDataType((short) 6);
        condition.setFormat("yyyy");
        condition.setWidth(70);
        condition.setLabelWidth(60);
        conditionList.add(condition);

        condition = new ReportCondition();
        // The month condition has an empty label and zero label width, so it carries no label of
        // its own beside the year condition.
        condition.setProperty("month");
        condition.setLabel("");
        condition.setNullProperty(true);
        condition.setDataType((short) 6);
        condition.setFormat("MM");
        condition.setWidth(60);
        condition.setLabelWidth(0);
        conditionList.add(condition);
        return conditionList;
    }

    public List<ReportQueryTitle> getTableTitle()
    {
        List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
        ReportQueryTitle tt = new ReportQueryTitle();
        // The hidden oid column is declared first. The remaining names must match the keys in the
        // rows returned by queryDataList for their cells to fill.
        tt.setDisplay("primary_oid");
        tt.setName("oid");
        tt.setHidden(true);
        list.add(tt);
        tt = new ReportQueryTitle();
        tt.setDisplay("项目");
        tt.setName("project");
        tt.setWidth(150);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("总可售面积");
        tt.setName("totalArea");
        tt.setFormat("##,###.00");
        tt.setWidth(100);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("签约面积(m2)");
        tt.setName("saleArea");
        tt.setFormat("##,###.00");
        tt.setWidth(100);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("签约金额(元)");
        tt.setName("saleAmount");
        tt.setFormat("##,###.00");
        tt.setWidth(100);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("签约均价(元/m2)");
        tt.setName("saleAveAmount");
        tt.setFormat("##,###.00");
        tt.setWidth(100);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("标准均价(元/m2)");
        tt.setFormat("##,###.00");
        tt.setName("standAveAmount");
        tt.setWidth(100);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("溢价率%");
        tt.setFormat("##,###.00");
        tt.setName("preRate");
        tt.setWidth(100);
        list.add(tt);
        return list;
    }

    @SuppressWarnings("rawtypes")
    public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException
    {
        String project = null;
        String year = null;
        String month = null;
        Page page = this.getPager();

        if (queryDataList != null)
        {
            Iterator<ReportQueryData> it = queryDataList.iterator();
            while (it.hasNext())
            {
                ReportQueryData qd = it.next();
                // Null and empty values are skipped, so a filter left blank stays null when passed
                // to the service.
                if (qd.getQueryValue() != null && !"".equals(qd.getQueryValue()))
                {
                    if ("project".equals(qd.getProperty()))
                    {
                        project = (String) qd.getQueryValue();
                    }
                    else if ("year".equals(qd.getProperty()))
                    {
                        year = (String) qd.getQueryValue();
                    }
                    else if ("month".equals(qd.getProperty()))
                    {
                        month = (String) qd.getQueryValue();
                    }
                }
            }
        }
        String projectOids = "";
        // Each comma-separated value is wrapped in single quotes, with any embedded quote doubled.
        // For example, "A,B'C" becomes 'A','B''C' once the trailing comma is cut off.
        if (project != null) {
            String[] oids = project.split(",");
            for (int i = 0; i < oids.length; i++) {
                projectOids += "'" + oids[i].replace("'", "''") + "'" + ",";
            }
            if (!"".equals(projectOids)) {
                project = projectOids.substring(0, projectOids.length() - 1);
            }
        }
        List paramList = new ArrayList();
        // The parameters are passed in this fixed order: project, year, month, page size, current
        // page.
        paramList.add(new ServiceParam(project, String.class));
        paramList.add(new ServiceParam(year, String.class));
        paramList.add(new ServiceParam(month, String.class));
        paramList.add(new ServiceParam(page.getPageSize(), int.class));
        paramList.add(new ServiceParam(page.getCurrentPage(), int.class));

        Map rs = (Map) this.InvokeCtrlService("findProjectSalePremiumRate", paramList);

        int totalNumber = 0;
        // The total stays 0 when the service returns nothing or omits totalNumber. The pager is
        // still updated and recalculated so the paging display resets.
        if (rs != null && rs.get("totalNumber") != null)
        {
            // The cast requires totalNumber to be an Integer, and any other numeric type throws
            // here.
            totalNumber = (Integer) rs.get("totalNumber");
        }
        page.setTotalNumber(totalNumber);
        page.autoCalculate();
        // A null service result yields a null list rather than an empty one.
        List list = rs == null ? null : (List) rs.get("rows");

        return list;
    }

    /**
     * 重写getJqGridModel
     * @param params
     * @return
     * @throws BfpException
     */
    @Override
    public JSONObject getJqGridModel(JSONObject params) throws BfpException {
        // The base grid settings are kept, and only the multi-select, row-number and footer keys
        // are overridden.
        JSONObject setting = super.getJqGridModel(params);
        //不能多选
        setting.put("multiselect", false);
        setting.put("rownumbers", true);
        setting.put("footer", true);

        return setting;
    }

    public int getPageSize()
    {
        // A fixed size of 100 rows per page is passed to the service through the pager.
        return 100;
    }

    @Override
    public void setQeruySchemeParam() throws BfpException
    {
        // The call only delegates to the base class, so the query scheme parameters are exactly
        // those the base sets.
        super.setQeruySchemeParam();

    }
}
