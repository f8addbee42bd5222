/*
 * Defines a sales plan execution report: the query form's conditions, the grouped column headers,
 * and how rows are fetched. Conditions are built in getConditionList, and their entered values
 * come back to queryDataList as ReportQueryData. There they are packed, with paging, into one map
 * and sent to the controller service "findProjectSalePlanExceReport", whose "rows" entry becomes
 * the grid data. setQeruySchemeParam narrows the sales group prompt to the chosen project, and
 * getJqGridModel adjusts the base grid settings.
 */
package org.evlaren.crm.sale.report.hz;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.web.utils.Page;

public class ProjectSalePlanExceReportMain extends ReportJqMain {

	/**
	 * 设置查询条件
	 */
	@Override
	public List<ReportCondition> getConditionList() {
		// Conditions are returned in this order: company, project, start month, end month, sales
		// group. Each property name becomes a key in the map built by queryDataList whenever the
		// user enters a value for it.
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		// 公司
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
		// The default is the current company's oid, replaced just below when the activity context
		// holds a non-empty "companyCond".
		condition.setDefalutValue(getCompany().getOid());
		condition.setAdvancedConditio(false);
		// The context value is cast to String, so a non-String value here throws
		// ClassCastException.
		String companyCond = (String) getBfpActivityContext().get("companyCond");
		if(StringUtils.isNotEmpty(companyCond)) {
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
		// The project has no default unless "projectCond" in the activity context is non-empty.
		String projectCond = (String) getBfpActivityContext().get("projectCond");
		if(StringUtils.isNotEmpty(projectCond)) {
			condition.setDefalutValue(projectCond);
		}
		conditionList.add(condition);
		
		// The month is computed once so that start and end both default to the same current month,
		// formatted as yyyy-MM.
		String now = new SimpleDateFormat("yyyy-MM").format(new Date());
		//开始日期
		condition = new ReportCondition();
		condition.setProperty("startDate");
		condition.setLabel("查询年月");
		// The month conditions pass true, unlike company and project, which pass false.
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM");
		condition.setAdvancedConditio(false); 
		condition.setDefalutValue(now);
		conditionList.add(condition);
		condition = new ReportCondition();
		condition.setProperty("endDate");
		condition.setLabel("至");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM");
		condition.setAdvancedConditio(false); 
		condition.setDefalutValue(now);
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
		// Sales group is the only condition in this report marked advanced.
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		return conditionList;
	}
	
	@Override
	public void setQeruySchemeParam() throws BfpException {
		// Only a request for the "salegroup" prompt component gets a project filter; every other
		// component goes straight to the base method.
		String component = this.getParameter("component");
		if("salegroup".equals(component)){
			String project = getParameter("project");
			// With a null or empty project no filter is added, so the prompt offers all sales
			// groups. With one, it offers groups of that project plus groups with no project.
			if(!StringUtils.isEmpty(project)){
				// 单引号转义，避免拼接条件被注入
				getBfpActivityContext().put("promptParamCustomWhere", " and (SaleGroupVO.project.oid='"+project.replace("'", "''")+"' or SaleGroupVO.project.oid is null)");
			}
		}
		// This runs after the context entry is put, so the entry is already present when the base
		// class handles the prompt.
		super.setQeruySchemeParam();
	}
	
	
	@Override
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		// A hidden oid column comes first and carries the row key.
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		tt.setHidden(true);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("项目");
		tt.setName("projectName");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("业务组");
		tt.setName("saleGroupName");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("置业顾问");
		tt.setName("saleName");
		tt.setWidth(100);
		list.add(tt);
		
		// tabs and tabcs are parallel arrays, with index i pairing a header label with a column
		// prefix. For example, i=0 yields xs_amount_plan, xs_amount_finish and xs_amount_rate
		// under the group header 销售金额. Group number 3 is set only on the first column, to span
		// these three.
		String[] tabs = new String[]{"销售金额","回款金额","销售面积","销售套数"};
		String[] tabcs = new String[]{"xs_amount","hk_amount","xs_area","xs_cnt"};
		for (int i = 0; i < tabs.length; i++) {
			tt = new ReportQueryTitle();
			tt.setDisplay("计划");
			tt.setName(tabcs[i] + "_plan");
			tt.setGroupNumber2(3);
			tt.setGroupText2(tabs[i]);
			tt.setWidth(80);
			tt.setFormat("##,###.00");
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay("实际");
			tt.setName(tabcs[i] + "_finish");
			tt.setFormat("##,###.00");
			tt.setWidth(80);
			list.add(tt);

			tt = new ReportQueryTitle();
			tt.setDisplay("完成率%");
			tt.setName(tabcs[i] + "_rate");
			tt.setFormat("##,###.00");
			tt.setWidth(80);
			list.add(tt);
		}
		
		// Same pattern with two columns per group: i=0 yields rg_cnt and rg_amount under 认购.
		String[] tab1s = new String[]{"认购", "签约"};
		String[] tabc1s = new String[]{"rg", "qy"};
		for (int i = 0; i < tab1s.length; i++) {
			tt = new ReportQueryTitle();
			tt.setDisplay("套数");
			tt.setName(tabc1s[i] + "_cnt");
			tt.setGroupNumber2(2);
			tt.setGroupText2(tab1s[i]);
			tt.setWidth(80);
			tt.setFormat("##,###.00");
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay("金额");
			tt.setName(tabc1s[i] + "_amount");
			tt.setFormat("##,###.00");
			tt.setWidth(80);
			list.add(tt);
		}
		
		tt = new ReportQueryTitle();
		tt.setDisplay("退认购套数");
		tt.setName("tf_rg_cnt");
		// Group number 4 on the first column spans the four refund columns, tf_rg_cnt through
		// tf_qy_amount, under 退房.
		tt.setGroupNumber2(4);
		tt.setGroupText2("退房");
		tt.setWidth(80);
		tt.setFormat("##,###.00");
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("金额");
		tt.setName("tf_rg_amount");
		tt.setFormat("##,###.00");
		tt.setWidth(80);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("退签约套数");
		tt.setName("tf_qy_cnt");
		tt.setWidth(80);
		tt.setFormat("##,###.00");
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("金额");
		tt.setName("tf_qy_amount");
		tt.setFormat("##,###.00");
		tt.setWidth(80);
		list.add(tt);
		return list;
	}


