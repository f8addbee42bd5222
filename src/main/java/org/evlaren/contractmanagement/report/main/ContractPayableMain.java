/*
 * Serves a contract-payables query report on the ReportJqMain base: it builds the search form,
 * defines the grid columns and turns submitted conditions into one paged service call. initial()
 * reads the reportModel request parameter and may store a "dataMap" in the activity context
 * holding companyOid, projectOid, subjectOid, departOid and beginDate. changeCompany() and
 * changeProject() also update that map. getConditionList() reads the map to fill form defaults,
 * and queryDataList() falls back to it for company, project and subject. queryDataList() sends the
 * same ordered parameter list to either findContractPayable or findStaffApply, depending on the
 * category and contract filters, and fills the pager from the returned totalNumber.
 */
package org.evlaren.contractmanagement.report.main;

import com.fennorex.ris.util.BfpBeanUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.utils.Page;

/**
 * 【合同应付查询】
 *
 */
public class ContractPayableMain extends  ReportJqMain{

	/**
	 * 切换公司时，重新初始化
	 */
	public void changeCompany() throws BfpException{
		this.setUiEvent(true);
		// The selected company oid comes from the request; an empty value skips the company lookup
		// below but can still clear the project.
		String companyoid = super.getParameter("company");

		Map<String,String> map = (Map<String, String>) this.getBfpActivityContext().get("dataMap");
		// When the company differs from the one recorded in dataMap, the stored project is blanked
		// so a project of the previous company is not reused as a default or fallback. A null
		// companyoid leaves the map untouched.
		if(map !=null  && companyoid !=null && !companyoid.equals(map.get("companyOid"))){
			map.put("projectOid", "");
		}

		if(! StringUtils.isEmpty(companyoid) ){
			// The company is matched by oid against the "company" list already held in
			// initialData, and only CompanyVO entries are compared. Nothing changes if initialData
			// or the list is missing.
			Map initialdata =(Map) this.getBfpActivityContext().get("initialData");
			if(initialdata !=null){
				List list = (List) initialdata.get("company");
				CompanyVO company = null;
				if(list != null){
					for(Object item : list){
						if(item instanceof CompanyVO && companyoid.equals(((CompanyVO) item).getOid())){
							company = (CompanyVO) item;
							break;
						}
					}
				}
				// returnValue is reported only when a matching company was found and set; with no
				// match the current company stays as it was.
				if(company !=null){
					this.setCompany(company);
					this.addInitData("returnValue", true);
				}
			}
		}
	}

	/**
	 * 记录所选公司、项目，用于刷新查询界面
	 */
	public void  changeProject() throws BfpException {
		this.setUiEvent(true);
		String company =  super.getParameter("company");
		String project =  super.getParameter("project");
		// Creates dataMap on demand, so after this call getConditionList sees a map and uses it
		// for defaults. That also switches on the flag-driven defaults, such as today's date for
		// applyDate_LTE.
		Map<String,String> map = (Map<String, String>) this.getBfpActivityContext().get("dataMap");
		if(map == null){
			map = new HashMap<String,String>();
			this.getBfpActivityContext().put("dataMap", map);
		}
		// Both values are stored as given, including null when a parameter is absent; later
		// readers treat null and empty alike through StringUtils.isEmpty.
		map.put("companyOid", company);
		map.put("projectOid", project);
		this.addInitData("returnValue", true);
	}


	/**
	 * 设置查询方案的附加条件
	 */
	@Override
	@SuppressWarnings("unchecked")
    public void setQeruySchemeParam() throws BfpException {
		this.setUiEvent(true);
		String component =  super.getParameter("component");
	    super.getParameter("company");
	    String project =  super.getParameter("project");

		// Only the "subject" prompt gets a custom where clause; every other component keeps the
		// base class behaviour.
		if("subject".equals(component)){ // 设置科目查询条件
			if(StringUtils.isEmpty(project)){// 选择组织科目
				  // With no project chosen, the subject prompt is limited to leaf lines of the
				  // group chart of accounts.
				  this.getBfpActivityContext().put("promptParamCustomWhere"," and GroupAccountLineVO.leaf =1");
			}else{// 选择项目科目
				  // With a project chosen, the prompt is limited to leaf lines of that project's
				  // accounts. Single quotes in the oid are doubled so the value stays inside the
				  // quoted literal, e.g. a'b becomes a''b.
				  this.getBfpActivityContext().put("promptParamCustomWhere"," and ProjectAccountLineVO.leaf=1 and ProjectAccountLineVO.parent.project.oid = '" +
						   										project.replace("'", "''")  + "'  ");
			}
		}else{
			super.setQeruySchemeParam();
		}
	    this.addInitData("returnValue", "true");
	}


