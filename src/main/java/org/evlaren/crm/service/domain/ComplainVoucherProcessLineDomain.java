/*
 * Domain object for complaint voucher process lines; all of its behaviour comes from BfpDomain.
 */
package org.evlaren.crm.service.domain;

import org.evlaren.core.domain.BfpDomain;

public class ComplainVoucherProcessLineDomain extends BfpDomain implements
		IComplainVoucherProcessLineDomain {
	/**
	 * Creates a new ComplainVoucherProcessLineDomain object.
	 */
	public ComplainVoucherProcessLineDomain() {
		super();
	}
}
