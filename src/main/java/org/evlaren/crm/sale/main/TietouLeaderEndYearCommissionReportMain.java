/*
 * Produces a sales leader's year-end commission report for one project and year on top of
 * ReportJqMain: it declares the company, project and year conditions and the grid columns, then
 * runs one SQL statement that combines the project's yearly sales plan, signed amount, fully
 * paid-off amount, and each commission person's year-end amount due and amount settled.
 * getTableTitle stores a "sumSql" aggregate in the activity context. queryDataList reads it to
 * build the totals row and saves that row under "sum". getFooterData and exportGrid later read
 * "sum", so a query has to run before either of them is used. exportGrid writes the grid, with the
 * totals row appended, to an xlsx file under the host's temp directory and returns that file's
 * URL.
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
 * 销售主管 -- 年终计提报表
 */
public class TietouLeaderEndYearCommissionReportMain extends ReportJqMain {

	/**
	 * @see org.evlaren.report.base.ReportJqMain#setQeruySchemeParam()
	 * @throws org.evlaren.core.exception.BfpException
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void setQeruySchemeParam() throws BfpException {
		// The "component" parameter names the prompt being prepared; only the project prompt gets
		// the extra company filter.
		String component = this.getParameter("component");
		// Narrows the project prompt to projects of the company currently entered in the company
		// condition.
		if ("project".equals(component)) {
			String company = this.getParameter("company");
			if (!StringUtils.isEmpty(company)) {
				//拼接进查询条件前转义单引号
				this.getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder(" and ProjectVO.company.oid='").append(company.replace("'", "''")).append("' ").toString());
			} else {
				// With no company chosen, the clause still compares the company oid to null rather
				// than leaving projects unfiltered by company.
				this.getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid=null ");
			}
		}
		// The custom where clause goes into the context before the base method is called, so it is
		// already there when that method runs.
		super.setQeruySchemeParam();
	}


	/**
	 * @see org.evlaren.report.base.ReportJqMain#changeCompany()
	 * @throws org.evlaren.core.exception.BfpException
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void changeCompany() throws BfpException {
		// Marks the call as a UI event; the result goes back through addInitData rather than a
		// page reload.
		this.setUiEvent(true);
		String companyoid = this.getParameter("company");
		if (!StringUtils.isEmpty(companyoid)) {
			// The company is looked up among the CompanyVO objects cached under "company" in
			// initialData, matched by oid, so only companies already offered to the page can be
			// selected.
			Map initialdata = (Map)this.getBfpActivityContext().get("initialData");
			if (initialdata != null) {
				List list = (List)initialdata.get("company");
				CompanyVO company = null;
				if (list != null) {
					for (Object item : list) {
						// The instanceof check skips any entry in the cached list that is not a
						// CompanyVO.
						if (item instanceof CompanyVO && companyoid.equals(((CompanyVO)item).getOid())) {
							company = (CompanyVO)item;
							break;
						}
					}
				}
				// If no cached company matches, the current company stays unchanged and no
				// returnValue is added.
				if (company != null) {
					this.setCompany(company);
					this.addInitData("returnValue", true);
				}
			}
		}
	}

	
	/**
	 *  @see org.evlaren.report.base.ReportJqMain#getConditionList
	 */
	public List<ReportCondition> getConditionList(){
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		
		// This RelativeVariable configures the company combo box, which shows the name and submits
		// the oid.
		RelativeVariable variable = new RelativeVariable();
	
		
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
		// The default is the current company's oid, but a non-empty "companyCond" in the context
		// replaces it just below.
		condition.setDefalutValue(this.getCompany().getOid());
		condition.setAdvancedConditio(false);
		String companyCond = (String)this.getBfpActivityContext().get("companyCond");
		if (StringUtils.isNotEmpty(companyCond)) {
			condition.setDefalutValue(companyCond);
		}
		conditionList.add(condition);
		

		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setNullProperty(false);
		condition.setDataType((short)7);	
		// A fresh RelativeVariable is needed because the first one is still attached to the
		// company condition, and changing it would change that condition too.
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaSaleQuerty");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);	
		condition.setAdvancedConditio(false);
		condition.setMulti(false);
		conditionList.add(condition);


		// The year condition uses the "yyyy" format, so queryDataList receives a string of digits
		// only, which it checks before use.
		condition = new ReportCondition();
		condition.setProperty("year");
		condition.setLabel("查询年");
		condition.setAddWidth(true);
		condition.setNullProperty(false);
		condition.setDataType((short)6);
		condition.setFormat("yyyy");
		condition.setWidth(70);
		condition.setLabelWidth(60);
		conditionList.add(condition);
		return conditionList;
	}
	
