package org.evlaren.purchasemanagement.basismaterial.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

/**
 * 资质记录规则
 *
 */
public class AptitudStickTypeDomain extends GeneralBasicDataDomain implements IAptitudStickTypeDomain {

}
