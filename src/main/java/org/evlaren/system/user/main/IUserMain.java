/*
 * Extends the generic basic-data controller contract with one extra operation, synchronize, which
 * may raise BfpException.
 */
package org.evlaren.system.user.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.web.template.main.IGeneralBasicDataMain;

public interface IUserMain extends IGeneralBasicDataMain {

	/**
	 * 同步用户
	 * 
	 * @throws BfpException
	 */
	public void synchronize() throws BfpException;
}
