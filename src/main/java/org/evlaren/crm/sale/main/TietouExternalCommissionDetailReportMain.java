/*
 * Builds a paged commission-settlement detail report: condition widgets, column headers and grid
 * settings feed one native SQL query joining signed sale records with settled external commission
 * lines. getTableTitle leaves a list of sum expressions in the activity context under "sumSql",
 * and queryDataList wraps its own SQL with that list to compute totals. It stores the totals under
 * "sum" for getFooterData and exportGrid, so the footer and the export totals row depend on a
 * query having run first. setQeruySchemeParam and changeCompany handle prompt filtering and
 * company switching. exportGrid re-queries every row when required, appends the totals row,
 * restores the pager and cached rows, and writes an .xlsx file through the two-argument
 * exportGrid.
 */
package org.evlaren.crm.sale.main;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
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

public class TietouExternalCommissionDetailReportMain extends ReportJqMain{
	
	/**
	 * 转义字符串字面量中的单引号，null 原样返回
	 */
	private static String escapeSqlLiteral(String value) {
		// Doubling a single quote is how SQL embeds it inside a quoted literal, e.g. a'b becomes
		// a''b; no other character is changed.
		return value == null ? null : value.replace("'", "''");
	}
	
	/**
	 * 设置查询方案参数
	 * @throws BfpException
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		// The "component" parameter tells which prompt is being filled, so each branch writes its
		// own extra where-clause into the context.
		String component = getParameter("component");
		if ("project".equals(component)) {
			String company = getParameter("company");
			if (!StringUtils.isEmpty(company)) {
				// With company C1 the fragment becomes " and ProjectVO.company.oid='C1' ",
				// limiting the project prompt to that company.
				getBfpActivityContext().put("promptParamCustomWhere", " and " + 
									"ProjectVO.company.oid='" + escapeSqlLiteral(company) + "' ");
			} else {
				// With no company the project prompt is still filtered, by an equality with null,
				// rather than left open.
				getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid=null ");
			}
		} else if ("saler".equals(component)) {
			String project = getParameter("project");
			// Stays empty when no project is given, yet is still written, replacing any earlier
			// fragment in the context.
			String where = "";
			if (!StringUtils.isEmpty(project)) {
				where += " and (SaleGroupMemberLineVO.parent.project.oid='" + escapeSqlLiteral(project) + "')";
			}
			getBfpActivityContext().put("promptParamCustomWhere", where);
		}
		
		// Called after the context key is set, so the base logic runs with this component's filter
		// already in place.
		super.setQeruySchemeParam();
	}
	
	/**
	 * 切换公司
	 */
	@Override
	public void changeCompany() throws BfpException {
		super.setUiEvent(true);
		String companyoid = getParameter("company");
		if (!StringUtils.isEmpty(companyoid)) {
			Map initialdata = (Map) getBfpActivityContext().get("initialData");
			if (initialdata != null) {
				List list = (List) initialdata.get("company");
				// Backslashes are escaped before quotes so the backslash added for a quote is not
				// doubled again; a'b becomes a\'b inside the expression literal.
				CompanyVO company = (CompanyVO) CollectionUtils.fetchFirst(list, "oid.equals('" + companyoid.replace("\\", "\\\\").replace("'", "\\'") + "')");
				if (company != null) {
					setCompany(company);
					// returnValue is only added when the oid matches a company in the initial
					// data; otherwise the call adds nothing.
					addInitData("returnValue", true);
				}
			}
		}
	}
	
