/*
 * An AttachmentVO that also holds a back-reference to the RuZhiInfoVO owning it.
 */
package org.evlaren.hrsystem.recruitmanage.vo;

import org.evlaren.core.vo.AttachmentVO;

public class RuZhiInfoLineVO extends AttachmentVO {
	
	private RuZhiInfoVO parent;

	public RuZhiInfoVO getParent() {
		return parent;
	}

	public void setParent(RuZhiInfoVO parent) {
		this.parent = parent;
	}
	
}
