/*
 * Serves a project value analysis report. getConditionList builds the filter bar and getTableTitle
 * builds the grid columns. queryDataList turns the submitted filters into a property-to-value map,
 * reshapes the project phase and month values, and passes nine parameters to the
 * "findProjectValueAnalysis" control service. It then copies that service's "totalNumber" into the
 * pager and returns its "rows". changeCompany switches the current company from the initial data,
 * and setQeruySchemeParam narrows the "subject" prompt by level before deferring to the
 * superclass.
 */
package org.evlaren.newoperationmanagement.newoperationdata.main;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.utils.Page;

public class ProjectValueAnalysisMain extends ReportJqMain {
	
	public ProjectValueAnalysisMain() {

	}

	/**
	 * Only acts when a "company" parameter is present, initialData exists and an entry of its
	 * "company" list has that oid. Only then are the company switched and "returnValue" true added
	 * to the init data; in every other case nothing changes.
	 */
	public void changeCompany() throws BfpException {
		setUiEvent(true);
		String companyoid = getParameter("company");
		if (!StringUtils.isEmpty(companyoid)) {
			Map initialdata = (Map)this.getBfpActivityContext().get("initialData");
			if (initialdata != null ) {
				List list = (List)initialdata.get("company");
				// The oid is placed inside a single-quoted expression, so backslashes are escaped
				// before quotes; the reverse order would double the backslashes just added for the
				// quotes. Example: a'b becomes a\'b.
				CompanyVO company = (CompanyVO) CollectionUtils.fetchFirst(list, "oid.equals('"+companyoid.replace("\\", "\\\\").replace("'", "\\'")+"')");
				if (company != null) {
					setCompany(company);
					addInitData("returnValue", true);
				}
			}
		}
	}
	
