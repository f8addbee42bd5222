/*
 * Builds a leader commission payout report from SQL and can export it to Excel. getConditionList
 * defines the filters, and getTableTitle defines the columns and stores the totals expression
 * under sumSql in the activity context. queryDataList reads the filter values and builds one SQL
 * statement, which it runs three times: for the count, for the totals row and for the page rows.
 * It stores the totals under sum, and getFooterData and exportGrid read that entry back, so they
 * depend on an earlier query. exportGrid may rerun the query for all rows, then writes the sheet
 * through the two-argument exportGrid and restores the pager.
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
 * 经理提成发放情况一览表(提成人显示姓名/岗位)
 */
public class TietouLeaderCommissionSituationReportMain extends ReportJqMain {
	
	/**
	 * When the prompt being loaded is the project combo, puts a where fragment into the context
	 * under promptParamCustomWhere, so the project list is limited to the chosen company. With no
	 * company, the fragment compares the company oid with null instead.
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		
		//查询项目时按所选公司过滤
		String component = this.getParameter("component");
		if("project".equals(component)){
			String company = this.getParameter("company");
			if(!StringUtils.isEmpty(company)){
				// The oid goes inside a quoted literal, so escapeSql doubles any single quote: a'b
				// is written as a''b.
				this.getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder().append(" and ProjectVO.company.oid='").append(escapeSql(company)).append("' ").toString());
			}else{
				this.getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid=null ");
			}
		}
		// The base call comes after the context entry is set, so the base handling runs with the
		// fragment already in place.
		super.setQeruySchemeParam();
	}
	
	/**
	 * 公司联动：根据所选公司设置当前公司
	 */
	@Override
	public void changeCompany() throws BfpException {
		// The company is set only when the oid is non-empty, the initialData map exists and its
		// company list holds a matching CompanyVO. Only then is returnValue true; otherwise no
		// return value is added.
		this.setUiEvent(true);
		String companyoid = this.getParameter("company");
		if(!StringUtils.isEmpty(companyoid)){
			Map initialdata = (Map)this.getBfpActivityContext().get("initialData"); 
			if(initialdata != null){
				List list = (List)initialdata.get("company");
				// fetchFirst takes a filter expression string, so the oid is escaped for that
				// expression. Backslashes are doubled first and quotes escaped second: oid a'b
				// becomes oid.equals('a\'b'). Reversing the order would double the backslash added
				// for the quote.
				CompanyVO company = (CompanyVO)CollectionUtils.fetchFirst(list, new StringBuilder().append("oid.equals('").append(companyoid.replace("\\", "\\\\").replace("'", "\\'")).append("')").toString());
				if(company != null){
					this.setCompany(company);
					this.addInitData("returnValue", true);
				}
			}
		}
	}
	/**
	 * 报表查询条件
	 */
	public List<ReportCondition> getConditionList() {
		// The list order is the UI order: company, project, start year and month, end year and
		// month, then two nullable text filters shown as advanced conditions.
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		RelativeVariable variable = new RelativeVariable();

		//公司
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
		// The current company oid is the first default; a non-empty companyCond from the activity
		// context replaces it below.
		condition.setDefalutValue(this.getCompany().getOid());	
		
		condition.setAdvancedConditio(false);
		String companyCond = (String)this.getBfpActivityContext().get("companyCond");
		if(StringUtils.isNotEmpty(companyCond)) {
			condition.setDefalutValue(companyCond);
		}
		conditionList.add(condition);
		
		//项目
		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		// A new RelativeVariable is needed because the company condition still holds the earlier
		// instance.
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaSaleQuerty");
		variable.setDisplayProperty("name");
		// The combo submits the project code, not its oid, and queryDataList compares that value
		// with skd.fproject and js.FPROJECT.
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		condition.setMulti(false);
		conditionList.add(condition);
		
		//起始年月
		condition = new ReportCondition();
		// Year and month are separate conditions formatted yyyy and MM; queryDataList joins the
		// start pair and the end pair into the date range.
		condition.setProperty("year");
		condition.setLabel("起始年月");
		condition.setAddWidth(true);
		condition.setNullProperty(false);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy");
		condition.setWidth(70);
		condition.setLabelWidth(60);
		conditionList.add(condition);
		condition = new ReportCondition();
		condition.setProperty("month");
		// An empty label and zero label width place the month box beside the year under the shared
		// label.
		condition.setLabel("");
		condition.setNullProperty(false);
		condition.setDataType((short) 6);
		condition.setFormat("MM");	
		condition.setWidth(60);
		condition.setLabelWidth(0);
		conditionList.add(condition);
		//结束年月
		condition = new ReportCondition();
		condition.setProperty("endyear");
		condition.setLabel("结束年月");
		condition.setAddWidth(true);
		condition.setNullProperty(false);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy");
		condition.setWidth(70);
		condition.setLabelWidth(60);
		conditionList.add(condition);
		condition = new ReportCondition();
		condition.setProperty("endmonth");
		condition.setLabel("");
		condition.setNullProperty(false);
		condition.setDataType((short) 6);
		condition.setFormat("MM");	
		condition.setWidth(60);
		condition.setLabelWidth(0);
		conditionList.add(condition);
		
		// Room name and commission person are optional and are matched with LIKE in queryDataList.
		condition = new ReportCondition();
		condition.setProperty("roomName");
		condition.setLabel("房号");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("commissionPerson");
		condition.setLabel("提成人");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		return conditionList;
	}

