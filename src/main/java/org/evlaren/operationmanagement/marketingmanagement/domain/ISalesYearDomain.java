package org.evlaren.operationmanagement.marketingmanagement.domain;

import org.evlaren.core.template.domain.IGeneralVoucherDomain;

/** 
 *
 * 月度销售情况预计． 
 */
public interface ISalesYearDomain extends IGeneralVoucherDomain{
    
}
