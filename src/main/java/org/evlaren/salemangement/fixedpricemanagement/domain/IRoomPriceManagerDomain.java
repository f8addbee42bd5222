/*
 * Service contract for a room price voucher domain, taking every member from IHdVoucherDomain.
 */
package org.evlaren.salemangement.fixedpricemanagement.domain;

import org.evlaren.core.template.domain.IHdVoucherDomain;

public interface IRoomPriceManagerDomain extends IHdVoucherDomain {

}
