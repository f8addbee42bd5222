/*
 * Extends the voucher-with-attachment domain contract with contractEarlyWarning, a no-argument
 * operation that can throw BfpException.
 */
package org.evlaren.bailoutmanage.dg_bailoutmanage.domain;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.IVoucherWithAttachmentDomain;

public interface IBailoutContractDomain extends IVoucherWithAttachmentDomain{
	public void contractEarlyWarning() throws BfpException;
}
