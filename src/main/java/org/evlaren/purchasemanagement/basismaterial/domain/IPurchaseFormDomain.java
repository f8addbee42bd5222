package org.evlaren.purchasemanagement.basismaterial.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * 采购形式
 *
 */
public interface IPurchaseFormDomain extends IGeneralBasicDataDomain {

}
