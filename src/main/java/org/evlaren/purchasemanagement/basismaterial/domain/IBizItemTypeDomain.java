package org.evlaren.purchasemanagement.basismaterial.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * 业务事项类别
 *
 */
public interface IBizItemTypeDomain extends IGeneralBasicDataDomain {

}
