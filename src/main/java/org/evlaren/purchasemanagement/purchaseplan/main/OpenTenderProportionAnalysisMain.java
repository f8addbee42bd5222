/*
 * Serves a report of winning-bid amounts and counts, with their shares, in two column groups
 * suffixed _open and _in, per company and project. getConditionList defines the filter inputs and
 * getTableTitle the ten columns. queryDataList turns the submitted filter values into parameters
 * for the findOpenTenderProportionAnalysis control service, adding paging from the Page stored in
 * the activity context under "queryPage". The service's result map supplies "totalNumber" for that
 * Page and "rows" for the grid. changeCompany switches the current company from initialData, and
 * setQeruySchemeParam narrows lookup queries through promptParamCustomWhere.
 */
package org.evlaren.purchasemanagement.purchaseplan.main;

import java.util.ArrayList;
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

/**
 * OpenTenderProportionAnalysisMain
 * 类型公开招标标的物比例分析(报表)
 *
 */

public class OpenTenderProportionAnalysisMain extends ReportJqMain{

	/**
	 * The "company" request parameter is matched against the "company" list in the context's
	 * initialData. Only on a match is the current company replaced and returnValue true sent back.
	 * An empty parameter, missing initialData or no match leaves the company unchanged and adds no
	 * returnValue.
	 */
	public void changeCompany() throws BfpException {
		setUiEvent(true);
		String companyoid = this.getParameter("company");
		if (!StringUtils.isEmpty(companyoid)) {
			Map initialdata = (Map) this.getBfpActivityContext().get("initialData");
			if(initialdata!=null){
				List list = (List) initialdata.get("company");
				CompanyVO company = findCompanyByOid(list, companyoid);
				if(company!=null){
					setCompany(company);
					addInitData("returnValue", true);
				}
			}
		}

	}

	/**
	 * Linear search returning the first CompanyVO whose oid equals the given one. Entries of other
	 * types are skipped, and a null list or no match gives null. The oid must be non-null, since
	 * equals is called on it.
	 */
	private CompanyVO findCompanyByOid(List list, String oid) {
		if (list == null) {
			return null;
		}
		for (Object item : list) {
			if (item instanceof CompanyVO && oid.equals(((CompanyVO) item).getOid())) {
				return (CompanyVO) item;
			}
		}
		return null;
	}

