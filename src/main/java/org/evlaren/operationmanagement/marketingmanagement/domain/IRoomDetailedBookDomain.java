package org.evlaren.operationmanagement.marketingmanagement.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;

/** 
 *
 * 货值清单登记． 
 */
public interface IRoomDetailedBookDomain extends IPHdVoucherDomain{
    
}
