package org.evlaren.hrsystem.trainingmanage.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 
 * <p>ClassName:IEmpTrainingQueryLineDomain --   [IEmpTrainingQueryLineDomain]</p>
 *
 */
public interface IEmpTrainingQueryLineDomain extends IBfpDomain {

}
