package org.evlaren.hrsystem.trainingmanage.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 
 * <p>ClassName:ITrainingActivityLineDomain --   [培训明细Domain接口]</p>
 *
 */
public interface ITrainingActivityLineDomain extends IBfpDomain {

}
