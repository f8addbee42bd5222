/*
 * Records a payment on a single-borrower voucher by handing the given value object to the
 * inherited DAO.
 */
package org.evlaren.officesystem.financialservices.domain;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.VoucherWithAttachmentDomain;
import org.evlaren.officesystem.financialservices.vo.SingleBorrowerVO;

public class SingleBorrowerDomain extends VoucherWithAttachmentDomain implements ISingleBorrowerDomain {

	@Override
	public void payment(final SingleBorrowerVO pSingleBorrowerVO) throws BfpException {
		// Sends the whole VO as one update, with no checks made in this method.
		this.getBfpDao().update(pSingleBorrowerVO);
	}
}
