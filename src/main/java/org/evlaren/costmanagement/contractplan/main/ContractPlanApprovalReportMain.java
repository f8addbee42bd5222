/*
 * Lists the contract plan approvals of one project as a paged jqGrid report. initial publishes the
 * create, modify, remove and view authorities for ContractPlanApproval, and it stores the
 * "project" request parameter in the activity context under cond_project. getConditionList reads
 * that entry back as the default of its project condition, and the company condition defaults to
 * the login company. queryDataList turns the submitted conditions into a map and filters on the
 * project. It then runs a paged query and a count query that share the same FROM and WHERE text,
 * and sets the pager totals from the count. The column names in getTableTitle match the SQL column
 * aliases.
 */
package org.evlaren.costmanagement.contractplan.main;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.web.utils.Page;

public class ContractPlanApprovalReportMain  extends ReportJqMain
{

	/**
	 * The company combobox shows the name and submits the oid, while the project combobox shows
	 * the name and submits the code.
	 */
	public List<ReportCondition> getConditionList()
	{

		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		RelativeVariable variable = new RelativeVariable();

		// 项目转义参数
		String project = (String) this.getBfpActivityContext().get("cond_project");

		condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司"); //$NON-NLS-1$
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt"); //$NON-NLS-1$
		variable.setDisplayProperty("name"); //$NON-NLS-1$
		variable.setHiddenProperty("oid"); //$NON-NLS-1$
		condition.setRelativeComp(variable);
		condition.setDefalutValue(this.getCompany().getOid());
		condition.setAdvancedConditio(false);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaQ");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setLabelWidth(40);
		condition.setWidth(140);
		condition.setDefalutValue(project);	
		conditionList.add(condition);

		

		return conditionList;
	}

	@Override
	public void initial() throws BfpException
	{

		super.initial();

		String project = this.getParameter("project");

		this.addInitData("create", this.getActionAuthority("create", "ContractPlanApproval"));
		this.addInitData("modify", this.getActionAuthority("modify", "ContractPlanApproval"));
		this.addInitData("remove", this.getActionAuthority("remove", "ContractPlanApproval"));
		this.addInitData("view", this.getActionAuthority("view", "ContractPlanApproval"));

		// This must be stored before getConditionList runs, since that method reads cond_project
		// back as the project default.
		this.getBfpActivityContext().put("cond_project", project);

	}



	
	/**
	 * Each name is a SQL alias from queryDataList; the oid column is hidden and serves as the row
	 * key.
	 */
	public List<ReportQueryTitle> getTableTitle()
	{
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();

		ReportQueryTitle tt = null;

		tt = new ReportQueryTitle();
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		tt.setHidden(true);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("状态");
		tt.setName("statusCon");
		tt.setWidth(40);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("申请主题");
		tt.setName("name");
		tt.setWidth(260);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("申请人");
		tt.setName("staffName");
		tt.setWidth(150);
		list.add(tt);
		
		

		tt = new ReportQueryTitle();
		tt.setDisplay("申请日期");
		tt.setName("voucherDate");
		tt.setWidth(80);
		tt.setFormat("yyyy-MM-dd");
		list.add(tt);

		return list;
	}

	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException
	{


		Page page = this.getPager();

		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());

		Map<String, String> cond = this.toParameterMap(queryDataList);
		// The project is present only when a non-empty value was submitted, because toParameterMap
		// skips empty values.
		String project = cond.get("project");

		if (!StringUtils.isEmpty(project))
		{

			// One WHERE clause is built here and reused by both the page query and the count
			// query, with single quotes doubled inside the literal.
			project = new StringBuilder(" where appr.fproject='").append(project.replace("'", "''")).append("'").toString();

			List result = new ArrayList();

			// The CASE maps fStatus values 1, 2, 3, 4, 7 and 8 to display labels, and any other
			// value yields null. The left join keeps approvals that have no matching staff row.
			String sql = new StringBuilder("select appr.foid oid ,appr.fname name,appr.fvoucherDate voucherDate,")

			.append("stff.tname staffName,")
					.append("case appr.fStatus when 1 then '保存' ")
					.append("when 2 then '提交' ")
					.append("when 3 then '有效' ")
					.append(" when 4 then '回收' ").
							append("when 7 then '作废' ")
							.append(" when 8 then '关闭' ").append(" end ")
							.append("  statusCon ").append(" from tContractPlanApproval appr ").append(" left join TSysCoreStaff stff on appr.fgestor=stff.TOID ")
							.append(project).toString();
			// Rows are sorted by newest voucher date and then by oid descending, and cut to the
			// pager's current page and page size.
			result = dao.findBySQLPage(sql, "voucherDate desc,oid desc", page.getPageSize(), page.getCurrentPage());
			// 设置记录数
			String countSql = new StringBuilder("select count(appr.foid) as count ").append(" from tContractPlanApproval appr ")
					.append(" left join TSysCoreStaff stff on appr.fgestor=stff.TOID ").append(project)
					.toString();
			List crs = dao.findBySQL(countSql, true);
			Map cou = (Map) crs.get(0);
			// The first row's "count" is cast to Integer, and a null count becomes 0.
			int tNumber = cou.get("count") == null ? 0 : (Integer) cou.get("count");

			page.setTotalNumber(tNumber);
			page.autoCalculate();

			return result;

		}
		else
		{
			// Without a project no query runs, and null is returned instead of an empty list.
			return null;
		}

	}
	/**
	 * Only entries with a non-null, non-empty value are kept. If a property appears twice, the
	 * later value overwrites the earlier one.
	 */
	@Override
	public Map<String, String> toParameterMap(List<ReportQueryData> queryDataList)
	{

		Map<String, String> m = new HashMap<String, String>();
		if (queryDataList != null)
		{
			Iterator<ReportQueryData> it = queryDataList.iterator();
			while (it.hasNext())
			{
				ReportQueryData qd = it.next();
				if (qd.getQueryValue() != null && !"".equals(qd.getQueryValue()))
				{

					m.put(qd.getProperty(), qd.getQueryValue().toString());
				}

			}
		}
		return m;
	}
	@Override
	public void changeCompany () throws BfpException {
		super.changeCompany();
	}
	@Override
	public void setQeruySchemeParam () throws BfpException {
		super.setQeruySchemeParam();
	}



	
	/**
	 * These options are set before the parent call, so the parent receives them in params: sorting
	 * off, full width, multi-row selection and expanded.
	 */
	@Override
	public JSONObject getJqGridModel (JSONObject params) throws BfpException{
		// 设置禁止排序
		params.put("sortable", false);
		params.put("width", "100%");
		//多选设置
		params.put("multiselect", true);
				
		params.put("expanded", true);
		params = super.getJqGridModel(params);
		return params;
	}
}