	/**
	 * Builds the condition form in display order. Every condition whose property name appears here
	 * is read back by name in queryDataList, so renaming one here needs the same change there.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		RelativeVariable variable = new RelativeVariable();

		// 公司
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
		// Defaults the company selector to the current company's oid, so getCompany() must not be
		// null when the form is built.
		condition.setDefalutValue(this.getCompany().getOid());
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		// 项目
        condition = new ReportCondition();
        condition.setProperty("project");
        condition.setLabel("项目");
        condition.setNullProperty(false);
        condition.setDataType((short) 7);
        // A fresh RelativeVariable keeps the project prompt settings from overwriting the company
        // condition's, which still holds the first instance.
        variable = new RelativeVariable();
        variable.setCombox(true); 
        variable.setQuerySchema("ProjectValiaSaleQuerty");
        variable.setDisplayProperty("name");
        // The project prompt submits the code field, while the company prompt submits oid.
        variable.setHiddenProperty("code");
        condition.setRelativeComp(variable);
        condition.setAdvancedConditio(false);
        condition.setMulti(false);
        conditionList.add(condition);
		
		// 日期范围
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		Calendar firstCalendar = Calendar.getInstance();
        // Adding zero months leaves the date as is; setting day 1 gives the first of the current
        // month, e.g. the 17th becomes the 1st.
        firstCalendar.add(Calendar.MONTH, 0);  
        firstCalendar.set(Calendar.DATE, 1);  
        String first = format.format(firstCalendar.getTime());  
        
        // 获取当前月最后一天 
        Calendar lastCalendar = Calendar.getInstance();
        // getActualMaximum follows the real month length, giving 29 for February of a leap year
        // and 31 for a 31-day month.
        lastCalendar.set(Calendar.DATE, lastCalendar.getActualMaximum(Calendar.DATE));
        String last = format.format(lastCalendar.getTime());
        
		// 查询条件：日期从
		condition = new ReportCondition();
		condition.setProperty("begindate");
		condition.setLabel("日期起始");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(false);
		// The formatted date is never empty, so this default is always applied.
		if (StringUtils.isNotEmpty(first)) {
			condition.setDefalutValue(first);
		}
		conditionList.add(condition);
		
		// 查询条件：日期到
		condition = new ReportCondition();
		condition.setProperty("enddate");
		condition.setLabel("日期截止");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(false);
		if (StringUtils.isNotEmpty(last)) {
			condition.setDefalutValue(last);
		}
		conditionList.add(condition);
        
		// 房号
        condition = new ReportCondition();
        condition.setProperty("roomName");
        condition.setLabel("房号");
        condition.setNullProperty(true);
        condition.setDataType((short) 2);
        condition.setAdvancedConditio(false);
        conditionList.add(condition);
        
        // 提佣岗位
        condition = new ReportCondition();
        condition.setProperty("position");
        condition.setLabel("提佣岗位");
        condition.setDataType((short) 3); // 下拉框
        condition.setEnumProperty("externalCommissionPosition"); 
        condition.setMulti(false);
        // Defaults to "3"; queryDataList parses the chosen value as a long.
        condition.setDefalutValue("3");
        condition.setAdvancedConditio(false);
        conditionList.add(condition);
        
        // 渠道分类
        condition = new ReportCondition();
        condition.setProperty("saleChannel");
        condition.setLabel("渠道分类");
        condition.setNullProperty(true);
        condition.setDataType((short) 7); // QS帮助
        variable = new RelativeVariable();
        variable.setCombox(true); 
        variable.setQuerySchema("SaleChannelQuery");
        variable.setDisplayProperty("name");
        variable.setHiddenProperty("code");
        // Multi-select yields a comma-separated string, which queryDataList turns into an SQL IN
        // list.
        variable.setMulti(true);
        condition.setRelativeComp(variable);
        condition.setAdvancedConditio(true);
        conditionList.add(condition);
        		
		return conditionList;
	}
	
	/**
	 * 表头
	 */
	public List<ReportQueryTitle> getTableTitle() {
		// Collects "sum(name) name," for each amount column flagged below. After building area it
		// holds "sum(buildArea) buildArea,". FCOMMISSIONVALUE gets no entry, so it has no total.
		String sumSql = "";
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		// This first instance is replaced before use.
		ReportQueryTitle tt = new ReportQueryTitle();
		
		// ------------销售信息
		tt = new ReportQueryTitle();
        // Each name must equal a column alias selected in queryDataList, for example GYR_SJ and
        // firstPay.
        tt.setDisplay("客户姓名");
        tt.setName("fsaleOpporunityDesc");
        tt.setWidth(100);
        list.add(tt);
        
        tt = new ReportQueryTitle();
        tt.setDisplay("客户电话");
        tt.setName("GYR_SJ");
        tt.setWidth(150);
        list.add(tt);
        
		tt = new ReportQueryTitle();
		tt.setDisplay("房屋名称");
		tt.setName("roomName");
	    tt.setWidth(150);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("房号");
		tt.setName("roomCode");
	    tt.setWidth(100);
		list.add(tt);
        
        tt = new ReportQueryTitle();
        tt.setDisplay("建筑面积");
        tt.setName("buildArea");
        tt.setFormat("###,###.00");
        tt.setDataType((short)7);
        tt.setWidth(100);
        list.add(tt);
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
        
        tt = new ReportQueryTitle();
        tt.setDisplay("合同成交金额");
        tt.setName("saleRoomAmount");
        tt.setFormat("###,###.00");
        tt.setDataType((short)7);
        tt.setWidth(100);
        list.add(tt);
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
        
        tt = new ReportQueryTitle();
        tt.setDisplay("首付款金额");
        tt.setName("firstPay");
        tt.setFormat("###,###.00");
        tt.setDataType((short)7);
        tt.setWidth(100);
        list.add(tt);
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
        
		// ------------提佣结算信息
        tt = new ReportQueryTitle();
        tt.setDisplay("结算数额");
        tt.setName("FCOMMISSIONVALUE");
        tt.setFormat("###,###.00");
        tt.setWidth(100);
        list.add(tt);
        
        tt = new ReportQueryTitle();
        tt.setDisplay("结算佣金");
        tt.setName("fSHOULDCOMMISSIONVALUE");
        tt.setFormat("###,###.00");
        tt.setDataType((short)7);
        tt.setWidth(100);
        list.add(tt);
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
        
        tt = new ReportQueryTitle();
        tt.setDisplay("结算奖励");
        tt.setName("fSHOULDREWARDVALUE");
        tt.setFormat("###,###.00");
        tt.setDataType((short)7);
        tt.setWidth(100);
        list.add(tt);
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		// ------------模块/系统日期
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
		tt.setDisplay("置业顾问");
		tt.setName("salesDesc");
	    tt.setWidth(100);
		list.add(tt);
        
		tt = new ReportQueryTitle();
		tt.setDisplay("渠道分类");
		tt.setName("channelName");
	    tt.setWidth(150);
		list.add(tt);
        
        tt = new ReportQueryTitle();
        tt.setDisplay("推荐人");
        tt.setName("introducer");
        tt.setWidth(100);
        list.add(tt);
        
        // Drops the trailing comma so the list can follow "select" directly; if no sum column were
        // added it stays empty.
        if (sumSql.endsWith(",")) {
        	sumSql = sumSql.substring(0, sumSql.length() - 1);
        }
        // Read back by queryDataList to build its totals query.
        getBfpActivityContext().put("sumSql", sumSql);
		return list;
	}
	
