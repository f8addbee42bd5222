package org.evlaren.operationmanagement.marketingmanagement.domain;

import org.evlaren.core.template.domain.IGeneralVoucherDomain;

/** 
 *
 * 月度营销费用明细． 
 */
public interface ISalesFeeMonthDomain extends IGeneralVoucherDomain{
    
}
