package org.evlaren.officesystem.generalactivitymanager.vo;

import org.evlaren.core.vo.AttachmentVO;

/**
 * Attachment row of a general activity template, pointing back to its owning template.
 */
public class GeneralActivityTemplateLineVO extends AttachmentVO {
	private GeneralActivityTemplateVO parent ;

	/**
	 * @return the parent
	 */
	public GeneralActivityTemplateVO getParent() {
		return parent;
	}

	/**
	 * @param parent the parent to set
	 */
	public void setParent(GeneralActivityTemplateVO parent) {
		this.parent = parent;
	}
	
	
}
