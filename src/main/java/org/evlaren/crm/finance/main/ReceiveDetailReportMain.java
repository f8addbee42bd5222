/*
 * Backs a paged receivables report of amounts due, paid and owed per room and customer, shown in a
 * grid with a totals footer and exportable to Excel. initial() copies request parameters into the
 * activity context, and getConditionList() and queryDataList() later read them from there.
 * getTableTitle() defines the columns and stores a "sumSql" fragment, which queryDataList()
 * forwards to the "findSaleShouldPayReportInfoPage" service. queryDataList() keeps the returned
 * rows under "dataList" and the totals under "sum", so the footer, SMS and row-detail actions only
 * work after a query has run. Exports either write a jxl workbook from column titles or a POI
 * workbook from prepared sheet data.
 */
package org.evlaren.crm.finance.main;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jxl.Workbook;
import jxl.format.Alignment;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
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

import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.financemanagement.constant.InExpensePropertyCon;
import org.evlaren.messagecenter.MessageCenter;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.metadata.core.MAction;
import org.evlaren.office.utils.POIExcel;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.Page;

public class ReceiveDetailReportMain extends ReportJqMain {
	/**
	 * Handles a company switch from the page. The "company" parameter is matched by oid against
	 * the "company" list held in the context's initialData map. Only on a match does it set the
	 * current company and return true; an empty parameter, missing initialData or unknown oid
	 * leaves the company as it was and returns no value.
	 */
	public void changeCompany() throws BfpException {
		setUiEvent(true);
		String companyoid = getParameter("company");
		if (!StringUtils.isEmpty(companyoid)) {
			Map initialdata = (Map) getBfpActivityContext().get("initialData");
			if (initialdata != null) {
				List list = (List) initialdata.get("company");
				CompanyVO company = (CompanyVO) findByOid(list, companyoid);
				if (company != null) {
					setCompany(company);

					addInitData("returnValue", Boolean.valueOf(true));
				}
			}
		}
	}

