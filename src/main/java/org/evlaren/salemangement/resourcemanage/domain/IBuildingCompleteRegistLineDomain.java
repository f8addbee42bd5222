package org.evlaren.salemangement.resourcemanage.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * <p>Description: 竣工交付登记楼座行Domain</p>
 * 
 */

public interface IBuildingCompleteRegistLineDomain extends IBfpDomain {

}
