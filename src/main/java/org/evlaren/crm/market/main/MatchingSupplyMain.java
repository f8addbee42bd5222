/*
 * Builds a production-and-sales matching report: a grid plus an ECharts chart comparing monthly
 * supply and sales against targets, filtered by company, project, year and value type. initial
 * stores the chosen company and year in the activity context and loads the marketing projects for
 * that company; changeCompany and changePortalCompany reload the same cached project list.
 * queryDataList fetches rows from the "findmatchingsupply" control service and appends a computed
 * "合计" total row, which getOptions then picks out to draw a twelve-month bar-and-line chart. When
 * fromPortal is "true", getECharts and getAnnualCompanySaleValue build their filters from request
 * parameters instead of the stored query conditions. Methods share state through the context keys
 * companyOid, companyCon, yearCon, fromPortal, queryDataList and the project-list key.
 */
package org.evlaren.crm.market.main;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportEChartsMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.web.utils.EChartsHelper;
import org.evlaren.web.utils.Page;
import org.compass.core.util.backport.java.util.Arrays;

/**
 * 描述：产销匹配
 */
public class MatchingSupplyMain extends ReportEChartsMain {

	/**
	 * Activity-context key under which the project list (maps holding oid and name) is cached
	 * between requests.
	 */
	private static final String MATCHINGSUPPLYPROJECTS="MatchingSupplyProjects";
	
	/**
	 * 转义查询语句中的单引号
	 */
	private static String escapeQuotes(String value){
		// Doubles every single quote so the value can sit inside a quoted literal in the query
		// text; null stays null. For example O'Neil becomes O''Neil.
		return value==null?null:value.replace("'", "''");
	}
	
	/**
	 * 设置查询条件、查询组件
	 */
	@SuppressWarnings("unchecked")
	public void setQeruySchemeParam() throws BfpException {
		// Only the project prompt gets the company filter; any other component goes straight to
		// the parent with whatever promptParamCustomWhere already holds.
		String component=getParameter("component");
		if("project".equals(component)) {
			String company = getParameter("company");
			if (!StringUtils.isEmpty(company)) {
				// The parent builds the prompt query from promptParamCustomWhere, so the clause
				// must be in the context before super.setQeruySchemeParam runs below.
				getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid='"+escapeQuotes(company)+"' ");
			}
		}	
		super.setQeruySchemeParam();
	}
	
	/**
	 * Starts from the parent grid model and turns off multi-select, row numbers, footer and pager,
	 * which fits getPageSize returning the largest int so every row sits on one page.
	 */
	public JSONObject getJqGridModel(JSONObject prop) throws BfpException {
	  JSONObject json = super.getJqGridModel(prop);
	  json.put("multiselect", false);
	  json.put("rownumbers", false);
	  json.put("footer", false);
	  json.put("pager", false);
	  return json;
	}

	
	/**
	 * 初始化
	 */
	@SuppressWarnings("unchecked")
	public void initial() throws BfpException {
		// Parent setup runs first; the rest only adds values to the activity context.
		super.initial();
		String  fromPortal=getParameter("fromPortal");
		getBfpActivityContext().put("fromPortal", fromPortal);
		String  companyCon=getParameter("company");
		String  yearCon=getParameter("year");
		
		
		// getConditionList reads companyCon as the default company; an empty parameter stores the
		// "_DefaultCompanyOId" marker instead of leaving the key unset.
		if(StringUtils.isNotEmpty(companyCon)){
			getBfpActivityContext().put("companyCon", companyCon);
		}else{
			getBfpActivityContext().put("companyCon", "_DefaultCompanyOId");
		}
		
		// yearCon is stored only when a year came in, so otherwise the year condition gets no
		// default.
		if(StringUtils.isNotEmpty(yearCon)){
			getBfpActivityContext().put("yearCon", yearCon);
		}
		List<Map<String,String>> projects=(List<Map<String,String>>)getBfpActivityContext().get(MATCHINGSUPPLYPROJECTS);
		// The project list is queried here only when the context has none cached; the company used
		// falls back to the request value, then the user's company, then an empty string.
		if(projects==null||projects.isEmpty()){
			String companyOIDE=StringUtils.isEmpty(companyCon)?((getCompany()==null)?"":
			getCompany().getOid()):companyCon;
			
			projects=queryVoucherProjects(companyOIDE);
			getBfpActivityContext().put(MATCHINGSUPPLYPROJECTS,projects);
		}
		// changeCompany runs unconditionally and re-queries with the "company" parameter, so the
		// cached list ends up matching the request's company, or all companies when the parameter
		// is empty.
		changeCompany();
	}
	
