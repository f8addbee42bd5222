/*
 * Empty contract for discount applications, extending IHdVoucherDomain with no additions.
 */
package org.evlaren.salemangement.commissionmanagement.domain;

import org.evlaren.core.template.domain.IHdVoucherDomain;

public interface IDiscountApplyDomain extends IHdVoucherDomain {

}
