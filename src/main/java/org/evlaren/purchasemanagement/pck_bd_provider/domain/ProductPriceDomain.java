package org.evlaren.purchasemanagement.pck_bd_provider.domain;

import org.evlaren.core.template.domain.GeneralHdDomain;

/**
 * 产品报价表头
 */
public class ProductPriceDomain extends GeneralHdDomain implements IProductPriceDomain {

}
