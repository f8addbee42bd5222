/*
 * Builds a paged grid report that totals visits, subscription and signing counts, amounts and
 * areas, and collected money for each project and sales channel, with a footer row of column sums
 * and an Excel export. getConditionList defines the company, project and date filters.
 * getTableTitle defines the columns and also stores a "sumSql" select list in the activity
 * context, which queryDataList later wraps around the report query to compute the totals it stores
 * under "sum". getFooterData and exportGrid read those stored totals back. exportGrid may re-run
 * the query with paging lifted, then writes rows through the two-argument exportGrid to an .xlsx
 * file under the web root and returns its URL.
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
 * State shared between the framework's separate calls, such as the sum select list and the totals,
 * lives in the activity context map, not in fields.
 */
public class ShudaoChannelSignTotalReportMain extends ReportJqMain {
	/**
	 * 项目选择框按所选公司过滤
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		
		// Only the project picker gets the company filter fragment under "promptParamCustomWhere".
		// Other components reach the superclass unchanged.
		String component = this.getParameter("component");
		String projectList = this.getParameter("project");
		if ("project".equals(component)) {
			String company = this.getParameter("company");
			if (!StringUtils.isEmpty(company)) {
				// Single quotes are doubled so the oid stays inside one SQL literal; for example,
				// O'Neil becomes O''Neil.
				this.getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid='" + company.replace("'", "''") + "' ");
			} else {
				this.getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid=null ");
			}
		}
		
		// Delegation comes after the context put, so the fragment is already present whenever the
		// superclass reads the context.
		super.setQeruySchemeParam();
	}
	
	@Override
	public void changeCompany() throws BfpException {
		this.setUiEvent(true);
    	
    	String companyoid = this.getParameter("company");
    	if (!StringUtils.isEmpty(companyoid)) {
    		// The company is looked up in the list cached under initialData's "company" key. If
    		// the oid is not found, nothing is set and no returnValue is added.
    		Map initialdata = (Map)this.getBfpActivityContext().get("initialData");
    		if (initialdata != null) {
    			List list = (List)initialdata.get("company");
    			CompanyVO company = null;
    			if (list != null) {
    				for (Iterator it = list.iterator(); it.hasNext();) {
    					Object item = it.next();
    					// The instanceof test skips null and foreign entries, and the first entry
    					// with a matching oid wins.
    					if (item instanceof CompanyVO && companyoid.equals(((CompanyVO)item).getOid())) {
    						company = (CompanyVO)item;
    						break;
    					}
    				}
    			}
    			if (company != null) {
    				this.setCompany(company);
    				this.addInitData("returnValue", Boolean.TRUE);
    			}
    		}
    	}
	}
	
	/**
	 * 设置参数条件
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		
		ReportCondition condition = null;
		// The company condition uses this instance, and the project condition creates its own at
		// its turn, so the two conditions never share prompt settings.
		RelativeVariable variable = new RelativeVariable();
		
		//公司
		condition = new ReportCondition();	
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);	
		variable.setCombox(true);	
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");//显示属性
		variable.setHiddenProperty("oid");//隐藏属性
		condition.setRelativeComp(variable);	
		// The current company is the default unless a non-empty "companyCond" in the context
		// replaces it just below.
		condition.setDefalutValue(this.getCompany().getOid());
		condition.setAdvancedConditio(false);//是否高级查询条件	
		
		String companyCond = (String)this.getBfpActivityContext().get("companyCond");
		if (StringUtils.isNotEmpty(companyCond)) {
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
		variable.setDisplayProperty("name");//显示属性
		variable.setHiddenProperty("code");//隐藏属性
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		// Multi-select makes the chosen values arrive in queryDataList as one string, which is
		// turned into an SQL IN list there.
		condition.setMulti(true);
		conditionList.add(condition);
		
		// 日期起始
		condition = new ReportCondition();
		condition.setProperty("begindate");
		condition.setLabel("日期起始");
		condition.setNullProperty(false);
		condition.setDataType((short) 6);
		// The yyyy-MM-dd form matches CONVERT style 23 used in the query, so both sides compare as
		// fixed-width text, most significant field first.
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
				
		// 日期截止
		condition = new ReportCondition();
		condition.setProperty("enddate");
		condition.setLabel("日期截止");
		condition.setNullProperty(false);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
				
		return conditionList;
	}
	
	/**
	 * 设置报表表头
	 */
	public List<ReportQueryTitle> getTableTitle() {	
		// Collects "sum(name) name," for each numeric column, skipping projectName and
		// channelName. After visitNum and rgNum it reads "sum(visitNum) visitNum,sum(rgNum)
		// rgNum,". Each name must equal a column alias of the report SQL, or the totals query
		// fails.
		String sumSql = ""; //汇总sql
		// 公共设置
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		
		tt = new ReportQueryTitle();
		tt.setDisplay("项目");
		tt.setName("projectName");
		tt.setWidth(120);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("分销渠道");
		tt.setName("channelName");
		tt.setWidth(200);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("带访组数");
		tt.setName("visitNum");
		tt.setWidth(80);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("认购套数");
		tt.setName("rgNum");
		// The group of three columns here lines up with rgNum, rgAmount and rgArea. The signing
		// group below likewise covers qyNum, qyAmount and qyArea.
		tt.setGroupNumber2(3);
		tt.setGroupText2("认购");
		tt.setWidth(80);
		tt.setDataType((short) 7);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("认购金额(万)");
		tt.setName("rgAmount");
		tt.setWidth(80);
		tt.setDataType((short) 7);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		//==================面积认购
		tt = new ReportQueryTitle();
		tt.setDisplay("认购面积");
		tt.setName("rgArea");
		tt.setWidth(80);
		tt.setDataType((short) 7);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("签约套数");
		tt.setName("qyNum");
		tt.setGroupNumber2(3);
		tt.setGroupText2("签约");
		tt.setWidth(80);
		tt.setDataType((short) 7);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("签约金额(万)");
		tt.setName("qyAmount");
		tt.setWidth(80);
		tt.setDataType((short) 7);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		//==================面积签约
		tt = new ReportQueryTitle();
		tt.setDisplay("签约面积");
		tt.setName("qyArea");
		tt.setWidth(80);
		tt.setDataType((short) 7);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("回款金额(万)");
		tt.setName("skAmount");
		tt.setWidth(80);
		tt.setDataType((short) 7);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		// The trailing comma is removed so the list can follow "select" directly.
		if (sumSql.endsWith(",")) {
			sumSql = sumSql.substring(0, sumSql.length() - 1);
		}
		// Stored in the context because queryDataList runs in a separate call and reads it back
		// from there.
		this.getBfpActivityContext().put("sumSql", sumSql);
		
		return list;
	}
	
