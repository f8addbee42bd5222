/*
 * Builds a procurement budget deviation report that shows the same per-project rows both as a
 * paged grid and as an ECharts bar-and-line chart. getConditionList defines the company, project
 * and group filters. queryDataList reads the submitted filter values and passes them, with paging
 * data, to the "findAcquisitionBudgetRate" service, then returns its "rows". getTableTitle names
 * the grid columns, and getOptions turns the same rows into chart options keyed by the same field
 * names. changeCompany is a UI event that switches the current company to one picked from the
 * "company" list in the activity's initial data.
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
 * 采购预算偏差率
 */
public class AcquisitionBudgetRateMain extends ReportEChartsMain {

    @Override
	public void changeCompany() throws BfpException {
		// "returnValue" is added only when a matching company is found. An empty id, missing
		// initial data or an unknown oid leaves the current company unchanged and returns nothing.
		setUiEvent(true);
		String companyoid = getParameter("company");
		if (!StringUtils.isEmpty(companyoid)) {
			Map initialdata = (Map) getBfpActivityContext().get("initialData");
			if (initialdata != null) {
				List list = (List) initialdata.get("company");
				// The oid is embedded in a quoted expression string. Backslashes are doubled first
				// and single quotes escaped after; doing it the other way round would double the
				// backslash added for each quote.
				CompanyVO company = (CompanyVO) CollectionUtils.fetchFirst(list, "oid.equals('" + companyoid.replace("\\", "\\\\").replace("'", "\\'")+ "')");
				if (company != null) {
					setCompany(company);
					addInitData("returnValue", true);
				}
			}
		}
	}

	public boolean isTableEnable() {
        return true;
    }

    public boolean isEchartsEnable() {
        return true;
    }

