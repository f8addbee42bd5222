/*
 * Builds a customer characteristics report: it declares the filter form, fetches the report rows
 * from a controller service, shows them as a four-column table and draws a pie chart for one
 * dimension. The conditions from getConditionList are the inputs. When one combo box is loaded,
 * setQeruySchemeParam and initComboboxDatas narrow its choices from the other selected filters by
 * storing a fragment under "promptParamCustomWhere" in the activity context before calling the
 * base class. queryDataList sends the chosen filters to the service, and getOptions turns a row
 * list into the ECharts option map. The pie uses only rows sharing the first row's dimension.
 */
package org.evlaren.crm.sale.main;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportEChartsMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;

/**
 * 客户特征分析报表
 */
public class CustomerCharacteristicsAnalysisReportMain extends ReportEChartsMain{

  @Override
  public boolean isTableEnable() {
    return true;
  }
  
  /**
   * Uses the largest int as the page size, which together with pager:false in getJqGridModel fits
   * a report that shows all of its rows at once.
   */
  public int getPageSize(){
	    return Integer.MAX_VALUE;
	}

  @Override
  public Map getOptions(List dataList) throws BfpException {
    
    // When dataList is null or empty, this stays empty, so the chart title gets empty text and no
    // series is added further down.
    String defaultDimension = "";
    // Maps each slice label to its {value, name} slice; LinkedHashMap keeps first-seen order, so
    // legend entries and slices line up in row order.
    Map datas = new LinkedHashMap();
    if(dataList!=null && dataList.size()>0){
      Map map = (Map) dataList.get(0);
      // The first row picks the dimension to chart; rows of every other dimension are skipped by
      // the equality test below.
      defaultDimension = (String)map.get("dimension");
      int index = 0;
      for(Iterator it = dataList.iterator();it.hasNext();){
        Map data = (Map) it.next();
        String dimensionV = (String)data.get("dimension");
        if(dimensionV.equals(defaultDimension)){
        	// Each charted row is expected to carry an Integer count under "cnt", because it is
        	// unboxed in the sum further down.
        	Integer cnt = (Integer)data.get("cnt");
        	String legend = (String)data.get("dimensionValue");
        	BigDecimal newRate = (BigDecimal) data.get("rate");
			// A missing rate is treated as zero so the label can still be built.
			newRate = (newRate == null ? BigDecimal.ZERO : newRate );
        	String newDimensionValue = (String)data.get("dimensionValue");
        	newDimensionValue = (newDimensionValue==null?"":newDimensionValue);
 		   	// The label is the value plus its trimmed rate. For example, "Male" with rate 12.50
 		   	// becomes "Male 12.5 %", and rate 100 becomes "100" through toPlainString rather than
 		   	// "1E+2".
 		   	newDimensionValue = new StringBuilder(newDimensionValue).append(" ").append(newRate.stripTrailingZeros().toPlainString()).append(" %").toString();
        	
        	// Rows whose value and rate give the same label are merged into one slice. The same
        	// value with a different rate makes a separate slice.
        	Map d = (Map) datas.get(newDimensionValue);
        	if(d==null){
        		d = new LinkedHashMap();
        		d.put("value", 0);
        		d.put("name", newDimensionValue);
        		datas.put(newDimensionValue, d);
        	}
        	// Adds this row's count to the slice total, which starts at 0. For example, counts 3
        	// and 4 under one label give a slice value of 7.
        	Integer sum = (Integer) d.get("value");
        	sum = sum + cnt;
        	d.put("value", sum);
        }
      }
    }
    
    // The title text is the charted dimension name, centred horizontally.
    Map title = Jacksons.toMap(new StringBuilder("{text:'").append(defaultDimension).append("',x:'center'}").toString());
    Map legend = Jacksons.toMap("{orient:'vertical',left:'left'}");
    // The legend lists the slice labels in the order the map keys were first inserted.
    legend.put("data", new ArrayList(datas.keySet()));
    // In the ECharts item formatter, {a} is the series name, {b} the slice label, {c} its value
    // and {d} its percentage of the pie.
    Map tooltip = Jacksons.toMap("{trigger:'item',formatter:'{a} <br/>{b} : {c} ({d}%)'}");
    getHelper().setTitle(title)
    .setLegend(legend)
    .setTooltip(tooltip)
    .setToolbox(true, true, null, true, true);
    // A pie series is added only when at least one slice was collected. With no data, the chart
    // keeps just its title, legend, tooltip and toolbox.
    if(datas.size()>0){
      Map serie = Jacksons.toMap(new StringBuilder("{name:'").append(defaultDimension).append("',type:'pie',radius:'55%',center:['50%','50%']}").toString());
      Map itemStyle = Jacksons.toMap("{emphasis:{shadowBlur:2,shadowOffsetX:0,shadowColor:'rgba(0, 0, 0, 0.5)'}}");
      serie.put("itemStyle", itemStyle);
      // Slice maps go in as a list in map insertion order, matching the legend data above.
      serie.put("data", new ArrayList(datas.values()));
      getHelper().addSerie(serie);
    }
    Map cdata = new LinkedHashMap();
    cdata.put("rows", dataList);
    // Sets a white background on the helper's option map and returns that same map.
    getHelper().getOption().put("backgroundColor", "#fff");
    return getHelper().getOption();
  }
  
  

