/*
 * Names a main type with no members beyond IVoucherWithAttachmentMain.
 */
package org.evlaren.hrsystem.employeeofficial.main;

import org.evlaren.web.template.main.IVoucherWithAttachmentMain;

public interface IEmployeeOfficialApplyMain extends IVoucherWithAttachmentMain {

}
