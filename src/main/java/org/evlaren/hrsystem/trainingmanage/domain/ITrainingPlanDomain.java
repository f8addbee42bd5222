package org.evlaren.hrsystem.trainingmanage.domain;

import org.evlaren.core.template.domain.IHdVoucherDomain;

/**
 * 
 * <p>ClassName:ITrainingPlanDomain --   [培训计划Domain接口]</p>
 *
 */
public interface ITrainingPlanDomain extends IHdVoucherDomain {

}