	/**
	 * 报表显示列，同时生成合计列的 sumSql
	 */
	public List<ReportQueryTitle> getTableTitle() {
		// Each summed column appends "sum(name) name," to sumSql, so after building area and sale
		// amount it reads "sum(fBUILDAREA) fBUILDAREA,sum(fSaleRoomAmount) fSaleRoomAmount,".
		// Every summed name must be a column of queryDataList's select.
		String sumSql = "";
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();

		tt = new ReportQueryTitle();
		tt.setDisplay("成交房号");
		tt.setName("roomName");
		tt.setWidth(250);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("业主姓名");
		tt.setName("fsaleOpporunityDesc");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("置业顾问");
		tt.setName("salesName");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("建筑面积");
		tt.setName("fBUILDAREA");
		tt.setFormat("###,###.00");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+ tt.getName() +",";

		tt = new ReportQueryTitle();
		tt.setDisplay("签约金额");
		tt.setName("fSaleRoomAmount");
		tt.setFormat("###,###.00");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+ tt.getName() +",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("签约时间");
		tt.setName("fVoucherdate");
		tt.setFormat("yyyy-MM-dd");
		tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("100%回款时间");
		tt.setName("lastSKDate");
		tt.setFormat("yyyy-MM-dd");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("提成人");
		tt.setName("fCOMMISSIONPERSON");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("提成人岗位");
		tt.setName("fFULLNAME");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("佣金点数");
		tt.setName("fCOMMISSIONVALUE");
		tt.setFormat("###,###.00 %");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("应提佣金");
		tt.setName("fSHOULDCOMMISSIONVALUE");
		tt.setFormat("###,###.00");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+ tt.getName() +",";

		tt = new ReportQueryTitle();
		tt.setDisplay("已发放佣金");
		tt.setName("allSettleAmount");
		tt.setFormat("###,###.00");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+ tt.getName() +",";
		
		tt = new ReportQueryTitle();
		// The Amount and Settle names below are select aliases; the leader-prefixed ones alias
		// payOffAmount, payOffSettle, deliversHousesAmount and deliversHousesSettle.
		tt.setDisplay("批次销售达成应发20%");
		tt.setName("batchSalesReachAmount");
		tt.setFormat("###,###.00");
		tt.setDataType((short) 7);
		tt.setWidth(150);
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+ tt.getName() +",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("批次销售达成已发20%");
		tt.setName("batchSalesReachSettle");
		tt.setFormat("###,###.00");
		tt.setDataType((short) 7);
		tt.setWidth(150);
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+ tt.getName() +",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("年终应发20%");
		tt.setName("yearSalesCompleteAmount");
		tt.setFormat("###,###.00");
		tt.setDataType((short) 7);
		tt.setWidth(150);
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+ tt.getName() +",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("年终已发20%");
		tt.setName("yearSalesCompleteSettle");
		tt.setFormat("###,###.00");
		tt.setDataType((short) 7);
		tt.setWidth(150);
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+ tt.getName() +",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("交房应发10%");
		tt.setName("leaderDeliversAmount");
		tt.setFormat("###,###.00");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+ tt.getName() +",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("交房已发10%");
		tt.setName("leaderDeliversSettle");
		tt.setFormat("###,###.00");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+ tt.getName() +",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("月度应发50%");
		tt.setName("leaderPayOffAmount");
		tt.setFormat("###,###.00");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+ tt.getName() +",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("月度已发50%");
		tt.setName("leaderPayOffSettle");
		tt.setFormat("###,###.00");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+ tt.getName() +",";
		
		// Drops the trailing comma; the check trims only when at least one column was added.
		if(sumSql.endsWith(",")) {
			sumSql = sumSql.substring(0,sumSql.length() - 1);
		} 
		
		// queryDataList reads this entry, so getTableTitle must run before the query.
		this.getBfpActivityContext().put("sumSql", sumSql);
		return list;
	}

