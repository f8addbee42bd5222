/*
 * Domain object for reform voucher file lines, with only BfpDomain's inherited behaviour.
 */
package org.evlaren.crm.service.domain;

import org.evlaren.core.domain.BfpDomain;

public class ReformVoucherFileLineDomain extends BfpDomain implements
		IReformVoucherFileLineDomain {
	/**
	 * Creates a new ReformVoucherFileLineDomain object.
	 */
	public ReformVoucherFileLineDomain() {
		super();
	}
}
