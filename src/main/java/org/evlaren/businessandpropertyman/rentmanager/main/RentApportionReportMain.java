/*
 * Builds a yearly receivable apportionment report on top of ReportJqMain. getConditionList defines
 * the filter form and getTableTitle defines the grid columns: contract fields, then receivable,
 * reduction, received and arrears columns for each of twelve months, then yearly totals.
 * queryDataList packs the submitted filter values into a fixed-order parameter list for the
 * "findRentApportionInfoPage" service and records the returned total in the shared pager.
 * getJqGridModel adds footer totals, and setQeruySchemeParam and initComboboxDatas narrow prompt
 * lists by putting a "promptParamCustomWhere" fragment into the activity context. exportToExcel
 * can rerun the query with an unbounded page, maps each row to column values through OGNL, and
 * passes the maps to exportToExcelAll, which writes a jxl sheet with month group headers.
 */
package org.evlaren.businessandpropertyman.rentmanager.main;

import com.opensymphony.webwork.ServletActionContext;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jxl.Workbook;
import jxl.format.Alignment;
import jxl.format.Colour;
import jxl.format.UnderlineStyle;
import jxl.write.DateFormat;
import jxl.write.DateTime;
import jxl.write.Label;
import jxl.write.NumberFormat;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableImage;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import ognl.Ognl;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.BfpPropertiesConfig;
import org.evlaren.web.utils.Page;

/**
 * 应收年度分摊报表
 */
public class RentApportionReportMain extends ReportJqMain {

	/**
	 * 公司变更事件
	 */
	@Override
	public void changeCompany() throws BfpException {
		// Looks the submitted company oid up among the CompanyVO entries cached under
		// "initialData". Only an exact oid match replaces the current company and reports
		// returnValue true. An empty oid, missing initial data, a missing list or an unknown oid
		// leaves the company unchanged and sends no return value.
		setUiEvent(true);
		String companyoid = this.getParameter("company");
		if (!StringUtils.isEmpty(companyoid)) {
			Map initialdata = (Map) this.getBfpActivityContext().get(
					"initialData");
			if (initialdata != null) {
				List list = (List) initialdata.get("company");
				CompanyVO company = null;
				if (list != null) {
					// Entries of other types are skipped, and the break keeps the first match if
					// the same oid appears twice.
					for (Object item : list) {
						if (item instanceof CompanyVO
								&& companyoid.equals(((CompanyVO) item).getOid())) {
							company = (CompanyVO) item;
							break;
						}
					}
				}
				if (company != null) {
					this.setCompany(company);
					this.addInitData("returnValue", true);
				}
			}
		}
	}

