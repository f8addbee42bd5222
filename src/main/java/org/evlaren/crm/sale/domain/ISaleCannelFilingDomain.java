/*
 * General voucher domain contract with no methods of its own.
 */
package org.evlaren.crm.sale.domain;

import org.evlaren.core.template.domain.IGeneralVoucherDomain;

public interface ISaleCannelFilingDomain extends IGeneralVoucherDomain {
	
}
