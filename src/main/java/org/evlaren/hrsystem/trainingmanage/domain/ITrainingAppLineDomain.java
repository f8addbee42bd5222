package org.evlaren.hrsystem.trainingmanage.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 
 * <p>ClassName:ITrainingAppLineDomain --   [培训需求明细Domain接口]</p>
 *
 */
public interface ITrainingAppLineDomain extends IBfpDomain {

}
