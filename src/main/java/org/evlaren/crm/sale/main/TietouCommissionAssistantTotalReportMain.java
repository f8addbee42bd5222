/*
 * Builds a sales-assistant commission summary report. The condition list supplies company, project
 * and start/end year-month, which queryDataList reads back by property name. getTableTitle defines
 * the columns and also builds a sum expression that it stores in the activity context as "sumSql".
 * queryDataList runs a grouped union query, keeps the grand totals in the context as "sum", and
 * returns one page of rows. getFooterData and exportGrid later read "sum", so the titles must be
 * built before querying, and a query must run before the footer or export is requested.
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
  * 促销员提成汇总表
  */
public class TietouCommissionAssistantTotalReportMain extends ReportJqMain {

	@Override
	public void setQeruySchemeParam() throws BfpException {
		// Only for the project prompt: the project choices are limited to the selected company by
		// a where-fragment placed in the activity context before the base implementation runs.
		String component = getParameter("component");
		if("project".equals(component)){
			String company = getParameter("company");
			if(!StringUtils.isEmpty(company)){
				// The company oid goes through escapeSql before it sits inside the single-quoted
				// literal; for example O'x becomes O''x.
				getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder(" and ").append("ProjectVO.company.oid='").append(escapeSql(company)).append("' ").toString());
			}else{
				// With no company selected the fragment is still set, so the project prompt is
				// never left without a company clause.
				getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid=null ");
			}
		}
		super.setQeruySchemeParam();
	}
	
	@Override
	public void changeCompany() throws BfpException {
		// The current company changes only when the oid is non-empty, initialData exists and its
		// "company" list holds a CompanyVO with that oid; only then is returnValue set to true.
		setUiEvent(true);
		String companyoid = getParameter("company");
		if(!StringUtils.isEmpty(companyoid)){
			Map initialdata = (Map)getBfpActivityContext().get("initialData");
			if(initialdata != null){
				List list = (List)initialdata.get("company");
				CompanyVO company = findCompanyByOid(list, companyoid);
				if(company != null){
					setCompany(company);
					addInitData("returnValue", true);
				}
			}
		}
	}

	/**
	  * 获取查询条件列表
	  */
	public List<ReportCondition> getConditionList(){
		// Six conditions are returned in display order, and queryDataList matches them by their
		// property strings, so renaming a property here means changing it there too.
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		RelativeVariable var = new RelativeVariable();
		//公司
		condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setNullProperty(false);
		condition.setDataType((short)7);
		var.setCombox(true);
		var.setQuerySchema("CompanyPrompt");
		var.setDisplayProperty("name");
		var.setHiddenProperty("oid");
		condition.setRelativeComp(var);
		// The default is the current company's oid, but a non-empty "companyCond" in the activity
		// context replaces it.
		condition.setDefalutValue(getCompany().getOid());
		condition.setAdvancedConditio(false);
		
		String companyCond = (String)getBfpActivityContext().get("companyCond");
		if(StringUtils.isNotEmpty(companyCond)){
			condition.setDefalutValue(companyCond);
		}
		conditionList.add(condition);
		
		//项目
		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setNullProperty(false);
		condition.setDataType((short)7);
		// A fresh RelativeVariable is made for the project rather than reconfiguring the one
		// already attached to the company condition.
		var = new RelativeVariable();
		var.setCombox(true);
		var.setQuerySchema("ProjectValiaSaleQuerty");
		var.setDisplayProperty("name");
		// The hidden value is the project's code, and that code is what the query compares with
		// js.FPROJECT.
		var.setHiddenProperty("code");
		condition.setRelativeComp(var);
		condition.setAdvancedConditio(false);
		condition.setMulti(false);
		conditionList.add(condition);

		//年份:
		condition = new ReportCondition();
		// Year and month are separate conditions; the month that follows has an empty label and
		// zero label width, so the pair shows under the single label 起始年月.
		condition.setProperty("year");
		condition.setLabel("起始年月");
		condition.setAddWidth(true);
		condition.setNullProperty(false);
		condition.setDataType((short)6);
		condition.setFormat("yyyy");
		condition.setWidth(70);
		condition.setLabelWidth(60);
		conditionList.add(condition);

		//月份
		condition = new ReportCondition();
		condition.setProperty("month");
		condition.setLabel("");
		condition.setNullProperty(false);
		condition.setDataType((short)6);
		condition.setFormat("MM");
		condition.setWidth(60);
		condition.setLabelWidth(0);
		conditionList.add(condition);
		
		//结束年份:
		condition = new ReportCondition();
		// The end year and end month repeat the start pair's layout and become the upper bound of
		// the month range.
		condition.setProperty("endyear");
		condition.setLabel("结束年月");
		condition.setAddWidth(true);
		condition.setNullProperty(false);
		condition.setDataType((short)6);
		condition.setFormat("yyyy");
		condition.setWidth(70);
		condition.setLabelWidth(60);
		conditionList.add(condition);
		
		//结束月份
		condition = new ReportCondition();
		condition.setProperty("endmonth");
		condition.setLabel("");
		condition.setNullProperty(false);
		condition.setDataType((short)6);
		condition.setFormat("MM");
		condition.setWidth(60);
		condition.setLabelWidth(0);
		conditionList.add(condition);
		return conditionList;
	}
	
	/**
	  * 获取表头,即显示定义
	  */
	public List<ReportQueryTitle> getTableTitle(){
		// Each money column appends "sum(name) name," here, so after the first two it reads
		// "sum(saleRoomAmount) saleRoomAmount,sum(skAmount) skAmount,".
		String sumSql = "";
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		tt = new ReportQueryTitle();
		// Name and position are text columns and get no sum expression.
		tt.setDisplay("姓名");
		tt.setName("salesName");
		tt.setWidth(150);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("岗位");
		tt.setName("gwName");
		tt.setWidth(150);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("月度100%回款房源合同金额");
		tt.setName("saleRoomAmount");
		tt.setFormat("###,###.00");
		tt.setDataType((short)7);
		tt.setWidth(200);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("月度100%回款金额");
		tt.setName("skAmount");
		tt.setFormat("###,###.00");
		tt.setDataType((short)7);
		tt.setWidth(150);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		// The commission ratio gets no sum expression, so the totals row has no value in this
		// column.
		tt.setDisplay("基础提佣比例");
		tt.setName("commissionValue");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("月度100%应发佣金");
		tt.setName("shouldCommissionValue");
		tt.setFormat("###,###.00");
		tt.setDataType((short)7);
		tt.setWidth(150);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("年底预留提成(10%)");
		tt.setName("signYearAmount");
		tt.setFormat("###,###.00");
		tt.setDataType((short)7);
		tt.setWidth(150);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("交房预留提成(10%)");
		tt.setName("deliversHousesAmount");
		tt.setFormat("###,###.00");
		tt.setDataType((short)7);
		tt.setWidth(150);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("月度应发提成(80%)");
		tt.setName("payOffAmount");
		tt.setFormat("###,###.00");
		tt.setDataType((short)7);
		tt.setWidth(150);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("月度销售激励奖励");
		tt.setName("rewardAmount");
		tt.setFormat("###,###.00");
		tt.setDataType((short)7);
		tt.setWidth(150);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("月度应发佣金合计");
		tt.setName("monthAmount");
		tt.setFormat("###,###.00");
		tt.setDataType((short)7);
		tt.setWidth(150);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("往期可结佣金");
		tt.setName("oldSettleAmount");
		tt.setFormat("###,###.00");
		tt.setDataType((short)7);
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("含往期的月度实际应发佣金");
		tt.setName("allMonthAmount");
		tt.setFormat("###,###.00");
		tt.setDataType((short)7);
		tt.setWidth(200);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		// The trailing comma is cut so the string can follow "select" directly; ten columns
		// contribute to it.
		if(sumSql.endsWith(",")){
			sumSql = sumSql.substring(0, sumSql.length() - 1);
		}
		// queryDataList reads this key to build the totals query, so this method must run before
		// it.
		getBfpActivityContext().put("sumSql", sumSql);
		return list;
	}

	/**
	  * 查询数
	  * @queryDataList 查询条件
	  */
	@SuppressWarnings("unchecked")
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		String company = null;
		String project = null;
		String year = null;
		String month = null;
		String endyear = null;
		String endmonth = null;
		
		// The pager supplies the page size and current page for the paged fetch, and its total is
		// set after the count.
		Page page = getPager();
		if(queryDataList != null){
			Iterator<ReportQueryData> it = queryDataList.iterator();
			while(it.hasNext()){
				ReportQueryData qd = it.next();
				// Null or empty values are skipped, leaving their variables null.
				if(qd.getQueryValue() == null || "".equals(qd.getQueryValue())){
					continue;
				}
				// Properties not matched below are ignored.
				if("company".equals(qd.getProperty())){
					company = (String)qd.getQueryValue();
					continue;
				}
				if("project".equals(qd.getProperty())){
					project = (String)qd.getQueryValue();
					continue;
				}
				if("year".equals(qd.getProperty())){
					year = (String)qd.getQueryValue();
					continue;
				}
				if("month".equals(qd.getProperty())){
					month = (String)qd.getQueryValue();
					continue;
				}
				if("endyear".equals(qd.getProperty())){
					endyear = (String)qd.getQueryValue();
					continue;
				}
				if("endmonth".equals(qd.getProperty())){
					endmonth = (String)qd.getQueryValue();
					continue;
				}
			}
		}
		Map<String, Object> rs = new HashMap<String, Object>();
		
		// Three UNION ALL branches produce the same eleven columns and fill with 0 whatever they
		// do not supply. The outer query groups by salesName and gwName, takes the max ratio and
		// sums the amounts. monthAmount is payOffAmount plus rewardAmount, and allMonthAmount adds
		// oldSettleAmount to that. The first branch reads calculated commission lines, splitting
		// detail-line amounts by FCOMMISSIONCONDITION 2, 3 and 7 into three columns. The second
		// branch reads reward lines, matching staff by TOID. The third reads settled lines,
		// matching staff by name.
		String sql = "" +
				"Select salesName,gwName,Max(FCOMMISSIONVALUE) as commissionValue,Sum(fsaleRoomAmount) as saleRoomAmount,Sum(skAmount) as skAmount," +
				"Sum(FSHOULDCOMMISSIONVALUE) as shouldCommissionValue,Sum(payOffAmount) as payOffAmount, " +
				" Sum(signYearAmount) as signYearAmount," +
				"Sum(deliversHousesAmount) as deliversHousesAmount,\tSum(rewardAmount) as rewardAmount,Sum(payOffAmount) + Sum(rewardAmount) as monthAmount," +
				"Sum(oldSettleAmount) as oldSettleAmount,  Sum(payOffAmount) + Sum(rewardAmount) + Sum(oldSettleAmount) as allMonthAmount  From ( " +
				"\tselect xsy.TNAME as salesName,gw.FFULLNAME as gwName,jsmx.FCOMMISSIONVALUE,jsmx.FINTERNALSETTLEBASE as fsaleRoomAmount," +
				"jsmx.FINTERNALSETTLEBASE as skAmount,jsmx.FSHOULDCOMMISSIONVALUE, \t\tjsdetail.payOffAmount," +
				"jsdetail.signYearAmount,jsdetail.deliversHousesAmount,0 as rewardAmount,0 as oldSettleAmount " +
				"\tfrom TSUBSCRIBEV xsd " +
				"\tLeft Join TSUBSCRIBEV rg On xsd.fSrcVoucherOid = rg.fOid " +
				"\tInner Join (Select Distinct fParent From TSUBSCRIBESALESLINE) xsdfp On xsd.fOid = xsdfp.fParent " +
				"\tInner Join TROOM fw On xsd.FROOM = fw.fOid " +
				"\tInner Join TInternalCommissionCalcLine jsmx On xsd.fOid = jsmx.FCONTRACTOID " +
				"\tInner Join TINTERNALCOMMISSIONCALC js On jsmx.fParent = js.fOid " +
				"\tInner Join TSYSCORESTAFF xsy On jsmx.FCOMMISSIONPERSON = xsy.TNAME " +
				"\tInner Join TFIRMPOSITION gw On xsy.FFIRMPOSITION = gw.FOID " +
				"\tInner Join ( " +
				"\t\tSelect FCOMMISSIONOID,Sum(Case FCOMMISSIONCONDITION When 2 then FSHOULDCOMMISSIONVALUE else 0 End) as payOffAmount, " +
				"\t\t\tSum(Case FCOMMISSIONCONDITION When 3 then FSHOULDCOMMISSIONVALUE else 0 End) as deliversHousesAmount, " +
				"\t\t\tSum(Case FCOMMISSIONCONDITION When 7 then FSHOULDCOMMISSIONVALUE else 0 End) as signYearAmount " +
				"\t\tFrom TInternalCommissionCalcDetailLine " +
				"\t\tGroup by FCOMMISSIONOID " +
				"\t) jsdetail On jsmx.fOid = jsdetail.FCOMMISSIONOID " +
				"\tWhere js.fStatus in (2,3) and js.FCOMMISSIONPOSITION = 5 and js.FPROJECT = '" + escapeSql(project) + "' and Convert(varchar(7),js.FCALCENDDATE,21) " +
				"\t\tbetween Convert(varchar(7),convert(date,'" + escapeSql(year) + "' + '-' + '" + escapeSql(month) + "' + '-1'),21) and Convert(varchar(7),convert(date,'" + escapeSql(endyear) + "' + '-' + '" + escapeSql(endmonth) + "' + '-1'),21) " +
				
				"\tUnion All " +
				"\tSelect xsy.TNAME as salesName,gw.FFULLNAME as gwName,0 as FCOMMISSIONVALUE,0 as fsaleRoomAmount,0 as skAmount,0 as FSHOULDCOMMISSIONVALUE," +
				"0 as payOffAmount,0 as signYearAmount,0 as deliversHousesAmount,jlmx.FREWARDAMOUNT as rewardAmount ,0 as oldSettleAmount " +
				"\tFrom TINTERNALCOMMISSIONCALCREWARDLINE jlmx " +
				"\tInner Join TINTERNALCOMMISSIONCALC js On jlmx.fParent = js.fOid " +
				"\tInner Join TSYSCORESTAFF xsy On jlmx.FREWARDPERSON = xsy.TOID " +
				"\tInner Join TFIRMPOSITION gw On xsy.FFIRMPOSITION = gw.FOID " +
				"\tWhere js.fStatus in (2,3) and js.FCOMMISSIONPOSITION = 5 and js.FPROJECT = '" + escapeSql(project) + "' and Convert(varchar(7),js.FCALCENDDATE,21) " +
				"\t\tbetween Convert(varchar(7),convert(date,'" + escapeSql(year) + "' + '-' + '" + escapeSql(month) + "' + '-1'),21) and Convert(varchar(7),convert(date,'" + escapeSql(endyear) + "' + '-' + '" + escapeSql(endmonth) + "' + '-1'),21) " +
				
				"\tUnion All " +
				"\tSelect jlmx.FCOMMISSIONPERSON as salesName,gw.FFULLNAME as gwName,0 as FCOMMISSIONVALUE,0 as fsaleRoomAmount,0 as skAmount,0 as FSHOULDCOMMISSIONVALUE," +
				"0 as payOffAmount,0 as signYearAmount,0 as deliversHousesAmount,0 as rewardAmount ,jlmx.FSHOULDSETTLEAMOUNT as oldSettleAmount " +
				"\tFrom TInternalCommissionCalcSettledLine jlmx " +
				"\tInner Join TINTERNALCOMMISSIONCALC js On jlmx.fParent = js.fOid " +
				"\tInner Join TSYSCORESTAFF xsy On jlmx.FCOMMISSIONPERSON = xsy.TNAME " +
				"\tInner Join TFIRMPOSITION gw On xsy.FFIRMPOSITION = gw.FOID " +
				"\tWhere js.fStatus in (2,3) and js.FCOMMISSIONPOSITION = 5 and js.FPROJECT = '" + escapeSql(project) + "' and Convert(varchar(7),js.FCALCENDDATE,21) " +
				"\t\tbetween Convert(varchar(7),convert(date,'" + escapeSql(year) + "' + '-' + '" + escapeSql(month) + "' + '-1'),21) and Convert(varchar(7),convert(date,'" + escapeSql(endyear) + "' + '-' + '" + escapeSql(endmonth) + "' + '-1'),21) " +
				") A Group by salesName,gwName ";
		 // This DAO, obtained with the login number, performs the paged fetch further down.
		 BfpDao dao = (BfpDao)(BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo()));
		// The full, unpaged result is fetched only so that its size can serve as the total row
		// count.
		List ds = findBySQL(sql);
		rs.put("totalNumber", ds.size());
		
		String sumSql = (String)getBfpActivityContext().get("sumSql");
		IBfpDao dom = (IBfpDao)BeanFactoryUtil._singleton().getBean("bfpDao");
		// The totals come from wrapping the whole query as derived table tb and applying sumSql;
		// the first row becomes "sum".
		List sumMap = dom.findBySQL("select " + sumSql + " from (" + sql + ") tb ", true);
		if(sumMap.size() > 0){
			rs.put("sum", sumMap.get(0));
		}
		// The context value is replaced on every query, even with null when no totals row came
		// back.
		getBfpActivityContext().put("sum", rs.get("sum"));
		// Only the requested page is fetched, sorted by salesName ascending.
		List data = dao.findBySQLPage(sql, " salesName asc ", page.getPageSize(),page.getCurrentPage());
		rs.put("rows", data);
		int totalNumber = (rs == null || rs.get("totalNumber") == null) ? 0 : (Integer)rs.get("totalNumber");
		// autoCalculate derives the pager's page figures from the total row count just set.
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		List list = rs == null ? null : (List)rs.get("rows");
		return list;
	}
	
	/**
	 * 模板数据
	 */
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		// The base model is extended with a footer row (filled by getFooterData), row numbers 50
		// wide and no multi-select.
		JSONObject setting = super.getJqGridModel(params);
		setting.put("footer", true);
		setting.put("multiselect", false);
		setting.put("rownumWidth", 50);
		setting.put("rownumbers", true);
		return setting;
	}
	
	/**
	 * 获取汇总行(金额合计数)
	 */
	public void getFooterData() {
		// Requires an earlier queryDataList so that "sum" is in the context. The label is written
		// into the cached map itself under "rn", the row-number column, then sent as JSON.
		setUiEvent(true);
		Map sum = (Map)getBfpActivityContext().get("sum");
		sum.put("rn", "共计");
		String json = Jacksons.toJson(sum);
		addInitData("returnValue", json);
	}
	
	public int getPageSize(){
		// Every page holds a fixed 100 rows.
		return 100;
	}
	
	@Override
	public void exportGrid() throws BfpException {
		// The system parameter exportCurrentPage is a comma-separated list of activity codes; an
		// activity listed there exports only the current page by default.
		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		boolean isCurrentPage = false;
		if(!StringUtils.isEmpty(settings)){
			isCurrentPage = Arrays.asList(settings.split(",")).contains(getMActivity().getCode());
		}
		boolean all = "all".equals(getParameter("exportPage"));
		boolean currentPage = "currentPage".equals(getParameter("exportPage"));
		// "currentPageForce" turns on current-page mode for this request, whatever the system
		// parameter says.
		if("currentPageForce".equals(getParameter("exportPage"))){
			isCurrentPage = true;
			currentPage = true;
		}
		String property = getParameter("property");
		property = property == null ? "" : property;
		// The grid setting cached for this property is reused; otherwise the model is built again
		// with just the property.
		JSONObject setting = (JSONObject)getBfpActivityContext().get(new StringBuilder("jqgridParams_").append(property).toString());
		if(setting == null){
			setting = getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property", property).get()));
		}
		Map tb = null;
		Page page = getPager();
		int cp = page.getCurrentPage();
		int ps = page.getPageSize();
		String dataKey = (String)setting.get("dataKey");
		// The data shown in the grid is kept aside and put back in the finally block, so the
		// export's larger result does not replace it.
		List oldList = (List)getBfpActivityContext().get(dataKey);
		try{
			// A full export runs when current-page mode is off, or when "all" is asked for without
			// "currentPage". For example, a listed activity with exportPage=all still re-queries.
			// The pager is set to page 0 with Integer.MAX_VALUE rows so that one page holds
			// everything.
			if(!isCurrentPage || (all && !currentPage)){
				page.setCurrentPage(0);
				page.setPageSize(Integer.MAX_VALUE);
				page.autoCalculate();
				queryData();
			}
			List dataList = (List)getBfpActivityContext().get(dataKey);
			
			// The totals row cached by queryDataList is appended as the last exported row,
			// labelled in the salesName column.
			Map sum = (Map)getBfpActivityContext().get("sum");
			if(sum != null){
				// Copies are made so that the cached totals map and the context list are not
				// changed by adding the row.
				sum = new HashMap(sum);
				sum.put("salesName", "共计");
				dataList = new ArrayList(dataList);
				dataList.add(sum);
			}
			tb = getJqGridJsonData(setting, dataList, page);
		}finally{
			// The user's page position and size are restored even when the export fails.
			page.setCurrentPage(cp);
			page.setPageSize(ps);
			page.autoCalculate();
			getBfpActivityContext().put(dataKey, oldList);
		}
		
		// A non-empty property qualifies the class code as code.property, which selects that
		// grid's column metadata.
		String mClassCode = StringUtils.isEmpty(property) ? getMClassCode() : getMClassCode() + "." + property;
		Map sheetData = getSheetData(getMActivity().getName(), mClassCode, setting, tb == null ? null : (List)tb.get("rows"));
		// The export is always a single sheet.
		String filePath = exportGrid(getMActivityCode() + "_data", CollectionUtils.list(new Object[]{sheetData}));
		addInitData("exportFilePath", filePath);
	}
	
	/**
	 * 导出表格,每个sheetData对应一个sheet页
	 * @param sheetDatas{
	 * 								rows:[{
	 *	 									cells:[{value, style}],
	 *	 									cellstyle,
	 *	 									style
	 * 								}],
	 * 								setting
	 * 								sheetName:,
	 * 								protection:true/false,
	 * 							}
	 * @throws BfpException
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public String exportGrid(String fileName, List sheetDatas) throws BfpException{
		// The argument check throws before the try block, so this exception is not wrapped in a
		// BfpException.
		if(sheetDatas == null || sheetDatas.isEmpty()){
			throw new IllegalArgumentException("the parameter is invalid!");
		}
		POIExcel tool = null;
		try{
			String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");//获取临时文件根目录路径，并获取相对路径（去掉开头的斜杠）
			// The temp directory is made relative by dropping one leading slash or backslash,
			// because it is appended to the host's real path.
			tempfile = tempfile.startsWith("\\") || tempfile.startsWith("/") ? tempfile.substring(1) : tempfile;
			// A uuid directory per export keeps two exports with the same file name from
			// overwriting each other.
			String filePath = new StringBuilder(String.valueOf(ServiceContext._singleton().getHostRealPath()))
											   .append(tempfile).append(File.separator)
											   .append(StringUtils.uuid()).append(File.separator)
											   .append(fileName).append(".xlsx")
											   .toString();
			
			tool = POIExcel._instance();
			tool.createExcel(filePath);
			for(Iterator it = sheetDatas.iterator(); it.hasNext();){
				Map sheetData = (Map)it.next();
				String sheetName = (String)sheetData.get("sheetName");
				tool.createSheet(sheetName);
				Map setting = (Map)sheetData.get("setting");
				List colModel = (List)setting.get("colModelTemp");
				// Widths (in pixels) and hidden flags from colModelTemp are applied by column
				// index, so cell j below lands under model j.
				for(int i = 0; i < colModel.size(); i++){//定义列宽和隐藏列属性
					Map model = (Map)colModel.get(i);
					if(model.get("width") != null){
						tool.setColumnWidthPX(i, NumberUtils.getInt(model.get("width")));
					}
					if(Boolean.TRUE.equals(model.get("hidden"))){
						tool.hideCol(i);
					}
				}
				List rows = (List)sheetData.get("rows");
				// Rows are written at their list index; a null row is skipped but still takes its
				// index, which leaves that sheet row blank.
				for(int i = 0; i < rows.size(); i++){
					Map row = (Map)rows.get(i);
					if(row != null){
						List cels = (List)row.get("cells");
						String cellstyle = (String)row.get("cellstyle");
						for(int j = 0; j < cels.size(); j++){
							Map cel = (Map)cels.get(j);
							if(cel != null){
								//先取行样式,然后叠加单元格样式,即单元格样式优先
								String style = cellstyle == null ? "" : cellstyle;
								// With row style "a" and cell style "b", the combined string is
								// "a;b".
								style = cel.get("style") == null ? style : style + ";" + cel.get("style");
								tool.setValue(i, j, cel.get("value"), style);
							}
						}
						// The row style is applied after the row's cells are written.
						tool.setRowStyle(i, (String)row.get("style"));
					}
				}
				boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
				if(protection){
					// The protection password comes from the system parameter tkey.
					String password = SystemParametersUtil.getInstance().getValue("tkey");
					tool.setSheetProtection(password);
				}
			}
			tool.setCreateFreezePane(4, 0, 4, 0);
			File file = tool.save();
			// The host path prefix is stripped and backslashes become slashes, turning the saved
			// file path into a URL under the host URL.
			String url = file.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");
			
			return new StringBuilder(String.valueOf(ServiceContext._singleton().getHostUrl())).append("/")
										   .append(url.replace("\\", "/")).toString();
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure is wrapped in a BfpException with its message and the failure as the
			// cause.
			throw new BfpException(e.getMessage(), e);
		} finally{
			// The workbook is closed on every path; an IOException from close is only printed, so
			// it never replaces the returned path or the thrown BfpException.
			try {
				if(tool != null){
					tool.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 按oid在公司列表中查找第一个匹配的公司
	 */
	private static CompanyVO findCompanyByOid(List list, String oid){
		// A null list gives null; items that are not CompanyVO are passed over, and the first one
		// whose oid matches is returned. The caller only passes a non-empty oid.
		if(list == null){
			return null;
		}
		for(Object item : list){
			if(item instanceof CompanyVO && oid.equals(((CompanyVO)item).getOid())){
				return (CompanyVO)item;
			}
		}
		return null;
	}
	
	/**
	 * 转义SQL字符串字面量中的单引号
	 */
	private static String escapeSql(String value){
		// Each single quote is doubled for use inside a quoted SQL literal, and null is returned
		// unchanged.
		return value == null ? null : value.replace("'", "''");
	}
}
