/*
 * Header of a pay count voucher for one year and month. It has three child collections (employee
 * rows, definition rows and organisation rows), each kept in the inherited line store under its
 * own key.
 */
package org.evlaren.hrsystem.paymanage.vo;

import java.util.Collection;

import org.evlaren.core.template.vo.VoucherWithAttachmentVO;

public class PayCountVO extends VoucherWithAttachmentVO {

	/**
	 * 年
	 */
	public final static String YEAR = "year";

	private int year;

	/**
	 * 月份
	 */
	public final static String MONTHS = "month";

	/**
	 * Holds -1 until setMonth is called; year has no such marker and starts at 0.
	 */
	private short month = -1;

	public Collection getPayCountLine() {
		return super.getLine("payCountLine");
	}

	public void setPayCountLine(Collection payCountLine) {
		setLine("payCountLine", payCountLine);
	}

	public Collection getPayCountDefineLine() {
		return super.getLine("payCountDefineLine");
	}

	public void setPayCountDefineLine(Collection payCountDefineLine) {
		setLine("payCountDefineLine", payCountDefineLine);
	}

	public Collection getPayCountOrgLine() {
		return super.getLine("payCountOrgLine");
	}

	public void setPayCountOrgLine(Collection payCountOrgLine) {
		setLine("payCountOrgLine", payCountOrgLine);
	}
	public short getMonth() {
		return month;
	}
	public void setMonth(short month) {
		this.month = month;
	}
	public int getYear() {
		return year;
	}
	public void setYear(int year) {
		this.year = year;
	}


}
