/*
 * Builds a contract signing statistics report as an ECharts option together with a table.
 * queryDataList runs a grouped SQL over contracts with status 3, giving one row per company and
 * year with the summed amount divided by 10000, and pages it using a separate count query.
 * getOptions turns those rows into either a pie chart summed per company, when the type parameter
 * is 2, or a line chart with one series per company over a continuous range of years. The line
 * chart takes its year bounds from query values kept in the activity context under queryDataList_
 * plus the property parameter, and falls back to the years found in the data.
 */
package org.evlaren.crm.sale.main;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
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
import org.evlaren.web.utils.Page;

public class EchartsQueryMain extends ReportEChartsMain {
    /**
     * Returns true so the report has a table; getPageSize fixes 100 rows per page.
     */
    public boolean isTableEnable() {
        return true;
    }
    
    public int getPageSize() {
        return 100;
    }
    
    /**
     * 图表option生成：type为2时生成按公司汇总的饼状图，否则生成按年度的折线图
     * @param dataList 查询数据
     * @return option配置项
     */
    public Map getOptions(List dataList) throws BfpException {
        // Any type other than 2, including a missing one, selects the line chart.
        String type = getParameter("type");
        
        if("2".equals(type)){//饼状图
            Map datas = new LinkedHashMap();
            if(dataList!=null && dataList.size()>0){
                Iterator it = dataList.iterator();
                while(it.hasNext()){
                    Map data = (Map)it.next();
                    BigDecimal amount = (BigDecimal)data.get("amount");
                    String legend = (String)data.get("companyName");
                    
                    // Rows are grouped by companyName in first-seen order, and each group becomes
                    // a pie slice {value, name} whose value is a running BigDecimal sum; for
                    // example, amounts 1.20 and 3.05 for one company give 4.25.
                    Map d = (Map)datas.get(legend);
                    if(d==null){
                        d = new LinkedHashMap();
                        d.put("value", BigDecimal.ZERO);
                        d.put("name", legend);
                        datas.put(legend, d);
                    }
                    BigDecimal sum = (BigDecimal)d.get("value");
                    sum = sum.add(amount);
                    d.put("value", sum);
                }
            }
            Map title = Jacksons.toMap("{text:'合同签约统计',x:'center'}");
            Map legend = Jacksons.toMap("{orient:'vertical',left:'left'}");
            // The legend lists the company names in the same order as the slices.
            legend.put("data", new ArrayList(datas.keySet()));
            Map tooltip = Jacksons.toMap("{trigger:'item',formatter:'{a} <br/>{b} : {c} ({d}%)'}");
            getHelper()
            .setTitle(title)
            .setLegend(legend)
            .setTooltip(tooltip)
            
            .setToolbox(true, true, null, true, true);
           
            // With no rows, the title, legend, tooltip and toolbox are still set, but no series is
            // added.
            if(datas.size()>0){//定义图表样式
                Map serie = Jacksons.toMap("{name:'公司',type:'pie',radius:'55%',center:['50%','60%']}");
                Map itemStyle = Jacksons.toMap("{emphasis:{shadowBlur:12,shadowOffsetX:0,shadowColor:'rgba(0, 0, 0, 0.5)'}}");
                serie.put("itemStyle", itemStyle);
                serie.put("data", new ArrayList(datas.values()));
                getHelper().addSerie(serie);
            }
            
        }else{
            // A missing property parameter becomes an empty string, so the context key is then
            // queryDataList_ alone.
            String property = getParameter("property")==null?"":getParameter("property");
            List queryDataList = (List)getBfpActivityContext().get("queryDataList_"+property);
            String year_GT = null;
            String year_LT = null;
            if(queryDataList!=null){
                Iterator<ReportQueryData> it = queryDataList.iterator();
                while(it.hasNext()){
                    ReportQueryData qd = it.next();
                    
                    if(qd.getQueryValue()==null || "".equals(qd.getQueryValue())){
                        continue;
                    }
                    
                    if("year_GT".equals(qd.getProperty())){
                        year_GT = (String)qd.getQueryValue();
                    }else if("year_LT".equals(qd.getProperty())){
                        year_LT = (String)qd.getQueryValue();
                    }
                }
            }
            
            // A missing bound is taken from the earliest or latest year found in the data.
            int year_from = StringUtils.isEmpty(year_GT)?Integer.MAX_VALUE:Integer.valueOf(year_GT);
            // When both bounds are empty, the start begins at Integer.MAX_VALUE and the end at
            // Integer.MIN_VALUE, so the first data row sets both.
            int year_to = StringUtils.isEmpty(year_LT)?Integer.MIN_VALUE:Integer.valueOf(year_LT);
            
            List xdata = new ArrayList();
            Map ydata = new LinkedHashMap();
            if(dataList!=null && dataList.size()>0){
                Iterator yit = dataList.iterator();
                while(yit.hasNext()){
                    int dy = (Integer)((Map)yit.next()).get("year");
                    if(StringUtils.isEmpty(year_GT)) year_from = Math.min(year_from, dy);
                    if(StringUtils.isEmpty(year_LT)) year_to = Math.max(year_to, dy);
                }
                // For example, year_GT 2018, an empty year_LT and rows for 2019 and 2021 give
                // year_from 2018 and year_to 2021, so the x values are 2018, 2019, 2020 and 2021.
                // With no rows the x axis stays empty even when both bounds are given.
                for (int i = year_from; i <= year_to; i++) {
                    xdata.add(i);
                }
                Iterator it = dataList.iterator();
                while(it.hasNext()){
                    Map data = (Map)it.next();
                    int year = (Integer)data.get("year");
                    String legend = (String)data.get("companyName");
                    
                    // Each company gets one array as long as the x axis. A row fills the slot for
                    // its year with {value: amount}, years without a row stay null, a row whose
                    // year is outside the range fills nothing, and a second row for the same
                    // company and year overwrites the first.
                    Object[] vs = (Object[]) ydata.get(legend);
                    if(vs==null){
                        vs = new Object[xdata.size()];
                        ydata.put(legend, vs);
                    }
                    for (int i = 0; i < xdata.size(); i++) {
                        int y = (Integer)xdata.get(i);
                        if(y==year){
                            Map d = new LinkedHashMap();
                            d.put("value", data.get("amount"));
                            vs[i] = d;
                            break;
                        }
                    }
                }
            }
            getHelper()
            .setTitle("合同签约统计", null)
            .setLegend(new ArrayList(ydata.keySet()))
            .setTooltip("axis")
            .setToolbox(true, true, new String[]{"line","bar"}, true, true)
            .setXAxis("年度", "{value}年", xdata)
            .setYAxis("金额(万元)", null);
            
            if(ydata.size()>0){//定义图表样式
                Iterator it = ydata.entrySet().iterator();
                while(it.hasNext()){
                    Map.Entry entry = (Map.Entry)it.next();
                    String legend = (String) entry.getKey();
                    Object[] data = (Object[]) entry.getValue();
                    // One line series per company, in first-seen order, matching the legend.
                    getHelper().addSerie(legend, "line", data);
                }
            }
        }
        // Both chart types attach the rows to the option under cdata.rows before returning it.
        Map cdata = new LinkedHashMap();
        cdata.put("rows", dataList);
        getHelper().getOption().put("cdata", cdata);
        return getHelper().getOption();
    }

