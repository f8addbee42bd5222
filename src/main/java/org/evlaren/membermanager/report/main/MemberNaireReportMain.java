/*
 * Builds a member questionnaire analysis report that declares its filter conditions, fetches rows
 * from the "getMemberNaireAnalysisReport" controller service, and shows them as a pie chart and a
 * grid. queryDataList sends the filters to the service. getOptions takes the rows whose dimension
 * matches the first row's dimension, groups them by a label that includes the rate, and sums their
 * counts into pie slices. setQeruySchemeParam and initComboboxDatas narrow the combobox prompts.
 * They do this by putting a "promptParamCustomWhere" fragment into the activity context before
 * calling the superclass.
 */
package org.evlaren.membermanager.report.main;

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
 * 会员问卷分析报表
 *
 */
public class MemberNaireReportMain extends ReportEChartsMain {

	/**
	 * 取得条件变量
	 * @return 条件变量
	 */
	public List<ReportCondition> getConditionList(){

		// Conditions are appended one after another, and the whole list is returned at the end, so
		// the order of the blocks below is the order of the list.
		List<ReportCondition> conditionList = new ArrayList<>();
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
		// The default is the oid of the company that getCompany() returns.
		condition.setDefalutValue(getCompany().getOid());
		condition.setAdvancedConditio(false);
		conditionList.add(condition);


		condition = new ReportCondition();
		condition.setProperty("questionnaire");
		condition.setLabel("调查问卷");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("MemberQuestionnaireQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		condition.setDefalutValue(getCompany().getOid());
		condition.setAdvancedConditio(false);
		conditionList.add(condition);

		condition = new ReportCondition();

		condition.setProperty("project");
		condition.setLabel("来源项目");
		// The project filter is optional and allows several selections, unlike the required
		// company and questionnaire filters above.
		condition.setNullProperty(true);
		condition.setMulti(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);


		condition = new ReportCondition();

		condition.setProperty("memberLevel");
		condition.setLabel("会员级别");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		condition.setMulti(true);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("MemberLevelQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		condition.setDefalutValue(getCompany().getOid());
		condition.setAdvancedConditio(false);
		conditionList.add(condition);



		condition = new ReportCondition();
		// This condition and the joinDate_LTE condition after it form a lower and an upper bound
		// on join date. Both are type-6 values in yyyy-MM-dd format and appear in the advanced
		// section.
		condition.setProperty("joinDate_GTE");
		condition.setLabel("入会日期");
		condition.setNullProperty(false);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("joinDate_LTE");
		condition.setLabel("至");
		condition.setNullProperty(false);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		

		// The birthday range uses the plain names startDate and endDate rather than the _GTE/_LTE
		// suffixes used for join date and points.
		condition = new ReportCondition();
		condition.setProperty("startDate");
		condition.setLabel("生日");
		condition.setNullProperty(false);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("endDate");
		condition.setLabel("至");
		condition.setNullProperty(false);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		

		// This is a type-3 multi-select condition whose choices come from the memberStatus enum
		// instead of a query schema.
		condition = new ReportCondition();
		condition.setProperty("memberStatus");
		condition.setLabel("会员状态");
		condition.setDataType((short) 3);
		condition.setEnumProperty("memberStatus");
		condition.setMulti(true);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		// codes, names and qs are parallel arrays read with the same index. The loop runs to
		// codes.length, so a shorter names or qs array would throw ArrayIndexOutOfBoundsException.
		String[] codes = {"customerCategory","housePurpose","investmentScope","intentionArea","intentionAmount","incomeLevel","familyStructure",
				"educationLevel","hobby"};
		String[] names = {"客户类型","购房目的","投资范围","面积区间","价格区间","收入层次","家庭结构","教育程度","兴趣爱好"};

		String[] qs = {"CustomerCategoryQuery","HousePurposeQuery","InvestmentScopeQuery","IntentionAreaQuery","IntentionAmountQuery","IncomeLevelQuery","FamilyStructureQuery",
				"EducationLevelQuery","HobbyQuery"};


		// Each pass builds one optional, multi-select combobox condition in the advanced section,
		// backed by the query schema at the same index.
		for(int i=0; i < codes.length ; i++) {


			condition = new ReportCondition();
			condition.setProperty(codes[i]);
			condition.setLabel(names[i]);
			condition.setNullProperty(true);
			condition.setMulti(true);
			condition.setDataType((short) 7);
			variable = new RelativeVariable();
			variable.setCombox(true);
			variable.setQuerySchema(qs[i]);
			variable.setDisplayProperty("name");
			variable.setHiddenProperty("oid");
			condition.setRelativeComp(variable);
			condition.setDefalutValue(getCompany().getOid());
			condition.setAdvancedConditio(true);
			conditionList.add(condition);

		}


		condition = new ReportCondition();
		// The points range is a pair of optional type-2 bounds, point_GTE and point_LTE.
		condition.setProperty("point_GTE");
		condition.setLabel("有效积分");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		
		condition = new ReportCondition();
		condition.setProperty("point_LTE");
		condition.setLabel("至");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);


		return conditionList;

	}

	public boolean isTableEnable() {

		return true;
	}

	/**
	 * Integer.MAX_VALUE puts every row on a single page, which matches the grid setting that turns
	 * the pager off.
	 */
	public int getPageSize() {

		return Integer.MAX_VALUE;
	}

	public Map getOptions(List dataList) throws BfpException {
		String defaultDimension = "";
		Map datas = new LinkedHashMap();
		//初始化 datas
		if(dataList != null && dataList.size() > 0) {
			Map map = (Map)dataList.get(0);
			// The first row's dimension is the only one charted. Rows for other dimensions are
			// skipped here but still reach the table.
			defaultDimension = (String)map.get("dimension");
			int index = 0;
			for(Iterator it = dataList.iterator(); it.hasNext();) {
				

				Map data = (Map)it.next();
				String dimensionV = (String)data.get("dimension");
				// A row with a null dimension would throw NullPointerException here.
				if(dimensionV.equals(defaultDimension)) {
					Integer cnt = (Integer)data.get("cnt");
					String legend = (String)data.get("dimensionValue");
					BigDecimal newRate = (BigDecimal)data.get("rate");
					// A missing rate is treated as zero so that the label can still be built.
					newRate = newRate==null?BigDecimal.ZERO:newRate;


					String newDimensionValue= (String)data.get("dimensionValue");
					newDimensionValue = newDimensionValue==null?"":newDimensionValue;

					// For example, a dimensionValue of "Male" with rate 12.50 becomes "Male 12.5
					// %". A rate of 100 gives "100", because toPlainString undoes the exponent
					// form that stripTrailingZeros produces.
					newDimensionValue += " " + newRate.stripTrailingZeros().toPlainString() + " %";

					// Entries are stored and looked up under the label with the rate.
					Map d = (Map)datas.get(newDimensionValue);

					// The first row for a label creates a slice whose value starts at 0. Later
					// rows with the same label and rate add to that slice.
					if(d == null) {
						d = new LinkedHashMap();
						d.put("value", 0);
						d.put("name", newDimensionValue);
						datas.put(newDimensionValue,d);
					}


					// A null cnt would throw NullPointerException when it is unboxed.
					Integer sum = (Integer)d.get("value");
					sum += cnt;
					d.put("value", sum);
				}

				
				
			}
		}
		// The title is the charted dimension, escaped for the JSON-like text. It stays empty when
		// dataList is null or empty.
		Map title =  Jacksons.toMap("{text:'" + StringUtils.escapeForJson(defaultDimension) +"',x:'center'}");
		Map legend = Jacksons.toMap("{orient:'vertical',left:'left'}");
		// The legend uses the slice labels in insertion order, which matches the name of each
		// series entry.
		legend.put("data", new ArrayList(datas.keySet()));
		Map tooltip = Jacksons.toMap("{trigger:'item',formatter:'{a} <br/>{b} : {c} ({d}%)'}");

		getHelper().setTitle(title).setLegend(legend).setTooltip(tooltip).setToolbox(true, true, null, true, true);

		// A pie series is added only when at least one row matched the dimension, so empty data
		// yields a chart with a title and legend but no series.
		if(datas.size() > 0) {
			Map serie = Jacksons.toMap("{name:'" + StringUtils.escapeForJson(defaultDimension) + "',type:'pie',radius:'55%',center:['50%','50%']}");
			Map itemStyle = Jacksons.toMap("{emphasis:{shadowBlur:2,shadowOffsetX:0,shadowColor:'rgba(0, 0, 0, 0.5)'}}");
			serie.put("itemStyle", itemStyle);
			serie.put("data", new ArrayList(datas.values()));
			getHelper().addSerie(serie);


		}
		Map cdata = new LinkedHashMap();
		cdata.put("rows", dataList);
		getHelper().getOption().put("backgroundColor","#fff");

		// The returned value is the option map held by the helper, with all of the settings above
		// applied.
		return getHelper().getOption();
	}

	/**
	 * The grid has four columns: dimension, dimension value, count and a rate formatted with two
	 * decimals. The numeric columns are right-aligned.
	 */
	public List<ReportQueryTitle> getTableTitle(){
		List<ReportQueryTitle> list = new ArrayList<>();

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

	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {

		// The report conditions become a parameter map, and the pc flag is added before the map is
		// passed to the service as a single Map argument.
		Map cond = toParameterMap(queryDataList);
		cond.put("pc", "true");
		List paramList = new ArrayList(); 
		paramList.add(new ServiceParam(cond,Map.class));
		List list = (List)this.InvokeCtrlService("getMemberNaireAnalysisReport", paramList);
		return list;
	}

	@Override
	public void setQeruySchemeParam() throws BfpException
	{
		// component names the prompt being filled. company and project are the values the user has
		// chosen so far.
		String component = super.getParameter("component");
		String company = super.getParameter("company");
		String project = super.getParameter("project");

		String sqlquestionnaire = "";
		String questionnaireoid = "";

		if("project".equals(component))
		{			
			// The project prompt is limited to the chosen company only when a company is given.
			// Otherwise no fragment is set.
			if(!StringUtils.isEmpty(company))
			{	
				super.getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder()
				.append(" and ProjectVO.company.oid='") 
				.append(escapeSql(company))
				.append("' ")
				.toString());
			}
		}
		else if("questionnaire".equals(component))
		{

			if(!StringUtils.isEmpty(project))
			{
			    // This finds the questionnaires linked to the project's sale parameters.
			    sqlquestionnaire = "select FQuestionnAireOid from tProjectSaleParameter par,TProjectSaleParameterQuestionnAire parline where par.foid=parline.FProjectSaleParameterOid and par.fproject='" + escapeSql(project) + "' ";
				List lstquestionnaire = findBySQL(sqlquestionnaire);
				
				if (lstquestionnaire.size() > 0){
					for (Iterator it = lstquestionnaire.iterator(); it.hasNext();)
					{				
					    // This joins the first column of each row into a comma-separated string
					    // with a trailing comma, such as "a,b,", which commaStrToSqlInValue then
					    // turns into the IN list.
					    questionnaireoid = questionnaireoid + ((List)it.next()).get(0) + ",";
					}  
				}

				
				super.getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder()
				.append(" and QuestionnaireVO.oid in ") 
				.append(StringUtils.commaStrToSqlInValue(questionnaireoid))
				.toString());	
			}
			else
			{
				// Without a project, the questionnaire prompt falls back to limiting by the chosen
				// company.
				super.getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder()
				.append(" and QuestionnaireVO.company.oid='") 
				.append(escapeSql(company))
				.append("' ")
				.toString());	
			}
		}
		