	/**
	 * 报表查询
	 */
	public List queryDataList(List<ReportQueryData> queryDataList)throws BfpException {
		String company = null;
		String project = null;
		String year = null;
		String month = null;
		String endyear = null;
		String endmonth = null;
		String roomName = null;
		String commissionPerson = null;
		
		Page page=this.getPager();

		//读取查询条件
		if (queryDataList != null) {
			Iterator<ReportQueryData> it = queryDataList.iterator();
			while (it.hasNext()) {
				ReportQueryData qd = it.next();
				// A filter with a null or empty value is skipped, and its variable stays null.
				if (qd.getQueryValue() == null || "".equals(qd.getQueryValue())) {
					continue;
				}
				if ("company".equals(qd.getProperty())) {
					company = (String) qd.getQueryValue();
				} else if ("project".equals(qd.getProperty())) {
					project = (String) qd.getQueryValue();
				}else if ("year".equals(qd.getProperty())) {
					year = (String) qd.getQueryValue();
				}else if ("month".equals(qd.getProperty())) {
					month = (String) qd.getQueryValue();
				}else if ("endyear".equals(qd.getProperty())) {
					endyear = (String) qd.getQueryValue();
				}else if ("endmonth".equals(qd.getProperty())) {
					endmonth = (String) qd.getQueryValue();
				} else if ("roomName".equals(qd.getProperty())) {
					roomName = (String) qd.getQueryValue();
				}else if ("commissionPerson".equals(qd.getProperty())) {
					commissionPerson = (String) qd.getQueryValue();
				}
			}
		}
		Map rs = new HashMap();

		String companyCond = StringUtils.isEmpty(company)?"":new StringBuilder(" and xsd.fcompanyOid='").append(escapeSql(company)).append("' ").toString();
		// Limits rows to projects returned by getProjectAuthorizeTable for the current user's
		// code.
		String projectCond = new StringBuilder(" and xsd.fProject in (select foid from getProjectAuthorizeTable('").append(this.getUser().getCode()).append("')) ").toString();
		String roomNameCond = StringUtils.isEmpty(roomName)?"":new StringBuilder(" and fw.fName like '%").append(escapeSql(roomName)).append("%'").toString();
		
		// Matches the commission person as text anywhere in the name. The staff join below also
		// matches this column by name, so a name shared by two staff records yields one row per
		// record.
		String commissionPersonCond = StringUtils.isEmpty(commissionPerson)?"":new StringBuilder(" and jsmx.FCOMMISSIONPERSON like '%").append(escapeSql(commissionPerson)).append("%' ").toString();
		// Joins calc headers, their lines, subscriptions and rooms. It also joins a per-room and
		// per-sale-opportunity collection summary; because that join is inner, only rooms with a
		// qualifying collection appear. Per-line amounts come from detail lines summed by
		// condition code and joined with settled amounts. The date filter turns year Y and month 3
		// into 'Y-3-1' and then into a date. It cuts that date to seven characters (Y-03) and
		// compares it with the calc end date cut the same way, so whole months from start to end
		// are kept, both ends included.
		String sql = new StringBuilder()
		  .append("select fw.FBUILDING,fw.FUNITNO,fw.FLAYERNO,fw.FLEVELNO,")
		  .append("fw.fName as roomName,xsd.fsaleOpporunityDesc,xsd.FSALESDESC as salesName,xsd.fVoucherdate,jsmx.fCOMMISSIONPERSON,gw.fFULLNAME,xsd.fSaleRoomAmount,xsd.fBUILDAREA,jsmx.fCOMMISSIONVALUE,fSHOULDCOMMISSIONVALUE, ")
		  .append(" 	 skxx.lastSKDate,allSettleAmount,payOffAmount,payOffSettle,deliversHousesAmount,deliversHousesSettle,signYearAmount,signYearSettle, ")
		  .append(" 	 payOffAmount as leaderPayOffAmount,payOffSettle as leaderPayOffSettle,deliversHousesAmount as leaderDeliversAmount,deliversHousesSettle as leaderDeliversSettle, ")
		  .append(" 	 batchSalesReachAmount,batchSalesReachSettle,yearSalesCompleteAmount,yearSalesCompleteSettle ")
		  .append("from TINTERNALCOMMISSIONCALC js ")
		  .append("Inner Join TInternalCommissionCalcLine jsmx On js.fOid = jsmx.fParent ")
		  .append("Inner Join TSUBSCRIBEV xsd On jsmx.FCONTRACTOID = xsd.fOid ")
		  //每套房的最后收款日期
		  .append("Inner Join  ( " )
		  .append("	Select skd.FROOM,skd.FSALEOPPORUNITY,Max(skmx.FCOLLECTIONDATE) as LastSKDate,Sum(skmx.FAMOUNT) as skAmount ")
		  .append("	From TSALEFINANCECOLLECTMAKE skd ")
		  .append("	Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent ")
		  .append("	Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid " )
		  .append("	Where skd.FCOLLECTTYPE in (6,7) and skd.fStatus in (2,3) and kx.finExpenseProperty in (1,2,3,4,81) and skd.fproject = '").append(escapeSql(project)).append("' ")
		  .append("	Group by skd.FROOM,skd.FSALEOPPORUNITY ").append(") skxx On xsd.FROOM = skxx.FROOM and xsd.FSALEOPPORUNITY = skxx.FSALEOPPORUNITY ")
		  .append("Inner Join TROOM fw On xsd.FROOM = fw.fOid ")
		  .append("Left Join TSYSCORESTAFF xsy On jsmx.FCOMMISSIONPERSON = xsy.TNAME  ")//按姓名关联员工
		  .append("Left Join TFIRMPOSITION gw on xsy.FFIRMPOSITION = gw.FOID ")//员工岗位
		  .append("Left Join ( ")
		  .append("	Select FCOMMISSIONOID,Sum(isnull(settle.settleAmount,0)) as allSettleAmount,Sum(Case FCOMMISSIONCONDITION When 2 then FSHOULDCOMMISSIONVALUE else 0 End) as payOffAmount,  ")
		  .append("	Sum(Case FCOMMISSIONCONDITION When 3 then FSHOULDCOMMISSIONVALUE else 0 End) as deliversHousesAmount, ")
		  .append("	Sum(Case FCOMMISSIONCONDITION When 5 then FSHOULDCOMMISSIONVALUE else 0 End) as signYearAmount, ")
		  .append("	Sum(Case FCOMMISSIONCONDITION When 6 then FSHOULDCOMMISSIONVALUE else 0 End) as batchSalesReachAmount,  ")
		  .append("	Sum(Case FCOMMISSIONCONDITION When 7 then FSHOULDCOMMISSIONVALUE else 0 End) as yearSalesCompleteAmount , ")
		  .append("	Sum(Case FCOMMISSIONCONDITION When 2 then isnull(settle.settleAmount,0) else 0 End) as payOffSettle, ")
		  .append("	Sum(Case FCOMMISSIONCONDITION When 3 then isnull(settle.settleAmount,0) else 0 End) as deliversHousesSettle, ")
		  .append("	Sum(Case FCOMMISSIONCONDITION When 5 then isnull(settle.settleAmount,0) else 0 End) as signYearSettle, ")
		  .append("	Sum(Case FCOMMISSIONCONDITION When 6 then isnull(settle.settleAmount,0) else 0 End) as batchSalesReachSettle, ")
		  .append("	Sum(Case FCOMMISSIONCONDITION When 7 then isnull(settle.settleAmount,0) else 0 End) as yearSalesCompleteSettle ")
		  .append("	From TInternalCommissionCalcDetailLine detail ")
		  .append("	Left Join ( ")//每条计算明细的已发放金额
		  .append("		Select FCALCDETAILOID,Sum(FSETTLEAMOUNT) as settleAmount ")
		  .append("		From TInternalCommissionSettleLine ").append("		Group by FCALCDETAILOID ")
		  .append("	) settle On detail.fOid = settle.FCALCDETAILOID ").append("	Group by FCOMMISSIONOID ")
		  .append(") jsdetail On jsmx.fOid = jsdetail.FCOMMISSIONOID ")
		  .append("Where js.fStatus in (2,3) and js.FCOMMISSIONPOSITION = 2 and js.FPROJECT = '").append(escapeSql(project)).append("' ")
		  .append("	and Convert(varchar(7),js.FCALCENDDATE,21) ")//计算结束日期在起止年月之间
		  .append("  between Convert(varchar(7),convert(date,'").append(escapeSql(year)).append("' + '-' + '").append(escapeSql(month)).append("' + '-1'),21) ")
		  .append(" and Convert(varchar(7),convert(date,'").append(escapeSql(endyear)).append("' + '-' + '").append(escapeSql(endmonth)).append("' + '-1'),21) ")
		  .append(projectCond)
		  .append(roomNameCond)
		  .append(commissionPersonCond)
		  .toString();
		
		// This DAO is bound to the login number and later serves the paged query.
		BfpDao dao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",this.getLoginNo());
		
		// Runs the unpaged SQL; its row count is the total given to the pager.
		List ds = this.findBySQL(sql);
		rs.put("totalNumber", ds.size());
		
		//合计行数据
		String sumSql = (String)this.getBfpActivityContext().get("sumSql");
		IBfpDao dom = (IBfpDao) BeanFactoryUtil._singleton().getBean("bfpDao");
		// Wraps the full SQL as a derived table, so the totals cover every matching row, not only
		// the current page.
		List sumMap = dom.findBySQL("select " + sumSql + " from (" + sql + ") tb", true);
		if(sumMap.size()>0) {
			rs.put("sum",sumMap.get(0));
		}
		// Stores the totals row, or null when none came back, for getFooterData and exportGrid.
		this.getBfpActivityContext().put("sum", rs.get("sum"));	
		
		// 查询结果记录
		List data = dao.findBySQLPage(sql, "" +
				" FBUILDING,FUNITNO,FLAYERNO,FLEVELNO " +
				"", page.getPageSize() ,page.getCurrentPage());
		
		// Page rows come from findBySQLPage, ordered by building, unit, layer and level, using the
		// pager's size and current page.
		rs.put("rows", data);
	
		//分页对象：总记录数及总页数
		int totalNumber =rs != null && rs.get("totalNumber")!= null? ((Integer)rs.get("totalNumber")).intValue():0;
		// autoCalculate then works from this total and the page size.
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		
		List list = rs == null ? null : (List) rs.get("rows");
		return list;
	}
	
