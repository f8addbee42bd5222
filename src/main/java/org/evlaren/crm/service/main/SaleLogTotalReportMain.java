/*
 * Defines a sales-performance summary report on top of ReportJqMain, with its filters, its grid
 * columns and how its rows are fetched. getConditionList sets up five filters: company, project,
 * building, property type, and a date that defaults to the first of the current month.
 * getDaySaleAchiveTotalTableTitle lists the grid columns and, as a side effect, stores a
 * comma-separated "sum(col) col" expression under "sumSql" in the activity context. queryDataList
 * turns the filters and pager into a call to the controller service findSaleLogTotalReportInfo and
 * copies its totalNumber back into the pager. getJqGridModel reads "searchDate" from the same
 * context to title the grouped headers. initComboboxDatas adds the staff's authorised projects to
 * the project dropdown.
 */
package org.evlaren.crm.service.main;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.Page;

/**
 * 销控业绩汇总查询
 */
public class SaleLogTotalReportMain extends ReportJqMain {

  @Override
  public void setQeruySchemeParam() throws BfpException {
    super.setQeruySchemeParam();
  }

  /**
   * Builds the filter list in a fixed order: company, project, building, property type, then date.
   * The first four are comboboxes backed by named query schemes, and the date is a plain formatted
   * field.
   */
  public List<ReportCondition> getConditionList() {
    List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
    ReportCondition condition = null;

    // 公司名称
    condition = new ReportCondition();
    condition.setProperty("company");
    condition.setLabel("公司名称");
    // Company is the only condition given setNullProperty(false); the other four pass true.
    condition.setNullProperty(false);
    // The four combobox conditions share data type 7, while the date condition below uses type 6.
    condition.setDataType((short) 7);
    // 引用变量
    RelativeVariable variable = new RelativeVariable();
    variable.setCombox(true);
    // The dropdown shows each company's name but submits its oid, whereas the project, building
    // and property type dropdowns submit a code.
    variable.setQuerySchema("CompanyPrompt"); // 公司信息
    variable.setDisplayProperty("name");
    variable.setHiddenProperty("oid");
    condition.setRelativeComp(variable);
    // Preselects the company of the current session, so the report opens filtered to the user's
    // own company.
    condition.setDefalutValue(getCompany().getOid());
    condition.setAdvancedConditio(false);
    conditionList.add(condition);

    // 所属项目
    condition = new ReportCondition();
    condition.setProperty("project");
    condition.setLabel("项目名称");
    condition.setNullProperty(true);
    condition.setDataType((short) 7);
    // 引用变量
    variable = new RelativeVariable();
    variable.setCombox(true);
    // When this dropdown's data is loaded, initComboboxDatas may widen the query with the staff
    // member's authorised projects.
    variable.setQuerySchema("ProjectValiaSaleQuerty"); // 项目信息
    variable.setDisplayProperty("name");
    variable.setHiddenProperty("code");
    condition.setRelativeComp(variable);
    condition.setAdvancedConditio(false);
    conditionList.add(condition);

    // 楼座
    condition = new ReportCondition();
    condition.setProperty("building");
    condition.setLabel("楼座");
    condition.setNullProperty(true);
    condition.setDataType((short) 7);
    // 引用变量
    variable = new RelativeVariable();
    variable.setCombox(true);
    variable.setQuerySchema("BuildingValidQuery");
    variable.setDisplayProperty("name");
    variable.setHiddenProperty("code");
    condition.setRelativeComp(variable);
    // Building is the only condition that allows several values to be chosen at once.
    condition.setMulti(true);
    condition.setAdvancedConditio(false);
    conditionList.add(condition);

    // 业态
    condition = new ReportCondition();
    condition.setProperty("propertyType");
    condition.setLabel("业态");
    condition.setNullProperty(true);
    condition.setDataType((short) 7);
    // 引用变量
    variable = new RelativeVariable();
    variable.setCombox(true);
    variable.setQuerySchema("PropertyTypeQuery");
    variable.setDisplayProperty("name");
    variable.setHiddenProperty("code");
    condition.setRelativeComp(variable);
    condition.setAdvancedConditio(false);
    conditionList.add(condition);
    //日期
    SimpleDateFormat format =   new SimpleDateFormat("yyyy-MM-dd"); 
    Calendar c = Calendar.getInstance();      
    c.add(Calendar.MONTH, 0);      
    // Moves the calendar to day 1 of the current month while keeping the current month and year,
    // so a run on the 17th gives the 1st of that month, formatted as yyyy-MM-dd.
    c.set(Calendar.DAY_OF_MONTH,1);
    
    String first = format.format(c.getTime());
    
    condition = new ReportCondition();
    condition.setProperty("sdate");
    condition.setLabel("日期");
    condition.setNullProperty(true);
    condition.setDataType((short) 6);
    // The display format matches the pattern used to build the default string, so the default
    // parses back as the same day.
    condition.setFormat("yyyy-MM-dd");
    condition.setDefalutValue(first);
    conditionList.add(condition);
    
    return conditionList;
  }
  
