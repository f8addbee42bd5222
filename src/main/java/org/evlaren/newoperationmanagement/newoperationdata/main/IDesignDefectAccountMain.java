package org.evlaren.newoperationmanagement.newoperationdata.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

/**
 * 类概述：设计缺陷台账
 */
public interface IDesignDefectAccountMain extends IPHdVoucherMain {

}