	/**
	 * Portal variant: reads the "companyOid" parameter rather than "company", skips the parent
	 * changeCompany, replaces the cached project list and returns true to the client through the
	 * init data.
	 */
	public void changePortalCompany() throws BfpException{
		setUiEvent(true);
		String companyOid=getParameter("companyOid");
		List<Map<String,String>> projects=queryVoucherProjects(companyOid);
		getBfpActivityContext().put(MATCHINGSUPPLYPROJECTS,projects);
		addInitData("returnValue", true);
	}
	/**
	 * 根据公司变换项目
	 */
	@SuppressWarnings("unchecked")
	public void changeCompany() throws BfpException {
		// The parent's company-change handling runs before the project list is replaced.
		super.changeCompany();
		String companyOid=getParameter("company");
		List<Map<String,String>> projects=queryVoucherProjects(companyOid);
		getBfpActivityContext().put(MATCHINGSUPPLYPROJECTS,projects);
		addInitData("returnValue", true);
	}
	/**
	 * 根据公司查询项目
	 * @param companyOid
	 * @return
	 * @throws BfpException
	 */
	@SuppressWarnings("unchecked")
	private List<Map<String,String>> queryVoucherProjects(String companyOid) throws BfpException {
		// An empty id becomes the "_DefaultCompanyOId" marker, which is stored as companyOid for
		// initComboboxDatas and queryDataList, and is then turned back into an empty string so the
		// query gets no company filter. Example: "" stores the marker and adds no clause; "C1"
		// stores "C1" and adds and p.fcompanyOid = 'C1'.
		companyOid=StringUtils.isEmpty(companyOid)?"_DefaultCompanyOId":companyOid;
		getBfpActivityContext().put("companyOid", companyOid);
		companyOid="_DefaultCompanyOId".equals(companyOid)?"":companyOid;
		String companyCon=(StringUtils.isEmpty(companyOid))?"":" and p.fcompanyOid = '"+escapeQuotes(companyOid)+"'";
		StringBuffer sbsql=new StringBuffer("");
		// Selects projects with status 3 and marketing flag 1; the aliases oid and name become the
		// keys of each returned map.
		sbsql
		.append("select p.fOid oid, p.fName name ")
		.append(" from tproject p where p.fStatus = 3 and p.FMARKETING = 1 ")
		.append(companyCon);
		List<Map<String, String>> projects=(List<Map<String, String>>)findBySQLMap(sbsql.toString());
		return projects;
	}

	/**
	 * 初始化下拉数据，项目按公司及人员权限过滤
	 */
	@SuppressWarnings({ "unchecked" })
	protected List initComboboxDatas(String property, MQueryScheme mQueryScheme)
			throws BfpException {
		// For the project combobox, the query scheme ignores its own company handling and, when
		// the staff member has authorized projects, the custom where limits results to those oids
		// plus the stored company unless it is the default marker. projectids is appended right
		// after "in", so it has to be a complete bracketed list; when it is empty no clause is set
		// here and any earlier clause stays in the context.
		if(property.equals("project")){
			mQueryScheme.setValue("noCompany", true);
			String companyOid=(String)getBfpActivityContext().get("companyOid");
			String projectids=SaleManagementUtils.getAllProjectAuthorizeOidsByStaff(getUser().getStaff());
			if(!StringUtils.isEmpty(projectids)){// 代表当前登陆人员存在权限
				 getBfpActivityContext().put("promptParamCustomWhere",("_DefaultCompanyOId".equals(companyOid)?" ":"and ProjectVO.company.oid='"+escapeQuotes(companyOid)+"'  ")+ 
				 " and ProjectVO.oid in "+projectids);
			}
		}
		return super.initComboboxDatas(property, mQueryScheme);
	}
	
	@SuppressWarnings("unchecked")
	public void getECharts() throws BfpException {
		String  fromPortal=getParameter("fromPortal");
		// Portal requests carry their filters as parameters; they are turned into ReportQueryData
		// entries with setType forced to "1" (amount), stored as queryDataList, and queried before
		// the parent renders the chart.
		if(StringUtils.isNotEmpty(fromPortal)&&fromPortal.equals("true")){
			String  companyOid=getParameter("company");
			String  project=getParameter("project");
			String  year=getParameter("year");
			String  month=getParameter("month");
			Map<String,String> conds=CollectionUtils.map().put("company", companyOid).put("project", project)
			.put("year", year).put("month", month).put("fromPortal", fromPortal).put("setType", "1").get();
			List<ReportQueryData> queryDataList =new ArrayList<ReportQueryData>();
			for(String key:conds.keySet()){
				ReportQueryData queryData = new ReportQueryData();
				queryData.setProperty(key);
				queryData.setQueryValue(conds.get(key));
				queryDataList.add(queryData);
			}
			getBfpActivityContext().put("queryDataList", queryDataList);
			queryData();
		}
		super.getECharts();
	}

