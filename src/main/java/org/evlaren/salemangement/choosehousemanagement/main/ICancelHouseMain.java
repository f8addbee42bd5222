package org.evlaren.salemangement.choosehousemanagement.main;

import com.fennorex.ris.core.main.IPGeneralVoucherMain;

/**
 * 退房主控接口
 */
public interface ICancelHouseMain extends IPGeneralVoucherMain {

}
