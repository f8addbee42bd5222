package org.evlaren.costmanagement.costobject.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

/**
 * 实物量调整录入单
 */
public interface IMeaterAdjustRegistMain extends IPHdVoucherMain {

}
