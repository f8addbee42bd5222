/*
 * Drives a paged material receipt check report, with one grid row per receipt and its amount. It
 * defines the filter form: company, project, a voucher date range that defaults to the current
 * month, and text filters for parties, contracts and receipt number. It also defines the grid
 * columns. queryDataList sends the filter map and paging values to the controller service
 * findSupplyMaterialsCheckReport, then updates the shared pager from the returned total and
 * returns the rows. setQeruySchemeParam narrows the project prompt to the selected company before
 * the base processing runs.
 */
package org.evlaren.costmanagement.supplymanagement.main;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.web.utils.Page;

public class SupplyMaterialsCheckReportMain extends ReportJqMain {

	/**
	 * When the prompt component is project and a company is given, this puts a where fragment in
	 * the activity context under promptParamCustomWhere. The fragment limits projects to that
	 * company with marketing=1. The fragment is stored before the base call.
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		String component = getParameter("component");
		if ("project".equals(component)){ 
			String company = getParameter("company");
			// Quotes in the company value are doubled to keep it inside the literal, e.g. a'b
			// becomes a''b. An empty company leaves the prompt unfiltered.
			if(!StringUtils.isEmpty(company))
				getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder(" and ProjectVO.marketing=1 and ProjectVO.company.oid='").append(company.replace("'", "''")).append("' ").toString());
		}
		super.setQeruySchemeParam();
	}

	/**
	 * Builds a fresh list per call, in form order. Company is the only condition with
	 * setNullProperty(false), and it stores oid while project stores code.
	 */
	public List<ReportCondition> getConditionList() {
List<ReportCondition> conditionList=new ArrayList<ReportCondition>();
		ReportCondition condition=null;
		
		condition=new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		RelativeVariable variable=new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		//项目属性
		condition=new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		condition.setMulti(true);
		variable=new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaSaleQuerty");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		
		// The default start date is the first day of the current month, formatted yyyy-MM-dd to
		// match the condition's declared format.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        //加减去月份
        c.add(Calendar.MONTH, 0);
        c.set(Calendar.DAY_OF_MONTH, 1);//设置为1号,
        String first = format.format(c.getTime());//获得本月第一天
        
		condition=new ReportCondition();
		condition.setProperty("voucherDate_GTE");
		condition.setLabel("起始于");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setDefalutValue(first);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		 // The default end date is the month's actual last day: in a 30-day month the day becomes
		 // 30, and in a leap-year February it becomes 29.
		 Calendar c1 = Calendar.getInstance();
		 c1.set(Calendar.DAY_OF_MONTH, c1.getActualMaximum(Calendar.DAY_OF_MONTH));
		 String last = format.format(c1.getTime());
		 
		condition=new ReportCondition();
		condition.setProperty("voucherDate_LTE");
		condition.setLabel("至");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setDefalutValue(last);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		// 施工单位
		condition = new ReportCondition();
		// The five remaining conditions use data type 2 and set no query schema. Their property
		// names equal the grid column names in getTableTitle.
		condition.setProperty("construction");
		condition.setLabel("施工单位");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		RelativeVariable v = new RelativeVariable();
		v.setCombox(false);
		conditionList.add(condition);
		
		// 施工合同
		condition = new ReportCondition();
		condition.setProperty("conVoucherid");
		condition.setLabel("施工合同");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		v = new RelativeVariable();
		v.setCombox(false);
		conditionList.add(condition);
		
		// 供应商
		condition = new ReportCondition();
		condition.setProperty("supplyContract");
		condition.setLabel("供应商");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		v = new RelativeVariable();
		v.setCombox(false);
		conditionList.add(condition);
		
		// 材料合同
		condition = new ReportCondition();
		condition.setProperty("supplyConVoucherid");
		condition.setLabel("材料合同");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		v = new RelativeVariable();
		v.setCombox(false);
		conditionList.add(condition);
		
		// 验收单号
		condition = new ReportCondition();
		condition.setProperty("voucherId");
		condition.setLabel("验收单号");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		v = new RelativeVariable();
		v.setCombox(false);
		conditionList.add(condition);

		return conditionList;
	}

