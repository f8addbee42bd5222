/*
 * Empty domain class for AdPlanMarketLine; all behaviour comes from BfpDomain.
 */
package org.evlaren.crm.market.domain;

import org.evlaren.core.domain.BfpDomain;

public class AdPlanMarketLineDomain extends BfpDomain implements IAdPlanMarketLineDomain
{

}
