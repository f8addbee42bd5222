package org.evlaren.operationmanagement.marketingmanagement.domain;

import org.evlaren.core.template.domain.IGeneralVoucherDomain;

/** 
 *
 * 销售类型． 
 */
public interface ISalesTypeDomain extends IGeneralVoucherDomain{
    
}
