/*
 * Produces a paged grid report of official (probation-end) checks for a chosen company, year and
 * optional month. getConditionList defines those filters, and queryDataList sends them with paging
 * to the "findEmployeeOfficial" service, then records the total row count on the pager.
 * getTableTitle builds the columns, one for each department level, with the depth worked out by a
 * SQL query over the organisation tree. It caches that depth as "departLevel" in the activity
 * context, where findDepartmentLevel reuses it. Values placed inside the hand-built SQL pass
 * through escapeSqlLiteral.
 */
package org.evlaren.hrsystem.employeeofficial.main;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.utils.Page;

public class EmployeeOfficialReportMain extends ReportJqMain {

	@Override
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}

	/**
	 * Builds three filter conditions in display order: company (required, default from the
	 * request), year (required, "yyyy") and month (optional, "MM"). The month field has no label
	 * and zero label width, so it sits beside the year and reads as one "year-month" input.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		// 公司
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
		condition.setAdvancedConditio(false);
		String c = getParameter("company");
		condition.setDefalutValue(c);
		conditionList.add(condition);
		// 年
		condition = new ReportCondition();
		condition.setProperty("year");
		condition.setLabel("年月");
		condition.setAddWidth(true);
		condition.setNullProperty(false);
		condition.setDataType(new Short("6"));
		condition.setFormat("yyyy");
		condition.setWidth(70);
		condition.setLabelWidth(60);
		String y = getParameter("year");
		condition.setDefalutValue(y);
		conditionList.add(condition);
		// 月
		condition = new ReportCondition();
		condition.setProperty("month");
		condition.setLabel("");
		condition.setNullProperty(true);
		condition.setDataType(new Short("6"));
		condition.setFormat("MM");
		condition.setWidth(60);
		condition.setLabelWidth(0);
		// With no month parameter, "-1" is used as the default value.
		String m = getParameter("month") == null ? "-1" : getParameter("month");
		condition.setDefalutValue(m);
		conditionList.add(condition);
		return conditionList;
	}

	/**
	 * Reads the filter values cached under "queryDataList_" plus the current property and skips
	 * empty ones, then builds the grid columns. The number of department columns depends on how
	 * deep the checked departments sit below the company.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		String property = this.getParameter("property") == null ? "" : this
				.getParameter("property");
		List<ReportQueryData> conditions = (List<ReportQueryData>) getBfpActivityContext()
				.get("queryDataList_" + property);
		String company = null;
		String department = null;
		String year = null;
		if (conditions != null) {
			Iterator<ReportQueryData> it = conditions.iterator();
			while (it.hasNext()) {
				ReportQueryData qd = it.next();
				if (qd.getQueryValue() != null
						&& !"".equals(qd.getQueryValue())) {
					if ("company".equals(qd.getProperty())) {
						company = (String) qd.getQueryValue();
					} else if ("department".equals(qd.getProperty())) {
						department = (String) qd.getQueryValue();
					} else if ("year".equals(qd.getProperty())) {
						year = (String) qd.getQueryValue();
					}
				}
			}
		}
		String where = "";
		if (department != null && !"".equals(department)) {
			// Departments arrive as a comma-separated oid list. Each oid adds a structure-id
			// prefix LIKE test that matches the department and its descendants, ending in "or", so
			// "a,b" gives two tests joined by "or". The final two characters strip the trailing
			// "or".
			String[] departs = department.split(",");
			String ds = "";
			for (int i = 0; i < departs.length; i++) {
				String depart = departs[i];
				ds += "((select FSTRUID from TORGUNIT where foid=line.fdepartment) Like (select FSTRUID+'%' from TORGUNIT where foid ='" +
						escapeSqlLiteral(depart) +
						  "')) or";
			}
			if(!"".equals(ds)){
				ds = ds.substring(0, ds.length()-2);
			}
			where += " and (" + ds + ")";
		}

		// With no company filter, the user's own company is used both in the clause and in the
		// depth query below.
		if (company != null) {
			where += " and org.fcompanyOid = '" + escapeSqlLiteral(company) + "' ";
		} else {
			where += " and org.fcompanyOid = '" + escapeSqlLiteral(getUser().getCompany().getOid()) + "' ";
			company=getUser().getCompany().getOid();
		}
		String yearCon = StringUtils.isEmpty(year) ? "" : " and year(yspl.fVoucherDate) ='"+escapeSqlLiteral(year)+"'";
		where+= where + " and org.foid  in (select yspl.FCHECKDEPART from TEMPLOYEEOFFICIALCHECK yspl where yspl.fcompanyOid='"+escapeSqlLiteral(company)+"' " +
				" and yspl.fstatus=3 "+yearCon+" )";
		
		// Each organisation level takes four characters of fstruid, so depth equals the deepest
		// department's length / 4 minus the company's length / 4. A company id of length 4 and a
		// deepest department of length 12 give 12/4 - 4/4 = 2 department columns. isnull turns "no
		// rows" into 0.
		String sql = " select convert(int,isnull(MAX(len(org.fstruid))/4-(select LEN(fstruid)/4 from TORGUNIT where FOID='"
				+ escapeSqlLiteral(company) + "'),0)) num from "
				+"  TORGUNIT org  where 1=1 and org.ftype=2 and org.fstatus=3 "+where;
		List departs = null;
		try {
			departs = (List) InvokeCtrlService("findBySQL", sql, String.class);
		} catch (BfpException e) {
			// getTableTitle declares no checked exception, so a service failure is rethrown
			// unchecked with its cause kept.
			throw new RuntimeException(e.getMessage(), e);
		}
		int departLevel = 0;
		if (departs != null) {
			List depart = (List) departs.get(0);
			// The depth is the first column of the single result row.
			departLevel = (Integer) depart.get(0);
		}
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		tt.setHidden(true);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("公司");
		tt.setName("companyName");
		tt.setWidth(220);
		list.add(tt);
		// 每个部门层级一列
		for (int i = 1; i <= departLevel; i++) {
			tt = new ReportQueryTitle();
			tt.setDisplay(i + "级部门");
			tt.setName("depart_" + i);
			tt
					.setExpression("null==depart_" + i + " ? '\\\\' : depart_" + i);
			if (i == 1) {
				tt.setGroupNumber2(departLevel);
				tt.setGroupText2("部门");
				tt.setWidth(120);
			} else {
				tt.setWidth(120);
			}
			list.add(tt);
		}
		// Cached so findDepartmentLevel can return the same depth without running the query again.
		getBfpActivityContext().put("departLevel", departLevel);
		tt = new ReportQueryTitle();
		tt.setDisplay("职位");
		tt.setName("firmPositionName");
		tt.setWidth(130);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("合格");
		tt.setName("qualifieds");
		tt.setWidth(75);
		tt.setAlign("right");
		// This header spans four columns: the qualified, extended, unqualified and pass-rate
		// columns that follow.
		tt.setGroupNumber2(4);
		tt.setGroupText2("转正人数统计");
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("延长用期");
		tt.setName("extendTerm");
		tt.setWidth(75);
		tt.setAlign("right");
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("不合格");
		tt.setName("noQualifieds");
		tt.setWidth(75);
		tt.setAlign("right");
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("转正通过率");
		tt.setName("rateQualifieds");
		tt.setWidth(90);
		tt.setAlign("right");
		list.add(tt);
		return list;
	}

	/**
	 * UI call that returns the department depth. It uses the cached "departLevel" when present;
	 * otherwise it computes the depth from the context's companyOid and yearStr, without the
	 * department filter, and caches it.
	 */
	public void findDepartmentLevel() throws BfpException {
		setUiEvent(true);
		int departLevel = 0;
		if (getBfpActivityContext().get("departLevel") == null) {
			String company = (String) getBfpActivityContext().get("companyOid");
			String year = (String) getBfpActivityContext().get("yearStr");
			String yearCon = StringUtils.isEmpty(year) ? "" : " and year(yspl.fVoucherDate) ='"+escapeSqlLiteral(year)+"'";
			String sql = " select convert(int,isnull(MAX(len(org.fstruid))/4-(select LEN(fstruid)/4 from TORGUNIT where FOID='"
					+ escapeSqlLiteral(company) + "'),0)) num from "
					+"  TORGUNIT org  where 1=1 and org.ftype=2 and org.fstatus=3 "
					+" and org.foid  in (select yspl.FCHECKDEPART from TEMPLOYEEOFFICIALCHECK yspl where yspl.fcompanyOid='"+escapeSqlLiteral(company)+"' " +
							" and yspl.fstatus=3 "+yearCon+" )";

			List departs = (List) InvokeCtrlService("findBySQL", sql,
					String.class);
			if (departs != null) {
				List depart = (List) departs.get(0);
				departLevel = (Integer) depart.get(0);
			}

			getBfpActivityContext().put("departLevel", departLevel);
		} else {
			departLevel = (Integer) getBfpActivityContext().get("departLevel");
		}
		addInitData("returnValue", departLevel);
	}

	/**
	 * 重载报表查询方法 根据查询条件获取要显示报表的数据
	 */
	public List queryDataList(List<ReportQueryData> queryDataList)
			throws BfpException {

		// Turns the report filters into a parameter map. When no filters exist, it defaults to the
		// user's company and the current calendar year.
		Map<String, String> conds = toParameterMap(queryDataList);
		if (conds == null || conds.isEmpty()) {
			conds.put("company", this.getUser().getCompany().getOid());
			Calendar calendar = Calendar.getInstance();
			conds.put("year", String.valueOf(calendar.get(Calendar.YEAR)));
		}
		this.getBfpActivityContext().put("conds", conds);
		Page page = this.getPager();
		String company = conds.get("company");
		// Stored as received, before the null fallback below, so findDepartmentLevel sees exactly
		// the company that was filtered on.
		this.getBfpActivityContext().put("companyOid", company);
		if (company == null) {
			company = this.getUser().getCompany().getOid();
		}
		// 构建传入到后台层的方法参数
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(conds, Map.class));
		// Page size and current page go as separate int parameters, in that order, after the
		// condition map.
		paramList.add(new ServiceParam(page.getPageSize(), int.class));
		paramList.add(new ServiceParam(page.getCurrentPage(), int.class));
		Map rs = (Map) InvokeCtrlService("findEmployeeOfficial", paramList);

		// A missing result or total counts as 0 rows. autoCalculate then derives the page figures
		// from that total.
		int totalNumber = rs != null && rs.get("totalNumber") != null ? (Integer) rs
				.get("totalNumber")
				: 0;
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		// Returns the service's "rows" list, or null when the service returned nothing.
		List list = rs == null ? null : (List) rs.get("rows");
		return list;
	}

	/*
	 * 
	 * @see org.evlaren.web.template.main.QueryMain#initial()
	 */
	@Override
	public void initial() throws BfpException {
		super.initial();
	}

	/*
	 * 
	 * @see org.evlaren.report.base.JqGridReport#getJqGridJsonData(net.sf.json.JSONObject,
	 *      java.util.Collection, org.evlaren.web.utils.Page)
	 */
	protected JSONObject getJqGridJsonData(JSONObject params, Collection _dataList,Page page) throws BfpException {
		JSONObject json = super.getJqGridJsonData(params, _dataList, page);
		JSONArray rows = json.getJSONArray("rows");
		if (rows != null) {
			for (int i = 0; i < rows.size(); i++) {
				Map<String, Object> map = new HashMap<String, Object>();
				JSONObject obj = rows.getJSONObject(i);
			}
		}
		return json;
	}

	/*
	 * 
	 * @see org.evlaren.report.base.JqGridReport#getJqGridModel(net.sf.json.JSONObject)
	 */
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		// Starts from the base grid settings, then turns off multi-select, the footer and column
		// sorting, and turns on row numbers.
		JSONObject setting=super.getJqGridModel(params);
		setting.put("multiselect", false);
		setting.put("rownumbers", true);
		setting.put("footer", false);
        setting.put("sortable", false);
		return setting;
	}
	
	/**
	 * Fixes the report page size at 100 rows.
	 */
	public int getPageSize(){
		return 100;
	}

	/**
	 * Doubles each single quote so the value stays inside a SQL string literal: O'Brien becomes
	 * O''Brien. null is returned unchanged.
	 */
	private static String escapeSqlLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}
	
	/**
	 * Looks up the requested company oid in the cached initial "company" list, escaping
	 * backslashes and quotes for the lookup expression. It sets the company and returns true only
	 * when a match is found.
	 */
	@Override
	public void changeCompany() throws BfpException {
		this.setUiEvent(true);
		String companyoid=this.getParameter("company");
		if(!StringUtils.isEmpty(companyoid)){
			Map initialdata=(Map)getBfpActivityContext().get("initialData");
			if(initialdata!=null){
				List list=(List)initialdata.get("company");
				CompanyVO company=(CompanyVO)CollectionUtils.fetchFirst(list, "oid.equals('"+companyoid.replace("\\", "\\\\").replace("'", "\\'")+"')");
				if(company!=null){
					setCompany(company);
					this.addInitData("returnValue", true);
				}
			}
		}
	}
	
	
	@Override
	public void exportToExcel() throws BfpException {
		super.exportToExcel();
	}
	
	@Override
	public void printModel() throws BfpException {
		super.printModel();
	}
}
