/*
 * Marker interface that adds no members to IPHdBasicDataMain.
 */
package org.evlaren.projectmanagement.crm.main;

import com.fennorex.ris.core.main.IPHdBasicDataMain;

public interface IA_CustomerCharacterMain extends IPHdBasicDataMain {
}
