package org.evlaren.hrsystem.trainingmanage.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 
 * <p>ClassName:TrainingActivityLineDomain --   [培训活动明细Domain实现]</p>
 *
 */
public class TrainingActivityLineDomain extends BfpDomain implements ITrainingActivityLineDomain {

}
