package org.evlaren.crm.customer.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;

/**
 * 商机升/降级调整单 领域接口
 * 
 * 
 */
public interface ISaleOpporunityAdjustLevelDomain extends IPHdVoucherDomain {

}
