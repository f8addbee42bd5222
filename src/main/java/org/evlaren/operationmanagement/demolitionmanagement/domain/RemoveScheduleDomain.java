/*
 * Copies each demolition schedule report into the monthly summary kept by RemoveMonthDomain and
 * blocks duplicate reports. writeValidate adds the report's removed area and count to the summary
 * row for its project, year and month. unWriteValidate subtracts the same amounts, so a write
 * followed by an unwrite leaves the totals as they were. The two beforeSave overloads reject a
 * second report for the same company, project, year and month. The query helpers list a year's
 * valid reports and the summary rows up to a given month.
 */
package org.evlaren.operationmanagement.demolitionmanagement.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;
import com.fennorex.ris.core.vo.IProjectVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.operationmanagement.demolitionmanagement.vo.RemoveMonthVO;
import org.evlaren.operationmanagement.demolitionmanagement.vo.RemoveScheduleVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;

/**
 * 实体类,拆迁进度Domain
 * 
 *
 */
public class RemoveScheduleDomain extends PHdVoucherDomain implements
		IRemoveScheduleDomain {
	public static final String FINDREMOVEMONTHBYMONTH = "findRemoveMonthByMonth";	

	
	/**
	 * 同步 按月汇总
	 */
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		// The superclass checks run first, so if one of them throws, the summary is not touched.
		super.writeValidate(valueObject);
		
        RemoveScheduleVO vo = (RemoveScheduleVO)valueObject;
        RemoveMonthDomain rmdomain = getRemoveMonthDomain();
        // Null amounts count as zero, so a report without figures still creates or updates the
        // month's summary row.
        BigDecimal area = vo.getRemoveArea() == null ? BigDecimal.ZERO : vo.getRemoveArea();
        BigDecimal number = vo.getRemoveNumber() == null ? BigDecimal.ZERO : vo.getRemoveNumber();		
        // The two null targets leave the month's target figures as they are; only the actual
        // totals change.
        rmdomain.writeRemoveMonthVO(vo.getProject(), vo.getYear(), vo.getMonth(), null, null, area, number);
    
	}
	
	
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		super.unWriteValidate(valueObject);
		
        RemoveScheduleVO vo = (RemoveScheduleVO)valueObject;
        RemoveMonthDomain rmdomain = getRemoveMonthDomain();
        // Negating reverses the earlier write: an area of 50 becomes -50 and lowers the month's
        // total by 50.
        BigDecimal area = vo.getRemoveArea() == null ? BigDecimal.ZERO : vo.getRemoveArea().multiply(new BigDecimal(-1));
        BigDecimal number = vo.getRemoveNumber() == null ? BigDecimal.ZERO : vo.getRemoveNumber().multiply(new BigDecimal(-1));		
        rmdomain.writeRemoveMonthVO(vo.getProject(), vo.getYear(), vo.getMonth(), null, null, area, number);
	}
	
    public RemoveMonthDomain getRemoveMonthDomain() throws BfpException {
    	// Looks up the summary domain by its registered name "RemoveMonth" on each call rather
    	// than keeping it in a field.
    	return (RemoveMonthDomain)getDomain("RemoveMonth");
    }
	
	public List<RemoveScheduleVO> findValidRemoveScheduleVO(IProjectVO project, int year) throws BfpException{
		// Only reports with status 3 are returned.
		String hql = "from RemoveScheduleVO vo where vo.project.oid=? and vo.year=? and vo.status=3";	
		// Without a project the quoted-empty literal matches no row.
		List<RemoveScheduleVO> rs= (List<RemoveScheduleVO>)getBfpDao().findByHQL(hql, new Object[] { project == null ? "''":project.getOid(), year });		
		return rs;
	}
	
	/**
	 * 查询该项目当年截至指定月份的按月汇总
	 */
	public List<RemoveMonthVO> findRemoveMonthByMonth(RemoveScheduleVO vo) throws BfpException{
		ProjectVO project = (ProjectVO)vo.getProject();
		// The month<=? condition includes the given month: for month 5 this returns the year's
		// rows for months 1 to 5, as far as they exist.
		String hql = "from RemoveMonthVO  vo where   vo.year=? and vo.month<=? and vo.project.oid=?";	      
		List<RemoveMonthVO> list = (List<RemoveMonthVO>) getBfpDao()
				.findByHQL(hql,		
						new Object[] { vo.getYear(),
						vo.getMonth(),
						(project == null? "":project.getOid())});
		return list;
	}
	
	protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
		RemoveScheduleVO vo = (RemoveScheduleVO)valueObject;
		int year = vo.getYear();
		int month = vo.getMonth();
		ProjectVO project = (ProjectVO)vo.getProject();
		CompanyVO com1 = vo.getCompany();
		// The query names the project twice: its oid is bound to both.
		String parentHql = "from RemoveScheduleVO where year=? and  month=? and project.oid=? and project.oid=? "
										+ "  and company.oid=?";
	

	List<RemoveScheduleVO> deveVO = (List<RemoveScheduleVO>) getBfpDao()
			.findByHQL(parentHql,
					new Object[] { year, month,
							(project == null? "":project.getOid()) ,
							(project == null? "":project.getOid()) ,
							(com1 == null? "":com1.getOid())});

	// The save is rejected only when oprStatus is 1, the same value RemoveMonthDomain gives to
	// newly created rows. With any other status the save goes ahead even if matching rows exist.
	if ( deveVO.size()>0 && vo.getOprStatus() == 1 )
		throw new BfpException("每个公司项目每月只能填报一次!");    		
			
		super.beforeSave((IVoucherVO)vo);
	}
	
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		super.beforeSave(voucherVO);
		RemoveScheduleVO vo = (RemoveScheduleVO)voucherVO;
		int year = vo.getYear();
		int month = vo.getMonth();
		String project = vo.getProject() == null ? "":vo.getProject().getOid();
		String comoid= vo.getCompany()==null?"":vo.getCompany().getOid();
		// 按参数绑定查询
		String hql = "select vo.oid from RemoveScheduleVO vo "
				+ " where vo.status in (2,3) and vo.year=?"
				+ " and vo.month=?"
				+ " and vo.project.oid=?"
				+ " and vo.company.oid=?";
		List<Object> params = new ArrayList<Object>();
		params.add(year);
		params.add(month);
		params.add(String.valueOf(project));
		params.add(String.valueOf(comoid));
			// Leaving out the record's own oid lets a report that is already stored be saved again
			// without matching itself.
			if(vo.getOid()!=null&&!"".equals(vo.getOid())) {
				hql+=" and vo.oid<>? ";
				params.add(vo.getOid());
			}
		List list = getBfpDao().findByHQL(hql, params.toArray());
		if(list != null && !list.isEmpty()){
			throw new BfpException("每个公司项目每月只能填报一次,请核实!");
		}
	}
}
