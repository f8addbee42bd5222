/*
 * An AttachmentVO that also keeps a parent link to the LuYongInfoVO it belongs to, set only
 * through setParent.
 */
package org.evlaren.hrsystem.recruitmanage.vo;

import org.evlaren.core.vo.AttachmentVO;

public class LuYongInfoLineVO extends AttachmentVO {
	private LuYongInfoVO parent;

	public LuYongInfoVO getParent() {
		return parent;
	}

	public void setParent(LuYongInfoVO parent) {
		this.parent = parent;
	}
}
