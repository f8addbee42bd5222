/*
 * Builds a sales funnel report that counts sale opportunities per opportunity level, with each
 * level's share of the total, and shows the result as a table and an ECharts funnel.
 * getConditionList declares the filter form: project, a first-contact date range defaulting to the
 * current year, sale group, salesperson and channel. queryDataList turns the submitted values into
 * one shared WHERE fragment, runs a grouped count through the findBySQL service and adds a
 * percentage to each row. getOptions reads rows with the cusLevel and num keys that queryDataList
 * produces. setQeruySchemeParam and initComboboxDatas narrow combobox lookups by putting a
 * promptParamCustomWhere clause into the activity context before delegating to the superclass.
 */
package org.evlaren.crm.finance.main;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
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

/**
 * 功能说明：销售漏斗 
 */
public class SaleFunnelMain extends ReportEChartsMain {

    @Override
    public boolean isTableEnable() {
        return true;
    }

    @Override
    public int getPageSize() {
        // Kept equal to the 1000 used as the pager total and passed to findBySQL in queryDataList,
        // so all counted levels fit on one page.
        return 1000;
    }

    @Override
    public Map getOptions(List dataList) throws BfpException {

        // Keyed by level name; LinkedHashMap keeps the order in which rows arrive, so the legend
        // and funnel slices follow the row order of the data list.
        Map datas = new LinkedHashMap();
        if (dataList != null && dataList.size() > 0) {
            Iterator it = dataList.iterator();
            while (it.hasNext()) {
                Map data = (Map) it.next();
                // 数量
                BigDecimal num = BigDecimal.valueOf(((Integer) data.get("num"))
                        .intValue());
                String legend = (String) data.get("cusLevel");// 图例

                // Only the first row seen for a level is stored; a later row with the same
                // cusLevel is ignored, not added to it.
                Map d = (Map) datas.get(legend);
                if (d == null) {
                    d = new LinkedHashMap();
                    d.put("value", num = num == null ? BigDecimal.ZERO : num);
                    d.put("name", legend);
                    datas.put(legend, d);
                }
            }
        }

        Map title = Jacksons
                .toMap("{text:'销售漏斗分析',subtext: '客户等级'}");// 标题

        final Map legend = Jacksons.toMap("{x:'center'}");// 图例
        // Legend entries are the level names in the same insertion order as the series data.
        legend.put("data", new ArrayList(datas.keySet()));

        final Map tooltip = Jacksons
                .toMap("{trigger:'item',formatter:'{a} <br/>{b} : {d}%'}");// 提示框

        this.getHelper().setTitle(title).setLegend(legend).setTooltip(tooltip)
                .setToolbox(false, true, null, true, true);

        // With no rows the option still carries the title, legend and tooltip, but no series is
        // added.
        if (datas.size() > 0) {
            final Map serie = Jacksons
                    .toMap("{name:'销售漏斗分析',type:'funnel',radius:'55%',top:110,center:['50%','60%'],label: {normal: {show: true,position: 'inside'}}}");
            serie.put("itemStyle", Jacksons
                    .toMap("{emphasis:{shadowBlur:12,shadowOffsetX:0,shadowColor:'rgba(0, 0, 0, 0.5)'}}"));
            // Each element is a {value, name} map, the data point shape an ECharts funnel series
            // reads.
            serie.put("data", new ArrayList(datas.values()));
            this.getHelper().addSerie(serie);
        }

        return this.getHelper().getOption();
    }

