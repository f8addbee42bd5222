/*
 * Backs a contract cost-accounting report: it defines the filter conditions and grid columns,
 * loads a paged contract list through the "findContractCostAccountingDatas" control service, and
 * opens a detail view with four sub-grids (accounting lines per cost subject, approved
 * alterations, approved payment applications and estimated-alteration lines) when the
 * "contractCostAccounting" action runs. queryDataList caches the current page's rows in the
 * activity context under "_datadlist", and CostAccounting finds the chosen contract in that cache,
 * so the list query must run before the detail action. Sub-grid rows come from SQL run through a
 * BfpDao bean, after which rates and remaining-cost figures are computed in Java and written back
 * into each row map. getJqGridData, reFreshLines and changeAcctName reload figures on demand, and
 * save passes edited estimate rows to the "saveEstimateAlterLines" service.
 */
package org.evlaren.contractmanagement.contractregister.main;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.Page;

/**
 * @title 成本核算功能类
 */
public class ContractCostAccountingMain extends ReportJqMain {

	/**
	 * 转义SQL字符串常量中的单引号
	 */
	private static String escapeSql(String value) {
		// Doubling each single quote lets the value sit inside a '...' literal in the concatenated
		// SQL without closing it early; for example O'Neil becomes O''Neil. A null input is
		// returned as null, and StringBuilder.append then writes the text null into the statement.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * @title 修改当前公司
	 * @throws BfpException
	 */
	public void changeCompany() throws BfpException {
		// The same UI-event flag is set by every handler here that answers through
		// addInitData("returnValue", ...): setQeruySchemeParam, reFreshLines and changeAcctName.
		setUiEvent(true);
		String companyoid = this.getParameter("company");
		// An empty or missing company parameter changes nothing and sets no returnValue.
		if (!StringUtils.isEmpty(companyoid)) {
			// The companies offered to the user are read from the "initialData" map in the
			// activity context, under key "company"; only an oid found in that list can become the
			// current company.
			Map initialdata = (Map) this.getBfpActivityContext().get("initialData");
			if (initialdata != null) {
				List list = (List) initialdata.get("company");
				CompanyVO company = null;
				if (list != null) {
					for (Object item : list) {
						// The instanceof test skips list entries of other types instead of failing
						// on the cast; the loop stops at the first CompanyVO whose oid matches.
						if (item instanceof CompanyVO && companyoid.equals(((CompanyVO) item).getOid())) {
							company = (CompanyVO) item;
							break;
						}
					}
				}
				// When no entry matches, the current company stays as it was and the response
				// carries no returnValue, so the caller can tell success only by the presence of
				// true.
				if (company != null) {
					this.setCompany(company);
					this.addInitData("returnValue", true);
				}
			}
		}
	}

	/**
	 * @title 获取查询条件
	 * @return List<ReportCondition>
	 */

	public List<ReportCondition> getConditionList() {
		// Conditions are added in display order. Those with setAdvancedConditio(false) (company,
		// project, contract name, subject name) form the basic filter and the rest are advanced.
		// Each property string must equal a key that queryDataList checks, because that method
		// maps every ReportQueryData back to a variable by its property name.
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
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
		// The company filter starts at the current company's oid, the value changeCompany
		// replaces; getCompany() must return a non-null company here.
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
		variable.setQuerySchema("ProjectValiaQ");
		variable.setDisplayProperty("name");
		// The project prompt keeps the project's code, not its oid, as the hidden value, so the
		// "project" filter reaches the service as a code.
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
		// Contract name and contract number (below) both use the ContractValidQ prompt and both
		// keep the oid as the hidden value; they differ only in showing title or voucherID.
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);


		condition = new ReportCondition();
		condition.setProperty("subjectName");
		condition.setLabel("科目名称");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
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
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("partA");
		condition.setLabel("甲方单位");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		variable = new RelativeVariable();
		// The partA and partB prompts are the ones setQeruySchemeParam narrows to the selected
		// company.
		variable.setQuerySchema("ProjectBuyerQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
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
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

		Calendar c = Calendar.getInstance();
		// 获取当前年的第一天、最后一天
		c.set(Calendar.MONTH, 0);
		c.set(Calendar.DAY_OF_MONTH, 1);
		Date firt = c.getTime();

		condition = new ReportCondition();
		condition.setProperty("gestDate_s");
		condition.setLabel("签约日期≥");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		c.set(Calendar.MONTH, Calendar.DECEMBER);
		c.set(Calendar.DAY_OF_MONTH, 31);
		Date last = c.getTime();
		condition = new ReportCondition();
		condition.setProperty("gestDate_e");
		condition.setLabel("签约日期≤");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		condition = new ReportCondition();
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
		StringBuffer sb3 = new StringBuffer();
		// This filter is raw HTML rather than a prompt. The default "--" option submits value 1,
		// while "not settled" and "settled" submit 2 and 3; the chosen value reaches the service
		// as a string in the settlement slot.
		sb3.append("<select name ='settlement'  class='sel' style='width:120px;'>")
				.append("<option  selected  value='1'>--</option>").append("<option value='2'>未结算</option>")
				.append("<option value='3'>已结算</option>");
		sb3.append("</select>");
		condition.setComp(sb3.toString());
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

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

		return conditionList;
	};

	/**
	 * @title 获取表头
	 * @return List<ReportQueryTitle>
	 */
	public List<ReportQueryTitle> getTableTitle() {
		// Columns appear in this order in the grid. The first eight are hidden but keep per-row
		// values in the grid, including oid, projectId and companyOid, which are also the names
		// CostAccounting reads as request parameters.
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();// 表头

		ReportQueryTitle tt = new ReportQueryTitle();
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		tt.setHidden(true);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("oid");
		tt.setName("oid");
		tt.setHidden(true);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("projectId");
		tt.setName("projectId");
		tt.setHidden(true);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("companyOid");
		tt.setName("companyOid");
		tt.setHidden(true);
		list.add(tt);

		tt = new ReportQueryTitle();
		// The amount columns use the "##,###.00" pattern, so they show two decimals with thousands
		// grouping.
		tt.setDisplay("合同总额");
		tt.setFormat("##,###.00");
		tt.setName("contractAlter");
		tt.setHidden(true);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("未分摊金额");
		tt.setFormat("##,###.00");
		tt.setName("unAssignAmount");
		tt.setHidden(true);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("虚拟合同");
		tt.setName("dummy");
		tt.setHidden(true);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("已付金额");
		tt.setName("amountPaid");
		tt.setHidden(true);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("项目");
		tt.setName("projectName");
		tt.setWidth(100);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("合同编码");
		tt.setName("contractID");
		tt.setWidth(120);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("合同名称");
		tt.setName("contractName");
		tt.setWidth(200);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("乙方单位");
		tt.setName("partB");
		tt.setWidth(200);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("合同分类");
		tt.setName("contractType");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("签约日期");
		tt.setName("gestDate");
		tt.setFormat("yyyy-MM-dd");
		tt.setWidth(75);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("责任部门");
		tt.setName("dutyDepartment");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("结算状态");
		tt.setName("settlement");
		tt.setAlign("center");
		tt.setWidth(70);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("成本科目");
		tt.setName("subjectName");
		tt.setWidth(180);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("签约金额");
		tt.setFormat("##,###.00");
		tt.setName("contractAmount");
		tt.setWidth(95);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("累计变更成本");
		tt.setFormat("##,###.00");
		tt.setName("alterAmount");
		tt.setWidth(95);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("设计变更");
		tt.setFormat("##,###.00");
		tt.setName("design");
		tt.setWidth(95);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("现场签证");
		tt.setFormat("##,###.00");
		tt.setName("scene");
		tt.setWidth(95);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("补充协议");
		tt.setFormat("##,###.00");
		tt.setName("supplementalAgreement");
		tt.setWidth(95);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("其他变更");
		tt.setFormat("##,###.00");
		tt.setName("other");
		tt.setWidth(95);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("结算/中止调整");
		tt.setFormat("##,###.00");
		tt.setName("termination");
		tt.setWidth(95);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("预估变更");
		tt.setFormat("##,###.00");
		tt.setName("estimatePre");
		tt.setWidth(95);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("预估变更余量");
		tt.setFormat("##,###.00");
		tt.setName("estimate");
		tt.setWidth(95);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("预估变更比例%");
		tt.setFormat("##,###.00");
		tt.setName("estimateRate");
		tt.setWidth(90);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("预估/结算金额");
		tt.setFormat("##,###.00");
		tt.setName("estimateSettle");
		tt.setWidth(80);
		list.add(tt);

		tt = new ReportQueryTitle();
		// The <BR> in the header text breaks the column title onto two lines when rendered as
		// HTML.
		tt.setDisplay("累计已申请<BR>付款");
		tt.setName("paymentPlanAmount");
		tt.setFormat("##,###.00");
		tt.setWidth(80);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("累计申请<BR>付款比例%");
		tt.setName("paymentPlanAmountRate");
		tt.setFormat("##,###.00");
		tt.setWidth(90);
		list.add(tt);
		return list;
	};

	/**
	 * @param queryDataList
	 *            查询数据List
	 * @return list
	 */
	@SuppressWarnings("unchecked")
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		// Every filter starts as null, so a condition the user leaves unset reaches the service as
		// null.
		String company = null;
		String project = null;
		String contractID = null;
		String contractName = null;
		String partA = null;
		String partB = null;
		String gestDate_s = null;
		String gestDate_e = null;
		String contractAmount_s = null;
		String contractAmount_e = null;
		String contractType = null;
		String gestor = null;
		String validDate_s = null;
		String validDate_e = null;
		String disableDate_s = null;
		String disableDate_e = null;
		String department = null;
		String settlement = null;
		String subjectName = null;
		Page page = this.getPager();// 分页对象
		if (queryDataList != null) {
			Iterator<ReportQueryData> it = queryDataList.iterator();// 查询数据如果不为空,遍历,获取查询条件						
			while (it.hasNext()) {
				ReportQueryData qd = it.next();
				// Null and empty-string values are skipped, so clearing a field has the same
				// effect as not sending it. Each accepted value is cast to String, which fails
				// with ClassCastException for any other type.
				if (qd.getQueryValue() != null && !"".equals(qd.getQueryValue())) {
					if ("company".equals(qd.getProperty())) {
						company = (String) qd.getQueryValue();
					} else if ("project".equals(qd.getProperty())) {
						project = (String) qd.getQueryValue();
					} else if ("contractID".equals(qd.getProperty())) {
						contractID = (String) qd.getQueryValue();
					} else if ("contractName".equals(qd.getProperty())) {
						contractName = (String) qd.getQueryValue();
					} else if ("partA".equals(qd.getProperty())) {
						partA = (String) qd.getQueryValue();
					} else if ("partB".equals(qd.getProperty())) {
						partB = (String) qd.getQueryValue();
					} else if ("gestDate_s".equals(qd.getProperty())) {
						gestDate_s = (String) qd.getQueryValue();
					} else if ("gestDate_e".equals(qd.getProperty())) {
						gestDate_e = (String) qd.getQueryValue();
					} else if ("contractAmount_s".equals(qd.getProperty())) {
						contractAmount_s = (String) qd.getQueryValue();
					} else if ("contractAmount_e".equals(qd.getProperty())) {
						contractAmount_e = (String) qd.getQueryValue();
					} else if ("contractType".equals(qd.getProperty())) {
						contractType = (String) qd.getQueryValue();
					} else if ("gestor".equals(qd.getProperty())) {
						gestor = (String) qd.getQueryValue();
					} else if ("validDate_s".equals(qd.getProperty())) {
						validDate_s = (String) qd.getQueryValue();
					} else if ("validDate_e".equals(qd.getProperty())) {
						validDate_e = (String) qd.getQueryValue();
					} else if ("disableDate_s".equals(qd.getProperty())) {
						disableDate_s = (String) qd.getQueryValue();
					} else if ("disableDate_e".equals(qd.getProperty())) {
						disableDate_e = (String) qd.getQueryValue();
					} else if ("department".equals(qd.getProperty())) {
						department = (String) qd.getQueryValue();
					} else if ("settlement".equals(qd.getProperty())) {
						settlement = (String) qd.getQueryValue();
					} else if ("subjectName".equals(qd.getProperty())) {
						subjectName = (String) qd.getQueryValue();
					}

				}
			}
		}
		// The service reads its arguments by position, so this order is part of the service's
		// interface. There are 19 filter strings (settlement is placed after contractAmount_e,
		// ahead of contractType), one more string slot, then page size and current page, 22 in
		// all. reFreshLines builds the same layout.
		List paramList = new ArrayList();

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

		paramList.add(new ServiceParam(contractType, String.class));
		paramList.add(new ServiceParam(gestor, String.class));
		paramList.add(new ServiceParam(validDate_s, String.class));
		paramList.add(new ServiceParam(validDate_e, String.class));
		paramList.add(new ServiceParam(disableDate_s, String.class));
		paramList.add(new ServiceParam(disableDate_e, String.class));
		paramList.add(new ServiceParam(department, String.class));
		paramList.add(new ServiceParam(subjectName, String.class));

		// The 20th slot takes a single contract oid; here it is an empty string, whereas
		// reFreshLines passes the oid of the contract being refreshed.
		paramList.add(new ServiceParam("", String.class));

		// Page size and current page come from the pager, which is updated below with the total
		// row count the service reports.
		paramList.add(new ServiceParam(page.getPageSize(), int.class));
		paramList.add(new ServiceParam(page.getCurrentPage(), int.class));

		Map rs = (Map) this.InvokeCtrlService("findContractCostAccountingDatas", paramList);

		// The service returns a map with an Integer "totalNumber" and a "rows" list. A null map or
		// a missing total gives 0, and autoCalculate then derives the page figures from that
		// count.
		int totalNumber = (rs != null && rs.get("totalNumber") != null) ? ((Integer) rs.get("totalNumber")).intValue() : 0;
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		List list = rs == null ? null : (List) rs.get("rows");
		// The rows are cached so that CostAccounting can find the selected contract without
		// running the query again. Only the page just fetched is cached, and a null result
		// overwrites the cache with null.
		getBfpActivityContext().put("_datadlist", list);

		return list;
	}

	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		// Every grid built here gets single selection, row numbers and a footer on top of the base
		// settings.
		JSONObject setting = super.getJqGridModel(params);
		setting.put("multiselect", false);
		setting.put("rownumbers", true);
		setting.put("footer", true);
		// Only the estimateAlterLine grid is changed further. Its acctName column becomes a
		// disabled select whose options string is "editoptionsValue", which initEditoptionsValue
		// stores during CostAccounting, so that action has to run before this grid is built. The
		// column definitions inside params are edited in place.
		if ("estimateAlterLine".equals(setting.get("name"))) {
			JSONArray colModel = (JSONArray) params.get("colModel");
			for (int i = 0; i < colModel.size(); i++) {
				JSONObject jo = (JSONObject) colModel.get(i);

				if ("acctName".equals(jo.get("name"))) {					
					jo.put("editable", false);
					jo.put("edittype", "select");
					jo.put("disabled", true);
					((JSONObject) jo.get("editoptions")).put("disabled", true);
					((JSONObject) jo.get("editoptions")).put("value", this.getBfpActivityContext().get("editoptionsValue"));
				}
			}

			return setting;
		}
		return setting;
	}

	public int getPageSize() {
		// The report uses a fixed page size of 100 rows.
		return 100;
	}

	@Override
	public void setQeruySchemeParam() throws BfpException {
		// For the partA and partB prompts, this stores an extra where-clause fragment under
		// "promptParamCustomWhere" that limits the choices to the company picked in the filter.
		// Every other component falls back to the base behaviour.
		setUiEvent(true);
		String component = this.getParameter("component");
		if ("partA".equals(component)) {
			// The company oid is escaped before it is placed in quotes; company X1 yields " and
			// ProjectPartnerVO.company.oid = 'X1'  ".
			String company = escapeSql(this.getParameter("company"));
			// When no company is chosen, no fragment is stored and the prompt is not narrowed by
			// this call.
			if (!StringUtils.isEmpty(company))
				this.getBfpActivityContext().put("promptParamCustomWhere",
						new StringBuilder(" and ProjectPartnerVO.company.oid = '").append(company).append("'  ").toString());
		} else if ("partB".equals(component)) {
			String company = escapeSql(this.getParameter("company"));
			if (!StringUtils.isEmpty(company)) {
				this.getBfpActivityContext().put("promptParamCustomWhere",
						new StringBuilder(" and ProviderDirectoryVO.company.oid = '").append(company).append("'  ").toString());
			}
		}
		else {
			super.setQeruySchemeParam();
		}
		// returnValue is the string "true" here, whereas changeCompany sends the boolean true. It
		// is set on every branch.
		this.addInitData("returnValue", "true");
	};

	public void CostAccounting() throws BfpException {
		// The contract oid is not escaped here because each line loader and initEditoptionsValue
		// escape it themselves; projectId and companyOid are escaped because they go straight into
		// the SQL below.
		String contractOid = this.getParameter("oid");
		String projectId = escapeSql(this.getParameter("projectId"));
		String companyOid = escapeSql(this.getParameter("companyOid"));
		// enableCost stays 0 when TPROJECTPARAM has no matching row.
		int enableCost = 0;
		// With an empty projectId the lookup targets the company-level row (fproject is null for
		// the given company); otherwise it targets the project's own row. For example, projectId
		// P1 gives "... where fproject ='P1'".
		String sql = new StringBuilder("SELECT FENABLE enble from TPROJECTPARAM where fproject ")
				.append(StringUtils.isEmpty(projectId) ? new StringBuilder(" is null and fCompanyOid='").append(companyOid).append("'").toString()
						: new StringBuilder("='").append(projectId).append("'").toString()).toString();
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
		// The trailing 1, 1 read only the first row of the first page, whereas the line loaders
		// pass Integer.MAX_VALUE to read every row.
		List res = dao.findBySQLPage(sql, "enble", 1, 1);
		if (res != null && res.size() > 0) {
			Map map = (Map) res.get(0);
			// FENABLE has to come back as an Integer; a null value would fail when it is unboxed
			// into the int.
			enableCost = (Integer) map.get("enble");
		}
		this.addInitData("enableCost", enableCost);
		// When enableCost is 1, the estimated-alteration tab is listed first in the
		// comma-separated subTitle; otherwise only three tabs are named.
		if (enableCost == 1)
			this.addInitData("subTitle", "预估变更记录,合同核算,合同变更,合同付款申请");
		else
			this.addInitData("subTitle", "合同核算,合同变更,合同付款申请");

		String maxDate = "";
		// This takes the latest prediction time among the project's status 2 or 3 rows, formatted
		// by convert style 120 as text. An aggregate without GROUP BY returns one row even when
		// nothing matches, so maxDate becomes null in that case rather than staying an empty
		// string.
		sql = new StringBuilder("select convert(varchar(20),max(fpredictiontime),120) date from TCOSTPREDICTION where fproject='")
				.append(projectId).append("' and fstatus in(2,3)").toString();
		List resL = dao.findBySQLPage(sql, "date", 1, 1);
		if (resL != null && resL.size() > 0) {
			Map map = (Map) resL.get(0);
			maxDate = (String) map.get("date");
		}
		this.addInitData("maxDate", maxDate);

		// This has to run here so that "editoptionsValue" is in the context before getJqGridModel
		// builds the estimateAlterLine grid.
		this.initEditoptionsValue(contractOid);

		// The contract is looked up only in the rows cached by queryDataList. If the cache is
		// empty or the oid is not on the cached page, the method ends with only enableCost,
		// subTitle, maxDate and the edit options set, and no detail fields or sub-grids.
		List rs = (List) this.getBfpActivityContext().get("_datadlist");
		if (rs == null || rs.isEmpty())
			return;
		for (int i = 0; i < rs.size(); i++) {
			Map row = (Map) rs.get(i);
			// Each cached row is expected to carry an oid; rows for other contracts are skipped.
			if (!row.get("oid").equals(contractOid))
				continue;

			//基本信息
			String projectName = (String) row.get("projectName");
			String voucherid = (String) row.get("contractID");
			String contractType = (String) row.get("contractType");
			String title = (String) row.get("contractName");
			Date voucherDate = (Date) row.get("gestDate");

			String partB = (String) row.get("partB");
			String dutyDepartment = (String) row.get("dutyDepartment");
			Integer dummy = (Integer) row.get("dummy");
			String settlement = (String) row.get("settlement");
			this.addInitData("settlement", settlement);

			BigDecimal unAssignAmount = (BigDecimal) row.get("unAssignAmount");
			BigDecimal alterUnAssignAmount = (BigDecimal) row.get("alterUnAssignAmount");
			BigDecimal paymentApplyUnAssignAmount = (BigDecimal) row.get("paymentApplyUnAssignAmount");

			BigDecimal contractAlter = (BigDecimal) row.get("contractAlter");
			BigDecimal alterAmount = (BigDecimal) row.get("alterAmount");

			//合同情况
			BigDecimal contractAmount = (BigDecimal) row.get("contractAmount");
			BigDecimal applySumAmount = (BigDecimal) row.get("paymentPlanAmount");
			// alterationSumAmount is read from the same alterAmount column as alterAmount above.
			BigDecimal alterationSumAmount = (BigDecimal) row.get("alterAmount");
			BigDecimal amountPaid = (BigDecimal) row.get("amountPaid");
			BigDecimal estimate = (BigDecimal) row.get("estimate");
			BigDecimal estimateRate = (BigDecimal) row.get("estimateRate");
			BigDecimal estimateSettle = (BigDecimal) row.get("estimateSettle");
			BigDecimal paymentPlanAmountRate = (BigDecimal) row.get("paymentPlanAmountRate");

			this.addInitData("paymentPlanAmountRate", paymentPlanAmountRate + "%");

			this.addInitData("contractOid", contractOid);
			this.addInitData("projectName", projectName);
			this.addInitData("voucherid", voucherid);
			this.addInitData("contractType", contractType);
			this.addInitData("title", title);
			this.addInitData("voucherDate", voucherDate);

			this.addInitData("partB", partB);
			this.addInitData("dutyDepartment", dutyDepartment);
			// A dummy value of 1 is shown as yes (是) and any other value as no (否); the Integer is
			// unboxed, so the row must carry it.
			if (dummy == 1)
				this.addInitData("dummy", "是");
			else
				this.addInitData("dummy", "否");
			this.addInitData("originalEffectiveAmount", contractAmount);
			BigDecimal contractUnAssignAmount = (BigDecimal) row.get("contractUnAssignAmount");
			// The detail's "unAssignAmount" key is filled from the row's contractUnAssignAmount
			// column, not from its unAssignAmount column.
			this.addInitData("unAssignAmount", contractUnAssignAmount);
			this.addInitData("alterUnAssignAmount", alterUnAssignAmount);
			this.addInitData("paymentApplyUnAssignAmount", paymentApplyUnAssignAmount);
			this.addInitData("effectiveAndAlterationAmount", contractAlter);

			this.addInitData("applySumAmount", applySumAmount);
			this.addInitData("alterationSumAmount", alterationSumAmount);

			// The paid rate is amountPaid divided by contractAlter to 4 decimals, rounded half-up,
			// then multiplied by 100. For example, 250,000 paid of 1,000,000 gives 0.2500, then
			// 25.0000, then 25.00, shown as "250,000.00 (25.00%)". A zero total leaves the rate at
			// 0. setScale(2) needs no rounding mode because a 4-decimal quotient times 100 always
			// ends in two zero digits.
			BigDecimal amountPaidRate = BigDecimal.ZERO;
			if (contractAlter.compareTo(BigDecimal.ZERO) != 0) {
				amountPaidRate = amountPaid.divide(contractAlter, 4, RoundingMode.HALF_UP).multiply(BigDecimal.valueOf(100L)).setScale(2);
			}
			this.addInitData("amountPaidEx",
					new StringBuilder(String.valueOf(this.formatToString(amountPaid.toString(), "###,##0.00", (short) 7)))
							.append(" (").append(amountPaidRate).append("%)").toString());
			this.addInitData("amountPaid", amountPaid);

			BigDecimal applySumAmountRate = BigDecimal.ZERO;
			if (contractAlter.compareTo(BigDecimal.ZERO) != 0) {
				applySumAmountRate = applySumAmount.divide(contractAlter, 4, RoundingMode.HALF_UP).multiply(BigDecimal.valueOf(100L)).setScale(2);
			}

			// The applied-payment figure is shown as a formatted amount only, without a
			// percentage.
			this.addInitData("applySumAmountEx", this.formatToString(applySumAmount.toString(), "###,##0.00", (short) 7));
			this.addInitData("estimate", estimate);
			this.addInitData("estimateRate", estimateRate + "%");
			this.addInitData("estimateSettle", estimateSettle);

			// The six split estimate figures are read through NumberUtils.getBD rather than cast,
			// unlike the BigDecimal casts above.
			BigDecimal contractEstimate = NumberUtils.getBD(row.get("contractEstimate"));
			this.addInitData("contractEstimate", contractEstimate);
			BigDecimal alterEstimate = NumberUtils.getBD(row.get("alterEstimate"));
			this.addInitData("alterEstimate", alterEstimate);
			this.addInitData("contractEstimateSettle", NumberUtils.getBD(row.get("contractEstimateSettle")));
			this.addInitData("alterEstimateSettle", NumberUtils.getBD(row.get("alterEstimateSettle")));
			this.addInitData("contractEstimateRate", NumberUtils.getBD(row.get("contractEstimateRate")));
			this.addInitData("alterEstimateRate", NumberUtils.getBD(row.get("alterEstimateRate")));

			//合同核算TAB
			List contractAccountingLineTitle = this.getContractAccountingLinesTitle();
			this.getBfpActivityContext().put("contractAccountingLineTitle", contractAccountingLineTitle);
			//合同变更
			List contractAlterationLineTitle = this.getContractAlterationLinesTitle();
			this.getBfpActivityContext().put("contractAlterationLineTitle", contractAlterationLineTitle);
			//付款付款申请
			List contractPaymentPlanLineTitle = this.getContractPaymentPlanLinesTitle();
			this.getBfpActivityContext().put("contractPaymentPlanLineTitle", contractPaymentPlanLineTitle);
			//预估变更记录
			List estimateAlterLineTitle = this.getEstimateAlterLineTitle();
			this.getBfpActivityContext().put("estimateAlterLineTitle", estimateAlterLineTitle);

			List contractAccountingLines = this.getContractAccountingLines(contractOid);
			List contractAlterationLines = this.getContractAlterationLines(contractOid);
			List contractPaymentPlanLines = this.getContractPaymentPlanLines(contractOid);
			List estimateAlterLines = this.getEstimateAlterLines(contractOid);

			this.getBfpActivityContext().put("contractAccountingLine", contractAccountingLines);
			this.getBfpActivityContext().put("contractAlterationLine", contractAlterationLines);
			this.getBfpActivityContext().put("contractPaymentPlanLine", contractPaymentPlanLines);
			this.getBfpActivityContext().put("estimateAlterLine", estimateAlterLines);
			// Only the first row with a matching oid is used.
			break;
		}
	}

	@Override
	public String getExecActionResult(MAction action) {
		// The action code "contractCostAccounting" must match the one execAction checks: that
		// action runs CostAccounting, and its result is routed to "costAccounting". All other
		// codes go to the base class.
		if (action.getCode().equals("contractCostAccounting")) {
			return "costAccounting";
		}
		return super.getExecActionResult(action);
	}

	@Override
	public void execAction(MAction action) throws BfpException {
		if (action.getCode().equals("contractCostAccounting")) {
			this.CostAccounting();
		} else {
			super.execAction(action);
		}
	}

	/**
	 * @title 获取合同核算行
	 */
	protected List getContractAccountingLines(String contractOid) throws BfpException {
		// The inner query v takes the contract's subject lines (TSUBJECTLINE joined to
		// TPROJECTACCOUNTLINE) with their amount as contractAssign and groups them by subject. For
		// each subject, correlated subqueries sum status-3 payment applications on this contract
		// and status-3 alteration amounts. The alteration amounts are also split by reason code
		// into design (1), scene (2), other (3), supplementalAgreement (6) and termination (4 or
		// 5). contractCost and sumEstimate sum V_contractAlterSubject for the subject with no
		// contract filter.
		contractOid = escapeSql(contractOid);
		// estimateRemark joins the subject's non-empty remarks with ';' through FOR XML PATH, and
		// STUFF removes the leading separator; remarks a and b become ";a;b" and then "a;b".
		String sql = new StringBuilder(
				"select foid oid,subjectCode,subjectName,sum(contractAssign) as contractAssign , sum(havePayAssign) as havePayAssign,sum(contractAssign+alterAssign) as contractAndAlterAssign,sum(estimate) as estimate, (SELECT sum(fapplyamount)  from TCONTRACTPAYMENTPLANVSUBJECTLINE km,TPROJECTACCOUNTLINE pkm,TCONTRACTPAYMENTPLANV sq,tcontract ht   where km.fprojectsubject=pkm.foid and km.fparent=sq.foid and sq.fcontract=ht.foid and ht.foid='")
				.append(contractOid).append("'")
				.append(" and v.foid=km.fprojectsubject and sq.fstatus=3) as applyPaymentAssign,")
				.append(" (SELECT sum(fmoney)  FROM TCONTRACTALTERATIONVSUBJECTLINE km,	TPROJECTACCOUNTLINE pkm,TCONTRACTALTERATIONV bg,TALTERATIONTYPE reason ")
				.append(" where pkm.foid=v.foid and km.fprojectsubject= pkm.foid and bg.FTYPE= reason.foid and bg.foid=km.fparent ")
				.append(" AND bg.fcontract='").append(contractOid).append("' and bg.fStatus =3  ").append(" ) as alterAssign,")
				.append(" (SELECT sum(fmoney)  FROM TCONTRACTALTERATIONVSUBJECTLINE km,	TPROJECTACCOUNTLINE pkm,TCONTRACTALTERATIONV bg,TALTERATIONTYPE reason ")
				.append(" where pkm.foid=v.foid and km.fprojectsubject= pkm.foid and bg.FTYPE= reason.foid and bg.foid=km.fparent ")
				.append(" AND bg.fcontract='").append(contractOid).append("' and bg.fStatus =3 and reason.FALTERATIONREASON=1 ").append(" ) as design,")
				.append(" (SELECT sum(fmoney)  FROM TCONTRACTALTERATIONVSUBJECTLINE km,	TPROJECTACCOUNTLINE pkm,TCONTRACTALTERATIONV bg,TALTERATIONTYPE reason ")
				.append(" where pkm.foid=v.foid and km.fprojectsubject= pkm.foid and bg.FTYPE= reason.foid and bg.foid=km.fparent ")
				.append(" AND bg.fcontract='").append(contractOid).append("' and bg.fStatus =3 and reason.FALTERATIONREASON=2 ").append(" ) as scene,")
				.append(" (SELECT sum(fmoney)  FROM TCONTRACTALTERATIONVSUBJECTLINE km,	TPROJECTACCOUNTLINE pkm,TCONTRACTALTERATIONV bg,TALTERATIONTYPE reason ")
				.append(" where pkm.foid=v.foid and km.fprojectsubject= pkm.foid and bg.FTYPE= reason.foid and bg.foid=km.fparent ")
				.append(" AND bg.fcontract='").append(contractOid).append("' and bg.fStatus =3 and reason.FALTERATIONREASON=3 ").append(" ) as other,")
				.append(" (SELECT sum(fmoney)  FROM TCONTRACTALTERATIONVSUBJECTLINE km,	TPROJECTACCOUNTLINE pkm,TCONTRACTALTERATIONV bg,TALTERATIONTYPE reason ")
				.append(" where pkm.foid=v.foid and km.fprojectsubject= pkm.foid and bg.FTYPE= reason.foid and bg.foid=km.fparent ")
				.append(" AND bg.fcontract='").append(contractOid).append("' and bg.fStatus =3 and reason.FALTERATIONREASON=6 ")
				.append(" ) as supplementalAgreement,").append(" (SELECT sum(fmoney)  FROM TCONTRACTALTERATIONVSUBJECTLINE km,	TPROJECTACCOUNTLINE pkm,TCONTRACTALTERATIONV bg,TALTERATIONTYPE reason ")
				.append(" where pkm.foid=v.foid and km.fprojectsubject= pkm.foid and bg.FTYPE= reason.foid and bg.foid=km.fparent ")
				.append(" AND bg.fcontract='").append(contractOid).append("' and bg.fStatus =3 and reason.FALTERATIONREASON in(4,5) ")
				.append(" ) as termination ,").append(" costTarget=(select top 1 ffinalCost from tcostrecords ct where ct.fsubject=v.foid), ")
				.append(" contractCost=(select sum(famount) from V_contractAlterSubject  where fprojectsubject=v.foid),")
				.append(" sumEstimate=(select sum(isnull(festimateAlterAmount,0)) from V_contractAlterSubject  where fprojectsubject=v.foid),")
				.append(" estimateRemark=(SELECT STUFF((SELECT ';'+FESTIMATEALTERREMARK from TSUBJECTLINE km  ")
				.append(" WHERE km.fparent ='").append(contractOid)
				.append("' and v.foid=km.FPROJECTSUBJECT and isnull(FESTIMATEALTERREMARK,'')<>'' FOR XML PATH('')), 1, 1, '') ) ").append(" from ")
				.append(" (").append(" SELECT pkm.foid,pkm.facctcode subjectCode,pkm.facctname subjectName,famount as contractAssign,0.00 as alterAssign,0.00 as applyPaymentAssign,0.00 as havePayAssign,isnull(festimateAlterAmount,0)as estimate,FESTIMATEALTERREMARK as estimateRemark")
				.append(" from TSUBJECTLINE km,TPROJECTACCOUNTLINE pkm  ").append(" where km.fprojectsubject=pkm.foid and km.fparent='").append(contractOid)
				.append("'").append(" ) v").append(" GROUP BY v.foid,v.subjectCode,v.subjectName").toString();
		
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
		System.out.println(sql);
		// All rows are requested, sorted by subjectCode.
		List rs = dao.findBySQLPage(sql, "subjectCode", Integer.MAX_VALUE, 1);
		// A null or empty result is returned unchanged, with no derived columns.
		if (rs == null || rs.size() <= 0) {
			return rs;
		}
		for (int i = 0; i < rs.size(); i++) {
			Map map = (Map) rs.get(i);

			BigDecimal paymentPlanAmountRate = BigDecimal.ZERO;
			BigDecimal contractAssign = NumberUtils.getBD(map.get("contractAssign"));
			BigDecimal alterAssign = NumberUtils.getBD(map.get("alterAssign"));
			// contractAndAlterAssign is recomputed from the subquery alterAssign and overwrites
			// the value the SQL summed from the inner zero placeholder. For example, 800,000
			// signed plus 50,000 altered gives 850,000.
			BigDecimal contractAndAlterAssign = NumberUtils.add(contractAssign, alterAssign);
			map.put("contractAndAlterAssign", contractAndAlterAssign);
			// The applied-payment rate is applyPaymentAssign divided by contractAndAlterAssign to
			// 4 places, multiplied by 100 and rounded half-up to 2 places. For example, 170,000
			// applied of 850,000 gives 0.2000 and then 20.00.
			paymentPlanAmountRate = NumberUtils.div((BigDecimal) map.get("applyPaymentAssign"), contractAndAlterAssign, 4)
					.multiply(new BigDecimal(100)).setScale(2, RoundingMode.HALF_UP);//计算比例			
			map.put("applyPaymentAssignRate", paymentPlanAmountRate);
			BigDecimal costTargetHave = BigDecimal.ZERO;
			BigDecimal costTargetAll = NumberUtils.getBD(map.get("contractCost"));
			// costTargetHave is the subject's cost across the view minus this contract's
			// signed-plus-altered share; for example, 2,000,000 − 850,000 = 1,150,000.
			costTargetHave = NumberUtils.sub((BigDecimal) map.get("contractCost"), contractAndAlterAssign);
			map.put("costTargetHave", costTargetHave);

			BigDecimal estimate = NumberUtils.getBD(map.get("estimate"));
			// 此处的比例为 预估变更以 签约+变更 为100%基值
			BigDecimal estimateRate = NumberUtils.div(estimate, contractAndAlterAssign).multiply(new BigDecimal(100)).setScale(2,
					RoundingMode.HALF_UP);//计算比例
			map.put("estimateRate", estimateRate);
			BigDecimal estimateSettle = BigDecimal.ZERO;
			// The estimated settlement adds the estimate to the signed amount only; for example,
			// 800,000 + 42,500 = 842,500.
			estimateSettle = NumberUtils.add(contractAssign, estimate);
			map.put("estimateSettle", estimateSettle);//预估结算
			BigDecimal costTarget = NumberUtils.getBD(map.get("costTarget"));
			BigDecimal sumEstimate = NumberUtils.getBD(map.get("sumEstimate"));
			sumEstimate = BigDecimal.ZERO;

			BigDecimal costTargetRest = BigDecimal.ZERO;
			// The remaining amount is costTarget − sumEstimate − contractCost. For example, a
			// target of 3,000,000, with sumEstimate 0 as set just above and contractCost
			// 2,000,000, leaves 1,000,000.
			costTargetRest = NumberUtils.sub(costTarget, sumEstimate).subtract(costTargetAll);//计算余量
			map.put("costTargetRest", costTargetRest);

		}
		return rs;
	}

	/**
	 * @title 获取合同变更行
	 */
	protected List getContractAlterationLines(String contractOid) throws BfpException {
		// Each row is one subject line of a status-3 alteration on the contract. The left join
		// keeps an alteration that has no subject lines as a single row with null subject fields.
		// unAssignMoney is the original amount minus its subject lines, with no lines counting as
		// 0; for example, 100,000 with lines of 60,000 leaves 40,000. The alterAssign subquery
		// declares its own bg alias, so its contract and status filters apply to the inner
		// alteration rows.
		contractOid = escapeSql(contractOid);
		String sql = new StringBuilder(
				" SELECT bg.foid as alterOid,mx.foid oid,bg.fvoucherid voucherid,bg.falterationName alterName,FVALIDTIME validTime,bg.fVoucherDate alterDate,lx.fname alterType ,FORIGINALAMOUNT alterMoney,(FORIGINALAMOUNT- isnull((select sum(fmoney) from TCONTRACTALTERATIONVSUBJECTLINE km where km.fparent=bg.foid),0) )  unAssignMoney,festimateAlterAmount as estimate ,FESTIMATEALTERREMARK as estimateRemark, mx.fsubjectName as subjectName,mx.fmoney as subjectAlter , (SELECT sum(fapplyamount)  from TCONTRACTPAYMENTPLANVSUBJECTLINE km,TPROJECTACCOUNTLINE pkm,TCONTRACTPAYMENTPLANV sq,tcontract ht   where km.fprojectsubject=pkm.foid and km.fparent=sq.foid and sq.fcontract=ht.foid and ht.foid='")
				.append(contractOid).append("'").append(" and mx.FPROJECTSUBJECT=km.fprojectsubject and sq.fstatus=3) as applyPaymentAssign,")
				.append(" costTarget=(select top 1 ffinalCost from tcostrecords ct where ct.fsubject=mx.FPROJECTSUBJECT), ")
				.append(" contractCost=(select sum(famount) from V_contractAlterSubject where fprojectsubject=mx.FPROJECTSUBJECT),")
				.append(" (SELECT sum(fmoney)  FROM TCONTRACTALTERATIONVSUBJECTLINE km,TPROJECTACCOUNTLINE pkm,TCONTRACTALTERATIONV bg,TALTERATIONTYPE reason ")
				.append(" where pkm.foid=mx.fprojectsubject and km.fprojectsubject= pkm.foid and bg.FTYPE= reason.foid and bg.foid=km.fparent ")
				.append(" AND bg.fcontract='").append(contractOid).append("' and bg.fStatus =3 ").append(" ) as alterAssign ,")
				.append(" sumEstimate=(select sum(isnull(festimateAlterAmount,0)) from V_contractAlterSubject  where fprojectsubject=mx.FPROJECTSUBJECT),")
				.append(" (SELECT sum(famount)").append(" from TSUBJECTLINE km,TPROJECTACCOUNTLINE pkm  ").append(" where km.fprojectsubject=pkm.foid and km.fparent='")
				.append(contractOid).append("' and mx.FPROJECTSUBJECT=km.fprojectsubject) as contractAssign")
				.append(" from TCONTRACTALTERATIONV bg ").append(" left join TALTERATIONTYPE lx on  lx.foid=bg.ftype ")
				.append(" left join TCONTRACTALTERATIONVSUBJECTLINE mx on mx.fparent=bg.foid  ").append(" where bg.fStatus=3 and bg.fcontract='").append(contractOid)
				.append("' ").toString();
		System.out.println(sql);
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());

		// Rows are sorted by validity time and then subject name.
		List rs = dao.findBySQLPage(sql, "validTime,subjectName", Integer.MAX_VALUE, 1);
		if (rs == null || rs.size() <= 0) {
			return rs;
		}
		for (int i = 0; i < rs.size(); i++) {
			Map map = (Map) rs.get(i);
			BigDecimal paymentPlanAmountRate = BigDecimal.ZERO;
			BigDecimal subjectAlter = NumberUtils.getBD(map.get("subjectAlter"));
			BigDecimal contractAssign = NumberUtils.getBD(map.get("contractAssign"));
			BigDecimal alterAssign = NumberUtils.getBD(map.get("alterAssign"));
			// contractAndAlterAssign is used only as the base of the applied-payment rate and is
			// not stored in the row.
			BigDecimal contractAndAlterAssign = NumberUtils.add(contractAssign, alterAssign);
			paymentPlanAmountRate = NumberUtils.div((BigDecimal) map.get("applyPaymentAssign"), contractAndAlterAssign, 4)
					.multiply(new BigDecimal(100)).setScale(2, RoundingMode.HALF_UP);//计算比例		
			map.put("applyPaymentAssignRate", paymentPlanAmountRate);

			BigDecimal costTargetAll = NumberUtils.getBD(map.get("contractCost"));
			BigDecimal costTargetHave = BigDecimal.ZERO;
			// As on the accounting lines, this is the subject's cost across the view minus this
			// contract's signed-plus-altered amount for that subject.
			costTargetHave = NumberUtils.sub((BigDecimal) map.get("contractCost"), contractAndAlterAssign);
			map.put("costTargetHave", costTargetHave);

			BigDecimal estimate = NumberUtils.getBD(map.get("estimate"));
			// 此处的比例为 预估变更以 变更 为100%基值
			BigDecimal estimateRate = NumberUtils.div(estimate, subjectAlter).multiply(new BigDecimal(100)).setScale(2, RoundingMode.HALF_UP);
			map.put("estimateRate", estimateRate);

			BigDecimal estimateSettle = BigDecimal.ZERO;
			// With the same numbers, 50,000 + 5,000 gives 55,000.
			estimateSettle = NumberUtils.add(subjectAlter, estimate);//科目变更-预估合计
			map.put("estimateSettle", estimateSettle);

			BigDecimal costTarget = NumberUtils.getBD(map.get("costTarget"));
			BigDecimal sumEstimate = NumberUtils.getBD(map.get("sumEstimate"));
			BigDecimal costTargetRest = BigDecimal.ZERO;
			// Here sumEstimate comes from the query. For example, a target of 3,000,000 − 100,000
			// estimated − 2,000,000 cost leaves 900,000.
			costTargetRest = NumberUtils.sub(costTarget, sumEstimate).subtract(costTargetAll);
			map.put("costTargetRest", costTargetRest);

		}
		return rs;
	}

	protected List getContractPaymentPlanLines(String contractOid) throws BfpException {
		contractOid = escapeSql(contractOid);
		// The query lists the contract's status-3 payment applications with their fund name.
		// Because the join to TMONEYNAME is inner, an application with no matching fund-name row
		// is left out. unAssignMoney is the applied amount minus its subject lines; for example,
		// 200,000 − 150,000 = 50,000. Rows are sorted by apply date and not processed further.
		String sql = new StringBuilder(
				"SELECT fk.foid oid,fk.fvoucherID voucherID,kx.fname moneyName,fk.FAPPLYDATE applyDate,fk.fpaymentPlanOAmount applyMoney ,fk.FPAYMENTREMARK payRemark, fk.fpaymentPlanOAmount -isnull((select sum(fapplyAmount) from TCONTRACTPAYMENTPLANVSUBJECTLINE km where fk.foid=km.fparent) ,0) unAssignMoney from tContractPaymentPlanV fk ,TMONEYNAME kx where  kx.foid=fk.ffundname and fk.fstatus=3 and  fk.fcontract='")
				.append(contractOid).append("'").toString();

		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());

		List rs = dao.findBySQLPage(sql, "applyDate", Integer.MAX_VALUE, 1);
		return rs;

	}

	/**
	 * @title 获取合同核算行title
	 * @return List
	 */
	public List getContractAccountingLinesTitle() {
		// The column names must match the keys in the row maps from getContractAccountingLines,
		// including contractAndAlterAssign and applyPaymentAssignRate, which are filled in Java.
		// Every visible column here is read-only.
		List titleList = new ArrayList();
		TableTitle tt = new TableTitle();
		tt.setName("oid");
		tt.setDisplay("hidden");
		tt.setHidden(true);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("subjectCode");
		tt.setDisplay("科目编码");
		tt.setWidth(120);
		tt.setReadonly(true);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("subjectName");
		tt.setDisplay("科目名称");
		tt.setReadonly(true);
		tt.setWidth(150);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("contractAssign");
		tt.setDisplay("签约金额");
		tt.setReadonly(true);
		tt.setFormat("###,##0.00");
		tt.setWidth(120);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("alterAssign");
		tt.setDisplay("已发生变更");
		tt.setReadonly(true);
		tt.setFormat("###,##0.00");
		tt.setWidth(100);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("contractAndAlterAssign");
		tt.setDisplay("签约+变更");
		tt.setReadonly(true);
		tt.setFormat("###,##0.00");
		tt.setWidth(120);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("applyPaymentAssign");
		tt.setDisplay("已申请付款");
		tt.setReadonly(true);
		tt.setFormat("###,##0.00");
		tt.setWidth(100);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("applyPaymentAssignRate");
		tt.setDisplay("已申请付款比例%");
		tt.setReadonly(true);
		tt.setFormat("###,##0.00");
		tt.setWidth(120);
		titleList.add(tt);

		return titleList;
	}

	/**
	 * @title 获取合同变更行title
	 * @return List
	 */
	public List getContractAlterationLinesTitle() {
		// The names match the aliases and derived keys from getContractAlterationLines; alterOid
		// is the parent alteration's oid, and oid is the subject line's oid.
		List titleList = new ArrayList();
		TableTitle tt = new TableTitle();
		tt.setName("oid");
		tt.setDisplay("hidden");
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("alterOid");
		tt.setDisplay("hidden");
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("voucherid");
		tt.setDisplay("变更单号");
		tt.setWidth(110);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("alterName");
		tt.setDisplay("变更名称");
		tt.setWidth(220);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("alterDate");
		tt.setDisplay("变更日期");
		tt.setFormat("yyyy-MM-dd");
		tt.setWidth(80);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("alterType");
		tt.setDisplay("变更类型");
		tt.setAlign("center");
		tt.setWidth(90);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("subjectName");
		tt.setDisplay("科目名称");
		tt.setAlign("left");
		tt.setWidth(200);
		titleList.add(tt);

		// A ReportQueryTitle is put into the TableTitle variable, which compiles only because
		// ReportQueryTitle is assignable to TableTitle.
		tt = new ReportQueryTitle();
		tt.setDisplay("变更金额");
		tt.setFormat("##,###.00");
		tt.setName("subjectAlter");
		tt.setWidth(90);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("applyPaymentAssign");
		tt.setDisplay("已申请付款");
		tt.setReadonly(true);
		tt.setFormat("###,##0.00");
		tt.setWidth(100);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("applyPaymentAssignRate");
		tt.setDisplay("已申请付款比例%");
		tt.setReadonly(true);
		tt.setFormat("###,##0.00");
		tt.setWidth(120);
		titleList.add(tt);

		return titleList;
	}

	/**
	 * @title 获取合同付款申请行title
	 * @return List
	 */
	public List getContractPaymentPlanLinesTitle() {
		// The names match the aliases in the payment-application query, including the
		// unAssignMoney it computes.
		List titleList = new ArrayList();
		TableTitle tt = new TableTitle();
		tt.setName("oid");
		tt.setDisplay("hidden");
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("voucherID");
		tt.setDisplay("申请单号");
		tt.setWidth(150);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("moneyName");
		tt.setDisplay("款项名称");
		tt.setWidth(80);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("applyDate");
		tt.setDisplay("申请日期");
		tt.setFormat("yyyy-MM-dd");
		tt.setWidth(80);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("applyMoney");
		tt.setDisplay("申请金额");
		tt.setFormat("###,##0.00");
		tt.setWidth(120);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("unAssignMoney");
		tt.setDisplay("未分摊金额");
		tt.setFormat("###,##0.00");
		tt.setWidth(120);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("payRemark");
		tt.setDisplay("付款说明");
		tt.setWidth(400);
		titleList.add(tt);

		return titleList;
	}

	/**
	 * 功能说明:获取查询数据
	 * 
	 * @throws BfpException
	 */
	@SuppressWarnings("unchecked")
	public void getJqGridData() throws BfpException {
		// The "property" parameter picks the grid; its settings are read from the context under
		// "jqgridParams_" followed by that name.
		try {
			String property = this.getParameter("property");
			JSONObject params = (JSONObject) getBfpActivityContext().get(new StringBuilder("jqgridParams_").append(property).toString());
			Page page = this.getPager();

			// The first request after the initial render only removes the "jqGridInitial_" marker
			// and keeps the data already cached. Later requests with an empty property run the
			// base queryData again.
			if (this.getBfpActivityContext().get(new StringBuilder("jqGridInitial_").append(property).toString()) != null) {
				this.getBfpActivityContext().remove(new StringBuilder("jqGridInitial_").append(property).toString());
			} else if ("".equals(property)) {
				this.queryData();
			}
			Collection dataList = null;
			String contractOid = this.getParameter("oid");
			// When an oid is given, the four sub-grid names reload their rows from the database on
			// every request, and any other name leaves dataList null. Without an oid, rows are
			// taken from the context key named by the grid's "dataKey" setting.
			if (contractOid != null) {
				if ("contractAccountingLine".equals(property)) {
					dataList = this.getContractAccountingLines(contractOid);
				} else if ("contractAlterationLine".equals(property)) {
					dataList = this.getContractAlterationLines(contractOid);
				} else if ("contractPaymentPlanLine".equals(property)) {
					dataList = this.getContractPaymentPlanLines(contractOid);
				} else if ("estimateAlterLine".equals(property)) {
					dataList = this.getEstimateAlterLines(contractOid);
				}
			} else {
				dataList = (List) getBfpActivityContext().get(params.getString("dataKey"));
			}

			JSONObject tb = this.getJqGridJsonData(params, dataList, page);
			HttpServletResponse rep = this.getResponse();
			// The JSON is written as GBK-encoded text. The regex matches the literal "<\/"
			// sequences produced by the serializer and turns them back into "</", so embedded HTML
			// closing tags arrive plain.
			rep.setContentType("text/json;charset=gbk");
			rep.getWriter().println(tb.toString().replaceAll("<\\\\/", "</"));
		} catch (IOException e) {
			// Only I/O errors while writing are printed and swallowed; a BfpException from the
			// loaders still propagates.
			e.printStackTrace();
		}

	}

	public void reFreshLines() throws BfpException {
		// Reloads the four sub-grid row sets into the context under the keys getJqGridData and the
		// grid model use. It then asks the list service again for this single contract to refresh
		// the summary figures.
		this.setUiEvent(true);
		String contractOid = this.getParameter("oid");
		List contractAccountingLines = this.getContractAccountingLines(contractOid);
		List contractAlterationLines = this.getContractAlterationLines(contractOid);
		List contractPaymentPlanLines = this.getContractPaymentPlanLines(contractOid);
		List estimateAlterLines = this.getEstimateAlterLines(contractOid);

		this.getBfpActivityContext().put("contractAccountingLine", contractAccountingLines);
		this.getBfpActivityContext().put("contractAlterationLine", contractAlterationLines);
		this.getBfpActivityContext().put("contractPaymentPlanLine", contractPaymentPlanLines);
		this.getBfpActivityContext().put("estimateAlterLine", estimateAlterLines);

		// This uses the same 22 positional slots as queryDataList: all 19 filters null, the
		// contract oid in the 20th slot, and page size 1 on page 1, so at most one row is read.
		List paramList = new ArrayList();

		paramList.add(new ServiceParam(null, String.class));
		paramList.add(new ServiceParam(null, String.class));
		paramList.add(new ServiceParam(null, String.class));
		paramList.add(new ServiceParam(null, String.class));
		paramList.add(new ServiceParam(null, String.class));
		paramList.add(new ServiceParam(null, String.class));
		paramList.add(new ServiceParam(null, String.class));
		paramList.add(new ServiceParam(null, String.class));
		paramList.add(new ServiceParam(null, String.class));
		paramList.add(new ServiceParam(null, String.class));
		paramList.add(new ServiceParam(null, String.class));

		paramList.add(new ServiceParam(null, String.class));
		paramList.add(new ServiceParam(null, String.class));
		paramList.add(new ServiceParam(null, String.class));
		paramList.add(new ServiceParam(null, String.class));
		paramList.add(new ServiceParam(null, String.class));
		paramList.add(new ServiceParam(null, String.class));
		paramList.add(new ServiceParam(null, String.class));
		paramList.add(new ServiceParam(null, String.class));

		paramList.add(new ServiceParam(contractOid, String.class));

		paramList.add(new ServiceParam(1, int.class));
		paramList.add(new ServiceParam(1, int.class));

		Map rs = (Map) this.InvokeCtrlService("findContractCostAccountingDatas", paramList);
		String result = "";
		List list = rs == null ? null : (List) rs.get("rows");
		if (list != null && !list.isEmpty()) {
			Map map = (Map) list.get(0);
			BigDecimal estimate = NumberUtils.getBD(map.get("estimate"));
			BigDecimal estimateRate = NumberUtils.getBD(map.get("estimateRate"));
			BigDecimal estimateSettle = NumberUtils.getBD(map.get("estimateSettle"));
			BigDecimal unAssignAmount = NumberUtils.getBD(map.get("contractUnAssignAmount"));
			BigDecimal alterUnAssignAmount = NumberUtils.getBD(map.get("alterUnAssignAmount"));
			BigDecimal paymentApplyUnAssignAmount = NumberUtils.getBD(map.get("paymentApplyUnAssignAmount"));
			BigDecimal contractEstimate = NumberUtils.getBD(map.get("contractEstimate"));
			BigDecimal alterEstimate = NumberUtils.getBD(map.get("alterEstimate"));
			BigDecimal contractEstimateSettle = NumberUtils.getBD(map.get("contractEstimateSettle"));
			BigDecimal alterEstimateSettle = NumberUtils.getBD(map.get("alterEstimateSettle"));
			BigDecimal contractEstimateRate = NumberUtils.getBD(map.get("contractEstimateRate"));
			BigDecimal alterEstimateRate = NumberUtils.getBD(map.get("alterEstimateRate"));

			// Twelve values are joined with '^' in a fixed order: estimate, estimateRate,
			// estimateSettle, contract, alteration and payment-application unassigned amounts,
			// then contractEstimate, alterEstimate, contractEstimateSettle, alterEstimateSettle,
			// contractEstimateRate and alterEstimateRate. Splitting on '^' gives them at indexes 0
			// to 11. When no row comes back, the result stays an empty string.
			result = estimate + "^" + estimateRate + "^" + estimateSettle + "^" + unAssignAmount + "^" + alterUnAssignAmount + "^"
					+ paymentApplyUnAssignAmount + "^" + contractEstimate + "^" + alterEstimate + "^" + contractEstimateSettle + "^" + alterEstimateSettle
					+ "^" + contractEstimateRate + "^" + alterEstimateRate;
		}
		this.addInitData("returnValue", result);
	}

	
	@SuppressWarnings( "unchecked" )
	public void save() throws BfpException {
		String rowData = this.getParameter("rowData");
		String contractOid = this.getParameter("oid");
		JSONArray ja = new JSONArray();
		// rowData must be a JSON array of row objects; a json-lib JSONObject implements Map, which
		// is what the loop below expects from each element.
		ja = JSONArray.fromObject(rowData);
		List list = new ArrayList();
		Iterator<Map> it1 = ja.iterator(); 
		while (it1.hasNext()) {
			Map rowdata = it1.next();
			list.add(rowdata);
		}
		// The service takes the contract oid and then the list of row maps, in that order.
		List<ServiceParam> spList1 = new ArrayList<ServiceParam>();
		ServiceParam sp1 = new ServiceParam(contractOid, String.class);
		spList1.add(sp1);
		sp1 = new ServiceParam(list, List.class);
		spList1.add(sp1);
		// The service's return value is not used. If the service throws, the exception propagates
		// and the "true" below is never written.
		this.InvokeCtrlService("saveEstimateAlterLines", spList1);

		try {
			// On success the body is the text "true", encoded as UTF-8.
			this.getResponse().setCharacterEncoding("utf-8");
			this.getResponse().getWriter().println("true");
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	public List getEstimateAlterLineTitle() {
		// The hidden columns keep per-row values in the grid without showing them. srcName and
		// srcNameV both come from FSRCNAME: one hidden and one shown centred. acctName is
		// read-only here, but getJqGridModel turns it into a disabled select.
		List titleList = new ArrayList();
		TableTitle tt = new TableTitle();
		tt.setName("oid");
		tt.setDisplay("hidden");
		tt.setHidden(true);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("subjectId");
		tt.setDisplay("hidden");
		tt.setHidden(true);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("newVersion");
		tt.setDisplay("新版本");
		tt.setHidden(true);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("srcVoucherLineOid");
		tt.setDisplay("srcVoucherLineOid");
		tt.setHidden(true);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("estimateAmount");
		tt.setDisplay("hidden");
		tt.setHidden(true);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("srcName");
		tt.setDisplay("来源");
		tt.setReadonly(true);
		tt.setHidden(true);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("srcNameV");
		tt.setDisplay("来源");
		tt.setAlign("center");
		tt.setReadonly(true);
		tt.setWidth(120);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("voucherDate");
		tt.setDisplay("预估变更日期");
		tt.setReadonly(true);
		tt.setWidth(130);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("costProject");
		tt.setDisplay("成本归属项目");
		tt.setReadonly(true);
		tt.setWidth(150);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("acctName");
		tt.setDisplay("科目名称");
		tt.setReadonly(true);
		tt.setWidth(200);
		titleList.add(tt);
		tt = new TableTitle();
		// "amount" is not a query column; getEstimateAlterLines fills it from contractAlter.
		tt.setName("amount");
		tt.setDisplay("归集金额");
		tt.setReadonly(true);
		tt.setFormat("###,##0.00");
		tt.setWidth(100);
		titleList.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("预估变更余量");
		tt.setFormat("##,###.00");
		tt.setReadonly(true);
		tt.setName("estimateAlterAmount");
		tt.setWidth(80);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("costTarget");
		tt.setDisplay("该科目目标总额");
		tt.setReadonly(true);
		tt.setFormat("###,##0.00");
		tt.setWidth(120);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("costTargetHave");
		tt.setDisplay("该科目累计已发生");
		tt.setReadonly(true);
		tt.setFormat("###,##0.00");
		tt.setWidth(120);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("costTargetRest");
		tt.setDisplay("该科目成本余量");
		tt.setReadonly(true);
		tt.setFormat("###,##0.00");
		tt.setWidth(120);
		titleList.add(tt);

		return titleList;
	}

	/**
	 * @title 获取预估变更行
	 */
	protected List getEstimateAlterLines(String contractOid) throws BfpException {
		contractOid = escapeSql(contractOid);
		// The query lists the contract's estimated-alteration lines with their project account
		// line and project name; acctName is the account code and name joined by ':'.
		// contractAlter sums this contract's view amount for the subject, with ISNULL falling back
		// from the project subject to the company subject, and costTargetHave sums the same amount
		// with no contract filter. estimateAmount sums the current-version (fnewversion 1)
		// estimates of the subject on other contracts.
		String sql = new StringBuilder("SELECT pro.fname as costProject,mx.foid oid,FESTIMATEALTERREMARK estimateAlterRemark,FESTIMATEALTERAMOUNT estimateAlterAmount,fnewVersion newVersion,mx.FsrcVoucherLineOid srcVoucherLineOid,")
				.append(" km.FACCTCODE+':'+km.FacctName acctName,km.FACCTCODE acctCode,mx.FSUBJECTID subjectId,")
				.append("convert(varchar(20),mx.FVOUCHERDATE,120) voucherDate,mx.FSRCNAME srcName, mx.FSRCNAME srcNameV,")
				.append(" costTarget=(select top 1 ffinalCost from tcostrecords ct where ct.fsubject=mx.fsubjectId), ")
				.append("contractAlter=(SELECT sum(FAMOUNT) from V_contractAlterSubject where fcontract='").append(contractOid).append("' and ISNULL(FPROJECTSUBJECT, FCOMPANYSUBJECT)=mx.fsubjectId),")
				.append(" costTargetHave=(SELECT sum(FAMOUNT) from V_contractAlterSubject")
				.append(" where  ISNULL(FPROJECTSUBJECT, FCOMPANYSUBJECT)=mx.fsubjectId),")
				.append(" eRest=(select sum(case when estamite>totalAlterationAmount then estamite-totalAlterationAmount else 0 end) from V_ContractSubjectEstimate v where v.fProjectSubject=km.foid),")
				.append(" estimateAmount=(SELECT sum(FESTIMATEALTERAMOUNT) from TESTIMATEALTERLINE ")
				.append(" where fparent<>'").append(contractOid).append("' and FSUBJECTID=mx.fsubjectId and fnewversion=1)")
				.append(" from TESTIMATEALTERLINE mx,TPROJECTACCOUNTLINE km,tproject pro  ")
				.append(" where mx.fparent='").append(contractOid).append("'").append(" and km.foid=mx.FSUBJECTID")
				.append(" and km.fproject=pro.foid ").toString();

		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
		// voucherDate is text in the style-120 format, so sorting it as a string follows time
		// order within each account code.
		List rs = dao.findBySQLPage(sql, "acctCode asc,voucherDate asc ", Integer.MAX_VALUE, 1);

		if (rs == null || rs.size() <= 0) {
			return rs;
		}
		BigDecimal estimateAlterAmount;
		for (int i = 0; i < rs.size(); i++) {
			Map map = (Map) rs.get(i);
			estimateAlterAmount = NumberUtils.getBD(map.get("estimateAlterAmount"));
			BigDecimal costTarget = NumberUtils.getBD(map.get("costTarget"));
			map.put("costTarget", costTarget);
			BigDecimal contractAlter = NumberUtils.getBD(map.get("contractAlter"));
			// The grid shows this contract's alteration amount for the subject under "amount".
			map.put("amount", contractAlter);

			BigDecimal costTargetHave = NumberUtils.getBD(map.get("costTargetHave"));
			BigDecimal eRest = NumberUtils.getBD(map.get("eRest"));
			// The costTargetHave shown in the row includes eRest. The local costTargetHave used in
			// the remaining-cost formula below does not; for example, 2,000,000 plus 10,000 is
			// shown as 2,010,000.
			map.put("costTargetHave", costTargetHave.add(eRest));

			BigDecimal estimateAmount = NumberUtils.getBD(map.get("estimateAmount"));
			map.put("estimateAmount", estimateAmount);
			BigDecimal costTargetRest = BigDecimal.ZERO;
			// The remaining cost is target − other contracts' estimates − accumulated cost − this
			// line's estimate. For example, 3,000,000 − 200,000 − 2,000,000 − 50,000 = 750,000.
			costTargetRest = NumberUtils.sub(costTarget, estimateAmount).subtract(costTargetHave).subtract(estimateAlterAmount);
			map.put("costTargetRest", costTargetRest);
		}
		return rs;
	}

	private void initEditoptionsValue(String contractOid) throws BfpException {
		contractOid = escapeSql(contractOid);
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
		// Builds a select option string of the form ":;id:name;id:name" that starts with an empty
		// option. Subjects S1 Steel and S2 Concrete give ":;S1:Steel;S2:Concrete", so ids and
		// names are expected not to contain ':' or ';'. At most 100 subjects are read, sorted by
		// name.
		String editoptionsValue = ":";
		String sql = new StringBuilder(
				"select DISTINCT FSUBJECTNAME subjectName,ISNULL(FPROJECTSUBJECT, FCOMPANYSUBJECT) subjectId from V_contractAlterSubject where fcontract='").append(
				contractOid).append("'").toString();
		List ls = dao.findBySQLPage(sql, "subjectName", 100, 1);
		if (ls != null && ls.size() > 0) {
			for (int i = 0; i < ls.size(); i++) {
				Map map = (Map) ls.get(i);
				// The first subject in name order becomes "defaultSubject".
				if (i == 0) {
					this.addInitData("defaultSubject", (String) map.get("subjectId"));
				}
				editoptionsValue = new StringBuilder(String.valueOf(editoptionsValue)).append(";").append((String) map.get("subjectId")).append(":")
						.append((String) map.get("subjectName")).toString();
			}
		}
		// getJqGridModel reads this key when it builds the acctName select of the estimate grid.
		this.getBfpActivityContext().put("editoptionsValue", editoptionsValue);
	}

	public void changeAcctName() throws BfpException {
		// Recomputes the cost figures for a subject newly chosen in the estimate grid and returns
		// them as JSON.
		this.setUiEvent(true);
		String result = "";
		String oid = this.getParameter("oid");
		String contractOid = escapeSql(this.getParameter("contractOid"));
		String subjectId = escapeSql(this.getParameter("subjectId"));

		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
		// The subqueries mirror those in getEstimateAlterLines but use the given subjectId as a
		// literal and include no eRest. A SELECT of scalar subqueries with no FROM clause returns
		// exactly one row.
		String sql = new StringBuilder("SELECT costTarget=(select top 1 ffinalCost from tcostrecords ct where ct.fsubject='")
				.append(subjectId).append("'),")
				.append(" contractAlter=(SELECT sum(FAMOUNT) from V_contractAlterSubject")
				.append(" where fcontract='").append(contractOid)
				.append("' and ISNULL(FPROJECTSUBJECT, FCOMPANYSUBJECT)='").append(subjectId).append("'),")
				.append(" costTargetHave=(SELECT sum(FAMOUNT) from V_contractAlterSubject")
				.append(" where ISNULL(FPROJECTSUBJECT, FCOMPANYSUBJECT)='").append(subjectId).append("'),")
				.append(" estimateAmount=(SELECT sum(FESTIMATEALTERAMOUNT) from TESTIMATEALTERLINE ")
				.append(" where  fparent<>'").append(contractOid).append("' and FSUBJECTID='").append(subjectId)
				.append("')")
				.toString();
		List ls = dao.findBySQLMap(sql, null);
		if (ls != null && ls.size() > 0) {
			Map map = (Map) ls.get(0);
			BigDecimal costTarget = NumberUtils.getBD(map.get("costTarget"));
			map.put("costTarget", costTarget);
			BigDecimal contractAlter = NumberUtils.getBD(map.get("contractAlter"));
			map.put("contractAlter", contractAlter);

			BigDecimal costTargetHave = NumberUtils.getBD(map.get("costTargetHave"));
			map.put("costTargetHave", costTargetHave);

			BigDecimal estimateAmount = NumberUtils.getBD(map.get("estimateAmount"));
			map.put("estimateAmount", estimateAmount);
			BigDecimal costTargetRest = BigDecimal.ZERO;
			// The remaining cost is target − other contracts' estimates − accumulated cost; for
			// example, 3,000,000 − 200,000 − 2,000,000 = 800,000.
			costTargetRest = NumberUtils.sub(costTarget, estimateAmount).subtract(costTargetHave);
			map.put("costTargetRest", costTargetRest);
			// The whole map, including the raw query values replaced by their getBD forms, is
			// serialized with Jacksons; when no row comes back, returnValue is an empty string.
			result = Jacksons.toJson(map);
		}
		this.addInitData("returnValue", result);
	}

	@Override
	public List getActionList() {
		// Adds a "subjectAdjust" action labelled subject adjustment (科目调整) to the base list. Its
		// permission comes from the "costAccount" right on "A_ContractRegister". If that check
		// throws, the error is printed and the action is still added, with permission false.
		List actionList = super.getActionList();
		MActivityAction action2 = new MActivityAction();
		MAction mAction2 = new MAction();
		mAction2.setCode("subjectAdjust");
		mAction2.setName("科目调整");
		action2.setMAction(mAction2);
		boolean permission = false;
		try {
			permission = this.getActionPermission(null, "A_ContractRegister", "costAccount");
		} catch (BfpException e) {
			e.printStackTrace();
		}
		action2.setPermission(permission);
		actionList.add(action2);
		return actionList;
	};
}
