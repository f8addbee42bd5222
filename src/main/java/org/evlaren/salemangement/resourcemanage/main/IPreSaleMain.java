package org.evlaren.salemangement.resourcemanage.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

/**
 * 预售管理
 */
public interface IPreSaleMain extends IPHdVoucherMain {

}
