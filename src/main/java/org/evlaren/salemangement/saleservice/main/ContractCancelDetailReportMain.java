/*
 * Builds a detail report of cancelled sales contracts on the ReportJqMain grid framework, then
 * serves filtering, paging and Excel export for it. initial copies request parameters (company,
 * project, cancel dates and a sales-summary flag) into the activity context. getConditionList
 * reads those keys back as filter defaults, so initial has to run before it and before
 * queryDataList. queryDataList sends the filter map and paging values to the
 * "findContractCancelDetailReportPage" control service and stores the returned total on the pager.
 * setQeruySchemeParam narrows the filter lookups. exportGrid re-queries all rows when needed and
 * writes them to an xlsx file through POIExcel, publishing the file's URL.
 */
package org.evlaren.salemangement.saleservice.main;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.office.utils.POIExcel;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.utils.Page;

/**
 * Report page for cancelled contracts; each override supplies one hook of ReportJqMain: startup
 * parameters, filter conditions, columns, page data, grid settings, lookup restrictions and
 * export.
 */
public class ContractCancelDetailReportMain  extends ReportJqMain{
	@Override
	public void initial() throws BfpException {
		super.initial();
		// Prefers "companyCond" and falls back to "companyCon" only when the first is null, so an
		// empty "companyCond" still wins; both may be absent, leaving null.
		String company = this.getParameter("companyCond")==null?this.getParameter("companyCon"):this.getParameter("companyCond");
		String project = this.getParameter("projectCond")==null?this.getParameter("projectCon"):this.getParameter("projectCond");
		// The begin and end dates are stored under bgdateCond and enddateCond, which
		// getConditionList uses as defaults for the cancel-date range.
		String bgdateCond = this.getParameter("begindate");
		String enddateCond = this.getParameter("enddate");
		this.getBfpActivityContext().put("companyCond", company);
		this.getBfpActivityContext().put("projectCond", project);
		this.getBfpActivityContext().put("bgdateCond", bgdateCond);
		this.getBfpActivityContext().put("enddateCond", enddateCond);
		String salesummary = this.getParameter("salesummary");
		// Any non-null salesummary value, even an empty one, puts "2,3" under saleVoucherType;
		// getConditionList then uses it as the sale-type default.
		if(salesummary!=null){
			this.getBfpActivityContext().put("saleVoucherType", "2,3");
		}
		this.changeCompany();
	}
	@SuppressWarnings("unchecked")
	public List<ReportCondition> getConditionList() {
		// Each block below creates a fresh ReportCondition and, for lookup fields, a
		// RelativeVariable naming the query schema, the displayed property and the hidden value
		// property.
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();

		ReportCondition condition =null;
		condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		RelativeVariable variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		//设置默认值为当前公司
		condition.setDefalutValue(this.getCompany().getOid());
		String companyCond = (String) this.getBfpActivityContext().get("companyCond");
		if(StringUtils.isNotEmpty(companyCond)){
			condition.setDefalutValue(companyCond);
		}
		conditionList.add(condition);
		
	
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
		// The project has no default unless initial stored a non-empty projectCond.
		String projectCond = (String) this.getBfpActivityContext().get("projectCond");
		if(StringUtils.isNotEmpty(projectCond)){
			condition.setDefalutValue(projectCond);
		}
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("keywords");
		condition.setLabel("关键字");
		// A nullable free-text filter with no lookup.
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		conditionList.add(condition);
		

		condition = new ReportCondition();
		condition.setProperty("salegroup");
		condition.setLabel("业务组");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("SaleGroupQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setMulti(false);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("saler");
		condition.setLabel("置业顾问");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("SaleStaffQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setMulti(false);
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("propertyType");
		condition.setLabel("业态");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("PropertyTypeQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
	    condition.setAdvancedConditio(true);
	    condition.setMulti(true);
	    // A null context entry becomes "", so the default is set only when a non-empty propertyCon
	    // is present in the activity context.
	    String propertyCon = this.getBfpActivityContext().get("propertyCon")==null?"":(String)this.getBfpActivityContext().get("propertyCon");
		if(StringUtils.isNotEmpty(propertyCon)){
			condition.setDefalutValue(propertyCon);
		}
	    conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("roomModel");
		condition.setLabel("户型");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("RoomModelValidQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setMulti(true);
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		
		
		condition = new ReportCondition();
		condition.setProperty("payment");
		condition.setLabel("付款方式");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		condition.setAdvancedConditio(true);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("PaymentModeQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setMulti(true);
		condition.setRelativeComp(variable);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("saleVoucherType");
		condition.setLabel("销售类型");
		condition.setDataType((short) 3);
		condition.setEnumProperty("saleVoucherType");
		condition.setMulti(true);
		condition.setDefalutValue("2,3");
		// The context value replaces "2,3" only when non-empty; when initial saw salesummary it
		// stores the same "2,3", so the default does not change.
		String saleVoucherType = this.getBfpActivityContext().get("saleVoucherType")==null?"":(String)this.getBfpActivityContext().get("saleVoucherType");
		if(StringUtils.isNotEmpty(saleVoucherType)){
			condition.setDefalutValue(saleVoucherType);
		}
		// Unlike status below, this enum filter is not marked advanced.
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("status");
		condition.setLabel("状态");
		condition.setDataType((short) 3);
		condition.setEnumProperty("status");
		condition.setMulti(true);
		// Status is a multi-select enum that starts with three values selected.
		condition.setDefalutValue("2,3,8");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

		Calendar c = Calendar.getInstance();
		c.add(Calendar.MONTH, 0);
		c.set(Calendar.DAY_OF_MONTH, 1);
		format.format(c.getTime());
		
		Calendar c1 = Calendar.getInstance();
		c1.set(Calendar.DAY_OF_MONTH, c1.getActualMaximum(Calendar.DATE));
		format.format(c1.getTime());
		
		condition = new ReportCondition();
		condition.setProperty("cancelBegindate");
		condition.setLabel("退房期间从");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		// A missing or empty bgdateCond leaves the begin date without a default; the end date
		// below follows the same rule with enddateCond.
		String bgdateCond = this.getBfpActivityContext().get("bgdateCond")==null?"":(String)this.getBfpActivityContext().get("bgdateCond");
		if(StringUtils.isNotEmpty(bgdateCond)){
			condition.setDefalutValue(bgdateCond);
		}
		conditionList.add(condition);
		condition = new ReportCondition();
		condition.setProperty("cancelEnddate");
		condition.setLabel("至");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		String enddateCond = this.getBfpActivityContext().get("enddateCond")==null?"":(String)this.getBfpActivityContext().get("enddateCond");
		if(StringUtils.isNotEmpty(enddateCond)){
			condition.setDefalutValue(enddateCond);
		}
		conditionList.add(condition);
		return conditionList;
	
	}

	@SuppressWarnings("unchecked")
	public List<ReportQueryTitle> getTableTitle() {
		// Each title's name must match a key in the rows returned by the control service; display
		// is the column header and format is the display pattern.
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		tt = new ReportQueryTitle();tt.setDisplay("退房日期");tt.setName("cancelDate");tt.setAlign("center");tt.setFormat("yyyy-MM-dd");tt.setWidth(80);list.add(tt);
		tt = new ReportQueryTitle();tt.setDisplay("退房原因");tt.setName("cancelReson");tt.setAlign("left");tt.setWidth(100);list.add(tt);
		tt = new ReportQueryTitle();tt.setDisplay("销售类型");tt.setName("bizType");tt.setWidth(80);tt.setAlign("left");list.add(tt);
		tt = new ReportQueryTitle();tt.setDisplay("房屋");tt.setName("roomName");tt.setWidth(100);tt.setAlign("left");list.add(tt);
		tt = new ReportQueryTitle();tt.setDisplay("权益人");tt.setName("customLinker");tt.setWidth(120);tt.setAlign("left");list.add(tt);
		tt = new ReportQueryTitle();tt.setDisplay("手机");tt.setName("tel");tt.setWidth(100);tt.setAlign("left");list.add(tt);
		tt = new ReportQueryTitle();tt.setDisplay("业态");tt.setName("propertyType");tt.setWidth(80);tt.setAlign("left");list.add(tt);
		tt = new ReportQueryTitle();tt.setDisplay("户型");tt.setName("roomModel");tt.setWidth(80);tt.setAlign("left");list.add(tt);
		tt = new ReportQueryTitle();tt.setDisplay("签署日期");tt.setName("signDate");tt.setWidth(80);tt.setFormat("yyyy-MM-dd");tt.setAlign("center");list.add(tt);
		tt = new ReportQueryTitle();tt.setDisplay("付款方式");tt.setName("payment");tt.setWidth(100);tt.setAlign("left");list.add(tt);
		tt = new ReportQueryTitle();tt.setDisplay("建筑面积");tt.setName("buildArea");tt.setFormat("##,###.00");tt.setAlign("right");tt.setWidth(80);list.add(tt);
		tt = new ReportQueryTitle();tt.setDisplay("套内面积");tt.setName("innerArea");tt.setFormat("##,###.00");tt.setAlign("right");tt.setWidth(80);list.add(tt);
		// The group count of 8 matches the eight columns from here through taxAmount, which share
		// the group header.
		tt = new ReportQueryTitle();tt.setDisplay("报价单价");tt.setName("beforePrice");tt.setGroupNumber2(8);tt.setGroupText2("主协议信息");tt.setFormat("##,###.00");tt.setAlign("right");tt.setWidth(100);list.add(tt);
		tt = new ReportQueryTitle();tt.setDisplay("报价总价");tt.setName("beforeTotalPrice");tt.setFormat("##,###.00");tt.setAlign("right");tt.setWidth(100);list.add(tt);
		tt = new ReportQueryTitle();tt.setDisplay("成交单价");tt.setName("afterPrice");tt.setFormat("##,###.00");tt.setAlign("right");tt.setWidth(100);list.add(tt);
		tt = new ReportQueryTitle();tt.setDisplay("成交总价A");tt.setName("afterTotalPrice");tt.setFormat("##,###.00");tt.setAlign("right");tt.setWidth(100);list.add(tt);
		
		tt = new ReportQueryTitle();tt.setDisplay("装修总价B");tt.setName("fitmentTotalPrice");tt.setFormat("##,###.00");tt.setAlign("right");tt.setWidth(100);list.add(tt);
		tt = new ReportQueryTitle();tt.setDisplay("附属总价C");tt.setName("attachedAmount");tt.setFormat("##,###.00");tt.setAlign("right");tt.setWidth(100);list.add(tt);
		// The A+B+C and D+E formulas exist only in the header text; this class formats the amounts
		// and does not compute them.
		tt = new ReportQueryTitle();tt.setDisplay("总价D=A+B+C");tt.setName("AgreementAmount");tt.setFormat("##,###.00");tt.setAlign("right");tt.setWidth(100);list.add(tt);
		tt = new ReportQueryTitle();tt.setDisplay("增值税");tt.setName("taxAmount");tt.setFormat("##,###.00");tt.setAlign("right");tt.setWidth(100);list.add(tt);

		// The group count of 3 covers the price, amount and tax columns of the supplementary
		// agreement; the F=D+E column that follows is outside the group.
		tt = new ReportQueryTitle();tt.setDisplay("补充协议单价");tt.setName("sideAgreementBuildPrice");tt.setGroupNumber2(3);tt.setGroupText2("补充协议信息");tt.setFormat("##,###.00");tt.setAlign("right");tt.setWidth(100);list.add(tt);
		tt = new ReportQueryTitle();tt.setDisplay("补充协议总价E");tt.setName("sideAgreementAmount");tt.setFormat("##,###.00");tt.setAlign("right");tt.setWidth(100);list.add(tt);
		tt = new ReportQueryTitle();tt.setDisplay("补充协议增值税");tt.setName("sideAgreementRate");tt.setFormat("##,###.00");tt.setAlign("right");tt.setWidth(100);list.add(tt);
		tt = new ReportQueryTitle();tt.setDisplay("协议总价F=D+E");tt.setName("Amount");tt.setFormat("##,###.00");tt.setAlign("right");tt.setWidth(100);list.add(tt);
		
		// This is the only column with a percent pattern; the other numeric columns use plain
		// two-decimal patterns.
		tt = new ReportQueryTitle();tt.setDisplay("折扣比例");tt.setName("discount");tt.setFormat("##,###.00%");tt.setAlign("right");tt.setWidth(80);list.add(tt);
		tt = new ReportQueryTitle();tt.setDisplay("折扣说明");tt.setName("discountInfo");tt.setAlign("left");tt.setWidth(200);list.add(tt);
		tt = new ReportQueryTitle();tt.setDisplay("业务组");tt.setName("salegroup");tt.setAlign("left");tt.setWidth(100);list.add(tt);
		tt = new ReportQueryTitle();tt.setDisplay("置业顾问");tt.setName("saler");tt.setAlign("left");tt.setWidth(100);list.add(tt);
		tt = new ReportQueryTitle();tt.setDisplay("已收金额");tt.setName("YSJE");tt.setFormat("##,###.00");tt.setAlign("right");tt.setWidth(100);list.add(tt);
		tt = new ReportQueryTitle();tt.setDisplay("已退金额");tt.setName("YTJE");tt.setFormat("##,###.00");tt.setAlign("right");tt.setWidth(100);list.add(tt);
		tt = new ReportQueryTitle();tt.setDisplay("退款余额");tt.setName("TKYE");tt.setFormat("##,###.00");tt.setAlign("right");tt.setWidth(100);list.add(tt);
		tt = new ReportQueryTitle();tt.setDisplay("渠道分类");tt.setName("channelName");tt.setAlign("left");tt.setWidth(150);list.add(tt);
		tt = new ReportQueryTitle();tt.setDisplay("备注");tt.setName("remark");tt.setAlign("left");tt.setWidth(200);list.add(tt);

		return list;
	}

 
	/**
	 * The grid shows a fixed 50 rows per page.
	 */
	public int getPageSize() {
		return 50;
	}
	@SuppressWarnings("unchecked")
	@Override
	public List queryDataList(List<ReportQueryData> queryDataList)
			throws BfpException {
		// The project fallback applies only when the key is missing or maps to null, not when the
		// user submitted an empty string.
		Map<String, String> Conds = this.toParameterMap(queryDataList);
		String projectCond = (String) this.getBfpActivityContext().get("projectCond");
		if(Conds.get("project")==null){
			Conds.put("project", projectCond);
		}
		Page page = this.getPager();
		

		List paramList = new ArrayList();
		// The service receives the filter map, page size and current page, in that order.
		paramList.add(new ServiceParam(page
				.getPageSize() == 0 ? Conds : Conds, Map.class));
		paramList.add(new ServiceParam(page
				.getPageSize(), int.class));
		paramList.add(new ServiceParam(page
				.getCurrentPage(), int.class));
		Map rs = (Map) this.InvokeCtrlService("findContractCancelDetailReportPage",
						paramList);
		// A null result or a missing totalNumber counts as 0, and autoCalculate recomputes the
		// pager from that total. A null result also makes the method return null instead of a
		// list.
		int totalNumber = (rs==null||rs.get("totalNumber")==null?0:(Integer)rs.get("totalNumber"));
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		List list = (rs==null?null:(List)rs.get("rows"));
		return list;
	}
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		JSONObject setting = super.getJqGridModel(params);
		setting.put("multiselect", false);
		setting.put("rownumbers", true);
		setting.put("footer", true);
		// The footer lists eleven columns: the two area columns and the total-amount columns. Unit
		// prices, discount and the received or refunded columns are left out.
		setting.put("footerCols", JSONArray.fromObject("[\"buildArea\",\"innerArea\",\"beforeTotalPrice\",\"afterTotalPrice\",\"fitmentTotalPrice\",\"attachedAmount\",\"AgreementAmount\",\"taxAmount\",\"sideAgreementAmount\",\"sideAgreementRate\",\"Amount\"]"));
		return setting;
	}
	@SuppressWarnings("unchecked")
	@Override
	public void setQeruySchemeParam() throws BfpException {
		// The component parameter names the filter whose lookup is open; each branch builds an
		// extra where fragment under promptParamCustomWhere before the superclass call runs.
		// Single quotes are doubled first, so O'Neil becomes O''Neil.
		String component = this.getParameter("component");
		if("project".equals(component)){
			String company = this.getParameter("company");
			// An empty company leaves any earlier promptParamCustomWhere in the context untouched;
			// the roomModel, payment and salegroup branches follow the same rule.
			if(!StringUtils.isEmpty(company)){
			this.getBfpActivityContext().put("promptParamCustomWhere",
				" and ProjectVO.company.oid='"+company.replace("'", "''")+"' ");
			}
		}else if("salegroup".equals(component)){
			String project = this.getParameter("project");
			if(!StringUtils.isEmpty(project)){
			this.getBfpActivityContext().put("promptParamCustomWhere",
				" and (SaleGroupVO.project.oid='"+project.replace("'", "''")+"' or SaleGroupVO.project.oid is null)");
			}
		}else if("roomModel".equals(component)){
			String project = this.getParameter("project");
			if(!StringUtils.isEmpty(project)){
			this.getBfpActivityContext().put("promptParamCustomWhere",
				" and RoomModelVO.project.oid='"+project.replace("'", "''")+"' ");
			}
		}else if("payment".equals(component)){
			String project = this.getParameter("project");
			if(!StringUtils.isEmpty(project)){
			this.getBfpActivityContext().put("promptParamCustomWhere",
				" and PaymentModeVO.project.oid='"+project.replace("'", "''")+"' ");
			}
		}else if("saler".equals(component)){
			String salegroup = this.getParameter("salegroup");
			String project = this.getParameter("project");
			// Unlike the other branches, this one always writes the fragment. With neither project
			// nor salegroup given it writes "", and with both given it joins the two clauses.
			String where ="";
			if(!StringUtils.isEmpty(project)){
				where = where + " and (SaleGroupMemberLineVO.parent.project.oid='"+project.replace("'", "''")+"' or SaleGroupMemberLineVO.parent.project.oid is null) ";
			}
			if(!StringUtils.isEmpty(salegroup)){
				where = where + " and SaleGroupMemberLineVO.parent='"+salegroup.replace("'", "''")+"' ";
			}
			this.getBfpActivityContext().put("promptParamCustomWhere",
					where);
		}
		super.setQeruySchemeParam();
	}
	/**
	 * 导出Grid列表数据
	 */
	@Override
	public void exportGrid() throws BfpException {
		
		// exportCurrentPage is a comma-separated list of activity codes; listing this activity's
		// code makes export default to the current page.
		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		boolean isCurrentPage = false;
		if(!StringUtils.isEmpty(settings)){
			isCurrentPage = Arrays.asList(settings.split(",")).contains(this.getMActivity().getCode());
		}
		boolean all = "all".equals(getParameter("exportPage"));
		boolean currentPage = "currentPage".equals(getParameter("exportPage"));
		if("currentPageForce".equals(getParameter("exportPage"))){
			isCurrentPage = true;currentPage=true;
		}
		
		String property = getParameter("property");
		property = (property == null ? "" : property);
		// Grid settings are cached per property under "jqgridParams_" plus the property; when none
		// are cached, they are rebuilt with getJqGridModel.
		JSONObject setting = (JSONObject) getBfpActivityContext().get(
			"jqgridParams_" + property);
		if (setting == null) {
			setting = this.getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property", property).get()));
		}
		Page page = this.getPager();
		Map tb = null;
    	int cp = page.getCurrentPage();
    	int ps = page.getPageSize();
    	String dataKey = (String) setting.get("dataKey");
    	// The cached rows are saved so the finally block can put them back after a full re-query
    	// replaces them.
    	List oldList = (List) this.getBfpActivityContext().get(dataKey);
    	try {
			// The query is re-run unless isCurrentPage holds and exportPage is not "all" alone.
			// For example, an unlisted activity always re-queries, even for "currentPage". A
			// listed activity re-queries for "all" but reuses cached rows for "currentPage".
			// "currentPageForce" never re-queries.
			if (!isCurrentPage
					|| (all && !currentPage)) {
					// Page 0 with a page size of Integer.MAX_VALUE asks for every row in one
					// query; the rows are then read back from the context under dataKey.
					page.setCurrentPage(0);
					page.setPageSize(Integer.MAX_VALUE);
					page.autoCalculate();
					
					this.queryData();
				}
		
			List dataList = (List) getBfpActivityContext().get(dataKey);
			tb = this.getJqGridJsonData(setting, dataList, page);
		}finally{
			// The pager and the cached list are restored even if the query or conversion throws,
			// so the on-screen grid keeps its own page.
			page.setCurrentPage(cp);
			page.setPageSize(ps);
			page.autoCalculate();
			this.getBfpActivityContext().put(dataKey, oldList);
		}
	
    	
		// With a property, the class code becomes "<class>.<property>".
		String mClassCode = StringUtils.isEmpty(property) ? getMClassCode() : getMClassCode()+"."+property;
		Map sheetData = getSheetData(getMActivity().getName(), mClassCode,setting,tb==null?null:(List)tb.get("rows"));
		// The workbook is named "<activity code>_data" and holds a single sheet.
		String filePath = exportGrid(getMActivityCode()+"_data",CollectionUtils.list(sheetData) );
		this.addInitData("exportFilePath", filePath);
	}
	/**
	 * 导出Grid列表数据,支持多sheet
	 */
	@SuppressWarnings("unchecked")
	public String exportGrid(String fileName,List sheetDatas) throws BfpException{
		// This check runs before the try block, so the IllegalArgumentException is not wrapped in
		// BfpException.
		if(sheetDatas == null || sheetDatas.isEmpty()){
			throw new IllegalArgumentException("the parameter is invalid!");
		}
		POIExcel tool = null;
		try{
			
			String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");

			// One leading slash or backslash is dropped so the directory joins onto the host path.
			// For example, "/temp" becomes "temp".
			tempfile = (tempfile.startsWith("\\")||tempfile.startsWith("/"))?tempfile.substring(1):tempfile;
			
			// A fresh uuid directory per export keeps files with the same name apart.
			String filePath = ServiceContext._singleton().getHostRealPath()+tempfile+ File.separator + StringUtils.uuid() + File.separator + fileName + ".xlsx";
			tool = POIExcel._instance();
			tool.createExcel(filePath);
			for(Iterator it = sheetDatas.iterator();it.hasNext();){
				Map sheetData = (Map) it.next();
				String sheetName = (String) sheetData.get("sheetName");
				tool.createSheet(sheetName);
				Map setting =  (Map)sheetData.get("setting");
				List colModel = (List) setting.get("colModelTemp");
				// Position i in colModelTemp is spreadsheet column i; the width is applied in
				// pixels and columns flagged hidden are hidden.
				for(int i=0;i<colModel.size();i++){
					Map model = (Map) colModel.get(i);
					if(model.get("width")!=null){
						tool.setColumnWidthPX(i,NumberUtils.getInt(model.get("width")));
					}
					if(Boolean.TRUE.equals(model.get("hidden"))){
						tool.hideCol(i);
					}
				}
				List rows = (List) sheetData.get("rows");
				// Row index i is the sheet row index, so a null row leaves an empty sheet row
				// rather than shifting the rows below it.
				for(int i=0;i<rows.size();i++){
					Map row = (Map) rows.get(i);
					if(row != null){
					List cells = (List) row.get("cells");
					String cellstyle = (String)row.get("cellstyle");
					for(int j=0;j<cells.size();j++){
						Map cell = (Map) cells.get(j);
						if(cell != null){
							// The row's cellstyle and the cell's own style are joined with ";".
							// For example, "a" and "b" give "a;b", and a missing row style with
							// cell style "b" gives ";b".
							String style =cellstyle==null?"":cellstyle; 
							style = (cell.get("style")==null?style:(style + ";" +cell.get("style")));
							tool.setValue(i, j,cell.get("value"),style);	
						}
					}
					// The row style is applied after the row's cells are written.
					tool.setRowStyle(i, (String)row.get("style"));
					}
				}
				// Protection is applied only when the sheet's flag is exactly Boolean.TRUE; the
				// password is read from the "tkey" system parameter.
				boolean protection  = Boolean.TRUE.equals(sheetData.get("protection"));
				if(protection){
					String password = SystemParametersUtil.getInstance().getValue("tkey");
					tool.setSheetProtection(password);
				}
			}
			// The freeze pane is set once, after every sheet has been written.
			tool.setCreateFreezePane(5, 5, 5, 5);
			File file = tool.save();
			// The host's real path is cut from the absolute file path, backslashes become slashes,
			// and the host URL is prefixed. For example, "/srv/app/temp/x/f.xlsx" under
			// "/srv/app/" becomes host URL + "/temp/x/f.xlsx".
			String url = file.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");
			return ServiceContext._singleton().getHostUrl()+"/"+url.replace("\\", "/");
		}catch(Exception e){
			e.printStackTrace();
			// Any failure is rethrown as BfpException, carrying the original message and exception.
			throw new BfpException(e.getMessage(),e);
		}finally{
			try{
				if (tool != null) {
					// The tool is closed in finally so the file handle is released on both success
					// and failure; an IOException from close is only printed, so it cannot replace
					// the returned URL or the thrown BfpException.
					tool.close();
				}
			}catch(IOException e){
				e.printStackTrace();
			}
		}
		
	}
	
}
