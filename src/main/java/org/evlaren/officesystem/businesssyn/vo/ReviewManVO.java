/*
 * Holds one reviewer entry of a business report: the reviewing staff member and a parent reference
 * to the owning BusinessWorkResultVO. The constant is named RREVIEWMAN, but its value is the
 * property name reviewMan.
 */
package org.evlaren.officesystem.businesssyn.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

/**
 * 业务上报审阅人
 *
 */
public class ReviewManVO extends HdVoucherDetailVO  {
	private BusinessWorkResultVO parent;

// 审阅人
	public static final String RREVIEWMAN = "reviewMan";
	private org.evlaren.system.organization.vo.StaffVO reviewMan;


	public BusinessWorkResultVO getParent() {
		return parent;
	}
	public void setParent(BusinessWorkResultVO parent) {
		this.parent = parent;
	}
	public org.evlaren.system.organization.vo.StaffVO getReviewMan() {
		return reviewMan;
	}
	public void setReviewMan(org.evlaren.system.organization.vo.StaffVO reviewMan) {
		this.reviewMan = reviewMan;
	}
	

}
