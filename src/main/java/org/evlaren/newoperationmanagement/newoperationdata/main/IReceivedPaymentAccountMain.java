package org.evlaren.newoperationmanagement.newoperationdata.main;

import com.fennorex.ris.core.main.IPGeneralVoucherMain;

/**
 * 类概述：回款台账Main类
 */
public interface IReceivedPaymentAccountMain extends IPGeneralVoucherMain {

}
