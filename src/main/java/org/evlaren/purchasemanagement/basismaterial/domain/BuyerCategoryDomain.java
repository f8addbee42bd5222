package org.evlaren.purchasemanagement.basismaterial.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

/**
 * 采购员类别
 *
 */
public class BuyerCategoryDomain extends GeneralBasicDataDomain implements IBuyerCategoryDomain {

}
