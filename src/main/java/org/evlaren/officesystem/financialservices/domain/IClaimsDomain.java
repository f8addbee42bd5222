/*
 * Contract for the claim voucher domain: the attachment-voucher contract plus one payments
 * operation taking a claim voucher.
 */
package org.evlaren.officesystem.financialservices.domain;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.IVoucherWithAttachmentDomain;
import org.evlaren.officesystem.financialservices.vo.ClaimsVO;

public interface IClaimsDomain extends IVoucherWithAttachmentDomain {

	public void payments(ClaimsVO oid) throws BfpException;
}
