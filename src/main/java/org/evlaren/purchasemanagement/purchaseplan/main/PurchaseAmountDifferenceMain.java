/*
 * Builds a paged report that sets purchase amounts beside winning-bid amounts for each company and
 * project. getConditionList declares the filter fields and getTableTitle the grid columns.
 * queryDataList reads the submitted filter values by the same property names, passes them with the
 * paging state to the findPurchaseAmountDifference service and returns its rows. changeCompany
 * swaps the current company, which getConditionList then uses as the default applicant filter.
 * setQeruySchemeParam narrows lookup prompts before the base class runs them. The property strings
 * in the condition list, the query loop and the service parameter order have to stay in step.
 */
package org.evlaren.purchasemanagement.purchaseplan.main;

import java.util.ArrayList;
import java.util.Iterator;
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
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.utils.Page;

public class PurchaseAmountDifferenceMain extends ReportJqMain {

	/**
	 * Takes the company oid from the request and looks it up in the "company" list cached under
	 * initialData in the activity context. On a match that company becomes current and returnValue
	 * true is sent back. A blank oid, a missing cache or no match leaves the company unchanged and
	 * adds no returnValue.
	 */
	public void changeCompany() throws BfpException {
		this.setUiEvent(true);
		String companyoid = this.getParameter("company");
		if (!StringUtils.isEmpty(companyoid)) {
			Map initialdata = (Map) this.getBfpActivityContext().get("initialData");
			if (initialdata != null) {
				List<CompanyVO> list = (List) initialdata.get("company");
				//按oid直接比较，不拼接表达式
				CompanyVO company = null;
				if (list != null) {
					for (CompanyVO item : list) {
						// Calling equals on companyoid, not on the item's oid, means an entry with
						// a null oid simply fails to match instead of throwing.
						if (item != null && companyoid.equals(item.getOid())) {
							company = item;
							break;
						}
					}
				}
				if (company != null) {
					setCompany(company);
					this.addInitData("returnValue", true);
				}
			}
		}
	}

