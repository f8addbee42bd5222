package org.evlaren.salemangement.resourcemanage.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

/**
 * 开工登记
 */
public interface IStartUpRegisterMain extends IPHdVoucherMain {

}
