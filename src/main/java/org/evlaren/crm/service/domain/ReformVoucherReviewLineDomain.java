/*
 * Domain object for reform voucher review lines, with only BfpDomain's inherited behaviour.
 */
package org.evlaren.crm.service.domain;

import org.evlaren.core.domain.BfpDomain;

public class ReformVoucherReviewLineDomain extends BfpDomain implements
		IReformVoucherReviewLineDomain {
	/**
	 * Creates a new ReformVoucherReviewLineDomain object.
	 */
	public ReformVoucherReviewLineDomain() {
		super();
	}
}
