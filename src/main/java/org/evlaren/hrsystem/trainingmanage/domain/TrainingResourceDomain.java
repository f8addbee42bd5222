package org.evlaren.hrsystem.trainingmanage.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

/**
 * 
 * <p>ClassName:TrainingResourceDomain --   [资源Domain实现]</p>
 *
 */
public class TrainingResourceDomain extends GeneralBasicDataDomain implements ITrainingResourceDomain {

}
