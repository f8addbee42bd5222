/*
 * Detail-line value object whose only field of its own is a link back to the MiddleVO header that
 * owns it.
 */
package org.evlaren.officesystem.home.vo;

import org.evlaren.core.template.vo.GeneralHdDetailVO;

public class MiddleLineVO extends GeneralHdDetailVO{

	private MiddleVO parent;
	
	
	public MiddleVO getParent() {
		return parent;
	}

	public void setParent(MiddleVO parent) {
		this.parent = parent;
	}

	
	
}
