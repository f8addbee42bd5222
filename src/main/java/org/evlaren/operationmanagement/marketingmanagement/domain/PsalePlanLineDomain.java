package org.evlaren.operationmanagement.marketingmanagement.domain;

import org.evlaren.core.domain.BfpDomain;

/** 
 *
 * 预售证分录． 
 */
public class PsalePlanLineDomain extends BfpDomain implements 
    IPsalePlanLineDomain{
    
}
