/*
 * Reception voucher controller contract, adding actions to close a reception and to pass it on to
 * repair or complaint.
 */
package org.evlaren.crm.service.main;

import com.fennorex.ris.core.main.IPVoucherWithAttachmentMain;

import org.evlaren.core.exception.BfpException;

public interface IA_ReceptionVoucherMain extends IPVoucherWithAttachmentMain {
	public void closeReception()throws BfpException;
	public void toRepair()throws BfpException;
	public void toComplain()throws BfpException;
}
