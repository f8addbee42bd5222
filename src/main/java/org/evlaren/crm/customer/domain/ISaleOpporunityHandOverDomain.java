package org.evlaren.crm.customer.domain;

import com.fennorex.ris.core.domain.IPGeneralVoucherDomain;

/**
 * 商机交接单 领域接口
 * 
 * 
 */
public interface ISaleOpporunityHandOverDomain extends IPGeneralVoucherDomain {

}
