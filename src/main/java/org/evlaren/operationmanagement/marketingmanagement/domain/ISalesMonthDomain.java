package org.evlaren.operationmanagement.marketingmanagement.domain;

import org.evlaren.core.template.domain.IGeneralVoucherDomain;

/** 
 *
 * 月度销售情况实际． 
 */
public interface ISalesMonthDomain extends IGeneralVoucherDomain{
    
}
