/*
 * Marker interface that adds no members to IPGeneralBasicDataMain.
 */
package org.evlaren.projectmanagement.crm.main;

import com.fennorex.ris.core.main.IPGeneralBasicDataMain;

public interface IA_MortagageDocumentMain  extends IPGeneralBasicDataMain {
}
