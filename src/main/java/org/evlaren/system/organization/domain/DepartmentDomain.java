/*
 * Department queries: leaf departments under a structure id, and leaf departments of the current
 * company whose status is 3.
 */
package org.evlaren.system.organization.domain;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.system.organization.vo.DepartmentVO;

public class DepartmentDomain extends OrgUnitDomain implements IDepartmentDomain{

	@Override
	public List findLeafDeptByStruId(String struId) throws BfpException {
		// Each property is paired with a match code from the short array, leaf with 1 and struId
		// with 4. The two nulls leave the last arguments unset.
		return this.getBfpDao().findByProperties(new DepartmentVO().getMClassValueObjectCode(),
				new String[]{"leaf","struId"},new Object[]{Boolean.TRUE,struId},new short[]{1,4},
				null, null);
	}
	
	//当前组织下所有末级部门
	@Override
	public List findAllLeafDept() throws BfpException {
		return this.getBfpDao().findByProperties(new DepartmentVO().getMClassValueObjectCode(),
				new String[]{"leaf","company","status"},new Object[]{Boolean.TRUE,this.getCompany(),(short) 3},new short[]{1},
				null, null);
	}
	
}
