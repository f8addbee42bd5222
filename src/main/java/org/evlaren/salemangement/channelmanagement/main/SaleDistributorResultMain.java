/*
 * Defines a report of distributor results per project and supplier, with six stage-count columns.
 * It declares the filter conditions and column layout, then sends the filled conditions as a map
 * to the controller service "findSupplierCustomer". It also shapes the grid with row numbers and a
 * footer, uses 100 rows per page, and limits the supplier prompt by its remark.
 */
package org.evlaren.salemangement.channelmanagement.main;

import java.util.ArrayList;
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

public class SaleDistributorResultMain extends ReportJqMain {

	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;

		// Company is the only condition that may not be left empty; its combobox shows the name
		// and submits the oid.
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
		conditionList.add(condition);

		// The project and supplier conditions are optional and submit the code rather than the
		// oid; the supplier uses a non-combobox prompt.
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
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("supplier");
		condition.setLabel("分销商");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(false);
		variable.setQuerySchema("ValidProviderQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		
		condition.setRelativeComp(variable);
		conditionList.add(condition);
		
		// The start and end dates form a range, both using the yyyy-MM-dd format; the end label is
		// narrowed to width 40.
		condition = new ReportCondition();
		condition.setProperty("startDate");
		condition.setLabel("统计日期");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("endDate");
		condition.setLabel("至");
		condition.setLabelWidth(40);
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		conditionList.add(condition);
		return conditionList;
	}

	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		// The instance created on the previous line is replaced before use.
		tt = new ReportQueryTitle();
		// These three hidden columns carry each row's oid, project key and supplier key without
		// displaying them.
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		tt.setHidden(true);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("pro");
		tt.setName("pro");
		tt.setHidden(true);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("supplier");
		tt.setName("supplier");
		tt.setHidden(true);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("项目");
		tt.setName("proName");
		tt.setWidth(200);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("分销商");
		tt.setName("supplierName");
		tt.setWidth(200);
		list.add(tt);

		//各阶段统计列：value1..valueN
		String[] names = new String[] {"报备", "带看", "小订", "认购", "签约", "已过期" };
		// The loop starts at 1, so label i-1 pairs with column value i: i=1 gives value1 with the
		// first label, and i=6 gives value6 with the last. The service rows must use these keys to
		// fill the six right-aligned columns.
		for (int i = 1; i <= names.length; i++) {
			tt = new ReportQueryTitle();
			tt.setDisplay(names[i - 1]);
			tt.setName("value" + i);
			tt.setWidth(130);
			tt.setAlign("right");
			list.add(tt);
		}
		
		return list;
	}

	@SuppressWarnings("rawtypes")
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		// The report conditions become a parameter map, passed to the service with Map as its
		// declared type; the service's list is returned unchanged.
		Map cond = toParameterMap(queryDataList);
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(cond, Map.class));
		List rs = (List) InvokeCtrlService("findSupplierCustomer", paramList);
		return rs;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public JSONObject getJqGridModel(JSONObject params)throws BfpException {
		JSONObject setting = super.getJqGridModel(params);
		// Single-row selection is turned off, and row numbers and a footer row are turned on.
		setting.put("multiselect", false);
		setting.put("rownumbers", true);
		setting.put("footer", true);
		return setting;
	}
	
	public int getPageSize() {
		return 100;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void setQeruySchemeParam() throws BfpException {
		String component = getParameter("component");
		// Unlike the project setting screen, this filter checks only the remark, and the parent
		// setup still runs for every component, including supplier.
		if ("supplier".equals(component)) {
			getBfpActivityContext().put("promptParamCustomWhere", " and ProviderDirectoryVO.remark ='渠道分销商' ");
		} 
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
