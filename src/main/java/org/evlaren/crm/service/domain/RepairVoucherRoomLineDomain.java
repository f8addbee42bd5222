/*
 * Domain object for repair voucher room lines, with only BfpDomain's inherited behaviour.
 */
package org.evlaren.crm.service.domain;

import org.evlaren.core.domain.BfpDomain;

public class RepairVoucherRoomLineDomain extends BfpDomain implements
		IRepairVoucherRoomLineDomain {
	/**
	 * Creates a new RepairVoucherRoomLineDomain object.
	 */
	public RepairVoucherRoomLineDomain() {
		super();
	}
}
