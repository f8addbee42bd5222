package org.evlaren.purchasemanagement.basismaterial.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * 工程性质
 *
 */
public interface IEngineeringPropertiesDomain extends IGeneralBasicDataDomain {

}
