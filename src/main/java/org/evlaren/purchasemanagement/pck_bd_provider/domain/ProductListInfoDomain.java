package org.evlaren.purchasemanagement.pck_bd_provider.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 产品报价表体
 */
public class ProductListInfoDomain extends BfpDomain implements IProductListInfoDomain {


}
