/*
 * Builds a rent-receivable report page on top of ReportJqMain: it declares the query conditions
 * and grid columns, turns the submitted condition values into an ordered parameter list for the
 * "findLeaseReceivableInfoPage" service, and adds company switching, lookup filtering, enum and
 * Excel-export hooks. The activity context is the shared state: initial() stores four request
 * parameters there and getConditionList reads them back as defaults, so initial must run first for
 * those defaults to apply. Several hooks put an HQL fragment under "promptParamCustomWhere" in the
 * context just before calling the superclass method that reads lookup data. exportToExcel reuses
 * the normal query path, with the pager widened, and then reads rows from the context key
 * "queryList".
 */
package org.evlaren.businessandpropertyman.rentmanager.main;

import com.opensymphony.webwork.ServletActionContext;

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
import org.evlaren.transfer.util.TransferDataUtils;
import org.evlaren.web.utils.BfpPropertiesConfig;
import org.evlaren.web.utils.Page;

/**
 * 租金应收情况
 */

public class RentReceivableReportMain extends ReportJqMain {

	@Override
	public void changeCompany() throws BfpException {
		setUiEvent(true);
		String companyoid = getParameter("company");
		if (!StringUtils.isEmpty(companyoid)) {
			Map initialdata = (Map) this.getBfpActivityContext().get("initialData");
			if (initialdata != null) {
				List list = (List) initialdata.get("company");
				// escape the value before placing it inside the OGNL string literal
				String safeOid = companyoid.replace("\\", "\\\\").replace("'", "\\'");
				// Backslashes are doubled before quotes are escaped; in the other order the
				// backslash added for each quote would itself be doubled. For example, an oid of
				// O'1 yields the expression oid.equals('O\'1').
				CompanyVO company = (CompanyVO) CollectionUtils.fetchFirst(list, "oid.equals('" + safeOid + "')");
				if (company != null) {
					setCompany(company);
					this.addInitData("returnValue", true);
				}
			}
		}
	}

	@Override
	public void initial() throws BfpException {
		super.initial();
		String companyCond = getParameter("companyCond");
		String projectCond = getParameter("projectCond");
		String yearCond = getParameter("yearCond");
		String monthCond = getParameter("monthCond");
		this.getBfpActivityContext().put("companyCond", companyCond);
		this.getBfpActivityContext().put("projectCond", projectCond);
		this.getBfpActivityContext().put("yearCond", yearCond);
		this.getBfpActivityContext().put("monthCond", monthCond);

	}

