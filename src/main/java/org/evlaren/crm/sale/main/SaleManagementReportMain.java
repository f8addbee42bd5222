/*
 * Builds a sales-management report on top of ReportJqMain, keeping its state in the activity
 * context. initial() turns request parameters into context values such as date ranges, voucher
 * types and statuses. getConditionList() reads those values back as the defaults of the filter
 * widgets. getTableTitle() builds the grouped column headers and stores a SQL sum expression under
 * "sumSql". queryDataList() sends the filters and that expression to the
 * "findSaleManagementReport" service and stores its totals under "sum", which getFooterData() and
 * exportGrid() then read. Because queryDataList() reads "sumSql", the titles have to be built
 * before data is queried.
 */
package org.evlaren.crm.sale.main;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.office.utils.POIExcel;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.utils.Page;

/**
 * The methods below override or extend ReportJqMain hooks. Values pass between them through
 * getBfpActivityContext() and the shared Page from getPager().
 */
public class SaleManagementReportMain extends ReportJqMain {
	/**
	 * Stores every incoming filter in the context under the keys that getConditionList() reads.
	 * Later blocks overwrite earlier keys, so their order decides which value wins. salesummary is
	 * applied after filteReceiveTotal and therefore overrides its month range.
	 */
	@Override
	public void initial() throws BfpException {
		super.initial();
		// Accepts either "companyCond" or "companyCon". The first name wins when both are present,
		// and company stays null when neither is. The project lookup below works the same way.
		String company = getParameter("companyCond") == null ? getParameter("companyCon") : getParameter("companyCond");
		String project = getParameter("projectCond") == null ? getParameter("projectCon") : getParameter("projectCond");

		// Unlike company and project, these lookups have no fallback name, so each value is just
		// the named parameter or null. The signing dates are read from
		// "qybgdateCon"/"qyenddateCon" but stored under names ending in "Cond".
		String bgdateCond = getParameter("bgdateCond") == null ? getParameter("bgdateCond") : getParameter("bgdateCond");
		String enddateCond = getParameter("enddateCond") == null ? getParameter("enddateCond") : getParameter("enddateCond");

		String qybgdateCond = getParameter("qybgdateCon") == null ? getParameter("qybgdateCon") : getParameter("qybgdateCon");
		String qyenddateCond = getParameter("qyenddateCon") == null ? getParameter("qyenddateCon") : getParameter("qyenddateCon");

		String propertyCon = getParameter("propertyCon") == null ? getParameter("propertyCon") : getParameter("propertyCon");
		String buildingCon = getParameter("buildingCon") == null ? getParameter("buildingCon") : getParameter("buildingCon");

		// A value of "ZZZ" is cleared to null. getConditionList() then gives the matching filter
		// no pre-set default instead of using "ZZZ" as one.
		if (StringUtils.isNotEmpty(company) && company.equals("ZZZ")) {
			company = null;
		}
		if (StringUtils.isNotEmpty(project) && project.equals("ZZZ")) {
			project = null;
		}
		if (StringUtils.isNotEmpty(propertyCon) && propertyCon.equals("ZZZ")) {
			propertyCon = null;
		}
		if (StringUtils.isNotEmpty(buildingCon) && buildingCon.equals("ZZZ")) {
			buildingCon = null;
		}
		getBfpActivityContext().put("companyCond", company);
		getBfpActivityContext().put("projectCond", project);

		getBfpActivityContext().put("bgdateCond", bgdateCond);
		getBfpActivityContext().put("enddateCond", enddateCond);

		getBfpActivityContext().put("qybgdateCond", qybgdateCond);
		getBfpActivityContext().put("qyenddateCond", qyenddateCond);

		getBfpActivityContext().put("propertyCon", propertyCon);
		getBfpActivityContext().put("buildingCon", buildingCon);

		// Default voucher types for the saleVoucherType filter. The filteReceiveTotal and
		// salesummary branches below may replace this value.
		getBfpActivityContext().put("saleVoucherType", "2,3");

		// Only the exact string "true" enables this mode. When both subscription date bounds are
		// empty it fills in a whole-month range, taken from the year/month parameters or from the
		// current month when either is missing.
		String filteReceiveTotal = getParameter("filteReceiveTotal");
		if ("true".equals(filteReceiveTotal)) {
			String year = getParameter("year");
			String month = getParameter("month");
			if (StringUtils.isEmpty(bgdateCond) && StringUtils.isEmpty(enddateCond)) {
				Calendar calendar = Calendar.getInstance();
				if (StringUtils.isEmpty(year) || StringUtils.isEmpty(month)) {
					// Calendar.MONTH is zero-based, hence the +1. Nothing is zero-padded, so the
					// third month produces a bound like "Y-3-1" rather than "Y-03-01".
					year = calendar.get(Calendar.YEAR) + "";
					month = calendar.get(Calendar.MONTH) + 1 + "";
				}
				else {
					// The day is set to 1 before the year and month change. Otherwise, with today
					// being the 31st and a 30-day target month, the lenient calendar would roll
					// into the next month and getActualMaximum would measure the wrong month.
					// Non-numeric year or month parameters make Integer.valueOf throw
					// NumberFormatException.
					calendar.set(Calendar.DAY_OF_MONTH, 1);
					calendar.set(Calendar.YEAR, Integer.valueOf(year));
					calendar.set(Calendar.MONTH, Integer.valueOf(month) - 1);
				}
				// The bounds are assembled from the year/month strings exactly as passed. For
				// month=2 in a leap year this gives "Y-2-1" and, from getActualMaximum, "Y-2-29".
				getBfpActivityContext().put("bgdateCond", year + "-" + month + "-" + "1");

				int lastDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
				getBfpActivityContext().put("enddateCond", year + "-" + month + "-" + lastDay);
			}
			// In this mode the voucher type is narrowed to "2" and a status default is added. Both
			// replace the "2,3" default set above.
			getBfpActivityContext().put("saleVoucherType", "2");
			getBfpActivityContext().put("status", "2,3");
		}
		String salesummary = getParameter("salesummary");
		// Whenever salesummary is present, with any content, all four date bounds are cleared
		// first. This discards the month range from the filteReceiveTotal branch. Only the
		// matching branch below sets new bounds.
		if (salesummary != null ) {
			getBfpActivityContext().put("bgdateCond", null);
			getBfpActivityContext().put("enddateCond", null);
			getBfpActivityContext().put("closebgdateCond", null);
			getBfpActivityContext().put("closeenddateCond", null);
		}
		
		// The branches are checked with contains() in this order, and only the first match
		// applies. bsubMoneySum restores the subscription date bounds from begindate/enddate. The
		// other two set the close date bounds and a single close type.
		if (salesummary != null && salesummary.contains("bsubMoneySum")) {
			getBfpActivityContext().put("saleVoucherType", "2,3");
			getBfpActivityContext().put("status", "2,3,8");
			getBfpActivityContext().put("saleVoucherCloseType", "4,5,6");
			getBfpActivityContext().put("bgdateCond", getParameter("begindate"));
			getBfpActivityContext().put("enddateCond", getParameter("enddate"));
			
		}else if (salesummary != null && salesummary.contains("outMoneySum")) {
			getBfpActivityContext().put("saleVoucherType", "2,3");
			getBfpActivityContext().put("status", "8");
			getBfpActivityContext().put("saleVoucherCloseType", "5");
			getBfpActivityContext().put("closebgdateCond", getParameter("begindate"));
			getBfpActivityContext().put("closeenddateCond", getParameter("enddate"));
			
		}else if (salesummary != null && salesummary.contains("hMoneySum")) {
			getBfpActivityContext().put("saleVoucherType", "2,3");
			getBfpActivityContext().put("status", "8");
			getBfpActivityContext().put("saleVoucherCloseType", "6");
			getBfpActivityContext().put("closebgdateCond", getParameter("begindate"));
			getBfpActivityContext().put("closeenddateCond", getParameter("enddate"));
			
		}
		
		changeCompany();
	}

