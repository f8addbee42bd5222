package org.evlaren.crm.market.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;

/** 
 * 房间登记
 */
public interface IRoomReserveDomain extends IPHdVoucherDomain {

}
