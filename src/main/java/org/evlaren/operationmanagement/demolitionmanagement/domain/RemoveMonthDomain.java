/*
 * Keeps one monthly demolition summary row per project, year and month, which the schedule and
 * target domains update through writeRemoveMonthVO. A row is looked up by project, year and month,
 * created on its first write, then has its targets replaced and its actual area and count added
 * to, and is then saved. Because the actuals are added, callers can pass positive or negative
 * amounts.
 */
package org.evlaren.operationmanagement.demolitionmanagement.domain;

import com.fennorex.ris.core.vo.IProjectVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralVoucherDomain;
import org.evlaren.operationmanagement.demolitionmanagement.vo.RemoveMonthVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

/**
 * 实体类,拆迁按月汇总Domain
 *
 */

public class RemoveMonthDomain extends GeneralVoucherDomain implements
		IRemoveMonthDomain {
	public static final String FINDREMOVEMONTHBYMONTH = "findRemoveMonthByMonth";	
	
	/**
	 * Returns the project's monthly rows for the given year, in whatever order the query yields.
	 */
	public List<RemoveMonthVO> findRemoveMonthVOByYear(IProjectVO project, int year) throws BfpException{
		String hql = "from RemoveMonthVO vo where vo.project=? and vo.year=?";	
		List<RemoveMonthVO> rs= (List<RemoveMonthVO>)getBfpDao().findByHQL(hql, new Object[] { project, year });		
		return rs;
	}
	
	
	public RemoveMonthVO findRemoveMonthByMonth(IProjectVO project, int year, int month) throws BfpException{
		String hql = "from RemoveMonthVO vo where vo.project=? and vo.year=? and vo.month=?";	
		List<RemoveMonthVO> rs= (List<RemoveMonthVO>)getBfpDao().findByHQL(hql, new Object[] { project, year, month });
		// A null or empty result means no row exists yet; when several rows match, only the first
		// is used.
		return (rs==null || rs.size()==0 ? null : rs.get(0));
	}
	
	/**
	 * A null argument leaves its field unchanged. Targets overwrite the stored value, while area
	 * and number are added to the running totals.
	 */
	public RemoveMonthVO writeRemoveMonthVO(IProjectVO project, int year, int month, BigDecimal areaTarget, BigDecimal numberTarget,
			BigDecimal area, BigDecimal number) throws BfpException{
		RemoveMonthVO rmvo = findRemoveMonthByMonth(project,year,month);
		if( rmvo == null) {
			rmvo = new RemoveMonthVO();
			rmvo.setMClass(getMClass("RemoveMonth"));
			if( project != null) {
				rmvo.setCompany(project.getCompany());
				rmvo.setProject((ProjectVO)project);
			}
			rmvo.setVoucherDate(new Date(System.currentTimeMillis()));
			rmvo.setHandler(getUser().getName());
			rmvo.setYear(year);
			rmvo.setMonth(month);		
			// New rows get oprStatus 1 and existing rows get 2, so the status shows whether this
			// write created the row.
			rmvo.setOprStatus((short) 1);
		} else{
			rmvo.setOprStatus((short) 2);
		}
		
		if( areaTarget != null)
			rmvo.setRemoveAreaTarget(areaTarget);
		
		if( numberTarget != null)
			rmvo.setRemoveNumberTarget(numberTarget);
		
		if( area != null) {
			BigDecimal sumArea = rmvo.getRemoveAreaY();
			sumArea = sumArea == null ? BigDecimal.ZERO : sumArea;
			// Example: a stored 120 plus an area of 30 gives 150, and a later write of -30 brings
			// it back to 120.
			sumArea = sumArea.add(area);
			rmvo.setRemoveAreaY(sumArea);
		}
		
		if( number != null) {
			BigDecimal sumNumber = rmvo.getRemoveNumberY();
			sumNumber = sumNumber == null ? BigDecimal.ZERO : sumNumber;
			sumNumber = sumNumber.add(number);
			rmvo.setRemoveNumberY(sumNumber);			
		}
		
		rmvo = (RemoveMonthVO)save(rmvo);
		
		return rmvo;
	}
}
