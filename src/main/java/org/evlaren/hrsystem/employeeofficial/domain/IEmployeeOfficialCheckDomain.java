package org.evlaren.hrsystem.employeeofficial.domain;

import org.evlaren.core.template.domain.IHdVoucherDomain;

/**
 * <code>IEmployeeOfficialCheckDomain</code>员工转正评审单 
 */

public interface IEmployeeOfficialCheckDomain extends IHdVoucherDomain {

}
