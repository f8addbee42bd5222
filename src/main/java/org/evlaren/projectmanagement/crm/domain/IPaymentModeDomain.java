/*
 * Payment mode domain contract; adds no methods to IPHdVoucherDomain.
 */
package org.evlaren.projectmanagement.crm.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;

public interface IPaymentModeDomain extends IPHdVoucherDomain {
	
}
