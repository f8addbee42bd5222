/*
 * Backs a paged sales-ledger report page on the jqGrid report base class, with filters, a totals
 * footer, a data-sync action and Excel export. initial() copies request parameters and drill-down
 * presets into the activity context, and getConditionList() reads the same context keys back as
 * filter defaults. getTableTitle() builds the column list and stores a comma-separated aggregate
 * expression under "sumSql". queryDataList() sends the filters, that expression and the paging to
 * the control service, then keeps the totals under "sum" and the chosen project under
 * "projectOid". getFooterData() and exportGrid() read those keys afterwards, so the column list
 * and a query must run first in the same context.
 */
package org.evlaren.crm.sale.main;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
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
import org.evlaren.metadata.core.MActivityAction;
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
 * State passes between calls only through the activity context and request parameters, so the
 * context key names used in one method must match the names read in another.
 */
public class SaleManagementNewReportMain extends ReportJqMain {

	@Override
	public void initial() throws BfpException {
		super.initial();

		// Company and project can arrive under two parameter names; the "Cond" name wins when
		// present, otherwise the "Con" name is used.
		String company = getParameter("companyCond") == null ? getParameter("companyCon") : getParameter("companyCond");
		String project = getParameter("projectCond") == null ? getParameter("projectCon") : getParameter("projectCond");
		String bgdateCond = getParameter("bgdateCond")==null?getParameter("bgdateCond"):getParameter("bgdateCond");
		String enddateCond = getParameter("enddateCond")==null?getParameter("enddateCond"):getParameter("enddateCond");
		
		// The signing date range is read from the qy*Con parameters but republished under the
		// qy*Cond keys, which are the keys getConditionList() reads for saleBegin and saleEnd.
		String qybgdateCond = getParameter("qybgdateCon")==null?getParameter("qybgdateCon"):getParameter("qybgdateCon");
		String qyenddateCond = getParameter("qyenddateCon")==null?getParameter("qyenddateCon"):getParameter("qyenddateCon");
		
		String propertyCon = getParameter("propertyCon")==null?getParameter("propertyCon"):getParameter("propertyCon");

		String buildingCon = getParameter("buildingCon")==null?getParameter("buildingCon"):getParameter("buildingCon");
		
		// The "ZZZ" choice is turned into null so that no default is pushed into the filters; for
		// company, getConditionList() then falls back to the current company's oid.
		if (StringUtils.isNotEmpty(company) && (company.equals("ZZZ"))) {
			company = null;
		}
		if (StringUtils.isNotEmpty(project) && (project.equals("ZZZ"))) {
			project = null;
		}
		if (StringUtils.isNotEmpty(propertyCon) && (propertyCon.equals("ZZZ"))) { //全部
			propertyCon = null;
		}
		if (StringUtils.isNotEmpty(buildingCon) && (buildingCon.equals("ZZZ"))) { //全部
			buildingCon = null;
		}
		// Each key written here is read back by getConditionList() as a condition default, so
		// renaming a key on one side only silently drops that default.
		getBfpActivityContext().put("companyCond", company);// 公司
		getBfpActivityContext().put("projectCond", project);// 项目
		getBfpActivityContext().put("bgdateCond", bgdateCond);// 合同认购签约日期起始
		getBfpActivityContext().put("enddateCond", enddateCond);// 合同认购签约日期截止
		
		getBfpActivityContext().put("qybgdateCond", qybgdateCond);// 签约日起始日期
		getBfpActivityContext().put("qyenddateCond", qyenddateCond);// 签约日结束日期
		
		getBfpActivityContext().put("propertyCon", propertyCon);//业态
		
		getBfpActivityContext().put("buildingCon", buildingCon);//楼座
		
		// This sales-type default may be overwritten below by the filteReceiveTotal or salesummary
		// branches; the last put wins.
		getBfpActivityContext().put("saleVoucherType", "2,3");// 默认销售类型
		
		// Drill-down mode: when no subscription date range was passed, the range becomes one whole
		// calendar month taken from the year/month parameters or from today.
		String filteReceiveTotal = getParameter("filteReceiveTotal");//是否过滤为签约信息
		if("true".equals(filteReceiveTotal)){
			String year = getParameter("year");
			String month = getParameter("month");
			
			if(StringUtils.isEmpty(bgdateCond) && StringUtils.isEmpty(enddateCond)){
				Calendar ca = Calendar.getInstance();
				// If either year or month is missing, both come from the current date and the
				// calendar stays at today, so getActualMaximum below measures the current month.
				if(StringUtils.isEmpty(year) || StringUtils.isEmpty(month)){//如果年份和月份有为空的就使用当前日期
					year = ca.get(Calendar.YEAR)+"";
					month = (ca.get(Calendar.MONTH)+1)+"";
				} else {
					// Day 1 is set before year and month so that a lenient calendar does not roll
					// over; starting on the 31st and setting month index 1 would otherwise land in
					// March. Non-numeric year or month throws NumberFormatException here.
					ca.set(Calendar.DAY_OF_MONTH, 1);
					ca.set(Calendar.YEAR, Integer.valueOf(year));
					ca.set(Calendar.MONTH, Integer.valueOf(month) - 1);
				}				
				// Month is not zero-padded, so month "4" gives a start of "<year>-4-1"; the date
				// condition must accept that form.
				getBfpActivityContext().put("bgdateCond", year+"-"+month+"-1");// 月初
				// The actual maximum varies with month and year, e.g. 30 for April and 29 for
				// February of a leap year, giving an end date such as "<year>-4-30".
				int lastDay = ca.getActualMaximum(Calendar.DAY_OF_MONTH);//月末
				getBfpActivityContext().put("enddateCond", year+"-"+month+"-"+lastDay);
			}
			// This mode narrows sales type to "2" and status to "2,3", replacing the "2,3" default
			// set above.
			getBfpActivityContext().put("saleVoucherType", "2");
			getBfpActivityContext().put("status", "2,3");
		}
		
		// Any non-null salesummary value first clears all four date keys, so ranges from the
		// parameters or from the month branch never mix with the summary's own range. If none of
		// the three substrings matches, the dates stay null while sales type and status keep their
		// earlier values.
		String salesummary = getParameter("salesummary");//是否过滤为销售汇总信息
		if(salesummary != null){
			getBfpActivityContext().put("bgdateCond", null);
			getBfpActivityContext().put("enddateCond", null);
			getBfpActivityContext().put("closebgdateCond", null);
			getBfpActivityContext().put("closeenddateCond", null);
			
			// The three substrings do not overlap ("outMoneySum" does not contain "hMoneySum"), so
			// branch order does not change which mode is chosen.
			if(salesummary.contains("bsubMoneySum")){//总销售额（认购额）
				getBfpActivityContext().put("saleVoucherType", "2,3");// 销售类型
				getBfpActivityContext().put("status", "2,3,8");
				getBfpActivityContext().put("saleVoucherCloseType", "4,5,6");
				
				// The sales-total mode filters on the subscription date range, while the two modes
				// below filter on the closing date range instead.
				getBfpActivityContext().put("bgdateCond", getParameter("begindate"));//销售开始
				getBfpActivityContext().put("enddateCond", getParameter("enddate"));//销售结束
			}else if(salesummary.contains("outMoneySum")){//退房
				getBfpActivityContext().put("saleVoucherType", "2,3");// 销售类型
				getBfpActivityContext().put("status", "8");//关闭
				getBfpActivityContext().put("saleVoucherCloseType", "5");//退房
				
				getBfpActivityContext().put("closebgdateCond", getParameter("begindate"));//关闭时间开始
				getBfpActivityContext().put("closeenddateCond", getParameter("enddate"));//关闭时间结束
			}else if(salesummary.contains("hMoneySum")){//换房
				getBfpActivityContext().put("saleVoucherType", "2,3");// 销售类型
				getBfpActivityContext().put("status", "8");//关闭
				getBfpActivityContext().put("saleVoucherCloseType", "6");//换房
				
				getBfpActivityContext().put("closebgdateCond", getParameter("begindate"));//关闭时间开始
				getBfpActivityContext().put("closeenddateCond", getParameter("enddate"));//关闭时间结束
			}
		}
		
		changeCompany();
	}
	
