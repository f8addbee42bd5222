package org.evlaren.hrsystem.trainingmanage.domain;

import org.evlaren.core.template.domain.IHdVoucherDomain;

/**
 * 
 * <p>ClassName:ITrainingAppDomain --   [培训需求Domain接口]</p>
 */
public interface ITrainingAppDomain extends IHdVoucherDomain {

}
