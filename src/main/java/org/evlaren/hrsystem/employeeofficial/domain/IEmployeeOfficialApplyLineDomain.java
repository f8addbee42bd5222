package org.evlaren.hrsystem.employeeofficial.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * <code>IEmployeeOfficialApplyLineDomain</code>员工转正申请单明细
 */

public interface IEmployeeOfficialApplyLineDomain extends IBfpDomain {

}
