package org.evlaren.costmanagement.costobject.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * Binds IProductCostInfoDomain to BfpDomain, adding no behaviour of its own.
 */
public class ProductCostInfoDomain extends BfpDomain
  implements IProductCostInfoDomain
{
}
