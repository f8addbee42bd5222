/*
 * Declares no members of its own; it only extends IPHdBasicDataMain.
 */
package org.evlaren.crm.customer.main;

import com.fennorex.ris.core.main.IPHdBasicDataMain;

public interface IA_CustomerMain extends IPHdBasicDataMain {
}
