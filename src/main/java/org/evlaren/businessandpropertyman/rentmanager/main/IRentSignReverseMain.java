/*
 * Controller contract for a voucher with attachments that adds a single revise operation, which
 * may throw BfpException.
 */
package org.evlaren.businessandpropertyman.rentmanager.main;

import com.fennorex.ris.core.main.IPVoucherWithAttachmentMain;

import org.evlaren.core.exception.BfpException;

public interface IRentSignReverseMain
		extends IPVoucherWithAttachmentMain {

	/**
	 * 作废
	 * 
	 */
	public void revise()
			throws BfpException;

}
