/*
 * Adds a changeProject action, which may throw BfpException, to IHdBasicDataMain.
 */
package com.fennorex.ris.core.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.web.template.main.IHdBasicDataMain;

public interface IPHdBasicDataMain extends IHdBasicDataMain{
	public void changeProject() throws BfpException;

}
