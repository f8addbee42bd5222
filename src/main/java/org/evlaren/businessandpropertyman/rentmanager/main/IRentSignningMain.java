/*
 * Controller contract for a voucher with attachments that adds a single reRent operation, which
 * may throw BfpException.
 */
package org.evlaren.businessandpropertyman.rentmanager.main;

import com.fennorex.ris.core.main.IPVoucherWithAttachmentMain;

import org.evlaren.core.exception.BfpException;

public interface IRentSignningMain
		extends IPVoucherWithAttachmentMain {

	/**
	 * 重租
	 * 
	 */
	public void reRent()
			throws BfpException;

}
