package org.evlaren.crm.market.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;

/** 
 * 解除抵押
 */
public interface IUnRoomMortgageDomain extends IPHdVoucherDomain{

}