	/**
	 *  @see org.evlaren.report.base.ReportJqMain#getTableTitle
	 */
	public List<ReportQueryTitle> getTableTitle() {
		String sumSql = "";
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		tt = new ReportQueryTitle();
		tt.setDisplay("全年签约任务金额");
		tt.setName("salePlanAmount");
		tt.setFormat("###,###.00");
		tt.setWidth(150);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("全年签约实际完成金额");
		tt.setName("saleRoomAmount");
		tt.setFormat("###,###.00");
		tt.setWidth(150);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("完成比例");
		tt.setName("saleRate");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("全年100%回款金额");
		tt.setName("salePayOffAmount");
		tt.setFormat("###,###.00");
		tt.setWidth(150);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("提成人");
		tt.setName("salesName");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("提成人岗位");
		tt.setName("gwName");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("年终应发20%");
		tt.setName("yearSalesCompleteAmount");
		tt.setFormat("###,###.00");
		tt.setDataType((short)7);
		tt.setWidth(150);
		list.add(tt);
		// Only the two year-end money columns are summed; each adds "sum(name) name," so sumSql
		// becomes "sum(yearSalesCompleteAmount)
		// yearSalesCompleteAmount,sum(yearSalesCompleteSettle) yearSalesCompleteSettle," before
		// the trailing comma is cut.
		sumSql = new StringBuilder(sumSql).append("sum(").append(tt.getName()).append(") ").append(tt.getName()).append(",").toString();
		
		tt = new ReportQueryTitle();
		tt.setDisplay("年终已发20%");
		tt.setName("yearSalesCompleteSettle");
		tt.setFormat("###,###.00");
		tt.setDataType((short)7);
		tt.setWidth(150);
		list.add(tt);
		sumSql = new StringBuilder(sumSql).append("sum(").append(tt.getName()).append(") ").append(tt.getName()).append(",").toString();
		if (sumSql.endsWith(",")) {
			sumSql = sumSql.substring(0, sumSql.length() - 1);
		}
		// Stored for queryDataList, which wraps the report SQL with this select list to get the
		// footer totals.
		this.getBfpActivityContext().put("sumSql", sumSql);
		return list;
	}

