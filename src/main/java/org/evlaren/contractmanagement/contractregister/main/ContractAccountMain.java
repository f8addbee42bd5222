/*
 * Builds a contract ledger report page on top of ReportJqMain. It declares the filter controls,
 * the grid columns and the grid options, turns submitted filters into positional parameters for
 * the findContractAccountDatas service, and feeds the returned total back into the pager from
 * getPager. Exporting goes through printModel, which fills an xlsx template with the map built by
 * getReportData. getReportData may rerun queryData with the pager widened to a single page holding
 * every row, and it restores the pager afterwards. The activity context is shared state:
 * changeCompany reads initialData, setQeruySchemeParam writes promptParamCustomWhere, and
 * getReportData reads queryList.
 */
package org.evlaren.contractmanagement.contractregister.main;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.prtmodelmanage.main.PrtModelUtils;
import org.evlaren.system.prtmodelmanage.vo.ContractPrtModelVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.utils.Page;

/**
 * Filter property names declared in getConditionList are matched by exact string in queryDataList,
 * so renaming one means changing both places. Column names in getTableTitle reappear as row keys
 * in getReportData.
 */
public class ContractAccountMain extends ReportJqMain {
	
	// 选择公司后将其设为当前公司
	public void changeCompany() throws BfpException {
		setUiEvent(true);
		// Picks the company whose oid arrives in the company parameter from the list kept in
		// initialData. An empty oid, a missing initialData or list, or an oid matching no
		// CompanyVO leaves the current company unchanged.
		String companyoid = getParameter("company");
		if(!StringUtils.isEmpty(companyoid)) {
			Map initialdata = (Map) this.getBfpActivityContext().get("initialData");
			if(initialdata != null) {
				List list = (List) initialdata.get("company");
				CompanyVO company = null;
				if(list != null) {
					// Entries that are not CompanyVO are skipped rather than failing the cast, and
					// the first match wins.
					for(Object item : list) {
						if(item instanceof CompanyVO && companyoid.equals(((CompanyVO) item).getOid())) {
							company = (CompanyVO) item;
							break;
						}
					}
				}
				if(company != null) {
					setCompany(company);
					// returnValue is set only when a matching company was found and made current.
					addInitData("returnValue",true);
				}
			}
		}
	}
	
	/**
	 * Builds the toolbar. Export and print are always present, and import sits between them only
	 * for one menu. Each entry is parsed from a JSON snippet with permission granted and hide
	 * false.
	 */
	@Override
	public List getActionList(){
		List actionList = new ArrayList();

		MActivityAction ma = Jacksons.toObj(
				"{permission:true,hide:false,maction:{code:'exportReport',name:'导出'}}",
				MActivityAction.class);
		actionList.add(ma);
		
		// Exact string comparison against a single menu oid; any other menu, or a null oid, gets
		// no import action.
		if("011904011450964202".equals(this.getMenuOid())){
			ma = Jacksons.toObj(
					"{permission:true,hide:false,maction:{code:'importDataFromExcel',name:'导入'}}",
					MActivityAction.class);
			actionList.add(ma);
		}
		
		MActivityAction printAction = Jacksons.toObj(
				"{permission:true,hide:false,maction:{code:'printModel',name:'打印'}}",
				MActivityAction.class);
		actionList.add(printAction);

		return actionList;
	}

