/*
 * Holds one detail row of an audit-data fill voucher, carrying only a back-reference to its
 * ProjectAuditDataFillVO header.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

public class ProjectAuditDataFillLineVO extends HdVoucherDetailVO {
	public ProjectAuditDataFillVO getParent() {
		return parent;
	}

	public void setParent(ProjectAuditDataFillVO setfParent) {
		this.parent = setfParent;
	}

	private ProjectAuditDataFillVO parent;
}