	@SuppressWarnings("unchecked")
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		String company = null;
		String project = null;
		String begindate = null;
		String enddate = null;
		String roomName = null;
		String position = null; // 提佣岗位
		String saleChannel = null; // 渠道分类
		Page page = this.getPager();  												// 获取分页信息
		if (queryDataList != null) {
			Iterator<ReportQueryData> it = queryDataList.iterator();
			while (it.hasNext()) {
				ReportQueryData qd = it.next();
				// Null or empty values are skipped, so unset conditions stay null and add no
				// filter.
				if (qd.getQueryValue() != null && !"".equals(qd.getQueryValue())) {
					if ("company".equals(qd.getProperty())) {
						company = (String) qd.getQueryValue();
					} else if ("project".equals(qd.getProperty())) {
						project = (String) qd.getQueryValue();
					} else if ("begindate".equals(qd.getProperty())){
						begindate = (String) qd.getQueryValue();
					} else if ("enddate".equals(qd.getProperty())){
						enddate = (String) qd.getQueryValue();
					} else if ("roomName".equals(qd.getProperty())){
						roomName = (String) qd.getQueryValue();
					} else if ("position".equals(qd.getProperty())){
						position = (String) qd.getQueryValue();
					} else if ("saleChannel".equals(qd.getProperty())){
						saleChannel = (String) qd.getQueryValue();
					}
				}
			}
		}
		Map rs = new HashMap();
		String companyCond = StringUtils.isEmpty(company) ? "" : " and xsd.fcompanyOid='" + escapeSqlLiteral(company) + "' ";
		// Always applied: only projects returned by getProjectAuthorizeTable for the current user
		// code are included.
		String projectCond = " and xsd.fProject in (select foid from getProjectAuthorizeTable('" + getUser().getCode() + "')) ";
		// Substring match on room name; "A1" becomes like '%A1%'.
		String roomNameCond = StringUtils.isEmpty(roomName) ? "" : " and fw.fName like '%" + escapeSqlLiteral(roomName) + "%'";
		String saleChannelCond = StringUtils.isEmpty(saleChannel) ? "" : " and sj.FSALECHANNEL in " + StringUtils.commaStrToSqlInValue(saleChannel);
		// Parsing through Long normalises the value, e.g. " 03 " becomes 3. A non-numeric value
		// throws NumberFormatException, and a missing one compares the position with null.
		String positionValue = position == null ? "null" : String.valueOf(Long.parseLong(position.trim()));
		// Either bound may be absent; both are inclusive and apply to the settlement header's
		// FCALCENDDATE.
		String dateCond = (StringUtils.isEmpty(begindate) ? "" : " and js.FCALCENDDATE >= '" + escapeSqlLiteral(begindate) + "'")
			+ (StringUtils.isEmpty(enddate) ? "" : " and js.FCALCENDDATE <= '" + escapeSqlLiteral(enddate) + "'");
		