	/**
	 * 取报表数据
	 */
	public List queryDataList(List<ReportQueryData> queryDataList)	throws BfpException {
		String company = null;
		String project = null;
		String begindate = null;
		String enddate = null;
		
		Page page = this.getPager();
		if (queryDataList != null) {
			for(Iterator<ReportQueryData> it = queryDataList.iterator(); it.hasNext();) {
				ReportQueryData qd = it.next();
				// Null or empty values are skipped, so that filter stays null and its SQL
				// condition becomes an empty string below.
				if (qd.getQueryValue() == null || "".equals(qd.getQueryValue())) {
					continue;
				}
				if ("company".equals(qd.getProperty())) {
					company = ((String)qd.getQueryValue());
				}
				else if ("project".equals(qd.getProperty())) {
					project = ((String)qd.getQueryValue());
				}
				else if ("begindate".equals(qd.getProperty())) {
					begindate = ((String)qd.getQueryValue());
				}
				else if ("enddate".equals(qd.getProperty())) {
					enddate = ((String)qd.getQueryValue());
				}
			}
		}
		// 日期值拼入SQL前转义单引号
		if (begindate != null) {
			// Dates are quoted into the SQL, so embedded quotes are doubled as for the company
			// oid.
			begindate = begindate.replace("'", "''");
		}
		if (enddate != null) {
			enddate = enddate.replace("'", "''");
		}
		Map rs = new HashMap();
		
		// With no project chosen, the query is limited to a subquery on getProjectAuthorizeTable
		// called with the user's code. Otherwise the comma string becomes an IN value list.
		String projectCond = StringUtils.isEmpty(project) 
			? " (select foid from getProjectAuthorizeTable('" + this.getUser().getCode() + "')) " 
			: StringUtils.commaStrToSqlInValue(project);
		// Each branch filters on its own date: signing and subscription rows on the voucher date,
		// collections on the collection line date, and visits on the opportunity's first date. A
		// missing bound adds nothing, so one-sided ranges work.
		String begindateCond = StringUtils.isEmpty(begindate) ? "" : " and Convert(varchar,qy.fVoucherdate,23) >= '" + begindate + "' ";
		String enddateCond = StringUtils.isEmpty(enddate) ? "" : " and Convert(varchar,qy.fVoucherdate,23) <= '" + enddate + "' ";
		String rgbegindateCond = StringUtils.isEmpty(begindate) ? "" : " and Convert(varchar,rg.fVoucherdate,23) >= '" + begindate + "' ";
		String rgenddateCond = StringUtils.isEmpty(enddate) ? "" : " and Convert(varchar,rg.fVoucherdate,23) <= '" + enddate + "' ";
		String skbegindateCond = StringUtils.isEmpty(begindate) ? "" : " and Convert(varchar,skmx.FCOLLECTIONDATE,23) >= '" + begindate + "' ";
		String skenddateCond = StringUtils.isEmpty(enddate) ? "" : " and Convert(varchar,skmx.FCOLLECTIONDATE,23) <= '" + enddate + "' ";
		
		String lfbegindateCond = StringUtils.isEmpty(begindate) ? "" : " and Convert(varchar,sj.FFIRSTDATE,23) >= '" + begindate + "' ";
		String lfenddateCond = StringUtils.isEmpty(enddate) ? "" : " and Convert(varchar,sj.FFIRSTDATE,23) <= '" + enddate + "' ";
		
		// Four UNION ALL branches each put 1 or an amount only in their own columns and zeros
		// elsewhere, so the outer SUM adds them up per project code, project name and channel
		// name. Channels sharing a name therefore merge. Amounts are divided by 10000.0 and
		// rounded to two decimals, so 1234500 shows as 123.45. Rows without a sales channel are
		// excluded in every branch. Collection lines are first summed per room and opportunity,
		// then joined to the matching vouchers.
		String sql = 
			"Select xm.fCode as projectCode,xm.fName as projectName,qd.fName as channelName, " +
			"	Sum(rgNum) as rgNum,Convert(numeric(14,2),Sum(rgAmount / 10000.0)) as rgAmount,Sum(rgArea) as rgArea, " +
			"	Sum(qyNum) as qyNum,Convert(numeric(14,2),Sum(qyAmount / 10000.0)) as qyAmount,Sum(qyArea) as qyArea, " + 
			"	Convert(numeric(14,2),Sum(skAmount / 10000.0)) as skAmount,Sum(visitNum) as visitNum " +
			"From ( " +
			"	Select qy.FPROJECT, sj.FSALECHANNEL, " +
			"		0 as rgNum,0 as rgAmount,0 as rgArea, " +
			"		1 as qyNum, (qy.FsaleRoomAmount + qy.fareaDiffAmount) as qyAmount,(qy.FBUILDAREA + qy.fbuildAreaDiff) as qyArea, " +
			"		0 as skAmount,0 as visitNum " +
			"	From TSUBSCRIBEV qy " +
			"	Inner Join TSALEOPPORUNITY sj On qy.FSALEOPPORUNITY = sj.fOid " +
			"	Where qy.FPROJECT in  " + projectCond + " and sj.FSALECHANNEL is not null and qy.fStatus in (2,3) and qy.fsaleVoucherType = 3 " + begindateCond + enddateCond +
			"	Union All " +				
			"	Select rg.FPROJECT, sj.FSALECHANNEL, " +
			"		1 as rgNum, (rg.FsaleRoomAmount + rg.fareaDiffAmount) as rgAmount,(rg.FBUILDAREA + rg.fbuildAreaDiff) as rgArea, " +
			"		0 as qyNum,0 as qyAmount,0 as qyArea, " +
			"		0 as skAmount,0 as visitNum " +
			"	From TSUBSCRIBEV rg " +
			"	Inner Join TSALEOPPORUNITY sj On rg.FSALEOPPORUNITY = sj.fOid " +
			"	Where rg.FPROJECT in  " + projectCond + " and sj.FSALECHANNEL is not null and rg.fsaleVoucherType = 2 and (rg.fStatus in (2,3) or (rg.fStatus = 8 and rg.fcloseType = 4)) " + rgbegindateCond + rgenddateCond +
			"	Union All " +
			"	Select xsd.FPROJECT,sj.FSALECHANNEL, " +
			"		0 as rgNum,0 as rgAmount,0 as rgArea, " +
			"		0 as qyNum,0 as qyAmount,0 as qyArea, " +
			"		sk.skAmount,0 as visitNum " +
			"	From TSUBSCRIBEV xsd " +
			"	Inner Join TSALEOPPORUNITY sj On xsd.FSALEOPPORUNITY = sj.fOid " +
			"	Inner Join ( " +
			"		Select skd.FROOM,skd.FSALEOPPORUNITY,Sum(skmx.FAMOUNT) as skAmount " +
			"		From TSALEFINANCECOLLECTMAKE skd " +
			"		Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent " +
			"		Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid " +
			"		Where skd.fproject in  " + projectCond + " and skd.fStatus in (2,3) and kx.finExpenseProperty in (1,2,3,4,5,81) " + skbegindateCond + skenddateCond +
			"		Group by skd.FROOM,skd.FSALEOPPORUNITY " +
			"	) sk On xsd.FROOM = sk.FROOM and xsd.FSALEOPPORUNITY = sk.FSALEOPPORUNITY " +
			"	Where xsd.FPROJECT in " + projectCond + " and sj.FSALECHANNEL is not null and xsd.fsaleVoucherType in (2,3) and xsd.fStatus in (2,3) " +
			"	Union All " +
			"	Select sj.FPROJECT,sj.FSALECHANNEL, " +
			"		0 as rgNum,0 as rgAmount,0 as rgArea, " +
			"		0 as qyNum,0 as qyAmount,0 as qyArea, " +
			"		0 as skAmount,1 as visitNum " +
			"	From TSALEOPPORUNITY sj " +
			"	Where sj.FPROJECT in " + projectCond + " and sj.FSALECHANNEL is not null " + lfbegindateCond + lfenddateCond +
			") allData " +
			"Inner Join TPROJECT xm On allData.FPROJECT = xm.fOid " +
			"Inner Join TSALECHANNEL qd On allData.FSALECHANNEL = qd.fOid " +
			"Group by xm.fCode, xm.fName, qd.fName ";
		
		BfpDao dao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
		System.out.println(sql);
		// Runs the full unpaged query only to count the grouped rows for totalNumber.
		List ds=findBySQL(sql);
		rs.put("totalNumber", ds.size());
		String sumSql = (String)this.getBfpActivityContext().get("sumSql");
		IBfpDao dom = (IBfpDao)BeanFactoryUtil._singleton().getBean("bfpDao");
		// Wraps the whole report SQL as derived table tb, so the totals cover every row, not just
		// the current page.
		List sumMap = (List)dom.findBySQL("select " + sumSql + " from (" + sql + ") tb ", true);
		// The single result row holds the totals. With no row, "sum" is absent and null is stored
		// in the context.
		if (sumMap.size() > 0) {
			rs.put("sum", sumMap.get(0));
		}
		this.getBfpActivityContext().put("sum", rs.get("sum"));
		// Fetches only the requested page, ordered by project code and then channel name, using
		// the page size and number from the pager.
		List data = dao.findBySQLPage(sql, " projectCode,channelName ", page.getPageSize(), page.getCurrentPage());
		rs.put("rows", data);
		
		int totalNumber = (rs != null && rs.get("totalNumber") != null) ? ((Integer)rs.get("totalNumber")).intValue() : 0;
		// totalNumber is set before autoCalculate so the page count is derived from the full row
		// count.
		page.setTotalNumber(totalNumber);	
		page.autoCalculate();
		
		List list = rs == null ? null : (List)rs.get("rows");
		return list;
	}
	
