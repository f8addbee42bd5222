/*
 * Runs read-only HQL lookups for hiring records: a firm position by oid, all HR system settings,
 * and the hiring records of a people resume. Each of the three methods catches SysException,
 * prints its stack trace and returns null.
 */
package org.evlaren.hrsystem.recruitmanage.domain;

import java.util.List;

import org.evlaren.core.exception.SysException;
import org.evlaren.core.template.domain.VoucherWithAttachmentDomain;
import org.evlaren.hrsystem.hrsystemsetting.vo.HRSystemSettingVO;
import org.evlaren.hrsystem.recruitmanage.vo.LuYongInfoVO;
import org.evlaren.system.organization.vo.FirmPositionVO;

/**
 * 录用管理Domain
 * 
 */
public class LuYongInfoDomain extends VoucherWithAttachmentDomain implements ILuYongInfoDomain {

	@SuppressWarnings("unchecked")
	public FirmPositionVO luYongInfoGetInfo(String positionId) {
		try {
			// Takes the first match; an empty result raises IndexOutOfBoundsException, which the
			// catch does not handle.
			return (FirmPositionVO) getBfpDao().findByHQL("select fp from FirmPositionVO as fp where fp.oid=?", new Object[]{positionId}).get(0);
		} catch (SysException e) {
			e.printStackTrace();
			return null;
		}
	}

	@SuppressWarnings("unchecked")
	public List<HRSystemSettingVO> luYongInfoHRSetting() {
		try {
			return getBfpDao().findByHQL("select hr from HRSystemSettingVO as hr", null);
		} catch (SysException e) {
			e.printStackTrace();
			return null;
		}
	}

	public List<LuYongInfoVO> luYongInfoGetAllLuYongInfo(String oid, String peopleResumeId) {
		try {
			// With no oid, returns every record for the resume; otherwise returns that resume's
			// other records, excluding the given oid.
			if (oid == null) 
				return getBfpDao().findByHQL("select lyi from LuYongInfoVO as lyi where lyi.peopleResume.oid=?", new Object[]{peopleResumeId});
			else if (oid == null)
				return null;
			else return getBfpDao().findByHQL("select lyi from LuYongInfoVO as lyi where lyi.oid<>? and lyi.peopleResume.oid=?", new Object[]{oid, peopleResumeId});
		} catch (SysException e) {
			e.printStackTrace();
			return null;
		}
	}
}
