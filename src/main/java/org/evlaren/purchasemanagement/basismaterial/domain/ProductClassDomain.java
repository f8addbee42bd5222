package org.evlaren.purchasemanagement.basismaterial.domain;

import org.evlaren.core.template.domain.TreeBasicDataDomain;

/**
 *   * 供应商品分类 
 *
 */
public class ProductClassDomain extends TreeBasicDataDomain implements IProductClassDomain{


}
