/*
 * Department contract for finding leaf departments, either by structure id or for the current
 * company.
 */
package org.evlaren.system.organization.domain;

import java.util.List;

import org.evlaren.core.exception.BfpException;

public interface IDepartmentDomain extends IOrgUnitDomain {
	
	public List findLeafDeptByStruId(String struId) throws BfpException ;
	
	public List findAllLeafDept() throws BfpException;
}
