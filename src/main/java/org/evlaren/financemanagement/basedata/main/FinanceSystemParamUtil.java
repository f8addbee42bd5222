/*
 * Caches finance system parameters per company oid and answers single-setting lookups from them.
 * getInstance lazily creates one shared instance, whose constructor fetches the
 * "financeSystemParamDomain" bean and creates a synchronized map. getSettings checks the map,
 * falls back to the domain query and stores the result, while clearContractSettings evicts one
 * company so its next lookup queries the domain again.
 */
package org.evlaren.financemanagement.basedata.main;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.financemanagement.basedata.domain.FinanceSystemParamDomain;
import org.evlaren.financemanagement.basedata.vo.FinanceSystemParamVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;

/**
 * @function 财务系统参数工具类
 */
public class FinanceSystemParamUtil {
	private static FinanceSystemParamUtil FinanceSystemParamUtil = null;
	private FinanceSystemParamDomain FinanceSystemParamDomain = null;

	/**
	 * Keyed by company oid and wrapped with Collections.synchronizedMap, so single get, put and
	 * remove calls from concurrent requests do not corrupt it.
	 */
	private Map<String, FinanceSystemParamVO> settingsMap = null;

	/**
	 * The instance is created lazily under synchronization. The login number of the first caller
	 * is bound to the domain bean.
	 */
	public static synchronized FinanceSystemParamUtil getInstance() {
		if (FinanceSystemParamUtil == null) {
			FinanceSystemParamUtil = new FinanceSystemParamUtil();
		}
		return FinanceSystemParamUtil;
	}

	private FinanceSystemParamUtil() {
		FinanceSystemParamDomain = (FinanceSystemParamDomain) BeanFactoryUtil
				._singleton().getBean("financeSystemParamDomain");
		String loginNo = ServiceContext._singleton().getLogInNo();
		FinanceSystemParamDomain.setLoginNo(loginNo);
		settingsMap = Collections.synchronizedMap(new HashMap<String, FinanceSystemParamVO>());
	}

	public void setLoginNo(String loginNo) {
		FinanceSystemParamDomain.setLoginNo(loginNo);
	}

	/**
	 * @function 根据公司查找对应的参数设置，结果按公司缓存。
	 */
	public FinanceSystemParamVO getSettings(CompanyVO company) throws BfpException {
		FinanceSystemParamVO settings = null;
		if (company != null) {
			settings = settingsMap.get(company.getOid());
		}
		if (settings == null) {
			settings = FinanceSystemParamDomain
					.findFinanceSystemParamSingl(company == null ? "_DefaultCompanyOId"
							: company.getOid());
			if (company != null) {
				settingsMap.put(company.getOid(), settings);
			}
		}
		if (settings == null) {
			settings = new FinanceSystemParamVO();
		}
		return settings;
	}

	/**
	 * Returns the live cache map, so changes made by callers affect later lookups.
	 */
	public Map<String, FinanceSystemParamVO> getSettingsMap() {
		return settingsMap;
	}
	
	public void clearContractSettings(CompanyVO company, ProjectVO project) throws BfpException{
		settingsMap.remove(company.getOid());
	}

	/**
	 * @function 根据参数名获取公司对应的参数值
	 */
	public Object getSettingValue(String key, CompanyVO company) throws BfpException {
		FinanceSystemParamVO settings = getSettings(company);
		String companyOid = company == null ? "" : company.getOid();
		if (FinanceSystemParamVO.MONEYREALITYEDIT.equals(key)) {
			return settings.isMoneyRealityEdit();  
		} else 	if (FinanceSystemParamVO.MONEYOUTQUERY.equals(key)) {
			return settings.getMoneyOutQuery();
		}
		return null;
	}



}
