/*
 * Builds the reported-customer detail report. initial copies request parameters into the activity
 * context, and getConditionList reads them back as condition defaults, so those defaults depend on
 * initial having stored them first. queryDataList sends the submitted conditions, plus the page
 * number and page size, to the "findSupplierCustomerList" service and rewrites each returned row's
 * status code into its display name. getTableTitle names the grid columns after the keys those
 * rows carry. setQeruySchemeParam narrows the supplier prompt and then delegates to the inherited
 * logic.
 */
package org.evlaren.salemangement.channelmanagement.main;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.salemangement.constant.ReportCustomerStatusCon;
import org.evlaren.web.utils.Page;

/**
 * Detail report listing the distributor's reported customers, using the same filters as the
 * summary report plus status and keyword.
 */
public class SaleDistributorResultListMain extends ReportJqMain {

	@Override
	public void initial() throws BfpException {
		super.initial();
		// Incoming request parameters are stored in the activity context and later used as the
		// condition defaults.
		String company = getParameter("company");
		String project = getParameter("project");
		String supplier = getParameter("supplier");
		String startDate = getParameter("startDate");
		String endDate = getParameter("endDate");
		String reportCustomerStatus = getParameter("reportCustomerStatus");
		getBfpActivityContext().put("company", company);
		getBfpActivityContext().put("project", project);
		getBfpActivityContext().put("supplier", supplier);
		getBfpActivityContext().put("startDate", startDate);
		getBfpActivityContext().put("endDate", endDate);
		getBfpActivityContext().put("reportCustomerStatus", reportCustomerStatus);
	}
	
