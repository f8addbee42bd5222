/*
 * Decides whether a budget-bearing document passes its budget subject check, returning "true" on
 * success or the joined failure messages. It reads the company's "isEnableBud" and
 * "enableBudgetDate" settings, then skips the check for four voucher types dated before the enable
 * date. Other documents go to a shared BudgetSubjectBookDomain. That domain holds the login
 * number, so setting it and running the check share one lock.
 */
package org.evlaren.calculationmanagement.utils;

import java.util.ArrayList;
import java.util.Date;

import org.evlaren.calculationmanagement.budgetedit.domain.BudgetSubjectBookDomain;
import org.evlaren.calculationmanagement.budgetedit.vo.IBudgetCostVO;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentPlanVVO;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.financemanagement.dg_financemanagement.vo.FinanceCollectMakeVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.FinancePayMakeVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.StaffApplyVO;

public class BudgetSubjectUtil {
	/**
	 * Shared by all callers, along with the domain bean it holds.
	 */
	private static BudgetSubjectUtil util = null;
	private BudgetSubjectBookDomain budgetSubjectBookDomain = null;

	/**
	 * Lazily created and shared by all callers; the login number is refreshed before each check.
	 */
	public static synchronized BudgetSubjectUtil getInstance() {
		if (util == null) {
			util = new BudgetSubjectUtil();
		}
		return util;
	}

	private BudgetSubjectUtil() {
		this.budgetSubjectBookDomain = (BudgetSubjectBookDomain) BeanFactoryUtil
				._singleton().getBean("budgetSubjectBookDomain");
		// The login number is taken from the service context here and again before each check.
		String loginNo = ServiceContext._singleton().getLogInNo();
		this.budgetSubjectBookDomain.setLoginNo(loginNo);
	}
	
	public String checkSubject(IBudgetCostVO vo) throws BfpException{
		// The setting is cast and unboxed, so it must be a Boolean; when it is false the method
		// returns "true" without checking.
		Boolean enableBudget = (Boolean)BudgetSettingNewUtil.getInstance().getSettingValue("isEnableBud", vo.getCompany(), vo.getProject());
		String result = "";
		if(enableBudget){
			// With budgets enabled, a null or empty subject list throws instead of passing.
			if(vo.getBudgetSubjects()==null || vo.getBudgetSubjects().size() == 0)
				throw new BfpException("启用预算科目行不能为空,请核实!");
			//判断是不是启用预算日期之前，是否需要在进行审核
			Date enableBudgetDate = (Date)BudgetSettingNewUtil.getInstance().getSettingValue("enableBudgetDate", vo.getCompany(), null);
			if(vo instanceof ContractPaymentPlanVVO){
				ContractPaymentPlanVVO p = (ContractPaymentPlanVVO)vo;
				// A voucher dated before the enable date passes unchecked; a null enable date lets
				// none skip.
				if(enableBudgetDate!=null && p.getVoucherDate().before(enableBudgetDate))
					return "true";
			}else if(vo instanceof FinancePayMakeVO){
				FinancePayMakeVO p = (FinancePayMakeVO)vo;
				if(enableBudgetDate!=null && p.getVoucherDate().before(enableBudgetDate))
					return "true";
			}else if(vo instanceof FinanceCollectMakeVO){
				FinanceCollectMakeVO p = (FinanceCollectMakeVO)vo;
				if(enableBudgetDate!=null && p.getVoucherDate().before(enableBudgetDate))
					return "true";
			}else if(vo instanceof StaffApplyVO){
				StaffApplyVO p = (StaffApplyVO)vo;
				if(enableBudgetDate!=null && p.getVoucherDate().before(enableBudgetDate))
					return "true";
			}
			// The domain adds each failure here instead of throwing.
			ArrayList<BfpException> exceptions = new ArrayList<BfpException>();
			// Locking the shared domain stops another thread changing its login number between
			// setting it and checking.
			synchronized (this.budgetSubjectBookDomain) {
				this.budgetSubjectBookDomain.setLoginNo(ServiceContext._singleton().getLogInNo());
				this.budgetSubjectBookDomain.checkBudget(vo, exceptions);
			}
			if(exceptions.size()>0){
				for(BfpException e : exceptions){
					// Double quotes become single quotes and each message ends with "<br>", so "A"
					// and "B" give "A<br>B<br>".
					result += e.getMessage().replaceAll("\"", "'")+"<br>";
				}
				return result;
			}else{
				result = "true";
			}
		}else{
			result = "true";
		}
		return result;
	}
}
