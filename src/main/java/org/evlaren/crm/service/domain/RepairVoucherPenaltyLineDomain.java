/*
 * Domain object for repair voucher penalty lines, with only BfpDomain's inherited behaviour.
 */
package org.evlaren.crm.service.domain;

import org.evlaren.core.domain.BfpDomain;

public class RepairVoucherPenaltyLineDomain extends BfpDomain implements
		IRepairVoucherPenaltyLineDomain {
	/**
	 * Creates a new RepairVoucherPenaltyLineDomain object.
	 */
	public RepairVoucherPenaltyLineDomain() {
		super();
	}
}
