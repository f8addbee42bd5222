/*
 * Detail record of one staff member's view of an announcement. It keeps who viewed, the time of
 * the first view and the owning AnnouncementVO.
 */
package org.evlaren.officesystem.publicinfo.vo;

import java.sql.Timestamp;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.system.organization.vo.StaffVO;

public class AnnouncementViewVO  extends HdVoucherDetailVO {

	
	public static final String PERSON = "person";
	private StaffVO person;
	
	
	/**
	 * A single timestamp. setFirstViewTime overwrites it unconditionally, so callers must avoid
	 * resetting it on repeat views.
	 */
	public static final String FIRSTVIEWTIME = "firstViewTime";
	private Timestamp firstViewTime;
	
	
	
	private AnnouncementVO parent;

	public StaffVO getPerson() {
		return person;
	}



	public void setPerson(StaffVO person) {
		this.person = person;
	}



	public Timestamp getFirstViewTime() {
		return firstViewTime;
	}



	public void setFirstViewTime(Timestamp firstViewTime) {
		this.firstViewTime = firstViewTime;
	}



	public AnnouncementVO getParent() {
		return parent;
	}



	public void setParent(AnnouncementVO parent) {
		this.parent = parent;
	}
    
	
}