	/**
	 * The list order is the grid column order. The first three columns are hidden row ids, and the
	 * visible columns start with construction unit and project, ahead of the index column.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list=new ArrayList<>();
		ReportQueryTitle tt=null;
		
		//查询结果id
		tt=new ReportQueryTitle();
		tt.setDisplay("primary_oid");
		tt.setName("moid");
		tt.setHidden(true);
		list.add(tt);
		
		tt=new ReportQueryTitle();
		tt.setDisplay("constructionId");
		tt.setName("constructionId");
		tt.setHidden(true);
		list.add(tt);
		
		tt=new ReportQueryTitle();
		tt.setDisplay("supplyContractId");
		tt.setName("supplyContractId");
		tt.setHidden(true);
		list.add(tt);
		
		tt=new ReportQueryTitle();
		tt.setDisplay("施工单位");
		tt.setName("construction");
		tt.setWidth(200);
		list.add(tt);
		
		tt=new ReportQueryTitle();
		tt.setDisplay("项目");
		tt.setName("project");
		tt.setWidth(150);
		list.add(tt);
		
		tt=new ReportQueryTitle();
		tt.setDisplay("施工合同");
		tt.setName("conVoucherid");
		tt.setWidth(150);
		list.add(tt);
		
		tt=new ReportQueryTitle();
		tt.setDisplay("序号");
		tt.setName("index");
		tt.setWidth(60);
		tt.setAlign("center");
		list.add(tt);
		
		tt=new ReportQueryTitle();
		tt.setDisplay("验收单号");
		tt.setName("voucherId");
		tt.setWidth(150);
		list.add(tt);
		
		
		tt=new ReportQueryTitle();
		tt.setDisplay("验收日期");
		tt.setName("checkDate");
		tt.setWidth(150);
		list.add(tt);
		
		tt=new ReportQueryTitle();
		tt.setDisplay("供应商");
		tt.setName("supplyContract");
		tt.setWidth(200);
		list.add(tt);
		
		tt=new ReportQueryTitle();
		tt.setDisplay("材料合同");
		tt.setName("supplyConVoucherid");
		tt.setWidth(150);
		list.add(tt);
		
		
		// Amount is the only numeric column, right-aligned with the ##,###.00 pattern.
		tt=new ReportQueryTitle();
		tt.setDisplay("供货金额");
		tt.setName("checkPrice");
		tt.setWidth(120);
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		list.add(tt);
		
		
		return list;
	}

	/**
	 * Arguments are positional: the condition map, the constant 1, the pager's page size and its
	 * current page, in that order with their declared types.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList)
			throws BfpException {
		
		Page page=getPager();
		Map<String,String> Conds=toParameterMap(queryDataList);
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(Conds, Map.class));
		paramList.add(new ServiceParam(1, int.class));
		paramList.add(new ServiceParam(page.getPageSize(), int.class));
		paramList.add(new ServiceParam(page.getCurrentPage(), int.class));
		Map rs=null;
		rs = (Map) InvokeCtrlService("findSupplyMaterialsCheckReport", paramList);

		
		// When the currentPage request parameter is present, it overrides the pager's current page
		// after the service call. A non-numeric value makes Integer.parseInt throw
		// NumberFormatException.
		if(!StringUtils.isEmpty(getParameter("currentPage"))){
			page.setCurrentPage(Integer.parseInt(getParameter("currentPage")));		
		}
			
		
		// The total defaults to 0 when the result or its totalNumber entry is null, and a
		// non-Integer value fails the cast. autoCalculate runs after setTotalNumber.
		int totalNumber=rs!=null && rs.get("totalNumber")!=null?(Integer)rs.get("totalNumber"):0;
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		
		// A null service result yields null, not an empty list.
		List list = rs==null? null:(List) rs.get("rows");
		
		return list;
	}
	
	/**
	 * Keeps the base grid settings but forces footer and pager on and multiselect off.
	 */
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		JSONObject setting = super.getJqGridModel(params);
		setting.put("footer", true);
		setting.put("pager", true);
		setting.put("multiselect", false);
		return setting;
	}
	
	public int getPageSize(){
		return Integer.MAX_VALUE;
	}
	
	@Override
	protected List initComboboxDatas(String property, MQueryScheme mQueryScheme) throws BfpException {
		return super.initComboboxDatas(property, mQueryScheme);
	}
	
	
}