	/**
	 * Builds the condition list in display order. The company, project and both date-range
	 * conditions are marked as non-advanced; most of the rest are marked as advanced. Each
	 * condition's property name must match a name that queryDataList looks for, or its value
	 * reaches the service only through the parameter map.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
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
		// The current company's oid is the default, and a non-empty companyCond from initial()
		// replaces it.
		condition.setDefalutValue(getCompany().getOid());
		String companyCond = this.getBfpActivityContext().get("companyCond") == null ? ""
				: this.getBfpActivityContext().get("companyCond").toString();
		if (StringUtils.isNotEmpty(companyCond)) {
			condition.setDefalutValue(companyCond);
		}
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目名称");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaQ");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		String projectCond = this.getBfpActivityContext().get("projectCond") == null ? ""
				: this.getBfpActivityContext().get("projectCond").toString();
		if (StringUtils.isNotEmpty(projectCond)) {
			condition.setDefalutValue(projectCond);
		}
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		// The two date defaults cover one whole calendar month. Year and month come from yearCond
		// and monthCond when present, and otherwise from the current date.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Calendar c = Calendar.getInstance();
		int year = c.get(Calendar.YEAR);
		String yearCond = this.getBfpActivityContext().get("yearCond") == null ? ""
				: this.getBfpActivityContext().get("yearCond").toString();
		if (StringUtils.isNotEmpty(yearCond)) {
			// Integer.valueOf throws NumberFormatException on a non-numeric yearCond, so a bad
			// parameter fails the whole condition build.
			year = Integer.valueOf(yearCond);
		}
		// The day is set to 1 before the year and month change. Otherwise a current day of 31,
		// moved to a 30-day month, would roll over into the following month under the lenient
		// Calendar.
		c.set(Calendar.DAY_OF_MONTH, 1);
		c.set(Calendar.YEAR, year);
		int month = c.get(Calendar.MONTH);
		String monthCond = this.getBfpActivityContext().get("monthCond") == null ? ""
				: this.getBfpActivityContext().get("monthCond").toString();
		if (StringUtils.isNotEmpty(monthCond)) {
			// monthCond is 1-based while Calendar.MONTH is 0-based. For example, "2" becomes index
			// 1, and the range then runs from day 1 to day 28 or 29 of that month, depending on
			// the year.
			month = Integer.valueOf(monthCond) - 1;
		}
		c.set(Calendar.MONTH, month);
		c.set(Calendar.DAY_OF_MONTH, 1);
		String first = sdf.format(c.getTime());
		System.out.println("===============first:" + first);
		// getActualMaximum gives the real last day of the chosen month in the chosen year, so the
		// upper bound is right for both 30-day and 31-day months.
		c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
		String last = sdf.format(c.getTime());
		System.out.println("===============last:" + last);
		condition = new ReportCondition();
		condition.setProperty("signDate_GT");
		condition.setLabel("应收日期从");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setDefalutValue(first);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		condition = new ReportCondition();
		condition.setProperty("signDate_LT");
		condition.setLabel("到");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setDefalutValue(last);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		condition = new ReportCondition();
		condition.setProperty("fkStatus");
		condition.setLabel("收款状态");
		// The payment-status filter is raw HTML rather than a typed component. Its default option
		// has value "0", which is not empty, so queryDataList passes "0" to the service whenever
		// that option is left selected.
		StringBuffer sb3 = new StringBuffer();
		sb3.append("<select name ='fkStatus'  class='sel' style='width:120px;'>").append(
				"<option selected value='0'>--</option>").append("<option value='1'>已付清</option>").append(
				"<option value='2'>未付清</option>").append("</select>");
		condition.setComp(sb3.toString());
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		condition = new ReportCondition();
		condition.setProperty("propertyType");
		condition.setLabel("业态");
		condition.setNullProperty(true);
		condition.setAdvancedConditio(true);
		condition.setDataType((short) 2);
		conditionList.add(condition);
		condition = new ReportCondition();
		condition.setProperty("brand");
		condition.setLabel("经营品牌");
		condition.setAdvancedConditio(true);
		condition.setDataType((short) 2);
		conditionList.add(condition);
		condition = new ReportCondition();
		condition.setProperty("brandType");
		condition.setLabel("品牌分类");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("BrandTypeQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setAdvancedConditio(true);
		condition.setRelativeComp(variable);
		conditionList.add(condition);
		condition = new ReportCondition();
		condition.setProperty("rentStatus");
		condition.setLabel("合同状态");
		condition.setEnumProperty("contractStatusQuery");
		condition.setDataType((short) 3);
		condition.setAdvancedConditio(true);
		condition.setMulti(true);
		// The default "3,8" selects both keys that findEnumByCode returns for contractStatusQuery,
		// so every listed contract status is selected at first.
		condition.setDefalutValue("3,8");
		conditionList.add(condition);
		condition = new ReportCondition();
		condition.setProperty("levelNo");
		condition.setLabel("房号");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		variable = new RelativeVariable();
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		condition = new ReportCondition();
		condition.setProperty("voucherID");
		condition.setLabel("合同编号");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		variable = new RelativeVariable();
		variable.setQuerySchema("ProjectBuyerQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		condition = new ReportCondition();
		condition.setProperty("feeName");
		condition.setLabel("款项名称");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("MoneyNameQueryForCollect");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		variable.setMulti(true);
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		condition = new ReportCondition();
		condition.setProperty("cusName");
		condition.setLabel("客户名称");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		conditionList.add(condition);

		return conditionList;
	}

	/**
	 * Defines the grid columns in display order. Each name is also the OGNL path that
	 * exportToExcel reads from a result row, so a name must match a property of the rows that the
	 * service returns. The first two columns are hidden and are also left out of the export.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		tt.setHidden(true);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("htid");
		tt.setName("rentOid");
		tt.setHidden(true);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("项目名称");
		tt.setName("projectName");
		tt.setWidth(150);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("房号");
		tt.setName("roomNO");
		tt.setWidth(200);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("甲方");
		tt.setName("partA");
		tt.setWidth(210);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("客户名称");
		tt.setName("cusName");
		tt.setWidth(200);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("合同编号");
		tt.setName("cusNo");
		tt.setWidth(120);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("签约日期");
		tt.setName("signDate");
		tt.setWidth(80);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("起租日期");
		tt.setName("availableDate");
		tt.setWidth(80);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("结束日期");
		tt.setName("inavailableDate");
		tt.setWidth(80);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("应收日期");
		tt.setName("receivingDate");
		tt.setWidth(80);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("款项名称");
		tt.setName("feeName");
		tt.setWidth(80);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("合同租金");
		// Money and area columns share the "##,###.00" pattern, so values are shown with thousands
		// separators and two decimal places.
		tt.setFormat("##,###.00");
		tt.setName("contractMoney");
		tt.setWidth(80);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("保证金");
		tt.setFormat("##,###.00");
		tt.setName("marginMoney");
		tt.setWidth(80);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("应收金额");
		tt.setFormat("##,###.00");
		tt.setName("recivingMoney");
		tt.setWidth(100);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("减免金额");
		tt.setFormat("##,###.00");
		tt.setName("reduceMoney");
		tt.setWidth(80);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("实收金额");
		tt.setFormat("##,###.00");
		tt.setName("havepayMent");
		tt.setWidth(100);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("未收金额");
		tt.setName("unreceivedmoney");
		tt.setFormat("##,###.00");
		tt.setWidth(100);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("收费单价");
		tt.setName("unitprice");
		tt.setFormat("##,###.00");
		tt.setWidth(70);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("计费数量");
		tt.setFormat("##,###.00");
		tt.setName("num");
		tt.setWidth(60);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("收费标准");
		tt.setName("priceName");
		tt.setWidth(100);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("计费开始日期");
		tt.setName("beginDate");
		tt.setWidth(90);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("计费结束日期");
		tt.setName("endDate");
		tt.setWidth(90);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("联系电话");
		tt.setName("linkTel");
		tt.setWidth(90);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("租赁面积");
		tt.setName("rentarea");
		tt.setFormat("##,###.00");
		tt.setWidth(80);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("合同状态");
		tt.setName("rentStatus");
		tt.setAlign("center");
		tt.setWidth(80);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("经营品牌");
		tt.setName("brand");
		tt.setWidth(120);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("品牌分类");
		tt.setName("brandType");
		tt.setWidth(100);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("业态");
		tt.setName("propertyType");
		tt.setWidth(150);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("合同类型");
		tt.setName("contractType");
		tt.setWidth(120);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("经办人");
		tt.setName("gestorName");
		tt.setWidth(80);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("经办日期");
		tt.setName("dealDate");
		tt.setFormat("yyyy-MM-dd");
		tt.setWidth(90);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("备注");
		tt.setName("remarkName");
		tt.setWidth(200);
		list.add(tt);
		return list;
	}

	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {

		String company = null;
		String project = null;
		String building = null;
		String propertyType = null;
		String roomStatus = null;
		String rentStatus = null;
		String unitCode = null;
		String layerCode = null;
		String levelNo = null;
		String voucherID = null;
		String feeName = null;
		String signDate_GT = null;
		String signDate_LT = null;
		String fkStatus = null;
		
		// cusName starts as an empty string rather than null, so the service gets "" rather than
		// null when no customer name was given.
		String cusName ="";
		
		Page page = this.getPager();
		
		// The whole condition list is also turned into a map and passed as the 16th parameter.
		// Conditions with no local variable here, such as brand and brandType, reach the service
		// only if toParameterMap includes them.
		Map<String, String> Conds = toParameterMap(queryDataList);

		if (queryDataList != null) {
			for (Iterator<ReportQueryData> it = queryDataList.iterator(); it.hasNext();) {
				ReportQueryData qd = it.next();
				// Null and empty values are skipped, so the matching local keeps its initial
				// value. If a property occurs twice, the later value wins, and properties not
				// named below are ignored.
				if (qd.getQueryValue() != null && !"".equals(qd.getQueryValue())) {
					System.out.println(qd.getProperty() + "          " + qd.getQueryValue());
					if ("company".equals(qd.getProperty())) {
						// Each value is cast to String, so a condition that delivers any other
						// type throws ClassCastException here.
						company = (String) qd.getQueryValue();
					} else if ("project".equals(qd.getProperty())) {
						project = (String) qd.getQueryValue();
					} else if ("building".equals(qd.getProperty())) {
						building = (String) qd.getQueryValue();
					} else if ("propertyType".equals(qd.getProperty())) {
						propertyType = (String) qd.getQueryValue();
					} else if ("roomStatus".equals(qd.getProperty())) {
						roomStatus = (String) qd.getQueryValue();
					} else if ("rentStatus".equals(qd.getProperty())) {
						rentStatus = (String) qd.getQueryValue();
					} else if ("unitCode".equals(qd.getProperty())) {
						unitCode = (String) qd.getQueryValue();
					} else if ("layerCode".equals(qd.getProperty())) {
						layerCode = (String) qd.getQueryValue();
					} else if ("levelNo".equals(qd.getProperty())) {
						levelNo = (String) qd.getQueryValue();
					} else if ("signDate_GT".equals(qd.getProperty())) {
						signDate_GT = (String) qd.getQueryValue();
					} else if ("signDate_LT".equals(qd.getProperty())) {
						signDate_LT = (String) qd.getQueryValue();
					} else if ("fkStatus".equals(qd.getProperty())) {
						fkStatus = (String) qd.getQueryValue();
					} else if ("voucherID".equals(qd.getProperty())) {
						voucherID = (String) qd.getQueryValue();
					} else if ("feeName".equals(qd.getProperty())) {
						feeName = (String) qd.getQueryValue();
					} else if("cusName".equals(qd.getProperty())){
						cusName = (String) qd.getQueryValue();
					}
				}
			}
		}

		List paramList = new ArrayList();
		// The trailing numbers give the position of each parameter in the call. A new parameter
		// has to be placed where the service expects it, not simply appended.
		paramList.add(new ServiceParam(company, java.lang.String.class));//1
		paramList.add(new ServiceParam(project, java.lang.String.class));//2
		paramList.add(new ServiceParam(building, java.lang.String.class));//3
		paramList.add(new ServiceParam(propertyType, java.lang.String.class));//4
		paramList.add(new ServiceParam(roomStatus, java.lang.String.class));//5
		paramList.add(new ServiceParam(rentStatus, java.lang.String.class));//6
		paramList.add(new ServiceParam(unitCode, java.lang.String.class));//7
		paramList.add(new ServiceParam(layerCode, java.lang.String.class));//8
		paramList.add(new ServiceParam(levelNo, java.lang.String.class));//9
		paramList.add(new ServiceParam(voucherID, java.lang.String.class));//10
		paramList.add(new ServiceParam(feeName, java.lang.String.class));//11
		paramList.add(new ServiceParam(signDate_GT, java.lang.String.class));//12
		paramList.add(new ServiceParam(signDate_LT, java.lang.String.class));//13
		paramList.add(new ServiceParam(fkStatus, java.lang.String.class));//14
		paramList.add(new ServiceParam(cusName, java.lang.String.class));//15
		paramList.add(new ServiceParam(Conds, java.util.Map.class));//16
		paramList.add(new ServiceParam(page.getPageSize(), Integer.TYPE));//17
		paramList.add(new ServiceParam(page.getCurrentPage(), Integer.TYPE));//18

		Map rs = (Map) InvokeCtrlService("findLeaseReceivableInfoPage", paramList);
		// A missing result or a missing "totalNumber" counts as zero rows. The total must be set
		// before autoCalculate so the pager's page count is derived from it.
		int totalNumber = rs == null || rs.get("totalNumber") == null ? 0 : (Integer) rs.get("totalNumber");
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		// Returns null, not an empty list, when the service gives no result map.
		List list = rs == null ? null : (List) rs.get("rows");

		return list;
	}

	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		JSONObject setting = super.getJqGridModel(params);
		setting.put("multiselect", false);
		setting.put("rownumbers", true);
		setting.put("footer", true);
		setting.put("footerHeader", "projectName");
		setting.put("footerCols", JSONArray.fromObject("[\"buildName\",\"recivingMoney\",\"reduceMoney\",\"havepayMent\",\"unreceivedmoney\"]"));
		return setting;
	}

	/**
	 * Fixes the report's page size at 100 rows, whatever the base class would use.
	 */
	public int getPageSize() {
		return 100;
	}

