/*
 * Combines the project data page and voucher page contracts and adds changeProject.
 */
package com.fennorex.ris.core.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.web.main.IVoucherMain;

public interface IPGeneralVoucherMain extends IPGeneralDataMain,IVoucherMain {
	
	public void changeProject() throws BfpException;

}
