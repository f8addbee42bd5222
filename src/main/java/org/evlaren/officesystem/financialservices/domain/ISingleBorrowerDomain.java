/*
 * Contract for the single-borrower voucher domain: the attachment-voucher contract plus one
 * payment operation taking a SingleBorrowerVO.
 */
package org.evlaren.officesystem.financialservices.domain;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.IVoucherWithAttachmentDomain;
import org.evlaren.officesystem.financialservices.vo.SingleBorrowerVO;

public interface ISingleBorrowerDomain extends IVoucherWithAttachmentDomain {

	/**
	 * 个人借款单据付款
	 */
	public void payment(SingleBorrowerVO oid) throws BfpException;
}
