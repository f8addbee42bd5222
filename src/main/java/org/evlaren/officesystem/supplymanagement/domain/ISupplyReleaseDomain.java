/*
 * Contract for supply-release vouchers, with no methods beyond IHdVoucherDomain.
 */
package org.evlaren.officesystem.supplymanagement.domain;

import org.evlaren.core.template.domain.IHdVoucherDomain;

public interface ISupplyReleaseDomain extends IHdVoucherDomain {

}
