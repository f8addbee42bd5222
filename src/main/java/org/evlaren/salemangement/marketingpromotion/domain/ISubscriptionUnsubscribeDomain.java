/*
 * Domain contract for subscription and unsubscribe vouchers, adding nothing to IPHdVoucherDomain.
 */
package org.evlaren.salemangement.marketingpromotion.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;

public interface ISubscriptionUnsubscribeDomain extends IPHdVoucherDomain {

}
