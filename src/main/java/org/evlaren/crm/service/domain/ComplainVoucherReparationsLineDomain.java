/*
 * Domain object for complaint voucher reparations lines; all of its behaviour comes from
 * BfpDomain.
 */
package org.evlaren.crm.service.domain;

import org.evlaren.core.domain.BfpDomain;

public class ComplainVoucherReparationsLineDomain extends BfpDomain implements
		IComplainVoucherReparationsLineDomain {
	/**
	 * Creates a new ComplainVoucherReparationsLineDomain object.
	 */
	public ComplainVoucherReparationsLineDomain() {
		super();
	}
}
