/*
 * Domain object for reception voucher room lines, with only BfpDomain's inherited behaviour.
 */
package org.evlaren.crm.service.domain;

import org.evlaren.core.domain.BfpDomain;

public class ReceptionVoucherRoomLineDomain extends BfpDomain implements
		IReceptionVoucherRoomLineDomain {
	/**
	 * Creates a new ReceptionVoucherRoomLineDomain object.
	 */
	public ReceptionVoucherRoomLineDomain() {
		super();
	}
}