  @Override
  public List<ReportCondition> getConditionList() {
	  
	  List<ReportCondition> conditionList= new ArrayList<ReportCondition>();
	  ReportCondition condition = null;
	  // This first RelativeVariable serves only the company prompt. Each later combo gets a new
	  // instance so its query schema and properties do not overwrite one already attached to a
	  // condition.
	  RelativeVariable variable = new RelativeVariable(); 
	  
	  //单选属性 公司
	  condition = new ReportCondition();
	  // These property names are also the request parameters read back in setQeruySchemeParam
	  // (company, project, salegroup, media), and the component names that pick its branches.
	  condition.setProperty("company");
	  condition.setLabel("公司");
	  condition.setNullProperty(false);
	  condition.setDataType((short) 7);
	  variable.setCombox(true);
	  variable.setQuerySchema("CompanyPrompt");
	  variable.setDisplayProperty("name");
	  variable.setHiddenProperty("oid");
	  condition.setRelativeComp(variable);
	  // Preselects the current company, so company-based prompt filters have a value from the
	  // start.
	  condition.setDefalutValue(getCompany().getOid());
	  condition.setAdvancedConditio(false);
	  conditionList.add(condition);

	  

	  //项目
	  condition = new ReportCondition();
	  condition.setProperty("project");
	  condition.setLabel("项目");
	  // Project may be left empty. When it is, setQeruySchemeParam falls back to company-level or
	  // project-less filtering for dependent prompts.
	  condition.setNullProperty(true);
	  condition.setDataType((short) 7);
	  variable = new RelativeVariable(); 
	  variable.setCombox(true);
	  variable.setQuerySchema("ProjectValiaSaleQuerty");
	  variable.setDisplayProperty("name");
	  variable.setHiddenProperty("code");
	  condition.setRelativeComp(variable);
	  condition.setAdvancedConditio(false);
	  conditionList.add(condition);
	  
	  //调查问卷
	  condition = new ReportCondition();
	  condition.setProperty("questionnaire");
	  condition.setLabel("调查问卷");
	  condition.setNullProperty(false);
	  condition.setDataType((short) 7);
	  variable = new RelativeVariable(); 
	  variable.setCombox(true);
	  variable.setQuerySchema("QuestionaireComQuery");
	  variable.setDisplayProperty("name");
	  variable.setHiddenProperty("oid");
	  condition.setRelativeComp(variable);
	  condition.setAdvancedConditio(false);
	  conditionList.add(condition);
	  
	  //业务组(高级过滤）
	  condition = new ReportCondition();
	  condition.setProperty("salegroup");
	  condition.setLabel("业务组");
	  condition.setNullProperty(true);
	  condition.setDataType((short) 7);
	  // Only one business group can be picked, and that single value is what the advisor prompt
	  // filter compares against.
	  condition.setMulti(false);
	  variable = new RelativeVariable(); 
	  variable.setCombox(true);
	  variable.setQuerySchema("SaleGroupQuery");
	  variable.setDisplayProperty("name");
	  variable.setHiddenProperty("oid");
	  condition.setRelativeComp(variable);
	  condition.setAdvancedConditio(true);
	  conditionList.add(condition);
	  
	  
	  //置业顾问（高级过滤）
	  condition = new ReportCondition();
	  condition.setProperty("saler");
	  condition.setLabel("置业顾问");
	  condition.setNullProperty(true);
	  condition.setDataType((short) 7);
	  condition.setMulti(true);
	  variable = new RelativeVariable(); 
	  variable.setCombox(true);
	  variable.setQuerySchema("StaffQuery");
	  variable.setDisplayProperty("name");
	  variable.setHiddenProperty("oid");
	  condition.setRelativeComp(variable);
	  condition.setAdvancedConditio(true);
	  conditionList.add(condition);

	 //首接日期
	  condition = new ReportCondition();
	  // Together with firstDate_LTE below, this forms a first-visit date range. The "至" label
	  // joins the two fields visually.
	  condition.setProperty("firstDate_GTE");
	  condition.setLabel("首接日期");
	  condition.setNullProperty(true);
	  condition.setDataType((short) 6);
	  condition.setFormat("yyyy-MM-dd");
	  condition.setAdvancedConditio(true);
	  conditionList.add(condition);
	  
	  condition = new ReportCondition();
	  condition.setProperty("firstDate_LTE");
	  condition.setLabel("至");
	  condition.setNullProperty(true);
	  condition.setDataType((short) 6);
	  condition.setFormat("yyyy-MM-dd");
	  condition.setAdvancedConditio(true);
	  conditionList.add(condition);
	  
	
	  
	  //首接方式
	  condition = new ReportCondition();
	  condition.setProperty("obtainType");
	  condition.setLabel("首接方式");
	  condition.setNullProperty(true);
	  condition.setDataType((short) 7);
	  condition.setMulti(true);
	  variable = new RelativeVariable(); 
	  variable.setCombox(true);
	  variable.setQuerySchema("FollowTypeQuery");
	  variable.setDisplayProperty("name");
	  variable.setHiddenProperty("code");
	  condition.setRelativeComp(variable);
	  condition.setAdvancedConditio(true);
	  conditionList.add(condition);
	  
	  //客户大类
	  condition = new ReportCondition();
	  condition.setProperty("customerType");
	  // Customer type takes its choices from an enum property instead of a query schema prompt.
	  condition.setEnumProperty("customerType");
	  condition.setLabel("客户大类");
	  condition.setDataType((short) 3);
	  condition.setNullProperty(true);
	  condition.setMulti(true);
	  condition.setAdvancedConditio(true);
	  conditionList.add(condition);
	  
	  //客户类别 高级过滤
	  condition = new ReportCondition();
	  condition.setProperty("customerCategory");
	  condition.setLabel("客户类型");
	  condition.setNullProperty(true);
	  condition.setDataType((short) 7);
	  condition.setAdvancedConditio(true);
	  condition.setMulti(true);
	  variable = new RelativeVariable(); 
	  variable.setCombox(true);
	  variable.setQuerySchema("CustomerCategoryStatusQuery");
	  variable.setDisplayProperty("name");
	  variable.setHiddenProperty("oid");
	  condition.setRelativeComp(variable);
	  conditionList.add(condition);
	  
	  //等级 高级过滤
	  condition = new ReportCondition();
	  condition.setProperty("customerLevel");
	  condition.setLabel("客户等级");
	  condition.setNullProperty(true);
	  condition.setDataType((short) 7);
	  condition.setAdvancedConditio(true);
	  condition.setMulti(true);
	  variable = new RelativeVariable(); 
	  variable.setCombox(true);
	  variable.setQuerySchema("OpporunityLevelQuery");
	  variable.setDisplayProperty("name");
	  variable.setHiddenProperty("oid");
	  condition.setRelativeComp(variable);
	  conditionList.add(condition);
	  
	  //阶段 高级过滤
	  condition = new ReportCondition();
	  condition.setProperty("opporunitySalePhase");
	  condition.setEnumProperty("opporunitySalePhase");
	  condition.setLabel("客户状态");
	  condition.setDataType((short) 3);
	  condition.setNullProperty(true);
	  condition.setMulti(true);
	  condition.setAdvancedConditio(true);
	  conditionList.add(condition);

	  
	  //渠道分类 
	  condition = new ReportCondition();
	  condition.setProperty("salechannel");
	  condition.setLabel("渠道分类");
	  condition.setNullProperty(true);
	  condition.setDataType((short) 7);
	  condition.setMulti(true);
	  variable = new RelativeVariable(); 
	  variable.setCombox(true);
	  variable.setQuerySchema("SaleChannelQuery");
	  variable.setDisplayProperty("name");
	  variable.setHiddenProperty("code");
	  condition.setRelativeComp(variable);
	  condition.setAdvancedConditio(true);
	  conditionList.add(condition);
	 
	  //媒体大类
	  condition = new ReportCondition();
	  condition.setProperty("media");
	  condition.setLabel("媒体大类");
	  condition.setNullProperty(true);
	  condition.setDataType((short) 7);
	  variable = new RelativeVariable(); 
	  variable.setCombox(true);
	  variable.setQuerySchema("AdvertisingQueryStatus");
	  variable.setDisplayProperty("name");
	  variable.setHiddenProperty("code");
	  condition.setRelativeComp(variable);
	  condition.setAdvancedConditio(true);
	  conditionList.add(condition);
	  
	  //媒体小类
	  condition = new ReportCondition();
	  condition.setProperty("mediaLine");
	  condition.setLabel("媒体子类");
	  condition.setNullProperty(true);
	  condition.setDataType((short) 7);
	  condition.setMulti(true);
	  variable = new RelativeVariable(); 
	  variable.setCombox(true);
	  variable.setQuerySchema("AdvertisingMediaLineQuery");
	  // The media sub-type prompt uses lineName/lineCode rather than name/code, matching the
	  // fields of the line query schema.
	  variable.setDisplayProperty("lineName");
	  variable.setHiddenProperty("lineCode");
	  condition.setRelativeComp(variable);
	  condition.setAdvancedConditio(true);
	  conditionList.add(condition);
	  
	  
	  //日期
	  condition = new ReportCondition();
	  // The begin/end pairs here and for signing dates each form a date range with the same
	  // yyyy-MM-dd format.
	  condition.setProperty("beginDate_Sub");
	  condition.setLabel("认购日期");
	  condition.setNullProperty(true);
	  condition.setDataType((short) 6);
	  condition.setFormat("yyyy-MM-dd");
	  condition.setAdvancedConditio(true);
	  conditionList.add(condition);
	  
	  condition = new ReportCondition();
	  condition.setProperty("endDate_Sub");
	  condition.setLabel("至");
	  condition.setNullProperty(true);
	  condition.setDataType((short) 6);
	  condition.setFormat("yyyy-MM-dd");
	  condition.setAdvancedConditio(true);
	  conditionList.add(condition);
	  
	  //日期
	  condition = new ReportCondition();
	  condition.setProperty("beginDate_Con");
	  condition.setLabel("签约日期");
	  condition.setNullProperty(true);
	  condition.setDataType((short) 6);
	  condition.setFormat("yyyy-MM-dd");
	  condition.setAdvancedConditio(true);
	  conditionList.add(condition);
	  
	  condition = new ReportCondition();
	  condition.setProperty("endDate_Con");
	  condition.setLabel("至");
	  condition.setNullProperty(true);
	  condition.setDataType((short) 6);
	  condition.setFormat("yyyy-MM-dd");
	  condition.setAdvancedConditio(true);
	  conditionList.add(condition);
	  
	return conditionList;
  }

