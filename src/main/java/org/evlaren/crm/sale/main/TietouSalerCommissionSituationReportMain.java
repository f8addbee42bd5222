/*
 * Produces a report of sales staff's internal commission lines for one project and a range of
 * months. It defines the filter form and the grid columns, runs a paged query with a totals row,
 * and exports the grid to an Excel file. getTableTitle stores a list of sum expressions under
 * "sumSql" in the activity context. queryDataList reads that list to total the same SQL, then
 * stores the totals under "sum", so the column setup must run before the query. getFooterData and
 * exportGrid both read those stored totals afterwards. exportGrid may widen the pager to fetch
 * every row, and then restores the pager and the cached page before writing the file.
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
 * 销售经理内部提成情况表
 */
public class TietouSalerCommissionSituationReportMain extends ReportJqMain{

	/**
	 * When the prompt being opened is the project prompt, an extra where fragment is put into the
	 * context under promptParamCustomWhere so that only the chosen company's projects are offered.
	 * Without a company, the fragment compares the oid with null instead of an id. The fragment is
	 * stored before the base method is called at the end.
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		String component = getParameter("component");
		if("project".equals(component)){
			String company = getParameter("company");
			if(!StringUtils.isEmpty(company)){
				// escapeSql doubles single quotes inside the literal, so an id a'b is written as
				// 'a''b'.
				getBfpActivityContext().put("promptParamCustomWhere",  new StringBuilder(" and ProjectVO.company.oid='").append(escapeSql(company)).append("' ").toString());

			}else{
				getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid=null ");
			}
		}
		super.setQeruySchemeParam();
	}

	/**
	 * Looks up the requested company id in the cached "company" list of initialData and, on a
	 * match, makes it the current company and returns true to the page. With an empty id, no
	 * initial data or no match, nothing is changed and no value is returned.
	 */
	@Override
	public void changeCompany() throws BfpException{
	    setUiEvent(true);
		String companyoid = getParameter("company");
		if(!StringUtils.isEmpty(companyoid)){
			Map initialdata = (Map) getBfpActivityContext().get("initialData");
			if(initialdata != null){
				List list = (List) initialdata.get("company");
				// The filter passed to fetchFirst is an expression string, oid.equals('...').
				// Backslashes are doubled before quotes are escaped, so the backslash added in
				// front of a quote is not doubled again. For example, a'b becomes
				// oid.equals('a\'b').
				CompanyVO company = (CompanyVO) CollectionUtils.fetchFirst(list, new StringBuilder("oid.equals('").append(companyoid.replace("\\", "\\\\").replace("'", "\\'")).append("')").toString());
				if(company != null){
					setCompany(company);
					addInitData("returnValue", true);
				}
			}
		}
	}
	/**
	 * Builds the filter form in display order. Company, project, start year and month, and end
	 * year and month are required, while room name and commission person are optional advanced
	 * filters. The property names here are the keys that queryDataList matches when it reads the
	 * submitted values.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>() ;
		ReportCondition condition = null ;
		RelativeVariable variable = null ;


		//公司
		variable = new RelativeVariable() ;
		condition = new ReportCondition();
		condition.setProperty("company") ;
		condition.setLabel("公司");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		condition.setDefalutValue(getCompany().getOid()) ;
		condition.setAdvancedConditio(false);
		// A company id left in the context under companyCond takes precedence over the current
		// company as the default.
		String companyCond = (String) getBfpActivityContext().get("companyCond");
		if(StringUtils.isNotEmpty(companyCond)){
			condition.setDefalutValue(companyCond);
		}
		conditionList.add(condition);

		//项目
		condition = new ReportCondition();
		condition.setProperty("project") ;
		condition.setLabel("项目");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);

		variable = new RelativeVariable() ;
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaSaleQuerty");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		condition.setMulti(false);
		conditionList.add(condition);

        //开始年月
        condition = new ReportCondition();
        condition.setProperty("year") ;
        condition.setLabel("起始年月");
        condition.setAddWidth(true);
        condition.setNullProperty(false);
        condition.setDataType((short) 6);
        condition.setFormat("yyyy");
        condition.setWidth(70);
        condition.setLabelWidth(60);
        conditionList.add(condition);

        // Year and month are separate fields shown as one pair. The month field has an empty label
        // and a zero label width so that it sits directly beside the year under the single "起始年月"
        // label.
        condition = new ReportCondition();
        condition.setProperty("month") ;
        condition.setLabel("");
        condition.setNullProperty(false);
        condition.setDataType((short) 6);
        condition.setFormat("MM");
        condition.setWidth(60);
        condition.setLabelWidth(0);
        conditionList.add(condition);

        //结束年月
        condition = new ReportCondition();
        condition.setProperty("endyear") ;
        condition.setLabel("结束年月");
        condition.setAddWidth(true);
        condition.setNullProperty(false);
        condition.setDataType((short) 6);
        condition.setFormat("yyyy");
        condition.setWidth(70);
        condition.setLabelWidth(60);
        conditionList.add(condition);

        condition = new ReportCondition();
        condition.setProperty("endmonth") ;
        condition.setLabel("");
        condition.setNullProperty(false);
        condition.setDataType((short) 6);
        condition.setFormat("MM");
        condition.setWidth(60);
        condition.setLabelWidth(0);
        conditionList.add(condition);

        condition = new ReportCondition();
        condition.setProperty("roomName") ;
        condition.setLabel("房号");
        condition.setNullProperty(true);
        condition.setDataType((short) 2);
        condition.setAdvancedConditio(true);
        conditionList.add(condition);

        condition = new ReportCondition();
        condition.setProperty("commissionPerson") ;
        condition.setLabel("提成人");
        condition.setNullProperty(true);
        condition.setDataType((short) 2);
        condition.setAdvancedConditio(true);
        conditionList.add(condition);

		return conditionList;
	}

	/**
	 * Defines the grid columns in display order. Each name is a column alias selected in
	 * queryDataList. Besides returning the list, the method builds the totals expression that
	 * queryDataList needs.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		String sumSql = "";
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();

		tt = new ReportQueryTitle();
		tt.setDisplay("成交房号");
		tt.setName("roomName");
		tt.setWidth(250);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("房号");
		tt.setName("roomCode");
		tt.setWidth(120);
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

		// Appends "sum(name) name," for the column just added, which is why the append must follow
		// list.add while tt still points at that column. Six columns are totalled this way:
		// fBUILDAREA, fINTERNALSETTLEBASE, fSHOULDCOMMISSIONVALUE, yearSalesCompleteAmount,
		// deliversHousesAmount and payOffAmount. fSaleRoomAmount is not summed.
		sumSql = 	new StringBuilder(sumSql).append("sum(").append(tt.getName()).append(") ").append(tt.getName()).append(",").toString();

		tt = new ReportQueryTitle();
		tt.setDisplay("签约金额");
		tt.setName("fSaleRoomAmount");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("计算基数");
		tt.setName("fINTERNALSETTLEBASE");
		tt.setFormat("###,###.00");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql = 	new StringBuilder(sumSql).append("sum(").append(tt.getName()).append(") ").append(tt.getName()).append(",").toString();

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
		sumSql = 	new StringBuilder(sumSql).append("sum(").append(tt.getName()).append(") ").append(tt.getName()).append(",").toString();

		tt = new ReportQueryTitle();
		tt.setDisplay("年底应发提成10%");
		tt.setName("yearSalesCompleteAmount");
		tt.setFormat("###,###.00");
		tt.setDataType((short) 7);
		tt.setWidth(150);
		list.add(tt);
		sumSql = 	new StringBuilder(sumSql).append("sum(").append(tt.getName()).append(") ").append(tt.getName()).append(",").toString();

		tt = new ReportQueryTitle();
		tt.setDisplay("交房应发提成10%");
		tt.setName("deliversHousesAmount");
		tt.setFormat("###,###.00");
		tt.setDataType((short) 7);
		tt.setWidth(150);
		list.add(tt);
		sumSql = 	new StringBuilder(sumSql).append("sum(").append(tt.getName()).append(") ").append(tt.getName()).append(",").toString();

		tt = new ReportQueryTitle();
		tt.setDisplay("月度应发提成80%");
		tt.setName("payOffAmount");
		tt.setFormat("###,###.00");
		tt.setDataType((short) 7);
		tt.setWidth(150);
		list.add(tt);
		sumSql = 	new StringBuilder(sumSql).append("sum(").append(tt.getName()).append(") ").append(tt.getName()).append(",").toString();
		// The trailing comma is dropped so the list can sit directly before " from (" in the
		// totals query. For example, "sum(a) a,sum(b) b," becomes "sum(a) a,sum(b) b".
		if(sumSql.endsWith(",")){
			sumSql = sumSql.substring(0,sumSql.length() - 1);
		}
		// queryDataList reads this value back, so getTableTitle has to be called before any query
		// for the totals to match the columns.
		getBfpActivityContext().put("sumSql", sumSql);
		return list ;
	}

	/**
	 * Collects the filter values by property name and skips any that are null or empty. It then
	 * builds one SQL Server statement and runs it three ways: in full for the row count, wrapped
	 * in sums for the totals row, and paged for the rows shown.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		String company = null;
		String project = null;
		String year = null;
		String month = null;
		String endyear = null;
		String endmonth = null;
		String roomName = null;
		String commissionPerson = null;
		Page page = getPager();
		if(queryDataList != null){
			for(Iterator<ReportQueryData> it = queryDataList.iterator();it.hasNext();){
				ReportQueryData qd = it.next();
				if(qd.getQueryValue()==null || "".equals(qd.getQueryValue())) continue;
				if("company".equals(qd.getProperty())){
					company = (String) qd.getQueryValue();
				}else if("project".equals(qd.getProperty())){
					project = (String) qd.getQueryValue();
				}else if("year".equals(qd.getProperty())){
					year = (String) qd.getQueryValue();
				}else if("month".equals(qd.getProperty())){
					month = (String) qd.getQueryValue();
				}else if("endyear".equals(qd.getProperty())){
					endyear = (String) qd.getQueryValue();
				}else if("endmonth".equals(qd.getProperty())){
					endmonth = (String) qd.getQueryValue();
				}else if("roomName".equals(qd.getProperty())){
					roomName = (String) qd.getQueryValue();
				}else if("commissionPerson".equals(qd.getProperty())){
					commissionPerson = (String) qd.getQueryValue();
				}
			}
		}
		Map rs = new HashMap();
		String companyCond = StringUtils.isEmpty(company) ? "" : new StringBuilder(" and xsd.fcompanyOid='").append(company).append("' ").toString();
		// These fragments are appended after the month-range test. Projects are limited to those
		// returned by getProjectAuthorizeTable for the current user's code. Room name and
		// commission person match anywhere in the value through like '%...%'.
		String projEndWith = new StringBuilder(" and xsd.fProject in (select foid from getProjectAuthorizeTable('").append(this.getUser().getCode()).append("')) ").toString();
		String roomNameCond = StringUtils.isEmpty(roomName) ? "" : new StringBuilder(" and fw.fName like '%").append(escapeSql(roomName)).append("%'").toString();
		String commissionPersonCond = StringUtils.isEmpty(commissionPerson) ? "" : new StringBuilder(" and jsmx.FCOMMISSIONPERSON like '%").append(escapeSql(commissionPerson)).append("%' ").toString();

		// Each result row is one commission line (jsmx) of a calculation (js), joined to its
		// contract (xsd) and room (fw). skxx adds the latest collection date and collected total
		// per room and sale opportunity within the project, and lines without such collections
		// drop out because the join is inner. The salesperson row must carry the commission
		// person's name. jsdetail splits each line's computed and settled amounts into columns by
		// FCOMMISSIONCONDITION. Months are compared as yyyy-MM text: year Y and month 3 become
		// 'Y-3-1', which is converted to a date and then to 'Y-03'.
		String sql= new StringBuilder("select fw.FBUILDING,fw.FUNITNO,fw.FLAYERNO,fw.FLEVELNO,fw.fName as roomName,fw.fCode as roomCode,xsd.fsaleOpporunityDesc,xsd.FSALESDESC as salesName,xsd.fVoucherdate, ")
		.append("  jsmx.fINTERNALSETTLEBASE,jsmx.fCOMMISSIONPERSON,gw.fFULLNAME,xsd.fSaleRoomAmount,xsd.fBUILDAREA,jsmx.fCOMMISSIONVALUE,fSHOULDCOMMISSIONVALUE, ")
		.append("\t skxx.lastSKDate,allSettleAmount,payOffAmount,payOffSettle,deliversHousesAmount,deliversHousesSettle,signYearAmount,signYearSettle, ")
		.append("\t payOffAmount as leaderPayOffAmount,payOffSettle as leaderPayOffSettle,deliversHousesAmount as leaderDeliversAmount,deliversHousesSettle as leaderDeliversSettle, ")
		.append("\t batchSalesReachAmount,batchSalesReachSettle,yearSalesCompleteAmount,yearSalesCompleteSettle from TINTERNALCOMMISSIONCALC js ")
		.append("Inner Join TInternalCommissionCalcLine jsmx On js.fOid = jsmx.fParent ")
		.append("Inner Join TSUBSCRIBEV xsd On jsmx.FCONTRACTOID = xsd.fOid ")
		.append("Inner Join TROOM fw On xsd.FROOM = fw.fOid ")
		.append("Inner Join " +
				" ( " +
				"\tSelect skd.FROOM,skd.FSALEOPPORUNITY,Max(skmx.FCOLLECTIONDATE) as LastSKDate,Sum(skmx.FAMOUNT) as skAmount " +
				"\tFrom TSALEFINANCECOLLECTMAKE skd " +
				"\tInner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent " +
				"\tInner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid " +
				"\tWhere skd.FCOLLECTTYPE in (6,7) and skd.fStatus in (2,3) and kx.finExpenseProperty in (1,2,3,4,81) and skd.fproject = '").append(escapeSql(project)).append("' ").append(
				"\tGroup by skd.FROOM,skd.FSALEOPPORUNITY ").append(
				") skxx On xsd.FROOM = skxx.FROOM and xsd.FSALEOPPORUNITY = skxx.FSALEOPPORUNITY ").append(
		"Inner Join TSUBSCRIBESALESLINE xsyfp On xsd.fOid = xsyfp.fParent ").append("" +
				"Inner Join TSYSCORESTAFF xsy On xsyfp.FSALE = xsy.TOID and xsy.TNAME = jsmx.FCOMMISSIONPERSON ").append(
		"Left Join TFIRMPOSITION gw on xsy.FFIRMPOSITION = gw.FOID ").append(
		"Left Join ( ").append(
		"\tSelect FCOMMISSIONOID,Sum(isnull(settle.settleAmount,0)) as allSettleAmount,Sum(Case FCOMMISSIONCONDITION When 2 then FSHOULDCOMMISSIONVALUE else 0 End) as payOffAmount,  ").append(
		"\tSum(Case FCOMMISSIONCONDITION When 3 then FSHOULDCOMMISSIONVALUE else 0 End) as deliversHousesAmount, ").append(
		"\tSum(Case FCOMMISSIONCONDITION When 5 then FSHOULDCOMMISSIONVALUE else 0 End) as signYearAmount, ").append(
		"\tSum(Case FCOMMISSIONCONDITION When 6 then FSHOULDCOMMISSIONVALUE else 0 End) as batchSalesReachAmount,  ").append(
		"\tSum(Case FCOMMISSIONCONDITION When 7 then FSHOULDCOMMISSIONVALUE else 0 End) as yearSalesCompleteAmount , ").append(
		"\tSum(Case FCOMMISSIONCONDITION When 2 then isnull(settle.settleAmount,0) else 0 End) as payOffSettle, ").append(
		"\tSum(Case FCOMMISSIONCONDITION When 3 then isnull(settle.settleAmount,0) else 0 End) as deliversHousesSettle, ").append(
		"\tSum(Case FCOMMISSIONCONDITION When 5 then isnull(settle.settleAmount,0) else 0 End) as signYearSettle, ").append(
		"\tSum(Case FCOMMISSIONCONDITION When 6 then isnull(settle.settleAmount,0) else 0 End) as batchSalesReachSettle, ").append(
		"\tSum(Case FCOMMISSIONCONDITION When 7 then isnull(settle.settleAmount,0) else 0 End) as yearSalesCompleteSettle ").append(
		"\tFrom TInternalCommissionCalcDetailLine detail ").append(
		"\tLeft Join ( ").append(
		"\t\tSelect FCALCDETAILOID,Sum(FSETTLEAMOUNT) as settleAmount ").append(
		"\t\tFrom TInternalCommissionSettleLine ").append(
		"\t\tGroup by FCALCDETAILOID ").append(
		"\t) settle On detail.fOid = settle.FCALCDETAILOID ").append(
		"\tGroup by FCOMMISSIONOID ").append(
		") jsdetail On jsmx.fOid = jsdetail.FCOMMISSIONOID ").append(
		"Where js.fStatus in (2,3) and js.FCOMMISSIONPOSITION = 1 and js.FPROJECT = '").append(escapeSql(project)).append("' ").append(
		"\tand Convert(varchar(7),js.FCALCENDDATE,21) ").append(
		"  between Convert(varchar(7),convert(date,'").append(escapeSql(year)).append("' + '-' + '").append(escapeSql(month)).append("' + '-1'),21)" +
				" and Convert(varchar(7),convert(date,'").append(escapeSql(endyear)).append("' + '-' + '").append(escapeSql(endmonth)).append("' + '-1'),21) ").append(projEndWith).append( roomNameCond).append( commissionPersonCond).toString();
		// 返回的是HashMap:rows:数据列表，sum、合计行数据、
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
		// The full result is fetched only for its size, which becomes the total row count.
		List ds = findBySQL(sql);
		rs.put("totalNumber", ds.size());
		String sumSql = (String) getBfpActivityContext().get("sumSql");
		// The totals query wraps the main SQL as derived table tb. Its first row becomes "sum" and
		// is also put into the context for the footer and the export. If no row comes back, null
		// is stored.
		IBfpDao dom = (IBfpDao) BeanFactoryUtil._singleton().getBean("bfpDao");
		List sumMap = dom.findBySQL(new StringBuilder("select ").append(sumSql).append(" from (").append(sql).append(") tb ").toString(),true);
		if(sumMap.size() > 0){
			rs.put("sum", sumMap.get(0));
		}
		getBfpActivityContext().put("sum", rs.get("sum"));
		// Rows are paged in building, unit, layer and level order, using the pager's current page
		// and size.
		List data = dao.findBySQLPage(sql, " FBUILDING,FUNITNO,FLAYERNO,FLEVELNO ", page.getPageSize(), page.getCurrentPage());
		rs.put("rows", data);
		//意义：数据库表中存在记录的条数。
		int totalNumber = rs!=null && rs.get("totalNumber")!=null ? (Integer)rs.get("totalNumber") : 0;
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		List list = rs==null ? null : (List)rs.get("rows");
		return list;
	}



	/**
	 * Turns on the footer row and row numbers. The footer content is supplied separately by
	 * getFooterData.
	 */
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		JSONObject setting = super.getJqGridModel(params);
		setting.put("footer", true);
		setting.put("multiselect", false);
		setting.put("rownumWidth", 50);
		setting.put("rownumbers", true);
		return setting;
	}
	/**
	 * The grid shows 100 rows per page.
	 */
	public int getPageSize() {
		return 100;
	}
	/**
	 * Returns the totals stored by the last query as JSON, with "共计" in the rn key so the label
	 * shows in the row-number column. The stored map itself is modified here.
	 */
	public void getFooterData(){
		setUiEvent(true);
        Map sum = (Map) getBfpActivityContext().get("sum");
    	sum.put("rn", "共计");
        String json = Jacksons.toJson(sum);
        addInitData("returnValue",json);
	}
	/**
	 * isCurrentPage is true when this activity's code appears in the comma-separated
	 * exportCurrentPage system parameter. For example, if the code is listed and exportPage is
	 * "all", then all is true and currentPage is false, so every row is fetched. If the code is
	 * listed and exportPage is "currentPage", only the cached page is exported. "currentPageForce"
	 * always keeps the cached page.
	 */
	@Override
	public void exportGrid() throws BfpException {
		String settings=SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		boolean isCurrentPage = false;
		if(!StringUtils.isEmpty(settings)){
			isCurrentPage = Arrays.asList(settings.split(",")).contains(getMActivity().getCode());
		}

		// 汇总数据导出：true:当前页,false:全部
		boolean all = "all".equals(getParameter("exportPage"));
		boolean currentPage = "currentPage".equals(getParameter("exportPage"));
		if("currentPageForce".equals(getParameter("exportPage"))){
			isCurrentPage=true;
			currentPage=true;
		}
		String property = getParameter("property") ;
		property = property==null ? "" : property ;

		// Grid settings are cached per property under jqgridParams_<property>. Otherwise they are
		// rebuilt with the property as the only parameter.
		JSONObject setting = (JSONObject) getBfpActivityContext().get(new StringBuilder("jqgridParams_").append(property).toString());
		if(setting == null){
			setting = getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property", property).get()));
		}
		//导出列表
		Map tb = null;
		Page page = getPager() ;
		int cp = page.getCurrentPage();
		int ps = page.getPageSize();
		String dataKey = (String) setting.get("dataKey");
		// The cached page list is saved so that the finally block can put it back after a full
		// fetch replaces it under dataKey.
		List oldList = (List) getBfpActivityContext().get(dataKey);

		try{
			// To fetch everything, the pager is reset to page 0 with Integer.MAX_VALUE rows before
			// the query runs. The full list is then read back from the context under dataKey.
			if(!isCurrentPage || (all && !currentPage)){
				page.setCurrentPage(0);
				page.setPageSize(Integer.MAX_VALUE) ;
				page.autoCalculate();
				queryData();
			}
			List dataList = (List) getBfpActivityContext().get(dataKey);
			Map sum = (Map) getBfpActivityContext().get("sum");
			if(sum != null){
				// The totals map and the row list are copied before the totals row is added, so
				// the cached objects stay unchanged. The label goes in roomName, the first column.
				sum = new HashMap(sum);
				sum.put("roomName", "共计");
				dataList = new ArrayList(dataList);
				dataList.add(sum);
			}
			tb = this.getJqGridJsonData(setting, dataList, page) ;
		}finally{
			// The original page number and size are restored even if the query or conversion
			// fails, so the on-screen grid keeps its paging.
			page.setCurrentPage(cp);
			page.setPageSize(ps) ;
			page.autoCalculate();
			getBfpActivityContext().put(dataKey, oldList);
		}
		// The class code gets ".property" appended only when a property was given.
		String mClassCode=StringUtils.isEmpty(property)?getMClassCode():new StringBuilder(String.valueOf(getMClassCode())).append(".").append(property).toString();
		//转换sheet数据
		Map sheetData = getSheetData(getMActivity().getName(), mClassCode,setting, tb==null ? null: (List) tb.get("rows")) ;
		String filePath = exportGrid(new StringBuilder(String.valueOf(getMActivityCode())).append("_data").toString(), CollectionUtils.list(new Object[]{sheetData}));
		addInitData("exportFilePath", filePath);
	}

	/**
	 * Writes each sheet map into a new .xlsx file and returns a URL to it. An empty or null sheet
	 * list is rejected before any file is created.
	 */
	public String exportGrid(String fileName, List sheetDatas) throws BfpException{
		if(sheetDatas == null || sheetDatas.isEmpty()){
			throw new IllegalArgumentException("the parameter is invalid!");
		}
		POIExcel tool = null;
		try {
			String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
			//以“\”和“/”开头转成相对目录
			tempfile = (tempfile.startsWith("\\") || tempfile.startsWith("/")) ? tempfile.substring(1) : tempfile;
			// A fresh uuid folder per export keeps files with the same name apart.
			String filePath = new StringBuilder(String.valueOf(ServiceContext._singleton().getHostRealPath())).append(tempfile).append(File.separator).append(StringUtils.uuid()).append(File.separator).append(fileName).append(".xlsx").toString() ;
			tool = POIExcel._instance();
			tool.createExcel(filePath);
			for (Iterator it = sheetDatas.iterator(); it.hasNext();) {
				Map sheetData = (Map) it.next();
				//根据sheet创建sheet
				String sheetName = (String) sheetData.get("sheetName");
				tool.createSheet(sheetName);
				Map setting = (Map) sheetData.get("setting");
				List colModel= (List)setting.get("colModelTemp");
				// Column widths and hidden flags come from colModelTemp, and the list index is the
				// sheet column index.
				for(int i=0;i<colModel.size();i++){
					Map model = (Map)colModel.get(i);
					if(model.get("width")!=null){
						tool.setColumnWidthPX(i,NumberUtils.getInt(model.get("width")));
					}
					if(Boolean.TRUE.equals(model.get("hidden"))){
						tool.hideCol(i);
					}
				}
				List rows = (List) sheetData.get("rows");

				for(int i=0;i<rows.size();i++){
					Map row = (Map)rows.get(i);
					if(row!=null){
						List cells = (List)row.get("cells");
						String cellstyle = (String)row.get("cellstyle");
						for(int j=0;j<cells.size();j++){
							Map cell = (Map)cells.get(j);
							if(cell!=null){
								// The row's cellstyle comes first and the cell's own style is
								// joined after it with ";". For example, row "a" and cell "b" give
								// "a;b".
								String style = cellstyle==null ? "" : cellstyle;
								style = cell.get("style")==null ? style :  new StringBuilder(String.valueOf(style)).append(";").append(cell.get("style")).toString();
								tool.setValue(i,j,cell.get("value"),style);
							}
						}
						// The row style is set after all of that row's cells are written.
						tool.setRowStyle(i, (String)row.get("style"));
					}
				}

				// Protected sheets use the tkey system parameter as the password.
				boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
				if(protection){
					String password = SystemParametersUtil.getInstance().getValue("tkey");
					tool.setSheetProtection(password);
				}
			}
			tool.setCreateFreezePane(4, 0, 4, 0);
			File file = tool.save();
			// The host's real path is removed from the file's absolute path and backslashes become
			// slashes, so the rest can be appended to the host URL.
			String url = file.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");
			return  new StringBuilder(String.valueOf(ServiceContext._singleton().getHostUrl())).append("/").append(url.replace("\\", "/")).toString();
		} catch (Exception e) {
			e.printStackTrace();
			throw new BfpException(e.getMessage(),e);
		}finally{
			// A failure while closing is only printed, so it does not replace the returned path or
			// the original exception.
			try {
				if(tool != null){
					tool.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	// 转义字符串字面量中的单引号
	private static String escapeSql(String value){
		// A null value passes through as null. Otherwise, each quote is doubled, so a'b becomes
		// a''b.
		return value == null ? null : value.replace("'", "''");
	}
}
