/*
 * Builds a paged commission-detail report: it declares the filter conditions and grid columns,
 * turns the submitted filters into one T-SQL query over contract, collection and
 * commission-calculation tables, and returns one page of rows plus column totals. getTableTitle
 * must run before queryDataList, because it stores in the activity context the sumSql fragment
 * that queryDataList reads to build the totals query. queryDataList in turn stores the totals
 * under "sum", which getFooterData shows as the grid footer and exportGrid appends as a last row.
 * exportGrid can re-run the query over all rows, then restores the pager and the cached data
 * before writing an .xlsx file through POIExcel.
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

public class TietouCommissionLeaderDetailReportMain extends ReportJqMain{
	/**
	 * Before the base class builds a prompt's query, narrows the project prompt to the chosen
	 * company by putting a where fragment into the context under promptParamCustomWhere; other
	 * prompts go straight to super.
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		String component = getParameter("component");
		
		if("project".equals(component)) {
			String company = this.getParameter("company");
			if(!StringUtils.isEmpty(company)) {
				// The company oid goes through escapeSql so a quote stays inside the literal, e.g.
				// a'b becomes a''b.
				this.getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder(" and ProjectVO.company.oid='").append(escapeSql(company)).append("' ").toString());
			} else {
				// With no company chosen, a fixed clause comparing the company oid with null is
				// used, so the filter is still present without a value.
				this.getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid=null ");
			}
		}
		
		super.setQeruySchemeParam();
	}
	 
	/**
	 * Handles a company switch in the UI: looks the submitted oid up in the company list held in
	 * initialData and, on a match, makes that company current and returns true. An empty oid,
	 * missing initialData or an oid not in the list changes nothing and adds no returnValue.
	 */
	@Override
	public void changeCompany() throws BfpException {
		this.setUiEvent(true);
		String companyoid = this.getParameter("company");
		
		if(!StringUtils.isEmpty(companyoid)) {
			Map<String, ?> initialdata = (Map<String, ?>) this.getBfpActivityContext().get("initialData");
			if(initialdata != null) {
				List<CompanyVO> list = (List<CompanyVO>) initialdata.get("company");
				
				// fetchFirst takes an expression string, so the oid is escaped for it: backslashes
				// are doubled first, then quotes get a backslash, e.g. a'b becomes a\'b; escaping
				// quotes first would have their added backslash doubled again.
				CompanyVO company= (CompanyVO) CollectionUtils.fetchFirst(list, "oid.equals('"+companyoid.replace("\\", "\\\\").replace("'", "\\'")+"')");
				
				if(company != null) {
					this.setCompany(company);
					this.addInitData("returnValue", true);
				}
			}
		}
	}
	
	/**
	 * Declares six filters in display order: company, project, year, month, room name and
	 * commission person. The first four are set non-nullable; room name and person may be left
	 * empty.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition=null;
		RelativeVariable variable = new RelativeVariable();
		
		//公司
		condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setNullProperty(false);
		condition.setDataType((short)7);
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		// Defaults to the current company's oid, but a non-empty companyCond in the activity
		// context overrides it below.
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

		condition.setDataType((short)7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaSaleQuerty");
		variable.setDisplayProperty("name");
		// The project prompt submits the project's code, not its oid; that value is what
		// queryDataList compares with the project columns.
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		condition.setMulti(false);
		conditionList.add(condition);
		
		// Year and month are two date conditions formatted yyyy and MM; the month one has an empty
		// label and zero label width, so the year label stands for the pair.
		condition = new ReportCondition();
		condition.setProperty("year");
		condition.setLabel("年月");
		condition.setAddWidth(true);
		condition.setNullProperty(false);
		condition.setDataType((short)6);
		condition.setFormat("yyyy");
		condition.setWidth(70);
		condition.setLabelWidth(60);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("month");
		condition.setLabel("");
		condition.setNullProperty(false);
		condition.setDataType((short)6);
		condition.setFormat("MM");
		condition.setWidth(60);
		condition.setLabelWidth(0);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("roomName");
		condition.setLabel("房号");
		condition.setNullProperty(true);
		condition.setDataType((short)2);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("saler");
		condition.setLabel("提佣人");
		condition.setNullProperty(true);
		condition.setDataType((short)2);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		return conditionList;
	}

	/**
	 * Declares the grid columns in order and builds sumSql alongside: each column given data type
	 * 7 appends "sum(name) name,", giving eight summed columns from fBUILDAREA to
	 * deliversHousesAmount. Percentages, dates, text, settleAmount and lowPrice are not summed.
	 */
	public List<ReportQueryTitle> getTableTitle() {		
		String sumSql = "";
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();

		tt = new ReportQueryTitle();
		tt.setDisplay("提佣人");
		tt.setName("fCOMMISSIONPERSON");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("成交房号");
		tt.setName("roomName");
		tt.setWidth(150);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("房号");
		tt.setName("roomCode");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("业态");
		tt.setName("propertyName");
		tt.setWidth(100);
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
		tt.setDataType((short)7);
		tt.setWidth(100);
		list.add(tt);
		
		// The alias repeats the column name, e.g. sum(fBUILDAREA) fBUILDAREA, so the totals row
		// has the same keys as the data rows.
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";

		tt = new ReportQueryTitle();
		tt.setDisplay("签约金额");
		tt.setName("fsaleRoomAmount");
		tt.setFormat("###,###.00");
		tt.setDataType((short)7);
		tt.setWidth(100);
		list.add(tt);
		
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("回款金额");
		tt.setName("skAmount");
		tt.setFormat("###,###.00");
		tt.setDataType((short)7);
		tt.setWidth(100);
		list.add(tt);
		
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		// skRate is not summed; the query returns it as the constant 100.00 on every row.
		tt.setDisplay("回款比例");
		tt.setName("skRate");
		tt.setFormat("###,###.00 %");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("认购时间");
		tt.setName("rgDate");
		tt.setFormat("yyyy-MM-dd");
		tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("签约时间");
		tt.setName("qyDate");
		tt.setFormat("yyyy-MM-dd");
		tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("100%回款时间");
		tt.setName("lastSKDate");
		tt.setFormat("yyyy-MM-dd");
		tt.setWidth(150);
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
		tt.setDataType((short)7);
		tt.setWidth(100);
		list.add(tt);
		
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("月度50%比例发放");
		tt.setName("payOffAmount");
		tt.setFormat("###,###.00");
		tt.setDataType((short)7);
		tt.setWidth(200);
		list.add(tt);
		
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("批次去化率达到70%发放20%佣金");
		tt.setName("batchSalesReach");
		tt.setFormat("###,###.00");
		tt.setDataType((short)7);
		tt.setWidth(200);
		list.add(tt);
		
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("全年签约目标达成发放20%佣金");
		tt.setName("signYearAmount");
		tt.setFormat("###,###.00");
		tt.setDataType((short)7);
		tt.setWidth(200);
		list.add(tt);
		
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("交房后两个月内发放10%");
		tt.setName("deliversHousesAmount");
		tt.setFormat("###,###.00");
		tt.setDataType((short)7);
		tt.setWidth(200);
		list.add(tt);
		
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("已发提成");
		tt.setName("settleAmount");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("渠道分类");
		tt.setName("channelName");
		tt.setWidth(200);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("底价总价");
		tt.setName("lowPrice");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		// Drops the comma left after the last appended sum so the fragment can follow select
		// directly.
		if(sumSql.endsWith(",")) {
			sumSql = sumSql.substring(0, sumSql.length()-1);
		}
		
		// queryDataList reads this back, so the titles must be built before data is queried.
		this.getBfpActivityContext().put("sumSql", sumSql);

		return list;
	}

	/**
	 * Collects the filter values, builds one query and runs it three times: in full to count rows,
	 * wrapped to compute column totals, and paged for the rows returned. Also stores the totals
	 * under "sum" and updates the pager's total.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException{
		String company = null;
		String project = null;
		String year = null;
		String month = null;
		String roomName = null;
		String saler = null;
		
		Page page = this.getPager();
		
		if(queryDataList!=null) {
			Iterator<ReportQueryData> it = queryDataList.iterator();
			
			while (it.hasNext()) {
				ReportQueryData qd = it.next();
				
				// Null or empty values are skipped, leaving that filter null; unknown properties
				// are ignored and a repeated property keeps its last value.
				if(qd.getQueryValue()==null||"".equals(qd.getQueryValue())) {
					continue;
				}
				
				if("company".equals(qd.getProperty())) {
					company = (String)qd.getQueryValue();
				} else if("project".equals(qd.getProperty())) {
					project = (String)qd.getQueryValue();
				} else if("year".equals(qd.getProperty())) {
					year = (String)qd.getQueryValue();
				} else if("month".equals(qd.getProperty())) {
					month = (String)qd.getQueryValue();
				} else if("roomName".equals(qd.getProperty())) {
					roomName = (String)qd.getQueryValue();
				} else if("saler".equals(qd.getProperty())) {
					saler = (String)qd.getQueryValue();
				}
			}
		}
		Map rs = new HashMap();
		
		// Optional filters become empty strings when unset, so all of them can be appended
		// unconditionally at the end of the where clause.
		String companyCond = StringUtils.isEmpty(company)?"":" and xsd.fcompanyOid='"+escapeSql(company)+"' ";
		// Always added: limits contracts to projects returned by the getProjectAuthorizeTable
		// function for the current user's code.
		String projectCond = " and xsd.fProject in (select foid from getProjectAuthorizeTable('"+escapeSql(getUser().getCode())+"')) ";
		
		// Room name matches as a substring through like '%...%', while the commission person below
		// must match exactly.
		String roomNameCond = StringUtils.isEmpty(roomName)?"":" and fw.fName like '%"+escapeSql(roomName)+"%'";
		String salerCond = StringUtils.isEmpty(saler)?"":" and jsmx.FCOMMISSIONPERSON = '"+escapeSql(saler)+"'";
		// The escaped project value is used three times: to limit the collection subquery skxx,
		// the subquery B, and the contracts themselves.
		String projectValue = escapeSql(project);
		// Parsing and reprinting normalises the number for comparison with YEAR() and MONTH(),
		// e.g. month " 03" becomes "3"; a non-numeric value throws NumberFormatException.
		String yearValue = year == null ? null : String.valueOf(Integer.parseInt(year.trim()));
		String monthValue = month == null ? null : String.valueOf(Integer.parseInt(month.trim()));
		
		// Yields one row per commission line of a calculation whose end date falls in the chosen
		// year and month. skxx totals qualifying collections per room and sale opportunity and
		// keeps the latest collection date; as an inner join it drops contracts with no such
		// collections. jsdetail sums each commission line's detail lines by condition code: 2 into
		// payOffAmount, 3 into deliversHousesAmount, 7 into signYearAmount, 6 and 8 into
		// batchSalesReach. settle adds condition-2 detail amounts to settled-line amounts per
		// commission line.
		StringBuilder sql = new StringBuilder();
		
		sql.append("select fw.fName as roomName,fw.fCode as roomCode,xsd.fsaleOpporunityDesc,")
		.append("xsd.FSALESDESC as salesName,jsmx.fCOMMISSIONPERSON,")
		.append("yt.fname as propertyName,")
		.append("fw.fBUILDAREA,xsd.fsaleRoomAmount,skxx.skAmount,100.00 as skRate,")
		.append("rg.fVoucherdate as rgDate,xsd.fVoucherdate as qyDate,skxx.lastSKDate, ")
		.append("	jsmx.fCOMMISSIONVALUE,jsmx.fINTERNALSETTLEBASE,jsmx.fSHOULDCOMMISSIONVALUE,")
		.append("(Case When jsmx.RowNum = 1 then total.FPAYOFFTOTAL - Convert(numeric(21,2),ISNULL(B.payOffAmount,0)) else jsdetail.payOffAmount End) as payOffAmount,") 
		.append(" (Case When jsmx.RowNum = 1 then total.FYEARSALESCOMPLETETOTAL - Convert(numeric(21,2),ISNULL(B.signYearAmount,0)) else jsdetail.signYearAmount End) as signYearAmount,") 
		.append(" (Case When jsmx.RowNum = 1 then total.FDELIVERSHOUSESTOTAL - Convert(numeric(21,2),ISNULL(B.deliversHousesAmount,0)) else jsdetail.deliversHousesAmount End) as deliversHousesAmount,")
		.append(" (Case When jsmx.RowNum = 1 then total.FBATCHSALESREACHTOTAL - Convert(numeric(21,2),ISNULL(B.batchSalesReach,0)) else jsdetail.batchSalesReach End) as batchSalesReach,")
		.append("fw.FroomLowPrice as lowPrice,qd.fName as channelName,settle.settleAmount")
		.append(" from TSUBSCRIBEV xsd ")
		.append(" Inner Join ( ")
		.append(" 	Select skd.FROOM,skd.FSALEOPPORUNITY,Max(skmx.FCOLLECTIONDATE) as LastSKDate,Sum(skmx.FAMOUNT) as skAmount ")
		.append(" 	From TSALEFINANCECOLLECTMAKE skd  ")  
		.append("  	Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent")
		.append(" Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid  ")  
		.append(" 	Where skd.FCOLLECTTYPE in (6,7) and skd.fStatus in (2,3) and kx.finExpenseProperty in (1,2,3,4,81) and skd.fproject = '").append(projectValue).append("' ")
		.append("	Group by skd.FROOM,skd.FSALEOPPORUNITY  ")  
		.append(") skxx On xsd.FROOM = skxx.FROOM and xsd.FSALEOPPORUNITY = skxx.FSALEOPPORUNITY ")
		.append("Left Join TSUBSCRIBEV rg On xsd.fSrcVoucherOid = rg.fOid ")
		.append("Inner Join TROOM fw On xsd.FROOM = fw.fOid Inner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid ")
		.append("Inner join TSALEOPPORUNITY kh On xsd.FSALEOPPORUNITY = kh.fOid ")
		.append("Left Join TSALECHANNEL qd On kh.FSALECHANNEL = qd.fOid ")
		.append("Inner Join (Select ROW_NUMBER () Over (Partition by fparent,FCOMMISSIONPERSON Order by fId) as RowNum,* From TInternalCommissionCalcLine) jsmx On xsd.fOid = jsmx.FCONTRACTOID ") 
		.append("Inner Join TINTERNALCOMMISSIONCALC js On jsmx.fParent = js.fOid and js.fStatus in (2,3) and js.FCOMMISSIONPOSITION = 2 ")
		.append("Inner Join ( ") 
		.append("	Select FCOMMISSIONOID,Sum(Case FCOMMISSIONCONDITION When 2 then FSHOULDCOMMISSIONVALUE else 0 End) as payOffAmount, ") 
		.append("	 Sum(Case FCOMMISSIONCONDITION When 3 then FSHOULDCOMMISSIONVALUE else 0 End) as deliversHousesAmount, ") 
		.append("	 Sum(Case FCOMMISSIONCONDITION When 7 then FSHOULDCOMMISSIONVALUE else 0 End) as signYearAmount, ") 
		.append(" Sum(Case When FCOMMISSIONCONDITION in (6,8) then FSHOULDCOMMISSIONVALUE else 0 End) as batchSalesReach ")
		.append("	From TInternalCommissionCalcDetailLine ")
		.append("	Group by FCOMMISSIONOID ")  
		.append(") jsdetail On jsmx.fOid = jsdetail.FCOMMISSIONOID ") 
		.append("Inner Join TINTERNALCOMMISSIONCALCTOTALLINE total On js.fOid = total.fParent and jsmx.FCOMMISSIONPERSON = total.FCOMMISSIONPERSON ")
		.append("Inner Join ( ")
		.append("	Select fOid,FCOMMISSIONPERSON,Sum(Case When RowNum > 1 then payOffAmount else 0 End) as payOffAmount, ") 
		.append("		Sum(Case When RowNum > 1 then deliversHousesAmount else 0 End) as deliversHousesAmount, ")
		.append("		Sum(Case When RowNum > 1 then signYearAmount else 0 End) as signYearAmount, ")
		.append("		Sum(Case When RowNum > 1 then batchSalesReach else 0 End) as batchSalesReach ")
		.append("	From ( ")
		.append("		Select js.fOid,jsmx.FCOMMISSIONPERSON,ROW_NUMBER () Over (Partition by jsmx.fparent,jsmx.FCOMMISSIONPERSON Order by jsmx.fId) as RowNum,jsdetail.payOffAmount,jsdetail.batchSalesReach,jsdetail.deliversHousesAmount,jsdetail.signYearAmount ")
		.append("	 From TInternalCommissionCalcLine jsmx ")
		.append("	 Inner Join ( ")
		.append("  		Select FCOMMISSIONOID,Sum(Case FCOMMISSIONCONDITION When 2 then detail.FSHOULDCOMMISSIONVALUE else 0 End) as payOffAmount, ") 
		.append(" 	 	Sum(Case FCOMMISSIONCONDITION When 3 then detail.FSHOULDCOMMISSIONVALUE else 0 End) as deliversHousesAmount, ") 
		.append(" 	 	Sum(Case FCOMMISSIONCONDITION When 7 then detail.FSHOULDCOMMISSIONVALUE else 0 End) as signYearAmount, ") 
		.append(" 	 Sum(Case When FCOMMISSIONCONDITION in (6,8) then detail.FSHOULDCOMMISSIONVALUE else 0 End) as batchSalesReach ")
		.append("  		From TInternalCommissionCalcDetailLine detail ")
		.append("  		Inner Join TInternalCommissionCalcLine jsmx On detail.FCOMMISSIONOID = jsmx.fOid ")
		.append("  		Group by FCOMMISSIONOID ")
		.append("  	) jsdetail On jsmx.fOid = jsdetail.FCOMMISSIONOID")
		.append(" Inner Join TINTERNALCOMMISSIONCALC js On jsmx.fParent = js.fOid ")
		.append(" Where js.FPROJECT = '").append(projectValue).append("' and js.FCOMMISSIONPOSITION = 2 ")
		.append(" ) A")
		.append(" Group by fOid,FCOMMISSIONPERSON")
		.append(") B On js.fOid = B.fOid and jsmx.FCOMMISSIONPERSON = B.FCOMMISSIONPERSON ")
		.append("Left Join ( ")
		.append(" 	Select FCOMMISSIONOID,Sum(FSHOULDCOMMISSIONVALUE) as settleAmount")
		.append(" 	From (")
		.append(" 		Select FCOMMISSIONOID,detail.FSHOULDCOMMISSIONVALUE ")
		.append(" 		from TInternalCommissionCalcDetailLine detail ")
		.append(" 		Inner Join TInternalCommissionCalcLine jsmx On detail.FCOMMISSIONOID = jsmx.fOid ")
		.append(" 		Where FCOMMISSIONCONDITION = 2 ")
		.append(" 		Union All ")  //合并已结算提成
		.append(" 		Select detail.FCOMMISSIONOID,settle.FSHOULDSETTLEAMOUNT ")
		.append(" 		From TInternalCommissionCalcSettledLine settle ")
		.append(" 		Inner Join TInternalCommissionCalcDetailLine detail On settle.FCALCDETAILOID = detail.fOid ")
		.append(" 	) A ")
		.append(" 	Group by FCOMMISSIONOID ")
		.append(") settle On jsmx.fOid = settle.FCOMMISSIONOID ")
		.append("Where xsd.fsaleVoucherType = 3 and xsd.fStatus = 3 and xsd.FPROJECT = '").append(projectValue).append("' and YEAR(js.FCALCENDDATE) = ").append(yearValue).append(" and MONTH(js.FCALCENDDATE) = ").append(monthValue).append(" ").append(roomNameCond).append(salerCond).append(companyCond).append(projectCond);
		
		BfpDao dao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
		
		// Loads every matching row only to count them; the count becomes the pager's total.
		List ds = findBySQL(sql.toString());
		
		rs.put("totalNumber", ds.size());
		
		String sumSql = (String)this.getBfpActivityContext().get("sumSql");
		
		IBfpDao dom = (IBfpDao)BeanFactoryUtil._singleton().getBean("bfpDao");
		
		// Wraps the full query as derived table tb and applies sumSql to it; an aggregate without
		// group by gives a single row of totals.
		List sumMap = dom.findBySQL("select "+sumSql+" from ("+sql.toString()+") tb ", true);
		
		if(sumMap.size()>0) {
			rs.put("sum", sumMap.get(0));
		}
		
		// Kept in the context for getFooterData and exportGrid.
		this.getBfpActivityContext().put("sum", rs.get("sum"));
		
		// Fetches only the current page, ordered by commission person then room code, using the
		// pager's size and page number.
		List data = dao.findBySQLPage(sql.toString()," fCOMMISSIONPERSON,roomCode ",page.getPageSize(),page.getCurrentPage());
		rs.put("rows", data);
		
		int totalNumber = rs!=null&&rs.get("totalNumber")!=null?(Integer)rs.get("totalNumber"):0;
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		
		List list = rs==null?null:(List)rs.get("rows");
		return list;
	}
	
	// Doubles single quotes so a value stays inside its SQL string literal; null passes through unchanged
	private static String escapeSql(String value) {
		return value == null ? null : value.replace("'", "''");
	}
	
	/**
	 * On top of the base grid settings, turns on the footer row and row numbers and turns off
	 * multi-select.
	 */
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException{
		JSONObject setting= super.getJqGridModel(params);

		setting.put("footer", true);
		setting.put("multiselect", false);
		setting.put("rownumWidth", 50);
		setting.put("rownumbers", true);

		return setting;
	}
	
	/**
	 * Fixed page size of 100 rows.
	 */
	public int getPageSize() {
		return 100;
	}
	
	/**
	 * Returns the totals as JSON for the grid footer, with the row-number column rn carrying the
	 * total label. It writes into the map stored by queryDataList, so a query must have run first.
	 */
	public void getFooterData() {
		this.setUiEvent(true);
		Map sum = (Map)this.getBfpActivityContext().get("sum");
		sum.put("rn", "共计");
		String json = Jacksons.toJson(sum);
		this.addInitData("returnValue", json);
	}
	
	/**
	 * Exports the grid to .xlsx. Only the current page is exported when the activity code is
	 * listed in the exportCurrentPage parameter and "all" is not requested, or when exportPage is
	 * currentPageForce; otherwise the query is re-run over all rows.
	 */
	@Override
	public void exportGrid() throws BfpException {
		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		boolean isCurrentPage = false;
		if(!StringUtils.isEmpty(settings)) {
			isCurrentPage = Arrays.asList(settings.split(",")).contains(this.getMActivity().getCode());
		}
		boolean all = "all".equals(this.getParameter("exportPage"));
		boolean currentPage = "currentPage".equals(this.getParameter("exportPage"));
		
		if("currentPageForce".equals(this.getParameter("exportPage"))) {
			isCurrentPage = true;
			currentPage = true;
		}
		
		String property = getParameter("property");
		property = property==null?"":property;
		
		JSONObject setting = (JSONObject)this.getBfpActivityContext().get("jqgridParams_"+property);
		if(setting==null){
			setting = getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property", property).get()));
		}
		Map tb = null;
		Page page = this.getPager();
		int cp = page.getCurrentPage();
		int ps = page.getPageSize();
		
		String dataKey = (String)setting.get("dataKey");
		List oldList = (List)this.getBfpActivityContext().get(dataKey);
		try{
			// && binds tighter than ||, so this reads !isCurrentPage || (all && !currentPage); the
			// pager is set to one page of Integer.MAX_VALUE rows before queryData() runs.
			if(!isCurrentPage||all&&!currentPage){
				page.setCurrentPage(0);
				page.setPageSize(Integer.MAX_VALUE);
				page.autoCalculate();
				queryData();
			}

			List dataList = (List)this.getBfpActivityContext().get(dataKey);
			
			// The totals go in as an extra row on copies of the map and list, leaving the cached
			// totals and data unchanged; the label sits in fCOMMISSIONPERSON, the first column.
			Map sum = (Map)this.getBfpActivityContext().get("sum");
			if(sum!=null){
				sum = new HashMap(sum);
				sum.put("fCOMMISSIONPERSON", "共计");
				dataList = new ArrayList(dataList);
				dataList.add(sum);
			}
			tb = getJqGridJsonData(setting, dataList, page);
		}finally{
			// Runs even on failure: restores the pager and the list cached under dataKey, so the
			// on-screen grid keeps its page after a full export.
			page.setCurrentPage(cp);
			page.setPageSize(ps);
			page.autoCalculate();
			this.getBfpActivityContext().put(dataKey, oldList);
		}
		// A property-specific grid adds its property as a suffix to the class code.
		String mClassCode = StringUtils.isEmpty(property)?getMClassCode():getMClassCode()+"."+property;
		Map sheetData = getSheetData(this.getMActivity().getName(), mClassCode, setting, tb==null?null:(List)tb.get("rows"));
		
		String filePath = exportGrid(getMActivityCode()+"_data", CollectionUtils.list(new Object[]{sheetData}));
		this.addInitData("exportFilePath", filePath);
	}
	
	/**
	 * Writes each sheet map to a new .xlsx in a fresh uuid folder under the temp directory and
	 * returns its URL. Each sheet map must carry sheetName, setting with colModelTemp, and rows
	 * whose entries hold cells and styles; a null or empty list throws IllegalArgumentException
	 * before any file is made.
	 */
	public String exportGrid(String fileName,List sheetDatas) throws BfpException{
		
		if(sheetDatas==null||sheetDatas.isEmpty()) throw new IllegalArgumentException("the parameter is invalid!");
		
		POIExcel tool = null;
		
		try {
			
			String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
			// A leading slash or backslash is dropped because the path is appended directly to the
			// host's real path, e.g. "/tmp" becomes "tmp".
			tempfile = tempfile.startsWith("\\")||tempfile.startsWith("/")?tempfile.substring(1):tempfile;
			String filePath = ServiceContext._singleton().getHostRealPath()+tempfile+File.separator+(StringUtils.uuid())+File.separator+fileName+".xlsx";
			
			tool = POIExcel._instance();
			tool.createExcel(filePath);
			
			Iterator it = sheetDatas.iterator();
			
			while(it.hasNext()){
				Map sheetData = (Map)it.next();
				
				String sheetName = (String)sheetData.get("sheetName");
				tool.createSheet(sheetName);
				
				//设置样式
				Map setting = (Map)sheetData.get("setting");
				List colModel = (List)setting.get("colModelTemp");
				// Sheet column i takes colModelTemp entry i: its pixel width and its hidden flag.
				for (int i = 0; i < colModel.size(); i++) {
					Map model = (Map)colModel.get(i);
					if(model.get("width")!=null){
						tool.setColumnWidthPX(i, NumberUtils.getInt(model.get("width")));
					}
					if(Boolean.TRUE.equals(model.get("hidden"))){
						tool.hideCol(i);
					}
				}
				
				//处理数据
				List rows = (List)sheetData.get("rows");
				for (int i = 0; i < rows.size(); i++) {
					Map row = (Map)rows.get(i);
					if(row!=null){
						List cells = (List)row.get("cells");
						String cellstyle = (String)row.get("cellstyle");
						for (int j = 0; j < cells.size(); j++) {
							Map cell = (Map)cells.get(j);
							if(cell!=null){
								// A cell's style is the row's cellstyle with the cell's own style
								// after ";", e.g. row "a" and cell "b" give "a;b"; a null row
								// style becomes an empty prefix, giving ";b".
								String style = cellstyle==null?"":cellstyle;
								style = cell.get("style")==null?style:style+";"+cell.get("style");
								tool.setValue(i, j, cell.get("value"), style);
							}
						}
						tool.setRowStyle(i, (String)row.get("style"));
					}
				}
				
				//处理保护
				boolean protection = Boolean.TRUE.equals(sheetData.get("protection"))?true:false;
				if(protection){
					
					String password = SystemParametersUtil.getInstance().getValue("tkey");
					tool.setSheetProtection(password);
				}
			}
			
			// Called once, after all sheets are written.
			tool.setCreateFreezePane(4, 0, 4, 0);
			File file1 = tool.save();
			// Strips the host's real path from the saved file's path and turns backslashes into
			// slashes, e.g. tmp\x\y.xlsx becomes tmp/x/y.xlsx, then prefixes the host URL.
			String url = file1.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");
			return ServiceContext._singleton().getHostUrl()+"/"+url.replace("\\", "/");
		}catch (Exception e) {
			e.printStackTrace();
			throw new BfpException(e.getMessage(),e);
		}finally{
			// The workbook is closed in every case; an IOException on close is only printed, so it
			// cannot replace the result or an earlier exception.
			try {
				if(tool!=null) tool.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
