/*
 * Domain for project modify lines, with only a constructor calling BfpDomain's.
 */
package org.evlaren.crm.service.domain;

import org.evlaren.core.domain.BfpDomain;

public class ProjectModifyVLineDomain extends BfpDomain implements IProjectModifyVLineDomain{
	public ProjectModifyVLineDomain() {
		super();
	}
	
}