	/**
	 * Returns a new list of filter definitions in display order on each call. Each condition's
	 * property name is the key that queryDataList matches on, so a property renamed here without a
	 * matching change there is silently ignored. Prompt conditions show a combo over the named
	 * query scheme, display "name" and submit the hidden property: oid for the company prompt,
	 * code for the other prompts.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		// ------公司
		condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司名称");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		RelativeVariable variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		// Uses the current company's oid as the default, so a current company must already be set
		// when the form is built.
		condition.setDefalutValue(this.getCompany().getOid());
		conditionList.add(condition);
		// ------项目名称
		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目名称");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		// Project prompt rows are narrowed by company in setQeruySchemeParam and widened with
		// authorized projects in initComboboxDatas.
		variable.setQuerySchema("ProjectValiaQ");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		conditionList.add(condition);
		// ------签约甲方
		condition = new ReportCondition();
		condition.setProperty("partyUnits");
		condition.setLabel("签约甲方");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectBuyerQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		// Marks this filter as an advanced condition; company and project leave the flag unset and
		// cusName sets it to false.
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		// ------合同类型
		condition = new ReportCondition();
		condition.setProperty("contractType");
		condition.setLabel("合同类型");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("RentContractTypeQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		// ------合同状态
		condition = new ReportCondition();
		condition.setProperty("rentStatus");
		condition.setLabel("合同状态");
		// Choices come from findEnumByCode in this class, which maps the short keys 3 and 8. With
		// setMulti the value can be a comma list, and the default "3,8" selects both entries.
		condition.setEnumProperty("contractStatusQuery");
		condition.setDataType((short) 3);
		condition.setAdvancedConditio(true);
		condition.setMulti(true);
		condition.setDefalutValue("3,8");
		conditionList.add(condition);
		// ------楼座
		condition = new ReportCondition();
		condition.setProperty("building");
		condition.setLabel("楼座");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("BuildingValidQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		// ------楼层
		condition = new ReportCondition();
		// Floor and room number are free-text conditions with no prompt, passed to the service as
		// typed.
		condition.setProperty("layerCode");
		condition.setLabel("楼层");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		// ------房号
		condition = new ReportCondition();
		condition.setProperty("levelNo");
		condition.setLabel("房号");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		// ------客户名称
		condition = new ReportCondition();
		condition.setProperty("cusName");
		condition.setLabel("客户");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		// ------电话号码
		condition = new ReportCondition();
		condition.setProperty("telNo");
		condition.setLabel("电话");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		// ------合同编号
		condition = new ReportCondition();
		condition.setProperty("voucherID");
		condition.setLabel("合同编号");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		// ------款项名称
		condition = new ReportCondition();
		condition.setProperty("feeName");
		condition.setLabel("款项名称");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		// Prompt rows are limited by the feeName branches in setQeruySchemeParam and
		// initComboboxDatas. The prompt's setMulti allows several fee names in one value.
		variable.setQuerySchema("MoneyNameQueryForCollect");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		variable.setMulti(true);
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		// ------业务员
		condition = new ReportCondition();
		condition.setProperty("saleMan");
		condition.setLabel("业务员");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("SaleStaffQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		// ------业务组
		condition = new ReportCondition();
		condition.setProperty("saleGroup");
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

		// ------生效期从
		condition = new ReportCondition();
		// The date conditions carry a yyyy-MM-dd format, and queryDataList forwards their values
		// to the service as strings without parsing.
		condition.setProperty("availableDate_XY");
		condition.setLabel("生效日期从");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		conditionList.add(condition);
		// Setting the flag after add still takes effect, because the list holds the same object.
		condition.setAdvancedConditio(true);
		// ------生效期到
		condition = new ReportCondition();
		condition.setProperty("availableDate_DY");
		condition.setLabel("到");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		// ------签约日期从
		condition = new ReportCondition();
		condition.setProperty("signDate_DY");
		condition.setLabel("签约日期从");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		// ------签约日期到
		condition = new ReportCondition();
		condition.setProperty("signDate_XY");
		condition.setLabel("到");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		// ------应收年度
		condition = new ReportCondition();
		// The year filter is a raw HTML select rather than a prompt. Its name attribute 'year'
		// matches the property, so queryDataList receives the chosen year as a string.
		condition.setProperty("year");
		condition.setLabel("应收年度");
		StringBuffer sb2 = new StringBuffer();
		Calendar c = Calendar.getInstance();
		c.setTime(new Date());
		int year = c.get(Calendar.YEAR);
		sb2
				.append("<select name ='year'  class='sel' style='width:120px;'>");
		// Offers twenty years: if the current year is Y, the options run from Y-10 to Y+9, and
		// only Y is marked selected.
		for (int j = year - 10; j < year + 10; j++) {
			if (year == j) {
				sb2.append("<option value='" + j + "' selected=" + year + " >"
						+ j + " </option>");
			} else {
				sb2.append("<option value='" + j + "'>" + j + " </option>");
			}

		}
		sb2.append("</select>");
		condition.setComp(sb2.toString());
		conditionList.add(condition);

		return conditionList;
	}

	/**
	 * Returns a new list on each call, so exportToExcel and exportToExcelAll can reorder it
	 * without affecting the grid. With every title kept in list order there are 67 columns. The
	 * hidden oid is at index 0 and contract fields run through index 13. Month m occupies indexes
	 * 14+4(m-1) to 17+4(m-1), giving receivable, reduction, received and arrears; for March (m=3)
	 * that is 22 to 25. The four yearly totals are at 62 to 65 and the remark is at 66.
	 * exportToExcelAll merges its month headers over exactly these indexes.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = null;

		tt = new ReportQueryTitle();
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		// The grid carries the row oid in a hidden column; exportToExcelAll also skips titles
		// whose width is 2 or less.
		tt.setHidden(true);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("项目");
		tt.setName("projectName");
		tt.setWidth(140);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("企业名称");
		tt.setName("cusName");
		tt.setWidth(200);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("房号");
		tt.setAlign("left");
		tt.setName("roomName");
		tt.setWidth(200);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("合同编号");
		tt.setName("voucherID");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("租赁面积");
		tt.setName("rentArea");
		tt.setWidth(80);
		// The format groups thousands and shows two decimals, so 12345.5 appears as 12,345.50.
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		list.add(tt);

		// ------ 签约日期
		tt = new ReportQueryTitle();
		tt.setDisplay("签约日期");
		tt.setName("signDate");
		tt.setAlign("center");
		tt.setWidth(150);
		list.add(tt);
		// ------ 租金标准
		tt = new ReportQueryTitle();
		tt.setDisplay("租金标准");
		tt.setName("feeStandard");
		tt.setAlign("center");
		tt.setWidth(250);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("租赁保证金");
		tt.setName("rentDeposit");
		tt.setWidth(65);
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		list.add(tt);

		// ------ 免租标准
		tt = new ReportQueryTitle();
		tt.setDisplay("免租标准");
		tt.setName("reduceStandard");
		tt.setWidth(200);
		list.add(tt);

		// ------ 欠缴期间
		tt = new ReportQueryTitle();
		tt.setDisplay("欠缴期间");
		tt.setName("overdraftPeroid");
		tt.setAlign("center");
		tt.setWidth(160);
		// The column stays defined but hidden in the grid. Its header, "欠缴期间", is reused as the
		// merged group caption over export columns 10 to 13.
		tt.setHidden(true);
		list.add(tt);

		// ------ 欠缴金额
		tt = new ReportQueryTitle();
		tt.setDisplay("欠缴金额");
		tt.setName("arrears");
		tt.setWidth(100);
		tt.setFormat("##,###.00");// 前",###"是组，后".00"是小数
		tt.setAlign("right");
		list.add(tt);
		// ------ 已缴纳金额
		tt = new ReportQueryTitle();
		tt.setDisplay("已缴金额");
		tt.setName("arrearsavepayMent");
		tt.setHidden(true);
		tt.setWidth(100);
		tt.setFormat("##,###.00");// 前",###"是组，后".00"是小数
		tt.setAlign("right");
		list.add(tt);
		// ------ 尚欠缴纳金额
		tt = new ReportQueryTitle();
		tt.setDisplay("尚欠缴金额");
		tt.setName("arrearsavepayMent");
		tt.setHidden(true);
		tt.setWidth(100);
		tt.setFormat("##,###.00");// 前",###"是组，后".00"是小数
		tt.setAlign("right");
		list.add(tt);
		// ------ 应收
		tt = new ReportQueryTitle();
		tt.setDisplay("应收");
		// The two-digit suffixes 01 to 12 number the months; the footer list in getJqGridModel
		// uses the same names.
		tt.setName("recivingMoney01");
		tt.setWidth(90);
		tt.setFormat("##,###.00");// 前",###"是组，后".00"是小数
		tt.setAlign("right");
		list.add(tt);
		// ------ 减免
		tt = new ReportQueryTitle();
		tt.setDisplay("减免");
		tt.setName("reduceMoney01");
		tt.setWidth(80);
		tt.setFormat("##,###.00");// 前",###"是组，后".00"是小数
		tt.setAlign("right");
		list.add(tt);
		// ------ 已收
		tt = new ReportQueryTitle();
		tt.setDisplay("已收");
		tt.setName("havepayMent01");
		tt.setWidth(90);
		tt.setFormat("##,###.00");// 前",###"是组，后".00"是小数
		tt.setAlign("right");
		list.add(tt);
		// ------ 欠费
		tt = new ReportQueryTitle();
		tt.setDisplay("欠费");
		tt.setName("unreceivedmoney01");
		tt.setWidth(90);
		tt.setFormat("##,###.00");// 前",###"是组，后".00"是小数
		tt.setAlign("right");
		list.add(tt);
		// ------ 应收
		tt = new ReportQueryTitle();
		tt.setDisplay("应收");
		tt.setName("recivingMoney02");
		tt.setWidth(90);
		tt.setFormat("##,###.00");// 前",###"是组，后".00"是小数
		tt.setAlign("right");
		list.add(tt);
		// ------ 减免
		tt = new ReportQueryTitle();
		tt.setDisplay("减免");
		tt.setName("reduceMoney02");
		tt.setWidth(80);
		tt.setFormat("##,###.00");// 前",###"是组，后".00"是小数
		tt.setAlign("right");
		list.add(tt);
		// ------ 已收
		tt = new ReportQueryTitle();
		tt.setDisplay("已收");
		tt.setName("havepayMent02");
		tt.setWidth(90);
		tt.setFormat("##,###.00");// 前",###"是组，后".00"是小数
		tt.setAlign("right");
		list.add(tt);
		// ------ 欠费
		tt = new ReportQueryTitle();
		tt.setDisplay("欠费");
		tt.setName("unreceivedmoney02");
		tt.setWidth(90);
		tt.setFormat("##,###.00");// 前",###"是组，后".00"是小数
		tt.setAlign("right");
		list.add(tt);
		// ------ 应收
		tt = new ReportQueryTitle();
		tt.setDisplay("应收");
		tt.setName("recivingMoney03");
		tt.setWidth(90);
		tt.setFormat("##,###.00");// 前",###"是组，后".00"是小数
		tt.setAlign("right");
		list.add(tt);
		// ------ 减免
		tt = new ReportQueryTitle();
		tt.setDisplay("减免");
		tt.setName("reduceMoney03");
		tt.setWidth(80);
		tt.setFormat("##,###.00");// 前",###"是组，后".00"是小数
		tt.setAlign("right");
		list.add(tt);
		// ------ 已收
		tt = new ReportQueryTitle();
		tt.setDisplay("已收");
		tt.setName("havepayMent03");
		tt.setWidth(90);
		tt.setFormat("##,###.00");// 前",###"是组，后".00"是小数
		tt.setAlign("right");
		list.add(tt);
		// ------ 欠费
		tt = new ReportQueryTitle();
		tt.setDisplay("欠费");
		tt.setName("unreceivedmoney03");
		tt.setWidth(90);
		tt.setFormat("##,###.00");// 前",###"是组，后".00"是小数
		tt.setAlign("right");
		list.add(tt);
		// ------ 应收
		tt = new ReportQueryTitle();
		tt.setDisplay("应收");
		tt.setName("recivingMoney04");
		tt.setWidth(90);
		tt.setFormat("##,###.00");// 前",###"是组，后".00"是小数
		tt.setAlign("right");
		list.add(tt);
		// ------ 减免
		tt = new ReportQueryTitle();
		tt.setDisplay("减免");
		tt.setName("reduceMoney04");
		tt.setWidth(80);
		tt.setFormat("##,###.00");// 前",###"是组，后".00"是小数
		tt.setAlign("right");
		list.add(tt);
		// ------ 已收
		tt = new ReportQueryTitle();
		tt.setDisplay("已收");
		tt.setName("havepayMent04");
		tt.setWidth(90);
		tt.setFormat("##,###.00");// 前",###"是组，后".00"是小数
		tt.setAlign("right");
		list.add(tt);
		// ------ 欠费
		tt = new ReportQueryTitle();
		tt.setDisplay("欠费");
		tt.setName("unreceivedmoney04");
		tt.setWidth(90);
		tt.setFormat("##,###.00");// 前",###"是组，后".00"是小数
		tt.setAlign("right");
		list.add(tt);
		// ------ 应收
		tt = new ReportQueryTitle();
		tt.setDisplay("应收");
		tt.setName("recivingMoney05");
		tt.setWidth(90);
		tt.setFormat("##,###.00");// 前",###"是组，后".00"是小数
		tt.setAlign("right");
		list.add(tt);
		// ------ 减免
		tt = new ReportQueryTitle();
		tt.setDisplay("减免");
		tt.setName("reduceMoney05");
		tt.setWidth(80);
		tt.setFormat("##,###.00");// 前",###"是组，后".00"是小数
		tt.setAlign("right");
		list.add(tt);
		// ------ 已收
		tt = new ReportQueryTitle();
		tt.setDisplay("已收");
		tt.setName("havepayMent05");
		tt.setWidth(90);
		tt.setFormat("##,###.00");// 前",###"是组，后".00"是小数
		tt.setAlign("right");
		list.add(tt);
		// ------ 欠费
		tt = new ReportQueryTitle();
		tt.setDisplay("欠费");
		tt.setName("unreceivedmoney05");
		tt.setWidth(90);
		tt.setFormat("##,###.00");// 前",###"是组，后".00"是小数
		tt.setAlign("right");
		list.add(tt);
		// ------ 应收
		tt = new ReportQueryTitle();
		tt.setDisplay("应收");
		tt.setName("recivingMoney06");
		tt.setWidth(90);
		tt.setFormat("##,###.00");// 前",###"是组，后".00"是小数
		tt.setAlign("right");
		list.add(tt);
		// ------ 减免
		tt = new ReportQueryTitle();
		tt.setDisplay("减免");
		tt.setName("reduceMoney06");
		tt.setWidth(80);
		tt.setFormat("##,###.00");// 前",###"是组，后".00"是小数
		tt.setAlign("right");
		list.add(tt);
		// ------ 已收
		tt = new ReportQueryTitle();
		tt.setDisplay("已收");
		tt.setName("havepayMent06");
		tt.setWidth(90);
		tt.setFormat("##,###.00");// 前",###"是组，后".00"是小数
		tt.setAlign("right");
		list.add(tt);
		// ------ 欠费
		tt = new ReportQueryTitle();
		tt.setDisplay("欠费");
		tt.setName("unreceivedmoney06");
		tt.setWidth(90);
		tt.setFormat("##,###.00");// 前",###"是组，后".00"是小数
		tt.setAlign("right");
		list.add(tt);
		// ------ 应收
		tt = new ReportQueryTitle();
		tt.setDisplay("应收");
		tt.setName("recivingMoney07");
		tt.setWidth(90);
		tt.setFormat("##,###.00");// 前",###"是组，后".00"是小数
		tt.setAlign("right");
		list.add(tt);
		// ------ 减免
		tt = new ReportQueryTitle();
		tt.setDisplay("减免");
		tt.setName("reduceMoney07");
		tt.setWidth(80);
		tt.setFormat("##,###.00");// 前",###"是组，后".00"是小数
		tt.setAlign("right");
		list.add(tt);
		// ------ 已收
		tt = new ReportQueryTitle();
		tt.setDisplay("已收");
		tt.setName("havepayMent07");
		tt.setWidth(90);
		tt.setFormat("##,###.00");// 前",###"是组，后".00"是小数
		tt.setAlign("right");
		list.add(tt);
		// ------ 欠费
		tt = new ReportQueryTitle();
		tt.setDisplay("欠费");
		tt.setName("unreceivedmoney07");
		tt.setWidth(90);
		tt.setFormat("##,###.00");// 前",###"是组，后".00"是小数
		tt.setAlign("right");
		list.add(tt);
		// ------ 应收
		tt = new ReportQueryTitle();
		tt.setDisplay("应收");
		tt.setName("recivingMoney08");
		tt.setWidth(90);
		tt.setFormat("##,###.00");// 前",###"是组，后".00"是小数
		tt.setAlign("right");
		list.add(tt);
		// ------ 减免
		tt = new ReportQueryTitle();
		tt.setDisplay("减免");
		tt.setName("reduceMoney08");
		tt.setWidth(80);
		tt.setFormat("##,###.00");// 前",###"是组，后".00"是小数
		tt.setAlign("right");
		list.add(tt);
		// ------ 已收
		tt = new ReportQueryTitle();
		tt.setDisplay("已收");
		tt.setName("havepayMent08");
		tt.setWidth(90);
		tt.setFormat("##,###.00");// 前",###"是组，后".00"是小数
		tt.setAlign("right");
		list.add(tt);
		// ------ 欠费
		tt = new ReportQueryTitle();
		tt.setDisplay("欠费");
		tt.setName("unreceivedmoney08");
		tt.setWidth(90);
		tt.setFormat("##,###.00");// 前",###"是组，后".00"是小数
		tt.setAlign("right");
		list.add(tt);
		// ------ 应收
		tt = new ReportQueryTitle();
		tt.setDisplay("应收");
		tt.setName("recivingMoney09");
		tt.setWidth(90);
		tt.setFormat("##,###.00");// 前",###"是组，后".00"是小数
		tt.setAlign("right");
		list.add(tt);
		// ------ 减免
		tt = new ReportQueryTitle();
		tt.setDisplay("减免");
		tt.setName("reduceMoney09");
		tt.setWidth(80);
		tt.setFormat("##,###.00");// 前",###"是组，后".00"是小数
		tt.setAlign("right");
		list.add(tt);
		// ------ 已收
		tt = new ReportQueryTitle();
		tt.setDisplay("已收");
		tt.setName("havepayMent09");
		tt.setWidth(90);
		tt.setFormat("##,###.00");// 前",###"是组，后".00"是小数
		tt.setAlign("right");
		list.add(tt);
		// ------ 欠费
		tt = new ReportQueryTitle();
		tt.setDisplay("欠费");
		tt.setName("unreceivedmoney09");
		tt.setWidth(90);
		tt.setFormat("##,###.00");// 前",###"是组，后".00"是小数
		tt.setAlign("right");
		list.add(tt);
		// ------ 应收
		tt = new ReportQueryTitle();
		tt.setDisplay("应收");
		tt.setName("recivingMoney10");
		tt.setWidth(80);
		tt.setFormat("##,###.00");// 前",###"是组，后".00"是小数
		tt.setAlign("right");
		list.add(tt);
		// ------ 减免
		tt = new ReportQueryTitle();
		tt.setDisplay("减免");
		tt.setName("reduceMoney10");
		tt.setWidth(80);
		tt.setFormat("##,###.00");// 前",###"是组，后".00"是小数
		tt.setAlign("right");
		list.add(tt);
		// ------ 已收
		tt = new ReportQueryTitle();
		tt.setDisplay("已收");
		tt.setName("havepayMent10");
		tt.setWidth(80);
		tt.setFormat("##,###.00");// 前",###"是组，后".00"是小数
		tt.setAlign("right");
		list.add(tt);
		// ------ 欠费
		tt = new ReportQueryTitle();
		tt.setDisplay("欠费");
		tt.setName("unreceivedmoney10");
		tt.setWidth(80);
		tt.setFormat("##,###.00");// 前",###"是组，后".00"是小数
		tt.setAlign("right");
		list.add(tt);
		// ------ 应收
		tt = new ReportQueryTitle();
		tt.setDisplay("应收");
		tt.setName("recivingMoney11");
		tt.setWidth(90);
		tt.setFormat("##,###.00");// 前",###"是组，后".00"是小数
		tt.setAlign("right");
		list.add(tt);
		// ------ 减免
		tt = new ReportQueryTitle();
		tt.setDisplay("减免");
		tt.setName("reduceMoney11");
		tt.setWidth(80);
		tt.setFormat("##,###.00");// 前",###"是组，后".00"是小数
		tt.setAlign("right");
		list.add(tt);
		// ------ 已收
		tt = new ReportQueryTitle();
		tt.setDisplay("已收");
		tt.setName("havepayMent11");
		tt.setWidth(90);
		tt.setFormat("##,###.00");// 前",###"是组，后".00"是小数
		tt.setAlign("right");
		list.add(tt);
		// ------ 欠费
		tt = new ReportQueryTitle();
		tt.setDisplay("欠费");
		tt.setName("unreceivedmoney11");
		tt.setWidth(90);
		tt.setFormat("##,###.00");// 前",###"是组，后".00"是小数
		tt.setAlign("right");
		list.add(tt);
		// ------ 应收
		tt = new ReportQueryTitle();
		tt.setDisplay("应收");
		tt.setName("recivingMoney12");
		tt.setWidth(90);
		tt.setFormat("##,###.00");// 前",###"是组，后".00"是小数
		tt.setAlign("right");
		list.add(tt);
		// ------ 减免
		tt = new ReportQueryTitle();
		tt.setDisplay("减免");
		tt.setName("reduceMoney12");
		tt.setWidth(80);
		tt.setFormat("##,###.00");// 前",###"是组，后".00"是小数
		tt.setAlign("right");
		list.add(tt);
		// ------ 已收
		tt = new ReportQueryTitle();
		tt.setDisplay("已收");
		tt.setName("havepayMent12");
		tt.setWidth(90);
		tt.setFormat("##,###.00");// 前",###"是组，后".00"是小数
		tt.setAlign("right");
		list.add(tt);
		// ------ 欠费
		tt = new ReportQueryTitle();
		tt.setDisplay("欠费");
		tt.setName("unreceivedmoney12");
		tt.setWidth(90);
		tt.setFormat("##,###.00");// 前",###"是组，后".00"是小数
		tt.setAlign("right");
		list.add(tt);

		// These four yearly totals follow the twelve month blocks and come directly from the
		// service rows.
		tt = new ReportQueryTitle();
		tt.setDisplay("本年度合计应收");
		tt.setName("yearReceivable");
		tt.setWidth(100);
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("本年度合计减免");
		tt.setName("yearReduced");
		tt.setWidth(100);
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("本年度合计已收");
		tt.setName("yearNetReceipts");
		tt.setWidth(100);
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("本年度合计欠收");
		tt.setName("yearUncollected");
		tt.setWidth(100);
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		list.add(tt);

		// ------ 备注
		tt = new ReportQueryTitle();
		tt.setDisplay("备注");
		tt.setName("remarkName");
		tt.setWidth(300);
		tt.setAlign("left");
		list.add(tt);
		return list;
	}

	/**
	 * Collects the non-empty submitted value for each known property into a local variable.
	 * Unknown properties are ignored, and each missing filter stays null. The method then calls
	 * the paged service and returns its rows, or null when the service returns no map.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList)
			throws BfpException {
		String company = null;
		String project = null;
		String partyUnits = null;
		String contractType = null;
		String rentStatus = null;

		String building = null;
		String layerCode = null;
		String levelNo = null;
		String roomStatus = null;
		String cusName = null;
		String telNo = null;

		String feeName = null;

		String voucherID = null;

		String saleMan = null;
		String saleGroup = null;
		String availableDate_DY = null;
		String availableDate_XY = null;
		String signDate_DY = null;
		String signDate_XY = null;

		String expirationDays = null;
		String year = null;
		// The pager is shared with the base report and with exportToExcel, which may have widened
		// it before this runs.
		Page page = this.getPager();

		if (queryDataList != null) {
			Iterator<ReportQueryData> it = queryDataList.iterator();
			while (it.hasNext()) {
				ReportQueryData qd = it.next();
				// Null or empty-string values are skipped, so an empty field is sent to the
				// service as null, not "". Each kept value is cast to String, so a non-string
				// value throws ClassCastException.
				if (qd.getQueryValue() == null
						|| "".equals(qd.getQueryValue())) {
					continue;
				}
				if ("company".equals(qd.getProperty())) {
					company = (String) qd.getQueryValue();
				} else if ("project".equals(qd.getProperty())) {
					project = (String) qd.getQueryValue();
				} else if ("partyUnits".equals(qd.getProperty())) {
					partyUnits = (String) qd.getQueryValue();
				} else if ("contractType".equals(qd.getProperty())) {
					contractType = (String) qd.getQueryValue();
				} else if ("rentStatus".equals(qd.getProperty())) {
					rentStatus = (String) qd.getQueryValue();
				} else if ("building".equals(qd.getProperty())) {
					building = (String) qd.getQueryValue();
				} else if ("layerCode".equals(qd.getProperty())) {
					layerCode = (String) qd.getQueryValue();
				} else if ("levelNo".equals(qd.getProperty())) {
					levelNo = (String) qd.getQueryValue();
				} else if ("cusName".equals(qd.getProperty())) {
					cusName = (String) qd.getQueryValue();
				} else if ("telNo".equals(qd.getProperty())) {
					telNo = (String) qd.getQueryValue();
				} else if ("voucherID".equals(qd.getProperty())) {
					voucherID = (String) qd.getQueryValue();
				} else if ("saleMan".equals(qd.getProperty())) {
					saleMan = (String) qd.getQueryValue();
				} else if ("saleGroup".equals(qd.getProperty())) {
					saleGroup = (String) qd.getQueryValue();
				} else if ("availableDate_DY".equals(qd.getProperty())) {
					availableDate_DY = (String) qd.getQueryValue();
				} else if ("availableDate_XY".equals(qd.getProperty())) {
					availableDate_XY = (String) qd.getQueryValue();
				} else if ("signDate_DY".equals(qd.getProperty())) {
					signDate_DY = (String) qd.getQueryValue();
				} else if ("signDate_XY".equals(qd.getProperty())) {
					signDate_XY = (String) qd.getQueryValue();
				} else if ("expirationDays".equals(qd.getProperty())) {
					expirationDays = (String) qd.getQueryValue();
				} else if ("year".equals(qd.getProperty())) {
					year = (String) qd.getQueryValue();
				} else if ("feeName".equals(qd.getProperty())) {
					feeName = (String) qd.getQueryValue();
				}

			}
		}
		// Parameters are added in a fixed order: twenty-one filter strings ending with year and
		// then feeName, followed by page size and current page as ints. Inserting or reordering an
		// entry changes what each position carries.
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(company, String.class));
		paramList.add(new ServiceParam(project, String.class));
		paramList.add(new ServiceParam(partyUnits, String.class));
		paramList.add(new ServiceParam(contractType, String.class));
		paramList.add(new ServiceParam(rentStatus, String.class));
		paramList.add(new ServiceParam(building, String.class));
		paramList.add(new ServiceParam(layerCode, String.class));
		paramList.add(new ServiceParam(levelNo, String.class));
		paramList.add(new ServiceParam(roomStatus, String.class));
		paramList.add(new ServiceParam(cusName, String.class));
		paramList.add(new ServiceParam(telNo, String.class));
		paramList.add(new ServiceParam(voucherID, String.class));
		paramList.add(new ServiceParam(saleMan, String.class));
		paramList.add(new ServiceParam(saleGroup, String.class));
		paramList.add(new ServiceParam(availableDate_DY, String.class));
		paramList.add(new ServiceParam(availableDate_XY, String.class));
		paramList.add(new ServiceParam(signDate_DY, String.class));
		paramList.add(new ServiceParam(signDate_XY, String.class));
		paramList.add(new ServiceParam(expirationDays, String.class));
		paramList.add(new ServiceParam(year, String.class));
		paramList.add(new ServiceParam(feeName, String.class));

		paramList.add(new ServiceParam(page.getPageSize(), int.class));
		paramList.add(new ServiceParam(page.getCurrentPage(), int.class));

		// The service is expected to return a map whose "totalNumber" is an Integer and whose
		// "rows" is a List.
		Map rs = (Map) this.InvokeCtrlService("findRentApportionInfoPage",
				paramList);
		// A null map or a missing "totalNumber" gives 0. Any other Number type in that entry fails
		// the Integer cast.
		int totalNumber = rs == null || rs.get("totalNumber") == null ? 0
				: ((Integer) rs.get("totalNumber")).intValue();
		page.setTotalNumber(totalNumber);
		// The pager total is updated before the rows are returned, so page counts match the
		// service result even when the rows are null.
		page.autoCalculate();
		List list = rs == null ? null : ((List) rs.get("rows"));
		return list;
	}

	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		// Starts from the base grid settings and adds row numbers and a footer row whose caption
		// sits under the projectName column.
		JSONObject setting = super.getJqGridModel(params);
		setting.put("multiselect", false);// 不做多选
		setting.put("rownumbers", true);
		setting.put("footer", true);
		setting.put("footerHeader", "projectName");
		// Names the columns that get footer totals; a new amount column needs a name here to be
		// summed.
		setting
				.put(
						"footerCols",
						JSONArray
								.fromObject("[\"arrearsavepayMent\",\"recivingMoney\","
										+ "\"havepayMent\",\"unreceivedmoney\",\"contractMoney\",\"rentArea\","
										+ "\"rentDeposit\",\"arrears\",\"recivingMoney01\",\"havepayMent01\",\"unreceivedmoney01\","
										+ "\"recivingMoney02\",\"havepayMent02\",\"unreceivedmoney02\","
										+ "\"recivingMoney03\",\"havepayMent03\",\"unreceivedmoney03\","
										+ "\"recivingMoney04\",\"havepayMent04\",\"unreceivedmoney04\","
										+ "\"recivingMoney05\",\"havepayMent05\",\"unreceivedmoney05\","
										+ "\"recivingMoney06\",\"havepayMent06\",\"unreceivedmoney06\","
										+ "\"recivingMoney07\",\"havepayMent07\",\"unreceivedmoney07\","
										+ "\"recivingMoney08\",\"havepayMent08\",\"unreceivedmoney08\","
										+ "\"recivingMoney09\",\"havepayMent09\",\"unreceivedmoney09\","
										+ "\"recivingMoney10\",\"havepayMent10\",\"unreceivedmoney10\","
										+ "\"recivingMoney11\",\"havepayMent11\",\"unreceivedmoney11\","
										+ "\"recivingMoney12\",\"havepayMent12\",\"unreceivedmoney12\","
										+ "\"reduceMoney01\",\"reduceMoney02\",\"reduceMoney03\",\"reduceMoney04\","
										+ "\"reduceMoney05\",\"reduceMoney06\",\"reduceMoney07\",\"reduceMoney08\","
										+ "\"reduceMoney09\",\"reduceMoney10\",\"reduceMoney11\",\"reduceMoney12\","
										+ "\"collectInAdvance\",\"yearReceivable\",\"yearNetReceipts\",\"yearUncollected\","
										+ "\"yearReduced\"" + "]"));

		return setting;
	}

	/**
	 * 拼页大小
	 */
	public int getPageSize() {
		// Fixes the page size at 100 rows.
		return 100;
	}

