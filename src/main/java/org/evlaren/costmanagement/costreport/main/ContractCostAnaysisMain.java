/*
 * Defines a contract cost analysis report for the report framework: it supplies the filter inputs
 * (project, year, month, subject), a three-row header of nested column groups, and the data rows.
 * Each filter's property name is the key that queryDataList switches on. queryDataList turns the
 * submitted values into a three-slot parameter array for the stored procedure P_CONTRACTCOST and
 * returns its rows sorted by the struid key. The hidden subjectId and struid columns keep those
 * values in each row, because the subject link and the sort read them.
 */
package org.evlaren.costmanagement.costreport.main;

import java.sql.Date;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MClass;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportBaseMain;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.compass.core.util.backport.java.util.Collections;

/**
 * Acts as the report definition that the base report machinery consults. It keeps no fields, so
 * every call rebuilds its lists from scratch.
 */
public class ContractCostAnaysisMain extends ReportBaseMain implements
		IContractCostAnaysisMain {

	@Override
	public List<ReportCondition> getConditionList() {
		
		// Order of insertion is the order of the filters: project, year, month, subject.
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		
		ReportCondition condition = new ReportCondition();
		condition.setProperty("projectOid");
		condition.setLabel("项目");
		condition.setNullProperty(false);
		// The data-type codes 7 and 2 are passed through as given; this class does not interpret
		// them.
		condition.setDataType((short) 7);
		
		// Project is picked from a combo box fed by the "ProjectValiaQ" query schema, and
		// queryDataList reads the choice under the property name "projectOid".
		RelativeVariable variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaQ");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("year");
		condition.setLabel("年");
		condition.setNullProperty(false);
		condition.setDataType((short) 2);
		// The default year is the current year from the system clock, formatted as four digits.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
		Date d = new Date(System.currentTimeMillis());
		String y = sdf.format(d);
		condition.setDefalutValue(y);
		StringBuffer ycomp = new StringBuffer();
		ycomp.append("<select style='width:100px' name='year'>");
		// Builds 31 options, 2000 through 2030 inclusive, and marks the one equal to the current
		// year as selected; if the clock's year falls outside that range no option carries
		// "selected".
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
		
		condition = new ReportCondition();
		condition.setProperty("month");
		condition.setLabel("月");
		// Two calls in a row set the same flag, so only the later value, true, takes effect for
		// the month filter.
		condition.setNullProperty(false);
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		// "MM" yields a zero-padded month such as "03", while the option values below are
		// unpadded, so the padded default must be normalised before comparing.
		sdf = new SimpleDateFormat("MM");
		d = new Date(System.currentTimeMillis());
		String m = sdf.format(d);
		condition.setDefalutValue(m);
		StringBuffer mcomp = new StringBuffer();
		mcomp.append("<select style='width:100px' name='month'>");
		// For a default of "03" the stripped value "3" matches i = 3, so the third option is
		// selected; "11" is left unchanged and matches i = 11.
		for(int i=1;i<=12;i++){
			// strip only a leading zero so "10" stays "10"
			if(m.replaceFirst("^0","").equals(String.valueOf(i))){
				mcomp.append("<option value='"+i+"' selected>"+i+"</option>");
			}else{
				mcomp.append("<option value='"+i+"'>"+i+"</option>");
			}			
		}
		mcomp.append("</select>");
		condition.setComp(mcomp.toString());
		conditionList.add(condition);
	
		// Unlike the other filters, the subject filter never calls setNullProperty, so it keeps
		// whatever default ReportCondition has.
		condition = new ReportCondition();
		condition.setProperty("subjectOid");
		condition.setLabel("科目");
		condition.setDataType((short) 2);

		StringBuffer subjcomp = new StringBuffer();
		// The readonly text box swaps its visible value with a hiddenValue attribute on focus and
		// blur. The icon opens a modal picker, passing the current subjectOid and projectOid in
		// the URL. On return, rs[1] goes into the hidden subjectOid input that queryDataList
		// reads. rs[2]+':'+rs[0] is shown when rs[0] is present. A hidden input named subject is
		// created on first use and also set to rs[1].
		subjcomp.append("<input type='text' style='width:120px;' name=\"subject_name\" readonly=\"true\" onfocus=\"if(event.srcElement.hiddenValue!=null){var temp = event.srcElement.value;event.srcElement.value=event.srcElement.hiddenValue;event.srcElement.hiddenValue=temp;}\" onblur=\"if(event.srcElement.hiddenValue!=null){var temp = event.srcElement.value;event.srcElement.value=event.srcElement.hiddenValue;event.srcElement.hiddenValue=temp;}\" hiddenValue=\"\" class=\"text\" /><img name='img_projectAccount' style='cursor:hand' src=\"images/prompt.gif\" onclick=\"javascript:if(!true||(true)){var hiddenValue=document.all('subjectOid').value;var project = document.all('projectOid').value;var rs = window.showModalDialog('mainFrame.action?url=ProjectAccount.action?operation=promptList%26activitycode=ProjectAccount%26mutiple=false%26activity=DynamicCostReport%26component=projectAccount%26treeComp=true%26voExpression=oprDetailValueObject%26setParam=true%26value='+hiddenValue+'%26project='+project+'%26depart=%26duDepart=%26subjectType=-1%26activity=ContractCostAnaysis%26component=projectAccount%26leafOnly=false',null,'status:no;dialogHeight:500px;dialogwidth:450px;scroll=no;');if(rs!=null){document.all('subject_name').value=rs[0]==null?(rs[0]==null?document.all('subject_name').value:rs[0]):rs[2]+':'+rs[0]; document.all('subject_name').hiddenValue=rs[2]==null?(rs[2]==null?document.all('subject_name').hiddenValue:rs[2]):rs[2]; document.all('subjectOid').value=rs[1]==null?document.all('subjectOid').value:rs[1];var node=document.getElementById('subject');if(!node){node=document.createElement('input');node.type='hidden';node.id='subject';node.name='subject';document.forms[0].appendChild(node)}node.value=rs[1];document.all('subject_oid').onchange();}}\" /><input type='hidden' name='subjectOid' value=\"\"  />");
		condition.setComp(subjcomp.toString());
		conditionList.add(condition);
		return conditionList;
	}

	@Override
	public List<ReportQueryTitle> getTableTitle() {
		// Top-level entries with rowSpan 3 are single columns filling all three header rows.
		// rowSpan 2 groups hold one level of leaf columns under them. Groups without a rowSpan
		// hold sub-groups, which in turn hold the leaves, using all three rows.
		List<ReportQueryTitle> titles = new ArrayList<ReportQueryTitle>();
		
		ReportQueryTitle title = new ReportQueryTitle();
		title.setName("subjectCode");
		title.setDisplay("科目编码");
		title.setWidth(100);
		title.setRowSpan(3);
		titles.add(title);
		
		title = new ReportQueryTitle();
		title.setName("subject");
		// The link key is a script snippet evaluated per row. It renders the subject name as a
		// link calling showContractDetail with the row's subjectId, subjectCode and subject, which
		// is why subjectId must stay in the row as a hidden column.
		title.setLinkKey("return \"<a href=\\\"javascript:showContractDetail('\"+row.subjectId+\"','\"+row.subjectCode+\"','\"+row.subject+\"')\\\" >\"+row.subject+\"</a>\"; ");
		title.setDisplay("科目名称");
		title.setWidth(100);
		title.setRowSpan(3);
		titles.add(title);
		
		// Hidden columns keep their values in the row data without being displayed.
		title = new ReportQueryTitle();
		title.setName("subjectId");
		title.setHidden(true);
		titles.add(title);
		
		title = new ReportQueryTitle();
		// struid is also the sort key used by queryDataList, so every returned row needs it.
		title.setName("struid");
		title.setHidden(true);
		titles.add(title);
		
		title = new ReportQueryTitle();
		title.setName("measureUnit");
		title.setDisplay("计量单位");
		title.setWidth(100);
		title.setRowSpan(3);
		titles.add(title);
		
		title = new ReportQueryTitle();
		title.setDisplay("目标成本");
		title.setRowSpan(2);
		// The same list variable is reassigned for each group below; each group keeps the list it
		// was given, so reassigning after setMergerColums does not disturb earlier groups.
		List mergerColums = new ArrayList<ReportQueryTitle>();
		
		ReportQueryTitle title1 = new ReportQueryTitle();
		title1.setName("finalCostPrice");
		title1.setDisplay("单价");
		// All numeric columns share the "###,##0" format and right alignment, so amounts show with
		// grouping and no decimals.
		title1.setFormat("###,##0");
		title1.setWidth(100);
		title1.setAlign("right");
		mergerColums.add(title1);
		
		ReportQueryTitle title2 = new ReportQueryTitle();
		title2.setName("finalCostAmount");
		title2.setDisplay("数量");
		title2.setFormat("###,##0");
		title2.setAlign("right");
		title2.setWidth(100);
		mergerColums.add(title2);
		
		ReportQueryTitle title3 = new ReportQueryTitle();
		title3.setName("finalCost");
		title3.setDisplay("金额");
		title3.setFormat("###,##0");
		title3.setAlign("right");
		title3.setWidth(100);
		mergerColums.add(title3);

		title.setMergerColums(mergerColums);		
		titles.add(title);

		// Builds a two-level group: two sub-groups, each with price, quantity and amount leaves,
		// for six leaf columns in total.
		title = new ReportQueryTitle();
		title.setDisplay("本月目标成本");
		mergerColums = new ArrayList<ReportQueryTitle>();
		
		ReportQueryTitle title5 = new ReportQueryTitle();
		title5.setDisplay("目标成本调整");
		List mergerColums1 = new ArrayList<ReportQueryTitle>();
		
		ReportQueryTitle title6 = new ReportQueryTitle();
		title6.setName("curFinalCostPrice");
		title6.setDisplay("单价");
		title6.setFormat("###,##0");
		title6.setAlign("right");
		title6.setWidth(100);
		mergerColums1.add(title6);
		
		ReportQueryTitle title7 = new ReportQueryTitle();
		title7.setName("curFinalCostAmount");
		title7.setDisplay("数量");
		title7.setFormat("###,##0");
		title7.setAlign("right");
		title7.setWidth(100);
		mergerColums1.add(title7);
		
		ReportQueryTitle title8 = new ReportQueryTitle();
		title8.setName("curFinalCost");
		title8.setDisplay("金额");
		title8.setFormat("###,##0");
		title8.setAlign("right");
		title8.setWidth(100);
		mergerColums1.add(title8);

		title5.setMergerColums(mergerColums1);
		
		mergerColums.add(title5);
		
		ReportQueryTitle title9 = new ReportQueryTitle();
		title9.setDisplay("修正后目标成本");
		mergerColums1 = new ArrayList<ReportQueryTitle>();
		
		ReportQueryTitle title10 = new ReportQueryTitle();
		title10.setName("modifyFinalCostPrice");
		title10.setDisplay("单价");
		title10.setFormat("###,##0");
		title10.setAlign("right");
		title10.setWidth(100);
		mergerColums1.add(title10);
		
		ReportQueryTitle title11 = new ReportQueryTitle();
		title11.setName("modifyFinalCostAmount");
		title11.setDisplay("数量");
		title11.setFormat("###,##0");
		title11.setAlign("right");
		title11.setWidth(100);
		mergerColums1.add(title11);
		
		ReportQueryTitle title12 = new ReportQueryTitle();
		title12.setName("modifyFinalCost");
		// The "b2" in this label is the identifier that the later formula label "C4=b2-C" refers
		// to.
		title12.setDisplay("金额b2");
		title12.setFormat("###,##0");
		title12.setAlign("right");
		title12.setWidth(100);
		mergerColums1.add(title12);

		title9.setMergerColums(mergerColums1);
		
		mergerColums.add(title9);

		title.setMergerColums(mergerColums);		
		titles.add(title);

		title = new ReportQueryTitle();
		title.setDisplay("动态成本");
		title.setRowSpan(2);
		mergerColums = new ArrayList<ReportQueryTitle>();
		
		ReportQueryTitle title13 = new ReportQueryTitle();
		title13.setName("curMonth");
		// B and B1 are labels that the "B-B1" change column refers to; the difference itself
		// arrives from the procedure, not computed here.
		title13.setDisplay("本月B");
		title13.setFormat("###,##0");
		title13.setAlign("right");
		title13.setWidth(100);
		mergerColums.add(title13);
		
		ReportQueryTitle title14 = new ReportQueryTitle();
		title14.setName("lastMonth");
		title14.setDisplay("上月B1");
		title14.setFormat("###,##0");
		title14.setAlign("right");
		title14.setWidth(100);
		mergerColums.add(title14);
		
		ReportQueryTitle title15 = new ReportQueryTitle();
		title15.setName("changeAmt");
		title15.setDisplay("变动额B-B1");
		title15.setFormat("###,##0");
		title15.setAlign("right");
		title15.setWidth(100);
		mergerColums.add(title15);

		title.setMergerColums(mergerColums);
		
		titles.add(title);
		
		// Builds the widest group: four sub-groups holding 5, 2, 4 and 5 leaf columns, 16 in
		// total.
		title = new ReportQueryTitle();
		title.setDisplay("合同成本");
		mergerColums = new ArrayList<ReportQueryTitle>();
		
		ReportQueryTitle title16 = new ReportQueryTitle();
		title16.setDisplay("已签合同");
		mergerColums1 = new ArrayList<ReportQueryTitle>();
		
		ReportQueryTitle title17 = new ReportQueryTitle();
		title17.setName("contFinalCost");
		title17.setDisplay("目标成本C");
		title17.setFormat("###,##0");
		title17.setAlign("right");
		title17.setWidth(100);
		mergerColums1.add(title17);
		
		ReportQueryTitle title18 = new ReportQueryTitle();
		title18.setName("contAmt");
		title18.setDisplay("合同金额C1");
		title18.setFormat("###,##0");
		title18.setAlign("right");
		title18.setWidth(100);
		mergerColums1.add(title18);
		
		ReportQueryTitle title19 = new ReportQueryTitle();
		title19.setName("contAlter");
		title19.setDisplay("合同变更C2");
		title19.setFormat("###,##0");
		title19.setAlign("right");
		title19.setWidth(100);
		mergerColums1.add(title19);
		
		ReportQueryTitle title20 = new ReportQueryTitle();
		title20.setName("alterPrecidtion");
		title20.setDisplay("变更预估C3");
		title20.setFormat("###,##0");
		title20.setAlign("right");
		title20.setWidth(100);
		mergerColums1.add(title20);
		
		ReportQueryTitle title21 = new ReportQueryTitle();
		title21.setName("differ");
		// Formulas in display text such as C-C1-C2-C3 are header labels only; this class computes
		// none of these values and shows whatever the procedure returns under each name.
		title21.setDisplay("差额=C-C1-C2-C3");
		title21.setFormat("###,##0");
		title21.setAlign("right");
		title21.setWidth(100);
		mergerColums1.add(title21);

		title16.setMergerColums(mergerColums1);
		mergerColums.add(title16);
		
		ReportQueryTitle title22 = new ReportQueryTitle();
		title22.setDisplay("未签合同");
		mergerColums1 = new ArrayList<ReportQueryTitle>();
		
		ReportQueryTitle title23 = new ReportQueryTitle();
		title23.setName("unSignCont");
		title23.setDisplay("待签合同C4=b2-C");
		title23.setFormat("###,##0");
		title23.setAlign("right");
		title23.setWidth(100);
		mergerColums1.add(title23);
		
		ReportQueryTitle title24 = new ReportQueryTitle();
		title24.setName("unSignModify");
		title24.setDisplay("待签预测调整C5");
		title24.setFormat("###,##0");
		title24.setAlign("right");
		title24.setWidth(100);
		mergerColums1.add(title24);

		title22.setMergerColums(mergerColums1);
		mergerColums.add(title22);
		
		ReportQueryTitle title25 = new ReportQueryTitle();
		title25.setDisplay("本月进度");
		mergerColums1 = new ArrayList<ReportQueryTitle>();
		
		ReportQueryTitle title26 = new ReportQueryTitle();
		title26.setName("finishProg");
		title26.setDisplay("已完进度D1");
		title26.setFormat("###,##0");
		title26.setAlign("right");
		title26.setWidth(100);
		mergerColums1.add(title26);
		
		ReportQueryTitle title27 = new ReportQueryTitle();
		title27.setName("unFinishProg");
		title27.setDisplay("未结进度D2");
		title27.setFormat("###,##0");
		title27.setAlign("right");
		title27.setWidth(100);
		mergerColums1.add(title27);
		
		ReportQueryTitle title28 = new ReportQueryTitle();
		title28.setName("alterSettle");
		title28.setDisplay("变更结算D3");
		title28.setFormat("###,##0");
		title28.setAlign("right");
		title28.setWidth(100);
		mergerColums1.add(title28);
		
		ReportQueryTitle title29 = new ReportQueryTitle();
		title29.setName("totalFinish");
		title29.setDisplay("已完合计D=D1+D2+D3");
		title29.setFormat("###,##0");
		title29.setAlign("right");
		title29.setWidth(100);
		mergerColums1.add(title29);

		title25.setMergerColums(mergerColums1);
		mergerColums.add(title25);
		
		ReportQueryTitle title30 = new ReportQueryTitle();
		title30.setDisplay("截止上月进度");
		mergerColums1 = new ArrayList<ReportQueryTitle>();
		
		ReportQueryTitle title31 = new ReportQueryTitle();
		title31.setName("lastFinishProg");
		title31.setDisplay("已完进度E1");
		title31.setFormat("###,##0");
		title31.setAlign("right");
		title31.setWidth(100);
		mergerColums1.add(title31);
		
		ReportQueryTitle title32 = new ReportQueryTitle();
		title32.setName("lastUnfinishProg");
		title32.setDisplay("未结进度E2");
		title32.setFormat("###,##0");
		title32.setAlign("right");
		title32.setWidth(100);
		mergerColums1.add(title32);
		
		ReportQueryTitle title33 = new ReportQueryTitle();
		title33.setName("lastAlterSettle");
		title33.setDisplay("变更结算E3");
		title33.setFormat("###,##0");
		title33.setAlign("right");
		title33.setWidth(100);
		mergerColums1.add(title33);
		
		ReportQueryTitle title34 = new ReportQueryTitle();
		title34.setName("lastTotalFinish");
		title34.setDisplay("已完合计E=E1+E2+E3");
		title34.setFormat("###,##0");
		title34.setAlign("right");
		title34.setWidth(100);
		mergerColums1.add(title34);
		
		ReportQueryTitle title35 = new ReportQueryTitle();
		title35.setName("lastUnFinish");
		title35.setDisplay("未完工程C1+C2+C3-D");
		title35.setFormat("###,##0");
		title35.setAlign("right");
		title35.setWidth(100);
		mergerColums1.add(title35);

		title30.setMergerColums(mergerColums1);
		mergerColums.add(title30);
		
		title.setMergerColums(mergerColums);
		
		titles.add(title);			
		
		return titles;
	}

	@Override
	public List<Map<String, Object>> queryDataList(
			List<ReportQueryData> queryDataList) throws BfpException {
		// Slot 0 holds the project, slot 1 the first day of the chosen month as a Timestamp, and
		// slot 2 the subject, matching the order of the three placeholders in the EXEC call. With
		// a null or empty input list all three stay null and the procedure still runs.
		Object[] obj = new Object[3];
		
		if(queryDataList!=null&&queryDataList.size()>0){
			String year = "";
			String month = "";
			SimpleDateFormat fomatter = new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss");

			// Properties other than the four known names are ignored; if a name repeats, its last
			// value wins.
			for(ReportQueryData queryData:queryDataList){
				String property = queryData.getProperty();
				Object o = queryData.getQueryValue();
				if(property.equals("projectOid")){
					obj[0] = o;
				}else if(property.equals("subjectOid")){
					obj[2] = o;
				}else if(property.equals("year")){
					// Year and month values are cast to String, so a non-String query value here
					// throws ClassCastException.
					year = (String)o;
				}else if(property.equals("month")){
					month = (String)o;
				}
			}
			StringBuffer date = new StringBuffer();
			// With month "3" the text is year + "-3-1 00:00:00", which parses because
			// SimpleDateFormat accepts a one-digit month here. The unpadded option values from
			// getConditionList therefore work.
			date.append(year).append("-").append(month).append("-").append(1).append(" 00:00:00");
			try {
				java.util.Date curDate = fomatter.parse( date.toString() );
				obj[1] = new Timestamp( curDate.getTime() );
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		String sql = "EXEC P_CONTRACTCOST ?,?,?";
		// Rows come back as maps keyed by column name, and the keys are expected to match the
		// title names from getTableTitle.
		List<Map<String, Object>> results = findBySql(sql, obj);
		// Sorts the result list in place by struid as a plain string comparison, so "10" sorts
		// before "9". A row with a null struid makes compareTo throw NullPointerException, and a
		// non-String value throws ClassCastException.
		Collections.sort(results,new Comparator<Map<String,Object>>(){
			@Override
			public int compare(Map<String, Object> o1, Map<String, Object> o2) {
				return ((String)o1.get("struid")).compareTo((String)o2.get("struid"));
		    }			
		});
		return results;
	}

	@Override
	public int getPageSize() {
		// Returns 0 as the page size; this class does not split the rows into pages itself.
		return 0;
	}

	@Override
	public String getMActivityCode() {
		// This code matches the activity=ContractCostAnaysis parameter passed in the subject
		// picker URL in getConditionList.
		return "ContractCostAnaysis";
	}

	@Override
	public MClass getMClass(String mClassCode) {
		// No metadata class is tied to this report; every code passed in yields null.
		return null;
	}

	@Override
	public String getMClassCode() {
		// Returns null as the metadata class code, consistent with getMClass returning null.
		return null;
	}

}
