/*
 * Backs a report listing certificate output files. It defines two filter conditions (company and
 * financeInter), the grid columns and the grid options. It also answers UI prompt requests by
 * limiting the project or financeInter lookup to one company. Filter values arrive as
 * ReportQueryData lists, and toParameterMap flattens them into a property-to-value map.
 */
package org.evlaren.salemangement.financeinterface.main;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.DateUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;

public class CertificateOutFileReportMain extends ReportJqMain {

	@Override
	public void setQeruySchemeParam() throws BfpException {
		setUiEvent(true);
		String component = getParameter("component");
		// The component parameter picks which lookup is being filled. For project and
		// financeInter, a where fragment limiting rows to the given company oid is stored in the
		// activity context under promptParamCustomWhere. An empty company adds no filter, and any
		// other component falls back to the superclass handling.
		if ("project".equals(component)) {
			String company = getParameter("company");
			if (!StringUtils.isEmpty(company)) {
				// quotes are doubled so the value cannot end the SQL literal
				getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder(" and ProjectVO.company.oid = '").append(company.replace("'", "''")).append("'").toString());
			}
		}else if ("financeInter".equals(component)) {
			String company = getParameter("company");
			if (!StringUtils.isEmpty(company)) {
				getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder(" and FinanceInterfaceSettingVO.company.oid = '").append(company.replace("'", "''")).append("'").toString());
			}
		}else{
			super.setQeruySchemeParam();
		}
		// returnValue is set to true on every branch, including the superclass one.
		addInitData("returnValue", "true");
	}
	
	public List<ReportCondition> getConditionList(){
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		RelativeVariable variable = new RelativeVariable();
		
		condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");	
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		// The company filter starts at the current company's oid, while financeInter has no
		// default value.
		condition.setDefalutValue(getCompany().getOid());
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("financeInter");
		condition.setLabel("账套");	
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("FinanceInterfaceSettingQuery");
		variable.setDisplayProperty("name");
		// The financeInter combo shows the setting's name but submits its code, whereas the
		// company combo submits the oid.
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setLabelWidth(40);
		condition.setWidth(140);
		conditionList.add(condition);
		return conditionList;
	}
	
	public void getConDate(){
		setUiEvent(true);
		String type = getParameter("type");
		addInitData("returnValue",DateUtils.getConDateByType(type));
	}

	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		// A hidden first column carries each row's oid without displaying it.
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		tt.setHidden(true);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("输出日期");
		tt.setName("checkDate");
		tt.setFormat("yyyy-MM-dd");
		tt.setWidth(90);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("输出人");
		tt.setName("jkPerson");
		tt.setWidth(110);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("输出文件");
		tt.setName("outFile");
		tt.setWidth(130);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("文件格式");
		tt.setName("fileType");
		tt.setWidth(180);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("输出结果");
		tt.setName("outResult");
		tt.setWidth(165);
		list.add(tt);
		return list;
	}

	public List queryDataList(List<ReportQueryData> queryDataList)
			throws BfpException {
		toParameterMap(queryDataList);
		return null;
		
	}

	public int getPageSize() {
		return 50;
	}
	@Override
	public Map<String, String> toParameterMap(List<ReportQueryData> queryDataList) {
		Map<String, String> m = new HashMap<String, String>();
		if(queryDataList!=null){
			Iterator<ReportQueryData> it = queryDataList.iterator();
			while(it.hasNext()){
				ReportQueryData qd = it.next();
				// Null and empty-string values are dropped, so unset filters never appear as keys,
				// and a later entry with the same property overwrites an earlier one. Example:
				// [company='C1', financeInter=''] yields {company=C1}.
				if(qd.getQueryValue()!=null && !"".equals(qd.getQueryValue())){
					m.put(qd.getProperty(), qd.getQueryValue().toString());
				}
			}
			return m;
		}else{
			return m;
		}
	}
	/**
	 * JQGRID的参数设置
	 */
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		// These options are put into params before the superclass call, so the model it builds
		// starts from them; paging is turned off here.
		params.put("pager", false);
		params.put("sortable", false);
		params.put("width", "100%");
		params.put("multiselect", true);
		params.put("expanded", true);
		params = super.getJqGridModel(params);
		return params;
	}	
	@Override
	public void initial() throws BfpException {
		super.initial();
	}
}
