package org.evlaren.hrsystem.employeeofficial.domain;

import org.evlaren.core.template.domain.IVoucherWithAttachmentDomain;

/**
 * <code>IEmployeeOfficialApplyDomain</code>员工转正申请单
 */

public interface IEmployeeOfficialApplyDomain extends IVoucherWithAttachmentDomain {

}
