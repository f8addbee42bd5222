/*
 * Basic-data contract that adds no methods to IPHdBasicDataMain.
 */
package org.evlaren.businessandpropertyman.basedata.main;

import com.fennorex.ris.core.main.IPHdBasicDataMain;

public interface IRentPropertyConfigMain extends IPHdBasicDataMain {
	
}
