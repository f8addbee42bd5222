/*
 * Defines the filter screen and the result layout for a report that a database stored procedure
 * produces. getConditionList builds five filters in a fixed order: company and project combo
 * boxes, year and month selects that default to the current date, and a subject picker driven by
 * inline script. getTableTitle builds a two-row header in which each group carries its child
 * columns. queryDataList passes the submitted filter values, in the order received, as positional
 * parameters to p_Report_ContractPlanChange_subject through findBySql from ReportBaseMain.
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

public class A_Report_ContractPlanChangeSubjectMain extends ReportBaseMain implements IA_Report_ContractPlanChangeSubjectMain {
	
	/**
	 * Both metadata lookups return null, so this report is bound to no MClass and is identified
	 * only by the activity code below.
	 */
	@Override
	public String getMClassCode() {
		return null;
	}
	
	@Override
	public MClass getMClass(String mClassCode) {
		return null;
	}

	/**
	 * The same activity code appears as the activity parameter in the subject picker's dialog URL
	 * built in getConditionList.
	 */
	@Override  
	public String getMActivityCode() {
		return "A_Report_ContractPlanChangeSubject";
	}
	
	/*
	 *检索条件（顺序）:公司、项目、年、月、科目
	 *其中公司、项目是combox
	 */
	@Override
	public List getConditionList() {
		// The variables condition and variable are reassigned for each block, so each block must
		// create new objects before calling setters, or it would change the entry already added to
		// the list.
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = new ReportCondition();
		condition.setProperty("orgUnitOid");
		condition.setLabel("公司");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		// Makes the company filter a combo box fed by the CompanyPrompt query schema, showing name
		// and keeping code as the hidden value.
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
		// The year default is the clock year formatted with "yyyy", so it is a four-digit string
		// that the option loop below compares as text.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
		java.sql.Date d = new java.sql.Date(System.currentTimeMillis());
		String y = sdf.format(d);
		condition.setDefalutValue(y);
		StringBuffer ycomp = new StringBuffer();
		ycomp.append("<select style='width:100px' name='year'>");
		// Offers 31 options, 2000 through 2030, and marks as selected the option whose text equals
		// the current year; if the clock year falls outside that range, no option is marked.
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
		
		// "MM" gives a zero-padded month such as "03", which becomes the default value;
		// Integer.parseInt turns it into 3 so that the loop marks option 3, whose value is
		// unpadded.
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
		
		condition = new ReportCondition();
		condition.setProperty("subjectOid");
		condition.setLabel("科目");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		// Builds the subject picker from three parts: a read-only text box whose onfocus and
		// onblur handlers swap its visible value with its hiddenValue attribute, an image that
		// opens a modal ProjectAccount prompt via showModalDialog, and a hidden subject_oid field;
		// %26 is an encoded & so the nested URL keeps its own parameters.
		StringBuffer subjcomp = new StringBuffer();
		// When the dialog returns a non-null result: if element 0 is non-null, the box shows
		// element 2 and element 0 joined by a colon; element 2 becomes hiddenValue; element 1 goes
		// into subject_oid and into a hidden 'subject' input, created on the first form if it is
		// absent; then subject_oid's onchange handler is called.
		subjcomp.append("<input type='text'  name=\"subject_name\" readonly=\"true\" onfocus=\"if(event.srcElement.hiddenValue!=null){var temp = event.srcElement.value;event.srcElement.value=event.srcElement.hiddenValue;event.srcElement.hiddenValue=temp;}\" onblur=\"if(event.srcElement.hiddenValue!=null){var temp = event.srcElement.value;event.srcElement.value=event.srcElement.hiddenValue;event.srcElement.hiddenValue=temp;}\" hiddenValue=\"\" class=\"text\" /><img name='img_projectAccount' style='cursor:hand' src=\"images/prompt.gif\" onclick=\"javascript:if(!true||(true)){var hiddenValue=document.all('subject_oid').value;var rs = window.showModalDialog('mainFrame.action?url=ProjectAccount.action?operation=promptList%26activitycode=ProjectAccount%26activity=A_Report_ContractPlanChangeSubject%26componentprojectAccount%26treeComp=true%26voExpression=oprDetailValueObject%26setParam=true%26value='+hiddenValue+'%26project=BFPID0000009TT003Y%26depart=%26duDepart=%26subjectType=-1%26activity=ProjectAccount%26component=projectAccount',null,'status:no;dialogHeight:500px;dialogwidth:450px;scroll=no;');if(rs!=null){document.all('subject_name').value=rs[0]==null?(rs[0]==null?document.all('subject_name').value:rs[0]):rs[2]+':'+rs[0]; document.all('subject_name').hiddenValue=rs[2]==null?(rs[2]==null?document.all('subject_name').hiddenValue:rs[2]):rs[2]; document.all('subject_oid').value=rs[1]==null?document.all('subject_oid').value:rs[1];var node=document.getElementById('subject');if(!node){node=document.createElement('input');node.type='hidden';node.id='subject';node.name='subject';document.forms[0].appendChild(node)}node.value=rs[1];document.all('subject_oid').onchange();}}\" /><input type='hidden' name='subject_oid' value=\"\"  />");
		condition.setComp(subjcomp.toString());
		conditionList.add(condition);
		return conditionList;
	}

	/*
	 * 采用行/列合并的表头设置
	 */
	@Override
	public List getTableTitle() {
		// Titles with row span 2 fill both header rows; each grouped title's colSpan equals the
		// number of children in its mergerColums (5, 5 and 2 here), and those children make up the
		// second row, so the two must change together.
		List list = new ArrayList();
		ReportQueryTitle title =  new ReportQueryTitle();
		title.setName("project");
		title.setAlign("left");
		title.setDisplay("项目名称");
		title.setWidth(150);
		title.setRowSpan(2);
		list.add(title);
		title = new ReportQueryTitle();
		title.setName("subjCode");
		title.setAlign("left");
		title.setDisplay("科目编码");
		title.setWidth(100);
		title.setRowSpan(2);
		list.add(title);
		title = new ReportQueryTitle();
		title.setName("subjName");
		title.setAlign("left");
		title.setDisplay("科目名称");
		title.setWidth(200);
		title.setRowSpan(2);
		list.add(title);
		// The this-period and previous-period groups have the same five child columns, told apart
		// by the _thisM and _lastM suffixes on their names.
		title = new ReportQueryTitle();
		title.setName("cPlan_thisM");
		title.setAlign("right");
		title.setDisplay("本期合约规划");
		title.setWidth(110);
		title.setColSpan(5);
		List mergerColums = new ArrayList();
		ReportQueryTitle t = new ReportQueryTitle();
		t.setName("contPlan_thisM");
		t.setAlign("right");
		t.setDisplay("合约规划");
		t.setWidth(110);
		mergerColums.add(t);
		t = new ReportQueryTitle();
		t.setName("contAmount_thisM");
		t.setAlign("right");
		t.setDisplay("合同金额");
		t.setWidth(110);
		mergerColums.add(t);
		t = new ReportQueryTitle();
		t.setName("estiAmount_thisM");
		t.setAlign("right");
		t.setDisplay("变更预估");
		t.setWidth(110);
		mergerColums.add(t);
		t = new ReportQueryTitle();
		t.setName("alteAmount_thisM");
		t.setAlign("right");
		t.setDisplay("合同变更");
		t.setWidth(110);
		mergerColums.add(t);
		t = new ReportQueryTitle();
		t.setName("balance_thisM");
		t.setAlign("right");
		t.setDisplay("规划余量");
		t.setWidth(110);
		mergerColums.add(t);
		title.setMergerColums(mergerColums);
		list.add(title);
		
		title = new ReportQueryTitle();
		title.setName("cPlan_lastM");
		title.setAlign("right");
		title.setDisplay("上期合约规划");
		title.setWidth(110);
		title.setColSpan(5);
		mergerColums = new ArrayList();
		t = new ReportQueryTitle();
		t.setName("contPlan_lastM");
		t.setAlign("right");
		t.setDisplay("合约规划");
		t.setWidth(110);
		mergerColums.add(t);
		t = new ReportQueryTitle();
		t.setName("contAmount_lastM");
		t.setAlign("right");
		t.setDisplay("合同金额");
		t.setWidth(110);
		mergerColums.add(t);
		t = new ReportQueryTitle();
		t.setName("estiAmount_lastM");
		t.setAlign("right");
		t.setDisplay("变更预估");
		t.setWidth(110);
		mergerColums.add(t);
		t = new ReportQueryTitle();
		t.setName("alteAmount_lastM");
		t.setAlign("right");
		t.setDisplay("合同变更");
		t.setWidth(110);
		mergerColums.add(t);
		t = new ReportQueryTitle();
		t.setName("balance_lastM");
		t.setAlign("right");
		t.setDisplay("规划余量");
		t.setWidth(110);
		mergerColums.add(t);
		title.setMergerColums(mergerColums);
		list.add(title);
		
		title = new ReportQueryTitle();
		title.setName("diff");
		title.setAlign("right");
		title.setDisplay("差异");
		title.setWidth(110);
		title.setColSpan(2);
		mergerColums = new ArrayList();
		t = new ReportQueryTitle();
		t.setName("diff_contPlan");
		t.setAlign("right");
		t.setDisplay("合约规划");
		t.setWidth(110);
		mergerColums.add(t);
		t = new ReportQueryTitle();
		t.setName("diff_balance");
		t.setAlign("right");
		t.setDisplay("规划余量");
		t.setWidth(110);
		mergerColums.add(t);
		title.setMergerColums(mergerColums);
		list.add(title);
		return list;
	}

	@Override
	public List queryDataList(List queryDataList) throws BfpException {
		// Builds one "?" per query value; with three values the SQL becomes "EXEC
		// p_Report_ContractPlanChange_subject ?,?,?" and the three strings go in params.
		StringBuffer condition = new StringBuffer("");
		List<Object> params = new ArrayList<Object>();
		// A null or empty list leaves condition empty, so the procedure is executed with no
		// arguments.
		if(queryDataList!=null && !queryDataList.isEmpty()){
			for(ReportQueryData queryData : (List<ReportQueryData>)queryDataList){
				// each value is passed to the procedure as a bound parameter
				condition.append("?,");
				// String.valueOf makes every value text, so a null query value is sent as the
				// string "null", not as SQL NULL.
				params.add(String.valueOf(queryData.getQueryValue()));
			}
			// Drops the loop's trailing comma; this runs only after at least one "?," has been
			// appended, so the buffer is never empty here.
			condition.deleteCharAt(condition.length() - 1);
		}
		// Parameters bind by position, so the procedure receives the values in the order of
		// queryDataList.
		return this.findBySql("EXEC p_Report_ContractPlanChange_subject " + condition, params.toArray());
	}

}
