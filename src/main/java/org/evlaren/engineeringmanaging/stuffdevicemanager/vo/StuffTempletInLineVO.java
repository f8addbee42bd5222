/*
 * An attachment row tied back to its owning StuffTempletInVO through the parent field, with
 * nothing else of its own.
 */
package org.evlaren.engineeringmanaging.stuffdevicemanager.vo;

import org.evlaren.core.vo.AttachmentVO;

public class StuffTempletInLineVO extends AttachmentVO {

	private StuffTempletInVO parent;

	public StuffTempletInVO getParent() {
		return parent;
	}

	public void setParent(StuffTempletInVO parent) {
		this.parent = parent;
	}

}
