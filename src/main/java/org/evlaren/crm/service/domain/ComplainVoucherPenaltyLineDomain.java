/*
 * Domain object for complaint voucher penalty lines; all of its behaviour comes from BfpDomain.
 */
package org.evlaren.crm.service.domain;

import org.evlaren.core.domain.BfpDomain;

public class ComplainVoucherPenaltyLineDomain extends BfpDomain implements
		IComplainVoucherPenaltyLineDomain {
	/**
	 * Creates a new ComplainVoucherPenaltyLineDomain object.
	 */
	public ComplainVoucherPenaltyLineDomain() {
		super();
	}
}
