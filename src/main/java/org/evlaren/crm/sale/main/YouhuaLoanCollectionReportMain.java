/*
 * Builds a monthly mortgage-collection report for sales projects and exports its grid to an xlsx
 * file. getConditionList and getTableTitle describe the query form and the grouped columns.
 * queryDataList turns the submitted values into one SQL Server query and returns one page of rows.
 * exportGrid re-runs the query for every row when required and then puts the pager and the cached
 * grid list back as they were. The methods share state through the activity context under keys
 * such as promptParamCustomWhere, companyCond, initialData, sum, the jqgridParams_ settings and
 * the grid's data key.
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
 * 项目资金回笼明细表
 *
 */
public class YouhuaLoanCollectionReportMain extends ReportJqMain {

	/**
	 * When the project prompt is being filled, a where fragment is placed in the activity context
	 * before delegating to the base implementation, so the project list follows the company
	 * currently chosen in the form.
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		String component = getParameter("component");
		if("project".equals(component)){
			String company = getParameter("company");
			if(!StringUtils.isEmpty(company)){
				// Single quotes in the company oid are doubled so the value stays inside the
				// quoted literal; for example O'K becomes O''K.
				getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder(" and ProjectVO.company.oid='").append(company.replace("'", "''")).append("' ").toString());
			} else {
				getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid=null ");
			}
		}
		super.setQeruySchemeParam();
	}
	
	/**
	 * Looks up the company with the given oid in the cached initial "company" list and, only if
	 * one is found, makes it current and returns true to the page; an empty oid, missing initial
	 * data or no match returns nothing.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void changeCompany() throws BfpException {
		setUiEvent(true);
		String companyoid = getParameter("company");
		if(!StringUtils.isEmpty(companyoid)){
			Map initialdata = (Map) getBfpActivityContext().get("initialData");
			if(initialdata != null){
				List list = (List) initialdata.get("company");
				// fetchFirst is given an expression string, so backslashes and quotes in the oid
				// are escaped to keep it one quoted literal; for example a'b becomes
				// oid.equals('a\'b').
				CompanyVO company = (CompanyVO) CollectionUtils.fetchFirst(list, new StringBuilder("oid.equals('")
																						.append(companyoid.replace("\\", "\\\\").replace("'", "\\'"))
																						.append("')")
																						.toString());
				if(company != null){
					setCompany(company);
					addInitData("returnValue", true);
				}
			}
		}
	}
	
	/**
	 * Returns the five form conditions in display order: company, project, stages, year and month;
	 * the property names are the keys queryDataList later reads from the submitted values.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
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
		// The default is the current company's oid, replaced below by companyCond from the
		// activity context whenever that value is non-empty.
		condition.setDefalutValue(getCompany().getOid());
		condition.setAdvancedConditio(false);
		String companyCond = (String) getBfpActivityContext().get("companyCond");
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
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaSaleQuerty");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		// Only one project can be chosen, while stages allow several; multiple stage codes arrive
		// as one comma-separated value that queryDataList turns into an IN list.
		condition.setMulti(false);
		conditionList.add(condition);
		
		//分期
		condition = new ReportCondition();
		condition.setProperty("projectStages");
		condition.setLabel("分期");
		condition.setNullProperty(true);
		condition.setDataType((short)7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectStagesQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		condition.setMulti(true);
		conditionList.add(condition);
		
		//查询年月
		condition = new ReportCondition();
		// Year and month are two separate inputs; the month has an empty label and zero label
		// width so it sits beside the year under the single "查询年月" label.
		condition.setProperty("year");
		condition.setLabel("查询年月");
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
		
		return conditionList;
	}
	
	/**
	 * Defines eight columns whose names match the column aliases in the query; group numbers make
	 * "按揭回款" span the six count/amount columns and each period header span one count/amount pair.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		
		tt = new ReportQueryTitle();
		tt.setDisplay("分期");
		tt.setName("stagesName");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("银行");
		tt.setName("bankName");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("户数");
		tt.setName("monthLoanNum");
		tt.setGroupNumber3(6);
		tt.setGroupText3("按揭回款");
		tt.setGroupNumber2(2);
		tt.setGroupText2("本月回款");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("按揭额");
		tt.setName("monthLoanAmount");
		// The amount columns display values the query has already divided by 10000.0 and rounded
		// to two decimals.
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("户数");
		tt.setName("yearLoanNum");
		tt.setGroupNumber2(2);
		tt.setGroupText2("本年回款");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("按揭额");
		tt.setName("yearLoanAmount");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("户数");
		tt.setName("allLoanNum");
		tt.setGroupNumber2(2);
		tt.setGroupText2("累计回款");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("按揭额");
		tt.setName("allLoanAmount");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		return list;
	}

	/**
	 * Collects the non-empty condition values, builds the query and returns the current page of
	 * rows, with the pager's total set from a full run of the same query. The outer part lists
	 * each project's stages found on rooms, plus one 'ZZZ' total row per project. The joined part
	 * sums collection lines per stage and bank, and its second union branch sums them per bank
	 * across all stages under 'ZZZ'.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		String company = null, project = null, projectStages = null, year = null, month = null;
		Page page = getPager();
		if (queryDataList != null) {   
			Iterator<ReportQueryData> it = queryDataList.iterator();
			while (it.hasNext()) {
				ReportQueryData qd = it.next();
				// Null or empty values are skipped, so the matching variable stays null.
				if (qd.getQueryValue() == null || "".equals(qd.getQueryValue())) continue;
				
				if ("company".equals(qd.getProperty())) {
					company = (String)qd.getQueryValue();
				} else if ("project".equals(qd.getProperty())) {
					project = (String)qd.getQueryValue();
				} else if ("projectStages".equals(qd.getProperty())) {
					projectStages = (String)qd.getQueryValue();
				} else if ("year".equals(qd.getProperty())) {
					year = (String)qd.getQueryValue();
				} else if ("month".equals(qd.getProperty())) {
					month = (String)qd.getQueryValue();
				}
			}
		}
		// year and month are written into the SQL as literals, so only digits are accepted
		if (year != null && !year.matches("\\d+")) year = null;
		if (month != null && !month.matches("\\d+")) month = null;
		
		Map rs = new HashMap();
		String companyCond = StringUtils.isEmpty(company) ? "" : new StringBuilder(" and xsd.fcompanyOid='").append(company.replace("'", "''")).append("' ").toString();
		// With no project chosen, the IN list becomes a subquery over getProjectAuthorizeTable for
		// the user's code, so the report covers every project that function returns.
		String projectCond = StringUtils.isEmpty(project)	? new StringBuilder(" (select foid from getProjectAuthorizeTable('").append(getUser().getCode().replace("'", "''")).append("')) ").toString() 
															: StringUtils.commaStrToSqlInValue(project.replace("'", "''"));
		// This stage filter and projectCond are both appended to all four WHERE clauses, so the
		// stage list and the bank sums are limited the same way.
		String projectStagesCond = StringUtils.isEmpty(projectStages) ? "" : new StringBuilder(" and fw.FPROJECTSTAGES in ").append(StringUtils.commaStrToSqlInValue(projectStages.replace("'", "''"))).append(" ").toString();
		// For month M of year Y, dateadd(mm,1,'Y-M-1') - 1 gives the last day of month M. The
		// month columns count only month M of year Y. The year columns count dates in year Y up to
		// that last day, and the "all" columns count every date up to it. Rows whose stage is
		// 'ZZZ' show "项目合计". ROW_NUMBER, ordered by stage code, gives each project's rows the
		// rowNum used for paging.
		String sql = new StringBuilder("select (Case When fw.FPROJECTSTAGES = 'ZZZ' then '项目合计' else isnull(fq.fname,'') End) as stagesName")
		.append(",fw.rowNum,hk.bankName, \t"+
				"hk.monthLoanNum,Convert(numeric(22,2),hk.monthLoanAmount / 10000.0) as monthLoanAmount, \t"+
				"hk.yearLoanNum,Convert(numeric(22,2),hk.yearLoanAmount / 10000.0) as yearLoanAmount, \t"+
				"hk.allLoanNum,Convert(numeric(22,2),hk.allLoanAmount / 10000.0) as allLoanAmount "+
		"From ( "+
			"\tSelect *,ROW_NUMBER () Over (Partition by FPROJECT Order by stagesCode) as rowNum "+
			"\tFrom ( "+
				"\t\tSelect distinct fw.FPROJECT,isnull(fw.FPROJECTSTAGES,'ZZZ') as FPROJECTSTAGES,isnull(fq.fcode,'ZZZ') as stagesCode "+
				"\t\tFrom TROOM fw "+
				"\t\tInner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid "+
				"\t\tLeft Join TPROJECTSTAGES fq On fw.FPROJECTSTAGES = fq.fOid "+
				"\t\tWhere fw.FPROJECT in ").append(projectCond).append(projectStagesCond)
		.append("\t\tUnion ")
		.append("\t\tSelect distinct fw.FPROJECT,'ZZZ' as FPROJECTSTAGES,'ZZZ' as stagesCode ")
		.append("\t\tFrom TROOM fw ")
		.append("\t\tInner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid ")
			.append("\t\tWhere fw.FPROJECT in ").append(projectCond).append(projectStagesCond)
		.append("\t) A ")
		.append(") fw ")
		.append("Left Join TPROJECTSTAGES fq On fw.FPROJECTSTAGES = fq.fOid ")
		.append("Left Join ( ")
			.append("\tselect fw.FPROJECTSTAGES,yh.fOid as bankOid,yh.fName as bankName, ")
				.append("\t\tSum(Case When Month(skmx.FCOLLECTIONDATE) = ").append(month).append(" and Year(skmx.FCOLLECTIONDATE) = ").append(year).append(" and kx.finExpenseProperty in (2,3) then 1 else 0 End) as monthLoanNum, ")
				.append("\t\tSum(Case When Month(skmx.FCOLLECTIONDATE) = ").append(month).append(" and Year(skmx.FCOLLECTIONDATE) = ").append(year).append(" and kx.finExpenseProperty in (2,3) then skmx.FAMOUNT else 0 End) as monthLoanAmount, ")
				.append("\t\tSum(Case When skmx.FCOLLECTIONDATE <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) and Year(skmx.FCOLLECTIONDATE) = ").append(year).append(" and kx.finExpenseProperty in (2,3) then 1 else 0 End) as yearLoanNum, ")
				.append("\t\tSum(Case When skmx.FCOLLECTIONDATE <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) and Year(skmx.FCOLLECTIONDATE) = ").append(year).append(" and kx.finExpenseProperty in (2,3) then skmx.FAMOUNT else 0 End) as yearLoanAmount, ")
				.append("\t\tSum(Case When skmx.FCOLLECTIONDATE <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) and kx.finExpenseProperty in (2,3) then 1 else 0 End) as allLoanNum, ")
				.append("\t\tSum(Case When skmx.FCOLLECTIONDATE <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) and kx.finExpenseProperty in (2,3) then skmx.FAMOUNT else 0 End) as allLoanAmount ")
				.append("\tFrom TSALEFINANCECOLLECTMAKE skd ")
				.append("\tInner Join TSUBSCRIBEV xsd on skd.FROOM = xsd.FROOM and skd.FSALEOPPORUNITY = xsd.FSALEOPPORUNITY and xsd.fStatus in (2,3) ")
				.append("\tInner Join TROOM fw On xsd.FROOM = fw.fOid ")
				.append("\tInner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent ")
				.append("\tInner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid ")
				.append("\tInner Join TBANKACCOUNT yhzh On skmx.FBANKACCOUNT = yhzh.fOid ")
				.append("\tInner Join TBANK yh On yhzh.fParent = yh.fOid ")
				.append("\tWhere skd.fStatus in (2,3) and kx.finExpenseProperty in (2,3) ")
					.append("\t\tand skd.fproject in ").append(projectCond).append(projectStagesCond)
				.append("\tGroup by fw.FPROJECTSTAGES,yh.fOid,yh.fName ")
				.append("\tUnion All ")
				.append("\tselect 'ZZZ' as FPROJECTSTAGES,yh.fOid as bankOid,yh.fName as bankName, ")
				.append("\t\tSum(Case When Month(skmx.FCOLLECTIONDATE) = ").append(month).append(" and Year(skmx.FCOLLECTIONDATE) = ").append(year).append(" and kx.finExpenseProperty in (2,3) then 1 else 0 End) as monthLoanNum, ")
				.append("\t\tSum(Case When Month(skmx.FCOLLECTIONDATE) = ").append(month).append(" and Year(skmx.FCOLLECTIONDATE) = ").append(year).append(" and kx.finExpenseProperty in (2,3) then skmx.FAMOUNT else 0 End) as monthLoanAmount, ")
				.append("\t\tSum(Case When skmx.FCOLLECTIONDATE <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) and Year(skmx.FCOLLECTIONDATE) = ").append(year).append(" and kx.finExpenseProperty in (2,3) then 1 else 0 End) as yearLoanNum, ")
				.append("\t\tSum(Case When skmx.FCOLLECTIONDATE <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) and Year(skmx.FCOLLECTIONDATE) = ").append(year).append(" and kx.finExpenseProperty in (2,3) then skmx.FAMOUNT else 0 End) as yearLoanAmount, ")
				.append("\t\tSum(Case When skmx.FCOLLECTIONDATE <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) and kx.finExpenseProperty in (2,3) then 1 else 0 End) as allLoanNum, ")
				.append("\t\tSum(Case When skmx.FCOLLECTIONDATE <= (dateadd(mm,1,'").append(year).append("-").append(month).append("-1') - 1) and kx.finExpenseProperty in (2,3) then skmx.FAMOUNT else 0 End) as allLoanAmount ")
				.append("\tFrom TSALEFINANCECOLLECTMAKE skd ")
				.append("\tInner Join TSUBSCRIBEV xsd on skd.FROOM = xsd.FROOM and skd.FSALEOPPORUNITY = xsd.FSALEOPPORUNITY and xsd.fStatus in (2,3) ")
				.append("\tInner Join TROOM fw On xsd.FROOM = fw.fOid ")
				.append("\tInner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent ")
				.append("\tInner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid ")
				.append("\tInner Join TBANKACCOUNT yhzh On skmx.FBANKACCOUNT = yhzh.fOid ")
				.append("\tInner Join TBANK yh On yhzh.fParent = yh.fOid ")
				.append("\tWhere skd.fStatus in (2,3) and kx.finExpenseProperty in (2,3) ")
					.append("\t\tand skd.fproject in ").append(projectCond).append(projectStagesCond)
			.append("\tGroup by yh.fOid,yh.fName ")
		.append(") hk On fw.FPROJECTSTAGES = hk.FPROJECTSTAGES ")
		.toString();

		// The DAO is fetched for the current login and used only for the paged query; the count
		// below comes from the base findBySQL.
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
		// The whole query is run once just to count its rows for the pager's total.
		List ds = findBySQL(sql);
		rs.put("totalNumber", ds.size());
		// Fetches only the requested page, ordered by rowNum, using the pager's page size and
		// current page.
		List data = dao.findBySQLPage(sql, " rowNum ", page.getPageSize(), page.getCurrentPage());
		rs.put("rows", data);
		
		int totalNumber = (rs == null || rs.get("totalNumber") == null) ? 0 : ((Integer) rs.get("totalNumber")).intValue();
		page.setTotalNumber(totalNumber);
		// autoCalculate runs after the total is set so the pager's derived values follow the new
		// total.
		page.autoCalculate();
		List list = rs == null ? null : (List) rs.get("rows");
		return list;
	}
	
	/**
	 * Takes the base grid model and turns off the footer and multi-select, and shows row numbers
	 * in a 50-wide column.
	 */
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		JSONObject setting = super.getJqGridModel(params);
		setting.put("footer", false);
		setting.put("multiselect", false);
		setting.put("rownumWidth", 50);
		setting.put("rownumbers", true);
		return setting;
	}
	
	/**
	 * Page size for this report; exportGrid replaces it with Integer.MAX_VALUE while exporting all
	 * rows.
	 */
	public int getPageSize() {
		return 500;
	}
	
	/**
	 * Expects a "sum" map already in the activity context; labels it "共计" under key rn and returns
	 * it to the page as JSON.
	 */
	public void getFooterData() {
		setUiEvent(true);
		Map sum = (Map) getBfpActivityContext().get("sum");
		sum.put("rn", "共计");
		String json = Jacksons.toJson(sum);
		addInitData("returnValue", json);
	}
	
	/**
	 * 自定义分页导出
	 * @throws BfpException
	 */
	@Override
	public void exportGrid() throws BfpException{
		// The exportCurrentPage system parameter is a comma-separated list of activity codes; when
		// this activity's code is listed, only the page on screen is exported unless the request
		// asks for all.
		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		boolean isCurrentPage = false;
		if(!StringUtils.isEmpty(settings)){
			isCurrentPage = Arrays.asList(settings.split(",")).contains(getMActivity().getCode());
		}
		
		boolean all = "all".equals(getParameter("exportPage"));
		boolean currentPage = "currentPage".equals(getParameter("exportPage"));
		// "currentPageForce" exports the current page whatever the system parameter says.
		if("currentPageForce".equals(getParameter("exportPage"))){
			isCurrentPage = true;
			currentPage = true;
		}
		
		String property = getParameter("property");
		property = property == null ? "" : property;
		// Grid settings cached for this property are reused; if none are cached, the model is
		// rebuilt from the property.
		JSONObject setting = (JSONObject) getBfpActivityContext().get(new StringBuilder("jqgridParams_").append(property).toString());
		if(setting == null){
			setting = getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property", property).get()));
		}
		
		Map tb = null;
		Page page = getPager();
		int cp = page.getCurrentPage();
		int ps = page.getPageSize();
		String dataKey = (String) setting.get("dataKey");
		// The cached grid list is kept so the finally block can put it back after the export query
		// replaces it.
		List oldList = (List) getBfpActivityContext().get(dataKey);
		try{
			// The current page is exported when the activity allows it, unless exportPage is
			// "all"; otherwise every row is queried again.
			if(isCurrentPage && ! (all && ! currentPage) ) {	// 导出当前页
			} else {
				// Page 0 with a page size of Integer.MAX_VALUE makes queryData load every row into
				// the context under dataKey.
				page.setCurrentPage(0);
				page.setPageSize(Integer.MAX_VALUE);
				page.autoCalculate();
				queryData();
			}
			List dataList = (List) getBfpActivityContext().get(dataKey);

			Map<String, Object> sum = (Map<String, Object>) getBfpActivityContext().get("sum");
			if (sum != null) {
				sum.put("statusStr", "共计");
				// The sum row is added to a copy, so the cached list is left unchanged.
				dataList = new ArrayList(dataList);
				dataList.add(sum);
			}
			
			tb = getJqGridJsonData(setting, dataList, page);
		} finally {
			// Runs even when the query fails, so the on-screen grid keeps its page, page size and
			// data.
			page.setCurrentPage(cp);
			page.setPageSize(ps);
			page.autoCalculate();
			getBfpActivityContext().put(dataKey, oldList);
		}
		
		// With a property, the sheet's class code becomes the class code plus "." plus the
		// property.
		String mClassCode = StringUtils.isEmpty(property) ? getMClassCode() : new StringBuilder(String.valueOf(getMClassCode())).append(".").append(property).toString();
		Map sheetData = getSheetData(getMActivity().getName(), mClassCode, setting, tb == null ? null : (List)tb.get("rows"));
		// The workbook is named after the activity code with a "_data" suffix and holds this one
		// sheet.
		String filePath = exportGrid(new StringBuilder(String.valueOf(getMActivityCode())).append("_data").toString(), 
									CollectionUtils.list(new Object[]{sheetData}));
		addInitData("exportFilePath", filePath);
	}
	
	/**
	 * Writes each sheet map to a new xlsx file under the temp directory, in its own uuid folder,
	 * and returns the file's URL under the host URL; any failure is rethrown as BfpException.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public String exportGrid(String fileName, List sheetDatas) throws BfpException {
		// A null or empty sheet list is rejected before any file is created.
		if(sheetDatas == null || sheetDatas.isEmpty()) throw new IllegalArgumentException("the parameter is invalid!");
		POIExcel tool = null;
		try {
			String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
			// A leading slash or backslash is removed because the value is appended straight after
			// the host's real path; for example "/tmp" becomes "tmp".
			tempfile = tempfile.startsWith("\\") || tempfile.startsWith("/") ? tempfile.substring(1) : tempfile;
			String filePath = new StringBuilder(String.valueOf(ServiceContext._singleton().getHostRealPath()))
																	.append(tempfile).append(File.separator)
																	.append(StringUtils.uuid()).append(File.separator)
																	.append(fileName).append(".xlsx")
																	.toString();

			tool = POIExcel._instance();
			tool.createExcel(filePath);
			
			Iterator it = sheetDatas.iterator();
			while(it.hasNext()){
				Map sheetData = (Map) it.next();
				String sheetName = (String) sheetData.get("sheetName");
				tool.createSheet(sheetName);
				Map setting = (Map) sheetData.get("setting");
				
				List colModel = (List) setting.get("colModelTemp");
				// Column widths and hidden flags are applied by column index, following the order
				// of colModelTemp.
				for (int i = 0; i < colModel.size(); i++) {
					Map model = (Map) colModel.get(i);
					if(model.get("width") != null){
						tool.setColumnWidthPX(i, NumberUtils.getInt(model.get("width")));
					}
					if(Boolean.TRUE.equals(model.get("hidden"))){
						tool.hideCol(i);
					}
				}
				
				List rows = (List) sheetData.get("rows");//data row
				// Row index i in the list is written to sheet row i; null rows and null cells are
				// skipped and leave blank cells.
				for (int i = 0; i < rows.size(); i++) {
					Map row = (Map) rows.get(i);
					if(row != null){
						List cells = (List) row.get("cells");
						String cellstyle = (String) row.get("cellstyle");
						for (int j = 0; j < cells.size(); j++) {
							Map cell = (Map) cells.get(j);
							if(cell != null){
								String style = cellstyle == null ? "" : cellstyle;
								// A cell's own style follows the row's cellstyle after a ';'; row
								// "a" with cell "b" gives "a;b", and no row style gives ";b".
								style = cell.get("style") == null ? style : new StringBuilder(String.valueOf(style)).append(";").append(cell.get("style")).toString();
								tool.setValue(i, j, cell.get("value"), style);
							}
						}
						
						tool.setRowStyle(i, (String) row.get("style"));
					}
				}
				boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
				if(protection){
					// Protected sheets use the password held in the "tkey" system parameter.
					String password = SystemParametersUtil.getInstance().getValue("tkey");
					tool.setSheetProtection(password);
				}
			}

			// Set once after all sheets are written, not once for each sheet.
			tool.setCreateFreezePane(4, 0, 4, 0);	//冻结列
			
			File file = tool.save();
			// The URL path is the file path minus the host's real path, with backslashes turned
			// into forward slashes.
			String url = file.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");
			return new StringBuilder(String.valueOf(ServiceContext._singleton().getHostUrl())).append("/")
						   .append(url.replace("\\", "/")).toString();
		} catch (Exception e) {
			e.printStackTrace();

			// Any failure is rethrown as BfpException with the original message and the caught
			// exception as its cause.
			throw new BfpException(e.getMessage(), e);
		} finally {
			try {
				// The tool is closed even after a failure; an error while closing is only printed,
				// so it never replaces the result or the exception.
				if(tool != null) tool.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

}
