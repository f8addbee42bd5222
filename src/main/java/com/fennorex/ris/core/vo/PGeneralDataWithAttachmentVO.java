/*
 * GeneralDataWithAttachmentVO with a stored project, supplying the project accessors that
 * IPGeneralDataWithAttachmentVO requires.
 */
package com.fennorex.ris.core.vo;

import org.evlaren.core.template.vo.GeneralDataWithAttachmentVO;

public class PGeneralDataWithAttachmentVO extends
		GeneralDataWithAttachmentVO implements IPGeneralDataWithAttachmentVO {

	private IProjectVO project;
	public IProjectVO getProject() {
		return project;
	}

	public void setProject(IProjectVO project) {
		this.project = project;
	}

}
