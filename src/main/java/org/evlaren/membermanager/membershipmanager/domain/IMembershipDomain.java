/*
 * Contract for the membership voucher domain; it declares nothing beyond IHdVoucherDomain.
 */
package org.evlaren.membermanager.membershipmanager.domain;

import org.evlaren.core.template.domain.IHdVoucherDomain;

public abstract interface IMembershipDomain extends IHdVoucherDomain {
}
