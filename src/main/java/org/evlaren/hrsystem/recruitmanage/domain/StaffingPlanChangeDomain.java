/*
 * Queries for staffing plan change vouchers: an employee's department, a company's status-3 change
 * lines within one calendar year, and vouchers whose code starts with a prefix.
 */
package org.evlaren.hrsystem.recruitmanage.domain;

import java.util.List;

import org.evlaren.core.exception.SysException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.hrsystem.recruitmanage.vo.StaffingPlanChangeLineVO;
import org.evlaren.hrsystem.recruitmanage.vo.StaffingPlanChangeVO;
import org.evlaren.system.organization.vo.DepartmentVO;

public class StaffingPlanChangeDomain extends HdVoucherDomain implements IStaffingPlanChangeDomain {

	public DepartmentVO staffingPlanChangeGetDepartment(String oid) {
		try {
			// Resolves the department through a subquery on StaffVO. Null means no such staff
			// member, or a failed query.
			String hqlString = "select dept from DepartmentVO as dept where dept.oid=(select sf.department.oid from StaffVO as sf  where sf.oid=?)";
			List list = getBfpDao().findByHQL(hqlString, new Object[] { oid });
			if (list != null && list.size() > 0) {
				return (DepartmentVO) list.get(0);
			} else {
				return null;
			}
		} catch (SysException e) {
			e.printStackTrace();
			return null;
		}
	}

	public List<StaffingPlanChangeLineVO> staffingPlanChangeYearChangeNumSum(String comKey, Integer year) throws SysException {
		try {
			// The year is concatenated into date literals. For example, 2024 selects applyDate
			// from '2024-01-01' to '2024-12-31', and only from parents with status 3. A null year
			// yields 'null-01-01'.
			String hqlstr = "select spcl from StaffingPlanChangeLineVO as spcl where spcl.parent.company.oid=? "
					+ "and (spcl.parent.applyDate>='"
					+ year
					+ "-01-01"
					+ "' and spcl.parent.applyDate<='"
					+ year
					+ "-12-31"
					+ "' and spcl.parent.status=3)";
			return getBfpDao().findByHQL(hqlstr, new Object[] { comKey });
		} catch (SysException e) {
			e.printStackTrace();
			throw e;
		}
	}

	public List<StaffingPlanChangeVO> staffingPlanChangeYearChangeGetAllByCode(String codestr) throws SysException {
		try {
			String _hqlStr = "select spc from StaffingPlanChangeVO as spc where spc.voucherID like ?";
			// Matches vouchers by prefix, so "SPC" becomes "SPC%". Any % or _ inside codestr also
			// acts as a wildcard.
			return getBfpDao().findByHQL(_hqlStr, new Object[] { codestr + "%" });
		} catch (SysException e) {
			e.printStackTrace();
			throw e;
		}
	}
}
