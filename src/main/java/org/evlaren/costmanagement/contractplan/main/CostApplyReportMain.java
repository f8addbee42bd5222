/*
 * Builds a report of voucher rows for one company, with filters, certificate status and paging.
 * getConditionList defines the query-bar fields, and their property names are the keys that
 * queryDataList reads from the map built by toParameterMap. queryDataList turns those values into
 * one SQL FROM/WHERE string, used both for the current page of rows and for the total count.
 * getTableTitle maps the selected columns and aliases to grid columns. setQeruySchemeParam limits
 * the project and ledger prompt lists to the chosen company.
 */
package org.evlaren.costmanagement.contractplan.main;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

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

public class CostApplyReportMain extends ReportJqMain{

	@Override
	public void setQeruySchemeParam() throws BfpException {
		setUiEvent(true);
		String component = getParameter("component");
		if ("project".equals(component)) {
			String company = getParameter("company");
			if (!StringUtils.isEmpty(company)) {
				getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid = '" + escapeSql(company) + "'");
			}
		} else if ("financeInter".equals(component)) {
			String company = getParameter("company");
			if (!StringUtils.isEmpty(company)) {
				getBfpActivityContext().put("promptParamCustomWhere", " and FinanceInterfaceSettingVO.company.oid = '" + escapeSql(company) + "'");
			}
		} else {
			super.setQeruySchemeParam();
		}
		addInitData("returnValue", "true");
	}

