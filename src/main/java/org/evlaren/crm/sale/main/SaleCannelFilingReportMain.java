/*
 * Serves a paged grid report of sale channel filings. getConditionList offers company, project,
 * filing, customer and phone filters, and queryDataList passes them, with the pager's size and
 * current page, to the "findSaleCannelFilingReportPage" control service. The result map is stored
 * in the activity context under "saleCannelFilingList". getTableTitle first runs queryData and
 * then reads that map, so columns appear only after a query has stored a result holding "orgMap".
 * When the project prompt is being set up, the prompt is narrowed to the company passed in the
 * request instead of using the base query scheme.
 */
package org.evlaren.crm.sale.main;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.Page;

public class SaleCannelFilingReportMain extends ReportJqMain{


	
	
	
	@Override
	public void setQeruySchemeParam() throws BfpException {

		setUiEvent(true);
		
		String component = this.getParameter("component");
		// Only the "project" component gets the company filter; with no company parameter it gets
		// no custom where clause at all, and every other component falls through to the base
		// setup.
		if ("project".equals(component)) {
			String company = getParameter("company");
			if(!StringUtils.isEmpty(company)) {
				// single quotes are doubled so the value stays inside the HQL literal
				getBfpActivityContext().put("promptParamCustomWhere",
						"and ProjectVO.company.oid ='" + company.replace("'", "''") + "'");
			}
		}else {
			super.setQeruySchemeParam();
		}
		
		// The return flag is set on both branches, even when no filter was added.
		this.addInitData("returnValue", "true");
	}
	
	
	
	/**
	 * Overrides the base page size with a fixed 100.
	 */
	public int getPageSize(){
		return 100;
	}
	
	@Override
	public List getActionList() {
		List actionList = super.getActionList();
		
		for(int i=0;i<actionList.size();i++){
			MActivityAction action = (MActivityAction)actionList.get(i);
			
			// Actions whose code is "exportToExcel" are taken out, so the grid offers no Excel
			// export.
			if("exportToExcel".equals(action.getMAction().getCode())){
				actionList.remove(action);
			}
		}
		return actionList;
	}
	
