package org.evlaren.operationmanagement.marketingmanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

/** 
 *
 * 项目货值登记分录． 
 */
public interface IProjectValueRegisterLineDomain extends IBfpDomain{
    
}
