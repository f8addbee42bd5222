/*
 * Drives the contract accounts-payable report on top of ReportJqMain: it builds the filter form,
 * defines the grid columns and fetches rows from the control service
 * "findContractAccountsPayable". State is shared through the activity context. Its "dataMap" holds
 * the chosen filter values: changeProject writes company and project into it, changeCompany blanks
 * the project when the company changes, and getConditionList reads it back to preset defaults.
 * setQeruySchemeParam places a where fragment under "promptParamCustomWhere" for the subject
 * prompt. execAction clears the UI-event flag for getConditionHTML before the base runs, and
 * queryDataList turns the submitted conditions into one paged service call.
 */
package org.evlaren.contractmanagement.report.main;

import com.fennorex.ris.util.BfpBeanUtils;

import java.util.ArrayList;
import java.util.HashMap;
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
 * 合同应付账款
 */
public class ContractAccountsPayableMain extends ReportJqMain {

	/**
	 * Handles a company change from the filter form. If the stored filter map exists and the
	 * incoming company differs from its companyOid, projectOid is blanked so a project from the
	 * old company is not kept as a default. For example, stored "A" and parameter "B" set
	 * projectOid to "". The handler then looks for the matching CompanyVO in the "company" list of
	 * initialData.
	 */
	public void changeCompany() throws BfpException {
		setUiEvent(true);
		String companyoid = getParameter("company");
		Map<String, String> map = (Map<String, String>) this.getBfpActivityContext().get("dataMap");// 存储组件筛选值
		if (map != null) {
			// A null company parameter, or one equal to the stored oid, leaves the stored project
			// untouched.
			if (companyoid != null && !companyoid.equals(map.get("companyOid")))
				map.put("projectOid", "");

		}
		// An empty oid skips the lookup, so the current company stays as it was.
		if (!StringUtils.isEmpty(companyoid)) {// 刷新组件队列
			Map initialdata = (Map) getBfpActivityContext().get("initialData");
			if (initialdata != null) {
				List list = (List) initialdata.get("company");
				CompanyVO company = null;
				if (list != null) {
					for (Object item : list) {
						// The instanceof test passes over list items that are not CompanyVO, and
						// the loop stops at the first oid match.
						if (item instanceof CompanyVO && companyoid.equals(((CompanyVO) item).getOid())) {
							company = (CompanyVO) item;
							break;
						}
					}
				}
				// Only a matching company is made current and reported back with returnValue true;
				// with no match nothing is set or returned.
				if (company != null) {
					setCompany(company);
					addInitData("returnValue", true);
				}
			}
		}
	}

	/**
	 * Records both filter parameters as received, null included, creating the map and storing it
	 * in the context on first use. Later getConditionList calls need these values to preset the
	 * company and project defaults.
	 */
	public void changeProject() throws BfpException {
		setUiEvent(true);
		String company = getParameter("company");
		String project = getParameter("project");
		Map<String, String> map = (Map<String, String>) this.getBfpActivityContext().get("dataMap");// 存储组件筛选值
		if (map == null) {
			map = new HashMap<String, String>();
			this.getBfpActivityContext().put("dataMap", map);
		}
		map.put("companyOid", company);
		map.put("projectOid", project);
		addInitData("returnValue", true);

	}

	/**
	 * For the "subject" component, sets the where fragment used by its prompt. Without a project,
	 * only leaf group account lines are offered. With a project, only leaf project account lines
	 * whose parent belongs to that project are offered. Single quotes are doubled first, so O'K
	 * becomes O''K inside the literal. Every other component falls back to the base handling.
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		setUiEvent(true);
		String component = getParameter("component");
		getParameter("company");
		String project = getParameter("project");

		if ("subject".equals(component)) {// 设置科目筛选条件
			if (StringUtils.isEmpty(project)) {
				this.getBfpActivityContext().put("promptParamCustomWhere", " and GroupAccountLineVO.leaf =1");
			} else {
				// 转义单引号，防止注入
				this.getBfpActivityContext().put("promptParamCustomWhere", " and ProjectAccountLineVO.leaf=1 and ProjectAccountLineVO.parent.project.oid = '" + project.replace("'", "''") + "'  ");
			}
		} else
			super.setQeruySchemeParam();
		// This handler returns the string "true", while the change handlers above add a boolean
		// true.
		addInitData("returnValue", "true");
	}

	/**
	 * Only the getConditionHTML action turns the UI-event flag off before the base runs. Every
	 * other action reaches the base with the flag as it was.
	 */
	@Override
	public void execAction(MAction action) throws BfpException {
		if ("getConditionHTML".equals(action.getCode())) {// 获取查询组件触发changevent，取消事件控制方法

			setUiEvent(false);
		}
		super.execAction(action);
	}

