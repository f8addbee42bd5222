/*
 * A process-wide cache of per-company settings records, reached through getInstance(). The
 * constructor fetches the operationSettingDomain bean and gives it the login number of the context
 * that first builds the instance. getOperationSetting checks a synchronized map first and queries
 * the domain only on a miss. getOpearationSettingValue reads one of three flags from that record,
 * and clearPurchaseSettings drops a company's entry so the next lookup queries again.
 */
package org.evlaren.newoperationmanagement.newoperationdata.main;

import com.fennorex.ris.core.vo.IProjectVO;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.newoperationmanagement.newoperationdata.domain.OperationSettingDomain;
import org.evlaren.newoperationmanagement.newoperationdata.vo.OperationSettingVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;

public class OperationSettingUtils {

	/**
	 * Selects which flag getOpearationSettingValue reads.
	 */
	public static enum OperationSettingEnum {
		ENABLEOPERATION, // 是否启动业财集成
		FIRSTEARLYCALCULATE, // 是否在项目部期初金额的首次计算时，计算工程累计产值
		MONTHAREACALCULATE, // 是否当期产值的累计追踪
	}

	private static OperationSettingUtils purchaseSettingUtil = null;
	private OperationSettingDomain operationSettingDomain = null;
	/**
	 * Keyed by company oid, or by the literal "company" when no oid is given; entries stay until
	 * they are removed.
	 */
	private Map<String, OperationSettingVO> settingsMap = null;

	/**
	 * Lazily created while holding the class lock, so concurrent first calls share one instance.
	 */
	public static synchronized OperationSettingUtils getInstance() {
		if (purchaseSettingUtil == null)
			purchaseSettingUtil = new OperationSettingUtils();
		return purchaseSettingUtil;
	}

	/**
	 * The login number is taken only once, here; after that only setLoginNo changes it.
	 */
	private OperationSettingUtils() {
		this.operationSettingDomain = (OperationSettingDomain) BeanFactoryUtil
				._singleton().getBean("operationSettingDomain");
		String loginNo = ServiceContext._singleton().getLogInNo();
		operationSettingDomain.setLoginNo(loginNo);
		settingsMap = Collections.synchronizedMap(new HashMap<String, OperationSettingVO>());
	}

	public void setLoginNo(String loginNo) {
		operationSettingDomain.setLoginNo(loginNo);
	}

	public OperationSettingVO getOperationSetting(CompanyVO company,
			IProjectVO project) throws BfpException {
		return this.getOperationSetting(company != null ? company.getOid()
				: null, project != null ? project.getOid() : null);
	}

	/**
	 * The cache is keyed by company alone, so the project matters only to the first query for each
	 * company, and later calls with another project get that first result. A null result is
	 * stored, but because get then returns null, the next call queries again. Two threads that
	 * miss at the same moment may both query, and the later put wins.
	 */
	public OperationSettingVO getOperationSetting(String company,
			String project) throws BfpException {
		OperationSettingVO settings = new OperationSettingVO();
		if (company != null) {
			if (settingsMap.get(company) != null)
				return settingsMap.get(company);
			settings = operationSettingDomain.findOperationSettingByCompany(
					company, project);
			settingsMap.put(company, settings);
		} else {
			if (settingsMap.get("company") != null)
				return settingsMap.get("company");
			settings = operationSettingDomain.findOperationSettingByCompany(
					company, project);
			settingsMap.put("company", settings);
		}
		return settings;
	}

	/**
	 * Returns the live map, so changes made by a caller act on the cache itself.
	 */
	public Map<String, OperationSettingVO> getSettingsMap() {
		return this.settingsMap;
	}

	/**
	 * Only the entry for this company's oid is removed; the project is ignored, company must be
	 * non-null, and the "company" key is left in place.
	 */
	public void clearPurchaseSettings(CompanyVO company, ProjectVO project)
			throws BfpException {
		this.settingsMap.remove(company.getOid());
	}

	/**
	 * 根据枚举类型获取操作设置值公共方法OperationSettingEnum
	 * 
	 * @param operationSettingEnum
	 *            枚举对象：ENABLEOPERATION、FIRSTEARLYCALCULATE、MONTHAREACALCULATE
	 * @param company
	 *            项目公司
	 * @param project
	 *            项目
	 * @return 该设置值
	 * @throws BfpException
	 */
	public Object getOpearationSettingValue(
			OperationSettingEnum operationSettingEnum, CompanyVO company,
			ProjectVO project) throws BfpException {
		// Each flag falls back to false when no record is found; a null enum returns null.
		OperationSettingVO settings = this.getOperationSetting(company, project);
		if (operationSettingEnum == OperationSettingEnum.ENABLEOPERATION) {
			if (settings == null)
				return false;
			else
				return settings.isEnableOperation();
		} else if (operationSettingEnum == OperationSettingEnum.FIRSTEARLYCALCULATE) {
			if (settings == null)
				return false;
			else
				return settings.getFirstEarlyCalculate();
		}else if (operationSettingEnum == OperationSettingEnum.MONTHAREACALCULATE) {
			if (settings == null)
				return false;
			else
				return settings.getMonthAreaCalculate();
		}
		return null;
	}
}
