/*
 * Domain object for reform voucher room lines, with only BfpDomain's inherited behaviour.
 */
package org.evlaren.crm.service.domain;

import org.evlaren.core.domain.BfpDomain;

public class ReformVoucherRoomLineDomain extends BfpDomain implements
		IReformVoucherRoomLineDomain {
	/**
	 * Creates a new ReformVoucherRoomLineDomain object.
	 */
	public ReformVoucherRoomLineDomain() {
		super();
	}
}
