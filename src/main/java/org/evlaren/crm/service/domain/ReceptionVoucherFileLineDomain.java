/*
 * Domain object for reception voucher file lines, with only BfpDomain's inherited behaviour.
 */
package org.evlaren.crm.service.domain;

import org.evlaren.core.domain.BfpDomain;

public class ReceptionVoucherFileLineDomain extends BfpDomain implements
		IReceptionVoucherFileLineDomain {
	/**
	 * Creates a new ReceptionVoucherFileLineDomain object.
	 */
	public ReceptionVoucherFileLineDomain() {
		super();
	}
}