	/**
	 * 生成查询框时不作为UI事件处理
	 */
	@Override
	public void execAction(MAction mAction) throws BfpException {
		// Building the condition form is run with the UI-event flag off; every other action keeps
		// whatever flag an earlier call left.
		if ("getConditionHTML".equals(mAction.getCode())) {
			this.setUiEvent(false);
		}
		super.execAction(mAction);
	}


	/**
	 * 获取查询条件类别
	 */
	@SuppressWarnings("unchecked")
    public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		// A present dataMap (set by initial() or changeProject()) turns on default values for
		// company, project, department and the apply-date range; without it only the current
		// company is preset.
		Map<String,String> map = (Map<String, String>) this.getBfpActivityContext().get("dataMap");
		boolean flag = false ;
		String companyOid = "";
		String projectOid = "";
		String beginDate = "";
		String departOid = "";
		String subjectOid = "";
		if(map !=null){ //根据传过来的参数设置查询条件
			flag = true;
			companyOid = map.get("companyOid");
			projectOid = map.get("projectOid");
			departOid =  map.get("departOid");
			subjectOid = map.get("subjectOid");
			// Keys absent from the map come back null. A map created by changeProject() has no
			// beginDate, so applyDate_GTE then gets a null default.
			beginDate = map.get("beginDate");
		}

