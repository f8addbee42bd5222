/*
 * Shows a budget check for one account amount. validateInfo loads the company, the department and
 * an optional project, reads the account's control settings and the year, half-year, quarter and
 * month budget lists from the budgetValidateCommon bean, and puts all of it into page data.
 * getExecActionResult then picks the "proBud" or "deptBud" page depending on whether a project was
 * given. findByPrimaryKey is the shared loader for the company, department and project records.
 */
package org.evlaren.budgetmanagement.common.main;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.evlaren.budgetmanagement.common.util.IBudgetValidateCommon;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.web.template.main.GeneralDataMain;

public class BudgetValidateMain extends GeneralDataMain implements IBudgetValidateMain{

	public void validateInfo() throws BfpException {
		IBudgetValidateCommon budValidate = (IBudgetValidateCommon) BeanFactoryUtil._singleton().getBean("budgetValidateCommon");
		
		String companyoid = getParameter("companyoid");
		CompanyVO cmpVo = (CompanyVO) findByPrimaryKey(new CompanyVO().getMClassValueObjectCode(), companyoid);
		// The enablement check runs before the parameter check below, so a company without budgets
		// fails even when other fields are missing.
		if (!budValidate.isEnableBud(cmpVo)) throw new BfpException("未启用预算，请核实。");
		
		String years = getParameter("year");
		String months = getParameter("month");
		String deptId = getParameter("department");
		String acctId = getParameter("acctId");
		String acctDatas = getParameter("acctData");
		String project = getParameter("project");
		boolean isPay = Boolean.parseBoolean(getParameter("isPay"));
		
		String acctName = "";
		String acctCode = "";
		int forbidScale = 0;
		int warnScale = 0;
		int ctrlGrade = 0;
		String ctrlGradeName = "";
		String superAcctId = "";
		String ctrlNoedName = "";
		String struid = "";
		
		// A missing or empty required value ends the action silently with no page data added.
		// project and isPay are optional; isPay is false unless it equals "true" ignoring case.
		if (years == null || years.equals("") || months == null || months.equals("") ||
			deptId == null || deptId.equals("") || acctId == null || acctId.equals("") ||
			acctDatas == null || acctDatas.equals("") ) return;
		
		// A non-numeric year or month throws NumberFormatException here, since only emptiness is
		// checked above.
		int year = Integer.parseInt(years);
		short month = Short.parseShort(months);
		
		// Throws when the requested period falls before the budget enable period.
		if (budValidate.checkPreEnablePeriod(cmpVo, year, month)) throw new BfpException("在预算启用期前，未做预算，请核实。");
		
		// Thousands separators are removed before parsing, e.g. "12,345.60" becomes 12345.60; any
		// other non-numeric text throws NumberFormatException.
		BigDecimal acctData = new BigDecimal(acctDatas.replaceAll(",", ""));
		
		DepartmentVO deptVo = (DepartmentVO) findByPrimaryKey(new DepartmentVO().getMClassValueObjectCode(), deptId);
		
		// The literal text "null" counts as no project, the same test getExecActionResult uses.
		if (project != null && !project.equals("") && !project.equals("null")) {
			ProjectVO projectVo = (ProjectVO) findByPrimaryKey(new ProjectVO().getMClassValueObjectCode(), project);
			addInitData("projectName", projectVo.getName());
		}
		
		// Row 0 holds the controlled account: index 1 code, 2 name, 3 forbid scale, 4 warn scale,
		// 5 control grade, 6 struid. A second row holds a superior account id at index 0. With no
		// rows every field keeps its default, so struid stays "" for the budget queries.
		List<List> acctInfoList = budValidate.getCtrlAcctInfo(project, acctId);
		List acctList;
		if (acctInfoList != null && acctInfoList.size() > 0) {
			acctList = acctInfoList.get(0);
			acctCode = (String) acctList.get(1);
			acctName = (String) acctList.get(2);
			forbidScale = Integer.parseInt(acctList.get(3).toString());
			warnScale = Integer.parseInt(acctList.get(4).toString());
			ctrlGrade = Integer.parseInt(acctList.get(5).toString());
			struid = (String) acctList.get(6);
			// Grades 1, 2 and 3 give the monthly, quarterly and half-year labels; any other grade
			// falls to the yearly label.
			ctrlGradeName = (ctrlGrade == 1) ? "月度" : 
				      (ctrlGrade == 2) ? "季度" :
				      (ctrlGrade == 3) ? "半年" : "年度";
			// Two rows mean control sits at a superior account and get that label; otherwise
			// control is at this account's own level.
			if (acctInfoList.size() == 2) {
				acctList = acctInfoList.get(1);
				superAcctId = (String) acctList.get(0);
				ctrlNoedName = "上级控制";
			} else {
				ctrlNoedName = "本级控制";
			}
		}
		
		// The four calls differ only in the period label, one per granularity, with the same
		// company, project, department, struid, period, amount and isPay.
		List<List> yearDeptBud = budValidate.getBudgetList("年度预算", cmpVo, project, deptVo, struid, year, month , acctData, isPay);
		List<List> halfYearDeptBud = budValidate.getBudgetList("半年预算", cmpVo, project, deptVo, struid, year, month , acctData, isPay);
		List<List> seasonDeptBud = budValidate.getBudgetList("季度预算", cmpVo, project, deptVo, struid, year, month , acctData, isPay);
		List<List> monthDeptBud = budValidate.getBudgetList("月度预算", cmpVo, project, deptVo, struid, year, month , acctData, isPay);

		addInitData("year", year);
		addInitData("month", month);
		// Shown as the company name and department name joined by a hyphen.
		addInitData("deptName", cmpVo.getName() + "-" + deptVo.getName());
		addInitData("acctCode", acctCode);
		addInitData("acctName", acctName);
		addInitData("ctrlGradeName", ctrlGradeName);
		// Scales are whole numbers shown as percentages, e.g. 80 becomes "80%".
		addInitData("forbidScale", String.valueOf(forbidScale) + '%');
		addInitData("warnScale", String.valueOf(warnScale) + '%');
		addInitData("ctrlNoedName", ctrlNoedName);
		addInitData("yearDeptBud", yearDeptBud);
		addInitData("halfYearDeptBud", halfYearDeptBud);
		addInitData("seasonDeptBud", seasonDeptBud);
		addInitData("monthDeptBud", monthDeptBud);
		addInitData("acctData", acctData);
		addInitData("isPay", isPay);
		addInitData("superAcctId", superAcctId);
		// Request values are echoed back so the page can resubmit them.
		addInitData("department", deptId);
		addInitData("project", project);
		addInitData("companyoid", companyoid);
		
	}

	/**
	 * Loads one record by class code and oid through the findByPrimaryKey service, passing both as
	 * String arguments in that order; callers cast the result to the expected type.
	 */
	@SuppressWarnings("unchecked")
	protected BfpValueObject findByPrimaryKey(String mClassCode, String oid) throws BfpException{
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(mClassCode);
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(oid);
		param.setParamType(String.class);
		paramList.add(param);
		BfpValueObject result = (BfpValueObject) this.InvokeCtrlService("findByPrimaryKey", paramList);
		return result;
	}

	@Override
	public String getExecActionResult(MAction action) {
		String project = getParameter("project");
		if ("validateInfo".equals(action.getCode())) {
			if (project != null && !project.equals("") && !project.equals("null"))
				return "proBud";
			else
				return "deptBud";
		} else {
			return super.getExecActionResult(action);
		}
	}
	
}
