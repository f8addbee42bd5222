/*
 * Runs two HQL queries through the base class DAO for design parameter settings. One lists the
 * settings saved for a company and project pair, newest update first. The other counts the design
 * changes of that pair whose status is 2. DesignParameterSetMain calls control services with these
 * same method names.
 */
package org.evlaren.designmanager.designbasedata.domain;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.template.domain.GeneralBasicDataDomain;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;

public class DesignParameterSetDomain extends GeneralBasicDataDomain implements IDesignParameterSetDomain {

	public List findDesignSetByCompanyAndProject(String companyOid,
			String projectOid) throws SysException {
		String hql="from DesignParameterSetVO vo where vo.company.oid=? and vo.project.oid=? order by vo.lastUpdTime desc";
		return this.getBfpDao().findByHQL(hql, new Object[]{
				companyOid,projectOid});
		
	}
	public int findDesignChangeByCompanyAndProject(CompanyVO company,ProjectVO project) throws BfpException{
		String hql="select count(*) from DesignChangeVO vo where vo.company.oid=? and vo.project.oid=? and vo.status=?";
		List list=this.getBfpDao().findByHQL(hql, new Object[]{
				company.getOid(),project.getOid(),(short)2});
		// A count(*) query yields a single numeric row, so element 0 is read as a Number and
		// narrowed to int.
		return Number.class.cast(list.get(0)).intValue();
	}
}