	/**
	 * Conditions are added in display order. Company is required and defaults to the current
	 * company's oid. The others may be left empty, which leaves them out of the map and the SQL.
	 */
	public List<ReportCondition> getConditionList() {
		
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		
		RelativeVariable variable = new RelativeVariable();
		
		condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		condition.setDefalutValue(this.getCompany().getOid());
		condition.setAdvancedConditio(false); // 标示在查询框上，不在高级查询弹框中
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("financeInter");
		condition.setLabel("账套");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("FinanceInterfaceSettingQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setLabelWidth(40);
		condition.setWidth(140);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("keyword");
		condition.setLabel("关键字");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		condition.setWidth(140);
		conditionList.add(condition);
		
		// Option values 2 to 8 must stay in step with the voucherType branches in queryDataList.
		// Value 1 matches no branch there, so it adds no type filter.
		condition = new ReportCondition();
		condition.setProperty("voucherType");
		condition.setLabel("单据类别");
		condition.setDataType((short) 3);
		condition.setComp("<select name='voucherType' class='sel' readonly style='width:120px;'>" +
						  	"<option value='1'>--</option>" +
						  	"<option value='2'>合同付款申请</option>" +
						  	"<option value='3'>非合同付款申请</option>" +
						  	"<option value='4'>员工报销</option>" +
						  	"<option value='5'>发票管理</option>" +
						  	"<option value='6'>员工借款</option>" +
						  	"<option value='7'>材料验收</option>" +
						  	"<option value='8'>合同扣款</option></select>"
						  );
		condition.setAdvancedConditio(false); // 标示在查询框上，不在高级查询弹框中
		conditionList.add(condition);
		
		// An empty value adds no filter, 0 keeps vouchers with no certificate, and any other value
		// keeps those with one.
		condition = new ReportCondition();
		condition.setProperty("hasCert");
		condition.setLabel("凭证");
		condition.setDataType((short) 3);
		condition.setComp("<select name='hasCert' class='sel' readonly style='width:120px;'>" +
						  	"<option value=''>--</option>" +
						  	"<option value='0'>未生成</option>" +
						  	"<option value='1'>已生成</option></select>"
						  );
		condition.setAdvancedConditio(false); // 标示在查询框上，不在高级查询弹框中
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
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		condition.setLabelWidth(40);
		condition.setWidth(140);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("beginDate");
		condition.setLabel("日期");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setLabelWidth(40);
		condition.setWidth(100);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("endDate");
		condition.setLabel("--");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setLabelWidth(40);
		condition.setWidth(100);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		return conditionList;
	}

	@SuppressWarnings("unchecked")
	public List queryDataList(List<ReportQueryData> queryDataList)
			throws BfpException {
		Map conds = toParameterMap(queryDataList);
		Page page = this.getPager();
		
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
		StringBuilder from = new StringBuilder();
		// OUTER APPLY with TOP(1) ordered by fcreateTime desc keeps only the newest result row per
		// voucher, so repeated generation attempts still give one report row. Vouchers with no
		// result, certificate or user are kept with null columns.
		from.append("from VIEW_COSTAPPLYREPORT cap OUTER APPLY (select TOP(1) * from TCertificateEdit_voucher_result WHERE fvoucherOid = cap.oid ORDER BY fcreateTime desc) cvr LEFT JOIN TCertificateEdit cet ");
		// The company filter is always applied. A missing company reaches escapeSql as null and
		// becomes the text null, so no real company oid matches it.
		from.append("on cet.foid=cvr.fCertificateEditOid LEFT JOIN TUser u on u.foid=cap.creator where companyOid='").append(escapeSql(conds.get("company"))).append("'");
		
		// Each optional filter is appended only when its key is present. Values are quoted after
		// escaping, so a project of a'b is written as 'a''b'.
		String project = conds.get("project") == null ? "" : " and cap.project='" + escapeSql(conds.get("project")) + "' ";
		from.append(project);
		
		String keyword = (String) conds.get("keyword");
		// The keyword is matched as a substring of the voucher id, payer or payee. Escaping
		// touches only quotes, so % or _ typed by the user still act as LIKE wildcards.
		String kw = keyword == null ? "" : " and (cap.voucherId like '%" + escapeSql(keyword) + "%' or cap.paymentUnit like '%" + escapeSql(keyword) + "%' or cap.collUnit like '%" + escapeSql(keyword) + "%' ) ";
		from.append(kw);
		
		// Both date bounds are inclusive string comparisons against voucherDate in yyyy-MM-dd
		// form.
		String startDate = conds.get("beginDate") == null ? "" : " and cap.voucherDate>='" + escapeSql(conds.get("beginDate")) + "' ";
		from.append(startDate);
		
		String endDate = conds.get("endDate") == null ? "" : " and cap.voucherDate<='" + escapeSql(conds.get("endDate")) + "' ";
		from.append(endDate);
		
		// The request sends a code, but the view stores the type name, so each code is translated
		// into a literal name here.
		String voucherType = (String) conds.get("voucherType");
		if ("2".equals(voucherType)) {
			from.append(" and cap.voucherType='合同付款申请' ");
		} else if ("3".equals(voucherType)) {
			from.append(" and cap.voucherType='非合同付款申请' ");
		} else if ("4".equals(voucherType)) {
			from.append(" and cap.voucherType='员工报销' ");
		} else if ("5".equals(voucherType)) {
			from.append(" and cap.voucherType='发票管理' ");
		} else if ("6".equals(voucherType)) {
			from.append(" and cap.voucherType='员工借款' ");
		} else if ("7".equals(voucherType)) {
			from.append(" and cap.voucherType='材料验收' ");
		} else if ("8".equals(voucherType)) {
			from.append(" and cap.voucherType='合同扣款' ");
		}
		String hasCert = (String) conds.get("hasCert");
		if (!StringUtils.isEmpty(hasCert)) {
			if ("0".equals(hasCert)) {
				from.append(" and cet.fvoucherId is null ");
			} else {
				from.append(" and cet.fvoucherId is not null  ");
			}
		}
		// FinancePayMake rows are excluded in every query, whatever the filters.
		from.append(" and cap.classCode<>'FinancePayMake' ");
		// ISNULL turns a missing certificate into empty strings for credOid and credId. The page
		// size and current page come from the pager, and the sort order goes in as a separate
		// argument.
		List lists = dao.findBySQLPage("SELECT cap.*,ISNULL(cet.foid,'') credOid,ISNULL(cet.fvoucherId,'') credId,u.fname creatorName  " + from.toString(), " voucherDate desc,createTime desc ",
				page.getPageSize(), page.getCurrentPage());
		
		// The total is found by selecting every matching oid with the same FROM clause and taking
		// the list size, with 0 if the result is null. The total must be set before autoCalculate
		// is called.
		List totalNumber = this.findBySQLMap("select oid " + from);
		page.setTotalNumber(totalNumber == null?0:totalNumber.size());
		page.autoCalculate();
		return lists;
	}

	/**
	 * Doubles single quotes so a value can be placed inside a quoted SQL literal.
	 */
	private static String escapeSql(Object value) {
		// String.valueOf turns null into the text null. For example, O'Brien becomes O''Brien.
		return String.valueOf(value).replace("'", "''");
	}

	/**
	 * Column names must match the selected fields: credOid, credId and creatorName are aliases
	 * from the SELECT in queryDataList, and the rest are view columns from cap.*. Columns with
	 * width 0 carry values without taking up visible space.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>(); 
		
		// The oid column is hidden and identifies each row.
		ReportQueryTitle tt = new ReportQueryTitle();
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		tt.setHidden(true);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("credOid");
		tt.setName("credOid");
		tt.setWidth(0);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("业务数据");
		tt.setName("classCode");
		tt.setWidth(0);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("业务工作");
		tt.setName("activityCode");
		tt.setWidth(0);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("单据类别");
		tt.setName("voucherType");
		tt.setWidth(120);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("项目");
		tt.setName("projectName");
		tt.setWidth(180);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("付款单位");
		tt.setName("paymentUnit");
		tt.setWidth(210);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("收款单位");
		tt.setName("collUnit");
		tt.setWidth(220);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("收款单位类型");
		tt.setName("collUnitType");
		tt.setWidth(120);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("申请日期");
		tt.setName("voucherDate");
		tt.setFormat("yyyy-MM-dd");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("申请单号");
		tt.setName("voucherId");
		tt.setWidth(150);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("金额");
		tt.setName("applyAmount");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("申请人");
		tt.setName("gestorName");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("申请部门");
		tt.setName("departmentName");
		tt.setWidth(150);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("经办人");
		tt.setName("creatorName");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("凭证号");
		tt.setName("credId");
		tt.setWidth(120);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("失败原因");
		tt.setName("loseInfo");
		tt.setWidth(210);
		list.add(tt);
		
		return list;
	}
	
	/**
	 * Fixes the page size at 50 rows.
	 */
	public int getPageSize() {
		return 50;
	}

}
