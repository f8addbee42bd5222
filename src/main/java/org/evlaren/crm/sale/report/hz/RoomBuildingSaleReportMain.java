/*
 * Defines a building sales statistics report: its query conditions (company, project, and a
 * multi-select property type), its flat column list, and row fetching. queryDataList packs the
 * non-empty condition values and paging into one map and calls the controller service
 * "findRoomBuildingSaleReport". It returns that result's "rows" entry, and getJqGridModel adjusts
 * the base grid settings.
 */
package org.evlaren.crm.sale.report.hz;

import java.util.ArrayList;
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

/**
 * 楼栋销售统计报表
 */
public class RoomBuildingSaleReportMain extends ReportJqMain {

	@Override
	public List<ReportCondition> getConditionList() {
		// Conditions are returned in this order: company, project, property type. Their property
		// names become the keys sent to the service.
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
		// Defaults to the current company's oid, overridden just below by a non-empty
		// "companyCond" from the activity context.
		condition.setDefalutValue(getCompany().getOid());
		condition.setAdvancedConditio(false);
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
		// The project gets a default only when "projectCond" in the activity context is non-empty.
		String projectCond = (String) getBfpActivityContext().get("projectCond");
		if(StringUtils.isNotEmpty(projectCond)) {
			condition.setDefalutValue(projectCond);
		}
		conditionList.add(condition);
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
		// Property type is the only condition in this report that allows multiple selections.
		variable.setMulti(true);
		condition.setRelativeComp(variable);
		// A fixed default value is always applied here, whatever the activity context holds.
		condition.setDefalutValue("BFPID000000M4400QN");
		// None of this report's conditions is marked advanced.
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		return conditionList;
	}
	@Override
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		tt.setHidden(true);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("业态");
		tt.setName("propertyType");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("楼栋");
		tt.setName("building");
		tt.setWidth(100);
		list.add(tt);
		// Parallel arrays pair each label with a column prefix, and "Cnt" is appended: i=0 gives
		// totalCnt. These count columns use a format with no decimals.
		String[] tabs = new String[]{"总套数","推出套数","销售套数","已交首付套数"};
		String[] tabcs = new String[]{"total","push","sale","firstPay"};
		for (int i = 0; i < tabs.length; i++) {
			tt = new ReportQueryTitle();
			tt.setDisplay(tabs[i]);
			tt.setName(tabcs[i]+"Cnt");
			tt.setFormat("##,###");
			tt.setWidth(100);
			list.add(tt);
		}
		
		// Seven parallel label and name pairs, with names used as they stand. These columns show
		// two decimals and are wider (120) than the count columns.
		String[] tabs1 = new String[]{"销售面积(㎡)","销售额(万)","综合平均价(万/㎡)","销售回款(万)","付款比例(%)","应收款(万)","认购未签约回款(万)"};
		String[] tabcs1 = new String[]{"saleArea","saleAmount","price","salePayAmount","payRate","shouldAmount","unSalePayAmount"};
		for (int i = 0; i < tabs1.length; i++) {
			tt = new ReportQueryTitle();
			tt.setDisplay(tabs1[i]);
			tt.setName(tabcs1[i]);
			tt.setFormat("##,###.00");
			tt.setWidth(120);
			list.add(tt);
		}
		return list;
	}
	
	@Override
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		// Collects only non-null, non-empty condition values keyed by property, so a later
		// duplicate property overwrites an earlier one.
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

		map.put("page", String.valueOf(page.getCurrentPage()));
		map.put("pageSize", String.valueOf(page.getPageSize()));
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(map,Map.class));
		// A null result yields a null list. Otherwise "rows" is cast to List and throws
		// ClassCastException if it is another type.
		Map rs = (Map)InvokeCtrlService("findRoomBuildingSaleReport",paramList);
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
		// Takes the base grid model, then turns off multi-select and row numbers and turns on the
		// footer row.
		JSONObject setting = super.getJqGridModel(params);
		setting.put("multiselect", false);
		setting.put("rownumbers", false);
		setting.put("footer", true);
		return setting;
	}
}
