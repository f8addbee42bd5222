/*
 * Serves a paged report that sets each matching old sale voucher beside the new voucher that
 * replaced it, and can export that report to an Excel file. initial() copies request parameters
 * into the activity context, and getConditionList() then uses those context values as filter
 * defaults. queryDataList() passes the filter map and the pager state to the
 * "findContractChangeDetailReportPage" service, and records the row total on the pager.
 * setQeruySchemeParam() narrows the lookup lists behind several filters to the chosen company,
 * project or group. exportGrid() may rerun the query with every row on one page, then writes the
 * rows to an .xlsx file through POIExcel.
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

public class ContractChangeDetailReportMain extends ReportJqMain {

	@Override
	public void initial() throws BfpException {
		super.initial();
		// The "…Cond" name wins whenever it is non-null, even if it is empty; only a null falls
		// back to the "…Con" spelling. The project fallback on the next line works the same way.
		String company = getParameter("companyCond") == null ? getParameter("companyCon") : getParameter("companyCond");
		String project = getParameter("projectCond") == null ? getParameter("projectCon") : getParameter("projectCond");
		String bgdateCond = getParameter("begindate");
		String enddateCond = getParameter("enddate");
		getBfpActivityContext().put("companyCond", company);
		getBfpActivityContext().put("projectCond", project);
		getBfpActivityContext().put("bgdateCond", bgdateCond);
		getBfpActivityContext().put("enddateCond", enddateCond);
		// Only the presence of salesummary matters, not its value. It stores "2,3", which
		// getConditionList() then uses as the sale-type default, the same value that condition
		// would otherwise get.
		String salesummary = getParameter("salesummary");
		if (salesummary != null) {
			getBfpActivityContext().put("saleVoucherType", "2,3");
		}
		changeCompany();
	}
	
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		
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
		// Starts from the current company's oid, and a non-empty companyCond from initial()
		// replaces it.
		condition.setDefalutValue(getCompany().getOid());
		String companyCond = (String) getBfpActivityContext().get("companyCond");
		if(StringUtils.isNotEmpty(companyCond))
			condition.setDefalutValue(companyCond);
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
		// No fallback exists here, so the project filter starts blank unless initial() found a
		// project parameter.
		String projectCond = (String) getBfpActivityContext().get("projectCond");
		if(StringUtils.isNotEmpty(projectCond))
			condition.setDefalutValue(projectCond);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("keywords");
		condition.setLabel("关键字");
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
		// This default applies only if a non-empty "propertyCon" is already in the activity
		// context; initial() never stores that key.
		String propertyCon = getBfpActivityContext().get("propertyCon") != null ? (String) getBfpActivityContext().get("propertyCon") : "";
		if(StringUtils.isNotEmpty(propertyCon))
			condition.setDefalutValue(propertyCon);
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
		String saleVoucherType = getBfpActivityContext().get("saleVoucherType") != null ? (String) getBfpActivityContext().get("saleVoucherType") : "";
		if(StringUtils.isNotEmpty(saleVoucherType))
			condition.setDefalutValue(saleVoucherType);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		Calendar c=Calendar.getInstance();  
		c.add(Calendar.MONTH, 0);  
		c.set(Calendar.DAY_OF_MONTH, 1);//设置为1号,当前日期既为本月第一天   
		format.format(c.getTime());
		
		Calendar c1=Calendar.getInstance();
		c1.set(Calendar.DAY_OF_MONTH, c1.getActualMaximum(Calendar.DAY_OF_MONTH));
		format.format(c1.getTime());
		
		condition = new ReportCondition();
		condition.setProperty("changeBegindate");
		condition.setLabel("换房期间从");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		// bgdateCond holds the raw "begindate" request parameter. It is used as the default as is,
		// without being checked against the yyyy-MM-dd format.
		String bgdateCond = getBfpActivityContext().get("bgdateCond") != null ? (String) getBfpActivityContext().get("bgdateCond") : "";
		if(StringUtils.isNotEmpty(bgdateCond))
			condition.setDefalutValue(bgdateCond);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("changeEnddate");
		condition.setLabel("至");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		String enddateCond = getBfpActivityContext().get("enddateCond") != null ? (String) getBfpActivityContext().get("enddateCond") : "";
		if(StringUtils.isNotEmpty(enddateCond))
			condition.setDefalutValue(enddateCond);
		conditionList.add(condition);  
		return conditionList;  
	}

	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		
		tt = new ReportQueryTitle();
		tt.setDisplay("换房日期");
		tt.setName("changeDate");
		tt.setAlign("center");
		tt.setFormat("yyyy-MM-dd");
		tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("换房原因");
		tt.setName("changeReason");
		tt.setAlign("left");
		tt.setWidth(80);
		list.add(tt);
	
		tt = new ReportQueryTitle();
		tt.setDisplay("销售类型");
		tt.setName("bizType");
		tt.setWidth(60);
		tt.setAlign("left");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("面积差");
		// The name joins the area columns defined further down (newbuildArea minus oldbuildArea);
		// the "amount difference" column below joins newAmount, changeAmount and oldAmount in the
		// same way.
		tt.setName("newbuildArea-oldbuildArea");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(60);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("金额差");
		tt.setName("newAmount-changeAmount-oldAmount");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("单据号");
		tt.setName("oldnum");
		// The old-sale columns start here under a grouped header spanning 15 columns (oldnum
		// through oldAmount); the new-sale group below spans 14.
		tt.setGroupNumber2(15);
		tt.setGroupText2("原销售单信息");
		tt.setWidth(120);
		tt.setAlign("left");
		list.add(tt); 

		tt = new ReportQueryTitle();
		tt.setDisplay("房屋");
		tt.setName("oldroomName");
		tt.setWidth(100);
		tt.setAlign("left");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("权益人");
		tt.setName("oldcustomLinker");
		tt.setWidth(100);
		tt.setAlign("left");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("联系电话");
		tt.setName("tel");
		tt.setWidth(120);
		tt.setAlign("left");
		list.add(tt); 
		
		tt = new ReportQueryTitle();
		tt.setDisplay("业态");
		tt.setName("oldpropertyType");
		tt.setWidth(60);
		tt.setAlign("left");
		list.add(tt); 
		
		tt = new ReportQueryTitle();
		tt.setDisplay("户型");
		tt.setName("oldroomModel");
		tt.setWidth(60);
		tt.setAlign("left");
		list.add(tt); 
		
		tt = new ReportQueryTitle();
		tt.setDisplay("建筑面积");
		tt.setName("oldbuildArea");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(60);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("套内面积");
		tt.setName("oldinnerArea");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(60);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("付款方式");
		tt.setName("oldpayment");
		tt.setWidth(100);
		tt.setAlign("center");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("成交总价A");
		tt.setName("oldafterTotalPrice");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("装修总价B");
		tt.setName("oldfitmentTotalPrice");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("附属总价C");
		tt.setName("oldattachedAmount");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(100);
		list.add(tt);  
		
		tt = new ReportQueryTitle();
		tt.setDisplay("主协议总价D=A+B+C");
		tt.setName("oldAgreementAmount");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("补充协议总价E");
		tt.setName("oldsideAgreementAmount");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("协议总价F=D+E");
		tt.setName("oldAmount");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("单据号");
		tt.setName("newnum");
		// The new group is one column shorter than the old group because it has no phone column;
		// it runs from newnum to newAmount.
		tt.setGroupNumber2(14);
		tt.setGroupText2("新销售单信息");
		tt.setWidth(100);
		tt.setAlign("left");
		list.add(tt); 
		
		tt = new ReportQueryTitle();
		tt.setDisplay("房屋");
		tt.setName("newroomName");
		tt.setWidth(100);
		tt.setAlign("left");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("权益人");
		tt.setName("newcustomLinker");
		tt.setWidth(120);
		tt.setAlign("left");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("业态");
		tt.setName("newpropertyType");
		tt.setWidth(60);
		tt.setAlign("left");
		list.add(tt); 
		
		tt = new ReportQueryTitle();
		tt.setDisplay("户型");
		tt.setName("newroomModel");
		tt.setWidth(80);
		tt.setAlign("left");
		list.add(tt); 
		
		tt = new ReportQueryTitle();
		tt.setDisplay("建筑面积");
		tt.setName("newbuildArea");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("套内面积");
		tt.setName("newinnerArea");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("付款方式");
		tt.setName("newpayment");
		tt.setWidth(100);
		tt.setAlign("left");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("成交总价A");
		tt.setName("newafterTotalPrice");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("装修总价B");
		tt.setName("newfitmentTotalPrice");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("附属总价C");
		tt.setName("newattachedAmount");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("主协议总价D=A+B+C");
		tt.setName("newAgreementAmount");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("补充协议总价E");
		tt.setName("newsideAgreementAmount");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("协议总价F=D+E");
		tt.setName("newAmount");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(100);
		list.add(tt);
		
		// changeAmount, serviceCharge and remark come after both groups and belong to neither. The
		// export writes cells by position, so this order must stay in step with the row data.
		tt = new ReportQueryTitle();
		tt.setDisplay("换房后价格优惠");
		tt.setName("changeAmount");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("手续费");
		tt.setName("serviceCharge");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("备注");
		tt.setName("remark");
		tt.setAlign("left");
		tt.setWidth(200);
		list.add(tt);
		return list;
	}

	/**
	 * A fixed 50 rows per page; exportGrid() overrides this for a moment when it exports every
	 * row.
	 */
	public int getPageSize() {
		return 50;
	}
	@SuppressWarnings("unchecked")
	public List queryDataList(List<ReportQueryData> queryDataList)throws BfpException {
		Map<String, String> Conds = toParameterMap(queryDataList);
		String projectCond = (String) getBfpActivityContext().get("projectCond");
		// Only a missing project key (null) triggers the fallback. The fallback value can itself
		// be null when the request carried no project parameter.
		if(Conds.get("project") == null){
			Conds.put("project", projectCond);
		}
		Page page = this.getPager();
		List paramList = new ArrayList();
		// The order is the filter map, then page size, then current page. The service call matches
		// its arguments by position and type, so the order cannot change.
		paramList.add(new ServiceParam(Conds, Map.class));
		paramList.add(new ServiceParam(Integer.valueOf(page.getPageSize()), int.class));
		paramList.add(new ServiceParam(Integer.valueOf(page.getCurrentPage()), int.class));
		
		Map rs = (Map) this.InvokeCtrlService("findContractChangeDetailReportPage",
		paramList);
		// A null response or a missing total counts as 0 rows. A total of any type other than
		// Integer would fail at this cast.
		int totalNumber = (rs == null || rs.get("totalNumber") == null) ? 0 : (Integer) rs
		.get("totalNumber");
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		// Returns null rather than an empty list when the service gave no result.
		List list = rs == null ? null : (List) rs.get("rows");
		return list;
	}

	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		// Starts from the parent's grid settings, then turns off row checkboxes and turns on row
		// numbers and a footer row.
		JSONObject setting = super.getJqGridModel(params);
		setting.put("multiselect", false);
		setting.put("rownumbers", true);
		setting.put("footer", true);
		return setting;
	}
	
	@Override
	public void setQeruySchemeParam() throws BfpException {
		// The component values match the property names from getConditionList(), so each lookup
		// list is filtered by the choices above it. Components not listed here leave
		// promptParamCustomWhere as it was.
		String component = getParameter("component");
		if ("project".equals(component)) {// 项目
			String company = getParameter("company");
			if(!StringUtils.isEmpty(company)){
				getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder(" and ProjectVO.company.oid='").append(escapeQuote(company)).append("' ").toString());
			}
		} else if ("salegroup".equals(component)) {// 业务组
			String project = getParameter("project");
			if(!StringUtils.isEmpty(project)){
				// Also keeps groups with no project, so groups shared across projects still
				// appear.
				getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder(" and (SaleGroupVO.project.oid='").append(escapeQuote(project)).append("' or SaleGroupVO.project.oid is null)").toString());
			}
		} else if ("roomModel".equals(component)) {// 户型
			String project = getParameter("project");
			if(!StringUtils.isEmpty(project)){
				getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder(" and RoomModelVO.project.oid='").append(escapeQuote(project)).append("' ").toString());
			}
		} else if ("payment".equals(component)) {// 付款方式
			String project = getParameter("project");
			if(!StringUtils.isEmpty(project)){
				getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder(" and PaymentModeVO.project.oid='").append(escapeQuote(project)).append("' ").toString());
			}
		} else if ("saler".equals(component)) {// 置业顾问
			String salegroup = getParameter("salegroup");
			String project = getParameter("project");
			// The two filters stack. For example, project P1 and salegroup G1 give a project
			// clause on P1, or no project, followed by "parent='G1'". With neither filter set, an
			// empty string is still stored, which clears any earlier fragment.
			String where = "";
			if(!StringUtils.isEmpty(project)){
				where = where + " and (SaleGroupMemberLineVO.parent.project.oid='" + escapeQuote(project) + "' or SaleGroupMemberLineVO.parent.project.oid is null) ";
			}
			if(!StringUtils.isEmpty(salegroup)){
				where = where + " and SaleGroupMemberLineVO.parent='" + escapeQuote(salegroup) + "' ";
			}
			getBfpActivityContext().put("promptParamCustomWhere", where);
		}
		super.setQeruySchemeParam();
	}

	// Doubles single quotes so a request value stays inside its quoted literal in the where clause
	private static String escapeQuote(String value) {
		// Callers check the value is non-empty first, because a null would throw here. For
		// example, a'b becomes a''b.
		return value.replace("'", "''");
	}
	
	@Override
	public void exportGrid() throws BfpException {
		// The setting is a comma-separated list of activity codes. Activities on that list export
		// only the page shown by default.
		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		boolean isCurrentPage = false;
		if (!StringUtils.isEmpty(settings)) {
			isCurrentPage = Arrays.asList(settings.split(",")).contains(getMActivity().getCode());
		}
		// These three exportPage values are exclusive, so when all is true currentPage is false.
		boolean all = "all".equals(getParameter("exportPage"));
		boolean currentPage = "currentPage".equals(getParameter("exportPage"));
		// currentPageForce skips the full query even for activities not on the list.
		if("currentPageForce".equals(getParameter("exportPage"))){
			isCurrentPage = true;
			currentPage = true;
		}
		String property = getParameter("property");
		property = property == null ? "" : property;
		// Uses grid settings cached under "jqgridParams_" plus the property, and builds fresh
		// settings when none are cached.
		JSONObject setting = (JSONObject)getBfpActivityContext().get(new StringBuilder("jqgridParams_").append(property).toString());
		if (setting == null) {
			setting = getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property", property).get()));
		}
		Map tb = null;
		Page page = getPager();
		int cp = page.getCurrentPage();
		int ps = page.getPageSize();
		String dataKey = (String) setting.get("dataKey");
		// Keeps the rows shown on screen, because a full query would put its own rows under the
		// same dataKey.
		List oldList = (List)getBfpActivityContext().get(dataKey);
		try {
			// Examples: an activity not on the list with exportPage=currentPage still queries
			// everything; an activity on the list with exportPage=all queries everything; the same
			// activity with currentPage exports the rows already held.
			if (!isCurrentPage || (all && !currentPage)) {
				// Page 0 with a size of Integer.MAX_VALUE fetches every row in one call. The read
				// that follows expects queryData() to leave its rows under dataKey.
				page.setCurrentPage(0);
				page.setPageSize(Integer.MAX_VALUE);
				page.autoCalculate();
				queryData();
			}
			List dataList = (List)getBfpActivityContext().get(dataKey);
			tb = getJqGridJsonData(setting, dataList, page);
			
		} finally {
			// Runs even when the query fails, so the screen keeps its page number, page size and
			// rows.
			page.setCurrentPage(cp);
			page.setPageSize(ps);
			page.autoCalculate();
			getBfpActivityContext().put(dataKey, oldList);
		}
		
		// A property qualifies the class code as "code.property"; with no property, the plain
		// class code is used.
		String mClassCode = StringUtils.isEmpty(property) ? getMClassCode() : new StringBuilder(String.valueOf(getMClassCode())).append(".").append(property).toString();
		Map sheetData = getSheetData(getMActivity().getName(), mClassCode, setting, tb == null ? null : ((List)tb.get("rows")));
		// Exports a single sheet, and the file is named after the activity code with "_data"
		// added.
		String filePath = exportGrid(new StringBuilder(String.valueOf(getMActivityCode())).append("_data").toString(), CollectionUtils.list(new Object[]{sheetData}));
		addInitData("exportFilePath", filePath);
	}
	
	/**
	 * 导出grid数据 (多sheet)
	 *
	 * @param fileName 文件名
	 * @param sheetDatas 页数据集 [{sheetName:页名称, setting:grid参数, rows:grid行数据}]
	 * @return 导出的路径
	 * @throws BfpException
	 */
	public String exportGrid(String fileName, List sheetDatas) throws BfpException {
		// This check runs before the try block, so this exception reaches the caller as it is and
		// is not wrapped as BfpException.
		if (sheetDatas == null || sheetDatas.isEmpty()) {
			throw new IllegalArgumentException("the parameter is invalid!");
		}
		
		POIExcel tool = null;
		try {
			String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
			// Removes one leading slash or backslash so the directory is added straight after the
			// host's real path.
			tempfile = (tempfile.startsWith("\\") || tempfile.startsWith("/")) ? tempfile.substring(1) : tempfile;
			// The random uuid folder gives each export its own path, so two exports with the same
			// fileName do not collide. The file ends up at host path, then temp dir, then uuid,
			// then fileName.xlsx.
			String filePath = new StringBuilder(String.valueOf(ServiceContext._singleton().getHostRealPath())).append(tempfile).append(File.separator).append(StringUtils.uuid()).append(File.separator).append(fileName).append(".xlsx").toString();
			tool = POIExcel._instance();
			tool.createExcel(filePath);
			Iterator it = sheetDatas.iterator();
			while (it.hasNext()) {
				Map sheetData = (Map)it.next();
				String sheetName = (String)sheetData.get("sheetName");
				tool.createSheet(sheetName);
				Map setting = (Map)sheetData.get("setting");
				// Column widths and hidden flags are set by position, so the cells of each row
				// must follow colModelTemp in the same order.
				List colModel = (List)setting.get("colModelTemp");
				for (int i = 0; i < colModel.size(); i++) {
					Map model = (Map)colModel.get(i);
					if (model.get("width") != null) {
						tool.setColumnWidthPX(i, NumberUtils.getInt(model.get("width")));
					}
					if (Boolean.TRUE.equals(model.get("hidden"))) tool.hideCol(i);
				}
				List rows = (List)sheetData.get("rows");
				// The list index is used directly as the sheet row number. A null row leaves its
				// row empty but still uses up that row number.
				for (int i = 0; i < rows.size(); i++) {
					Map row = (Map)rows.get(i);
					if (row != null) {
						List cells = (List)row.get("cells");
						String cellstyle = (String)row.get("cellstyle");
						for (int j = 0; j < cells.size(); j++) {
							Map cell = (Map)cells.get(j);
							if (cell != null) {
								String style = cellstyle == null ? "" : cellstyle;
								// The row style comes first and the cell style is added after a
								// ";". For example, "a" and "b" give "a;b", and a row with no
								// cellstyle gives ";b".
								style = cell.get("style") == null ? style : new StringBuilder(String.valueOf(style)).append(";").append(cell.get("style")).toString();
								tool.setValue(i, j, cell.get("value"), style);
							}
						}
						tool.setRowStyle(i, (String)row.get("style"));
					}
				}
				boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
				if (protection) {
					// The sheet password comes from the system parameter "tkey" and is never
					// placed in the request.
					String password = SystemParametersUtil.getInstance().getValue("tkey");
					tool.setSheetProtection(password);
				}
			}
			// Called once after all sheets are written, not inside the loop.
			tool.setCreateFreezePane(4, 5, 4, 5);// 冻结行列
			File file1 = tool.save();
			// Turns the saved file's absolute path into a path relative to the host root, then
			// into a URL with forward slashes under the host URL.
			String url = file1.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");
			return new StringBuilder(String.valueOf(ServiceContext._singleton().getHostUrl())).append("/").append(url.replace("\\", "/")).toString();
		} catch (Exception e) {
			e.printStackTrace();
			// Every failure, including the argument check's sibling errors in file creation, is
			// rethrown as BfpException with the original exception as its cause.
			throw new BfpException(e.getMessage(), e);
		} finally {
			// Closing always runs. A close failure is only printed, so it never hides the returned
			// path or the exception already thrown.
			try {
				if (tool != null) tool.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
