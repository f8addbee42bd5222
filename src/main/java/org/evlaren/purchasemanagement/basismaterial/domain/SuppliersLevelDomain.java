package org.evlaren.purchasemanagement.basismaterial.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

/**
 * 供应商级别
 *
 */
public class SuppliersLevelDomain extends GeneralBasicDataDomain implements ISuppliersLevelDomain {

}
