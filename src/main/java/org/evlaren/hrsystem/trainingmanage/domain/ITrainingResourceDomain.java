package org.evlaren.hrsystem.trainingmanage.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * 
 * <p>ClassName:ITrainingResourceDomain --   [培训资源Domain接口]</p>
 *
 */
public interface ITrainingResourceDomain extends IGeneralBasicDataDomain {

}
