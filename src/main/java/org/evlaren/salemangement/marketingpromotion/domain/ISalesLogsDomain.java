/*
 * Domain contract for sales log vouchers, adding nothing to IPHdVoucherDomain.
 */
package org.evlaren.salemangement.marketingpromotion.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;

public interface ISalesLogsDomain extends IPHdVoucherDomain {

}
