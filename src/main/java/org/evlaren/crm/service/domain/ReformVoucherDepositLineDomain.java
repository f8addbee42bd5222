/*
 * Domain object for reform voucher deposit lines, with only BfpDomain's inherited behaviour.
 */
package org.evlaren.crm.service.domain;

import org.evlaren.core.domain.BfpDomain;

public class ReformVoucherDepositLineDomain extends BfpDomain implements
		IReformVoucherDepositLineDomain {
	/**
	 * Creates a new ReformVoucherDepositLineDomain object.
	 */
	public ReformVoucherDepositLineDomain() {
		super();
	}
}
