/*
 * Serves chart data as JSON for an ECharts-based report. getECharts reads the pageKey and dataKey
 * request parameters, defaulting to queryPage and queryList, and runs queryData itself unless
 * table mode is on. It then passes the list stored under dataKey to the subclass's getOptions.
 * Paging totals from the shared Page object are merged into a cdata map inside the returned
 * options, and the whole map is written to the response. toArray turns nested collections into
 * nested Object arrays for chart data.
 */
package org.evlaren.report.base;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.web.utils.EChartsHelper;
import org.evlaren.web.utils.Page;

/**
 * 基于EChart开发的报表主类，支持查询，查询分页，EChart图形输出功能，如果需要使用EChart报表主类，需要继承ReportEChartsMain
 * 
 * 
 */
public abstract class ReportEChartsMain extends ReportJqMain {

    /**
     * Lazily builds one EChartsHelper bound to this report and reuses it on every later call.
     */
    protected EChartsHelper getHelper() {
        if (this.helper == null) this.helper = new EChartsHelper(this);
        return this.helper;
    }

    private EChartsHelper helper = null; // EChart帮助类

    /**
     * 表格模式，在表格跟EChartc切换使用，启用表格返回true，否则返回false，默认返回false
     */
    public boolean isTableEnable() {
        return false;
    }

    /**
     * EChart模式，启用EChart返回true，否则返回false，默认返回true
     */
    public boolean isEchartsEnable() {
        return true;
    }

    /**
     * 1、在报表类里将查询返回的数据分析设定为EChart的数据样式 2、配置EChart的样式
     */
    public abstract Map getOptions(List dataList) throws BfpException;

    /**
     * 支持EChart返回JSON信息，客户端跟据这些JSON信息展示EChart
     * 
     * @throws BfpException
     */
    public void getECharts() throws BfpException {
        try {
            String pageKey = getParameter("pageKey");
            pageKey = StringUtils.isEmpty(pageKey) ? "queryPage" : pageKey; // 设置默认分页key，queryPage
            // 模式一：获得数据对应的上下文标识，如果没有获得，设置为默认值：queryList
            String dataKey = getParameter("dataKey");
            dataKey = StringUtils.isEmpty(dataKey) ? "queryList" : dataKey;
            // 分页功能，从上下记忆对象里获得pageKey的分页值，如果没有则创建
            Page page = (Page) getBfpActivityContext().get(pageKey);
            // 非表格模式下需要在这里进行查询
            if (!isTableEnable()) {
                // Only in chart mode is a missing Page created here, sized by getPageSize. In
                // table mode page may stay null, and the paging fields below are then skipped.
                if (page == null) {
                    page = new Page();
                    page.setPageSize(getPageSize()); // 设置
                    getBfpActivityContext().put(pageKey, page);
                }
                // 模式一、执行数据查询，将查询的数据放入上下文记忆对象里
                this.queryData();
            }
            // 从上下文中取出查询结果，用于给EChart转换数据用
            List dataList = (List) getBfpActivityContext().get(dataKey);
            // getOptions may receive null when nothing was stored under dataKey. A null option
            // skips the paging block below.
            Map option = getOptions(dataList); // 根据数据集输出options表示此次要生成的表图
            if (page != null && option != null) {
                Map cdata = (Map) option.get("cdata");
                if (cdata == null) { // 如果cdata不存在，初始化cdata
                    cdata = new LinkedHashMap();
                    option.put("cdata", cdata);
                }
                // These three values reach the client inside option.cdata, next to the chart
                // settings that getOptions built.
                cdata.put("totalPage", page.getTotalPage());
                cdata.put("currentPage", page.getCurrentPage());
                cdata.put("totalNumber", page.getTotalNumber());
            }
            // 最终输出流为JSON对象
            HttpServletResponse rep = getResponse();
            // The body is sent as GBK text. Only IOException is caught below, so a BfpException
            // from queryData or getOptions propagates to the caller.
            rep.setContentType("text/json;charset=gbk");
            rep.getWriter().println(Jacksons.toJson(option));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * List转换成数组内嵌数组的模式
     * 
     * @param c
     * @return
     */
    public Object[] toArray(Collection c) {
        // Recurses into any element that is itself a Collection, so [[1,2],[3]] becomes
        // Object[]{Object[]{1,2}, Object[]{3}}. Other elements, null included, are copied as they
        // are. A null or empty input gives an empty array.
        List list = new ArrayList();
        if (c != null && c.size() > 0) {
            Iterator it = c.iterator();
            while (it.hasNext()) {
                Object item = it.next();
                if (item != null && item instanceof Collection) {
                    list.add(toArray((Collection) item));
                } else
                    list.add(item);
            }
        }
        return list.toArray();
    }
}
