package org.evlaren.purchasemanagement.purchaseplan.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 描述：产品信息
 * 
 * </P>
 *
 */
public class ProductInfoDomain extends BfpDomain implements IProductInfoDomain {
}
