/*
 * Extends IHdBasicDataDomain with one lookup that returns the records belonging to a given project
 * oid.
 */
package org.evlaren.costmanagement.basedata.domain;

import java.util.Collection;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.IHdBasicDataDomain;

public interface IProductAreaDomain extends IHdBasicDataDomain {
	public Collection findByProjectOid(String projectOid) throws BfpException;
}
