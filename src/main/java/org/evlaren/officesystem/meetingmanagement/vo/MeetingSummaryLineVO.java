/*
 * Attachment record that adds a parent reference to the MeetingSummaryVO it belongs to.
 */
package org.evlaren.officesystem.meetingmanagement.vo;

import org.evlaren.core.vo.AttachmentVO;

/**
 * 会议总结附件
 * 
 * 
 */
public class MeetingSummaryLineVO extends AttachmentVO {
	private MeetingSummaryVO parent;// 主表

	public MeetingSummaryVO getParent() {
		return parent;
	}

	public void setParent(MeetingSummaryVO parent) {
		this.parent = parent;
	}
}
