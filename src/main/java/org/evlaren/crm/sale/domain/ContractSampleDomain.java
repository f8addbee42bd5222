/*
 * Voucher-with-attachment domain that adds no behaviour beyond what it inherits.
 */
package org.evlaren.crm.sale.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;

public class ContractSampleDomain extends PVoucherWithAttachmentDomain
		implements IContractSampleDomain {

	public ContractSampleDomain() {
		super();
	}
}
