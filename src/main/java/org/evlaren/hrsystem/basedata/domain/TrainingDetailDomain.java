package org.evlaren.hrsystem.basedata.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

/**
 * <pre>
 * 培训内容
 * </pre>
 *
 */
public class TrainingDetailDomain extends GeneralBasicDataDomain implements ITrainingDetailDomain {

}
