/*
 * Marker interface for the sale-cost domain; it adds nothing to IHdVoucherDomain.
 */
package org.evlaren.salemangement.financemanagement.domain;

import org.evlaren.core.template.domain.IHdVoucherDomain;

public interface ISaleCostDomain extends IHdVoucherDomain {

}
