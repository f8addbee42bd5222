/*
 * Loads HR system setting records with HQL queries through the DAO and saves them, keeping the
 * shared cache in HRSystemSettingUtil current. The finder with no argument returns the first
 * record of any company, or null when none exist. The finder by company returns a blank new object
 * instead of null. Save writes through the parent and then replaces the cached entry.
 */
package org.evlaren.hrsystem.hrsystemsetting.domain;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.template.domain.GeneralHdDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.hrsystem.hrsystemsetting.main.HRSystemSettingUtil;
import org.evlaren.hrsystem.hrsystemsetting.vo.HRSystemSettingVO;

public class HRSystemSettingDomain extends GeneralHdDomain implements
		IHRSystemSettingDomain {

	public HRSystemSettingVO findHRSystemSettingSingl() throws SysException {
		HRSystemSettingVO setting = null;
		String hql = " from HRSystemSettingVO ";

		List list = getBfpDao().findByHQL(hql, null);
		if (list != null && list.size() > 0) {
			setting = (HRSystemSettingVO) list.get(0);
		}
		return setting;
	}
	/**
	 * *根据公司获取HR系统设置信息
	 * @param companyOid
	 * @return
	 * @throws BfpException
	 */
	@SuppressWarnings("unchecked")
	public HRSystemSettingVO findHRSystemSettingSingl(String companyOid)throws BfpException{
		String hql = "from HRSystemSettingVO vo where vo.company.oid = ?";
		List<HRSystemSettingVO> sales = getBfpDao().findByHQL(hql, new Object[] { companyOid });
		if(sales == null || sales.isEmpty()){
			return new HRSystemSettingVO();
		}
		return sales.get(0);
	}
	public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException {
		HRSystemSettingVO vo = (HRSystemSettingVO) super.save(valueObject);
		// The cache key is the fixed string "company", so one object is cached for all companies;
		// HRSystemSettingUtil.getSettings reads this same key.
		HRSystemSettingUtil.getInstance().getSettingsMap().put("company", vo);
		return vo;
	}
}
