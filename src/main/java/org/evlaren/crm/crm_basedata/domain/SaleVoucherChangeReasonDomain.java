/*
 * Adds nothing to GeneralBasicDataDomain; it only binds that inherited behaviour to
 * ISaleVoucherChangeReasonDomain.
 */
package org.evlaren.crm.crm_basedata.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

public class SaleVoucherChangeReasonDomain extends GeneralBasicDataDomain implements
		ISaleVoucherChangeReasonDomain {

	public SaleVoucherChangeReasonDomain() {
		
	}

	
}
