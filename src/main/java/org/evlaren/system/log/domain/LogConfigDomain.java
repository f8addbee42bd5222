/*
 * Loads and saves the single log configuration record, and refreshes the shared cache entry that
 * LogDataDomain reads on each save.
 */
package org.evlaren.system.log.domain;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralDataDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.cache.PreReadingManager;
import org.evlaren.system.log.vo.LogConfigVO;

public class LogConfigDomain extends GeneralDataDomain implements ILogConfigDomain {

	
	public LogConfigVO findLogConfig() throws BfpException {
		// The configuration is a single row found by a fixed primary key.
		return (LogConfigVO)findByPrimaryKey(new LogConfigVO().getMClassValueObjectCode(), "BFPID0000000000001");
	}

	public IBfpValueObject save(IBfpValueObject valueObject)  throws BfpException {
		LogConfigVO logConfigVO=(LogConfigVO)super.save(valueObject);
		// Caching right after the save means later logging checks see the new flags, not the ones
		// cached before.
		PreReadingManager._singleton().putToCache("Log", "LogConfig", logConfigVO);
		return logConfigVO;
	}

}
