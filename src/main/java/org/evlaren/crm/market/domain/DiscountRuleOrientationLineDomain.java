/*
 * Empty domain class for DiscountRuleOrientationLine; all behaviour comes from BfpDomain.
 */
package org.evlaren.crm.market.domain;

import org.evlaren.core.domain.BfpDomain;

public class DiscountRuleOrientationLineDomain extends BfpDomain implements IDiscountRuleOrientationLineDomain
{

}
