/*
 * Domain contract for project advertising vouchers, adding nothing to IPHdVoucherDomain.
 */
package org.evlaren.salemangement.marketingpromotion.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;

public interface IProjectAdvertisingDomain extends IPHdVoucherDomain {

}
