/*
 * Attachment voucher controller contract that adds one action method, ruZhi, which may throw
 * BfpException.
 */
package org.evlaren.hrsystem.recruitmanage.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.web.template.main.IVoucherWithAttachmentMain;

public interface IRuZhiInfoMain extends IVoucherWithAttachmentMain {
	public void ruZhi() throws BfpException;
}
