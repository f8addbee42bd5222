/*
 * Domain contract for provider tender vouchers, declaring nothing beyond its header-voucher
 * parent.
 */
package org.evlaren.purchasemanagement.tendermanagement.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;

public interface IProviderTenderDomain extends IPHdVoucherDomain {

}
