package org.evlaren.hrsystem.trainingmanage.domain;

import org.evlaren.core.template.domain.HdVoucherDomain;

/**
 * 
 * <p>ClassName:TrainingPlanForYearDomain --   [年度培训计划Domain实现]</p>
 *
 */
public class TrainingPlanForYearDomain extends HdVoucherDomain implements
        ITrainingPlanForYearDomain {

}
