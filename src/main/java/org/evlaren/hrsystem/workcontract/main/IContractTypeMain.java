/*
 * Adds nothing to IVoucherWithAttachmentMain; it exists as a distinct type.
 */
package org.evlaren.hrsystem.workcontract.main;

import org.evlaren.web.template.main.IVoucherWithAttachmentMain;

public interface IContractTypeMain extends 
		IVoucherWithAttachmentMain {

}
