/*
 * GeneralDataVO with a stored project, giving IPGenetalDataVO its project accessors.
 */
package com.fennorex.ris.core.vo;

import org.evlaren.core.template.vo.GeneralDataVO;

public class PGeneralDataVO extends GeneralDataVO implements IPGenetalDataVO {

	private IProjectVO project;
	
	
	public IProjectVO getProject() {		
		return project;
	}


	public void setProject(IProjectVO project) {
		this.project = project;
	}
}