	/**
	 * Returns the filter widgets in display order. Defaults come from the context keys written by
	 * initial(), and a key only sets a default when it is non-empty. Company, project, keyword,
	 * building and voucher type are marked non-advanced; the rest, apart from the finType select,
	 * are marked advanced.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		// 公司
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
		// The current company's oid is the starting default. A non-empty companyCond then replaces
		// it, so after a "ZZZ" company the current company is shown.
		condition.setDefalutValue(getCompany().getOid());
		condition.setAdvancedConditio(false);

		String companyCond = (String) getBfpActivityContext().get("companyCond");
		if (StringUtils.isNotEmpty(companyCond)) {
			condition.setDefalutValue(companyCond);
		}
		conditionList.add(condition);
		// 项目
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
		String projectCond = (String) getBfpActivityContext().get("projectCond");
		if (StringUtils.isNotEmpty(projectCond)) {
			condition.setDefalutValue(projectCond);
		}
		conditionList.add(condition);

		// 关键字
		condition = new ReportCondition();
		condition.setProperty("keyWord");
		condition.setLabel("关键字");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);

		// 业务组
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
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		// 业务员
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
		condition.setAdvancedConditio(true);
		condition.setRelativeComp(variable);
		conditionList.add(condition);

		// 渠道分类
		condition = new ReportCondition();
		condition.setProperty("saleChannel");
		condition.setLabel("渠道分类");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("SaleChannelQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		variable.setMulti(true);
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		// 楼座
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
		// A context value may be null when the parameter was absent or was "ZZZ". Reading null as
		// "" keeps the isNotEmpty check from setting a default.
		String buildingCon = getBfpActivityContext().get("buildingCon") != null ? (String) getBfpActivityContext().get("buildingCon") : "";
		if (StringUtils.isNotEmpty(buildingCon)) {
			condition.setDefalutValue(buildingCon);
		}
		condition.setAdvancedConditio(false);
		conditionList.add(condition);

		// 业态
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
		variable.setMulti(true);
		condition.setRelativeComp(variable);
		String propertyCon = getBfpActivityContext().get("propertyCon") != null ? (String) getBfpActivityContext().get("propertyCon") : "";
		if (StringUtils.isNotEmpty(propertyCon)) {
			condition.setDefalutValue(propertyCon);
		}
		condition.setAdvancedConditio(true);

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
		variable.setMulti(true);
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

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
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("paymentMode");
		condition.setLabel("付款方式");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("PaymentModeQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		variable.setMulti(true);
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		// The hard-coded "2,3" default only holds when the context has no saleVoucherType. After
		// initial() has run, a value is always stored there, so that value is what appears.
		condition = new ReportCondition();
		condition.setProperty("saleVoucherType");
		condition.setLabel("销售类型");
		condition.setDataType((short) 3);
		condition.setEnumProperty("saleVoucherType");
		condition.setMulti(true);
		condition.setDefalutValue("2,3");
		String saleVoucherType = getBfpActivityContext().get("saleVoucherType") != null ? (String) getBfpActivityContext().get("saleVoucherType") : "";
		if (StringUtils.isNotEmpty(saleVoucherType)) {
			condition.setDefalutValue(saleVoucherType);
		}
		condition.setAdvancedConditio(false);

		conditionList.add(condition);
		condition = new ReportCondition();
		condition.setProperty("status");
		condition.setLabel("状态");
		condition.setDataType((short) 3);
		condition.setEnumProperty("status");
		condition.setMulti(true);
		condition.setDefalutValue("2,3");
		condition.setAdvancedConditio(true);
		// Status keeps "2,3" unless the filteReceiveTotal or salesummary branches in initial()
		// have put a status into the context.
		String status = getBfpActivityContext().get("status") != null ? (String) getBfpActivityContext().get("status") : "";
		if (StringUtils.isNotEmpty(status)) {
			condition.setDefalutValue(status);
		}
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("closeType");
		condition.setLabel("关闭类型");
		condition.setDataType((short) 3);
		condition.setEnumProperty("SaleVoucherCloseType");
		condition.setMulti(true);
		condition.setAdvancedConditio(true);
		String saleVoucherCloseType = getBfpActivityContext().get("saleVoucherCloseType") != null ? (String) getBfpActivityContext().get("saleVoucherCloseType") : "";
		if (StringUtils.isNotEmpty(saleVoucherCloseType)) {
			condition.setDefalutValue(saleVoucherCloseType);
		}
		conditionList.add(condition);
		// finType uses a hand-written HTML select instead of a query scheme. The empty option is
		// pre-selected, so the filter starts blank.
		condition = new ReportCondition();
		condition.setProperty("finType");
		condition.setLabel("收款类别");

		StringBuffer selectHtml = new StringBuffer();

		selectHtml.append("<select name ='finType'  class='sel' style='width:120px;'>");

		selectHtml.append("<option  selected  value=''>--</option>");
		selectHtml.append("<option value='1'>收款</option>");
		selectHtml.append("<option value='2'>转款</option>");

		selectHtml.append("</select>");

		condition.setComp(selectHtml.toString());
		condition.setMulti(true);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("closeBegin");
		condition.setLabel("关闭时间起始");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(true);
		// Only the outMoneySum and hMoneySum salesummary branches set these close-date keys. In
		// every other case the close bounds start empty.
		String closebgdateCond = getBfpActivityContext().get("closebgdateCond") != null ? (String) getBfpActivityContext().get("closebgdateCond") : "";
		if (StringUtils.isNotEmpty(closebgdateCond)) {
			condition.setDefalutValue(closebgdateCond);
		}
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("closeEnd");
		condition.setLabel("关闭时间截止");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(true);
		String closeenddateCond = getBfpActivityContext().get("closeenddateCond") != null ? (String) getBfpActivityContext().get("closeenddateCond") : "";
		if (StringUtils.isNotEmpty(closeenddateCond)) {
			condition.setDefalutValue(closeenddateCond);
		}
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("finBegin");
		condition.setLabel("收款日期起始");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("finEnd");
		condition.setLabel("收款日期截止");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("subBegin");
		condition.setLabel("认购日期起始");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(true);
		// The subscription date defaults come from bgdateCond/enddateCond, which hold either the
		// filteReceiveTotal month range or the bsubMoneySum begindate/enddate.
		String bgdateCond = getBfpActivityContext().get("bgdateCond") != null ? (String) getBfpActivityContext().get("bgdateCond") : "";
		if (StringUtils.isNotEmpty(bgdateCond)) {
			condition.setDefalutValue(bgdateCond);
		}
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("subEnd");
		condition.setLabel("认购日期截止");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(true);
		String enddateCond = getBfpActivityContext().get("enddateCond") != null ? (String) getBfpActivityContext().get("enddateCond") : "";
		if (StringUtils.isNotEmpty(enddateCond)) {
			condition.setDefalutValue(enddateCond);
		}
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("saleBegin");
		condition.setLabel("签约日期起始");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(true);
		String qybgdateCond = getBfpActivityContext().get("qybgdateCond") != null ? (String) getBfpActivityContext().get("qybgdateCond") : "";
		if (StringUtils.isNotEmpty(qybgdateCond)) {
			condition.setDefalutValue(qybgdateCond);
		}
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("saleEnd");
		condition.setLabel("签约日期截止");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(true);
		String qyenddateCond = getBfpActivityContext().get("qyenddateCond") != null ? (String) getBfpActivityContext().get("qyenddateCond") : "";
		if (StringUtils.isNotEmpty(qyenddateCond)) {
			condition.setDefalutValue(qyenddateCond);
		}
		conditionList.add(condition);

		// The floor-price filter is added only when the user has "viewAdjustInfo" on "A_Room". A
		// BfpException during the permission check is printed and treated as no permission.
		boolean viewAdjustInfo = false;
		try {
			viewAdjustInfo = this.getActionAuthority("viewAdjustInfo", "A_Room");
		}  catch (BfpException e) {
			e.printStackTrace();
		}
		if (viewAdjustInfo) {
			condition = new ReportCondition();
			condition.setProperty("floorPrice");
			condition.setLabel("穿底价");
			
			selectHtml = new StringBuffer();
			
			selectHtml.append("<select name ='floorPrice'  class='sel' style='width:120px;'>");
			
			selectHtml.append("<option  selected  value=''>--</option>");
			selectHtml.append("<option value='1'>是</option>");
			selectHtml.append("<option value='2'>否</option>");
			
			selectHtml.append("</select>");
			
			condition.setComp(selectHtml.toString());
			condition.setMulti(true);
			condition.setAdvancedConditio(true);
			conditionList.add(condition);
		} 
		
		
		// In this select "1" means no and "2" means yes, the reverse of the floorPrice select
		// above. It is also marked single-valued.
		condition = new ReportCondition();
		condition.setProperty("changeRoom");
		condition.setLabel("是否换房新增");
		
		StringBuffer changeRoomHtml = new StringBuffer();
		
		changeRoomHtml.append("<select name ='changeRoom'  class='sel' style='width:120px;'>");
		
		changeRoomHtml.append("<option  selected  value=''>--</option>");
		changeRoomHtml.append("<option value='1'>否</option>");
		changeRoomHtml.append("<option value='2'>是</option>");
		
		changeRoomHtml.append("</select>");
		
		condition.setComp(changeRoomHtml.toString());
		condition.setMulti(false);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("payPlanBegin");
		condition.setLabel("应付日期起始");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("payPlanEnd");
		condition.setLabel("应付日期截止");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		return conditionList;
	}



	/**
	 * Rebuilds the last submitted filters as a property-to-value map, taken from the list stored
	 * under "queryDataList_" plus the property parameter. Null values are skipped.
	 */
	public Map getWherereCondition() {
		String property = getParameter("property") == null ? "" : getParameter("property");
		List<ReportQueryData> queryDataList = (List<ReportQueryData>) getBfpActivityContext().get("queryDataList_" + property);
		Map map = new HashMap();
		if (queryDataList != null) {
			Iterator<ReportQueryData> it = queryDataList.iterator();
			while (it.hasNext()) {
				ReportQueryData qd = it.next();
				if (qd.getQueryValue() != null) {
					map.put(qd.getProperty(), qd.getQueryValue());
					// This only fires for a non-null value whose string form is empty. Such a
					// project is replaced by the context "project" entry. If that entry is null
					// too, the fallback below applies.
					if ("project".equals(qd.getProperty()) && (qd.getQueryValue() == null || StringUtils.isEmpty(qd.getQueryValue().toString()))) {
						map.put("project", getBfpActivityContext().get("project"));
					}
				}
			}
		}
		// With no project filter, or with a null replacement, the project from initial() is used.
		// It may still be null when that was absent or "ZZZ".
		if (map.get("project") == null) {
			map.put("project", getBfpActivityContext().get("projectCond"));
		}
		return map;
	}

