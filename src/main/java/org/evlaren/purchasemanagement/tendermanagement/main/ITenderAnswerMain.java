package org.evlaren.purchasemanagement.tendermanagement.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

/**
 * 项目答疑
 * 
 */
public interface ITenderAnswerMain extends IPHdVoucherMain {

}
