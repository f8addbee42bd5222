package org.evlaren.purchasemanagement.basismaterial.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

/**
 * 采购形式
 *
 */
public class PurchaseFormDomain extends GeneralBasicDataDomain implements IPurchaseFormDomain {

}