	@Override
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		// Only non-null, non-empty query values are put into the map, keyed by property, so blank
		// fields send no key at all. A repeated property overwrites the earlier value.
		Map map = new HashMap<String,Object>();
		Page page = this.getPager();
		if(queryDataList != null){
			Iterator<ReportQueryData> it = queryDataList.iterator();
			while (it.hasNext()) {
				ReportQueryData qd = it.next();
				if(qd.getQueryValue() != null && !"".equals(qd.getQueryValue()))
					map.put(qd.getProperty(), qd.getQueryValue());
			}
		}

		// Paging values are passed as strings alongside the conditions in the same map.
		map.put("page", String.valueOf(page.getCurrentPage()));
		map.put("pageSize", String.valueOf(page.getPageSize()));
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(map,Map.class));
		// A null service result yields a null list. Otherwise the "rows" entry is cast to List,
		// and any other type throws ClassCastException.
		Map rs = (Map)InvokeCtrlService("findProjectSalePlanExceReport",paramList);
		List list =  rs == null ? null : (List)rs.get("rows");
		return list;
	}
	
	@Override
	public int getPageSize() {
		// Fixed page size of 1000 rows.
		return 1000;
	}
	
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		// Starts from the base grid model and overrides three flags: no multi-select, no
		// row-number column, and a footer row.
		JSONObject setting = super.getJqGridModel(params);
		setting.put("multiselect", false);
		setting.put("rownumbers", false);
		setting.put("footer", true);
		return setting;
	}
}
