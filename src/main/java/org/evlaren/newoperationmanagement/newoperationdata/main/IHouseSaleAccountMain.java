package org.evlaren.newoperationmanagement.newoperationdata.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

/**
 * 类概述：房屋销售台账
 */
public interface IHouseSaleAccountMain extends IPHdVoucherMain {

}
