/*
 * Serves a paged grid report of sales contracts with their loan amounts, bank and loan-stage
 * dates, and exports it to an xlsx file. getConditionList defines the filter fields, and
 * getTableTitle defines the columns and stores a sum-select fragment under "sumSql" in the
 * activity context. queryDataList reads the filter values, builds one SQL statement and runs it
 * three times: a full fetch for the row count, a totals query over "sumSql", and a fetch of the
 * current page ordered by roomName. The totals are stored under "sum" for getFooterData and
 * exportGrid, so getTableTitle must run before queryDataList, and queryDataList before those two.
 * exportGrid can re-run the query over all rows with a widened pager, appends a totals row, writes
 * the workbook and restores the pager and grid data afterwards.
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

public class JunruiLoanInfoDetailReportMain extends ReportJqMain {

	@Override
	public void setQeruySchemeParam()  throws BfpException {
		String component = this.getParameter("component");
		String project = this.getParameter("project");
		if("project".equals(component)) {
			String company = this.getParameter("company");
			if(!StringUtils.isEmpty(company)) {
				// Single quotes are doubled so the oid stays inside the quoted literal of the
				// fragment.
				this.getBfpActivityContext().put("promptParamCustomWhere"," and ProjectVO.company.oid='"+company.replace("'", "''")+"' ");
			}else {
				// With no company chosen, a condition comparing against null is still set instead
				// of leaving the fragment unset.
				this.getBfpActivityContext().put("promptParamCustomWhere"," and ProjectVO.company.oid=null ");
			}
		}else if("building".equals(component)) {
			if(!StringUtils.isEmpty(project)) {
				this.getBfpActivityContext().put("promptParamCustomWhere"," and BuildingVO.project.oid='"+project.replace("'", "''")+"' ");
			}
		}else if("projectStages".equals(component)) {
			if(!StringUtils.isEmpty(project)) {
				this.getBfpActivityContext().put("promptParamCustomWhere"," and ProjectStagesVO.parent.oid='"+project.replace("'", "''")+"' ");
			}
		}
		// The base call comes last so it runs with the fragment already placed in the context.
		super.setQeruySchemeParam();
	}
	
	@Override
	public void changeCompany() throws BfpException {
		this.setUiEvent(true);
		String companyoid = this.getParameter("company");
		if(!StringUtils.isEmpty(companyoid)){
			Map initialdata = (Map) this.getBfpActivityContext().get("initialData");
			if(initialdata != null){
				List list = (List) initialdata.get("company");
				CompanyVO company = null;
				if(list != null){
					for(Object item : list){
						if(item instanceof CompanyVO){
							Object oid = ((CompanyVO) item).getOid();
							// The oid is compared with Object.equals, so only an oid equal to the
							// request string matches; the first match wins.
							if(oid != null && oid.equals(companyoid)){
								company = (CompanyVO) item;
								break;
							}
						}
					}
				}
				if(company != null){
					this.setCompany(company);
					this.addInitData("returnValue", true);
				}
			}
		}
	}

	/**
	 * Builds ten filter conditions in display order; each property name must equal a name that
	 * queryDataList reads, or that filter is silently ignored.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		// This first RelativeVariable serves only the company combo; each later combo gets a new
		// instance so their settings are not shared.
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
		// The current company is the default, replaced below when "companyCond" in the context
		// holds a non-empty value.
		condition.setDefalutValue(this.getCompany().getOid());
		condition.setAdvancedConditio(false);

		String companyCond = (String) this.getBfpActivityContext().get("companyCond");
		if(StringUtils.isNotEmpty(companyCond)){
			condition.setDefalutValue(companyCond);
		}
		conditionList.add(condition);

		//项目
		condition = new ReportCondition();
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
		// The project is single-select, but its value is still passed through a comma-to-IN
		// conversion in queryDataList.
		condition.setMulti(false);
		conditionList.add(condition);


		//分区
		condition = new ReportCondition();
		condition.setProperty("projectStages");
		condition.setLabel("分区");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectStagesQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		// Stages and buildings accept several values; the comma-joined string becomes an IN list
		// in queryDataList.
		condition.setMulti(true);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		//楼座
		condition = new ReportCondition();
		condition.setProperty("building");
		condition.setLabel("楼座");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setMulti(true);
		variable.setQuerySchema("BuildingQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		//客户
		condition = new ReportCondition();
		condition.setProperty("customerName");
		condition.setLabel("客户");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		//房号
		condition = new ReportCondition();
		condition.setProperty("roomName");
		condition.setLabel("房号");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		//认购日期起始
		condition = new ReportCondition();
		condition.setProperty("subBegin");
		condition.setLabel("认购日期起始");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		// The four date bounds are advanced conditions with yyyy-MM-dd format, the same text form
		// the SQL compares against.
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		//认购日期截止
		condition = new ReportCondition();
		condition.setProperty("subEnd");
		condition.setLabel("认购日期截止");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		//签约日期起始
		condition = new ReportCondition();
		condition.setProperty("saleBegin");
		condition.setLabel("签约日期起始");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(true);
		String bgdateCond = (this.getBfpActivityContext().get("bgdateCond") != null) ? (String) this.getBfpActivityContext().get("bgdateCond") : "";
		conditionList.add(condition);
		//签约日期截止
		condition = new ReportCondition();
		condition.setProperty("saleEnd");
		condition.setLabel("签约日期截止");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(true);
		String enddateCond = (this.getBfpActivityContext().get("enddateCond") != null) ? (String) this.getBfpActivityContext().get("enddateCond") : "";
		conditionList.add(condition);
		return conditionList;
	}

	/**
	 * Defines the grid columns in display order; each name must equal a column alias in the query
	 * of queryDataList.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		String sumSql = "";
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();

		ReportQueryTitle tt = new ReportQueryTitle();

		tt = new ReportQueryTitle();
		tt.setDisplay("客户姓名");
		tt.setName("customerName");
		tt.setWidth(80);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("房号");
		tt.setName("roomName");
		tt.setWidth(120);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("面积");
		tt.setName("buildArea");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		// Only buildArea, saleRoomAmount and loanAmount are summed, so sumSql becomes
		// "sum(buildArea) buildArea,sum(saleRoomAmount) saleRoomAmount,sum(loanAmount)
		// loanAmount".
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

		tt = new ReportQueryTitle();
		tt.setDisplay("单价");
		tt.setName("saleBuildPrice");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("总合同价款");
		tt.setName("saleRoomAmount");
		tt.setDataType((short) 1);
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

		tt = new ReportQueryTitle();
		tt.setDisplay("贷款金额");
		tt.setName("loanAmount");
		tt.setDataType((short) 1);
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

		tt = new ReportQueryTitle();
		tt.setDisplay("认购日期");
		tt.setName("subDate");
		tt.setWidth(80);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("签约日期");
		tt.setName("saleDate");
		tt.setWidth(80);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("预售证取得时间");
		tt.setName("fplanBrowDate");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("网签时间");
		tt.setName("fnetSignDate");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("楼盘准入时间");
		tt.setName("fplanCompleteDate");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("移交资料时间");
		tt.setName("yjzlDate");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("待放款时间");
		tt.setName("dfkDate");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("按揭放款时间");
		tt.setName("yfkDate");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("按揭银行");
		tt.setName("bankName");
		tt.setWidth(150);
		list.add(tt);


		// Drops the trailing comma so the fragment can follow "select" directly.
		if(sumSql.endsWith(",")){
			sumSql = sumSql.substring(0, sumSql.length()-1);
		}
		// Stored in the context because queryDataList reads it back from there.
		this.getBfpActivityContext().put("sumSql", sumSql);
		return list;
	}

	/**
	 * Builds and runs the report query from the filter values, stores the totals under "sum", sets
	 * the pager total and returns only the rows of the current page.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		// ===========处理查询条件
		String company = null;
		String project = null;
		String projectStages = null;
		String building = null;
		String customerName = null;
		String roomName = null;
		String subBegin = null;
		String subEnd = null;
		String saleBegin = null;
		String saleEnd = null;

		Page page = this.getPager();

		if (queryDataList != null) {
			Iterator<ReportQueryData> it = queryDataList.iterator();
			while (it.hasNext()) {
				ReportQueryData qd = it.next();
				// Null or empty values are skipped, so their variables stay null and produce no
				// condition below.
				if (qd.getQueryValue() != null && !"".equals(qd.getQueryValue())) {
					if ("company".equals(qd.getProperty())) {
						company = (String) qd.getQueryValue();
					} else if("project".equals(qd.getProperty())){
						project = (String) qd.getQueryValue();
					} else if("projectStages".equals(qd.getProperty())){
						projectStages = (String) qd.getQueryValue();
					} else if("building".equals(qd.getProperty())){
						building = (String) qd.getQueryValue();
					} else if("customerName".equals(qd.getProperty())){
						customerName = (String) qd.getQueryValue();
					} else if("roomName".equals(qd.getProperty())){
						roomName = (String) qd.getQueryValue();
					} else if("subBegin".equals(qd.getProperty())){
						subBegin = (String) qd.getQueryValue();
					} else if("subEnd".equals(qd.getProperty())){
						subEnd = (String) qd.getQueryValue();
					} else if("saleBegin".equals(qd.getProperty())){
						saleBegin = (String) qd.getQueryValue();
					} else if("saleEnd".equals(qd.getProperty())){
						saleEnd = (String) qd.getQueryValue();
					}
				}
			}
		}
		Map rs = new HashMap();

		// With no project chosen, rows are limited to the projects the function returns for the
		// user's code; this condition is used both in the pay-plan subquery and in the main where
		// clause.
		String projectCond = StringUtils.isEmpty(project) ?" (select foid from getProjectAuthorizeTable('"+this.getUser().getCode()+"')) ":StringUtils.commaStrToSqlInValue(project);
		String projectStagesCond = StringUtils.isEmpty(projectStages)?"":" and lz.FPROJECTSTAGES in "+StringUtils.commaStrToSqlInValue(projectStages);
		// Each optional filter becomes an " and ..." fragment, or an empty or blank string when
		// unset, so they can be appended one after another.
		String buildingCond = StringUtils.isEmpty(building)?" ":" and lz.fOid in "+StringUtils.commaStrToSqlInValue(building);
		String customerNameCond = StringUtils.isEmpty(customerName)?"":" and xsd.fsaleOpporunityDesc like '%"+customerName.replace("'", "''")+"%'";
		String roomNameCond = StringUtils.isEmpty(roomName)?"":" and fw.fname like '%"+roomName.replace("'", "''")+"%'";
		// Dates are compared as yyyy-MM-dd text, where text order equals date order; both bounds
		// are inclusive, e.g. subBegin "2020-01-01" keeps a subscription dated that same day.
		String subBeginC = StringUtils.isEmpty(subBegin)?"":" and Convert(varchar,rg.fVoucherdate,23) >='"+subBegin.replace("'", "''")+"'";
		String subEndC = StringUtils.isEmpty(subEnd)?"":" and Convert(varchar,rg.fVoucherdate,23) <='"+subEnd.replace("'", "''")+"'";
		String saleBeginC = StringUtils.isEmpty(saleBegin)?"":" and Convert(varchar,xsd.fVoucherdate,23) >='"+saleBegin.replace("'", "''")+"'";
		String saleEndC = StringUtils.isEmpty(saleEnd)?"":" and Convert(varchar,xsd.fVoucherdate,23) <='"+saleEnd.replace("'", "''")+"'";

		// Each row is a contract record (voucher type 3, status 2 or 3) restricted to the listed
		// payment-mode types. rg adds the matching subscription date for the same room and
		// opportunity, and jh sums the qualifying pay-plan amounts per room and opportunity,
		// keeping the highest bank name. yjzl, dfk and yfk each take the newest completed service
		// form per sale voucher (ROW_NUMBER with date descending, rowNum = 1) whose schedule name
		// contains the given stage text.
		String sql = "Select xsd.fsaleOpporunityDesc as customerName,fw.fName as roomName,xsd.FBUILDAREA as buildArea,xsd.FsaleBuildPrice as saleBuildPrice,xsd.FsaleRoomAmount as saleRoomAmount, "
				+ "\tjh.loanAmount,Convert(varchar,rg.fVoucherdate,23) as subDate,Convert(varchar,xsd.fVoucherdate,23) as saleDate, "
				+ "\tConvert(varchar,lz.fplanBrowDate,23) as fplanBrowDate,Convert(varchar,xsd.fnetSignDate,23) as fnetSignDate,Convert(varchar,lz.fplanCompleteDate,23) as fplanCompleteDate, "
				+ "\tConvert(varchar,yjzl.fVoucherDate,23) as yjzlDate,Convert(varchar,dfk.fVoucherDate,23) as dfkDate,Convert(varchar,yfk.fVoucherDate,23) as yfkDate, "
				+ "\tjh.bankName from TSUBSCRIBEV xsd Inner Join TROOM fw On xsd.FROOM = fw.fOid Inner Join TBUILDING lz On fw.FBUILDING = lz.fOid Inner Join TPaymentMode fkfs On xsd.FPAYMENTMODE = fkfs.fOid Left Join TSUBSCRIBEV rg On xsd.FROOM = rg.FROOM and xsd.FSALEOPPORUNITY = rg.FSALEOPPORUNITY and rg.fsaleVoucherType = 2 and rg.fStatus = 8 Left Join ( "
				+ "\tSelect a.froom,a.fsaleOpporunity,Sum(a.FAMOUNT) as loanAmount,Max(ISNULL(yh.fName,'')) as bankName "
				+ "\tFrom TSalePayPlan a "
				+ "\tInner Join TMONEYNAME kx On a.fmoneyName = kx.fOid "
				+ "\tLeft Join TBANK yh On a.fbank = yh.fOid "
				+ "\tWhere a.FPROJECT in "+projectCond+" and kx.finExpenseProperty in (2,3) "
				+ "\tGroup by a.froom,a.fsaleOpporunity "
				+ ") jh On xsd.FROOM = jh.froom and xsd.FSALEOPPORUNITY = jh.fsaleOpporunity "
				+ "Left Join ( "
				+ "\tSelect ROW_NUMBER () Over (Partition by kf.FSALEVOUCHER Order by kf.fVoucherDate desc) as rowNum,kf.FSALEVOUCHER,kf.fVoucherDate "
				+ "\tFrom TCustomerServiceForm kf "
				+ "\tInner Join TSCHEDULEMAINTAIN jd on kf.FSCHEDULE = jd.fOid "
				+ "\tWhere kf.FSERVICESTATUS = 3 and jd.fName like '%移交资料%' "
				+ ") yjzl On xsd.fOid = yjzl.FSALEVOUCHER and yjzl.rowNum = 1 "
				+ "Left Join ( "
				+ "\tSelect ROW_NUMBER () Over (Partition by kf.FSALEVOUCHER Order by kf.fVoucherDate desc) as rowNum,kf.FSALEVOUCHER,kf.fVoucherDate "
				+ "\tFrom TCustomerServiceForm kf "
				+ "\tInner Join TSCHEDULEMAINTAIN jd on kf.FSCHEDULE = jd.fOid "
				+ "\tWhere kf.FSERVICESTATUS = 3 and jd.fName like '%待放款%' "
				+ ") dfk On xsd.fOid = dfk.FSALEVOUCHER and dfk.rowNum = 1 "
				+ "Left Join ( "
				+ "\tSelect ROW_NUMBER () Over (Partition by kf.FSALEVOUCHER Order by kf.fVoucherDate desc) as rowNum,kf.FSALEVOUCHER,kf.fVoucherDate "
				+ "\tFrom TCustomerServiceForm kf "
				+ "\tInner Join TSCHEDULEMAINTAIN jd on kf.FSCHEDULE = jd.fOid "
				+ "\tWhere kf.FSERVICESTATUS = 3 and jd.fName like '%已放款%' "
				+ ") yfk On xsd.fOid = yfk.FSALEVOUCHER and yfk.rowNum = 1 "
				+ "Where xsd.FPROJECT in "+projectCond+" and xsd.fsaleVoucherType = 3 and xsd.fStatus in (2,3) and fkfs.FTYPE in (2,3,4)"+projectStagesCond+buildingCond+customerNameCond+roomNameCond+subBeginC+subEndC+saleBeginC+saleEndC;

		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
		System.out.println(sql);
		// The full result is loaded only to count it; this count is what the pager receives.
		List ds = this.findBySQL(sql);
		rs.put("totalNumber", ds.size());

		String sumSql = (String) this.getBfpActivityContext().get("sumSql");
		IBfpDao dom = (IBfpDao) BeanFactoryUtil._singleton().getBean("bfpDao");
		// Totals are computed over the same query wrapped as derived table tb, so they cover all
		// filtered rows, not just one page.
		List sumMap = dom.findBySQL("select "+sumSql + " from (" + sql + ") tb ", true);
		if (sumMap.size() > 0) {
			rs.put("sum", sumMap.get(0));
		}
		// Stored even when no totals row came back, so getFooterData and exportGrid read whatever
		// was last computed.
		this.getBfpActivityContext().put("sum", rs.get("sum"));

		// Fetches one page ordered by roomName, using the pager's size and current page.
		List data = dao.findBySQLPage(sql, " roomName ", page.getPageSize(), page.getCurrentPage());
		rs.put("rows", data);
		int totalNumber = rs!=null&&rs.get("totalNumber")!=null ? ((Integer)rs.get("totalNumber")).intValue():0;
				page.setTotalNumber(totalNumber);
				// autoCalculate runs after the total is set so page counts reflect this query.
				page.autoCalculate();
				List list = rs==null?null:(List)rs.get("rows");

		return list;
	}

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
	 * Returns the stored totals as JSON for the grid footer, with its label placed under the "rn"
	 * key; it needs a non-null "sum" in the context and writes the label into that stored map
	 * itself.
	 */
	public void getFooterData() {
		this.setUiEvent(true);

		Map sum = (Map) this.getBfpActivityContext().get("sum");
		sum.put("rn", "共计");
		String json = Jacksons.toJson(sum);
		this.addInitData("returnValue", json);
	}

	@Override
	@SuppressWarnings("rawtypes")
	public void exportGrid() throws BfpException {
		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		boolean isCurrentPage = false;
		if(!StringUtils.isEmpty(settings))
			isCurrentPage = Arrays.asList(settings.split(",")).contains(this.getMActivity().getCode());

		boolean all = "all".equals(this.getParameter("exportPage"));
		boolean currentPage = "currentPage".equals(this.getParameter("exportPage"));
		// "currentPageForce" sets both flags, so the re-query below is always skipped.
		if("currentPageForce".equals(this.getParameter("exportPage"))){//强制导出当前页
			isCurrentPage = true;
			currentPage = true;
		}
		String property = this.getParameter("property");
		property = property == null ?"" : property;
		JSONObject setting = (JSONObject) this.getBfpActivityContext().get("jqgridParams_"+property);
		if(setting == null){
			setting = this.getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property", property).get()));
		}
		Map tb = null;
		Page page = this.getPager();
		int cp = page.getCurrentPage();
		int ps = page.getPageSize();
		String dataKey = (String) setting.get("dataKey");
		// The grid's current data is kept so the finally block can put it back after a full
		// re-query replaces it.
		List oldList = (List) this.getBfpActivityContext().get(dataKey);
		try{
			//查询全部数据再导出
			if(!isCurrentPage || (all && !currentPage)){
				// Page 0 with size Integer.MAX_VALUE makes queryData return every filtered row in
				// one page.
				page.setCurrentPage(0);
				page.setPageSize(Integer.MAX_VALUE);
				page.autoCalculate();
				queryData();//重新生成grid的数据
			}
			List dataList = (List) this.getBfpActivityContext().get(dataKey);
			Map sum = (Map) this.getBfpActivityContext().get("sum");
			if (sum != null) {
				// Both the totals map and the row list are copied, so appending the "共计" totals
				// row does not change the stored context values.
				sum = new HashMap(sum);
				sum.put("customerName", "共计");
				dataList = new ArrayList(dataList);
				dataList.add(sum);
			}
			tb = this.getJqGridJsonData(setting, dataList, page);
		}finally{
			// Restores the pager and grid data even if the query fails, so the on-screen grid
			// keeps its page.
			page.setCurrentPage(cp);
			page.setPageSize(ps);
			page.autoCalculate();
			this.getBfpActivityContext().put(dataKey, oldList);
		}
		// A property suffix on the class code selects the column settings of that sub-grid.
		final String mClassCode = StringUtils.isEmpty(property) ? this.getMClassCode() : this.getMClassCode()+"."+property;

		final Map sheetData = getSheetData(this.getMActivity().getName(), mClassCode, setting, tb == null?null:(List)tb.get("rows"));

		// The workbook is named after the activity code plus "_data", and its access URL is
		// returned to the page.
		final String filePath = this.exportGrid(this.getMActivityCode()+"_data",CollectionUtils.list(sheetData));
		this.addInitData("exportFilePath", filePath);
	}

	// 将各sheet数据写入Excel文件，返回文件的访问地址
	public String exportGrid(String fileName,List sheetDatas) throws BfpException{
		// A null or empty sheet list is rejected before any file is created.
		if(sheetDatas == null || sheetDatas.isEmpty()) throw new IllegalArgumentException("the parameter is invalid!");

		POIExcel tool = null;
		try {
			String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
			// One leading slash or backslash is removed so the directory joins the host's real
			// path without a doubled separator.
			tempfile = !tempfile.startsWith("\\") && !tempfile.startsWith("/") ? tempfile : tempfile.substring(1);
			// A fresh uuid folder per export keeps concurrent exports with the same file name from
			// overwriting each other.
			String filePath = ServiceContext._singleton().getHostRealPath() + tempfile +File.separator+ StringUtils.uuid()+File.separator+fileName + ".xlsx";
			tool = POIExcel._instance();
			tool.createExcel(filePath);
			Iterator it = sheetDatas.iterator();
			while(it.hasNext()){
				Map sheetData = (Map) it.next();
				String sheetName = (String) sheetData.get("sheetName");
				tool.createSheet(sheetName);
				Map setting = (Map) sheetData.get("setting");
				List colModel = (List) setting.get("colModelTemp");
				// Column widths and hidden flags come from "colModelTemp"; its index i is the same
				// column index used for the cells below.
				for (int i = 0; i < colModel.size(); i++) {
					Map model = (Map) colModel.get(i);
					if(model.get("width") != null)tool.setColumnWidthPX(i, NumberUtils.getInt(model.get("width")));//设置宽度
					if(Boolean.TRUE.equals(model.get("hidden")))tool.hideCol(i);//隐藏列
				}
				List rows = (List) sheetData.get("rows");
				// List index i is the sheet row index, so a null row leaves that row blank instead
				// of shifting later rows up.
				for (int i = 0; i < rows.size(); i++) {
					Map row = (Map) rows.get(i);
					if(row != null){
						List cells = (List) row.get("cells");
						String cellstyle = (String) row.get("cellstyle");
						for (int j = 0; j < cells.size(); j++) {
							Map cell = (Map) cells.get(j);
							if(cell != null){
								String style = cellstyle == null ? "" : cellstyle;
								// The cell style is the row's cellstyle followed by the cell's own
								// style, joined with ";".
								style = cell.get("style") == null ? style : style+";"+cell.get("style");
								tool.setValue(i, j, cell.get("value"), style);
							}
						}
						tool.setRowStyle(i, (String) row.get("style"));
					}
				}
				// Protected sheets use the "tkey" system parameter as their password.
				boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
				if(protection){
					String password = SystemParametersUtil.getInstance().getValue("tkey");
					tool.setSheetProtection(password);
				}
			}

			// 设置冻结列头
			// colSplit：冻结单元格，rowSplit：冻结行
			// leftmostColumn：X轴滚动后，可显示的列坐标。从0开始
			// topRow：Y轴滚动后，可显示的行坐标。从0开始
			tool.setCreateFreezePane(4, 0, 4, 0);

			File file = tool.save();

			// The absolute path is turned into a URL by removing the host real path, prefixing the
			// host URL and switching backslashes to forward slashes.
			String url = file.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");
			return ServiceContext._singleton().getHostUrl()+"/"+url.replace("\\", "/");
		} catch (Exception e) {
			// Any failure is rethrown as a BfpException that keeps the original message and cause.
			e.printStackTrace();
			throw new BfpException(e.getMessage(),e);
		}finally{
			// Closing runs whether or not the export succeeded; a close error is only printed, so
			// it never hides the returned URL or the original exception.
			try {
				if(tool != null)tool.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

}