	@Override
	public void setQeruySchemeParam() throws BfpException {
		// The "component" request parameter names the prompt being loaded. Each branch puts a
		// filter fragment under "promptParamCustomWhere" before the base method runs, and
		// components without a branch add nothing.
		String component = this.getParameter("component");

		// 楼座根据项目来过滤
		if ("building".equals(component)) {
			String project = this.getParameter("project");
			if (!StringUtils.isEmpty(project)) {
				// Single quotes in the value are doubled so it stays inside the quoted literal;
				// for example a'b becomes a''b. An empty project leaves the building prompt
				// unfiltered.
				this.getBfpActivityContext().put("promptParamCustomWhere",
						" and BuildingVO.project.oid='"
								+ project.replace("'", "''") + "' ");
			}
		}
		// 项目根据公司来过滤
		else if ("project".equals(component)) {
			String company = this.getParameter("company");
			if (!StringUtils.isEmpty(company)) {
				// Projects are limited to the company currently chosen on the form.
				this.getBfpActivityContext().put("promptParamCustomWhere",
						" and ProjectVO.company.oid='"
								+ company.replace("'", "''") + "' ");
			}
		}
		// 业务组 根据项目进行过滤
		else if ("saleGroup".equals(component)) {
			String project = this.getParameter("project");
			if (!StringUtils.isEmpty(project)) {
				this.getBfpActivityContext().put("promptParamCustomWhere",
						" and SaleGroupVO.project.oid='"
								+ project.replace("'", "''") + "' ");
			}
		}
		// 业务员 根据项目进行过滤
		else if ("saleMan".equals(component)) {
			String project = this.getParameter("project");
			if (!StringUtils.isEmpty(project)) {
				// Sales staff are filtered through their group's project, one level above the
				// member line.
				this.getBfpActivityContext().put("promptParamCustomWhere",
						" and SaleGroupMemberLineVO.parent.project.oid='"
								+ project.replace("'", "''") + "' ");
			}
		}
		// 款项名称
		else if ("feeName".equals(component)) {
			// Unlike the branches above, this fragment is put unconditionally and excludes one
			// expense type code and one expense property code.
			getBfpActivityContext().put(
					"promptParamCustomWhere",
					" and MoneyNameVO.inExpenseType!= -2 "
							+ "and MoneyNameVO.inExpenseProperty!=82");

		}
		super.setQeruySchemeParam();
	}

