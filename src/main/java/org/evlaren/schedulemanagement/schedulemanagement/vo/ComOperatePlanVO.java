/*
 * Adds a name and a starting year to the attachment voucher base. The lines are not held in a
 * field here; they are read and written through the inherited getLine and setLine.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import java.util.Collection;
import org.evlaren.core.template.vo.VoucherWithAttachmentVO;

/**
 * Company operating plan voucher with attachments; its lines are kept under "comOperatePlanLine".
 */
public class ComOperatePlanVO extends VoucherWithAttachmentVO {

	public static final String NAME = "name";
	private String name;

	public static final String BEGINYEAR = "beginYear";
	private int beginYear;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getBeginYear() {
		return beginYear;
	}

	public void setBeginYear(int beginYear) {
		this.beginYear = beginYear;
	}

	public Collection getComOperatePlanLine() {
		return super.getLine("comOperatePlanLine");
	}

	public void setComOperatePlanLine(Collection comOperatePlanLine) {
		// The getter and setter must use the same key string, or lines written here would never be
		// found by getComOperatePlanLine.
		super.setLine("comOperatePlanLine", comOperatePlanLine);
	}
}
