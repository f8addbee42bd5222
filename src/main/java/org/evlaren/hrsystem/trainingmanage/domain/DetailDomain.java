package org.evlaren.hrsystem.trainingmanage.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 
 * <p>ClassName:DetailDomain --   [岗位明细Domain实现]</p>
 *
 */
public class DetailDomain extends BfpDomain implements IDetailDomain {

}
