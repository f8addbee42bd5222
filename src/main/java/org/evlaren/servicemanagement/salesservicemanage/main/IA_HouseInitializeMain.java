package org.evlaren.servicemanagement.salesservicemanage.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

/**
 * 房屋初始化控制类业务接口
 */
public interface IA_HouseInitializeMain extends IPHdVoucherMain {

}
