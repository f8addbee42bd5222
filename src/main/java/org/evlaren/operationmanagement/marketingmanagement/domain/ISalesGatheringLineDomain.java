package org.evlaren.operationmanagement.marketingmanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

/** 
 *
 * 销售回款情况分录． 
 */
public interface ISalesGatheringLineDomain extends IBfpDomain{
    
}
