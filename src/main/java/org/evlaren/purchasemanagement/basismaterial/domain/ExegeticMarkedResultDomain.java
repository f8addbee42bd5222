package org.evlaren.purchasemanagement.basismaterial.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

/**
 * 解释性评价结果
 *
 */
public class ExegeticMarkedResultDomain extends GeneralBasicDataDomain implements IExegeticMarkedResultDomain {

}