  /**
   * Runs queryData first and only prints a BfpException, so the titles are still built when the
   * query fails. It then reads "searchDate" from the activity context, which may be null, and
   * passes it on.
   */
  public List<ReportQueryTitle> getTableTitle() {
    try {
      queryData();
    } catch (BfpException e) {
      e.printStackTrace();
    }
    String searchDate = (String) getBfpActivityContext().get("searchDate");
    // The unchecked cast holds because the method below always fills an ArrayList of
    // ReportQueryTitle.
    return (List<ReportQueryTitle>) getDaySaleAchiveTotalTableTitle(searchDate);
  }

  /**
   * Lists the grid columns in display order, with count columns formatted "##,###" and amount
   * columns "##,###.00". Every column after the two name columns also appends a "sum(name) name,"
   * term to sumSql. The finished expression is published in the activity context, and the column
   * list is returned.
   */
  public List<? extends TableTitle> getDaySaleAchiveTotalTableTitle(String searchDate) {
    List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
    ReportQueryTitle tt;
    // Starts empty and grows by one aggregate term per summed column; for example, after AllCount
    // it reads "sum(AllCount) AllCount,".
    String sumSql = ""; 
    //主键
    tt = new ReportQueryTitle();
    // Hidden key column holding the row oid. It is not added to sumSql, because summing a key has
    // no meaning.
    tt.setDisplay("primary_oid");
    tt.setName("oid");
    tt.setHidden(true);
    list.add(tt);
    // 项目名称
    tt = new ReportQueryTitle();
    // The project and property name columns are text, so they are displayed but left out of the
    // sum expression.
    tt.setDisplay("项目名称");
    tt.setName("ProjectName");
    tt.setWidth(130);
    list.add(tt);
    // 名称
    tt = new ReportQueryTitle();
    tt.setDisplay("名称");
    tt.setName("PropertyName");
    tt.setWidth(100);
    list.add(tt);
    // 总数
    tt = new ReportQueryTitle();
    tt.setDisplay("总数");
    tt.setName("AllCount");
    tt.setFormat("##,###");
    tt.setWidth(90);
    list.add(tt);   
    // Uses the column's own name as both the summed field and its alias, so the aggregate result
    // lines up with the grid column of the same name.
    sumSql = sumSql + "sum(" + tt.getName() + ") " + tt.getName()+",";
    
    // 总销售额
    tt = new ReportQueryTitle();
    tt.setDisplay("总销售额");
    tt.setName("AllAmount");
    tt.setFormat("##,###.00");
    // Amount columns are right-aligned with two decimals, while count columns use integer grouping
    // only.
    tt.setAlign("right");
    tt.setWidth(80);
    list.add(tt);
    sumSql = sumSql + "sum(" + tt.getName() + ") " + tt.getName()+",";
    
    // 总成交套数
    tt = new ReportQueryTitle();
    tt.setDisplay("总成交套数");
    tt.setName("allSubCount");
    tt.setFormat("##,###");
    tt.setWidth(90);
    list.add(tt);    
    sumSql = sumSql + "sum(" + tt.getName() + ") " + tt.getName()+",";
    // 总成交销售额
    tt = new ReportQueryTitle();
    tt.setDisplay("总成交销售额");
    tt.setName("AllSubAmount");
    tt.setFormat("##,###.00");
    tt.setAlign("right");
    tt.setWidth(80);
    list.add(tt);
    sumSql = sumSql + "sum(" + tt.getName() + ") " + tt.getName()+",";
    
    // 总齐定
    tt = new ReportQueryTitle();
    tt.setDisplay("总齐定套数");
    tt.setName("allQDCount");
    tt.setFormat("##,###");
    tt.setWidth(90);
    list.add(tt);  
    sumSql = sumSql + "sum(" + tt.getName() + ") " + tt.getName()+",";
    // 总齐定
    tt = new ReportQueryTitle();
    tt.setDisplay("总齐定销售额");
    tt.setName("allQDAmount");
    tt.setFormat("##,###.00");
    tt.setAlign("right");
    tt.setWidth(80);
    list.add(tt);
    sumSql = sumSql + "sum(" + tt.getName() + ") " + tt.getName()+",";
    
    // 总未齐定
    tt = new ReportQueryTitle();
    tt.setDisplay("未齐定套数");
    tt.setName("allWQDCount");
    tt.setFormat("##,###");
    tt.setWidth(90);
    list.add(tt);  
    sumSql = sumSql + "sum(" + tt.getName() + ") " + tt.getName()+",";
    // 总未齐定
    tt = new ReportQueryTitle();
    tt.setDisplay("未齐定销售额");
    tt.setName("allWQDAmount");
    tt.setFormat("##,###.00");
    tt.setAlign("right");
    tt.setWidth(80);
    list.add(tt);
    sumSql = sumSql + "sum(" + tt.getName() + ") " + tt.getName()+",";
    
    // 未售总套数
    tt = new ReportQueryTitle();
    tt.setDisplay("总未售套数");
    tt.setName("notSaleCount");
    tt.setFormat("##,###");
    tt.setWidth(90);
    list.add(tt);    
    sumSql = sumSql + "sum(" + tt.getName() + ") " + tt.getName()+",";
    // 未售总价值
    tt = new ReportQueryTitle();
    tt.setDisplay("总未销售额");
    tt.setName("notSaleAmount");
    tt.setFormat("##,###.00");
    tt.setAlign("right");
    tt.setWidth(80);
    list.add(tt);
    sumSql = sumSql + "sum(" + tt.getName() + ") " + tt.getName()+",";
    
    // 今日齐定成交数量
    tt = new ReportQueryTitle();
    tt.setDisplay("今日齐定成交套数");
    tt.setName("todayQDCount");
    tt.setFormat("##,###");
    tt.setWidth(90);
    list.add(tt);    
    sumSql = sumSql + "sum(" + tt.getName() + ") " + tt.getName()+",";
    
    // 今日齐定成交价值
    tt = new ReportQueryTitle();
    tt.setDisplay("今日齐定成交销售额");
    tt.setName("todayQDAmount");
    tt.setFormat("##,###.00");
    tt.setAlign("right");
    tt.setWidth(80);
    list.add(tt);
    sumSql = sumSql + "sum(" + tt.getName() + ") " + tt.getName()+",";
    
    // 今日未齐定成交数量
    tt = new ReportQueryTitle();
    tt.setDisplay("今日未齐定成交套数");
    tt.setName("todayWQDCount");
    tt.setFormat("##,###");
    tt.setWidth(90);
    list.add(tt);    
    sumSql = sumSql + "sum(" + tt.getName() + ") " + tt.getName()+",";
    // 今日未齐定成交价值
    tt = new ReportQueryTitle();
    tt.setDisplay("今日未齐定成交销售额");   
    tt.setName("todayWQDAmount");
    tt.setFormat("##,###.00");
    tt.setAlign("right");
    tt.setWidth(80);
    list.add(tt);
    sumSql = sumSql + "sum(" + tt.getName() + ") " + tt.getName()+",";
    
    // 今日退房数量
    tt = new ReportQueryTitle();    
    tt.setDisplay("今日退房套数");
    tt.setName("todayTFCount");
    tt.setFormat("##,###");
    tt.setWidth(90);
    list.add(tt);    
    sumSql = sumSql + "sum(" + tt.getName() + ") " + tt.getName()+",";
    // 今日退房价值
    tt = new ReportQueryTitle();    
    tt.setDisplay("今日退房销售额");
    tt.setName("todayTFAmount");
    tt.setFormat("##,###.00");
    tt.setAlign("right");
    tt.setWidth(80);
    list.add(tt);
    sumSql = sumSql + "sum(" + tt.getName() + ") " + tt.getName()+",";
    
    // 今日净成交数量
    tt = new ReportQueryTitle();
    tt.setDisplay("今日净成交套数");    
    tt.setName("todaySaleCount");
    tt.setFormat("##,###");
    tt.setWidth(90);
    list.add(tt);     
    sumSql = sumSql + "sum(" + tt.getName() + ") " + tt.getName()+",";
    // 今日净价值
    tt = new ReportQueryTitle();
    tt.setDisplay("今日净成交销售额");
    tt.setName("todaySaleAmount");
    tt.setFormat("##,###.00");
    tt.setAlign("right");
    tt.setWidth(80);
    list.add(tt);
    sumSql = sumSql + "sum(" + tt.getName() + ") " + tt.getName()+",";
    
    // 本月累计成交数量
    tt = new ReportQueryTitle();
    tt.setDisplay("本月累计成交数量");
    tt.setName("thisMonthSubCount");
    tt.setFormat("##,###");
    tt.setWidth(90);
    list.add(tt);     
    sumSql = sumSql + "sum(" + tt.getName() + ") " + tt.getName()+",";
    // 本月累计成交价值
    tt = new ReportQueryTitle();
    tt.setDisplay("本月累计成交销售额");
    tt.setName("thisMonthSubAmount");
    tt.setFormat("##,###.00");
    tt.setAlign("right");
    tt.setWidth(80);
    list.add(tt);
    sumSql = sumSql + "sum(" + tt.getName() + ") " + tt.getName()+",";
    
    // 本月累计齐定数量
    tt = new ReportQueryTitle();
    tt.setDisplay("本月齐定套数量");    
    tt.setName("thisMonthQDCount");
    tt.setFormat("##,###");
    tt.setWidth(90);
    list.add(tt);     
    sumSql = sumSql + "sum(" + tt.getName() + ") " + tt.getName()+",";
    // 本月累计齐定价值
    tt = new ReportQueryTitle();
    tt.setDisplay("本月齐定销售额");    
    tt.setName("thisMonthQDAmount");
    tt.setFormat("##,###.00");
    tt.setAlign("right");
    tt.setWidth(80);
    list.add(tt);
    sumSql = sumSql + "sum(" + tt.getName() + ") " + tt.getName()+",";
    
    // 本月累计未齐定数量
    tt = new ReportQueryTitle();
    tt.setDisplay("本月未齐定套数");    
    tt.setName("thisMonthWQDCount");
    tt.setFormat("##,###");
    tt.setWidth(90);
    list.add(tt);    
    sumSql = sumSql + "sum(" + tt.getName() + ") " + tt.getName()+",";
    // 本月累计未齐定价值
    tt = new ReportQueryTitle();
    tt.setDisplay("本月未齐定销售额");    
    tt.setName("thisMonthWQDAmount");
    tt.setFormat("##,###.00");
    tt.setAlign("right");
    tt.setWidth(80);
    list.add(tt);
    sumSql = sumSql + "sum(" + tt.getName() + ") " + tt.getName()+",";

    // 本月累计退房数量
    tt = new ReportQueryTitle();
    tt.setDisplay("本月累计退房数量");
    tt.setName("thisMonthTFCount");
    tt.setFormat("##,###");
    tt.setWidth(90);
    list.add(tt);
    sumSql = sumSql + "sum(" + tt.getName() + ") " + tt.getName()+",";
    // 本月累计退房数量金额
    tt = new ReportQueryTitle();
    tt.setDisplay("本月累计退房销售额");
    tt.setName("thisMonthTFAmount");
    tt.setFormat("##,###.00");
    tt.setAlign("right");
    tt.setWidth(80);
    list.add(tt);
    sumSql = sumSql + "sum(" + tt.getName() + ") " + tt.getName()+",";
    
    //今日累计签合同数量-按揭
    tt = new ReportQueryTitle();
    tt.setDisplay("按揭");
    tt.setName("todaySubCount_Loan");
    tt.setFormat("##,###");
    // Gives this column a second-level group label with a group number of 2; the one-off ("一次性")
    // column that follows is the second member of the pair.
    tt.setGroupText2("今日签合同数量");
    tt.setGroupNumber2(2);
    tt.setWidth(80);
    list.add(tt);    
    sumSql = sumSql + "sum(" + tt.getName() + ") " + tt.getName()+",";
    
    //今日累计签合同数量-一次性
    tt = new ReportQueryTitle();
    tt.setDisplay("一次性"); 
    tt.setName("todaySubCount_Once");
    tt.setFormat("##,###");
    tt.setWidth(90);
    list.add(tt);
    sumSql = sumSql + "sum(" + tt.getName() + ") " + tt.getName()+",";
    
    // 今日累计签合同销售额
    tt = new ReportQueryTitle();
    tt.setDisplay("今日签合同销售额");
    tt.setName("todaySubAmount");
    tt.setFormat("##,###");
    tt.setWidth(90);
    list.add(tt);
    sumSql = sumSql + "sum(" + tt.getName() + ") " + tt.getName()+",";
    
    //本月累计签合同数量-按揭
    tt = new ReportQueryTitle();
    tt.setDisplay("按揭");
    tt.setName("thisMonthSubCount_Loan");
    tt.setFormat("##,###");
    // Same two-column grouping as above, this time for the month-to-date contract counts split
    // into loan and one-off.
    tt.setGroupText2("本月累计签合同数量");
    tt.setGroupNumber2(2);  
    tt.setWidth(80); 
    list.add(tt);     
    sumSql = sumSql + "sum(" + tt.getName() + ") " + tt.getName()+",";
    
    tt= new ReportQueryTitle();
    tt.setDisplay("一次性");
    tt.setName("thisMonthSubCount_Once");
    tt.setFormat("##,###");
    tt.setWidth(90);
    list.add(tt);
    sumSql = sumSql + "sum(" + tt.getName() + ") " + tt.getName()+",";
    
    //本月累计签合同销售额
    tt = new ReportQueryTitle();    
    tt.setDisplay("本月累计签合同销售额");
    tt.setName("thisMonthSubAmountLO");
    tt.setFormat("##,###");
    tt.setWidth(90);
    list.add(tt);     
    sumSql = sumSql + "sum(" + tt.getName() + ") " + tt.getName()+",";
    
    //总签合同数量-按揭
    tt = new ReportQueryTitle();
    tt.setDisplay("按揭");
    tt.setName("allSubCount_Loan");
    tt.setFormat("##,###");
    // Same two-column grouping for the cumulative contract counts split into loan and one-off.
    tt.setGroupText2("累计签合同数量");
    tt.setGroupNumber2(2);
    tt.setWidth(80);
    list.add(tt);   
    sumSql = sumSql + "sum(" + tt.getName() + ") " + tt.getName()+",";
    
    tt = new ReportQueryTitle();
    tt.setDisplay("一次性");
    tt.setName("allSubCount_Once");
    tt.setFormat("##,###");
    tt.setWidth(90);
    list.add(tt);
    sumSql = sumSql + "sum(" + tt.getName() + ") " + tt.getName()+",";
    
    // 总累计签合同销售额
    tt = new ReportQueryTitle();
    tt.setDisplay("累计签合同销售额");    
    tt.setName("allSubAmountLO");
    tt.setFormat("##,###");
    tt.setWidth(90);
    list.add(tt);
    sumSql = sumSql + "sum(" + tt.getName() + ") " + tt.getName()+",";
    
    // 未签合同
    tt = new ReportQueryTitle();
    tt.setDisplay("未签合同数量");
    tt.setName("notSubCount");
    tt.setFormat("##,###");
    tt.setWidth(90);
    list.add(tt);  
    sumSql = sumSql + "sum(" + tt.getName() + ") " + tt.getName()+",";
    
    tt = new ReportQueryTitle();
    tt.setDisplay("未签合同销售额");
    tt.setName("notSubAmount");
    tt.setFormat("##,###.00");
    tt.setAlign("right");
    tt.setWidth(80);
    list.add(tt);
    sumSql = sumSql + "sum(" + tt.getName() + ") " + tt.getName()+",";
    
    // 今日累计下款户数
    tt = new ReportQueryTitle();
    tt.setDisplay("今日下款户数");    
    tt.setName("todayLoanCount");
    tt.setFormat("##,###");
    tt.setWidth(90);
    list.add(tt);
    sumSql = sumSql + "sum(" + tt.getName() + ") " + tt.getName()+",";
    
    // 今日累计下款金额
    tt = new ReportQueryTitle();
    tt.setDisplay("今日下款金额");    
    tt.setName("todayLoanAmount");
    tt.setFormat("##,###.00");
    tt.setAlign("right");
    tt.setWidth(80);
    list.add(tt);
    sumSql = sumSql + "sum(" + tt.getName() + ") " + tt.getName()+",";
    
    // 累计下款户数
    tt = new ReportQueryTitle();
    tt.setDisplay("累计下款户数");    
    tt.setName("allLoanCount");
    tt.setFormat("##,###");
    tt.setWidth(90);
    list.add(tt);
    sumSql = sumSql + "sum(" + tt.getName() + ") " + tt.getName()+",";
    
    // 总下款金额
    tt = new ReportQueryTitle();
    tt.setDisplay("总下款金额");    
    tt.setName("allLoanAmount");
    tt.setFormat("##,###.00");
    tt.setAlign("right");
    tt.setWidth(80);
    list.add(tt);
    sumSql = sumSql + "sum(" + tt.getName() + ") " + tt.getName()+",";
    
    tt = new ReportQueryTitle();
    tt.setDisplay("未清仓数量");    
    tt.setName("notLoanCount");
    tt.setFormat("##,###");
    tt.setWidth(90);
    list.add(tt);
    sumSql = sumSql + "sum(" + tt.getName() + ") " + tt.getName()+",";
    
    // 未清仓销售额
    tt = new ReportQueryTitle();
    tt.setDisplay("未清仓销售额");    
    tt.setName("notLoanAmount");
    tt.setFormat("##,###.00");
    tt.setAlign("right");
    tt.setWidth(80);
    list.add(tt);  
    sumSql = sumSql + "sum(" + tt.getName() + ") " + tt.getName()+",";
    
    tt= new ReportQueryTitle();
    tt.setDisplay("今日收款");
    tt.setName("todayAmount");
    tt.setFormat("##,###");
    tt.setWidth(90);
    list.add(tt);
    sumSql = sumSql + "sum(" + tt.getName() + ") " + tt.getName()+",";
    
    tt = new ReportQueryTitle();
    tt.setDisplay("累计收款");    
    tt.setName("allAmountSK");
    tt.setFormat("##,###.00");
    tt.setAlign("right");
    tt.setWidth(80);
    list.add(tt);
    sumSql = sumSql + "sum(" + tt.getName() + ") " + tt.getName()+",";
    // Every column appends a trailing comma, so the last one is removed, leaving "sum(AllCount)
    // AllCount,...,sum(allAmountSK) allAmountSK".
    if(sumSql.endsWith(",")){
    	sumSql = sumSql.substring(0,sumSql.length()-1);
    }
    
    // Publishes the aggregate expression under "sumSql" in the shared activity context; no other
    // method in this class reads it back.
    getBfpActivityContext().put("sumSql",sumSql);
    return list;
  }