		// Inner joins keep a signed record only if it has a room, an opportunity, a channel and a
		// settlement line whose header matches the position and listed statuses, giving one row
		// per settlement line. The gyr subquery uses stuff over "for xml path" to join all owner
		// mobiles with commas and strip the leading comma. sfk sums collection line amounts per
		// room and opportunity for the listed status, type and expense-property codes.
		String sql = 
			"select fw.fName as roomName,fw.fCode as roomCode,xsd.fsaleOpporunityDesc,"
			+ "xsd.FBUILDAREA as buildArea,xsd.fsaleRoomAmount as saleRoomAmount,"
			+ "qd.fName as channelName,sj.FINTRODUCER as introducer,"
			+ "rg.fVoucherdate as rgDate,xsd.fVoucherdate as qyDate, "
			+ "	jsmx.fSHOULDCOMMISSIONVALUE,jsmx.fSHOULDREWARDVALUE,jsmx.FCOMMISSIONVALUE,"
			+ "xsd.FSALESDESC as salesDesc,gyr.GYR_SJ,sfk.firstPay "
			+ "from TSUBSCRIBEV xsd Left Join TSUBSCRIBEV rg On xsd.fSrcVoucherOid = rg.fOid "
			+ "Inner Join TROOM fw On xsd.FROOM = fw.fOid "
			+ "Inner Join TSALEOPPORUNITY sj On xsd.FSALEOPPORUNITY = sj.fOid "
			+ "Inner Join TSALECHANNEL qd On sj.FSALECHANNEL = qd.fOid "
			+ "Inner Join TExternalCommissionCalcLine jsmx On xsd.fOid = jsmx.FCONTRACTOID "
			+ "Inner Join TEXTERNALCOMMISSIONCALC js On jsmx.fParent = js.fOid and js.fStatus in (2,3) and js.FCOMMISSIONPOSITION = "+ positionValue +" "
			+ "Left Join ( "
			+ "	select t.fparent, "
			+ "	GYR_SJ= stuff((select ',' + fmobile from  TPropertyOwnerLine where fparent = t.fparent for xml path('')),1,1,'') "
			+ "	from TPropertyOwnerLine t group by t.fparent "
			+ ") gyr On xsd.fOid = gyr.fparent "
			+ "Left Join ( "	
			+ "	Select skd.FROOM,skd.FSALEOPPORUNITY,Sum(skmx.FAMOUNT) as firstPay "
			+ "	from TSALEFINANCECOLLECTMAKE skd "
			+ "	Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent "
			+ "	Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid "
			+ "	Where skd.fStatus in (2,3) and skd.FCOLLECTTYPE in (6,7) and kx.finExpenseProperty = 1 "
			+ "	Group by skd.FROOM,skd.FSALEOPPORUNITY "
			+ ") sfk On xsd.FROOM = sfk.FROOM and xsd.FSALEOPPORUNITY= sfk.FSALEOPPORUNITY "
			+ "Where xsd.fsaleVoucherType = 3 and xsd.fStatus = 3 "
			+ "and xsd.FPROJECT = '" + escapeSqlLiteral(project) + "' "
			+ projectCond
			+ dateCond
			+ roomNameCond
			+ saleChannelCond;
		
