package org.evlaren.salemangement.resourcemanage.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * <p>
 * Description: 补差方案明细行Domain接口
 * </p>
 * 
 */

public interface IAreaCompensationLineDomain extends IBfpDomain {

}
