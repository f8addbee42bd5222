/*
 * Declares the clientAcceptance action on the general basic-data main contract, throwing
 * BfpException on failure.
 */
package org.evlaren.servicemanagement.clientcomplaintmanage.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.web.template.main.IGeneralBasicDataMain;

public interface IClientAcceptanceMain extends IGeneralBasicDataMain {

	public void clientAcceptance() throws BfpException;

}