	/**
	 * 制作图表
	 */
	public Map getOptions(List dataList) throws BfpException {
		String  setType=null;
		// The value type comes from the stored conditions: the first non-empty setType entry wins,
		// and null when none is found selects the area label below.
		List<ReportQueryData> queryDataList=(List<ReportQueryData>)getBfpActivityContext().get("queryDataList");
		if(queryDataList!=null){
			for(ReportQueryData qd:queryDataList){
				if(qd.getQueryValue()==null||"".equals(qd.getQueryValue())) continue;
				if("setType".equals(qd.getProperty())){
					setType=(String)qd.getQueryValue();
					break;
				}
			}
		}
		Map result=new HashMap();
		List<String> projectNames = new ArrayList<String>();
		if(null != dataList && !dataList.isEmpty()){
			EChartsHelper echart=new EChartsHelper(this);
			// "1" labels the value axis as amount in ten-thousands; any other value, including
			// null, labels it as area.
			String typeName="1".equals(setType)?"金额(万)":"面积";
			List plans=new ArrayList();
			List acts=new ArrayList();
			List rates=new ArrayList();
			String[] two ={ "1月","2月","3月","4月","5月","6月","7月","8月","9月","10月","11月","12月"};
			List xLen=Arrays.asList(two); 
			String group = "合计";
			// Only the "合计" total row feeds the chart. The loop collects distinct project names
			// from the rows before it and stops at the total, so when the total is the last row,
			// as queryDataList appends it, every project name has been seen.
			if(dataList!=null&&!dataList.isEmpty()){
				for(int i=0;i<dataList.size();i++){
					Map map=(Map)dataList.get(i);
					if(map!=null){
						String projectName = (String)map.get("projectName");
						if(!projectNames.contains(projectName) && !projectName.equals(group)) {
							projectNames.add(projectName);
						}
						if(group.equals(projectName)){
							// Reads m{j}GhCom, m{j}XsCom and m{j}SupRateB for months 1 to 12, with
							// missing values as zero, so each series has exactly twelve points
							// aligned with the month labels; for j=3 the keys are m3GhCom, m3XsCom
							// and m3SupRateB.
							for(int j=1;j<=12;j++){
								BigDecimal plan=(BigDecimal) (map.get("m"+j+"GhCom")==null?BigDecimal.ZERO:map.get("m"+j+"GhCom"));
								plans.add(plan);
								BigDecimal act=(BigDecimal) (map.get("m"+j+"XsCom")==null?BigDecimal.ZERO:map.get("m"+j+"XsCom"));
								acts.add(act);
								BigDecimal rate=(BigDecimal) (map.get("m"+j+"SupRateB")==null?BigDecimal.ZERO:map.get("m"+j+"SupRateB"));
								rates.add(rate);
							} 
							break;
						}
					}
				}
			}
			// setEchartsData also fills result, but only the option and the collected project
			// names are returned.
			setEchartsData(result,typeName,"本年各月产销匹配",xLen,plans,acts,rates,echart);
			Map response = CollectionUtils.map().put("option", echart.getOption()).put(
			"projectNames", projectNames).get();
			return response;
		}
		// With no rows the option is null and projectCount is "0".
		Map response = CollectionUtils.map().put("option", null).put(
		"projectCount", "0").get();
		return response;
	}
	/**
	 * Configures tooltip, colours, title, legend, grid, axes and three series on the helper; the
	 * legend entries have to match the series names exactly for ECharts to link them.
	 */
	private void setEchartsData(Map result,String keym,String titleName,List xAxis,List planData,List actData,List rateData,EChartsHelper echart){
		echart.setTooltip(Jacksons.toMap("{trigger:'axis',axisPointer:{type:'cross', " +
				"rossStyle:{color:'#999'}}}"));
		List colors = new ArrayList();
		colors.add("#337AB7");
		colors.add("#00CC00");
		colors.add("#FF5F15");
		echart.put("color", colors);
		Map title=new HashMap();
		title.put("text",titleName);
		title.put("left", 15);
		title.put("top", 5);
		Map textStyle=new HashMap ();
		textStyle.put("fontSize", 16);
		textStyle.put("color", "#337AB7");
		title.put("textStyle", textStyle);
		echart.setTitle(title);
		List legend=new ArrayList();
		legend.add("供货达成");
		legend.add("销售达成");
		legend.add("供销比%");
		List leP=new ArrayList();
		leP.add(10);
		leP.add(0);
		leP.add(0);
		leP.add(0);
		Map legendD=new HashMap();
		legendD.put("data",legend);
		legendD.put("padding", leP);
		echart.setLegend(legendD);
		Map grid = new HashMap<String, Object>();
		grid.put("left", "10%");
		grid.put("right", "10%");
		grid.put("top", "25%");
		grid.put("bottom", "10%");
		echart.put("grid", grid);
				
		Map  xData=new HashMap();
		xData.put("type","category");
		xData.put("data",xAxis);
		xData.put("axisPointer",Jacksons.toMap("{type: 'shadow'}"));
		echart.setXAxis(xData);
		List yAxiss=new ArrayList();
		String yType="";
		yType=keym;
		// Axis index 0 is the value axis named after keym; axis index 1 is a percentage axis fixed
		// from 0 to 100.
		yAxiss.add(Jacksons.toMap("{type: 'value',name: '"+yType+"',min: 0, splitLine:{show:false},axisLabel:" +
				" { formatter: '{value}' } }"));
		yAxiss.add(Jacksons.toMap("{type: 'value',name: '百分比',min: 0,max: 100,axisLabel:" +
				" { formatter: '{value}' } }"));
		echart.setYAxis(yAxiss);
	
		Map plan=new HashMap();
		plan.put("name", "供货达成");
		plan.put("type", "bar");
		plan.put("barWidth",20);
		plan.put("data", planData);
		// The two bar series use the default first y axis; their data lists are the monthly supply
		// and sales achievements.
		echart.addSerie(plan);
		
		Map act=new HashMap();
		act.put("name", "销售达成");
		act.put("type", "bar");
		act.put("barWidth",20);
		act.put("data", actData);
		echart.addSerie(act);	
		
		Map rate=new HashMap();
		rate.put("name", "供销比%");
		rate.put("type", "line");
		rate.put("barWidth",20);
		rate.put("data", rateData);
		// The ratio line is bound to the percentage axis through yAxisIndex 1.
		rate.put("yAxisIndex", 1);
		echart.addSerie(rate);		
		
		// The finished option is also stored in result under the axis label.
		result.put(keym, echart.getOption());
	}
	
