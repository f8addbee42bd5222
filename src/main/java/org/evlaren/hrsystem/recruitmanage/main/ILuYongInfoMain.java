/*
 * Attachment voucher controller contract that adds one action method, luYong, which may throw
 * BfpException.
 */
package org.evlaren.hrsystem.recruitmanage.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.web.template.main.IVoucherWithAttachmentMain;

public interface ILuYongInfoMain extends IVoucherWithAttachmentMain {

	public void luYong() throws BfpException;

}
