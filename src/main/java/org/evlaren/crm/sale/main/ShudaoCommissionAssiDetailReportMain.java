/*
 * Produces a monthly commission detail report for one commission position and serves it to a paged
 * grid. The report conditions and column titles come from getConditionList and getTableTitle.
 * queryDataList turns the chosen filters into one SQL Server query that holds per-contract detail
 * rows plus one subtotal row per commission person. getTableTitle stores a "sum(col) col" list
 * under "sumSql", and queryDataList wraps that list around the subtotal query to get grand totals,
 * which it stores under "sum". getFooterData and exportGrid later read "sum", and exportGrid
 * writes the rows and the total row to an .xlsx file whose URL is handed back to the client.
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
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.utils.Page;

/**
 * Report actions for the commission detail grid; every query and all shared values pass through
 * the base class's activity context.
 */
public class ShudaoCommissionAssiDetailReportMain extends ReportJqMain{
	/**
	 * Narrows a lookup prompt before the base class runs it. For "project" it limits projects to
	 * the selected company, or uses a fixed "= null" clause when no company is chosen. For "saler"
	 * it limits sales-group members to the chosen project. Any other component leaves the context
	 * untouched.
	 */
	public void setQeruySchemeParam() throws BfpException {
		String component=this.getParameter("component");
		if("project".equals(component))
		{
			String company=this.getParameter("company");
			if(!StringUtils.isEmpty(company))
			{
				// Single quotes are doubled so the value stays inside the quoted literal, e.g.
				// O'Neil becomes O''Neil.
				this.getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder(" and ProjectVO.company.oid='").append(company.replace("'", "''")).append("' ").toString());
			}
			else
			{
				// With no company chosen, a fixed clause is used here rather than an empty string.
				this.getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid=null ");
			}
		}else if("saler".equals(component))
		{
			String project=this.getParameter("project");
			// Starts empty, so a "saler" prompt with no project gets no extra restriction.
			String where="";
			if(!StringUtils.isEmpty(project))
			{
				where+=" and (SaleGroupMemberLineVO.parent.project.oid='"+project.replace("'", "''")+"')";
			}
			// Stored even when empty, which overwrites any clause an earlier "project" prompt left
			// under the same key.
			this.getBfpActivityContext().put("promptParamCustomWhere", where);
		}
		// Runs after promptParamCustomWhere has been set for this request.
		super.setQeruySchemeParam();
	}
	/**
	 * Handles a company-change UI event. It finds the chosen company in the cached initial
	 * "company" list and makes it the current company. returnValue is set to true only when the
	 * company is found; a blank parameter, missing initial data or an unknown oid adds nothing.
	 */
	public void changeCompany() throws BfpException {
		this.setUiEvent(true);
			String companyoid=this.getParameter("company");
			if(!StringUtils.isEmpty(companyoid))
			{
				Map initialdata=(Map)super.getBfpActivityContext().get("initialData");
				if(initialdata!=null)
				{
					List list=(List)initialdata.get("company");
					// Backslashes are escaped before quotes so the backslash added for a quote is
					// not doubled again. For example, a'b becomes a\'b and a\b becomes a\\b inside
					// the oid.equals('...') expression.
					CompanyVO company=(CompanyVO)CollectionUtils.fetchFirst(list, new StringBuilder("oid.equals('").append(companyoid.replace("\\", "\\\\").replace("'", "\\'")).append("')").toString());
					if(company!=null)
					{
						this.setCompany(company);
						this.addInitData("returnValue", true);
					}
				}
			}
		}
	/**
	 * Builds the six filter conditions in display order: company, project, year, month, room name
	 * and commission person. The property names must match the ones queryDataList looks for.
	 */
	public List<ReportCondition> getConditionList()
	{
		List<ReportCondition> conditionList=new ArrayList<ReportCondition>();
		ReportCondition condition=null;
		// The company condition gets its own RelativeVariable; a fresh one is created for the
		// project condition so the two prompts do not share settings.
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
		// Defaults to the current company's oid, which a non-empty "companyCond" in the context
		// then replaces.
		condition.setDefalutValue(getCompany().getOid());
		condition.setAdvancedConditio(false);
		String companyCond=(String)this.getBfpActivityContext().get("companyCond");
		if(StringUtils.isNotEmpty(companyCond))
		{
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
		// The project prompt submits the project's code rather than its oid, and queryDataList
		// places that value directly after "FPROJECT in".
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		condition.setMulti(false);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		// Year and month are separate required conditions. queryDataList joins them into a single
		// year-month value for the calculation-end-date match.
		condition.setProperty("year");
		condition.setLabel("查询年月");
		condition.setAddWidth(true);
		condition.setNullProperty(false);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy");
		condition.setWidth(70);
		condition.setLabelWidth(60);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("month");
		// The empty label and zero label width place the month field right beside the year field,
		// so the two read as one "year/month" input.
		condition.setLabel("");
		condition.setNullProperty(false);
		condition.setDataType((short) 6);
		condition.setFormat("MM");
		condition.setWidth(60);
		condition.setLabelWidth(0);
		conditionList.add(condition);
		condition = new ReportCondition();
		// Room name and commission person are optional advanced conditions, each matched as a
		// substring with LIKE in queryDataList.
		condition.setProperty("roomName");
		condition.setLabel("房号");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("commissionPerson");
		condition.setLabel("提佣人");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		return conditionList;
	}
	/**
	 * Defines the grid columns. Each name must equal a column alias produced by both halves of the
	 * report SQL. While building them it also collects a SQL select list that sums the numeric
	 * amount columns, which queryDataList reads back from the context.
	 */
	public List<ReportQueryTitle> getTableTitle()
	{
		// Gains "sum(name) name," for ten columns: buildArea, saleRoomAmount,
		// shouldCommissionValue, delivAmount, checkInAmount, yearAmount, monthAmount,
		// thisPayAmount, allPayAmount and notPayAmount.
		String sumSql="";
		List<ReportQueryTitle> list=new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		
		tt = new ReportQueryTitle();
		 
		tt.setDisplay("提佣人"); 
		tt.setName("commissionPerson");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		 
		tt.setDisplay("购房人"); 
		tt.setName("saleOpporunityDesc");
		tt.setWidth(100);
		list.add(tt);
		

		tt = new ReportQueryTitle();
		 
		tt.setDisplay("房号"); 
		tt.setName("roomCode");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		
		tt.setDisplay("合同面积");
		tt.setName("buildArea");
		tt.setAlign("center");
		tt.setFormat("###.00");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		// Reads tt's name before tt is replaced, so each append must stay between its column's
		// list.add and the next new ReportQueryTitle.
		sumSql+="sum("+tt.getName()+") "+tt.getName()+",";
		tt = new ReportQueryTitle();
		
		tt.setDisplay("认购日期");
		tt.setName("rgDate");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		
		tt.setDisplay("合同总额");
		tt.setName("saleRoomAmount");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql+="sum("+tt.getName()+") "+tt.getName()+",";
		tt = new ReportQueryTitle();
		
		tt.setDisplay("签约日期");
		tt.setName("qyDate");
		tt.setWidth(100);
		list.add(tt);
		tt = new ReportQueryTitle();
		
		tt.setDisplay("款清日期");
		tt.setName("lastSKDate");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		
		tt.setDisplay("合同交房日期");
		tt.setName("shouldHandleDate");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		
		tt.setDisplay("交房日期");
		tt.setName("delivDate");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		
		tt.setDisplay("付款方式");
		tt.setName("paymentModeName");
		tt.setWidth(100);
		list.add(tt);
		tt = new ReportQueryTitle();
		
		tt.setDisplay("提成比例");
		tt.setName("thisPayPropor");
		tt.setWidth(100);
		list.add(tt);
		tt = new ReportQueryTitle();
		
		tt.setDisplay("总提成金额");
		tt.setName("shouldCommissionValue");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql+="sum("+tt.getName()+") "+tt.getName()+",";
		tt = new ReportQueryTitle();
		tt.setDisplay("交房提成");
		tt.setName("delivAmount");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql+="sum("+tt.getName()+") "+tt.getName()+",";
		tt = new ReportQueryTitle();
		tt.setDisplay("接房提成");
		tt.setName("checkInAmount");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql+="sum("+tt.getName()+") "+tt.getName()+",";
		tt = new ReportQueryTitle();
		
		tt.setDisplay("年底扣留(10%)");
		tt.setName("yearAmount");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql+="sum("+tt.getName()+") "+tt.getName()+",";
		tt = new ReportQueryTitle();

		tt.setDisplay("月度提成");
		tt.setName("monthAmount");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql+="sum("+tt.getName()+") "+tt.getName()+",";
		tt = new ReportQueryTitle();
		
		tt.setDisplay("本次实际提成金额");
		tt.setName("thisPayAmount");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql+="sum("+tt.getName()+") "+tt.getName()+",";
		tt = new ReportQueryTitle();
		
		tt.setDisplay("已提成金额");
		tt.setName("allPayAmount");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql+="sum("+tt.getName()+") "+tt.getName()+",";
		tt = new ReportQueryTitle();
		
		tt.setDisplay("剩余提成金额");
		tt.setName("notPayAmount");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql+="sum("+tt.getName()+") "+tt.getName()+",";
		tt = new ReportQueryTitle();
		
		tt.setDisplay("佣金系数");
		tt.setName("commissionValue");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		
		tt.setDisplay("备注");
		tt.setName("remark");
		tt.setWidth(200);
		list.add(tt);
		// Drops the trailing comma. For example, "sum(buildArea) buildArea,sum(saleRoomAmount)
		// saleRoomAmount," becomes a valid select list without the final comma.
		if(sumSql.endsWith(","))
		{
			sumSql=sumSql.substring(0, sumSql.length()-1);
		}
		// Stored in the activity context so queryDataList can build its grand-total query from it.
		this.getBfpActivityContext().put("sumSql", sumSql);
		
		return list;
	}
	
	
	/**
	 * Builds the report SQL from the filter values, counts all rows, computes grand totals, and
	 * returns one page of rows. Rows are ordered so each person's subtotal comes after that
	 * person's detail rows. Page totals are updated on the shared pager as a side effect.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException
	{
	String company=null;
	String project=null;
	String year=null;
	String month=null;
	String roomName=null;
	String commissionPerson=null;
	// The pager is shared with the caller; its total count is set near the end of this method.
	Page page=this.getPager();
	if (queryDataList != null) 
	{
		ReportQueryData qd;
		Iterator it = queryDataList.iterator();
		while (it.hasNext()) {
			qd = (ReportQueryData) it.next();
			// Null or empty values are skipped, so the matching variable stays null and its filter
			// is later treated as absent.
			if (!(qd.getQueryValue() == null || "".equals(qd.getQueryValue()))) {
				// Each value is cast to String and has its single quotes doubled before it is
				// placed into a SQL literal.
				if ("company".equals(qd.getProperty()))
					company = ((String)qd.getQueryValue()).replace("'", "''");
				else if ("project".equals(qd.getProperty()))
					project = ((String)qd.getQueryValue()).replace("'", "''");
				else if ("year".equals(qd.getProperty()))
					year = ((String)qd.getQueryValue()).replace("'", "''");
				else if ("month".equals(qd.getProperty()))
					month = ((String)qd.getQueryValue()).replace("'", "''");
				
				else if ("roomName".equals(qd.getProperty()))
					roomName = ((String)qd.getQueryValue()).replace("'", "''");
				
				else if ("commissionPerson".equals(qd.getProperty()))
					commissionPerson = ((String)qd.getQueryValue()).replace("'", "''");
			}
		}
	}
	// Collects totalNumber, sum and rows, which are read back further down this method.
	Map rs = new HashMap();
	
	String companyCond =StringUtils.isEmpty(company)?"":(" and xsd.fcompanyOid='"+company+"' ");
	// With no project chosen, the query is limited to the projects returned for the user's code by
	// getProjectAuthorizeTable. Otherwise the chosen value is turned into the operand that follows
	// each "in".
	String projectCond =StringUtils.isEmpty(project)?(" (select foid from getProjectAuthorizeTable('"+this.getUser().getCode()+"')) "):StringUtils.commaStrToSqlInValue(project);
	// Room names match by substring on fw.fName. Note that the column shown in the report is
	// fw.fCode, not the name.
	String roomNameCond =StringUtils.isEmpty(roomName)?"":(" and fw.fName like '%"+roomName+"%'");
	// Filters on the commission person from the outer derived table A, so it applies after both
	// union branches are combined.
	String personNameCond =StringUtils.isEmpty(commissionPerson)?"":(" and A.commissionPerson like '%"+commissionPerson+"%'");
	// Detail rows. A has two branches. The first takes calculation lines whose calculation ends in
	// the chosen year-month; closed lines zero their amounts and report the absolute paid total as
	// allPayAmount. The second takes payments settled in this month against detail lines of other
	// calculations (settled.fParent <> detail.fParent); its monthAmount is 0 and allPayAmount
	// excludes this payment. The year-month match builds 'Y-M-1', converts it to a date and
	// compares its first seven characters with FCALCENDDATE's. Row_Number numbers all rows by
	// person, then building, unit, layer and level.
	String sql1="Select Row_Number () Over (Order by commissionPerson,lz.fCode,fw.FUNITNO,fw.FLAYERNO,fw.FLEVELNO) as positionOrder,A.commissionPerson,qy.fsaleOpporunityDesc as saleOpporunityDesc,fw.fCode as roomCode,Convert(numeric(14,2),(qy.FBUILDAREA + qy.fbuildAreaDiff)) as buildArea,Convert(varchar,rg.fVoucherdate,23) as rgDate, "+
		"	FINTERNALSETTLEBASE as saleRoomAmount,Convert(varchar,qy.fVoucherdate,23) as qyDate,skxx.lastSKDate,rz.delivDate as delivDate,fkfs.fName as paymentModeName, "+
		"	(Convert(varchar,Convert(float,A.thisPayPropor)) + ' %') as thisPayPropor,Convert(float,A.FSHOULDCOMMISSIONVALUE) as shouldCommissionValue,Convert(float,A.monthAmount) as monthAmount, "+
		"	Convert(float,A.delivAmount) as delivAmount,Convert(float,A.checkInAmount) as checkInAmount,Convert(float,A.yearAmount) as yearAmount,Convert(float,A.thisPayAmount) as thisPayAmount,Convert(float,A.notPayAmount) as notPayAmount,Convert(float,A.allPayAmount) as allPayAmount, "+
		"	(Convert(varchar,Convert(float,A.FCOMMISSIONVALUE)) + ' %') as commissionValue,remark,Convert(varchar,qy.fshouldHandleDate,23) as shouldHandleDate "+

		"From ( "+
		"	Select mx.FCOMMISSIONPERSON as commissionPerson,mx.FCONTRACTOID,mx.FINTERNALSETTLEBASE,mx.FCOMMISSIONVALUE, "+
		"		(Case When isnull(mx.FCLOSELINE,0) = 1 then 0 else mx.FSHOULDCOMMISSIONVALUE End) as FSHOULDCOMMISSIONVALUE, "+
		"		(Case When isnull(mx.FCLOSELINE,0) = 1 then 0 else ISNULL(detail.delivPayAmount,0) End) as delivAmount, "+
		"		(Case When isnull(mx.FCLOSELINE,0) = 1 then 0 else ISNULL(detail.checkInPayAmount,0) End) as checkInAmount, "+
		"		(Case When isnull(mx.FCLOSELINE,0) = 1 then 0 else ISNULL(detail.yearPayAmount,0) End) as yearAmount, "+
		"		(Case When isnull(mx.FCLOSELINE,0) = 1 then 0 else detail.monthAmount End) as monthAmount, "+
		"		(detail.monthAmount + detail.delivPayAmount + detail.checkInPayAmount + detail.yearPayAmount) as thisPayAmount, "+
		"		(Case When isnull(mx.FCLOSELINE,0) = 1 then 0 else mx.FSHOULDCOMMISSIONVALUE - (detail.monthAmount + detail.delivPayAmount + detail.checkInPayAmount + detail.yearPayAmount) End) as notPayAmount, "+
		"		(Case When isnull(mx.FCLOSELINE,0) = 1 then abs(detail.monthAmount + detail.delivPayAmount + detail.checkInPayAmount + detail.yearPayAmount) else 0 End) as allPayAmount, "+
		"		(monthPropor + delivPayPropor + checkInPayPropor + yearPayPropor) as thisPayPropor,mx.fremark as remark "+
		"	From TINTERNALCOMMISSIONCALC jsd "+
		"	Inner Join TInternalCommissionCalcLine mx On jsd.fOid = mx.fParent "+
		"	Inner Join ( "+
		"		Select detail.FCOMMISSIONOID, "+
		"			Sum(Case When detail.FCOMMISSIONCONDITION = 2 then detail.FSHOULDCOMMISSIONVALUE else 0 End) as monthAmount, "+
		"			Sum(Case When detail.FCOMMISSIONCONDITION in (3) then detail.FSHOULDCOMMISSIONVALUE else 0 End) as delivAmount, "+
		"			Sum(Case When detail.FCOMMISSIONCONDITION in (9) then detail.FSHOULDCOMMISSIONVALUE else 0 End) as checkInAmount, "+
		"			Sum(Case When detail.FCOMMISSIONCONDITION = 7 then detail.FSHOULDCOMMISSIONVALUE else 0 End) as yearAmount, "+
		"			Sum(Case When detail.FCOMMISSIONCONDITION = 2 then detail.FCONTROLPROPORTION else 0 End) as monthPropor, "+
		"			Sum(Case When detail.FCOMMISSIONCONDITION in (3) and detail.fparent = isnull(settled.fparent,'') and isnull(settlejsd.fStatus,0) in (2,3) then isnull(settled.FSHOULDSETTLEAMOUNT,0) else 0 End) as delivPayAmount, "+
		"			Sum(Case When detail.FCOMMISSIONCONDITION in (9) and detail.fparent = isnull(settled.fparent,'') and isnull(settlejsd.fStatus,0) in (2,3) then isnull(settled.FSHOULDSETTLEAMOUNT,0) else 0 End) as checkInPayAmount, "+
		"			Sum(Case When detail.FCOMMISSIONCONDITION = 7 and detail.fparent = isnull(settled.fparent,'') and isnull(settlejsd.fStatus,0) in (2,3) then isnull(settled.FSHOULDSETTLEAMOUNT,0) else 0 End) as yearPayAmount, "+
		"			Sum(Case When detail.FCOMMISSIONCONDITION in (3) and detail.fparent = isnull(settled.fparent,'') and isnull(settlejsd.fStatus,0) in (2,3) then isnull(settled.FCONTROLPROPORTION,0) else 0 End) as delivPayPropor, "+
		"			Sum(Case When detail.FCOMMISSIONCONDITION in (9) and detail.fparent = isnull(settled.fparent,'') and isnull(settlejsd.fStatus,0) in (2,3) then isnull(settled.FCONTROLPROPORTION,0) else 0 End) as checkInPayPropor, "+
		"			Sum(Case When detail.FCOMMISSIONCONDITION = 7 and detail.fparent = isnull(settled.fparent,'') and isnull(settlejsd.fStatus,0) in (2,3) then isnull(settled.FCONTROLPROPORTION,0) else 0 End) as yearPayPropor "+
		"		From TInternalCommissionCalcDetailLine detail "+
		"		Inner Join TINTERNALCOMMISSIONCALC jsd On detail.fParent = jsd.fOid "+
		"		Left Join TInternalCommissionCalcSettledLine settled On detail.fOid = settled.FCALCDETAILOID "+
		"		Left Join TINTERNALCOMMISSIONCALC settlejsd On settled.fParent = settlejsd.fOid "+
		"		Where jsd.fStatus in (2,3) and jsd.FPROJECT in "+projectCond+" and Convert(varchar(7),jsd.FCALCENDDATE,23) = Convert(varchar(7),convert(date,'"+year+"' + '-' + '"+month+"' + '-1'),21) "+
		"		Group by detail.FCOMMISSIONOID "+
		"	) detail On mx.fOid = detail.FCOMMISSIONOID "+
		"	Where jsd.fStatus in (2,3) and jsd.FPROJECT in "+projectCond+" and jsd.FCOMMISSIONPOSITION = 5 "+
		"		and Convert(varchar(7),jsd.FCALCENDDATE,23) = Convert(varchar(7),convert(date,'"+year+"' + '-' + '"+month+"' + '-1'),21) "+
		"	Union All "+
		"	Select settle.FCOMMISSIONPERSON,mx.FCONTRACTOID,mx.FINTERNALSETTLEBASE,mx.FCOMMISSIONVALUE, "+
		"		mx.FSHOULDCOMMISSIONVALUE,ISNULL(settle.delivThisPayAmount,0) as delivAmount,ISNULL(settle.checkInThisPayAmount,0) as checkInAmount,ISNULL(settle.yearThisPayAmount,0) as yearAmount,0 as monthAmount,settle.thisPayAmount as thisPayAmount, "+
		"		mx.FSHOULDCOMMISSIONVALUE - (detail.monthAmount + detail.delivPayAmount + detail.checkInPayAmount + detail.yearPayAmount) as notPayAmount, "+
		"		(detail.monthAmount + detail.delivPayAmount + detail.checkInPayAmount + detail.yearPayAmount - settle.thisPayAmount) as allPayAmount, "+
		"		settle.thisPayPropor,mx.fremark as remark "+
		"	From TINTERNALCOMMISSIONCALC jsd "+
		"	Inner Join ( "+
		"		Select settled.FCOMMISSIONPERSON,settled.fParent,detail.FCOMMISSIONOID,Sum(settled.FSHOULDSETTLEAMOUNT) as thisPayAmount,Sum(settled.FCONTROLPROPORTION) as thisPayPropor, "+
		"			Sum(Case When detail.FCOMMISSIONCONDITION in (3) then settled.FSHOULDSETTLEAMOUNT else 0 End) as delivThisPayAmount, "+
		"			Sum(Case When detail.FCOMMISSIONCONDITION in (9) then settled.FSHOULDSETTLEAMOUNT else 0 End) as checkInThisPayAmount, "+
		"			Sum(Case When detail.FCOMMISSIONCONDITION = 7 then settled.FSHOULDSETTLEAMOUNT else 0 End) as yearThisPayAmount "+
		"		From TInternalCommissionCalcSettledLine settled "+
		"		Inner Join TInternalCommissionCalcDetailLine detail On settled.FCALCDETAILOID = detail.fOid "+
		"		Inner Join TINTERNALCOMMISSIONCALC jsd On settled.fParent = jsd.fOid "+
		"		Where settled.fParent <> detail.fParent and jsd.fStatus in (2,3) and jsd.FPROJECT in "+projectCond+" and jsd.FCOMMISSIONPOSITION = 5 "+
		"			and Convert(varchar(7),jsd.FCALCENDDATE,23) = Convert(varchar(7),convert(date,'"+year+"' + '-' + '"+month+"' + '-1'),21) "+
		"		Group by settled.FCOMMISSIONPERSON,settled.fParent,detail.FCOMMISSIONOID "+
		"	) settle On jsd.fOid = settle.fParent "+
		"	Inner Join ( "+
		"		Select detail.FCOMMISSIONOID,Sum(Case When detail.FCOMMISSIONCONDITION = 2 then detail.FSHOULDCOMMISSIONVALUE else 0 End) as monthAmount, "+
		"			Sum(Case When detail.FCOMMISSIONCONDITION in (3) then detail.FSHOULDCOMMISSIONVALUE else 0 End) as delivAmount, "+
		"			Sum(Case When detail.FCOMMISSIONCONDITION in (9) then detail.FSHOULDCOMMISSIONVALUE else 0 End) as checkInAmount, "+
		"			Sum(Case When detail.FCOMMISSIONCONDITION = 7 then detail.FSHOULDCOMMISSIONVALUE else 0 End) as yearAmount, "+
		"			Sum(Case When detail.FCOMMISSIONCONDITION in (3) and isnull(settlejsd.fStatus,0) in (2,3) then isnull(settled.FSHOULDSETTLEAMOUNT,0) else 0 End) as delivPayAmount, "+
		"			Sum(Case When detail.FCOMMISSIONCONDITION in (9) and isnull(settlejsd.fStatus,0) in (2,3) then isnull(settled.FSHOULDSETTLEAMOUNT,0) else 0 End) as checkInPayAmount, "+
		"			Sum(Case When detail.FCOMMISSIONCONDITION = 7 and isnull(settlejsd.fStatus,0) in (2,3) then isnull(settled.FSHOULDSETTLEAMOUNT,0) else 0 End) as yearPayAmount "+
		"		From TInternalCommissionCalcDetailLine detail "+
		"		Inner Join TINTERNALCOMMISSIONCALC jsd On detail.fParent = jsd.fOid "+
		"		Left Join TInternalCommissionCalcSettledLine settled On detail.fOid = settled.FCALCDETAILOID "+
		"		Left Join TINTERNALCOMMISSIONCALC settlejsd On settled.fParent = settlejsd.fOid "+
		"		Where jsd.fStatus in (2,3) and jsd.FPROJECT in "+projectCond+" and jsd.FCOMMISSIONPOSITION = 5 "+
		"		Group by detail.FCOMMISSIONOID "+
		"	) detail On settle.FCOMMISSIONOID = detail.FCOMMISSIONOID "+
		"	Inner Join TInternalCommissionCalcLine mx On detail.FCOMMISSIONOID = mx.fOid "+
		"	Where jsd.fStatus in (2,3) and jsd.FPROJECT in "+projectCond+" and jsd.FCOMMISSIONPOSITION = 5 "+
		"		and Convert(varchar(7),jsd.FCALCENDDATE,23) = Convert(varchar(7),convert(date,'"+year+"' + '-' + '"+month+"' + '-1'),21) "+
		") A "+
		"Inner Join TSUBSCRIBEV qy On A.FCONTRACTOID = qy.fOid "+
		"Inner Join TROOM fw On qy.FROOM = fw.fOid "+
		"Inner Join TBUILDING lz On fw.fbuilding = lz.fOid "+
		"Inner Join TPAYMENTMODE fkfs On qy.FPAYMENTMODE = fkfs.fOid "+
		"Left Join TSUBSCRIBEV rg On qy.FROOM = rg.FROOM and qy.FSALEOPPORUNITY = rg.FSALEOPPORUNITY and rg.fsaleVoucherType = 2 and rg.fcloseType = 4 "+
		"Left Join ( "+
		"	Select A.FROOM,A.FSALEOPPORUNITY,AMOUNT, "+
		"		(Case When isnull(xsd.FsaleRoomAmount,0) <= isnull(A.htk,0) then A.LastSKDate else '' End) as lastSKDate "+
		"	From ( "+
		"		Select skd.FROOM, skd.FSALEOPPORUNITY,Max(Case When kx.finExpenseProperty IN (1,2,3,4,81) then Convert(varchar,skmx.FCOLLECTIONDATE,23) else '' End) as LastSKDate, "+
		"		Sum(skmx.FAMOUNT) as AMOUNT, "+
		"		Sum(Case When kx.finExpenseProperty IN (1,2,3,4,81) then SKMX.FAMOUNT else 0 End) as [htk] "+
		"		From TSALEFINANCECOLLECTMAKE skd "+
		"		Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent "+
		"		Inner Join TMONEYNAME kx On SKMX.FMONEYNAME = kx.fOid "+
		"		Where skd.fStatus in(2,3)  and skd.FCOLLECTTYPE in (6,7) and skd.FPROJECT in "+projectCond+" "+
		"		Group by skd.FROOM, skd.FSALEOPPORUNITY "+
		"	) A "+
		"	Left Join TSUBSCRIBEV xsd On xsd.FROOM = A.FROOM and xsd.FSALEOPPORUNITY = A.FSALEOPPORUNITY and xsd.fStatus in (2,3) "+
		") skxx On qy.FROOM = skxx.FROOM and qy.FSALEOPPORUNITY = skxx.FSALEOPPORUNITY "+
		"Left Join  "+
		"( "+
		"	Select kf.FSALEVOUCHER,Max(Convert(varchar,kf.fVoucherDate,23)) as delivDate "+
		"	from TCustomerServiceForm kf  "+
		"	Inner Join TSCHEDULEMAINTAIN jd On kf.FSCHEDULE = jd.fOid "+
		"	Where kf.FSERVICESTATUS = 5 and kf.fStatus in (2,3) and jd.FTYPE = 5 and jd.FCHILDTYPE = 3 and kf.FPROJECT in "+projectCond+" "+
		"	Group by kf.FSALEVOUCHER "+
		") rz On qy.fOid = rz.FSALEVOUCHER "+
		" Where 1=1 "+personNameCond+roomNameCond;
		// Subtotal rows, one per commission person. They reuse the same derived table A but join
		// only the contract and room, and carry positionOrder 9999, the label '小计' in
		// saleOpporunityDesc and blank text columns. Because positionOrder is numbered across the
		// whole result, a subtotal sorts after its detail rows only while those rows are numbered
		// below 9999.
		String sql2="Select 9999 as positionOrder,A.commissionPerson,'小计' as saleOpporunityDesc,'' as roomCode,Sum(qy.FBUILDAREA + qy.fbuildAreaDiff) as buildArea,'' as rgDate, "+
				"	Sum(FINTERNALSETTLEBASE) as saleRoomAmount,'' as qyDate,'' as lastSKDate,'' as delivDate,'' as paymentModeName, "+
				"	'' as thisPayPropor,Sum(A.FSHOULDCOMMISSIONVALUE) as shouldCommissionValue,Sum(A.monthAmount) as monthAmount, "+
				"	Sum(A.delivAmount) as delivAmount,Sum(A.checkInAmount) as checkInAmount,Sum(A.yearAmount) as yearAmount,Sum(A.thisPayAmount) as thisPayAmount,Sum(A.notPayAmount) as notPayAmount,Sum(A.allPayAmount) as allPayAmount, "+
				"	'' as commissionValue,'' as remark,'' as shouldHandleDate "+

				"From ( "+
				"	Select mx.FCOMMISSIONPERSON as commissionPerson,mx.FCONTRACTOID,mx.FINTERNALSETTLEBASE,mx.FCOMMISSIONVALUE, "+
				"		(Case When isnull(mx.FCLOSELINE,0) = 1 then 0 else mx.FSHOULDCOMMISSIONVALUE End) as FSHOULDCOMMISSIONVALUE, "+
				"		(Case When isnull(mx.FCLOSELINE,0) = 1 then 0 else ISNULL(detail.delivPayAmount,0) End) as delivAmount, "+
				"		(Case When isnull(mx.FCLOSELINE,0) = 1 then 0 else ISNULL(detail.checkInPayAmount,0) End) as checkInAmount, "+
				"		(Case When isnull(mx.FCLOSELINE,0) = 1 then 0 else ISNULL(detail.yearPayAmount,0) End) as yearAmount, "+
				"		(Case When isnull(mx.FCLOSELINE,0) = 1 then 0 else detail.monthAmount End) as monthAmount, "+
				"		(detail.monthAmount + detail.delivPayAmount + detail.checkInPayAmount + detail.yearPayAmount) as thisPayAmount, "+
				"		(Case When isnull(mx.FCLOSELINE,0) = 1 then 0 else mx.FSHOULDCOMMISSIONVALUE - (detail.monthAmount + detail.delivPayAmount + detail.checkInPayAmount + detail.yearPayAmount) End) as notPayAmount, "+
				"		(Case When isnull(mx.FCLOSELINE,0) = 1 then abs(detail.monthAmount + detail.delivPayAmount + detail.checkInPayAmount + detail.yearPayAmount) else 0 End) as allPayAmount, "+
				"		(monthPropor + delivPayPropor + checkInPayPropor + yearPayPropor) as thisPayPropor,mx.fremark as remark "+
				"	From TINTERNALCOMMISSIONCALC jsd "+
				"	Inner Join TInternalCommissionCalcLine mx On jsd.fOid = mx.fParent "+
				"	Inner Join ( "+
				"		Select detail.FCOMMISSIONOID, "+
				"			Sum(Case When detail.FCOMMISSIONCONDITION = 2 then detail.FSHOULDCOMMISSIONVALUE else 0 End) as monthAmount, "+
				"			Sum(Case When detail.FCOMMISSIONCONDITION in (3) then detail.FSHOULDCOMMISSIONVALUE else 0 End) as delivAmount, "+
				"			Sum(Case When detail.FCOMMISSIONCONDITION in (9) then detail.FSHOULDCOMMISSIONVALUE else 0 End) as checkInAmount, "+
				"			Sum(Case When detail.FCOMMISSIONCONDITION = 7 then detail.FSHOULDCOMMISSIONVALUE else 0 End) as yearAmount, "+
				"			Sum(Case When detail.FCOMMISSIONCONDITION = 2 then detail.FCONTROLPROPORTION else 0 End) as monthPropor, "+
				"			Sum(Case When detail.FCOMMISSIONCONDITION in (3) and detail.fparent = isnull(settled.fparent,'') and isnull(settlejsd.fStatus,0) in (2,3) then isnull(settled.FSHOULDSETTLEAMOUNT,0) else 0 End) as delivPayAmount, "+
				"			Sum(Case When detail.FCOMMISSIONCONDITION in (9) and detail.fparent = isnull(settled.fparent,'') and isnull(settlejsd.fStatus,0) in (2,3) then isnull(settled.FSHOULDSETTLEAMOUNT,0) else 0 End) as checkInPayAmount, "+
				"			Sum(Case When detail.FCOMMISSIONCONDITION = 7 and detail.fparent = isnull(settled.fparent,'') and isnull(settlejsd.fStatus,0) in (2,3) then isnull(settled.FSHOULDSETTLEAMOUNT,0) else 0 End) as yearPayAmount, "+
				"			Sum(Case When detail.FCOMMISSIONCONDITION in (3) and detail.fparent = isnull(settled.fparent,'') and isnull(settlejsd.fStatus,0) in (2,3) then isnull(settled.FCONTROLPROPORTION,0) else 0 End) as delivPayPropor, "+
				"			Sum(Case When detail.FCOMMISSIONCONDITION in (9) and detail.fparent = isnull(settled.fparent,'') and isnull(settlejsd.fStatus,0) in (2,3) then isnull(settled.FCONTROLPROPORTION,0) else 0 End) as checkInPayPropor, "+
				"			Sum(Case When detail.FCOMMISSIONCONDITION = 7 and detail.fparent = isnull(settled.fparent,'') and isnull(settlejsd.fStatus,0) in (2,3) then isnull(settled.FCONTROLPROPORTION,0) else 0 End) as yearPayPropor "+
				"		From TInternalCommissionCalcDetailLine detail "+
				"		Inner Join TINTERNALCOMMISSIONCALC jsd On detail.fParent = jsd.fOid "+
				"		Left Join TInternalCommissionCalcSettledLine settled On detail.fOid = settled.FCALCDETAILOID "+
				"		Left Join TINTERNALCOMMISSIONCALC settlejsd On settled.fParent = settlejsd.fOid "+
				"		Where jsd.fStatus in (2,3) and jsd.FPROJECT in "+projectCond+" and Convert(varchar(7),jsd.FCALCENDDATE,23) = Convert(varchar(7),convert(date,'"+year+"' + '-' + '"+month+"' + '-1'),21) "+
				"		Group by detail.FCOMMISSIONOID "+
				"	) detail On mx.fOid = detail.FCOMMISSIONOID "+
				"	Where jsd.fStatus in (2,3) and jsd.FPROJECT in "+projectCond+" and jsd.FCOMMISSIONPOSITION = 5 "+
				"		and Convert(varchar(7),jsd.FCALCENDDATE,23) = Convert(varchar(7),convert(date,'"+year+"' + '-' + '"+month+"' + '-1'),21) "+
				"	Union All "+
				"	Select settle.FCOMMISSIONPERSON,mx.FCONTRACTOID,mx.FINTERNALSETTLEBASE,mx.FCOMMISSIONVALUE, "+
				"		mx.FSHOULDCOMMISSIONVALUE,ISNULL(settle.delivThisPayAmount,0) as delivAmount,ISNULL(settle.checkInThisPayAmount,0) as checkInAmount,ISNULL(settle.yearThisPayAmount,0) as yearAmount,0 as monthAmount,settle.thisPayAmount as thisPayAmount, "+
				"		mx.FSHOULDCOMMISSIONVALUE - (detail.monthAmount + detail.delivPayAmount + detail.checkInPayAmount + detail.yearPayAmount) as notPayAmount, "+
				"		(detail.monthAmount + detail.delivPayAmount + detail.checkInPayAmount + detail.yearPayAmount - settle.thisPayAmount) as allPayAmount, "+
				"		settle.thisPayPropor,mx.fremark as remark "+
				"	From TINTERNALCOMMISSIONCALC jsd "+
				"	Inner Join ( "+
				"		Select settled.FCOMMISSIONPERSON,settled.fParent,detail.FCOMMISSIONOID,Sum(settled.FSHOULDSETTLEAMOUNT) as thisPayAmount,Sum(settled.FCONTROLPROPORTION) as thisPayPropor, "+
				"			Sum(Case When detail.FCOMMISSIONCONDITION in (3) then settled.FSHOULDSETTLEAMOUNT else 0 End) as delivThisPayAmount, "+
				"			Sum(Case When detail.FCOMMISSIONCONDITION in (9) then settled.FSHOULDSETTLEAMOUNT else 0 End) as checkInThisPayAmount, "+
				"			Sum(Case When detail.FCOMMISSIONCONDITION = 7 then settled.FSHOULDSETTLEAMOUNT else 0 End) as yearThisPayAmount "+
				"		From TInternalCommissionCalcSettledLine settled "+
				"		Inner Join TInternalCommissionCalcDetailLine detail On settled.FCALCDETAILOID = detail.fOid "+
				"		Inner Join TINTERNALCOMMISSIONCALC jsd On settled.fParent = jsd.fOid "+
				"		Where settled.fParent <> detail.fParent and jsd.fStatus in (2,3) and jsd.FPROJECT in "+projectCond+" and jsd.FCOMMISSIONPOSITION = 5 "+
				"			and Convert(varchar(7),jsd.FCALCENDDATE,23) = Convert(varchar(7),convert(date,'"+year+"' + '-' + '"+month+"' + '-1'),21) "+
				"		Group by settled.FCOMMISSIONPERSON,settled.fParent,detail.FCOMMISSIONOID "+
				"	) settle On jsd.fOid = settle.fParent "+
				"	Inner Join ( "+
				"		Select detail.FCOMMISSIONOID,Sum(Case When detail.FCOMMISSIONCONDITION = 2 then detail.FSHOULDCOMMISSIONVALUE else 0 End) as monthAmount, "+
				"			Sum(Case When detail.FCOMMISSIONCONDITION in (3) then detail.FSHOULDCOMMISSIONVALUE else 0 End) as delivAmount, "+
				"			Sum(Case When detail.FCOMMISSIONCONDITION in (9) then detail.FSHOULDCOMMISSIONVALUE else 0 End) as checkInAmount, "+
				"			Sum(Case When detail.FCOMMISSIONCONDITION = 7 then detail.FSHOULDCOMMISSIONVALUE else 0 End) as yearAmount, "+
				"			Sum(Case When detail.FCOMMISSIONCONDITION in (3) and isnull(settlejsd.fStatus,0) in (2,3) then isnull(settled.FSHOULDSETTLEAMOUNT,0) else 0 End) as delivPayAmount, "+
				"			Sum(Case When detail.FCOMMISSIONCONDITION in (9) and isnull(settlejsd.fStatus,0) in (2,3) then isnull(settled.FSHOULDSETTLEAMOUNT,0) else 0 End) as checkInPayAmount, "+
				"			Sum(Case When detail.FCOMMISSIONCONDITION = 7 and isnull(settlejsd.fStatus,0) in (2,3) then isnull(settled.FSHOULDSETTLEAMOUNT,0) else 0 End) as yearPayAmount "+
				"		From TInternalCommissionCalcDetailLine detail "+
				"		Inner Join TINTERNALCOMMISSIONCALC jsd On detail.fParent = jsd.fOid "+
				"		Left Join TInternalCommissionCalcSettledLine settled On detail.fOid = settled.FCALCDETAILOID "+
				"		Left Join TINTERNALCOMMISSIONCALC settlejsd On settled.fParent = settlejsd.fOid "+
				"		Where jsd.fStatus in (2,3) and jsd.FPROJECT in "+projectCond+" and jsd.FCOMMISSIONPOSITION = 5 "+
				"		Group by detail.FCOMMISSIONOID "+
				"	) detail On settle.FCOMMISSIONOID = detail.FCOMMISSIONOID "+
				"	Inner Join TInternalCommissionCalcLine mx On detail.FCOMMISSIONOID = mx.fOid "+
				"	Where jsd.fStatus in (2,3) and jsd.FPROJECT in "+projectCond+" and jsd.FCOMMISSIONPOSITION = 5 "+
				"		and Convert(varchar(7),jsd.FCALCENDDATE,23) = Convert(varchar(7),convert(date,'"+year+"' + '-' + '"+month+"' + '-1'),21) "+
				") A "+
				"Inner Join TSUBSCRIBEV qy On A.FCONTRACTOID = qy.fOid "+
				"Inner Join TROOM fw On qy.FROOM = fw.fOid "+
				" Where 1=1 "+personNameCond+roomNameCond+
				" Group by A.commissionPerson ";
		// UNION ALL matches columns by position, so sql1 and sql2 must keep the same column count
		// and order; the column names come from sql1.
		String sql = sql1 + " Union All " + sql2;
		
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
		System.out.println(sql);
		// Loads the full unpaged result only to count it; the page itself is fetched separately
		// below.
		List ds	=this.findBySQL(sql);
		rs.put("totalNumber", ds.size());
		// Depends on getTableTitle having stored the select list before this method runs.
		String sumSql=(String)this.getBfpActivityContext().get("sumSql");
		IBfpDao dom= (IBfpDao)BeanFactoryUtil._singleton().getBean("bfpDao");
		// Sums the per-person subtotal rows of sql2 again, which gives one grand-total row for all
		// persons.
		List sumMap=dom.findBySQL(new StringBuilder("select ").append(sumSql).append(" from (").append(sql2).append(") tb ").toString(), true);
		// With no result row, rs gets no "sum" entry and the next line stores null, replacing
		// totals from any earlier query.
		if(sumMap.size()>0)
		{
			rs.put("sum", sumMap.get(0));
		}
		this.getBfpActivityContext().put("sum", rs.get("sum"));
		// Ordering by commissionPerson and then positionOrder keeps each 9999 subtotal after that
		// person's detail rows within the paged result.
		List data	=dao.findBySQLPage(sql, " commissionPerson,positionOrder ", page.getPageSize(),page.getCurrentPage());
		rs.put("rows", data);
		int totalNumber = (rs != null && rs.get("totalNumber")!=null ? (Integer) rs
				.get("totalNumber") : 0);
		// The total must be set before autoCalculate so the page count reflects the full result,
		// not just this page.
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		List list=rs==null?null:(List)rs.get("rows");
		return list;
	}
	
	
	
	
	/**
	 * Turns on the footer row (filled by getFooterData), row numbers 50 pixels wide, and single
	 * selection.
	 */
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		JSONObject setting = super.getJqGridModel(params);
		setting.put("footer", true);
		setting.put("multiselect",false);
		setting.put("rownumWidth",50);
		setting.put("rownumbers",true);
		return setting;
	}
	
	/**
	 * Fixed grid page size of 100 rows.
	 */
	public int getPageSize() {
		return 100;
	}
	
	/**
	 * Returns the grand totals as JSON for the grid footer, labelled in the row-number column
	 * "rn". It needs queryDataList to have stored a totals map under "sum", and it writes the
	 * label straight into that shared map.
	 */
	public void getFooterData()
	{
		this.setUiEvent(true);
		Map sum=(Map)this.getBfpActivityContext().get("sum");
		sum.put("rn", "共计");
		String json=Jacksons.toJson(sum);
		this.addInitData("returnValue", json);
	}
	
	/**
	 * Exports the grid to Excel. Depending on configuration and the exportPage parameter, it
	 * either reuses the rows already loaded or reloads every row on one unlimited page. It appends
	 * a copy of the totals row, then restores the pager and the cached rows.
	 */
	@Override
	public void exportGrid() throws BfpException {
		// A comma-separated list of activity codes that export only the current page by default.
		String settings = SystemParametersUtil.getInstance().getValue(	"exportCurrentPage");
		//包含activitycode则默认导出当前页
		boolean isCurrentPage=false;
		if(!StringUtils.isEmpty(settings))
		{
			// Matches only whole codes between commas, because the list is split before contains
			// is checked.
			isCurrentPage = Arrays.asList(settings.split(",")).contains(getMActivity().getCode());
		}
		boolean all=	"all".equals(this.getParameter("exportPage"));
		boolean currentPage=	"currentPage".equals(this.getParameter("exportPage"));
		// "currentPageForce" exports the current page even when the activity is not listed in the
		// setting.
		if("currentPageForce".equals(this.getParameter("exportPage")))
		{
			isCurrentPage=true;
			currentPage=true;
		}
		String property = this.getParameter("property");
		property = property == null ? "" : property;
		JSONObject setting = (JSONObject) this.getBfpActivityContext().get(
				"jqgridParams_" + property);
		// Falls back to a freshly built grid model when none is cached for this property.
		setting = setting == null ? getJqGridModel(JSONObject
				.fromObject(CollectionUtils.map().put("property", property)
						.get()))
				: setting;

		Map tb = null;
		Page page = this.getPager();
		int cp = page.getCurrentPage();
		int ps = page.getPageSize();
		String dataKey = (String) setting.get("dataKey");
		// The on-screen rows are kept here so they can be put back after a full reload replaces
		// them.
		List oldList = (List) this.getBfpActivityContext().get(dataKey);
		try {
			// Trace: an unlisted activity always reloads. A listed activity reloads only for
			// exportPage "all". "currentPage" and "currentPageForce" reuse the rows already in the
			// context.
			if (!isCurrentPage || (all && !currentPage)) {
				// 全量加载
				page.setCurrentPage(0);
				// Page 0 with Integer.MAX_VALUE rows makes the reload fetch every row in one page.
				page.setPageSize(Integer.MAX_VALUE);
				page.autoCalculate();
				queryData();
			}
			List dataList = (List) this.getBfpActivityContext()
					.get(dataKey);
			Map sum = (Map) this.getBfpActivityContext().get("sum");
			if (sum != null) {
				// Copies both the totals map and the row list, so adding the "共计" row changes
				// neither the cached totals nor the cached rows.
				sum = new HashMap(sum);
				sum.put("commissionPerson", "共计");
				dataList = new ArrayList(dataList);
				dataList.add(sum);
			}
			tb = this.getJqGridJsonData(setting, dataList,
					page);
		} finally {
			page.setCurrentPage(cp);
			page.setPageSize(ps);
			page.autoCalculate();
			this.getBfpActivityContext().put(dataKey, oldList);
		}
		// A non-empty property is appended after a dot to the class code passed to getSheetData.
		String mClassCode = StringUtils.isEmpty(property) ? getMClassCode()
				: (getMClassCode() + "." + property);
		Map sheetData = getSheetData(this.getMActivity().getName(),
				mClassCode, setting, tb == null ? null
						: (List) tb.get("rows"));

		// The file is named after the activity code with a "_data" suffix; this overload returns
		// its URL.
		String filePath = this.exportGrid(this.getMActivityCode() + "_data",
				CollectionUtils.list(new Object[]{sheetData}));
		this.addInitData("exportFilePath", filePath);
	}
	
	/**
	 * Writes each sheet map (sheetName, setting.colModelTemp, rows of cells, optional protection)
	 * into a new .xlsx file and returns the file's URL under the host URL. A null or empty sheet
	 * list is rejected before any file work starts.
	 */
	@SuppressWarnings("deprecation")
	public String exportGrid(String fileName, List sheetDatas) throws BfpException {
		if (sheetDatas == null || sheetDatas.isEmpty())
			throw new IllegalArgumentException("the parameter is invalid!");
		POIExcel tool = null;
		try {
			String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
			// Strips one leading slash or backslash so the configured directory joins cleanly onto
			// the host's real path.
			tempfile = (tempfile.startsWith("\\") || tempfile.startsWith("/"))?tempfile.substring(1):tempfile;
			// A fresh uuid folder per export keeps exports that share a file name from overwriting
			// each other.
			String filePath = ServiceContext._singleton().getHostRealPath()	 + tempfile  + File.separator + StringUtils.uuid() + File.separator + fileName + ".xlsx";
			tool = POIExcel._instance();
			tool.createExcel(filePath);
			Iterator it = sheetDatas.iterator();
			Map sheetData;
			String sheetName;
			Map setting;
			while (it.hasNext()) {
				sheetData = (Map) it.next();
				sheetName = (String) sheetData.get("sheetName");
				tool.createSheet(sheetName);
				setting = (Map) sheetData.get("setting");
				List colModel = (List) setting.get("colModelTemp");
				// Column i of the sheet follows colModelTemp entry i, so widths and hidden flags
				// line up with cell index j below.
				for (int i = 0; i < colModel.size(); i++) {
					Map model = (Map) colModel.get(i);
					if (model.get("width") != null)
						tool.setColumnWidthPX(i, NumberUtils.getInt(model
								.get("width")));
					if (Boolean.TRUE.equals(model.get("hidden")))
						tool.hideCol(i);
				}

				List rows = (List) sheetData.get("rows");
				// Sheet row i comes from list index i. Null rows and null cells are skipped, which
				// leaves them empty without shifting later rows or cells.
				for (int i = 0; i < rows.size(); i++) {
					Map row = (Map) rows.get(i);
					if (row == null)
						continue;
					List cells = (List) row.get("cells");
					String cellstyle = (String) row.get("cellstyle");
					for (int j = 0; j < cells.size(); j++) {
						Map cell = (Map) cells.get(j);
						if (cell == null)
							continue;
						String style = (cellstyle == null) ? "" : cellstyle;
						// Cell style is appended to the row's cell style. For example, row "a" and
						// cell "b" give "a;b", and no row style with cell "b" gives ";b".
						style = cell.get("style") == null ? style : (style
								+ ";" + cell.get("style"));
						tool.setValue(i, j, cell.get("value"), style);
					}
					// Row style is applied after the row's cells have been written.
					tool.setRowStyle(i, (String) row.get("style"));
				}
				boolean protection = Boolean.TRUE.equals(sheetData
						.get("protection"));
				if (protection) {
					// The sheet protection password comes from the "tkey" system parameter.
					String password = SystemParametersUtil.getInstance()
							.getValue("tkey");
					tool.setSheetProtection(password);
				}

			}
			// 冻结窗口
			tool.setCreateFreezePane(4, 0, 4, 0);
			// The saved file's absolute path is turned into a URL by removing the host real path
			// prefix and changing backslashes to slashes.
			File file = tool.save();
			return ServiceContext._singleton().getHostUrl()	 + "/"
					+ file.getAbsolutePath()
							.replace(ServiceContext._singleton().getHostRealPath(), "").replace("\\", "/");
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure is printed and rethrown as a BfpException that keeps the original cause.
			throw new BfpException(e.getMessage(), e);
		} finally {
			// The workbook is closed in every case. A close failure is only printed, so it does
			// not replace the returned URL or the exception already being thrown.
			try {
				if (tool != null)
					tool.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
}
