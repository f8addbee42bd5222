/*
 * Empty domain class for DiscountRulePaymentModeLine; adds nothing to BfpDomain.
 */
package org.evlaren.crm.market.domain;

import org.evlaren.core.domain.BfpDomain;

public class DiscountRulePaymentModeLineDomain extends BfpDomain implements IDiscountRulePaymentModeLineDomain
{

}