  @Override
  public void queryData() throws BfpException {
    // Control reaches super.queryData() whether or not the action code is "getJqGridData".
    if("getJqGridData".equals(getAction().getCode())){
      super.queryData();
    }else{
      super.queryData();
    }
  }
  
  @SuppressWarnings({ "unchecked", "rawtypes" })
  public List queryDataList( List<ReportQueryData> queryDataList) throws BfpException {
    // 获取search参数
    Map<String, String> conds = toParameterMap(queryDataList);
    
    Page page = this.getPager();
    
    // 设置调用参数
    List paramList = new ArrayList();
    paramList.add(new ServiceParam(conds, Map.class));
    // Parameters are passed in the order map, page size, current page, each tagged with its
    // declared type so the service call can be matched.
    paramList.add(new ServiceParam(page.getPageSize(), int.class));
    paramList.add(new ServiceParam(page.getCurrentPage(), int.class));
    // 调用服务
    Map rs = (Map) InvokeCtrlService("findSaleLogTotalReportInfo", paramList);
    // Uses 0 when the service returns nothing or leaves out totalNumber, so the pager still gets a
    // valid total. A non-Integer value here would fail the cast.
    int totalNumber = rs != null && rs.get("totalNumber") != null ? (Integer) rs.get("totalNumber")
            : 0;
    // 设置总记录数
    page.setTotalNumber(totalNumber);
    // Recalculates the paging figures only after the total is set, so they reflect the count just
    // received.
    page.autoCalculate();
    // A null result map gives a null row list rather than an empty one.
    List list = rs == null ? null : (List) rs.get("rows");
    return list;
  }
  
