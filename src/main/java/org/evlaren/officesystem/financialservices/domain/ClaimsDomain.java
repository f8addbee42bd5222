/*
 * Domain service for claim vouchers, where payments saves the given claim as it stands through the
 * inherited DAO update, with no checks of its own.
 */
package org.evlaren.officesystem.financialservices.domain;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.VoucherWithAttachmentDomain;
import org.evlaren.officesystem.financialservices.vo.ClaimsVO;

public class ClaimsDomain extends VoucherWithAttachmentDomain implements IClaimsDomain {

	@Override
	public void payments(ClaimsVO oid) throws BfpException {
		 getBfpDao().update(oid);
	}

}
