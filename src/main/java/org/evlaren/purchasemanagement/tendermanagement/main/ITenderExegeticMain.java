package org.evlaren.purchasemanagement.tendermanagement.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

/**
 * 质询清标
 *
 */
public interface ITenderExegeticMain extends IPHdVoucherMain {

}
