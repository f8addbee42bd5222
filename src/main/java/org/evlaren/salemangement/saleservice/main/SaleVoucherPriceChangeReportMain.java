/*
 * Builds a price-change detail report for sales contracts. initial copies the company, project and
 * date-range request parameters into the activity context. getConditionList reads them back as
 * filter defaults, and getTableTitle lays out the grid columns. queryDataList sends the filter map
 * and paging values to the findContractPriceChangeDetailList service and returns its rows. The
 * conditions and the query read context values that initial stores; without them, the defaults are
 * skipped and the project filter has no fallback.
 */
package org.evlaren.salemangement.saleservice.main;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.web.utils.Page;

public class SaleVoucherPriceChangeReportMain extends ReportJqMain {

	@Override
	public void initial() throws BfpException {
		super.initial();
		// 公司数据
		String company = this.getParameter("companyCond") == null ? this.getParameter("companyCon") : this
				.getParameter("companyCond");
		// 项目
		String project = this.getParameter("projectCond") == null ? this.getParameter("projectCon") : this
				.getParameter("projectCond");
		// 变更日期范围
		String bgdateCond = this.getParameter("begindate");
		String enddateCond = this.getParameter("enddate");

		// Both the longer *Cond and the shorter *Con parameter names are accepted, and the longer
		// one wins when present. The chosen values are stored in the context even when null, and
		// getConditionList and queryDataList read them from there.
		this.getBfpActivityContext().put("companyCond", company);
		this.getBfpActivityContext().put("projectCond", project);
		this.getBfpActivityContext().put("bgdateCond", bgdateCond);
		this.getBfpActivityContext().put("enddateCond", enddateCond);
		// 带有salesummary参数时默认销售类型为2
		String salesummary = this.getParameter("salesummary");
		// Only the parameter's presence is tested, so even an empty salesummary value makes the
		// sale-type default 2 alone instead of the usual 2,3.
		if (salesummary != null) {
			this.getBfpActivityContext().put("saleVoucherType", "2");
		}
		changeCompany();

	}

	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}

	public void setQeruySchemeParam() throws BfpException {
		super.setQeruySchemeParam();
	}

	/**
	 * Builds the filter panel in list order. Company and project are marked as not nullable and
	 * the rest as nullable. Each lookup filter gets a RelativeVariable that names the query schema
	 * feeding its combo box, the property shown to the user and the property submitted as the
	 * value.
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
		// The default is the current company's oid; a non-empty companyCond from the request
		// replaces it, so a link carrying companyCond opens the report on that company.
		condition.setDefalutValue(this.getCompany().getOid());
		String companyCond = (String) this.getBfpActivityContext().get("companyCond");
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
		// Unlike company, which submits its oid, project submits its code, so the project value
		// reaching the service is a code.
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		// Project has no default besides the request value, so without projectCond the field
		// starts empty; queryDataList falls back to the same context value when the submitted map
		// lacks a project.
		String projectCond = (String) this.getBfpActivityContext().get("projectCond");
		if (StringUtils.isNotEmpty(projectCond)) {
			condition.setDefalutValue(projectCond);
		}
		conditionList.add(condition);
		// 关键词
		condition = new ReportCondition();
		condition.setProperty("keywords");
		condition.setLabel("关键字");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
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
		condition.setMulti(false);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		// 置业顾问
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
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		condition.setMulti(true);
		// initial does not store propertyCon, so this default appears only when the context
		// already holds a non-empty value under that key; otherwise the empty string skips it.
		String propertyCon = this.getBfpActivityContext().get("propertyCon") != null ? (String) this.getBfpActivityContext()
				.get("propertyCon") : "";
		if (StringUtils.isNotEmpty(propertyCon)) {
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

		// 付款方式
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

		// 销售类型
		condition = new ReportCondition();
		condition.setProperty("saleVoucherType");
		condition.setLabel("销售类型");
		condition.setDataType((short) 3);
		condition.setEnumProperty("saleVoucherType");
		condition.setMulti(true);

		// The default is a comma-separated list selecting types 2 and 3; a non-empty context
		// value, which initial sets to 2 when salesummary is present, replaces it.
		condition.setDefalutValue("2,3");
		String saleVoucherType = this.getBfpActivityContext().get("saleVoucherType") != null ? (String) this.getBfpActivityContext().get(
				"saleVoucherType") : "";
		if (StringUtils.isNotEmpty(saleVoucherType)) {
			condition.setDefalutValue(saleVoucherType);
		}

		condition.setAdvancedConditio(false);
		conditionList.add(condition);

		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		Calendar c = Calendar.getInstance();
		c.add(Calendar.MONTH, 0);
		c.set(Calendar.DAY_OF_MONTH, 1);
		format.format(c.getTime());
		Calendar c1 = Calendar.getInstance();
		c1.set(Calendar.DAY_OF_MONTH, c1.getActualMaximum(Calendar.DAY_OF_MONTH));
		format.format(c1.getTime());
		// 变更日期
		condition = new ReportCondition();
		condition.setProperty("changeBegindate");
		condition.setLabel("变更日期");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(true);
		// The change-date range defaults come from the begindate and enddate request parameters
		// stored by initial; when neither is given, both bounds start empty and the range is
		// unrestricted by default.
		String bgdateCond = this.getBfpActivityContext().get("bgdateCond") != null ? (String) this.getBfpActivityContext().get("bgdateCond")
				: "";
		if (StringUtils.isNotEmpty(bgdateCond)) {
			condition.setDefalutValue(bgdateCond);
		}
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("changeEnddate");
		condition.setLabel("至");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setAdvancedConditio(true);
		condition.setFormat("yyyy-MM-dd");
		String enddateCond = this.getBfpActivityContext().get("enddateCond") != null ? (String) this.getBfpActivityContext().get("enddateCond")
				: "";
		if (StringUtils.isNotEmpty(enddateCond)) {
			condition.setDefalutValue(enddateCond);
		}
		conditionList.add(condition);

		return conditionList;
	}

	/**
	 * Columns appear in the order they are added, so the group counts set below depend on that
	 * order.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		tt = new ReportQueryTitle();
		tt.setDisplay("变更日期");
		tt.setName("changeDate");
		tt.setAlign("center");
		tt.setFormat("yyyy-MM-dd");
		tt.setWidth(80);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("变更原因");
		tt.setName("changeReson");
		tt.setAlign("left");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("变更金额");
		tt.setName("changeAmount");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("销售类型");
		tt.setName("bizType");
		tt.setWidth(80);
		tt.setAlign("left");
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("房屋");
		tt.setName("roomName");
		tt.setWidth(100);
		tt.setAlign("left");
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("权益人");
		tt.setName("customLinker");
		tt.setWidth(120);
		tt.setAlign("left");
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("手机");
		tt.setName("tel");
		tt.setWidth(100);
		tt.setAlign("left");
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("业态");
		tt.setName("propertyType");
		tt.setWidth(80);
		tt.setAlign("left");
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("户型");
		tt.setName("roomModel");
		tt.setWidth(80);
		tt.setAlign("left");
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("签署日期");
		tt.setName("signDate");
		tt.setWidth(80);
		tt.setFormat("yyyy-MM-dd");
		tt.setAlign("center");
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("付款方式");
		tt.setName("payment");
		tt.setWidth(100);
		tt.setAlign("left");
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("建筑面积");
		tt.setName("buildArea");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(80);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("套内面积");
		tt.setName("innerArea");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(80);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("报价单价");
		tt.setName("beforePrice");
		// The count of 7 covers the seven columns from beforePrice through AgreementAmount under
		// one merged header, so adding or removing a column inside that block requires changing
		// this number.
		tt.setGroupNumber2(7);// 表头合并开始
		tt.setGroupText2("主协议信息");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("报价总价");
		tt.setName("beforeTotalPrice");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("成交单价");
		tt.setName("afterPrice");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("成交总价A");
		tt.setName("afterTotalPrice");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(100);
		list.add(tt);

		
	
		tt = new ReportQueryTitle();
		tt.setDisplay("装修总价B");
		tt.setName("fitmentTotalPrice");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("附属总价C");
		tt.setName("attachedAmount");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(100);
		list.add(tt);
		
		 
		tt = new ReportQueryTitle();
		// The letters only label how the service's values relate; nothing here computes them. For
		// example, A 1,000,000 + B 50,000 + C 20,000 gives D 1,070,000, and with E 30,000 the
		// label F=D+E reads 1,100,000.
		tt.setDisplay("主协议总价<br>D=A+B+C");
		tt.setName("AgreementAmount");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(100);
		list.add(tt);
		

		tt = new ReportQueryTitle();
		tt.setDisplay("补充协议单价");
		tt.setName("sideAgreementBuildPrice");
		// The count of 3 spans sideAgreementBuildPrice, sideAgreementAmount and Amount, the last
		// three columns before discount.
		tt.setGroupNumber2(3);// 表头合并
		tt.setGroupText2("补充协议信息");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(100);
		list.add(tt);
		
		 
		tt = new ReportQueryTitle();
		tt.setDisplay("补充协议总价E");
		tt.setName("sideAgreementAmount");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(100);
		list.add(tt);
		
		 
		tt = new ReportQueryTitle();
		tt.setDisplay("协议总价F=D+E");
		tt.setName("Amount");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("折扣比例");
		tt.setName("discount");
		tt.setFormat("##,###.00%");
		tt.setAlign("right");
		tt.setWidth(80);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("折扣说明");
		tt.setName("discountInfo");
		tt.setAlign("left");
		tt.setWidth(200);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("业务组");
		tt.setName("salegroup");
		tt.setAlign("left");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("置业顾问");
		tt.setName("saler");
		tt.setAlign("left");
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
	 * Returns the current page of rows for the grid and updates the pager's total as a side
	 * effect.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		Map<String, String> Conds = this.toParameterMap(queryDataList);
		String projectCond = (String) this.getBfpActivityContext().get("projectCond");
		// Only a missing or null project triggers the fallback to the context value; an empty
		// string from the form is passed on as is.
		if (Conds.get("project") == null) {
			Conds.put("project", projectCond);
		}
		Page page = this.getPager();
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(Conds, Map.class));
		// The service receives the filter map, the pager's page size (200, all rows on export) and
		// the current page, in this order.
		paramList.add(new ServiceParam(page.getPageSize(), int.class));
		paramList.add(new ServiceParam(page.getCurrentPage(), int.class));
		Map rs = (Map) this.InvokeCtrlService("findContractPriceChangeDetailList", paramList);
		// A null result or a missing totalNumber counts as zero rows, so the pager still gets a
		// valid total.
		int totalNumber = rs == null || rs.get("totalNumber") == null ? 0 : (Integer) rs.get("totalNumber");
		page.setTotalNumber(totalNumber);
		// autoCalculate runs after setTotalNumber so that it works from the count just returned by
		// the service.
		page.autoCalculate();
		// When the service returned nothing, the result is null rather than an empty list.
		List list = rs == null ? null : (List) rs.get("rows");
		return list;
	}

	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		// Starts from the base grid settings and changes only three keys: row selection checkboxes
		// off, row numbers on and a footer row on.
		JSONObject setting = super.getJqGridModel(params);
		setting.put("multiselect", false);
		setting.put("rownumbers", true);
		setting.put("footer", true);
		return setting;
	}

	/**
	 * queryDataList passes the pager's page size to the service, so this value bounds how many
	 * rows each service call is asked for.
	 */
	public int getPageSize() {
		return 200;
	}

}
