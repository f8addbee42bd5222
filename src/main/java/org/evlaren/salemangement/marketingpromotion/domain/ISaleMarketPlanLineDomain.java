/*
 * Domain contract for sale market plan lines, adding nothing to IBfpDomain.
 */
package org.evlaren.salemangement.marketingpromotion.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface ISaleMarketPlanLineDomain extends IBfpDomain {

}
