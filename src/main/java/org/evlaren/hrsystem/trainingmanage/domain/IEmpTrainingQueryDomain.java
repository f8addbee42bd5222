package org.evlaren.hrsystem.trainingmanage.domain;

import org.evlaren.core.template.domain.IHdBasicDataDomain;

/**
 * 
 * <p>ClassName:IEmpTrainingQueryDomain --   [IEmpTrainingQueryDomain]</p>
 *
 */
public interface IEmpTrainingQueryDomain extends IHdBasicDataDomain {

}
