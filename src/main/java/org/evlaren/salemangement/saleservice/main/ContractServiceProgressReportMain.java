/*
 * Builds a contract after-sale progress report on top of ReportJqMain. getConditionList supplies
 * the filter fields and getTableTitle supplies the grid columns. queryDataList sends the filters
 * and paging to the queryContractServiceProgress service and returns its rows. setQeruySchemeParam
 * and changeScheduleMaintainType narrow cascading dropdowns by writing a where fragment under the
 * promptParamCustomWhere context key before the prompt query runs. queryDataList also stores an
 * enableNetSign flag in the activity context, and getTableTitle reads it to decide whether the net
 * sign date column appears, so the column set follows the last query run in that context.
 */
package org.evlaren.salemangement.saleservice.main;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.utils.Page;

public class ContractServiceProgressReportMain extends ReportJqMain {

	// doubles single quotes so a value cannot end its quoted literal
	private static String escapeQuotes(String value) {
		// For example, ab'c becomes ab''c, so the quote stays inside the literal. A null value is
		// returned as null, and string concatenation would then write the word null into the
		// query.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Accepts anything Long.parseLong takes after trimming, such as " 42 " or "-7". Text beyond
	 * the long range fails with NumberFormatException and returns false. A null value throws
	 * NullPointerException from trim, which this catch does not handle, so callers test for
	 * emptiness first.
	 */
	private static boolean isInteger(String value) {
		try {
			Long.parseLong(value.trim());
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	@Override
	public void setQeruySchemeParam() throws BfpException {
		setUiEvent(true);
		// The component parameter says which dropdown is being filled. Each branch builds a
		// fragment starting with " and " and stores it under promptParamCustomWhere, where the
		// prompt query reads it. An unrecognised component leaves that key as it was.
		String component = getParameter("component");
		if("project".equals(component)){
			String company = getParameter("company");
			if(!StringUtils.isEmpty(company)){
				getBfpActivityContext().put("promptParamCustomWhere",
						new StringBuilder(" and ProjectVO.company.oid='")
								.append(escapeQuotes(company)).append("' ").toString());
			}else{
				// With no company chosen, the fragment compares the company oid with null instead
				// of dropping the filter. The project list is therefore still restricted rather
				// than showing projects of every company.
				getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid=null ");
			}
		}else if("projectStages".equals(component)){
			String project = getParameter("project");
			if(!StringUtils.isEmpty(project)){
				getBfpActivityContext().put("promptParamCustomWhere",
						new StringBuilder(" and ProjectStagesVO.parent.oid='")
								.append(escapeQuotes(project)).append("' ").toString());
			}else{
				getBfpActivityContext().put("promptParamCustomWhere", " and ProjectStagesVO.parent.oid=null ");
			}
		}else if("building".equals(component)){
			String projectStages = getParameter("projectStages");
			String project = getParameter("project");
			// Project and stage filters are independent and are concatenated when both are set.
			// For example, project P1 and stage S1 give " and BuildingVO.project.oid='P1'  and
			// BuildingVO.projectStages.oid='S1' ".
			String tempSQL = "";
			if(!StringUtils.isEmpty(project)){
				tempSQL += new StringBuilder(" and BuildingVO.project.oid='")
				.append(escapeQuotes(project)).append("' ").toString();
			}
			if(!StringUtils.isEmpty(projectStages)){
				tempSQL += new StringBuilder(" and BuildingVO.projectStages.oid='")
				.append(escapeQuotes(projectStages)).append("' ").toString();
			}
			// When neither project nor stage is given, the key is not written here, so whatever
			// fragment the context already holds is left in place.
			if(!StringUtils.isEmpty(project) || !StringUtils.isEmpty(projectStages)){
				getBfpActivityContext().put("promptParamCustomWhere", tempSQL );
			}
		}else if("salegroup".equals(component)){
			String project = getParameter("project");
			if(!StringUtils.isEmpty(project)){
				// The parentheses keep the or local to this fragment. Groups tied to the chosen
				// project and groups with no project both remain selectable.
				getBfpActivityContext().put("promptParamCustomWhere",
						new StringBuilder(" and (SaleGroupVO.project.oid='")
								.append(escapeQuotes(project)).append("' or SaleGroupVO.project.oid is null)").toString());
			}
		}else if("saler".equals(component)){
			String salegroup = getParameter("salegroup");
			String project = getParameter("project");
			String where = "";
			// A chosen sales group takes precedence over the project: only staff who are member
			// lines of that group qualify. Otherwise, members of any group under the project
			// qualify.
			if(!StringUtils.isEmpty(salegroup)){
				where += new StringBuilder(" and StaffVO.oid in (select SaleGroupMemberLineVO.projectStaff.oid from SaleGroupMemberLineVO SaleGroupMemberLineVO where SaleGroupMemberLineVO.parent.oid='")
				.append(escapeQuotes(salegroup)).append("')").toString();
			}else if(!StringUtils.isEmpty(project) ){
				where += new StringBuilder(" and StaffVO.oid in (select SaleGroupMemberLineVO.projectStaff.oid from SaleGroupMemberLineVO SaleGroupMemberLineVO where SaleGroupMemberLineVO.parent.project.oid='")
				.append(escapeQuotes(project)).append("')").toString();
			}
			// Unlike the building branch, this always writes the key. With neither group nor
			// project given, it stores an empty string, which replaces any earlier fragment.
			getBfpActivityContext().put("promptParamCustomWhere", where);
		}
		// The fragment is put into the context before delegating, so it is in place when the
		// inherited handler runs.
		super.setQeruySchemeParam();
		addInitData("returnValue", true);
	}
	/**
	 * action是否有权限
	 * 
	 * @param activitycode
	 *            活动编号
	 * @param operation
	 *            活动的action编号
	 */
	@SuppressWarnings("unchecked")
	public boolean isActionPermission(String activitycode, String operation) {
		// Loads the activity by code for the current login and company through the
		// getActivityAllByCode service. It then scans the activity's actions for one that both
		// carries the permission flag and has an action code equal to operation.
		boolean permission = false;
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(getLoginNo(), String.class));
		paramList.add(new ServiceParam(activitycode, String.class));
		paramList.add(new ServiceParam(getCompany(), CompanyVO.class));
		MActivity activity;
		try {
			activity = (MActivity) getServiceInvoker().servcieInvoker(null,
					"getActivityAllByCode", paramList);
			if (activity != null && activity.getMActivityActionList() != null) {
				for (int j = 0; j < activity.getMActivityActionList().size(); j++) {
					MActivityAction maa = (MActivityAction) activity.getMActivityActionList()
							.get(j);
					// isPermission is tested first, so the code comparison only runs for permitted
					// actions. The loop stops at the first match.
					if (maa.isPermission()
							&& maa.getMAction().getCode().equals(operation)) {
						permission = true;
						break;
					}
				}
			}
		} catch (Exception ex) {
			// Any failure of the lookup is printed and then treated as no permission, so the
			// method returns false instead of throwing.
			ex.printStackTrace();
		}

		return permission;
	}
	@SuppressWarnings("unchecked")
	@Override
	public List getActionList() {
		// A null inherited list is returned as is, and none of the permission lookups below run.
		List list = super.getActionList();
		if (list != null) {
			 MActivityAction more = null;
			 List subActions =null;
			 if (more == null) {
	                // The grouping entry uses the code _more. Its subActions list is attached
	                // under the addInfo key subActions before any entries are added to it.
	                more = new MActivityAction();
	                MAction mAction = new MAction();
	                mAction.setCode("_more");
	                mAction.setName("更多");
	                more.setMAction(mAction);
	                subActions = new ArrayList();
	                more.setAddInfo("subActions", subActions);
	         }
			 //webSign
			 MActivityAction netSignAction = new MActivityAction();
	         MAction  netSignMAction = new MAction();
	         netSignMAction.setCode("netSign");
	         netSignMAction.setName("网签");
	         netSignAction.setMAction(netSignMAction);
	         // Each of the seven optional actions makes its own permission lookup against a
	         // specific activity code. Only permitted ones are added to subActions, in the order
	         // written here.
	         netSignAction.setPermission(isActionPermission("A_SubscribeV","webSign"));
	         if(netSignAction.isPermission())
	        	 subActions.add(netSignAction);
			//create
			MActivityAction recordAction = new MActivityAction();
		    MAction  recordMAction = new MAction();
		    recordMAction.setCode("record");
		    recordMAction.setName("合同备案");
		    recordAction.setMAction(recordMAction);
		    recordAction.setPermission(isActionPermission("RecordCustomerService","create"));
		    if(recordAction.isPermission())
		        subActions.add(recordAction);
			//NoticeCustomerService,
		    MActivityAction noticeAction = new MActivityAction();
		     MAction  noticeMAction = new MAction();
		     noticeMAction.setCode("notice");
		     noticeMAction.setName("预告登记");
		     noticeAction.setMAction(noticeMAction);
		     noticeAction.setPermission(isActionPermission("NoticeCustomerService","create"));
		     if(noticeAction.isPermission())
		     subActions.add(noticeAction);
		     //LoanCustomerService
		     MActivityAction loanAction = new MActivityAction();
		      MAction  loanMAction = new MAction();
		      loanMAction.setCode("loan");
		      loanMAction.setName("商业贷款");
		      loanAction.setMAction(loanMAction);
		      loanAction.setPermission(isActionPermission("LoanCustomerService","create"));
		      if(loanAction.isPermission())
		        subActions.add(loanAction);
		      //fund
		      MActivityAction fundAction = new MActivityAction();
		       MAction  fundMAction = new MAction();
		       fundMAction.setCode("fund");
		       fundMAction.setName("公积金贷款");
		       fundAction.setMAction(fundMAction);
		       // The fund action checks the same activity and operation as the loan action, so
		       // these two are either both added or both left out.
		       fundAction.setPermission(isActionPermission("LoanCustomerService","create"));
		       if(fundAction.isPermission())
		          subActions.add(fundAction);
		       //CheckInCustomerService
		        MActivityAction checkInAction = new MActivityAction();
		         MAction  checkInMAction = new MAction();
		         checkInMAction.setCode("checkIn");
		         checkInMAction.setName("客户入住");
		         checkInAction.setMAction(checkInMAction);
		         checkInAction.setPermission(isActionPermission("CheckInCustomerService","create"));
		         if(checkInAction.isPermission())
		            subActions.add(checkInAction);
		        //PropertCustomerService
		         MActivityAction propertyAction = new MActivityAction();
		         MAction  propertyMAction = new MAction();
		         propertyMAction.setCode("property");
		         propertyMAction.setName("产权办理");
		         propertyAction.setMAction(propertyMAction);
		         propertyAction.setPermission(isActionPermission("PropertCustomerService","create"));
		         if(propertyAction.isPermission())
		           subActions.add(propertyAction);
			// Grouping happens only when at least two sub actions are permitted. In that case,
			// top-level entries equal to any of them are removed and the _more entry is appended
			// at the end. With zero or one permitted, the inherited list comes back unchanged.
			if (more != null && subActions != null && subActions.size() > 1){
				list.removeAll(subActions);			
				list.add(more);
			}
		}

		return list;
	}
	@SuppressWarnings("unchecked")
	@Override
	public void changeCompany() throws BfpException {
		setUiEvent(true);
		// With an empty company parameter, or no cached initialData, nothing changes and no
		// returnValue is added.
		String companyoid = getParameter("company");
		if (!StringUtils.isEmpty(companyoid)) {
			Map initialdata = (Map) getBfpActivityContext().get("initialData");
			if (initialdata != null) {
				List list = (List) initialdata.get("company");
				// fetchFirst takes an expression string, so the oid is escaped by doubling
				// backslashes first and then putting a backslash before each quote. For example,
				// a'b becomes oid.equals('a\'b'). Escaping quotes first would let the backslash
				// pass double the backslash just added.
				CompanyVO company = (CompanyVO) CollectionUtils.fetchFirst(list,
						new StringBuilder("oid.equals('").append(companyoid.replace("\\", "\\\\").replace("'", "\\'")).append("')").toString());
				// Only a company found in the cached company list is applied. An unknown oid
				// leaves the current company in place.
				if (company != null) {
					setCompany(company);
				    addInitData("returnValue", true);
				}
			}
		}

	}

	public List<ReportCondition> getConditionList() {
		// Conditions appear in the order they are added. The first four are marked
		// setAdvancedConditio(false) and all later ones true.
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		
		condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		// Company is the only condition that sets nullProperty to false and the only one given a
		// default value.
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		RelativeVariable variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		// The company prompt keeps oid as its hidden value, which matches the oid comparison made
		// for the project component in setQeruySchemeParam. The later prompts keep code instead.
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		// Reads the current company's oid as the default, so getCompany() must return a company
		// when the conditions are built.
		condition.setDefalutValue(getCompany().getOid());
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
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("projectStages");
		condition.setLabel("分区");
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectStagesQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("building");
		condition.setLabel("楼座");
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("BuildingQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		// Building allows several selections through setMulti on the condition itself.
		// handleSchedule sets multi on its prompt variable instead.
		condition.setMulti(true);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("roomName");
		condition.setLabel("房屋名称");//contractService
		condition.setNullProperty(true);
		// Free-text style conditions such as room name, customer name and record number carry no
		// prompt variable, only a data type.
		condition.setDataType((short) 2);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("customerName");
		condition.setLabel("客户名称");//contractService
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("recordNo");
		condition.setLabel("备案编码");//contractService
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("payment");
		condition.setLabel("付款方式");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		condition.setAdvancedConditio(true);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("PaymentModeQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		conditionList.add(condition);
		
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
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("saler");
		condition.setLabel("置业顾问");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("StaffQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("netSignSchedule");
		condition.setLabel("网签进度");
		StringBuffer signSchedultSb = new StringBuffer();
		// Conditions with a hand-written select supply raw HTML through setComp. The select name
		// matches the property, and the blank option is preselected. The option values are the
		// strings the filter receives.
		signSchedultSb.append("<select name ='netSignSchedule' class='sel' style='width:120px;'>").append("<option selected value=''>--</option>")
		.append("<option value='1'>已网签</option>")
		.append("<option value='0'>未网签</option>");
		signSchedultSb.append("</select>");
		condition.setComp(signSchedultSb.toString());
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("serviceStatus");
		condition.setLabel("服务状态");
		StringBuffer serviceStatusSb = new StringBuffer();
		// The serviceStatus options skip the value 4, while scheduleMaintainType further down
		// lists 1 through 6.
		serviceStatusSb.append("<select name ='serviceStatus' class='sel' style='width:120px;'>").append("<option selected value=''>--</option>")
		.append("<option value='1'>备案</option>")
		.append("<option value='2'>预告登记</option>")
		.append("<option value='3'>贷款</option>")
		.append("<option value='5'>入住</option>")
		.append("<option value='6'>产权</option>");
		serviceStatusSb.append("</select>");
		condition.setComp(serviceStatusSb.toString());
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		// Dates come in start and end pairs. The end field is labelled 至 and shares the yyyy-MM-dd
		// format of its start field.
		condition.setProperty("signStartDate");
		condition.setLabel("签约日期");//contractService
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("signEndDate");
		condition.setLabel("至");//contractService
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("netSignStartDate");
		condition.setLabel("网签日期");//contractService
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("netSignEndDate");
		condition.setLabel("至");//contractService
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("scheduleMaintainType");
		condition.setLabel("客服类型");
		StringBuffer sb3 = new StringBuffer();
		sb3.append("<select name ='scheduleMaintainType' class='sel' style='width:120px;'>").append("<option selected value=''>--</option>")
		.append("<option value='1'>合同备案</option>")
		.append("<option value='2'>预告登记</option>")
		.append("<option value='3'>商业贷款</option>")
		.append("<option value='4'>公积金贷款</option>")
		.append("<option value='5'>房屋入住</option>")
		.append("<option value='6'>产权办理</option>");
		sb3.append("</select>");
		condition.setComp(sb3.toString());
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		//handleSchedule
		condition = new ReportCondition();
		condition.setProperty("handleSchedule");
		condition.setLabel("办理进度");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		condition.setAdvancedConditio(true);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setMulti(true);
		variable.setQuerySchema("ScheduleMaintainQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("finishStartDate");
		condition.setLabel("完成日期");//contractService
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("finishEndDate");
		condition.setLabel("至");//contractService
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		return conditionList;
	}
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		// The first column carries the row oid under the display name primary_oid and is hidden.
		ReportQueryTitle tt = new ReportQueryTitle();
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		tt.setHidden(true);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("服务状态");
		tt.setName("customerServiceStatus");
		tt.setExpression(getEnumExpressionByCode("customerServiceStatus"));
		tt.setWidth(80);
		tt.setAlign("center");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("项目");
		tt.setName("projectName");
		tt.setWidth(200);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("合同编号");
		tt.setName("contractVoucherId");
		tt.setWidth(200);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("房屋名称");
		tt.setName("roomName");
		tt.setWidth(200);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("客户");
		tt.setName("customerName");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("联系电话");
		tt.setName("linkTel");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("权益人");
		tt.setName("propertyOwnerName");
		// The owner column is added with width 0.
		tt.setWidth(0);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("签约日期");
		tt.setName("signDate");
		tt.setWidth(100);
		tt.setAlign("center");
		tt.setFormat("yyyy-MM-dd");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("协议总价");
		tt.setName("agreementAmount");
		tt.setWidth(100);
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("付款方式");
		tt.setName("payment");
		tt.setWidth(120);
		list.add(tt);
		//网签日期
		String property = getParameter("property") == null?"":getParameter("property");			
		List<ReportQueryData> queryDataList = (List<ReportQueryData>) getBfpActivityContext().get("queryDataList_"+property);
		// enableNetSign is read from the context, where queryDataList writes it. When the key is
		// absent, the flag is false and the net sign date column is left out. A stored value must
		// be a Boolean for this cast.
		boolean enableNetSign = getBfpActivityContext().get("enableNetSign")!=null?(Boolean)getBfpActivityContext().get("enableNetSign"):false;
		if(enableNetSign){
			tt = new ReportQueryTitle();
			tt.setDisplay("网签日期");
			tt.setName("netSignDate");
			tt.setWidth(80);
			tt.setAlign("center");
			tt.setFormat("yyyy-MM-dd");
			list.add(tt); 
		}
		// Stage columns follow in a fixed order: record, commercial loan, fund loan, notice
		// registration, check-in, then property rights. Each has a date column in yyyy-MM-dd and a
		// progress column.
		tt = new ReportQueryTitle();
		tt.setDisplay("备案日期");
		tt.setName("recordHandleDate");
		tt.setWidth(80);
		tt.setAlign("center");
		tt.setFormat("yyyy-MM-dd");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("备案进度");
		tt.setName("recordHandleSchedule");
		tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("备案编码");
		tt.setName("recordNo");
		tt.setWidth(120);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("商业贷款日期");
		tt.setName("loanHandleDate");
		tt.setWidth(100);
		tt.setAlign("center");
		tt.setFormat("yyyy-MM-dd");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("商业贷款进度");
		tt.setName("loanHandleSchedule");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("公积金贷款日期");
		tt.setName("fundHandleDate");
		tt.setWidth(100);
		tt.setAlign("center");
		tt.setFormat("yyyy-MM-dd");
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("公积金贷款进度");
		tt.setName("fundHandleSchedule");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("预告登记日期");
		tt.setName("noticeHandleDate");
		tt.setWidth(100);
		tt.setAlign("center");
		tt.setFormat("yyyy-MM-dd");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("预告登记进度");
		tt.setName("noticeHandleSchedule");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("入住日期");
		tt.setName("checkInHandleDate");
		tt.setWidth(80);
		tt.setAlign("center");
		tt.setFormat("yyyy-MM-dd");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("入住进度");
		tt.setName("checkInHandleSchedule");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("产权办理日期");
		tt.setName("propertyHandleDate");
		tt.setWidth(100);
		tt.setAlign("center");
		tt.setFormat("yyyy-MM-dd");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("产权办理进度");
		tt.setName("propertyHandleSchedule");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("置业顾问");
		tt.setName("saler");
		tt.setWidth(100);
		list.add(tt);
		
		return list;
	}
	@SuppressWarnings("unchecked")
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		// The report conditions are turned into a name-to-value map. It is sent with the page size
		// and current page as typed ServiceParam entries, in the order the service call expects.
		Map<String, String> conds = toParameterMap(queryDataList);
		Page page = getPager();
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(conds, Map.class));
		paramList.add(new ServiceParam(page.getPageSize(), int.class));
		paramList.add(new ServiceParam(page.getCurrentPage(), int.class));
		Map rs = (Map) InvokeCtrlService("queryContractServiceProgress",
				paramList);
		// A missing result, or a result without totalNumber, counts as 0 rows for paging.
		int totalNumber = (rs != null && rs.get("totalNumber") != null) ?

		((Integer) rs.get("totalNumber")).intValue()
				: 0;
		page.setTotalNumber(totalNumber);
		// autoCalculate runs after the total is set so that page figures reflect this query's
		// count.
		page.autoCalculate();
		// companyOid becomes empty when there are no conditions or no company entry. In that case
		// enableNetSign is not rewritten and any earlier value stays in the context.
		String companyOid = conds!=null?conds.get("company")!=null?conds.get("company").toString():"":"";
		if(!StringUtils.isEmpty(companyOid)){
			// Reads the company-wide sale parameter row, the one with no project, whose status
			// equals 3. The oid passes through escapeQuotes first.
			String sql = "select fenableNetSign as enableNetSign from TProjectSaleParameter vo where vo.fProject is null and vo.fCompanyOid='"+escapeQuotes(companyOid)+"' and vo.fstatus="+3;
			List list = findBySQLMap(sql);
			// With no matching row the flag stays true. With a row whose value is null it becomes
			// false. Otherwise the text is parsed, so only "true" in any case gives true.
			boolean enableNetSign = true;
			if(list!=null&&list.size()>0){
				Map map =(Map)list.get(0);
				enableNetSign=map.get("enableNetSign")!=null?Boolean.parseBoolean(map.get("enableNetSign").toString()):false;
			}
			getBfpActivityContext().put("enableNetSign", enableNetSign);
		}
		// Returns the rows list from the service result, or null when the service returned
		// nothing.
		List list = rs == null ? null : (List) rs.get("rows");
		return list;
	}

	public void changeScheduleMaintainType() throws BfpException {
		setUiEvent(true);
		String scheduleTypeOid = getParameter("scheduleTypeOid");
		// The type is only written into the fragment after it parses as a whole number, and it is
		// emitted as the parsed long. For example, " 12 " gives " and ScheduleMaintainVO.type =
		// 12".
		if (!StringUtils.isEmpty(scheduleTypeOid) && isInteger(scheduleTypeOid)) {
			getBfpActivityContext().put("promptParamCustomWhere",
					new StringBuilder(" and ScheduleMaintainVO.type = ").append(Long.parseLong(scheduleTypeOid.trim())).toString());
		    addInitData("returnValue", true);
		}else{
			// An empty or non-numeric type still writes a fragment, comparing type with null, and
			// still reports returnValue true.
			getBfpActivityContext().put("promptParamCustomWhere", " and ScheduleMaintainVO.type = null ");
		    addInitData("returnValue", true);
		}
	}

	
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		JSONObject setting = super.getJqGridModel(params);
		// Starts from the inherited grid settings and then turns off the footer, row selection
		// checkboxes and row numbers for this report.
		setting.put("footer", false);
		setting.put("multiselect", false);
		setting.put("rownumbers", false);
		return setting;
	}
	
	public int getPageSize() {
		// Fixed at 100 rows per page, overriding the inherited page size.
		return 100;
	}

}
