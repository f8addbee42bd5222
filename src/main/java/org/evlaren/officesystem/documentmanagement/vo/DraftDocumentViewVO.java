/*
 * Records one viewing of a DraftDocumentVO: the staff member, the time of first viewing and the
 * owning draft as parent. Setters store values as given, and setParent does not add this record to
 * the parent's draftDocumentView line.
 */
package org.evlaren.officesystem.documentmanagement.vo;

import java.sql.Timestamp;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.system.organization.vo.StaffVO;

public class DraftDocumentViewVO extends HdVoucherDetailVO {
	
	public static final String FIRSTVIEWTIME = "firstViewTime";
	
	private Timestamp firstViewTime;
	
	public static final String PERSON = "person";
	
	private StaffVO person;
	
	private DraftDocumentVO parent;

	public Timestamp getFirstViewTime() {
		return firstViewTime;
	}

	public void setFirstViewTime(Timestamp firstViewTime) {
		this.firstViewTime = firstViewTime;
	}

	public StaffVO getPerson() {
		return person;
	}

	public void setPerson(StaffVO person) {
		this.person = person;
	}

	public DraftDocumentVO getParent() {
		return parent;
	}

	public void setParent(DraftDocumentVO parent) {
		this.parent = parent;
	}

}