	@Override
	public void setQeruySchemeParam() throws BfpException {
		String component = this.getParameter("component");
		if ("building".equals(component)) {
			String project = this.getParameter("project");
			if (!StringUtils.isEmpty(project)) {
				this.getBfpActivityContext().put("promptParamCustomWhere",
						" and BuildingVO.project.oid='" + project.replace("'", "''") + "' ");
			}
		} else if ("project".equals(component)) {
			String company = this.getParameter("company");
			if (!StringUtils.isEmpty(company)) {
				this.getBfpActivityContext().put("promptParamCustomWhere",
						" and ProjectVO.company.oid='" + company.replace("'", "''") + "' ");
			}
		} else if ("saleGroup".equals(component)) {
			String project = this.getParameter("project");
			if (!StringUtils.isEmpty(project)) {
				this.getBfpActivityContext().put("promptParamCustomWhere",
						" and SaleGroupVO.project.oid='" + project.replace("'", "''") + "' ");
			}
		} else if ("saleMan".equals(component)) {
			String project = this.getParameter("project");
			if (!StringUtils.isEmpty(project)) {
				this.getBfpActivityContext().put("promptParamCustomWhere",
						" and SaleGroupMemberLineVO.parent.project.oid='" + project.replace("'", "''") + "' ");
			}
		} else if ("feeName".equals(component)) {
			// Fee-name prompts always get a filter, and it needs no request parameter.
			this.getBfpActivityContext().put("promptParamCustomWhere", " and MoneyNameVO.inExpenseType!= -2");
		}
		super.setQeruySchemeParam();
	}
	
