/*
 * Domain contract for discount vouchers, adding nothing to IPHdVoucherDomain.
 */
package org.evlaren.salemangement.marketingpromotion.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;

public interface IDiscountManagerDomain extends IPHdVoucherDomain {

}
