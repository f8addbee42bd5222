package org.evlaren.operationmanagement.marketingmanagement.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;

/** 
 *
 * 楼盘销售台帐． 
 */
public interface IRoomSaleBookDomain extends IPHdVoucherDomain{
  
  
}
