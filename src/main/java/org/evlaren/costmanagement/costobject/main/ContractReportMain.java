/*
 * Builds a contract report for the report framework. getConditionList describes the search fields,
 * and getTableTitle describes a three-row grouped table header. queryDataList turns the submitted
 * condition values into a WHERE clause, counts the matching rows of the V_CONTRACTREPORT view, and
 * then reads one page of them. The property names set in getConditionList are the keys that
 * queryDataList matches by string. If one is renamed on only one side, that filter is skipped
 * without an error. Paging state comes from getCurrentPage: the count query must set the page
 * total before the row query is built.
 */
package org.evlaren.costmanagement.costobject.main;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MClass;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportBaseMain;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.web.utils.Page;

/**
 * Inherits getCurrentPage and findBySql from ReportBaseMain; every query in this class runs
 * through findBySql with no parameters, so values are embedded in the SQL text.
 */
public class ContractReportMain extends ReportBaseMain implements IContractReportMain{

	/**
	 * 可按等值查询的条件字段
	 */
	private static final Set<String> EQUAL_CONDITION_PROPERTIES = Collections.unmodifiableSet(
			new HashSet<String>(Arrays.asList("companyOid", "projectOid", "conTypeOid",
					"contractId", "title", "partBOid", "status")));

	/**
	 * 查询条件
	 */
	@Override
	public List<ReportCondition> getConditionList() {
		// Conditions are added in display order; a range is a Start/End pair whose second half is
		// labeled "至" (to) and has no column of its own.
		List<ReportCondition> conditionList=new ArrayList<ReportCondition>();
		/********************公司*************************/
		ReportCondition condition=new ReportCondition();
		condition.setProperty("companyOid");
		condition.setLabel("公司");
		// The same data type code 7 is used by every condition in this list that carries a lookup
		// component.
		condition.setDataType((short) 7);
		RelativeVariable variable=new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("CompanyQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		// The lookup fills the condition from its query schema, showing the name property and
		// holding the code property.
		condition.setRelativeComp(variable);
		conditionList.add(condition);
		/********************项目*************************/
		condition=new ReportCondition();
		condition.setProperty("projectOid");
		condition.setLabel("项目");
		condition.setDataType((short) 7);
		variable=new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaQ");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		conditionList.add(condition);
		
		/********************合同类别*************************/
		condition=new ReportCondition();
		condition.setProperty("conTypeOid");
		condition.setLabel("合同类别");
		condition.setDataType((short) 7);
		// Unlike company and project, this lookup and the supplier lookup below do not set the
		// combo box flag.
		variable=new RelativeVariable();
		variable.setQuerySchema("ContractCatalogQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		conditionList.add(condition);
		
		/********************合同编号*************************/
		condition=new ReportCondition();
		condition.setProperty("contractId");
		condition.setLabel("合同编码");
		// Plain text conditions; their values reach queryDataList as entered and are compared by
		// exact equality, not by pattern.
		condition.setDataType((short) 2);
		conditionList.add(condition);
		
		/********************合同名称*************************/
		condition=new ReportCondition();
		condition.setProperty("title");
		condition.setLabel("合同名称");
		condition.setDataType((short) 2);
		conditionList.add(condition);
		
		/********************供应商*************************/
		condition=new ReportCondition();
		condition.setProperty("partBOid");
		condition.setLabel("乙方单位");
		condition.setDataType((short) 7);
		variable=new RelativeVariable();
		variable.setQuerySchema("ProviderDirectoryQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		conditionList.add(condition);
		
		/********************合同日期*************************/
		condition = new ReportCondition();
		// Neither signDateStart nor signDateEnd is a view column; queryDataList maps them onto
		// lower and upper bounds of signDate. The settlement and amount pairs below follow the
		// same scheme.
		condition.setProperty("signDateStart");
		condition.setLabel("签订日期");
		condition.setDataType((short) 6);
		conditionList.add(condition);
		condition = new ReportCondition();
		condition.setProperty("signDateEnd");
		condition.setLabel("至");
		condition.setDataType((short) 6);
		conditionList.add(condition);
		
		/********************结算日期*************************/
		condition = new ReportCondition();
		condition.setProperty("settleStart");
		condition.setLabel("结算日期");
		condition.setDataType((short) 6);
		conditionList.add(condition);
		condition = new ReportCondition();
		condition.setProperty("settleEnd");
		condition.setLabel("至");
		condition.setDataType((short) 6);
		conditionList.add(condition);
		/********************合同金额*************************/
		condition=new ReportCondition();
		condition.setProperty("contractAmtStart");
		condition.setLabel("合同金额");
		condition.setDataType((short) 5);
		conditionList.add(condition);
		condition=new ReportCondition();
		condition.setProperty("contractAmtEnd");
		condition.setLabel("至");
		condition.setDataType((short) 5);
		conditionList.add(condition);
		
		/********************合同状态*************************/
		condition=new ReportCondition();
		condition.setProperty("status");
		condition.setLabel("状态");
		condition.setDataType((short) 3);
		// The status control is literal HTML whose select name matches the property. Its "-1"
		// option means no filter: queryDataList skips the value "-1", so choosing "--" adds no
		// status clause.
		StringBuffer comp=new StringBuffer();
		comp.append("<select name ='status' style='width:120px;'>");
		comp.append("<option value=\"-1\">--</option>");
		comp.append("<option value=\"已签约\">已签约</option>");
		comp.append("<option value=\"已结算\">已结算</option>");
		comp.append("<option value=\"已终止\">已终止</option>");
		comp.append("</select>");
		condition.setComp(comp.toString());
		conditionList.add(condition);
		return conditionList;
	}
	
	/**
	 * 列表表头信息
	 */
	@Override
	public List<ReportQueryTitle> getTableTitle() {
		// Columns with row span 3 fill all three header rows. The amount and progress groups take
		// the first row and their leaf columns (row span 2) take the other two. The payment group
		// is the only one that uses all three levels.
		List<ReportQueryTitle> titles = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle title = new ReportQueryTitle();
		title.setName("status");
		title.setAlign("middle");
		title.setDisplay("状态");
		title.setWidth(60);
		title.setRowSpan(3);
		titles.add(title);
		title = new ReportQueryTitle();
		title.setName("project");
		title.setDisplay("项目");
		title.setWidth(100);
		title.setRowSpan(3);
		titles.add(title);
		title = new ReportQueryTitle();
		title.setName("conType");
		title.setDisplay("合同类别");
		title.setWidth(100);
		title.setRowSpan(3);
		titles.add(title);
		title = new ReportQueryTitle();
		title.setName("contractId");
		title.setDisplay("合同编码");
		title.setWidth(100);
		title.setRowSpan(3);
		titles.add(title);
		title = new ReportQueryTitle();
		title.setName("title");
		title.setDisplay("合同名称");
		title.setWidth(100);
		title.setRowSpan(3);
		titles.add(title);
		title = new ReportQueryTitle();
		title.setName("partB");
		title.setDisplay("供应商");
		title.setRowSpan(3);
		title.setWidth(180);
		titles.add(title);
		title = new ReportQueryTitle();
		title.setName("signDate");
		title.setRowSpan(3);
		// Date columns are formatted with the yyyy-MM-dd pattern, while the amount columns below
		// use the "###,##0" pattern, which groups thousands and shows no decimals.
		title.setFormat("yyyy-MM-dd");
		title.setDisplay("合同日期");
		title.setWidth(80);
		titles.add(title);
		title=new ReportQueryTitle();
		title.setDisplay("合同金额");
		title.setName("conTh");
		title.setWidth(100);
		List<ReportQueryTitle> mergerColums=new ArrayList<ReportQueryTitle>();
		ReportQueryTitle title1=new ReportQueryTitle();
		title1.setName("planAmount");
		title1.setDisplay("对应目标成本");
		title1.setFormat("###,##0");
		title1.setWidth(100);
		title1.setRowSpan(2);
		title1.setAlign("right");
		mergerColums.add(title1);
		ReportQueryTitle title2=new ReportQueryTitle();
		title2.setName("contractAmount");
		title2.setDisplay("合同金额");
		title2.setFormat("###,##0");
		title2.setAlign("right");
		title2.setWidth(100);
		title2.setRowSpan(2);
		mergerColums.add(title2);
		ReportQueryTitle title3=new ReportQueryTitle();
		title3.setName("alterationAmount");
		title3.setDisplay("合同变更");
		title3.setFormat("###,##0");
		title3.setWidth(100);
		title3.setAlign("right");
		title3.setRowSpan(2);
		mergerColums.add(title3);
		ReportQueryTitle title4=new ReportQueryTitle();
		title4.setName("estimateAmount");
		title4.setDisplay("变更预估");
		title4.setFormat("###,##0");
		title4.setWidth(100);
		title4.setRowSpan(2);
		title4.setAlign("right");
		mergerColums.add(title4);
		ReportQueryTitle title5=new ReportQueryTitle();
		title5.setName("totalContract");
		title5.setDisplay("合同总额");
		title5.setFormat("###,##0");
		title5.setWidth(100);
		title5.setAlign("right");
		title5.setRowSpan(2);
		mergerColums.add(title5);
		ReportQueryTitle title6=new ReportQueryTitle();
		title6.setName("balance");
		title6.setDisplay("差异");
		title6.setFormat("###,##0");
		title6.setRowSpan(2);
		title6.setWidth(100);
		title6.setAlign("right");
		mergerColums.add(title6);
		// The span of 6 equals the number of child columns added to this group above; the two must
		// change together.
		title.setColSpan(6);
		title.setMergerColums(mergerColums);
		titles.add(title);
		title=new ReportQueryTitle();
		title.setDisplay("合同进度");
		title.setName("proTh");
		title.setWidth(100);
		
		mergerColums=new ArrayList<ReportQueryTitle>();
		ReportQueryTitle title7=new ReportQueryTitle();
		title7.setName("progSettleAmount");
		title7.setRowSpan(2);
		title7.setDisplay("已结进度");
		title7.setFormat("###,##0");
		title7.setAlign("right");
		title7.setWidth(100);
		mergerColums.add(title7);
		ReportQueryTitle title8=new ReportQueryTitle();
		title8.setName("unProgSettleAmount");
		title8.setDisplay("未结进度");
		title8.setRowSpan(2);
		title8.setFormat("###,##0");
		title8.setWidth(100);
		title8.setAlign("right");
		mergerColums.add(title8);
		ReportQueryTitle title9=new ReportQueryTitle();
		title9.setName("alteSettle");
		title9.setDisplay("变更结算");
		title9.setRowSpan(2);
		title9.setFormat("###,##0");
		title9.setAlign("right");
		title9.setWidth(100);
		mergerColums.add(title9);
		ReportQueryTitle title10=new ReportQueryTitle();
		title10.setName("succeProgress");
		title10.setDisplay("已完进度");
		title10.setFormat("###,##0");
		title10.setRowSpan(2);
		title10.setAlign("right");
		title10.setWidth(100);
		mergerColums.add(title10);
		ReportQueryTitle title11=new ReportQueryTitle();
		title11.setName("unSucceProgress");
		title11.setDisplay("未完进度");
		title11.setRowSpan(2);
		title11.setAlign("right");
		title11.setFormat("###,##0");
		title11.setWidth(100);
		mergerColums.add(title11);
		title.setMergerColums(mergerColums);
		// The span of 5 equals the five progress leaf columns above.
		title.setColSpan(5);
		titles.add(title);
		
		title=new ReportQueryTitle();
		title.setDisplay("合同付款");
		title.setName("payTh");
		title.setWidth(100);
		// The span of 5 is the 3 + 2 leaf columns of the two sub-groups below, not the count of
		// its direct children.
		title.setColSpan(5);
		mergerColums=new ArrayList<ReportQueryTitle>();
		ReportQueryTitle title12=new ReportQueryTitle();
		title12.setName("settlePayTh");
		title12.setDisplay("结算应付款");
		title12.setFormat("###,##0");
		title12.setAlign("right");
		title12.setWidth(100);
		// The children of this sub-group set no row span because they sit on the last header row
		// under a two-level parent.
		title12.setColSpan(3);
		List<ReportQueryTitle> settlePayThColums=new ArrayList<ReportQueryTitle>();
		ReportQueryTitle title13=new ReportQueryTitle();
		title13.setName("havePaidAmount");
		title13.setDisplay("累计已付");
		title13.setFormat("###,##0");
		title13.setAlign("right");
		title13.setWidth(100);
		settlePayThColums.add(title13);
		ReportQueryTitle title14=new ReportQueryTitle();
		title14.setName("settleShouldPay");
		title14.setDisplay("结算应付");
		title14.setFormat("###,##0");
		title14.setWidth(100);
		title14.setAlign("right");
		settlePayThColums.add(title14);
		ReportQueryTitle title15=new ReportQueryTitle();
		title15.setName("settleWaitPay");
		title15.setDisplay("结算待付");
		title15.setFormat("###,##0");
		title15.setAlign("right");
		title15.setWidth(100);
		settlePayThColums.add(title15);
		title12.setMergerColums(settlePayThColums);
		mergerColums.add(title12);
		ReportQueryTitle title18=new ReportQueryTitle();
		title18.setName("settleSaveTh");
		title18.setDisplay("结算保留款");
		title18.setWidth(100);
		title18.setColSpan(2);
		List<ReportQueryTitle> settleSaveThColums=new ArrayList<ReportQueryTitle>();
		ReportQueryTitle title16=new ReportQueryTitle();
		title16.setName("settleRetainage");
		title16.setDisplay("结算保留款");
		title16.setAlign("right");
		title16.setFormat("###,##0");
		title16.setWidth(100);
		settleSaveThColums.add(title16);
		ReportQueryTitle title17=new ReportQueryTitle();
		title17.setName("marginMoney");
		title17.setDisplay("质保金");
		title17.setAlign("right");
		title17.setFormat("###,##0");
		title17.setWidth(100);
		settleSaveThColums.add(title17);
		title18.setMergerColums(settleSaveThColums);
		mergerColums.add(title18);
		title.setMergerColums(mergerColums);
		titles.add(title);
		// The ratio and settlement columns after the groups again span all three header rows.
		title = new ReportQueryTitle();
		title.setName("settlePaidRatio");
		title.setDisplay("结算实付款率");
		title.setWidth(100);
		title.setAlign("right");
		title.setRowSpan(3);
		titles.add(title);
		title = new ReportQueryTitle();
		title.setName("contPaidRatio");
		title.setDisplay("合同付款率");
		title.setRowSpan(3);
		title.setWidth(100);
		title.setAlign("right");
		titles.add(title);
		title = new ReportQueryTitle();
		title.setName("settleShouldPayRatio");
		title.setDisplay("结算应付款率");
		title.setAlign("right");
		title.setRowSpan(3);
		title.setWidth(100);
		titles.add(title);
		title = new ReportQueryTitle();
		title.setName("marginRatio");
		title.setDisplay("质保金比例");
		title.setAlign("right");
		title.setRowSpan(3);
		title.setWidth(100);
		titles.add(title);
		title = new ReportQueryTitle();
		title.setName("ensureLimit");
		title.setDisplay("质保期");
		title.setRowSpan(3);
		title.setWidth(100);
		titles.add(title);
		title = new ReportQueryTitle();
		title.setName("settleDate");
		title.setDisplay("结算日期");
		title.setRowSpan(3);
		title.setFormat("yyyy-MM-dd");
		title.setWidth(80);
		titles.add(title);
		return titles;
	}

	/**
	 * 查询所需数据
	 */
	@Override
	public List<Map<String, Object>> queryDataList(
			List<ReportQueryData> queryDataList) throws BfpException {
		// The buffer stays empty when no query data is given, so both queries then run over the
		// whole view.
		StringBuffer buffer=new StringBuffer();
		if(queryDataList!=null && queryDataList.size()>0){
			// "1=1" lets every later clause begin with " and", whichever condition comes first.
			buffer.append(" where 1=1");
			for(ReportQueryData queryData:queryDataList){
				String property=queryData.getProperty();
				Object value=queryData.getQueryValue();
				
				// The six range properties are handled here. Each adds a bound only when its value
				// is non-empty, so one half of a pair can be given alone.
				if(property.equals("signDateStart") || property.equals("signDateEnd")
						|| property.equals("settleStart") || property.equals("settleEnd")
						|| property.equals("contractAmtStart") || property.equals("contractAmtEnd")){
					if(property.equals("signDateStart")){
						if(value!=null && !value.equals("")){
							buffer.append(" and signDate>='"+escapeSql(value)+"'");
						}
					}else if(property.equals("signDateEnd")){
						if(value!=null && !value.equals("")){
							buffer.append(" and signDate<='"+escapeSql(value)+"'");
						}
					}else if(property.equals("settleStart")){
						if(value!=null && !value.equals("")){
							buffer.append(" and settleDate>='"+escapeSql(value)+"'");
						}
					}else if(property.equals("settleEnd")){
						if(value!=null && !value.equals("")){
							buffer.append(" and settleDate<='"+escapeSql(value)+"'");
						}
					}else if(property.equals("contractAmtStart")){
						if(value!=null && !value.equals("")){
							buffer.append(" and contractAmount>='"+escapeSql(value)+"'");
						}
					}else if(property.equals("contractAmtEnd")){
						if(value!=null && !value.equals("")){
							buffer.append(" and contractAmount<='"+escapeSql(value)+"'");
						}
					}
					// The continue keeps range names out of the equality path below, which would
					// skip them anyway because they are not in the whitelist.
					continue;
				}
				// Properties outside the whitelist are skipped, so an unexpected condition name
				// never becomes part of the SQL.
				if(!EQUAL_CONDITION_PROPERTIES.contains(property)){
					continue;
				}
				// Example: status with value 已签约 appends " and status='已签约'". Empty values and the
				// "-1" placeholder add nothing.
				if(value!=null && !value.equals("") && !value.equals("-1")){
					buffer.append(" and "+property+"="+"'"+escapeSql(value)+"'");
				}
			}
		}
		
		//分页处理
		Page page = getCurrentPage();
		// Page numbers start at 1.
		int number = page.getCurrentPage(); 
		// total is the number of rows to skip. Example: a page size of 20 on page 3 gives 20 * 2 =
		// 40.
		int total = page.getPageSize() * (number -1);
		// The alias totalPage holds the number of matching rows, not a page count, and is passed
		// to setTotalNumber. It uses the same WHERE clause as the row query, so the count and the
		// rows agree.
		String sql = "SELECT COUNT(*) totalPage from V_CONTRACTREPORT" + buffer.toString();
		List<Map<String, Object>> results = findBySql(sql, null);
		// The count is cast to Integer, so this line depends on findBySql returning the COUNT(*)
		// value as an Integer under the key totalPage.
		int totalPage = (Integer) results.get(0).get("totalPage");
		page.setTotalNumber(totalPage);
		// Runs after the total is set, so that the page object can use it. The skip count above
		// was already computed from the page number as read.
		page.autoCalculate();
		
		// ROW_NUMBER numbers the filtered rows by contractId, and the outer TOP takes pageSize
		// rows after the skip. Example: page size 20 on page 3 returns rowNum 41 to 60, ordered by
		// rowNum.
		sql = "SELECT TOP "+page.getPageSize()+" * FROM (SELECT ROW_NUMBER() OVER (ORDER BY contractId) AS rowNum,"+
				"* from V_CONTRACTREPORT" + buffer.toString() + ") a " +
				"WHERE rowNum > "+ total+" ORDER BY rowNum";
		results = findBySql(sql, null);
		return results;
	}

	/**
	 * 转义SQL字符串字面量中的单引号
	 */
	private static String escapeSql(Object value) {
		// Doubles each single quote so a value stays inside its quoted literal; for example, a'b
		// becomes a''b. Callers check for null first, so the "null" text that String.valueOf would
		// give never appears in a clause.
		return String.valueOf(value).replace("'", "''");
	}

	@Override
	public String getMActivityCode() {
		// The activity code this report registers under.
		return "ContractReport";
	}

	@Override
	public MClass getMClass(String mClassCode) {
		return null;
	}

	@Override
	public String getMClassCode() {
		return null;
	}
}
