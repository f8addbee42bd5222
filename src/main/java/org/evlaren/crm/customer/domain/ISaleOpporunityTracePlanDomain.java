package org.evlaren.crm.customer.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;

/**
 * 商机跟踪计划 领域接口
 * 
 * 
 */
public interface ISaleOpporunityTracePlanDomain extends IPHdVoucherDomain {

}
