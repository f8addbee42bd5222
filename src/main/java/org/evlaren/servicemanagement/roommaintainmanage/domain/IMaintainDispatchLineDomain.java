package org.evlaren.servicemanagement.roommaintainmanage.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * <p>
 * 维修派工明细领域接口
 * </p>
 * 
 */
public interface IMaintainDispatchLineDomain extends IBfpDomain{

	

}
