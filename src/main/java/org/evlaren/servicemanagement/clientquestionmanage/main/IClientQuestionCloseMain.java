/*
 * Declares the questionClose and unQuestionClose actions on top of the IHdVoucherMain contract.
 */
package org.evlaren.servicemanagement.clientquestionmanage.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.web.template.main.IHdVoucherMain;

public interface IClientQuestionCloseMain extends IHdVoucherMain{
	
	public void questionClose() throws BfpException;
	
	public void unQuestionClose()throws BfpException;

}
