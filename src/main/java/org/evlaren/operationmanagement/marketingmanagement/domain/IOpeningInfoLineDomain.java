package org.evlaren.operationmanagement.marketingmanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

/** 
 *
 * 开工信息分录． 
 */
public interface IOpeningInfoLineDomain extends IBfpDomain{
	
}
