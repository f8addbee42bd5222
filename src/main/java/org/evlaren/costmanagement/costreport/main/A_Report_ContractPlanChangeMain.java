/*
 * Supplies the search form, a two-level column header and the data query for a contract plan
 * change report. getConditionList builds the same eleven conditions as the payment ledger report,
 * but in a different order and with different labels for the supplier and sign-date fields.
 * getTableTitle returns seven single columns that span both header rows, followed by three group
 * headers: the current period (本期), the previous period (上期) and their difference. Each group
 * header holds its own sub-columns. queryDataList passes the condition values positionally to a
 * stored procedure through findBySql. The methods share no state, and every call builds new lists.
 */
package org.evlaren.costmanagement.costreport.main;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MClass;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportBaseMain;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;

/**
 * 合同合约规划变动报表
 */
public class A_Report_ContractPlanChangeMain extends ReportBaseMain implements IA_Report_ContractPlanChangeMain {

	/**
	 * 获得主实体类代码
	 */
	@Override
	public String getMClassCode() {
		// Returns null, not an entity class code; rows come from the procedure call in
		// queryDataList.
		return null;
	}

	/**
	 * 根据对象编码获取实例对象
	 */
	@Override
	public MClass getMClass(String mClassCode) {
		// Returns null whatever code is passed in.
		return null;
	}

	/**
	 * 获取该报表业务方法代码
	 */
	@Override
	public String getMActivityCode() {
		// The procedure in queryDataList is named with this same code plus a p_ prefix.
		return "A_Report_ContractPlanChange";
	}

