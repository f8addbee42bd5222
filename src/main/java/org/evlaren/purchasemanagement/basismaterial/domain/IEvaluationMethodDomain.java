package org.evlaren.purchasemanagement.basismaterial.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * 评估方法
 *
 */
public interface IEvaluationMethodDomain extends IGeneralBasicDataDomain {

}
