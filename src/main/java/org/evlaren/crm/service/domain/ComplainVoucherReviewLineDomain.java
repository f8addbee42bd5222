/*
 * Domain object for complaint voucher review lines; all of its behaviour comes from BfpDomain.
 */
package org.evlaren.crm.service.domain;

import org.evlaren.core.domain.BfpDomain;

public class ComplainVoucherReviewLineDomain extends BfpDomain implements
		IComplainVoucherReviewLineDomain {
	/**
	 * Creates a new ComplainVoucherReviewLineDomain object.
	 */
	public ComplainVoucherReviewLineDomain() {
		super();
	}
}
