/*
 * Empty domain class for DiscountRuleHouseModelLine, relying wholly on BfpDomain.
 */
package org.evlaren.crm.market.domain;

import org.evlaren.core.domain.BfpDomain;

public class DiscountRuleHouseModelLineDomain extends BfpDomain implements IDiscountRuleHouseModelLineDomain
{

}
