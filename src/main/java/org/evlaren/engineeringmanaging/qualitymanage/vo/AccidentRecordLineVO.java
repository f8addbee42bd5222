/*
 * Attachment line of an accident record, extending AttachmentVO with a back-reference to its
 * owning AccidentRecordVO.
 */
package org.evlaren.engineeringmanaging.qualitymanage.vo;

import org.evlaren.core.vo.AttachmentVO;

public class AccidentRecordLineVO extends AttachmentVO{
    private AccidentRecordVO parent;

	public AccidentRecordVO getParent() {
		return parent;
	}

	public void setParent(AccidentRecordVO parent) {
		this.parent = parent;
	}
}
