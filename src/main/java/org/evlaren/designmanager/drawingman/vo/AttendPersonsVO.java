/*
 * Detail-row value object holding one meeting attendee as a StaffVO, plus a back-reference to the
 * DrawingSheetCheckVO that owns the row.
 */
package org.evlaren.designmanager.drawingman.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.system.organization.vo.StaffVO;

public class AttendPersonsVO extends HdVoucherDetailVO {
	/**
	 * <b>与会人员</b>
	 */
	public static final String ATTENDPERSON = "attendPerson";
	private StaffVO attendPerson;

	/**
	 * Back-reference to the owning check; setParent only assigns it and does not add the row to
	 * the owner's line collection.
	 */
	private DrawingSheetCheckVO parent;

	/**
	 * default constructor
	 */
	public AttendPersonsVO() {

	}

	/**
	 * @return org.evlaren.system.organization.vo.StaffVO
	 */
	public StaffVO getAttendPerson() {
		return this.attendPerson;
	}

	/**
	 * @param attendPerson
	 */
	public void setAttendPerson(StaffVO attendPerson) {
		this.attendPerson = attendPerson;
	}

	/**
	 * @return org.evlaren.designmanager.drawingman.vo.DrawingSheetCheckVO
	 */
	public DrawingSheetCheckVO getParent() {
		return this.parent;
	}

	/**
	 * @param parent
	 */
	public void setParent(DrawingSheetCheckVO parent) {
		this.parent = parent;
	}

}
