package org.evlaren.hrsystem.trainingmanage.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 
 * <p>ClassName:TrainingAppLineDomain --   [培训需求明细Domain实现]</p>
 *
 */
public class TrainingAppLineDomain extends BfpDomain implements
        ITrainingAppLineDomain {

}
