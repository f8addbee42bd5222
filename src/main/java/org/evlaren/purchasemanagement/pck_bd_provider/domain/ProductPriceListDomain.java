package org.evlaren.purchasemanagement.pck_bd_provider.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 产品报价单
 */
public class ProductPriceListDomain extends BfpDomain implements IProductPriceListDomain {

}
