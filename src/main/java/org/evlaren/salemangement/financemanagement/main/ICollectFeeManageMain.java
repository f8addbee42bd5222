package org.evlaren.salemangement.financemanagement.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

/**
 * @classpackage:org.evlaren.salemangement.financemanagement.main
 */

public interface ICollectFeeManageMain extends IPHdVoucherMain {

}
