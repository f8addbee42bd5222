package org.evlaren.purchasemanagement.basismaterial.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * 投标类别
 *
 */
public interface ITenderTypeDomain extends IGeneralBasicDataDomain {

}
