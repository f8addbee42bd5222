/*
 * Attachment line of a report-to voucher, with a back-reference to its owning ReportToVO in
 * parent.
 */
package org.evlaren.officesystem.forinstructionsmanagement.vo;

import org.evlaren.core.vo.AttachmentVO;

public class ReportToLineVO extends AttachmentVO {

	private ReportToVO parent;

	public ReportToVO getParent() {
		return parent;
	}

	public void setParent(ReportToVO parent) {
		this.parent = parent;
	}
}