	@SuppressWarnings("unchecked")
	@Override
	protected List initComboboxDatas(String property, MQueryScheme mQueryScheme)
			throws BfpException {

		// 项目追加当前员工被授权的项目

		if (property.equals("project")) {
			// For the project combo, an or clause widens the list to the projects the logged-in
			// staff member is authorized for. When the helper returns an empty string, no clause
			// is added.
			String projectids = SaleManagementUtils
					.getProjectAuthorizeOidsByStaff(this.getUser().getStaff());
			if (!StringUtils.isEmpty(projectids)) {
				this
						.getBfpActivityContext()
						.put("promptParamCustomWhere",
								" or ProjectVO.oid in " + projectids);
			}
		} else if (property.equals("feeName")) { // 款项--应收款项
			// For the fee name combo, rows are restricted to one expense type and a listed set of
			// expense property codes; the fragment is put under the same context key before the
			// base method runs.
			String hql = " and MoneyNameVO.inExpenseType =2 "
					+ "and MoneyNameVO.inExpenseProperty in(20 ,40,82,99,109) ";
			this.getBfpActivityContext().put("promptParamCustomWhere", hql);
		}
		return super.initComboboxDatas(property, mQueryScheme);
	}

	@Override
	public void exportToExcel() throws BfpException {
		// Reads its titles from getTableTitle, which returns a new list on each call, so the
		// reordering done in exportToExcelAll does not affect the grid.
		List<ReportQueryTitle> tableTitles = getTableTitle();
		String settings = SystemParametersUtil.getInstance().getValue(
				"exportCurrentPage");
		boolean isCurrentPage = false;
		if (!StringUtils.isEmpty(settings)) {
			// The activity exports only the rows already shown if its code is an exact item of the
			// comma-separated "exportCurrentPage" parameter. Items are not trimmed, so "a, b" does
			// not match code "b".
			isCurrentPage = Arrays.asList(settings.split(",")).contains(
					this.getMActivity().getCode());
		}

		List datas = null;
		// For a full export, the pager is set to page 0 with Integer.MAX_VALUE rows, and queryData
		// is rerun. The finally block restores the original page and size even if the query
		// throws, so the screen's paging is unchanged.
		if (isCurrentPage == false) {
			Page page = this.getPager();
			int cp = page.getCurrentPage();
			int ps = page.getPageSize();
			try {
				page.setCurrentPage(0);
				page.setPageSize(Integer.MAX_VALUE);
				page.autoCalculate();
				this.queryData();
			} finally {
				page.setCurrentPage(cp);
				page.setPageSize(ps);
				page.autoCalculate();
			}
		}
		// Either way, rows are read from "queryList" in the activity context. For a current-page
		// export, these are whatever the last query left there.
		datas = (List) this.getBfpActivityContext().get("queryList");

		try {
			String sheetName = this.getMActivityCode();
			List exportData = new ArrayList();
			String templateFilePath = BfpPropertiesConfig._sigleton("bfpweb")
					.getConfigProperty("bfp.transferFileHome");
			String realPath = ServletActionContext.getServletContext()
					.getRealPath("/");
			// The file is written under the web root plus the configured transfer directory, and
			// only its name is returned to the client. For activity code X and login u1, the name
			// is X_u1_data.xls.
			File excelFile = new File(realPath + templateFilePath
					+ File.separator + sheetName + "_" + getLoginNo() + "_data.xls");
			// Creating the file is only done when it is missing. An existing file of the same name
			// is overwritten, so every export of this activity by one user reuses that user's file name.
			if (!excelFile.exists())
				excelFile.createNewFile();

			// A null or empty result still produces a workbook, with headers only.
			if (datas != null && datas.size() > 0) {
				for (Iterator it = datas.iterator(); it.hasNext();) {
					Object o = it.next();
					Map data = new HashMap();
					for (Iterator<ReportQueryTitle> it1 = tableTitles
							.iterator(); it1.hasNext();) {
						ReportQueryTitle tt = it1.next();
						Object value = null;
						String propertyPath = tt.getPropertyPth();
						// The OGNL path falls back to the column name when no path is set, and a
						// column expression takes priority over the path.
						propertyPath = StringUtils.isEmpty(propertyPath) ? tt
								.getName() : propertyPath;
						String expression = tt.getExpression();
						try {
							if (!StringUtils.isEmpty(expression)) {
								value = Ognl.getValue(expression, o);
							} else {
								value = Ognl.getValue(propertyPath, o);
							}
						} catch (Exception e) {
							// A failed OGNL lookup leaves that cell empty instead of aborting the
							// whole export.
							value = "";
						}

						data.put(propertyPath, value);
					}
					exportData.add(data);
				}
			}

			// Passing null for include and except keeps every title wider than 2.
			this.exportToExcelAll(this.getMActivityCode(), tableTitles,
					exportData, excelFile, null, null);
			this.addInitData("exportFilePath", excelFile.getName());

		} catch (IOException e) {
			e.printStackTrace();
			// IO failures, for example from createNewFile, are rethrown as BfpException with the
			// original cause.
			throw new BfpException(e.getMessage(), e);
		}

	}

