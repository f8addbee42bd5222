/*
 * Declares no methods of its own beyond those of IPHdVoucherDomain.
 */
package org.evlaren.engineeringmanaging.engineeringsceneman.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;

public interface ISupplierContractSettlementVDomain extends
		IPHdVoucherDomain {

}
