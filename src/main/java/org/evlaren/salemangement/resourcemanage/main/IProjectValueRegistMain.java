package org.evlaren.salemangement.resourcemanage.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

/**
 * 项目货值登记
 */
public interface IProjectValueRegistMain extends IPHdVoucherMain {

}
