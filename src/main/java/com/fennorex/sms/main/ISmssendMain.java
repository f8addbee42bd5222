/*
 * Contract for the SMS sending page, adding the send action that prepares its form.
 */
package com.fennorex.sms.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.web.template.main.IGeneralBasicDataMain;

public interface ISmssendMain extends IGeneralBasicDataMain {

	void send() throws BfpException;

}
