/*
 * Sign-in voucher domain contract, extending IHdVoucherDomain with no extra methods.
 */
package org.evlaren.hrsystem.timemanage.domain;

import org.evlaren.core.template.domain.IHdVoucherDomain;

public interface IEmployeeSignInManageDomain extends IHdVoucherDomain {

}
