/*
 * Defines a cost plan execution report: the filter form, a nested multi-row table header, and the
 * query that fills the table. getConditionList builds four filters whose property names
 * (projectOid, year, month, subjectOid) are the names queryDataList switches on. queryDataList
 * turns the submitted filter values into the three positional parameters of the stored procedure
 * P_COSTPLAN: project, a timestamp for the first day of the chosen month, and subject.
 * getTableTitle builds the header tree independently; the other overrides return fixed values.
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

/**
 * 
 * 规划概预算指标执行情况
 *
 */
public class CostPlanExecuteMain extends ReportBaseMain implements
		ICostPlanExecuteMain {

	/**
	 * Conditions are added in display order: project, year, month, subject. Each condition's
	 * property name must stay in step with the checks in queryDataList, or that value is silently
	 * dropped from the query.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();

		ReportCondition condition = new ReportCondition();
		condition.setProperty("projectOid");
		condition.setLabel("项目");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		// The project filter is a combo box fed by the ProjectValiaQ query schema, showing name
		// and keeping code as the hidden value.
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

		// The year default is the current year as four digits, which is the same form as the
		// option values built below, so the string comparison can mark it selected.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
		Date d = new Date(System.currentTimeMillis());
		String y = sdf.format(d);
		condition.setDefalutValue(y);

		StringBuffer ycomp = new StringBuffer();
		ycomp.append("<select style='width:100px' name='year'>");
		// Options run from 2000 to 2030 inclusive; if the current year falls outside that range,
		// no option is marked selected.
		for (int i = 2000; i <= 2030; i++) {
			if (y.equals(String.valueOf(i))) {
				ycomp.append("<option value='" + i + "' selected>" + i
						+ "</option>");
			} else {
				ycomp.append("<option value='" + i + "'>" + i + "</option>");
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

		// "MM" pads with a leading zero (March gives "03"), while the option values below are
		// unpadded 1 to 12, so the default must be normalised before comparing.
		sdf = new SimpleDateFormat("MM");
		d = new Date(System.currentTimeMillis());
		String m = sdf.format(d);
		condition.setDefalutValue(m);

		StringBuffer mcomp = new StringBuffer();
		mcomp.append("<select style='width:100px' name='month'>");
		for (int i = 1; i <= 12; i++) {
			// strip only a leading zero so that "10" stays "10"
			if (m.replaceFirst("^0", "").equals(String.valueOf(i))) {
				mcomp.append("<option value='" + i + "' selected>" + i
						+ "</option>");
			} else {
				mcomp.append("<option value='" + i + "'>" + i + "</option>");
			}
		}
		mcomp.append("</select>");
		condition.setComp(mcomp.toString());
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("subjectOid");
		condition.setLabel("科目");
		condition.setDataType((short) 2);

		// The subject filter has three parts: a read-only box for the displayed name, an icon that
		// opens a picker dialog, and a hidden input named subjectOid that carries the chosen id
		// under the condition's property name.
		StringBuffer subjcomp = new StringBuffer();
		// On focus and on blur the handlers swap the box's value with its hiddenValue attribute,
		// so the box alternates between two stored texts.
		subjcomp
				.append("<input type='text' style='width:120px;' name=\"subject_name\" readonly=\"true\" onfocus=\"if(event.srcElement.hiddenValue!=null){var temp = event.srcElement.value;event.srcElement.value=event.srcElement.hiddenValue;event.srcElement.hiddenValue=temp;}\" onblur=\"if(event.srcElement.hiddenValue!=null){var temp = event.srcElement.value;event.srcElement.value=event.srcElement.hiddenValue;event.srcElement.hiddenValue=temp;}\" hiddenValue=\"\" class=\"text\" />");
		// The dialog URL uses %26 for each '&' so the inner query string survives inside the outer
		// url parameter. It passes the current subjectOid and projectOid, so the picker opens with
		// the selected project and current subject. When a result comes back, the box shows
		// rs[2]:rs[0] when rs[0] is present, rs[1] goes into subjectOid, and a hidden 'subject'
		// input is created on the form the first time.
		subjcomp
				.append("<img name='img_projectAccount' style='cursor:hand' src=\"images/prompt.gif\" onclick=\"javascript:if(!true||(true)){var hiddenValue=document.all('subjectOid').value;var project = document.all('projectOid').value;var rs = window.showModalDialog('mainFrame.action?url=ProjectAccount.action?operation=promptList%26activitycode=ProjectAccount%26mutiple=false%26activity=CostPlanExecute%26component=projectAccount%26treeComp=true%26voExpression=oprDetailValueObject%26setParam=true%26value='+hiddenValue+'%26project='+project+'%26depart=%26duDepart=%26subjectType=-1%26activity=CostPlanExecute%26component=projectAccount%26leafOnly=false',null,'status:no;dialogHeight:500px;dialogwidth:450px;scroll=no;');if(rs!=null){document.all('subject_name').value=rs[0]==null?(rs[0]==null?document.all('subject_name').value:rs[0]):rs[2]+':'+rs[0]; document.all('subject_name').hiddenValue=rs[2]==null?(rs[2]==null?document.all('subject_name').hiddenValue:rs[2]):rs[2]; document.all('subjectOid').value=rs[1]==null?document.all('subjectOid').value:rs[1];var node=document.getElementById('subject');if(!node){node=document.createElement('input');node.type='hidden';node.id='subject';node.name='subject';document.forms[0].appendChild(node)}node.value=rs[1];document.all('subject_oid').onchange();}}\" />");
		subjcomp.append(
				"<input type='hidden' name='subjectOid' value=\"\"  />");
		condition.setComp(subjcomp.toString());
		conditionList.add(condition);
		return conditionList;
	}

	
	/**
	 * The code "CostPlanExecute" is also passed as the activity parameter in the subject dialog
	 * URL.
	 */
	public String getMActivityCode() {
		return "CostPlanExecute";
	}

	public MClass getMClass(String mClassCode) {
		return null;
	}

	public String getMClassCode() {
		return null;
	}

	/**
	 * Builds the header as a tree. A title's setMergerColums list becomes the columns nested under
	 * it, and rowSpan sets how many header rows a cell spans downward. Only leaf titles get a name
	 * and a number format. The short display texts on leaves ("1", "2", "a", "b", …) label columns
	 * so that formula labels such as "4=2-1" can refer to them.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> titles = new ArrayList<ReportQueryTitle>();

		ReportQueryTitle title = new ReportQueryTitle();
		title.setName("subjectCode");
		title.setDisplay("科目编码");
		title.setWidth(100);
		// Subject code and subject span 4 rows, the full header depth, because the deepest branch
		// (signed contracts → totals → amount → leaf) is four levels.
		title.setRowSpan(4);
		titles.add(title);

		title = new ReportQueryTitle();
		title.setName("subject");
		title.setDisplay("科目");
		title.setWidth(100);
		title.setRowSpan(4);
		titles.add(title);

		// Under the total cost group, target cost is a direct leaf with rowSpan 2. Each other
		// entry is a named subgroup over one numbered leaf, so both forms reach the same bottom
		// row.
		title = new ReportQueryTitle();
		title.setDisplay("总成本");
		title.setRowSpan(2);
		title.setWidth(100);

		List mergerColums = new ArrayList();

		ReportQueryTitle title1 = new ReportQueryTitle();
		title1.setName("finalCost");
		title1.setDisplay("目标成本");
		title1.setFormat("###,##0");
		title1.setRowSpan(2);
		title1.setWidth(100);
		title1.setAlign("right");
		mergerColums.add(title1);

		ReportQueryTitle title2 = new ReportQueryTitle();
		title2.setDisplay("修正后目标成本");
		List mergerColums1 = new ArrayList();
		ReportQueryTitle title3 = new ReportQueryTitle();
		title3.setName("modifyFinalCost");
		title3.setDisplay("1");
		title3.setFormat("###,##0");
		title3.setAlign("right");
		title3.setWidth(100);
		mergerColums1.add(title3);
		title2.setMergerColums(mergerColums1);

		mergerColums.add(title2);

		ReportQueryTitle title4 = new ReportQueryTitle();
		title4.setDisplay("总成本");
		mergerColums1 = new ArrayList();
		ReportQueryTitle title5 = new ReportQueryTitle();
		title5.setName("wholeCost");
		title5.setDisplay("2");
		title5.setFormat("###,##0");
		title5.setAlign("right");
		title5.setWidth(100);
		mergerColums1.add(title5);
		title4.setMergerColums(mergerColums1);

		mergerColums.add(title4);

		ReportQueryTitle title6 = new ReportQueryTitle();
		title6.setDisplay("其中:变更成本");
		mergerColums1 = new ArrayList();
		ReportQueryTitle title7 = new ReportQueryTitle();
		title7.setName("alterCost");
		title7.setDisplay("3");
		title7.setFormat("###,##0");
		title7.setAlign("right");
		title7.setWidth(100);
		mergerColums1.add(title7);
		title6.setMergerColums(mergerColums1);

		mergerColums.add(title6);

		ReportQueryTitle title8 = new ReportQueryTitle();
		title8.setDisplay("节(-)超(+)");
		mergerColums1 = new ArrayList();
		ReportQueryTitle title9 = new ReportQueryTitle();
		title9.setName("saveOver");
		// "4=2-1" is only a label naming the relation between columns 2 and 1. Nothing here
		// computes the value; it arrives with the query rows.
		title9.setDisplay("4=2-1");
		title9.setFormat("###,##0");
		title9.setAlign("right");
		title9.setWidth(100);
		mergerColums1.add(title9);
		title8.setMergerColums(mergerColums1);
		mergerColums.add(title8);

		ReportQueryTitle title10 = new ReportQueryTitle();
		title10.setDisplay("节超率%");
		mergerColums1 = new ArrayList();
		ReportQueryTitle title11 = new ReportQueryTitle();
		title11.setName("saveOverPer");
		title11.setDisplay("5=4/1");
		title11.setFormat("###,##0");
		title11.setAlign("right");
		title11.setWidth(100);
		mergerColums1.add(title11);
		title10.setMergerColums(mergerColums1);
		mergerColums.add(title10);

		title.setMergerColums(mergerColums);
		titles.add(title);

		// The signed contracts group nests three branches: totals (a, b, c), completed work (e, f,
		// g) and uncompleted work (l). This makes it the deepest part of the header.
		title = new ReportQueryTitle();
		title.setDisplay("已签合同");
		title.setWidth(100);
		mergerColums = new ArrayList();
		ReportQueryTitle title12 = new ReportQueryTitle();
		title12.setDisplay("合计");
		mergerColums1 = new ArrayList();

		ReportQueryTitle title13 = new ReportQueryTitle();
		title13.setDisplay("合同总额");
		List mergerColums2 = new ArrayList();
		ReportQueryTitle title14 = new ReportQueryTitle();
		title14.setName("contractAmt");
		title14.setDisplay("a");
		title14.setFormat("###,##0");
		title14.setAlign("right");
		title14.setWidth(100);
		mergerColums2.add(title14);
		title13.setMergerColums(mergerColums2);
		title13.setFormat("###,##0");
		title13.setAlign("right");
		title13.setWidth(100);
		mergerColums1.add(title13);

		ReportQueryTitle title15 = new ReportQueryTitle();
		title15.setDisplay("对应目标成本");
		mergerColums2 = new ArrayList();
		ReportQueryTitle title16 = new ReportQueryTitle();
		title16.setName("contractCost");
		title16.setDisplay("b");
		title16.setFormat("###,##0");
		title16.setAlign("right");
		title16.setWidth(100);
		mergerColums2.add(title16);
		title15.setMergerColums(mergerColums2);
		title15.setFormat("###,##0");
		title15.setAlign("right");
		title15.setWidth(100);
		mergerColums1.add(title15);

		ReportQueryTitle title17 = new ReportQueryTitle();
		title17.setDisplay("节(-)超(+)");
		mergerColums2 = new ArrayList();
		ReportQueryTitle title18 = new ReportQueryTitle();
		title18.setName("contSaveOver");
		title18.setDisplay("c=a-b");
		title18.setFormat("###,##0");
		title18.setAlign("right");
		title18.setWidth(100);
		mergerColums2.add(title18);
		title17.setMergerColums(mergerColums2);
		title17.setFormat("###,##0");
		title17.setAlign("right");
		title17.setWidth(100);
		mergerColums1.add(title17);

		ReportQueryTitle title19 = new ReportQueryTitle();
		title19.setDisplay("节超率%");
		mergerColums2 = new ArrayList();
		ReportQueryTitle title20 = new ReportQueryTitle();
		title20.setName("contSaveOverPer");
		title20.setDisplay("c=a-b");
		title20.setFormat("###,##0");
		title20.setAlign("right");
		title20.setWidth(100);
		mergerColums2.add(title20);
		title19.setMergerColums(mergerColums2);
		title19.setFormat("###,##0");
		title19.setAlign("right");
		title19.setWidth(100);
		mergerColums1.add(title19);

		title12.setMergerColums(mergerColums1);
		mergerColums.add(title12);

		ReportQueryTitle title21 = new ReportQueryTitle();
		title21.setDisplay("已完工程");
		mergerColums1 = new ArrayList();
		ReportQueryTitle title22 = new ReportQueryTitle();
		title22.setDisplay("已完结进度");
		mergerColums2 = new ArrayList();
		ReportQueryTitle title23 = new ReportQueryTitle();
		title23.setName("finishProg");
		title23.setDisplay("e");
		title23.setFormat("###,##0");
		title23.setAlign("right");
		title23.setWidth(100);
		mergerColums2.add(title23);
		title22.setMergerColums(mergerColums2);
		title22.setFormat("###,##0");
		title22.setAlign("right");
		title22.setWidth(100);
		mergerColums1.add(title22);

		ReportQueryTitle title24 = new ReportQueryTitle();
		title24.setDisplay("未结进度");
		mergerColums2 = new ArrayList();
		ReportQueryTitle title25 = new ReportQueryTitle();
		title25.setName("unFinishProg");
		title25.setDisplay("f");
		title25.setFormat("###,##0");
		title25.setAlign("right");
		title25.setWidth(100);
		mergerColums2.add(title25);
		title24.setMergerColums(mergerColums2);
		title24.setFormat("###,##0");
		title24.setAlign("right");
		title24.setWidth(100);
		mergerColums1.add(title24);

		ReportQueryTitle title26 = new ReportQueryTitle();
		title26.setDisplay("变更结算");
		mergerColums2 = new ArrayList();
		ReportQueryTitle title27 = new ReportQueryTitle();
		title27.setName("alterSettle");
		title27.setDisplay("g");
		title27.setFormat("###,##0");
		title27.setAlign("right");
		title27.setWidth(100);
		mergerColums2.add(title27);
		title26.setMergerColums(mergerColums2);
		title26.setFormat("###,##0");
		title26.setAlign("right");
		title26.setWidth(100);
		mergerColums1.add(title26);

		ReportQueryTitle title28 = new ReportQueryTitle();
		title28.setDisplay("已完合计");
		mergerColums2 = new ArrayList();
		ReportQueryTitle title29 = new ReportQueryTitle();
		title29.setName("totalFinish");
		title29.setDisplay("f");
		title29.setFormat("###,##0");
		title29.setAlign("right");
		title29.setWidth(100);
		mergerColums2.add(title29);
		title28.setMergerColums(mergerColums2);
		title28.setFormat("###,##0");
		title28.setAlign("right");
		title28.setWidth(100);
		mergerColums1.add(title28);

		title21.setMergerColums(mergerColums1);
		mergerColums.add(title21);

		// RowSpan 2 stretches this one-leaf group so its leaf lines up with the three-level
		// branches beside it.
		ReportQueryTitle title30 = new ReportQueryTitle();
		title30.setDisplay("未完工程");
		title30.setRowSpan(2);
		mergerColums1 = new ArrayList();
		ReportQueryTitle title31 = new ReportQueryTitle();
		title31.setName("unFinish");
		title31.setDisplay("l=a-e-f");
		title31.setFormat("###,##0");
		title31.setAlign("right");
		title31.setWidth(100);
		mergerColums1.add(title31);
		title30.setMergerColums(mergerColums1);
		mergerColums.add(title30);

		title.setMergerColums(mergerColums);
		titles.add(title);

		// RowSpan 3 lets this single-leaf group fill the header depth above its leaf "A=1-b".
		title = new ReportQueryTitle();
		title.setDisplay("未签合同");
		title.setWidth(100);
		title.setRowSpan(3);
		mergerColums = new ArrayList();
		ReportQueryTitle title32 = new ReportQueryTitle();
		title32.setName("unSignContract");
		title32.setDisplay("A=1-b");
		title32.setFormat("###,##0");
		title32.setAlign("right");
		title32.setWidth(100);
		mergerColums.add(title32);

		title.setMergerColums(mergerColums);
		titles.add(title);

		return titles;
	}

	/**
	 * Fills obj in procedure parameter order: [0] project, [1] month start timestamp, [2] subject.
	 * Properties other than the four known ones are ignored. A missing filter leaves its slot
	 * null. With a null or empty list, all three slots stay null but the procedure is still
	 * called.
	 */
	public List<Map<String, Object>> queryDataList(
			List<ReportQueryData> queryDataList) throws BfpException {

		Object[] obj = new Object[3];
		if (queryDataList != null && queryDataList.size() > 0) {
			String year = "";
			String month = "";
			SimpleDateFormat fomatter = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss");
			for (ReportQueryData queryData : queryDataList) {
				String property = queryData.getProperty();
				Object o = queryData.getQueryValue();
				if (property.equals("projectOid")) {
					obj[0] = o;
				} else if (property.equals("subjectOid")) {
					obj[2] = o;
				} else if (property.equals("year")) {
					// Year and month are cast to String, so a query value of any other type throws
					// ClassCastException here.
					year = (String) o;
				} else if (property.equals("month")) {
					month = (String) o;
				}
			}
			// For a year Y and month "3", this builds "Y-3-1 00:00:00". The default
			// SimpleDateFormat is lenient, so unpadded months parse. If year or month is missing,
			// the string becomes something like "--1 00:00:00" and parsing fails.
			StringBuffer date = new StringBuffer();
			date.append(year).append("-").append(month).append("-").append(1)
					.append(" 00:00:00");
			// On a parse failure the stack trace is printed and obj[1] stays null, so the
			// procedure still runs with a null date instead of the call failing.
			try {
				java.util.Date curDate = fomatter.parse(date.toString());
				obj[1] = new Timestamp(curDate.getTime());
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		// The three '?' placeholders are bound positionally from obj, so reordering the slots
		// above changes which value the procedure receives for each parameter.
		String sql = "EXEC P_COSTPLAN ?,?,?";
		List<Map<String, Object>> results = this.findBySql(sql, obj);
		return results;
	}

	public int getPageSize() {
		return 0;
	}
}
