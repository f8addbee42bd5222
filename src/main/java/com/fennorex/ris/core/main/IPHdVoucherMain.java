/*
 * Extends IHdVoucherMain with a changeProject action that may throw BfpException.
 */
package com.fennorex.ris.core.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.web.template.main.IHdVoucherMain;

public interface IPHdVoucherMain extends IHdVoucherMain {
	public void changeProject() throws BfpException;

}
