/*
 * Contract for the customer room controller, with no members of its own.
 */
package org.evlaren.projectmanagement.service.main;

import com.fennorex.ris.core.main.IPGeneralDataMain;

public interface IA_CustomerRoomMain extends
		IPGeneralDataMain {
}
