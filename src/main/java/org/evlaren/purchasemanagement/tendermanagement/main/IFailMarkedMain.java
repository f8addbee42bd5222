package org.evlaren.purchasemanagement.tendermanagement.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

/**
 * 流标
 *
 */
public interface IFailMarkedMain  extends IPHdVoucherMain {

}
