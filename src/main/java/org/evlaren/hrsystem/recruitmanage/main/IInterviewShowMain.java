/*
 * Basic-data controller contract that adds one action method, hurryDo, which may throw
 * BfpException.
 */
package org.evlaren.hrsystem.recruitmanage.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.web.template.main.IGeneralBasicDataMain;

public interface IInterviewShowMain extends IGeneralBasicDataMain {

	public void hurryDo() throws BfpException;
}
