/*
 * Drives a project sales-ranking report grid for one year and month. The list of projects with
 * finished vouchers is cached in the activity context. initial fills it, and changeCompany or
 * changePortalCompany refresh it; the same lookup also stores the chosen company oid under
 * "companyOid". initComboboxDatas and queryDataList read that stored oid later, so one of those
 * three entry points must run before a project prompt or a query. Queries go to the
 * "getProjectYearSaleRank" control service with the condition values, and the grid is shown as a
 * single page with row numbers.
 */
package org.evlaren.financemanagement.readymoneymangement.main;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;

/**
 * 项目年度销售额排名报表
 * @name 项目年度销售额排名报表Main
 */
public class ProjectAnnualSaleRankingMain extends ReportJqMain {

	/** 项目年度销售额排名报表项目缓存KEY @name4L PROJECTANNUALSALEPROJECTS */
	private static final String PROJECTANNUALSALEPROJECTS = "ProjectAnnualSaleProjects";

	/**
	 * Refreshes the cached project list for the company in the "company" request parameter, after
	 * the base class has switched company.
	 */
	@Override
	public void changeCompany() throws BfpException {
		super.changeCompany();

		String companyOid = getParameter("company");

		List<Map<String, String>> projects = queryVoucherProjects(companyOid);

		// The cache must be replaced here because initial only queries when the cached list is
		// null or empty, so a stale list would otherwise survive the switch.
		getBfpActivityContext().put(PROJECTANNUALSALEPROJECTS, projects);
		// 返回一个初始化就已经注册的事件
		this.addInitData("returnValue", true);
	}
	/**
	 * 项目门户切换公司
	 * @throws BfpException
	 * @name4L changePortalCompany
	 */
	public void changePortalCompany() throws BfpException {
		// Same refresh as changeCompany, but for the portal: its parameter is named "companyOid"
		// and the base company switch is not called.
		setUiEvent(true);
		String companyOid = getParameter("companyOid");

		List<Map<String, String>> projects = queryVoucherProjects(companyOid);

		getBfpActivityContext().put(PROJECTANNUALSALEPROJECTS, projects);
		// 返回一个初始化就已经注册的事件
		this.addInitData("returnValue", true);
		
	}

	@Override
	public void setQeruySchemeParam() throws BfpException {
		super.setQeruySchemeParam();
	}

	@Override
	public void initial() throws BfpException {
		super.initial();

		// Example: the first visit finds no cached list and queries the current company; a later
		// visit after changeCompany reuses that list. A null company queries with an empty oid,
		// which drops the company filter.
		List<Map<String, String>> projects = (List<Map<String, String>>) (getBfpActivityContext()
				.get(PROJECTANNUALSALEPROJECTS));
		if (projects == null || projects.isEmpty()) {
			// 项目
			projects = queryVoucherProjects(getCompany() == null ? "" : getCompany().getOid());
			getBfpActivityContext().put(PROJECTANNUALSALEPROJECTS, projects);
		}
	}

	@Override
	protected List initComboboxDatas(String property, MQueryScheme mQueryScheme) throws BfpException {
		// For the project prompt the scheme is told to ignore company, and company scoping is
		// rebuilt by hand below together with the user's authorized projects.
		if (property.equals("project")) {
			mQueryScheme.setValue("noCompany", true);
			String companyOid = (String) getBfpActivityContext().get("companyOid");
			// Single quotes are doubled because the oid is pasted into a quoted string literal of
			// the query.
			String safeCompanyOid = companyOid == null ? null : companyOid.replace("'", "''");

			String projectids = SaleManagementUtils.getAllProjectAuthorizeOidsByStaff(this.getUser().getStaff());
			// With no authorized ids, no custom where clause is stored and the prompt relies on
			// the base scheme alone.
			if (!StringUtils.isEmpty(projectids)) {
				// Example: companyOid "C1" gives "and ProjectVO.company.oid='C1'   and
				// ProjectVO.oid in " followed by the ids; "_DefaultCompanyOId" leaves only the id
				// filter. The id string follows "in" directly, so it must already be an SQL list.
				getBfpActivityContext()
						.put("promptParamCustomWhere",
								("_DefaultCompanyOId".equals(companyOid) ? " " : "and ProjectVO.company.oid='"
										+ safeCompanyOid + "'  ") + " and ProjectVO.oid in " + projectids);
			}
		}
		return super.initComboboxDatas(property, mQueryScheme);
	}

	/**
	 * The raw oid is stored in the context before the "_DefaultCompanyOId" value is turned into an
	 * empty string, so later readers see that value, not "".
	 */
	private List<Map<String, String>> queryVoucherProjects(String companyOid) throws BfpException {
		getBfpActivityContext().put("companyOid", companyOid);
		companyOid = "_DefaultCompanyOId".equals(companyOid) ? "" : companyOid;

		// An empty oid, including the converted "_DefaultCompanyOId", leaves out the company
		// condition, so projects of every company are returned.
		String companyCon = StringUtils.isEmpty(companyOid) ? "" : " and sub.fcompanyOid = '"
				+ companyOid.replace("'", "''") + "'";

		// 按销售完成方式决定查询认购还是签约
		String salePlanMode = SystemParametersUtil.getInstance().getValue("saleFinishMode");

		// The "saleFinishMode" system parameter picks the source table: "2" reads contracts, and
		// any other value, null included, reads the subscription view.
		String mainTable = "TSUBSCRIBEV";
		if ("2".equals(salePlanMode)) {
			mainTable = "TSaleContract";
		}

		// distinct keeps one row per project even when it has many vouchers; the left join means a
		// voucher with no matching project yields a null oid and name.
		String sql = "select distinct(project.fOid) oid, project.fName name from " + mainTable + " sub "
				+ "left join TPROJECT project on project.fOid = sub.FPROJECT " + "where sub.fStatus = 3 " + companyCon;

		List projects = this.findBySQLMap(sql);
		return projects;
	}

