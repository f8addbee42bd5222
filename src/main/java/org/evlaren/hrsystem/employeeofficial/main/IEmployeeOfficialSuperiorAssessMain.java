/*
 * Type implemented by EmployeeOfficialSuperiorAssessMain; it adds nothing to
 * IVoucherWithAttachmentMain.
 */
package org.evlaren.hrsystem.employeeofficial.main;

import org.evlaren.web.template.main.IVoucherWithAttachmentMain;

public interface IEmployeeOfficialSuperiorAssessMain extends IVoucherWithAttachmentMain {

}
