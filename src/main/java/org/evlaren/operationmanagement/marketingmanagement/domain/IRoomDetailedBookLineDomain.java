package org.evlaren.operationmanagement.marketingmanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

/** 
 *
 * 货值清单登记分录． 
 */
public interface IRoomDetailedBookLineDomain extends IBfpDomain{
    
}
