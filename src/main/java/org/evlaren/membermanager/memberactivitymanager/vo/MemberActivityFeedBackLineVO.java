package org.evlaren.membermanager.memberactivitymanager.vo;

import org.evlaren.core.vo.AttachmentVO;

/**
 * One attachment row of a feedback voucher; parent links it back to the header.
 */
public class MemberActivityFeedBackLineVO extends AttachmentVO {
	private MemberActivityFeedBackVO parent;

	/**
	 * @return the parent
	 */
	public MemberActivityFeedBackVO getParent() {
		return parent;
	}

	/**
	 * @param parent
	 *            the parent to set
	 */
	public void setParent(MemberActivityFeedBackVO parent) {
		this.parent = parent;
	}
}