    /**
     * 生成统计数据图形
     *
     * @param dataList 统计数据
     */
    public Map getOptions(List dataList) throws BfpException {
        // With no rows, the helper's current option map is returned as it is, so no colors, axes
        // or series are set.
        if (dataList == null || dataList.size() == 0) {
            return getHelper().getOption();
        }
        //2.颜色
        List colors = new ArrayList();
        // ECharts hands out palette colors by series order: green goes to the winning-bid bars,
        // blue to the deviation bars and purple to the rate line.
        colors.add("#008000"); //绿色
        colors.add("#0000FF"); //蓝色
        colors.add("#675bba");//紫色

        getHelper().getOption().put("color", colors);
        //3.图示

        List legends = new ArrayList();
        String nameP = "中标金额";
        String nameA = "偏差金额";
        String nameR = "偏差率";
        // Legend entries match series by name, so the series below reuse these same three strings.
        legends.add(nameP);
        legends.add(nameA);
        legends.add(nameR);
        getHelper().setLegend(legends);

        //4.提示框
        Map lm = new HashMap();
        lm.put("trigger", "axis");//触发类型
        Map tm = new HashMap();
        tm.put("type", "cross");//十字准星指示器
        lm.put("axisPointer", tm);//坐标轴指示器，坐标轴触发有效
        getHelper().getOption().put("tooltip", lm);
        //5.工具栏
        getHelper().setToolbox(false, true, null, true, true);

        //6.dataZoom组件
        if (dataList.size() > 8) {
            List dataZoom = new ArrayList();
            Map dzit = new HashMap();
            dzit.put("show", true);//显示组件
            dzit.put("height", 12);//组件高度，在12px
            dzit.put("textStyle", false);
            dzit.put("start", 0);
            // The slider appears only for more than 8 projects. "end" is an integer percentage,
            // 680 / row count; for example, 17 rows give 40, so the first view shows 40% of the
            // axis, about 6.8 bars. zoomLock keeps that window width fixed while it is dragged.
            dzit.put("end", (680 / dataList.size()));
            dzit.put("zoomLock", true);
            dataZoom.add(dzit);
            getHelper().getOption().put("dataZoom", dataZoom);
        }

        //7.X轴
        List xAxis = new ArrayList();
        //第一个
        List xds = new ArrayList();//项目
        // Category labels come from each row's "project" value in list order. The data arrays
        // built later follow the same order, so index i of every series belongs to category i.
        for (Iterator it = dataList.iterator(); it.hasNext(); ) {
            Map itt = (Map) it.next();
            xds.add(itt.get("project"));
        }
        Map mx = new HashMap();
        mx.put("data", xds);
        lm = new HashMap();
        lm.put("interval", 0);//标签显示所有，不相隔
        mx.put("axisLabel", lm);
        mx.put("type", "category");
        lm = new HashMap();
        lm.put("interval", 0);//标签显示所有，不相隔
        mx.put("axisLabel", lm);
        xAxis.add(mx);

        getHelper().getOption().put("xAxis", xAxis);

        //8.Y轴
        List yAxis = new ArrayList();
        lm = new HashMap();
        lm.put("type", "value");
        lm.put("name", "采购预算");
        lm.put("min", 0);
        lm.put("position", "left");
        tm = new HashMap();
        tm.put("formatter", "{value} 万元");
        lm.put("axisLabel", tm);
        yAxis.add(lm);

        lm = new HashMap();
        lm.put("type", "value");
        lm.put("name", "偏差率(%)");
        lm.put("min", 0);

        lm.put("position", "right");
        tm = new HashMap();
        tm.put("formatter", "{value} %");
        lm.put("axisLabel", tm);
        yAxis.add(lm);

        getHelper().getOption().put("yAxis", yAxis);

        //9.序列
        List series = new ArrayList();

        // Both bar series share the stack name "RateTotal" on axis 0, so each project's deviation
        // bar is drawn on top of its winning-bid bar and the column height is their sum. The rate
        // is a separate line on axis 1.
        Map plan = new LinkedHashMap();
        plan.put("name", nameP);
        plan.put("type", "bar");
        plan.put("barWidth", 20);
        plan.put("stack", "RateTotal");
        plan.put("yAxisIndex", 0);

        Map act = new LinkedHashMap();
        act.put("name", nameA);
        act.put("type", "bar");
        act.put("barWidth", 20);
        act.put("stack", "RateTotal");
        act.put("yAxisIndex", 0);

        Map rate = new LinkedHashMap();
        rate.put("name", nameR);
        rate.put("type", "line");
        rate.put("yAxisIndex", 1);

        List planData = new ArrayList();
        List actData = new ArrayList();
        List rateData = new ArrayList();
        if (dataList != null) {
            for (Iterator it = dataList.iterator(); it.hasNext(); ) {
                Map data = (Map) it.next();
                BigDecimal onTime = BigDecimal.ZERO;
                BigDecimal delay = BigDecimal.ZERO;
                BigDecimal rateA = BigDecimal.ZERO;
                // A missing value becomes zero, but a present value must already be a BigDecimal
                // or the cast fails. For example, a row with checkPrice 120 and no bias gives a
                // 120 bar with a zero deviation segment.
                onTime = (BigDecimal) (data.get("checkPrice") == null ? BigDecimal.ZERO : data.get("checkPrice"));
                delay = (BigDecimal) (data.get("bias") == null ? BigDecimal.ZERO : data.get("bias"));
                rateA = (BigDecimal) (data.get("biasRate") == null ? BigDecimal.ZERO : data.get("biasRate"));
                planData.add(onTime);
                actData.add(delay);
                rateData.add(rateA);
            }
            plan.put("data", planData);
            act.put("data", actData);
            rate.put("data", rateData);
            series.add(plan);
            series.add(act);
            series.add(rate);
            getHelper().getOption().put("series", series);
        }
        return getHelper().getOption();
    }

    /**
     * 初始化查询条件
     */
    public List<ReportCondition> getConditionList() {
        List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
        ReportCondition condition = null;
        //--公司查询--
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
        condition.setDefalutValue(getCompany().getOid());
        condition.setAdvancedConditio(false);
        conditionList.add(condition);

        //--项目查询--
        condition = new ReportCondition();
        condition.setProperty("project");
        condition.setLabel("项目");
        condition.setNullProperty(true);
        condition.setDataType((short) 7);
        variable = new RelativeVariable();
        variable.setCombox(true);
        variable.setMulti(true);
        variable.setQuerySchema("ProjectValiaQ");
        variable.setDisplayProperty("name");
        variable.setHiddenProperty("code");
        condition.setRelativeComp(variable);
        condition.setAdvancedConditio(false);
        conditionList.add(condition);

        //--集团汇总查询--
        condition = new ReportCondition();
        condition.setProperty("group");
        condition.setLabel(" ");
        condition.setDataType((short) 4);
        StringBuffer sbTel = new StringBuffer();
        sbTel.append("<label>集团汇总</label> <input type='checkbox' checked name='group' id='group' class='check'>");
        condition.setComp(sbTel.toString());
        condition.setAdvancedConditio(false);
        conditionList.add(condition);
        return conditionList;
    }