    @Override
    public List<ReportCondition> getConditionList() {

        List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
        ReportCondition condition = null;
        // This first instance is replaced before use; each combobox condition below gets its own
        // RelativeVariable.
        RelativeVariable variable = new RelativeVariable();

        // 项目
        condition = new ReportCondition();
        condition.setProperty("project");
        condition.setLabel("项目名称");
        condition.setNullProperty(true);
        condition.setDataType((short) 7);
        variable = new RelativeVariable();
        variable.setCombox(true);
        // The chosen option's code becomes the query value, which queryDataList compares with
        // sj.FPROJECT.
        variable.setQuerySchema("ProjectValiaSaleQuerty");
        variable.setDisplayProperty("name");  //指定属性
        variable.setHiddenProperty("code"); //指定查询属性
        condition.setRelativeComp(variable);
        conditionList.add(condition);


      //获得当月的第一天日期
		SimpleDateFormat   format   =   new   SimpleDateFormat( "yyyy-MM-dd" ); 
		Calendar c = Calendar.getInstance(); 
		c.add(Calendar.MONTH, 0); 
		c.set(Calendar.DAY_OF_MONTH,1);//设置为1号,当前日期既为本月第一天 
		String first = format.format(c.getTime()); 
		
		// clear() resets every calendar field, so setting only YEAR leaves January 1 at 00:00 of
		// the current year, formatted as yyyy-01-01.
		Calendar currCal=Calendar.getInstance(); 
		   int currentYear = currCal.get(Calendar.YEAR); 
		   Calendar calendar = Calendar.getInstance(); 
		   calendar.clear(); 
		   calendar.set(Calendar.YEAR,currentYear); 
		   Date currYearFirst = calendar.getTime(); 
		  
		   String currYesr= new SimpleDateFormat("yyyy-MM-dd").format(currYearFirst).toString();

        //首接时间
        condition = new ReportCondition();
        condition.setProperty("firstDate");
        condition.setLabel("首接日期");
        condition.setNullProperty(true);
        condition.setDataType((short) 6);
        condition.setFormat("yyyy-MM-dd");
        condition.setAdvancedConditio(true);
        // The lower bound therefore defaults to the first day of the current year, not the current
        // month.
        condition.setDefalutValue(currYesr);
        conditionList.add(condition);

      //获得当月的最后一天日期
 		 Calendar c1 = Calendar.getInstance();  
 		c1.set(Calendar.DAY_OF_MONTH,c1.getActualMaximum(Calendar.DATE));  
        format.format(c1.getTime()); 
        // 当年的最后一天
        calendar.clear(); 
        calendar.set(Calendar.YEAR,currentYear); 
        calendar.roll(Calendar.DAY_OF_YEAR, -1); 
	    Date currYearLast = calendar.getTime(); 
	    String currYesrend= new SimpleDateFormat("yyyy-MM-dd").format(currYearLast).toString();     


        //至
        condition = new ReportCondition();
        condition.setProperty("endDate");
        condition.setLabel("至");
        condition.setNullProperty(true);
        condition.setDataType((short) 6);
        condition.setFormat("yyyy-MM-dd");
        condition.setAdvancedConditio(true);
        // Together with the first-date default, the filter covers the whole current year unless
        // the user changes it.
        condition.setDefalutValue(currYesrend);
        conditionList.add(condition);

        // 业务组
        condition = new ReportCondition();
        condition.setProperty("salegroup");
        condition.setLabel("业务组");
        condition.setNullProperty(true);
        condition.setDataType((short) 7);
        variable = new RelativeVariable();
        variable.setCombox(true);
        variable.setQuerySchema("SaleGroupQuery");
        variable.setDisplayProperty("name");  //指定属性
        variable.setHiddenProperty("code"); //指定查询属性
        condition.setRelativeComp(variable);
        condition.setAdvancedConditio(true);
        conditionList.add(condition);
        
     // 业务员
        condition = new ReportCondition();
        condition.setProperty("saler");
        condition.setLabel("业务员");
        condition.setNullProperty(true);
        condition.setDataType((short) 7);
        variable = new RelativeVariable();
        variable.setCombox(true);
        variable.setQuerySchema("SaleStaffQuery");
        variable.setDisplayProperty("name");  //指定属性
        variable.setHiddenProperty("code"); //指定查询属性
        condition.setRelativeComp(variable);
        condition.setAdvancedConditio(true);
        conditionList.add(condition);
        
     // 分销渠道        
        condition = new ReportCondition();
        condition.setProperty("saleChannel");
        condition.setLabel("分销渠道");
        condition.setNullProperty(true);
        condition.setDataType((short) 7);
        variable = new RelativeVariable();
        variable.setCombox(true);
        variable.setQuerySchema("SaleChannelQuery");
        variable.setDisplayProperty("name");  //指定属性
        variable.setHiddenProperty("code"); //指定查询属性
        condition.setRelativeComp(variable);
        condition.setAdvancedConditio(true);
        conditionList.add(condition);

        return conditionList;
    }

    @Override
    public List<ReportQueryTitle> getTableTitle() {

        List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
        // table title list
        ReportQueryTitle tt = new ReportQueryTitle();
        tt.setDisplay("客户等级");
        // Column names match the keys of the maps returned by queryDataList (cusLevel, num, rate).
        tt.setName("cusLevel");
        tt.setWidth(120);
        list.add(tt);
        
        tt = new ReportQueryTitle();
        tt.setDisplay("数量");
        tt.setName("num");
        tt.setWidth(80);
        tt.setAlign("center");
        list.add(tt);
        
        
        tt = new ReportQueryTitle();
        tt.setDisplay("比例 (%)");
        tt.setName("rate");
        // rate arrives as a BigDecimal with scale 2 from queryDataList; this pattern shows it with
        // two decimals.
        tt.setFormat("##,###.00");
        tt.setWidth(100);
        list.add(tt);
      
        return list;
    }

