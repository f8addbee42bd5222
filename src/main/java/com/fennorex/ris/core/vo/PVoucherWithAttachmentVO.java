/*
 * VoucherWithAttachmentVO that implements IPDataVO by storing the project in a field. It also
 * returns an empty string as its attachment property.
 */
package com.fennorex.ris.core.vo;

import org.evlaren.core.template.vo.VoucherWithAttachmentVO;

public class PVoucherWithAttachmentVO extends VoucherWithAttachmentVO implements
		IPDataVO {

	public String getAttachmentProperty(){
		return "";
	}
	
	private IProjectVO project;
	public IProjectVO getProject() {
		return project;
	}

	public void setProject(IProjectVO project) {
		this.project = project;
	}

}
