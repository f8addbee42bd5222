/*
 * Domain object for complaint voucher deposit lines; it adds nothing beyond what BfpDomain
 * provides.
 */
package org.evlaren.crm.service.domain;

import org.evlaren.core.domain.BfpDomain;

public class ComplainVoucherDepositLineDomain extends BfpDomain implements
		IComplainVoucherDepositLineDomain {
	/**
	 * Creates a new ComplainVoucherDepositLineDomain object.
	 */
	public ComplainVoucherDepositLineDomain() {
		super();
	}
}
