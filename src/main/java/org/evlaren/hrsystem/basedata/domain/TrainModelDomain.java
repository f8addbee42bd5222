package org.evlaren.hrsystem.basedata.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

/**
 * <pre>
 * 培训形式
 * </pre>
 *
 */
public class TrainModelDomain extends GeneralBasicDataDomain implements ITrainModelDomain {

}
