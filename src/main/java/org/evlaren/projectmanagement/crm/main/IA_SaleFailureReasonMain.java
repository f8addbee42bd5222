/*
 * Marker interface with no members of its own, extending IPGeneralBasicDataMain.
 */
package org.evlaren.projectmanagement.crm.main;

import com.fennorex.ris.core.main.IPGeneralBasicDataMain;

public interface IA_SaleFailureReasonMain extends IPGeneralBasicDataMain {

}
