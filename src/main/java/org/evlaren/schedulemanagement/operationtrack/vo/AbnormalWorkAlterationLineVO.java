/*
 * Detail line of an AbnormalWorkAlterationVO; beyond HdVoucherDetailVO it only keeps a parent
 * reference, which setParent assigns without touching the header's line collection.
 */
package org.evlaren.schedulemanagement.operationtrack.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

public class AbnormalWorkAlterationLineVO extends HdVoucherDetailVO{

	private AbnormalWorkAlterationVO parent;

	public AbnormalWorkAlterationVO getParent() {
		return parent;
	}

	public void setParent(AbnormalWorkAlterationVO parent) {
		this.parent = parent;
	}

}
