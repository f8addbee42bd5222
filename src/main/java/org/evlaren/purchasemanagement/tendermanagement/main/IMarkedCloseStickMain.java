package org.evlaren.purchasemanagement.tendermanagement.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

/**
 * 招标中止接口
 */
public interface IMarkedCloseStickMain extends IPHdVoucherMain {

}
