/*
 * GeneralBasicDataVO with a project field, exposed through plain get and set accessors for
 * IPGeneralBasicDataVO.
 */
package com.fennorex.ris.core.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

public class PGeneralBasicDataVO extends GeneralBasicDataVO
		implements IPGeneralBasicDataVO {

	private IProjectVO project;
	
	public IProjectVO getProject() {
		return project;
	}
	public void setProject(IProjectVO project) {
		this.project = project;
	}
}