	/**
	 * Builds the filter conditions in display order. Defaults come from context keys that
	 * initial() fills, so initial() must run first for request parameters to preselect anything;
	 * keys that are absent or empty leave a condition without a default.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList();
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

		// The current company is the default, but a non-empty companyCond from the request
		// replaces it, which keeps this condition in line with the money-name query below.
		condition.setDefalutValue(getCompany().getOid());
		String companyCond = getBfpActivityContext().get("companyCond") == null ? "" : getBfpActivityContext().get("companyCond").toString();
		if (StringUtils.isNotEmpty(companyCond)) {
			condition.setDefalutValue(companyCond);
		}

		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);

		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaSaleQuerty");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);

		String projectCond = getBfpActivityContext().get("projectCond") == null ? "" : getBfpActivityContext().get("projectCond").toString();
		if (StringUtils.isNotEmpty(projectCond)) {
			condition.setDefalutValue(projectCond);
		}

		conditionList.add(condition);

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
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("keywords");
		condition.setLabel("关键字");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		conditionList.add(condition);

		// bizType is a multi-select enumeration, so a comma-separated request value can preselect
		// several sale types.
		String bizType = getBfpActivityContext().get("bizType") == null ? "" : getBfpActivityContext().get("bizType").toString();
		condition = new ReportCondition();
		condition.setProperty("bizType");
		condition.setLabel("销售类型");
		condition.setDataType((short) 3);
		condition.setEnumProperty("saleVoucherType");
		condition.setMulti(true);
		condition.setAdvancedConditio(true);
		if (StringUtils.isNotEmpty(bizType)) {
			condition.setDefalutValue(bizType);
		}
		conditionList.add(condition);

		// Falls back to "0" unless initial() stored a property list because roomMoneyName was
		// passed. The value is inserted unquoted inside "in( )", so it must already be SQL list
		// content such as 0 or 1,2.
		String inExpensePropertyCond = getBfpActivityContext().get("inExpensePropertyCond") != null ? (String) getBfpActivityContext().get("inExpensePropertyCond") : "0";

		// Collects the ids of money names belonging to the chosen company or to the shared
		// '_DefaultCompanyOId' rows. Single quotes in the company oid are doubled so the value
		// stays inside its string literal.
		String sql = new StringBuilder().append("select vo.fOid as oid from TMoneyName vo where vo.fStatus = 3 and (vo.fCompanyOid = '").append((StringUtils.isNotEmpty(companyCond) ? companyCond : getCompany().getOid()).replace("'", "''"))
				.append("' or vo.fCompanyOid = '_DefaultCompanyOId') and vo.fInExpenseProperty in( ").append(inExpensePropertyCond).append(")").toString();
		String moneyNameOid = "";
		// A BfpException is only printed, so a failed lookup leaves moneyNameOid empty or partly
		// built and the condition then gets no default or a shorter one.
		try {
			List list = findBySQLMap(sql);
			if ((list != null) && (!list.isEmpty()))
				for (int t = 0; t < list.size(); t++) {
					Map map = (Map) list.get(t);
					String moneyId = map.get("oid") != null ? map.get("oid").toString() : "";
					moneyNameOid = new StringBuilder().append(moneyNameOid).append(moneyId).append(",").toString();
				}
		} catch (BfpException e) {
			e.printStackTrace();
		}

		if (StringUtils.isNotEmpty(moneyNameOid)) {
			moneyNameOid = moneyNameOid.substring(0, moneyNameOid.length() - 1);
		}

		condition = new ReportCondition();
		condition.setProperty("moneyName");
		condition.setLabel("款项名称");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);

		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("MoneyNameQueryForCollect");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);

		// The money-name condition is multi-select, so the joined list preselects every money name
		// the query found.
		if (StringUtils.isNotEmpty(moneyNameOid)) {
			condition.setDefalutValue(moneyNameOid);
		}

		condition.setAdvancedConditio(true);
		condition.setMulti(true);
		conditionList.add(condition);

		// startDate and endDate form the due-date range; only the end has a request-driven
		// default, which initial() derives from year and month.
		condition = new ReportCondition();
		condition.setProperty("startDate");
		condition.setLabel("应交款日期");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("endDate");
		condition.setLabel("至");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(true);

		// endDate is present only when initial() received a year or a month; otherwise the range
		// starts open-ended.
		String endDate = getBfpActivityContext().get("endDate") == null ? "" : getBfpActivityContext().get("endDate").toString();
		if (StringUtils.isNotEmpty(endDate)) {
			condition.setDefalutValue(endDate);
		}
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
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("saler");
		condition.setLabel("置业顾问");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);

		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("StaffQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("customerCategory");
		condition.setLabel("客户类型");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		condition.setAdvancedConditio(true);

		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("CustomerCategoryQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("saleChannel");
		condition.setLabel("渠道分类");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		condition.setAdvancedConditio(true);

		variable = new RelativeVariable();
		variable.setCombox(true);
		// Channel and payment-mode prompts allow several picks, unlike the single-pick project,
		// building, group and staff prompts.
		variable.setMulti(true);
		variable.setQuerySchema("SaleChannelQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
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

		// The pay-result filter is a hand-written HTML multi-select with values 1, 2 and 3. An
		// option is marked selected only when payResult equals its value exactly, so a request
		// value such as "1,2" preselects none of them.
		String payResult = getBfpActivityContext().get("payResult") == null ? "" : getBfpActivityContext().get("payResult").toString();
		condition = new ReportCondition();
		condition.setProperty("payResult");
		condition.setLabel("回款情况");
		condition.setAdvancedConditio(true);

		StringBuffer sb2 = new StringBuffer();
		sb2.append("<select name ='payResult' class='sel' multiple style='width:120px;'>")
				.append(new StringBuilder().append("<option  value='1' ").append("1".equals(payResult) ? "selected" : "").append(">平账</option>").toString())
				.append(new StringBuilder().append("<option  value='2' ").append("2".equals(payResult) ? "selected" : "").append(">多收</option>").toString())
				.append(new StringBuilder().append("<option  value='3' ").append("3".equals(payResult) ? "selected" : "").append(">欠收</option>").toString()).append("</select>");

		condition.setComp(sb2.toString());
		// The condition itself is not flagged multi because the custom select markup above already
		// supplies the multiple attribute.
		condition.setMulti(false);
		if (StringUtils.isNotEmpty(payResult)) {
			condition.setDefalutValue(payResult);
		}

		conditionList.add(condition);

		return conditionList;
	}

	/**
	 * Defines the grid columns in display order. The first three columns hold ids and are hidden
	 * but still present in each row, so actions can read them. As a side effect, it builds the
	 * SELECT list for the totals row and stores it under "sumSql". queryDataList() reads that key,
	 * so this method must run before any query.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList();
		ReportQueryTitle tt = new ReportQueryTitle();

		tt = new ReportQueryTitle();
		tt.setDisplay("合同id");
		tt.setHidden(true);
		tt.setName("contractid");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("客户id");
		tt.setHidden(true);
		tt.setName("cusOid");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("房屋id");
		tt.setHidden(true);
		tt.setName("roomOid");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("状态");
		tt.setName("status");
		tt.setWidth(40);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("房屋");
		tt.setName("room");
		tt.setWidth(200);
		tt.setAlign("left");
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("客户");
		tt.setName("cusName");
		tt.setWidth(80);
		tt.setAlign("left");
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("手机");
		tt.setName("tel");
		tt.setWidth(110);
		tt.setAlign("left");
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("权益人");
		tt.setName("customLinker");
		// A width of 0 keeps this column in the grid model. exportToExcelAll() drops titles of
		// width 2 or less when it gets no include list.
		tt.setWidth(0);
		tt.setAlign("left");
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("渠道分类");
		tt.setName("channel");
		tt.setWidth(200);
		tt.setAlign("left");
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("单据号");
		tt.setName("voucherNo");
		tt.setWidth(120);
		tt.setAlign("left");
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("销售类型");
		tt.setName("bizType");
		tt.setWidth(60);
		tt.setAlign("left");
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("签署日期");
		tt.setName("signDate");
		tt.setWidth(80);
		tt.setFormat("yyyy-MM-dd");
		tt.setAlign("left");
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("付款方式");
		tt.setName("payment");
		tt.setWidth(100);
		tt.setAlign("left");
		list.add(tt);

		String sumSql = "";
		tt = new ReportQueryTitle();
		tt.setDisplay("总价");
		tt.setName("totalPrice");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(100);
		list.add(tt);

		// Each amount column adds "sum(name) name,". The alias equals the column name, so the
		// totals come back keyed by the same names as the grid columns the footer fills.
		sumSql = new StringBuilder().append(sumSql).append("sum(").append(tt.getName()).append(") ").append(tt.getName()).append(",").toString();

		tt = new ReportQueryTitle();
		tt.setDisplay("置业顾问");
		tt.setName("saler");
		tt.setAlign("left");
		tt.setWidth(80);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("置业顾问组别");
		tt.setName("salerGroup");
		tt.setAlign("left");
		tt.setWidth(80);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("款项名称");
		tt.setName("moneyName");
		tt.setAlign("left");
		tt.setWidth(80);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("应交款");
		tt.setName("shouldPayAmount");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(80);
		list.add(tt);

		sumSql = new StringBuilder().append(sumSql).append("sum(").append(tt.getName()).append(") ").append(tt.getName()).append(",").toString();

		tt = new ReportQueryTitle();
		tt.setDisplay("欠款");
		tt.setName("unPayAmount");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(100);
		list.add(tt);

		sumSql = new StringBuilder().append(sumSql).append("sum(").append(tt.getName()).append(") ").append(tt.getName()).append(",").toString();

		tt = new ReportQueryTitle();
		tt.setDisplay("已交款");
		tt.setName("payedAmount");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(100);
		list.add(tt);

		sumSql = new StringBuilder().append(sumSql).append("sum(").append(tt.getName()).append(") ").append(tt.getName()).append(",").toString();

		tt = new ReportQueryTitle();
		tt.setDisplay("应交款日期");
		tt.setName("shouldPayDate");
		tt.setWidth(80);
		tt.setFormat("yyyy-MM-dd");
		tt.setAlign("center");
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("逾期天数");
		tt.setName("overDays");
		tt.setFormat("0");
		tt.setAlign("right");
		tt.setWidth(60);
		list.add(tt);

		// After the four amount columns the fragment reads "sum(totalPrice)
		// totalPrice,…,sum(payedAmount) payedAmount," and the last comma is cut so it can be used
		// as a SELECT list.
		if (sumSql.endsWith(",")) {
			sumSql = sumSql.substring(0, sumSql.length() - 1);
		}

		getBfpActivityContext().put("sumSql", sumSql);

		return list;
	}

	/**
	 * Turns the submitted conditions into a map and adds sumSql plus the voucherType, type and
	 * dateCond values that initial() stored. It then calls the paging service with page size and
	 * current page. The result map is expected to carry "totalNumber", "rows" and "sum"; a null
	 * result yields zero rows and a null list.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		Map Conds = toParameterMap(queryDataList);
		String sumSql = (String) getBfpActivityContext().get("sumSql");
		Conds.put("sumSql", sumSql);

		String voucherType = (String) getBfpActivityContext().get("voucherType");

		String type = (String) getBfpActivityContext().get("type");
		String dateCond = (String) getBfpActivityContext().get("dateCond");
		Conds.put("voucherType", voucherType);
		Conds.put("type", type);
		Conds.put("dateCond", dateCond);

		Page page = getPager();

		List paramList = new ArrayList();
		paramList.add(new ServiceParam(Conds, Map.class));
		paramList.add(new ServiceParam(Integer.valueOf(page.getPageSize()), Integer.TYPE));
		paramList.add(new ServiceParam(Integer.valueOf(page.getCurrentPage()), Integer.TYPE));
		Map rs = (Map) InvokeCtrlService("findSaleShouldPayReportInfoPage", paramList);

		// totalNumber is cast to Integer, so the service must return it in that type; a missing
		// count is treated as zero.
		int totalNumber = rs == null || rs.get("totalNumber") == null ? 0 : ((Integer) rs.get("totalNumber")).intValue();
		page.setTotalNumber(totalNumber);
		// The page count is recomputed only after the total is known, so the pager reflects this
		// query and not the previous one.
		page.autoCalculate();
		List list = rs == null ? null : (List) rs.get("rows");
		// Stored for getFooterData(), while "dataList" feeds sendMsg(), getBasicData() and
		// exportGrid(); each query replaces both.
		getBfpActivityContext().put("sum", rs == null ? null : rs.get("sum"));
		getBfpActivityContext().put("dataList", list);
		return list;
	}

	/**
	 * Returns the totals row as JSON for the grid footer. It needs a non-null "sum" map from a
	 * previous queryDataList() call. The "rn" entry puts the total label into the row-number
	 * column that getJqGridModel() switches on.
	 */
	public void getFooterData() {
		setUiEvent(true);
		Map sum = (Map) getBfpActivityContext().get("sum");
		sum.put("rn", "共计");
		String json = Jacksons.toJson(sum);
		addInitData("returnValue", json);
	}

