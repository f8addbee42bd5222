/*
 * Adds the reporting year and month to a header-detail voucher; its lines live in the inherited
 * line store rather than in a field, and are reached through getLine and setLine.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import java.util.Collection;
import org.evlaren.core.template.vo.HdVoucherVO;

/**
 * Department staffing report voucher for a year and month; its lines are kept under
 * "departPersonFillReportLine".
 */
public class DepartPersonFillReportVO extends HdVoucherVO {

	public static final String YEAR = "year";
	private int year;

	public static final String MONTH = "month";
	/**
	 * A plain int with no range check, so the setter accepts any value and an unset month reads 0.
	 */
	private int month;

	public int getYear() {
		return year;
	}

	public void setYear(int year) {
		this.year = year;
	}

	public int getMonth() {
		return month;
	}

	public void setMonth(int month) {
		this.month = month;
	}

	public Collection getDepartPersonFillReportLine() {
		return super.getLine("departPersonFillReportLine");
	}

	public void setDepartPersonFillReportLine(Collection departPersonFillReportLine) {
		super.setLine("departPersonFillReportLine", departPersonFillReportLine);
	}
}