  @Override
  public List<ReportQueryTitle> getTableTitle() {
    // Column names are the row keys the grid reads. The rate column uses "##,###.00", so a rate of
    // 12.5 displays as 12.50.
    List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
    ReportQueryTitle tt = new ReportQueryTitle();
    tt.setDisplay("维度");
    tt.setName("dimension");
    tt.setWidth(250);
    list.add(tt);
    tt = new ReportQueryTitle();
    tt.setDisplay("维度值");
    tt.setName("dimensionValue");
    tt.setWidth(250);
    list.add(tt);
    tt = new ReportQueryTitle();
    tt.setDisplay("数量");
    tt.setName("count");
    tt.setWidth(150);
	tt.setAlign("right");
    list.add(tt);
    tt = new ReportQueryTitle();
    tt.setDisplay("比例 (%)");
    tt.setName("rate");
    tt.setFormat("##,###.00");
	tt.setAlign("right");
    tt.setWidth(150);
    list.add(tt);
    return list;
  }

  @Override
  public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
    Map cond = toParameterMap(queryDataList);//生成条件map
    // Adds a fixed flag pc=true beside the user filters before the service call.
    cond.put("pc", "true");
    List paramList = new ArrayList();
    // The condition map is wrapped with Map.class as its declared parameter type for the
    // controller service call.
    paramList.add(new ServiceParam(cond,Map.class));
    // The service result is returned unchanged as the row list.
    List list = (List) InvokeCtrlService("customerCharacteristicsAnalysisReport", paramList);
    return list;
  }
  
  /**
   * 将SQL字符串字面量中的单引号转义，null原样返回
   */
  private static String escapeSql(String value) {
	  // Doubling quotes keeps a value inside its SQL literal; for example, O'Neil becomes O''Neil.
	  return value == null ? null : value.replace("'", "''");
  }
  
  @Override
  public void setQeruySchemeParam() throws BfpException {
	  
	  //添加调查问卷选过滤判断
	  String component = getParameter("component");
	  
	  String company = getParameter("company");
	  //根据company控制项目只能选择对应公司的项目
	  String project = getParameter("project");
	
	  String sqlquestionnaire = "";
	  String questionnaireoid = "";
	  
	  /**
	   * 解决选公司后要实时反映到当前组件(project)的combox数据
	   */
	  if("project".equals(component)){
		  if(!StringUtils.isEmpty(company)){
			  // The project prompt shows only projects of the chosen company. With no company, the
			  // context key is left as it was.
			  getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder(" and ProjectVO.company.oid='").append(escapeSql(company)).append("' ").toString());
		  }
	  }
	  //根据project事实筛选调查问卷
	  else if("questionnaire".equals(component)){
		  if(!StringUtils.isEmpty(project)){
			  // Finds the questionnaires linked to the selected project through its sale parameter
			  // lines.
			  sqlquestionnaire = new StringBuilder("select FQuestionnAireOid from tProjectSaleParameter par,TProjectSaleParameterQuestionnAire parline where par.foid=parline.FProjectSaleParameterOid and par.fproject='").append(escapeSql(project)).append("' ").toString();
			  List lstquestionnaire = this.findBySQL(sqlquestionnaire);
			  if(lstquestionnaire.size()>0){
				  for(Iterator it=lstquestionnaire.iterator();it.hasNext();){
					  // Each result row is a List whose first column is a questionnaire oid. The
					  // oids are joined with a trailing comma, e.g. "a,b,", before being turned
					  // into an SQL IN list.
					  questionnaireoid+=((List)it.next()).get(0)+",";
				  }
			  }
			  getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder(" and QuestionnaireVO.oid in ").append(StringUtils.commaStrToSqlInValue(questionnaireoid)).toString());
		  }else{
			  // With no project chosen, questionnaires are limited to the selected company.
			  getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder(" and QuestionnaireVO.company.oid='").append(escapeSql(company)).append("' ").toString());
		  }
	  }
	  
	  //业务组
	  else if("salegroup".equals(component)){
		  if(!StringUtils.isEmpty(project)){
			  // With a project, groups of that project and groups with no project are both
			  // offered. Without one, only project-less groups remain.
			  getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder(" and (SaleGroupVO.project.oid='").append(escapeSql(project)).append("' or SaleGroupVO.project.oid is null) ").toString());
		  }else{
			  getBfpActivityContext().put("promptParamCustomWhere", " and SaleGroupVO.project is null ");
		  }
	  }else if("saler".equals(component)){
		  //根据项目、业务分组选择过滤置业顾问
		  String promptParamCustomWhere = "";
		  // The advisor filter is built from AND-ed subqueries. The project clause is added only
		  // when a project is selected.
		  if(!StringUtils.isEmpty(project)){
			  promptParamCustomWhere = " and StaffVO.oid in ( select SaleGroupMemberLineVO.projectStaff  from SaleGroupMemberLineVO SaleGroupMemberLineVO where SaleGroupMemberLineVO.parent.project.oid='"+escapeSql(project)+"' or SaleGroupMemberLineVO.parent.project.oid is null)";
		  }
		  
		  String salegroup = getParameter("salegroup");
		  
		  // A chosen group limits advisors to that group's member lines. With no group, only
		  // member lines whose parent is null qualify.
		  if(!StringUtils.isEmpty(salegroup)){
			  
			  promptParamCustomWhere+=" and StaffVO.oid in ( select SaleGroupMemberLineVO.projectStaff  from SaleGroupMemberLineVO SaleGroupMemberLineVO where SaleGroupMemberLineVO.parent.oid='"+escapeSql(salegroup)+"')";
			  
		  }else{
			  promptParamCustomWhere+=" and StaffVO.oid in ( select SaleGroupMemberLineVO.projectStaff  from SaleGroupMemberLineVO SaleGroupMemberLineVO where SaleGroupMemberLineVO.parent is null)";
		  }
		  
		  getBfpActivityContext().put("promptParamCustomWhere", promptParamCustomWhere);
	  }
	  /**
	   * 添加媒体大类、子类选过滤判断
	   */
	  else if("media".equals(component)){//媒体大类改变，实时刷新媒体子类数据
		  String media = getParameter("media");
			if(StringUtils.isNotEmpty(media)){
				// Media sub-types are limited to lines whose parent matches the selected media
				// type. With no media chosen, nothing is stored.
				getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder(" and AdvertisingMediaLineVO.parent.oid='").append(escapeSql(media)).append("' ").toString());
			}
	  }
	  // The base class is called last, after any branch above has stored its
	  // promptParamCustomWhere.
	  super.setQeruySchemeParam();
  }
  
  @Override
  public JSONObject getJqGridModel(JSONObject params) throws BfpException {
    // Starts from the base grid settings and then turns off row selection, paging and the footer,
    // and turns on row numbers.
    JSONObject setting = super.getJqGridModel(params);
    setting.put("multiselect", false);
    setting.put("pager", false);
    setting.put("rownumbers", true);
    setting.put("footer", false);
    return setting;
  }

  /**
   * 调查问卷下拉数据：不按公司过滤，只取状态为3的问卷
   */
  @Override
  protected List initComboboxDatas(String property, MQueryScheme mQueryScheme)
  		throws BfpException {
  	// Only the questionnaire combo is changed here; every other property passes straight to the
  	// base class.
  	if(property.equals("questionnaire")){
  		mQueryScheme.setValue("noCompany", true);
  		// This store replaces any promptParamCustomWhere already in the context under the same key
  		// before the base class loads the combo data.
  		getBfpActivityContext().put("promptParamCustomWhere", " and QuestionnaireVO.status=3");
  	}
  	return super.initComboboxDatas(property, mQueryScheme);
  }

  
}
