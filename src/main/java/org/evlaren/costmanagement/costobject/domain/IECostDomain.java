/*
 * Extends IHdBasicDataDomain with two project-scoped lookups returning untyped collections: one by
 * project id plus a string argument, one by project oid.
 */
package org.evlaren.costmanagement.costobject.domain;

import java.util.Collection;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.IHdBasicDataDomain;

public interface IECostDomain extends IHdBasicDataDomain {
	public Collection findByProjectId(String projectId,
			String exception) throws BfpException;
	
	public Collection findSubjectPByProjectOid(String projectOid)
	throws BfpException;
}
