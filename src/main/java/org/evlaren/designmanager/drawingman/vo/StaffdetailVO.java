/*
 * Detail-row value object pairing one StaffVO with a back-reference to the TechnicalDisclosureVO
 * that owns it. STAFF is the property key for the staff field.
 */
package org.evlaren.designmanager.drawingman.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.system.organization.vo.StaffVO;

public class  StaffdetailVO extends HdVoucherDetailVO {
	public static final String STAFF="staff";
	private StaffVO staff;
	private TechnicalDisclosureVO parent;
	public StaffVO getStaff() {
		return staff;
	}
	public void setStaff(StaffVO staff) {
		this.staff = staff;
	}
	public TechnicalDisclosureVO getParent() {
		return parent;
	}
	public void setParent(TechnicalDisclosureVO parent) {
		this.parent = parent;
	}

	


}
