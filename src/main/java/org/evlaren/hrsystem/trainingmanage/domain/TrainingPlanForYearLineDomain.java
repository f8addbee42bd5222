package org.evlaren.hrsystem.trainingmanage.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 
 * <p>ClassName:TrainingPlanForYearLineDomain --   [年度培训计划明细Domain实现]</p>
 *
 */
public class TrainingPlanForYearLineDomain extends BfpDomain implements
        ITrainingPlanForYearLineDomain {

}
