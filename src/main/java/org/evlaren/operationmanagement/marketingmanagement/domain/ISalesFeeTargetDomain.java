package org.evlaren.operationmanagement.marketingmanagement.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;

/** 
 *
 * 营销费用目标． 
 */
public interface ISalesFeeTargetDomain extends IPHdVoucherDomain{
    
}
