/*
 * Detail row naming one staff member as an actual reviewer, with parent pointing back to the
 * owning BusinessWorkReviewVO.
 */
package org.evlaren.officesystem.businesssyn.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * 详细表：实际评审人员
 *
 */
public class ActualReviewManVO extends HdVoucherDetailVO {
	/**实际评审人员*/
	public static final String ACTUALMAN="actualMan";
	private StaffVO actualMan;
	public StaffVO getActualMan() {
		return actualMan;
	}
	public void setActualMan(StaffVO actualMan) {
		this.actualMan = actualMan;
	}
	/**单据*/
	private BusinessWorkReviewVO parent;

	public BusinessWorkReviewVO getParent() {
		return parent;
	}

	public void setParent(BusinessWorkReviewVO parent) {
		this.parent = parent;
	}
	
	
}
