/*
 * Order account voucher domain contract; declares no methods of its own.
 */
package org.evlaren.operationmanagement.costline.domain;

import org.evlaren.core.template.domain.IHdVoucherDomain;

public interface IOrderAcctDomain extends IHdVoucherDomain {
}
