package org.evlaren.hrsystem.employeeredeploy.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * <p>
 * Title: EmployeeLeaveRegisterLineDomain.java
 * </p>
 * <p>
 * Description:员工离职登记单子表DOMAIN
 * </p>
 */

public class EmployeeLeaveRegisterLineDomain extends BfpDomain implements
		IEmployeeLeaveRegisterLineDomain {

	/**
	 * Adds no behaviour; everything comes from BfpDomain.
	 */
	public EmployeeLeaveRegisterLineDomain() {

	}

}
