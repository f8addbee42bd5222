package org.evlaren.salemangement.saleservice.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

/**
 * 
 * @ClassName: INoticeCustomerServiceMain
 * @Description: 通知
 *
 */
public interface INoticeCustomerServiceMain extends IPHdVoucherMain {

}
