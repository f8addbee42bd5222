package org.evlaren.salemangement.choosehousemanagement.main;

import com.fennorex.ris.core.main.IPGeneralVoucherMain;

/**
 * 集中选房主控接口
 */
public interface ICentralizedChooseHouseMain extends IPGeneralVoucherMain {

}