    public List<ReportCondition> getConditionList() {
    	List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		condition = new ReportCondition();
		condition.setProperty("statiscalDimension"); // 要查询的字段
		condition.setLabel("统计维度");
		StringBuffer sb = new StringBuffer();
		// Option values 1 to 4 are the statiscalDimension codes read by queryDataList; 1 (company)
		// and 3 (project) cause the month filter to be dropped there.
		sb.append("<select name ='statiscalDimension'  class='sel' style='width:120px;'>").append("<option selected value='1'>公司</option>").append("<option value='2'>公司分月度</option>").append("<option value='3'>项目</option>").append("<option value='4'>项目分月度</option>");
		sb.append("</select>");
	    condition.setComp(sb.toString()); 
		condition.setAdvancedConditio(false);  // 默认可见
		conditionList.add(condition);
		
		condition = new ReportCondition();
	    condition.setProperty("company"); // 要查询的字段
	    condition.setLabel("公司");
	    condition.setNullProperty(true);
	    condition.setDataType((short) 7);
	    RelativeVariable variable = new RelativeVariable();  //引用参照声明
	    variable.setCombox(true);      //改成下拉框  默认为false
	    variable.setQuerySchema("CompanyPrompt");
	    variable.setDisplayProperty("name");
	    variable.setHiddenProperty("oid");
	    condition.setRelativeComp(variable);
	    // Company, project, project phase and project type all take the current company's oid as
	    // their default value, so getCompany() must not return null when the conditions are built.
	    condition.setDefalutValue(this.getCompany().getOid());
	    condition.setAdvancedConditio(false);  // 默认可见
	    conditionList.add(condition);
	    
	    condition = new ReportCondition();
	    condition.setProperty("project"); // 项目
	    condition.setLabel("项目");
	    condition.setNullProperty(true);
	    condition.setDataType((short) 7);
	    variable = new RelativeVariable();  //引用参照声明
	    variable.setCombox(true);      //改成下拉框  默认为false
	    variable.setQuerySchema("ProjectValiaQ");
	    variable.setDisplayProperty("name");
	    variable.setHiddenProperty("oid");
	    condition.setRelativeComp(variable);
	    condition.setDefalutValue(this.getCompany().getOid());
	    condition.setAdvancedConditio(false);  // 默认可见
	    conditionList.add(condition);
	    
	    condition = new ReportCondition();
		condition.setProperty("year"); // 要查询的字段
		condition.setLabel("年度");
		condition.setAddWidth(true);
		// Year is the only condition here explicitly given setNullProperty(false); every other
		// condition that sets it uses true.
		condition.setNullProperty(false);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy");
		condition.setWidth(70);
		condition.setLabelWidth(60);
		conditionList.add(condition);
		
	    condition = new ReportCondition();
		condition.setProperty("month"); // 要查询的字段
		// Empty label and zero label width so the month field shows no caption of its own beside
		// the year field.
		condition.setLabel("");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("MM");
		condition.setWidth(60);
		condition.setLabelWidth(0);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("projectPhase"); // 要查询的字段
		condition.setLabel("项目阶段");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();  //引用参照声明
		variable.setCombox(true);      //改成下拉框  默认为false
		// Project phase is a multi-select, which is why queryDataList receives it as
		// comma-separated oids and requotes it.
		variable.setMulti(true);
		variable.setQuerySchema("ProjectPhaseQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		condition.setDefalutValue(this.getCompany().getOid());
		// Project phase and project type are the two conditions marked advanced; the others are
		// set false.
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("projectType"); // 项目分类
	    condition.setLabel("项目分类");
	    condition.setNullProperty(true);
	    condition.setDataType((short) 7);
	    variable = new RelativeVariable();  //引用参照声明
	    variable.setCombox(true);      //改成下拉框  默认为false
	    variable.setQuerySchema("ProjectTypeQuery");
	    variable.setDisplayProperty("name");
	    variable.setHiddenProperty("oid");
	    condition.setRelativeComp(variable);
	    condition.setDefalutValue(this.getCompany().getOid());
	    condition.setAdvancedConditio(true);
	    conditionList.add(condition);
		return conditionList;
	}
	
	/**
	 * Four descriptive columns come first, then seventeen numeric columns that all share width 120
	 * and format ##,###.00. Each pair of names and codes arrays is read by the same index, so both
	 * arrays of a pair must keep the same length and order. Two columns are both labelled "合计" but
	 * read different codes, openNotSale and contract.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		String[] names = {"公司", "项目", "年度", "月度"};
		String[] codes = {"companyName", "projectName", "yearValue", "monthValue"};
		Integer[] widths = {150, 150, 40, 40};
		for (int i = 0; i < names.length; i ++) {
			tt = new ReportQueryTitle();
			tt.setDisplay(names[i]);
			tt.setName(codes[i]);
			tt.setWidth(widths[i]);
			list.add(tt);
		}
		String[] names1 = {"总货值(㎡)", "货值储备(㎡)", "未达预售条件(㎡)", "未取预售证(㎡)", "未开盘(㎡)", "合计", "未竣工", "已竣工(存货)", "认购(㎡)", "合计", "未竣工", "竣工未交付", "已交付", "积存期≤0.5年", "0.5年<积存期≤1年", "1年<积存期≤1.5年", "积存期>1.5年"};
		String[] codes1 = {"totalValue", "backupValue", "startedNotPresale", "noPresaleID", "noOpening", "openNotSale", "openUnSaleUnComplete", "openUnSaleComplete", "subscribe", "contract", "contractUnComplete", "contractConsign", "contractConsigned", "storeDateLessHalfYear", "storeDateLessOneYear", "storeDateLessOneHalfYear", "storeDateMoreOneHalfYear"};
		for (int i = 0; i < names1.length; i ++) {
			tt = new ReportQueryTitle();
			tt.setDisplay(names1[i]);
			tt.setName(codes1[i]);
			tt.setWidth(120);
			tt.setFormat("##,###.00");
			list.add(tt);
		}
		return list;
	}
	
	  /**
	   * Entries whose query value is null or the empty string are skipped, and other values are
	   * stored via toString(). When a property repeats, the later entry overwrites the earlier
	   * one. A null list yields an empty map.
	   */
	  public Map<String, String> toParameterMap(List<ReportQueryData> queryDataList) {
		    Map<String, String> m = new HashMap<String, String>();
		    if (queryDataList != null) {
			    	for (Iterator it = queryDataList.iterator(); it.hasNext(); ) {
			    		ReportQueryData qd = (ReportQueryData) it.next();
				    	if((qd.getQueryValue() != null) && (!"".equals(qd.getQueryValue()))) {
				    		m.put(qd.getProperty(), qd.getQueryValue().toString());
				    	}
			    	}
			    	return m;
		    }
		    return m;
		 }
	  
    public List queryDataList(List<ReportQueryData> queryDataList) throws  BfpException {
    	Map<String, String> conds = toParameterMap(queryDataList);
    	String statiscalDimension = conds.get("statiscalDimension");
    	String company = conds.get("company");
    	String year = conds.get("year");
    	String month = conds.get("month");
    	String project = conds.get("project");
    	String projectPhase = conds.get("projectPhase");
    	String projectType = conds.get("projectType");
    	
    	Page page = this.getPager();
    	// Example: "a,b" becomes "'a','b'". Each oid gets any single quote doubled and is wrapped
    	// in quotes, and the trailing comma is cut off.
    	if(!StringUtils.isEmpty(projectPhase)){
    		// 将逗号分隔的oid转换为带引号的列表
    		String projectPhaseOids = "";
    		String[] oids = projectPhase.split(",");
    		for(String oid : oids){
    			projectPhaseOids += ("'" + oid.replace("'", "''") + "',");
    		}
    		if(!"".equals(projectPhaseOids)){
    			projectPhase = projectPhaseOids.substring(0, projectPhaseOids.length()-1);
    		}
    	}
		// Month is kept only for the per-month dimensions 2 and 4. For 1 and 3 it becomes "", so a
		// chosen month has no effect there.
		month = (statiscalDimension.equals("1") || statiscalDimension.equals("3") ? "" : month);
    	// The parameter order must follow the service's signature: company, year, month, project,
    	// phase, type, dimension, then page size and current page.
    	List paramList = new ArrayList();
		paramList.add(new ServiceParam(company, String.class));
		paramList.add(new ServiceParam(year, String.class));
		paramList.add(new ServiceParam(month, String.class));
		paramList.add(new ServiceParam(project, String.class));
		paramList.add(new ServiceParam(projectPhase, String.class));
		paramList.add(new ServiceParam(projectType, String.class));
		paramList.add(new ServiceParam(statiscalDimension, String.class));
		paramList.add(new ServiceParam(page.getPageSize(), int.class));
		paramList.add(new ServiceParam(page.getCurrentPage(), int.class));
		// When the result is null or lacks "totalNumber", the pager total is still reset to 0 and
		// recalculated. The returned list is null when the result itself is null.
		Map rs =  (Map)this.InvokeCtrlService("findProjectValueAnalysis", paramList);
		int totalNumber = 0;
		if (rs != null && rs.get("totalNumber") != null) {
			totalNumber = (Integer) rs.get("totalNumber");	
		}
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		List list =rs == null ? null : (List) rs.get("rows") ;
		return list;
    }
    
	public void exportToExcel() throws BfpException {
		super.exportToExcel();
	}
	
	/**
	 * Extends the base grid setup: no checkbox column, a row-number column, and a footer row for
	 * totals.
	 */
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		JSONObject setting = super.getJqGridModel(params);
		setting.put("multiselect", false);
		setting.put("rownumbers", true);
		setting.put("footer", true);	//是否显示合计行
		return setting;
	}

	
	/**
	 * Page size is fixed at 100, and queryDataList passes the pager's page size to the service.
	 */
	public int getPageSize() {
		return 100;
	}
	
