package org.evlaren.operationmanagement.marketingmanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

/** 
 *
 * 销售情况分录． 
 */
public interface ISalesOrderLineDomain extends IBfpDomain{
    
}
