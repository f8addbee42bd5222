package org.evlaren.hrsystem.trainingmanage.domain;

import org.evlaren.core.template.domain.HdBasicDataDomain;

/**
 * 
 * <p>ClassName:EmpTrainingQueryDomain --   [EmpTrainingQueryDomain]</p>
 *
 */
public class EmpTrainingQueryDomain extends HdBasicDataDomain implements
        IEmpTrainingQueryDomain {

}
