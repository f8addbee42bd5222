/*
 * Extends the attachment record with a back reference to the TaskExecuteLineVO that owns it.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import org.evlaren.core.vo.AttachmentVO;

public class ProjessFileVO extends AttachmentVO {
	
	private TaskExecuteLineVO parent;

	public TaskExecuteLineVO getParent() {
		return parent;
	}

	public void setParent(TaskExecuteLineVO parent) {
		this.parent = parent;
	}
	
	
}
