package org.evlaren.membermanager.memberactivitymanager.vo;

import org.evlaren.core.vo.AttachmentVO;

/**
 * One attachment row of a member activity voucher; parent links it back to the header.
 */
public class MemberActivityLineVO extends AttachmentVO {
	private MemberActivityVO parent;

	/**
	 * @return the parent
	 */
	public MemberActivityVO getParent() {
		return parent;
	}

	/**
	 * @param parent
	 *            the parent to set
	 */
	public void setParent(MemberActivityVO parent) {
		this.parent = parent;
	}
}
