/*
 * Repair voucher controller contract, implemented by A_RepairVoucherMain, adding only the
 * toComplain action.
 */
package org.evlaren.crm.service.main;

import com.fennorex.ris.core.main.IPVoucherWithAttachmentMain;

import org.evlaren.core.exception.BfpException;

public interface IA_RepairVoucherMain extends IPVoucherWithAttachmentMain {
	public void toComplain() throws BfpException;
}