    public List<ReportCondition> getConditionList() {
        List<ReportCondition> conditionList = new ArrayList<ReportCondition>();

        ReportCondition condition = null;
        condition = new ReportCondition();
        condition.setProperty("company");
        condition.setLabel("公司");
        // An empty company adds no company filter in queryDataList.
        condition.setNullProperty(true);
        condition.setDataType((short) 7);
        RelativeVariable variable = new RelativeVariable(); 
        variable.setCombox(true);
        variable.setQuerySchema("CompanyPrompt");
        variable.setDisplayProperty("name");
        variable.setHiddenProperty("code");
        condition.setRelativeComp(variable);
        condition.setLabelWidth(40);
        conditionList.add(condition);
        

        
        condition = new ReportCondition();
        condition.setProperty("year_GT");
        condition.setLabel("年份");
        condition.setNullProperty(false);
        // Year fields use data type 6 with a yyyy format; queryDataList reads their values as
        // strings and parses them with Integer.valueOf.
        condition.setDataType((short) 6);
        condition.setFormat("yyyy");//日期输入控件
        condition.setWidth(60);
        condition.setLabelWidth(40);
        // Default start year. The end year has no default; if left empty, the line chart ends at
        // the latest year in the data.
        condition.setDefalutValue(2006);
        conditionList.add(condition);
        
        condition = new ReportCondition();
        condition.setProperty("year_LT");
        condition.setLabel("到");
        condition.setNullProperty(false);
        condition.setDataType((short) 6);
        condition.setFormat("yyyy");//日期输入控件
        condition.setWidth(60);
        condition.setLabelWidth(30);
        conditionList.add(condition);

        return conditionList;
    }
    
    public List<ReportQueryTitle> getTableTitle() {
        List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
        ReportQueryTitle tt = null;
        
        tt = new ReportQueryTitle();
        tt.setDisplay("公司");
        // Column names match the keys of the maps built by queryDataList: companyName, year and
        // amount.
        tt.setName("companyName");
        tt.setWidth(200);
        list.add(tt);
        
        tt = new ReportQueryTitle();
        tt.setDisplay("年度");
        tt.setName("year");
        tt.setWidth(60);
        list.add(tt);
        
        tt = new ReportQueryTitle();
        tt.setDisplay("合同签约总金额");
        tt.setName("amount");
        tt.setWidth(120);
        list.add(tt);
        
        return list;
    }

    public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
        String company = null;
        String year_GT = null;
        String year_LT = null;
        
