package org.evlaren.operationmanagement.marketingmanagement.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;

/** 
 *
 * 销售回款情况． 
 */
public interface ISalesGatheringDomain extends IPHdVoucherDomain{  
  
}
