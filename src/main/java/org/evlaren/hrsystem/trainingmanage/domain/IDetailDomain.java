package org.evlaren.hrsystem.trainingmanage.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 
 * <p>ClassName:IDetailDomain --   [岗位明细Domain接口]</p>
 *
 */
public interface IDetailDomain extends IBfpDomain {

}
