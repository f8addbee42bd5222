package org.evlaren.salemangement.saleservice.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

/**
 * 
 * @ClassName: ICheckInCustomerServiceMain
 * @Description: 入伙
 *
 */
public interface ICheckInCustomerServiceMain extends IPHdVoucherMain {

}