	@Override
	public List getActionList() {
		List actionList = super.getActionList();
		List preActionList = new ArrayList();
		MActivityAction ma = Jacksons.toObj("{permission:true,hide:false,maction:{code:'syncData',name:'同步数据',remark:'将认购签约和回款等数据进行数据同步,解决查询数据同步延迟问题'}}", MActivityAction.class);
		preActionList.add(ma);
		addInitData("preActionList",preActionList);
		return actionList;
	}
	
	/**
	 * 同步报表数据
	 * @throws BfpException
	 */
	public void syncData() throws BfpException{
		// syncData is the method behind the "syncData" action declared in getActionList().
		setUiEvent(true);
		List paramList = new ArrayList();

		Map params = new HashMap();
		// The control service receives one Map argument carrying updateEnable=true.
		params.put("updateEnable", true);
		paramList.add(new ServiceParam(params,Map.class));
		
		// A BfpException from the service propagates, so the success message below is added only
		// after the call returns normally.
		InvokeCtrlService("syncSaleManagementReport", paramList);
		addInitData("returnValue","同步成功!");
	}

	/**
	 * Builds the filter fields in display order. Combo fields bind a query schema code, the
	 * property shown and the hidden value property. Only company, project, keyword and sales type
	 * are marked as non-advanced; all other fields are advanced. Defaults come from the context
	 * keys written by initial().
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
		// The current company's oid is the default, replaced by companyCond only when initial()
		// left a non-empty value there (not "ZZZ", not absent).
		condition.setDefalutValue(getCompany().getOid());
		condition.setAdvancedConditio(false);
		String companyCond = (String)getBfpActivityContext().get("companyCond");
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
		// Project has no default of its own; without a projectCond the field starts empty.
		String projectCond = (String)getBfpActivityContext().get("projectCond");
		if (StringUtils.isNotEmpty(projectCond)) {
			condition.setDefalutValue(projectCond);
		}
		conditionList.add(condition);

		// 输入框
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

		// 置业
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

		// 渠道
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
		// Channel, building, property type, room model and payment mode allow several selections
		// on their lookup.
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
		// An absent context key becomes "", which the isNotEmpty check treats like an unset
		// default.
		String buildingCon = getBfpActivityContext().get("buildingCon")!=null?(String)getBfpActivityContext().get("buildingCon"):"";
		if (StringUtils.isNotEmpty(buildingCon)) {
			condition.setDefalutValue(buildingCon);
		}
		condition.setAdvancedConditio(true);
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
		String propertyCon = getBfpActivityContext().get("propertyCon")!=null?(String)getBfpActivityContext().get("propertyCon"):"";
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
		
		//分期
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
		// For the stage field the multi flag is set on the condition itself rather than on its
		// lookup variable.
		condition.setMulti(true);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		// 付款方式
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

		// 销售类型
		condition = new ReportCondition();
		condition.setProperty("saleVoucherType");
		condition.setLabel("销售类型");
		// Sales type is enum-backed; its items come through findEnumByCode(), which drops code 1
		// from this enum.
		condition.setDataType((short) 3);
		condition.setEnumProperty("saleVoucherType");
		condition.setMulti(true);
		// The fixed "2,3" default is overridden by whatever initial() stored under
		// saleVoucherType, which is always non-empty after initial() runs.
		condition.setDefalutValue("2,3");
		String saleVoucherType = getBfpActivityContext().get("saleVoucherType")!=null?(String)getBfpActivityContext().get("saleVoucherType"):"";
		if (StringUtils.isNotEmpty(saleVoucherType)) {
			condition.setDefalutValue(saleVoucherType);
		}
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		// 状态
		condition = new ReportCondition();
		condition.setProperty("status");
		condition.setLabel("状态");
		condition.setDataType((short) 3);
		condition.setEnumProperty("status");
		condition.setMulti(true);
		// Status default "2,3" holds unless a drill-down branch stored another list, e.g. "8" in
		// the checkout and room-change modes.
		condition.setDefalutValue("2,3");
		condition.setAdvancedConditio(true);
		String status = getBfpActivityContext().get("status")!=null? (String) getBfpActivityContext().get("status"):"";
		if (StringUtils.isNotEmpty(status)) {
			condition.setDefalutValue(status);
		}
		conditionList.add(condition);

		//关闭类型
		condition = new ReportCondition();
		condition.setProperty("closeType");
		condition.setLabel("关闭类型");
		condition.setDataType((short) 3);
		// The enum code here starts with a capital S, so neither branch of findEnumByCode()
		// matches it and all close-type items are offered.
		condition.setEnumProperty("SaleVoucherCloseType");
		condition.setMulti(true);
		condition.setAdvancedConditio(true);
		String saleVoucherCloseType = getBfpActivityContext().get("saleVoucherCloseType")!=null?(String)getBfpActivityContext().get("saleVoucherCloseType"):"";
		if (StringUtils.isNotEmpty(saleVoucherCloseType)) {
			condition.setDefalutValue(saleVoucherCloseType);//关闭类型
		}
		conditionList.add(condition);
		
		// 关闭时间起始
		condition = new ReportCondition();
		condition.setProperty("closeBegin");
		condition.setLabel("关闭时间起始");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(true);
		// Close dates only get defaults from the checkout and room-change summary modes; every
		// other path leaves these fields empty.
		String closebgdateCond = getBfpActivityContext().get("closebgdateCond")!=null?(String)getBfpActivityContext().get("closebgdateCond"):"";
		if (StringUtils.isNotEmpty(closebgdateCond)) {
			condition.setDefalutValue(closebgdateCond);// 起始
		}
		conditionList.add(condition);

		// 关闭时间截止
		condition = new ReportCondition();
		condition.setProperty("closeEnd");
		condition.setLabel("关闭时间截止");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(true);
		String closeenddateCond = getBfpActivityContext().get("closeenddateCond")!=null?(String)getBfpActivityContext().get("closeenddateCond"):"";
		if (StringUtils.isNotEmpty(closeenddateCond)) {
			condition.setDefalutValue(closeenddateCond);// 截止
		}
		conditionList.add(condition);
		
		// 认购日期起始
		condition = new ReportCondition();
		condition.setProperty("subBegin");
		condition.setLabel("认购日期起始");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(true);
		// Subscription dates take the bgdateCond/enddateCond values, filled from parameters, the
		// month range or the sales-total summary mode.
		String bgdateCond = getBfpActivityContext().get("bgdateCond")!=null?(String)getBfpActivityContext().get("bgdateCond"):"";
		if (StringUtils.isNotEmpty(bgdateCond)) {
			condition.setDefalutValue(bgdateCond);// 认购日期起始
		}
		conditionList.add(condition);

		// 认购日期截止
		condition = new ReportCondition();
		condition.setProperty("subEnd");
		condition.setLabel("认购日期截止");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(true);
		String enddateCond = getBfpActivityContext().get("enddateCond")!=null?(String)getBfpActivityContext().get("enddateCond"):"";
		if (StringUtils.isNotEmpty(enddateCond)) {
			condition.setDefalutValue(enddateCond);// 认购日期结束
		}
		conditionList.add(condition);

		// 签约日期起始
		condition = new ReportCondition();
		condition.setProperty("saleBegin");
		condition.setLabel("签约日期起始");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(true);
		
		// Signing dates default from qybgdateCond/qyenddateCond, which only initial() fills from
		// the qy*Con parameters.
		String qybgdateCond = getBfpActivityContext().get("qybgdateCond")!=null?(String)getBfpActivityContext().get("qybgdateCond"):"";
		if (StringUtils.isNotEmpty(qybgdateCond)) {
			condition.setDefalutValue(qybgdateCond);// 签约起始
		}
		conditionList.add(condition);

		// 签约日期截止
		condition = new ReportCondition();
		condition.setProperty("saleEnd");
		condition.setLabel("签约日期截止");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(true);
		String qyenddateCond = getBfpActivityContext().get("qyenddateCond")!=null?(String)getBfpActivityContext().get("qyenddateCond"):"";
		if (StringUtils.isNotEmpty(qyenddateCond)) {
			condition.setDefalutValue(qyenddateCond);
		}
		conditionList.add(condition);
		
		// A failed permission lookup is logged and treated as no permission, which hides the
		// floor-price filter; getTableTitle() makes the same check so the filter and the
		// floor-price columns appear together.
		boolean viewAdjustInfo = false;
		try {
			viewAdjustInfo = getActionAuthority("viewAdjustInfo", "A_Room");
		} catch (BfpException e) {
			e.printStackTrace();
		}
		if(viewAdjustInfo){
			// 穿底价
			condition = new ReportCondition();
			condition.setProperty("floorPrice");
			condition.setLabel("穿底价");
			// This filter is a raw HTML select passed through setComp instead of a lookup; the
			// empty option means no floor-price filter.
			StringBuffer sb3 = new StringBuffer();
			sb3.append("<select name ='floorPrice'  class='sel' style='width:120px;'>")
			.append("<option  selected  value=''>--</option>")
			.append("<option value='1'>是</option>")
			.append("<option value='2'>否</option>");
			sb3.append("</select>");
			condition.setComp(sb3.toString());
			condition.setMulti(true);
			condition.setAdvancedConditio(true);
			conditionList.add(condition);
		}
		
		// 已全款到账
		condition = new ReportCondition();
		condition.setProperty("fullPay");
		condition.setLabel("已全款到账");
		StringBuffer sb1 = new StringBuffer();
		sb1.append("<select name ='fullPay'  class='sel' style='width:120px;'>")
		.append("<option selected value=''>--</option>")
		.append("<option value='1'>是</option>")
		.append("<option value='2'>否</option>");
		sb1.append("</select>");
		condition.setComp(sb1.toString());
		condition.setMulti(true);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		return conditionList;
	}
	
	/**
	 * 获取where条件 每次导出或者查询数据时使用
	 * 
	 * @return
	 */
	public Map getWherereCondition() {
		// Query values are kept per grid property under "queryDataList_" plus that property, so
		// each grid on the page has its own last query.
		String property = getParameter("property") == null ? "" : getParameter("property");
		List<ReportQueryData> queryDataList = (List<ReportQueryData>) getBfpActivityContext().get("queryDataList_" + property);
		Map map = new HashMap();
		// On the first load no query list is stored yet, and the map only gets the project
		// fallback below.
		if (queryDataList != null) {
			for (Iterator<ReportQueryData> it = queryDataList.iterator(); it.hasNext();) {
				ReportQueryData qd = it.next();
				// Null values are skipped, but empty strings are copied into the map.
				if (qd.getQueryValue() != null) {
					map.put(qd.getProperty(), qd.getQueryValue());
					if ("project".equals(qd.getProperty())) {
						// A project value that is an empty string is replaced with the context
						// "project" entry; when that entry is absent, project becomes null and the
						// check below applies.
						if ((qd.getQueryValue() == null) || (StringUtils.isEmpty(qd.getQueryValue().toString()))) {
							map.put("project", getBfpActivityContext().get("project"));
						}
					}
				}
			}
		}
		// Final fallback to the project from initial(): e.g. a stored project of "" with no
		// "project" context key ends up as projectCond.
		if (map.get("project") == null) {
			map.put("project", getBfpActivityContext().get("projectCond"));
		}
		return map;
	}
	
