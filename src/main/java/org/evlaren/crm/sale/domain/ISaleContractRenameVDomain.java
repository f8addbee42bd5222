/*
 * Marker interface over IPHdVoucherDomain that declares no methods of its own.
 */
package org.evlaren.crm.sale.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;

public interface ISaleContractRenameVDomain extends IPHdVoucherDomain {

}
