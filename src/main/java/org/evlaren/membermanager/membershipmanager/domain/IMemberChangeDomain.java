/*
 * Contract for the member change voucher domain; it declares nothing beyond IHdVoucherDomain.
 */
package org.evlaren.membermanager.membershipmanager.domain;

import org.evlaren.core.template.domain.IHdVoucherDomain;

public abstract interface IMemberChangeDomain extends IHdVoucherDomain {
}