	public Map<String, String> toParameterMap(List<ReportQueryData> queryDataList) {
		return super.toParameterMap(queryDataList);
	}

	/**
	 * Turns off row checkboxes and turns on row numbers and a footer row; the footer row is filled
	 * from getFooterData().
	 */
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		JSONObject setting = super.getJqGridModel(params);
		setting.put("multiselect", Boolean.valueOf(false));
		setting.put("rownumbers", Boolean.valueOf(true));

		setting.put("footer", Boolean.valueOf(true));
		return setting;
	}

	/**
	 * Fixed page size of 100 rows, used by queryDataList() through the pager unless exportGrid()
	 * widens it for a full export.
	 */
	public int getPageSize() {
		return 100;
	}

	/**
	 * Narrows the choices of a dependent prompt before the base implementation runs. It stores an
	 * HQL-style condition under "promptParamCustomWhere", chosen by the "component" parameter,
	 * with single quotes doubled in every inserted value. For project, salegroup and paymentMode
	 * an empty parent value adds nothing in this call.
	 */
	public void setQeruySchemeParam() throws BfpException {
		String component = getParameter("component");
		if ("building".equals(component)) {
			String project = getParameter("project");
			if (!StringUtils.isEmpty(project))
				getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder().append(" and BuildingVO.project.oid='").append(project.replace("'", "''")).append("' ").toString());
			else
				getBfpActivityContext().put("promptParamCustomWhere", " and BuildingVO.project.oid=null ");
		} else if ("project".equals(component)) {
			String company = getParameter("company");
			if (!StringUtils.isEmpty(company))
				getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder().append(" and ProjectVO.company.oid='").append(company.replace("'", "''")).append("' ")
						.toString());
		} else if ("salegroup".equals(component)) {
			String project = getParameter("project");
			if (!StringUtils.isEmpty(project))
				getBfpActivityContext().put("promptParamCustomWhere",
						new StringBuilder().append(" and (SaleGroupVO.project.oid='").append(project.replace("'", "''")).append("' or SaleGroupVO.project.oid is null) ").toString());
		} else if ("saler".equals(component)) {
			// Staff choices are limited in two steps. First comes membership in a group of the
			// chosen project or in a group without a project. Then comes membership in the chosen
			// sales group, or, when none is chosen, in group member lines whose parent is null.
			// The two fragments are joined with "and".
			String project = getParameter("project");
			String promptParamCustomWhere = "";
			if (!StringUtils.isEmpty(project)) {
				promptParamCustomWhere = new StringBuilder()
						.append(" and StaffVO.oid in ( select SaleGroupMemberLineVO.projectStaff  from SaleGroupMemberLineVO SaleGroupMemberLineVO where SaleGroupMemberLineVO.parent.project.oid='")
						.append(project.replace("'", "''")).append("' or SaleGroupMemberLineVO.parent.project.oid is null)").toString();
			}

			String salegroup = getParameter("salegroup");
			if (!StringUtils.isEmpty(salegroup)) {
				promptParamCustomWhere = new StringBuilder()
						.append(promptParamCustomWhere)
						.append(" and StaffVO.oid in ( select SaleGroupMemberLineVO.projectStaff  from SaleGroupMemberLineVO SaleGroupMemberLineVO where SaleGroupMemberLineVO.parent.oid='")
						.append(salegroup.replace("'", "''")).append("')").toString();
			} else {
				promptParamCustomWhere = new StringBuilder()
						.append(promptParamCustomWhere)
						.append(" and StaffVO.oid in ( select SaleGroupMemberLineVO.projectStaff  from SaleGroupMemberLineVO SaleGroupMemberLineVO where SaleGroupMemberLineVO.parent is null)")
						.toString();
			}

			getBfpActivityContext().put("promptParamCustomWhere", promptParamCustomWhere);
		} else if ("paymentMode".equals(component)) {
			String project = getParameter("project");
			if (!StringUtils.isEmpty(project))
				getBfpActivityContext().put("promptParamCustomWhere",
						new StringBuilder().append(" and PaymentModeVO.project.oid='").append(project.replace("'", "''")).append("' ").toString());
		}
		super.setQeruySchemeParam();
	}

	/**
	 * Sends a payment reminder SMS for each comma-separated oid in the "oid" parameter, which must
	 * be present. Each oid is looked up in the rows from the last query; oids with no matching row
	 * are skipped. The reply is "true" if at least one message went out, for example "a,b" where
	 * only a is loaded sends one SMS and returns true.
	 */
	public void sendMsg() throws BfpException {
		setUiEvent(true);
		ArrayList initialdata = (ArrayList) getBfpActivityContext().get("dataList");
		String oids = getParameter("oid");
		String[] oidArray = oids.split(",");

		boolean sended = false;
		for (int i = 0; i < oidArray.length; i++) {
			String oid = oidArray[i].toString();
			Map dataInfo = (Map) findByOid(initialdata, oid);
			if (dataInfo == null) {
				continue;
			}
			String room = (String) dataInfo.get("room");
			String telNo = (String) dataInfo.get("tel");
			String saleMan = (String) dataInfo.get("saler");
			// unPayAmount must be non-null in a matched row, since it is turned into text for the
			// message body.
			String unPay = dataInfo.get("unPayAmount").toString();
			String msgContent = new StringBuilder().append("为了避免影响您购买房屋").append(room).append("的进程，请您及时缴纳欠款").append(unPay)
					.append("元，具体请与你的置业顾问").append(saleMan).append("联系！").toString();
			sendMessage(telNo, msgContent);
			sended = true;
		}
		if (sended)
			addInitData("returnValue", "true");
		else
			addInitData("returnValue", "false");
	}

	/**
	 * Hands the text and phone number to the message center; any BfpException it raises ends
	 * sendMsg() before the remaining oids are processed.
	 */
	private void sendMessage(String phoneNum, String message) throws BfpException {
		MessageCenter.sendSms(message, phoneNum);
	}

	/**
	 * Returns the first list element whose oid equals the given string. Maps are read through
	 * their "oid" key and CompanyVO through getOid(); elements of other types are passed over, and
	 * a null list gives null. The comparison uses String equality, so an oid stored as a
	 * non-String value does not match.
	 */
	private static Object findByOid(List list, String oid) {
		if (list == null) {
			return null;
		}
		for (Object item : list) {
			Object value = null;
			if (item instanceof Map) {
				value = ((Map) item).get("oid");
			} else if (item instanceof CompanyVO) {
				value = ((CompanyVO) item).getOid();
			}
			if (value != null && value.equals(oid)) {
				return item;
			}
		}
		return null;
	}

	/**
	 * Routes the "sendMsg" and "dataInfo" action codes to this class and leaves every other code
	 * to the base class.
	 */
	public void execAction(MAction action) throws BfpException {
		if ("sendMsg".equals(action.getCode()))
			sendMsg();
		else if ("dataInfo".equals(action.getCode()))
			getBasicData();
		else
			super.execAction(action);
	}

	/**
	 * Only "dataInfo" gets the fixed result "none"; all other actions keep the result the base
	 * class chooses.
	 */
	public String getExecActionResult(MAction action) {
		if ("dataInfo".equals(action.getCode())) {
			return "none";
		}
		return super.getExecActionResult(action);
	}

	/**
	 * Looks up one loaded row by the "oid" parameter. On a match, it stores the row under
	 * "dataInfo", registers it through enrollOprValueObject and returns it. An empty oid or a row
	 * not in the last query result returns nothing.
	 */
	public void getBasicData() throws BfpException {
		setUiEvent(true);
		String oid = getParameter("oid");
		if (!StringUtils.isEmpty(oid)) {
			ArrayList initialdata = (ArrayList) getBfpActivityContext().get("dataList");
			Object dataInfo = findByOid(initialdata, oid);
			if (dataInfo != null) {
				getBfpActivityContext().put("dataInfo", dataInfo);
				enrollOprValueObject(dataInfo);
				addInitData("returnValue", dataInfo);
			}
		}
	}

	/**
	 * Writes a jxl workbook to the given file. tableTitles must be non-empty and data non-null.
	 * Selected columns come first and unselected ones are still written but with zero width. With
	 * an include array, titles are picked in the include order and unknown names are skipped.
	 * Without one, every visible title wider than 2 is picked. Names in except are then removed.
	 * The caller's tableTitles list is reordered in place.
	 */
	public void exportToExcelAll(String name, List tableTitles, List data, File file, String[] include, String[] except) throws BfpException {
		if ((tableTitles != null) && (tableTitles.size() > 0))
			try {
				WritableFont headerFont = new WritableFont(WritableFont.createFont("微软雅黑"), 12, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
				WritableCellFormat headerFormat = new WritableCellFormat(headerFont);

				headerFormat.setAlignment(Alignment.CENTRE);
				headerFormat.setBorder(Border.ALL, BorderLineStyle.THIN);

				WritableFont titleFont = new WritableFont(WritableFont.createFont("微软雅黑"), 10, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
				WritableCellFormat titleFormat = new WritableCellFormat(titleFont);

				titleFormat.setAlignment(Alignment.CENTRE);
				titleFormat.setBorder(Border.ALL, BorderLineStyle.THIN);

				WritableCellFormat titleFormatBg = new WritableCellFormat(titleFormat);
				titleFormatBg.setBackground(Colour.GRAY_25);

				WritableFont detFont = new WritableFont(WritableFont.createFont("微软雅黑"), 9, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);

				WritableCellFormat detFormat = new WritableCellFormat(detFont);
				detFormat.setAlignment(Alignment.CENTRE);
				detFormat.setBorder(Border.ALL, BorderLineStyle.THIN);

				// Two decimal places with thousands separators for Double and BigDecimal values,
				// and no decimals for Integer values.
				NumberFormat nf = new NumberFormat("#,##0.00");

				WritableCellFormat doubleFormat = new WritableCellFormat(detFont, nf);
				doubleFormat.setAlignment(Alignment.RIGHT);
				doubleFormat.setBorder(Border.ALL, BorderLineStyle.THIN);

				NumberFormat nfi = new NumberFormat("#,##0");

				WritableCellFormat intFormat = new WritableCellFormat(detFont, nfi);
				intFormat.setAlignment(Alignment.RIGHT);
				intFormat.setBorder(Border.ALL, BorderLineStyle.THIN);

				DateFormat df = new DateFormat("yyyy-MM-dd");
				WritableCellFormat dateFormat = new WritableCellFormat(detFont, df);
				dateFormat.setAlignment(Alignment.CENTRE);
				dateFormat.setBorder(Border.ALL, BorderLineStyle.THIN);

				DateFormat dtf = new DateFormat("yyyy-MM-dd hh:mm:ss");
				WritableCellFormat datetimeFormat = new WritableCellFormat(detFont, dtf);
				datetimeFormat.setAlignment(Alignment.CENTRE);
				datetimeFormat.setBorder(Border.ALL, BorderLineStyle.THIN);

				WritableFont NormalFont = new WritableFont(WritableFont.createFont("微软雅黑"), 9);
				WritableCellFormat normalFormat = new WritableCellFormat(NormalFont);
				normalFormat.setAlignment(Alignment.LEFT);
				normalFormat.setBorder(Border.ALL, BorderLineStyle.THIN);

				final WritableWorkbook wb = Workbook.createWorkbook(file);
				try {
				WritableSheet ws = wb.createSheet(name, 0);
				List includelist = null;
				if (include != null) {
					includelist = new ArrayList();
					for (int i = 0; i < include.length; i++) {
						Iterator it = tableTitles.iterator();
						while (it.hasNext()) {
							TableTitle tt = (TableTitle) it.next();
							if (tt.getName().equals(include[i])) {
								includelist.add(tt);
								break;
							}
						}
					}
				} else {
					includelist = new ArrayList();
					Iterator it = tableTitles.iterator();
					while (it.hasNext()) {
						TableTitle tt = (TableTitle) it.next();
						if ((tt.getWidth() <= 2) || (tt.isHidden())) {
							continue;
						}
						includelist.add(tt);
					}
				}

				if (except != null) {
					Iterator it = includelist.iterator();

					while (it.hasNext()) {
						TableTitle tt = (TableTitle) it.next();
						for (int j = 0; j < except.length; j++)
							if (tt.getName().equals(except[j])) {
								it.remove();
								break;
							}
					}
				}
				// Moving the selected titles to the front makes the column index match the title
				// index. For titles a,b,c,d,e with include {c,a}, the list becomes c,a,b,d,e and
				// exceptPos is 2.
				if (includelist.size() < tableTitles.size()) {
					tableTitles.removeAll(includelist);
					tableTitles.addAll(0, includelist);
				}

				int exceptPos = includelist.size();

				int count = 0;
				ws.mergeCells(0, 0, count, 0);
				StringBuffer sb = new StringBuffer();
				// The sheet opens with a header block: a note in row 0, an empty row 1, and the
				// data name in row 2. A row is inserted at 3, display names go in row 4 and
				// internal names in row 5.
				sb.append("数据导入文件,注：如建立其他工作表,请复制模板工作表,同一个工作薄的不同工作表属于同一个数据类！枚举类型填写枚举的中文名字，布尔类型填写'是'或者'否'");
				ws.addCell(new Label(0, 0, sb.toString(), normalFormat));
				ws.addCell(new Label(0, 1, "", titleFormat));
				ws.addCell(new Label(1, 1, "", normalFormat));
				ws.addCell(new Label(0, 2, "数据名称", titleFormat));
				ws.addCell(new Label(1, 2, name, normalFormat));

				ws.insertRow(3);

				int col = 0;
				TableTitle tt = null;
				for (int i = 0; i < tableTitles.size(); i++) {
					tt = (TableTitle) tableTitles.get(i);
					ws.addCell(new Label(col, 4, tt.getDisplay(), titleFormat));
					col++;
				}

				col = 0;
				for (int i = 0; i < tableTitles.size(); i++) {
					tt = (TableTitle) tableTitles.get(i);
					ws.addCell(new Label(col, 5, tt.getName(), titleFormat));
					col++;
				}

				// Rows 5 and 1 are collapsed, so the internal-name row stays in the file but is
				// not shown.
				ws.setRowView(5, true);
				ws.setRowView(1, true);

				Label xlslabel = null;
				// row is incremented before each write, so the first data row lands at index 6,
				// just below the name row.
				int row = 5;
				Iterator it = data.iterator();
				while (it.hasNext()) {
					Map d = (Map) it.next();
					col = 0;
					row++;

					for (int k = 0; k < tableTitles.size(); k++) {
						// Every written column gets width 13, and this is repeated for each data
						// row. Columns past exceptPos are set to zero width only after all rows
						// are written, so that width wins.
						ws.setColumnView(k, 13);
						tt = (TableTitle) tableTitles.get(k);
						Object cellData = d.get(tt.getName());
						if (cellData != null) {
							jxl.write.Number number;
							DateTime dateTime;
							// dates are shifted by eight hours before being written
							if ((cellData instanceof Timestamp)) {
								Timestamp datetime = new Timestamp(((Timestamp) cellData).getTime() + 28800000L);
								ws.addCell(new DateTime(col, row, datetime, datetimeFormat));
							} else if ((cellData instanceof Date)) {
								Date date = new Date(((Date) cellData).getTime() + 28800000L);
								dateTime = new DateTime(col, row, date, dateFormat);
								ws.addCell(dateTime);
							} else if ((cellData instanceof Integer)) {
								number = new jxl.write.Number(col, row, ((Number) cellData).doubleValue(), intFormat);
								ws.addCell(number);
							} else if ((cellData instanceof Double)) {
								number = new jxl.write.Number(col, row, ((Number) cellData).doubleValue(), doubleFormat);
								ws.addCell(number);
							} else if ((cellData instanceof BigDecimal)) {
								number = new jxl.write.Number(col, row, ((Number) cellData).doubleValue(), doubleFormat);
								ws.addCell(number);
							} else if ((cellData instanceof byte[])) {
								// Images are anchored at the cell and span 2 columns by 3 rows;
								// they are added as images and not as cell values.
								WritableImage writableImage = new WritableImage(col, row, 2.0D, 3.0D, (byte[]) cellData);
								ws.addImage(writableImage);
							} else if ((cellData instanceof File)) {
								WritableImage writableImage = new WritableImage(col, row, 2.0D, 3.0D, (File) cellData);
								ws.addImage(writableImage);
							} else if ((cellData instanceof Collection)) {
								// An empty collection writes no cell at all, unlike a null value,
								// which writes an empty bordered label.
								if (((Collection) cellData).size() > 0) {
									String txt = CollectionUtils.toString((Collection) cellData, "#this");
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

				// The columns not selected are hidden by giving them zero width; with no selected
				// columns exceptPos is 0 and nothing is hidden.
				if (exceptPos > 0) {
					for (int i = exceptPos; i < tableTitles.size(); i++) {
						ws.setColumnView(i, 0);
					}
				}

				wb.write();
				} finally {
					// The workbook is closed even when writing fails. Writer and I/O errors are
					// rethrown as BfpException after their stack trace is printed.
					wb.close();
				}
			} catch (WriteException e) {
				e.printStackTrace();
				throw new BfpException(e.getMessage(), e);
			} catch (IOException e) {
				e.printStackTrace();
				throw new BfpException(e.getMessage(), e);
			}
		else
			throw new IllegalArgumentException("the parameter is invalid!");
	}

	/**
	 * Exports the grid, either the whole result or only the current page. Only the current page is
	 * exported when the activity code is listed in the "exportCurrentPage" system parameter,
	 * unless the exportPage parameter is "all". "currentPageForce" always exports the current
	 * page. An activity that is not listed gets a full re-query whatever the parameter says.
	 */
	public void exportGrid() throws BfpException {
		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");

		boolean isCurrentPage = false;
		if (!StringUtils.isEmpty(settings)) {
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

		// Reuses the grid model cached for this property and builds a fresh one only when none is
		// cached.
		JSONObject setting = (JSONObject) getBfpActivityContext().get(new StringBuilder().append("jqgridParams_").append(property).toString());

		if (setting == null) {
			setting = getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property", property).get()));
		}

		Map tb = null;
		Page page = getPager();
		int cp = page.getCurrentPage();
		int ps = page.getPageSize();
		String dataKey = (String) setting.get("dataKey");
		List oldList = (List) getBfpActivityContext().get(dataKey);
		try {
			// A full export reruns queryData() with page 0 and an unlimited page size. For a
			// listed activity with exportPage "currentPage", this branch is skipped and the rows
			// already under dataKey are exported.
			if ((!isCurrentPage) || ((all) && (!currentPage))) {
				page.setCurrentPage(0);
				page.setPageSize(Integer.MAX_VALUE);
				page.autoCalculate();
				queryData();
			}
			List dataList = (List) getBfpActivityContext().get(dataKey);
			tb = getJqGridJsonData(setting, dataList, page);
		}

		finally {
			// The page position, size and previously loaded rows are put back even if the export
			// query fails, so the on-screen grid keeps its state.
			page.setCurrentPage(cp);
			page.setPageSize(ps);
			page.autoCalculate();
			getBfpActivityContext().put(dataKey, oldList);
		}
		String mClassCode = StringUtils.isEmpty(property) ? getMClassCode() : new StringBuilder().append(getMClassCode()).append(".").append(property).toString();
		Map sheetData = getSheetData(getMActivity().getName(), mClassCode,
				setting, tb == null ? null : (List) tb.get("rows"));
		String filePath = exportGrid(new StringBuilder().append(getMActivityCode()).append("_data").toString(), CollectionUtils.list(new Object[] { sheetData }));

		addInitData("exportFilePath", filePath);
	}

	/**
	 * Writes the prepared sheets to a uniquely named .xlsx file under the temp directory and
	 * returns a URL to it. Each sheet map supplies a name, column widths and hidden flags from
	 * "colModelTemp", rows of cells with styles, and an optional protection flag. An empty or null
	 * list throws IllegalArgumentException.
	 */
	public String exportGrid(String fileName, List sheetDatas) throws BfpException {
		if ((sheetDatas != null) && (!sheetDatas.isEmpty())) {
			POIExcel tool = null;
			try {
				String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
				// A leading slash or backslash is removed because the directory is appended
				// directly to the host real path.
				tempfile = (tempfile.startsWith("\\")) || (tempfile.startsWith("/")) ? tempfile.substring(1) : tempfile;

				// A fresh uuid folder per export keeps files with the same name, such as two
				// "<activity>_data" exports, from overwriting each other.
				String filePath = new StringBuilder().append(ServiceContext._singleton().getHostRealPath()).append(tempfile).append(File.separator).append(StringUtils.uuid())
						.append(File.separator).append(fileName).append(".xlsx").toString();

				tool = POIExcel._instance();
				tool.createExcel(filePath);

				Iterator it = sheetDatas.iterator();

				while (it.hasNext()) {
					Map sheetData = (Map) it.next();

					String sheetName = (String) sheetData.get("sheetName");
					tool.createSheet(sheetName);

					Map setting = (Map) sheetData.get("setting");
					List colModel = (List) setting.get("colModelTemp");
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
									// A cell's own style is appended after the row-level cellstyle
									// with ";" between them, so the cell settings follow the row
									// defaults.
									String style = cellstyle == null ? "" : cellstyle;
									style = cell.get("style") == null ? style : new StringBuilder()
											.append(style).append(";")
											.append(cell.get("style")).toString();
									tool.setValue(i, j, cell.get("value"), style);
								}
							}
							tool.setRowStyle(i, (String) row.get("style"));
						}
					}
					boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
					if (protection) {
						// Protected sheets use the password kept in the "tkey" system parameter.
						String password = SystemParametersUtil.getInstance()
								.getValue("tkey");
						tool.setSheetProtection(password);
					}
				}

				// The freeze pane is set once, after all sheets have been created, rather than per
				// sheet.
				tool.setCreateFreezePane(2, 4, 2, 4);
				File file = tool.save();
				// Cutting the host real path off the absolute file path leaves a relative path.
				// Backslashes become forward slashes, and the result is joined to the host URL.
				// For a real path R, tempfile t, and file R+t/u/X_data.xlsx, this yields hostUrl +
				// "/t/u/X_data.xlsx".
				String url = file.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");
				return new StringBuilder().append(ServiceContext._singleton().getHostUrl()).append("/").append(url.replace("\\", "/")).toString();
			} catch (Exception e) {
				// Any failure, including missing sheet keys, is wrapped in BfpException. The tool
				// is still closed, and a failure while closing is only printed.
				e.printStackTrace();
				throw new BfpException(e.getMessage(), e);
			} finally {
				try {
					if (tool != null)
						tool.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		} else {
			throw new IllegalArgumentException("the parameter is invalid!");
		}
	}

	/**
	 * Runs after the base setup and copies request parameters into the activity context, where
	 * getConditionList() and queryDataList() read them. voucherType is stored only when present
	 * and is also sent back to the page.
	 */
	public void initial() throws BfpException {
		super.initial();
		String voucherType = getParameter("voucherType");
		if (!StringUtils.isEmpty(voucherType)) {
			getBfpActivityContext().put("voucherType", voucherType);
			addInitData("voucherType", voucherType);
		}
		String projectCond = getParameter("projectCond");
		String companyCond = getParameter("companyCond");

		String year = getParameter("year");
		String month = getParameter("month");
		// A year or month produces an end date. A missing year is taken as the current year. With
		// both present, the date is the last day of that month; for example, month "2" in a
		// non-leap year gives "<year>-2-28", with no zero padding. With only a year, the end date
		// is today. Non-numeric values make Integer.parseInt throw.
		if ((!StringUtils.isEmpty(year)) || (!StringUtils.isEmpty(month))) {
			if (StringUtils.isEmpty(year)) {
				year = new SimpleDateFormat("yyyy")
						.format(new Date());
			}
			String endDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
			if ((!StringUtils.isEmpty(year)) && (!StringUtils.isEmpty(month))) {
				// GregorianCalendar months start at 0, hence month - 1, and getActualMaximum picks
				// 28, 29, 30 or 31 for that month.
				endDate = new StringBuilder().append(year).append("-").append(month).append("-").append(new GregorianCalendar(Integer.parseInt(year), Integer.parseInt(month) - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH)).toString();
			}
			getBfpActivityContext().put("endDate", endDate);
		}
		// These keys are written even when the parameter is absent, so a null replaces any value
		// stored earlier in this context.
		getBfpActivityContext().put("projectCond", projectCond);
		getBfpActivityContext().put("companyCond", companyCond);
		getBfpActivityContext().put("bizType", getParameter("bizType"));
		getBfpActivityContext().put("payResult", getParameter("payResult"));
		getBfpActivityContext().put("dateCond", getParameter("dateCond"));
		getBfpActivityContext().put("type", getParameter("type"));

		if (!StringUtils.isEmpty(getParameter("hideCondition"))) {
			addInitData("hideCondition", getParameter("hideCondition"));
		}
		// The mere presence of roomMoneyName switches the money-name default in getConditionList()
		// to the property list returned by InExpensePropertyCon.getSaleRoomBackAmountType().
		if (!StringUtils.isEmpty(getParameter("roomMoneyName")))
			getBfpActivityContext().put("inExpensePropertyCond", InExpensePropertyCon.getSaleRoomBackAmountType());
	}
}
