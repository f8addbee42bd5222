/*
 * Domain object for reform voucher process lines, with only BfpDomain's inherited behaviour.
 */
package org.evlaren.crm.service.domain;

import org.evlaren.core.domain.BfpDomain;

public class ReformVoucherProcessLineDomain extends BfpDomain implements
		IReformVoucherProcessLineDomain {
	/**
	 * Creates a new ReformVoucherProcessLineDomain object.
	 */
	public ReformVoucherProcessLineDomain() {
		super();
	}
}
