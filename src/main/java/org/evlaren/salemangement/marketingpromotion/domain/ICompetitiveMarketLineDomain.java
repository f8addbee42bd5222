/*
 * Domain contract for competitive-market lines, adding nothing to IBfpDomain.
 */
package org.evlaren.salemangement.marketingpromotion.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface ICompetitiveMarketLineDomain extends IBfpDomain {

}