	/**
	 * Builds the filter list in display order, and the order of the add calls is the order on
	 * screen. flag is true only when dataMap exists. Keys missing from the map read as null, not
	 * "".
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();

		Map<String, String> map = (Map<String, String>) this.getBfpActivityContext().get("dataMap");
		boolean flag = false;
		String companyOid = "";// 公司组件
		String projectOid = "";// 项目组件
		String beginDate = "";// 业务日期
		String departOid = "";
		String subjectOid = "";
		if (map != null) {
			flag = true;
			companyOid = map.get("companyOid");
			projectOid = map.get("projectOid");
			departOid = map.get("departOid");
			subjectOid = map.get("subjectOid");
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
		// Company is the only filter with a fallback: with no stored non-empty value it defaults
		// to the current company's oid, so it never starts blank.
		if (flag && !StringUtils.isEmpty(companyOid))
			condition.setDefalutValue(companyOid);
		else {
			condition.setDefalutValue(this.getCompany().getOid());
		}
		// A false advanced flag keeps a condition in the basic area. Company, project, partB and
		// contractName are basic; from contractID onward every condition is marked advanced.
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
		// Project has no fallback, so without a stored non-empty projectOid it starts with no
		// default.
		if (flag && !StringUtils.isEmpty(projectOid))
			condition.setDefalutValue(projectOid);
		conditionList.add(condition);

		// 查询条件----乙方单位
		condition = new ReportCondition();
		condition.setProperty("partB");
		condition.setLabel("乙方单位");
		condition.setNullProperty(true);
		// Supplier, contract name, contract number and buyer all use type code 2 with a prompt
		// schema. Contract name and number share ContractValidQ and differ only in the displayed
		// property, title or voucherID.
		condition.setDataType((short) 2);

		variable = new RelativeVariable();
		variable.setQuerySchema("ValidProviderQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		// 查询条件----合同名称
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
		// 查询条件----合同编号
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
		// 查询条件----甲方单位
		condition = new ReportCondition();
		condition.setProperty("partA");
		condition.setLabel("甲方单位");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);

		variable = new RelativeVariable();
		variable.setQuerySchema("ProjectBuyerQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		// Paired _s and _e properties with ≥ and ≤ labels form the lower and upper bounds of one
		// range. The date pairs share the yyyy-MM-dd format.
		condition = new ReportCondition();
		condition.setProperty("voucherDate_s");
		condition.setLabel("签约日期≥");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("voucherDate_e");
		condition.setLabel("签约日期≤");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("originalEffectiveAmount_s");
		condition.setLabel("签约金额≥");
		condition.setNullProperty(true);
		condition.setDataType((short) 5);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("originalEffectiveAmount_e");
		condition.setLabel("签约金额≤");
		condition.setNullProperty(true);
		condition.setDataType((short) 5);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("isSettlement");
		condition.setLabel("是否结算");
		// Settlement is the only filter given a literal HTML select instead of a prompt. Its empty
		// "--" option is preselected, and it submits '1' for yes and '0' for no.
		StringBuffer sb4 = new StringBuffer();
		sb4.append("<select name ='isSettlement'  class='sel' style='width:120px;'>").append("<option  selected  value=''>--</option>").append("<option value='1'>是</option>").append("<option value='0'>否</option>");
		sb4.append("</select>");
		condition.setComp(sb4.toString());
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		// 查询条件----合同分类
		condition = new ReportCondition();
		condition.setProperty("contractType");
		condition.setLabel("合同分类");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);

		variable = new RelativeVariable();
		variable.setQuerySchema("ContractCatalogQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		// 查询条件----经办人
		condition = new ReportCondition();
		condition.setProperty("gestor");
		condition.setLabel("经办人");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);

		variable = new RelativeVariable();
		variable.setQuerySchema("StaffQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		// 查询条件----责任部门
		condition = new ReportCondition();
		condition.setProperty("dutyDepartment");
		condition.setLabel("责任部门");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setQuerySchema("DepartmentQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		
		// Presets the department from the stored departOid: it loads DepartmentVO through
		// findByPrimaryKey and sets the default as "oid,name", for example "D01,Finance".
		if (flag && departOid != null) {
			BfpValueObject vo = this.findByPrimaryKey("DepartmentVO", departOid);
			String value = vo.getOid() + "," + BfpBeanUtils.getValueByProperty(vo, "name");
			condition.setDefalutValue(value);
			condition.setAdvancedConditio(true);
		}
		conditionList.add(condition);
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

		// Status is the only filter bound to an enum property, with type code 3.
		condition = new ReportCondition();
		condition.setProperty("status");
		condition.setEnumProperty("status");
		condition.setLabel("状态");
		condition.setDataType((short) 3);
		condition.setNullProperty(true);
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

		return conditionList;
	}

	/**
	 * Calls the control service findByPrimaryKey with the class code and oid as two String
	 * parameters, in that order. A BfpException is printed and the method then returns null, so
	 * callers get null instead of an exception.
	 */
	@Override
	public BfpValueObject findByPrimaryKey(String mClassCode, String oid) {// 初始化部门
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
			result = (BfpValueObject) InvokeCtrlService("findByPrimaryKey", paramList);
		} catch (BfpException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Defines the grid columns, where name is the row key read from each result row and display is
	 * the header. The leading oid column is hidden. groupText2 labels a header group whose number
	 * equals the count of columns from that one up to the next group. For example, 3 for 签约金额,
	 * 变更总额 and 签约总额, and 2 for 完成进度 and 按合同应付款.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		tt.setHidden(true);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("状态");
		tt.setName("status");
		tt.setWidth(40);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("公司");
		tt.setName("companyName");
		tt.setWidth(200);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("项目");
		tt.setName("projectName");
		tt.setWidth(150);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("合同编号");
		tt.setName("contractID");
		tt.setWidth(120);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("合同名称");
		tt.setName("contractName");
		tt.setWidth(200);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("签约日期");
		tt.setName("voucherDate");
		tt.setFormat("yyyy-MM-dd");
		tt.setWidth(75);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("结算日期");
		tt.setName("settlementDate");
		tt.setFormat("yyyy-MM-dd");
		tt.setWidth(75);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("乙方单位");
		tt.setName("partB");
		tt.setWidth(150);
		list.add(tt);

		// Amount columns share the pattern "##,###.00", which groups thousands and keeps two
		// decimals.
		tt = new ReportQueryTitle();
		tt.setDisplay("签约金额");
		tt.setFormat("##,###.00");
		tt.setName("originalEffectiveAmount");
		tt.setGroupText2("合同金额");
		tt.setGroupNumber2(3);
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("变更总额");
		tt.setFormat("##,###.00");
		tt.setName("alterationAmount");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("签约总额");
		tt.setFormat("##,###.00");
		tt.setName("originalEffectiveAmountSum");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("完成进度");
		tt.setFormat("##,###.00");
		tt.setName("applyMoney");
		tt.setWidth(100);
		tt.setGroupText2("已完成进度");
		tt.setGroupNumber2(2);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("按合同应付款");
		tt.setFormat("##,###.00");
		tt.setName("payMoney");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("已付金额");
		tt.setFormat("##,###.00");
		tt.setName("payedMoney");
		// This last group of 3 covers 已付金额, 已付比例% and 未付金额, the final three columns.
		tt.setGroupText2("财务付款");
		tt.setGroupNumber2(3);
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("已付比例%");
		tt.setFormat("##,###.00");
		tt.setName("payMoneyR");
		tt.setWidth(70);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("未付金额");
		tt.setFormat("##,###.00");
		tt.setName("unpayMoney");
		tt.setWidth(100);
		list.add(tt);

		return list;
	}

