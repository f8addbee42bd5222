package org.evlaren.purchasemanagement.tendermanagement.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

/**
 * 招评时间调整
 * 
 */
public interface ITenderChangeTimeMain extends IPHdVoucherMain {

}
