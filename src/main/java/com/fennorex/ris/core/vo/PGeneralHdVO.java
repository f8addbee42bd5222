/*
 * GeneralHdVO with a stored project, supplying the project accessors that IPGeneralHdVO requires.
 */
package com.fennorex.ris.core.vo;

import org.evlaren.core.template.vo.GeneralHdVO;

public class PGeneralHdVO extends GeneralHdVO implements IPGeneralHdVO {

	private IProjectVO project;
	
	public IProjectVO getProject() {
		return project;
	}

	public void setProject(IProjectVO project) {		
		this.project = project;
	}

}
