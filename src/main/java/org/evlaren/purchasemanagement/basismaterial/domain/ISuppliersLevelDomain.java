package org.evlaren.purchasemanagement.basismaterial.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/***
 *  * 供应商级别
 *
 */
public interface ISuppliersLevelDomain extends IGeneralBasicDataDomain {

}
