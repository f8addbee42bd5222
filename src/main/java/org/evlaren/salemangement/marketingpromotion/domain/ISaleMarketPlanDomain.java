/*
 * Domain contract for sale market plans, adding nothing to IHdVoucherDomain.
 */
package org.evlaren.salemangement.marketingpromotion.domain;

import org.evlaren.core.template.domain.IHdVoucherDomain;

public interface ISaleMarketPlanDomain extends IHdVoucherDomain {

}