	public void getFooterData() {
		this.setUiEvent(true);
		Map sum = (Map)this.getBfpActivityContext().get("sum");
		// Labels the footer with 共计 (total) in the "rn" column before the totals go to the client
		// as JSON.
		sum.put("rn", "共计");
		String json = Jacksons.toJson(sum);
		this.addInitData("returnValue", json);
	}
	
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		JSONObject setting = super.getJqGridModel(params);
		// The footer row is enabled here to show the totals that getFooterData returns.
		setting.put("footer", true);
		setting.put("multiselect", false);
		setting.put("rownumWidth", 50);
		setting.put("rownumbers", true);
		return setting;
	}
	
	public int getPageSize() {
		return 100;
	}
	
	@Override
	public void exportGrid() throws BfpException {
		//exportPage: "all", "currentPage", "currentPageForce"
		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		boolean isCurrentPage = false;
		if (!StringUtils.isEmpty(settings)) {
			isCurrentPage = Arrays.asList(settings.split(",")).contains(this.getMActivity().getCode());
		}
		
		boolean all = "all".equals(this.getParameter("exportPage"));
		boolean currentPage = "currentPage".equals(this.getParameter("exportPage"));
		// currentPageForce forces a current-page export whatever the setting says.
		if ("currentPageForce".equals(this.getParameter("exportPage"))) {
			isCurrentPage = true;
			currentPage = true;
		}
		
		String property = this.getParameter("property");
		property = (property == null ? "" : property);
		
		// Uses grid settings cached for this property, or rebuilds them from getJqGridModel.
		JSONObject setting = (JSONObject)this.getBfpActivityContext().get("jqgridParams_" + property);
		if (setting == null) {
			setting = this.getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property", property).get()));
		}
		Map tb = null;
	
		Page page = this.getPager();
		int cp = page.getCurrentPage();
		int ps = page.getPageSize();
		String dataKey = (String)setting.get("dataKey");
		// The cached grid rows are saved and put back in the finally block, along with the page
		// number and size, so the on-screen grid is unchanged after an export.
		List oldList = (List)this.getBfpActivityContext().get(dataKey);
		try {
			//如果不是当前页
			if (!isCurrentPage || (all && !currentPage)) {
				List dataList = null;
				// Page 0 with a page size of Integer.MAX_VALUE makes queryData fetch every row as
				// a single page.
				page.setCurrentPage(0);
				page.setPageSize(Integer.MAX_VALUE);
				page.autoCalculate();
				this.queryData();
				
				//添加底部数据
				dataList = (List)this.getBfpActivityContext().get(dataKey);
				Map sum = (Map)this.getBfpActivityContext().get("sum");
				if (sum != null) {
					// The totals map and the row list are copied before the total row is appended,
					// so the cached totals and rows are not altered. The 共计 label goes in
					// projectName, the first column.
					sum = new HashMap(sum);
					sum.put("projectName", "共计");
					dataList = new ArrayList(dataList);
					dataList.add(sum);
				}
				tb = this.getJqGridJsonData(setting, dataList, page);
			}else {
				List dataList = (List)this.getBfpActivityContext().get(dataKey);
				Map sum = (Map)this.getBfpActivityContext().get("sum");
				if (sum != null) {
					sum = new HashMap(sum);
					sum.put("projectName", "共计");
					dataList = new ArrayList(dataList);
					dataList.add(sum);
				}
				tb = this.getJqGridJsonData(setting, dataList, page);
			}
		}finally {
			page.setCurrentPage(cp);
			page.setPageSize(ps);
			page.autoCalculate();
			this.getBfpActivityContext().put(dataKey, oldList);
		}
		
		// A non-empty property is appended to the class code so each grid on the activity gets its
		// own column metadata.
		String mClassCode = StringUtils.isEmpty(property) ? this.getMClassCode() : this.getMClassCode() + "." + property;
		Map sheetData = this.getSheetData(this.getMActivity().getName(), mClassCode, setting, tb == null ? null : (List)tb.get("rows"));

		String filePath = this.exportGrid(this.getMActivityCode() + "_data", CollectionUtils.list(sheetData));
		this.addInitData("exportFilePath", filePath);
	}
	
	public String exportGrid(String fileName, List sheetDatas) throws BfpException {
		if (sheetDatas == null || sheetDatas.isEmpty()) {
			throw new IllegalArgumentException("the parameter is invalid!");
		}

		POIExcel tool = null;
		try {
			String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
			// One leading slash or backslash is removed so the directory joins the host real path,
			// which comes first.
			tempfile = (!tempfile.startsWith("\\") && !tempfile.startsWith("/")) ? tempfile : tempfile.substring(1);
			
			// A fresh uuid directory per export keeps files with the same name apart.
			String filePath = ServiceContext._singleton().getHostRealPath() + tempfile + File.separator +  StringUtils.uuid() + File.separator + fileName + ".xlsx";
			
			tool = POIExcel._instance();
			tool.createExcel(filePath);
			for (Iterator it = sheetDatas.iterator(); it.hasNext();) {
				Map sheetData = (Map)it.next();
				String sheetName = (String)sheetData.get("sheetName");
				tool.createSheet(sheetName);
				
				Map setting = (Map)sheetData.get("setting");
				List colModel = (List)setting.get("colModelTemp");
				// Column width and hidden flags are applied by position, so colModelTemp order
				// must match the cell order in each row.
				for(int i = 0; i < colModel.size(); i++) {
					Map model = (Map)colModel.get(i);
					if (model.get("width") != null) {
						tool.setColumnWidthPX(i, NumberUtils.getInt(model.get("width")));
					}
					if (Boolean.TRUE.equals(model.get("hidden"))) {
						tool.hideCol(i);
					}
				}

				List rows = (List)sheetData.get("rows");
				for(int i = 0; i < rows.size(); i++) {
					Map row = (Map)rows.get(i);
					// Null rows and null cells are skipped but keep their index, leaving a blank
					// row or cell in the sheet.
					if (row == null) {
						continue;
					}
					
					List cells = (List)row.get("cells");
					String cellstyle = (String)row.get("cellstyle");
					for(int j = 0; j < cells.size(); j++) {
						Map cell = (Map)cells.get(j);
						if (cell == null) {
							continue;
						}
						// The row's cell style comes first, joined to the cell's own style with
						// ';'.
						String style = (cellstyle == null ? "" : cellstyle);
						style = (cell.get("style") == null ?  style : style + ";" + cell.get("style"));
						tool.setValue(i, j, cell.get("value"), style);
					}
					tool.setRowStyle(i, (String)row.get("style"));
				}  

				boolean protection = Boolean.TRUE.equals(sheetData.get("protection")) ? true : false;
				if (protection) {
					// Sheet protection uses the "tkey" system parameter as its password.
					String password = SystemParametersUtil.getInstance().getValue("tkey");
					tool.setSheetProtection(password);
				}
			}
			tool.setCreateFreezePane(4, 0, 4, 0);
			
			File excelFile = tool.save();
			// The host real path is stripped from the file path and backslashes become slashes,
			// turning the file path into a URL under the host URL.
			String url = excelFile.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");
  
			return ServiceContext._singleton().getHostUrl() + "/" + url.replace("\\", "/");
		}catch(Exception e) {
			e.printStackTrace();
			// Any failure is printed and rethrown as BfpException with the original as its cause.
			throw new BfpException(e.getMessage(), e);
		} finally {
			// The tool is closed even after a failure. A close error is only printed, so it does
			// not replace the result or the original exception.
			try {
				if (tool != null) {
					tool.close();
				}
			}catch(IOException e) {
				e.printStackTrace();
			}
		}
	}
}
