package org.evlaren.hrsystem.employeeredeploy.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * <p>
 * Title: IEmployeeLeaveRegisterLineDomain.java
 * </p>
 * <p>
 * Description:员工离职登记单子表DOMAIN
 * </p>
 */

public interface IEmployeeLeaveRegisterLineDomain extends IBfpDomain {
    
}
