/*
 * Serves a sales history report for one company, an optional project, and a year and month.
 * queryDataList sends only the condition map to the "findSaleHistoryReportList" service and
 * returns its "rows" list; paging is effectively off because the page size is Integer.MAX_VALUE.
 * getTableTitle builds four hidden key columns, two label columns, and then 13 columns for each of
 * three periods, "m", "y" and "s". The label of each period comes from the names array entry at
 * the same index. Company and project defaults can be preset through "companyCond" and
 * "projectCond" in the activity context.
 */
package org.evlaren.crm.sale.main;

import java.util.ArrayList;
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

/**
 * 历史销售
 *
 */
public class SaleHistoryReportMain extends ReportJqMain {

	
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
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
		// The current company's oid is the default, and a non-empty "companyCond" in the context
		// replaces it.
		condition.setDefalutValue(this.getCompany().getOid());
		condition.setAdvancedConditio(false);// 高级条件 
		
		String companyCond = (String)this.getBfpActivityContext().get("companyCond");
		if(StringUtils.isNotEmpty(companyCond)){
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
        // The project combo submits the project code; a non-empty "projectCond" becomes its
        // default.
        variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		
		condition.setAdvancedConditio(false);
		
		String projectCond = (String)this.getBfpActivityContext().get("projectCond");
		if(StringUtils.isNotEmpty(projectCond)){
			condition.setDefalutValue(projectCond);
		}
		
		conditionList.add(condition);
		
		
		
		condition = new ReportCondition();		
		condition.setProperty("year");
		condition.setLabel("年");			
		condition.setNullProperty(false);
		condition.setDataType((short) 6);
		// Year and month are both required and use the formats "yyyy" and "MM", each in its own
		// narrow field.
		condition.setFormat("yyyy");
		condition.setWidth(60);
		condition.setLabelWidth(30);
		condition.setAdvancedConditio(false);// 高级条件
		conditionList.add(condition);
		
		condition = new ReportCondition();		
		condition.setProperty("month");
		condition.setLabel("月");			
		condition.setNullProperty(false);
		condition.setDataType((short) 6);
		condition.setFormat("MM");
		condition.setWidth(52);
		condition.setLabelWidth(30);
		condition.setAdvancedConditio(false);// 高级条件
		conditionList.add(condition);
		
		
		
		
		
		return conditionList;
	}
	
	
	