        // The Page comes from the context under the pageKey parameter, or under queryPage when
        // that is empty; a missing currentPage resets the Page to page 1.
        String pageKey = getParameter("pageKey");
        pageKey = StringUtils.isEmpty(pageKey)?"queryPage":pageKey;
        Page page = (Page)getBfpActivityContext().get(pageKey);
        
        String currentPage = getParameter("currentPage");
        int cp = StringUtils.isEmpty(currentPage)?1:Integer.valueOf(currentPage);
        page.setCurrentPage(cp);
        
        if(queryDataList!=null){
            Iterator<ReportQueryData> it = queryDataList.iterator();
            while(it.hasNext()){
                ReportQueryData qd = it.next();
                
                // Blank values are skipped, so their filters are left out of the SQL.
                if(qd.getQueryValue()==null || "".equals(qd.getQueryValue())){
                    continue;
                }
                
                if("company".equals(qd.getProperty())){
                    company = (String)qd.getQueryValue();
                }else if("year_GT".equals(qd.getProperty())){
                    year_GT = (String)qd.getQueryValue();
                }else if("year_LT".equals(qd.getProperty())){
                    year_LT = (String)qd.getQueryValue();
                }
            }
        }
        
        // Each filter is an empty string when its value is empty. The company oid has its single
        // quotes doubled, and the years go through Integer.valueOf, so a non-numeric year throws
        // NumberFormatException before any SQL runs.
        String companyCond = StringUtils.isEmpty(company)?"":" and comp.fOid='" + company.replace("'", "''") + "' ";
        String year_GTCond = StringUtils.isEmpty(year_GT)?"":" and year(c.fVoucherDate)>=" + Integer.valueOf(year_GT) + " ";
        String year_LTCond = StringUtils.isEmpty(year_LT)?"":" and year(c.fVoucherDate)<=" + Integer.valueOf(year_LT) + " ";
        
        String select = 
                "select comp.fOid company,"+
                "comp.fName companyName,"+
                "SUM(FORIGINALEFFECTIVEAMOUNT)/10000 amount,"+
                "year(c.fVoucherDate) y,"+
                "comp.FSTRUID struId ";
        // The left join keeps contracts whose company oid has no TORGUNIT row; their company
        // columns are null.
        String from = "from TCONTRACT c  "
                + "left join TORGUNIT comp on comp.fOid=c.fCompanyOid ";
        
        String where = "where c.FSTATUS=3 "+companyCond+year_GTCond+year_LTCond;
        // Grouping gives one row per company and voucher year; for example, two status-3 contracts
        // for one company in 2020 of 30000 and 20000 give an amount of 5.
        String groupby = "group by comp.foid,comp.FSTRUID,comp.fName,year(c.fVoucherDate) ";
        int count = 0;
        // The count wraps the grouped query, so it counts company-year groups rather than
        // contracts. It is read from the first column of the first row, and stays 0 if the result
        // is null or empty.
        List counts = (List)InvokeCtrlService("findBySQL","select count(*) from ("+select+from+where+groupby+") temp","".getClass());
        if(counts!=null && counts.size()>0){
            count = ((java.lang.Number)((List)counts.get(0)).get(0)).intValue();
        }
        page.setTotalNumber(count);
        // The Page is recalculated from the count before its page size and current page are read
        // for the data query.
        page.autoCalculate();
        
        List paramList = new ArrayList();
        // The data query passes findBySQL the SQL, the column list struId,y, the page size and the
        // current page.
        paramList.add(new ServiceParam(select+from+where+groupby,"".getClass()));
        paramList.add(new ServiceParam("struId,y","".getClass()));
        paramList.add(new ServiceParam(page.getPageSize(),int.class));
        paramList.add(new ServiceParam(page.getCurrentPage(),int.class));
        
        List rs = (List)InvokeCtrlService("findBySQL",paramList);
        
        List list = new ArrayList();
        if(rs!=null && rs.size()>0){
            for (int i = 0; i < rs.size(); i++) {
                Map map = new LinkedHashMap();
                Map row = (Map)rs.get(i);
                // Amounts are rounded to 2 decimals half up, so 12.345 becomes 12.35, and a null
                // amount becomes 0.
                BigDecimal amount = (BigDecimal)row.get("amount");
                amount = amount==null?BigDecimal.ZERO:amount.setScale(2, RoundingMode.HALF_UP);
                int year = (Integer)row.get("y");
                
                // Each row is copied, rowindex is renamed to index and y to year, and the rounded
                // amount replaces the raw one; getOptions and the table read companyName, year and
                // amount from these maps.
                map.putAll(row);
                map.put("index", row.get("rowindex"));
                map.put("amount", amount);
                map.put("year", year);
                map.remove("rowindex");
                map.remove("y");
                list.add(map);
            }
            // Both branches return the same list, which is empty when the query returns no rows.
            return list;
        }else{
            return list;
        }
    }
}
