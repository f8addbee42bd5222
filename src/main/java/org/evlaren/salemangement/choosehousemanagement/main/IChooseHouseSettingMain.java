package org.evlaren.salemangement.choosehousemanagement.main;

import com.fennorex.ris.core.main.IPGeneralVoucherMain;

/**
 * 选房设置主控接口
 */
public interface IChooseHouseSettingMain extends IPGeneralVoucherMain {

}
