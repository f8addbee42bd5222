/*
 * Backs a paged grid of customer reassignment records that shows each customer's former and
 * current sales adviser, group and project, plus who assigned them and when. queryDataList turns
 * the company, project and keyword filters into a map and sends it to the
 * queryCustomerCirculationRecord service with the page size and current page, and the node code
 * adds an opportunity type. Before the rows reach the browser, getJqGridJsonData masks the phone
 * numbers for users without the viewPhone right on SaleOpporunity.
 */
package org.evlaren.crm.service.main;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.utils.Page;

public class CustomerCirculationRecordMain extends ReportJqMain {
	
	@Override
	public void changeCompany() throws BfpException{
		this.setUiEvent(true);
		String companyoid = this.getParameter("company");
		if(!StringUtils.isEmpty(companyoid)){
			Map initialdata =  (Map)getBfpActivityContext().get("initialData");
			if(initialdata !=null ){
				List list  = (List)initialdata.get("company");
				CompanyVO company = null;
				if(list != null){
					for(Object item : list){
						if(item instanceof CompanyVO && companyoid.equals(((CompanyVO)item).getOid())){
							company = (CompanyVO)item;
							break;
						}
					}
				}
				if(company != null){
					this.setCompany(company);
					this.addInitData("returnValue",true);
				}
			}
		}
	}
	
	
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
		// The default is the current company's oid, so a current company must be set before the
		// conditions are built.
		condition.setDefalutValue(this.getCompany().getOid());
		condition.setAdvancedConditio(false);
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
		// The project combobox submits the project code rather than the oid.
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("keyword");
		condition.setLabel("关键字");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		condition.setPlaceholder("客户/手机/需求关键字");
		condition.setWidth(130);
		variable = new RelativeVariable();
		condition.setAdvancedConditio(false);
		conditionList.add(condition);

		return conditionList;
	}

	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		// These parallel arrays describe 14 columns. Width 0 hides saleOid, but each row still
		// carries the opportunity oid.
		String[] displays = new String[]{"公司","商机oid","客户名称","联系电话","客户状态","需求描述","原置业顾问","原业务组","原项目","现置业顾问","现业务组","现项目","分配人","分配时间"};
		String[] names = new String[]{"companyName","saleOid","customerName","phone","salePhase","requirement","oldSaler","oldSaleGroup","oldProject","newSaler","newSaleGroup","newProject","distributor","distributeDate"};
		int[] widthArray =new int[]{100,0,100,100,80,200,80,80,100,80,80,100,80,140};
		for (int i=0;i<displays.length;i++){
			ReportQueryTitle title = new ReportQueryTitle();
			title = new ReportQueryTitle();
			title.setDisplay(displays[i]);
			title.setName(names[i]);
			title.setWidth(widthArray[i]);
			title.setHidden(widthArray[i]==0);
			list.add(title);
		}
		return list;
	}
	
	@Override
	public void setQeruySchemeParam() throws BfpException {
		String component = this.getParameter("component");
		// Restricts the project prompt to the chosen company, doubling any single quotes. An empty
		// company gives a clause comparing the oid with null, and the clause must be in the
		// context before the superclass runs.
		if ("project".equals(component)){
			String company = this.getParameter("company");
			if (!StringUtils.isEmpty(company)){
				this.getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid='"+company.replace("'", "''")+"' ");
			}else{
				this.getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid=null ");
			}
		}
		super.setQeruySchemeParam();
	}

	public List queryDataList(List<ReportQueryData> queryDataList)
			throws BfpException {
		Map<String,String> conds = toParameterMap(queryDataList);
		Page page = getPager();
		// Two specific node codes set opporunityType to 1 or 2, and any other node sends no type.
		// getNodeCode must not return null here.
		if (this.getNodeCode().equals("911912120952729603$CustomerCirculationRecord")) {
			conds.put("opporunityType", "1");
		} else if (this.getNodeCode().equals("911912120952725705$CustomerCirculationRecord")) {
			conds.put("opporunityType", "2");
		}
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(conds, Map.class));
		paramList.add(new ServiceParam(Integer.valueOf(page.getPageSize()), Integer.TYPE));
		paramList.add(new ServiceParam(Integer.valueOf(page.getCurrentPage()), Integer.TYPE));
		Map queryResult = (Map)InvokeCtrlService("queryCustomerCirculationRecord", paramList);
		// A null result or a missing totalNumber counts as 0 rows, and a null result returns null
		// rather than a list.
		int totalNumber = (queryResult == null)||queryResult.get("totalNumber")==null ? 0 : ((Integer)(queryResult.get("totalNumber"))).intValue();
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		List list = queryResult == null ? null : (List)queryResult.get("rows");
		return list;
	}

	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		JSONObject setting = super.getJqGridModel(params);
		setting.put("footer", true);
		setting.put("multiselect", false);
		setting.put("rownumbers", true);
		return setting;
	}

	public int getPageSize() {
		// Fixed at 100 rows per page.
		return 100;
	}

	@Override
	protected List initComboboxDatas(String property,
			MQueryScheme mQueryScheme) throws BfpException {
		return super.initComboboxDatas(property, mQueryScheme);
	}

	@Override
	protected JSONObject getJqGridJsonData(JSONObject params,
			Collection dataList, Page page) throws BfpException {
		// 无查看电话权限时隐藏电话号码
		boolean viewPhone = this.getActionAuthority("viewPhone", "SaleOpporunity");
		JSONObject jsonObject = super.getJqGridJsonData(params, dataList, page);
		if (!viewPhone){
			JSONArray jsonArray = ((JSONArray) jsonObject.get("rows"));
			if (jsonArray != null) {
				if (!jsonArray.isEmpty()){
					JSONObject obj = null;
					for (int i=0;i<jsonArray.size();i++){
						obj = (JSONObject) jsonArray.get(i);
						obj.remove("phone");
						obj.accumulate("phone", "**********");
					}
				}
			}
		}
		return jsonObject;
	}
	
}