	/**
	 * Returns seven conditions in display order; the dates, status and places come from the
	 * context values stored by initial, and keyword has no default.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;

		condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		// Company is the only condition marked non-nullable; every other condition in this list
		// passes true.
		condition.setNullProperty(false);
		// Data type 7 is paired with a prompt combo, 3 with an enum, 2 with free text and 6 with a
		// date.
		condition.setDataType((short) 7);
		
		RelativeVariable variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		// Company is submitted by oid, while project and supplier below are submitted by code.
		variable.setHiddenProperty("oid");
		
		condition.setRelativeComp(variable);
		condition.setDefalutValue(getBfpActivityContext().get("company"));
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
		condition.setDefalutValue(getBfpActivityContext().get("project"));
		conditionList.add(condition);
				
		condition = new ReportCondition();
		condition.setProperty("supplier");
		condition.setLabel("分销商");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ValidProviderQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		
		condition.setRelativeComp(variable);
		condition.setDefalutValue(getBfpActivityContext().get("supplier"));
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("customerStatus");
		condition.setLabel("客户状态");
		condition.setDataType((short) 3);
		condition.setNullProperty(true);
		condition.setEnumProperty("ReportCustomerStatus");
		// The default is read from the context key "reportCustomerStatus", although the
		// condition's own property is "customerStatus".
		condition.setDefalutValue(getBfpActivityContext().get("reportCustomerStatus"));
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("keyword");
		condition.setLabel("关键字");
		condition.setPlaceholder("客户/手机");
		condition.setLabelWidth(50);
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		// Keyword takes no default from the request, unlike the other conditions that initial
		// feeds.
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("startDate");
		condition.setLabel("统计日期");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setDefalutValue(getBfpActivityContext().get("startDate"));
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("endDate");
		condition.setLabel("至");
		condition.setLabelWidth(40);
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setDefalutValue(getBfpActivityContext().get("endDate"));
		conditionList.add(condition);
		return conditionList;
	}

	/**
	 * Returns eleven columns whose names must match the keys in the service rows; the status
	 * column shows the display name that queryDataList writes into each row.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		tt = new ReportQueryTitle();
		// The hidden oid column comes first; it carries the row key and is never displayed.
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		tt.setHidden(true);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("客户状态");
		tt.setName("reportCustomerStatus");
		tt.setWidth(60);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("项目");
		tt.setName("proName");
		tt.setWidth(150);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("分销商");
		tt.setName("supplierName");
		tt.setWidth(200);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("经纪人");
		tt.setName("agent");
		tt.setWidth(100);		
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("客户");
		tt.setName("customer");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("手机");
		tt.setName("mobile");
		tt.setWidth(120);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("报备时间");
		tt.setName("reportTime");
		// Report and take times share one pattern, so both show minutes but no seconds.
		tt.setFormat("yyyy-MM-dd HH:mm");
		tt.setWidth(120);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("带看时间");
		tt.setName("takeTime");
		tt.setFormat("yyyy-MM-dd HH:mm");
		tt.setWidth(120);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("销售单");
		tt.setName("saleVoucherId");
		tt.setWidth(150);		
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("协议总价");
		tt.setName("agreementAmount");
		tt.setWidth(120);
		tt.setAlign("right");
		// With this pattern a value of 1234567.5 shows as "1,234,567.50", right-aligned.
		tt.setFormat("#,##0.00");
		list.add(tt);
		
		return list;
	}

	@SuppressWarnings("rawtypes")
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		// The condition values are collected into one map that is also used for the paging entries
		// below.
		Map cond = toParameterMap(queryDataList);
		List paramList = new ArrayList();
		// The page number is the pager's next page and the size comes from getPageSize. Both are
		// put into the condition map, so a condition named "page" or "pageSize" would be replaced.
		Page page = getPager();
		// The page size is Integer.MAX_VALUE, so every matching row comes back as a single page.
		cond.put("page", page.getNextPageNumber());
		cond.put("pageSize", getPageSize());
		paramList.add(new ServiceParam(cond, Map.class));
		List rs = (List) InvokeCtrlService("findSupplierCustomerList", paramList);
		if (rs != null) {
			// Rows are changed in place. Only the value under "reportCustomerStatus" is replaced
			// in each row map, so the returned list keeps the other columns untouched.
			for (Iterator it = rs.iterator(); it.hasNext();) {
				Map row = (Map) it.next();

				//状态值转换为显示名称
				Object obj = row.get("reportCustomerStatus");
				// Each row has to carry a status that parses as a short; a null status makes
				// obj.toString() throw, and a non-numeric one throws NumberFormatException.
				String reportCustomerStatus = obj.toString();
				// The value is read with toString and then parsed, so a stored Short 3 and a
				// String "3" both resolve through ReportCustomerStatusCon.getName((short) 3).
				row.put("reportCustomerStatus", ReportCustomerStatusCon.getName(Short.valueOf(reportCustomerStatus)));
			}

			// A null service result is handed back to the caller as null.
			return rs;
		} else {
			return rs;
		}
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public JSONObject getJqGridModel(JSONObject params)throws BfpException {
		// Starts from the inherited grid model and overrides three settings: multi-row selection
		// is turned off, and row numbers and a footer row are turned on.
		JSONObject setting = super.getJqGridModel(params);
		setting.put("multiselect", false);
		setting.put("rownumbers", true);
		setting.put("footer", true);
		return setting;
	}
	
	public int getPageSize() {
		return Integer.MAX_VALUE;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void setQeruySchemeParam() throws BfpException {
		// The comparison is written as "supplier".equals(component), so a request without the
		// parameter skips the branch instead of throwing.
		String component = getParameter("component");
		// The supplier prompt is narrowed to channel distributors by remark only, without the
		// status filter the settings page adds.
		if ("supplier".equals(component)) {
			getBfpActivityContext().put("promptParamCustomWhere", " and ProviderDirectoryVO.remark ='渠道分销商' ");
		} 
		// Delegation runs for every component, and for "supplier" it runs after the where-fragment
		// has been stored in the context.
		super.setQeruySchemeParam();
	}
	
	@Override
	public String getExecActionResult(MAction action) {
		return super.getExecActionResult(action);
	}
	
	@Override
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}
}
