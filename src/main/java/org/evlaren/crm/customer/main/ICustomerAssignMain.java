/*
 * Declares no members of its own; it only extends IVoucherWithAttachmentMain.
 */
package org.evlaren.crm.customer.main;

import org.evlaren.web.template.main.IVoucherWithAttachmentMain;

public interface ICustomerAssignMain extends IVoucherWithAttachmentMain {
	
}
