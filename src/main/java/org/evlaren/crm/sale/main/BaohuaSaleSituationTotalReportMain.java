/*
 * Builds a live sales summary for real-estate projects: one row per project stage and one
 * project-total row, aggregated in SQL from room, subscription, payment-plan and collection
 * tables. getConditionList defines the company and project filters, and setQeruySchemeParam
 * narrows the lookup prompts by the chosen parent value. getTableTitle declares the columns and
 * stores a matching sum-column SQL fragment under "sumSql" in the activity context. queryDataList
 * reads that fragment to compute a grand total, which it stores as "sum" for getFooterData and
 * exportGrid, so the calls must run in that order. exportGrid can re-query every row, appends the
 * total row, writes an .xlsx through the second exportGrid, and restores paging afterwards.
 */
package org.evlaren.crm.sale.main;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.persistence.IBfpDao;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.office.utils.POIExcel;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.utils.Page;

/**
 * 销售情况汇总----楼盘当前（实时）数据核算
 */
public class BaohuaSaleSituationTotalReportMain extends ReportJqMain {
	/**
	 * Picks a promptParamCustomWhere fragment by which lookup component is asking, then lets the
	 * parent build the query scheme. Single quotes in the selected value are doubled before it is
	 * embedded, so a value such as O'Neil becomes O''Neil.
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		String component = getParameter("component");
		String project = getParameter("project");
		// A project prompt is filtered by the selected company.
		if ("project".equals(component)) {
			String company = getParameter("company");
			if (!StringUtils.isEmpty(company)) {
				getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder(" and ProjectVO.company.oid='")
						.append(company.replace("'", "''")).append("' ").toString());
			} else {
				// With no company chosen, the clause still constrains ProjectVO.company.oid by
				// comparing it to null rather than dropping the condition.
				getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid=null ");
			}
		} else if ("building".equals(component)) {
			// Building and stage prompts are filtered by project only when a project is selected;
			// otherwise no fragment is put here.
			if (!StringUtils.isEmpty(project)) {
				getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder(" and BuildingVO.project.oid='")
						.append(project.replace("'", "''")).append("' ").toString());
			}
		} else if ("projectStages".equals(component)) {
			if (!StringUtils.isEmpty(project)) {
				getBfpActivityContext().put("promptParamCustomWhere",
						new StringBuilder(" and ProjectStagesVO.parent.oid='").append(project.replace("'", "''")).append("' ").toString());
			}
		}
		// Runs after the fragment is stored, so the parent call sees the value just put in the
		// context.
		super.setQeruySchemeParam();
	}
	
	/**
	 * Declares two filters. The first is a single company combo that defaults to the user's
	 * company. The second is a multi-select project combo. The returned order is the order in
	 * which they are listed.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		RelativeVariable variable = new RelativeVariable();
		condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		condition.setDefalutValue(getCompany().getOid());
		condition.setAdvancedConditio(false);
		String companyCond = (String) getBfpActivityContext().get("companyCond");
		if (StringUtils.isNotEmpty(companyCond)) {
			condition.setDefalutValue(companyCond);
		}
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaSaleQuerty");
		variable.setDisplayProperty("name");
		// Unlike the company filter, which carries oid, the project combo carries the project code
		// as its hidden value.
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		// Several projects can be chosen; queryDataList receives them as one comma-separated
		// string and passes it through toSqlInValue.
		condition.setMulti(true);
		conditionList.add(condition);
		return conditionList;
	}
	
	/**
	 * Returns the grid columns in display order and builds sumSql in step with them. Every numeric
	 * column contributes a "sum(name) name," term, so the total query always covers exactly the
	 * numeric columns listed here. The first column of each header group carries setGroupNumber2
	 * equal to the number of columns in that group. For example, allNum has 5, covering allNum,
	 * unsoldNum, subNum, saleNum and holdNum; roomNotPayAmount has 3, covering roomNotPayAmount,
	 * loanNotPayAmount and notPayAmount.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		// Accumulates the select list for the total query, for example "sum(allNum)
		// allNum,sum(unsoldNum) unsoldNum," after the first two numeric columns.
		String sumSql = "";
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		tt = new ReportQueryTitle();
		// projectName and stagesName are text columns and get no sum term.
		tt.setDisplay("项目");
		tt.setName("projectName");
		tt.setWidth(150);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("期数");
		tt.setName("stagesName");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("房间计数");
		tt.setName("allNum");
		// Opens the five-column room-count group.
		tt.setGroupNumber2(5);
		tt.setGroupText2("套数");
		tt.setDataType((short) 1);
		tt.setWidth(150);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("未售套数");
		tt.setName("unsoldNum");
		tt.setDataType((short) 1);
		tt.setWidth(150);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("大定套数");
		tt.setName("subNum");
		tt.setDataType((short) 1);
		tt.setWidth(150);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("签约套数");
		tt.setName("saleNum");
		tt.setDataType((short) 1);
		tt.setWidth(150);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("保留房源");
		tt.setName("holdNum");
		tt.setDataType((short) 1);
		tt.setWidth(150);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("预测面积");
		tt.setName("allPreArea");
		// Opens the five-column area group.
		tt.setGroupNumber2(5);
		tt.setGroupText2("面积");
		tt.setDataType((short) 7);
		tt.setWidth(150);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("未售面积");
		tt.setName("unsoldArea");
		tt.setDataType((short) 7);
		tt.setWidth(150);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("大定面积");
		tt.setName("subArea");
		tt.setDataType((short) 7);
		tt.setWidth(150);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("签约面积");
		tt.setName("saleArea");
		tt.setDataType((short) 7);
		tt.setWidth(150);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("实测面积");
		tt.setName("allArea");
		tt.setDataType((short) 7);
		tt.setWidth(150);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("定价金额");
		tt.setName("allAmount");
		// Opens the four-column price group.
		tt.setGroupNumber2(4);
		tt.setGroupText2("总价");
		tt.setDataType((short) 1);
		tt.setWidth(150);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("未售总金额");
		tt.setName("unsoldAmount");
		tt.setDataType((short) 1);
		tt.setWidth(150);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("大定金额");
		tt.setName("subAmount");
		tt.setDataType((short) 1);
		tt.setWidth(150);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("签约金额");
		tt.setName("saleAmount");
		tt.setDataType((short) 1);
		tt.setWidth(150);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("首付回款");
		tt.setName("roomPayAmount");
		// Opens the four-column collected-money group.
		tt.setGroupNumber2(4);
		tt.setGroupText2("回笼资金");
		tt.setDataType((short) 7);
		tt.setWidth(150);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("贷款到账");
		tt.setName("loanPayAmount");
		tt.setDataType((short) 7);
		tt.setWidth(150);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("定金回款");
		tt.setName("depositPayAmount");
		tt.setDataType((short) 7);
		tt.setWidth(150);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("合计");
		tt.setName("allPayAmount");
		tt.setDataType((short) 7);
		tt.setWidth(150);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("签约未到账_首付");
		tt.setName("roomNotPayAmount");
		// Opens the three-column signed-but-unpaid group; notPayAmount is computed in the outer
		// SQL as roomNotPayAmount + loanNotPayAmount.
		tt.setGroupNumber2(3);
		tt.setGroupText2("签约未到账");
		tt.setDataType((short) 7);
		tt.setWidth(150);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("签约未到账_贷款");
		tt.setName("loanNotPayAmount");
		tt.setDataType((short) 7);
		tt.setWidth(150);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("总价");
		tt.setName("notPayAmount");
		tt.setDataType((short) 7);
		tt.setWidth(150);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		// allNeedPayAmount stands outside any group and is computed in SQL as allAmount -
		// allPayAmount.
		tt.setDisplay("可回笼资金合计");
		tt.setName("allNeedPayAmount");
		tt.setDataType((short) 7);
		tt.setWidth(150);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		// Removes the trailing comma left by the last term; without this the total query's select
		// list would end in a comma and fail to parse.
		if (sumSql.endsWith(",")) {
			sumSql = sumSql.substring(0,sumSql.length()-1);
		}
		//将合计的sql存放上下文，供queryDataList合计查询
		getBfpActivityContext().put("sumSql",sumSql);
		// Besides returning the columns, this method leaves "sumSql" in the context, and
		// queryDataList depends on it.
		return list;
	}

	/**
	 * Runs the report SQL three ways. First it runs unpaged to count the rows. Then it wraps the
	 * SQL in a sum query over project-total rows for the footer. Finally it runs a paged, ordered
	 * query for the rows it returns. The row count and the total both come from the full result,
	 * not from the current page.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		String company = null;
		String project = null;
		String projectStages = null;
		String building = null;

		Page page = getPager();
		if (queryDataList != null) {
			for (Iterator<ReportQueryData> it = queryDataList.iterator(); it.hasNext();) {
				ReportQueryData qd = it.next();
				// A null or empty query value is skipped, so its variable stays null and the
				// matching SQL condition falls back to its default.
				if (qd.getQueryValue() == null || "".equals(qd.getQueryValue())) {
					continue;
				}
				if ("company".equals(qd.getProperty())) {
					company = (String) qd.getQueryValue();
				} else if ("project".equals(qd.getProperty())) {
					project = (String) qd.getQueryValue();
				} else if ("projectStages".equals(qd.getProperty())) {
					projectStages = (String) qd.getQueryValue();
				} else if ("building".equals(qd.getProperty())) {
					building = (String) qd.getQueryValue();
				}
			}
		}
		// Local holder for totalNumber, sum and rows as they are produced.
		Map rs = new HashMap();
		// With no project chosen, rooms are limited to the set returned by
		// getProjectAuthorizeTable for the user's code. Otherwise the chosen values become an IN
		// list; for example "p1,p2" becomes ('p1','p2').
		String projectCond = StringUtils.isEmpty(project) ? " (select foid from getProjectAuthorizeTable('"
				+ getUser().getCode() + "')) " : toSqlInValue(project);
		// Stage and building filters add "and lz.FPROJECTSTAGES in (...)" or "and lz.fOid in
		// (...)" only when a value was supplied. Both branches of the union append them, so stage
		// rows and total rows always cover the same rooms.
		String projectStagesCond = StringUtils.isEmpty(projectStages) ? "" : " and lz.FPROJECTSTAGES in "
				+ toSqlInValue(projectStages);
		String buildingCond = StringUtils.isEmpty(building) ? " " : " and lz.fOid in "
				+ toSqlInValue(building);
		// The outer query lists every project in projectCond and left-joins the aggregates, so a
		// project with no qualifying rooms still yields one row with null figures. The inner union
		// has two parts. The first gives one row per project stage, with orderNum1 1 and rowNum
		// from Row_Number over stage code, so the lowest-coded stage gets 1. The second gives one
		// '项目合计' row per project, with orderNum1 2 and rowNum 0. Rooms are counted only when
		// fw.fStatus = 3. Subscriptions (xsd) join when their status is 2 or 3, and pay plans (jh)
		// and collections (sk) join on the subscription's room, opportunity and project. Example:
		// a room with FROOMSTATUS 7, planned room payment 300 and collected room payment 100 adds
		// 200 to roomNotPayAmount.
		String sql = new StringBuilder()
				.append("Select xm.fName as projectName,xm.fCode as projectCode,A.*,")
				.append("	roomNotPayAmount + loanNotPayAmount as notPayAmount,")
				.append("	allAmount - allPayAmount as allNeedPayAmount")
				.append(" From TPROJECT xm Left Join (")
				.append(" Select fw.FPROJECT,fq.fname as orderName,fq.fname as stagesName,Row_Number () Over (Partition by fw.FPROJECT Order by fq.fcode) as rowNum,")
				.append("		1 as orderNum1,")
				.append("		'总合计' as buildingName,'' as buildingCode,5 as orderNum2,")
				.append("		Sum(1) as allNum,")
				.append("		Sum(Case When fw.FROOMSTATUS < 6 then 1 else 0 End) as unsoldNum,")
				.append("		Sum(Case When fw.FROOMSTATUS = 6 then 1 else 0 End) as subNum,")
				.append("		Sum(Case When fw.FROOMSTATUS in (7,8) then 1 else 0 End) as saleNum,")
				.append("		Sum(Case When fw.FROOMSTATUS = 3 then 1 else 0 End) as holdNum,")
				.append("		Sum(Case When yt.fhousetype = 3 then 0 When fw.FAreaStatus = 4 then (Case When fw.fpreBuildArea = 0 then fw.fBuildArea else fw.fpreBuildArea End) else fw.FBUILDAREA End) as allPreArea,")
				.append("		Sum(Case When fw.FROOMSTATUS < 6 then fw.fBuildArea else 0 End) as unsoldArea,")
				.append("		Sum(Case When fw.FROOMSTATUS = 6 then (Case When fw.FAreaStatus = 4 then fw.fBuildArea else xsd.fbuildArea End) else 0 End) as subArea,")
				.append("		Sum(Case When fw.FROOMSTATUS in (7,8) then (Case When fw.FAreaStatus = 4 then fw.fBuildArea else xsd.fbuildArea End) else 0 End) as saleArea,")
				.append("		Sum(Case When yt.fhousetype = 3 then fw.fBuildArea When fw.FAreaStatus = 4 then fw.FBUILDAREA else 0 End) as allArea,")
				.append("		Sum(Case When fw.FROOMSTATUS in (6,7,8) then xsd.FsaleRoomAmount else fw.FAMOUNT End) as allAmount,")
				.append("		Sum(Case When fw.FROOMSTATUS < 6 then fw.FAMOUNT else 0 End) as unsoldAmount,")
				.append("		Sum(Case When fw.FROOMSTATUS = 6 then xsd.FsaleRoomAmount else 0 End) as subAmount,")
				.append("		Sum(Case When fw.FROOMSTATUS in (7,8) then xsd.FsaleRoomAmount else 0 End) as saleAmount,")
				.append("		Sum(ISNULL(sk.roomPayAmount,0)) as roomPayAmount,")
				.append("		Sum(ISNULL(sk.loanPayAmount,0)) as loanPayAmount,")
				.append("		Sum(ISNULL(sk.depositPayAmount,0))  as depositPayAmount,")
				.append("		Sum(ISNULL(sk.allPayAmount,0)) as allPayAmount,")
				.append("		Sum(Case When fw.FROOMSTATUS in (7,8) then ISNULL(jh.roomPlanAmount,0) - ISNULL(sk.roomPayAmount,0) else 0 End) as roomNotPayAmount,")
				.append("		Sum(Case When fw.FROOMSTATUS in (7,8) then ISNULL(jh.loanPlanAmount,0) - ISNULL(sk.loanPayAmount,0) else 0 End) as loanNotPayAmount")
				.append("	From TROOM fw")
				.append("	Inner Join TBUILDING lz On fw.FBUILDING = lz.fOid")
				.append("	Inner Join TPROPERTYTYPE yt On fw.fpropertytype = yt.foid")
				.append("	Inner Join TPROJECTSTAGES fq On lz.FPROJECTSTAGES = fq.fOid")
				.append(" Left Join TSUBSCRIBEV xsd On fw.fOid = xsd.FROOM and xsd.fStatus in (2,3) and fw.FPROJECT = xsd.FPROJECT")
				.append(" Left Join (")
				.append("		Select jh.fproject,jh.froom,jh.fsaleOpporunity,Sum(Case When kx.finExpenseProperty in (1,4) then jh.FAMOUNT End) as roomPlanAmount,")
				.append("			Sum(Case When kx.finExpenseProperty in (2,3) then jh.FAMOUNT End) as loanPlanAmount")
				.append("		From TSalePayPlan jh")
				.append("		Inner Join TMONEYNAME kx On jh.fmoneyName = kx.fOid")
				.append("		Where kx.finExpenseProperty in (1,2,3,4,81)")
				.append("		Group by jh.fproject,jh.froom,jh.fsaleOpporunity")
				.append("	) jh On xsd.FROOM = jh.froom and xsd.FSALEOPPORUNITY = jh.fsaleOpporunity and xsd.FPROJECT = jh.fproject")
				.append(" Left Join (")
				.append("		Select skd.fproject,skd.FROOM,skd.FSALEOPPORUNITY,Sum(skmx.FAMOUNT) as allPayAmount,")
				.append("			Sum(Case When kx.finExpenseProperty in (1,4) then skmx.FAMOUNT else 0 End) as roomPayAmount,")
				.append("			Sum(Case When kx.finExpenseProperty in (2,3) then skmx.FAMOUNT else 0 End) as loanPayAmount,")
				.append("			Sum(Case When kx.finExpenseProperty in (81) then skmx.FAMOUNT else 0 End) as depositPayAmount")
				.append("		From TSALEFINANCECOLLECTMAKE skd")
				.append("		Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent")
				.append("		Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid")
				.append("		Where skd.fStatus in (2,3) and kx.finExpenseProperty in (1,2,3,4,81) and skd.FPROJECT in ")
				.append(projectCond)
				.append(" 		Group by skd.fproject,skd.FROOM,skd.FSALEOPPORUNITY")
				.append(" 	) sk On xsd.FROOM = sk.FROOM and xsd.FSALEOPPORUNITY = sk.FSALEOPPORUNITY and xsd.FPROJECT = sk.fproject")
				.append(" Where fw.FPROJECT in ").append(projectCond).append(" and fw.fStatus = 3")
				.append(projectStagesCond).append(buildingCond)
				.append("	Group by fw.FPROJECT,fq.fname,fq.fcode")
				.append("	Union All")
				.append("	Select fw.FPROJECT,'项目合计' as orderName,'项目合计' as stagesName,0 as rowNum,")
				.append("		2 as orderNum1,")
				.append("		'' as buildingName,'' as buildingCode,5 as orderNum2,")
				.append("		Sum(1) as allNum,")
				.append("		Sum(Case When fw.FROOMSTATUS < 6 then 1 else 0 End) as unsoldNum,")
				.append("		Sum(Case When fw.FROOMSTATUS = 6 then 1 else 0 End) as subNum,")
				.append("		Sum(Case When fw.FROOMSTATUS in (7,8) then 1 else 0 End) as saleNum,")
				.append("		Sum(Case When fw.FROOMSTATUS = 3 then 1 else 0 End) as holdNum,")
				.append("		Sum(Case When yt.fhousetype = 3 then 0 When fw.FAreaStatus = 4 then (Case When fw.fpreBuildArea = 0 then fw.fBuildArea else fw.fpreBuildArea End) else fw.FBUILDAREA End) as allPreArea,")
				.append("		Sum(Case When fw.FROOMSTATUS < 6 then fw.fBuildArea else 0 End) as unsoldArea,")
				.append("		Sum(Case When fw.FROOMSTATUS = 6 then (Case When fw.FAreaStatus = 4 then fw.fBuildArea else xsd.fbuildArea End) else 0 End) as subArea,")
				.append("		Sum(Case When fw.FROOMSTATUS in (7,8) then (Case When fw.FAreaStatus = 4 then fw.fBuildArea else xsd.fbuildArea End) else 0 End) as saleArea,")
				.append("		Sum(Case When yt.fhousetype = 3 then fw.fBuildArea When fw.FAreaStatus = 4 then fw.FBUILDAREA else 0 End) as allArea,")
				.append("		Sum(Case When fw.FROOMSTATUS in (6,7,8) then xsd.FsaleRoomAmount else fw.FAMOUNT End) as allAmount,")
				.append("		Sum(Case When fw.FROOMSTATUS < 6 then fw.FAMOUNT else 0 End) as unsoldAmount,")
				.append("		Sum(Case When fw.FROOMSTATUS = 6 then xsd.FsaleRoomAmount else 0 End) as subAmount,")
				.append("		Sum(Case When fw.FROOMSTATUS in (7,8) then xsd.FsaleRoomAmount else 0 End) as saleAmount,")
				.append("		Sum(ISNULL(sk.roomPayAmount,0)) as roomPayAmount,")
				.append("		Sum(ISNULL(sk.loanPayAmount,0)) as loanPayAmount,")
				.append("		Sum(ISNULL(sk.depositPayAmount,0))  as depositPayAmount,")
				.append("		Sum(ISNULL(sk.allPayAmount,0)) as allPayAmount,")
				.append("		Sum(Case When fw.FROOMSTATUS in (7,8) then ISNULL(jh.roomPlanAmount,0) - ISNULL(sk.roomPayAmount,0) else 0 End) as roomNotPayAmount,")
				.append("		Sum(Case When fw.FROOMSTATUS in (7,8) then ISNULL(jh.loanPlanAmount,0) - ISNULL(sk.loanPayAmount,0) else 0 End) as loanNotPayAmount")
				.append("	From TROOM fw")
				.append("	Inner Join TBUILDING lz On fw.FBUILDING = lz.fOid")
				.append("	Inner Join TPROPERTYTYPE yt On fw.fpropertytype = yt.foid")
				.append(" Left Join TSUBSCRIBEV xsd On fw.fOid = xsd.FROOM and xsd.fStatus in (2,3) and fw.FPROJECT = xsd.FPROJECT")
				.append(" Left Join (")
				.append("		Select jh.fproject,jh.froom,jh.fsaleOpporunity,Sum(Case When kx.finExpenseProperty in (1,4) then jh.FAMOUNT End) as roomPlanAmount,")
				.append("			Sum(Case When kx.finExpenseProperty in (2,3) then jh.FAMOUNT End) as loanPlanAmount")
				.append("		From TSalePayPlan jh")
				.append("		Inner Join TMONEYNAME kx On jh.fmoneyName = kx.fOid")
				.append("		Where kx.finExpenseProperty in (1,2,3,4,81)")
				.append("		Group by jh.fproject,jh.froom,jh.fsaleOpporunity")
				.append("	) jh On xsd.FROOM = jh.froom and xsd.FSALEOPPORUNITY = jh.fsaleOpporunity and xsd.FPROJECT = jh.fproject")
				.append(" Left Join (")
				.append("		Select skd.fproject,skd.FROOM,skd.FSALEOPPORUNITY,Sum(skmx.FAMOUNT) as allPayAmount,")
				.append("			Sum(Case When kx.finExpenseProperty in (1,4) then skmx.FAMOUNT else 0 End) as roomPayAmount,")
				.append("			Sum(Case When kx.finExpenseProperty in (2,3) then skmx.FAMOUNT else 0 End) as loanPayAmount,")
				.append("			Sum(Case When kx.finExpenseProperty in (81) then skmx.FAMOUNT else 0 End) as depositPayAmount")
				.append("		From TSALEFINANCECOLLECTMAKE skd")
				.append("		Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent")
				.append("		Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid")
				.append("		Where skd.fStatus in (2,3) and kx.finExpenseProperty in (1,2,3,4,81) and skd.FPROJECT in ")
				.append(projectCond)
				.append(" 		Group by skd.fproject,skd.FROOM,skd.FSALEOPPORUNITY")
				.append(" 	) sk On xsd.FROOM = sk.FROOM and xsd.FSALEOPPORUNITY = sk.FSALEOPPORUNITY and xsd.FPROJECT = sk.fproject")
				.append(" Where fw.FPROJECT in ").append(projectCond).append(" and fw.fStatus = 3")
				.append(projectStagesCond).append(buildingCond)
				.append("	Group by fw.FPROJECT")
				.append(") A On xm.fOid = A.FPROJECT ")
				.append("Where xm.fOid in ").append(projectCond).append(" ").toString();
		// DAO bound to the login, used below for the paged query.
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
		System.out.println(sql);
		// Full, unpaged result; its size counts stage rows, project-total rows and room-less
		// project rows together, and becomes totalNumber.
		List ds=findBySQL(sql);
		rs.put("totalNumber", ds.size());

		//查询合计值
		String sumSql = (String) getBfpActivityContext().get("sumSql");
		// The total wraps the report SQL and keeps only '项目合计' rows, so each project is counted
		// once rather than again through its stage rows. For example, project totals of 10 and 20
		// rooms give allNum 30. Room-less projects have a null orderName and drop out.
		IBfpDao dom = (IBfpDao) BeanFactoryUtil._singleton().getBean("bfpDao");
		List sumMap = dom.findBySQL(new StringBuilder("select ").append(sumSql).append(" from (").append(sql).append(") tb Where orderName = '项目合计' ").toString(),true);
		if (sumMap.size() > 0) {
			rs.put("sum", sumMap.get(0)); 
		}
		getBfpActivityContext().put("sum",rs.get("sum"));

		// The ordering keeps each project's rows together, sorted by projectCode, puts stage rows
		// (orderNum1 1) ahead of the project total (orderNum1 2), and sorts stages by rowNum.
		List data = dao.findBySQLPage(sql, " projectCode,orderNum1,rowNum,orderName,stagesName,orderNum2,buildingCode ", page.getPageSize(), page.getCurrentPage());
		rs.put("rows", data);

		// Pager totals come from the unpaged count taken earlier, not from the page just fetched.
		int totalNumber = (rs != null && rs.get("totalNumber") != null) ? ((Integer) rs.get("totalNumber"))
				.intValue() : 0;
		page.setTotalNumber(totalNumber);
		// Recalculated after setTotalNumber so that page-count figures reflect the new total.
		page.autoCalculate();
		List list = (rs == null) ? null : (List) rs.get("rows");
		return list;
	}

	/**
	 * Turns a comma-separated string into a quoted SQL IN list with single quotes doubled.
	 * Splitting with limit -1 keeps empty items, so "a," becomes ('a','') and "" becomes ('').
	 */
	private static String toSqlInValue(String values) {
		StringBuilder sb = new StringBuilder("(");
		String[] items = values.split(",", -1);
		for (int i = 0; i < items.length; i++) {
			if (i > 0) {
				sb.append(",");
			}
			sb.append("'").append(items[i].replace("'", "''")).append("'");
		}
		return sb.append(")").toString();
	}

