/*
 * Adds fresh and sendMessage actions to the general handler contract; both may throw BfpException.
 */
package org.evlaren.personaldesk.ag_personaldesk.pkg_taskplatform.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.web.template.main.IGeneralHdMain;

public interface IMessageMntMain extends IGeneralHdMain {
	
	public void fresh() throws BfpException;
	
	public void sendMessage() throws BfpException;
		
		
}
