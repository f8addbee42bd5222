/*
 * Declares a basic-data domain service that looks up an MBusinessService by its FOid key.
 */
package org.evlaren.system.metadata.domain;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.IGeneralBasicDataDomain;
import org.evlaren.metadata.core.MBusinessService;

public interface IMBusinessServiceDomain extends IGeneralBasicDataDomain {

	public MBusinessService findByPrimaryKey(String FOid) throws BfpException;

}
