/*
 * Lists leave types with status 3 in code order. Optional holiday and holidayWithSalary entries in
 * the conditions map add equality filters to the HQL.
 */
package org.evlaren.hrsystem.basedata.domain;

import java.util.List;
import java.util.Map;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralBasicDataDomain;
import org.evlaren.hrsystem.basedata.vo.LeaveTypeVO;

/**
 * <pre>
 *  假期类型
 * </pre>
 *
 */
public class LeaveTypeDomain extends GeneralBasicDataDomain implements ILeaveTypeDomain {
		
	public static final String FINDALLLEAVETYPE = "findAllLeaveType";
	
	/**
	 * conds must not be null; each filter value that is present must be an Integer, or the cast
	 * throws ClassCastException.
	 */
	public List<LeaveTypeVO> findAllLeaveType(Map conds) throws BfpException {
		// For example, {"holiday":1} adds " and vo.holiday = 1"; an absent key adds nothing.
		String holiddayCond = conds.get("holiday") == null ? "" : new StringBuilder( " and vo.holiday = ").append(
				((Integer)conds.get("holiday")).intValue()).toString();
		String holiddayWithSalaryCond = conds.get("holidayWithSalary") == null ? "" : new StringBuilder( " and vo.holidayWithSalary = ").append(
				((Integer)conds.get("holidayWithSalary")).intValue()).toString();
		String headHql = " from LeaveTypeVO vo where vo.status = 3 ";
		String endHql = " order by vo.code";
		// With no filters, only status 3 and the ordering by code remain.
		String hql = headHql+holiddayCond+holiddayWithSalaryCond+endHql;
		List<LeaveTypeVO> results = (List<LeaveTypeVO>) getBfpDao().findByHQL(hql);
		return results;
	}
	
}
