package org.evlaren.purchasemanagement.basismaterial.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * 解释性评价结果
 *
 */
public interface IExegeticMarkedResultDomain extends IGeneralBasicDataDomain {

}
