/*
 * Interface for AdPlanPefromVMarketLine; it adds no methods to IBfpDomain.
 */
package org.evlaren.crm.market.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IAdPlanPefromVMarketLineDomain extends IBfpDomain
{

}
