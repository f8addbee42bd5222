package org.evlaren.crm.market.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;

/** 
 * 房间抵押
 */
public interface IRoomMortgageDomain extends IPHdVoucherDomain {

}
