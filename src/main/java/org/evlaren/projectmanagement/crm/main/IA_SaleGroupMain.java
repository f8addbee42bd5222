/*
 * Marker interface with no members of its own, extending IPHdBasicDataMain.
 */
package org.evlaren.projectmanagement.crm.main;

import com.fennorex.ris.core.main.IPHdBasicDataMain;

public interface IA_SaleGroupMain extends IPHdBasicDataMain{

}
