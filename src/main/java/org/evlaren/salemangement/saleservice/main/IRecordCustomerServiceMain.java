package org.evlaren.salemangement.saleservice.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

/**
 * 
 * @ClassName: IRecordCustomerServiceMain
 * @Description: 备案查询预约
 *
 */
public interface IRecordCustomerServiceMain extends IPHdVoucherMain {

}
