package org.evlaren.hrsystem.trainingmanage.domain;

import org.evlaren.core.template.domain.IHdVoucherDomain;

/**
 * 
 * <p>ClassName:ITrainingPlanForYearDomain --   [年度培训计划Domain接口]</p>
 *
 */
public interface ITrainingPlanForYearDomain extends IHdVoucherDomain {

}