    /**
     * Column names must match keys in each service row, and checkPrice, bias and biasRate are also
     * read by getOptions. The hidden "oid" column carries the row key without showing it.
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
        tt.setName("project");
        tt.setWidth(200);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("招采个数");
        tt.setName("purchNum");
        tt.setFormat("##,###.00");
        tt.setWidth(100);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("采购预算");
        tt.setName("annual");
        tt.setFormat("##,###.00");
        tt.setWidth(100);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("中标金额");
        tt.setName("checkPrice");
        tt.setFormat("##,###.00");
        tt.setWidth(100);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("偏差");
        tt.setName("bias");
        tt.setFormat("##,###.00");
        tt.setWidth(100);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("偏差率%");
        tt.setFormat("##,###.00");
        tt.setName("biasRate");
        tt.setWidth(100);
        list.add(tt);

        return list;
    }

    public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
        String company = null;
        String project = null;
        String purchObject = null;
        Page page = getPager(); //分页对象
        //解析查询条件
        if (queryDataList != null) {
            Iterator<ReportQueryData> it = queryDataList.iterator();
            while (it.hasNext()) {
                ReportQueryData qd = it.next();
                // Null or empty values are skipped, so an unset filter stays null and reaches the
                // service as null. Properties other than company, project and purchObject are
                // ignored.
                if (qd.getQueryValue() == null || "".equals(qd.getQueryValue())) continue;
                if ("company".equals(qd.getProperty())) {
                    company = (String) qd.getQueryValue();
                } else if ("project".equals(qd.getProperty())) {
                    project = (String) qd.getQueryValue();
                } else if ("purchObject".equals(qd.getProperty())) {
                    purchObject = (String) qd.getQueryValue();
                }
            }
        }
        String projectOids = "";
        // The comma-separated project value becomes a quoted list with embedded quotes doubled,
        // and the trailing comma is cut off. For example, "P1,O'K" becomes "'P1','O''K'".
        if (project != null) {
            String[] oids = project.split(",");
            for (int i = 0; i < oids.length; i++) {
                projectOids += "'" + oids[i].replace("'", "''") + "',";
            }
            if (!"".equals(projectOids)) project = projectOids.substring(0, projectOids.length() - 1);
        }
        List paramList = new ArrayList();
        // Service parameters are positional: company, project list, purchase object, page size,
        // current page.
        paramList.add(new ServiceParam(company, String.class));
        paramList.add(new ServiceParam(project, String.class));
        paramList.add(new ServiceParam(purchObject, String.class));
        paramList.add(new ServiceParam(page.getPageSize(), int.class));
        paramList.add(new ServiceParam(page.getCurrentPage(), int.class));
        Map rs = (Map) InvokeCtrlService("findAcquisitionBudgetRate", paramList);
        // A missing map or total counts as 0, and a present total must be an Integer. The pager is
        // updated before returning so its page counts match this query; with no map the method
        // returns null, not an empty list.
        int totalNumber = (rs != null && rs.get("totalNumber") != null) ? (Integer) rs.get("totalNumber") : 0;
        page.setTotalNumber(totalNumber);
        page.autoCalculate();

        List list = rs == null ? null : (List) rs.get("rows");
        return list;
    }

    /***********************************************JQGRID model数据*********************************************/
    @Override
    public JSONObject getJqGridModel(JSONObject params) throws BfpException {
        JSONObject setting = super.getJqGridModel(params);
        setting.put("multiselect", false);//不显示多选框
        setting.put("rownumbers", true);//显示行号
        setting.put("footer", true);//显示页脚（合计）
        return setting;
    }

    public int getPageSize() {
        return 100;
    }

    @Override
    public void setQeruySchemeParam() throws BfpException {
        super.setQeruySchemeParam();
    }
}