	/**
	 * Builds four conditions: a hidden company defaulting to the current company, a hidden year
	 * and month formatted "yyyy" and "MM", and a visible optional multi-select project prompt
	 * backed by "ProjectValiaQ".
	 */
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

		condition.setDefalutValue(getCompany().getOid());
		condition.setVisible(false);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("year");
		condition.setLabel("年月");
		condition.setAddWidth(true);
		condition.setNullProperty(false);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy");
		condition.setWidth(70);
		condition.setLabelWidth(60);
		condition.setVisible(false);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("month");
		condition.setLabel("");
		condition.setNullProperty(false);
		condition.setDataType((short) 6);
		condition.setFormat("MM");
		condition.setWidth(60);
		condition.setLabelWidth(0);
		condition.setVisible(false);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setNullProperty(true);
		condition.setMulti(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaQ");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);

		// An empty default means no project is preselected.
		condition.setDefalutValue("");
		condition.setVisible(true);
		conditionList.add(condition);

		return conditionList;
	}

	/**
	 * Hidden oid and company columns carry row identity. They are followed by the project name and
	 * right-aligned amounts in ten-thousands and rates in percent.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();

		tt = new ReportQueryTitle();
		tt.setDisplay("项目Oid");
		tt.setName("oid");
		tt.setHidden(true);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("company");
		tt.setName("company");
		tt.setHidden(true);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("项目");
		tt.setName("projectName");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("销售金额(万元)");
		tt.setName("amount");
		tt.setWidth(100);
		tt.setAlign("right");
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("销售达成率%");
		tt.setName("saleRate");
		tt.setWidth(80);
		tt.setAlign("right");
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("回款金额(万元)");
		tt.setName("payedAmount");
		tt.setWidth(100);
		tt.setAlign("right");
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("回款达成率%");
		tt.setName("payedRate");
		tt.setWidth(80);
		tt.setAlign("right");
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("已签约待回款(万元)");
		tt.setName("toReceivable");
		tt.setWidth(110);
		tt.setAlign("right");
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("已认购未签约(万元)");
		tt.setName("toSignAmount");
		tt.setWidth(110);
		tt.setAlign("right");
		list.add(tt);

		return list;
	}

	@Override
	public void queryData() throws BfpException {
		super.queryData();
	};
	/**
	 * initQueryData 初始化查询条件
	 * @name4L initQueryData
	 */
	public void initQueryData() {
		// Only a fromPortal value of exactly "true" copies the company, project, year and month
		// parameters into ReportQueryData entries stored under "queryDataList". Otherwise nothing
		// is stored and only the return value is set.
		setUiEvent(true);
		String fromPortal = getParameter("fromPortal");
		if (StringUtils.isNotEmpty(fromPortal) && fromPortal.equals("true")) {
			String companyOid = getParameter("company");
			String projectOid = getParameter("project");
			String year = getParameter("year");
			String month = getParameter("month");

			Map<String, String> conds = CollectionUtils.map().put("company", companyOid)
					.put("project", projectOid).put("year", year).put("month", month).get();
			List<ReportQueryData> queryDataList = new ArrayList<ReportQueryData>();
			for (String key : conds.keySet()) {
				ReportQueryData queryData = new ReportQueryData();
				queryData.setProperty(key);
				queryData.setQueryValue(conds.get(key));
				queryDataList.add(queryData);
			}
			getBfpActivityContext().put("queryDataList", queryDataList);
		}
		this.addInitData("returnValue", true);
	}

	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		// The company from the conditions is overwritten with the oid kept by
		// queryVoucherProjects, so the hidden company condition never reaches the service.
		Map<String, String> conds = toParameterMap(queryDataList);

		String companyOid = (String) getBfpActivityContext().get("companyOid");
		// Example: a stored "_DefaultCompanyOId" is sent as "集团", a stored "C1" is sent unchanged,
		// and null is sent if no lookup has run.
		companyOid = "_DefaultCompanyOId".equals(companyOid) ? "集团" : companyOid;

		conds.put("company", companyOid);

		List<ServiceParam> params = new ArrayList<ServiceParam>();
		params.add(new ServiceParam(conds, Map.class));

		// The whole condition map is the single Map-typed parameter of "getProjectYearSaleRank",
		// and its returned list becomes the grid rows as is.
		List dataList = (List) InvokeCtrlService("getProjectYearSaleRank", params);

		return dataList;
	}

	/**
	 * Integer.MAX_VALUE as the page size means every ranked project fits on one page.
	 */
	public int getPageSize() {
		return Integer.MAX_VALUE;
	}

	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		// Overrides three keys of the base jqGrid settings: no checkbox column, a row-number
		// column, and no footer row.
		JSONObject setting = super.getJqGridModel(params);

		setting.put("multiselect", false);
		setting.put("rownumbers", true);
		setting.put("footer", false);

		return setting;
	}
}
