/*
 * Declares the one lookup for the log configuration record, added to the general data-domain
 * operations it inherits.
 */
package org.evlaren.system.log.domain;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.IGeneralDataDomain;
import org.evlaren.system.log.vo.LogConfigVO;

public interface ILogConfigDomain extends IGeneralDataDomain {
	
	public LogConfigVO findLogConfig() throws BfpException;
	

}