  @Override
  public JSONObject getJqGridModel(JSONObject params) throws BfpException {
    JSONObject setting = super.getJqGridModel(params);
    setting.put("footer", false);
    setting.put("multiselect", false);
    setting.put("rownumbers",false);
    
    Map groupHeader = new HashMap();
    // Asks the grid to merge header cells across each group's columns.
    groupHeader.put("useColSpanStyle", true);
    ArrayList t2 = new ArrayList();
    Map twoLevel = new HashMap();
    twoLevel.put("startColumnName", "totalType");
    twoLevel.put("numberOfColumns", 2);
    twoLevel.put("titleText", "<div style='text-align:center'>汇总分类</div>");
    t2.add(twoLevel);
    
    String today = "";
    String month = "";
       
    // Set elsewhere in the shared context. When it is null, today and month stay empty, so the
    // last two group headers render blank titles.
    String searchDate = (String) getBfpActivityContext().get("searchDate"); 
  
    SimpleDateFormat format =   new SimpleDateFormat("yyyy-MM-dd");
    // Reformats the yyyy-MM-dd search date as month and day without leading zeros; month 3, day 5
    // becomes "3月5日" for the day header and "3月" for the month header.
    SimpleDateFormat todayFormat = new SimpleDateFormat("M月d日");
    SimpleDateFormat monthFormat = new SimpleDateFormat("M月");
    if(searchDate!=null){
      try {
        today = todayFormat.format(format.parse(searchDate));
        month = monthFormat.format(format.parse(searchDate));
      } catch (ParseException e) {
        e.printStackTrace();
      }
    }
    twoLevel = new HashMap();
    twoLevel.put("startColumnName", "todaySaleCount");
    twoLevel.put("numberOfColumns", 2);
    twoLevel.put("titleText", "<div style='text-align:center'>"+today+ "</div>");
    t2.add(twoLevel);
    
    twoLevel = new HashMap();
    twoLevel.put("startColumnName", "thisMonthSubCount");
    twoLevel.put("numberOfColumns", 2);
    // Produces a label such as "3月累计", meaning the month-to-date total for the searched month.
    twoLevel.put("titleText", "<div style='text-align:center'>"+month+ "累计" +"</div>");
    t2.add(twoLevel);
    
    groupHeader.put("groupHeaders", t2);
    
    // The group header is placed in the incoming params object, while the other grid options go
    // into the returned setting.
    params.put("groupHeader", groupHeader);
   
    return setting;
  }

  public int getPageSize() {
      // Reports the largest int value as the page size to any caller that asks this report for it.
      return Integer.MAX_VALUE;
  }
  
  @Override
  protected List initComboboxDatas(String property, MQueryScheme mQueryScheme) throws BfpException {
    if (property.equals("project")){
      String projectids = SaleManagementUtils.getProjectAuthorizeOidsByStaff(getUser().getStaff());
      if(!StringUtils.isEmpty(projectids)){
        // The oid string is appended right after "in", so it must already be in a form the query
        // accepts there, such as a parenthesised list. The leading "or" widens the prompt query
        // rather than narrowing it.
        getBfpActivityContext().put("promptParamCustomWhere"," or ProjectVO.oid in "+projectids);
      }
    }
    return super.initComboboxDatas(property, mQueryScheme);
  }
}
