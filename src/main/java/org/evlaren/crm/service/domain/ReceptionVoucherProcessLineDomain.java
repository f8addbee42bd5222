/*
 * Domain object for reception voucher process lines; all of its behaviour comes from BfpDomain.
 */
package org.evlaren.crm.service.domain;

import org.evlaren.core.domain.BfpDomain;

public class ReceptionVoucherProcessLineDomain extends BfpDomain implements
		IReceptionVoucherProcessLineDomain {
	/**
	 * Creates a new ReceptionVoucherProcessLineDomain object.
	 */
	public ReceptionVoucherProcessLineDomain() {
		super();
	}
}
