package org.evlaren.crm.market.domain;

import com.fennorex.ris.core.domain.IPGeneralVoucherDomain;

/** 
 * 房间定金退还
 */
public interface IUnRoomReserveDomain extends IPGeneralVoucherDomain {
}
