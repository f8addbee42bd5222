package org.evlaren.purchasemanagement.basismaterial.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * 资质记录规则
 *
 */
public interface IAptitudStickTypeDomain extends IGeneralBasicDataDomain {

}
