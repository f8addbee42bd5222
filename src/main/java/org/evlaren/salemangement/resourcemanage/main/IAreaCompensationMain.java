package org.evlaren.salemangement.resourcemanage.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

/**
 * 面积补偿（单据）
 */
public interface IAreaCompensationMain extends IPHdVoucherMain {

}
