/*
 * Looks up the yearly staffing plan lines of one company and year for the staffing search.
 */
package org.evlaren.hrsystem.recruitmanage.domain;

import java.util.List;

import org.evlaren.core.domain.BfpDomain;
import org.evlaren.core.exception.SysException;
import org.evlaren.hrsystem.recruitmanage.vo.YearStaffingPlanLineVO;
import org.evlaren.system.organization.vo.CompanyVO;

/**
 * <p>Description: 编制查询</p>
 */
public class YearStaffingPlanLineDomain extends BfpDomain implements IYearStaffingPlanLineDomain{

	@Override	
	public List<YearStaffingPlanLineVO> staffingSearchFind(CompanyVO company,
			Integer year) throws SysException {
		// Returns every line of the company's plans for that year, whatever the plan's status or
		// version number, so lines of several versions can appear together.
		List<YearStaffingPlanLineVO> list = this.getBfpDao().findByHQL("select yspl from YearStaffingPlanLineVO  as yspl where yspl.parent.company.oid=? and yspl.parent.year=?", new Object[]{company.getOid(),year});
		return list;
	}

}
