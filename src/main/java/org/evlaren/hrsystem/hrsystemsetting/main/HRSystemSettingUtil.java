/*
 * Process-wide singleton that caches HR settings in a synchronized map and reads single values
 * from them. Its constructor looks up the domain bean and sets that bean's login number from the
 * current service context, so the first getInstance call needs both to be available. getSettings
 * reads and fills one entry under the key "company" and ignores its company argument.
 * HRSystemSettingDomain.save overwrites that same entry, so reads made after a save see the saved
 * object.
 */
package org.evlaren.hrsystem.hrsystemsetting.main;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.hrsystem.hrsystemsetting.domain.HRSystemSettingDomain;
import org.evlaren.hrsystem.hrsystemsetting.vo.HRSystemSettingVO;
import org.evlaren.system.organization.vo.CompanyVO;

public class HRSystemSettingUtil {

	private static HRSystemSettingUtil hrSystemSettingUtil = null;
	
	private HRSystemSettingDomain hrSystemSettingDomain = null;

	/**
	 * 单件模式.
	 * 
	 * @return
	 */
	public static synchronized HRSystemSettingUtil getInstance() {
		if (hrSystemSettingUtil == null) {
			hrSystemSettingUtil = new HRSystemSettingUtil();
		}
		return hrSystemSettingUtil;
	}

	/**
	 * 私有构造方法.
	 */
	private HRSystemSettingUtil() {
		hrSystemSettingDomain = (HRSystemSettingDomain) BeanFactoryUtil
				._singleton().getBean("hRSystemSettingDomain");
		String loginNo = ServiceContext._singleton().getLogInNo();
		hrSystemSettingDomain.setLoginNo(loginNo);
		settingsMap = Collections.synchronizedMap(new HashMap<String, HRSystemSettingVO>());
	}

	public void setLoginNo(String loginNo) {
		hrSystemSettingDomain.setLoginNo(loginNo);
	}

	/**
	 * 获取HR系统设置信息.
	 * 
	 * @param company
	 * @return
	 * @throws BfpException
	 */
	public HRSystemSettingVO getSettings(CompanyVO company) throws BfpException {

		// On a cache miss, the first record of any company is loaded and stored. A null result is
		// stored too, so the lookup repeats on the next call.
		HRSystemSettingVO settings = getSettingsMap().get("company");
		if (settings == null) {
			settings = hrSystemSettingDomain.findHRSystemSettingSingl();
			getSettingsMap().put("company", settings);
		}
		// Callers get a blank object instead of null when no record exists.
		if (settings == null) {
			settings = new HRSystemSettingVO();
		}
		return settings;
	}

	/**
	 * HR系统设置缓存Map.
	 */
	private Map<String, HRSystemSettingVO> settingsMap = null;

	/**
	 * 提供该方法, 以便将实时创建的系统环境设置独立维护.
	 * 
	 * @return
	 */
	public Map<String, HRSystemSettingVO> getSettingsMap() {
		return settingsMap;
	}

	/**
	 * 清除缓存中指定公司的设置对象.
	 * 
	 * @param company
	 * @throws BfpException
	 */
	public void clearContractSettings(CompanyVO company) throws BfpException {
		settingsMap.remove(company.getOid());
	}

	/**
	 * 获取设置中key对应的值.
	 * 
	 * @param key
	 * @param company
	 * @return
	 * @throws BfpException
	 */

	public Object getSettingValue(String key, CompanyVO company)
			throws BfpException {
		HRSystemSettingVO settings = getSettings(company);
		String companyOid = (company == null ? "" : company.getOid());

		// Only these two keys are recognised and any other key returns null; minDaysForHoliday
		// maps a null value to zero.
		if ("staffMoreBudget".equals(key)) {
			return settings.isStaffMoreBudget();
		}else if("minDaysForHoliday".equals(key)){
			return settings.getMinDaysForHoliday() == null
					? BigDecimal.ZERO : 
						settings.getMinDaysForHoliday();
		}
	
		return null;
	}

}
