package org.evlaren.operationmanagement.marketingmanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

/** 
 *
 * 销售目标． 
 */
public interface ISalesTargetLineDomain extends IBfpDomain{
	
	
}