		// 查询分页数据
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
		// Runs the full unpaged query only to count rows for the pager.
		List ds = this.findBySQL(sql);
		rs.put("totalNumber", ds.size());
		
		String sumSql = (String) this.getBfpActivityContext().get("sumSql");
        IBfpDao dom = (IBfpDao) BeanFactoryUtil._singleton().getBean("bfpDao");
		// Wraps the report SQL as a derived table, e.g. "select sum(buildArea) buildArea,… from
		// (<sql>) tb", giving one totals row.
		List sumMap = dom.findBySQL("select " + sumSql + " from ("+ sql + ") tb ", true);
		if (sumMap.size() > 0) {
			rs.put("sum", sumMap.get(0));
		}
		// Stored even when null, so a later footer or export sees the totals of this query, not an
		// older one.
		this.getBfpActivityContext().put("sum", rs.get("sum"));
		
		// Fetches only the requested page, ordered by signing date ascending.
		List data = dao.findBySQLPage(sql, " qyDate asc ", page.getPageSize(), page.getCurrentPage());
		rs.put("rows", data);
		
		// 设置总记录数，总页次数，和当前页次
		int totalNumber = (rs != null && rs.get("totalNumber") != null) ? ((Integer)rs.get("totalNumber")).intValue() : 0;
		page.setTotalNumber(totalNumber);
		// Recalculated after the total is set so the page count reflects this query.
		page.autoCalculate();
		List list = (rs == null ? null : (List)rs.get("rows"));
		
