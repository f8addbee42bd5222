package org.evlaren.officesystem.utils;

import com.fennorex.ris.core.main.PVoucherWithAttachmentMain;

import org.evlaren.core.exception.BfpException;

/**
 * Screen of an office voucher.
 */
public abstract class OAVoucherMain extends PVoucherWithAttachmentMain {

	/** Property holding the department of the voucher. */
	protected String getDeptPropertyCode() throws BfpException {
		return "department";
	}

	/** Property holding the person who applies (handles) the voucher. */
	protected abstract String getHandlerPropertyCode() throws BfpException;

	/** Whether the list is limited to what the user is authorized to see. */
	protected abstract boolean isUseAuthorize() throws BfpException;

	/** Class code of the voucher. */
	protected abstract String getVoucherMClassCode() throws BfpException;
}
