package org.evlaren.hrsystem.trainingmanage.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 
 * <p>ClassName:ITrainingEvaluateLineDomain --   [培训评估明细Domain接口]</p>
 *
 */
public interface ITrainingEvaluateLineDomain extends IBfpDomain {

}
