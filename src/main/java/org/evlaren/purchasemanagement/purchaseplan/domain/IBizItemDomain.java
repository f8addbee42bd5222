/*
 * Adds no methods to IHdVoucherDomain; BizItemDomain implements this interface.
 */
package org.evlaren.purchasemanagement.purchaseplan.domain;

import org.evlaren.core.template.domain.IHdVoucherDomain;

public interface IBizItemDomain extends IHdVoucherDomain {

}
