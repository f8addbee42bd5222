/*
 * Builds a budget-execution comparison report: a filter form, a tree grid with yearly totals and
 * twelve monthly column groups, and a two-series bar chart of applied versus paid amounts.
 * getConditionList defines the filters. queryDataList turns the submitted values into ordered
 * service parameters, calls the findBudgetExcuAnalysisPage controller service and saves the chosen
 * view mode in the activity context. getOptions later reads that saved mode to choose which rows
 * to chart, so it depends on queryDataList having run first. changeCompany and changeModel handle
 * UI events from the form.
 */
package org.evlaren.contractmanagement.report.main;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.basedata.main.ContractSettingsUtil;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportEChartsMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.organization.vo.CompanyVO;

/**
 * 预算执行对比分析报表
 */
public class BudgetExcuAnalysisMain extends ReportEChartsMain {

  public boolean isTableEnable() {
    return true;
  }
  
  /**
   * Looks up the "company" parameter's oid among the CompanyVO entries of the cached "initialData"
   * company list and makes the first match the current company. It reports returnValue true only
   * when a match is found; an empty parameter, missing initial data or no match changes nothing
   * and adds no returnValue.
   */
  public void changeCompany() throws BfpException{
	  this.setUiEvent(true);
	  String companyoid = getParameter("company");
	  if(!StringUtils.isEmpty(companyoid)){
		  Map initialdata = (Map)getBfpActivityContext().get("initialData");
		  if(initialdata != null){
			  List list = (List)initialdata.get("company");
			  CompanyVO company = null;
			  if(list != null){
				  for(Iterator it = list.iterator(); it.hasNext();){
					  Object o = it.next();
					  // The instanceof test skips list entries of other types, and break keeps the
					  // first entry whose oid matches.
					  if(o instanceof CompanyVO && companyoid.equals(((CompanyVO)o).getOid())){
						  company = (CompanyVO)o;
						  break;
					  }
				  }
			  }
			  if(company != null){
				  this.setCompany(company);
				  this.addInitData("returnValue", true);
			  }
		  }
	  }
  }
  
  @Override
  public String getExecActionResult(MAction action) {
    // The changeModel action yields the "mainInitial" result; every other action falls back to the
    // base class mapping.
    if("changeModel".equals(action.getCode())){
      return "mainInitial";
    }
    return super.getExecActionResult(action);
  }
  
