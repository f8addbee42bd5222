package org.evlaren.hrsystem.trainingmanage.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 
 * <p>ClassName:ITrainingPlanLineDomain --   [培训计划明细Domain接口]</p>
 *
 */
public interface ITrainingPlanLineDomain extends IBfpDomain {

}
