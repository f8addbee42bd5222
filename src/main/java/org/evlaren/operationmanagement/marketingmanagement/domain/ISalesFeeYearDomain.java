package org.evlaren.operationmanagement.marketingmanagement.domain;

import org.evlaren.core.template.domain.IGeneralVoucherDomain;

/** 
 *
 * 年度营销费用汇总表． 
 */
public interface ISalesFeeYearDomain extends IGeneralVoucherDomain{
    
}
