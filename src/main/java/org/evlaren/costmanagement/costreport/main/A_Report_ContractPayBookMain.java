/*
 * Supplies the search form, column layout and data query for a contract payment report.
 * getConditionList builds the condition fields, and its year and month defaults are recomputed
 * from the clock on every call. getTableTitle lists thirteen result columns in display order.
 * queryDataList passes the submitted condition values to a stored procedure through the inherited
 * findBySql, binding them only by position. The three methods share no state, and each call builds
 * new lists.
 */
package org.evlaren.costmanagement.costreport.main;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MClass;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportBaseMain;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;

/**
 * 合同付款台账报表
 */
public class A_Report_ContractPayBookMain extends ReportBaseMain implements IA_Report_ContractPayBookMain {

	/**
	 * 获得主实体类代码
	 */
	public String getMClassCode() {
		// Returns null, not an entity class code; the report's rows come from the procedure call
		// in queryDataList.
		return null;
	}

	/**
	 * 根据对象编码获取实例对象
	 */
	public MClass getMClass(String mClassCode) {
		// Returns null for every code passed in, including a null code.
		return null;
	}

	/**
	 * 获取该报表业务方法代码
	 */
	public String getMActivityCode() {
		// The procedure called in queryDataList uses this same code with a p_ prefix.
		return "A_Report_ContractPayBook";
	}

