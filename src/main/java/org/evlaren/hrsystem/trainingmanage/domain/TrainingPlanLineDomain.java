package org.evlaren.hrsystem.trainingmanage.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 
 * <p>ClassName:TrainingPlanLineDomain --   [培训计划明细Domain实现]</p>
 *
 */
public class TrainingPlanLineDomain extends BfpDomain implements ITrainingPlanLineDomain {

}
