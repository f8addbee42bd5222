/*
 * Domain object for repair voucher reparations lines; all of its behaviour comes from BfpDomain.
 */
package org.evlaren.crm.service.domain;

import org.evlaren.core.domain.BfpDomain;

public class RepairVoucherReparationsLineDomain extends BfpDomain implements
		IRepairVoucherReparationsLineDomain {
	/**
	 * Creates a new RepairVoucherReparationsLineDomain object.
	 */
	public RepairVoucherReparationsLineDomain() {
		super();
	}
}
