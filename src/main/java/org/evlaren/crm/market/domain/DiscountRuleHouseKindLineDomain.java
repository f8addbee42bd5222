/*
 * Empty domain class for DiscountRuleHouseKindLine; adds nothing to BfpDomain.
 */
package org.evlaren.crm.market.domain;

import org.evlaren.core.domain.BfpDomain;

public class DiscountRuleHouseKindLineDomain extends BfpDomain implements IDiscountRuleHouseKindLineDomain
{

}
