/*
 * Reads budget configuration values for a company by fetching a BudgetSetVO from the budget-set
 * domain and evaluating an OGNL expression against it. Each typed accessor passes a fixed property
 * name and casts the returned value. getBudgetSettings looks first under the key group in
 * settingsMap and asks the domain only when that entry is absent. The project argument takes no
 * part in the lookup.
 */
package org.evlaren.financemanagement.ag_financemanagement.main;

import com.fennorex.ris.core.vo.IProjectVO;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import ognl.Ognl;
import ognl.OgnlException;

import org.evlaren.budgetmanagement.budgetset.domain.BudgetSetDomain;
import org.evlaren.budgetmanagement.budgetset.vo.BudgetSetVO;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.system.organization.vo.CompanyVO;

/**
 * Lazily created, process-wide holder for budget settings. The creation check holds the class lock,
 * and the domain gets the login number of the first caller.
 */
public class BudgetSettingsUtil {
	private static BudgetSettingsUtil FinanceSettingsUtil = null;
	private BudgetSetDomain budgetSetDomain = null;
	private Map<String,BudgetSetVO> settingsMap = null;
	public static synchronized BudgetSettingsUtil getInstance(){
		if(FinanceSettingsUtil==null){
			FinanceSettingsUtil = new BudgetSettingsUtil();
		}
		return FinanceSettingsUtil;
	}
	private BudgetSettingsUtil(){
		 budgetSetDomain = (BudgetSetDomain) BeanFactoryUtil._singleton().getBean("budgetSetDomain");
		 String loginNo = ServiceContext._singleton().getLogInNo();
		 budgetSetDomain.setLoginNo(loginNo);
		 settingsMap = new HashMap<String,BudgetSetVO>();
	}
	/**
	 * This changes the login number on the one shared domain, so it affects every later caller of
	 * the instance.
	 */
	public void setLoginNo(String loginNo){
		budgetSetDomain.setLoginNo(loginNo);
	}
	public BudgetSetVO getBudgetSettings(CompanyVO company, IProjectVO project ) throws BfpException{
		BudgetSetVO vo = settingsMap.get("group");
		if(vo==null){
			vo = budgetSetDomain.getBudgetSettings(company);
		}
		return vo;
	}
	/**
	 * 根据OGNL表达式得到配置信息对应的值。
	 * @param key OGNL表达式
	 * @throws BfpException
	 */
	public Object getSettingValue(String key,CompanyVO company, IProjectVO project) throws BfpException {
		BudgetSetVO vo = getBudgetSettings(company, project);
		try {
			// The key is evaluated with vo as the root, so "isEnableBud" reads that property of
			// the settings. OGNL errors are printed and produce null.
			return Ognl.getValue(key, vo);
		} catch (OgnlException e) {
			e.printStackTrace();
			return null;
		}
	}
	/**
	 * 是否启用预算管理
	 * @throws BfpException
	 */
	public boolean enableBudgetSet(CompanyVO company) throws BfpException{
		return (Boolean) getSettingValue("isEnableBud", company, null);
	}
	/**
	 * 周数不能超过
	 * @throws BfpException
	 */
	public short yearBudgetWeekW(CompanyVO company) throws BfpException{
		return (Short) getSettingValue("yearBudgetWeekW", company, null);
	}
	/**
	 * 周数不能用完
	 * @throws BfpException
	 */
	public short yearBudgetWeekN(CompanyVO company) throws BfpException{
		return (Short) getSettingValue("yearBudgetWeekN", company, null);
	}
	/**
	 * 预算金额检查级别
	 * @throws BfpException
	 */
	public short yearBudgetMoneyCheckLevel(CompanyVO company) throws BfpException{
		return (Short) getSettingValue("yearBudgetMoneyCheckLevel", company, null);
	}
	/**
	 * 是否启用月度调整
	 * @throws BfpException
	 */
	public boolean executeMonthAdjust(CompanyVO company) throws BfpException{
		return (Boolean) getSettingValue("executeMonthAdjust", company, null);
	}
	/**
	 * 执行预算调整开始金额
	 * @throws BfpException
	 */
	public BigDecimal yearBudgetAdjustBegin(CompanyVO company) throws BfpException{
		// The BigDecimal is returned as the settings hold it, with no default applied.
		return (BigDecimal) getSettingValue("yearBudgetAdjustBegin", company, null);
	}
	/**
	 * 执行预算调整结束金额
	 * @throws BfpException
	 */
	public BigDecimal yearBudgetAdjustEnd(CompanyVO company) throws BfpException{
		return (BigDecimal) getSettingValue("yearBudgetAdjustEnd", company, null);
	}
}
