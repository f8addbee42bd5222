/*
 * Adds a single clientFollow action to the IHdVoucherMain contract.
 */
package org.evlaren.servicemanagement.clientquestionmanage.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.web.template.main.IHdVoucherMain;

public interface IClientQuestionFollowMain extends IHdVoucherMain{
	
	public void clientFollow() throws BfpException;

}