		ReportCondition condition = null;
		condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		RelativeVariable variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		// Falls back to the current company when the map has no company, so the form always opens
		// with a company preselected.
		if(flag && ! StringUtils.isEmpty(companyOid) ){
			condition.setDefalutValue(companyOid);
		}else{
			condition.setDefalutValue(this.getCompany().getOid());
		}
		condition.setAdvancedConditio(false);
		conditionList.add(condition);


		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("业务归属项目");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaQ");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		if(flag && ! StringUtils.isEmpty(projectOid) ){
			condition.setDefalutValue(projectOid);
		}
		conditionList.add(condition);


		condition = new ReportCondition();
		condition.setProperty("partB");
		condition.setLabel("乙方单位");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		variable = new RelativeVariable();
		variable.setQuerySchema("ValidProviderQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);


		condition = new ReportCondition();
		condition.setProperty("contractName");
		condition.setLabel("合同名称");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		variable = new RelativeVariable();
		variable.setQuerySchema("ContractValidQ");
		variable.setDisplayProperty("title");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);


		condition = new ReportCondition();
		condition.setProperty("contractID");
		condition.setLabel("合同编号");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		variable = new RelativeVariable();
		variable.setQuerySchema("ContractValidQ");
		variable.setDisplayProperty("voucherID");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);


	    condition = new ReportCondition();
	    condition.setProperty("partA");
	    condition.setLabel("甲方单位");
	    condition.setNullProperty(true);
	    condition.setDataType((short) 2);
	    variable = new RelativeVariable();
	    variable.setQuerySchema("ProjectBuyerQuery");
	    variable.setDisplayProperty("name");
	    variable.setHiddenProperty("code");
	    condition.setRelativeComp(variable);
	    condition.setAdvancedConditio(true);
	    conditionList.add(condition);

	 
	    condition = new ReportCondition();
	    condition.setProperty("applyMan");
	    condition.setLabel("申请人");
	    condition.setNullProperty(true);
	    condition.setDataType((short) 7);
	    variable = new RelativeVariable();
	    variable.setQuerySchema("StaffQuery");
	    variable.setDisplayProperty("name");
	    variable.setHiddenProperty("code");
	    condition.setRelativeComp(variable);
	    condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		condition = new ReportCondition();
	    condition.setProperty("department");
	    condition.setLabel("申请部门");
	    condition.setNullProperty(true);
	    condition.setDataType((short) 7);
	    variable = new RelativeVariable();
	    variable.setQuerySchema("DepartmentQuery");
	    variable.setDisplayProperty("name");
	    variable.setHiddenProperty("oid");
	    condition.setRelativeComp(variable);
	    condition.setAdvancedConditio(true);
	    // The department default is written as "oid,name" after loading the DepartmentVO through
	    // findByPrimaryKey below.
	    if(flag && ! StringUtils.isEmpty(departOid)){
	    	BfpValueObject  vo = this.findByPrimaryKey("DepartmentVO", departOid);
	    	String value = vo.getOid() + "," + BfpBeanUtils.getValueByProperty(vo, "name");
	    	condition.setDefalutValue(value);
	    	condition.setAdvancedConditio(true);
	    }
		conditionList.add(condition);
		
		
	    condition = new ReportCondition();
	    condition.setProperty("moneyName");
	    condition.setLabel("款项名称");
	    condition.setNullProperty(true);
	    condition.setDataType((short) 7);
	    variable = new RelativeVariable();
	    variable.setCombox(true);
	    variable.setQuerySchema("MongyNameQueryForPay");
	    variable.setDisplayProperty("name");
	    variable.setHiddenProperty("code");
	    condition.setRelativeComp(variable);
	    condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		// Subject filtering is by typed text only; queryDataList uses this text as both the
		// subject code and the name when no subject oid is stored in dataMap.
		condition.setProperty("subjectName");
		condition.setLabel("费用科目");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
	    condition = new ReportCondition();
	    condition.setProperty("applyDate_GTE");
	    condition.setLabel("申请日期");
	    condition.setNullProperty(true);
	    condition.setDataType((short) 6);
	    condition.setFormat("yyyy-MM-dd");
	    condition.setAdvancedConditio(true);
	    // The lower apply-date bound is preset from dataMap's beginDate, which initial() builds as
	    // the year plus "-01-01".
	    if(flag){
	    	condition.setDefalutValue(beginDate);
	    }
		conditionList.add(condition);

	    // The upper apply-date bound defaults to today, formatted yyyy-MM-dd to match the
	    // condition format, but only when dataMap exists.
	    Date d=new Date();
	    SimpleDateFormat sdfTemp = new SimpleDateFormat("yyyy-MM-dd");
	    String end=sdfTemp.format(d);
	    condition = new ReportCondition();
	    condition.setProperty("applyDate_LTE");
	    condition.setLabel("到");
	    condition.setNullProperty(true);
	    condition.setDataType((short) 6);
	    condition.setFormat("yyyy-MM-dd");
	    condition.setAdvancedConditio(true);
	    if(flag){
	    	condition.setDefalutValue(end);
	    }
		conditionList.add(condition);
		

	    condition = new ReportCondition();
	    condition.setProperty("shouldPayDate_GTE");
	    condition.setLabel(" 应付日期");
	    condition.setNullProperty(true);
	    condition.setDataType((short) 6);
	    condition.setFormat("yyyy-MM-dd");
	    condition.setAdvancedConditio(true);
		conditionList.add(condition);
		

	    condition = new ReportCondition();
	    condition.setProperty("shouldPayDate_LTE");
	    condition.setLabel("到");
	    condition.setNullProperty(true);
	    condition.setDataType((short) 6);
	    condition.setFormat("yyyy-MM-dd");
	    condition.setAdvancedConditio(true);
		conditionList.add(condition);



		condition = new ReportCondition();
		condition.setProperty("handlDate");
		condition.setLabel("经办日期");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);


		condition = new ReportCondition();
		condition.setProperty("category");
		condition.setLabel("类别");
		StringBuffer sb = new StringBuffer();
		// The category options use codes 0, 3 and 1; queryDataList routes code 0 or an empty
		// choice to findContractPayable and any other code to findStaffApply.
		sb.append("<select name ='category'  class='sel' style='width:120px;'>")
		  .append("<option  selected  value=''>--</option>")
		  .append("<option value='0'>合同付款</option>")
		  .append("<option value='3'>非合同费用</option>")
		  .append("<option value='1'>员工报销</option>");
		sb.append("</select>");
		condition.setComp(sb.toString());
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("status_s");
		condition.setLabel("状态");
		sb = new StringBuffer();
		// Only the status codes 3 and 2 can be chosen here; the chosen code is passed to the
		// service as status_s.
		sb.append("<select name ='status_s'  class='sel' style='width:120px;'>")
		  .append("<option  selected  value=''>--</option>")
		  .append("<option value='3'>有效</option>")
		  .append("<option value='2'>提交</option>");
		sb.append("</select>");
		condition.setComp(sb.toString());
		condition.setAdvancedConditio(true);
		conditionList.add(condition);


		condition = new ReportCondition();
		condition.setProperty("reviewDate_s");
		condition.setLabel("审批生效日期≥");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);


		condition = new ReportCondition();
		condition.setProperty("reviewDate_e");
		condition.setLabel("审批生效日期≤");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);


		condition = new ReportCondition();
	    condition.setProperty("payStatus");
	    condition.setLabel("付款状态");
	    StringBuffer sbPayStatus = new StringBuffer();
	    sbPayStatus.append("<select name ='payStatus'  class='sel' style='width:120px;'>")
	    	.append("<option  selected  value=''>--</option>")
	    	.append("<option value='1'>已付清</option>")
	    	.append("<option value='2'>未付清</option>");
	    sbPayStatus.append("</select>");
	    condition.setComp(sbPayStatus.toString());
	    condition.setAdvancedConditio(true);
		conditionList.add(condition);

		condition = new ReportCondition();
		// Checkbox condition, defaulting to "0"; its value is forwarded unchanged as the last
		// string parameter of the query.
		condition.setProperty("unPlanPayMentC");
		condition.setLabel("计划外付款");
		condition.setDataType((short) 4);
		condition.setFormat("checkbox");
		condition.setDefalutValue("0");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);


		return conditionList;
	}



	/**
	 * 按主键查询值对象
	 * @param mClassCode
	 * @param oid
	 * @return 查询失败时为 null
	 */
	@Override
	@SuppressWarnings("unchecked")
	public BfpValueObject findByPrimaryKey(String mClassCode, String oid) {
		// Passes the class code and oid as two String service parameters, in that order, to the
		// controller's findByPrimaryKey service.
		List<ServiceParam> paramList = new ArrayList<ServiceParam>();
		ServiceParam param = new ServiceParam();
		param.setParam(mClassCode);
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(oid);
		param.setParamType(String.class);
		paramList.add(param);
		BfpValueObject result = null;
		try {
			// A BfpException is printed and swallowed, so callers get null on failure rather than
			// an exception.
			result = (BfpValueObject) this.InvokeCtrlService("findByPrimaryKey", paramList);

		} catch (BfpException e) {
			e.printStackTrace();
		}

		return result;
	}






	/**
	 * 设置报表列名称
	 */
	@SuppressWarnings("unchecked")
    public List<ReportQueryTitle> getTableTitle() {

		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();

		/*----主键----*/
		ReportQueryTitle tt = new ReportQueryTitle();

		// Hidden column for the row's primary key; the name values set in this method are the keys
		// read from each returned row.
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		tt.setHidden(true);
		list.add(tt);


		tt = new ReportQueryTitle();
		tt.setDisplay("状态");
		tt.setName("statusStr");
		tt.setWidth(40);
		list.add(tt);


		tt = new ReportQueryTitle();
		tt.setDisplay("公司");
		tt.setName("companyName");
		tt.setWidth(150);
		list.add(tt);


		tt = new ReportQueryTitle();
		tt.setDisplay("项目");
		tt.setName("projectName");
		tt.setWidth(150);
		list.add(tt);


		tt = new ReportQueryTitle();
		tt.setDisplay("类别");
		tt.setName("categoryName");
		tt.setWidth(75);
		list.add(tt);


		tt = new ReportQueryTitle();
		tt.setDisplay("是否合同");
		tt.setName("isContract");
		tt.setHidden(true);
		list.add(tt);


		tt = new ReportQueryTitle();
		tt.setDisplay("应付日期");
		tt.setName("shouldPayDate");
		tt.setFormat("yyyy-MM-dd");
		tt.setWidth(75);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("申请日期");
		tt.setName("applyDate");
		tt.setFormat("yyyy-MM-dd");
		tt.setWidth(75);
		list.add(tt);


		tt = new ReportQueryTitle();
		tt.setDisplay("合同oid");
		tt.setName("contractId");
		tt.setHidden(true);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("合同名称");
		tt.setName("contractName");
		tt.setWidth(200);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("甲方单位");
		tt.setName("partA");
		tt.setWidth(150);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("乙方单位");
		tt.setName("partB");
		tt.setWidth(150);
		list.add(tt);


		tt = new ReportQueryTitle();
		tt.setDisplay("款项名称");
		tt.setName("moneyName");
		tt.setWidth(75);
		list.add(tt);

		// First of three adjacent amount columns (tax-inclusive, tax-exclusive, tax) under the
		// "申请金额" group text with group number 3; keep the three together and in this order when
		// editing.
		tt = new ReportQueryTitle();
		tt.setDisplay("含税");
		tt.setFormat("##,###.00");
		tt.setName("applyMoney");
		tt.setGroupText2("申请金额");
		tt.setGroupNumber2(3);
		tt.setWidth(100);
		list.add(tt);


		tt = new ReportQueryTitle();
		tt.setDisplay("不含税");
		tt.setFormat("##,###.00");
		tt.setName("applyMoneyB");
		tt.setWidth(100);
		list.add(tt);


		tt = new ReportQueryTitle();
		tt.setDisplay("税额");
		tt.setFormat("##,###.00");
		tt.setName("applyMoneyC");
		tt.setWidth(100);
		list.add(tt);


        tt = new ReportQueryTitle();
		tt.setDisplay("扣款金额");
		tt.setFormat("##,###.00");
		tt.setName("cutAmount");
		tt.setWidth(100);
		list.add(tt);



		// The paid amounts use the same three-column grouping under "已付金额", directly after the
		// cut-amount column.
		tt = new ReportQueryTitle();
		tt.setDisplay("含税");
		tt.setFormat("##,###.00");
		tt.setName("payedMoney");
		tt.setGroupText2("已付金额");
		tt.setGroupNumber2(3);
		tt.setWidth(100);
		list.add(tt);


		tt = new ReportQueryTitle();
		tt.setDisplay("不含税");
		tt.setFormat("##,###.00");
		tt.setName("payedMoneyB");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("税额");
		tt.setFormat("##,###.00");
		tt.setName("payedMoneyC");
		tt.setWidth(90);
		list.add(tt);





		// unPayMoney is shown as delivered by the service; no amount is computed here.
		tt = new ReportQueryTitle();
		tt.setDisplay("未付金额");
		tt.setFormat("##,###.00");
		tt.setName("unPayMoney");
		tt.setWidth(90);
		list.add(tt);



		tt = new ReportQueryTitle();
		tt.setDisplay("经办日期");
		tt.setName("handlDate");
		tt.setFormat("yyyy-MM-dd");
		tt.setWidth(75);
		list.add(tt);


		tt = new ReportQueryTitle();
		tt.setDisplay("申请人");
		tt.setName("applyMan");
		tt.setWidth(75);
		list.add(tt);


		tt = new ReportQueryTitle();
		tt.setDisplay("申请部门");
		tt.setName("applyDepartment");
		tt.setWidth(120);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("科目名称");
		tt.setName("subjectName");
		tt.setWidth(120);
		list.add(tt);


		tt = new ReportQueryTitle();
		tt.setDisplay("单据号oid");
		tt.setName("voucherID");
		tt.setHidden(true);
		list.add(tt);


		tt = new ReportQueryTitle();
		tt.setDisplay("单据号");
		tt.setName("voucherNum");
		tt.setWidth(150);
		list.add(tt);



		tt = new ReportQueryTitle();
		tt.setDisplay("计划外付款");
		tt.setName("unPlanPayMentN");
	    tt.setWidth(80);
		list.add(tt);


        // reviewDate sets no format, unlike the other date columns, so it shows whatever form the
        // service returns.
        tt = new ReportQueryTitle();
		tt.setDisplay("审批生效日期");
		tt.setName("reviewDate");
		tt.setWidth(75);
		list.add(tt);


		return list;
	}


	/**
	 * Delegates unchanged to the base report flow.
	 */
	@Override
    public void search() throws BfpException {
		super.search();
	}

	/**
	 * Delegates unchanged to the base report flow.
	 */
	@Override
    public void queryData() throws BfpException {
		super.queryData();
	}




	/**
	 * 根据查询引擎传过来的条件进行再次查询组装操作
	 * 再返回给查询页面
	 */
	@SuppressWarnings("unchecked")
    public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {


		String company = null;
		String project = null;
		String department = null;
		String contractID = null;
		String contractName = null;
		String partB = null;
		String partA = null;
		String applyMan = null;
		String moneyName = null;
		String applyDate_GTE = null;
		String applyDate_LTE =null;
		String shouldPayDate_GTE = null;
		String shouldPayDate_LTE = null;
		String category = null;
		String status_s = null;
		String reviewDate_s = null;
		String reviewDate_e = null;
		String handlDate = null;
		String subject = null;
		String payStatus = null;
		String unPlanPayMentC = null; // 是否计划外付款
		boolean forceContract = false; // 若有合同条件，则只查询合同的付款

		// The pager supplies page size and current page to the service and receives the total
		// count afterwards.
		Page page = this.getPager();

		Map<String,String> map = (Map<String, String>) this.getBfpActivityContext().get("dataMap");

		if(queryDataList !=null){
			Iterator<ReportQueryData> it =  queryDataList.iterator();
			while(it.hasNext()){
				ReportQueryData qd = it.next();
				// Null or empty values are skipped, so each unset condition stays null in the
				// service parameters.
				if(qd.getQueryValue() !=null && !"".equals(qd.getQueryValue())){
					if("company".equals(qd.getProperty())){
						company =  (String)qd.getQueryValue(); //公司oid
					}else if("project".equals(qd.getProperty())){
						project =  (String)qd.getQueryValue(); //项目oid
					}else if("contractID".equals(qd.getProperty()) && !"1".equals(category) && !"3".equals(category)){
						contractID =  (String)qd.getQueryValue(); //合同编号
						forceContract = true;
					}else if("contractName".equals(qd.getProperty()) && !"1".equals(category) && !"3".equals(category)){
						contractName =  (String)qd.getQueryValue(); //合同名称
						forceContract = true;
					}else if("partA".equals(qd.getProperty())){
						partA =  (String)qd.getQueryValue();  //甲方
					}else if("partB".equals(qd.getProperty())){
						partB =  (String)qd.getQueryValue();  //乙方
					}else if("applyDate_GTE".equals(qd.getProperty())){
						applyDate_GTE =  (String)qd.getQueryValue();  //申请日期
					}else if("applyDate_LTE".equals(qd.getProperty())){
						applyDate_LTE =  (String)qd.getQueryValue();  //申请日期
					}else if("shouldPayDate_GTE".equals(qd.getProperty())){
						shouldPayDate_GTE =  (String)qd.getQueryValue();  //应付日期
					}else if("shouldPayDate_LTE".equals(qd.getProperty())){
						shouldPayDate_LTE =  (String)qd.getQueryValue();  //应付日期
					}else if("applyMan".equals(qd.getProperty())){
						applyMan =  (String)qd.getQueryValue();  //申请人
					}else if("moneyName".equals(qd.getProperty())){
						moneyName =  (String)qd.getQueryValue();  //款项名称
					}else if("category".equals(qd.getProperty())){  //类别
						category =  (String)qd.getQueryValue();
					}else if("status_s".equals(qd.getProperty())){  //状态
						status_s =  (String)qd.getQueryValue();
					}else if("reviewDate_s".equals(qd.getProperty())){  //审批生效日期
						reviewDate_s =  (String)qd.getQueryValue();
					}else if("reviewDate_e".equals(qd.getProperty())){  //审批生效日期
						reviewDate_e =  (String)qd.getQueryValue();
					}else if("handlDate".equals(qd.getProperty())){  //经办日期
						handlDate =  (String)qd.getQueryValue();
					}else if("subject".equals(qd.getProperty())){
						subject =  (String)qd.getQueryValue();  //科目
					}else if("department".equals(qd.getProperty())){
						department =  (String)qd.getQueryValue();  //申请部门
					}else if("payStatus".equals(qd.getProperty())){
						payStatus =  (String)qd.getQueryValue();  //付款状态
					}else if("unPlanPayMentC".equals(qd.getProperty())){
						unPlanPayMentC = (String)qd.getQueryValue();// 是否计划外付款
					}
				}
			}
		}

		// Employee-reimbursement and non-contract categories ignore contract filters. For example,
		// category "1" with a contract name typed in clears the name and forceContract, so the
		// query goes to findStaffApply.
		if("1".equals(category) || "3".equals(category)){
			contractID = null;
			contractName = null;
			forceContract = false;
		}

		// conds keeps every submitted condition as a map; it is read for subjectName below and
		// also sent whole as the last service parameter.
		Map conds = this.toParameterMap(queryDataList);
		map = (Map<String, String>) this.getBfpActivityContext().get("dataMap");

		if(map !=null){ //根据传过来的参数设置查询条件
			// When dataMap exists, the subject oid always comes from it, replacing any subject
			// from the query; project and company come from it only when the query left them
			// empty.
			subject = map.get("subjectOid"); //科目oid
			if("".equals(project) || project == null){
				project =  map.get("projectOid");//项目ID
			}
			if("".equals(company) || company == null){
				company =  map.get("companyOid");//公司ID
			}
		}

		String subjectName = "";
		String subjectCode = "";
		BfpValueObject vo = null;
		// The account class depends on whether a project is set: ProjectAccountLineVO uses
		// code/name, GroupAccountLineVO uses acctCode/acctName.
		if(!StringUtils.isEmpty(project) && !StringUtils.isEmpty(subject)){ //以项目的角度来查询
			vo = this.findByPrimaryKey("ProjectAccountLineVO", subject);
			subjectCode = (String)BfpBeanUtils.getValueByProperty(vo, "code"); //科目代码
			subjectName = (String)BfpBeanUtils.getValueByProperty(vo, "name"); //科目名字
		}else if(!StringUtils.isEmpty(subject)){//以组织角度来查询
			vo = this.findByPrimaryKey("GroupAccountLineVO", subject);
			subjectCode = (String)BfpBeanUtils.getValueByProperty(vo, "acctCode"); //科目代码
			subjectName = (String)BfpBeanUtils.getValueByProperty(vo, "acctName"); //科目名字
		}else{ //按框里面的科目名字查询
			// Without a stored subject oid, the typed subject text is sent as both code and name,
			// so the service can match either one.
			subjectName = (String) conds.get("subjectName");
			subjectCode = (String) conds.get("subjectName");
		}

		// A contract query is chosen by category "0" or by any contract-number or contract-name
		// filter that survived the category reset.
		boolean whetherContract = "0".equals(category) ;

		if(forceContract){
			whetherContract =true;
		}

		// The same 25 positional parameters go to both services, so inserting or reordering an
		// entry changes what each service receives at every later position.
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(company,String.class));//公司oid
		paramList.add(new ServiceParam(project,String.class));//项目oid

		paramList.add(new ServiceParam(contractName,String.class));//合同名称
		paramList.add(new ServiceParam(contractID,String.class));//合同编号
		paramList.add(new ServiceParam(partB,String.class));//乙方单位
		paramList.add(new ServiceParam(partA,String.class));//甲方单位
		paramList.add(new ServiceParam(applyMan,String.class));//申请人

		paramList.add(new ServiceParam(moneyName,String.class));//款项名称
		paramList.add(new ServiceParam(applyDate_GTE,String.class));//申请日期>=
		paramList.add(new ServiceParam(applyDate_LTE,String.class));//申请日期<=

		paramList.add(new ServiceParam(shouldPayDate_GTE,String.class));//应付日期>=
		paramList.add(new ServiceParam(shouldPayDate_LTE,String.class));//应付日期<=
		paramList.add(new ServiceParam(handlDate,String.class));//经办日期

		paramList.add(new ServiceParam(subjectCode,String.class));//科目Code
		paramList.add(new ServiceParam(subjectName,String.class));//科目名字
		paramList.add(new ServiceParam(department,String.class));//申请部门

		paramList.add(new ServiceParam(category,String.class));//类别
		paramList.add(new ServiceParam(status_s,String.class));//状态
		paramList.add(new ServiceParam(reviewDate_s,String.class));//审批生效日期 开始日期
		paramList.add(new ServiceParam(reviewDate_e,String.class));//审批生效日期 结束日期

		paramList.add(new ServiceParam(payStatus,String.class));//付款状态
		paramList.add(new ServiceParam(unPlanPayMentC, String.class));//是否计划外付款
		// Page size and page number are passed as int, not String.
		paramList.add(new ServiceParam(page.getPageSize(),int.class));//每页记录数
		paramList.add(new ServiceParam(page.getCurrentPage(),int.class));//当前页码
		paramList.add(new ServiceParam(conds,Map.class));//全部查询条件

		Map rs = new HashMap();

		// An empty category, meaning all categories, also goes to findContractPayable; only
		// categories other than "0" with no contract filter reach findStaffApply.
		if(whetherContract || StringUtils.isEmpty(category)){
			rs = (Map)InvokeCtrlService("findContractPayable", paramList);
		}else{  //非合同的支出
			rs = (Map)InvokeCtrlService("findStaffApply", paramList);
		}

		int totalNumber = 0 ;
		// totalNumber must be an Integer when present; a missing result or count gives 0.
		if(rs != null && rs.get("totalNumber")!=null){
			totalNumber = (Integer)rs.get("totalNumber");
		}

		// The total is set before autoCalculate so page counts reflect this result; with a null
		// result the method returns null rows and a zero total.
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		List list = rs == null ? null : (List) rs.get("rows");
		return list;

	}


	/**
	 * 应付统计页
	 * 根据报表模式保存传入的查询参数
	 * 获得初始化数据
	 */
	@Override
	public void initial()throws BfpException {
		// Any non-null reportModel marks the page as opened from a statistics view via
		// accountBook, even a value matching none of the three models below.
		String reportLogo = super.getParameter("reportModel");
		if(reportLogo !=null){
			this.addInitData("accountBook", true);
		}else{
			this.addInitData("accountBook", false);
		}

		// Each of the three models replaces dataMap with a new map; missing parameters are stored
		// as "" so later isEmpty checks treat them as unset.
		if("projectModel".equals(reportLogo)){ //按项目统计
			String companyOid = super.getParameter("company");  //公司oid
			String projectOid = super.getParameter("project"); //项目oid
			String beginDate = super.getParameter("beginDate");//会计期间开始时间

			Map map = new HashMap();
			if(companyOid == null){
				map.put("companyOid", "");
			}else{
				map.put("companyOid", companyOid);//公司ID
			}
			if(projectOid == null){
				map.put("projectOid", "");
			}else{
				map.put("projectOid", projectOid);//项目ID
			}

			if(beginDate == null){
				map.put("beginDate", "");
			}else{
               // Appends "-01-01" to the beginDate parameter, so a four-digit year becomes January
               // 1 of that year in yyyy-MM-dd form, ready as the applyDate_GTE default.
               map.put("beginDate",beginDate + "-01-01" );//会计期间开始时间
			}

			map.put("reportModel", "projectModel");
			this.getBfpActivityContext().put("dataMap",map) ;
		}else if("subjectModel".equals(reportLogo)){ //按科目统计
			String subjectType = super.getParameter("subjectType"); //科目类别
			String companyOid = super.getParameter("company");  //公司oid
			String projectOid = super.getParameter("project"); //项目oid
			String subjectOid = super.getParameter("subject"); //科目oid
			String beginDate = super.getParameter("beginDate");//会计期间开始时间

			Map map = new HashMap();

			if(companyOid == null){
				map.put("companyOid", "");
			}else{
			  map.put("companyOid", companyOid);//公司ID
			}

			if(subjectOid == null){
				map.put("subjectOid", "");
			}else{
			   map.put("subjectOid", subjectOid);//科目ID
			}

			if(projectOid == null){
				map.put("projectOid", "");
			}else{
			   map.put("projectOid", projectOid);//项目ID
			}

			if(beginDate == null){
				map.put("beginDate", "");
			}else{
			   map.put("beginDate",beginDate + "-01-01" );//会计期间开始时间
			}
			// subjectType is stored as given, including null, unlike the other keys.
			map.put("subjectType", subjectType);//科目类型

			map.put("reportModel", "subjectModel");
			this.getBfpActivityContext().put("dataMap",map) ;
		}else if("departModel".equals(reportLogo)){ //按部门查询应付情况

			String companyOid = super.getParameter("company");  //公司oid
			String projectOid = super.getParameter("project"); //项目oid
			String departOid = super.getParameter("depart");  //部门oid
			String beginDate = super.getParameter("beginDate");//会计期间开始时间

			Map map = new HashMap();

			if(companyOid == null){
				map.put("companyOid", "");
			}else{
			  map.put("companyOid", companyOid);//公司ID
			}

			if(departOid == null){
				map.put("departOid", "");
			}else{
				map.put("departOid", departOid);//部门ID
			}

			if(projectOid == null){
				map.put("projectOid", "");
			}else{
			   map.put("projectOid", projectOid);//项目ID
			}

			if(beginDate == null){
				map.put("beginDate", "");
			}else{
               map.put("beginDate", beginDate + "-01-01");//会计期间开始时间
			}

			map.put("reportModel", "departModel");
			this.getBfpActivityContext().put("dataMap",map) ;
		}

		// Runs before super.initial(), so the company switch works only with initialData already
		// in the context. Because companyOid in the new map equals the request's company, the
		// project is not cleared here.
		this.changeCompany();
		super.initial();

	}



	/**
	 * 设置表格属性：不多选、显示行号和合计行
	 */
	@Override
	public JSONObject getJqGridModel(JSONObject params)throws BfpException {
		// Starts from the base grid settings and then overrides multi-select off, row numbers on
		// and a footer row on.
		JSONObject setting = super.getJqGridModel(params);
		setting.put("multiselect", false);
		setting.put("rownumbers", true);
		setting.put("footer", true);

		return setting;
	}


	/**
	 * 返回每页显示的数据记录条数
	 */
	public int getPageSize() {
		// Fixed at 100 rows per page.
		return 100;
	}


}
