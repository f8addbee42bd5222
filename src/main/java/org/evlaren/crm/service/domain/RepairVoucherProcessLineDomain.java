/*
 * Domain object for repair voucher process lines, with only BfpDomain's inherited behaviour.
 */
package org.evlaren.crm.service.domain;

import org.evlaren.core.domain.BfpDomain;

public class RepairVoucherProcessLineDomain extends BfpDomain implements
		IRepairVoucherProcessLineDomain {
	/**
	 * Creates a new RepairVoucherProcessLineDomain object.
	 */
	public RepairVoucherProcessLineDomain() {
		super();
	}
}
