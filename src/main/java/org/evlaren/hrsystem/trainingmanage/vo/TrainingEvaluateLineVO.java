/*
 * Attachment row of a training evaluation, carrying a back reference to the evaluation that owns
 * it.
 */
package org.evlaren.hrsystem.trainingmanage.vo;

import org.evlaren.core.vo.AttachmentVO;

public class TrainingEvaluateLineVO extends AttachmentVO {

	private TrainingEvaluateVO parent;

	public TrainingEvaluateVO getParent() {
		return parent;
	}

	public void setParent(TrainingEvaluateVO parent) {
		this.parent = parent;
	}
	
}
