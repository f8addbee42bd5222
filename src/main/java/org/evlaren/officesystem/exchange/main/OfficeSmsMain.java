/*
 * Takes its SMS behaviour from its parent main and declares confirm with an empty body.
 */
package org.evlaren.officesystem.exchange.main;

import com.fennorex.sms.main.SmssendMain;

import org.evlaren.core.exception.BfpException;

public class OfficeSmsMain extends SmssendMain implements IOfficeSmsMain {

	public void confirm() throws BfpException {
	}

}