	/**
	 * Delegates to the base search unchanged.
	 */
	@Override
	public void search() throws BfpException {

		super.search();
	}

	/**
	 * Delegates to the base query unchanged.
	 */
	@Override
	public void queryData() throws BfpException {
		super.queryData();
	}

	/**
	 * Flattens the report conditions into a map with toParameterMap. It then calls
	 * findContractAccountsPayable with that map, the page size and the current page, in that
	 * order. The result map is read for "totalNumber" as an Integer and "rows" as a List.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {// 更改查询方法
		Page page = getPager();
		Map<String, String> Conds = toParameterMap(queryDataList);
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(Conds, Map.class));
		paramList.add(new ServiceParam(page.getPageSize(), int.class));
		paramList.add(new ServiceParam(page.getCurrentPage(), int.class));

		Map rs = (Map) this.InvokeCtrlService("findContractAccountsPayable", paramList);

		// A null result counts as zero rows and the method returns a null list.
		int totalNumber = rs == null ? 0 : (Integer) rs.get("totalNumber");

		// The total is set before autoCalculate so the page figures are derived from this query's
		// count.
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		List list = rs == null ? null : (List) rs.get("rows");
		return list;
	}

	public int getPageSize() {
		return Integer.MAX_VALUE;
	}

	/**
	 * Delegates initialisation to the base unchanged.
	 */
	@Override
	public void initial() throws BfpException {
		super.initial();
	}

	/**
	 * Starts from the base grid settings, then turns off row selection checkboxes and row numbers
	 * and turns on the footer row.
	 */
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		JSONObject setting = super.getJqGridModel(params);
		setting.put("multiselect", false);
		setting.put("rownumbers", false);
		setting.put("footer", true);
		return setting;
	}
}