	/**
	 * Trims the enum options shown for the status and saleVoucherType filters; other enum codes
	 * pass through unchanged.
	 */
	@Override
	@SuppressWarnings("unchecked")
	protected Map findEnumByCode(String enumCode) throws BfpException {
		Map map = super.findEnumByCode(enumCode);
		if ("status".equals(enumCode)) {
			// The keys are removed as Short values. An int literal would box to Integer and would
			// not match the map's keys.
			map.remove((short) 1);
			map.remove((short) 4);
			map.remove((short) 7);
		}
		else if ("saleVoucherType".equals(enumCode)) {
			map.remove((short) 1);
		}
		return map;
	}

	/**
	 * Goes through the submitted filters and picks up each non-empty value by property name. The
	 * company and project values are then passed to SaleManagementUtils.getParameterSetting. Each
	 * value is cast to String, so a value of another type would throw ClassCastException.
	 */
	public void hideColByParameter() throws BfpException {
		String property = getParameter("property") == null ? "" : getParameter("property");
		List<ReportQueryData> queryDataList = (List<ReportQueryData>) getBfpActivityContext().get("queryDataList_" + property);
		String company = null;
		String project = null;
		String keyWord = null;
		String salegroup = null;
		String saler = null;
		String saleChannel = null;
		String propertyType = null;
		String roomModel = null;
		String paymentMode = null;
		String saleVoucherType = null;
		String closeType = null;
		String closeBegin = null;
		String status = null;
		String closeEnd = null;
		String finBegin = null;
		String finEnd = null;
		String subBegin = null;
		String subEnd = null;
		String saleBegin = null;
		String saleEnd = null;
		if (queryDataList != null) {
			Iterator<ReportQueryData> it = queryDataList.iterator();
			while (it.hasNext()) {
				ReportQueryData qd = it.next();
				if (qd.getQueryValue() != null && !"".equals(qd.getQueryValue())) {
					if ("company".equals(qd.getProperty())) {
						company = (String) qd.getQueryValue();
					}
					else if ("project".equals(qd.getProperty())) {
						project = (String) qd.getQueryValue();
					}
					else if ("keyWord".equals(qd.getProperty())) {
						keyWord = (String) qd.getQueryValue();
					}
					else if ("salegroup".equals(qd.getProperty())) {
						salegroup = (String) qd.getQueryValue();
					}
					else if ("saler".equals(qd.getProperty())) {
						saler = (String) qd.getQueryValue();
					}
					else if ("saleChannel".equals(qd.getProperty())) {
						saleChannel = (String) qd.getQueryValue();
					}
					else if ("propertyType".equals(qd.getProperty())) {
						propertyType = (String) qd.getQueryValue();
					}
					else if ("roomModel".equals(qd.getProperty())) {
						roomModel = (String) qd.getQueryValue();
					}
					else if ("paymentMode".equals(qd.getProperty())) {
						paymentMode = (String) qd.getQueryValue();
					}
					else if ("saleVoucherType".equals(qd.getProperty())) {
						saleVoucherType = (String) qd.getQueryValue();
					}

					else if ("closeType".equals(qd.getProperty())) {
						closeType = (String) qd.getQueryValue();
					}
					else if ("closeBegin".equals(qd.getProperty())) {
						closeBegin = (String) qd.getQueryValue();
					}
					else if ("closeBegin".equals(qd.getProperty())) {
						closeBegin = (String) qd.getQueryValue();
					}

					else if ("closeEnd".equals(qd.getProperty())) {
						closeEnd = (String) qd.getQueryValue();
					}
					else if ("finBegin".equals(qd.getProperty())) {
						finBegin = (String) qd.getQueryValue();
					}
					else if ("finEnd".equals(qd.getProperty())) {
						finEnd = (String) qd.getQueryValue();
					}
					else if ("finEnd".equals(qd.getProperty())) {
						finEnd = (String) qd.getQueryValue();
					}
					else if ("subBegin".equals(qd.getProperty())) {
						subBegin = (String) qd.getQueryValue();
					}
					else if ("subEnd".equals(qd.getProperty())) {
						subEnd = (String) qd.getQueryValue();
					}
					else if ("saleBegin".equals(qd.getProperty())) {
						saleBegin = (String) qd.getQueryValue();
					}
					else if ("saleEnd".equals(qd.getProperty())) {
						saleEnd = (String) qd.getQueryValue();
					}
				}

			}
		}
		SaleManagementUtils.getParameterSetting(company, project);

	}

