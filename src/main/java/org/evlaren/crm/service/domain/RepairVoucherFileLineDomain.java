/*
 * Domain object for repair voucher file lines, with only BfpDomain's inherited behaviour.
 */
package org.evlaren.crm.service.domain;

import org.evlaren.core.domain.BfpDomain;

public class RepairVoucherFileLineDomain extends BfpDomain implements
		IRepairVoucherFileLineDomain {
	/**
	 * Creates a new RepairVoucherFileLineDomain object.
	 */
	public RepairVoucherFileLineDomain() {
		super();
	}
}
