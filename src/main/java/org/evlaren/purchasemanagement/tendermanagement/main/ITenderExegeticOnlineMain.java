package org.evlaren.purchasemanagement.tendermanagement.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

/**
 * 招标质询在线接口
 *
 */
public interface ITenderExegeticOnlineMain extends IPHdVoucherMain {

}
