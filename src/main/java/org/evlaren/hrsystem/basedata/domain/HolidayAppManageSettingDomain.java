/*
 * Checks for duplicate yearly holiday-management records before they are saved, and looks up the
 * number of days a staff member has for one leave type. Before a save, it counts other records
 * (different oid) with the same company and year, and rejects the save if any exist. The lookup
 * reads the settingInfo JSON of a staff member's line under a status-3 header for the company and
 * year. It returns that leave type's value as a float string, or "0".
 */
package org.evlaren.hrsystem.basedata.domain;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdBasicDataDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.hrsystem.basedata.vo.HolidayAppManageSettingVO;

/**
 * <pre>
 * 员工假期申请管理排班类
 * </pre>
 *
 */
public class HolidayAppManageSettingDomain extends HdBasicDataDomain implements IHolidayAppManageSettingDomain {
	public static final String QUERYHOLIDAYAPPMANAGESETTINGS ="queryHolidayAppManageSettings";
	@Override
	protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
		HolidayAppManageSettingVO vo = (HolidayAppManageSettingVO) valueObject;
		StringBuilder sb = new StringBuilder();
		// The fOid <> condition keeps the record being saved from counting against itself; a null
		// oid becomes the literal 'null'.
		sb.append("select COUNT(*) count from THOLIDAYAPPMANAGESETTING where fOid <> '").append(escapeSql(String.valueOf(vo.getOid())))
			.append("' and fCompanyOid = '").append(escapeSql(String.valueOf(vo.getCompany().getOid())))
			.append("' and FYEAR = '").append(escapeSql(String.valueOf(vo.getYear()))).append("'");
		List resultList = getBfpDao().findBySQLMap(sb.toString(), null);
		if(resultList != null && ! resultList.isEmpty()){
			@SuppressWarnings("rawtypes")
			Map resultMap = (Map) resultList.get(0);
			int count = (Integer) resultMap.get("count");
			if(count > 0){
				throw new BfpException(new StringBuilder().append(vo.getCompany().getName()).append(vo.getYear())
						.append("年度员工假期管理台账已存在，请核实！").toString());
			}
		}
		// The parent's save checks run only after the duplicate check has passed.
		super.beforeSave(valueObject);
	}
	
	/**
	 * 查询员工在指定年度某假期类型的可用天数
	 */
	/** This year's setting, as the mobile holiday service asks (RIMHrDomain). */
	public String queryHolidayAppManageSettings(String companyOid, String staffOid, String typeOid) throws BfpException {
		// The year comes from the system calendar in the default time zone, turned into a string.
		return queryHolidayAppManageSettings(companyOid, staffOid, typeOid,
				String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR)));
	}

	public  String queryHolidayAppManageSettings(String companyOid,String staffOid,String typeOid,String year) throws BfpException{
		StringBuilder sb = new StringBuilder();
		// Only the first row the database returns is used.
		sb.append("select top 1 line.fsettingInfo settingInfo ");
		sb.append(" from tHolidayAppManageSettingLine line ");
		sb.append(" left join tHolidayAppManageSetting par on par.foid=line.fparent ");
		sb.append(" where par.fstatus=3 and par.fyear='").append(escapeSql(year))
		.append("' and par.fcompanyoid='").append(escapeSql(companyOid))
		.append("' and line.fstaff='").append(escapeSql(staffOid)).append("'");
		List list = this.getBfpDao().findBySQLMap(sb.toString(), null);
		if(list != null && ! list.isEmpty()){
			@SuppressWarnings("rawtypes")
			Map resultMap = (Map)list.get(0);
			String settingValue = (String) resultMap.get("settingInfo");
			if(StringUtils.isNotEmpty(settingValue)){
				Map settingMap = Jacksons.toMap(settingValue);
				// settingInfo maps leave-type oids to day counts, so typeOid picks the entry.
				Object object = settingMap.get(typeOid);
				if(object != null){
					// For example, {"T1":"5.5"} with typeOid T1 gives "5.5", and a stored 5 gives
					// "5.0".
					BigDecimal day = new BigDecimal(object.toString());
					return String.valueOf(day.floatValue());
				}
			}
		}
		// Returned when there is no row, settingInfo is empty, or the type key is absent; note it
		// is "0", not "0.0".
		return "0";
	}

	// 转义SQL字符串字面量中的单引号
	private static String escapeSql(String value) {
		// Doubling single quotes keeps a value inside its quoted literal; a null stays null, and
		// StringBuilder then appends the text null.
		return value == null ? null : value.replace("'", "''");
	}
}
