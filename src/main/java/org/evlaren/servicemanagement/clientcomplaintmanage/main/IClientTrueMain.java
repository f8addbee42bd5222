/*
 * Declares the clientTrue action for general basic-data mains; ClientTrueMain implements it empty.
 */
package org.evlaren.servicemanagement.clientcomplaintmanage.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.web.template.main.IGeneralBasicDataMain;

public interface IClientTrueMain extends IGeneralBasicDataMain {
	public void clientTrue() throws BfpException;

}
