/*
 * Defines a cost report's filter form, column layout and data fetch on top of ReportBaseMain.
 * getConditionList builds six filter conditions: a project combo box, year and month selects that
 * default to the current date, subject and product pickers that open modal dialogs, and an
 * area-type enum. getTableTitle lays out the columns, with grouped previous-month and
 * current-month headers. queryDataList reads the submitted values by property name into a
 * five-slot parameter array, then runs the P_DYNAMIC stored procedure through findBySql and
 * returns its rows as maps.
 */
package org.evlaren.costmanagement.costreport.main;

import java.sql.Date;
import java.sql.Timestamp;
import java.text.ParseException;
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

public class DynamicAnaysisReportMain extends ReportBaseMain implements IDynamicAnaysisReportMain{
	
	/**
	 * Builds the conditions in display order. The local condition is given a fresh instance before
	 * each block, so objects already added to the list are not touched. The property strings set
	 * here are the keys queryDataList switches on.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = new ReportCondition();
		condition.setProperty("projectOid");
		condition.setLabel("项目");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		// The project condition is a combo box filled from query schema ProjectValiaQ, showing
		// name and keeping code as the hidden value.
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
		condition.setDataType((short)2);
		// "yyyy" gives the current year as a four-digit string, which serves both as the default
		// value and for preselecting an option below.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
		Date d = new Date(System.currentTimeMillis());
		String y = sdf.format(d);
		condition.setDefalutValue(y);
		StringBuffer ycomp = new StringBuffer();
		ycomp.append("<select style='width:100px' name='year'>");
		// Offers 2000 through 2030 inclusive, 31 options. Only the option whose text equals the
		// current-year string is marked selected, so a year outside that range leaves none
		// preselected.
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
		condition.setNullProperty(false);
		condition.setNullProperty(true);
		condition.setDataType((short)2);
		// "MM" is zero-padded, so the default for the third month is "03", while the option values
		// below are unpadded.
		sdf = new SimpleDateFormat("MM");
		d = new Date(System.currentTimeMillis());
		String m = sdf.format(d);
		condition.setDefalutValue(m);
		StringBuffer mcomp = new StringBuffer();
		mcomp.append("<select style='width:100px' name='month'>");
		for(int i=1;i<=12;i++){
			// Stripping one leading zero lets "03" match String.valueOf(3), which is "3"; "10" to
			// "12" have no leading zero and compare unchanged.
			if(m.replaceFirst("^0", "").equals(String.valueOf(i))){
				mcomp.append("<option value='"+i+"' selected>"+i+"</option>");
			}else{
				mcomp.append("<option value='"+i+"'>"+i+"</option>");
			}
		}
		mcomp.append("</select>");
		condition.setComp(mcomp.toString());
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("subjectOid");
		condition.setLabel("科目");
		condition.setDataType((short)2);
		StringBuffer subjcomp = new StringBuffer();
		// The text box is read-only and filled by the image's modal dialog. The current subjectOid
		// and the selected projectOid are passed in the URL with %26 as the separator. On return,
		// the box shows rs[2]:rs[0], its hiddenValue attribute gets rs[2], and the hidden
		// subjectOid input and a hidden "subject" input (created on first use) get rs[1]. The
		// focus and blur handlers swap the visible text with hiddenValue.
		subjcomp.append("<input type='text' style='width:120px;' name=\"subject_name\" readonly=\"true\" onfocus=\"if(event.srcElement.hiddenValue!=null){var temp = event.srcElement.value;event.srcElement.value=event.srcElement.hiddenValue;event.srcElement.hiddenValue=temp;}\" onblur=\"if(event.srcElement.hiddenValue!=null){var temp = event.srcElement.value;event.srcElement.value=event.srcElement.hiddenValue;event.srcElement.hiddenValue=temp;}\" hiddenValue=\"\" class=\"text\" /><img name='img_projectAccount' style='cursor:hand' src=\"images/prompt.gif\" onclick=\"javascript:if(!true||(true)){var hiddenValue=document.all('subjectOid').value;var project = document.all('projectOid').value;var rs = window.showModalDialog('mainFrame.action?url=ProjectAccount.action?operation=promptList%26activitycode=ProjectAccount%26mutiple=false%26activity=DynamicAnaysisReport%26component=projectAccount%26treeComp=true%26voExpression=oprDetailValueObject%26setParam=true%26value='+hiddenValue+'%26project='+project+'%26depart=%26duDepart=%26subjectType=-1%26activity=ProjectAccount%26component=projectAccount%26leafOnly=false',null,'status:no;dialogHeight:500px;dialogwidth:450px;scroll=no;');if(rs!=null){document.all('subject_name').value=rs[0]==null?(rs[0]==null?document.all('subject_name').value:rs[0]):rs[2]+':'+rs[0]; document.all('subject_name').hiddenValue=rs[2]==null?(rs[2]==null?document.all('subject_name').hiddenValue:rs[2]):rs[2]; document.all('subjectOid').value=rs[1]==null?document.all('subjectOid').value:rs[1];var node=document.getElementById('subject');if(!node){node=document.createElement('input');node.type='hidden';node.id='subject';node.name='subject';document.forms[0].appendChild(node)}node.value=rs[1];document.all('subject_oid').onchange();}}\" /><input type='hidden' name='subjectOid' value=\"\"  />");
		condition.setComp(subjcomp.toString());
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("productOid");
		condition.setLabel("产品");
		condition.setDataType((short)2);
		StringBuffer productcomp = new StringBuffer();
		// Same picker pattern as the subject field, but opening the ProductStruct prompt and
		// writing rs[1] into the hidden productOid input and a hidden "product" input.
		productcomp.append("<input type='text' style='width:120px;' name=\"product_name\" readonly=\"true\" onfocus=\"if(event.srcElement.hiddenValue!=null){var temp = event.srcElement.value;event.srcElement.value=event.srcElement.hiddenValue;event.srcElement.hiddenValue=temp;}\" onblur=\"if(event.srcElement.hiddenValue!=null){var temp = event.srcElement.value;event.srcElement.value=event.srcElement.hiddenValue;event.srcElement.hiddenValue=temp;}\" hiddenValue=\"\" class=\"text\" /><img name='img_productStruct' style='cursor:hand' src=\"images/prompt.gif\" onclick=\"javascript:if(!true||(true)){var hiddenValue=document.all('productOid').value;var project = document.all('projectOid').value;var rs = window.showModalDialog('mainFrame.action?url=ProductStruct.action?operation=productPrompt%26activitycode=ProductStruct%26activity=ProductStruct%26component=productStruct%26treeComp=true%26voExpression=oprDetailValueObject%26setParam=true%26value='+hiddenValue+'%26project='+project+'%26depart=%26duDepart=%26subjectType=-1%26activity=productstruct%26component=productstruct',null,'status:no;dialogHeight:500px;dialogwidth:450px;scroll=no;');if(rs!=null){document.all('product_name').value=rs[0]==null?(rs[0]==null?document.all('product_name').value:rs[0]):rs[2]+':'+rs[0]; document.all('product_name').hiddenValue=rs[2]==null?(rs[2]==null?document.all('product_name').hiddenValue:rs[2]):rs[2]; document.all('productOid').value=rs[1]==null?document.all('productOid').value:rs[1];var node=document.getElementById('product');if(!node){node=document.createElement('input');node.type='hidden';node.id='product';node.name='product';document.forms[0].appendChild(node)}node.value=rs[1];document.all('productOid').onchange();}}\" /><input type='hidden' name='productOid' value=\"\"  />");
		condition.setComp(productcomp.toString());
		conditionList.add(condition);
		
		// Values come from the ApportionType enum with default 3. queryDataList passes the chosen
		// value as the fifth procedure parameter.
		condition = new ReportCondition();
		condition.setProperty("areaType");
		condition.setLabel("面积类型");
		condition.setNullProperty(false);
		condition.setDataType((short)3);
		condition.setDefalutValue(3);
		condition.setEnumProperty("ApportionType");
		conditionList.add(condition);
		
		
		return conditionList;
	}

	/**
	 * Headers are added left to right. The two subject columns span two rows so they line up
	 * beside the two-level grouped headers.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> titles = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle title = new ReportQueryTitle();
		title.setName("subjectCode");
		title.setAlign("middle");
		title.setDisplay("科目编码");
		title.setWidth(100);
		title.setRowSpan(2);
		titles.add(title);
		
		title = new ReportQueryTitle();
		title.setName("subject");
		title.setDisplay("科目");
		title.setWidth(100);
		title.setRowSpan(2);
		titles.add(title);

		// Read as a DecimalFormat pattern, ###,##0 shows grouping separators and no decimals, so
		// 1234567.8 renders as 1,234,568.
		ReportQueryTitle title1 = new ReportQueryTitle();
		title1.setName("finalCost");
		title1.setDisplay("目标成本A");
		title1.setFormat("###,##0");
		title1.setWidth(100);
		title1.setAlign("right");
		titles.add(title1);
		
		ReportQueryTitle title2 = new ReportQueryTitle();
		title2.setName("modifyFinalCost");
		title2.setDisplay("修正后目标成本B");
		title2.setFormat("###,##0");
		title2.setAlign("right");
		title2.setWidth(100);
		titles.add(title2);

		
		//动态成本金额
		title = new ReportQueryTitle();
		title.setDisplay("动态成本金额");
		title.setWidth(100);
		// Each group gets a newly assigned list, so no two headers share sub-columns.
		List mergerColums = new ArrayList();
		//上月
		ReportQueryTitle title3 = new ReportQueryTitle();
		title3.setName("previousDynamicCost");
		title3.setDisplay("上月(C1=D1+E1+F1+G1)");
		title3.setFormat("###,##0");
		title3.setWidth(150);
		title3.setAlign("right");
		mergerColums.add(title3);
		//本月
		ReportQueryTitle title4 =new ReportQueryTitle();
		title4.setName("dynamicCost");
		title4.setDisplay("本月(C2=D2+E2+F2+G2)");
		title4.setFormat("###,##0");
		title4.setAlign("right");
		title4.setWidth(150);
		mergerColums.add(title4);
		//变动金额
		ReportQueryTitle title5 = new ReportQueryTitle();
		title5.setName("diffLastMonth");
		title5.setDisplay("变动金额(C3=C2-C1)");
		title5.setFormat("###,##0");
		title5.setAlign("right");
		title5.setWidth(150);
		mergerColums.add(title5);
		title.setMergerColums(mergerColums);
		
		titles.add(title);
		
		//已确定金额
		title = new ReportQueryTitle();
		title.setDisplay("已确定金额");
		title.setWidth(100);
		mergerColums = new ArrayList();
		//上月
		ReportQueryTitle title6 = new ReportQueryTitle();
		title6.setName("previousAlreadyAmount");
		title6.setDisplay("上月(D1)");
		title6.setFormat("###,##0");
		title6.setWidth(100);
		title6.setAlign("right");
		mergerColums.add(title6);
		//本月
		ReportQueryTitle title7 = new ReportQueryTitle();
		title7.setName("alreadyAmount");
		title7.setDisplay("本月(D2)");
		title7.setFormat("###,##0");
		title7.setAlign("right");
		title7.setWidth(100);
		mergerColums.add(title7);
		title.setMergerColums(mergerColums);
		
		titles.add(title);
		
		//合同变更
		title = new ReportQueryTitle();
		title.setDisplay("合同变更");
		title.setWidth(100);
		mergerColums = new ArrayList();
		//上月
		ReportQueryTitle title8 = new ReportQueryTitle();
		title8.setName("priviousContractAlter");
		title8.setDisplay("上月(E1)");
		title8.setFormat("###,##0");
		title8.setWidth(100);
		title8.setAlign("right");
		mergerColums.add(title8);
		//本月
		ReportQueryTitle title9 = new ReportQueryTitle();
		title9.setName("contractAlter");
		title9.setDisplay("本月(E2)");
		title9.setFormat("###,##0");
		title9.setAlign("right");
		title9.setWidth(100);
		mergerColums.add(title9);
		title.setMergerColums(mergerColums);
		
		titles.add(title);
		
		//预估变更
		title = new ReportQueryTitle();
		title.setDisplay("预估变更");
		title.setWidth(100);
		mergerColums = new ArrayList();
		//上月
		ReportQueryTitle title10 = new ReportQueryTitle();
		title10.setName("previousPredictChange");
		title10.setDisplay("上月(F1)");
		title10.setFormat("###,##0");
		title10.setWidth(100);
		title10.setAlign("right");
		mergerColums.add(title10);
		//本月
		ReportQueryTitle title11 = new ReportQueryTitle();
		title11.setName("predictChange");
		title11.setDisplay("本月(F2)");
		title11.setFormat("###,##0");
		title11.setAlign("right");
		title11.setWidth(100);
		mergerColums.add(title11);
		title.setMergerColums(mergerColums);
		
		titles.add(title);
		
		//待规划金额
		title = new ReportQueryTitle();
		title.setDisplay("待规划金额");
		title.setWidth(100);
		mergerColums = new ArrayList();
		//上月
		ReportQueryTitle title12 = new ReportQueryTitle();
		title12.setName("previuosWaitPlan");
		title12.setDisplay("上月(G1)");
		title12.setFormat("###,##0");
		title12.setWidth(100);
		title12.setAlign("right");
		mergerColums.add(title12);
		//本月
		ReportQueryTitle title13 = new ReportQueryTitle();
		title13.setName("waitPlan");
		title13.setDisplay("本月(G2)");
		title13.setFormat("###,##0");
		title13.setAlign("right");
		title13.setWidth(100);
		mergerColums.add(title13);
		title.setMergerColums(mergerColums);
		
		titles.add(title);
		
		//节超
		title = new ReportQueryTitle();
		title.setName("saveOver");
		title.setDisplay("节超");
		title.setFormat("###,##0");
		title.setAlign("right");
		title.setWidth(100);
		
		titles.add(title);
		return titles;
	}

	public int getPageSize() {
		return 0;
	}

	/**
	 * Slots are filled by property name, so the order of queryDataList does not matter. A repeated
	 * property overwrites the earlier value, and unknown properties are ignored. If the list is
	 * null or empty, every slot stays null and the procedure still runs with five nulls.
	 */
	@SuppressWarnings("unchecked")
	public List<Map<String, Object>> queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		
		// P_DYNAMIC parameters: project, first day of month, subject, product, area type
		Object[] obj = new Object[5];
		if (queryDataList != null && queryDataList.size() > 0){
			String year = "";
			String month = "";
			// Parses the assembled string into local-time midnight on the first of the chosen
			// month.
			SimpleDateFormat fomatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			for (ReportQueryData queryData : queryDataList){
				String property = queryData.getProperty();
				Object o = queryData.getQueryValue();
				if(property.equals("projectOid")){
					obj[0]=o;
				}else if(property.equals("subjectOid")){
					obj[2]=o;
				}else if(property.equals("productOid")){
					obj[3]=o;
				}else if(property.equals("areaType")){
					obj[4]=o;
				}else if(property.equals("year")){
					// The year and month values are cast to String, so a value of another type
					// throws ClassCastException here.
					year= (String)o;
				}else if(property.equals("month")){
					month = (String)o;
				}
			}
			// For year Y and month "3", this builds "Y-3-1 00:00:00"; "MM" parses the one-digit
			// month and the padded default "03" alike. If year or month was never supplied, the
			// string starts with dashes and parsing fails.
			StringBuffer date = new StringBuffer();
			date.append(year).append("-").append(month).append("-").append(1)
			.append(" 00:00:00");
			java.util.Date curDate;
			// On ParseException the trace is printed and obj[1] stays null, so the procedure runs
			// without a date instead of the call failing.
			try {
				curDate = fomatter.parse(date.toString());
				obj[1] = new Timestamp(curDate.getTime());
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		// Placeholders are bound positionally from obj: project, first-of-month timestamp,
		// subject, product, area type.
		String sql = "EXEC P_DYNAMIC ?,?,?,?,?";

		List<Map<String,Object>> results=this.findBySql(sql, obj);
		
		return results;
	}

	/**
	 * The same code appears as activity=DynamicAnaysisReport in the subject picker's dialog URL.
	 */
	public String getMActivityCode() {
		return "DynamicAnaysisReport";
	}

	public MClass getMClass(String mClassCode) {
		return null;
	}

	public String getMClassCode() {
		return null;
	}


}
