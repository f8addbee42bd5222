/*
 * Empty domain class for BasePriceLine; adds nothing to BfpDomain.
 */
package org.evlaren.crm.market.domain;

import org.evlaren.core.domain.BfpDomain;

public class BasePriceLineDomain extends BfpDomain implements IBasePriceLineDomain
{

}
