package org.evlaren.hrsystem.trainingmanage.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 
 * <p>ClassName:ITrainingPlanForYearLineDomain --   [年度培训计划明细Domain接口]</p>
 *
 */
public interface ITrainingPlanForYearLineDomain extends IBfpDomain {

}