	/**
	 * 获取详细查询条件
	 */
	public List getConditionList() {

		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		RelativeVariable variable =null;

		//公司  OrgUnit
		condition = new ReportCondition();
		condition.setProperty("orgUnitOid");
		condition.setLabel("公司");
		condition.setNullProperty(true);
		// Type 7 is set on each condition in this method that carries a RelativeVariable lookup;
		// the free-text and year/month fields use 2, and the sign-date pair uses 6.
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		// Company and project lookups set combox true, while the provider and contract-category
		// lookups further down set it false; all four use name as displayProperty and code as
		// hiddenProperty.
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		conditionList.add(condition);

		//  项目  ProjectValiaQ 
		condition = new ReportCondition();
		condition.setProperty("projectOid");
		condition.setLabel("项目");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaQ");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		conditionList.add(condition);
		
		//——年
		condition = new ReportCondition();
		condition.setProperty("year");
		condition.setLabel("年");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		// The default year comes from the JVM clock in its default time zone, formatted as four
		// digits. It is stored as the default value and is also used to mark the selected option.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
		Date d =new Date(System.currentTimeMillis());
		String y =sdf.format(d);
		condition.setDefalutValue(y);
		StringBuffer ycomp =new StringBuffer();
		ycomp.append("<select style='width:100px' name='year'>");
		// The loop lists 2000 through 2030 inclusive, which is 31 options. If the current year is
		// outside that range, no option is marked selected, so the browser falls back to the first
		// one.
		for(int i=2000;i<=2030;i++){
			if(y.equals(String.valueOf(i))){
				ycomp.append("<option value='"+i+"' selected>"+i+"</option>");
			}else{
				ycomp.append("<option value='"+i+"'>"+i+"</option>");
			}
		}
		ycomp.append("</select>");
		condition.setComp(ycomp.toString());
		conditionList.add(condition);
		
		//——月
		condition = new ReportCondition();
		condition.setProperty("month");
		condition.setLabel("月");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		// "MM" pads to two digits, so the stored default for March is "03", while the option
		// values below are unpadded.
		sdf = new SimpleDateFormat("MM");
		d =new Date(System.currentTimeMillis());
		String m =sdf.format(d);
		condition.setDefalutValue(m);
		StringBuffer mcomp =new StringBuffer();
		mcomp.append("<select style='width:100px' name='month'>");
		for(int i=1;i<=12;i++){
			// Removing one leading zero lines the padded month up with the option values: "03"
			// becomes "3" and matches i=3, while "10" to "12" have no leading zero and compare
			// unchanged.
			if(m.replaceFirst("^0", "").equals(String.valueOf(i))){
				mcomp.append("<option value='"+i+"' selected>"+i+"</option>");
			}else{
				mcomp.append("<option value='"+i+"'>"+i+"</option>");
			}
		}
		mcomp.append("</select>");
		condition.setComp(mcomp.toString());
		conditionList.add(condition);

		
		//合同编码    contractId
		condition = new ReportCondition();
		condition.setProperty("contractId");
		condition.setLabel("合同编码");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		conditionList.add(condition);
		
		//合同名称    #title
		condition = new ReportCondition();
		condition.setProperty("title");
		condition.setLabel("合同名称");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		conditionList.add(condition);	
		
		//乙方单位 partBOid  ValidProviderQuery
		condition = new ReportCondition();
		// Same lookup pattern as company and project, but with combox false and the provider query
		// schema.
		condition.setProperty("partBOid");
		condition.setLabel("乙方单位");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(false);
		variable.setQuerySchema("ValidProviderQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		conditionList.add(condition);


		// 合同类别
		condition = new ReportCondition();
		condition.setProperty("conTypeOid");
		condition.setLabel("合同类别");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable =new RelativeVariable();
		variable.setCombox(false);
		variable.setQuerySchema("ContractCatalogQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		conditionList.add(condition);

		// 合同日期signDate
		condition = new ReportCondition();
		// The sign-date range uses two separate conditions, start and end, each with type 6; the
		// second is labelled only "至".
		condition.setProperty("signDateStart");
		condition.setLabel("合同日期");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		conditionList.add(condition);
		condition = new ReportCondition();
		condition.setProperty("signDateEnd");
		condition.setLabel("至");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		conditionList.add(condition);
		
		// 备注   #remark
		condition = new ReportCondition();
		condition.setProperty("remark");
		condition.setLabel("备注");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		conditionList.add(condition);	

		return conditionList;
	}

	/**
	 * 获取列表格式
	 */
	public List getTableTitle() {

		// Titles are added in the order the columns appear. Text columns align left, category and
		// date align middle, and the money columns right.
		List list = new ArrayList();
		ReportQueryTitle title = null;

		// 项目名称	project
		title = new ReportQueryTitle();
		title.setName("project");
		title.setAlign("left");
		title.setDisplay("项目名称");
		title.setWidth(150);
		list.add(title);

		// 合同编号	contractId
		title = new ReportQueryTitle();
		title.setName("contractId");
		title.setAlign("left");
		title.setDisplay("合同编号");
		title.setWidth(100);
		list.add(title);
		
		// 合同名称	title
		title = new ReportQueryTitle();
		title.setName("title");
		title.setAlign("left");
		title.setDisplay("合同名称");
		title.setWidth(200);
		list.add(title);
		
		// 合同类别	conType
		title = new ReportQueryTitle();
		title.setName("conType");
		title.setAlign("middle");
		title.setDisplay("合同类别");
		title.setWidth(100);
		list.add(title);
		
		// 合同签订时间	signDate
		title = new ReportQueryTitle();
		title.setName("signDate");
		title.setAlign("middle");
		title.setDisplay("合同日期");
		title.setWidth(70);
		list.add(title);
		
		// 乙方单位partB
		title =new ReportQueryTitle();
		title.setName("partB");
		title.setAlign("left");
		title.setDisplay("乙方单位");
		title.setWidth(100);
		list.add(title);

		// 甲方单位partA
		title =new ReportQueryTitle();
		title.setName("partA");
		title.setAlign("left");
		title.setDisplay("甲方单位");
		title.setWidth(100);
		list.add(title);
		
		// 合同总额	totalContract
		title = new ReportQueryTitle();
		title.setName("totalContract");
		title.setAlign("right");
		title.setDisplay("合同总额");
		title.setWidth(110);
		list.add(title);
		
		// 累计完成量	succeAmount
		title = new ReportQueryTitle();
		title.setName("succeAmount");
		title.setAlign("right");
		title.setDisplay("累计完成量");
		title.setWidth(110);
		list.add(title);
		
		// 按合同本月应付款	monthShouldPay
		title = new ReportQueryTitle();
		title.setName("monthShouldPay");
		title.setAlign("right");
		title.setDisplay("按合同本月应付款（元）");
		title.setWidth(140);
		list.add(title);
		
		// 按合同累计应付款	totalShouldPay
		title = new ReportQueryTitle();
		title.setName("totalShouldPay");
		title.setAlign("right");
		title.setDisplay("按合同累计应付款（元）");
		title.setWidth(140);
		list.add(title);
		
		// 截至到本月实付款	totalPaid
		title = new ReportQueryTitle();
		title.setName("totalPaid");
		title.setAlign("right");
		title.setDisplay("截至到本月实付款（元）");
		title.setWidth(140);
		list.add(title);
		
		// 备注	remark
		title = new ReportQueryTitle();
		title.setName("remark");
		title.setAlign("left");
		title.setDisplay("备注");
		title.setWidth(200);
		list.add(title);
		
		return list;
	}

	/**
	 * 以查询条件值为参数调用存储过程 p_Report_ContractPayBook
	 */
	@SuppressWarnings("unchecked")
	public List<Map<String,Object>> queryDataList(List queryDataList) throws BfpException {

		StringBuffer condition = new StringBuffer("");
		List<Object> params = new ArrayList<Object>();

		// Each query value adds one "?" placeholder and one bound parameter, in list order. With
		// three values the text grows to "?,?,?,", and deleteCharAt drops the trailing comma to
		// give "?,?,?".
		if (queryDataList != null && !queryDataList.isEmpty()) {
			// The unchecked cast assumes every element is a ReportQueryData; any other element
			// throws ClassCastException inside the loop.
			for (ReportQueryData queryData : (List<ReportQueryData>) queryDataList) {
				// 查询条件值作为参数绑定
				condition.append("?,");
				// String.valueOf turns each value into text, and turns a null value into the
				// four-letter text "null", so every parameter passed is a String.
				params.add(String.valueOf(queryData.getQueryValue()));
			}
			condition.deleteCharAt(condition.length() - 1);
		}
		// For a null or empty list, the statement is the procedure name followed by a space with
		// no arguments, and an empty parameter array is passed.
		return findBySql("EXEC p_Report_ContractPayBook "+condition, params.toArray());
	}
}
