/*
 * HdVoucherVO that implements IPDataVO directly by storing the project in a field.
 */
package com.fennorex.ris.core.vo;

import org.evlaren.core.template.vo.HdVoucherVO;

public class PHDVoucherVO extends HdVoucherVO implements IPDataVO {

	private IProjectVO project;

	public IProjectVO getProject() {
		return project;
	}

	public void setProject(IProjectVO project) {
		this.project = project;
	}

}