		// The superclass is called last so the fragment is already in the context when the base
		// class builds the prompt query.
		super.setQeruySchemeParam();;
	}

	/**
	 * 转义字符串中的单引号，用于拼接到引号内的查询条件
	 */
	private static String escapeSql(String value)
	{
		// Each single quote is doubled so that the value stays inside its quoted literal; for
		// example, O'Neil becomes O''Neil. A null value is returned as null.
		return value == null ? null : value.replace("'", "''");
	}
	
	@Override
    public JSONObject getJqGridModel(JSONObject params) throws BfpException{

		// The grid starts from the base settings and then overrides selection, paging, row numbers
		// and footer.
		JSONObject setting = super.getJqGridModel(params);

        setting.put("multiselect", false);//不显示选择框
        setting.put("pager",false);//不显示pager
        setting.put("rownumbers",true);//显示行号
        setting.put("footer", false);//不显示footer
        return setting;
    }
	
	@Override
	protected List initComboboxDatas(String property,MQueryScheme queryScheme) throws BfpException{
		// For the questionnaire combobox, the company filter is turned off and only questionnaires
		// with status 3 are listed.
		if (property.equals("questionnaire")){
			queryScheme.setValue("noCompany", true);
			super.getBfpActivityContext().put("promptParamCustomWhere", " and QuestionnaireVO.status=3");
		}
		
		// All properties, including questionnaire after its adjustments, are loaded by the
		// superclass.
		return super.initComboboxDatas(property, queryScheme);
	}
}
