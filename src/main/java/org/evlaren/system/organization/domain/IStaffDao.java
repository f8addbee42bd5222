/*
 * DAO contract that adds a staff lookup by department, taking a starting staff status and whether
 * child departments are included.
 */
package org.evlaren.system.organization.domain;

import java.util.Collection;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.IBfpDao;
import org.evlaren.system.organization.vo.DepartmentVO;

public interface IStaffDao extends IBfpDao {
	
	public Collection findByDepartment(DepartmentVO departmentVO, short staffStatusFrom, boolean hasChild)
			throws BfpException;
}