	/**
	 *  @see org.evlaren.report.base.ReportJqMain#queryDataList
	 */
	public List queryDataList(List<ReportQueryData> queryDataList)throws BfpException{
		//获取查询条件和分页对象
		String company = null;
		String project = null;
		String year = null;
		Page page = getPager();
		// Null or empty condition values are skipped and leave the variable null; if a property
		// appears more than once, the last non-empty value wins.
		if (null != queryDataList) {	
			for (Iterator<ReportQueryData> it = queryDataList.iterator(); it.hasNext();) {
				ReportQueryData qd = it.next();
				if (qd.getQueryValue() == null || "".equals(qd.getQueryValue())) {
					continue;
				}
				if ("company".equals(qd.getProperty())) {
					company = (String)qd.getQueryValue();
				} else if ("project".equals(qd.getProperty())) {
					project = (String)qd.getQueryValue();
				} else if ("year".equals(qd.getProperty())) {
					year = (String)qd.getQueryValue();
				}
			}
		}
		//拼接进SQL前转义单引号，年份只接受数字
		if (project != null) {
			// Single quotes are doubled because project is concatenated into the SQL text inside
			// quoted literals.
			project = project.replace("'", "''");
		}
		// Any year that is not all digits is dropped to null before it is concatenated into the
		// SQL.
		if (year != null && !year.matches("\\d+")) {
			year = null;
		}
		Map rs = new HashMap();
		// Starts from the chosen project row (xm) and left-joins four derived tables: jh (plan
		// lines of type 1 for the year), qy (signed amount of vouchers dated in the year), qkfq
		// (signed amount of sales whose collections reach the signed amount, with the last
		// collection in the year) and B (per person and position, due and settled year-end
		// amounts). B joins on 1=1, so each person row repeats the project figures. saleRate is a
		// percentage: plan 200 and signed 150 give 150*100/200 = 75.00, and a plan of zero or null
		// gives 0.
		String sql = new StringBuilder("Select jh.salePlanAmount,qy.saleRoomAmount").append(
				",(Case When isnull(jh.salePlanAmount,0) <> 0 then Convert(numeric(22,2),isnull(qy.saleRoomAmount,0) * 100.00 / isnull(jh.salePlanAmount,0)) else 0 End) as saleRate")
				.append(",qkfq.payOffAmount as salePayOffAmount,B.* ")
				.append("\tFrom TPROJECT xm ")
				.append(" \tLeft Join ( ")
				.append(" \t\tSelect jh.fproject,Sum(jhmx.fyear) as SalePlanAmount")
				.append(" \t\tfrom TProjectSalePlanLine jhmx ")
				.append(" \t\tInner Join TProjectSalePlan jh On jhmx.fparent = jh.fOid")
				.append(" \t\tWhere jh.fyear = ").append(year).append(" and jhmx.fsalePlanType = 1 ")
				.append("\t\tGroup by jh.fproject ")
				.append("\t) jh On xm.fOid = jh.fproject ")
				.append("\tLeft Join (  ")
				.append("\t\tSelect FPROJECT,Sum(FsaleRoomAmount) as saleRoomAmount ")
				.append("\t\tFrom TSUBSCRIBEV  ")
				.append("\t\tWhere fsaleVoucherType = 3 and fStatus = 3 and Year(fVoucherdate) = ").append(year).append(" ")
				.append("\t\tGroup by FPROJECT ")
				.append("\t) qy On xm.fOid = qy.fproject ")
				
				//回款完成
				.append("\tLeft Join (  ")
				.append("\t\tSelect xsd.FPROJECT,Sum(xsd.FsaleRoomAmount) as payOffAmount ")
				.append("\t\tFrom TSUBSCRIBEV xsd ")
				.append("\t\tInner Join (  ")
				.append("\t\t\tSelect skd.FROOM,skd.FSALEOPPORUNITY,Max(skmx.FCOLLECTIONDATE) as LastSKDate,Sum(skmx.FAMOUNT) as skAmount ")
				.append("\t\t\tFrom TSALEFINANCECOLLECTMAKE skd  ")
				.append("\t\t\tInner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent  ")
				.append("\t\t\tInner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid ")
				.append("\t\t\tWhere skd.FCOLLECTTYPE in (6,7) and skd.fStatus in (2,3) and kx.finExpenseProperty in (1,2,3,4,81) ")
				.append("\t\t\tGroup by skd.FROOM,skd.FSALEOPPORUNITY ")
				.append("\t\t) skxx On xsd.FROOM = skxx.FROOM and xsd.FSALEOPPORUNITY = skxx.FSALEOPPORUNITY ")
				.append("\t\tWhere xsd.fsaleVoucherType = 3 and xsd.fStatus = 3 and xsd.fproject = '").append(project).append("'  and skxx.skAmount >= xsd.FsaleRoomAmount and YEAR(skxx.LastSKDate) = ").append(year).append(" ")
				.append("\t\tGroup by xsd.FPROJECT ")
				.append("\t) qkfq On xm.fOid = qkfq.FPROJECT ")
				//提成人年终应发、已发金额
				.append("\tLeft Join \t( ")
				.append("\t\tSelect salesName,gwName,Sum(yearSalesCompleteAmount) as yearSalesCompleteAmount,Sum(yearSalesCompleteSettle) as yearSalesCompleteSettle ")
				.append("\t\tFrom ( ")
				.append("\t\t\tselect jsmx.FCOMMISSIONPERSON as salesName,gw.FFULLNAME as gwName,jsdetail.yearSalesCompleteAmount,jsdetail.yearSalesCompleteSettle ")
				.append("\t\t\tfrom TSUBSCRIBEV xsd ")
				.append("\t\t\tInner Join (  ")
				.append("\t\t\t\tSelect skd.FROOM,skd.FSALEOPPORUNITY,Max(skmx.FCOLLECTIONDATE) as LastSKDate,Sum(skmx.FAMOUNT) as skAmount ")
				.append("\t\t\t\tFrom TSALEFINANCECOLLECTMAKE skd ")
				.append("\t\t\t\tInner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent ")
				.append("\t\t\t\tInner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid ")
				.append("\t\t\t\tWhere skd.FCOLLECTTYPE in (6,7) and skd.fStatus in (2,3) and kx.finExpenseProperty in (1,2,3,4,81) and skd.fproject = '").append(project).append("' ")
				.append("\t\t\t\tGroup by skd.FROOM,skd.FSALEOPPORUNITY ")
				.append("\t\t\t) skxx On xsd.FROOM = skxx.FROOM and xsd.FSALEOPPORUNITY = skxx.FSALEOPPORUNITY ")
				.append("\t\t\tLeft Join TSUBSCRIBEV rg On xsd.fSrcVoucherOid = rg.fOid ")
				.append("\t\t\tInner Join TInternalCommissionCalcLine jsmx On xsd.fOid = jsmx.FCONTRACTOID ")
				
				.append("\t\t\tInner Join TSYSCORESTAFF xsy On jsmx.FCOMMISSIONPERSON = xsy.TNAME ")
				.append("\t\t\tInner Join TFIRMPOSITION gw On xsy.FFIRMPOSITION = gw.FOID  ")
				
				.append("\t\t\tInner Join TINTERNALCOMMISSIONCALC js On jsmx.fParent = js.fOid and js.fStatus = 3 and js.FCOMMISSIONPOSITION = 2 ")
				
				//配置单 要 年终计提类型  计算结果是应送  和  已送
				.append("\t\t\tInner Join ( ")
				.append("\t\t\t\tSelect FCOMMISSIONOID, ")
				.append("\t\t\t\tSum(Case FCOMMISSIONCONDITION When 7 then FSHOULDCOMMISSIONVALUE else 0 End) as yearSalesCompleteAmount , ")
				.append("\t\t\t\tSum(Case FCOMMISSIONCONDITION When 7 then isnull(settle.settleAmount,0) else 0 End) as yearSalesCompleteSettle ")
				.append("\t\t\t\tFrom TInternalCommissionCalcDetailLine detail ")
				
				.append("\t\t\t\tLeft Join ( ")
				.append("\t\t\t\t\tSelect FCALCDETAILOID,Sum(FSETTLEAMOUNT) as settleAmount ")
				.append("\t\t\t\t\tFrom TInternalCommissionSettleLine ")
				.append("\t\t\t\t\tGroup by FCALCDETAILOID ")
				.append("\t\t\t\t) settle On detail.fOid = settle.FCALCDETAILOID ")
				
				.append("\t\t\t\tGroup by FCOMMISSIONOID ")
				.append("\t\t\t) jsdetail On jsmx.fOid = jsdetail.FCOMMISSIONOID ")
				

				.append("\t\t\tWhere xsd.fsaleVoucherType = 3 and xsd.fStatus = 3 and xsd.FPROJECT = '").append(project).append("' and YEAR(skxx.LastSKDate) = ").append(year).append(" and skxx.skAmount >= xsd.FsaleRoomAmount ")
				.append("\t\t) A ")   
				.append("\t\tGroup by salesName,gwName ")
				.append("\t) B On 1=1 ")
				.append("\tWhere xm.fOid = '").append(project).append("' ")
				.toString();
		
		//用于查询
		BfpDao dao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",getLoginNo());
		// The full, unpaged result is fetched only to count rows for the pager.
		List ds = findBySQL(sql);
		rs.put("totalNumber", ds.size());
		String sumSql = (String)this.getBfpActivityContext().get("sumSql");
		IBfpDao dom = (IBfpDao)BeanFactoryUtil._singleton().getBean("bfpDao");
		// The report SQL becomes a subquery named tb, and the stored sumSql aggregates over it;
		// the single result row is the totals row.
		List sumMap = dom.findBySQL(new StringBuilder("select ").append(sumSql).append(" from (").append(sql).append(") tb ").toString(), true);
		if (sumMap.size() > 0) {
			rs.put("sum", sumMap.get(0));
		}
		//汇总
		getBfpActivityContext().put("sum", rs.get("sum"));
		// The paged fetch orders by gwName and uses the pager's current page and size.
		List data = dao.findBySQLPage(sql, " gwName ", page.getPageSize(), page.getCurrentPage());
			
		rs.put("rows", data);
		// totalNumber falls back to 0 when no count was stored.
		int totalNumber = rs != null && rs.get("totalNumber") != null ? ((Integer)rs.get("totalNumber")).intValue() : 0;
		page.setTotalNumber(totalNumber);//设置分页数据总条数，这样就能在页面显示总页数
		// autoCalculate derives the page count from the total set just above and the page size.
		page.autoCalculate();//根据总条数和每页显示条对象，自动算出总页数
		List list = rs == null ? null : (List)rs.get("rows");
		return list;
	}
	
