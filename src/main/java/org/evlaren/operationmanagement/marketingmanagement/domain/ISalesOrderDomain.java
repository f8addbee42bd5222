package org.evlaren.operationmanagement.marketingmanagement.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;

/** 
 *
 * 销售情况． 
 */
public interface ISalesOrderDomain extends IPHdVoucherDomain{
    
}
