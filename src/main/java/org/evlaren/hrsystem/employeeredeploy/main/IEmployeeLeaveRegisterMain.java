/*
 * Adds no members of its own; it only extends IVoucherWithAttachmentMain.
 */
package org.evlaren.hrsystem.employeeredeploy.main;

import org.evlaren.web.template.main.IVoucherWithAttachmentMain;

public interface IEmployeeLeaveRegisterMain extends IVoucherWithAttachmentMain {

}
