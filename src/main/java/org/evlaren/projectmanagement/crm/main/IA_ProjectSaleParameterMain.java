/*
 * Marker interface that adds no members to IPHdBasicDataEditMain.
 */
package org.evlaren.projectmanagement.crm.main;

import com.fennorex.ris.core.main.IPHdBasicDataEditMain;

public interface IA_ProjectSaleParameterMain extends IPHdBasicDataEditMain {
}
