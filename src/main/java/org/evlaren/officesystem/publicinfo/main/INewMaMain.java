/*
 * News main contract that adds Published and comment operations to the voucher-with-attachment
 * main operations; both may throw BfpException.
 */
package org.evlaren.officesystem.publicinfo.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.web.template.main.IVoucherWithAttachmentMain;

public interface INewMaMain extends IVoucherWithAttachmentMain   {  

	public void Published() throws BfpException;
	
	public void comment() throws BfpException;
}