	/**
	 * 导出到 Excel 文件
	 */

	public void exportToExcelAll(String name, List tableTitles, List data,
			File file, String[] include, String[] except) throws BfpException {
		// Writes one sheet named by name into file and puts data rows after the header rows. Each
		// row is a map keyed by column name. Empty or null titles throw IllegalArgumentException,
		// which is unchecked, rather than BfpException.
		if (tableTitles == null || tableTitles.size() <= 0) {
			throw new IllegalArgumentException("the parameter is invalid!");
		}
		WritableWorkbook wb = null;
		try {

			WritableFont headerFont = new WritableFont(WritableFont.ARIAL, 12,
					WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE,
					Colour.BLACK);

			WritableCellFormat headerFormat = new WritableCellFormat(headerFont);
			headerFormat.setAlignment(Alignment.CENTRE);
			WritableFont titleFont = new WritableFont(WritableFont.ARIAL, 10,
					WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE,
					Colour.BLACK);
			WritableCellFormat titleFormat = new WritableCellFormat(titleFont);
			titleFormat.setAlignment(Alignment.CENTRE);
			WritableFont detFont = new WritableFont(WritableFont.ARIAL, 10,
					WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE,
					Colour.BLACK);
			WritableCellFormat detFormat = new WritableCellFormat(detFont);
			detFormat.setAlignment(Alignment.CENTRE);
			// Numeric cells use "0.00" or "0", and dates use yyyy-MM-dd or yyyy-MM-dd hh:mm:ss,
			// all centred with the 10-point Arial detail font.
			NumberFormat nf = new NumberFormat("0.00");
			WritableCellFormat doubleFormat = new WritableCellFormat(detFont,
					nf);
			doubleFormat.setAlignment(Alignment.CENTRE);
			NumberFormat nfi = new NumberFormat("0");
			WritableCellFormat intFormat = new WritableCellFormat(detFont, nfi);
			intFormat.setAlignment(Alignment.CENTRE);
			DateFormat df = new DateFormat("yyyy-MM-dd");
			WritableCellFormat dateFormat = new WritableCellFormat(detFont, df);
			dateFormat.setAlignment(Alignment.CENTRE);
			DateFormat dtf = new DateFormat("yyyy-MM-dd hh:mm:ss");
			WritableCellFormat datetimeFormat = new WritableCellFormat(detFont,
					dtf);
			datetimeFormat.setAlignment(Alignment.CENTRE);
			WritableFont NormalFont = new WritableFont(WritableFont.ARIAL, 10);
			WritableCellFormat normalFormat = new WritableCellFormat(NormalFont);
			normalFormat.setAlignment(Alignment.CENTRE);
			// The workbook targets the given file and gets a single sheet at index 0.
			wb = Workbook.createWorkbook(file);
			WritableSheet ws = wb.createSheet(name, 0);
			List<TableTitle> includelist = null;
			// With include, titles are kept in include order, and the first title matching each
			// name is used; names with no matching title are ignored.
			if (include != null) {
				includelist = new ArrayList<TableTitle>();
				for (int i = 0; i < include.length; i++) {
					for (Iterator it1 = tableTitles.iterator(); it1.hasNext();) {
						TableTitle tt = (TableTitle) it1.next();
						if (tt.getName().equals(include[i])) {
							includelist.add(tt);
							break;
						}
					}
				}
			} else {
				includelist = new ArrayList<TableTitle>();
				for (Iterator it1 = tableTitles.iterator(); it1.hasNext();) {
					TableTitle tt = (TableTitle) it1.next();
					// Without include, titles with width 2 or less are dropped.
					if (tt.getWidth() <= 2)
						continue;
					includelist.add(tt);
				}

			}
			// except then removes kept titles by name through the iterator, which avoids a
			// concurrent modification error.
			if (except != null) {
				for (Iterator it1 = includelist.iterator(); it1.hasNext();) {
					TableTitle tt = (TableTitle) it1.next();
					for (int j = 0; j < except.length; j++)
						if (tt.getName().equals(except[j])) {
							it1.remove();
							break;
						}

				}

			}
			// When some titles were dropped, the kept ones are moved to the front of the caller's
			// list and the dropped ones follow. exceptPos marks where the dropped ones start; for
			// example, with 67 titles and 64 kept, it is 64.
			if (includelist.size() < tableTitles.size()) {
				tableTitles.removeAll(includelist);
				tableTitles.addAll(0, includelist);
			}
			int exceptPos = includelist.size();
			int count = 0;
			// Row 3 holds four-column group captions at fixed indexes. The overdue-period caption
			// spans 10 to 13, and month m spans 14+4(m-1) to 17+4(m-1); for example, December
			// spans 58 to 61. These captions line up only when the titles keep the order built by
			// getTableTitle.
			ws.mergeCells(10, 3, 13, 3);
			ws.addCell(new Label(10, 3, "欠缴期间", titleFormat));

			ws.mergeCells(14, 3, 17, 3);
			ws.addCell(new Label(14, 3, "一月", titleFormat));

			ws.mergeCells(18, 3, 21, 3);
			ws.addCell(new Label(18, 3, "二月", titleFormat));

			ws.mergeCells(22, 3, 25, 3);
			ws.addCell(new Label(22, 3, "三月", titleFormat));

			ws.mergeCells(26, 3, 29, 3);
			ws.addCell(new Label(26, 3, "四月", titleFormat));

			ws.mergeCells(30, 3, 33, 3);
			ws.addCell(new Label(30, 3, "五月", titleFormat));

			ws.mergeCells(34, 3, 37, 3);
			ws.addCell(new Label(34, 3, "六月", titleFormat));

			ws.mergeCells(38, 3, 41, 3);
			ws.addCell(new Label(38, 3, "七月", titleFormat));

			ws.mergeCells(42, 3, 45, 3);
			ws.addCell(new Label(42, 3, "八月", titleFormat));

			ws.mergeCells(46, 3, 49, 3);
			ws.addCell(new Label(46, 3, "九月", titleFormat));

			ws.mergeCells(50, 3, 53, 3);
			ws.addCell(new Label(50, 3, "十月", titleFormat));

			ws.mergeCells(54, 3, 57, 3);
			ws.addCell(new Label(54, 3, "十一月", titleFormat));

			ws.mergeCells(58, 3, 61, 3);
			ws.addCell(new Label(58, 3, "十二月", titleFormat));

			// Row 1 is a blank pair that is later hidden, and row 2 shows the data name next to
			// its caption.
			ws.addCell(new Label(0, 1, "", titleFormat));
			ws.addCell(new Label(1, 1, "", normalFormat));

			ws.addCell(new Label(0, 2, "数据名称", titleFormat));
			ws.addCell(new Label(1, 2, name, normalFormat));
			ws.insertRow(6);
			int col = 0;
			TableTitle tt = null;
			for (int i = 0; i < tableTitles.size(); i++) {
				tt = (TableTitle) tableTitles.get(i);
				// Row 4 gets the display captions, and row 5 gets the property names, with every
				// column 20 characters wide.
				ws.addCell(new Label(col, 4, tt.getDisplay(), titleFormat));
				col++;
			}

			col = 0;
			for (int i = 0; i < tableTitles.size(); i++) {
				tt = (TableTitle) tableTitles.get(i);
				ws.addCell(new Label(col, 5, tt.getName(), titleFormat));
				ws.setColumnView(col, 20);
				col++;
			}

			// The boolean overload hides rows 5 and 1, so the property-name row and the blank row
			// stay in the file but are not shown.
			ws.setRowView(5, true);
			ws.setRowView(1, true);
			Label xlslabel = null;
			// row starts at 5 and is incremented before each write, so the first data row is 6.
			int row = 5;
			for (Iterator it1 = data.iterator(); it1.hasNext();) {
				Map d = (Map) it1.next();
				col = 0;
				row++;
				for (int k = 0; k < tableTitles.size(); k++) {
					tt = (TableTitle) tableTitles.get(k);
					// Cells are looked up by title name. Timestamp must be tested before Date
					// because it is a Date subtype, and reversing the checks would lose the time
					// of day. Both date branches add 8 * 3600 * 1000 = 28,800,000 milliseconds
					// before writing.
					Object cellData = d.get(tt.getName());
					if (cellData != null) {
						if (cellData instanceof Timestamp) {
							Timestamp datetime = new Timestamp(
									((Timestamp) cellData).getTime() + 8 * 3600
											* 1000L);
							ws
									.addCell(new DateTime(col, row, datetime,
											datetimeFormat));
						} else if (cellData instanceof Date) {
							Date date = new Date(((Date) cellData).getTime()
									+ 8 * 3600 * 1000L);
							DateTime dateTime = new DateTime(col, row, date,
									dateFormat);
							ws.addCell(dateTime);
						} else if (cellData instanceof Integer) {
							jxl.write.Number number = new jxl.write.Number(col,
									row, ((Number) cellData).doubleValue(),
									intFormat);
							ws.addCell(number);
						} else if (cellData instanceof Double) {
							jxl.write.Number number = new jxl.write.Number(col,
									row, ((Number) cellData).doubleValue(),
									doubleFormat);
							ws.addCell(number);
						} else if (cellData instanceof BigDecimal) {
							jxl.write.Number number = new jxl.write.Number(col,
									row, ((Number) cellData).doubleValue(),
									doubleFormat);
							ws.addCell(number);
						} else if (cellData instanceof byte[]) {
							WritableImage writableImage = new WritableImage(
									col,
									row,
									2,
									3,
									(byte[]) cellData);
							ws.addImage(writableImage);
						} else if (cellData instanceof File) {
							WritableImage writableImage = new WritableImage(
									col,
									row,
									2,
									3,
									(File) cellData);
							ws.addImage(writableImage);
						} else if (cellData instanceof Collection) {
							// An empty collection writes no cell, while a null value writes an
							// empty label.
							if (((Collection) cellData).size() > 0) {
								String txt = CollectionUtils.toString(
										(Collection) cellData, "#this");
								xlslabel = new Label(col, row, txt, normalFormat);
								ws.addCell(xlslabel);
							}
						} else {
							String txt = cellData.toString();
							xlslabel = new Label(col, row, txt, normalFormat);
							ws.addCell(xlslabel);
						}
					} else {
						xlslabel = new Label(col, row, "", normalFormat);
						ws.addCell(xlslabel);
					}
					col++;
				}

			}

			// Columns from exceptPos onward are set to zero width, so dropped titles remain in the
			// file but are not visible. When no titles were kept, exceptPos is 0, and no columns
			// are hidden.
			if (exceptPos > 0) {
				for (int i = exceptPos; i < tableTitles.size(); i++) {
					ws.setColumnView(i, 0);
				}
			}
			// After a successful write and close, wb is set to null so the finally block does not
			// close it again. If writing fails, finally closes the workbook and only prints any
			// error from close.
			wb.write();
			wb.close();
			wb = null;
		} catch (WriteException e) {
			e.printStackTrace();
			throw new BfpException(e.getMessage(), e);
		} catch (IOException e) {
			e.printStackTrace();
			throw new BfpException(e.getMessage(), e);
		} finally {
			if (wb != null) {
				try {
					wb.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 枚举值扩展
	 */
	@Override
	protected Map findEnumByCode(String enumCode) throws BfpException {
		// Supplies the contract status choices used by the rentStatus condition, with Short keys 3
		// and 8 matching its "3,8" default. Each call returns a new map, and other enum codes are
		// delegated to the base class.
		if ("contractStatusQuery".equals(enumCode)) {
			Map map = new HashMap();
			map.put((short) 3, "有效");
			map.put((short) 8, "关闭");
			return map;
		}
		return super.findEnumByCode(enumCode);
	}
}