	/**
	 * 根据枚举编码获得枚举项，并去掉状态1、4、7及销售类型1
	 */
	@Override
	protected Map findEnumByCode(String enumCode) throws BfpException {
		Map map = super.findEnumByCode(enumCode);

		if ("status".equals(enumCode)) {
			map.remove(Short.valueOf((short) 1));
			map.remove(Short.valueOf((short) 4));
			map.remove(Short.valueOf((short) 7));
		}else if ("saleVoucherType".equals(enumCode)) {
			map.remove(Short.valueOf((short) 1));
		}
		
		return map;
	}

	/**
	 * Gathers the stored query values by property name, then loads the project sale settings for
	 * the selected company and project.
	 */
	public void hideColByParameter() throws BfpException {//读取查询条件并获取项目设置
		String property = getParameter("property") == null ? "" : getParameter("property");
		List<ReportQueryData> queryDataList = (List<ReportQueryData>) getBfpActivityContext().get("queryDataList_" + property);
		
		String company=null;String project=null;String keyWord=null;String salegroup=null;
		String saler=null;String saleChannel=null;String propertyType=null;
		String roomModel=null;String paymentMode=null;String saleVoucherType=null;
		String closeType=null;String closeBegin=null;
		String status=null;String closeEnd=null;
		String finBegin=null;String finEnd=null;
		String subBegin=null;String subEnd=null;
		String saleBegin=null;String saleEnd=null;
		if (queryDataList != null) {
			for (Iterator<ReportQueryData> it = queryDataList.iterator(); it.hasNext();) {
				ReportQueryData qd = it.next();
				// Null and empty values are skipped, so the matching local stays null; every value
				// is cast to String, so a non-String query value throws ClassCastException.
				if (qd.getQueryValue() != null && !"".equals(qd.getQueryValue())) {//不为空
					if("company".equals(qd.getProperty())){//公司
						company=(String)qd.getQueryValue();
					}else if("project".equals(qd.getProperty())){//项目
						project=(String)qd.getQueryValue();
					}else if("keyWord".equals(qd.getProperty())){//关键字
						keyWord=(String)qd.getQueryValue();
					}else if("salegroup".equals(qd.getProperty())){//业务组
						salegroup=(String)qd.getQueryValue();
					}else if("saler".equals(qd.getProperty())){//置业顾问
						saler=(String)qd.getQueryValue();
					}else if("saleChannel".equals(qd.getProperty())){//渠道
						saleChannel=(String)qd.getQueryValue();
					}else if("propertyType".equals(qd.getProperty())){//业态
						propertyType=(String)qd.getQueryValue();
					}else if("roomModel".equals(qd.getProperty())){//户型
						roomModel=(String)qd.getQueryValue();
					}else if("paymentMode".equals(qd.getProperty())){//付款方式
						paymentMode=(String)qd.getQueryValue();
					}else if("saleVoucherType".equals(qd.getProperty())){//销售类型
						saleVoucherType=(String)qd.getQueryValue();
					}else if("closeType".equals(qd.getProperty())){//关闭类型
						closeType=(String)qd.getQueryValue();
					}else if("closeBegin".equals(qd.getProperty())){//关闭开始时间
						closeBegin=(String)qd.getQueryValue();
					}else if("closeBegin".equals(qd.getProperty())){//关闭开始时间
						closeBegin=(String)qd.getQueryValue();
					}else if("closeEnd".equals(qd.getProperty())){//关闭结束
						closeEnd=(String)qd.getQueryValue();
					}else if("finBegin".equals(qd.getProperty())){
						finBegin=(String)qd.getQueryValue();
					}else if("finEnd".equals(qd.getProperty())){
						finEnd=(String)qd.getQueryValue();
					}else if("finEnd".equals(qd.getProperty())){
						finEnd=(String)qd.getQueryValue();
					}else if("subBegin".equals(qd.getProperty())){//认购日期起始
						subBegin=(String)qd.getQueryValue();
					}else if("subEnd".equals(qd.getProperty())){//认购日期结束
						subEnd=(String)qd.getQueryValue();
					}else if("saleBegin".equals(qd.getProperty())){//签约日起始日期
						saleBegin=(String)qd.getQueryValue();
					}else if("saleEnd".equals(qd.getProperty())){//签约日结束日期
						saleEnd=(String)qd.getQueryValue();
					}
				}
			}
		}
		// Any BfpException from the settings lookup propagates, since this method declares it.
		SaleManagementUtils.getParameterSetting(company,project);//获取设置
	}

