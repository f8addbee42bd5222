/*
 * Empty domain class for DiscountRuleRoomLine, relying wholly on BfpDomain.
 */
package org.evlaren.crm.market.domain;

import org.evlaren.core.domain.BfpDomain;

public class DiscountRuleRoomLineDomain extends BfpDomain implements IDiscountRuleRoomLineDomain
{

}
