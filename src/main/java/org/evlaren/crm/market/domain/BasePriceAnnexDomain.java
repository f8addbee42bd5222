/*
 * Empty domain class for BasePriceAnnex; all behaviour comes from BfpDomain.
 */
package org.evlaren.crm.market.domain;

import org.evlaren.core.domain.BfpDomain;

public class BasePriceAnnexDomain extends BfpDomain implements IBasePriceAnnexDomain
{

}