	/**
	 * Column order is the layout. A group header (setGroupNumber2/3) sits on its first column and
	 * spans that many columns: "主协议信息" spans subVoucherId through attachTotal, which is 15
	 * columns, or 18 when the three floor-price columns are added. Amount columns also append an
	 * aggregate to sumSql as they are added.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		// 隐藏ID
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
		tt.setDisplay("qyoid");
		tt.setName("qyoid");
		tt.setWidth(0);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("company");
		tt.setName("company");
		tt.setWidth(0);
		list.add(tt);

		//取当前选中的项目
		String property= getParameter("property")== null ? "" : getParameter("property");
		List<ReportQueryData> queryDataList = (List<ReportQueryData>) getBfpActivityContext().get("queryDataList_" + property);
		String project="";
		Map<String, String> map = null; 
		// With no stored query yet, the first project offered by the project lookup is used; a
		// lookup failure is logged and project stays "".
		if (queryDataList == null) {
			//第一次进来 为空设置项目为第一个选项
			try {
				MQueryScheme mQueryScheme = findMquerySchemeByCode("ProjectValiaSaleQuerty");//获取项目
				List dataList = initComboboxDatas("project", mQueryScheme);
				if(dataList != null && !dataList.isEmpty()){
					ProjectVO pro = (ProjectVO)dataList.get(0);
					project = pro.getOid();
				}
			} catch (BfpException e1) {
				e1.printStackTrace();
			}
		} else {
			// After a search, the project comes from getWherereCondition(), including its
			// fallbacks; a null value becomes "".
			map = getWherereCondition();
			project = StringUtils.isEmpty(map.get("project")) ? "" : map.get("project");
		}

		tt = new ReportQueryTitle();
		tt.setDisplay("状态");
		tt.setName("statusStr2");
		tt.setWidth(65);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("项目");
		tt.setName("projectName");
		tt.setGroupNumber2(8);
		tt.setGroupText2("基本信息");
		tt.setWidth(120);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("分区");
		tt.setName("stageName");
		tt.setWidth(0);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("楼座");
		tt.setName("buildingName");
		tt.setWidth(0);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("单元");
		tt.setName("unitName");
		tt.setWidth(0);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("房屋");
		tt.setName("roomCode");
		tt.setWidth(120);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("房屋全名");
		tt.setName("roomName");
		tt.setWidth(150);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("客户");
		tt.setName("cusName");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("手机");
		tt.setName("mobile");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("备用电话");
		tt.setName("ownerModel");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("业态");
		tt.setName("propertyTypeName");
		tt.setWidth(80);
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
			viewAdjustInfo = getActionAuthority("viewAdjustInfo", "A_Room");
		} catch (BfpException e) {
			e.printStackTrace();
		}
		
		// index widens the agreement and contract group spans by the three floor-price columns
		// that are added only with the permission.
		int index = 0;
		if(viewAdjustInfo){
			index = 3; //底价总价，穿底价，穿底价金额
		}

		tt = new ReportQueryTitle();
		tt.setDisplay("认购编号");
		tt.setName("subVoucherId");
		tt.setWidth(130);
		tt.setGroupNumber2(15 + index);
		tt.setGroupText2("主协议信息");
		// 底价总价，穿底价，穿底价金额 根据权限动态控制
		tt.setGroupNumber3(23 + index);
		tt.setGroupText3("合同信息");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("认购日期");
		tt.setName("subVoucherDate");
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

		// sumSql collects "sum(col) col," for each summed column, e.g. "sum(buildArea)
		// buildArea,sum(innerArea) innerArea,". Unit prices, dates, discount and the unpaid
		// columns are left out; getFooterData() derives the unpaid totals.
		String sumSql="";

		tt = new ReportQueryTitle();
		tt.setDisplay("建筑面积");
		tt.setName("buildArea");
		tt.setFormat("##,###.00");
		tt.setWidth(80);
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";

		tt = new ReportQueryTitle();
		tt.setDisplay("套内面积");
		tt.setName("innerArea");
		tt.setFormat("##,###.00");
		tt.setWidth(80);
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";

		tt = new ReportQueryTitle();
		tt.setDisplay("报价单价");
		tt.setName("bRoomPrice");
		tt.setFormat("##,###.00");
		tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("报价总价");
		tt.setName("bRoomTotal");
		tt.setFormat("##,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";

		tt = new ReportQueryTitle();
		tt.setDisplay("房屋成交单价");
		tt.setName("roomPrice");
		tt.setWidth(120);
		tt.setFormat("##,###.00");
		tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("房屋成交总价");
		tt.setName("roomTotal");
		tt.setFormat("##,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		if(viewAdjustInfo){
			tt = new ReportQueryTitle();
			tt.setDisplay("底价总价");
			tt.setName("floorAmount");
			tt.setFormat("##,###.00");
			tt.setWidth(100);
			list.add(tt);
			sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
			
			tt = new ReportQueryTitle();
			tt.setDisplay("穿底价");
			tt.setName("floorPrice");
			tt.setWidth(60);
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay("穿底价金额");
			tt.setName("floorPriceAmount");
			tt.setFormat("##,###.00");
			tt.setWidth(80);
			list.add(tt);
			sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		}

		tt = new ReportQueryTitle();
		tt.setDisplay("装修总价");
		tt.setName("fitmentTotal");
		tt.setFormat("##,###.00");
		tt.setWidth(80);
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";

		tt = new ReportQueryTitle();
		tt.setDisplay("附属总价");
		tt.setName("attachTotal");
		tt.setFormat("##,###.00");
		tt.setWidth(80);
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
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
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("认购总额");
		tt.setName("subAmount");
		tt.setFormat("##,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("合同总额");
		tt.setName("saleAmount");
		tt.setFormat("##,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";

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
		
		// 非贷款房款的款项
		List<String> ffks =new ArrayList<String>();
		ffks.add("定金");
		ffks.add("首付房款");
		ffks.add("房款");
		ffks.add("附属房款");
		try{
			// If the settings lookup throws, the error is logged and only the four base items get
			// columns.
			ProjectSaleParameterVO projectSale = SaleManagementUtils.getParameterSetting(null, project);
			if(projectSale.isEnableFitAmount()){//按“项目营销设置”里的“是否启用装修款”判断
				ffks.add("装修款");
			}
			if(projectSale.isEnableSidePrice()){//按“项目营销设置”里的“是否启用三方协议单价”判断
				ffks.add("补充协议款");
			}
		}catch (BfpException e1) {
			e1.printStackTrace();
		}
		// Each item adds three columns; the first also carries the group span items*3+2, which
		// counts the two subtotal columns as well, e.g. 4 items give 14 and 6 items give 20.
		Object[] loans = ffks.toArray();
		for(int i=0;i<loans.length;i++){
			String loan = (String)loans[i];
			
			tt = new ReportQueryTitle();
			tt.setDisplay("应付日期");
			if(i==0){
				tt.setGroupNumber3((loans.length*3)+2);
				tt.setGroupText3("非贷款房款");
			}
			tt.setGroupNumber2(3);
			tt.setGroupText2(loan);
			tt.setName(getPayCode(loan)+"PayDate");
			tt.setFormat("yyyy-MM-dd");
			tt.setWidth(80);
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay("应收");
			tt.setName(getPayCode(loan)+"Should");
			tt.setFormat("##,###.00");
			tt.setWidth(100);
			list.add(tt);
			sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
			
			tt = new ReportQueryTitle();
			tt.setDisplay("已收");
			tt.setName(getPayCode(loan)+"Have");
			tt.setFormat("##,###.00");
			tt.setWidth(100);
			list.add(tt);
			sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		}
		
		tt = new ReportQueryTitle();
		tt.setDisplay("应收");
		tt.setGroupNumber2(2);
		tt.setGroupText2("小计");
		tt.setName("ffkShouldSum");
		tt.setFormat("##,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("已收");
		tt.setName("ffkHaveSum");
		tt.setFormat("##,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		// 贷款房款
		String[] loans2 = new String[]{"商业贷款","公积金贷款"};
		for(int i=0;i<loans2.length;i++){
			String loan = loans2[i];
			
			tt = new ReportQueryTitle();
			tt.setDisplay("应付日期");
			if(i==0){
				tt.setGroupNumber3(8);
				tt.setGroupText3("贷款房款");
			}
			tt.setGroupNumber2(3);
			tt.setGroupText2(loan);
			tt.setName(getPayCode(loan)+"PayDate");
			tt.setFormat("yyyy-MM-dd");
			tt.setWidth(80);
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay("应收");
			tt.setName(getPayCode(loan)+"Should");
			tt.setFormat("##,###.00");
			tt.setWidth(100);
			list.add(tt);
			sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
			
			tt = new ReportQueryTitle();
			tt.setDisplay("已收");
			tt.setName(getPayCode(loan)+"Have");
			tt.setFormat("##,###.00");
			tt.setWidth(100);
			list.add(tt);
			sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		}
		
		//贷款小计
		tt = new ReportQueryTitle();
		tt.setDisplay("应收");
		tt.setGroupNumber2(2);
		tt.setGroupText2("小计");
		tt.setName("dkShouldSum");
		tt.setFormat("##,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("已收");
		tt.setName("dkHaveSum");
		tt.setFormat("##,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		//面积补差
		tt = new ReportQueryTitle();
		tt.setDisplay("应收");
		tt.setName("mjbcShould");
		// The span 2 covers mjbcShould and mjbcHave.
		tt.setGroupNumber3(2);
		tt.setGroupText3("面积补差");
		tt.setFormat("##,###.00");
		tt.setWidth(80);
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("已收");
		tt.setName("mjbcHave");
		tt.setFormat("##,###.00");
		tt.setWidth(80);
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		
		//房款合计
		tt = new ReportQueryTitle();
		tt.setDisplay("应收");
		tt.setName("fkhjShouldSum");
		// The span 4 covers the due and received totals, the full-payment date and the unpaid
		// total.
		tt.setGroupNumber3(4);
		tt.setGroupText3("房款合计");
		tt.setFormat("##,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";

		tt = new ReportQueryTitle();
		tt.setDisplay("已收");
		tt.setName("fkhjHaveSum");
		tt.setFormat("##,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("款清日期");
		tt.setName("fullPayDate");
		tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("未收");
		tt.setName("fkhjUnHaveSum");
		tt.setFormat("##,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		//房款借款  --------------------------
		List brs = null;
		try {
			// The three loan-advance columns appear only when at least one pay-plan row across all
			// projects has a money name with that expense property; a query failure is logged and
			// the columns are omitted.
			brs = this.findBySQLMap("select spp.foid oid from TSalePayPlan spp LEFT JOIN TMONEYNAME mn on mn.foid=spp.FMONEYNAME where mn.finExpenseProperty= 108");
		} catch (BfpException e) {
			e.printStackTrace();
		}
		if(brs != null && brs.size() > 0){
			tt = new ReportQueryTitle();
			tt.setDisplay("应收");
			tt.setName("fkjkShould");
			tt.setGroupNumber3(3);
			tt.setGroupText3("房款借款");
			tt.setFormat("##,###.00");
			tt.setWidth(90);
			list.add(tt);
			sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
			
			
			tt = new ReportQueryTitle();
			tt.setDisplay("已收");
			tt.setName("fkjkHave");
			tt.setFormat("##,###.00");
			tt.setWidth(90);
			list.add(tt);
			sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
			
			
			tt = new ReportQueryTitle();
			tt.setDisplay("未收");
			tt.setName("fkjkUnHave");
			tt.setFormat("##,###.00");
			tt.setWidth(90);
			// fkjkUnHave is not in sumSql; getFooterData() computes it from fkjkShould and
			// fkjkHave.
			list.add(tt);
				}

		// 代收费
		tt = new ReportQueryTitle();
		tt.setGroupNumber2(2);
		tt.setGroupText2("代收费");
		tt.setDisplay("应收");
		tt.setName("dsfShould");
		tt.setFormat("##,###.00");
		tt.setWidth(80);
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("已收");
		tt.setName("dsfHave");
		tt.setFormat("##,###.00");
		tt.setWidth(80);
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		try{//计算最大附属间数
			// Finds the largest number of attached rooms held by one parent row; that count
			// decides how many attachment column blocks are built.
			String sql = " select max(sub.num) num from (select count(fparent) num from tSubscribeAttachingRoom group by fparent) sub ";
			List atts = this.findBySQLMap(sql);
			if(atts != null && !atts.isEmpty()){
				Map attMap = (Map)atts.get(0);
				if(attMap.get("num")!=null){
					// A null count (no attachment rows) skips the block; otherwise the value is
					// read as an Integer.
					int num = (Integer)attMap.get("num");
					int groupNum = 4; //附属占四列
					if(viewAdjustInfo){
						groupNum = 6; //穿底价，穿底价金额
					}
					// Each attachment slot i adds columns named A<i>Att..., e.g. A0AttRoom,
					// A1AttRoom. The first slot carries the span groupNum*num, e.g. 2 slots with
					// the permission give 12.
					for(int i=0;i<num;i++){
						tt = new ReportQueryTitle();
						if(i==0){
							tt.setGroupNumber3(groupNum*num);
							tt.setGroupText3("附属信息");
						}
						tt.setGroupNumber2(groupNum);
						tt.setGroupText2("附属"+(i+1));
						tt.setDisplay("房屋");
						tt.setName("A"+i+"AttRoom");
						tt.setWidth(150);
						list.add(tt);
						
						tt = new ReportQueryTitle();
						tt.setDisplay("业态");
						tt.setName("A"+i+"AttPro");
						tt.setWidth(80);
						list.add(tt);
						
						tt = new ReportQueryTitle();
						tt.setDisplay("销售面积");
						tt.setName("A"+i+"AttArea");
						tt.setFormat("##,###.00");
						tt.setWidth(80);
						list.add(tt);
						
						tt = new ReportQueryTitle();
						tt.setDisplay("成交总价");
						tt.setName("A"+i+"AttAmount");
						tt.setFormat("##,###.00");
						tt.setWidth(80);
						list.add(tt);
						
						if(viewAdjustInfo){
							tt = new ReportQueryTitle();
							tt.setDisplay("穿底价");
							tt.setName("A"+i+"FloorPrice");
							tt.setWidth(60);
							list.add(tt);
							
							tt = new ReportQueryTitle();
							tt.setDisplay("穿底价金额");
							tt.setName("A"+i+"FloorPriceAmount");
							tt.setFormat("##,###.00");
							tt.setWidth(80);
							list.add(tt);
						}
						
					}
				}
			}
		} catch (BfpException e) {
			e.printStackTrace();
		}
		tt = new ReportQueryTitle();
		tt.setGroupNumber3(4);
		tt.setGroupText3("权益人信息");
		tt.setDisplay("姓名");
		tt.setName("ownerName");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("电话");
		tt.setName("mobile");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("身份证号");
		tt.setName("ownerId");
		tt.setWidth(135);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("证件地址");
		tt.setName("ownerAddress");
		tt.setWidth(300);
		list.add(tt);
		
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
		
		// The trailing comma is trimmed so the stored expression can be embedded as a select list;
		// with no summed columns it stays "".
		if(sumSql.endsWith(",")){
			sumSql = sumSql.substring(0,sumSql.length()-1);
		}
		// queryDataList() reads this key, so the column list has to be built before a query in the
		// same context.
		getBfpActivityContext().put("sumSql",sumSql);
		return list;
	}
	
	public String getPayCode(String name){
		// Maps each payment name to its column-name prefix; any other name gives "", which would
		// produce bare names such as "PayDate".
		if("定金".equals(name))
			return "dj";
		else if("首付房款".equals(name))
			return "sffk";
		else if("房款".equals(name))
			return "fk";
		else if("附属房款".equals(name))
			return "fs";
		else if("商业贷款".equals(name))
			return "sydk";
		else if("公积金贷款".equals(name))
			return "gjjdk";
		else if("补充协议款".equals(name))
			return "bcxyk";
		else if("装修款".equals(name)){
			return "zxk";
		}
		return "";
	}

	/**
	 * Sends the non-empty query values, the stored sumSql and the pager's size and current page to
	 * the "findSaleManagementReportNew" control service. It expects a map with totalNumber, sum
	 * and rows. A null result leaves the total at 0, the totals at null and returns null rows.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		Map map = new HashMap();
		Page page = getPager();
		String projectOid = "";
		if (queryDataList != null) {
			for (Iterator<ReportQueryData> it = queryDataList.iterator(); it.hasNext();) {
				ReportQueryData qd = it.next();
				if (qd.getQueryValue() != null && !"".equals(qd.getQueryValue())) {
					map.put(qd.getProperty(), qd.getQueryValue());
					if(qd.getProperty().equals("project")){
						// Stores the raw project value, which may be a comma-separated list;
						// exportGrid() turns it into project names for the file name.
						projectOid = (String)qd.getQueryValue();
					}
				}
			}
		}
		getBfpActivityContext().put("projectOid", projectOid);
		String sumSql = (String)getBfpActivityContext().get("sumSql");
		// sumSql may be null when no column list was built in this context; it is passed on as is.
		map.put("sumSql",sumSql);
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(map, Map.class));
		paramList.add(new ServiceParam(Integer.valueOf(page.getPageSize()), int.class));
		paramList.add(new ServiceParam(Integer.valueOf(page.getCurrentPage()), int.class));

		Map rs = (Map) this.InvokeCtrlService("findSaleManagementReportNew", paramList);

		// totalNumber must be an Integer; it drives the pager's page count through
		// autoCalculate().
		int totalNumber = (rs != null && rs.get("totalNumber") != null) ? ((Integer) rs.get("totalNumber")).intValue() : 0;
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		
		// The totals row is kept for getFooterData() and exportGrid(); a null result clears any
		// earlier totals.
		getBfpActivityContext().put("sum", rs == null ? null : rs.get("sum"));
		List list = (rs == null) ? null : (List) rs.get("rows");

		return list;
	}

	public int getPageSize() {
		// Fixed page size for this report; exportGrid() overrides it temporarily to fetch
		// everything.
		return 100;
	}

	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		JSONObject setting = super.getJqGridModel(params);
		// A footer row is enabled so the grid can show the totals from getFooterData(), with row
		// numbers instead of checkboxes.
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
	 * 根据条件设置查询条件
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
        // Restricts each dependent lookup by its parent selection: project by company, stage by
        // project, and the sales group, room model, payment mode and building lookups by project.
        // The where fragment must be placed in the context before the base call, which reads it.
        // When the parent value is empty, the key is not written here (except for saler).
        String component = getParameter("component");
        if("project".equals(component)){//项目
        	String company = getParameter("company");//公司
        	if(!StringUtils.isEmpty(company)){
        		getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid='"+escapeQuote(company)+"' ");
        	}	
        }else if("salegroup".equals(component)){//业务组
        	String project = getParameter("project");//项目
        	if(!StringUtils.isEmpty(project)){
        		getBfpActivityContext().put("promptParamCustomWhere", " and (SaleGroupVO.project.oid='"+escapeQuote(project)+"' or SaleGroupVO.project.oid is null)");
        	}
        }else if("saler".equals(component)){//置业
        	String salegroup = getParameter("salegroup");//业务组
        	String project = getParameter("project");//项目
        	// The saler filter combines the project and sales group parts; with neither selected
        	// an empty string is stored.
        	String where = "";
        	if(!StringUtils.isEmpty(project)){
        		where += " and (SaleGroupMemberLineVO.parent.project.oid='"+escapeQuote(project)+"' or SaleGroupMemberLineVO.parent.project.oid is null)";
        	}	
        	if(!StringUtils.isEmpty(salegroup)){
        		where += " and SaleGroupMemberLineVO.parent='"+escapeQuote(salegroup)+"' ";
        	}	
        	getBfpActivityContext().put("promptParamCustomWhere",where);
        }else if("roomModel".equals(component)){//户型
        	String project = getParameter("project");//项目
        	if(!StringUtils.isEmpty(project)){
        		getBfpActivityContext().put("promptParamCustomWhere", " and RoomModelVO.project.oid='"+escapeQuote(project)+"' ");
        	}
        }else if("paymentMode".equals(component)){//付款方式
        	String project = getParameter("project");//项目
        	if(!StringUtils.isEmpty(project)){
        		getBfpActivityContext().put("promptParamCustomWhere", " and PaymentModeVO.project.oid='"+escapeQuote(project)+"' ");
        	}
        }else if("building".equals(component)){//楼座
        	String project = getParameter("project");//项目
        	if(!StringUtils.isEmpty(project)){
        		getBfpActivityContext().put("promptParamCustomWhere", " and BuildingVO.project.oid='"+escapeQuote(project)+"' ");
        	}
        }else if("projectStages".equals(component)){//分期
        	String project = getParameter("project");//项目
        	if(!StringUtils.isEmpty(project)){
        		getBfpActivityContext().put("promptParamCustomWhere", " and ProjectStagesVO.parent.oid='"+escapeQuote(project)+"' ");
        	}
        }
       
		super.setQeruySchemeParam();
	}
	
	// 转义单引号，防止条件值拼接进查询语句时被注入
	private static String escapeQuote(String value) {
		// Doubles each single quote, e.g. a'b becomes a''b. A null value throws
		// NullPointerException, so callers check isEmpty first.
		return value.replace("'", "''");
	}
	
	public void getFooterData() {
		// Answers the page's footer request with the totals row from the last queryDataList()
		// call; when no totals exist, nothing is returned.
		this.setUiEvent(true);
		Map sum = (Map)getBfpActivityContext().get("sum");
		if(sum != null){
			// The "rn" key is the row-number column, so the label shows at the left of the footer.
			sum.put("rn", "共计");
			
			//fkhjUnHaveSum=fkhjShouldSum-fkhjHaveSum
			BigDecimal fkhjShouldSum = (BigDecimal) sum.get("fkhjShouldSum");
			BigDecimal fkhjHaveSum = (BigDecimal) sum.get("fkhjHaveSum");
			
			if(fkhjShouldSum!=null && fkhjHaveSum != null){
				// Unpaid is due minus received, e.g. 1000.00 due and 750.00 received give 250.00.
				// It is skipped when either total is missing, and both must be BigDecimal.
				sum.put("fkhjUnHaveSum",fkhjShouldSum.subtract(fkhjHaveSum));
			}
			
			//fkjkUnHave=fkjkShould-fkjkHave
			BigDecimal fkjkShould = (BigDecimal) sum.get("fkjkShould");
			BigDecimal fkjkHave = (BigDecimal) sum.get("fkjkHave");
			if(fkjkShould!=null && fkjkHave != null){
				sum.put("fkjkUnHave",fkjkShould.subtract(fkjkHave));
			}
			
			// The stored totals map is changed in place, so these derived values also appear in
			// the export footer.
			String json = Jacksons.toJson(sum);
			addInitData("returnValue", json);
		}
	}
	
	@Override
	public void search() throws BfpException {
		super.search();
	}
	
	@Override
	public void exportGrid() throws BfpException {
		// The "exportCurrentPage" system parameter lists activity codes that export only the
		// loaded page by default.
		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		boolean isCurrentPage = false;
		if(!StringUtils.isEmpty(settings)){
			isCurrentPage = Arrays.asList(settings.split(",")).contains(getMActivity().getCode());
		}
		boolean all = "all".equals(getParameter("exportPage"));//是否导出所有数据
		boolean currentPage = "currentPage".equals(getParameter("exportPage"));//是否导出当前数据
		
		// exportPage decides the rows: not listed gives a full query; listed with "all" gives a
		// full query; listed with "currentPage" uses the cached rows; "currentPageForce" always
		// uses the cached rows.
		if("currentPageForce".equals(getParameter("exportPage"))){//强制导出当前页数据
			isCurrentPage = true;
			currentPage = true;
		}
		
		String property = getParameter("property");
		property = property==null?"":property;
		// The grid settings saved for this property are reused; if missing they are rebuilt from
		// getJqGridModel().
		JSONObject setting = (JSONObject)getBfpActivityContext().get("jqgridParams_"+property); //grid设置
		if(setting == null){
			setting = getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property", property).get()));
		}
		Map tb  = null;
		Page page = getPager();//分页器
		int cp = page.getCurrentPage();
		int ps = page.getPageSize();
		
		String dataKey = (String)setting.get("dataKey");
		// The cached rows, page number and page size are saved so the finally block can restore
		// the on-screen grid after a full export query replaces them.
		List oldList = (List)getBfpActivityContext().get(dataKey);
		try{
			if(!isCurrentPage || (all && !currentPage)){
				page.setCurrentPage(0);
				// Page 0 with the largest int as page size makes the query return every matching
				// row in one call.
				page.setPageSize(Integer.MAX_VALUE);
				page.autoCalculate();
				queryData();
			}
			List dataList = (List)getBfpActivityContext().get(dataKey);
			

			Map sum = (Map)getBfpActivityContext().get("sum");
			if(sum != null){
				// The totals and rows are copied so adding the footer row does not change the
				// cached grid data; the label goes in the status column, the first visible one.
				sum = new HashMap(sum);
				sum.put("statusStr2", "共计");
				dataList = new ArrayList(dataList);
				dataList.add(sum);
			}
			tb = getJqGridJsonData(setting,dataList,page);
		}finally{
			page.setCurrentPage(cp);
			page.setPageSize(ps);
			page.autoCalculate();
			getBfpActivityContext().put(dataKey,oldList);
		}
		
		String mClassCode = StringUtils.isEmpty(property)?getMClassCode():getMClassCode() + "."+property; //模型类名
		String filename = (getMenuVO()==null?getMActivityCode()+"_data":getMenuVO().getName()); //导出文件名
		//添加项目到导出文件名称
		String projectOid = (String)getBfpActivityContext().get("projectOid");
		String projectName = "";
		if(StringUtils.isNotEmpty(projectOid)){
			// The project value may list several oids; commaStrToSqlInValue turns it into an IN
			// list and the names are joined with commas into the file name.
			String projectSql = " select fname from TPROJECT Where foid in "+StringUtils.commaStrToSqlInValue(projectOid);
			List projectList = this.findBySQLMap(projectSql);
			for(int i=0;i<projectList.size();i++){
				Map item = (Map)projectList.get(i);
				projectName += (String)item.get("fname") +",";
			}
			if(!StringUtils.isEmpty(projectName)){
				projectName = projectName.substring(0, projectName.length()-1);
				filename += ",项目("+projectName+")";
			}
		}
		
		// Only the rows of the formatted grid data go to the sheet; a null result gives a sheet
		// without rows.
		Map sheetData = getSheetData(getMActivity().getName(),mClassCode,setting,tb==null?null:(List)tb.get("rows"));
		
		String filePath = exportGrid(filename, CollectionUtils.list(new Object[]{sheetData}));
		addInitData("exportFilePath",filePath);
	}
	
	/**
	 * Writes each sheet map (sheetName, setting.colModelTemp, rows of cells, protection flag) into
	 * a new .xlsx under the temp directory inside a fresh uuid folder, and returns a URL to it. An
	 * empty or null list throws IllegalArgumentException; any other failure is wrapped in
	 * BfpException and the workbook is still closed.
	 */
	public String exportGrid(String fileName, List sheetDatas) throws BfpException {
		if (sheetDatas == null || sheetDatas.isEmpty()) {
			throw new IllegalArgumentException("the parameter is invalid!");
		}

		POIExcel tool = null;
		try {
			// 创建Excel工作薄
			String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
			// A leading slash is stripped because the temp directory is appended directly to the
			// host's real path.
			tempfile = tempfile.startsWith("\\") || tempfile.startsWith("/") ? tempfile.substring(1) : tempfile;

			String filePath = ServiceContext._singleton().getHostRealPath() + tempfile + File.separator + StringUtils.uuid() + File.separator + fileName + ".xlsx";
			tool = POIExcel._instance();
			tool.createExcel(filePath);

			for (Iterator it = sheetDatas.iterator(); it.hasNext();) {
				Map sheetData = (Map) it.next();
				String sheetName = (String) sheetData.get("sheetName");
				
				// 创建sheet并设置sheet名称
				tool.createSheet(sheetName);

				// 列设置
				Map setting = (Map) sheetData.get("setting");
				List colModel = (List) setting.get("colModelTemp");
				// Column i of the sheet follows entry i of colModelTemp, so the column model and
				// the cell order must line up.
				for (int i = 0; i < colModel.size(); i++) {
					Map model = (Map) colModel.get(i);
					if (model.get("width") != null) {
						tool.setColumnWidthPX(i, NumberUtils.getInt(model.get("width")));
					}
					if (Boolean.TRUE.equals(model.get("hidden"))) {
						tool.hideCol(i);
					}
				}

				// 循环写入行数据
				List rows = (List) sheetData.get("rows");
				for (int i = 0; i < rows.size(); i++) {
					Map row = (Map) rows.get(i);
					if (row != null) {
						List cells = (List) row.get("cells");
						String cellstyle = (String) row.get("cellstyle");
						for (int j = 0; j < cells.size(); j++) {
							Map cell = (Map) cells.get(j);
							if (cell != null) {
								//处理单元格style,把row的cellstyle 与 cell的style组合起来
								String style = cellstyle == null ? "" : cellstyle;
								// Row and cell styles are joined with ";", e.g. row "a" and cell
								// "b" give "a;b"; a cell style without a row style gives ";b".
								style = (cell.get("style") == null ? style : (style + ";" + cell.get("style")));
								// Room codes get dataType:2 appended so the cell is written as
								// text and not converted to a number.
								if (cell.get("key") != null && cell.get("key").equals("roomCode")) { //excel 将房屋转成字符串，不转化为数字
									style += ";dataType:2";
								}
								if(cell.get("value")!=null && cell.get("value") instanceof String){
									// HTML line breaks in text values become commas, so multi-line
									// grid cells fit on one line.
									cell.put("value",((String)cell.get("value")).replace("<br>", ","));
								}
								tool.setValue(i, j, cell.get("value"), style);
							}
						}
						tool.setRowStyle(i, (String) row.get("style"));
					}
				}

				// 设置sheet保护
				boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
				if (protection) {
					// The sheet protection password comes from the "tkey" system parameter.
					String password = SystemParametersUtil.getInstance().getValue("tkey"); // 密码
					tool.setSheetProtection(password);
				}
			}
			
			//冻结表头
			tool.setCreateFreezePane(4, 0,4,0);

			File file = tool.save();
			// The host's real path is cut from the absolute file path and backslashes are turned
			// into slashes, so the result is a path relative to the host URL.
			String url = file.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");

			return ServiceContext._singleton().getHostUrl() + "/" + url.replace("\\", "/");
		} catch (Exception e) {
			e.printStackTrace();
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
