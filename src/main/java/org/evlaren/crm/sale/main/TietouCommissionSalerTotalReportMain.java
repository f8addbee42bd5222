/*
 * Builds a per-salesperson commission summary report with filter conditions, a grid with a totals
 * footer, and an Excel export. getConditionList defines the company, project and start/end
 * year-month filters. getTableTitle defines the columns and stores a matching SUM select list in
 * the activity context under "sumSql". queryDataList reads that list back, so getTableTitle must
 * run first. It then runs one grouped SQL query for row count, totals and the current page, and
 * stores the totals as "sum" for getFooterData and exportGrid to reuse.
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
 * 置业顾问提成统计表
 */
@SuppressWarnings("rawtypes")
public class TietouCommissionSalerTotalReportMain extends ReportJqMain {

	/**
	 * When the prompt being opened is the project selector, puts a "promptParamCustomWhere"
	 * fragment in the activity context so the project list is narrowed by the company chosen on
	 * the form, then defers to the base implementation. The company oid is quote-escaped before it
	 * is placed in the fragment.
	 */
	public void setQeruySchemeParam() throws BfpException {
		//用于处理有多公司的情况下,项目查询窗口按公司存在权限,项目存在权限
		String component = getParameter("component");
		if ("project".equals(component)) {//项目查询窗口按所选公司过滤
			String company = getParameter("company");
			if (!StringUtils.isEmpty(company)) {//选择了公司
				getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder(" and ProjectVO.company.oid='").append(escapeSql(company)).append("' ").toString()); 
			} else {//未选择公司
				// With no company chosen, a fixed fragment comparing the company oid to null is
				// used instead of leaving the project list unfiltered.
				getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid=null ");
			}
		}
		super.setQeruySchemeParam();
	}
	
	/**
	 * UI event for a company change. It looks the chosen oid up in the company list cached in
	 * "initialData" and makes that company current. It reports true through "returnValue" only
	 * when a match is found, so an unknown oid leaves the current company unchanged.
	 */
	public void changeCompany() throws BfpException {
		setUiEvent(true);
		String companyoid = getParameter("company");
		if (!StringUtils.isEmpty(companyoid)) {
			Map initialdata = (Map)getBfpActivityContext().get("initialData");
			if (initialdata != null) {
				List list = (List)initialdata.get("company");
				// Backslashes are escaped before quotes so the oid stays a single literal inside
				// the quoted expression that fetchFirst evaluates; doing it in the other order
				// would double the backslash added in front of each quote.
				CompanyVO company = (CompanyVO)CollectionUtils.fetchFirst(list, new StringBuilder("oid.equals('").append(companyoid.replace("\\", "\\\\").replace("'", "\\'")).append("')").toString());
				if (company != null) {
					setCompany(company);
					addInitData("returnValue", true);
				}
			}
		}
	}
	
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		RelativeVariable variable = new RelativeVariable();
		
		condition = new ReportCondition();//公司
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		// Defaults to the current company, but a "companyCond" value already in the activity
		// context overrides that default.
		condition.setDefalutValue(getCompany().getOid());
		condition.setAdvancedConditio(false);
		String companyCond = (String)getBfpActivityContext().get("companyCond");
		if (StringUtils.isNotEmpty(companyCond)) {
			condition.setDefalutValue(companyCond);
		}
		conditionList.add(condition);
		
		condition = new ReportCondition();//项目
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaSaleQuerty");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		condition.setMulti(false);
		conditionList.add(condition);
		
		// Start and end periods are each split into a year input (format yyyy) and a month input
		// (format MM). The month inputs have an empty label and zero label width, so each one
		// appears as part of the labelled year field before it.
		condition = new ReportCondition();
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
		condition.setLabel("");
		condition.setNullProperty(false);
		condition.setDataType((short) 6);
		condition.setFormat("MM");
		condition.setWidth(60);
		condition.setLabelWidth(0);
		conditionList.add(condition);
		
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
		
		return conditionList;
	}
	
	/**
	 * Each money column also appends "sum(name) name," to sumSql. After the first two columns it
	 * reads "sum(saleRoomAmount) saleRoomAmount,sum(skAmount) skAmount,". The final trailing comma
	 * is trimmed and the result is stored for queryDataList's totals query. Every title name after
	 * the first must match a column alias of the report query.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		String sumSql = "";
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		
		tt = new ReportQueryTitle();
		tt.setDisplay("置业顾问");
		tt.setName("salesName");
		tt.setWidth(150);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("月度100%回款房源合同金额");
		tt.setName("saleRoomAmount");
		tt.setFormat("###,###.00");
		tt.setDataType((short) 7);
		tt.setWidth(200);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("月度100%回款金额");
		tt.setName("skAmount");
		tt.setFormat("###,###.00");
		tt.setDataType((short) 7);
		tt.setWidth(150);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("月度计发佣金");
		tt.setName("shouldCommissionValue");
		tt.setFormat("###,###.00");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		
		tt = new ReportQueryTitle();
		tt.setDisplay("年底预留提成(10%)");
		tt.setName("signYearAmount");
		tt.setFormat("###,###.00");
		tt.setDataType((short) 7);
		tt.setWidth(150);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("交房预留提成(10%)");
		tt.setName("deliversHousesAmount");
		tt.setFormat("###,###.00");
		tt.setDataType((short) 7);
		tt.setWidth(150);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("月度应发提成(80%)");
		tt.setName("payOffAmount");
		tt.setFormat("###,###.00");
		tt.setDataType((short) 7);
		tt.setWidth(150);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("月度销售激励奖励");
		tt.setName("rewardAmount");
		tt.setFormat("###,###.00");
		tt.setDataType((short) 7);
		tt.setWidth(150);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("月度应发佣金合计");
		tt.setName("monthAmount");
		tt.setFormat("###,###.00");
		tt.setDataType((short) 7);
		tt.setWidth(150);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("往期可结佣金");
		tt.setName("oldSettleAmount");
		tt.setFormat("###,###.00");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("含往期的月度实际应发佣金");
		tt.setName("allMonthAmount");
		tt.setFormat("###,###.00");
		tt.setDataType((short) 7);
		tt.setWidth(200);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		if (sumSql.endsWith(",")) { 
			sumSql = sumSql.substring(0, sumSql.length() - 1);
		}
		getBfpActivityContext().put("sumSql", sumSql);
		return list;
	}
	
	/**
	 * Collects the filter values from the query conditions, builds one SQL statement, and runs it
	 * three ways: in full to count the rows, wrapped in the sumSql select to get the totals, and
	 * paged to get the visible rows. Conditions with a null or empty value are skipped and leave
	 * their variable null.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		//条件
		String company = null;
		String project	= null;
		String year	= null;
		String month	= null;
		String endyear	= null;
		String endmonth	= null;
		
		Page page = getPager();
		if (queryDataList != null) {
			for (Iterator<ReportQueryData> it = queryDataList.iterator(); it.hasNext();) {
				ReportQueryData qd = it.next();
				if (qd.getQueryValue() == null || "".equals(qd.getQueryValue())) {
					continue;
				}
				
				if ("company".equals(qd.getProperty())) {
					company = (String)qd.getQueryValue();
					continue;
				}
				
				if ("project".equals(qd.getProperty())) {
					project = (String)qd.getQueryValue();
					continue;
				}
				if ("year".equals(qd.getProperty())) {
					year = (String)qd.getQueryValue();
					continue;
				}
				if ("month".equals(qd.getProperty())) {
					month = (String)qd.getQueryValue();
					continue;
				}
				
				if ("endyear".equals(qd.getProperty())) {
					endyear = (String)qd.getQueryValue();
					continue;
				}
				
				if ("endmonth".equals(qd.getProperty())) {
					endmonth = (String)qd.getQueryValue();
					continue;
				}
			}
		}
		
		//转义条件值中的单引号后再拼入SQL
		company = escapeSql(company);
		// Every value is quote-escaped before concatenation, because all of them are placed inside
		// single-quoted SQL literals below.
		project = escapeSql(project);
		year = escapeSql(year);
		month = escapeSql(month);
		endyear = escapeSql(endyear);
		endmonth = escapeSql(endmonth);
		
		Map rs = new HashMap();
		
		// The company filter is used only in the contract-commission branch of the union; the
		// reward and settled branches are limited by project and by the user's authorized projects
		// only.
		String companyCond = StringUtils.isEmpty(company)?"":new StringBuilder(" and xsd.fcompanyOid='").append(company).append("' ").toString();
		// The authorized-project filter takes the logged-in user's code and keeps only projects
		// returned by getProjectAuthorizeTable. Two copies exist because the branches alias the
		// calculation table differently (xsd versus js).
		String authProjectCond_xsd = new StringBuilder(" and xsd.fProject in (select foid from getProjectAuthorizeTable('").append(getUser().getCode()).append("')) ").toString();
		String authProjectCond_js = new StringBuilder(" and js.fProject in (select foid from getProjectAuthorizeTable('").append(getUser().getCode()).append("')) ").toString();
		// Three UNION ALL branches feed one outer GROUP BY salesName, and each branch fills only
		// its own columns with zeros elsewhere. The first branch gives contract amounts and the
		// condition-split commission, the second gives reward amounts, and the third gives
		// previously settled amounts. monthAmount is payOffAmount plus rewardAmount, and
		// allMonthAmount adds oldSettleAmount. Only calculations with fStatus 2 or 3 and
		// FCOMMISSIONPOSITION 1 are included. The jsdetail subquery splits FSHOULDCOMMISSIONVALUE
		// by FCOMMISSIONCONDITION: 2 goes to payOffAmount, 3 to deliversHousesAmount and 7 to
		// signYearAmount. Periods are compared as SQL Server style-21 strings cut to 7 characters
		// ("yyyy-MM"), both ends inclusive.
		String sql = new StringBuilder("Select salesName,Sum(fsaleRoomAmount) as saleRoomAmount,Sum(skAmount) as skAmount,Sum(FSHOULDCOMMISSIONVALUE) as shouldCommissionValue,")
				.append("Sum(payOffAmount) as payOffAmount, ")
				.append("	Sum(signYearAmount) as signYearAmount,Sum(deliversHousesAmount) as deliversHousesAmount,")
				.append("	Sum(rewardAmount) as rewardAmount,Sum(payOffAmount) + Sum(rewardAmount) as monthAmount,Sum(oldSettleAmount) as oldSettleAmount, ")
				.append("	Sum(payOffAmount) + Sum(rewardAmount) + Sum(oldSettleAmount) as allMonthAmount From ( ")
				.append("	select xsy.TNAME as salesName,jsmx.FINTERNALSETTLEBASE as fsaleRoomAmount,jsmx.FINTERNALSETTLEBASE as skAmount,jsmx.FSHOULDCOMMISSIONVALUE, ")
				.append("		jsdetail.payOffAmount,jsdetail.signYearAmount,jsdetail.deliversHousesAmount,0 as rewardAmount,0 as oldSettleAmount ")
				.append("	from TSUBSCRIBEV xsd  ")
				.append("	Left Join TSUBSCRIBEV rg On xsd.fSrcVoucherOid = rg.fOid ")
				.append("	Inner Join TSUBSCRIBESALESLINE xsdfp On xsd.fOid = xsdfp.fParent ")
				.append("	Inner Join TSYSCORESTAFF xsy On xsdfp.FSALE = xsy.TOID ")
				.append("	Inner Join TROOM fw On xsd.FROOM = fw.fOid ")
				.append("	Inner Join TInternalCommissionCalcLine jsmx On xsd.fOid = jsmx.FCONTRACTOID and jsmx.FCOMMISSIONPERSON = xsy.TNAME ")
				.append("	Inner Join TINTERNALCOMMISSIONCALC js On jsmx.fParent = js.fOid and js.fStatus in (2,3) and js.FCOMMISSIONPOSITION = 1 ")
				.append("	Inner Join ( ")
				.append("		Select FCOMMISSIONOID,Sum(Case FCOMMISSIONCONDITION When 2 then FSHOULDCOMMISSIONVALUE else 0 End) as payOffAmount, ")
				.append("		 Sum(Case FCOMMISSIONCONDITION When 3 then FSHOULDCOMMISSIONVALUE else 0 End) as deliversHousesAmount, ")
				.append("		 Sum(Case FCOMMISSIONCONDITION When 7 then FSHOULDCOMMISSIONVALUE else 0 End) as signYearAmount ")
				.append("		From TInternalCommissionCalcDetailLine ")
				.append("		Group by FCOMMISSIONOID ")
				.append("	) jsdetail On jsmx.fOid = jsdetail.FCOMMISSIONOID ")
				.append("	Where js.fStatus in (2,3) and js.FCOMMISSIONPOSITION = 1 and js.FPROJECT = '").append(project).append("' ").append(companyCond).append(authProjectCond_xsd).append(" and Convert(varchar(7),js.FCALCENDDATE,21) ")
				.append("    between Convert(varchar(7),convert(date,'").append(year).append("' + '-' + '").append(month).append("' + '-1'),21) and Convert(varchar(7),convert(date,'").append(endyear).append("' + '-' + '").append(endmonth).append("' + '-1'),21) ")        
				.append("	Union All ")
				.append("	Select xsy.TNAME as salesName,0 as fsaleRoomAmount,0 as skAmount,0 as FSHOULDCOMMISSIONVALUE,0 as payOffAmount,0 as signYearAmount,0 as deliversHousesAmount,jlmx.FREWARDAMOUNT as rewardAmount ,0 as oldSettleAmount ")
				.append("	From TINTERNALCOMMISSIONCALCREWARDLINE jlmx ")
				.append("	Inner Join TINTERNALCOMMISSIONCALC js On jlmx.fParent = js.fOid ")
				.append("	Inner Join TSYSCORESTAFF xsy On jlmx.FREWARDPERSON = xsy.TOID ")
				.append("	Where js.fStatus in (2,3) and js.FCOMMISSIONPOSITION = 1 and js.FPROJECT = '").append(project).append("' ").append(authProjectCond_js).append(" and Convert(varchar(7),js.FCALCENDDATE,21) ")
				.append("  between Convert(varchar(7),convert(date,'").append(year).append("' + '-' + '").append(month).append("' + '-1'),21) and Convert(varchar(7),convert(date,'").append(endyear).append("' + '-' + '").append(endmonth).append("' + '-1'),21) ")
				.append("	Union All ")
				.append("	Select jlmx.FCOMMISSIONPERSON as salesName,0 as fsaleRoomAmount,0 as skAmount,0 as FSHOULDCOMMISSIONVALUE,0 as payOffAmount,0 as signYearAmount,0 as deliversHousesAmount,0 as rewardAmount ,jlmx.FSHOULDSETTLEAMOUNT as oldSettleAmount ")
				.append("	From TInternalCommissionCalcSettledLine jlmx ")
				.append("	Inner Join TINTERNALCOMMISSIONCALC js On jlmx.fParent = js.fOid ")
				.append("	Where js.fStatus in (2,3) and js.FCOMMISSIONPOSITION = 1 and js.FPROJECT = '").append(project).append("' ").append(authProjectCond_js).append(" and Convert(varchar(7),js.FCALCENDDATE,21) ")
				.append("  between Convert(varchar(7),convert(date,'").append(year).append("' + '-' + '").append(month).append("' + '-1'),21) and Convert(varchar(7),convert(date,'").append(endyear).append("' + '-' + '").append(endmonth).append("' + '-1'),21) ")
				.append(") A ")
				.append("Group by salesName ")
				.toString();
		//分页主数据
		BfpDao dao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
		// The unpaged result is fetched only to count it. Its size becomes the total row count,
		// which is one row per distinct salesName.
		List ds = findBySQL(sql);
		
		rs.put("totalNumber", ds.size());
		//合计数据
		String sumSql = (String)getBfpActivityContext().get("sumSql");
		IBfpDao dom = (IBfpDao)BeanFactoryUtil._singleton().getBean("bfpDao");
		// The report SQL is wrapped as a derived table, so the totals cover every row rather than
		// just the current page.
		List sumMap = dom.findBySQL(new StringBuilder("select ").append(sumSql).append(" from (").append(sql).append(") tb ").toString(), true);
		
		if (sumMap.size() > 0) {
			rs.put("sum", sumMap.get(0));
		}
		
		// The totals are kept in the activity context so getFooterData and exportGrid can use them
		// without another query.
		getBfpActivityContext().put("sum", rs.get("sum"));
				
		//分页主数据
		List data = dao.findBySQLPage(sql, " salesName asc ", page.getPageSize(), page.getCurrentPage());
		rs.put("rows", data);
		
		// Setting the total and recalculating lets the pager derive its page count from the full
		// row count.
		int totalNumber = (rs == null || rs.get("totalNumber")==null)?0:(Integer)rs.get("totalNumber");
		page.setTotalNumber(totalNumber);
		page.autoCalculate();

		List list = (rs==null)?null:(List)rs.get("rows");
		return list;
	}

	/**
	 * Doubles each single quote so a value stays inside its SQL string literal, for example a'b
	 * becomes a''b; null is returned as null.
	 */
	private static String escapeSql(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		// The footer row is switched on so the grid can show the totals that getFooterData
		// supplies.
		JSONObject setting = super.getJqGridModel(params);
		setting.put("footer", true);
		setting.put("multiselect", false);
		setting.put("rownumWidth", 50); //行编号列宽度
		setting.put("rownumbers", true);//显示编号
		return setting;
	}

	/**
	 * Fixes the report's page size at 100 rows.
	 */
	public int getPageSize() {
		return 100;
	}
	
	/**
	 * Returns the stored totals as JSON for the grid footer, with "共计" under the row-number key
	 * "rn". The map in the activity context is changed in place, so the label stays in it
	 * afterwards.
	 */
	public void getFooterData() {
		setUiEvent(true);
		//合计数据
		Map sum = (Map)getBfpActivityContext().get("sum");
		sum.put("rn", "共计");
		String json = Jacksons.toJson(sum);
		addInitData("returnValue", json);
	}

	/**
	 * Exports the grid to Excel with the totals appended as a final row labelled in the salesName
	 * column. Pager settings and the cached grid data are restored afterwards, so the on-screen
	 * grid is unaffected.
	 */
	@Override
	public void exportGrid() throws BfpException {
		// The "exportCurrentPage" system parameter is a comma-separated list of activity codes.
		// When this activity's code is in the list, export defaults to the current page only.
		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		boolean isCurrentPage = false;
		if (!StringUtils.isEmpty(settings)) {
			isCurrentPage = Arrays.asList(settings.split(",")).contains(getMActivity().getCode());
		}
		
		
		boolean all = "all".equals(getParameter("exportPage"));
		boolean currentPage = "currentPage".equals(getParameter("exportPage"));
		
		// "currentPageForce" overrides both the system parameter and the "all" request.
		if ("currentPageForce".equals(getParameter("exportPage"))) {//强制只导出当前页
			isCurrentPage = true;
			currentPage = true;
		}
		
		String property = getParameter("property");
		property = (property == null?"":property);
		// Reuses the grid settings cached for this property; otherwise rebuilds them through
		// getJqGridModel.
		JSONObject setting = (JSONObject)getBfpActivityContext().get(new StringBuilder("jqgridParams_").append(property).toString());
		if (setting == null) {
			setting = getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property", property).get()));
		}
		
		Map tb = null;
		Page page = getPager();
		int cp = page.getCurrentPage();
		int ps = page.getPageSize();
		
		String dataKey = (String)setting.get("dataKey");
		List oldList = (List)getBfpActivityContext().get(dataKey);
		try {
			// Because && binds tighter than ||, the condition re-queries all rows either when
			// current-page export is not configured, or when "all" is requested and "currentPage"
			// is not. Page 0 with a page size of Integer.MAX_VALUE makes queryData load every row
			// into the context under dataKey.
			if (!isCurrentPage || all && !currentPage) {//如果不是导出当前页,则导出所有数据,否则只查询当前页的数据
				page.setCurrentPage(0);
				page.setPageSize(Integer.MAX_VALUE);
				page.autoCalculate();
				
				queryData();
			}
			List dataList = (List)getBfpActivityContext().get(dataKey);
			
			//合计数据
			Map sum = (Map)getBfpActivityContext().get("sum");
			if (sum != null) {
				// The totals map and the data list are both copied, so adding the label and the
				// extra row does not change the cached footer data or the grid's list.
				sum = new HashMap(sum);
				sum.put("salesName", "共计");
				dataList = new ArrayList(dataList);
				dataList.add(sum);
			}
			
			tb = getJqGridJsonData(setting, dataList, page);
		} finally {
			page.setCurrentPage(cp);
			page.setPageSize(ps);
			page.autoCalculate();
			getBfpActivityContext().put(dataKey, oldList);
		}
		// With a property, the class code used for the sheet becomes "classCode.property";
		// otherwise the plain class code is used.
		String mClassCode = StringUtils.isEmpty(property)?getMClassCode():new StringBuilder(String.valueOf(getMClassCode())).append(".").append(property).toString();
		Map sheetData = getSheetData(getMActivity().getName(), mClassCode, setting, (tb == null?null:(List)tb.get("rows")));
		
		String filePath = exportGrid(new StringBuilder(String.valueOf(getMActivityCode())).append("_data").toString(), CollectionUtils.list(new Object[]{sheetData}));
		
		addInitData("exportFilePath", filePath);
	}

	@SuppressWarnings("unchecked")
	public String exportGrid(String fileName, List sheetDatas) throws BfpException {
		if (sheetDatas == null || sheetDatas.isEmpty()) {
			throw new IllegalArgumentException("the parameter is invalid!");
		}
		
		POIExcel tool = null;
		try {
			/* 获取hwtweb设置的导出文件存放路径 */
			String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
			// A leading slash or backslash is removed so the directory can be appended directly to
			// the host's real path.
			tempfile = (tempfile.startsWith("\\") || tempfile.startsWith("/"))?tempfile.substring(1):tempfile;
			// A fresh uuid folder per export keeps files with the same name from overwriting each
			// other.
			String filePath = new StringBuilder(String.valueOf(ServiceContext._singleton().getHostRealPath())).append(tempfile).append(File.separator).append(StringUtils.uuid()).append(File.separator).append(fileName).append(".xlsx").toString();
			tool = POIExcel._instance();
			tool.createExcel(filePath);
			
			for (Iterator it = sheetDatas.iterator(); it.hasNext();) {
				//构建sheet的列属性
				Map sheetData = (Map)it.next();
				String sheetName = (String)sheetData.get("sheetName");
				tool.createSheet(sheetName);
				
				Map setting = (Map)sheetData.get("setting");
				
				List colModel = (List)setting.get("colModelTemp");
				// Column index i matches the position in colModelTemp, so the widths and hidden
				// flags line up with the cell order in each row.
				for (int i = 0; i < colModel.size();i++) {
					Map model = (Map)colModel.get(i);
					if (model.get("width") != null) {
						tool.setColumnWidthPX(i, NumberUtils.getInt(model.get("width")));
					}
					
					if (Boolean.TRUE.equals(model.get("hidden"))) {
						tool.hideCol(i);
					}
				}
				
				//构建行数据
				List rows = (List)sheetData.get("rows");
				for (int i = 0; i < rows.size(); i++) {
					Map row = (Map)rows.get(i);
					// Null rows and null cells are skipped, leaving those positions blank in the
					// sheet.
					if(row != null){
						List cells = (List)row.get("cells");
						String cellstyle = (String)row.get("cellstyle");
						
						for (int j = 0; j < cells.size(); j++) {
							Map cell = (Map)cells.get(j);
							if (cell != null) {
								// The row's cellstyle comes first and the cell's own style is
								// appended after a ";". For example, row "a" and cell "b" give
								// "a;b"; with no cell style the row style is used alone.
								String style = (cellstyle == null?"":cellstyle);
								style = (cell.get("style") == null?style:new StringBuilder(String.valueOf(style)).append(";").append(cell.get("style")).toString());
								tool.setValue(i, j, cell.get("value"), style);
							}
						}
						tool.setRowStyle(i,(String)row.get("style"));
					}
				}
				
				//是不是启动保护
				boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
				if (protection) {
					// When protection is requested, the sheet password is read from the "tkey"
					// system parameter.
					String password = SystemParametersUtil.getInstance().getValue("tkey");
			        tool.setSheetProtection(password);
				}
			}
			tool.setCreateFreezePane(4, 0, 4, 0);
			File file = tool.save();
			// Removing the host's real path from the saved file's path leaves a path relative to
			// the web root. Backslashes are then turned into slashes and the host URL is put in
			// front to form the download link.
			String url = file.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");
			return new StringBuilder(String.valueOf(ServiceContext._singleton().getHostUrl())).append("/").append(url.replace("\\","/")).toString();
		} catch (Exception e) {
			// Any failure while building or saving the workbook is logged and rethrown as
			// BfpException with the original cause.
			e.printStackTrace();
			throw new BfpException(e.getMessage(), e);
		} finally {
			// The workbook is closed whether or not the export succeeded; an IOException during
			// close is only logged, so it cannot hide the export result.
			try {
				if (tool != null) {
					tool.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
