package org.evlaren.servicemanagement.roommaintainmanage.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * <p>
 * 维修派工明细领域对象
 * </p>
 * 
 */
public class MaintainDispatchLineDomain extends BfpDomain implements
		IMaintainDispatchLineDomain {
	

}