  /**
   * Fills the helper's option map in ECharts form: title, two colours, a legend, a category x axis
   * of row names, a value y axis and one bar series per legend. A null list returns the current
   * option untouched.
   */
  public Map getOptions(List dataList) throws BfpException{
    if(dataList == null){
      return getHelper().getOption();
    }
    int rotate = 15;
    int fontSize = 10;
    List tableDatas = dataList;
    String viewModel = (String)getBfpActivityContext().get("viewModel");
    // viewModel is the value queryDataList stored; mode "1" charts only rows whose struId is
    // exactly 4 characters, and every other mode, or a null value, charts all rows.
    if("1".equals(viewModel)){//目视图
    	tableDatas = new ArrayList();
    	for(Iterator it = dataList.iterator(); it.hasNext();){
    		Map m = (Map)it.next();
    		String struId = (String)m.get("struId");
    		if(struId != null && struId.length() == 4){
    			tableDatas.add(m);
    		}
    	}
    }
    
    Map labelMap = new LinkedHashMap();
    String defaultDimension = "预算执行对比分析";
    getHelper().setTitle(defaultDimension,"");
    List colors = new ArrayList();
    colors.add("#003366");
    colors.add("#0099cc");
    getHelper().getOption().put("color", colors);
    
    List<String> legends = new ArrayList<String>();
    legends.add("月度申请资金");
    legends.add("月度实际付款");
    Map m = new HashMap();
    m.put("data", legends);
    getHelper().getOption().put("legend", m);
    
    List xAxis = new ArrayList();
    List xds = new ArrayList();
    for(Iterator it = tableDatas.iterator(); it.hasNext();){
      Map itt = (Map)it.next();
      xds.add(itt.get("name"));
    }
    m = new HashMap();
    Map lm = new HashMap();
    // Interval 0 shows every category label instead of letting ECharts skip some.
    lm.put("interval", 0);
    lm.put("rotate", 0);
    lm.put("fontSize", fontSize);
    m.put("axisLabel", lm);
    m.put("data", xds);
    xAxis.add(m);
    getHelper().getOption().put("xAxis", xAxis);

    if(tableDatas.size() > 10){
      List dataZoom = new ArrayList();
      Map dzit = new HashMap();
      dzit.put("show", true);
      dzit.put("bottom", "3%");
      dzit.put("height", 12);
      dzit.put("textStyle", false);
      dzit.put("start", 0);
      
      // ECharts reads start and end as percentages, and integer division keeps about ten bars in
      // view: 25 rows give end 40, and 11 rows give 90. zoomLock fixes the window width so the
      // user can only slide it.
      dzit.put("end", 1000/tableDatas.size());
      dzit.put("zoomLock", true);
      dataZoom.add(dzit);
      getHelper().getOption().put("dataZoom", dataZoom);
    }
    
    List yAxis = new ArrayList();
    m = new HashMap();
    m.put("type", "value");
    yAxis.add(m);
    lm = new HashMap();
    lm.put("fontSize", fontSize);
    // The axisLabel is added after m is already in yAxis; this still takes effect because the list
    // holds the same map object.
    m.put("axisLabel", lm);
    getHelper().getOption().put("yAxis", yAxis);
    
    // One label map is shared by both series, so a change here affects both.
    Map labelOption = new HashMap();
    labelOption.put("show", true);
    labelOption.put("position", "top");
    labelOption.put("distance", 15);
    labelOption.put("align", "left");
    labelOption.put("verticalAlign", "middle");
    labelOption.put("rotate", rotate);
    labelOption.put("fontSize", fontSize);
    Map label = new HashMap();
    label.put("normal", labelOption);
    
    List series = new ArrayList();
    List seriesDatas = new ArrayList();
    for(String legend: legends){
      seriesDatas = new ArrayList();
      Map mm = new HashMap();
      mm.put("name", legend);
      mm.put("type", "bar");
      mm.put("barGap", 0);
      mm.put("label", label);
      for(Iterator it = tableDatas.iterator(); it.hasNext();){
        Map itt = (Map)it.next();
        // The first legend takes applySum and the other takes paySum; legend order also pairs the
        // first colour with the applied series.
        seriesDatas.add("月度申请资金".equals(legend)?itt.get("applySum"):itt.get("paySum"));
      }
      mm.put("data", seriesDatas);
      series.add(mm);
    }
    getHelper().setTooltip("axis");
    getHelper().getOption().put("series", series);
    
    return getHelper().getOption();
  }
  
