package org.evlaren.costmanagement.costobject.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

/**
 * 单据管理
 */
public interface IBillVoucherManagerMain extends IPHdVoucherMain {

}