	/**
	 * The first four columns are hidden and carry the row's oid, project, property type and plan
	 * oid; project name and property name are the visible labels.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();		
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		tt.setHidden(true);
		list.add(tt);
		
		tt = new ReportQueryTitle();		
		tt.setDisplay("project");
		tt.setName("project");
		tt.setHidden(true);
		list.add(tt);
		
		tt = new ReportQueryTitle();		
		tt.setDisplay("propertyType");
		tt.setName("propertyType");
		tt.setHidden(true);
		list.add(tt);
		
		tt = new ReportQueryTitle();		
		tt.setDisplay("planOid");
		tt.setName("planOid");
		tt.setHidden(true);
		list.add(tt);
		
		tt = new ReportQueryTitle();		
		tt.setName("projectName");
		tt.setDisplay("项目");
		tt.setWidth(120);
		list.add(tt);
		
		tt = new ReportQueryTitle();		
		tt.setName("propertyName");
		tt.setDisplay("业态");
		tt.setWidth(80);
		list.add(tt);
		
		// Each code is paired by index with a period label; 3 periods times 13 columns plus the 6
		// leading columns gives 45 columns.
		String[] codes = new String[]{"m","y","s"};
		String[] names = new String[]{"本月","本年(1至本月)","累计(至本月)"};
		for(int i=0;i<codes.length;i++){
			String code = codes[i];
			String name = names[i];
			tt = new ReportQueryTitle();		
			// The name joins the two count fields with "+"; for code "m" it is
			// "m_rg_cnt+m_qy_cnt".
			tt.setName(code+"_rg_cnt"+"+"+code+"_qy_cnt");
			tt.setDisplay("总数量");
			tt.setGroupText2("数量(套)");
			// The second-level header spans 3 columns (total, subscribed-not-signed, signed), and
			// the third-level header spans all 13 columns of the period.
			tt.setGroupNumber2(3);
			tt.setGroupText3(name);
			tt.setGroupNumber3(13);
			tt.setFormat("#,###");
			tt.setWidth(80);
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setName(code+"_rg_cnt");
			tt.setDisplay("认购未签约");
			tt.setWidth(80);
			tt.setFormat("#,###");
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setName(code+"_qy_cnt");
			tt.setDisplay("签约");
			tt.setWidth(80);
			tt.setFormat("#,###");
			list.add(tt);
			
			
			
			tt = new ReportQueryTitle();		
			tt.setName(code+"_rg_amount"+"+"+code+"_qy_amount");
			tt.setDisplay("销售总额");
			tt.setGroupText2("销售额");
			// This header spans 5 columns: total, the two parts, the target and the completion
			// rate.
			tt.setGroupNumber2(5);
			tt.setFormat("#0.00");
			tt.setWidth(120);
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setName(code+"_rg_amount");
			tt.setDisplay("认购未签约");
			tt.setFormat("#0.00");
			tt.setWidth(120);
			list.add(tt);
			
			
			tt = new ReportQueryTitle();
			tt.setName(code+"_qy_amount");
			tt.setDisplay("签约");
			tt.setFormat("#0.00");
			tt.setWidth(120);
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setName(code+"_mb_amount");
			tt.setDisplay("销售目标");
			tt.setFormat("#0.00");
			// For the cumulative period "s", the target and rate columns get width 0, while the
			// other periods get 100.
			tt.setWidth("s".equals(code)?0:100);
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setName(code+"_mb_rate");
			tt.setDisplay("销售完成率%");
			// Rate columns have no number format and are only right-aligned.
			tt.setAlign("right");
			tt.setWidth("s".equals(code)?0:100);
			list.add(tt);
			
			
			
			
			
			tt = new ReportQueryTitle();		
			tt.setName(code+"_rg_hk"+"+"+code+"_qy_hk");
			tt.setDisplay("回款总额");
			// The collection group also spans 5 columns, laid out the same way as the sales-amount
			// group.
			tt.setGroupText2("回款额");
			tt.setGroupNumber2(5);
			tt.setFormat("#0.00");
			tt.setWidth(120);
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setName(code+"_rg_hk");
			tt.setDisplay("认购未签约回款");
			tt.setFormat("#0.00");
			tt.setWidth(120);
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setName(code+"_qy_hk");
			tt.setDisplay("已签约回款");
			tt.setFormat("#0.00");
			tt.setWidth(120);
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setName(code+"_mb_hk");
			tt.setDisplay("回款目标");
			tt.setFormat("#0.00");
			tt.setWidth("s".equals(code)?0:100);
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setName(code+"_hk_rate");
			tt.setDisplay("回款完成率%");
			tt.setAlign("right");
			tt.setWidth("s".equals(code)?0:100);
			list.add(tt);
		}
		
		return list;
	}
	
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		Map cond = toParameterMap(queryDataList);
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(cond,Map.class));
		
		Map rs = (Map)InvokeCtrlService("findSaleHistoryReportList", paramList);

		// Reads the "rows" entry directly from the service result.
		List lists = (List)rs.get("rows");
		return lists;
	}
	public int getPageSize(){
		// Integer.MAX_VALUE puts all rows on one page, and the service is given no paging
		// parameters.
		return Integer.MAX_VALUE;
	}
	@Override
	public JSONObject getJqGridModel() throws BfpException {
		return super.getJqGridModel();
	}
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		JSONObject setting = super.getJqGridModel(params);
		// Turns off multiselect and shows row numbers and the footer row.
		setting.put("multiselect", false);
		setting.put("rownumbers", true);
		
		setting.put("footer", true);
		return setting;
	}

	@Override
	public void exportGrid() throws BfpException {
		super.exportGrid();
	}
	
	
	
}