	/**
	 * The grid table is shown alongside the chart.
	 */
	public boolean isTableEnable() {
			return true;
	}
	@SuppressWarnings("unchecked")
	public List<ReportCondition> getConditionList(){
		List<ReportCondition> conditionList=new ArrayList<ReportCondition>();
		String fromPortal = (String)getBfpActivityContext().get("fromPortal");
		ReportCondition condition = new ReportCondition();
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
		String company = (String) this.getBfpActivityContext().get("companyCon");
		// The default is companyCon from initial, which is the request company or the
		// "_DefaultCompanyOId" marker; the user's company is used only when initial stored
		// nothing.
		condition.setDefalutValue(StringUtils.isEmpty(company) ? getCompany().getOid() : company);
		condition.setAdvancedConditio(false);
		if(StringUtils.isNotEmpty(fromPortal)&&fromPortal.equals("true")){
			condition.setVisible(false);
		}
		conditionList.add(condition);
		
		condition=new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setNullProperty(true);
		condition.setMulti(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		// The project combobox loads through the ProjectValiaQ scheme, and initComboboxDatas adds
		// the company and permission filter for property "project".
		variable.setQuerySchema("ProjectValiaQ");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		condition.setVisible(true);
		conditionList.add(condition);
		
		condition=new ReportCondition();
		condition.setProperty("year");
		condition.setLabel("年度");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy");
		condition.setAdvancedConditio(false);
		String year = (String) this.getBfpActivityContext().get("yearCon");
		if(StringUtils.isNotEmpty(year))
		condition.setDefalutValue(year);
		if(StringUtils.isNotEmpty(fromPortal)&&fromPortal.equals("true")){
			condition.setVisible(false);
		}
		conditionList.add(condition);
		
		condition=new ReportCondition();
		condition.setProperty("setType");
		condition.setLabel("货值类型");
		condition.setWidth(100);
		StringBuffer sb3=new StringBuffer();
		// The value type is a raw HTML select: value 1 (total price) is preselected and value 2
		// means area; getOptions reads the chosen value back from the conditions.
		sb3.append("<select name ='setType'  class='sel' style='width:120px;'>")
		.append("<option value='2'>按面积(㎡)</option>")
		.append("<option selected value='1'>按总价(万)</option>");
		sb3.append("</select>");
		condition.setComp(sb3.toString());
		condition.setAdvancedConditio(false);
		if(StringUtils.isNotEmpty(fromPortal)&&fromPortal.equals("true")){
			condition.setVisible(false);
		}
		conditionList.add(condition);
		
		return conditionList;
	}
	@Override
	@SuppressWarnings("unchecked")
	protected Map findEnumByCode(String enumCode) throws BfpException {
		// Delegates unchanged to the parent.
		return super.findEnumByCode(enumCode);
	}
	/**
	 * Column names must match the keys in the service rows and in the total row built by
	 * queryDataList. Group spans are counted in columns: each annual block of Target, Com, ComRate
	 * and Expect spans 4, and the annual header spans 2 x 4 + actSupRate + yearSupRate = 10. Each
	 * month spans 2 x 3 + SupRateB + SupRateL = 8, giving 3 + 10 + 12 x 8 = 109 columns in all.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		tt.setHidden(true);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("项目");
		tt.setName("projectName");
		tt.setWidth(130);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("业态");
		tt.setName("propertyName");
		tt.setWidth(90);
		list.add(tt);
		
		String[] one={"供货","销售"};
		for(int i=0;i<one.length;i++){
			String name=one[i];
			// Annual keys use lowercase gh or xs, such as ghTarget; monthly keys below use
			// capitalised Gh or Xs after the month code, such as m3GhTarget.
			String  code="供货".equals(name)?"gh":"xs";
			tt = new ReportQueryTitle();
			tt.setDisplay(name+"目标");
			tt.setGroupNumber2(4);
			tt.setGroupText2("年度"+name+("供货".equals(name)?"(取证)":""));
			if(i==0){
				// The top-level annual header is set only on the first supply column, and it spans
				// the ten columns that follow from there.
				tt.setGroupNumber3(10);
				tt.setGroupText3("年度供销匹配");
			}
			tt.setName(code+"Target");
			tt.setFormat("##,###.00");
			tt.setWidth(90);
			list.add(tt);
			tt = new ReportQueryTitle();
			tt.setDisplay(name+"达成");
			tt.setName(code+"Com");
			tt.setFormat("##,###.00");
			tt.setWidth(90);
			list.add(tt);

			tt = new ReportQueryTitle();
			tt.setDisplay(name+"达成率%");
			tt.setName(code+"ComRate");//供货达成率/销售达成率
			tt.setFormat("##,###.00");
			tt.setWidth(80);
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay("预计待"+name);
			tt.setFormat("##,###.00");
			tt.setName(code+"Expect");//预计待供货/销售
			tt.setWidth(90);
			list.add(tt);
		}
		
		tt = new ReportQueryTitle();
		tt.setDisplay("实际供销比%");
		tt.setName("actSupRate");//实际供销比%
		tt.setFormat("##,###.00");
		tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("年度供销比%");
		tt.setFormat("##,###.00");
		tt.setName("yearSupRate");//年度供销比%
		tt.setWidth(80);
		list.add(tt);
		
		//月
		String[] two={"一月","二月","三月","四月","五月","六月","七月","八月","九月","十月","十一月","十二月"};
		for(int i=0;i<two.length;i++){
			String name=two[i]; 
			// Turns the month name into its m1 to m12 prefix for the key names.
			String code=getMonthCode(name);
			for(int j=0;j<one.length;j++){
				String name2=one[j];
				String code2="供货".equals(name2)?"Gh":"Xs";
				tt = new ReportQueryTitle();
				tt.setDisplay(name2+"目标");
				tt.setGroupNumber2(3);
				tt.setGroupText2("本期"+("供货".equals(name2)?"供货(取证)":"销售"));
				if(j==0){
					tt.setGroupNumber3(8);
					tt.setGroupText3(name);
				}
				tt.setName(code+code2+"Target");
				tt.setFormat("##,###.00");
				tt.setWidth(90);
				list.add(tt);
				
				tt = new ReportQueryTitle();
				tt.setDisplay(name2+"达成");
				tt.setName(code+code2+"Com");
				tt.setFormat("##,###.00");
				tt.setWidth(90);
				list.add(tt);
				
				tt = new ReportQueryTitle();
				tt.setDisplay(name2+"达成率%");
				tt.setName(code+code2+"ComRate");
				tt.setFormat("##,###.00");
				tt.setWidth(80);
				list.add(tt);
			}
			
			tt = new ReportQueryTitle();
			tt.setDisplay("本期");
			tt.setName(code+"SupRateB");//本月供销比
			tt.setGroupNumber2(2);
			tt.setGroupText2("供销比%");
			tt.setFormat("##,###.00");
			tt.setWidth(80);
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay("累计");
			tt.setFormat("##,###.00");
			tt.setName(code+"SupRateL");//本月累计供销比
			tt.setWidth(80);
			list.add(tt);
		}
		return list;
	}
	
	/**
	 * Maps the twelve Chinese month names to m1 to m12; any other input gives an empty string.
	 */
	public String getMonthCode(String name){
		String code="";
		if("一月".equals(name)){
			code="m1";
		}else if("二月".equals(name)){
			code="m2";
		}else if("三月".equals(name)){
			code="m3";
		}else if("四月".equals(name)){
			code="m4";
		}else if("五月".equals(name)){
			code="m5";
		}else if("六月".equals(name)){
			code="m6";
		}else if("七月".equals(name)){
			code="m7";
		}else if("八月".equals(name)){
			code="m8";
		}else if("九月".equals(name)){
			code="m9";
		}else if("十月".equals(name)){
			code="m10";
		}else if("十一月".equals(name)){
			code="m11";
		}else if("十二月".equals(name)){
			code="m12";
		}
		return code;
	}
	
	public List queryDataList(List<ReportQueryData> queryDataList)
			throws BfpException {
		Page page = getPager();
		// The company in the conditions is replaced by the context companyOid, with the default
		// marker sent to the service as "集团".
		Map<String,String> conds=toParameterMap(queryDataList);
		
		List paramList = new ArrayList();
		String companyOid=(String)getBfpActivityContext().get("companyOid");
		companyOid="_DefaultCompanyOId".equals(companyOid)?"集团":companyOid;
		conds.put("company", companyOid);
		paramList.add(new ServiceParam(conds, Map.class));
		paramList.add(new ServiceParam(Integer.valueOf(page.getPageSize()), Integer.TYPE));
		paramList.add(new ServiceParam(Integer.valueOf(page.getCurrentPage()), Integer.TYPE));
		// The service takes the conditions map, page size and current page in that order; a
		// missing totalNumber leaves the pager at zero.
		Map<String, Object> rs = (Map)InvokeCtrlService("findmatchingsupply", paramList);
		int totalNumber = 0;
		if ((rs != null) && (rs.get("totalNumber") != null)) {
			totalNumber = ((Integer)rs.get("totalNumber")).intValue();
		}
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		List lists=(rs==null)?null:(List)rs.get("rows");
		if((lists!=null)&&(!lists.isEmpty())){
			Map data=new LinkedHashMap();
			data.put("oid", "999");
			data.put("projectName", "合计");
			data.put("propertyName", "合计");
			Iterator its=lists.iterator();
			while(its.hasNext()){
				 Map nmaps=(Map)its.next();
					 // Sums every field whose key has none of Name, Rate, index, Oid or oid into
					 // the total row; rates are left out because they are recomputed below from
					 // the summed values. Summed values are cast to BigDecimal, so the service
					 // must return them in that type. Example: ghCom 30 and 50 give 80.
					 for(Iterator itss=nmaps.keySet().iterator();itss.hasNext();){
						 String key1=((String)itss.next()).toString();
						 if((key1.indexOf("Name")==-1)&&(key1.indexOf("Rate")==-1)&&
						 key1.indexOf("index")==-1
						 &&key1.indexOf("Oid")==-1&&key1.indexOf("oid")==-1){
							 BigDecimal total=(BigDecimal)(data.get(key1)==null?BigDecimal.ZERO:data.get(key1));
							 BigDecimal addend=(BigDecimal)(nmaps.get(key1)==null?BigDecimal.ZERO:nmaps.get(key1));
							 data.put(key1,total.add(addend));
						 }
					 }
			}
			BigDecimal ghTarget=BigDecimal.ZERO;
			// Totals are rounded to two places half-up before the rates use them.
			ghTarget=NumberUtils.getBD(data.get("ghTarget")).setScale(2,BigDecimal.ROUND_HALF_UP);
			data.put("ghTarget", ghTarget);
			
			BigDecimal ghCom=BigDecimal.ZERO;
			ghCom=NumberUtils.getBD(data.get("ghCom")).setScale(2,BigDecimal.ROUND_HALF_UP);
			data.put("ghCom",ghCom );
			
			// Achievement rate is completed x 100 / target: ghCom 80 against ghTarget 200 gives
			// 40.00.
			data.put("ghComRate", NumberUtils.div(NumberUtils.mul(ghCom,new BigDecimal("100")),ghTarget).setScale(2,BigDecimal.ROUND_HALF_UP));
			
			BigDecimal xsTarget=BigDecimal.ZERO;
			xsTarget=NumberUtils.getBD(data.get("xsTarget")).setScale(2,BigDecimal.ROUND_HALF_UP);
			data.put("xsTarget", xsTarget);
			
			BigDecimal xsCom=BigDecimal.ZERO;
			xsCom=NumberUtils.getBD(data.get("xsCom")).setScale(2,BigDecimal.ROUND_HALF_UP);
			data.put("xsCom",xsCom );
			
			data.put("xsComRate", NumberUtils.div(NumberUtils.mul(xsCom,new BigDecimal("100")),xsTarget).setScale(2,BigDecimal.ROUND_HALF_UP));
			
			// Actual supply-sales ratio is sales achieved x 100 / supply achieved: xsCom 60
			// against ghCom 80 gives 75.00.
			data.put("actSupRate",NumberUtils.div(NumberUtils.mul(xsCom,new BigDecimal("100")),ghCom).setScale(2,BigDecimal.ROUND_HALF_UP));
			
			BigDecimal GhSupP=BigDecimal.ZERO;
			GhSupP=NumberUtils.getBD(data.get("GhSupP")).setScale(2,BigDecimal.ROUND_HALF_UP);
			data.put("GhSupP", GhSupP);
			
			BigDecimal GhSupZ=BigDecimal.ZERO;
			GhSupZ=NumberUtils.getBD(data.get("GhSupZ")).setScale(2,BigDecimal.ROUND_HALF_UP);
			data.put("GhSupZ", GhSupZ);
			
			BigDecimal XsSupP=BigDecimal.ZERO;
			XsSupP=NumberUtils.getBD(data.get("XsSupP")).setScale(2,BigDecimal.ROUND_HALF_UP);
			data.put("XsSupP", XsSupP);
			
			BigDecimal XsSupZ=BigDecimal.ZERO;
			XsSupZ=NumberUtils.getBD(data.get("XsSupZ")).setScale(2,BigDecimal.ROUND_HALF_UP);
			data.put("XsSupZ", XsSupZ);
			
			// Year ratio uses the P and Z parts together: XsSupP 10 plus XsSupZ 20 over GhSupP 30
			// plus GhSupZ 30 gives 30 x 100 / 60 = 50.00.
			data.put("yearSupRate", 
			NumberUtils.div(NumberUtils.mul(NumberUtils.add(XsSupP,XsSupZ),new BigDecimal("100"))
			,NumberUtils.add(GhSupP, GhSupZ))
			.setScale(2,BigDecimal.ROUND_HALF_UP));
			
			// Repeats the same rounding and rate rules per month; SupRateB comes from the month's
			// achieved values and SupRateL from mNXsSup over mNGhSup, shown in the cumulative
			// column.
			for(int i=1;i<=12;i++){
				String code="m"+i;
				BigDecimal GhTarget=BigDecimal.ZERO;
				GhTarget=NumberUtils.getBD(data.get(code+"GhTarget")).setScale(2,BigDecimal.ROUND_HALF_UP);
				 data.put(code+"GhTarget", GhTarget);
				
				BigDecimal GhCom=BigDecimal.ZERO;
				GhCom=NumberUtils.getBD(data.get(code+"GhCom")).setScale(2,BigDecimal.ROUND_HALF_UP);
				 data.put(code+"GhCom",GhCom );
				
				data.put(code+"GhComRate" ,NumberUtils.div(NumberUtils.mul(GhCom,new BigDecimal("100")),GhTarget).setScale(2,BigDecimal.ROUND_HALF_UP));
				
				BigDecimal XsCom=BigDecimal.ZERO;
				XsCom=NumberUtils.getBD(data.get(code+"XsCom")).setScale(2,BigDecimal.ROUND_HALF_UP);
				 data.put(code+"XsCom",XsCom );
				
				BigDecimal XsTarget=BigDecimal.ZERO;
				XsTarget=NumberUtils.getBD(data.get(code+"XsTarget")).setScale(2,BigDecimal.ROUND_HALF_UP);
				 data.put(code+"XsTarget", XsTarget);
				 
				 data.put(code+"XsComRate",NumberUtils.div(NumberUtils.mul(XsCom,new BigDecimal("100")),XsTarget).setScale(2,BigDecimal.ROUND_HALF_UP));
				 
				 data.put(code+"SupRateB",NumberUtils.div(NumberUtils.mul(XsCom,new BigDecimal("100")),GhCom).setScale(2,BigDecimal.ROUND_HALF_UP));
				 
				 BigDecimal GhSup=BigDecimal.ZERO;
				 GhSup=NumberUtils.getBD(data.get(code+"GhSup")).setScale(2,BigDecimal.ROUND_HALF_UP);
				 data.put(code+"GhSup",GhSup);
					 
				 BigDecimal XsSup=BigDecimal.ZERO;
				 XsSup=NumberUtils.getBD(data.get(code+"XsSup")).setScale(2,BigDecimal.ROUND_HALF_UP);
				 data.put(code+"XsSup", XsSup);
				 
				 data.put(code+"SupRateL",NumberUtils.div(NumberUtils.mul(XsSup,new BigDecimal("100")),GhSup).setScale(2,BigDecimal.ROUND_HALF_UP));
			}
			// The total row is appended after every project row, which getOptions relies on when
			// it collects project names before reaching it; its oid is "999".
			lists.add(data);
		}
		return lists;
	}
	
	/**
	 * Codes of the four output items, written in this order.
	 */
	private static final String[] SALEVALUEFIELDS={"totalAmount","totalArea","currentAmount" , "currentArea"};
	/**
	 * Writes a JSON array of four code-and-value items straight to the response.
	 * findmatchingAnalysis is called twice with the same conditions map, first with scheme "2",
	 * whose sums become the amount figures, then with scheme "1", whose sums from the same
	 * totalAmount and haveTotalAmount keys become the area figures.
	 */
	public void getAnnualCompanySaleValue() throws BfpException{
		List dataList = new ArrayList();
		// 描述：取报表过滤条件
		Map<String, String> conds=new HashMap();
		String  fromPortal=getParameter("fromPortal");
		if (StringUtils.isNotEmpty(fromPortal)&&fromPortal.equals("true")) {
			String  companyOid=getParameter("company");
			String project=getParameter("project");
			companyOid="_DefaultCompanyOId".equals(companyOid)?"集团":companyOid;
			String  year=getParameter("year");
			conds=CollectionUtils.map().put("company", companyOid).put("year", year)
			.put("project", project).get();
		}
		else{
			List<ReportQueryData> conditions =(List<ReportQueryData>)getBfpActivityContext().get("queryDataList");
		    // Outside the portal the filters come from the conditions stored by the last query,
		    // with the default company marker replaced by "集团".
		    conds = toParameterMap(conditions);
		    if("_DefaultCompanyOId".equals(conds.get("company"))){
		    	conds.put("company", "集团");
		    }
		}
	    Page page = getPager();
	    BigDecimal totalAmount=BigDecimal.ZERO;
	    BigDecimal haveTotalAmount=BigDecimal.ZERO;
	    conds.put("scheme", "2");
		List paramList = new ArrayList();
	    paramList.add(new ServiceParam(conds, Map.class));
	    paramList.add(new ServiceParam(Integer.valueOf(page.getPageSize()), Integer.TYPE));
	    paramList.add(new ServiceParam(Integer.valueOf(page.getCurrentPage()), Integer.TYPE));
	    Map<String, Object> result = (Map)InvokeCtrlService("findmatchingAnalysis", paramList);
	    List rows=(List)result.get("rows");
	    
	    // When the saleBoard.chengTouVersion setting is "true", the current amount and area are
	    // replaced by the totals after both queries.
	    String chengtou = PropertiesUtil.getHwtwebParameter("saleBoard.chengTouVersion");
	    if((rows!=null)&&(!rows.isEmpty())){
	    	for(int i=0;i<rows.size();i++){
	    		Map item=(Map)rows.get(i);
	    		totalAmount = NumberUtils.getBD(item.get("totalAmount")).add(totalAmount);
	    		haveTotalAmount  = NumberUtils.getBD(item.get("haveTotalAmount")).add(haveTotalAmount);
	    	}
	    }
	    BigDecimal totalArea=BigDecimal.ZERO;;
	    BigDecimal haveTotalArea=BigDecimal.ZERO;
	    conds.put("scheme", "1");
	    paramList = new ArrayList();
	    paramList.add(new ServiceParam(conds, Map.class));
	    paramList.add(new ServiceParam(Integer.valueOf(page.getPageSize()), Integer.TYPE));
	    paramList.add(new ServiceParam(Integer.valueOf(page.getCurrentPage()), Integer.TYPE));
	    result = (Map)InvokeCtrlService("findmatchingAnalysis", paramList);
	    rows=(List)result.get("rows");
	    if((rows!=null)&&(!rows.isEmpty())){
	    	for(int i=0;i<rows.size();i++){
	    		Map item=(Map)rows.get(i);
	    		totalArea = NumberUtils.getBD(item.get("totalAmount")).add(totalArea);
	    		haveTotalArea  = NumberUtils.getBD(item.get("haveTotalAmount")).add(haveTotalArea);
	    	}
	    }
	    if("true".equals(chengtou)){
	    	haveTotalArea=totalArea;
	    	haveTotalAmount=totalAmount;
	    }
		// Each value is rounded to two places half-down, so a tie goes toward zero (1.005 becomes
		// 1.00), unlike the half-up rounding in queryDataList.
		for(String field:SALEVALUEFIELDS){
			Map valueItem=new HashMap();
			valueItem.put("code",field);
			if(field.equals("totalAmount"))
			valueItem.put("value", totalAmount.setScale(2,BigDecimal.ROUND_HALF_DOWN).toString());
			else if(field.equals("totalArea"))
				valueItem.put("value", totalArea.setScale(2,BigDecimal.ROUND_HALF_DOWN).toString());
			else if(field.equals("currentAmount"))
				valueItem.put("value", haveTotalAmount.setScale(2,BigDecimal.ROUND_HALF_DOWN).toString());
			else if(field.equals("currentArea"))
				valueItem.put("value", haveTotalArea.setScale(2,BigDecimal.ROUND_HALF_DOWN).toString());
			dataList.add(valueItem);
		}
	    HttpServletResponse rep=getResponse();
	    // Output is sent as text/json in gbk; a write failure is only printed, so the caller
	    // receives no error.
	    rep.setContentType("text/json;charset=gbk");
		try {
			rep.getWriter().println(Jacksons.toJson(dataList));
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * The largest int as page size keeps every row on one page, matching the hidden pager in
	 * getJqGridModel.
	 */
	public int getPageSize(){
		return Integer.MAX_VALUE;
	}
	   
}
