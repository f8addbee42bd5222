package org.evlaren.projectmanagement.crm.main;

import com.fennorex.ris.core.main.IPHdBasicDataEditMain;

/**
 * IA_SaleFundItemMain.java
 * 概述: 交易款项+Main
 */

public interface IA_SaleFundItemMain extends IPHdBasicDataEditMain{

}
