package org.evlaren.purchasemanagement.basismaterial.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

/**
 * 评估方法
 *
 */
public class EvaluationMethodDomain extends GeneralBasicDataDomain implements IEvaluationMethodDomain {

}
