/*
 * Adds one lookup to IBfpDomain, which returns typed year staffing plan lines for a company and an
 * Integer year and may throw SysException.
 */
package org.evlaren.hrsystem.recruitmanage.domain;

import java.util.List;

import org.evlaren.core.domain.IBfpDomain;
import org.evlaren.core.exception.SysException;
import org.evlaren.hrsystem.recruitmanage.vo.YearStaffingPlanLineVO;
import org.evlaren.system.organization.vo.CompanyVO;

public interface IYearStaffingPlanLineDomain extends IBfpDomain{
	public List<YearStaffingPlanLineVO> staffingSearchFind(CompanyVO company, Integer year) throws SysException;
}
