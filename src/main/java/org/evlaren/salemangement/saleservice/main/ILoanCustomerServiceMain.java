package org.evlaren.salemangement.saleservice.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

/**
 * 
 * @ClassName: ILoanCustomerServiceMain
 * @Description: 按揭
 *
 */
public interface ILoanCustomerServiceMain extends IPHdVoucherMain {

}
