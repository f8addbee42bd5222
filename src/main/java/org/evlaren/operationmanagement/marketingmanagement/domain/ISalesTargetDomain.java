package org.evlaren.operationmanagement.marketingmanagement.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;

/** 
 *
 * 销售目标． 
 */
public interface ISalesTargetDomain extends IPHdVoucherDomain{
	
}
