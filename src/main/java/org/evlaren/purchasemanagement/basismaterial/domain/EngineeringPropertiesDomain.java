package org.evlaren.purchasemanagement.basismaterial.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

/**
 * 工程性质
 *
 */
public class EngineeringPropertiesDomain extends GeneralBasicDataDomain implements IEngineeringPropertiesDomain {

}