	/**
	 * Returns the filter controls in the order they are added. Date filters come as _s/_e pairs
	 * for the lower and upper bound, each with format yyyy-MM-dd. The settlement and status
	 * filters supply raw select HTML instead of a query schema picker.
	 */
	public List<ReportCondition> getConditionList() {
		final List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		// 公司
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
		// The default is the current company's oid, so getCompany() must return a company here or
		// this line throws.
		condition.setDefalutValue(getCompany().getOid());
		// Only project, partB and contractName are added with this flag false; every other
		// condition sets it true.
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		// 业务归属项目
		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("业务归属项目");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		// Project is the only multi-select picker, and its hidden value is the project code rather
		// than an oid.
		variable.setMulti(true);
		variable.setQuerySchema("ProjectValiaQ");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		// 乙方单位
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
		//合同名称
		condition = new ReportCondition();
		condition.setProperty("contractName");
		condition.setLabel("合同名称");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		variable = new RelativeVariable();
		// Contract name and contract number both use ContractValidQ and both keep the contract oid
		// as the hidden value; they differ only in which property is displayed.
		variable.setQuerySchema("ContractValidQ");
		variable.setDisplayProperty("title");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		//合同编号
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
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		// 甲方单位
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
		condition.setProperty("gestDate_s");
		condition.setLabel("签约日期≥");
		condition.setNullProperty(true); 
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("gestDate_e");
		condition.setLabel("签约日期≤");
		condition.setNullProperty(true); 
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		// Amount bounds have no picker, so the typed text reaches queryDataList and the service as
		// an unparsed string.
		condition.setProperty("contractAmount_s");
		condition.setLabel("签约金额≥");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("contractAmount_e");
		condition.setLabel("签约金额≤");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("settlement");
		condition.setLabel("是否结算");
		StringBuffer settlementSb = new StringBuffer();
		// The '--' option carries value '1', which is not empty. queryDataList therefore does not
		// skip it and passes "1" when neither 2 nor 3 is chosen.
		settlementSb
		.append("<select name ='settlement'  class='sel' style='width:120px;'>")
		.append("<option  selected  value='1'>"+"--"+"</option>")
		.append("<option value='2'>"+"未结算"+"</option>")
		.append("<option value='3'>"+"已结算"+"</option>");
		settlementSb.append("</select>");
		condition.setComp(settlementSb.toString());
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		//合同分类
		condition = new ReportCondition();
		condition.setProperty("contractType");
		condition.setLabel("合同分类");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ContractCatalogQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		//经办人
		condition = new ReportCondition();
		condition.setProperty("gestor");
		condition.setLabel("经办人");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setQuerySchema("StaffQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		//责任部门
		condition = new ReportCondition();
		condition.setProperty("department");
		condition.setLabel("责任部门");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("DepartmentQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		//合同生效日期
		condition = new ReportCondition();
		condition.setProperty("validDate_s");
		condition.setLabel("生效日期≥");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("validDate_e");
		condition.setLabel("生效日期≤");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("disableDate_s");
		condition.setLabel("失效日期≥");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("disableDate_e");
		condition.setLabel("失效日期≤");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("status_s");
		condition.setLabel("状态");
		StringBuffer statusSb = new StringBuffer();
		// Unlike settlement, the '--' option here has an empty value, which queryDataList skips.
		// status_s therefore reaches the service as null unless 3 or 2 is picked.
		statusSb
		.append("<select name ='status_s'  class='sel' style='width:120px;'>")
		.append("<option  selected  value=''>"+"--"+"</option>")
		.append("<option value='3'>"+"有效"+"</option>")
		.append("<option value='2'>"+"提交"+"</option>");
		statusSb.append("</select>");
		condition.setComp(statusSb.toString());
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		//审批生效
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

		return conditionList;
	}

	/**
	 * Declares grid columns in display order; display is header HTML, with <br> splitting long
	 * headers. A group header is set on the first column of a run. Its group count equals the
	 * number of consecutive columns from there: for example, 合同付款申请 with 5 covers
	 * paymentPlanAmount through pvUnpaymentPlanAmount. Adding or removing a column inside a run
	 * means changing that count.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		final List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		tt.setHidden(true);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("状态");
		tt.setName("statusStr");
		tt.setWidth(35);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("公司");
		tt.setName("companyName");
		tt.setWidth(150);
		tt.setHidden(true);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("项目");
		tt.setName("projectName");
		tt.setWidth(110);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("合同编号");
		tt.setName("contractID");
		tt.setWidth(120);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("合同名称");
		tt.setName("contractName");
		tt.setWidth(300);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("签约日期");
		tt.setName("gestDate");
		tt.setWidth(75);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("乙方单位");
		tt.setName("partB");
		tt.setWidth(250);
		list.add(tt);
		
		// The letters in headers (A = A1 + A2, C2/A, A-C2, E2-E1) are labels only. No value is
		// computed here; every figure comes from the service rows.
		tt = new ReportQueryTitle();
		tt.setDisplay("价税合计<br>(A=A1+A2)");
		tt.setFormat("##,###.00");
		tt.setName("contractAlter");
		tt.setWidth(110);
		// The count of 4 here spans contractAlter, taxsInfo, inputTax and noInputTax.
		tt.setGroupText2("合同总额");
		tt.setGroupNumber2(4);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("税率");
		tt.setName("taxsInfo");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("进项税额");
		tt.setFormat("##,###.00");
		tt.setName("inputTax");
		tt.setWidth(110);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("不含税金额");
		tt.setFormat("##,###.00");
		tt.setName("noInputTax");
		tt.setWidth(110);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("比例%");
		tt.setFormat("##,###.00");
		tt.setName("warrantyRate");
		tt.setGroupText2("质保金");
		tt.setGroupNumber2(2);
		tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("质保金");
		tt.setFormat("##,###.00");
		tt.setName("warranty");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("签约金额<br>(A1)");
		tt.setFormat("##,###.00");
		tt.setName("contractAmount");
		tt.setWidth(110);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("变更金额<br>(A2)");
		tt.setFormat("##,###.00");
		tt.setName("alterAmount");
		tt.setWidth(110);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("完成进度" );
		tt.setFormat("##,###.00");
		tt.setName("produceValue");
		tt.setGroupText2("合同进度");
		tt.setGroupNumber2(2);
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("按进度应付款<br>(C1)");
		tt.setFormat("##,###.00");
		tt.setName("sumPressContractMoney");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("结算日期");
		tt.setName("settlementDate");
		tt.setWidth(75);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("甲供材金额");
		tt.setFormat("##,###.00");
		tt.setName("partASupplyAmount");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("累计申请金额<br>(C2)");
		tt.setFormat("##,###.00");
		tt.setName("paymentPlanAmount");
		tt.setGroupText2("合同付款申请");
		tt.setGroupNumber2(5);
		tt.setWidth(110);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("合同比例%<BR>(C2/A)");
		tt.setFormat("##,###.00");
		tt.setName("payedRate");
		tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("进度应付比例%<BR>(C2/C1)");
		tt.setFormat("##,###.00");
		tt.setName("pvPayedRate");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("合同未申请<BR>(A-C2)");
		tt.setFormat("##,###.00");
		tt.setName("unpaymentPlanAmount");
		tt.setWidth(110);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("进度未申请<BR>(C1-C2)");
		tt.setFormat("##,###.00");
		tt.setName("pvUnpaymentPlanAmount");
		tt.setWidth(90);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("合同扣款");
		tt.setFormat("##,###.00");
		tt.setName("conCharge");
		tt.setWidth(110);
		list.add(tt);
		
		
		//实付金额
		tt = new ReportQueryTitle();
		tt.setDisplay("累计已付<BR>(E1)");
		tt.setFormat("##,###.00");
		tt.setName("amountPaid");
		tt.setGroupText2("实付金额");
		tt.setGroupNumber2(2);
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("已申请未付<BR>(C2-E1)");
		tt.setFormat("##,###.00");
		tt.setName("applyedUnPay");
		tt.setWidth(110);
		list.add(tt);
		
		//未付金额
		tt = new ReportQueryTitle();
		// All four 未付金额 columns are hidden, yet the group count of 4 still spans them.
		tt.setDisplay("合同未付");
		tt.setFormat("##,###.00");
		tt.setName("unAmountPaidContract");
		tt.setGroupText2("未付金额");
		tt.setGroupNumber2(4);
		tt.setHidden(true); 
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("已完成进度未付");
		tt.setFormat("##,###.00");
		tt.setHidden(true);
		tt.setName("unAmountPaidProduceValue");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("按合同应付款未付");
		tt.setFormat("##,###.00");
		tt.setHidden(true);
		tt.setName("unAmountPaidPressContract");
		tt.setWidth(110);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("已申请未付");
		tt.setFormat("##,###.00");
		tt.setHidden(true);
		tt.setName("unAmountPaid");
		tt.setWidth(100);
		list.add(tt);
		
		//开票金额
		tt = new ReportQueryTitle();
		tt.setDisplay("进项税额");
		tt.setFormat("##,###.00");
		tt.setName("billTax");
		tt.setGroupText2("开票金额");
		tt.setGroupNumber2(4);
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("不含税");
		tt.setFormat("##,###.00");
		tt.setName("billNoTax");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("价税合计<BR>(E2)");
		tt.setFormat("##,###.00");
		tt.setName("billAmount");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("票差<BR>(E=E2-E1)");
		tt.setFormat("##,###.00");
		tt.setName("billDiff");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("甲方单位");
		tt.setName("partA");
		tt.setWidth(300);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("合同分类");
		tt.setName("contractType");
		tt.setWidth(120);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("合同生效日期");
		tt.setName("validDate");
		tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("质保期(年)");
		tt.setName("warrantyYears");
		tt.setWidth(75);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("质保到期日期");
		tt.setName("warrantyToDate");
		tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("责任部门");
		tt.setName("dutyDepartment");
		tt.setWidth(120);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("经办人");
		tt.setName("gestor");
		tt.setWidth(60);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("审批生效日期");
		tt.setName("reviewDate");
		tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("备注");
		tt.setName("remark");
		tt.setWidth(500);
		list.add(tt);
		
		return list;
	}

	/**
	 * Collects the submitted filter values, calls findContractAccountDatas, updates the pager with
	 * the reported total and returns the rows. Null or empty-string values are skipped and stay
	 * null, unknown properties are ignored, and a repeated property keeps its later value. Each
	 * value is cast to String, so a non-string query value throws ClassCastException.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		// 查询字段
		String company = null,project = null,contractID = null,contractName = null,partA = null,partB = null,gestDate_s = null,gestDate_e = null,
		contractAmount_s = null,contractAmount_e = null,contractType = null,gestor = null,validDate_s = null,validDate_e = null,disableDate_s = null,
		disableDate_e = null,department = null,settlement = null,status_s = null,reviewDate_s = null,reviewDate_e = null;
		Page page = getPager();
		if (queryDataList != null) {
			final Iterator<ReportQueryData> it = queryDataList.iterator();

			while (it.hasNext()) {
				final ReportQueryData qd = it.next();

				if (qd.getQueryValue() == null || "".equals(qd.getQueryValue())) {
					continue;
				}
				if ("company".equals(qd.getProperty())) {
					company = (String) qd.getQueryValue();
				} else if ("project".equals(qd.getProperty())) {
					project = (String) qd.getQueryValue();
				} else if ("contractID".equals(qd.getProperty())) {
					contractID = (String) qd.getQueryValue();
				}  else if ("contractName".equals(qd.getProperty())) {
					contractName = (String) qd.getQueryValue();
				}  else if ("partA".equals(qd.getProperty())) {
					partA = (String) qd.getQueryValue();
				}  else if ("partB".equals(qd.getProperty())) {
					partB = (String) qd.getQueryValue();
				} else if ("gestDate_s".equals(qd.getProperty())) {
					gestDate_s = (String) qd.getQueryValue();
				} else if ("gestDate_e".equals(qd.getProperty())) {
					gestDate_e = (String) qd.getQueryValue();
				} 
				else if ("contractAmount_s".equals(qd.getProperty())) {
					contractAmount_s = (String) qd.getQueryValue();
				} 
				else if ("contractAmount_e".equals(qd.getProperty())) {
					contractAmount_e = (String) qd.getQueryValue();
				} 
				else if ("contractType".equals(qd.getProperty())) {
					contractType = (String) qd.getQueryValue();
				}
				else if ("gestor".equals(qd.getProperty())) {
					gestor = (String) qd.getQueryValue();
				}
				else if ("validDate_s".equals(qd.getProperty())) {
					validDate_s = (String) qd.getQueryValue();
				}
				else if ("validDate_e".equals(qd.getProperty())) {
					validDate_e = (String) qd.getQueryValue();
				}
				else if ("disableDate_s".equals(qd.getProperty())) {
					disableDate_s = (String) qd.getQueryValue();
				}
				else if ("disableDate_e".equals(qd.getProperty())) {
					disableDate_e = (String) qd.getQueryValue();
				}
				else if ("department".equals(qd.getProperty())) {
					department = (String) qd.getQueryValue();
				} else if ("settlement".equals(qd.getProperty())) {
					settlement = (String) qd.getQueryValue();
				} else if ("status_s".equals(qd.getProperty())) {
					status_s = (String) qd.getQueryValue();
				} else if ("reviewDate_s".equals(qd.getProperty())) {
					reviewDate_s = (String) qd.getQueryValue();
				} else if ("reviewDate_e".equals(qd.getProperty())) {
					reviewDate_e = (String) qd.getQueryValue();
				}
			}
		}
		// 构造参数
		List paramList = new ArrayList();
		// Parameters are positional: 21 strings, then pageSize and currentPage, 23 in all. The
		// order differs from the condition list, because settlement follows contractAmount_e ahead
		// of contractType. Any change must keep this exact order.
		paramList.add(new ServiceParam(company, String.class));
		paramList.add(new ServiceParam(project, String.class));
		paramList.add(new ServiceParam(contractID, String.class));
		paramList.add(new ServiceParam(contractName, String.class));
		paramList.add(new ServiceParam(partA, String.class));
		paramList.add(new ServiceParam(partB, String.class));
		paramList.add(new ServiceParam(gestDate_s, String.class));
		paramList.add(new ServiceParam(gestDate_e, String.class));
		paramList.add(new ServiceParam(contractAmount_s, String.class));
		paramList.add(new ServiceParam(contractAmount_e, String.class));
		paramList.add(new ServiceParam(settlement, String.class));
		//合同分类
		paramList.add(new ServiceParam(contractType, String.class));
		//经办人
		paramList.add(new ServiceParam(gestor, String.class));
		//生效日期
		paramList.add(new ServiceParam(validDate_s, String.class));
		paramList.add(new ServiceParam(validDate_e, String.class));
		//失效日期
		paramList.add(new ServiceParam(disableDate_s, String.class));
		paramList.add(new ServiceParam(disableDate_e, String.class));
		//责任部门
		paramList.add(new ServiceParam(department, String.class));
		//状态
		paramList.add(new ServiceParam(status_s, String.class));
		//审批生效
		paramList.add(new ServiceParam(reviewDate_s, String.class));
		paramList.add(new ServiceParam(reviewDate_e, String.class));
		//分页相关
		paramList.add(new ServiceParam(Integer.valueOf(page.getPageSize()), int.class));
		paramList.add(new ServiceParam(Integer.valueOf(page.getCurrentPage()), int.class));
		//调用服务获取结果
		Map rs = (Map) InvokeCtrlService("findContractAccountDatas", paramList);
		// A null result or a missing totalNumber counts as 0, and the value must be an Integer for
		// the cast. autoCalculate then recomputes the pager from that total.
		int totalNumber = rs!=null && rs.get("totalNumber")!=null ? ((Integer)rs.get("totalNumber")).intValue():0;
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		// Returns null, not an empty list, when the service returns no map.
		List list = rs==null?null:(List)rs.get("rows");
		return list;

	}

	/**
	 * Keeps the base grid settings and overrides three of them: no row checkboxes, a row-number
	 * column and a footer row.
	 */
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException{
		JSONObject setting = super.getJqGridModel(params);
		setting.put("multiselect", false);
		setting.put("rownumbers", true);
		setting.put("footer", true);
		return setting;
	}
	/**
	 * Fixed at 100 rows per page for this report.
	 */
	public int getPageSize(){
		return 100;
	}
	
	/**
	 * Adds an extra where fragment for the partA and partB pickers, limited to the company
	 * parameter; other components fall through to the base. returnValue "true" is set in every
	 * branch, including when no fragment is added.
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		setUiEvent(true);

		String component = this.getParameter("component");
		if("partA".equals(component)){
			//甲方单位：项目合作方档案，查询条件；必输入项 【公司】。公司没有值，则所有项目合作方可供选择。
			String company = this.getParameter("company");
			if(!StringUtils.isEmpty(company)){
				// Single quotes in the oid are doubled before it goes inside the quoted literal,
				// so an oid a'b becomes 'a''b'. The fragment starts with " and" so that it extends
				// an existing condition.
				this.getBfpActivityContext().put("promptParamCustomWhere",
			       " and ProjectPartnerVO.company.oid = '"+company.replace("'", "''")+"'  ");
			}
		}
		else if("partB".equals(component)){
			//乙方单位：供应商档案，查询条件；必输入项 【公司】。公司没有值，则所有供应商档案可供选择。
			String company = this.getParameter("company");
			if(!StringUtils.isEmpty(company)){
				this.getBfpActivityContext().put("promptParamCustomWhere",
			       " and ProviderDirectoryVO.company.oid = '"+company.replace("'", "''")+"'  ");
			}
		}
		else{
			super.setQeruySchemeParam();
		}
		addInitData("returnValue", "true");
    }
	
	// 合同台账导出Excel
	@Override
	public void printModel() throws BfpException {
		// Only exportReport=true takes the template path; anything else goes to the base
		// printModel. output is true unless the parameter is exactly "false", so a missing
		// parameter counts as true.
		String exportReport = this.getParameter("exportReport"); 
		boolean output = !"false".equals(this.getParameter("output"));
		
		if("true".equals(exportReport)) {
			// rs stays "false" unless replaceFileContext returns without throwing.
			String rs = "false";
			try {
				// 打印类型
				String printType = this.getParameter("printType");
				ContractPrtModelVO cpmvo = new ContractPrtModelVO();
				AttachmentVO atta = new AttachmentVO();
				Date datetime = new Date(System.currentTimeMillis());
				// Today's date as yyyy-MM-dd is joined to the title with a hyphen to form
				// prtfilename below.
				String dateText = (new SimpleDateFormat("yyyy-MM-dd")).format(datetime.getTime());
				addInitData("prtnullstring", "");
				// 打印文件标题
				String fileTitle = "合同台账";
				// 模版文件
				atta.setRealName((ServiceContext._singleton().getHostRealPath()+"transferFiles/合同台账.xlsx"));
				addInitData("prtfilename", fileTitle + "-" + dateText);
				// The template is the xlsx under transferFiles in the host's real path. It is
				// attached to a fresh ContractPrtModelVO so that replaceFileContext fills it with
				// the map from getReportData.
				cpmvo.addLine("attachments", atta);
				PrtModelUtils prtModelUtils = new PrtModelUtils(this);
				// The printType parameter and the output flag are passed through unchanged.
				String result = prtModelUtils.replaceFileContext(cpmvo, getReportData(), printType, output);
				rs = "true";
				addInitData("printinfo", result);
			} catch (Exception e) {
				// With output true the failure is rethrown as BfpException; otherwise it is only
				// printed, and the response text below reports "false".
				e.printStackTrace();
				if (output) {
					throw BfpException.get(e);
				}
			}
			if (!output) {
				try {
					// With output=false the caller receives the plain text "true" or "false"
					// encoded as GBK. Failures while writing it are only printed.
					getResponse().setCharacterEncoding("GBK");
					getResponse().getWriter().print(rs);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}else{
			super.printModel();
		}
	}
	
	/**
	 * Printing and exporting share the same data map.
	 */
	protected Object getPrintData() throws BfpException {
		return getReportData();
	}
    
	
	 
	protected Object getReportData() throws BfpException {
		// exportCurrentPage is a comma-separated list of activity codes, and the split does not
		// trim, so "A, B" does not match B. If the current activity is listed, rows already in
		// queryList are reused unless exportPage is "all". For example, with setting "A,B" and
		// activity B, exportPage=currentPage or no exportPage reuses them, while exportPage=all
		// reruns the query.
		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		boolean  isCurrentPage = false;
		if(!StringUtils.isEmpty(settings)){
			isCurrentPage = Arrays.asList(settings.split(",")).contains(this.getMActivity().getCode());
		}
		boolean all = "all".equals(this.getParameter("exportPage"));//全部页
		boolean currentPage = "currentPage".equals(this.getParameter("exportPage"));//当前页
		List datas = null;
		// all and currentPage come from one parameter and cannot both be true, so the test reduces
		// to "not listed, or exportPage=all".
		if(!isCurrentPage || (all && !currentPage)){
			Page page = getPager();
			int cp = page.getCurrentPage();
			int ps = page.getPageSize();
			try {
				// Page 0 with Integer.MAX_VALUE rows asks for every row in one page. The finally
				// block puts back the saved page and size even if the query throws, so the grid
				// keeps its paging.
				page.setCurrentPage(0);
				page.setPageSize(Integer.MAX_VALUE);
				page.autoCalculate();
				queryData();
			} finally {
				page.setCurrentPage(cp);
				page.setPageSize(ps);
				page.autoCalculate();
			}
		}
		// Rows are read from queryList whether or not the query was rerun above; a null list
		// yields an empty rows list.
		List rs = (List) this.getBfpActivityContext().get("queryList");
		//最外层是map,里面有creator,createtime，用于弹出另存为框，方便用户根据创建者创建时间保存。然后是sheetname，sheet变量名（用于替换excel模板sheet名称）
		//然后是rows，表格数据。
		Map data = new HashMap();
		Date createTime = new Date(System.currentTimeMillis());
		// creator is the staff name when the user has a staff record, otherwise the user's own
		// name. createTime uses yyyy/MM/dd, a different pattern from the export file name.
		data.put("creator", (getUser().getStaff()!=null ?  getUser().getStaff().getName() : getUser().getName()));
		data.put("createTime", (new SimpleDateFormat("yyyy/MM/dd")).format(createTime.getTime()));
		data.put("sheetName", "合同台账");
		List rows = new ArrayList();
		try {
			if(rs != null){
				Map nullrow = null;
				// Only these eight keys are turned into text; other numeric columns such as
				// pvPayedRate or billAmount pass through as returned.
				String[] ss = {"contractAmount","alterAmount","contractAlter","conCharge","produceValue","paymentPlanAmount","payedRate","unpaymentPlanAmount"};
				// This pattern always shows at least one integer digit and two decimals, so 0.456
				// becomes "0.46" and 0 becomes "0.00".
				DecimalFormat df = new DecimalFormat("###,##0.00");
				for(int i=0;i<rs.size();i++){
					Map row = (Map)rs.get(i);
					// Each row is copied into a new HashMap before formatting, so the formatted
					// strings do not replace the numeric values in the maps held in queryList.
					row = new HashMap(row);
					for (String key : ss) {
						// A missing amount prints as 0.00. For example, a stored value of
						// 1234567.5 is written as "1,234,567.50". A value whose text is not a
						// valid number is left as it is.
						BigDecimal value;
						try {
							value = row.get(key)==null?BigDecimal.ZERO:new BigDecimal(""+row.get(key));
						} catch (NumberFormatException nfe) {
							continue;
						}
						row.put(key, df.format(value));
					}
					rows.add(row);
				}
			}
			data.put("rows", rows);
		} catch (Exception ex){
			ex.printStackTrace();
		} 
		return data;
	}
	
	/**
	 * Delegates unchanged to the base implementation.
	 */
	@Override
	public void exportToExcel() throws BfpException{
		  super.exportToExcel();
	}
	    
}
