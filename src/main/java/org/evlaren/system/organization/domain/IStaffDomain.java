package org.evlaren.system.organization.domain;

import java.util.Collection;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.IHdBasicDataDomain;
import org.evlaren.system.organization.vo.DepartmentVO;

/**
 * Staff domain contract with department and birthday searches.
 */
public interface IStaffDomain extends IHdBasicDataDomain {
	
	/**
	 * 根据部门vo和状态查找员工
	 * 
	 * @param departmentVO
	 * @param staffStatusFrom
	 * @return
	 * @throws BfpException
	 */
	public Collection findByDepartment(DepartmentVO departmentVO, short staffStatusFrom)
			throws BfpException;
	/**
	 * 根据部门oid查找员工（在职的）
	 * 
	 * @param departmentOid
	 * @return
	 * @throws BfpException
	 */
	public Collection findByDepartmentOid(String departmentOid)throws BfpException;
	/**
	 * 
	 * 
	 * @return 本月生日的员工
	 * @throws BfpException
	 */
	public Collection findStaffBirthday() throws BfpException;
	
	/**
	 * 查询员工集合
	 * @throws BfpException
	 */
	public void findByDepartment() throws BfpException;
	
	
	
}
