package org.evlaren.hrsystem.trainingmanage.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 
 * <p>ClassName:TrainingEvaluateLineDomain --   [培训评估明细Domain实现]</p>
 *
 */
public class TrainingEvaluateLineDomain extends BfpDomain implements
        ITrainingEvaluateLineDomain {

}
