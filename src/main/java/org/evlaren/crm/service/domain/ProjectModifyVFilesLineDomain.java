/*
 * Domain for project modify file lines; only a no-argument constructor calling BfpDomain's.
 */
package org.evlaren.crm.service.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 
 * <p>Title: 转让项目验收附件明细</p>
 *
 */
public class ProjectModifyVFilesLineDomain extends BfpDomain implements IProjectModifyVFilesLineDomain{
	public ProjectModifyVFilesLineDomain() {
		super();
	}
	
}
