package org.evlaren.newoperationmanagement.newoperationdata.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

/**
 * 类概述：非标准节点进度登记表
 */
public interface IBuildProgressRegisterMain extends IPHdVoucherMain {

}
