/*
 * Defines a contract settlement ledger report in three parts: getConditionList builds the filter
 * conditions offered to the user, getTableTitle builds a two-row column header, and queryDataList
 * fetches the rows by running the stored procedure p_Report_ContractSettleBook with the submitted
 * values as bound parameters. The class keeps no fields, so no method depends on another having
 * run first. Each call builds new lists from scratch. getMActivityCode returns a fixed code, while
 * getMClassCode and getMClass return null.
 */
package org.evlaren.costmanagement.costreport.main;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MClass;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportBaseMain;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;

/**
 * Has no fields; every result is rebuilt on each call from literals and from the argument passed
 * in.
 */
public class A_Report_ContractSettleBookMain extends ReportBaseMain implements IA_Report_ContractSettleBookMain {
	
	//定义主类编码（分录）
	public String getMClassCode() {
		// Returns null, and getMClass also returns null whatever code it is given.
		return null;
	}
	//定义主类（分录）
	public MClass getMClass(String mClassCode){
		return null;
	}

	//定义副类编码
	public String getMActivityCode() {
		// This fixed code has the same stem as the stored procedure that queryDataList executes.
		return "A_Report_ContractSettleBook";
	}
	

	//设置条件对象
	public List getConditionList() {
		// Conditions are added in display order, and the list is returned as a raw List.
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		
		// Both locals are reused across blocks, so each block must create new objects before
		// calling setters; otherwise it would change entries already in the list.
		ReportCondition reportCondition = null;
		RelativeVariable variable = null;
		
		//公司
		reportCondition = new ReportCondition();
		reportCondition.setProperty("orgUnitOid");
		reportCondition.setLabel("公司");
		reportCondition.setNullProperty(true);
		// The same short data type code is passed for each condition backed by a lookup:
		// orgUnitOid, projectOid, partBOid and conTypeOid.
		reportCondition.setDataType((short) 7);
		//设置关联查询参数
		variable = new RelativeVariable();
		// With the combo flag set to true, the lookup reads from the named query schema, shows the
		// name property and keeps the code property.
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		reportCondition.setRelativeComp(variable);
		conditionList.add(reportCondition);
		
		//项目
		reportCondition = new ReportCondition();
		reportCondition.setProperty("projectOid");
		reportCondition.setLabel("项目");
		reportCondition.setNullProperty(true);
		reportCondition.setDataType((short) 7);
		//设置关联查询参数
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaQ");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		reportCondition.setRelativeComp(variable);
		conditionList.add(reportCondition);
		
		//合同编号
		reportCondition = new ReportCondition();
		// Contract code and title take no relative component, so they are plain input conditions.
		reportCondition.setProperty("contractId");
		reportCondition.setLabel("合同编码");
		reportCondition.setNullProperty(true);
		reportCondition.setDataType((short) 2);
		conditionList.add(reportCondition);
		
		//合同名称
		reportCondition = new ReportCondition();
		reportCondition.setProperty("title");
		reportCondition.setLabel("合同名称");
		reportCondition.setNullProperty(true);
		reportCondition.setDataType((short) 2);
		conditionList.add(reportCondition);
		
		//乙方单位
		reportCondition = new ReportCondition();
		reportCondition.setProperty("partBOid");
		reportCondition.setLabel("乙方单位");
		reportCondition.setNullProperty(true);
		reportCondition.setDataType((short) 7);
		
		//设置关联查询参数
		variable = new RelativeVariable();
		variable.setCombox(false);	//为false时，表示不是下拉框，用关联框显示
		variable.setQuerySchema("ValidProviderQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		reportCondition.setRelativeComp(variable);
		conditionList.add(reportCondition);
		
		//合同类别
		reportCondition = new ReportCondition();
		reportCondition.setProperty("conTypeOid");
		reportCondition.setLabel("合同类别");
		reportCondition.setNullProperty(true);
		reportCondition.setDataType((short) 7);
		//设置关联查询参数
		variable = new RelativeVariable();
		variable.setCombox(false);
		variable.setQuerySchema("ContractCatalogQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		reportCondition.setRelativeComp(variable);
		conditionList.add(reportCondition);
		
		//合同日期（起，至）
		reportCondition = new ReportCondition();
		// Each date range is split into two conditions added one after the other, start first, so
		// the end condition always comes right after its start.
		reportCondition.setProperty("signDateStart");
		reportCondition.setLabel("合同日期");
		reportCondition.setNullProperty(true);
		reportCondition.setDataType((short) 6);
		conditionList.add(reportCondition);
		reportCondition = new ReportCondition();
		reportCondition.setProperty("signDateEnd");
		reportCondition.setLabel("至");
		reportCondition.setNullProperty(true);
		reportCondition.setDataType((short) 6);
		conditionList.add(reportCondition);
		
		//结算日期（起至）
		reportCondition = new ReportCondition();
		reportCondition.setProperty("settleDateStart");
		reportCondition.setLabel("结算日期");
		reportCondition.setNullProperty(true);
		reportCondition.setDataType((short) 6);
		conditionList.add(reportCondition);
		reportCondition = new ReportCondition();
		reportCondition.setProperty("settleDateEnd");
		reportCondition.setLabel("至");
		reportCondition.setNullProperty(true);
		reportCondition.setDataType((short) 6);
		conditionList.add(reportCondition);
		
		//状态
		reportCondition = new ReportCondition();
		reportCondition.setProperty("status");
		reportCondition.setLabel("状态");
		reportCondition.setNullProperty(true);
		reportCondition.setDataType((short) 2);
		// The status filter supplies its own HTML select through setComp instead of a relative
		// component. Its first option submits -1, and each other option submits its status text.
		String comp = "状态:<select style='width:100px' name='status'>"
			 + "<option  value='-1'>--</option>"
			 + "<option value='已签约'>已签约</option>"
			 + "<option value='已结算'>已结算</option>"
			 + "<option value='已终止'>已终止</option>"
			 + "</select>";
		reportCondition.setComp(comp);
		conditionList.add(reportCondition);
		
		//备注
		reportCondition = new ReportCondition();
		reportCondition.setProperty("remark");
		reportCondition.setLabel("备注");
		reportCondition.setNullProperty(true);
		reportCondition.setDataType((short) 2);
		conditionList.add(reportCondition);
		
		return conditionList;
	}
	
	//设定表头
	public List getTableTitle() {
		// Titles with rowSpan 2 fill both header rows. The two grouped titles each span three
		// columns in the first row and put their sub-columns in the second row.
		List list = new ArrayList();
		ReportQueryTitle title = null;
		ReportQueryTitle mergerColumTitle = null;
		List mergerColums = null;	// 合并列
		
		//状态
		title = new ReportQueryTitle();
		title.setName("status");
		title.setAlign("center");
		title.setDisplay("状态");
		title.setWidth(60);
		title.setRowSpan(2);
		list.add(title);
		//项目名称
		title = new ReportQueryTitle();
		title.setName("project");
		title.setAlign("left");
		title.setDisplay("项目名称");
		title.setWidth(150);
		title.setRowSpan(2);
		list.add(title);
		//合同编码
		title = new ReportQueryTitle();
		title.setName("contractId");
		title.setAlign("left");
		title.setDisplay("合同编号");
		title.setWidth(100);
		title.setRowSpan(2);
		list.add(title);
		//合同名称
		title = new ReportQueryTitle();
		title.setName("title");
		title.setAlign("left");
		title.setDisplay("合同名称");
		title.setWidth(200);
		title.setRowSpan(2);
		list.add(title);
		//乙方单位
		title = new ReportQueryTitle();
		title.setName("partB");
		title.setAlign("left");
		title.setDisplay("乙方单位");
		title.setWidth(100);
		title.setRowSpan(2);
		list.add(title);
		//签订日期
		title = new ReportQueryTitle();
		title.setName("signDate");
		title.setAlign("middle");
		title.setDisplay("签订日期");
		title.setWidth(70);
		title.setRowSpan(2);
		list.add(title);
		//结算金额
		title = new ReportQueryTitle();
		title.setName("settleAmount");
		title.setAlign("right");
		title.setDisplay("结算金额");
		title.setWidth(110);
		title.setRowSpan(2);
		list.add(title);
		//送审金额
		title = new ReportQueryTitle();
		title.setName("reportAmount");
		title.setAlign("right");
		title.setDisplay("送审金额");
		title.setWidth(110);
		title.setRowSpan(2);
		list.add(title);
		//送审日期
		title = new ReportQueryTitle();
		title.setName("reportDate");
		title.setAlign("middle");
		title.setDisplay("送审时间");
		title.setWidth(70);
		title.setRowSpan(2);
		list.add(title);
		//审核情况
		title = new ReportQueryTitle();
		title.setName("reportStatus");
		title.setAlign("middle");
		title.setDisplay("审核情况");
		title.setColSpan(3);
		title.setWidth(70);
		// A new list for each group keeps the first group's three sub-columns apart from the
		// second group's.
		mergerColums = new ArrayList();
		//以下三个为合并列
		//审定金额
		mergerColumTitle = new ReportQueryTitle();
		mergerColumTitle.setName("examineAmount");
		mergerColumTitle.setAlign("right");
		mergerColumTitle.setDisplay("审定金额");
		mergerColumTitle.setWidth(110);
		mergerColums.add(mergerColumTitle);
		//差额
		mergerColumTitle = new ReportQueryTitle();
		mergerColumTitle.setName("balance1");
		mergerColumTitle.setAlign("right");
		mergerColumTitle.setDisplay("差额");
		mergerColumTitle.setWidth(110);
		mergerColums.add(mergerColumTitle);
		//差率
		mergerColumTitle = new ReportQueryTitle();
		mergerColumTitle.setName("balanceRatio1");
		mergerColumTitle.setAlign("right");
		mergerColumTitle.setDisplay("差率%");
		mergerColumTitle.setWidth(60);
		mergerColums.add(mergerColumTitle);
		// The sub-columns are attached to their group title and set no row or column span of their
		// own.
		title.setMergerColums(mergerColums);
		list.add(title);
		
		//复核
		title = new ReportQueryTitle();
		// Uses the same name and display text as the first group, so the two groups differ only in
		// their sub-column names: checkAmount, balance2 and balanceRatio2.
		title.setName("reportStatus");
		title.setAlign("middle");
		title.setDisplay("审核情况");
		title.setWidth(70);
		title.setColSpan(3);
		mergerColums = new ArrayList();
		
		//复核金额
		mergerColumTitle = new ReportQueryTitle();
		mergerColumTitle.setName("checkAmount");
		mergerColumTitle.setAlign("right");
		mergerColumTitle.setDisplay("复核金额");
		mergerColumTitle.setWidth(110);
		mergerColums.add(mergerColumTitle);
		//差额
		mergerColumTitle = new ReportQueryTitle();
		mergerColumTitle.setName("balance2");
		mergerColumTitle.setAlign("right");
		mergerColumTitle.setDisplay("差额");
		mergerColumTitle.setWidth(110);
		mergerColums.add(mergerColumTitle);
		//差率
		mergerColumTitle = new ReportQueryTitle();
		mergerColumTitle.setName("balanceRatio2");
		mergerColumTitle.setAlign("right");
		mergerColumTitle.setDisplay("差率%");
		mergerColumTitle.setWidth(60);
		mergerColums.add(mergerColumTitle);
		title.setMergerColums(mergerColums);
		
		// The second group is added only after its sub-columns are attached, which places both
		// groups in order between reportDate and settleDate.
		list.add(title);
		
		//完成时间
		title = new ReportQueryTitle();
		// After the groups come single columns again. In total the first header row holds 18
		// titles and the second holds 6, which gives 22 data columns: 16 single columns plus 6
		// sub-columns.
		title.setName("settleDate");
		title.setAlign("middle");
		title.setDisplay("完成时间");
		title.setWidth(70);
		title.setRowSpan(2);
		list.add(title);
		//合同总额
		title = new ReportQueryTitle();
		title.setName("totalContract");
		title.setAlign("right");
		title.setDisplay("合同总额");
		title.setWidth(110);
		title.setRowSpan(2);
		list.add(title);
		//扣减费用
		title = new ReportQueryTitle();
		title.setName("adjustAmount");
		title.setAlign("right");
		title.setDisplay("扣减施工单位费用");
		title.setWidth(110);
		title.setRowSpan(2);
		list.add(title);
		//质保金
		title = new ReportQueryTitle();
		title.setName("marginMoney");
		title.setAlign("right");
		title.setDisplay("质保金");
		title.setWidth(110);
		title.setRowSpan(2);
		list.add(title);
		//质保日期
		title = new ReportQueryTitle();
		title.setName("ensureStartDate");
		title.setAlign("middle");
		title.setDisplay("质保期起始时间");
		title.setWidth(70);
		title.setRowSpan(2);
		list.add(title);
		//质保期限
		title = new ReportQueryTitle();
		title.setName("ensureLimit");
		title.setAlign("center");
		title.setDisplay("质保期");
		title.setWidth(60);
		title.setRowSpan(2);
		list.add(title);
		//备注
		title = new ReportQueryTitle();
		title.setName("remark");
		title.setAlign("left");
		title.setDisplay("备注");
		title.setWidth(200);
		title.setRowSpan(2);
		list.add(title);
		
		return list;
	}
	
	//取得查询数据集合
	public List queryDataList(List queryDataList) throws BfpException {
		// Collects one placeholder per entry. For three entries the SQL reads EXEC
		// p_Report_ContractSettleBook ?,?,? and three string parameters are passed.
		StringBuffer condition = new StringBuffer("");
		List<Object> params = new ArrayList<Object>();
		// For a null or empty list no placeholders or parameters are built, and the procedure is
		// executed with no arguments.
		if(queryDataList != null && !queryDataList.isEmpty()){
			for (Iterator iter = queryDataList.iterator(); iter.hasNext();) {
				ReportQueryData queryData = (ReportQueryData) iter.next();
				//以绑定参数方式传入查询值
				condition.append("?,");
				// Each value is converted with String.valueOf, so a null query value is sent as
				// the text null and other objects are sent as their toString text.
				params.add(String.valueOf(queryData.getQueryValue()));
			}
			// Removes the comma left after the last placeholder. This runs only inside the
			// non-empty branch, where the loop has appended at least one placeholder, so the
			// buffer is never empty at this point.
			condition.deleteCharAt(condition.length()-1);
		}
		// Parameters bind by position, so the nth entry of queryDataList fills the nth argument of
		// the procedure. Reordering the entries changes which argument gets which value. findBySql
		// is inherited from ReportBaseMain.
		return this.findBySql("EXEC p_Report_ContractSettleBook " + condition.toString(), params.toArray());
	}

}
