package org.evlaren.hrsystem.trainingmanage.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 
 * <p>ClassName:EmpTrainingQueryLineDomain --   [EmpTrainingQueryLineDomain]</p>
 *
 */
public class EmpTrainingQueryLineDomain extends BfpDomain implements
        IEmpTrainingQueryLineDomain {

}
