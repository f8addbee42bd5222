/*
 * Guards development schedule saves against a second report for the same project, year and month,
 * and looks up a project and a preceding schedule for the editing screen. Saving runs the
 * IBfpValueObject overload first. That overload checks by HQL and then hands on to the parent's
 * voucher overload. The IVoucherVO overload makes its own SQL check over records in status 2 or 3.
 * The two finders are also named by string constants for service calls from the screen side.
 */
package org.evlaren.operationmanagement.developmentline.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.operationmanagement.developmentline.vo.DevelopScheduleVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

public class DevelopScheduleDomain extends PHdVoucherDomain implements
		IDevelopScheduleDomain {
	
	/**
	 * Service name matching the public finder below. The main class invokes "findAllByProject" by
	 * this string.
	 */
	public static final String FINDAREABYPROJECT = "findAreaByProject";
	public static final String FINDALLBYPROJECT = "findAllByProject";

	@Override
	protected void beforeSave(IBfpValueObject valueObject) throws BfpException {

		DevelopScheduleVO vo = (DevelopScheduleVO) valueObject;
		int year = vo.getYear();
		int month = vo.getMonth();
		ProjectVO project = (ProjectVO) vo.getProject();

		String parentHql = "from DevelopScheduleVO where year=? and  month=? and "
			+ "project.oid=? ";
 
		// A missing project is bound as an empty string in place of its oid.
		List<DevelopScheduleVO> deveVO = this.getBfpDao().findByHQL(parentHql,
				new Object[] { year, month, project == null ? "" : project.getOid() });

		// Duplicates block the save only when oprStatus is 1. With any other status this overload
		// passes even if a match exists.
		if(deveVO.size()>0 && vo.getOprStatus() == 1)
			throw new BfpException("每个项目每月只能填报一次!");
		
		super.beforeSave((IVoucherVO) vo);
	}

	@Override
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException
	{
		super.beforeSave(voucherVO);
		DevelopScheduleVO vo = (DevelopScheduleVO) voucherVO;
		int year = vo.getYear();
		int month = vo.getMonth();
		String project = vo.getProject()==null?"":vo.getProject().getOid();
		
		String sql = new StringBuilder(
				"select foid from TDEVELOPSCHEDULE  where fstatus in(2,3) " +
							" and fyear=").append(year).append(" and fmonth=").append(month)
							.append(" and fproject='").append(escapeSqlLiteral(project)).append("'")
							.toString();
				// Leaving out the record's own oid lets an already stored schedule be saved again
				// without matching itself.
				if (vo.getOid() != null && !"".equals(vo.getOid())) {
					sql += " and foid<>'" + escapeSqlLiteral(vo.getOid()) + "' ";
				}
				@SuppressWarnings("unchecked")
				List list = this.getBfpDao().findBySQL(sql);
				if (list != null && !list.isEmpty()) {
					throw new BfpException(
							new StringBuilder(
							"每个项目每月只能填报一次,请核实!")
							.toString());
				}
	}
	
	/**
	 * Doubles each single quote, so a'b becomes a''b inside the quoted SQL literal. Null stays
	 * null.
	 */
	private static String escapeSqlLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}
	
	public ProjectVO findAreaByProject(ProjectVO project)throws BfpException
	{
		
		String hql = "from ProjectVO vo where   vo.oid=?";
		List list = this.getBfpDao().findByHQL(hql,new Object[]{project.getOid()});
		// Returns the first match, or null when no project has that oid.
		if(list.size()!=0)
		{
			ProjectVO vo = (ProjectVO)list.get(0);
			return vo;
		}
		return null;
	}
	public DevelopScheduleVO findAllByProject(DevelopScheduleVO vo)throws BfpException
	{
		ProjectVO pro = (ProjectVO)vo.getProject();
		// For January the previous year's December schedule is fetched: month 1 of year Y looks up
		// month 12 of year Y-1.
		if(vo.getMonth()==1)
		{
			String hql = "from DevelopScheduleVO  vo where   vo.year=? and vo.month=? and vo.project.oid=?";
			List list = this.getBfpDao().findByHQL(hql,new Object[]{vo.getYear()-1,12,(pro!=null?pro.getOid():"''")});
			if(list.size()>0)
			{
				DevelopScheduleVO dev = (DevelopScheduleVO)list.get(0);
			
				return dev;
			}
		}else
		{
			// Other months take the same-year schedule with the highest month, because results are
			// sorted by month descending and the first one is returned.
			String hql = "from DevelopScheduleVO  vo where   vo.year=?  and vo.project.oid=? order by vo.month desc ";
			List list = this.getBfpDao().findByHQL(hql,new Object[]{vo.getYear(),(pro!=null?pro.getOid():"''")});
			if(list.size()>0 || list==null)
			{
				DevelopScheduleVO dev = (DevelopScheduleVO)list.get(0);
				return dev;
			}
		}
		return null;
	}
}
