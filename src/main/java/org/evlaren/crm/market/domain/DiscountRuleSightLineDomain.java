/*
 * Empty domain class for DiscountRuleSightLine; all behaviour comes from BfpDomain.
 */
package org.evlaren.crm.market.domain;

import org.evlaren.core.domain.BfpDomain;

public class DiscountRuleSightLineDomain extends BfpDomain implements IDiscountRuleSightLineDomain
{

}