	/**
	 * Builds the report columns in display order. It also accumulates, in sumSql, a "sum(col)
	 * col," fragment for every totalled column. A group number is the count of columns its header
	 * spans: "基本信息" spans the 8 columns from projectName to mobile. Optional groups (floor price,
	 * loan-borrowing, attachments) change both the column list and the group widths.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		// The id columns come first and are hidden or zero-width, so they are not displayed.
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		tt.setHidden(true);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("roomOid");
		tt.setName("roomOid");
		tt.setWidth(0);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("rgoid");
		tt.setName("rgoid");
		tt.setWidth(0);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("cusOid");
		tt.setName("cusOid");
		tt.setWidth(0);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("saleOpporOid");
		tt.setName("saleOpporOid");
		tt.setWidth(0);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("qyoid");
		tt.setName("qyoid");
		tt.setWidth(0);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("company");
		tt.setName("company");
		tt.setWidth(0);
		list.add(tt);

		String property = getParameter("property") == null ? "" : getParameter("property");
		List<ReportQueryData> queryDataList = (List<ReportQueryData>) getBfpActivityContext().get("queryDataList_" + property);
		String project = "";
		Map<String, String> map = null;
		// Before any search there are no filters. The project is then taken as the oid of the
		// first ProjectVO offered by the ProjectValiaSaleQuerty combobox, and it stays "" when
		// that list is empty or the lookup fails.
		if (queryDataList == null) {
			MQueryScheme mQueryScheme;
			try {
				mQueryScheme = findMquerySchemeByCode("ProjectValiaSaleQuerty");
				List dataList = initComboboxDatas("project", mQueryScheme);
				if (dataList != null && !dataList.isEmpty()) {
					ProjectVO pro = (ProjectVO) dataList.get(0);
					project = pro.getOid();
				}
			}
			catch (BfpException e) {
				e.printStackTrace();
			}
		}
		else {
			// After a search the project comes from the submitted filters, with the same fallbacks
			// as getWherereCondition().
			map = getWherereCondition();
			project = StringUtils.isEmpty(map.get("project")) ? "" : map.get("project");
		}

		tt = new ReportQueryTitle();
		tt.setDisplay("状态");
		tt.setName("statusStr");
		tt.setWidth(80);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("项目");
		tt.setName("projectName");
		tt.setGroupNumber2(8);
		tt.setGroupText2("基本信息");

		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("分区");
		tt.setName("stageName");
		tt.setWidth(80);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("楼座");
		tt.setName("buildingName");
		tt.setWidth(80);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("单元");
		tt.setName("unitName");
		tt.setWidth(80);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("房号");
		tt.setName("roomCode");
		tt.setWidth(80);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("客户");
		tt.setName("cusName");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("首接日期");
		tt.setName("firstDate");
		tt.setFormat("yyyy-MM-dd");
		tt.setAlign("center");
		tt.setWidth(80);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("手机");
		tt.setName("mobile");
		// When the system parameter "allowViewPhoneForReport" is "true", a user without
		// "viewPhone" on SaleOpporunity gets the column bound to "nullMobile" instead of "mobile".
		// A failed permission check counts as no permission. Any other value of the parameter
		// shows mobile without a check.
		if ("true".equals(SystemParametersUtil.getInstance().getValue("allowViewPhoneForReport"))) {
			boolean viewPhone = false;
			try {
				viewPhone = this.getActionAuthority("viewPhone", "SaleOpporunity");
			}
			catch (BfpException e) {
				e.printStackTrace();
			}
			if (!viewPhone) {
				tt.setName("nullMobile");
			}
		}
		tt.setWidth(90);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("权益人");
		tt.setName("ownerNameTel");
		tt.setWidth(0);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("渠道分类");
		tt.setName("channel");
		tt.setWidth(180);
		tt.setAlign("left");
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("推荐人");
		tt.setName("introducer");
		tt.setWidth(100);
		tt.setAlign("left");
		list.add(tt);
		
		boolean viewAdjustInfo = false;
		try {
			viewAdjustInfo = this.getActionAuthority("viewAdjustInfo", "A_Room");
		}  catch (BfpException e) {
			e.printStackTrace();
		}
		// 有底价权限时多出三列底价信息
		int index = 0;
		if (viewAdjustInfo) {
			index = 3;
		} 
		
		tt = new ReportQueryTitle();
		tt.setDisplay("认购编号");
		tt.setName("subVoucherId");
		// The main-agreement group spans 18 columns, from subVoucherId to attachTotal, plus the 3
		// floor-price columns when permitted. The contract group runs on to saleName: 27 columns,
		// or 30 with floor prices.
		tt.setGroupNumber2(18 + index);
		tt.setGroupText2("主协议信息");
		tt.setGroupNumber3(27 + index);
		tt.setGroupText3("合同信息");
		tt.setWidth(130);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("认购日期");
		tt.setName("subVoucherDate");
		tt.setFormat("yyyy-MM-dd");
		tt.setAlign("center");
		tt.setWidth(80);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("应签约日期");
		tt.setName("shouldHandleDate");
		tt.setFormat("yyyy-MM-dd");
		tt.setAlign("center");
		tt.setWidth(80);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("合同编号");
		tt.setName("saleVoucherId");
		tt.setWidth(130);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("签约日期");
		tt.setName("saleVoucherDate");
		tt.setFormat("yyyy-MM-dd");
		tt.setAlign("center");
		tt.setWidth(80);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("网签编号");
		tt.setName("netSignId");
		tt.setWidth(130);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("网签日期");
		tt.setName("webDate");
		tt.setFormat("yyyy-MM-dd");
		tt.setWidth(80);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("付款方式");
		tt.setName("payType");
		tt.setWidth(130);
		list.add(tt);
		
		String sumSql = "";
		tt = new ReportQueryTitle();
		tt.setDisplay("建筑面积");
		tt.setName("buildArea");
		tt.setFormat("##,###.00");
		tt.setDataType((short) 7);
		tt.setWidth(80);
		list.add(tt);
		// The fragment added here is "sum(buildArea) buildArea,". Unit prices, text columns and
		// floorAmount are never added, so the footer shows no total for them.
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

		tt = new ReportQueryTitle();
		tt.setDisplay("套内面积");
		tt.setName("innerArea");
		tt.setFormat("##,###.00");
		tt.setDataType((short) 7);
		tt.setWidth(80);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

		tt = new ReportQueryTitle();
		tt.setDisplay("实测建筑面积");
		tt.setName("measureBuildArea");
		tt.setFormat("##,###.00");
		tt.setDataType((short) 7);
		tt.setWidth(80);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

		tt = new ReportQueryTitle();
		tt.setDisplay("实测套内面积");
		tt.setName("measureInnerArea");
		tt.setFormat("##,###.00");
		tt.setDataType((short) 7);
		tt.setWidth(80);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

		tt = new ReportQueryTitle();
		tt.setDisplay("报价单价");
		tt.setName("bRoomPrice");
		tt.setFormat("##,###.00");
		tt.setDataType((short) 7);
		tt.setWidth(80);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("报价总价");
		tt.setName("bRoomTotal");
		tt.setFormat("##,###.00");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

		tt = new ReportQueryTitle();
		tt.setDisplay("房屋成交单价");
		tt.setName("roomPrice");
		tt.setWidth(120);
		tt.setFormat("##,###.00");
		tt.setDataType((short) 7);
		tt.setWidth(80);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("房屋成交总价");
		tt.setName("roomTotal");
		tt.setFormat("##,###.00");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

		// 底价及穿底价信息
		if (viewAdjustInfo) {
			tt = new ReportQueryTitle();
			tt.setDisplay("底价总价");
			tt.setName("floorAmount");
			tt.setFormat("##,###.00");
			tt.setDataType((short) 7);
			tt.setWidth(100);
			list.add(tt);

			tt = new ReportQueryTitle();
			tt.setDisplay("穿底价");
			tt.setName("floorPrice");
			tt.setWidth(60);
			list.add(tt);

			tt = new ReportQueryTitle();
			tt.setDisplay("穿底价金额");
			tt.setName("floorPriceAmount");
			tt.setFormat("##,###.00");
			tt.setDataType((short) 7);
			tt.setWidth(80);
			list.add(tt);
			sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		} 

		tt = new ReportQueryTitle();
		tt.setDisplay("装修总价");
		tt.setName("fitmentTotal");
		tt.setFormat("##,###.00");
		tt.setWidth(80);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

		tt = new ReportQueryTitle();
		tt.setDisplay("附属总价");
		tt.setName("attachTotal");
		tt.setFormat("##,###.00");
		tt.setWidth(80);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

		tt = new ReportQueryTitle();
		tt.setDisplay("补充协议单价");
		tt.setName("bcxyPrice");
		tt.setGroupNumber2(2);
		tt.setGroupText2("补充协议信息");
		tt.setFormat("##,###.00");
		tt.setWidth(80);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("补充协议总价");
		tt.setName("bcxySum");
		tt.setFormat("##,###.00");
		tt.setWidth(80);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

		tt = new ReportQueryTitle();
		tt.setDisplay("认购总额");
		tt.setName("subAmount");
		tt.setFormat("##,###.00");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

		tt = new ReportQueryTitle();
		tt.setDisplay("合同总额");
		tt.setName("saleAmount");
		tt.setFormat("##,###.00");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

		tt = new ReportQueryTitle();
		tt.setDisplay("补差后合同总额");
		tt.setName("diffSaleAmount");
		tt.setFormat("##,###.00");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

		tt = new ReportQueryTitle();
		tt.setDisplay("折扣比例%");
		tt.setName("discount");
		tt.setWidth(80);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("折扣说明");
		tt.setName("discountRemark");
		tt.setWidth(400);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("业务组");
		tt.setName("saleGroup");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("置业顾问");
		tt.setName("saleName");
		tt.setWidth(100);
		list.add(tt);
		// These are the non-loan payment items. Fitment and supplementary-agreement items are
		// appended only when the project's sale parameters enable them. If reading those settings
		// throws BfpException, only the four base items remain.
		List<String> ffks = new ArrayList<String>();
		ffks.add("定金");
		ffks.add("首付房款");
		ffks.add("房款");
		ffks.add("附属房款");
		ProjectSaleParameterVO projectSale;
		try {
			projectSale = SaleManagementUtils.getParameterSetting(null, project);
			if (projectSale.isEnableFitAmount()) {
				ffks.add("装修款");
			}
			if (projectSale.isEnableSidePrice()) {
				ffks.add("补充协议款");
			}
		}
		catch (BfpException e) {
			e.printStackTrace();
		}

		Object[] loans = ffks.toArray();

		// Each item adds five columns named with its getPayCode prefix, for example "定金" gives
		// djPayDate, djShould, djHave, djBack and djBill. Only Should, Have and Back are totalled.
		for (int i = 0; i < loans.length; i++) {
			String loan = (String) loans[i];
			tt = new ReportQueryTitle();
			tt.setDisplay("应付日期");
			if (i == 0) {
				// Only the first item opens the top group. It spans five columns per item plus the
				// three subtotal columns: 4 items give 23, and 6 items give 33.
				tt.setGroupNumber3(loans.length * 5 + 3);
				tt.setGroupText3("非贷款房款");
			}
			tt.setGroupNumber2(5);
			tt.setGroupText2(loan);
			tt.setName(getPayCode(loan) + "PayDate");
			tt.setFormat("yyyy-MM-dd");
			tt.setWidth(80);
			list.add(tt);
			tt = new ReportQueryTitle();
			tt.setDisplay("应收");
			tt.setName(getPayCode(loan) + "Should");
			tt.setFormat("##,###.00");
			tt.setDataType((short) 7);
			tt.setWidth(90);
			list.add(tt);
			sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

			tt = new ReportQueryTitle();
			tt.setDisplay("已收");
			tt.setName(getPayCode(loan) + "Have");
			tt.setFormat("##,###.00");
			tt.setDataType((short) 7);
			tt.setWidth(90);
			list.add(tt);
			sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

			tt = new ReportQueryTitle();
			tt.setDisplay("已退");
			tt.setName(getPayCode(loan) + "Back");
			tt.setFormat("##,###.00");
			tt.setDataType((short) 7);
			tt.setWidth(90);
			list.add(tt);
			sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

			tt = new ReportQueryTitle();
			tt.setDisplay("票据号");
			tt.setName(getPayCode(loan) + "Bill");
			tt.setDataType((short) 2);
			tt.setWidth(120);
			tt.setHidden(true);
			list.add(tt);
		}

		tt = new ReportQueryTitle();
		tt.setDisplay("应收");
		tt.setGroupNumber2(3);
		tt.setGroupText2("小计");
		tt.setName("ffkShouldSum");
		tt.setFormat("##,###.00");
		tt.setDataType((short) 7);
		tt.setWidth(90);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

		tt = new ReportQueryTitle();
		tt.setDisplay("已收");
		tt.setName("ffkHaveSum");
		tt.setFormat("##,###.00");
		tt.setDataType((short) 7);
		tt.setWidth(90);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

		tt = new ReportQueryTitle();
		tt.setDisplay("已退");
		tt.setName("ffkBackSum");
		tt.setFormat("##,###.00");
		tt.setDataType((short) 7);
		tt.setWidth(90);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

		// Loan items have no refund column, so each spans four columns. Two loans plus the two
		// subtotal columns make the 10 that the first one declares.
		loans = new String[] { "商业贷款", "公积金贷款" };
		for (int i = 0; i < loans.length; i++) {
			String loan = (String) loans[i];
			tt = new ReportQueryTitle();
			tt.setDisplay("应付日期");
			if (i == 0) {
				tt.setGroupNumber3(10);
				tt.setGroupText3("贷款房款");
			}
			tt.setGroupNumber2(4);
			tt.setGroupText2(loan);
			tt.setName(getPayCode(loan) + "PayDate");
			tt.setFormat("yyyy-MM-dd");
			tt.setWidth(80);
			list.add(tt);

			tt = new ReportQueryTitle();
			tt.setDisplay("应收");
			tt.setName(getPayCode(loan) + "Should");
			tt.setFormat("##,###.00");
			tt.setDataType((short) 7);
			tt.setWidth(90);
			list.add(tt);
			sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

			tt = new ReportQueryTitle();
			tt.setDisplay("已收");
			tt.setName(getPayCode(loan) + "Have");
			tt.setFormat("##,###.00");
			tt.setDataType((short) 7);
			tt.setWidth(90);
			list.add(tt);
			sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

			tt = new ReportQueryTitle();
			tt.setDisplay("票据号");
			tt.setName(getPayCode(loan) + "Bill");
			tt.setWidth(120);
			tt.setHidden(true);
			list.add(tt);
		}
		tt = new ReportQueryTitle();
		tt.setDisplay("应收");
		tt.setName("dkShouldSum");
		tt.setGroupNumber2(2);
		tt.setGroupText2("小计");
		tt.setFormat("##,###.00");
		tt.setDataType((short) 7);
		tt.setWidth(90);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

		tt = new ReportQueryTitle();
		tt.setDisplay("已收");
		tt.setName("dkHaveSum");
		tt.setFormat("##,###.00");
		tt.setDataType((short) 7);
		tt.setWidth(90);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

		//面积差
		tt = new ReportQueryTitle();
		// The area-compensation group spans its three columns: receivable, received and bill
		// number.
		tt.setDisplay("应收");
		tt.setName("mjbcShould");
		tt.setGroupNumber3(3);
		tt.setGroupText3("面积补差");
		tt.setFormat("##,###.00");
		tt.setDataType((short) 7);
		tt.setWidth(80);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

		tt = new ReportQueryTitle();
		tt.setDisplay("已收");
		tt.setName("mjbcHave");
		tt.setFormat("##,###.00");
		tt.setDataType((short) 7);
		tt.setWidth(80);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

		tt = new ReportQueryTitle();
		tt.setDisplay("票据号");
		tt.setName("mjbcBill");
		tt.setWidth(120);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("应收");
		tt.setName("fkhjShouldSum");
		tt.setGroupNumber3(5);
		tt.setGroupText3("房款合计");
		tt.setFormat("##,###.00");
		tt.setDataType((short) 7);
		tt.setWidth(90);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

		tt = new ReportQueryTitle();
		tt.setDisplay("已收");
		tt.setName("fkhjHaveSum");
		tt.setFormat("##,###.00");
		tt.setDataType((short) 7);
		tt.setWidth(90);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

		tt = new ReportQueryTitle();
		tt.setDisplay("已退");
		tt.setName("fkhjBack");
		tt.setFormat("##,###.00");
		tt.setDataType((short) 7);
		tt.setWidth(90);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		tt = new ReportQueryTitle();
		tt.setDisplay("净收款");
		tt.setName("fkhjNetHaveSum");
		tt.setFormat("##,###.00");
		tt.setDataType((short) 7);
		tt.setWidth(90);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		tt = new ReportQueryTitle();
		tt.setDisplay("未收");
		// The column name is the expression "total receivable minus received minus refunded". It
		// is deliberately left out of sumSql, so the footer gives no total for it.
		tt.setName("fkhjShouldSum-fkhjHaveSum-fkhjBack");
		tt.setFormat("##,###.00");
		tt.setDataType((short) 7);
		tt.setWidth(90);
		list.add(tt);

		List brs = null;

		try {
			// The four loan-borrowing columns are shown only if some pay-plan row, in any project,
			// has a money name with this expense property. If the query fails, brs stays null and
			// the group is omitted.
			brs = findBySQLMap("select spp.foid oid from TSalePayPlan spp LEFT JOIN TMONEYNAME mn on mn.foid=spp.FMONEYNAME where mn.finExpenseProperty= 108");

		}
		catch (BfpException e) {
			e.printStackTrace();
		}

		if (brs != null && brs.size() > 0) {

			tt = new ReportQueryTitle();
			tt.setDisplay("应收");
			tt.setName("fkjkShould");
			tt.setGroupNumber3(4);
			tt.setGroupText3("房款借款");
			tt.setFormat("##,###.00");
			tt.setWidth(90);
			list.add(tt);
			sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

			tt = new ReportQueryTitle();
			tt.setDisplay("已收");
			tt.setName("fkjkHave");
			tt.setFormat("##,###.00");
			tt.setWidth(90);
			list.add(tt);
			sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

			tt = new ReportQueryTitle();
			tt.setDisplay("已退");
			tt.setName("fkjkBack");
			tt.setFormat("##,###.00");
			tt.setWidth(90);
			list.add(tt);
			sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

			tt = new ReportQueryTitle();
			tt.setDisplay("未收");
			tt.setName("fkjkShould-fkjkHave-fkjkBack");
			tt.setFormat("##,###.00");
			tt.setWidth(90);
			list.add(tt);

		}

		// sub becomes a query of the subscription ids that match the current filters; the
		// attachment count below runs over it. Before any search it is restricted to the chosen
		// project and statuses "2,3,8".
		String payWhere = "";
		String sub = "";
		if (queryDataList == null) {
			payWhere += " and dsf.foid in (select fmoneyName from TSalePayPlan where fproject='" + project + "')";
			sub = " select t.foid from TSUBSCRIBEV t where t.fproject='" + project + "' and t.fstatus in " + StringUtils.commaStrToSqlInValue("2,3,8");
		}
		else {

			// If filters exist but the project is empty, " and 1<>1 " makes the money-name query
			// match nothing. In that case sub has no project clause at all.
			payWhere = StringUtils.isEmpty(map.get("project")) ? " and 1<>1 " : " and dsf.foid in (select fmoneyName from TSalePayPlan where fproject in " + StringUtils.commaStrToSqlInValue(map.get("project")) + ")";
			String projectC = StringUtils.isEmpty(map.get("project")) ? "" : " and t.fproject in " + StringUtils.commaStrToSqlInValue(map.get("project"));
			String statusC = StringUtils.isEmpty(map.get("status")) ? "" : " and t.fstatus in " + StringUtils.commaStrToSqlInValue(map.get("status"));

			// Matches subscriptions with a sales line whose staff is the fprojectStaff of the
			// tSaleGroupMemberLine row with the chosen id. isnull turns a missing count into 0.
			String salerC = StringUtils.isEmpty(map.get("saler")) ? "" : " and 0<> isnull((select count(line.foid) from tSubscribeSalesLine line  where line.fparent=t.foid and line.fsale=(select fprojectStaff from tSaleGroupMemberLine where foid='" + escapeSql(map.get("saler"))
					+ "' and fprojectStaff is not null)),0) ";
			String salegroupC = StringUtils.isEmpty(map.get("salegroup")) ? "" : " and 0<> isnull((select count(line.foid) from tSubscribeSalesLine line where line.fparent=t.foid and line.fsaleGroup='" + escapeSql(map.get("salegroup")) + "'),0) ";
			String saleChannelC = StringUtils.isEmpty(map.get("saleChannel")) ? "" : " and chann.foid in " + StringUtils.commaStrToSqlInValue(map.get("saleChannel"));

			String propertyTypeC = StringUtils.isEmpty(map.get("propertyType")) ? "" : " and prop.foid in " + StringUtils.commaStrToSqlInValue(map.get("propertyType"));

			String roomModelC = StringUtils.isEmpty(map.get("roomModel")) ? "" : " and roomModel.foid in " + StringUtils.commaStrToSqlInValue(map.get("roomModel"));

			String paymentModeC = StringUtils.isEmpty(map.get("paymentMode")) ? "" : " and payMode.foid in " + StringUtils.commaStrToSqlInValue(map.get("paymentMode"));

			String closeTypeC = StringUtils.isEmpty(map.get("closeType")) ? "" : " and t.fcloseType in " + StringUtils.commaStrToSqlInValue(map.get("closeType"));

			String closeBeginC = StringUtils.isEmpty(map.get("closeBegin")) ? "" : " and t.fcloseDate>='" + escapeSql(map.get("closeBegin")) + "'";

			String closeEndC = StringUtils.isEmpty(map.get("closeEnd")) ? "" : " and t.fcloseDate<='" + escapeSql(map.get("closeEnd")) + "'";

			// These joins give the aliases payMode, prop, roomModel and chann that the filter
			// clauses use. "where 1=1" lets every clause start with " and".
			sub = " select t.foid from TSUBSCRIBEV t " + " left join TPAYMENTMODE payMode on t.fpaymentMode=payMode.foid " + " left join TROOM room on t.FROOM=room.fOid " + " left join TPROPERTYTYPE prop on prop.foid=room.fpropertyType "
					+ " left join TROOMMODEL roomModel on roomModel.foid=room.froomModel " + " left join TSALEOPPORUNITY oppor on t.FSALEOPPORUNITY=oppor.foid " + " left join TSALECHANNEL chann on chann.foid=oppor.fsaleChannel " + " where 1=1 ";
			sub += statusC + salerC + salegroupC + saleChannelC + propertyTypeC + roomModelC + paymentModeC + closeTypeC + closeBeginC + closeEndC + projectC;
		}

		String sql = " select dsf.foid oid,dsf.fname name  from tmoneyName dsf " + " where dsf.fInExpenseProperty=6 " + payWhere + " order by fcreateTime asc";
		try {
			findBySQLMap(sql);
			// 取附属房屋的最大数量，决定附属信息的列组数
			sql = " select max(dd.num) num from (select  num=(select COUNT(att.foid) from tSubscribeAttachingRoom att where att.fParent=sub.foid ) from (" + sub + ") sub ) dd";
			// For example, if the most any matching subscription has is two attached rooms, two
			// attachment groups are built, named A0... and A1....
			List atts = findBySQLMap(sql);
			if (atts != null && !atts.isEmpty()) {

				// index is reused with a new meaning. Each attachment gets two floor-price
				// columns, not three, so a group is 4 or 6 columns wide.
				if (viewAdjustInfo) {
					index = 2;
				}

				Map attMap = (Map) atts.get(0);
				// MAX over no subscriptions returns null, so no attachment columns are added. A
				// non-null value is cast directly to Integer.
				if (attMap.get("num") != null) {
					int num = (Integer) attMap.get("num");
					for (int i = 0; i < num; i++) {
						tt = new ReportQueryTitle();
						if (i == 0) {
							// The top header spans every attachment column. With num=2 this is 8
							// columns, or 12 with the floor-price permission.
							tt.setGroupNumber3((4 + index) * num);
							tt.setGroupText3("附属信息");
						}
						tt.setGroupNumber2(4 + index);
						tt.setGroupText2("附属" + (i + 1));

						tt.setDisplay("房屋");
						tt.setName("A" + i + "AttRoom");
						tt.setWidth(150);
						list.add(tt);

						tt = new ReportQueryTitle();
						tt.setDisplay("业态");
						tt.setName("A" + i + "AttPro");
						tt.setWidth(80);
						list.add(tt);

						tt = new ReportQueryTitle();
						tt.setDisplay("销售面积");
						tt.setName("A" + i + "AttArea");
						tt.setFormat("##,###.00");
						tt.setWidth(80);
						list.add(tt);

						tt = new ReportQueryTitle();
						tt.setDisplay("成交总价");
						tt.setName("A" + i + "AttAmount");
						tt.setFormat("##,###.00");
						tt.setWidth(80);
						list.add(tt);
						if (viewAdjustInfo) {
							
							tt = new ReportQueryTitle();
							tt.setDisplay("穿底价");
							tt.setName("A" + i + "FloorPrice");
							tt.setWidth(60);
							list.add(tt);

							tt = new ReportQueryTitle();
							tt.setDisplay("穿底价金额");
							tt.setName("A" + i + "FloorPriceAmount");
							tt.setFormat("##,###.00");
							tt.setWidth(80);
							list.add(tt);
							
						} 
					}
				}
			}
		}
		catch (BfpException e) {
			e.printStackTrace();
		}

		tt = new ReportQueryTitle();
		// Six service stages with two columns each give the 12 columns of this group.
		tt.setGroupNumber3(12);
		tt.setGroupText3("客服信息");
		tt.setGroupNumber2(2);
		tt.setGroupText2("备案");
		tt.setDisplay("办理状态");
		tt.setName("registerName");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("办理日期");
		tt.setName("registerDate");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setGroupNumber2(2);
		tt.setGroupText2("预告");
		tt.setDisplay("办理状态");
		tt.setName("noticeName");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("办理日期");
		tt.setName("noticeDate");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setGroupNumber2(2);
		tt.setGroupText2("商业贷款");
		tt.setDisplay("办理状态");
		tt.setName("commLoanName");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("办理日期");
		tt.setName("commLoanDate");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setGroupNumber2(2);
		tt.setGroupText2("公积金贷款");
		tt.setDisplay("办理状态");
		tt.setName("accuLoanName");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("办理日期");
		tt.setName("accuLoanDate");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setGroupNumber2(2);
		tt.setGroupText2("入住");
		tt.setDisplay("办理状态");
		tt.setName("checkName");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("办理日期");
		tt.setName("checkDate");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setGroupNumber2(2);
		tt.setGroupText2("产权");
		tt.setDisplay("办理状态");
		tt.setName("propName");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("办理日期");
		tt.setName("propDate");
		tt.setWidth(100);
		list.add(tt);

		//权益人

		tt = new ReportQueryTitle();
		tt.setGroupNumber3(4);
		tt.setGroupText3("权益人信息");

		tt.setDisplay("姓名");
		tt.setName("ownerName");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("电话");
		// This owner phone column reuses the field name "mobile" and the same permission switch as
		// the customer phone column earlier.
		tt.setName("mobile");
		if ("true".equals(SystemParametersUtil.getInstance().getValue("allowViewPhoneForReport"))) {
			boolean viewPhone = false;
			try {
				viewPhone = this.getActionAuthority("viewPhone", "SaleOpporunity");
			}
			catch (BfpException e) {
				e.printStackTrace();
			}
			if (!viewPhone) {
				tt.setName("nullMobile");
			}
		}
		tt.setWidth(90);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("身份证号");
		tt.setName("ownerId");
		// The ID column is also controlled by "allowViewPhoneForReport", but it checks the
		// separate "viewId" permission. Without it the column is bound to "nullOwnerId".
		if ("true".equals(SystemParametersUtil.getInstance().getValue("allowViewPhoneForReport"))) {
			boolean viewId = false;
			try {
				viewId = this.getActionAuthority("viewId", "SaleOpporunity");
			}
			catch (BfpException e) {
				e.printStackTrace();
			}
			if (!viewId) {
				tt.setName("nullOwnerId");
			}
		}
		tt.setWidth(135);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("证件地址");
		tt.setName("ownerAddress");
		tt.setWidth(300);
		list.add(tt);

		//----------关闭信息
		tt = new ReportQueryTitle();
		tt.setGroupNumber3(2);
		tt.setGroupText3("关闭信息");

		tt.setDisplay("关闭时间");
		tt.setName("closeTime");
		tt.setWidth(80);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("关闭原因");
		tt.setName("closeWhy");
		tt.setWidth(80);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("备注");
		tt.setName("remark");
		tt.setWidth(400);
		list.add(tt);
		// Drops the trailing comma left by the last fragment, so the stored value is a plain
		// comma-separated select list.
		if (sumSql.endsWith(",")) {
			sumSql = sumSql.substring(0, sumSql.length() - 1);
		}

		// queryDataList() reads this back. If getTableTitle() has not run, it sends null instead.
		getBfpActivityContext().put("sumSql", sumSql);

		return list;
	}

	/**
	 * Maps a payment item name to the prefix of its column names. An unrecognised name returns "",
	 * which would give bare names such as "PayDate" and "Should".
	 */
	public String getPayCode(String name) {
		if ("定金".equals(name)) {
			return "dj";
		}
		else if ("首付房款".equals(name)) {
			return "sffk";
		}
		else if ("房款".equals(name)) {
			return "fk";
		}
		else if ("附属房款".equals(name)) {
			return "fs";
		}
		else if ("商业贷款".equals(name)) {
			return "sydk";
		}
		else if ("公积金贷款".equals(name)) {
			return "gjjdk";
		}
		else if ("补充协议款".equals(name)) {
			return "bcxyk";
		}
		else if ("装修款".equals(name)) {
			return "zxk";
		}
		return "";
	}

