/*
 * Records that a staff member viewed an ExtraMessageRegisterVO, with the time of first viewing. It
 * mirrors DraftDocumentViewVO but extends HdBasicDataDetailVO, and setParent only stores the
 * owner, without adding this record to its extraMessageView line.
 */
package org.evlaren.officesystem.documentmanagement.vo;

import java.sql.Timestamp;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;
import org.evlaren.system.organization.vo.StaffVO;

public class ExtraMessageViewVO extends HdBasicDataDetailVO {
	
	public static final String PERSON = "person";
	
	private StaffVO person;
	
	public static final String FIRSTVIEWTIME = "firstViewTime";
	
	private Timestamp firstViewTime;
	
	private ExtraMessageRegisterVO parent;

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

	public ExtraMessageRegisterVO getParent() {
		return parent;
	}

	public void setParent(ExtraMessageRegisterVO parent) {
		this.parent = parent;
	}

}
