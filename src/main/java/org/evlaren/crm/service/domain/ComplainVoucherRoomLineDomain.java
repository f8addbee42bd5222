/*
 * Domain object for complaint voucher room lines, with only BfpDomain's inherited behaviour.
 */
package org.evlaren.crm.service.domain;

import org.evlaren.core.domain.BfpDomain;

public class ComplainVoucherRoomLineDomain extends BfpDomain implements
		IComplainVoucherRoomLineDomain {
	/**
	 * Creates a new ComplainVoucherRoomLineDomain object.
	 */
	public ComplainVoucherRoomLineDomain() {
		super();
	}
}
