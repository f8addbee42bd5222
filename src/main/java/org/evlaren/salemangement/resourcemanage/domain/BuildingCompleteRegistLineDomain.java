package org.evlaren.salemangement.resourcemanage.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * <p>Description: 竣工交付登记楼座行Domain</p>
 * 
 */

public class BuildingCompleteRegistLineDomain extends BfpDomain implements
		IBuildingCompleteRegistLineDomain {
	
    
}
