/*
 * Adds a single clientVisit action to the IHdVoucherMain contract, with no other members.
 */
package org.evlaren.servicemanagement.clientquestionmanage.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.web.template.main.IHdVoucherMain;

public interface IClientQuestionVisitMain extends IHdVoucherMain{
	
	public void clientVisit() throws BfpException;

}
