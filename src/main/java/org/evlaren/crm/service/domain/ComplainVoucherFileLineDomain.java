/*
 * Domain object for complaint voucher file lines, with only BfpDomain's inherited behaviour.
 */
package org.evlaren.crm.service.domain;

import org.evlaren.core.domain.BfpDomain;

public class ComplainVoucherFileLineDomain extends BfpDomain implements
		IComplainVoucherFileLineDomain {
	/**
	 * Creates a new ComplainVoucherFileLineDomain object.
	 */
	public ComplainVoucherFileLineDomain() {
		super();
	}
}