	/**
	 * Extends the parent grid model with a footer row, which getFooterData fills, and with a
	 * 50-pixel row-number column; row selection is turned off.
	 */
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		JSONObject setting = super.getJqGridModel(params);
		setting.put("footer", true);
		setting.put("multiselect", false);
		setting.put("rownumWidth", 50);
		setting.put("rownumbers", true);
		return setting;
	}
	/**
	 * Page size of the report grid.
	 */
	public int getPageSize() {
		return 100;
	}
	
	/**
	 * Sends the grand total computed by queryDataList as the footer row. The footer needs a
	 * non-null "sum" in the context, so it depends on queryDataList having run and found a total.
	 * The "rn" key is added to the same map object that is stored in the context.
	 */
	public void getFooterData(){
		setUiEvent(true);
		Map sum = (Map) getBfpActivityContext().get("sum");
		sum.put("rn","共计");
		String json = Jacksons.toJson(sum);
		addInitData("returnValue",json);
	}

	/**
	 * Exports the grid to Excel. The data is either the rows already in the context or a full
	 * re-query, followed by a copy of the grand total labelled in the projectName column.
	 */
	public void exportGrid() throws BfpException {
		//配置中列出的活动编码只导出当前页
		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		boolean isCurrentPage = false;
		if (!StringUtils.isEmpty(settings)) {
			// isCurrentPage is true only when the comma-separated system parameter
			// "exportCurrentPage" lists this activity's code.
			isCurrentPage = Arrays.asList(settings.split(",")).contains(getMActivity().getCode());
		}
		boolean all = ("all".equals(getParameter("exportPage")));
		boolean currentPage = ("currentPage".equals(getParameter("exportPage")));
		//强制使用前台
		if ("currentPageForce".equals(getParameter("exportPage"))) {
			isCurrentPage = true;
			currentPage = true;
		}
		String property = getParameter("property");
		property = property == null ? "" : property;
		// Uses the grid settings cached for this property, or builds them through getJqGridModel
		// when none are cached.
		JSONObject setting = (JSONObject) getBfpActivityContext().get("jqgridParams_" + property);
		if (setting == null) {
			setting = this.getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property", property).get()));
		}

		Map tb = null;

		Page page = getPager();
		int cp = page.getCurrentPage();
		int ps = page.getPageSize();

		String dataKey = (String) setting.get("dataKey");

		// The rows currently held under dataKey are kept aside so the finally block can put them
		// back after the export.
		List oldList = (List) getBfpActivityContext().get(dataKey);
		try {
			// A full re-query runs when the activity is not listed, or when exportPage is "all". A
			// listed activity with exportPage "currentPage" or "currentPageForce" exports the rows
			// already in the context. Page 0 with a page size of Integer.MAX_VALUE lets queryData
			// fetch everything in one page.
			if (!isCurrentPage || (all && !currentPage)) {
				page.setCurrentPage(0);
				page.setPageSize(Integer.MAX_VALUE);
				page.autoCalculate();
				this.queryData();
			}
			List dataList = (List) getBfpActivityContext().get(dataKey);
			Map sum = (Map) getBfpActivityContext().get("sum");
			if (sum != null) {
				// Copies of the total map and of the row list are made so the appended "共计" row
				// never changes the objects stored in the context.
				sum = new HashMap(sum);
				sum.put("projectName","共计");
				dataList = new ArrayList(dataList);
				dataList.add(sum);
			}
			tb = this.getJqGridJsonData(setting, dataList, page);
		} finally {
			// Restores the caller's page number and size and the original rows under dataKey, even
			// when the export fails, so the on-screen grid is left as it was.
			page.setCurrentPage(cp);
			page.setPageSize(ps);
			page.autoCalculate();
			getBfpActivityContext().put(dataKey, oldList);
		}
		// The class code gets ".property" appended when a property is present, so sheet data is
		// looked up for that sub-grid.
		String mClassCode = StringUtils.isEmpty(property) ? getMClassCode()
				: new StringBuilder(String.valueOf(getMClassCode())).append(".").append(property).toString();
		Map sheetData = getSheetData(getMActivity().getName(), mClassCode, setting, tb == null ? null
				: (List) tb.get("rows"));
		// The workbook is named after the activity code plus "_data", and its URL is returned to
		// the page as "exportFilePath".
		String filePath = exportGrid(getMActivityCode() + "_data", CollectionUtils.list(new Object[] { sheetData }));
		addInitData("exportFilePath", filePath);
	}
		
	/**
	 * Writes each sheet map to a new .xlsx file and returns the file's web URL. Each map must
	 * provide sheetName, setting.colModelTemp and rows, and may provide protection. A row holds
	 * cells, cellstyle and style, and a cell holds value and style. Sheet row i and column j
	 * follow list positions exactly, with no header offset added here.
	 */
	public String exportGrid(String fileName, List sheetDatas) throws BfpException {
		// Exporting with no sheets is rejected before any file is created.
		if ((sheetDatas == null) || (sheetDatas.isEmpty())) {
			throw new IllegalArgumentException("the parameter is invalid!");
		}

		POIExcel tool = null;
		try {
			String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
			// One leading slash or backslash is removed, so "/temp" becomes "temp" and appends
			// directly onto the host's real path.
			tempfile = (!tempfile.startsWith("\\")) && (!tempfile.startsWith("/")) ? tempfile : tempfile
					.substring(1);
			//拼接临时导出文件路径
			String filePath = ServiceContext._singleton().getHostRealPath() + tempfile + File.separator
					+ StringUtils.uuid() + File.separator + fileName + ".xlsx";
			
			tool = POIExcel._instance();
			//创建excel文件对象
			tool.createExcel(filePath);
			for (Iterator it = sheetDatas.iterator(); it.hasNext();) {
				Map sheetData = (Map) it.next();
				String sheetName = (String) sheetData.get("sheetName");
				//创建sheet页
				tool.createSheet(sheetName);

				Map setting = (Map) sheetData.get("setting");
				List colModel = (List) setting.get("colModelTemp");

				// Column widths and hidden flags are applied by colModel index, so colModel order
				// must match the cell order in each row.
				for (int i = 0; i < colModel.size(); i++) {
					//获取列配置
					Map model = (Map) colModel.get(i);
					//设置列宽
					if (model.get("width") != null) {
						int width = NumberUtils.getInt(model.get("width"));
						tool.setColumnWidthPX(i, width);
					}
					//隐藏
					if (Boolean.TRUE.equals(model.get("hidden"))) {
						tool.hideCol(i);
					}
				}

				//获取每一行的数据
				List rows = (List) sheetData.get("rows");
				// Null rows and null cells are skipped, leaving blank cells in the sheet.
				for (int i = 0; i < rows.size(); i++) {
					Map row = (Map) rows.get(i);
					if (row != null) {
						//获取每个单元格
						List cells = (List) row.get("cells");
						//获取行的基本风格
						String cellstyle = (String) row.get("cellstyle");
						//循环获取每一个单元格
						for (int j = 0; j < cells.size(); j++) {
							Map cell = (Map) cells.get(j);
							if (cell != null) {
								// The row's cellstyle comes first and the cell's own style is
								// appended after ";", so "a" and "b" give "a;b"; a row with no
								// cellstyle gives ";b".
								String style = cellstyle == null ? "" : cellstyle;
								//每个单元格定义的风格
								style = cell.get("style") == null ? style : style + ";" + cell.get("style");
								//写入单元格的值和风格
								tool.setValue(i, j, cell.get("value"), style);
							}
						}
						//设置行风格
						tool.setRowStyle(i, (String) row.get("style"));

					}
				}
				// Protected sheets are locked with the password held in system parameter "tkey".
				boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
				if (protection) {
					String password = SystemParametersUtil.getInstance().getValue("tkey");
					tool.setSheetProtection(password);
				}
			}
			
			//设置冻结区域
			tool.setCreateFreezePane(4, 0, 4, 0);
			
			//最终生成Excel表格
			File file = tool.save();
			// Converts the saved file path into a URL. The host's real path is removed,
			// backslashes become slashes, and the host URL is prefixed, so
			// "<real>temp\\id\\x.xlsx" becomes "<hostUrl>/temp/id/x.xlsx".
			String url = file.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");
			url = ServiceContext._singleton().getHostUrl() + "/" + url.replace("\\", "/");
			return url;
		} catch (Exception e) {
			e.printStackTrace();
			throw new BfpException(e.getMessage(), e);
		} finally {
			// The workbook is closed in every case, and an IOException from close is only printed
			// so it cannot replace an exception already in flight.
			try {
				if (tool != null)
					tool.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
