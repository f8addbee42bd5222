package org.evlaren.purchasemanagement.basismaterial.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * 采购员类别
 *
 */
public interface IBuyerCategoryDomain extends IGeneralBasicDataDomain {

}
