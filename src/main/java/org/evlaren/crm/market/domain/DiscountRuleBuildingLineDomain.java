/*
 * Empty domain class for DiscountRuleBuildingLine; all behaviour comes from BfpDomain.
 */
package org.evlaren.crm.market.domain;

import org.evlaren.core.domain.BfpDomain;

public class DiscountRuleBuildingLineDomain extends BfpDomain implements IDiscountRuleBuildingLineDomain
{

}
