package org.evlaren.operationmanagement.marketingmanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

/** 
 *
 * 营销费用目标分录． 
 */
public interface ISalesFeeTargetLineDomain extends IBfpDomain{
    
}