	/**
	 * 获取详细查询条件
	 */
	@Override
	public List getConditionList() {

		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		RelativeVariable variable =null;

		//公司  OrgUnit
		condition = new ReportCondition();
		condition.setProperty("orgUnitOid");
		condition.setLabel("公司");
		condition.setNullProperty(true);
		// Type 7 is set on each condition here that has a RelativeVariable lookup; the text and
		// year/month fields use 2, and the sign-date pair uses 6.
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		// Company and project lookups set combox true, while the contract-category and supplier
		// lookups below set it false.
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
		// The default year is read from the JVM clock in its default time zone as four digits. It
		// serves both as the default value and as the option to mark selected.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
		Date d =new Date(System.currentTimeMillis());
		String y =sdf.format(d);
		condition.setDefalutValue(y);
		StringBuffer ycomp =new StringBuffer();
		ycomp.append("<select style='width:100px' name='year'>");
		// Options run from 2000 to 2030 inclusive, 31 in all. If the current year is outside that
		// range, no option is marked selected.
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
		// "MM" yields a padded month such as "03"; that padded text is stored as the default,
		// while the option values are unpadded.
		sdf = new SimpleDateFormat("MM");
		d =new Date(System.currentTimeMillis());
		String m =sdf.format(d);
		condition.setDefalutValue(m);
		StringBuffer mcomp =new StringBuffer();
		mcomp.append("<select style='width:100px' name='month'>");
		for(int i=1;i<=12;i++){
			// Stripping one leading zero turns "03" into "3" so it matches option 3; "10" to "12"
			// pass through unchanged.
			if(m.replaceFirst("^0", "").equals(String.valueOf(i))){
				mcomp.append("<option value='"+i+"' selected>"+i+"</option>");
			}else{
				mcomp.append("<option value='"+i+"'>"+i+"</option>");
			}
		}
		mcomp.append("</select>");
		condition.setComp(mcomp.toString());
		conditionList.add(condition);
		
		// 合同类别
		condition = new ReportCondition();
		// In this report the contract category condition comes before contract code and name,
		// which is a different order from the payment ledger report's form.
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
		
		// 合同编码    contractId
		condition = new ReportCondition();
		condition.setProperty("contractId");
		condition.setLabel("合同编码");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		conditionList.add(condition);
		
		// 合同名称    #title
		condition = new ReportCondition();
		condition.setProperty("title");
		condition.setLabel("合同名称");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		conditionList.add(condition);	
		
		// 供应商 partBOid  ValidProviderQuery
		condition = new ReportCondition();
		// Same partBOid property and ValidProviderQuery lookup as the ledger report, labelled 供应商
		// here instead of 乙方单位.
		condition.setProperty("partBOid");
		condition.setLabel("供应商");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(false);
		variable.setQuerySchema("ValidProviderQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		conditionList.add(condition);
		
		// 签订日期signDate
		condition = new ReportCondition();
		// The sign-date range is two separate conditions of type 6, start then end, with the
		// second labelled "至".
		condition.setProperty("signDateStart");
		condition.setLabel("签订日期");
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
	@SuppressWarnings("unchecked")
	public List getTableTitle() {

		// The header is a flat list. Single columns set rowSpan 2 to fill both header rows. Group
		// titles set colSpan instead and carry their sub-columns in mergerColums.
		List list = new ArrayList();
		ReportQueryTitle title = null;
		// t holds each sub-column while title holds the enclosing group, so both are live at once
		// while a group is being built.
		ReportQueryTitle t =null;
		List mergerColums;

		// 项目名称 project
		title = new ReportQueryTitle();
		title.setName("project");
		title.setAlign("left");
		title.setDisplay("项目名称");
		title.setWidth(150);
		title.setRowSpan(2);
		list.add(title);
		
		// 合同编号	contractId
		title = new ReportQueryTitle();
		title.setName("contractId");
		title.setAlign("left");
		title.setDisplay("合同编号");
		title.setWidth(100);
		title.setRowSpan(2);
		list.add(title);
		
		// 合同名称	title
		title = new ReportQueryTitle();
		title.setName("title");
		title.setAlign("left");
		title.setDisplay("合同名称");
		title.setWidth(200);
		title.setRowSpan(2);
		list.add(title);
		
		// 合同类别	conType
		title = new ReportQueryTitle();
		title.setName("conType");
		title.setAlign("middle");
		title.setDisplay("合同类别");
		title.setWidth(100);
		title.setRowSpan(2);
		list.add(title);
		
		// 供应商   partB
				title =new ReportQueryTitle();
				// The supplier column comes before the sign date here, whereas the ledger report
				// puts the sign date first.
				title.setName("partB");
				title.setAlign("left");
				title.setDisplay("供应商");
				title.setWidth(100);
				title.setRowSpan(2);
				list.add(title);
		
		// 合同签订时间	signDate
		title = new ReportQueryTitle();
		title.setName("signDate");
		title.setAlign("middle");
		title.setDisplay("签订日期");
		title.setWidth(70);
		title.setRowSpan(2);
		list.add(title);
		
		// 合同金额  contractAmount
		title =new ReportQueryTitle();
		title.setName("contractAmount");
		title.setAlign("right");
		title.setDisplay("合同金额");
		title.setWidth(110);
		title.setRowSpan(2);
		list.add(title);
		
		// 本期合约规划
		title = new ReportQueryTitle();
		// The group header has its own name and width, but its figures are shown in the four
		// sub-columns attached below.
		title.setName("cPlan_thisM");
		title.setAlign("right");
		title.setDisplay("本期合约规划");
		title.setWidth(110);
		// The span of 4 equals the number of sub-titles added to mergerColums below; adding or
		// removing a sub-column needs this span changed to match.
		title.setColSpan(4);
		
		// A new list is created for each group, so the groups keep separate sub-columns even if
		// setMergerColums holds on to the reference it is given.
		mergerColums =new ArrayList();
		
		t =new ReportQueryTitle();
		t.setName("planAmount_thisM");
		t.setAlign("right");
		t.setDisplay("合约规划");
		t.setWidth(110);
		mergerColums.add(t);
		
		t =new ReportQueryTitle();
		t.setName("alterationAmount_thisM");
		t.setAlign("right");
		t.setDisplay("合同变更");
		t.setWidth(110);
		mergerColums.add(t);
		
		t =new ReportQueryTitle();
		t.setName("estimateAmount_thisM");
		t.setAlign("right");
		t.setDisplay("变更预估");
		t.setWidth(110);
		mergerColums.add(t);
		
		t =new ReportQueryTitle();
		t.setName("balance_thisM");
		t.setAlign("right");
		t.setDisplay("规划余量");
		t.setWidth(110);
		mergerColums.add(t);
		
		title.setMergerColums(mergerColums);
		// After all three groups are added, the list holds ten top-level entries: seven single
		// columns and three groups. That gives 7+4+4+2 = 17 data columns.
		list.add(title);
		
		// 上期合约规划
		title = new ReportQueryTitle();
		// Mirrors the current-period group, with every sub-column name ending in _lastM instead of
		// _thisM.
		title.setName("cPlan_lastM");
		title.setAlign("right");
		title.setDisplay("上期合约规划");
		title.setWidth(110);
		title.setColSpan(4);
				
		mergerColums =new ArrayList();
				
		t =new ReportQueryTitle();
		t.setName("planAmount_lastM");
		t.setAlign("right");
		t.setDisplay("合约规划");
		t.setWidth(110);
		mergerColums.add(t);
				
		t =new ReportQueryTitle();
		t.setName("alterationAmount_lastM");
		t.setAlign("right");
		t.setDisplay("合同变更");
		t.setWidth(110);
		mergerColums.add(t);
				
		t =new ReportQueryTitle();
		t.setName("estimateAmount_lastM");
		t.setAlign("right");
		t.setDisplay("变更预估");
		t.setWidth(110);
		mergerColums.add(t);
				
		t =new ReportQueryTitle();
		t.setName("balance_lastM");
		t.setAlign("right");
		t.setDisplay("规划余量");
		t.setWidth(110);
		mergerColums.add(t);
				
		title.setMergerColums(mergerColums);
		list.add(title);
		
		// 差异
		title = new ReportQueryTitle();
		title.setName("diffence");
		title.setAlign("right");
		title.setDisplay("差异");
		title.setWidth(110);
		// The span of 2 matches the two sub-columns below: plan amount and balance only, with no
		// change or estimate columns.
		title.setColSpan(2);
						
		mergerColums =new ArrayList();
						
		t =new ReportQueryTitle();
		t.setName("diffPlanAmount");
		t.setAlign("right");
		t.setDisplay("合约规划");
		t.setWidth(110);
		mergerColums.add(t);
						
		t =new ReportQueryTitle();
		t.setName("diffBalance");
		t.setAlign("right");
		t.setDisplay("规划余量");
		t.setWidth(110);
		mergerColums.add(t);
						
		title.setMergerColums(mergerColums);
		list.add(title);
		
		return list;
	}

	/**
	 * 以查询条件值为参数调用存储过程 p_Report_ContractPlanChange
	 */
	@SuppressWarnings({"rawtypes", "unchecked"})
	public List queryDataList(List queryDataList) throws BfpException {

		StringBuffer condition = new StringBuffer("");
		List<Object> params = new ArrayList<Object>();

		// Each value adds one "?" and one bound parameter in list order, so three values give
		// "?,?,?," before the trailing comma is removed.
		if (queryDataList != null && !queryDataList.isEmpty()) {
			// The unchecked cast expects ReportQueryData elements only; any other element throws
			// ClassCastException here.
			for (ReportQueryData queryData : (List<ReportQueryData>) queryDataList) {
				// 查询条件值作为参数绑定
				condition.append("?,");
				// String.valueOf makes every parameter a String, and a null value becomes the text
				// "null".
				params.add(String.valueOf(queryData.getQueryValue()));
			}
			condition.deleteCharAt(condition.length() - 1);
		}
		// A null or empty list leaves only the procedure name and a trailing space, called with an
		// empty parameter array.
		return findBySql("EXEC p_Report_ContractPlanChange "+condition, params.toArray());
	}
}