	//构造查询条件值
	public List<ReportCondition> getConditionList() {
		// Conditions are built in display order, and each property name is the key that
		// queryDataList matches on, so renaming one here needs the same change there.
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		//建设单位
		condition = new ReportCondition();
		condition.setProperty("constructionUnit");
		condition.setLabel("申请方");
		condition.setNullProperty(true);
		// Every type-7 condition in this list carries a RelativeVariable lookup that displays name
		// and submits oid, so the value that comes back for it is an oid string.
		condition.setDataType((short) 7);
		RelativeVariable variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectBuyerQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		//默认登录单位为建设单位
		condition.setDefalutValue(getCompany().getOid());
		// The advanced flag is false for the first six conditions and true for the remaining
		// seven, starting with purchaseDepartment.
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		//采购负责人
		condition = new ReportCondition();
		condition.setProperty("purchaseChargeMan");
		condition.setLabel("采购负责人");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setQuerySchema("StaffQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		//采购方式
		condition = new ReportCondition();
		condition.setProperty("purchasePattern");
		condition.setLabel("采购方式");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("PurchaseFormQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		//申请人
		condition = new ReportCondition();
		condition.setProperty("formulateMan");
		condition.setLabel("申请人");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setQuerySchema("StaffQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		//申请日期≥
		condition = new ReportCondition();
		// Each date range is split into an _s and an _e condition, both type 6 in yyyy-MM-dd form.
		// Each end reaches the service as its own string and can be left empty on its own.
		condition.setProperty("demandTime_s");
		condition.setLabel("申请日期≥");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		//申请日期≤
		condition = new ReportCondition();
		condition.setProperty("demandTime_e");
		condition.setLabel("申请日期≤");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		//采购执行部门
		condition = new ReportCondition();
		condition.setProperty("purchaseDepartment");
		condition.setLabel("采购执行部门");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setQuerySchema("DeptQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		//项目采购
		condition = new ReportCondition();
		condition.setProperty("tender");
		condition.setLabel("项目采购");
		// Tender uses a hand-written select rather than a lookup. Its '--' option submits an empty
		// value, which queryDataList skips, so no tender filter is sent, while '1' and '0' pass
		// through as strings.
		StringBuffer sb1 = new StringBuffer();
		sb1.append("<select name ='tender'  class='sel' style='width:120px;'>")
				.append("<option selected value=''>--</option>")
				.append("<option value='1'>是</option>")
				.append("<option value='0'>否</option>")
				.append("</select>");
		condition.setComp(sb1.toString());
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		//采购对象类别
		condition = new ReportCondition();
		condition.setProperty("buyerCategory");
		condition.setLabel("采购对象类别");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("BuyerCategoryQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		//工程性质
		condition = new ReportCondition();
		condition.setProperty("engineeringProperties");
		condition.setLabel("工程性质");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("EngineeringPropertiesQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		//中标时间≥
		condition = new ReportCondition();
		condition.setProperty("pitchProviderDate_s");
		condition.setLabel("中标时间≥");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		//中标时间≤
		condition = new ReportCondition();
		condition.setProperty("pitchProviderDate_e");
		condition.setLabel("中标时间≤");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		//申请部门
		condition = new ReportCondition();
		condition.setProperty("formulateDepart");
		condition.setLabel("申请部门");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setQuerySchema("DeptQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		return conditionList;
	}

	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		// The first column is hidden and carries each row's oid.
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		tt.setHidden(true);
		list.add(tt);
		//公司
		tt = new ReportQueryTitle();
		tt.setDisplay("公司");
		tt.setName("companyName");
		tt.setWidth(200);
		list.add(tt);
		//项目
		tt = new ReportQueryTitle();
		tt.setDisplay("项目");
		tt.setName("projectName");
		tt.setWidth(150);
		list.add(tt);
		//采购金额
		tt = new ReportQueryTitle();
		tt.setDisplay("采购金额");
		// The three amount columns share the ##,###.00 pattern, so for example 1234567.5 shows as
		// 1,234,567.50.
		tt.setFormat("##,###.00");
		// Column names have to match the field names of the rows returned by the
		// findPurchaseAmountDifference service.
		tt.setName("getAmount");
		tt.setWidth(100);
		list.add(tt);
		//中标金额
		tt = new ReportQueryTitle();
		tt.setDisplay("中标金额");
		tt.setFormat("##,###.00");
		tt.setName("pitchProviderPrice");
		tt.setWidth(120);
		list.add(tt);
		//中标金额偏差
		tt = new ReportQueryTitle();
		tt.setDisplay("中标金额偏差");
		tt.setFormat("##,###.00");
		tt.setName("differencePitchPrice");
		tt.setWidth(120);
		list.add(tt);
		return list;
	}

	/**
	 * Collects the submitted filter values into locals and calls findPurchaseAmountDifference with
	 * a positional parameter list. It then updates the shared queryPage from the result's
	 * totalNumber and returns the result's rows, or null when the service returns nothing.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		/*建设单位,采购负责人,采购方式,申请人,申请日期范围,
		 * 采购执行部门
		 * (高级查询：项目采购,采购对象分类，工程性质，中标时间范围，采购方式为竞争性谈判、询价时：中标供应商，中标供应商范围，申请部门）
		 * 公司，项目，采购金额，中标金额
		 */
		//建设单位
		String constructionUnit = null;
		//采购负责人
		String purchaseChargeMan = null;
		//采购方式
		String purchasePattern = null;
		//申请人
		String formulateMan = null;
		//申请日期范围（起）
		String demandTime_s = null;
		//申请日期范围（止）
		String demandTime_e = null;
		//采购执行部门
		String purchaseDepartment = null;
		//项目采购
		String tender = null;
		//采购对象分类
		String buyerCategory = null;
		//工程性质
		String engineeringProperties = null;
		//中标时间范围（起）
		String pitchProviderDate_s = null;
		//中标时间范围（止）
		String pitchProviderDate_e = null;
		//申请部门
		String formulateDepart = null;
		//中标供应商范围(起)
		String pitchProviderPrice_s = null;
		//中标供应商范围(止)
		String pitchProviderPrice_e = null;
		//中标供应商
		String pitchProvider = null;
		//评标方式
		String evaluationMethod = null;
		// The page is read from the activity context under queryPage and is not created here, so
		// it has to exist already.
		Page page = (Page) this.getBfpActivityContext().get("queryPage");
		if (queryDataList != null) {
			for (Iterator<ReportQueryData> it = queryDataList.iterator(); it.hasNext(); ) {
				ReportQueryData qd = it.next();
				// Null or empty values are skipped, so an unfilled filter reaches the service as
				// null rather than as an empty string; a property not matched below is ignored.
				if (qd.getQueryValue() == null || "".equals(qd.getQueryValue())) {
					continue;
				}
				if ("constructionUnit".equals(qd.getProperty())) {
					constructionUnit = (String) qd.getQueryValue();
				}
				if ("purchaseChargeMan".equals(qd.getProperty())) {
					purchaseChargeMan = (String) qd.getQueryValue();
				}
				if ("purchasePattern".equals(qd.getProperty())) {
					purchasePattern = (String) qd.getQueryValue();
				}
				if ("formulateMan".equals(qd.getProperty())) {
					formulateMan = (String) qd.getQueryValue();
				}
				if ("demandTime_s".equals(qd.getProperty())) {
					demandTime_s = (String) qd.getQueryValue();
				}
				if ("demandTime_e".equals(qd.getProperty())) {
					demandTime_e = (String) qd.getQueryValue();
				}
				if ("purchaseDepartment".equals(qd.getProperty())) {
					purchaseDepartment = (String) qd.getQueryValue();
				}
				if ("tender".equals(qd.getProperty())) {
					tender = (String) qd.getQueryValue();
				}
				if ("buyerCategory".equals(qd.getProperty())) {
					buyerCategory = (String) qd.getQueryValue();
				}
				if ("engineeringProperties".equals(qd.getProperty())) {
					engineeringProperties = (String) qd.getQueryValue();
				}
				if ("pitchProviderDate_s".equals(qd.getProperty())) {
					pitchProviderDate_s = (String) qd.getQueryValue();
				}
				if ("pitchProviderDate_e".equals(qd.getProperty())) {
					pitchProviderDate_e = (String) qd.getQueryValue();
				}
				if ("formulateDepart".equals(qd.getProperty())) {
					formulateDepart = (String) qd.getQueryValue();
				}
			}
		}
		// The service takes its parameters by position: 17 strings, then page size and current
		// page. From evaluationMethod onward the order differs from the declaration order above,
		// and it has to match the service signature.
		List<ServiceParam> paramList = new ArrayList<ServiceParam>();
		paramList.add(new ServiceParam(constructionUnit, String.class));
		paramList.add(new ServiceParam(purchaseChargeMan, String.class));
		paramList.add(new ServiceParam(purchasePattern, String.class));
		paramList.add(new ServiceParam(formulateMan, String.class));
		paramList.add(new ServiceParam(demandTime_s, String.class));
		paramList.add(new ServiceParam(demandTime_e, String.class));
		paramList.add(new ServiceParam(purchaseDepartment, String.class));
		paramList.add(new ServiceParam(tender, String.class));
		paramList.add(new ServiceParam(buyerCategory, String.class));
		paramList.add(new ServiceParam(engineeringProperties, String.class));
		paramList.add(new ServiceParam(pitchProviderDate_s, String.class));
		paramList.add(new ServiceParam(pitchProviderDate_e, String.class));
		paramList.add(new ServiceParam(formulateDepart, String.class));
		paramList.add(new ServiceParam(evaluationMethod, String.class));
		paramList.add(new ServiceParam(pitchProvider, String.class));
		paramList.add(new ServiceParam(pitchProviderPrice_s, String.class));
		paramList.add(new ServiceParam(pitchProviderPrice_e, String.class));
		// Page size and current page are taken from the page as it stands, before the request's
		// currentPage is applied further down.
		paramList.add(new ServiceParam(page.getPageSize(), Integer.TYPE));
		paramList.add(new ServiceParam(page.getCurrentPage(), Integer.TYPE));
		//查询返回分页数据
		Map rs = (Map) this.InvokeCtrlService("findPurchaseAmountDifference", paramList);
		/*设置分页相关属性*/
		int totalNumber = 0;
		// totalNumber is parsed through toString, so any numeric type works; for example a Long
		// 250 becomes 250. A null map or a missing key counts as zero.
		totalNumber = (rs == null || rs.get("totalNumber") == null) ? 0 : Integer.valueOf(rs.get("totalNumber").toString());
		page.setTotalNumber(totalNumber);
		// The request's currentPage, when present, replaces the page's current page before
		// autoCalculate runs on the new total.
		if (!StringUtils.isEmpty(this.getParameter("currentPage"))) {
			page.setCurrentPage(Integer.parseInt(this.getParameter("currentPage")));
		}
		page.autoCalculate();
		// A null service result yields null rows, not an empty list.
		List list = rs == null ? null : (List) rs.get("rows");
		return list;
	}

	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		// Starts from the base grid settings, then turns off multi-row selection and the footer
		// and shows row numbers.
		JSONObject setting = super.getJqGridModel(params);
		setting.put("multiselect", false);
		setting.put("rownumbers", true);
		setting.put("footer", false);
		return setting;
	}

	public int getPageSize() {
		return 100;
	}

	/*按项目取得建筑物*/
	@Override
	public void setQeruySchemeParam() throws BfpException {
		// The component parameter names the prompt being opened. A building prompt is limited to
		// the chosen project, and a company prompt is limited to projects with tenantry 1.
		String component = this.getParameter("component");
		if ("building".equals(component)) {
			String project = this.getParameter("project");
			// Single quotes in the project oid are doubled so the value stays inside the quoted
			// literal of the appended where-clause; for example a'b becomes a''b.
			if (!StringUtils.isEmpty(project)) {
				//设置自定义参数（转义单引号）
				this.getBfpActivityContext().put("promptParamCustomWhere", " and BuildingVO.project.oid='" + project.replace("'", "''") + "' ");
			}
		} else if ("company".equals(component)) {
			//从项目中取得所有的建设单位
			this.getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.tenantry=1");
		}
		// The custom where-clause is put into the context before this base call so the base call
		// can read it.
		super.setQeruySchemeParam();
	}

}