    @Override
    public List queryDataList(List<ReportQueryData> queryDataList)
            throws BfpException {

        // No company condition is declared in getConditionList, so companycond is only built when
        // a query value with that property is submitted.
        String company = null;
        String project = null;
        String firstDate = null;
        String endDate = null;
        String salegroup = null;
        String saler = null;
        String saleChannel = null;
        
        Page page = this.getPager();


        if (queryDataList != null) {
            Iterator<ReportQueryData> it = queryDataList.iterator();
            while (it.hasNext()) {
                ReportQueryData qd = it.next();
                // Null or empty values are skipped, which leaves the matching variable null and
                // its SQL clause empty.
                if (qd.getQueryValue() == null
                        || "".equals(qd.getQueryValue())) {
                    continue;
                }

                if ("project".equals(qd.getProperty())) {
                    // Values are cast to String, so each condition's query value must be a String.
                    project = (String) qd.getQueryValue();
                } else if ("company".equals(qd.getProperty())) {
                    company = (String) qd.getQueryValue();
                } else if ("firstDate".equals(qd.getProperty())) {
                    firstDate = (String) qd.getQueryValue();
                } else if ("endDate".equals(qd.getProperty())) {
                    endDate = (String) qd.getQueryValue();
                } else if ("salegroup".equals(qd.getProperty())) {
                    salegroup = (String) qd.getQueryValue();
                } else if ("saler".equals(qd.getProperty())) {
                    saler = (String) qd.getQueryValue();
                }else  if ("saleChannel".equals(qd.getProperty())) {
                    saleChannel = (String) qd.getQueryValue();
                }
            }
        }

        // 项目条件
        String projectcond = StringUtils.isEmpty(project) ? ""
                : (" and sj.FPROJECT='" + escapeSql(project) + "' ");
        // 公司条件
        String companycond = StringUtils.isEmpty(company) ? ""
                : (" and sj.fCompanyOid='" + escapeSql(company) + "' ");
        // 首接时间
        String firstDatecond = StringUtils.isEmpty(firstDate) ? ""
                : (" and sj.FFIRSTDATE>='" + escapeSql(firstDate) + "' ");
        // 结束时间
        String endDatecond = StringUtils.isEmpty(endDate) ? ""
                : (" and sj.FFIRSTDATE<='" + escapeSql(endDate) + "' ");
        // 业务组
        String salegroupcond = StringUtils.isEmpty(salegroup) ? ""
                : (" and sj.FSALEGROUP='" + escapeSql(salegroup) + "' ");
        // 业务员
        String salercond = StringUtils.isEmpty(saler) ? ""
                : (" and sj.FSALES='" + escapeSql(saler) + "' ");
        //分销渠道
        String saleChannelcond = StringUtils.isEmpty(saleChannel) ? ""
                : (" and sj.FSALECHANNEL='" + escapeSql(saleChannel) + "' ");

        // Every clause begins with " and ", so the fragment can follow any predicate such as
        // "1=1"; with no filters it is empty and all opportunities are counted. Both date bounds
        // are inclusive string comparisons against sj.FFIRSTDATE.
        String where = projectcond + companycond + firstDatecond
                + endDatecond + salegroupcond + salercond+saleChannelcond;

       //使用SQL查询

        StringBuilder sql = new StringBuilder("select cusLevel,num ,CAST(cast(num as decimal(18,1))/total*100 AS numeric(5,2)) rate  from ( select dj.fName cusLevel,num=(select COUNT(*) from TSALEOPPORUNITY sj where sj.FOPPORUNITYLEVEL=dj.fOid "+where+"),");
        sql.append("total=(select COUNT(*) from TSALEOPPORUNITY sj where 1=1 "+where+") ");
        sql.append("from TOPPORUNITYLEVEL dj ");
        sql.append(") ld");
        
        // Groups the filtered opportunities by level and looks the level name up with a correlated
        // subquery; a level with no matching opportunity produces no row, so it is absent from
        // both table and funnel.
        String select = " select   cusLevel=(select fName from tOPPORUNITYLEVEL where fOid=sj.FOPPORUNITYLEVEL),COUNT(*) as num "+
        		" from TSALEOPPORUNITY sj  where 1=1 "+where+" group by sj.FOPPORUNITYLEVEL  "; 

        //设置分页信息
        page.setTotalNumber(1000);
        // The total is fixed at 1000 rather than counted, giving the pager a single large page.
        page.autoCalculate();

        //调用服务
        List paramList = new ArrayList();
        paramList.add(new ServiceParam(select, String.class));
        // "num desc" refers to the COUNT(*) alias in the select above.
        paramList.add(new ServiceParam("num desc", String.class));
        paramList.add(new ServiceParam(Integer.valueOf(1000), int.class));
        paramList.add(new ServiceParam(Integer.valueOf(1), int.class));
        List rs = (List) this.InvokeCtrlService("findBySQL", paramList);
        
        // The sum of all level counts is the denominator for every row's rate.
        Integer sum = 0;
        if (rs != null && rs.size() > 0) {
	            for(int j  = 0; j < rs.size() ; j++) {
	            	Map row = (Map) rs.get(j);
	            	Integer num = (Integer) row.get("num");
	            	sum += num;
	            }        	
        }



      List list1 = new ArrayList();

      for (int i = 0; i < rs.size(); i++) {
	        Map map = new LinkedHashMap();
	        Map row = (Map)rs.get(i);
	        String cusLevel  = (String)row.get("cusLevel");
	        Integer num = (Integer)row.get("num");
	        num = num == null ? 0 :num;
	       
	        // Divides at scale 4 with HALF_UP, then multiplies by 100; e.g. num 3, sum 8 gives
	        // 0.3750, then 37.5000, then 37.50. setScale(2) needs no rounding mode because the two
	        // dropped digits are always zero after multiplying a scale 4 value by 100.
	        BigDecimal de=BigDecimal.valueOf(num).divide(BigDecimal.valueOf(sum), 4, RoundingMode.HALF_UP).multiply(new BigDecimal( 100 )).setScale(2);              
	        
	        // The service row is copied first so the keys added next override it; rowindex is
	        // moved to index, and num is also exposed as count.
	        map.putAll(row);
	        map.put("index", row.get("rowindex"));
	        map.put("count", num);
	        map.put("rate", de);
	        map.put("cusLevel", cusLevel);
	        map.remove("rowindex");
	
	        list1.add(map);
      }	
        return list1;
    }

