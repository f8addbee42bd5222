/*
 * Empty domain class for BasePricePaymentModeLine, relying wholly on BfpDomain.
 */
package org.evlaren.crm.market.domain;

import org.evlaren.core.domain.BfpDomain;

public class BasePricePaymentModeLineDomain extends BfpDomain implements IBasePricePaymentModeLineDomain
{

}
