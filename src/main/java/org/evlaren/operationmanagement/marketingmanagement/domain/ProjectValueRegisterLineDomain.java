package org.evlaren.operationmanagement.marketingmanagement.domain;

import org.evlaren.core.domain.BfpDomain;

/** 
 *
 * 项目货值登记分录． 
 */
public class ProjectValueRegisterLineDomain extends BfpDomain implements 
    IProjectValueRegisterLineDomain{
    
}
