/*
 * Line records of attendance-correction vouchers take all their behaviour from the base domain.
 */
package org.evlaren.hrsystem.timemanage.domain;

import org.evlaren.core.domain.BfpDomain;

public class EmployeeSignInAbnormalManageLineDomain extends BfpDomain
		implements IEmployeeSignInAbnormalManageLineDomain {
 
}
