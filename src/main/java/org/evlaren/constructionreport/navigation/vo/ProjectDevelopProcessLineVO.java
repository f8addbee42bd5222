package org.evlaren.constructionreport.navigation.vo;

import org.evlaren.core.vo.AttachmentVO;

public class ProjectDevelopProcessLineVO extends AttachmentVO {

	/**
	 * @uml.property  name="parent"
	 * @uml.associationEnd  
	 */
	private ProjectDevelopProcessVO parent;

	/** 
	 * @return  the parent
	 * @uml.property  name="parent"
	 */
	public ProjectDevelopProcessVO getParent() {
		return this.parent;
	}

	/** 
	 * @param parent  the parent to set
	 * @uml.property  name="parent"
	 */
	public void setParent(ProjectDevelopProcessVO parent) {
		this.parent = parent;
	}

}
