package org.evlaren.operationmanagement.marketingmanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

/** 
 *
 * 预售证分录． 
 */
public interface IPsalePlanLineDomain extends IBfpDomain{
    
}
