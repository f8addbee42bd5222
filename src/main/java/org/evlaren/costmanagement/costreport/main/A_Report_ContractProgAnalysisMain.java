/*
 * Defines the filter screen and the result layout for a contract progress report that the stored
 * procedure p_Report_ContractProgAnalysis produces. getConditionList builds eleven filters in a
 * fixed order: company and project combo boxes, year and month selects defaulted from the system
 * clock, contract code and contract name, a provider prompt, a signing-date start/end pair, a
 * status select, and a remark. getTableTitle lays out a two-row header that has three four-column
 * groups. queryDataList passes the submitted values positionally to the procedure through
 * findBySql.
 */
package org.evlaren.costmanagement.costreport.main;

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

public class A_Report_ContractProgAnalysisMain extends ReportBaseMain implements IA_Report_ContractProgAnalysisMain {
	
	/**
	 * Both metadata lookups return null, so no MClass backs this report and only the activity code
	 * below identifies it.
	 */
	@Override
	public String getMClassCode() {
		return null;
	}
	
	@Override
	public MClass getMClass(String mClassCode) {
		return null;
	}

	@Override  
	public String getMActivityCode() {
		return "A_Report_ContractProgAnalysis";
	}
	
	/*
	 *检索条件（顺序）:公司、项目、年、月、合同编码、合同名称、乙方单位、合同日期、状态、备注
	 *其中公司、项目是combox
	 */
	@Override
	public List getConditionList() {
		// The variables condition and variable are reused across blocks, so each block creates new
		// objects before calling setters; changing one added earlier would alter an entry already
		// in the list.
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = new ReportCondition();
		condition.setProperty("orgUnitOid");
		condition.setLabel("公司");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		RelativeVariable variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		conditionList.add(condition);
		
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
		
		condition = new ReportCondition();
		condition.setProperty("year");
		condition.setLabel("年");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
		java.sql.Date d = new java.sql.Date(System.currentTimeMillis());
		String y = sdf.format(d);
		condition.setDefalutValue(y);
		StringBuffer ycomp = new StringBuffer();
		ycomp.append("<select style='width:100px' name='year'>");
		// Offers 31 options, 2000 through 2030; the option equal to the four-digit clock year is
		// marked selected, and none is marked if that year is outside the range.
		for(int i=2000; i<=2030;i++){
			if(y.equals(String.valueOf(i))){
				ycomp.append("<option value='" + i + "' selected>" + i + "</option>");
			}else{
				ycomp.append("<option value='" + i + "'>" + i + "</option>");
			}
		}
		ycomp.append("</select>");
		condition.setComp(ycomp.toString());
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("month");
		condition.setLabel("月");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		// "MM" yields a padded month such as "07" as the default, and Integer.parseInt reduces it
		// to 7 so it matches the unpadded option values.
		sdf = new SimpleDateFormat("MM");
		d = new java.sql.Date(System.currentTimeMillis());
		String m = sdf.format(d);
		condition.setDefalutValue(m);
		StringBuffer mcomp = new StringBuffer();
		mcomp.append("<select style='width:100px' name='month'>");
		for(int i=1; i<=12; i++){
			if(Integer.parseInt(m) == i){
				mcomp.append("<option value='" + i + "' selected>" + i + "</option>");
			}else{
				mcomp.append("<option value='" + i + "'>" + i + "</option>");
			}
		}
		mcomp.append("</select>");
		condition.setComp(mcomp.toString());
		conditionList.add(condition);
		
		// The contract code and contract name conditions set only property, label and data type;
		// they attach no prompt and no custom markup.
		condition = new ReportCondition();
		condition.setProperty("contractId");
		condition.setLabel("合同编码");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("title");
		condition.setLabel("合同名称");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("partBOid");
		condition.setLabel("乙方单位");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		// Unlike the company and project filters, the provider filter sets combox to false, while
		// it still uses the ValidProviderQuery schema with name displayed and code hidden.
		variable = new RelativeVariable();
		variable.setCombox(false);
		variable.setQuerySchema("ValidProviderQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		conditionList.add(condition);
		
		// The contract date is split into two conditions, signDateStart and then signDateEnd
		// labelled 至, so the range takes two consecutive positions in the condition order.
		condition = new ReportCondition();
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
		condition = new ReportCondition();
		condition.setProperty("status");
		condition.setLabel("状态");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		// The status select starts with a '-1' option shown as "--", followed by three status
		// options whose values equal their displayed text; the markup repeats the label 状态 before
		// the select.
		String comp = "状态:<select style='width:100px' name='status'><option  value='-1'>--</option><option value='已签约'>已签约</option><option value='已结算'>已结算</option><option value='已终止'>已终止</option></select>";
		condition.setComp(comp);
		conditionList.add(condition);
		condition = new ReportCondition();
		condition.setProperty("remark");
		condition.setLabel("备注");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		conditionList.add(condition);
		return conditionList;
	}

	/*
	 * 采用行/列合并的表头设置
	 */
	@Override
	public List getTableTitle() {
		// Single columns have row span 2; the three groups each have colSpan 4 and exactly four
		// children in mergerColums, so a child added or removed must be matched by a colSpan
		// change.
		List list = new ArrayList();
		ReportQueryTitle title =  new ReportQueryTitle();
		title.setName("status");
		title.setAlign("center");
		title.setDisplay("状态");
		title.setWidth(60);
		title.setRowSpan(2);
		list.add(title);
		
		title = new ReportQueryTitle();
		title.setName("project");
		title.setAlign("left");
		title.setDisplay("项目");
		title.setWidth(150);
		title.setRowSpan(2);
		list.add(title);
		title = new ReportQueryTitle();
		title.setName("contractId");
		title.setAlign("left");
		title.setDisplay("合同编号");
		title.setWidth(100);
		title.setRowSpan(2);
		list.add(title);
		title = new ReportQueryTitle();
		title.setName("title");
		title.setAlign("left");
		title.setDisplay("合同名称");
		title.setWidth(200);
		title.setRowSpan(2);
		list.add(title);
		title = new ReportQueryTitle();
		title.setName("partB");
		title.setAlign("left");
		title.setDisplay("乙方单位");
		title.setWidth(100);
		title.setRowSpan(2);
		list.add(title);
		title = new ReportQueryTitle();
		title.setName("signDate");
		title.setAlign("middle");
		title.setDisplay("签订日期");
		title.setWidth(70);
		title.setRowSpan(2);
		list.add(title);
		
		// The signed-contract-cost group pairs each child name with the display label set beside
		// it; for example, alterationAmount shows 变更预估 and estimateAmount shows 变更洽商.
		title = new ReportQueryTitle();
		title.setName("signContCost");
		title.setAlign("middle");
		title.setDisplay("已签合同总成本");
		title.setWidth(70);
		title.setColSpan(4);
		List mergerColums = new ArrayList();
		ReportQueryTitle title2 = new ReportQueryTitle();
		title2.setName("planAmount");
		title2.setAlign("right");
		title2.setDisplay("对应目标");
		title2.setWidth(110);
		mergerColums.add(title2);
		
		title2 = new ReportQueryTitle();
		title2.setName("contractAmount");
		title2.setAlign("right");
		title2.setDisplay("合同金额");
		title2.setWidth(110);
		mergerColums.add(title2);
		
		title2 = new ReportQueryTitle();
		title2.setName("alterationAmount");
		title2.setAlign("right");
		title2.setDisplay("变更预估");
		title2.setWidth(110);
		mergerColums.add(title2);
		
		title2 = new ReportQueryTitle();
		title2.setName("estimateAmount");
		title2.setAlign("right");
		title2.setDisplay("变更洽商");
		title2.setWidth(110);
		mergerColums.add(title2);
		title.setMergerColums(mergerColums);
		list.add(title);
		
		title = new ReportQueryTitle();
		title.setName("totalContract");
		title.setAlign("right");
		title.setDisplay("合同总额");
		title.setWidth(110);
		title.setRowSpan(2);
		list.add(title);
		
		// The this-month and up-to-last-month progress groups have the same four child columns,
		// told apart by the _lastM suffix.
		title = new ReportQueryTitle();
		title.setName("thisMProg");
		title.setAlign("middle");
		title.setDisplay("本月进度");
		title.setWidth(70);
		title.setColSpan(4);
		mergerColums = new ArrayList();
		title2 = new ReportQueryTitle();
		title2.setName("progSettleAmount");
		title2.setAlign("right");
		title2.setDisplay("已结进度");
		title2.setWidth(110);
		mergerColums.add(title2);
		
		title2 = new ReportQueryTitle();
		title2.setName("unProgSettleAmount");
		title2.setAlign("right");
		title2.setDisplay("未结进度");
		title2.setWidth(110);
		mergerColums.add(title2);
		
		title2 = new ReportQueryTitle();
		title2.setName("alteSettle");
		title2.setAlign("right");
		title2.setDisplay("变更结算");
		title2.setWidth(110);
		mergerColums.add(title2);
		
		title2 = new ReportQueryTitle();
		title2.setName("succeProgress");
		title2.setAlign("right");
		title2.setDisplay("已完合计");
		title2.setWidth(110);
		mergerColums.add(title2);
		title.setMergerColums(mergerColums);
		list.add(title);
		
		title = new ReportQueryTitle();
		title.setName("lastMProg");
		title.setAlign("middle");
		title.setDisplay("截至上月进度");
		title.setWidth(70);
		title.setColSpan(4);
		mergerColums = new ArrayList();
		title2 = new ReportQueryTitle();
		title2.setName("progSettleAmount_lastM");
		title2.setAlign("right");
		title2.setDisplay("已结进度");
		title2.setWidth(110);
		mergerColums.add(title2);
		
		title2 = new ReportQueryTitle();
		title2.setName("unProgSettleAmount_lastM");
		title2.setAlign("right");
		title2.setDisplay("未结进度");
		title2.setWidth(110);
		mergerColums.add(title2);
		
		title2 = new ReportQueryTitle();
		title2.setName("alteSettle_lastM");
		title2.setAlign("right");
		title2.setDisplay("变更结算");
		title2.setWidth(110);
		mergerColums.add(title2);
		
		title2 = new ReportQueryTitle();
		title2.setName("succeProgress_lastM");
		title2.setAlign("right");
		title2.setDisplay("已完合计");
		title2.setWidth(110);
		mergerColums.add(title2);
		title.setMergerColums(mergerColums);
		list.add(title);
		
		// unSucceProgress_lastM stands alone with row span 2 after the progress groups, even
		// though its name carries the _lastM suffix.
		title = new ReportQueryTitle();
		title.setName("unSucceProgress_lastM");
		title.setAlign("right");
		title.setDisplay("未完工程");
		title.setWidth(110);
		title.setRowSpan(2);
		list.add(title);
		
		title = new ReportQueryTitle();
		title.setName("remark");
		title.setAlign("left");
		title.setDisplay("备注");
		title.setWidth(200);
		title.setRowSpan(2);
		list.add(title);
		return list;
	}

	@Override
	public List queryDataList(List queryDataList) throws BfpException {
		// Builds one "?" per query value; with eleven values the SQL becomes "EXEC
		// p_Report_ContractProgAnalysis" followed by eleven comma-separated placeholders.
		StringBuffer condition = new StringBuffer("");
		List<Object> params = new ArrayList<Object>();
		// A null or empty list leaves condition empty, so the procedure is executed with no
		// arguments and an empty parameter array.
		if(queryDataList!=null && !queryDataList.isEmpty()){
			for(ReportQueryData queryData : (List<ReportQueryData>)queryDataList){
				// each value is passed to the procedure as a bound parameter
				condition.append("?,");
				// String.valueOf turns a null query value into the string "null" instead of
				// binding SQL NULL.
				params.add(String.valueOf(queryData.getQueryValue()));
			}
			// Removes the trailing comma; this is reached only when the loop appended at least one
			// placeholder.
			condition.deleteCharAt(condition.length() - 1);
		}
		// Values bind positionally, so the order of queryDataList decides which procedure
		// parameter receives each value.
		return this.findBySql("EXEC p_Report_ContractProgAnalysis " + condition, params.toArray());
	}

}