	/**
	 * 页面配置
	 */
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {		
		// footer enables the jqGrid footer row that getFooterData fills, and rownumbers adds the
		// row number column.
		JSONObject setting = super.getJqGridModel(params);
		setting.put("footer", true);//设置脚注
		setting.put("multiselect", false);
		setting.put("rownumWidth", 50);
		setting.put("rownumbers", true);
		return setting;
	}
	
	public int getPageSize() {
		return 100;
	}
	
	/**
	 * 页脚合计数据
	 */
	public void getFooterData() {
		this.setUiEvent(true);
		// Relies on a prior query having stored sum. The label goes under rn, the jqGrid row
		// number column, so the total row reads 共计 there.
		Map sum = (Map)this.getBfpActivityContext().get("sum");
		sum.put("rn", "共计");
		String json = Jacksons.toJson(sum);
		this.addInitData("returnValue", json);
	}
	
	/**
	 * 导出表格
	 * @throws BfpException
	 */
	@Override
	public void exportGrid() throws BfpException {
		 // exportCurrentPage lists activity codes separated by commas; a listed activity exports
		 // the loaded page by default.
		 String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		 boolean isCurrentPage = false;
		 if(!StringUtils.isEmpty(settings)) {
			 isCurrentPage = Arrays.asList(settings.split(",")).contains(this.getMActivity().getCode());
		 }
		 
		 boolean all = "all".equals(this.getParameter("exportPage"));
		 boolean currentPage = "currentPage".equals(this.getParameter("exportPage"));
		 
		 // currentPageForce turns on current-page export whatever the system parameter says.
		 if("currentPageForce".equals(this.getParameter("exportPage"))) {
			 isCurrentPage = true;
			 currentPage = true;
		 }
		 String property = this.getParameter("property");
		 property = property == null?"":property;
		 JSONObject setting = (JSONObject)this.getBfpActivityContext().get("jqgridParams_"+property);
		 if(setting == null) {
			 setting = this.getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property", property).get()));
		 }
		 Map tb = null;
		 Page page = this.getPager();
		 int cp = page.getCurrentPage();
		 int ps = page.getPageSize();
		 String dataKey = (String)setting.get("dataKey");
		 List oldList = (List)this.getBfpActivityContext().get(dataKey);
		 try {
			 // Requeries when the activity is not listed, or when exportPage is all. For example,
			 // a listed activity with all requeries, while a listed activity with currentPage
			 // keeps the loaded rows.
			 if(!isCurrentPage || (all && !currentPage)) {
				 // Page 0 with size Integer.MAX_VALUE makes queryData load every row; the finally
				 // block restores both values.
				 page.setCurrentPage(0);
				 page.setPageSize(Integer.MAX_VALUE);
				 page.autoCalculate();
				 this.queryData();
			 }
			 List dataList = (List)this.getBfpActivityContext().get(dataKey);
			 Map sum = (Map)this.getBfpActivityContext().get("sum");
			 if(sum != null) {
				 // Copies the totals and the rows before appending, so the 共计 row under roomName
				 // never enters the context's own objects.
				 sum = new HashMap(sum);
				 sum.put("roomName", "共计");
				 dataList = new ArrayList(dataList);
				 dataList.add(sum);
			 }
			 tb = this.getJqGridJsonData(setting, dataList, page);
		 } finally {
			 // Restores the pager and the earlier data list even if building the grid throws, so
			 // the on-screen grid keeps its state.
			 page.setCurrentPage(cp);
			 page.setPageSize(ps);
			 page.autoCalculate();
			 this.getBfpActivityContext().put(dataKey,oldList);
		 }
		 String mClassCode = StringUtils.isEmpty(property)?this.getMClassCode():this.getMClassCode()+"."+property;
		 // With a property, the class code gets a suffix, as in code.property. A null tb passes
		 // null rows.
		 Map sheetData = getSheetData(this.getMActivity().getName(), mClassCode, setting, tb == null?null:(List)tb.get("rows"));
	     String filePath = this.exportGrid(this.getMActivityCode() + "_data", CollectionUtils.list(new Object[]{sheetData}));
	     this.addInitData("exportFilePath", filePath);
	}

