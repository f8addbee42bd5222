/*
 * Domain contract for competitive-market vouchers, adding nothing to IHdVoucherDomain.
 */
package org.evlaren.salemangement.marketingpromotion.domain;

import org.evlaren.core.template.domain.IHdVoucherDomain;

public interface ICompetitiveMarketDomain extends IHdVoucherDomain {

}
