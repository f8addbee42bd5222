package org.evlaren.operationmanagement.marketingmanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

/** 
 *
 * 楼盘销售台帐分录． 
 */
public interface IRoomSaleBookLineDomain extends IBfpDomain{
	
}
