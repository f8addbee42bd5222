package org.evlaren.projectmanagement.crm.main;

import com.fennorex.ris.core.main.IPHdBasicDataEditMain;

/**
 * 概述:户室＋Main
 */
public interface IA_RoomMain extends IPHdBasicDataEditMain {

}