	@Override
	protected List initComboboxDatas(String property, MQueryScheme mQueryScheme) throws BfpException {
		if( property.equals("project")){
			// The returned string is appended directly after "in", so it must already be in a form
			// that is valid there. An empty result adds no filter at all.
			String projectids = SaleManagementUtils.getProjectAuthorizeOidsByStaff(getUser().getStaff());
			if(!StringUtils.isEmpty(projectids)){
				// The fragment starts with "or", so it widens the base query to the authorized
				// projects rather than narrowing it.
				this.getBfpActivityContext().put("promptParamCustomWhere", " or ProjectVO.oid in "+projectids);
			}
			
		}else if(property.equals("feeName")){
			// This combobox filter (inExpenseType = 2 and a fixed set of inExpenseProperty values)
			// differs from the "!= -2" filter that setQeruySchemeParam applies to fee-name
			// prompts.
			String hql = " and MoneyNameVO.inExpenseType =2 and MoneyNameVO.inExpenseProperty in(20 ,40,82,99,109) ";
			this.getBfpActivityContext().put("promptParamCustomWhere", hql);
		}
		return super.initComboboxDatas(property, mQueryScheme);
	}

	/**
	 * Writes the report to an .xls file named after the activity code and login number and returns its name to
	 * the page. The system parameter exportCurrentPage is a comma-separated list of activity
	 * codes. Activities in that list export the rows already queried; all others re-query every
	 * row first.
	 */
	@Override
	public void exportToExcel() throws BfpException {

		List<ReportQueryTitle> tableTitles = this.getTableTitle();
		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage"); //当前页导出查询到的数据
		boolean isCurrentPage = false;
		if(!StringUtils.isEmpty(settings)){
			// Activity codes must match exactly. Spaces are not trimmed, so a setting of "A, B"
			// does not match the code "B".
			isCurrentPage = Arrays.asList(settings.split(",")).contains(getMActivity().getCode());
		}
		List datas = null;
		if(!isCurrentPage){
			// Saves the pager, then requests page 0 with a page size of Integer.MAX_VALUE, so
			// queryData loads every row into the context. The finally block restores the saved
			// page and size even if the query throws.
			Page page = getPager();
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
		
		// Both paths read rows from "queryList". In the current-page path this holds whatever the
		// most recent query stored there.
		datas = (List) this.getBfpActivityContext().get("queryList");
		try {
			String sheetName = getMActivityCode();
			List exportData = new ArrayList();
			String templateFilePath = BfpPropertiesConfig._sigleton("bfpweb").getConfigProperty("bfp.transferFileHome");
			String realPath = ServletActionContext.getServletContext().getRealPath("/");
			// The file lives under the web root plus the configured transfer folder. It is reused
			// if it exists, so each export of the same activity by one user writes to that user's file.
			File excelFile = new File(realPath + templateFilePath + File.separator + sheetName + "_" + getLoginNo() + "_data.xls");
			if (!excelFile.exists()) {
				excelFile.createNewFile();
			}
			// Each row becomes a map keyed by the column's property path, or by its name when no
			// path is set. A column expression, when present, is evaluated instead of the path,
			// but the value is still stored under the path key.
			if (datas != null && datas.size() > 0) {
				for (Iterator it = datas.iterator(); it.hasNext();) {
					Object o = it.next();
					Map data = new HashMap();
					for (Iterator<ReportQueryTitle> it1 = tableTitles.iterator(); it1.hasNext();) {
						ReportQueryTitle tt = it1.next();
						Object value = null;
						String propertyPath = tt.getPropertyPth();
						propertyPath = StringUtils.isEmpty(propertyPath) ? tt.getName() : propertyPath;
						String expression = tt.getExpression();
						try {
							if (!StringUtils.isEmpty(expression)) {
								value = Ognl.getValue(expression, o);
							} else {
								value = Ognl.getValue(propertyPath, o);
							}
						} catch (Exception e) {
							// A column whose OGNL lookup fails is exported as an empty string, so
							// one bad column does not stop the export.
							value = "";
						}
						data.put(propertyPath, value);
					}
					exportData.add(data);
				}
			}
			// The two hidden id columns are excluded from the sheet, matching the first two hidden
			// columns in getTableTitle.
			String[] excepArr = {"oid","rentOid"};
			TransferDataUtils._singleton().exportToExcelAll(getMActivityCode(), tableTitles, exportData, excelFile, null, excepArr);
			// Only the file name is returned to the page, not the full server path.
			addInitData("exportFilePath", excelFile.getName());
		} catch (IOException e) {
			e.printStackTrace();
			// IOException is rethrown as BfpException with the message and the IOException
			// itself as the cause.
			throw new BfpException(e.getMessage(), e);
		}
	}

	@Override
	protected Map findEnumByCode(String enumCode) throws BfpException {
		if("contractStatusQuery".equals(enumCode)){
			Map map  = new HashMap();
			map.put(Short.valueOf("3"), "有效");
			map.put(Short.valueOf("8"), "关闭");
			return map;
		}
		return super.findEnumByCode(enumCode);
	}
	
	
}
