/*
 * Domain object for reform voucher reparations lines; all of its behaviour comes from BfpDomain.
 */
package org.evlaren.crm.service.domain;

import org.evlaren.core.domain.BfpDomain;

public class ReformVoucherReparationsLineDomain extends BfpDomain implements
		IReformVoucherReparationsLineDomain {
	/**
	 * Creates a new ReformVoucherReparationsLineDomain object.
	 */
	public ReformVoucherReparationsLineDomain() {
		super();
	}
}
