package org.evlaren.purchasemanagement.tendermanagement.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

/**
 * 技术商务开标
 * 
 */
public interface ITenderOpenningMain extends IPHdVoucherMain {

}
