/*
 * HdBasicDataVO with a stored project, supplying the accessors that IPHdBasicDataVO requires.
 */
package com.fennorex.ris.core.vo;

import org.evlaren.core.template.vo.HdBasicDataVO;

public class PHdBasicDataVO extends HdBasicDataVO implements IPHdBasicDataVO
{
	private IProjectVO project;
	
	public IProjectVO getProject() {
		return project;
	}

	public void setProject(IProjectVO project) {
		this.project = project;
	}

}
