package org.evlaren.hrsystem.basedata.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

/**
 * <pre>
 * 培训维度
 * </pre>
 *
 */
public class TrainConditionDomain extends GeneralBasicDataDomain implements ITrainConditionDomain {

}
