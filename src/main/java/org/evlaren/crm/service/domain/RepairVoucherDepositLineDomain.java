/*
 * Domain object for repair voucher deposit lines, with only BfpDomain's inherited behaviour.
 */
package org.evlaren.crm.service.domain;

import org.evlaren.core.domain.BfpDomain;

public class RepairVoucherDepositLineDomain extends BfpDomain implements
		IRepairVoucherDepositLineDomain {
	/**
	 * Creates a new RepairVoucherDepositLineDomain object.
	 */
	public RepairVoucherDepositLineDomain() {
		super();
	}
}
