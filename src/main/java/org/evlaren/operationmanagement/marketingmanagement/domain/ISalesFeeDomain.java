package org.evlaren.operationmanagement.marketingmanagement.domain;

import com.fennorex.ris.core.domain.IPGeneralVoucherDomain;

/** 
 *
 * 营销费用． 
 */
public interface ISalesFeeDomain extends IPGeneralVoucherDomain{
    
}