  /**
   * Returns five filters in display order: company, project, year, view mode and payment type.
   * Company and project are combo boxes backed by query schemas; company stores the oid and
   * project stores the code.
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
    // Defaults the filter to the current company, so getCompany must be non-null when the form is
    // built.
    condition.setDefalutValue(this.getCompany().getOid());
    condition.setAdvancedConditio(false);
    condition.setLabelWidth(30);
    conditionList.add(condition);
    condition = new ReportCondition();
    condition.setProperty("project");
    condition.setLabel("项目");
    condition.setNullProperty(true);
    condition.setDataType((short) 7);
    variable = new RelativeVariable();
    variable.setCombox(true);
    variable.setQuerySchema("ProjectValiaQ");
    variable.setDisplayProperty("name");
    variable.setHiddenProperty("code");
    condition.setRelativeComp(variable);
    condition.setLabelWidth(30);
    condition.setAdvancedConditio(false);
    conditionList.add(condition);
    condition = new ReportCondition();
    condition.setProperty("year");
    condition.setLabel("年度");
    condition.setNullProperty(false);
    condition.setDataType((short) 6);
    condition.setFormat("yyyy");
    condition.setWidth(60);
    condition.setLabelWidth(30);
    conditionList.add(condition);
    
    boolean monthFinancingDepartment = false;
    // The two contract settings for the current company decide which extra view modes are offered.
    // A BfpException is printed and leaves the flag false, which hides that option.
    try {
		monthFinancingDepartment = ((Boolean)ContractSettingsUtil.getInstance().
   		getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.
   				monthFinancingDepartment,this.getCompany(),null));
	} catch (BfpException e) {
		e.printStackTrace();
	}
    
    boolean monthFinancingRequiredSubject = false;
    try {
    	monthFinancingRequiredSubject = ((Boolean)ContractSettingsUtil.getInstance().
    		getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.
    				monthFinancingRequiredSubject,this.getCompany(),null));
    	} catch (BfpException e) {
    	e.printStackTrace();
    }
    condition = new ReportCondition();
    condition.setProperty("viewModel");
    condition.setLabel("视图模式");
    // Project view (value 2) is always offered and selected. Department view (3) and subject view
    // (1) appear only when their setting is true.
    condition.setComp("<select name='viewModel'><option value='2' selected>项目视图</option>"
    		+ (monthFinancingDepartment?"<option value='3'>部门视图</option>":"")
    		+ (monthFinancingRequiredSubject?"<option value='1'>目视图</option>":"")
    		+ "</select>");
    condition.setWidth(80);
    condition.setLabelWidth(55);
    conditionList.add(condition);
    condition = new ReportCondition();
    condition.setProperty("type");
    condition.setLabel("付款类型");
    condition.setNullProperty(false);
    condition.setDataType((short) 3);
    // Payment type defaults to 2; queryDataList uses the same default when no value arrives.
    condition.setComp("<select name='type'><option value='1'>按应付</option><option value='2' selected>按实付</option></select>");
    condition.setWidth(80);
    condition.setLabelWidth(55);
    conditionList.add(condition);
    return conditionList;
  }

  /**
   * Produces 11 fixed columns followed by 12 months × 4 columns, 59 in all. Monthly names join the
   * code and the month number, for example applyMoney1 through excuDeviationRate12. Key and flag
   * columns such as oid, struId and leaf have width 0.
   */
  public List<ReportQueryTitle> getTableTitle() {
    List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
    ReportQueryTitle tt = new ReportQueryTitle();
    tt.setDisplay("primary_oid");
    tt.setName("oid");
    tt.setExpression("oid");
    tt.setWidth(0);
    list.add(tt);
    tt = new ReportQueryTitle();
    tt.setDisplay("项目名称");
    tt.setName("name");
    tt.setWidth(200);
    list.add(tt);
    tt = new ReportQueryTitle();
    tt.setDisplay("结构码");
    tt.setName("struId");
    tt.setWidth(0);
    list.add(tt);
    tt = new ReportQueryTitle();
    tt.setDisplay("leaf");
    tt.setName("leaf");
    tt.setWidth(0);
    list.add(tt);
    tt = new ReportQueryTitle();
    tt.setDisplay("subject");
    tt.setName("subject");
    tt.setWidth(0);
    list.add(tt);
    tt = new ReportQueryTitle();
    tt.setDisplay("project");
    tt.setName("project");
    tt.setWidth(0);
    list.add(tt);
    tt = new ReportQueryTitle();
    tt.setDisplay("department");
    tt.setName("department");
    tt.setWidth(0);
    list.add(tt);
    tt = new ReportQueryTitle();
    tt.setDisplay("合计申请");
    tt.setName("applySum");
    tt.setWidth(0);
    list.add(tt);
    tt = new ReportQueryTitle();
    tt.setDisplay("合计实付");
    tt.setName("paySum");
    tt.setWidth(0);
    list.add(tt);
    tt = new ReportQueryTitle();
    tt.setDisplay("累计执行偏差");
    tt.setName("excuDeviationSum");
    tt.setWidth(100);
    tt.setFormat("###,##0.00");
    list.add(tt);
    tt = new ReportQueryTitle();
    tt.setDisplay("累计执行偏差率");
    tt.setName("excuDeviationSumRate");
    tt.setAlign("right");
    tt.setWidth(100);
    list.add(tt);
    String[] codes = new String[]{"applyMoney","payableMoney","excuDeviation","excuDeviationRate"};
    String[] names = new String[]{"申请资金","付款金额","执行偏差","偏差率"};
    for(int i = 1; i <= 12; i++){
      for(int j = 0; j < codes.length; j++){
        tt = new ReportQueryTitle();
        tt.setDisplay(names[j]);
        tt.setName(codes[j]+i);
        tt.setAlign("right");
        tt.setWidth(60);
        // The first three codes are money columns, width 90 and two-decimal format; the rate
        // column keeps width 60 and no format.
        if(j < 3){
          tt.setWidth(90);
          tt.setFormat("###,##0.00");
        }
        list.add(tt);
      }
    }
    
    return list;
  }

