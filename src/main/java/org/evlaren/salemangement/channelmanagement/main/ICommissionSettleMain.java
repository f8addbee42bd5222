/*
 * Empty interface that CommissionSettleMain implements; all its methods come from IPHdVoucherMain.
 */
package org.evlaren.salemangement.channelmanagement.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

public interface ICommissionSettleMain extends IPHdVoucherMain {

}
