/*
 * Adds a changeProject action to the general basic-data page contract.
 */
package com.fennorex.ris.core.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.web.template.main.IGeneralBasicDataMain;

public interface IPGeneralBasicDataMain extends IGeneralBasicDataMain {
	public void changeProject() throws BfpException;
}
