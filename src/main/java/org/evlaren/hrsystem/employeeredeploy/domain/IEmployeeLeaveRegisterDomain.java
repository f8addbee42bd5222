package org.evlaren.hrsystem.employeeredeploy.domain;

import org.evlaren.core.template.domain.IVoucherWithAttachmentDomain;

/**
 * <p>
 * Title: IEmployeeLeaveRegisterDomain.java
 * </p>
 * <p>
 * Description:员工离职登记单DOMAIN
 * </p>
 */

public interface IEmployeeLeaveRegisterDomain extends IVoucherWithAttachmentDomain{


}
