/*
 * Domain contract for marked-close vouchers, declaring nothing beyond its header-voucher parent.
 */
package org.evlaren.purchasemanagement.tendermanagement.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;

public interface IMarkedCloseDomain extends IPHdVoucherDomain {

}
