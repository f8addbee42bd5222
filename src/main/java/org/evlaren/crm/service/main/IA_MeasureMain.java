/*
 * Declares no members of its own, inheriting everything from IPHdBasicDataMain.
 */
package org.evlaren.crm.service.main;

import com.fennorex.ris.core.main.IPHdBasicDataMain;

public interface IA_MeasureMain extends IPHdBasicDataMain{

}
