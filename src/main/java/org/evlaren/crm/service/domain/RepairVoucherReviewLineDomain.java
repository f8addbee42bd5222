/*
 * Domain object for repair voucher review lines, with only BfpDomain's inherited behaviour.
 */
package org.evlaren.crm.service.domain;

import org.evlaren.core.domain.BfpDomain;

public class RepairVoucherReviewLineDomain extends BfpDomain implements
		IRepairVoucherReviewLineDomain {
	/**
	 * Creates a new RepairVoucherReviewLineDomain object.
	 */
	public RepairVoucherReviewLineDomain() {
		super();
	}
}
