package org.evlaren.newoperationmanagement.newoperationdata.main;

import com.fennorex.ris.core.main.IPHdBasicDataEditMain;

/**
 * 类概述：房屋基础资料
 */
public interface IHouseAccountMain extends IPHdBasicDataEditMain {

}