    // 转义单引号，防止拼接的查询条件被篡改
    private static String escapeSql(String value) {
        // Doubling each quote keeps the value inside its quoted SQL literal, e.g. a'b becomes
        // a''b; null passes through unchanged.
        return value == null ? null : value.replace("'", "''");
    }

    @Override
    public void setQeruySchemeParam() throws BfpException {
    	// component names the combobox being loaded, which makes the lookups cascade: sale group
    	// options are limited to the chosen project, salesperson options to the chosen sale group.
    	String component = this.getParameter("component");
    	
    	if ("salegroup".equals(component)) {
	    	//项目id
	        String project = this.getParameter("project");
	        if(!StringUtils.isEmpty(project)){
	        	 this.getBfpActivityContext().put("promptParamCustomWhere", " and SaleGroupVO.project.oid='"+escapeSql(project)+"' ");
	        }
    	}else if ("saler".equals(component)) {
        	//业务组id
            String salegroup = this.getParameter("salegroup");
            if(!StringUtils.isEmpty(salegroup)){
            	 this.getBfpActivityContext().put("promptParamCustomWhere", " and SaleGroupMemberLineVO.parent.oid='"+escapeSql(salegroup)+"' ");
            }
    	}
	
        // The custom where clause is put into the context before this call, so it is already
        // present when the superclass step runs.
        super.setQeruySchemeParam();
    }

    @Override
    public net.sf.json.JSONObject getJqGridModel(net.sf.json.JSONObject params)
            throws BfpException {


        // Starts from the superclass grid model and only overrides the four settings below.
        net.sf.json.JSONObject setting = super.getJqGridModel(params);
        //设置设置多选框
        setting.put("multiselect", false);

          //是否关闭多翻页条
        setting.put("pager", false);
        //设置行数序号
        setting.put("rownumbers", true);
        //footer配置
        setting.put("footer", false);

        return setting;

    }
    
    @Override
    protected List initComboboxDatas(String property, MQueryScheme mQueryScheme) throws BfpException {
    	// For the project combobox, projects authorized for the current user's staff are added
    	// with OR; projectids is inserted right after "in", so it has to be a ready parenthesized
    	// SQL list.
    	if(property.equals("project")){
    		String projectids = SaleManagementUtils.getProjectAuthorizeOidsByStaff(this.getUser().getStaff());
    		if(!StringUtils.isEmpty(projectids)){
    			this.getBfpActivityContext().put("promptParamCustomWhere", " or ProjectVO.oid in "+projectids);
    		}
    	}
    	
    	return super.initComboboxDatas(property, mQueryScheme);
    }
}
