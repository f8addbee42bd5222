/*
 * Holds one shared source of budget settings and reads single setting values from it. The first
 * getInstance call builds it, taking the domain bean from the bean factory and the login number
 * from the current action session. getBudgetSettings returns a company's settings, and
 * getSettingValue evaluates an OGNL key against them.
 */
package org.evlaren.calculationmanagement.utils;

import com.fennorex.ris.core.vo.IProjectVO;
import com.opensymphony.xwork.ActionContext;

import java.util.HashMap;
import java.util.Map;

import ognl.Ognl;
import ognl.OgnlException;

import org.evlaren.budgetmanagement.budgetset.domain.BudgetSetDomain;
import org.evlaren.budgetmanagement.budgetset.vo.BudgetSetVO;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.exception.BfpException;
import org.evlaren.system.organization.vo.CompanyVO;

/**
 * 系统设置集中工具类
 */
public class BudgetSettingNewUtil {
	/**
	 * Created lazily by getInstance under the class lock, so only one instance is built.
	 */
	private static BudgetSettingNewUtil FinanceSettingsUtil = null;
	private BudgetSetDomain budgetSetDomain = null;
	private Map<String, BudgetSetVO> settingsMap = null;

	public static synchronized BudgetSettingNewUtil getInstance() {
		if (FinanceSettingsUtil == null) {
			FinanceSettingsUtil = new BudgetSettingNewUtil();
		}
		return FinanceSettingsUtil;
	}

	private BudgetSettingNewUtil() {
		this.budgetSetDomain = (BudgetSetDomain) BeanFactoryUtil
				._singleton().getBean("budgetSetDomain");
		// The constructor runs once, so this login number stays on the shared domain until
		// setLoginNo replaces it.
		String loginNo = (String) ActionContext.getContext().getSession().get(
				"logInNo");
		this.budgetSetDomain.setLoginNo(loginNo);
		settingsMap = new HashMap<String, BudgetSetVO>();
	}

	/**
	 * 设置当前工作人员编号
	 * 
	 * @param loginNo
	 */
	public void setLoginNo(String loginNo) {
		// Affects every caller, because the domain belongs to the single shared instance.
		this.budgetSetDomain.setLoginNo(loginNo);
	}
	/**
	 * 获取系统设置
	 * @param company 
	 * @param project 
	 * @return 系统系统组VO信息
	 * @throws BfpException
	 */
	public BudgetSetVO getBudgetSettings(CompanyVO company,IProjectVO project) throws BfpException {
		// A value stored under "group" is used first; otherwise the domain loads the settings for
		// the given company.
		BudgetSetVO vo = settingsMap.get("group");
		if (vo == null) {
			vo = this.budgetSetDomain.getBudgetSettings(company);
		}
		return vo;
	}
	
	/**
	 * 获取当前某分支公司的系统设置
	 * @param key 值键
	 * @param company 
	 * @param project 
	 * @return
	 * @throws BfpException
	 */
	public Object getSettingValue(String key,CompanyVO company,IProjectVO project) throws BfpException{
		BudgetSetVO vo = this.getBudgetSettings(company,project);
		try {
			// The key is an OGNL expression over the settings object: "isEnableBud" returns that
			// property. A failed evaluation is printed and yields null.
			return Ognl.getValue(key, vo);
		} catch (OgnlException e) {
			e.printStackTrace();
			return null;
		}
	}
}
