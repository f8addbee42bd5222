package org.evlaren.operationmanagement.marketingmanagement.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;

/** 
 *
 * 预售证． 
 */
public interface IPsalePlanDomain extends IPHdVoucherDomain{
    
}