	/**
	 * Builds eight filter conditions in display order: the first three have advanced off and the
	 * last five on. Lookup fields use data type 7 with a RelativeVariable naming a query schema,
	 * showing name and keeping oid; the two date bounds use type 6.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;

		// 申请方
		condition = new ReportCondition();
		condition.setProperty("constructionUnit");
		condition.setLabel("申请方");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		RelativeVariable variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectBuyerQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		// getCompany() must already be set when this runs, or this line fails.
		condition.setDefalutValue(getCompany().getOid());
		condition.setAdvancedConditio(false);
		conditionList.add(condition);

		// 工程性质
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
		condition.setAdvancedConditio(false);
		conditionList.add(condition);

		// 申请人
		condition = new ReportCondition();
		condition.setProperty("formulateMan");
		condition.setLabel("申请人");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		// Unlike the combo lookups around it, this one and formulateDepart do not set combox.
		variable.setQuerySchema("StaffQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);

		// tender(项目采购)
		condition = new ReportCondition();
		condition.setProperty("tender");
		condition.setLabel("项目采购");
		StringBuffer sb1 = new StringBuffer();
		// The select's default option has an empty value. queryDataList skips empty values, so
		// choosing -- leaves the tender filter null.
		sb1.append("<select name ='tender'  class='sel' style='width:120px;'>")
				.append("<option selected value=''>--</option>")
				.append("<option value='1'>是</option>")
				.append("<option value='0'>否</option>").append("</select>");
		condition.setComp(sb1.toString());
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		// buyerCategory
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

		// formulateDepart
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

		// 中标时间
		condition = new ReportCondition();
		// Start and end of the winning-date range, each entered as yyyy-MM-dd and passed on as a
		// string.
		condition.setProperty("pitchProviderDate_s");
		condition.setLabel("中标时间≥");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		condition = new ReportCondition();
		condition.setProperty("pitchProviderDate_e");
		condition.setLabel("中标时间≤");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		return conditionList;
	}

	/**
	 * Company and project come first. Two groups of four with identical headers follow, suffixed
	 * _open and _in: amount, amount share, count and count share. Amount-based columns use the
	 * ##,###.00 pattern, and count-based columns are right-aligned.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();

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
		tt.setDisplay("中标金额");
		tt.setFormat("##,###.00");
		tt.setName("pitchProviderPrice_open");
		tt.setWidth(110);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("中标金额占比%");
		tt.setFormat("##,###.00");
		tt.setName("ProviderPriceProportion_open");
		tt.setWidth(90);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("中标数量");
		tt.setAlign("right");
		tt.setName("ProviderPriceSum_open");
		tt.setWidth(75);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("中标数量占比%");
		tt.setAlign("right");
		tt.setName("ProviderSumProportion_open");
		tt.setWidth(90);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("中标金额");
		tt.setFormat("##,###.00");
		tt.setName("pitchProviderPrice_in");
		tt.setWidth(110);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("中标金额占比%");
		tt.setFormat("##,###.00");
		tt.setName("ProviderPriceProportion_in");
		tt.setWidth(90);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("中标数量");
		tt.setAlign("right");
		tt.setName("ProviderPriceSum_in");
		tt.setWidth(75);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("中标数量占比%");
		tt.setAlign("right");
		tt.setName("ProviderSumProportion_in");
		tt.setWidth(90);
		list.add(tt);

		return list;
	}

	/**
	 * Collects the filters into local strings and calls the service with them plus page size and
	 * current page. It then updates the shared Page with the returned total and returns the "rows"
	 * list, or null when the service returns null.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList)
			throws BfpException {
		String constructionUnit = null;
		String engineeringProperties = null;
		String formulateMan = null;
		String tender = null;
		String buyerCategory = null;
		String formulateDepart = null;
		String pitchProviderDate_s = null;
		String pitchProviderDate_e = null;

		String evaluationMethod = null;
		String pitchProvider = null;

		// 从page中获取pageSize,currentPage传递给后台以便分页
		Page page = (Page) getBfpActivityContext().get("queryPage");

		// 查询条件
		if (queryDataList != null) {
			Iterator<ReportQueryData> it = queryDataList.iterator();
			while (it.hasNext()) {
				ReportQueryData qd = it.next();
				// Conditions with a null or empty value are skipped, so their variable stays null
				// and the service receives null for that filter. Matched values are cast to
				// String.
				if (qd.getQueryValue() == null
						|| "".equals(qd.getQueryValue())) {
					continue;
				}
				if ("constructionUnit".equals(qd.getProperty())) {
					constructionUnit = (String) qd.getQueryValue();
				} else if ("engineeringProperties".equals(qd.getProperty())) {
					engineeringProperties = (String) qd.getQueryValue();
				} else if ("formulateMan".equals(qd.getProperty())) {
					formulateMan = (String) qd.getQueryValue();
				} else if ("tender".equals(qd.getProperty())) {
					tender = (String) qd.getQueryValue();
				} else if ("buyerCategory".equals(qd.getProperty())) {
					buyerCategory = (String) qd.getQueryValue();
				} else if ("formulateDepart".equals(qd.getProperty())) {
					formulateDepart = (String) qd.getQueryValue();
				} else if ("pitchProviderDate_s".equals(qd.getProperty())) {
					pitchProviderDate_s = (String) qd.getQueryValue();
				} else if ("pitchProviderDate_e".equals(qd.getProperty())) {
					pitchProviderDate_e = (String) qd.getQueryValue();
				}
			}
		}

		// 调用后台后去结果集
		List paramList = new ArrayList();
		// Parameters are added in a fixed order: ten string slots, then page size and current page
		// as ints.
		paramList.add(new ServiceParam(constructionUnit, String.class));// 申请方
		paramList.add(new ServiceParam(engineeringProperties, String.class));// 工程性质
		paramList.add(new ServiceParam(formulateMan, String.class));// 申请人
		paramList.add(new ServiceParam(tender, String.class));// 项目采购
		paramList.add(new ServiceParam(buyerCategory, String.class));// 采购对象类别
		paramList.add(new ServiceParam(formulateDepart, String.class));// 申请部门
		paramList.add(new ServiceParam(pitchProviderDate_s, String.class));// 中标时间≥
		paramList.add(new ServiceParam(pitchProviderDate_e, String.class));// 中标时间≤
		paramList.add(new ServiceParam(evaluationMethod, String.class));
		paramList.add(new ServiceParam(pitchProvider, String.class));

		paramList.add(new ServiceParam(page.getPageSize(), int.class));
		paramList.add(new ServiceParam(page.getCurrentPage(), int.class));

		Map rs = (Map) this.InvokeCtrlService("findOpenTenderProportionAnalysis", paramList);

		// A missing result or totalNumber gives 0. Otherwise the value's text is parsed, so "42"
		// sets a total of 42, and non-numeric text throws NumberFormatException.
		int totalNumber = rs == null || rs.get("totalNumber") == null ? 0 : Integer
				.valueOf(rs.get("totalNumber").toString());
		page.setTotalNumber(totalNumber);
		// A currentPage request parameter overrides the page's current page after the total is
		// set, so autoCalculate runs with both values in place.
		if (!StringUtils.isEmpty(this.getParameter("currentPage"))) {
			page.setCurrentPage(Integer.parseInt(this
					.getParameter("currentPage")));
		}
		page.autoCalculate();
		List list = rs == null ? null : (List) rs.get("rows");
		return list;
	}

	/**
	 * Starts from the base grid settings and overrides three: no multi-select, row numbers shown,
	 * no footer row.
	 */
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		JSONObject setting = super.getJqGridModel(params);
		setting.put("multiselect", false);
		setting.put("rownumbers", true);
		setting.put("footer", false);
		return setting;
	}

	public int getPageSize() {
		return 100;
	}

	/**
	 * Puts an extra where fragment under promptParamCustomWhere before delegating to the base
	 * method. For building it limits buildings to the chosen project, and for company it limits
	 * results to tenantry 1. Other components add nothing here.
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		// 添加参照的过滤条件
		String component = this.getParameter("component");
		if ("building".equals(component)) {// 根据此参照的触发项的过滤变化更改参照的过滤条件
			String project = this.getParameter("project");

			if (!StringUtils.isEmpty(project)) {
				// Single quotes in the project value are doubled so the value stays inside the
				// literal, e.g. a'b becomes a''b. An empty project adds no filter.
				this.getBfpActivityContext().put("promptParamCustomWhere",
						" and BuildingVO.project.oid='" + project.replace("'", "''") + "' ");
			}
		} else if ("company".equals(component)) {
			this.getBfpActivityContext().put("promptParamCustomWhere",
					" and ProjectVO.tenantry=1"); // 租户下的公司
		}

		super.setQeruySchemeParam();
	}
}
