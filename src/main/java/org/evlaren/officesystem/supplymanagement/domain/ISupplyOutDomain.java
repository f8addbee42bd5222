/*
 * Contract for supply-out vouchers, adding no methods to IHdVoucherDomain.
 */
package org.evlaren.officesystem.supplymanagement.domain;

import org.evlaren.core.template.domain.IHdVoucherDomain;

public interface ISupplyOutDomain extends IHdVoucherDomain {

}
