package org.evlaren.operationmanagement.marketingmanagement.domain;

import org.evlaren.core.domain.BfpDomain;

/** 
 *
 * 开工信息分录． 
 */
public class OpeningInfoLineDomain extends BfpDomain implements IOpeningInfoLineDomain{
    
}
