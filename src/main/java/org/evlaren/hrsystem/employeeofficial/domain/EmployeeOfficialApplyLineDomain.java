package org.evlaren.hrsystem.employeeofficial.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * <code>EmployeeOfficialApplyLineDomain</code>员工转正申请单明细
 */

public class EmployeeOfficialApplyLineDomain extends BfpDomain implements IEmployeeOfficialApplyLineDomain{

}