  /**
   * Marks a UI event and returns the string "true", whereas changeCompany returns a boolean.
   */
  public void changeModel() throws BfpException{
    this.setUiEvent(true);
    this.addInitData("returnValue", "true");
  }
  
  /**
   * Collects the filter values by property name. Null or empty values are skipped, so type and
   * viewModel keep their default "2" and the rest stay null. The service receives them by position
   * in a fixed order, so the order of the adds below matters.
   */
  public List queryDataList(List<ReportQueryData> queryDataList)
      throws BfpException {
    String company = null;
    String project = null;
    String department = null;
    String year = null;
    String type = "2";
    String viewModel = "2";
    getPager();
    if(queryDataList != null){
      for(Iterator<ReportQueryData> it = queryDataList.iterator(); it.hasNext();){
        ReportQueryData qd = it.next();
           if(qd.getQueryValue() == null || "".equals(qd.getQueryValue())){
            continue;
          }
          if("company".equals(qd.getProperty())){
            company = (String)qd.getQueryValue();
          }else if("project".equals(qd.getProperty())){
        	  project = (String)qd.getQueryValue();
          }else if("department".equals(qd.getProperty())){
        	  department = (String)qd.getQueryValue();
          }else if("viewModel".equals(qd.getProperty())){
            viewModel = (String)qd.getQueryValue();
          }else if("type".equals(qd.getProperty())){
            type = (String)qd.getQueryValue();
          }else if("year".equals(qd.getProperty())){
            year = (String)qd.getQueryValue();
          }
      }
    }
    // Saved for getOptions, which picks chart rows by this mode.
    this.getBfpActivityContext().put("viewModel", viewModel);
    List paramList = new ArrayList();
    paramList.add(new ServiceParam(viewModel, String.class));
    paramList.add(new ServiceParam(type, String.class));
    paramList.add(new ServiceParam(company, String.class));
    paramList.add(new ServiceParam(project, String.class));
    paramList.add(new ServiceParam(department, String.class));
    paramList.add(new ServiceParam(year, String.class));
    // With a company chosen, that company's settings row is read. A subject-flag value of 0
    // appends a seventh Boolean true parameter. A non-zero flag, or no row at all, leaves six
    // parameters.
    if(!StringUtils.isEmpty(company)){
		// escape quotes so the company value cannot break out of the SQL literal
		String sql = "SELECT fmonthFinancingRequiredSubject from TCONTRACTSETTINGS where fcompanyoid='" + company.replace("'", "''") +"'";
		List list = findBySQL(sql);
		if(!CollectionUtils.isEmpty(list)){
			List l = (List)list.get(0);
			// The cast assumes the first column comes back as an Integer.
			int monthFinancingRequiredSubject = (Integer)l.get(0);
			if(monthFinancingRequiredSubject == 0){
				paramList.add(new ServiceParam(Boolean.valueOf(true), Boolean.class));
			}
		}
    }
    // Only the "rows" entry of the service's result map is used.
    Map rs = (Map)InvokeCtrlService("findBudgetExcuAnalysisPage", paramList);
    List datas = (List)rs.get("rows");
    
    return datas;
  }
  
  /**
   * The largest int page size puts every row on one page, which matches the grid's disabled pager.
   */
  public int getPageSize(){
    return Integer.MAX_VALUE;
  }
  
  @Override
  public JSONObject getJqGridModel(JSONObject params) throws BfpException {
    // Turns the base grid into a tree grid with no pager, synchronous loading and nodes collapsed
    // at first.
    JSONObject gridModel = super.getJqGridModel(params);
    gridModel.put("pager", false);
    gridModel.put("treeGrid", true);
    gridModel.put("async", false);
    gridModel.put("expanded", false);
    
    return gridModel;
  }
}
