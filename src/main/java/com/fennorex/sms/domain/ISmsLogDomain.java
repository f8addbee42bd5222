/*
 * Declares the SMS log domain operations: the basic data operations plus sending a message to a
 * phone number.
 */
package com.fennorex.sms.domain;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

public interface ISmsLogDomain extends IGeneralBasicDataDomain {
	

	void sendSms(String phoneno ,String msg) throws BfpException;

}