	/**
	 * 生成 Excel 文件并返回下载地址
	 */
	public String exportGrid(String fileName, List sheetDatas) throws BfpException {
		// At least one sheet map is required; an empty or null list throws before any file is
		// created.
		if(sheetDatas == null || sheetDatas.isEmpty()) {
			throw new IllegalArgumentException("the parameter is invalid!");
		}
		
		POIExcel tool = null;
		try {
			String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
			// Drops one leading slash or backslash before the directory is appended to the host
			// real path.
			tempfile = (tempfile.startsWith("\\") || tempfile.startsWith("/"))?tempfile.substring(1):tempfile;
			// A new uuid folder per call gives each export its own path under the temp directory.
			String filePath = ServiceContext._singleton().getHostRealPath() + tempfile + File.separator + StringUtils.uuid() + File.separator + fileName + ".xlsx";
			tool = POIExcel._instance();
			tool.createExcel(filePath);
			Iterator it = sheetDatas.iterator();
			while(it.hasNext()) {
				Map sheetData = (Map)it.next();
				String sheetName = (String)sheetData.get("sheetName");
				tool.createSheet(sheetName);
				Map setting = (Map)sheetData.get("setting");
				List colModel = (List)setting.get("colModelTemp");
				// Column i of colModelTemp sets the width and visibility of sheet column i.
				for(int i=0; i < colModel.size(); i++) {
					 Map model = (Map)colModel.get(i);
					 if(model.get("width") != null) {
						 tool.setColumnWidthPX(i, NumberUtils.getInt(model.get("width")));
					 }
					 if(Boolean.TRUE.equals(model.get("hidden"))) {
						 tool.hideCol(i);
					 }
				}
				List rows = (List)sheetData.get("rows");
				// Row i of the data becomes sheet row i. Null rows and cells are skipped and left
				// blank. A cell's style is the row cellstyle joined to its own style with a
				// semicolon, so "a" and "b" give "a;b".
				for(int i=0; i < rows.size(); i++) {
					Map row = (Map)rows.get(i);
					if(row == null) {
						continue;
					}
					List cells = (List)row.get("cells");
					String cellstyle = (String)row.get("cellstyle");
					for(int j=0; j < cells.size(); j++) {
						Map cell = (Map)cells.get(j);
						if(cell == null) {
							continue;
						}
						String style = cellstyle == null?"":cellstyle;
						style = cell.get("style") == null?style:(style + ";" + cell.get("style"));
						tool.setValue(i, j, cell.get("value"), style);
					}
					tool.setRowStyle(i, (String)row.get("style"));
				}
				boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
				// Protection is applied per sheet, with the password read from the tkey system
				// parameter.
				if(protection) {
					String password = SystemParametersUtil.getInstance().getValue("tkey");
					tool.setSheetProtection(password);
				}
			}
			
			tool.setCreateFreezePane(4, 0, 4, 0);
			File file = tool.save();
			// Removes the host real path from the file's absolute path, turns backslashes into
			// slashes and prefixes the host URL to build the download address.
			String url = file.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");
			return ServiceContext._singleton().getHostUrl() + "/" + url.replace("\\", "/");
		}
		catch(Exception e) {
			e.printStackTrace();
			throw new BfpException(e.getMessage(),e);
		}finally {
			try {
				if(tool != null) {
					tool.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 转义 SQL 字符串常量中的单引号，null 原样返回
	 */
	private static String escapeSql(String value) {
		// A null value comes back as null, so StringBuilder appends the text null where it is
		// used.
		return value == null ? null : value.replace("'", "''");
	}
	 
}
