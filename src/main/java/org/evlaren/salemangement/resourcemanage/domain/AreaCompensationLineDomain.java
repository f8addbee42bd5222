package org.evlaren.salemangement.resourcemanage.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * <p>
 * Description: 补差方案明细Domain
 * </p>
 * 
 */

public class AreaCompensationLineDomain extends BfpDomain implements
		IAreaCompensationLineDomain {
	
    
}
