/*
 * Voucher domain that adds no members; all of its behavior comes from
 * PVoucherWithAttachmentDomain.
 */
package org.evlaren.contractmanagement.contractpayment.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;

public class ContractScheduleAmountVDomain extends
		PVoucherWithAttachmentDomain implements IContractScheduleAmountVDomain {

	public ContractScheduleAmountVDomain() {
		super();
	}

	
}