	//改变公司
	@Override
	public void changeCompany() throws BfpException{
		setUiEvent(true);
		// Looks the requested oid up in the "company" list of "initialData"; the current company
		// and the true return flag change only when initialData exists and an entry matches,
		// otherwise nothing is set.
		String companyoid = this.getParameter("company");	
		// the oid is embedded in a quoted expression, so quotes and backslashes are rejected
		if(!StringUtils.isEmpty(companyoid) && companyoid.indexOf('\'') < 0 && companyoid.indexOf('\\') < 0)
		{
			Map initialdata = (Map)this.getBfpActivityContext().get("initialData");
			if(initialdata!=null){
				List list = (List)initialdata.get("company");
				CompanyVO company = (CompanyVO)CollectionUtils.fetchFirst(list,"oid.equals('"+companyoid.replace("\\", "\\\\").replace("'", "\\'")+"')");
				if(company!=null){
					setCompany(company);
					addInitData("returnValue", true);
				}
			}
		}
	}
	
	
	/**
	 * The filters come in this order: a required company combo that submits oid, an optional
	 * project combo that submits code, and three optional text fields.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		RelativeVariable variable = new RelativeVariable();
		
		condition = new ReportCondition();	
		condition.setProperty("company");
		condition.setLabel("公司");	
		condition.setLabelWidth(50);
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		variable.setCombox(true);
        variable.setQuerySchema("CompanyPrompt");
        variable.setDisplayProperty("name");
        variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		// The default is the current company's oid, so getCompany() must not be null here.
		condition.setDefalutValue(this.getCompany().getOid());
		condition.setAdvancedConditio(false);// 高级条件
		
		conditionList.add(condition);
		
		
		
		
        condition = new ReportCondition();		
		condition.setProperty("project");
		condition.setLabel("项目");	
		condition.setLabelWidth(50);
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
        variable.setCombox(true);
        variable.setQuerySchema("ProjectValiaSaleQuerty");
        variable.setDisplayProperty("name");
        // Unlike company, the project combo submits the project's code rather than its oid.
        variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		
		conditionList.add(condition);
		
        condition = new ReportCondition();		
        condition.setProperty("filingId");
        condition.setLabel("报备");		
        condition.setLabelWidth(50);		
        condition.setNullProperty(true);
        condition.setDataType((short) 2);
		conditionList.add(condition);
		
        condition = new ReportCondition();		
        condition.setProperty("customerName");
        condition.setLabel("客户");	
        condition.setLabelWidth(50);
        condition.setNullProperty(true);
        condition.setDataType((short) 2);
		conditionList.add(condition);
		
        condition = new ReportCondition();		
        condition.setProperty("telphone");
        condition.setLabel("电话");	
        condition.setLabelWidth(50);
        condition.setNullProperty(true);
        condition.setDataType((short) 2);
		conditionList.add(condition);
		
		
		
		
                
		return conditionList;
	}
	
	
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		
		JSONObject setting = super.getJqGridModel(params);
		
		// Takes the base grid settings, turns the footer row off and adds row numbers.
		setting.put("footer", false);
		setting.put("rownumbers", true);
		
		return setting;
	}
	
	
	

	public List<ReportQueryTitle> getTableTitle() {
		
		
		try {
			// Runs the query first so "saleCannelFilingList" is in the context before the titles
			// are built.
			this.queryData();
		} catch (BfpException e) {
			// Wraps the checked exception because this method cannot declare BfpException.
			throw new RuntimeException(e.getMessage(), e);
		}
		// Null when nothing has stored the result in this request; the title builder then returns
		// an empty list.
		Map data = (Map)getBfpActivityContext().get("saleCannelFilingList");
		
		
		return (List<ReportQueryTitle>)getSaleCannelFilingListTableTitle(data);
	}
	@Override
	public void queryData() throws BfpException{
		// For the "getJqGridData" action the base query is skipped.
		if( !"getJqGridData".equals(getAction().getCode())) {
			super.queryData(); 
		}
	}
	
	public List<? extends TableTitle> getSaleCannelFilingListTableTitle(Map orgData) {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = null;
		
		// With no result map, or one without "orgMap", no columns are built; "orgMap" is only
		// tested for presence and never read.
		if(orgData==null||orgData.get("orgMap")==null){
			return list;
		}

		// Hidden zero-width key column carrying each row's oid.
		tt = new ReportQueryTitle();
		tt.setDisplay("Oid");
		tt.setName("saleOid");
		tt.setWidth(0);
		tt.setHidden(true);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("公司");
		tt.setName("company");
		tt.setWidth(200);
		list.add(tt);
		
		
		tt = new ReportQueryTitle();
		tt.setDisplay("项目");
		tt.setName("project");
		tt.setWidth(150);
		list.add(tt);
		
		
		tt = new ReportQueryTitle();
		tt.setDisplay("报备");
		tt.setName("filing");
		tt.setWidth(100);
		list.add(tt);
		
		
		tt = new ReportQueryTitle();
		tt.setDisplay("客户");
		tt.setName("customer");
		tt.setWidth(100);
		list.add(tt);
		
		
		tt = new ReportQueryTitle();
		tt.setDisplay("报备有效期");
		tt.setName("effectDate");
		// Only the validity-date column sets a data type (5); the others keep the default.
		tt.setDataType((short) 5);
		tt.setWidth(100);
		list.add(tt);
		
		
		
		tt = new ReportQueryTitle();
		tt.setDisplay("渠道名称");
		tt.setName("cannelName");
		tt.setWidth(100);
		list.add(tt);
		
		
		tt = new ReportQueryTitle();
		tt.setDisplay("渠道人员");
		tt.setName("cannelUser");
		tt.setWidth(100);
		list.add(tt);
		
		
		tt = new ReportQueryTitle();
		tt.setDisplay("电话");
		tt.setName("telphone");
		tt.setWidth(300);
		list.add(tt);

		return list;
	}
	



	
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {

		// The service receives three parameters in order: the condition map, the page size and the
		// current page number.
		Map conds = toParameterMap(queryDataList);
		
		Page page = getPager();
		
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(conds, Map.class));	
		paramList.add(new ServiceParam(page.getPageSize(), int.class));			
		paramList.add(new ServiceParam(page.getCurrentPage(), int.class));	
		
		Map rs = (Map) InvokeCtrlService("findSaleCannelFilingReportPage", paramList);
		
	
		
		// A missing "totalNumber" counts as 0, so the pager shows no pages. A null result also
		// counts as 0.
		int totalNumber = rs == null || rs.get("totalNumber") == null ? 0:(Integer) rs.get("totalNumber");
		// The total must be set before autoCalculate so page counts come from it; for example, a
		// total of 250 with the fixed page size of 100 spans three pages.
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		
		// Stores the whole result so getTableTitle can read it after queryData.
		this.getBfpActivityContext().put("saleCannelFilingList", rs);
		
		// Returns null rather than an empty list when the service returned nothing.
		List list  = rs==null?null:(List) rs.get("rows");
		

		return list;
	}
}
