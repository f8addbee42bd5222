package org.evlaren.salemangement.saleservice.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

/**
 * 
 * @ClassName: IPropertCustomerServiceMain
 * @Description: 物业
 *
 */
public interface IPropertCustomerServiceMain extends IPHdVoucherMain {

}
