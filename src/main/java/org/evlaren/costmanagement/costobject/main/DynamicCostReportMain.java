/*
 * Builds the dynamic cost report. getConditionList defines the filter form: project, year, month,
 * subject, product and area type. getTableTitle defines a two-level column header, and
 * queryDataList turns the submitted filter values into the five positional arguments of the
 * P_DYNAMICCOST stored procedure and runs it through findBySql. The condition property names set
 * in getConditionList are the same strings queryDataList matches on, so renaming one side alone
 * means that value is silently dropped from the call. Grouped header columns hold their leaf
 * columns in mergerColums.
 */
package org.evlaren.costmanagement.costobject.main;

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

public class DynamicCostReportMain extends ReportBaseMain implements IDynamicCostReportMain {

	/**
	 * Builds the conditions in display order, creating a fresh ReportCondition for each and
	 * reusing the condition variable before appending it.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = new ReportCondition();
		//原始项目选择
		condition.setProperty("projectOid");
		condition.setLabel("项目");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		// The project filter is a combo box fed by the ProjectValiaQ query schema, showing the
		// name property and keeping code hidden.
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
		// The current year as four digits serves both as the default value and as the test for
		// which option is marked selected.
		SimpleDateFormat sdf=new SimpleDateFormat("yyyy");
		java.sql.Date d = new java.sql.Date(System.currentTimeMillis());
		String y = sdf.format(d);
		condition.setDefalutValue(y);
		StringBuffer ycomp =new StringBuffer();		
		ycomp.append("<select style='width:100px' name='year'>");
		// The range is fixed at 2000 to 2030, and if the current year falls outside it no option
		// is marked selected.
		for(int i=2000;i<=2030;i++){
			if(y.equals(String.valueOf(i))){
				ycomp.append("<option value='"+i+"' selected>"+i+"</option>");
			} else {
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
		condition.setDataType((short) 2);
		// The month is formatted with two digits, for example "03", while the option values below
		// are unpadded 1 to 12.
		sdf=new SimpleDateFormat("MM");
		d = new java.sql.Date(System.currentTimeMillis());
		String m = sdf.format(d);
		condition.setDefalutValue(m);
		StringBuffer mcomp =new StringBuffer();		
		mcomp.append("<select style='width:100px' name='month'>");
		for(int i=1;i<=12;i++){
			// strip only a leading zero so that "10" stays "10"
			if(m.replaceFirst("^0", "").equals(String.valueOf(i))){
				mcomp.append("<option value='"+i+"' selected>"+i+"</option>");
			} else {
				mcomp.append("<option value='"+i+"'>"+i+"</option>");
			}
		}
		mcomp.append("</select>");		
		condition.setComp(mcomp.toString());
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("subjectOid");
		condition.setLabel("科目");
		condition.setDataType((short) 2);
		StringBuffer subjcomp = new StringBuffer();
		// Builds a read-only text box plus a hidden subjectOid input; focus and blur swap the
		// visible text with the box's hiddenValue attribute. The icon opens a modal picker,
		// passing the current subjectOid and projectOid in a nested URL whose inner separators are
		// encoded as %26. On return it shows rs[2]:rs[0], stores rs[1] in subjectOid and in a
		// hidden 'subject' input created on first use.
		subjcomp.append("<input type='text' style='width:120px;' name=\"subject_name\" readonly=\"true\" onfocus=\"if(event.srcElement.hiddenValue!=null){var temp = event.srcElement.value;event.srcElement.value=event.srcElement.hiddenValue;event.srcElement.hiddenValue=temp;}\" onblur=\"if(event.srcElement.hiddenValue!=null){var temp = event.srcElement.value;event.srcElement.value=event.srcElement.hiddenValue;event.srcElement.hiddenValue=temp;}\" hiddenValue=\"\" class=\"text\" /><img name='img_projectAccount' style='cursor:hand' src=\"images/prompt.gif\" onclick=\"javascript:if(!true||(true)){var hiddenValue=document.all('subjectOid').value;var project = document.all('projectOid').value;var rs = window.showModalDialog('mainFrame.action?url=ProjectAccount.action?operation=promptList%26activitycode=ProjectAccount%26mutiple=false%26activity=DynamicCostReport%26component=projectAccount%26treeComp=true%26voExpression=oprDetailValueObject%26setParam=true%26value='+hiddenValue+'%26project='+project+'%26depart=%26duDepart=%26subjectType=-1%26activity=DynamicCostReport%26component=projectAccount%26leafOnly=false',null,'status:no;dialogHeight:500px;dialogwidth:450px;scroll=no;');if(rs!=null){document.all('subject_name').value=rs[0]==null?(rs[0]==null?document.all('subject_name').value:rs[0]):rs[2]+':'+rs[0]; document.all('subject_name').hiddenValue=rs[2]==null?(rs[2]==null?document.all('subject_name').hiddenValue:rs[2]):rs[2]; document.all('subjectOid').value=rs[1]==null?document.all('subjectOid').value:rs[1];var node=document.getElementById('subject');if(!node){node=document.createElement('input');node.type='hidden';node.id='subject';node.name='subject';document.forms[0].appendChild(node)}node.value=rs[1];document.all('subject_oid').onchange();}}\" /><input type='hidden' name='subjectOid' value=\"\"  />");
		condition.setComp(subjcomp.toString());
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("productOid");
		condition.setLabel("产品");
		condition.setDataType((short) 2);
		StringBuffer productcomp = new StringBuffer();
		// Uses the same picker pattern as the subject field, here against the product structure
		// prompt, writing rs[1] into productOid and into a hidden 'product' input.
		productcomp.append("<input type='text' style='width:120px;' name=\"product_name\" readonly=\"true\" onfocus=\"if(event.srcElement.hiddenValue!=null){var temp = event.srcElement.value;event.srcElement.value=event.srcElement.hiddenValue;event.srcElement.hiddenValue=temp;}\" onblur=\"if(event.srcElement.hiddenValue!=null){var temp = event.srcElement.value;event.srcElement.value=event.srcElement.hiddenValue;event.srcElement.hiddenValue=temp;}\" hiddenValue=\"\" class=\"text\" /><img name='img_productStruct' style='cursor:hand' src=\"images/prompt.gif\" onclick=\"javascript:if(!true||(true)){var hiddenValue=document.all('productOid').value;var project = document.all('projectOid').value;var rs = window.showModalDialog('mainFrame.action?url=ProductStruct.action?operation=productPrompt%26activitycode=ProductStruct%26activity=ProductStruct%26component=productStruct%26treeComp=true%26voExpression=oprDetailValueObject%26setParam=true%26value='+hiddenValue+'%26project='+project+'%26depart=%26duDepart=%26subjectType=-1%26activity=productstruct%26component=productstruct',null,'status:no;dialogHeight:500px;dialogwidth:450px;scroll=no;');if(rs!=null){document.all('product_name').value=rs[0]==null?(rs[0]==null?document.all('product_name').value:rs[0]):rs[2]+':'+rs[0]; document.all('product_name').hiddenValue=rs[2]==null?(rs[2]==null?document.all('product_name').hiddenValue:rs[2]):rs[2]; document.all('productOid').value=rs[1]==null?document.all('productOid').value:rs[1];var node=document.getElementById('product');if(!node){node=document.createElement('input');node.type='hidden';node.id='product';node.name='product';document.forms[0].appendChild(node)}node.value=rs[1];document.all('productOid').onchange();}}\" /><input type='hidden' name='productOid' value=\"\"  />");
		condition.setComp(productcomp.toString());
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("areaType");
		condition.setLabel("面积类型");
		condition.setNullProperty(false);
		// Area type is an enumerated condition backed by ApportionType, with a default value of 3.
		condition.setDataType((short) 3);
		condition.setDefalutValue(3);
		condition.setEnumProperty("ApportionType");
		conditionList.add(condition);
		return conditionList;
	}

	/**
	 * Builds the column header. Single columns take rowSpan 2 so they cover both header rows,
	 * while group titles carry no name and hold two or three leaf columns in mergerColums, which
	 * form the second row. Every amount leaf uses the ###,##0 format, so 1234567.8 shows as
	 * 1,234,568.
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
		
		title = new ReportQueryTitle();
		title.setDisplay("目标成本");
		title.setWidth(100);
		List<ReportQueryTitle> mergerColums = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle title1 = new ReportQueryTitle();
		title1.setName("finalCost");
		title1.setDisplay("目标成本");
		title1.setFormat("###,##0");
		title1.setWidth(100);
		title1.setAlign("right");
		mergerColums.add(title1);
		ReportQueryTitle title2 = new ReportQueryTitle();
		title2.setName("unitCost");
		title2.setDisplay("单方成本");
		title2.setFormat("###,##0");
		title2.setAlign("right");
		title2.setWidth(100);
		mergerColums.add(title2);
		title.setMergerColums(mergerColums);
		titles.add(title);
		
		title = new ReportQueryTitle();
		title.setDisplay("本月动态成本");
		title.setWidth(100);
		mergerColums = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle title3 = new ReportQueryTitle();
		title3.setName("dynamicCost");
		title3.setDisplay("动态成本B");
		title3.setFormat("###,##0");
		title3.setWidth(100);
		title3.setAlign("right");
		mergerColums.add(title3);
		ReportQueryTitle title4 = new ReportQueryTitle();
		title4.setName("dynamicUnitCost");
		title4.setDisplay("动态单方");
		title4.setFormat("###,##0");
		title4.setAlign("right");
		title4.setWidth(100);
		mergerColums.add(title4);
		title.setMergerColums(mergerColums);
		titles.add(title);
		
		// Previous month cost stands alone with rowSpan 2, placed between the dynamic cost group
		// and the difference group.
		title = new ReportQueryTitle();
		title.setName("previousMonthCost");
		title.setDisplay("上月动态成本C");
		title.setFormat("###,##0");
		title.setRowSpan(2);
		title.setAlign("right");
		title.setWidth(100);
		titles.add(title);
		
		title = new ReportQueryTitle();
		title.setDisplay("成本变动差异分析");
		title.setWidth(100);
		mergerColums = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle title5 = new ReportQueryTitle();
		title5.setName("diffLastMonth");
		title5.setDisplay("与上月差异C-B");
		title5.setFormat("###,##0");
		title5.setWidth(100);
		title5.setAlign("right");
		mergerColums.add(title5);
		ReportQueryTitle title6 = new ReportQueryTitle();
		title6.setName("diffFinalLastMonth");
		title6.setDisplay("与目标差异C-A");
		title6.setFormat("###,##0");
		title6.setAlign("right");
		title6.setWidth(100);
		mergerColums.add(title6);
		ReportQueryTitle title7 = new ReportQueryTitle();
		title7.setName("contractAlter");
		title7.setDisplay("其中:合同变更");
		title7.setFormat("###,##0");
		title7.setAlign("right");
		title7.setWidth(100);
		mergerColums.add(title7);
		title.setMergerColums(mergerColums);
		titles.add(title);
		return titles;
	}
	

	/**
	 * Collects filter values by property name into obj, whose slot order must match the
	 * procedure's parameters: 0 project, 1 month start timestamp, 2 subject, 3 product, 4 area
	 * type. Unknown properties are ignored, and a repeated property keeps its last value. With a
	 * null or empty list, all five arguments are null.
	 */
	public List<Map<String, Object>> queryDataList(
			List<ReportQueryData> queryDataList) throws BfpException {
		Object[] obj = new Object[5];
		if (queryDataList != null && queryDataList.size() > 0) {
			String year ="";
			String month="";
			SimpleDateFormat fomatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			for (ReportQueryData queryData : queryDataList) {
				String property = queryData.getProperty();				
				Object o = queryData.getQueryValue();
				if (property.equals("projectOid")) {
					obj[0] = o;
				} else if (property.equals("subjectOid")) {
					obj[2] = o;
				}else if(property.equals("productOid")){
					obj[3] = o;
				} else if(property.equals("areaType")){
					obj[4] = o;
				} else if(property.equals("year")){
					// Year and month query values must be Strings here, because any other type
					// throws ClassCastException.
					year = (String)o;
				} else if(property.equals("month")){
					month = (String)o;
				}
			}
			StringBuffer date = new StringBuffer();	
			// Builds the first instant of the chosen month, so month "3" gives "<year>-3-1
			// 00:00:00"; SimpleDateFormat parsing accepts the one-digit month as well as "03".
			date.append(year).append("-").append(month).append("-").append(1).append( " 00:00:00");
			try {
				java.util.Date curDate = fomatter.parse(date.toString());
				obj[1] = new java.sql.Timestamp(curDate.getTime());
			} catch (ParseException e) {
				e.printStackTrace();
			}			
		}
		// The five placeholders are bound positionally from obj in slot order.
		String sql ="EXEC P_DYNAMICCOST ?,?,?,?,?";
		List<Map<String, Object>> results = this.findBySql(sql,obj);
		return results;
	}

	public int getPageSize() {
		return 0;
	}

	/**
	 * This activity code matches the activity=DynamicCostReport parameter sent by the subject
	 * picker URL.
	 */
	public String getMActivityCode() {
		return "DynamicCostReport";
	}

	public MClass getMClass(String mClassCode) {
		return null;
	}

	public String getMClassCode() {
		return null;
	}

}
