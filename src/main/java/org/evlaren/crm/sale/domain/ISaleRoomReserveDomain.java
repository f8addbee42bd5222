package org.evlaren.crm.sale.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;

/**
 * 客房保留申请单domain对象
 */

public interface ISaleRoomReserveDomain extends IPHdVoucherDomain {
    
}