	/**
	 * Passes the non-empty filters, sumSql, the page size and the current page to the
	 * "findSaleManagementReport" service. The result map is read for "totalNumber", "sum" and
	 * "rows". A null result gives 0 total rows, a null sum and a null list.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		Map map = new HashMap();
		Page page = getPager();
		if (queryDataList != null) {
			Iterator<ReportQueryData> it = queryDataList.iterator();
			while (it.hasNext()) {
				ReportQueryData qd = it.next();
				if (qd.getQueryValue() != null && !"".equals(qd.getQueryValue())) {
					map.put(qd.getProperty(), qd.getQueryValue());
				}
			}
		}
		String sumSql = (String) getBfpActivityContext().get("sumSql");
		map.put("sumSql", sumSql);

		List paramList = new ArrayList();
		paramList.add(new ServiceParam(map, Map.class));
		paramList.add(new ServiceParam(page.getPageSize(), int.class));
		paramList.add(new ServiceParam(page.getCurrentPage(), int.class));
		Map rs = (Map) InvokeCtrlService("findSaleManagementReport", paramList);

		int totalNumber = rs != null && rs.get("totalNumber") != null ? (Integer) rs.get("totalNumber") : 0;
		// The total must be set before autoCalculate() so the page count is derived from it.
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		// The totals row is kept in the context for getFooterData() and exportGrid(); it is stored
		// as null when the service returned nothing.
		getBfpActivityContext().put("sum", rs == null ? null : rs.get("sum"));
		List list = rs == null ? null : (List) rs.get("rows");
		return list;
	}

	public int getPageSize() {
		return 100;
	}

	/**
	 * The grid is set with no checkbox column, with row numbers, and with a footer row, which
	 * getFooterData() fills.
	 */
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		JSONObject setting = super.getJqGridModel(params);
		setting.put("multiselect", false);
		setting.put("rownumbers", true);
		setting.put("footer", true);
		return setting;
	}

	@Override
	public void getJqGridData() throws BfpException {
		super.getJqGridData();
	}

	/**
	 * Narrows the options of a dependent combobox to the parent value chosen on the page, such as
	 * the projects of a company or the buildings of a project. The extra where clause is put into
	 * "promptParamCustomWhere" before the base method runs.
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		String component = getParameter("component");
		if ("project".equals(component)) {
			String company = getParameter("company");
			if (!StringUtils.isEmpty(company)) {
				this.getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid='" + escapeSql(company) + "' ");
			}
		}
		else if ("salegroup".equals(component)) {
			String project = getParameter("project");
			if (!StringUtils.isEmpty(project)) {
				this.getBfpActivityContext().put("promptParamCustomWhere", " and (SaleGroupVO.project.oid='" + escapeSql(project) + "' or SaleGroupVO.project.oid is null)");
			}

		}
		else if ("saler".equals(component)) {
			String salegroup = getParameter("salegroup");
			String project = getParameter("project");
			String where = "";
			if (!StringUtils.isEmpty(project)) {
				where += " and (SaleGroupMemberLineVO.parent.project.oid='" + escapeSql(project) + "' or SaleGroupMemberLineVO.parent.project.oid is null)";
			}
			if (!StringUtils.isEmpty(salegroup)) {
				where += " and SaleGroupMemberLineVO.parent='" + escapeSql(salegroup) + "' ";
			}
			// Unlike the other branches, saler always stores its clause, even an empty string,
			// replacing any earlier value. The other branches store nothing when their parent
			// parameter is empty.
			this.getBfpActivityContext().put("promptParamCustomWhere", where);
		}

		else if ("roomModel".equals(component)) {
			String project = getParameter("project");
			if (!StringUtils.isEmpty(project)) {
				this.getBfpActivityContext().put("promptParamCustomWhere", " and RoomModelVO.project.oid='" + escapeSql(project) + "' ");
			}

		}
		else if ("paymentMode".equals(component)) {
			String project = getParameter("project");
			if (!StringUtils.isEmpty(project)) {
				this.getBfpActivityContext().put("promptParamCustomWhere", " and PaymentModeVO.project.oid='" + escapeSql(project) + "' ");
			}

		}
		else if ("building".equals(component)) {
			String project = getParameter("project");
			if (!StringUtils.isEmpty(project)) {
				this.getBfpActivityContext().put("promptParamCustomWhere", " and BuildingVO.project.oid='" + escapeSql(project) + "' ");
			}

		}
		else if ("projectStages".equals(component)) {
			String project = getParameter("project");
			if (!StringUtils.isEmpty(project)) {
				this.getBfpActivityContext().put("promptParamCustomWhere", " and ProjectStagesVO.parent.oid='" + escapeSql(project) + "' ");
			}

		}
		else if ("saleChannel".equals(component)) {
			String company = getParameter("company");
			if (!StringUtils.isEmpty(company)) {
				// Besides the chosen company's channels, rows belonging to the
				// "_DefaultCompanyOId" company are also offered.
				this.getBfpActivityContext().put("promptParamCustomWhere", " and (SaleChannelVO.company.oid='" + escapeSql(company) + "' or SaleChannelVO.company.oid='_DefaultCompanyOId') ");
			}
		}
		super.setQeruySchemeParam();
	}

	// 转义单引号，防止拼接查询条件时被注入
	private static String escapeSql(String value) {
		// Null passes through unchanged. Each quote is doubled, so a'b becomes a''b.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Labels the row-number cell of the stored totals row "共计" and returns the row as JSON for the
	 * grid footer. Nothing is returned when no totals exist yet. This changes the stored map
	 * itself.
	 */
	public void getFooterData() {
		this.setUiEvent(true);
		Map sum = (Map) getBfpActivityContext().get("sum");
		if (sum != null) {
			sum.put("rn", "共计");
			String json = Jacksons.toJson(sum);
			this.addInitData("returnValue", json);
		}

	}

	@Override
	public void search() throws BfpException {
		super.search();
	}

	@Override
	public void exportGrid() throws BfpException {
		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		boolean isCurrentPage = false;
		if (!StringUtils.isEmpty(settings)) {
			// Current-page export is the default only for activities whose code is listed in the
			// comma-separated "exportCurrentPage" parameter. "currentPageForce" turns it on for
			// any activity.
			isCurrentPage = Arrays.asList(settings.split(",")).contains(getMActivity().getCode());
		}
		boolean all = "all".equals(getParameter("exportPage"));
		boolean currentPage = "currentPage".equals(getParameter("exportPage"));
		if ("currentPageForce".equals(getParameter("exportPage"))) {
			isCurrentPage = true;
			currentPage = true;
		}

		String property = getParameter("property");
		property = property == null ? "" : property;
		// The grid settings are reused from the context when present. Otherwise they are rebuilt
		// for the same property.
		JSONObject setting = (JSONObject) getBfpActivityContext().get("jqgridParams_" + property);
		if (setting == null) {
			setting = getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property", property).get()));
		}
		Map tb = null;

		Page page = getPager();

		int cp = page.getCurrentPage();
		int ps = page.getPageSize();
		String dataKey = (String) setting.get("dataKey");
		// The current list and paging are saved first so the finally block can restore them. After
		// a full export query the on-screen grid still shows its own page.
		List oldList = (List) getBfpActivityContext().get(dataKey);
		try {
			// "&&" binds tighter than "||". An unlisted activity always re-queries every row. A
			// listed one re-queries only for exportPage "all". Otherwise the rows already on
			// screen are exported.
			if (!isCurrentPage || all && !currentPage) {
				page.setCurrentPage(0);
				page.setPageSize(Integer.MAX_VALUE);
				page.autoCalculate();
				queryData();
			}
			List dataList = (List) getBfpActivityContext().get(dataKey);

			//在数据后追加合计行
			Map sum = (Map) getBfpActivityContext().get("sum");
			if (sum != null) {
				sum.put("statusStr", "共计");
				// The list is copied before the totals row is appended, so the context list stays
				// unchanged. The label goes in statusStr, the first column that has a width.
				dataList = new ArrayList(dataList);
				dataList.add(sum);
			}

			tb = getJqGridJsonData(setting, dataList, page);
		}
		finally {
			page.setCurrentPage(cp);
			page.setPageSize(ps);
			page.autoCalculate();
			getBfpActivityContext().put(dataKey, oldList);
		}
		// When a property is given it becomes a suffix of the class code, as "code.property".
		String mClassCode = StringUtils.isEmpty(property) ? getMClassCode() : getMClassCode() + "." + property;
		Map sheetData = getSheetData(getMActivity().getName(), mClassCode, setting, tb == null ? null : (List) tb.get("rows"));
		String filePath = exportGrid(getMActivityCode() + "_data", CollectionUtils.list(sheetData));
		this.addInitData("exportFilePath", filePath);
	}

	/**
	 * Writes the sheets to an .xlsx file in a new uuid-named folder under the temp directory of
	 * the host path, and returns its URL. A null or empty sheet list throws
	 * IllegalArgumentException. Any other failure is rethrown as BfpException, and the workbook is
	 * closed in every case.
	 */
	public String exportGrid(String fileName, List sheetDatas) throws BfpException {
		if (sheetDatas != null && !sheetDatas.isEmpty()) {
			POIExcel tool = null;
			try {
				String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
				// A leading slash or backslash is removed from the configured directory before it
				// is appended to the host real path.
				tempfile = tempfile.startsWith("\\") || tempfile.startsWith("/") ? tempfile.substring(1) : tempfile;

				String filePath = ServiceContext._singleton().getHostRealPath() + tempfile + File.separator + StringUtils.uuid() + File.separator + fileName + ".xlsx";
				tool = POIExcel._instance();
				tool.createExcel(filePath);
				Iterator it = sheetDatas.iterator();
				while (it.hasNext()) {
					Map sheetData = (Map) it.next();
					String sheetName = (String) sheetData.get("sheetName");
					tool.createSheet(sheetName);
					Map setting = (Map) sheetData.get("setting");
					List colModel = (List) setting.get("colModelTemp");
					// Each column's width and hidden flag are taken from colModelTemp by position,
					// so column i in the model sets column i of the sheet.
					for (int i = 0; i < colModel.size(); i++) {
						Map model = (Map) colModel.get(i);
						if (model.get("width") != null) {
							tool.setColumnWidthPX(i, NumberUtils.getInt(model.get("width")));
						}
						if (Boolean.TRUE.equals(model.get("hidden"))) {
							tool.hideCol(i);
						}

					}
					List rows = (List) sheetData.get("rows");
					for (int i = 0; i < rows.size(); i++) {
						Map row = (Map) rows.get(i);
						if (row != null) {
							List cells = (List) row.get("cells");
							String cellstyle = (String) row.get("cellstyle");
							for (int j = 0; j < cells.size(); j++) {
								Map cell = (Map) cells.get(j);
								if (cell != null) {
									String style = cellstyle == null ? "" : cellstyle;
									if (cell.get("value") != null && cell.get("value") instanceof String) {
										// String values have "<br>" replaced by ",", so line
										// breaks from the grid become commas in the cell.
										cell.put("value", ((String) cell.get("value")).replace("<br>", ","));
									}
									// The cell style is appended to the row's cellstyle. Row "a"
									// with cell "b" gives "a;b", while a row without cellstyle
									// gives ";b".
									style = cell.get("style") == null ? style : style + ";" + cell.get("style");
									
									tool.setValue(i, j, cell.get("value"), style);
								}

							}
							tool.setRowStyle(i, (String) row.get("style"));

						}

					}
					boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
					if (protection) {
						// A protected sheet is locked with the "tkey" system parameter as its
						// password.
						String password = SystemParametersUtil.getInstance().getValue("tkey");
						tool.setSheetProtection(password);
					}
				}
				tool.setCreateFreezePane(4, 0, 4, 0);
				File file = tool.save();
				// The host real path is cut from the file path, leaving a relative path.
				// Backslashes become slashes so it forms a URL under the host URL.
				String url = file.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");
				return ServiceContext._singleton().getHostUrl() + "/" + url.replace("\\", "/");
			}
			catch (Exception e) {
				e.printStackTrace();
				throw new BfpException(e.getMessage(), e);
			}
			finally {
				try {
					if (tool != null) {
						tool.close();
					}
				}
				catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		else {
			throw new IllegalArgumentException("the parameter is invalid!");
		}
	}
}