	/**
	 * For the "subject" prompt, levels 2, 3 and 4 filter budget items by struid length 4, 8, or
	 * 12-or-leaf, that is four characters per level, and always add enable = 1. Other levels, or
	 * another component, leave the context entry untouched; the superclass call runs afterwards in
	 * all cases.
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		String component = this.getParameter("component");
 		if("subject".equals(component)){
	 	    String subjectLevel = this.getParameter("subjectLevel");
	 	    if(!StringUtils.isEmpty(subjectLevel)){
	 	    	if(subjectLevel.equals("2")){
	 	    		this.getBfpActivityContext().put("promptParamCustomWhere", " and length(BudgetItemsVO.struid)=4 and BudgetItemsVO.enable = 1");
		 	    }else if(subjectLevel.equals("3")){
		 	    	this.getBfpActivityContext().put("promptParamCustomWhere", " and length(BudgetItemsVO.struid)=8 and BudgetItemsVO.enable = 1");
		 	    }else if(subjectLevel.equals("4")){
		 	    	this.getBfpActivityContext().put("promptParamCustomWhere", " and (length(BudgetItemsVO.struid)=12 or BudgetItemsVO.leaf = 1) and BudgetItemsVO.enable = 1");
		 	    }
	 	    }
    	}
		super.setQeruySchemeParam();
	}
	
}
