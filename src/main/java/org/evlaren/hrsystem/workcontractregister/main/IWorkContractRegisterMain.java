/*
 * Register controller interface that adds nothing to the voucher-with-attachment controller
 * contract.
 */
package org.evlaren.hrsystem.workcontractregister.main;

import org.evlaren.web.template.main.IVoucherWithAttachmentMain;

public interface IWorkContractRegisterMain extends IVoucherWithAttachmentMain {
}