	/**
	 *  表格配置：显示合计行和行号，不可多选
	 */
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		// Starts from the base grid settings and only overrides the footer, selection and
		// row-number options.
		JSONObject setting = super.getJqGridModel(params);
		setting.put("footer", true);
		setting.put("multiselect", false);
		setting.put("rownumWidth", 50);
		setting.put("rownumbers", true);
		return  setting;
	}

	/**
	 *  列表一页显示的数据条数
	 */
	public int getPageSize(){
		// 100 rows per page; exportGrid temporarily replaces the pager size when it exports every
		// row.
		return 100;
	}
	
	/** 
	 * 查询footer的合计数据方法 -- uievent
	 */
	@SuppressWarnings("unchecked")
	public void getFooterData() {
		this.setUiEvent(true);
		// Reads the totals row saved by the last queryDataList call.
		Map sum = (Map)this.getBfpActivityContext().get("sum");
		// The label goes under "rn", the row-number column shown because rownumbers is enabled.
		sum.put("rn", "共计");
		String json = Jacksons.toJson(sum);
		this.addInitData("returnValue", json);
	}
	
	
	/**
	 *  导出表格数据（含合计行）到Excel
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void exportGrid() throws BfpException {
		// "exportCurrentPage" holds comma-separated activity codes; listing this activity's code
		// makes export default to the current page only.
		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		boolean isCurrentPage = false;
		if (!StringUtils.isEmpty(settings)) {
			isCurrentPage = Arrays.asList(settings.split(",")).contains(this.getMActivity().getCode());
		}
		boolean all = "all".equals(this.getParameter("exportPage"));
		boolean currentPage = "currentPage".equals(this.getParameter("exportPage"));
		// "currentPageForce" exports the current page even when the activity is not listed.
		if ("currentPageForce".equals(this.getParameter("exportPage"))) {
			isCurrentPage = true;
			currentPage = true;
		}
		String property = this.getParameter("property");
		property = property == null ? "" : property;
		JSONObject setting = (JSONObject)this.getBfpActivityContext().get(new StringBuilder("jqgridParams_").append(property).toString());
		// Rebuilds the grid settings when the cached entry for this property is missing from the
		// context.
		if (setting == null) {//为防止各种原因被清除导致为null
			setting = getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property", property).get()));
		}
		Map tb = null;
		Page page = this.getPager();
		int cp = page.getCurrentPage();
		int ps = page.getPageSize();
		String dataKey = (String)setting.get("dataKey");
		// The grid's stored list is kept so it can be put back after the export query replaces it.
		List oldList = (List)this.getBfpActivityContext().get(dataKey);
		try {
			// Re-queries every row unless the activity is listed and the request is not "all". An
			// unlisted activity, or exportPage "all", leads to a full query; a listed activity
			// with "currentPage" reuses the rows already in the context.
			if (!isCurrentPage || (all && !currentPage)) {//只需要当前页的返回当前页数据，否则返回全部数据
				page.setCurrentPage(0);
				// Page 0 with a size of Integer.MAX_VALUE makes the paged query return every row
				// in one page.
				page.setPageSize(Integer.MAX_VALUE);
				page.autoCalculate();
				// queryData refreshes both the list under dataKey and the "sum" totals before they
				// are read below.
				queryData();
			}
			List dataList = (List)this.getBfpActivityContext().get(dataKey);
			Map sum = (Map)this.getBfpActivityContext().get("sum");
			if (sum != null) {
				// The totals map is copied so the "共计" label under salesName does not change the
				// "sum" map that getFooterData reads.
				sum = new HashMap(sum);
				sum.put("salesName", "共计");
				// The sum row is appended to a copy of the list in the context, so the totals row
				// stays out of the grid's stored list.
				dataList = new ArrayList(dataList);
				dataList.add(sum);
			}
			tb = getJqGridJsonData(setting, dataList, page);//获取表格数据
		} finally {
			// Restoring the pager and the stored list in finally keeps the on-screen grid
			// unchanged, even if the export query fails.
			page.setCurrentPage(cp);
			page.setPageSize(ps);
			page.autoCalculate();
			this.getBfpActivityContext().put(dataKey, oldList);
		}
		// When a property is given, it is appended to the class code after a dot so the sheet uses
		// that grid's configuration.
		String mClassCode = StringUtils.isEmpty(property) ? this.getMClassCode() : new StringBuilder(String.valueOf(this.getMClassCode())).append(".").append(property).toString();
		Map sheetData = this.getSheetData(this.getMActivity().getName(), mClassCode, setting, tb == null ? null : (List)tb.get("rows"));
		// A single sheet is exported, and the file name is the activity code followed by "_data".
		String filePath = exportGrid(new StringBuilder(String.valueOf(this.getMActivityCode())).append("_data").toString(), CollectionUtils.list(new Object[]{sheetData}));
		//导出完毕
		this.addInitData("exportFilePath", filePath);
	}
	
	/**
	 * 导出表格数据（在子类中调用，进行相关设置后，调用此方法进行导出）
	 * @param List<Map[key=setting,value=表格的配置信息]，[key=rows,value=List[Map[key=cells,value=List]]]>> sheetDatas 
	 * @return String
	 * @throws BfpException
	 */
	public String exportGrid(String fileName, List sheetDatas) throws BfpException {
		// A null or empty sheet list throws IllegalArgumentException before any file is created.
		if (sheetDatas == null || sheetDatas.isEmpty()) {
			throw new IllegalArgumentException("the parameter is invalid!");
		}
		POIExcel tool = null;
		try {
			String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
			// One leading slash or backslash is removed so the temp dir is joined onto the host's
			// real path as a relative segment.
			tempfile = !tempfile.startsWith("\\") && !tempfile.startsWith("/") ? tempfile : tempfile.substring(1);
			// Each export goes into its own uuid-named directory, so files with the same name from
			// different exports do not overwrite each other.
			String filePath = new StringBuilder(String.valueOf(ServiceContext._singleton().getHostRealPath())).append(tempfile).append(File.separator).
					append(StringUtils.uuid()).append(File.separator).append(fileName).append(".xlsx").toString();
			tool = POIExcel._instance();
			tool.createExcel(filePath);
			Iterator it = sheetDatas.iterator();
			while (it.hasNext()) {
				Map sheetData = (Map)it.next();
				String sheetName = (String)sheetData.get("sheetName");
				tool.createSheet(sheetName);	
				Map setting = (Map)sheetData.get("setting");
				// Column settings come from "colModelTemp", and list index i is used as the sheet
				// column index, matching the cell index j below.
				List colModel = (List)setting.get("colModelTemp");
				for (int i = 0; i < colModel.size(); i ++) {//设置列宽，隐藏列
					Map model = (Map)colModel.get(i);
					if (model.get("width") != null) {
						tool.setColumnWidthPX(i, NumberUtils.getInt(model.get("width")));
					};
					if (Boolean.TRUE.equals(model.get("hidden"))) {
						tool.hideCol(i);
					}
				}
				
				List rows = (List)sheetData.get("rows");
				// The row's list index is its sheet row index; a null entry leaves that sheet row
				// empty.
				for (int i = 0; i < rows.size(); i ++) {
					Map row = (Map)rows.get(i);
					if (row != null) {
						List cells = (List)row.get("cells");
						String cellstyle = (String)row.get("cellstyle");
						for (int j = 0; j < cells.size(); j ++) {
							Map cell = (Map)cells.get(j);
							if (cell != null) {
								String style = cellstyle == null ? "" : cellstyle;
								// Cell style is the row's cellstyle followed by the cell's own
								// style, joined with ";".
								style = cell.get("style") == null ? style : new StringBuilder(style).append(";").append(cell.get("style")).toString();
								tool.setValue(i, j, cell.get("value"), style);
							}
						}
						tool.setRowStyle(i, (String)row.get("style"));
					}
				}			
				boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
				if (protection) {
					// Protection uses the password held in the "tkey" system parameter.
					String password = SystemParametersUtil.getInstance().getValue("tkey");
					tool.setSheetProtection(password);
				}
			}
			// The freeze pane is set once, after every sheet has been filled.
			tool.setCreateFreezePane(4, 0, 4, 0);//设置冻结窗格
			File file = tool.save();
			// The host's real path is stripped from the saved file's absolute path, backslashes
			// become slashes, and the host URL is prefixed to form a downloadable link.
			String url = file.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");
			return new StringBuilder(String.valueOf(ServiceContext._singleton().getHostUrl())).append("/").append(url.replace("\\", "/")).toString();
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure is rethrown as BfpException with the original error as its cause.
			throw new BfpException(e.getMessage(), e);
		} finally {
			// The tool is closed even when export fails, and a failure in close is only printed so
			// it cannot replace the method's result or exception.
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
