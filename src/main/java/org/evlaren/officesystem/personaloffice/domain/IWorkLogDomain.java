/*
 * Adds to IGeneralBasicDataDomain one query, findByDep, which returns a collection for a given
 * depId string.
 */
package org.evlaren.officesystem.personaloffice.domain;

import java.util.Collection;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

public interface IWorkLogDomain extends IGeneralBasicDataDomain {
    public Collection findByDep(String depId) throws BfpException;
}