		return list;
	}
	
	@Override
	public JSONObject getJqGridModel(JSONObject params)
			throws BfpException {
		JSONObject setting = super.getJqGridModel(params);
		// The footer row is filled by getFooterData.
		setting.put("footer", true);
		setting.put("multiselect",false);
		setting.put("rownumWidth",50);
		setting.put("rownumbers",true);
		return setting;
	}
	
	public int getPageSize() {
		// Default grid page size of 100 rows.
		return 100;
	}
	
	public void getFooterData(){
		this.setUiEvent(true);															// 切换监听
		Map sum = (Map) this.getBfpActivityContext().get("sum");
		// Puts the totals label in the row-number column. The stored map is changed in place, and
		// a non-null "sum" from queryDataList is required.
		sum.put("rn", "共计");
		
		String json = Jacksons.toJson(sum);
		this.addInitData("returnValue", json);
	}

	
	@Override
	@SuppressWarnings("unchecked")
	public void exportGrid() throws BfpException {
    	// A comma-separated list of activity codes; those listed export only the current page
    	// unless told otherwise.
    	String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
    	boolean isCurrentPage = false;
    	if (!StringUtils.isEmpty(settings)) {
    		isCurrentPage = Arrays.asList(settings.split(",")).contains(getMActivity().getCode());
    	}
    	
        boolean all = "all".equals(this.getParameter("exportPage"));
        boolean currentPage = "currentPage".equals(this.getParameter("exportPage"));
        // currentPageForce limits the export to the current page whatever the setting says.
        if ("currentPageForce".equals(this.getParameter("exportPage"))) {
        	isCurrentPage = true;
        	currentPage = true;
        }
        
		String property = this.getParameter("property");
		property = property == null ? "" : property;
		// Grid settings are cached per property; when absent they are rebuilt with the same
		// property.
		JSONObject setting = (JSONObject) this.getBfpActivityContext().get("jqgridParams_" + property);
		if (setting == null) {
			setting = this.getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property", property).get()));
		}
		Map tb = null;
		Page page = getPager();
		int cp = page.getCurrentPage();
		int ps = page.getPageSize();
		String dataKey = (String) setting.get("dataKey");
		// Kept because re-querying replaces the cached rows under dataKey; restored in finally.
		List oldList = (List) getBfpActivityContext().get(dataKey);
		try {
			// Re-queries all rows unless current-page mode holds. With the setting on and
			// exportPage=all it still re-queries; with the setting on and any other value it
			// exports what is cached.
			if (!isCurrentPage || (all && !currentPage)) {
				page.setCurrentPage(0);
				// One page of Integer.MAX_VALUE rows fetches everything in a single call.
				page.setPageSize(Integer.MAX_VALUE);
				page.autoCalculate();
				this.queryData();
			}
			List dataList = (List) getBfpActivityContext().get(dataKey);
			Map sum = (Map) this.getBfpActivityContext().get("sum");
			if (sum != null) {
				// Copies the totals map and row list so the label and the extra row do not alter
				// the context map or the cached list.
				sum = new HashMap(sum);
				sum.put("fsaleOpporunityDesc", "共计");
				dataList = new ArrayList(dataList);
				dataList.add(sum);
			}
			tb = this.getJqGridJsonData(setting, dataList, page);
		} finally {
			// Restores the pager and cached rows even when the export throws.
			page.setCurrentPage(cp);
			page.setPageSize(ps);
			page.autoCalculate();
			this.getBfpActivityContext().put(dataKey, oldList);
		}
		String mClassCode = StringUtils.isEmpty(property) ? this.getMClassCode() : this.getMClassCode() + "." + property;
		Map sheetData = getSheetData(getMActivity().getName(), mClassCode, setting, tb == null ? null : (List)tb.get("rows"));
		// The file is named after the activity code with "_data" appended.
		String filePath = exportGrid(getMActivityCode() + "_data", CollectionUtils.list(new Object[]{sheetData}));
		this.addInitData("exportFilePath", filePath);
	}
	
	public String exportGrid(String fileName, List sheetDatas) throws BfpException {
		// A null or empty sheet list is rejected before any file is created.
		if (sheetDatas == null || sheetDatas.isEmpty()) {
			throw new IllegalArgumentException("the parameter is invalid!");
		}
		
		POIExcel tool = null;
		try {
			String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
			// Strips one leading separator so the path can follow the host real path, e.g. "/temp"
			// becomes "temp".
			tempfile = tempfile.startsWith("\\") || tempfile.startsWith("/") ? tempfile.substring(1) : tempfile;
			String filePath = ServiceContext._singleton().getHostRealPath() + tempfile +
									File.separator + StringUtils.uuid() + File.separator + fileName + ".xlsx";
			tool = POIExcel._instance();
			tool.createExcel(filePath);
			Iterator it = sheetDatas.iterator();
			Map sheetData;
			while (it.hasNext()) {
				sheetData = (Map) it.next();
				String sheetName = (String) sheetData.get("sheetName");
				tool.createSheet(sheetName);
				Map setting = (Map)sheetData.get("setting");
				List colModel = (List)setting.get("colModelTemp");
				// Widths and hidden flags are applied by column position, matching colModelTemp
				// order.
				for (int i = 0; i < colModel.size(); i++) {
					Map model = (Map)colModel.get(i);
					if (model.get("width") != null) {
						tool.setColumnWidthPX(i, NumberUtils.getInt(model.get("width")));
					}
					if (Boolean.TRUE.equals(model.get("hidden"))) {
						tool.hideCol(i);
					}
				}
				List rows = (List)sheetData.get("rows");
				Map row;
				for (int i = 0; i < rows.size(); i++) {
					row = (Map)rows.get(i);
					// A null row is skipped but keeps its index, leaving that sheet row blank.
					if (row == null) continue;
					List cells = (List)row.get("cells");
					String cellstyle = (String)row.get("cellstyle");
					for (int j = 0; j < cells.size(); j++) {
						Map cell = (Map)cells.get(j);
						if (cell == null) continue;
						// The row's cellstyle comes first and the cell's own style is appended
						// after a semicolon.
						String style = cellstyle == null ? "" : cellstyle;
						style = cell.get("style") == null ? style : style + ";" + cell.get("style");
						tool.setValue(i, j, cell.get("value"), style);
					}
					tool.setRowStyle(i, (String)row.get("style"));
				}
				boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
				if (protection) {
					// The sheet protection password is read from the "tkey" system parameter.
					String password = SystemParametersUtil.getInstance().getValue("tkey");
					tool.setSheetProtection(password);
				}
			}
			tool.setCreateFreezePane(4, 0, 4, 0);
			File file = tool.save();
			String url = file.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");
			return ServiceContext._singleton().getHostUrl() + "/" + url.replace("\\", "/");
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure, including a missing temp-dir setting or sheet data, is rethrown as
			// BfpException; the finally block still closes the tool.
			throw new BfpException(e.getMessage(), e);
		} finally {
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
